/*
 * Caches the text and image views of one hot list row so that a recycled row needs no lookups.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class HotViewHolder
{

	public ImageView image;
	public TextView label;
	final HotFragment owner;

	HotViewHolder(HotFragment hotfragment)
	{
		super();
		owner = hotfragment;
	}
}
