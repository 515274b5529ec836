/*
 * Holds one comment row's five child views, fetched once and kept in the row's tag.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.ImageView;
import android.widget.TextView;

final class ZhuanTiCommentViewHolder {
	final ZhuanTiCommentFragment fragment;

	ZhuanTiCommentViewHolder(ZhuanTiCommentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public ImageView avatar;

	public TextView nickname;

	public TextView content;

	public TextView date;

	public TextView praise;
}
