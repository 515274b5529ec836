/*
 * Feeds a detail screen's content rows to its ListView, reading and writing the activity's
 * adapterItems; each entry is drawn either as a text paragraph or as a remote image.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

class CleaningKnowledgeItemAdapter extends BaseAdapter{
	final CleaningKnowledgeItem item;
	CleaningKnowledgeItemAdapter(CleaningKnowledgeItem activity) {
		item = activity;
	}
	public void setItems(ArrayList items) {
		if(items != null){
			// A shallow copy, so later additions to contentLines stay off screen until setItems
			// runs again; a null list keeps the current items.
			item.adapterItems = (ArrayList)items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Zero until the first setItems call, so until then the list shows only its header.
		return item.adapterItems == null ? 0 : item.adapterItems.size();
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
		CleaningKnowledgeItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(item, R.layout.cleaning_knowledge_item, null);
			holder = new CleaningKnowledgeItemHolder(item);
			holder.textView = (TextView) convertView.findViewById(R.id.cleaning_knowledge_item_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.cleaning_knowledge_item_image);
			convertView.setTag(holder);
		} else {
			holder = (CleaningKnowledgeItemHolder) convertView.getTag();
		}
		// first character: "0" for text, otherwise image; content starts at index 2
		String string1 = ((String) item.adapterItems.get(position)).substring(0, 1);
		// Each entry must be at least two characters long or substring throws; for "0|Dust
		// shelves" the flag is "0" and the text is "Dust shelves".
		String string2 = ((String) item.adapterItems.get(position)).substring(2);
		System.out.println(string1);
		if(Boolean.valueOf("0".equals(string1))){
			// Both visibilities are set in each branch because a recycled row may have shown the
			// other kind.
			holder.textView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			holder.textView.setText("　　"+string2);
		}else{
			holder.textView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			// The URL is loaded by the shared BitmapUtils into the row's ImageView.
			BitmapUtilsHolder.getBitmapUtils(item).display(holder.imageView, string2);
		}
		return convertView;
	}
}
