/*
 * Handles taps on the second topic list. It greys the tapped row's title through its
 * SecondTopicViewHolder tag and opens the plan detail for index 3 of the matching secondTopicItems
 * row. Unlike TopicItemClickListener, it uses the position with no offset.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;
import android.widget.AdapterView;

import com.lorvaren.xuanr_decorationapp.R;

import java.util.List;

class SecondTopicItemClickListener implements AdapterView.OnItemClickListener {
	final SpecialTopics owner;

	SecondTopicItemClickListener(SpecialTopics specialtopics) {
		super();
		owner = specialtopics;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SecondTopicViewHolder holder = (SecondTopicViewHolder) view.getTag();
		holder.titleView.setTextColor(owner.getResources().getColor(R.color.settings_item_grey));
		owner.openPlanDetail((String)((List)owner.secondTopicItems.get(position)).get(3));
	}
}
