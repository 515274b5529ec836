package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one designer row. The group fields belong to the hot group block on every
 * fifth row; DesignerListAdapter fills the fields and keeps the holder in the row's tag.
 */
final class DesignerViewHolder {
	public RelativeLayout itemRoot;
	public LinearLayout groupLayout;
	public TextView titleView;
	public TextView priceView;
	public TextView dateView;
	public TextView subtitleView;
	public TextView groupTitleView;
	public ImageView coverView;
	public ImageView groupImageOne;
	public ImageView groupImageTwo;
	public ImageView groupImageThree;
	public View groupItemOne;
	public View groupItemTwo;
	public View groupItemThree;
	final DesignerOneLevelInterface owner;

	DesignerViewHolder(DesignerOneLevelInterface owner) {
		this.owner = owner;
	}
}
