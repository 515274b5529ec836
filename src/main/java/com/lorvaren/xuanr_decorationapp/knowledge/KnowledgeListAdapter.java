/*
 * Binds rows for the list screen from the owner's displayedItems, each a list of strings (0 cover
 * URL, 2 title, 3 summary, 4 date), with read state in readFlags at the same index. setItems
 * replaces displayedItems with a copy and refreshes the list. getView inflates or reuses a row
 * through ItemViewHolder, colours the title by read state, loads the cover and fills in the title,
 * shortened summary and date.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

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

class KnowledgeListAdapter extends BaseAdapter {
	final DecorationKnowledge_Two owner;

	KnowledgeListAdapter(DecorationKnowledge_Two owner) {
		this.owner = owner;
	}

	/**
	 * A null list is ignored, so the current rows stay. ArrayList.clone is shallow: rows are
	 * shared with loadedItems, but rows added to loadedItems later show up only after the next
	 * setItems.
	 */
	public void setItems(ArrayList list) {
		if (list == null)
			return;
		else {
			owner.displayedItems = (ArrayList) list.clone();
			notifyDataSetChanged();
			return;
		}
	}

	@Override
	public int getCount() {
		return owner.displayedItems != null ? owner.displayedItems.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Rows are read from displayedItems directly, so no item object is offered here.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(owner, R.layout.knowledge_list_item, null);

			holder = new ItemViewHolder(owner);
			holder.itemRoot = (RelativeLayout) convertView.findViewById(R.id.item_layout);
			holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.footerLinear);
			holder.coverImage = (ImageView) convertView.findViewById(R.id.itemImage);
			holder.iconOne = (ImageView) convertView.findViewById(R.id.iconOne);
			holder.iconTwo = (ImageView) convertView.findViewById(R.id.iconTwo);
			holder.iconThree = (ImageView) convertView.findViewById(R.id.iconThree);
			holder.authorText = (TextView) convertView.findViewById(R.id.userName);
			holder.summaryText = (TextView) convertView.findViewById(R.id.itemText);
			holder.dateText = (TextView) convertView.findViewById(R.id.itemTime);
			holder.titleText = (TextView) convertView.findViewById(R.id.itemTitle);
			holder.dividerOne = convertView.findViewById(R.id.dividerOne);
			holder.dividerTwo = convertView.findViewById(R.id.dividerTwo);
			holder.dividerThree = convertView.findViewById(R.id.dividerThree);

			convertView.setTag(holder);
		} else {
			holder = (ItemViewHolder) convertView.getTag();
		}
		
		// The size check treats a position with no flag yet as unread.
		if(owner.readFlags.size() > position && ((Integer)owner.readFlags.get(position)) == 1){
			holder.titleText.setTextColor(owner.getResources().getColor(R.color.read));
		}else{
			holder.titleText.setTextColor(owner.getResources().getColor(R.color.unread));
		}

		// Set on every bind so that a reused view always shows the row body and hides the footer.
		holder.itemRoot.setVisibility(View.VISIBLE);
		holder.footerLayout.setVisibility(View.GONE);

		//设置封面
		BitmapUtilsHolder.getBitmapUtils(owner).display(holder.coverImage, ((List<String>) owner.displayedItems.get(position)).get(0));
		
		//设置标题
		holder.titleText.setText(((List<String>) owner.displayedItems.get(position)).get(2));
		
		//设置摘要
		String summary = ((List<String>) owner.displayedItems.get(position)).get(3);
		// A 30-character summary becomes its first 23 characters plus "...", 26 in all; summaries
		// of 23 characters or fewer are left as they are.
		if (summary.length() > 23) {
			summary = summary.substring(0, 23) + "...";
		} 
		holder.summaryText.setText(summary);
		
		//设置发布时间
		String string = owner.getString(R.string.date_format, ((List<String>) owner.displayedItems.get(position)).get(4));
		holder.dateText.setText(string);

		return convertView;
	}
}
