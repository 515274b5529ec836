/*
 * Receives pager broadcasts for the picture screen and applies them to its fields. A click toggles
 * both bottom views together, and a page change records the new page index.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class TuKuInfoReceiver2 extends BroadcastReceiver {

	final TuKuInfo info;

	TuKuInfoReceiver2(TuKuInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		System.out.println("action:" + action);
		if ("onClickPagerListener".equals(action)) { // 点击了页面
			// A missing extra counts as a click, which hides both views. An extra of false shows
			// them again.
			boolean isClick = intent.getBooleanExtra("isClick", true);
			if (!isClick) {
				info.bottomBar.setVisibility(View.VISIBLE);
				info.bottomLayout.setVisibility(View.VISIBLE);
			} else {
				info.bottomBar.setVisibility(View.GONE);
				info.bottomLayout.setVisibility(View.GONE);
			}
		} else if ("onChangePagerListener".equals(action)) {
			// If the intent carries no "onChange" extra, the index falls back to 0.
			info.currentIndex = intent.getIntExtra("onChange", 0);
		}
	}

}
