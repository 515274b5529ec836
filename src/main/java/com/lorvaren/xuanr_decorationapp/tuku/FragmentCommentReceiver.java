/*
 * Reacts to the "sendCommentSuccess" rebroadcast from CommentCountReceiver. It adds one to the
 * fragment's commentCount and shows it in the header through the comment_count string format.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

/*********** 实例化留言广播接收器开始 ***********/
class FragmentCommentReceiver extends BroadcastReceiver {
	final ZhuanTiInfoFragment fragment;

	FragmentCommentReceiver(ZhuanTiInfoFragment zhuanTiInfoFragment) {
		this.fragment = zhuanTiInfoFragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// commentCount stays null until InfoUpdateHandler fills it from pictureInfo, so broadcasts
		// that arrive earlier are ignored.
		if ("sendCommentSuccess".equals(intent.getAction()) && fragment.commentCount != null) {
			fragment.commentCount = String.valueOf(Integer
					.parseInt(fragment.commentCount) + 1);
			String commentCount = fragment.getString(R.string.comment_count, fragment.commentCount);
			this.fragment.commentCountView
					.setText(commentCount);
		}
	}
}
/*********** 实例化留言广播接收器结束 ***********/
