/*
 * Renders the hot section as one view of up to four images whose sizes follow the images' own
 * proportions. Binding clears the shared slot map and stamps the bind with a new counter value.
 * For each banner item, it then either asks CommonApi for the image dimensions or, when there is
 * no URL, feeds the listener directly. Each reply matching the latest bind fills one slot and tags
 * its frame with the item; once the slot count equals the item count, layoutImages sizes and loads
 * all images. Tapping a frame hands its tagged item to GoNavigator.
 */
package com.pelvivel.mibao.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cloud.basicfun.beans.InfoExifBean;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.ObjectJudge;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OnSuccessfulListener;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.resources.vlayout.BaseItemViewHolder;
import com.cloud.resources.vlayout.BaseViewHolder;
import com.cloud.resources.vlayout.OnSubViewListener;
import com.cloud.resources.vlayout.SubAdapter;
import com.cloud.resources.vlayout.VLayoutType;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.api.CommonApi;
import com.pelvivel.mibao.beans.BannerItem2;
import com.pelvivel.mibao.credit.HomeSectionType;
import com.pelvivel.mibao.utils.CommonHelper;
import com.pelvivel.mibao.utils.GoNavigator;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 关于热门的类
 */
public class HotAdapter {


    private Activity activity = null;

    /**
     * Cached once in the constructor; every layout width is derived from it.
     */
    private int screenWidth = 0;
    private CommonApi imageInfoRequester = new CommonApi();
    /**
     * Raised on each bind; only replies carrying the current value are used.
     */
    private int bindCount = 0;

    public HotAdapter(Activity activity) {
        this.activity = activity;
        screenWidth = GlobalUtils.getScreenWidth(activity);
        // The slot map is shared by the whole adapter and is reset here and on every bind.
        imageSlots.clear();
    }

    public BannerData getHotItem(List<BannerItem2> list) {

        BannerData data = new BannerData();
        data.setBannerItems(list);
        return data;
    }

    public SubAdapter<BaseViewHolder<HotItemViewHolder>, HotItemViewHolder, BannerData> getSubAdapter() {

        SubAdapter<BaseViewHolder<HotItemViewHolder>, HotItemViewHolder, BannerData> subAdapter = new SubAdapter<>();

        // The sub adapter starts with an empty BannerData; its group position is the Hot ordinal
        // and its key is the Hot name.
        BannerData bannerItem = new BannerData();

        subAdapter.setDataItem(bannerItem);
        subAdapter.setSubKey(HomeSectionType.Hot.name());
        subAdapter.setOnSubViewListener(subViewListener);
        subAdapter.setVLayoutType(VLayoutType.SingleObject);
        subAdapter.setGroupPosition(HomeSectionType.Hot.ordinal());

        return subAdapter;
    }

    private OnSubViewListener<BaseViewHolder<HotItemViewHolder>, HotItemViewHolder, BannerData>
            subViewListener = new OnSubViewListener<BaseViewHolder<HotItemViewHolder>, HotItemViewHolder, BannerData>() {

        @Override
        public void onBindHolder(String parentKey, HotItemViewHolder holder, BannerData data) {
            List<BannerItem2> items = data.getBannerItems();
            imageSlots.clear();
            // Taken before any request is sent, so every reply from this loop carries the same id,
            // while any reply from an older bind no longer equals bindCount.
            int bindId = ++bindCount;
            for (BannerItem2 item : items) {

                int position = items.indexOf(item);

                // The map travels with the request and comes back as extras, carrying everything
                // the listener needs to place the reply.
                HashMap<String, Object> map = new HashMap<>();
                map.put("data", item);
                map.put("itemCount", items.size());
                map.put("holder", holder);
                map.put("position", position);
                map.put("bindId", bindId);

                // Items without an image URL skip the request and go to the listener at once with
                // a blank info bean and an empty url string.
                if (TextUtils.isEmpty(item.getImgUrl())) {
                    InfoExifBean infoBean = new InfoExifBean();
                    imageInfoListener.onSuccessful(infoBean, "", map);
                    continue;
                }

                String rawImgUrl = CommonHelper.getRawImgUrlFormat(item.getImgUrl());
                imageInfoRequester.requestImageInfo(activity, rawImgUrl, map, imageInfoListener);
            }
        }

        @Override
        public BaseViewHolder<HotItemViewHolder> onCreateHolder(String parentKey) {

            BaseViewHolder<HotItemViewHolder> holder;

            HotItemViewHolder fh = new HotItemViewHolder();
            holder = new BaseViewHolder<>(fh.getContentView());
            holder.setVH(fh);

            return holder;
        }
    };

