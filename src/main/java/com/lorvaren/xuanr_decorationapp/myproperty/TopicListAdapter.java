/*
 * Feeds the first topic list of SpecialTopics through TopicViewHolder, reusing
 * home_list_item_layout rows. It inserts an ad strip after every fifth row. updateData installs a
 * shallow clone of fresh data and redraws. getView binds the row and, while an ad group remains,
 * the strip and its click target.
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

/**
 * Backs the first topic list, reading rows from specialTopics.topicItems and ad groups from
 * specialTopics.advertList. Each row is a List whose index 0 is the icon URL, 1 the title and 2 the
 * subtitle.
 */
class TopicListAdapter extends BaseAdapter{
	/**
	 * Owning activity; supplies the inflater and image loader context as well as both data lists.
	 */
	final SpecialTopics specialTopics;
	private LayoutInflater inflater;

	TopicListAdapter(SpecialTopics specialTopics){
		super();
		this.specialTopics = specialTopics;
		this.inflater = LayoutInflater.from(specialTopics);
	}
	
	public void updateData(ArrayList listData) {
		// A null list keeps the current rows and skips the redraw.
		if(listData != null){
			// The shallow clone decouples the outer list from the caller's, but the inner row
			// lists are still shared with it.
			specialTopics.topicItems = (ArrayList) listData.clone();
			
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		// Treats a not-yet-loaded list as empty, so the ListView shows zero rows instead of
		// failing.
		return specialTopics.topicItems == null ? 0: specialTopics.topicItems.size();
	}

	@Override
	public Object getItem(int arg0) {
		// getView reads topicItems directly, so this returns null rather than a row.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		// Ids equal positions and so change whenever rows shift.
		return arg0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2){
		TopicViewHolder holder = null;
		
		// Inflates and caches child lookups only for a new view; a recycled view reuses the holder
		// stored in its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.home_list_item_layout,null);
			holder = new TopicViewHolder(specialTopics);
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
			holder = (TopicViewHolder) convertView.getTag();
		}
		
		// Each row resets the strip to hidden first, because a recycled view may still carry an ad
		// from an earlier fifth row.
		holder.rootLayout.setVisibility(View.VISIBLE);
		holder.adContainer.setVisibility(View.GONE);
		BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.iconView, (String) ((List) specialTopics.topicItems.get(position)).get(0));
		holder.titleView.setText((CharSequence) ((List) specialTopics.topicItems.get(position)).get(1));
		holder.subtitleView.setText((CharSequence) ((List) specialTopics.topicItems.get(position)).get(2));
		holder.extraView.setVisibility(View.GONE);
		// every fifth row shows the next ad group below it
		if((position+1)%5 == 0){
			// Group index (position + 1)/5 - 1 maps positions 4, 9 and 14 to groups 0, 1 and 2;
			// once advertList runs out, later fifth rows show no strip.
			if(specialTopics.advertList.size() > (position + 1)/5 - 1){
				holder.adContainer.setVisibility(View.VISIBLE);
				// The group's index 3 is split on "&::&" and the first three pieces fill the three
				// image slots; index 1 gives the strip title.
				String[] imageUrls = ((String) ((List) specialTopics.advertList.get((position + 1)/5 - 1)).get(3)).split("&::&");
				holder.adTitle.setText((CharSequence) ((List) specialTopics.advertList.get((position + 1)/5 - 1)).get(1));
				holder.dividerFirst.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageFirst,imageUrls[0]);
				holder.dividerSecond.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageSecond,imageUrls[1]);
				holder.dividerThird.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(specialTopics).display(holder.imageThird,imageUrls[2]);
				// Rebinding the listener here keeps a recycled strip from opening the group its
				// view showed before.
				holder.adContainer.setOnClickListener(new TopicAdClickListener(specialTopics,(position + 1)/5 - 1));
			}else{
				holder.adContainer.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

}
