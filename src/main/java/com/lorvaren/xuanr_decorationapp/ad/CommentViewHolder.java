/*
 * Holds the five child views of one comment row, so CommentAdapter looks them up once per inflated
 * view and reuses them when the row is recycled.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
	public ImageView avatarView;
	public TextView nameView;
	public TextView contentView;
	public TextView timeView;
	public TextView extraView;

	final ADCommentActivity activity;

	CommentViewHolder(ADCommentActivity activity) {
		this.activity = activity;
	}
}
