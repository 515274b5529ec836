/*
 * Caches the five views of one comment row so that CommentListAdapter skips findViewById when a
 * row is recycled.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentListHolder {
    public ImageView avatar;
    public TextView nameView;
    public TextView titleView;
    public TextView timeView;
    public TextView contentView;
    final CommentFrangment owner;

    CommentListHolder(CommentFrangment commentfrangment) {
        owner = commentfrangment;
    }
}
