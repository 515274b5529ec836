/*
 * Draws comment rows from activity.list2. setItems fills that list with a shallow clone and then
 * notifies the list to redraw. Each row is a list of strings: index 0 is the avatar address for
 * the image loader, 1 the name, 2 the date, 3 a time value shown as relative time, and 4 the
 * comment text.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**********************************************************
 * 通过列表items设置适配器数据，实现评论列表
 **********************************************************/
class CommentAdapter extends BaseAdapter {

	final CommentActivity activity;
	CommentAdapter(CommentActivity activity) {
		this.activity = activity;
	}

	public void setItems(ArrayList<List<String>> items) {
		if (items != null) {
			// Only the outer list is copied; the rows stay shared with the caller's list1. A null
			// argument keeps the current rows.
			activity.list2 = (ArrayList<List<String>>) items.clone();
			notifyDataSetChanged();
		}
	}

	public int getCount() {
		// Before the first setItems, list2 may be null, and it is then counted as zero rows.
		return activity.list2 == null ? 0 : activity.list2.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// 设置控件
		CommentViewHolder holder;
		// A layout is inflated only when there is no recycled view, and its holder goes into the
		// tag so reused rows skip the lookups.
		if (view == null) {
			view = View.inflate(activity, R.layout.item_comment, null);
			holder = new CommentViewHolder(activity);
			holder.avatar = (ImageView) view.findViewById(R.id.comment_avatar_view);
			holder.nameView = (TextView) view.findViewById(R.id.comment_name_view);
			holder.dateView = (TextView) view.findViewById(R.id.comment_date_view);
			holder.timeView = (TextView) view.findViewById(R.id.comment_time_view);
			holder.contentView = (TextView) view.findViewById(R.id.comment_content_view);
			view.setTag(holder);
		} else {
			holder = (CommentViewHolder) view.getTag();
		}

		BitmapUtilsHolder.getBitmapUtils(activity).display(holder.avatar, activity.list2.get(position).get(0));
		// 设置用户名
		holder.nameView.setText(activity.list2.get(position).get(1));
		// 设置日期
		holder.dateView.setText(activity.list2.get(position).get(2));
		// 设置时间
		String datetime = TimeFormatter.getInstance().toUnixTimestamp(activity.list2.get(position).get(3));
		// Index 3 is first turned into a Unix timestamp string by toUnixTimestamp, and only that
		// string is passed to formatRelativeTime for display.
		String timeText = TimeFormatter.getInstance().formatRelativeTime(datetime);
		holder.timeView.setText(timeText);
		// 设置评论的内容
		holder.contentView.setText(activity.list2.get(position).get(4));

		return view;
	}
}
