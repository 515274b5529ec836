/*
 * Opens ImagePagerActivity when a picture in GoodsInfoActivity is tapped, passing switchTitles as
 * image_urls, the string "false" as isAD and the tapped index i as image_index.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import com.lorvaren.xuanr_decorationapp.util.ImagePagerActivity;
import com.lorvaren.xuanr_decorationapp.view.OnPictureClickListener;

class PictureClickListener implements OnPictureClickListener {
	final GoodsInfoActivity activity;

	PictureClickListener(GoodsInfoActivity productinfoactivity) {
		activity = productinfoactivity;
	}

	@Override
	public void onPictureClick(int i, int j) {
		// The activity's shared intent is reused, so extras set here stay on that object for later
		// launches through it.
		activity.intent.setClass(activity, ImagePagerActivity.class);
		activity.intent.putExtra("image_urls",
				activity.switchTitles);
		activity.intent.putExtra("isAD", "false");
		activity.intent.putExtra("image_index", i);
		activity.startActivity(activity.intent);
	}
}
