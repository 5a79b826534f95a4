/*
 * Connects MineCreditActivity's annotated fields and click handlers to its layout. The constructor
 * finds each view by id, writes it into the activity's package-private fields, and attaches
 * debouncing listeners to the three row containers. Those row views are kept so that unbind can
 * detach the listeners and null every reference.
 */
package com.pelvivel.mibao.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvivel.mibao.R;
import com.pelvivel.mibao.icons.IconTextView;
import com.pelvivel.mibao.widgets.themes.TextThemeView;

public class MineCreditActivity_ViewBinding implements Unbinder {
	private MineCreditActivity target;

	private View perfectInfoView;
	private View zhimaAuthView;
	private View jdAuthView;

	public MineCreditActivity_ViewBinding(MineCreditActivity target) {
		// Uses the window's decor view as the root, so the content view must already be set when
		// this is called.
		this(target, target.getWindow().getDecorView());
	}

	public MineCreditActivity_ViewBinding(final MineCreditActivity target,
			View source) {
		this.target = target;

		View view;
		// findRequiredViewAsType throws when the id is missing or has the wrong type, and the
		// quoted text names the field in that error.
		target.headTtv = Utils.findRequiredViewAsType(source, R.id.head_ttv,
				"field 'headTtv'", TextThemeView.class);
		target.perfectInfoStatusTv = Utils.findRequiredViewAsType(source,
				R.id.perfect_info_status_tv, "field 'perfectInfoStatusTv'",
				TextView.class);
		target.zhimaAuthStatusTv = Utils.findRequiredViewAsType(source,
				R.id.zhima_auth_status_tv, "field 'zhimaAuthStatusTv'",
				TextView.class);
		target.jdAuthStatusTv = Utils.findRequiredViewAsType(source,
				R.id.jd_auth_status_tv, "field 'jdAuthStatusTv'",
				TextView.class);
		target.perfectInfoTv = Utils.findRequiredViewAsType(source,
				R.id.perfect_info_tv, "field 'perfectInfoTv'", TextView.class);
		target.zhimaAuthTv = Utils.findRequiredViewAsType(source,
				R.id.zhima_auth_tv, "field 'zhimaAuthTv'", TextView.class);
		target.jdAuthTv = Utils.findRequiredViewAsType(source, R.id.jd_auth_tv,
				"field 'jdAuthTv'", TextView.class);
		target.zhimaAuthStatusItv = Utils.findRequiredViewAsType(source,
				R.id.zhima_auth_status_itv, "field 'zhimaAuthStatusItv'",
				IconTextView.class);
		target.jdAuthStatusItv = Utils.findRequiredViewAsType(source,
				R.id.jd_auth_status_itv, "field 'jdAuthStatusItv'",
				IconTextView.class);
		view = Utils.findRequiredView(source, R.id.perfect_info_rl,
				"method 'onPerfectInfoClick'");
		perfectInfoView = view;
		// The debouncing listener drops a repeat click that arrives before it resets, so a double
		// tap does not start two screens.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onPerfectInfoClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.zhima_auth_rl,
				"method 'onZhimaAuthClick'");
		zhimaAuthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onZhimaAuthClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.jd_auth_rl,
				"method 'onJdAuthClick'");
		jdAuthView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onJdAuthClick();
			}
		});
	}

	@Override
	public void unbind() {
		MineCreditActivity target = this.target;
		// A second unbind throws; clearing target first makes that check work.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.headTtv = null;
		target.perfectInfoStatusTv = null;
		target.zhimaAuthStatusTv = null;
		target.jdAuthStatusTv = null;
		target.perfectInfoTv = null;
		target.zhimaAuthTv = null;
		target.jdAuthTv = null;
		target.zhimaAuthStatusItv = null;
		target.jdAuthStatusItv = null;

		// Removing the listeners stops the views from holding the activity through the anonymous
		// classes.
		perfectInfoView.setOnClickListener(null);
		perfectInfoView = null;
		zhimaAuthView.setOnClickListener(null);
		zhimaAuthView = null;
		jdAuthView.setOnClickListener(null);
		jdAuthView = null;
	}
}
