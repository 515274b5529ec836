/*
 * Holds one work row's text and image views, kept as the row tag so DesignerWorkAdapter can reuse
 * rows.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.ImageView;
import android.widget.TextView;

final class DesignerViewHolder {
	public TextView text;
	public ImageView image;

	final DesignerWorkCase owner;

	DesignerViewHolder(DesignerWorkCase outerInstance) {
		super();
		owner = outerInstance;
		return;
	}
}
