/*
 * Measuring against an AT_MOST height of Integer.MAX_VALUE >> 2, a bound far above any real
 * content, makes ListView lay out every row and report their total height.
 */
package com.lorvaren.xuanr_decorationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部行、自身不滚动的 ListView，用于放在可滚动的页面里
 */
public class NoScrollListView extends ListView {

	public NoScrollListView(Context context) {
		super(context);
	}

	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec,
				MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
