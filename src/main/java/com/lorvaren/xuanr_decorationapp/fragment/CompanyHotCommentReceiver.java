/*
 * Keeps the comment count shown on CompanyHotFragment in step with new comments. On the
 * "sendCommentSuccess" broadcast it raises the stored commentCount by one and rewrites
 * commentCountView through R.string.data_comment_number. Nothing happens until CompanyHotHandler
 * has set commentCount, since a null count skips the update.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

class CompanyHotCommentReceiver extends BroadcastReceiver {
    final CompanyHotFragment owner;

    CompanyHotCommentReceiver(CompanyHotFragment companyhotfragment) {
        owner = companyhotfragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("sendCommentSuccess".equals(intent.getAction()) && owner.commentCount != null) {
            // commentCount must be a decimal integer string, so "4" becomes "5". Anything else makes
            // parseInt throw.
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(1 + Integer.parseInt(owner.commentCount)));
            owner.commentCount = stringbuilder.toString();
            String s = owner.getString(R.string.data_comment_number, new Object[] {
                owner.commentCount
            });
            owner.commentCountView.setText(s);
        }
    }
}
