/*
 * Shows search results, reading rows from the activity's searchResults and click state from its
 * clickedFlags. setList puts a shallow copy of the given list into searchResults and refreshes the
 * view. getView then fills a new or recycled row from one result, a list whose indexes 0, 2, 3, 5
 * and 6 hold the image URL, title, time, comment count and summary.
 */
package com.lorvaren.xuanr_decorationapp.designer;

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

	final SearchDesignerActivity activity;

	SearchResultAdapter(SearchDesignerActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * A null list is ignored, leaving searchResults and the display unchanged.
	 */
	public void setList(ArrayList arraylist) {
		if (arraylist != null) {
			activity.searchResults = (ArrayList) arraylist.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return activity.searchResults == null ? 0 : activity.searchResults.size();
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
	public View getView(int position, View view, ViewGroup viewGroup) {
		SearchResultViewHolder holder = null;
		if (view == null) {
			view = View.inflate(activity, R.layout.search_list_item, null);
			holder = new SearchResultViewHolder(activity);
			holder.contentLayout = (RelativeLayout) view
					.findViewById(R.id.layout1);
			holder.hintLayout = (LinearLayout) view.findViewById(R.id.layout2);
			holder.titleView = (TextView) view.findViewById(R.id.search_title);
			holder.replyCountView = (TextView) view.findViewById(R.id.textView3);
			holder.timeView = (TextView) view.findViewById(R.id.search_time);
			holder.summaryView = (TextView) view.findViewById(R.id.search_summary);
			holder.imageView = (ImageView) view.findViewById(R.id.imageView1);
			view.setTag(holder);
		} else {
			holder = (SearchResultViewHolder) view.getTag();
		}
		// clickedFlags needs an entry for every shown position; a value of 1 turns the title
		// orange, any other value grey.
		if (((Integer) activity.clickedFlags
				.get(position)).intValue() == 1)
			holder.titleView.setTextColor(activity.getResources().getColor(
					R.color.orange));
		else
			holder.titleView.setTextColor(activity.getResources().getColor(
					R.color.grey));
		// A recycled row may carry other visibility, so the content layout is always shown and the
		// hint layout always hidden.
		holder.contentLayout.setVisibility(View.VISIBLE);
		holder.hintLayout.setVisibility(View.GONE);
		( BitmapUtilsHolder.getBitmapUtils(activity) )
				.display(holder.imageView,
						(String) ((List) activity.searchResults.get( position ) )
								.get(0));
		holder.titleView.setText((CharSequence) ((List) activity.searchResults.get( position ) )
				.get(2));
		// The time and the comment count are inserted into format strings from resources rather
		// than shown raw.
		String s = activity.getString(R.string.designer_time, ((List) activity.searchResults.get( position ) ).get(3));
		holder.timeView.setText(s);
		String summary = (String) ((List) activity.searchResults.get(position) ).get(6);
		// A summary over 24 characters is cut to 24 plus "...", e.g. a 30-character summary shows
		// as 27 characters; a null summary throws here.
		if (summary.length() > 24)
			summary = (new StringBuilder(String.valueOf(summary.substring(0, 24)))).append("...").toString();
		holder.summaryView.setText(summary);
		String commentCount = activity.getString(R.string.case_comment_count, ((List) activity.searchResults.get( position ) ).get(5));
		holder.replyCountView.setText(commentCount);
		return view;
	}
}
