/*
 * Handles taps on the main topic list, whose position 0 is the header view, so header taps are
 * ignored. A tap at position n greys that row's title and opens the plan detail for index 3 of
 * topicItems row n − 1; position 1 reads row 0.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;

import java.util.List;

class TopicItemClickListener implements AdapterView.OnItemClickListener {
	final SpecialTopics owner;

	TopicItemClickListener(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			TopicViewHolder holder = (TopicViewHolder) view.getTag();
			holder.titleView.setTextColor(owner.getResources().getColor(R.color.settings_item_grey));
			owner.openPlanDetail((String)((List)owner.topicItems.get(position - 1)).get(3));
		}
	}
}
