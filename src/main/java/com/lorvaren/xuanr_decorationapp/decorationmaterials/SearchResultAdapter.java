/*
 * Adapter for the search result list. setData stores a shallow copy of the given list as the
 * activity's companyList and refreshes the list; getView fills each row from one company row list.
 * Click state comes from the activity's clickedFlags, read at the same index as companyList.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

class  SearchResultAdapter extends BaseAdapter {
	final SearchMaterialsActivity activity;

	SearchResultAdapter(SearchMaterialsActivity searchmaterialsactivity) {
		activity = searchmaterialsactivity;
	}

	public void setData(ArrayList arraylist) {
		if (arraylist != null) {
			// clone copies only the outer list, so later additions to the source do not appear
			// until setData runs again; a null argument is ignored and the old rows stay.
			activity.companyList = (ArrayList) arraylist.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		int i;
		if (activity.companyList == null)
			i = 0;
		else
			i = activity.companyList.size();
		return i;
	}

	@Override
	public Object getItem(int position) {
		// Returns null for every position; rows are read from companyList directly.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {

		SearchViewHolder holder;
		// Views are inflated and their children looked up only for a new row; a recycled view
		// brings back the holder kept in its tag.
		if (view == null) {
			view = View.inflate(activity, R.layout.hori_list_item, null);
			holder = new SearchViewHolder(activity);
			holder.itemLayout=(RelativeLayout)view.findViewById(R.id.hori_item_layout);
			holder.hiddenLayout=(LinearLayout)view.findViewById(R.id.hori_item_hidden);
			
			holder.titleText = (TextView) view
					.findViewById(R.id.hori_item_title);
			holder.areaText = (TextView) view
					.findViewById(R.id.hori_company_area);
			holder.subtitleText = (TextView) view
					.findViewById(R.id.hori_item_subtitle);

			holder.priceText = (TextView) view.findViewById(R.id.hori_price);
			holder.thumbnail = (ImageView) view
					.findViewById(R.id.hori_item_thumbnail);
			view.setTag(holder);
		} else
			holder = (SearchViewHolder) view.getTag();

		// 如果列表项曾经点击过则设置文字自愿颜色为"已点击"的颜色
		if (activity.clickedFlags.size() > position
				&& (Integer) activity.clickedFlags.get(position) == 1)
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.gray_light));
		else
			holder.titleText.setTextColor(activity.getResources().getColor(
					R.color.black));
		// Recycled rows may carry another row's state, so the colour and both layouts are set on
		// every bind. A row with no flag yet, for example position 5 when only 5 flags exist, is
		// drawn black.
		holder.itemLayout.setVisibility(View.VISIBLE);
		holder.hiddenLayout.setVisibility(View.GONE);

		// Row lists are read by index: 0 is the image passed to display, 2 the title, 3 the
		// subtitle, 4 is formatted into fans_txt and 5 into store_area.
		BitmapUtilsHolder.getBitmapUtils(activity).display(
				holder.thumbnail,
				(String) ((List) activity.companyList.get(position)).get(0));
		holder.titleText.setText((CharSequence) ((List) activity.companyList
				.get(position)).get(2));
		holder.subtitleText
				.setText((CharSequence) ((List) activity.companyList
						.get(position)).get(3));
		String s = activity.getString(R.string.fans_txt,

		((List) activity.companyList.get(position)).get(4));

		holder.priceText.setText(s);
		String s14 = activity.getString(R.string.store_area,

		((List) activity.companyList.get(position)).get(5));
		holder.areaText.setText(s14);
		return view;
	}
}
