/*
 * On message 1001, which WorkCaseListener posts after storing items and works, fills
 * DesignerWorkCase's header. It shows the user name, the title from item 1, the reformatted time
 * from item 2, and the comment count from item 3 placed in the topic_comment_fmt string. It then
 * gives the collected works to the adapter.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class DesignerWorkCaseHandler extends Handler {
	final DesignerWorkCase workCase;

	DesignerWorkCaseHandler(DesignerWorkCase designerWorkCase) {
		workCase = designerWorkCase;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			workCase.headerView.setVisibility(View.VISIBLE);
			workCase.titleText.setText(workCase.username);
			workCase.title=workCase.items.get(1);
			workCase.authorText.setText(workCase.title);
			workCase.dateTime=workCase.items.get(2);
			workCase.dateTime=TimeFormatter.getInstance().formatMonthDayTimeSeconds(workCase.dateTime);
			workCase.summaryText.setText(workCase.dateTime);
			workCase.commentNum=workCase.items.get(3);
			String commentString=workCase.getString(R.string.topic_comment_fmt, workCase.commentNum);
			workCase.commentCountText.setText(commentString);
			//用户作品
			workCase.adapter.setList(workCase.works);
			break;
		default:
			break;
		}
	}
}
