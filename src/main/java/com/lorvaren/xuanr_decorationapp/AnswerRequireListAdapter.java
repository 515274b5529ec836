/*
 * Fills the answer list from rows stored on the activity rather than in the adapter. setList puts
 * a shallow clone of the given list into activity.rows and tells the list to redraw. getCount
 * reads the size of that list, and getView reads each row by fixed index: 0 is the avatar address
 * passed to the image loader, 2 the title, 3 the date, 5 the price and 9 the content text.
 * activity.readFlags, indexed by the same position, picks the title colour.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

/**********************************************************
 * 通过列表items设置适配器数据，实现问答列表
 **********************************************************/
class AnswerRequireListAdapter extends BaseAdapter {
	final AnswerRequireListActivity activity;
	AnswerRequireListAdapter(AnswerRequireListActivity activity) {
		this.activity = activity;
	}

	/**
	 * 通过列表items设置适配器数据
	 *
	 * @param items
	 */
	public void setList(ArrayList<List<String>> items) {
		if (items != null) {
			// clone on ArrayList copies only the outer list, so the row lists stay shared, and
			// later additions to the caller's list are not shown until setList runs again; a null
			// argument leaves rows and the display unchanged.
			activity.rows = (ArrayList<List<String>>) items.clone();
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		// Before the first setList, rows may still be null, and it is then reported as zero rows.
		return activity.rows == null ? 0 : activity.rows.size();
	}

	@Override
	public Object getItem(int arg0) {
		// No row object is handed out here; getView and the callers read activity.rows directly by
		// position.
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// 设置控件
		AnswerRequireViewHolder holder;
		// A layout is inflated only when no recycled view is offered, and its holder is stored as
		// the tag so that reused rows skip the findViewById lookups.
		if (view == null) {
			view = View.inflate(activity, R.layout.item_answer, null);
			holder = new AnswerRequireViewHolder(activity);
			holder.titleView = (TextView) view.findViewById(R.id.answer_item_title);
			holder.priceView = (TextView) view.findViewById(R.id.answer_item_price);
			holder.dateView = (TextView) view.findViewById(R.id.answer_item_date);
			holder.avatar = (ImageView) view.findViewById(R.id.answer_item_photo);
			holder.contentView = (TextView) view.findViewById(R.id.answer_item_content);
			view.setTag(holder);
		} else {
			holder = (AnswerRequireViewHolder) view.getTag();
		}

		// 设置点击效果
		if (activity.readFlags.size() > position && activity.readFlags.get(position) == 1) {
			// The pressed colour is used only when readFlags has an entry at this position and it
			// equals 1; a missing entry or any other value gives the normal colour.
			holder.titleView.setTextColor(activity.getResources().getColor(R.color.green_presed));
		} else {
			holder.titleView.setTextColor(activity.getResources().getColor(R.color.green_normal));
		}

		BitmapUtilsHolder.getBitmapUtils(activity).display(holder.avatar, activity.rows.get(position).get(0));
		holder.titleView.setText(activity.rows.get(position).get(2));// 设置标题

		// 设置发布时间
		String date = activity.getString(R.string.text_answer_date, activity.rows.get(position).get(3));
		holder.dateView.setText(date);
		// 设置心声内容
		String content = activity.rows.get(position).get(9);
		// Text longer than 22 characters is cut to its first 20 plus "...", so 25 characters
		// become 23; text of 21 or 22 characters is shown whole.
		if (content.length() > 22) {
			content = content.substring(0, 20) + "...";
		}
		holder.contentView.setText(content);
		// 设置意向报价
		String price = activity.getString(R.string.text_answer_price, activity.rows.get(position).get(5));
		holder.priceView.setText(price);

		return view;
	}
}
