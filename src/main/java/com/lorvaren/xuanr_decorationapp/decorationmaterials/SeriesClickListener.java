/*
 * Click handler for one product cell in MaterialSeries' grid, holding the flat product index given
 * by SeriesAdapter. Both cell layouts call openProductDetails with that index, and clicks on any
 * other view id do nothing.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorvaren.xuanr_decorationapp.R;

class SeriesClickListener implements OnClickListener {
	final MaterialSeries series;
	private int position =0;

	public SeriesClickListener(MaterialSeries materialgridactivity,
			int position) {

		this.series = materialgridactivity;
		this.position = position;
	}

	@Override
	public void onClick(View view) {

		switch (view.getId()) {
		case R.id.item_layout1:
			series.openProductDetails(position);

			break;
		case R.id.item_layout2:
			series.openProductDetails(position);

			break;
		}
	}

}
