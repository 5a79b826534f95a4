/*
 * Shows the guide pages in a ViewPager whose fragments come from a GuidePageFragmentAdapter built
 * on the support fragment manager. It keeps the user on this screen by swallowing the back key.
 */
package com.pelvivel.mibao.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cloud.basicfun.BaseFragmentActivity;
import com.pelvivel.mibao.R;
import com.pelvivel.mibao.adapters.GuidePageFragmentAdapter;

/**
 * 引导页面
 */

public class GuidePageActivity extends BaseFragmentActivity {

	@BindView(R.id.guide_vp)
	ViewPager guideVp;
	private GuidePageFragmentAdapter pageAdapter = null;
	@BindView(R.id.dot_container)
	LinearLayout dotContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.guide_page_view);
		ButterKnife.bind(this);

		pageAdapter = new GuidePageFragmentAdapter(this.getSupportFragmentManager());
		guideVp.setAdapter(pageAdapter);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for a back key-down consumes the event, so Back does not close the guide.
		// Every other key falls through to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
}
