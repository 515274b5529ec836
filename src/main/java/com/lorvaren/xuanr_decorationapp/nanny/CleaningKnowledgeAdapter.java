package com.lorvaren.xuanr_decorationapp.nanny;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one cleaning tip per row: its title, field 1 of the row (field 0 is the tip's id).
 */
class CleaningKnowledgeAdapter extends BaseAdapter{
	final CleaningKnowledge knowledge;
	CleaningKnowledgeAdapter(CleaningKnowledge activity) {
		knowledge = activity;
	}
	/**
	 * null is ignored and the old rows stay. Otherwise a shallow copy is kept in itemList, which
	 * the activity's item click also reads.
	 */
	public void setItems(ArrayList items) {
		if(items != null){
			knowledge.itemList = (ArrayList)items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// Returns 0 until setItems has been called with a list.
		return knowledge.itemList == null ? 0 : knowledge.itemList.size();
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
		CleaningKnowledgeHolder holder;
		if (convertView == null) {
			convertView = View.inflate(knowledge, R.layout.kown_list_item, null);
			holder = new CleaningKnowledgeHolder(knowledge);
			holder.textView = (TextView) convertView.findViewById(R.id.knowledgeText);
			convertView.setTag(holder);
		} else {
			holder = (CleaningKnowledgeHolder) convertView.getTag();
		}
		holder.textView.setText((String) ((List) knowledge.itemList.get(position)).get(1));
		return convertView;
	}
}
