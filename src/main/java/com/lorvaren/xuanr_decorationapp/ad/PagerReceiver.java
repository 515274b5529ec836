/*
 * Listens for three broadcasts for ADDisplay. "onClickPagerListener" shows or hides the top and
 * bottom bars. "sendCommentSuccess2", sent by the comment page after a rating, raises the count
 * and answers with "sendADCommentSuccess". "ONCHANGERPAGERACTIONNAME" stores the page index used
 * when sharing.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class PagerReceiver extends BroadcastReceiver {
	final ADDisplay display;

	PagerReceiver(ADDisplay display) {
		this.display = display;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if ("onClickPagerListener".equals(action)) {
			// isClick false shows the bars; true, or a missing extra, hides them.
			boolean mark = intent.getBooleanExtra("isClick", true);
			if (!mark) {
				display.bottomBar.setVisibility(View.VISIBLE);
				display.topBar.setVisibility(View.VISIBLE);
			} else {
				display.bottomBar.setVisibility(View.GONE);
				display.topBar.setVisibility(View.GONE);
			}
		} else if ("sendCommentSuccess2".equals(action)) {
			// commentCount must parse as an integer; for example "7" becomes "8".
			display.commentCount = new StringBuilder(String
					.valueOf(Integer.parseInt(display.commentCount) + 1))
					.toString();
			display.commentCountView.setText(display.commentCount);

			Intent intent2 = new Intent("sendADCommentSuccess");
			display.sendBroadcast(intent2);
		} else if ("ONCHANGERPAGERACTIONNAME".equals(action)) {
			// A missing PAGE extra resets the index to 0.
			display.currentPage = intent.getIntExtra("PAGE", 0);
		}
	}
}
