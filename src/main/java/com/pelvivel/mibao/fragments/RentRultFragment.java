/*
 * Shows one image, whose address comes from the "PROCESS_IMG" argument, scaled to the screen
 * width. onCreateView binds the view and starts an image-info request for that address. The JSON
 * reply gives the pixel size; an image wider than the screen shrinks the view's height in
 * proportion, and Glide then loads the picture. The request callback skips rendering once the view
 * is gone or the fragment is detached.
 */
package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cloud.basicfun.BaseFragment;
import com.cloud.basicfun.beans.InfoExifBean;
import com.cloud.basicfun.glides.GlideProcess;
import com.cloud.core.Action;
import com.cloud.core.enums.ImgRuleType;
import com.cloud.core.logger.Logger;
import com.cloud.core.okrx.OkRxManager;
import com.cloud.core.okrx.RequestState;
import com.cloud.core.utils.ConvertUtils;
import com.cloud.core.utils.GlobalUtils;
import com.cloud.core.utils.JsonUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.utils.AppImgUtils;
import com.pelvivel.mibao.utils.CommonHelper;

public class RentRultFragment extends BaseFragment {

    @BindView(R.id.progress_iv)
    ImageView progressIv;

    Unbinder unbinder;

    /**
     * Address after AppImgUtils formatting; it is the base for both the info request and, after
     * further formatting, the image load.
     */
    private String imageUrl;

    private void initImageUrl() {
        // Requires arguments to be set; without them getArguments() is null and this throws.
        this.imageUrl = getArguments().getString("PROCESS_IMG");
        imageUrl = AppImgUtils.getRawImgUrlFormat(imageUrl);
        this.requestImageInfo();
    }

    private void renderImageInfo(String info) {
        try {
            // The load address goes through CommonHelper's formatting, separate from the
            // AppImgUtils formatting applied earlier.
            String formatImgUrl = CommonHelper.getRawImgUrlFormat(this.imageUrl);

            InfoExifBean infoExifBean = JsonUtils.parse(info, InfoExifBean.class);
            // The limit is the screen width.
            int screenWidth = GlobalUtils.getScreenWidth(getActivity());
            int imageWidth = ConvertUtils.toInt(infoExifBean.getImageWidth().getValue());
            if (imageWidth > screenWidth) {
                int imageHeight = ConvertUtils.toInt(infoExifBean.getImageHeight().getValue());
                // Keeps the aspect ratio: a 1500x3000 image on a 1080-pixel screen gives
                // 3000*1080/1500 = 2160. Multiplying first keeps integer precision. Narrower
                // images keep the layout's height.
                int newHeight = imageHeight * screenWidth / imageWidth;
                this.progressIv.getLayoutParams().height = newHeight;
            }
            GlideProcess.load(getActivity(), ImgRuleType.GeometricForWidth, formatImgUrl, R.drawable
                    .home_banner, GlobalUtils.getScreenWidth(getActivity()), 0, 0,
                    this.progressIv);
        } catch (NumberFormatException e) {
            Logger.L.error(e);
        }
    }

    private void requestImageInfo() {
        // Appends the image-info query, so ".../a.jpg" becomes
        // ".../a.jpg?x-oss-process=image/info".
        String apiUrl = String.format("%s%s", this.imageUrl, "?x-oss-process=image/info");
        OkRxManager.getInstance().get(
                this.getActivity(), apiUrl, null, null, false, "",
                0, new Action<String>() {

                    @Override
                    public void call(String data) {
                        // The reply can arrive after onDestroyView has nulled progressIv or after
                        // the fragment is detached; rendering is skipped then.
                        if (progressIv == null || getActivity() == null) {
                            return;
                        }
                        renderImageInfo(data);
                    }
                }, new Action<RequestState>() {

                    // Request state is ignored, so a failed request leaves the image unloaded.
                    @Override
                    public void call(RequestState data) {

                    }
                }, null, "");
    }

    /** The body {@link RentRultViewCreator} runs for the analytics aspect: the same view as onCreateView. */
    static View inflateView(RentRultFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
            org.aspectj.lang.JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rent_rult_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Started after binding so progressIv is set before any reply can arrive.
        this.initImageUrl();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls progressIv, which the request callback checks before rendering.
        unbinder.unbind();
    }
}
