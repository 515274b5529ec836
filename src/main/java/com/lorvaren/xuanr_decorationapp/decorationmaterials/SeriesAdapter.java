/*
 * Shows MaterialSeries products two per grid row. setData copies the list into productItems, and
 * getCount halves its size, rounding up. getView binds index position*2 to the left cell and
 * position*2+1 to the right cell when that index exists. Each cell gets a SeriesClickListener
 * holding its flat product index, which openProductDetails receives.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

class SeriesAdapter extends BaseAdapter {
	final MaterialSeries activity;
	private LayoutInflater inflater;
	
	
	SeriesAdapter(MaterialSeries game) {
		activity = game;
		inflater = LayoutInflater.from(activity);
	}
	
	public void setData(ArrayList	arrayList) {
		
		if (arrayList != null) {
			// This is a shallow clone, so appending to productList does not change the grid until
			// setData runs again; null input keeps the old data.
			activity.productItems = (ArrayList) arrayList.clone();
			notifyDataSetChanged();
		}
	}
	
	// 每行显示两个商品
	public int getCount() {
		if(activity.productItems == null)
		{	
			return 0;
		}else
		{	
			// Rounding up keeps a lone last product; for example, 5 products give (5+1)/2 = 3
			// rows, and 4 give 2.
			return (activity.productItems.size()+1)/2;
		}
	}
	
	public Object getItem(int position) {
		return null;
	}
	
	public long getItemId(int position) {
		return position;
	}
	
	public View getView(int position, View converView, ViewGroup parent) {
		SeriesViewHolder	viewHolder;
		
		if (converView == null) {
			converView = inflater.inflate(R.layout.grid_item, null);
			viewHolder = new SeriesViewHolder(activity);
			
			viewHolder.priceText1 = (TextView) converView
					.findViewById(R.id.price_tv1);
			viewHolder.priceText2 = (TextView) converView
					.findViewById(R.id.price_tv2);
			viewHolder.oldPriceText1 = (TextView) converView
					.findViewById(R.id.old_price_tv1);
			viewHolder.oldPriceText2 = (TextView) converView
					.findViewById(R.id.old_price_tv2);
			viewHolder.nameText2 = (TextView) converView
					.findViewById(R.id.productname_tv2);
			viewHolder.nameText1 = (TextView) converView
					.findViewById(R.id.productname_tv1);

			viewHolder.image1 = (ImageView) converView
					.findViewById(R.id.product_iv1);

			viewHolder.image2 = (ImageView) converView
					.findViewById(R.id.product_iv2);

			viewHolder.container1 = (LinearLayout) converView
					.findViewById(R.id.item_layout1);

			viewHolder.container2 = (LinearLayout) converView
					.findViewById(R.id.item_layout2);

			converView.setTag(viewHolder);
		} else {
			viewHolder = (SeriesViewHolder) converView.getTag();
		}
		// 加载商品的第一个图片
		BitmapUtilsHolder.getBitmapUtils(activity).display(
		 viewHolder.image1,
		 (String) ((List) activity.productItems.get(position * 2)).get(0));

		// Listeners are recreated on each bind because a recycled row may now show different
		// products.
		viewHolder.container1.setOnClickListener(new SeriesClickListener(
				activity, position * 2));
		// Product row lists hold the image at 0 and the name at 2; entries 3 and 4 are both
		// formatted with price_original, into the price and the old price.
		viewHolder.nameText1.setText((CharSequence) ((List) activity.productItems
				.get(position * 2)).get(2));
		String s = activity.getString(R.string.price_original,
				

						((List) activity.productItems.get(position * 2)).get(3));
		viewHolder.priceText1.setText(s);
		String s2 = activity.getString(R.string.price_original,

		((List) activity.productItems.get(position * 2)).get(4));
		viewHolder.oldPriceText1.setText(s2);
		// setFlags replaces all of the paint's flags with 16, and this is set again on every bind.
		viewHolder.oldPriceText1.getPaint().setFlags(16);

		// The right cell is shown only when index position*2+1 is below productList's size. For
		// example, with 5 products row 2 gives index 5, so its right cell is hidden.
		if (position * 2 + 1 < activity.productList.size()) {
			viewHolder.container2.setVisibility(View.VISIBLE);
			// 加载商品的第一个图片
			
			BitmapUtilsHolder.getBitmapUtils(activity).display(
			viewHolder.image2,
			 (String) ((List) activity.productItems.get(position * 2 + 1))
			 .get(0));

			viewHolder.container2
					.setOnClickListener(new SeriesClickListener(activity,
							position *2+ 1));
			viewHolder.nameText2
					.setText((CharSequence) ((List) activity.productItems.get(position *2+ 1))
							.get(2));
			String s1 = activity.getString(R.string.price_original,

					((List) activity.productItems.get(position *2+ 1)).get(3));
			viewHolder.priceText2.setText(s1);
			String s21 = activity.getString(R.string.price_original,

					((List) activity.productItems.get(position *2+ 1)).get(4));
			viewHolder.oldPriceText2.setText(s21);
			viewHolder.oldPriceText2.getPaint().setFlags(16);
		} else {

			// Hiding the cell stops a recycled row from still showing a previous product.
			viewHolder.container2.setVisibility(View.GONE);
		}
		return converView;
	}
}
