/*
 * Holds every view of one knowledge row so KnowledgeOneLevelAdapter can rebind a recycled row
 * without looking views up again. That covers the item's image, title, price and extra tip, and
 * the advert block's title, three images and three dividers.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class KnowledgeOneLevelViewHolder {
	public View divider1;
	public View divider2;
	public View divider3;
	public RelativeLayout rootLayout;
	public LinearLayout subRow;
	public ImageView mainImage;
	public ImageView subImage1;
	public ImageView subImage2;
	public ImageView subImage3;
	public TextView subTitle;
	public TextView titleText;
	public TextView priceText;
	public TextView extraText;
	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelViewHolder(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}
}
