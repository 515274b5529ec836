/*
 * Shows the fragment's itemList as comment rows. Each inner list holds the avatar URL, nickname,
 * content, a date-time string and the praise count at indices 0 to 4. Views are built once per row
 * and reused through a holder stored in the view's tag.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

class ZhuanTiCommentAdapter extends BaseAdapter {
	final ZhuanTiCommentFragment fragment;

	ZhuanTiCommentAdapter(ZhuanTiCommentFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// With no list yet the adapter reports zero rows.
		return fragment.itemList == null ? 0 : fragment.itemList.size();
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
		ZhuanTiCommentViewHolder holder = null;
		// Only a null view is inflated. Any recycled view is assumed to carry this adapter's
		// holder as its tag.
		if (convertView == null) {
			convertView = View
					.inflate(fragment.getActivity(),
							R.layout.lv_item_tuku_comment, null);
			holder = new ZhuanTiCommentViewHolder(fragment);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.lv_item_tuku_comment_avatar);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.lv_item_tuku_comment_nickname);
			holder.content = (TextView) convertView
					.findViewById(R.id.lv_item_tuku_comment_content);
			holder.date = (TextView) convertView
					.findViewById(R.id.lv_item_tuku_comment_date);
			holder.praise = (TextView) convertView
					.findViewById(R.id.lv_item_tuku_comment_praiseCount);
			convertView.setTag(holder);
		} else {
			holder = (ZhuanTiCommentViewHolder) convertView.getTag();
		}

		BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(
				holder.avatar, fragment.itemList.get(position).get(0));
		holder.nickname.setText(fragment.itemList.get(position).get(1));
		holder.content.setText(fragment.itemList.get(position).get(2));
		// The raw date-time goes through two steps: first to a Unix timestamp string, then to a
		// relative-time label. Only the label is shown.
		String datetime = fragment.itemList.get(position).get(3);
		String unixTimestamp = TimeFormatter.getInstance().toUnixTimestamp(
				datetime);
		String formatString = TimeFormatter.getInstance()
				.formatRelativeTime(unixTimestamp);
		holder.date.setText(formatString);
		// The praise count is shown as the raw string from index 4.
		holder.praise.setText(fragment.itemList.get(position).get(4));
		return convertView;
	}
}
