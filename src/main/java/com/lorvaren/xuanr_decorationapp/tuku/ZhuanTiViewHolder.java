/*
 * Holds one topic row's image and title views, kept in the row's tag.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.ImageView;
import android.widget.TextView;

final class ZhuanTiViewHolder {
	final ZhuanTiFragment fragment;

	ZhuanTiViewHolder(ZhuanTiFragment fragment) {
		super();
		this.fragment = fragment;
	}

	public ImageView image;
	public TextView title;
}
