/*
 * Holds the child views of one hori_list_item row so SearchResultAdapter can rebind recycled rows
 * without repeated lookups; onItemClick also reaches titleText through the row's tag.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchViewHolder {
	final SearchMaterialsActivity activity;

	public TextView areaText;
	public TextView priceText;
	public ImageView thumbnail;
	public TextView titleText;
	public TextView subtitleText;
	public RelativeLayout itemLayout;
	public LinearLayout hiddenLayout;

	SearchViewHolder(SearchMaterialsActivity searchmaterialsactivity) {
		activity = searchmaterialsactivity;
	}
}
