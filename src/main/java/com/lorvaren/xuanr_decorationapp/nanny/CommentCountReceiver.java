/*
 * Keeps the comment count of a NannyCompanyInfo screen in step with submissions: on a
 * sendCommentSuccess2 broadcast it adds one, shows the new count and rebroadcasts
 * sendCommentSuccess.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentCountReceiver extends BroadcastReceiver {
    final NannyCompanyInfo companyInfo;

    CommentCountReceiver(NannyCompanyInfo companyinfo)
    {
        companyInfo = companyinfo;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if ("sendCommentSuccess2".equals(intent.getAction()))
        {
            // The count is held as a decimal string, so it is parsed, incremented and turned back
            // into text, e.g. "4" becomes "5".
            companyInfo.commentCount = (new StringBuilder(String.valueOf(1 + Integer.parseInt(companyInfo.commentCount)))).toString();
            companyInfo.commentCountView.setText(companyInfo.commentCount);
            Intent intent2 = new Intent("sendCommentSuccess");
            companyInfo.sendBroadcast(intent2);
        }
    }
}