    public class HotItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.img_rl)
        RelativeLayout imgRl;
        @BindView(R.id.img1_iv)
        ImageView img1Iv;
        @BindView(R.id.img2_iv)
        ImageView img2Iv;
        @BindView(R.id.img3_iv)
        ImageView img3Iv;
        @BindView(R.id.img4_iv)
        ImageView img4Iv;
        @BindView(R.id.img1_fl)
        FrameLayout img1Fl;
        @BindView(R.id.img2_fl)
        FrameLayout img2Fl;
        @BindView(R.id.img3_fl)
        FrameLayout img3Fl;
        @BindView(R.id.img4_fl)
        FrameLayout img4Fl;

        public HotItemViewHolder() {
            View view = View.inflate(activity, R.layout.recommend_hot_item, null);
            ButterKnife.bind(this, view);
            super.setContentView(view);
        }

        @OnClick({R.id.img1_fl, R.id.img2_fl, R.id.img3_fl, R.id.img4_fl})
        public void onItemClick(View view) {

            // The tag is set by the image-info listener; a tap on a frame whose tag is not set
            // does nothing.
            BannerItem2 item = (BannerItem2) view.getTag();
            if (item != null) {
                GoNavigator.getInstance().startActivity(activity, item);
            }
        }
    }

    /**
     * Slots are keyed by item position, so get(0)..get(3) look up by key and the descending order
     * does not change which slot is returned. The map is shared by every bind and is cleared in
     * the constructor and at the start of each bind; replies from an earlier bind are ignored.
     */
    private Map<Integer, ImageSlot> imageSlots = new TreeMap<>(new Comparator<Integer>() {
        @Override
        public int compare(Integer o1, Integer o2) {
            return o2.compareTo(o1);//降序
        }
    });

    private void layoutImages() {

        // Nothing is laid out with fewer than two slots. The first two split the screen width in
        // proportion to their native widths and keep their aspect ratios. The third sits under the
        // first at its width, and the fourth takes the second's width and fills what is left of
        // the first column's height. E.g. screen 1080, slot1 600×400, slot2 300×300: width1 =
        // (int)(600/900 × 1080) = 720, height1 = 480, width2 = 360, height2 = 360.
        if (imageSlots.size() >= 2) {

            ImageSlot slot1 = imageSlots.get(0);
            ImageSlot slot2 = imageSlots.get(1);

            int total = slot1.width + slot2.width;

            double ratio1 = slot1.width * 1.0 / total;
            int finalImgWidth1 = (int) (ratio1 * screenWidth);
            int finalImgHeight1 = (int) (finalImgWidth1 * slot1.height * 1.0 / slot1.width);

            loadSlotImage(slot1.imgUrl, finalImgWidth1, finalImgHeight1, slot1.imageView);


            int finalImgWidth2 = screenWidth - finalImgWidth1;
            int finalImgHeight2 = (int) (finalImgWidth2 * slot2.height * 1.0 / slot2.width);

            loadSlotImage(slot2.imgUrl, finalImgWidth2, finalImgHeight2, slot2.imageView);

            int totalHeight = finalImgHeight1;

            if (imageSlots.size() >= 3) {

                ImageSlot slot3 = imageSlots.get(2);

                // With slot3 at 600×200, height3 = 720 × 200 / 600 = 240, making the left column
                // 720 px tall.
                int finalImgHeight3 = (int) (finalImgWidth1 * slot3.height * 1.0 / slot3.width);

                loadSlotImage(slot3.imgUrl, finalImgWidth1, finalImgHeight3, slot3.imageView);
                totalHeight += finalImgHeight3;
            }

            if (imageSlots.size() >= 4) {

                ImageSlot slot4 = imageSlots.get(3);

                int finalImgWidth4 = screenWidth - finalImgWidth1;
                // Slot4 is sized so the right column matches the left: continuing the example, 720
                // − 360 = 360 px.
                int finalImgHeight4 = totalHeight - finalImgHeight2;

                loadSlotImage(slot4.imgUrl, finalImgWidth4, finalImgHeight4, slot4.imageView);
            }

        }
    }

    private void loadSlotImage(String imgUrl, int width, int height, ImageView imageView) {

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // The view's layout params are resized before the load; with an empty URL only the size
        // changes and no new image is requested.
        layoutParams.width = width;
        layoutParams.height = height;

        if (!TextUtils.isEmpty(imgUrl)) {
            String rawImgUrl = CommonHelper.getRawImgUrlFormat(imgUrl);
            GlideProcess.load(activity,
                    ImgRuleType.GeometricForWidth,
                    rawImgUrl,
                    R.drawable.def_bg,
                    width,
                    0,
                    0,
                    imageView);
        }

    }

    private OnSuccessfulListener<InfoExifBean> imageInfoListener = new OnSuccessfulListener<InfoExifBean>() {
        @Override
        public void onSuccessful(InfoExifBean infoBean, String url, Object extras) {

            try {

                if (extras instanceof HashMap) {
                    HashMap<String, Object> map = (HashMap<String, Object>) extras;
                    // A reply from an earlier bind is dropped here, before it can touch the
                    // cleared slot map.
                    if (ConvertUtils.toInt(map.get("bindId")) != bindCount) {
                        return;
                    }
                    BannerItem2 item = (BannerItem2) map.get("data");
                    int itemCount = ConvertUtils.toInt(map.get("itemCount"));
                    HotItemViewHolder holder = (HotItemViewHolder) map.get("holder");

                    // Native pixel size from the info bean; these values drive the proportional
                    // layout.
                    int imgWidth = ConvertUtils.toInt(infoBean.getImageWidth().getValue());
                    int imgHeight = ConvertUtils.toInt(infoBean.getImageHeight().getValue());
                    int position = ConvertUtils.toInt(map.get("position"));

                    ImageSlot slot = new ImageSlot();
                    slot.imgUrl = item.getImgUrl();
                    slot.width = imgWidth;
                    slot.height = imgHeight;

                    // Positions 0 to 3 pick the matching image view and tag its frame with the
                    // item for click handling. A higher position leaves imageView null, which
                    // layoutImages never reads, since it only fetches keys 0 to 3.
                    switch (position) {

                        case 0:
                            slot.imageView = holder.img1Iv;
                            holder.img1Fl.setTag(item);
                            break;
                        case 1:
                            slot.imageView = holder.img2Iv;
                            holder.img2Fl.setTag(item);
                            break;
                        case 2:
                            slot.imageView = holder.img3Iv;
                            holder.img3Fl.setTag(item);
                            break;
                        case 3:
                            slot.imageView = holder.img4Iv;
                            holder.img4Fl.setTag(item);
                            break;
                    }

                    // Putting by position means a second reply for the same position replaces the
                    // first instead of adding to the count.
                    imageSlots.put(position, slot);

                    // Layout waits until every item of this bind has replied, in any order. A
                    // reply that throws before the put keeps the count short, so layout does not
                    // run.
                    if (imageSlots.size() == itemCount) {

                        layoutImages();
                    }
                }

            } catch (Exception ex) {
                // Any exception while reading a reply is logged, and that reply is dropped.
                Logger.L.error(ex);
            }
        }
    };

    private class ImageSlot {

        public int width = 0;          //图像宽度

        public int height = 0;         //图像高度

        public String imgUrl = "";     //图像地址

        public ImageView imageView = null;
    }

    /**
     * Holds the section's banner list; the list is stored as given by the setter.
     */
    public class BannerData {

        private List<BannerItem2> bannerItems = null;

        public List<BannerItem2> getBannerItems() {



            // A null or empty list is swapped for a new ArrayList, so callers never get null; the
            // swap also replaces the caller's empty list reference.
            if (ObjectJudge.isNullOrEmpty(this.bannerItems)) {

                this.bannerItems = new ArrayList<>();
            }

            return bannerItems;
        }

        public void setBannerItems(List<BannerItem2> bannerItems) {
            this.bannerItems = bannerItems;
        }

    }

}
