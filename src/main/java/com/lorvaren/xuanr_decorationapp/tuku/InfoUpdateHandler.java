/*
 * Serves as the fragment's uiHandler. After PicturePageListener stores the page reply and sends
 * 1001, it fills the header from pictureInfo, reveals it and passes pictureList to the adapter.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

/*** 为UI线程声明的Handler 开始 */
class InfoUpdateHandler extends Handler {
	final ZhuanTiInfoFragment fragment;

	InfoUpdateHandler(ZhuanTiInfoFragment zhuanTiInfoFragment) {
		this.fragment = zhuanTiInfoFragment;
	}

	@Override
	public void handleMessage(Message msg) {
		String timeString;
		super.handleMessage(msg);
		switch (msg.what) {
		// pictureInfo positions 0 to 3 hold the title, designer name, raw datetime and comment
		// count; PicturePageListener already copied the items from index 4 on into pictureList.
		case 1001:
			this.fragment.headerView.setVisibility(View.VISIBLE);
			this.fragment.designerNameView.setText((String) this.fragment.pictureInfo.get(1));
			this.fragment.titleView.setText((String) this.fragment.pictureInfo.get(0));
			timeString = TimeFormatter.getInstance().formatMonthDayTimeSeconds(
					(String) this.fragment.pictureInfo.get(2));
			this.fragment.dateView.setText(timeString);
			// Keeping the count on the fragment lets FragmentCommentReceiver increment it later
			// from this value.
			fragment.commentCount = (String) this.fragment.pictureInfo.get(3);
			String commentCount = fragment.getString(R.string.comment_count, fragment.commentCount);
			this.fragment.commentCountView.setText(commentCount);
			this.fragment.adapter.setItems(this.fragment.pictureList);
		default:
		}
	}
}
