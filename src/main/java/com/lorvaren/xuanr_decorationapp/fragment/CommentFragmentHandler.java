/*
 * Updates the comment screen from message codes posted to it: 1001 and 1003 end the list's refresh
 * and load-more states, 1002 fills the header, and 1004 broadcasts an intent and requests the
 * comment times again. It only reads and writes fields of the fragment given to the constructor,
 * so those fields must be set before the matching message is sent.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;

class CommentFragmentHandler extends Handler
{

	final CommentFrangment fragment;

	CommentFragmentHandler(CommentFrangment commentfrangment)
	{
		super();
		fragment = commentfrangment;
	}

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 1001:
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			fragment.commentCountView.setText(fragment.getString(R.string.comment_count_label,
					new Object[] { fragment.commentCount }));
			fragment.adapter.setItems(fragment.replyList);
			break;

		case 1002:
			fragment.headerView.setVisibility(View.VISIBLE);
			fragment.titleView.setText(fragment.title);
			fragment.authorView.setText(fragment.designerName);
			fragment.dateView.setText(fragment.dateTime);
			fragment.nameView.setText(fragment.getString(
					R.string.data_comment_number, new Object[] { fragment.commentNum }));
			// dataList indexes 0, 1 and 2 feed the three rating counts, so it needs
			// at least three entries.
			fragment.timesView.setText(fragment.getString(
					R.string.custom_comment_item_1, new Object[] { fragment.dataList
							.get(0) }));
			fragment.replyCountView
					.setText(fragment
							.getString(R.string.custom_comment_item_2, new Object[] { fragment.dataList
									.get(1) }));
			fragment.summaryView
					.setText(fragment
							.getString(R.string.custom_comment_item_3, new Object[] { fragment.dataList
									.get(2) }));
			break;

		// Ends both indicators like 1001, but shows a count of "0" and leaves the adapter's rows
		// as they were.
		case 1003:
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			fragment.commentCountView.setText(fragment.getString(
					R.string.comment_count_label, new Object[] { "0" }));
			break;

		// The follow-up request uses the fragment's worksId, and its reply goes to timesListener.
		case 1004:
			fragment.getActivity().sendBroadcast(
					new Intent("sendCommentSuccess2"));
			fragment.serverDao.GetWorksCommentTimes(fragment.worksId,
					fragment.timesListener);
			break;

		default:
			break;
		}
	}
}
