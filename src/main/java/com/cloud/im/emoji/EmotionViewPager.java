/*
 * ViewPager for emoji pages that takes over a touch gesture only once the horizontal move from the
 * down point reaches EmojiUtils.dip2px(2) pixels, so smaller moves stay with the child grid.
 */
package com.cloud.im.emoji;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class EmotionViewPager extends ViewPager {
	private float touchDownX;
	private int slopThreshold;

	public EmotionViewPager(Context context) {
		this(context, null);

		initTouchSlop();
	}

	public EmotionViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);

		initTouchSlop();
	}

	private void initTouchSlop() {
		slopThreshold = EmojiUtils.dip2px(2);
	}

	/**
	 *  横向移动距离达到阈值时才拦截触摸事件
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				touchDownX = ev.getX();
				return super.onInterceptTouchEvent(ev);
			}
			case MotionEvent.ACTION_MOVE: {
				float dst = Math.abs(ev.getX() - touchDownX);
				// Only horizontal distance counts; for example, a press at x=100 that moves to
				// x=103 against a 4 px threshold is left to the child.
				return dst >= slopThreshold;
			}
			default:
				return super.onInterceptTouchEvent(ev);
		}
	}
}
