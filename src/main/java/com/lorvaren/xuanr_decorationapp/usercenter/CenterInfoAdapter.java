/*
 * Fills the rows of the CenterInfoActivity list from that activity's `items`, where each item is
 * itself a List of strings read by fixed index. The activity's `type` string picks the layout: "1"
 * fills the demand fields, "2" the reservation fields, and "6" only two lines for a suggestion.
 * Time strings are turned into display text through the shared TimeFormatter instance. Row views
 * are recycled through a ViewHolder stored in the view's tag, so each layout inflation and view
 * lookup happens once per row view.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

import java.util.List;

class CenterInfoAdapter extends BaseAdapter {
	
	/**
	 * The adapter keeps no copy of the data; `type` and `items` are read from the activity on
	 * every call, so a newly assigned list shows after the next refresh.
	 */
	final CenterInfoActivity activity;
	
	CenterInfoAdapter(CenterInfoActivity aActivity)
	{
		activity = aActivity;
	}

	@Override
	public int getCount() {
		// Zero until the activity has assigned a list, so the list view draws no rows and
		// `getView` is not reached with a null `items`.
		return activity.items == null ? 0 : activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		String end;
		String time;
		// A recycled view already carries its holder in its tag, so inflation and the findViewById
		// lookups run only for new row views.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_center_info_list,
					null);
			holder = new ViewHolder(activity);
			holder.name = (TextView) convertView.findViewById(R.id.center_name);
			holder.phone = (TextView) convertView
					.findViewById(R.id.center_phone);
			holder.demand = (TextView) convertView
					.findViewById(R.id.center_demand);
			holder.governingArea = (TextView) convertView
					.findViewById(R.id.center_governing_area);
			holder.budget = (TextView) convertView
					.findViewById(R.id.center_budget);
			holder.release = (TextView) convertView
					.findViewById(R.id.center_release);
			holder.expertName = (TextView) convertView
					.findViewById(R.id.center_expert_name);
			holder.reservationDemand = (TextView) convertView
					.findViewById(R.id.center_reservation_demand);
			holder.houseType = (TextView) convertView
					.findViewById(R.id.center_house_type);
			holder.city = (TextView) convertView.findViewById(R.id.center_city);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.center_linear_layout);
			// Storing the holder here is what lets the cast in the else branch work when this view
			// comes back as `convertView`.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The type is compared as a string, so the type has to be exactly "1", "2" or "6"; a
		// demand row reads indices 0 to 5 and 7 of its item.
		if ("1".equals(activity.type)) { // 需求
			holder.name.setVisibility(View.VISIBLE);
			holder.phone.setVisibility(View.VISIBLE);
			holder.demand.setVisibility(View.VISIBLE);
			holder.governingArea.setVisibility(View.VISIBLE);
			holder.budget.setVisibility(View.VISIBLE);
			holder.release.setVisibility(View.VISIBLE);
			// Each entry is cast to String, so every index used below must hold a String in that
			// item's List.
			holder.name.setText("姓名：" + (String) ((List) activity.items.get(position)).get(0));
			holder.phone.setText("电话：" + (String) ((List) activity.items.get(position)).get(1));
			holder.demand.setText("面积：" + (String) ((List) activity.items.get(position)).get(2));
			holder.governingArea.setText("预算：" + (String) ((List) activity.items.get(position)).get(3));
			holder.budget.setText("类型：" + (String) ((List) activity.items.get(position)).get(4));
			// Index 5 holds the release time, which is passed through `formatFullDateTime` before
			// it is shown.
			String releaseStr = (String) ((List) activity.items.get(position)).get(5);
			TimeFormatter formatter = TimeFormatter.getInstance();
			end = formatter.formatFullDateTime(releaseStr);
			holder.release.setText("需求发布时间：" + end);
			// Only demand rows make the inner layout visible and put the city from index 7 into
			// it.
			holder.layout.setVisibility(View.VISIBLE);
			holder.city.setText((CharSequence) ((List) activity.items.get(position)).get(7));
			
		} else if ("2".equals(activity.type)) { // 预约
			// Visibility is only ever set to VISIBLE in this method, so a recycled row keeps any
			// view that an earlier branch made visible; reservation rows read indices 0 to 7 and
			// 9.
			holder.name.setVisibility(View.VISIBLE);
			holder.phone.setVisibility(View.VISIBLE);
			holder.demand.setVisibility(View.VISIBLE);
			holder.governingArea.setVisibility(View.VISIBLE);
			holder.budget.setVisibility(View.VISIBLE);
			holder.release.setVisibility(View.VISIBLE);
			holder.expertName.setVisibility(View.VISIBLE);
			holder.reservationDemand.setVisibility(View.VISIBLE);
			holder.houseType.setVisibility(View.VISIBLE);
			holder.name.setText("姓名：" + (String) ((List) activity.items.get(position)).get(0));
			holder.phone.setText("电话：" + (String) ((List) activity.items.get(position)).get(1));
			holder.demand.setText("ＱＱ：" + (String) ((List) activity.items.get(position)).get(2));
			holder.governingArea.setText("面积：" + (String) ((List) activity.items.get(position)).get(3));
			holder.budget.setText("类型：" + (String) ((List) activity.items.get(position)).get(4));
			holder.release.setText("城市：" + (String) ((List) activity.items.get(position)).get(5));
			holder.expertName.setText("预约对象：" + (String) ((List) activity.items.get(position)).get(9));
			holder.reservationDemand.setText("备注：" + (String) ((List) activity.items.get(position)).get(7));
			// Index 6 holds the reservation time, which is formatted and shown in the `houseType`
			// view.
			String reservationReleaseStr = (String) ((List) activity.items.get(position)).get(6);
			TimeFormatter formatter = TimeFormatter.getInstance();
			end = formatter.formatFullDateTime(reservationReleaseStr);
			holder.houseType.setText("预约发布时间：" + end);
		}
		else if ("6".equals(activity.type)) // 意见
		{
			// Suggestion rows use only two entries: index 1 is the content and index 0 the time,
			// which is formatted.
			holder.name.setVisibility(View.VISIBLE);
			holder.phone.setVisibility(View.VISIBLE);
			holder.name.setText("建议内容：" + (String) ((List) activity.items.get(position)).get(1));
			String reservationReleaseStr = (String) ((List) activity.items.get(position)).get(0);
			TimeFormatter formatter = TimeFormatter.getInstance();
			time = formatter.formatFullDateTime(reservationReleaseStr);
			holder.phone.setText("建议时间：" + time);
		}
		// For any other type the row comes back with only the text the layout or a recycled row
		// already held.
		return convertView;
	}

}
