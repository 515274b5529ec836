/*
 * Caches the child views of one home_list_item_layout row so TopicListAdapter finds them once per
 * inflated view and reuses them on recycling; the adapter assigns every view field after
 * construction.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class TopicViewHolder {
	public ImageView iconView;
	public ImageView imageFirst;
	public ImageView imageSecond;
	public ImageView imageThird;
	public LinearLayout adContainer;
	public View dividerFirst;
	public View dividerSecond;
	public View dividerThird;
	public TextView adTitle;
	public TextView titleView;
	public TextView subtitleView;
	public TextView extraView;
	public RelativeLayout rootLayout;
	final SpecialTopics specialTopics;

	TopicViewHolder(SpecialTopics specialTopics) {
		this.specialTopics = specialTopics;
	}
}
