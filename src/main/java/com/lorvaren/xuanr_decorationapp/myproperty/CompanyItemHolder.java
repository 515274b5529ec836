/*
 * Caches the child views of one item_category row for CompanyListAdapter. The holder is set as the
 * row's tag, and the tag's presence tells the adapter that a recycled view is a data row rather
 * than the untagged header.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CompanyItemHolder {
	final ResidentialCompanyInfo activity;
	public TextView adTitle;
	public View adContainer1;
	public View adContainer2;
	public View adContainer3;
	public ImageView adImage1;
	public ImageView adImage2;
	public ImageView adImage3;
	public LinearLayout adLayout;
	public ImageView thumbnail;
	public TextView itemTitle;
	public TextView itemSummary;
	public TextView itemType;
	public RelativeLayout itemLayout;

	CompanyItemHolder(ResidentialCompanyInfo paramResidentialCompanyInfo) {
		activity = paramResidentialCompanyInfo;
	}
}
