/*
 * Returning false from both touch methods means the pager never intercepts or consumes touches, so
 * they pass on to its children or back to its parent.
 */
package com.lorvaren.xuanr_decorationapp.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不响应手指滑动的 ViewPager：页面只由 setCurrentItem（标签按钮）切换，
 * 横向滑动留给页面里嵌入的图片浏览。
 */
public class CustomViewPager extends ViewPager {

	public CustomViewPager(Context context) {
		super(context);
	}

	public CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
