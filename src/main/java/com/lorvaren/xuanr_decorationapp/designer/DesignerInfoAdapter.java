/*
 * Feeds DesignerInfo's list. Position 0 is a header showing the designer's details, and each later
 * position shows one work, with an advert block under every fifth work taken from tempList.
 * setData stores a copy of the works and redraws. The header's views are written back into
 * DesignerInfo fields, where bindDesignerInfo fills them, and its order button and footer send
 * clicks to the activity.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

class DesignerInfoAdapter extends BaseAdapter {

	final DesignerInfo info;

	private LayoutInflater inflater;

	DesignerInfoAdapter(DesignerInfo designerInfo) {
		info = designerInfo;
		inflater = LayoutInflater.from(info);
	}
	/**
	 * Null input keeps the current list; otherwise a shallow clone is stored, so later additions
	 * to the source list appear only after the next setData call.
	 */
	public void setData(ArrayList<List<String>> dataList){
		if(dataList!=null){
			info.worksList = (ArrayList<List<String>>) dataList.clone();
			DesignerInfoAdapter.this.notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// One extra row for the header: three works give a count of 4, and a null list gives 0, so
		// not even the header shows before data arrives.
		return info.worksList == null ? 0 : info.worksList.size()+1;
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
		if(position==0){
			// The header is inflated anew on every bind of position 0, with no recycling, and its
			// views replace those held in DesignerInfo each time.
			info.headerView = info.getLayoutInflater().inflate(R.layout.designer_detail_header_layout, null);
			
			info.priceRangeText = (TextView)info.headerView.findViewById(R.id.price_range);
			info.cityText = (TextView)info.headerView.findViewById(R.id.city);
			info.nameText = (TextView)info.headerView.findViewById(R.id.name);
			info.styleText = (TextView)info.headerView.findViewById(R.id.style);
			info.areaText = (TextView)info.headerView.findViewById(R.id.area);
			info.priceText = (TextView)info.headerView.findViewById(R.id.price);
			
			info.detailsView = (TextView)info.headerView.findViewById(R.id.details);
			info.orderButton = (Button)info.headerView.findViewById(R.id.order_button);
			info.footerView = info.headerView.findViewById(R.id.footer_layout);
			
			info.plateText = (TextView)info.headerView.findViewById(R.id.company);
			info.feeText = (TextView)info.headerView.findViewById(R.id.fee);
			info.discountText = (TextView)info.headerView.findViewById(R.id.rating);
			info.avatarImage = (ImageView)info.headerView.findViewById(R.id.option);
			

			info.coverImage = (ImageView)info.headerView.findViewById(R.id.cover_image);

			info.orderButton.setOnClickListener(info); 
			info.footerView.setOnClickListener(info);

			// Details are bound only once the details list has rows; the 1003 redraw after
			// DesignerTwoPageListener stores them rebuilds the header with data.
			if(info.details.size()>0) info.bindDesignerInfo();
			convertView =info.headerView;
		}else{
			// Skips the header, so list row 1 maps to worksList index 0.
			position=position-1;
			ViewHolder viewHolder = null;
			// A recycled view without a tag, such as the header, is not reused as a work row; a
			// fresh row is inflated instead.
			if (convertView != null && convertView.getTag() != null) {
				viewHolder = (ViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(R.layout.designer_works_item_layout, null);
				viewHolder = new ViewHolder(info);
				viewHolder.adLayout = (LinearLayout)convertView.findViewById(R.id.item_layout); 
				viewHolder.itemLayout = (LinearLayout)convertView.findViewById(R.id.work_layout);
				viewHolder.nameText = (TextView)convertView.findViewById(R.id.designer_name);
				viewHolder.descText = (TextView)convertView.findViewById(R.id.content);
				//广告
				viewHolder.adTitle = (TextView)convertView.findViewById(R.id.title);
				//用户
				viewHolder.avatar = (ImageView)convertView.findViewById(R.id.logo);
				//三张图片
				viewHolder.photoLeft = (ImageView)convertView.findViewById(R.id.photo_left);
				viewHolder.photoMiddle = (ImageView)convertView.findViewById(R.id.photo_middle);
				viewHolder.photoRight = (ImageView)convertView.findViewById(R.id.photo_right);

				viewHolder.adFrameLeft=(FrameLayout)convertView.findViewById(R.id.photo_left_frame);
				viewHolder.adFrameMiddle=(FrameLayout)convertView.findViewById(R.id.photo_middle_frame);
				viewHolder.adFrameRight=(FrameLayout)convertView.findViewById(R.id.photo_right_frame);
				convertView.setTag(viewHolder);
			}
			// A flag of 1 colours the name orange; a missing flag or any other value colours it
			// black, so a flags list shorter than the works list is tolerated.
			if(info.selectedFlags.size()>position&&info.selectedFlags.get(position)==1){
				viewHolder.nameText.setTextColor(info.getResources().getColor(R.color.orange));
			}else{
				viewHolder.nameText.setTextColor(info.getResources().getColor(R.color.black));
			}
			
			
			
		// The advert block is hidden before each bind, so a recycled row that showed an advert
		// does not keep it on rows that have none.
		viewHolder.itemLayout.setVisibility(View.VISIBLE);
		viewHolder.adLayout.setVisibility(View.GONE);
		// Work fields are used as 2 for the avatar URL, 3 for the name and 4 for the description.
		BitmapUtilsHolder.getBitmapUtils(info).display(viewHolder.avatar, info.worksList.get(position).get(2));
		viewHolder.nameText.setText(info.worksList.get(position).get(3));
		viewHolder.descText.setText(info.worksList.get(position).get(4));
		// every fifth work is followed by an advert block
		if((position+1)%5==0){
			// The advert index is (position+1)/5-1, so works 4 and 9 take adverts 0 and 1; when
			// tempList has fewer adverts, the block stays hidden.
			if(info.tempList.size()>(((position+1)/5)-1)){
				viewHolder.adLayout.setVisibility(View.VISIBLE);
				// The image field must hold at least three "&::&"-separated URLs, since entries 0,
				// 1 and 2 are read without a length check.
				String[] urls= info.tempList.get((((position+1)/5)-1)).get(3).split("&::&");
				viewHolder.adTitle.setText(info.tempList.get((((position+1)/5)-1)).get(1));
				viewHolder.adFrameLeft.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(info).display(viewHolder.photoLeft, urls[0]);
				viewHolder.adFrameMiddle.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(info).display(viewHolder.photoMiddle, urls[1]);
				viewHolder.adFrameRight.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(info).display(viewHolder.photoRight, urls[2]);
				// A new listener is attached on each bind, so a recycled row opens the advert for
				// its current position.
				viewHolder.adLayout.setOnClickListener(new AdClickListener(info, ((position+1)/5)-1));
			}else{
				viewHolder.adLayout.setVisibility(View.GONE);
			}
		}
		}
		return convertView;
	}


}
