package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cloud.basicfun.BaseFragment;
import com.pelvivel.mibao.R;

import org.aspectj.lang.JoinPoint;

/**
 * The goods detail's "图文详情" tab: the goods' introduction (html with its pictures) from the
 * "INTRODUCE_DETAIL" argument; without it the page stays blank.
 */
public class ImageTextFragment extends BaseFragment {

    private WebView detailWv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateDetailView(this, inflater, container, savedInstanceState, null);
    }

    /** The view body, also run by {@link ImageTextFragmentViewFactory} for the analytics aspect. */
    static View inflateDetailView(ImageTextFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState,
                                  JoinPoint joinPoint) {
        fragment.detailWv = (WebView) inflater.inflate(R.layout.image_text_view, container, false);
        // loadDataWithBaseURL takes the html as it is. With loadData, characters such as '#' and
        // '%' would need encoding. Text is read as utf-8.
        fragment.detailWv.loadDataWithBaseURL(null, fragment.getStringBundle("INTRODUCE_DETAIL"), "text/html", "utf-8", null);
        return fragment.detailWv;
    }

    @Override
    public View getScrollableView() {
        // This is null until the view has been created.
        return detailWv;
    }
}
