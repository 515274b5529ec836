/*
 * Adds one to the comment count HotFragment shows whenever a "sendCommentSuccess" broadcast
 * arrives, using the count string the fragment keeps in tag.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

class CommentSuccessReceiver extends BroadcastReceiver
{

	final HotFragment owner;

	CommentSuccessReceiver(HotFragment hotfragment)
	{
		super();
		owner = hotfragment;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// tag must hold a decimal integer: "12" becomes "13", and parseInt throws on anything
		// else. A null tag skips the update.
		if ("sendCommentSuccess".equals(intent.getAction()) && owner.tag != null)
		{
			owner.tag = (new StringBuilder()).append(
					Integer.parseInt(owner.tag) + 1).toString();
			String s = owner.getString(R.string.data_comment_number,
					new Object[] { owner.tag });
			owner.priceView.setText(s);
		}
	}
}
