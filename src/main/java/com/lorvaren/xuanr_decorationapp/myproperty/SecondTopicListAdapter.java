/*
 * Feeds the second topic list of SpecialTopics. It reads rows from specialTopics.secondTopicItems
 * and ad groups from specialTopics.advertList, both held by the activity. Rows reuse
 * home_list_item_layout through SecondTopicViewHolder. After every fifth row it shows an ad strip
 * with a title and three images that opens TopicAdClickListener for its group.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.LayoutInflater;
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

class SecondTopicListAdapter extends BaseAdapter{
	/**
	 * Owning activity; supplies the inflater and image loader context as well as both data lists.
	 */
	final SpecialTopics specialTopics;
	private LayoutInflater inflater;

	SecondTopicListAdapter(SpecialTopics specialTopics){
		super();
		this.specialTopics = specialTopics;
		this.inflater = LayoutInflater.from(specialTopics);
	}
	
	public void updateData(ArrayList listData) {
		// A null list keeps the current rows and skips the redraw.
		if(listData != null){
			// clone copies only the outer list, so later changes to listData do not reach the
			// adapter, while the inner row lists stay shared.
			specialTopics.secondTopicItems = (ArrayList) listData.clone();
			
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return specialTopics.secondTopicItems == null ? 0: specialTopics.secondTopicItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		// Rows are read from secondTopicItems inside getView rather than through this method.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids follow position, not content, when data changes.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2){
		SecondTopicViewHolder holder = null;
		
		// A new row inflates the layout once and caches each child lookup in a holder kept as the
		// view tag; a recycled row fetches that holder back.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_list_item_layout,null);
			holder = new SecondTopicViewHolder(specialTopics);
			holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.root);
			holder.adContainer = (LinearLayout) convertView.findViewById(R.id.ad_container);
			holder.imageFirst = (ImageView) convertView.findViewById(R.id.ad_image_first);
			holder.imageSecond = (ImageView) convertView.findViewById(R.id.ad_image_second);
			holder.imageThird = (ImageView) convertView.findViewById(R.id.ad_image_third);
			holder.iconView = (ImageView) convertView.findViewById(R.id.headIcon);
			holder.adTitle = (TextView) convertView.findViewById(R.id.ad_title);
			holder.dividerFirst = convertView.findViewById(R.id.divider1);
			holder.dividerSecond = convertView.findViewById(R.id.divider2);
			holder.dividerThird = convertView.findViewById(R.id.divider3);
			holder.titleView = (TextView) convertView.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.subtitle);
			holder.extraView = (TextView) convertView.findViewById(R.id.extra);
			convertView.setTag(holder);
		}else{
			holder = (SecondTopicViewHolder) convertView.getTag();
		}
		
		// A recycled view may still show an earlier row's ad strip, so every row starts with the
		// strip hidden and only matching fifth rows turn it on.
		holder.rootLayout.setVisibility(View.VISIBLE);
		holder.adContainer.setVisibility(View.GONE);
		// Row index 0 is the icon URL, 1 the title and 2 the subtitle.
		BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.iconView, (String) ((List) specialTopics.secondTopicItems.get(position)).get(0));
		holder.titleView.setText((CharSequence) ((List) specialTopics.secondTopicItems.get(position)).get(1));
		holder.subtitleView.setText((CharSequence) ((List) specialTopics.secondTopicItems.get(position)).get(2));
		holder.extraView.setVisibility(View.GONE);
		// every fifth row shows the next ad group below it
		if((position+1)%5 == 0){
			// Only shown while advertList still has a group for this slot.
			if(specialTopics.advertList.size() > (position + 1)/5 - 1){
				// The group index is (position + 1)/5 - 1, so position 4 uses group 0, 9 group 1
				// and 14 group 2.
				holder.adContainer.setVisibility(View.VISIBLE);
				// Index 3 holds the ad's image URLs joined by "&::&" and index 1 its title; the
				// three image slots take the first three pieces in order.
				String[] imageUrls = ((String) ((List) specialTopics.advertList.get((position + 1)/5 - 1)).get(3)).split("&::&");
				holder.adTitle.setText((CharSequence) ((List) specialTopics.advertList.get((position + 1)/5 - 1)).get(1));
				holder.dividerFirst.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageFirst,imageUrls[0]);
				holder.dividerSecond.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageSecond,imageUrls[1]);
				holder.dividerThird.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageThird,imageUrls[2]);
				// A new listener is set on each bind so the strip opens this row's group, not the
				// one a recycled view last showed.
				holder.adContainer.setOnClickListener(new TopicAdClickListener(specialTopics,(position + 1)/5 - 1));
			}else{
				holder.adContainer.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

}
