/*
 * Reacts to the "sendCommentSuccess" broadcast by adding one to the fragment's decimal
 * commentCount string and writing the result into commentCountView through
 * R.string.data_comment_number. It then asks serverDao for the comment list again, with
 * commentListener as the callback. Other actions and a null count are ignored.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvaren.xuanr_decorationapp.R;

class CommentSuccessReceiver4 extends BroadcastReceiver {
    final CommentFrangment owner;

    CommentSuccessReceiver4(CommentFrangment commentfrangment) {
        owner = commentfrangment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if("sendCommentSuccess".equals(intent.getAction()) && owner.commentCount != null) {
            StringBuilder stringbuilder = new StringBuilder(String.valueOf(1 + Integer.parseInt(owner.commentCount)));
            owner.commentCount = stringbuilder.toString();
            String s = owner.getString(R.string.data_comment_number, new Object[] {
                owner.commentCount
            });
            owner.commentCountView.setText(s);
            owner.serverDao.getCommentTextInfo(owner.worksId, owner.commentListener);
        }
    }
}
