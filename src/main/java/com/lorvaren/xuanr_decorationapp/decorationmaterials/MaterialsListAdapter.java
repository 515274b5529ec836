/*
 * Feeds the materials list of MaterialsCompanyInfo, drawing each row from the activity's
 * seriesItems and, after every fifth row, an ad from its pendingItems. Rows and ads are lists of
 * strings read by index, and selectedFlags chooses the title colour. updateItems replaces
 * seriesItems with a shallow clone and refreshes the list. getView reuses recycled rows through a
 * MaterialsViewHolder stored as the view's tag.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

class MaterialsListAdapter extends BaseAdapter {
	final MaterialsCompanyInfo activity;
	
	MaterialsListAdapter(MaterialsCompanyInfo activity) {
		super();
		this.activity = activity;
		// The inflater is created once here and reused for every new row.
		inflater = LayoutInflater.from(activity);
	}

	private LayoutInflater inflater;


	public void updateItems(ArrayList items) {
		if (items != null) {
			// A null list is ignored, so the current rows stay.
			activity.seriesItems = (ArrayList) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		// A null seriesItems counts as an empty list.
		return activity.seriesItems == null ? 0 : activity.seriesItems.size();
	}

	@Override
	public Object getItem(int position) {
		// Every position returns null, so row data must be read from seriesItems.
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MaterialsViewHolder holder = null;
		// Only a newly inflated row looks up its child views, while a recycled row takes its
		// holder from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.sub_item_view, null);
			holder = new MaterialsViewHolder(activity);
			holder.adLayout = (LinearLayout) convertView
					.findViewById(R.id.adlayout);
			holder.itemLayout = (RelativeLayout) convertView
					.findViewById(R.id.item_layout);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.video_title);
			holder.dateText = (TextView) convertView
					.findViewById(R.id.item_date);
			holder.viewText = (TextView) convertView
					.findViewById(R.id.item_view_num);
			holder.commentText = (TextView) convertView
					.findViewById(R.id.item_comment_num);
			holder.productImage = (ImageView) convertView
					.findViewById(R.id.product_image);

			holder.adTitle = (TextView) convertView
					.findViewById(R.id.ad_title);
			holder.adImage1 = (ImageView) convertView
					.findViewById(R.id.ad_image1);
			holder.adImage2 = (ImageView) convertView
					.findViewById(R.id.ad_image2);
			holder.adImage3 = (ImageView) convertView
					.findViewById(R.id.ad_image3);
			holder.frame1 = (FrameLayout) convertView.findViewById(R.id.ad_frame1);
			holder.frame2 = (FrameLayout) convertView.findViewById(R.id.ad_frame2);
			holder.frame3 = (FrameLayout) convertView.findViewById(R.id.ad_frame3);
			convertView.setTag(holder);
		} else {
			holder = (MaterialsViewHolder) convertView.getTag();
		}
		//标题颜色的设置
		if(activity.selectedFlags.size()>position&&activity.selectedFlags.get(position)==1){
			holder.titleText.setTextColor(activity.getResources().getColor(R.color.selected_color));
		}else{
			holder.titleText.setTextColor(activity.getResources().getColor(R.color.unselected_color));
		}
		
		// Each row starts with the ad hidden, since a recycled row may still show an ad from its
		// last position.
		holder.itemLayout.setVisibility(View.VISIBLE);
		holder.adLayout.setVisibility(View.GONE);
		
		// 显示商品图片
		BitmapUtilsHolder.getBitmapUtils(activity).display(holder.productImage,
				activity.seriesItems.get(position).get(0));
		// 显示商品标题
		holder.titleText.setText(activity.seriesItems.get(position).get(2));

		// 显示商品上架时间
		String dateText = activity.getString(
				R.string.materials_update_date,
				activity.seriesItems.get(position).get(3));
		// The date, view and comment texts are format resources filled with fields 3, 4 and 5 of
		// the row.
		holder.dateText.setText(dateText);

		// 显示该商品浏览次数
		String viewText = activity.getString(R.string.view_num,
				activity.seriesItems.get(position).get(4));
		holder.viewText.setText(viewText);

		// 显示该商品评论数
		String commentText = activity.getString(
				R.string.materials_comment_num,
				activity.seriesItems.get(position).get(5));
		holder.commentText.setText(commentText);
		// 每5项后显示一条广告
		if((position+1)%5==0){
			// When pendingItems has no ad at that index, the ad part stays hidden.
			if(activity.pendingItems.size()>(position+1)/5-1){
				holder.adLayout.setVisibility(View.VISIBLE);
				// Field 3 must hold at least three "&::&"-separated URLs, since indexes 0 to 2 are
				// read without a check.
				String[] imageUrl = activity.pendingItems.get((position+1)/5-1).get(3).split("&::&");
				holder.adTitle.setText(activity.pendingItems.get((position+1)/5-1).get(1));
				holder.frame1.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(activity).display(holder.adImage1,imageUrl[0]);
				holder.frame2.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(activity).display(holder.adImage2,imageUrl[1]);
				holder.frame3.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(activity).display(holder.adImage3,imageUrl[2]);
				// A new listener is made on each bind, tying the tap to this ad's index in
				// pendingItems.
				holder.adLayout.setOnClickListener(new AdDisplayClickListener(activity,(position+1)/5-1));
			}else{
					holder.adLayout.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
