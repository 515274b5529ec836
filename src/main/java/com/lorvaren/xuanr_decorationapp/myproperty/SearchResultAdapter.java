/*
 * List adapter for search results that reads its rows straight from the owner's buildingList. Each
 * row is a List with the thumbnail URL at index 0, name at 2, price at 3, area at 4 and type at 5.
 * setBuildingList installs a shallow copy and refreshes. getView reuses row views through a
 * SearchResultHolder kept as the view's tag, and it greys names whose readFlags entry is 1.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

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

class SearchResultAdapter extends BaseAdapter {

	final SearchPropertyActivity owner;

	public void setBuildingList(ArrayList items){
		// A null list is ignored, leaving the current rows on screen.
		if(items != null){
			owner.buildingList = (ArrayList)items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// There are zero rows until setBuildingList has run once.
		return owner.buildingList == null ? 0 : owner.buildingList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null. Callers index buildingList directly instead, as the activity's onItemClick
		// does.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SearchResultHolder holder;
		// A new row is inflated and its child views looked up only once; recycled rows get them
		// back from the tag.
		if(convertView == null){
			convertView = View.inflate(owner, R.layout.search_result_list_item, null);
			holder = new SearchResultHolder(owner);
			holder.mainLayout = (RelativeLayout)convertView.findViewById(R.id.layout_building_in_result);
			holder.extraLayout = (LinearLayout)convertView.findViewById(R.id.layout_more);
			holder.nameView = (TextView)convertView.findViewById(R.id.tv_building_name);
			holder.priceView = (TextView)convertView.findViewById(R.id.tv_average_price);
			holder.areaView = (TextView)convertView.findViewById(R.id.tv_building_size);
			holder.typeView = (TextView)convertView.findViewById(R.id.tv_building_type);
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.img_building_thumbnail);
			convertView.setTag(holder);
		}else{
			holder = (SearchResultHolder) convertView.getTag();
		}

		// The size check makes a row with no flag yet count as unread. The colour is set in both
		// cases because a recycled view keeps the colour of the row it last showed.
		if(owner.readFlags.size() > position && ((Integer) owner.readFlags.get(position)).intValue() == 1){
			holder.nameView.setTextColor(owner.getResources().getColor(R.color.settings_item_grey));
		}else{
			holder.nameView.setTextColor(owner.getResources().getColor(R.color.settings_item_black));
		}

		// Both visibilities are set on every bind, so a recycled view always starts in the same
		// state.
		holder.mainLayout.setVisibility(View.VISIBLE);
		holder.extraLayout.setVisibility(View.GONE);

		BitmapUtilsHolder.getBitmapUtils(owner).display(holder.thumbnail, (String)((List)owner.buildingList.get(position)).get(0));
		holder.nameView.setText((CharSequence)((List)owner.buildingList.get(position)).get(2));
		// Price, area and type are each passed as the argument of a format string resource, with
		// the raw row value filling the placeholder.
		String priceStr = owner.getString(R.string.building_info_format_price, ((List)owner.buildingList.get(position)).get(3));
		holder.priceView.setText(priceStr);
		String areaStr = owner.getString(R.string.building_info_format_size, ((List)owner.buildingList.get(position)).get(4));
		holder.areaView.setText(areaStr);
		String typeStr = owner.getString(R.string.building_info_format_type, ((List)owner.buildingList.get(position)).get(5));
		holder.typeView.setText(typeStr);
		return convertView;
	}

	SearchResultAdapter(SearchPropertyActivity searchpropertyactivity) {
		super();
		owner = searchpropertyactivity;
	}

}
