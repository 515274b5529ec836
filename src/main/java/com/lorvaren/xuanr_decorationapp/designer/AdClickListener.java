/*
 * Opens the advert screen for one advert when its row is clicked. It reads the advert at the given
 * position in DesignerInfo's tempList and splits its image-URL and text fields on the "&::&"
 * separator into two lists. It then starts ADDisplay through the activity's shared intent, with
 * the title, ID and comment count as extras.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;

class AdClickListener implements OnClickListener{

	final DesignerInfo info;

	public AdClickListener(DesignerInfo info, int position) {
		this.info = info;
		this.position=position;
	}

	/**
	 * Indexes tempList, the advert list, not the works list.
	 */
	private int position;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.item_layout:
			ArrayList<String> image_urls=new ArrayList<String>();
			ArrayList<String> stringlist=new ArrayList<String>();
			// Field 3 holds the image URLs joined by "&::&", so "a&::&b" gives two entries; field
			// 4 is split the same way below.
			String[] strs=info.tempList.get(position).get(3).split("&::&");
			for(int i=0;i<strs.length;i++){
				image_urls.add(strs[i]);
			}
			String[] strs2=info.tempList.get(position).get(4).split("&::&");
			for(int i=0;i<strs2.length;i++){
				stringlist.add(strs2[i]);
			}
			// The activity's single intent object is reused, so extras put on it for an earlier
			// launch stay on it unless a key here overwrites them.
			info.intent.setClass(info, ADDisplay.class);
			info.intent.putExtra("image_urls", image_urls);
			info.intent.putExtra("stringlist",stringlist);
			info.intent.putExtra("title", info.tempList.get(position).get(1));
			info.intent.putExtra("ADID", info.tempList.get(position).get(0));
			info.intent.putExtra("commentnum", info.tempList.get(position).get(5));
			info.startActivity(info.intent);
			break;

		default:
			break;
		}
		
	}

}
