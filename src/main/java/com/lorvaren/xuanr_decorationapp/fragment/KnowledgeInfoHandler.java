/*
 * Fills KnowledgeInfoFragment's header and list when message 1001 arrives and ignores other codes.
 * selectedFlags must already hold at least four entries, and items holds the list rows.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class KnowledgeInfoHandler extends Handler
{

	final KnowledgeInfoFragment fragment;

	KnowledgeInfoHandler(KnowledgeInfoFragment knowledgeinfofragment)
	{
		super();
		fragment = knowledgeinfofragment;
	}

	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		switch (message.what)
		{
		// Title comes from index 0 and subtitle (the author) from index 1; index 2 is the time
		// and 3 the count kept in tag.
		case 1001:
			fragment.headerView.setVisibility(View.VISIBLE);
			fragment.titleView.setText((CharSequence) fragment.selectedFlags
					.get(0));
			fragment.subtitleView.setText((CharSequence) fragment.selectedFlags
					.get(1));
			String s = TimeFormatter.getInstance().formatMonthDayTimeSeconds(
					(String) fragment.selectedFlags.get(2));
			fragment.dateView.setText(s);
			fragment.tag = (String) fragment.selectedFlags.get(3);
			String s1 = fragment.getString(R.string.data_comment_number, new Object[] { fragment.tag });
			fragment.priceView.setText(s1);
			// items is handed over as it stands; this handler does not clear it or check it for
			// null.
			fragment.adapter.updateList(fragment.items);
			break;

		default:
			break;
		}
	}
}
