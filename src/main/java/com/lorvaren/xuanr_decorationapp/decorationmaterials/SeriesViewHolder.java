package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Caches the child views of one two-cell product row, so recycled rows skip findViewById.
 * SeriesAdapter stores it as the row view's tag.
 */
final class SeriesViewHolder {
	final MaterialSeries activity;
	
	SeriesViewHolder(MaterialSeries activity){
		this.activity = activity;
	}

	public TextView priceText1;
	public TextView priceText2;
	public TextView oldPriceText1;
	public TextView oldPriceText2;
	public TextView nameText1;
	public TextView nameText2;
	public ImageView image1;
	public ImageView image2;
	public LinearLayout container1;
	public LinearLayout container2;
}
