/*
 * Fills a list-style view with comment images from UrlInfo items and loads each one through
 * GlideProcess as a rounded-corner thumbnail. Row views are recycled through a ViewHolder stored
 * in the row's tag. Tapping an image converts the whole list to UserImageItem entries and opens
 * the preview screen at the tapped position, which is read from the tag that getView sets on the
 * image.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.utils.ConvertUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.beans.UrlInfo;
import com.pelvivel.mibao.beans.UserImageItem;
import com.pelvivel.mibao.ui.PreviewImageActivity;
import com.pelvivel.mibao.utils.CommonHelper;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentImgAdapter extends BaseAdapter {

    private List<UrlInfo> imageList;
    private Activity activity;

    public CommentImgAdapter(Activity activity, List<UrlInfo> imageList){
        this.activity = activity;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so the view shows nothing rather than failing.
        return ObjectJudge.isNullOrEmpty(imageList) ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int position) {
        // A null or empty list gives null instead of throwing.
        return ObjectJudge.isNullOrEmpty(imageList) ? null : imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UrlInfo urlInfo = imageList.get(position);
        ViewHolder holder;
        if(convertView == null){
            holder = new ViewHolder(activity);
            convertView = holder.getContentView();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }
        // The holder is reused across rows, so the current position is written onto the image view
        // at each bind, and the click handler reads it back to find which image was tapped.
        holder.commentImgRiv.setTag(position);
        // The click handler formats URLs with the same helper, so the thumbnail and the preview
        // get the same form of each URL.
        String url = CommonHelper.getRawImgUrlFormat(urlInfo.getUrl());
        GlideProcess.load(activity, ImgRuleType.GeometricRoundedCornersForWidth,url, R.mipmap.def_round_icon_2,70,0, 5, holder.commentImgRiv);
        return convertView;
    }

    /**
     * The holder is an inner class so its click handler can reach the adapter's imageList and
     * activity.
     */
    class ViewHolder{

        private final View rootView;

        @BindView(R.id.comment_img_riv)
        RoundedImageView commentImgRiv;

        public ViewHolder(Context context){
            // The row is inflated with no parent, and ButterKnife then binds the holder's fields
            // from that root view.
            rootView = View.inflate(context, R.layout.comment_img_item_layout,null);
            ButterKnife.bind(this, rootView);
        }

        public View getContentView(){
            return rootView;
        }

        @OnClick({R.id.comment_img_riv})
        public void onCommentImgClick(View view){
            // The preview list is rebuilt on each click, so it reflects imageList at the time of
            // the tap.
            List<UserImageItem> UserImageItems = new ArrayList<>();
            if(!ObjectJudge.isNullOrEmpty(imageList)){
                for(UrlInfo ui : imageList){
                    UserImageItem sii = new UserImageItem();
                    sii.setUrl(CommonHelper.getRawImgUrlFormat(ui.getUrl()));
                    UserImageItems.add(sii);
                }
                // The tag holds the Integer set in getView; ConvertUtils.toInt turns it back into
                // the index the preview opens at.
                int position = ConvertUtils.toInt(view.getTag());
                PreviewImageActivity.startActivity(activity, UserImageItems, position, true);
            }
        }
    }
}
