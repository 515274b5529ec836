/*
 * Binds the rows in ADCommentActivity.commentList to list items, reusing each row view through a
 * CommentViewHolder. setData copies a new list into the activity and refreshes. getView reads each
 * row by fixed index and turns the stored time into a label with TimeFormatter.
 */
package com.lorvaren.xuanr_decorationapp.ad;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come from activity.commentList. Each row is a list of at least five items in this order:
 * avatar URL, name, date, time string, content.
 */
class CommentAdapter extends BaseAdapter {
	final ADCommentActivity activity;

	CommentAdapter(ADCommentActivity activity) {
		this.activity = activity;
	}

	/**
	 * A null list is ignored, so the rows shown stay as they were. clone is shallow: the outer
	 * list is new, but the row lists are shared with the caller.
	 */
	public void setData(ArrayList data) {
		if (data != null) {
			activity.commentList = (ArrayList) data.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Zero until setData has run once, since commentList starts null.
		return activity.commentList == null ? 0 : activity.commentList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder = null;
		// A view is inflated and its children looked up only when no recycled view is passed;
		// otherwise the holder stored in the tag is reused.
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.comment_list_item,
					null);
			holder = new CommentViewHolder(activity);
			holder.avatarView = (ImageView) convertView
					.findViewById(R.id.user_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.contentView = (TextView) convertView
					.findViewById(R.id.content);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.extraView = (TextView) convertView.findViewById(R.id.extra);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// Index 0 is the avatar URL, handed to the shared BitmapUtils display call.
		BitmapUtilsHolder.getBitmapUtils(activity).display(holder.avatarView,
				(String) ((List) activity.commentList.get(position)).get(0));
		holder.nameView.setText((CharSequence) ((List) activity.commentList
				.get(position)).get(1));
		holder.contentView.setText((CharSequence) ((List) activity.commentList
				.get(position)).get(4));
		// Index 3 is first turned into a Unix timestamp string, then passed to formatRelativeTime.
		String raw = TimeFormatter.getInstance().toUnixTimestamp(
				(String) ((List) activity.commentList.get(position)).get(3));
		holder.timeView
				.setText(TimeFormatter.getInstance().formatRelativeTime(raw));

		// Index 2 fills the extra field.
		holder.extraView.setText((CharSequence) ((List) activity.commentList
				.get(position)).get(2));
		return convertView;
	}
}
