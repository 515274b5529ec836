/*
 * Shows a list as spinner rows using each item's toString text. The row at the index given to the
 * constructor is drawn red and takes focus, and each item's ID is its position.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;

import java.util.List;

public class StringListAdapter extends BaseAdapter {
	private Context context;
	private List items;
	private int selectedIndex;

	public StringListAdapter(Context context,  List items,int selectedIndex) {
		this.context = context;
		this.items = items;
		this.selectedIndex = selectedIndex;
	}

	public int getCount() {
		return items.size();
	}
	public Object getItem(int index) {
		return items.get(index);
	}

	public long getItemId(int index) {
		return index;
	}

	public View getView(int index, View convertView, ViewGroup parent) {

		View row = null;
		// A new row is inflated on each call, so rows other than the selected one keep the
		// layout's default color and need no reset.
		row = LayoutInflater.from(context).inflate(R.layout.spinner_item, null);
		TextView label = (TextView) row.findViewById(R.id.spinner_item_text);
		label.setText((items.get(index)).toString());

		// 选中项标红并获取焦点
		if(index==selectedIndex){
			label.setTextColor(Color.RED);
			label.setFocusable(true);
			label.setFocusableInTouchMode(true);
			label.requestFocus();
		}

		return row;
	}
	
}
