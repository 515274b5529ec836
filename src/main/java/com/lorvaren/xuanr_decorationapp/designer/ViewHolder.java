/*
 * Holds the views of one works row so DesignerInfoAdapter can reuse them through the row's tag;
 * the ad fields belong to the advert block shown under every fifth work.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class ViewHolder {
	final DesignerInfo info;

	ViewHolder(DesignerInfo designerInfo) {
		info = designerInfo;
	}

	public LinearLayout itemLayout, adLayout;
	public TextView nameText, descText, adTitle;
	public ImageView avatar, photoLeft, photoMiddle, photoRight;
	public FrameLayout adFrameLeft;
	public FrameLayout adFrameMiddle;
	public FrameLayout adFrameRight;
}
