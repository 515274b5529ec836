/*
 * Caches the avatar and the name, date, time and content views of one comment row, so recycled
 * rows are refilled without new lookups.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.ImageView;
import android.widget.TextView;

/**********************************************************
 * ViewHolder类，用以缓存控件
 **********************************************************/
final class CommentViewHolder {
	public ImageView avatar;
	public TextView nameView, dateView, timeView, contentView;

	final CommentActivity activity;
	CommentViewHolder(CommentActivity activity) {
		this.activity = activity;
	}
}
