package com.pelvivel.mibao.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cloud.basicfun.BaseFragment;
import com.cloud.core.utils.SharedPrefUtils;
import com.cloud.resources.RedirectUtils;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.ui.Main;

import org.aspectj.lang.JoinPoint;

/**
 * One page of the first-launch guide, showing the layout GuidePageFragmentAdapter gives it. The
 * page with the enter button marks the guide as seen ("1471982346", read by
 * CommonHelper.enterIntoSystem), enters Main and closes the guide.
 */
public class GuidePageFragment extends BaseFragment {
    private int position = 0;
    private int layoutId = 0;

    public void setPosition(int position) {
        this.position = position;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Woven-out body of onCreateView, run by GuidePageViewCreator for the analytics aspect. */
    static View inflateView(final GuidePageFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // setLayoutId must be called before the view is created. The default 0 is not a layout
        // resource, and inflating it throws.
        View view = inflater.inflate(fragment.layoutId, container, false);
        View enter = view.findViewById(R.id.guide_enter_btn);
        // Only pages whose layout holds guide_enter_btn get the enter action. The other pages just
        // show their layout.
        if (enter != null) {
            enter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is written first, so it is already stored when Main starts and the
                    // guide closes.
                    SharedPrefUtils.setPrefBoolean(fragment.getActivity(), "1471982346", false);
                    RedirectUtils.startActivity(fragment.getActivity(), Main.class);
                    RedirectUtils.finishActivity(fragment.getActivity());
                }
            });
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflateView(this, inflater, container, savedInstanceState, null);
    }
}
