/*
 * Holds the looked-up child views of one knowledge list row, so KnowledgeListAdapter can find them
 * once per inflated row and keep them on the row's tag for reuse.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ItemViewHolder {
	public RelativeLayout itemRoot;
	public LinearLayout footerLayout;
	public ImageView coverImage;
	public ImageView iconOne;
	public ImageView iconTwo;
	public ImageView iconThree;
	public TextView authorText;
	public TextView summaryText;
	public TextView dateText;
	public TextView titleText;
	public View dividerOne;
	public View dividerTwo;
	public View dividerThree;
	final DecorationKnowledge_Two owner;

	ItemViewHolder(DecorationKnowledge_Two owner) {
		this.owner = owner;
	}
}
