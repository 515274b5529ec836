/*
 * Caches the text and image views of one list row, so PictureAdapter can reuse an inflated row
 * found through its tag.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.ImageView;
import android.widget.TextView;

/** 缓存布局 */
final class ViewHolder {
	public TextView textView;
	public ImageView imageView;
	final ZhuanTiInfoFragment fragment;

	ViewHolder(ZhuanTiInfoFragment zhuanTiInfoFragment) {
		this.fragment = zhuanTiInfoFragment;
	}
}
