/*
 * Holds the child views of one materials list row. They are looked up once when the row is
 * inflated and stored as its tag, so rebinding a recycled row needs no further lookups. The
 * product part and the ad part of the row share one holder.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MaterialsViewHolder {
	final MaterialsCompanyInfo activity;
	
	MaterialsViewHolder(MaterialsCompanyInfo activity){
		this.activity = activity;
	}

	public ImageView productImage;
	public TextView titleText;
	public TextView dateText;
	public TextView commentText;
	public TextView viewText;
	public LinearLayout adLayout;
	public RelativeLayout itemLayout;
	public TextView adTitle;
	public ImageView adImage1;
	public ImageView adImage2;
	public ImageView adImage3;
	/**
	 * frame1 to frame3 wrap the three ad images and are made visible whenever an ad is bound.
	 */
	public FrameLayout frame1;
	public FrameLayout frame2;
	public FrameLayout frame3;
}
