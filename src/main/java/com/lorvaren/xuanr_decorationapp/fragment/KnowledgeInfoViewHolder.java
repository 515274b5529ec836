/*
 * Holds one article row's text and image views so KnowledgeInfoAdapter can reuse a recycled row.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class KnowledgeInfoViewHolder {

	final KnowledgeInfoFragment fragment;

	KnowledgeInfoViewHolder(KnowledgeInfoFragment f) {
		fragment = f;
	}

	public TextView text;
	public ImageView icon;
}
