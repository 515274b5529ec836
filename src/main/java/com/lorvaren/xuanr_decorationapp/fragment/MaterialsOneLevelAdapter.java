/*
 * Draws the materials list. Each row shows a thumbnail, title, subtitle, view count and comment
 * count taken from one entry of companyList. Every fifth row also shows a three-image block taken
 * from sectionList. The row data, click flags and blocks all live on the shared interface object,
 * which also supplies the activity, resources and strings. Tapping a block passes its block index
 * to MaterialsOneLevelItemClickListener.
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

class MaterialsOneLevelAdapter extends BaseAdapter {
	
	final MaterialsOneLevelInterface anInterface;
	
	MaterialsOneLevelAdapter(MaterialsOneLevelInterface anInterface){
		this.anInterface = anInterface;
	}
	
	/**
	 * Keeps a shallow clone on the interface object, so the list view sees later changes only
	 * after the next call; a null argument leaves the rows as they are.
	 */
	public void setItems(ArrayList arrayList) {
		if (arrayList != null) {
			this.anInterface.companyList = (ArrayList) arrayList.clone();
			notifyDataSetChanged();
		}
	}
	
	@Override
	public int getCount() {
		return anInterface.companyList == null ? 0 : anInterface.companyList.size();
	}
	
	@Override
	public Object getItem(int i) {
		return null;
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		MaterialsOneLevelViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(anInterface.getActivity(), R.layout.main_listview_item_new, null);
			holder = new MaterialsOneLevelViewHolder(anInterface);
			holder.itemRoot = (RelativeLayout) convertView.findViewById(R.id.ad_list_item_root);
			holder.blockRow = (LinearLayout) convertView.findViewById(R.id.ad_block_row);
			holder.title = (TextView) convertView.findViewById(R.id.block_description);
			holder.commentCount = (TextView) convertView.findViewById(R.id.comment_count);
			holder.subtitle = (TextView) convertView.findViewById(R.id.pic1);
			holder.viewCount = (TextView) convertView.findViewById(R.id.pic2);
			holder.blockTitle = (TextView) convertView.findViewById(R.id.block_title);
			holder.thumbnail = (ImageView)convertView.findViewById(R.id.block_image);
			holder.blockImageOne = (ImageView)convertView.findViewById(R.id.block_image_one);
			holder.blockImageTwo = (ImageView)convertView.findViewById(R.id.block_image_two);
			holder.blockImageThree = (ImageView)convertView.findViewById(R.id.block_image_three);
			holder.blockContainerOne = convertView.findViewById(R.id.block_image_container_one);
			holder.blockContainerTwo = convertView.findViewById(R.id.block_image_container_two);
			holder.blockContainerThree = convertView.findViewById(R.id.block_image_container_three);
			convertView.setTag(holder);
		} else {
			holder = (MaterialsOneLevelViewHolder) convertView.getTag();
		}
			
		// A flag of 1 switches the title to greenDark. Rows with no flag yet, because clickFlags
		// is shorter than the row list, get textGreenColor.
		if(anInterface.clickFlags.size() > position && (Integer)anInterface.clickFlags.get(position) == 1){
			holder.title.setTextColor(anInterface.getResources().getColor(R.color.greenDark));
		}else{
			holder.title.setTextColor(anInterface.getResources().getColor(R.color.textGreenColor));
		}
			
			
		holder.itemRoot.setVisibility(View.VISIBLE);
		// The block is hidden first so that a recycled view that showed a block does not keep it
		// on a row that is not a fifth row.
		holder.blockRow.setVisibility(View.GONE);
		// Row entries are lists indexed as 0 thumbnail URL, 2 title, 3 subtitle, 4 view count and
		// 5 comment count; index 1 is not read here.
		BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.thumbnail, (String)((List) anInterface.companyList.get(position)).get(0));
		holder.title.setText((CharSequence)((List) anInterface.companyList.get(position)).get(2));
		holder.subtitle.setText((CharSequence)((List) anInterface.companyList.get(position)).get(3));
		String viewCountFormat = anInterface.getString(R.string.view_count_format, ((List) anInterface.companyList.get(position)).get(4));
		holder.viewCount.setText(viewCountFormat);
		
		String commentCountFormat = anInterface.getString(R.string.comment_count_format,((List) anInterface.companyList.get(position)).get(5) );
		holder.commentCount.setText(commentCountFormat);
		// every fifth row also shows an advert block
		if((position + 1) % 5 == 0){
			
				// The block index is (position + 1) / 5 - 1, so row 4 maps to block 0 and row 9 to
				// block 1. The block is shown only if sectionList already holds that index.
				if(anInterface.sectionList.size() > (position + 1) / 5 - 1){
					holder.blockRow.setVisibility(View.VISIBLE);
					// Field 3 of a block holds URLs joined by "&::&" and must split into at least
					// three parts, or the image lookups below throw.
					String[] imgUrls = ((String) ((List) anInterface.sectionList.get(((position + 1) / 5 - 1))).get(3)).split("&::&");
					holder.blockTitle.setText((CharSequence)((List) anInterface.sectionList.get((position + 1) / 5 - 1)).get(1));
					
					holder.blockContainerOne.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageOne, imgUrls[0]);
					
					holder.blockContainerTwo.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageTwo, imgUrls[1]);
					
					holder.blockContainerThree.setVisibility(View.VISIBLE);
					BitmapUtilsHolder.getBitmapUtils(anInterface.getActivity()).display(holder.blockImageThree, imgUrls[2]);
					
					// The listener receives the block index, not the row position.
					holder.blockRow.setOnClickListener(new MaterialsOneLevelItemClickListener(anInterface, (position + 1) / 5 - 1));
				}else{
					holder.blockRow.setVisibility(View.GONE);
				}
			
		}
		return convertView;
	}
	

}
