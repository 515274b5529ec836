/*
 * Fills the detail screen on message 1001. Positions 0 and 1 of detailInfo become the heading and
 * the title, and position 2 is formatted by TimeFormatter into a month-day string and a
 * time-of-day string. contentLines then goes to the adapter.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class CleaningKnowledgeItemHandler extends Handler {
	final CleaningKnowledgeItem item;
	CleaningKnowledgeItemHandler(CleaningKnowledgeItem activity) {
		item = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			// Shown only now, so the header never appears empty.
			item.headerView.setVisibility(View.VISIBLE);
			item.nameView.setText((CharSequence) item.detailInfo.get(1));
			 item.headingView.setText((CharSequence) item.detailInfo.get(0));
			 item.itemId = (String) item.detailInfo.get(2);
			 String date = TimeFormatter.getInstance().formatMonthDay(item.itemId);
			item.primaryView.setText(date);
			String primary = TimeFormatter.getInstance().formatTimeOfDay(item.itemId);
			item.secondaryView.setText(primary);
			
			item.adapter.setItems(item.contentLines);
			break;

		default:
			break;
		}
	}
}
