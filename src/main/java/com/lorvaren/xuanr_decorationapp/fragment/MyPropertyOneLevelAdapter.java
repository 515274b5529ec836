/*
 * Draws the property list. Each row shows a thumbnail, title, formatted subtitle, view count and
 * comment count from one entry of buildingList. Every fifth row can also show a three-image advert
 * block from bannerTitleList. Rows, flags and blocks live on the shared interface object: setItems
 * fills the rows, and the handler's 1004 message redraws the list once blocks arrive. Tapping a
 * block opens it through MyPropertyOneLevelAdBlockClickListener.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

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

class MyPropertyOneLevelAdapter extends BaseAdapter {
	final MyPropertyOneLevelInterface anInterface;
	MyPropertyOneLevelAdapter(MyPropertyOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	/**
	 * Stores a shallow clone in buildingList, so later changes to itemList reach the list only
	 * through another call; a null argument is ignored.
	 */
	public void setItems(ArrayList arrayList) {
		if (arrayList != null) {
			anInterface.buildingList = (ArrayList) arrayList.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return anInterface.buildingList == null ? 0 : anInterface.buildingList.size();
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
		MyPropertyOneLevelViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(anInterface.getActivity(), R.layout.property_listview_item_layout, null);
			holder = new MyPropertyOneLevelViewHolder(anInterface);
			holder.itemRoot = (RelativeLayout) convertView.findViewById(R.id.ad_list_item_root);
			holder.blockRow = (LinearLayout) convertView.findViewById(R.id.ad_block_row);
			holder.title = (TextView) convertView.findViewById(R.id.property_title);
			holder.subtitle = (TextView) convertView.findViewById(R.id.property_pic1);
			holder.viewCount = (TextView) convertView.findViewById(R.id.property_pic2);
			holder.commentCount = (TextView) convertView.findViewById(R.id.property_comment_count);
			holder.blockTitle = (TextView) convertView.findViewById(R.id.block_title);
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.property_image);
			holder.blockImageOne = (ImageView)convertView.findViewById(R.id.block_image_one);
			holder.blockImageTwo = (ImageView)convertView.findViewById(R.id.block_image_two);
			holder.blockImageThree = (ImageView)convertView.findViewById(R.id.block_image_three);
			holder.blockContainerOne = convertView.findViewById(R.id.block_image_container_one);
			holder.blockContainerTwo = convertView.findViewById(R.id.block_image_container_two);
			holder.blockContainerThree = convertView.findViewById(R.id.block_image_container_three);
			convertView.setTag(holder);
		} else {
			holder = (MyPropertyOneLevelViewHolder) convertView.getTag();
		}
		// clickedFlags runs parallel to the rows. A flag of 1 switches the title to greenDark, and
		// a missing flag gives textGreenColor.
		if(anInterface.clickedFlags.size() > position && (Integer)anInterface.clickedFlags.get(position) == 1){
			holder.title.setTextColor(anInterface.getResources().getColor(R.color.greenDark));
		}else{
			holder.title.setTextColor(anInterface.getResources().getColor(R.color.textGreenColor));
		}
			
		holder.itemRoot.setVisibility(View.VISIBLE);
		// The block is hidden first so that a recycled view that showed a block loses it on a row
		// that is not a fifth row.
		holder.blockRow.setVisibility(View.GONE);
		// Row entries are 0 thumbnail URL, 2 title, 3 and 4 filled into the pic1 and pic2 formats,
		// and 5 the comment count.
		BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.thumbnail, (String)((List) anInterface.buildingList.get(position)).get(0));
		holder.title.setText((CharSequence)((List) anInterface.buildingList.get(position)).get(2));
		String subtitleFormat = anInterface.getString(R.string.pic1_format,((List) anInterface.buildingList.get(position)).get(3));
		holder.subtitle.setText(subtitleFormat);
		String viewCountFormat = anInterface.getString(R.string.pic2_format,((List) anInterface.buildingList.get(position)).get(4));
		holder.viewCount.setText(viewCountFormat);
		String commentCountFormat = anInterface.getString(R.string.comment_count_format,((List) anInterface.buildingList.get(position)).get(5) );
		holder.commentCount.setText(commentCountFormat);
		
		// every fifth row also shows an advert block
		if((position + 1) % 5 == 0){
				// The block index is (position + 1) / 5 - 1, so row 4 maps to block 0 and row 14
				// to block 2. Rows beyond the loaded blocks keep the block hidden.
				if(anInterface.bannerTitleList.size() > (position + 1) / 5 - 1){
					holder.blockRow.setVisibility(View.VISIBLE);
					// Field 3 joins URLs with "&::&" and must split into at least three parts for
					// the three lookups below; field 1 is the block title.
					String[] imgUrls = ((String) ((List) anInterface.bannerTitleList.get((position + 1) / 5 - 1)).get(3)).split("&::&");
					holder.blockTitle.setText((CharSequence)((List) anInterface.bannerTitleList.get((position + 1) / 5 - 1)).get(1));
					
					holder.blockContainerOne.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageOne, imgUrls[0]);
					
					holder.blockContainerTwo.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageTwo, imgUrls[1]);
					
					holder.blockContainerThree.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageThree, imgUrls[2]);
					
					// A new listener is attached each time the row is drawn, so a recycled view
					// always opens the block of its current row.
					holder.blockRow.setOnClickListener(new MyPropertyOneLevelAdBlockClickListener(anInterface, (position + 1) / 5 - 1));
				}else{
					holder.blockRow.setVisibility(View.GONE);
				}
			
		}
		return convertView;
	}
	

}
