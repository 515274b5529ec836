/*
 * Caches one hot-article row's text and image views so that HotTextAdapter can reuse them without
 * looking them up again.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class HotTextViewHolder {
		public TextView text;
		public ImageView image;
		final MyPropertyHotFragment hotFragment;
		HotTextViewHolder(MyPropertyHotFragment hotFragment){
			this.hotFragment = hotFragment;
		}
}
