/*
 * Fills HotFragment's header and article list when message 1001 arrives and ignores other codes;
 * selectedFlags must already hold at least four entries.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class HotFragmentHandler extends Handler
{

	final HotFragment fragment;

	HotFragmentHandler(HotFragment hotfragment)
	{
		super();
		fragment = hotfragment;
	}

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		case 1001:
			fragment.headerView.setVisibility(View.VISIBLE);
			fragment.titleView.setText(fragment.type);
			fragment.subtitleView.setText((CharSequence) fragment.selectedFlags
					.get(1));
			String s = TimeFormatter.getInstance().formatMonthDayTimeSeconds(
					(String) fragment.selectedFlags.get(2));
			fragment.dateView.setText(s);
			// The count string kept in tag is what CommentSuccessReceiver later increments, so it
			// must be a decimal integer.
			fragment.tag = (String) fragment.selectedFlags.get(3);
			String s1 = fragment.getString(R.string.data_comment_number, new Object[] { fragment.tag });
			fragment.priceView.setText(s1);
			fragment.adapter.setItems(fragment.items);
			break;

		default:
			break;
		}
	}
}
