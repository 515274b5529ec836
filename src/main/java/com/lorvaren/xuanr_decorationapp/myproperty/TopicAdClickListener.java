/*
 * Opens one advert from the owner's advertList in ADDisplay. Row index 3 holds image URLs and
 * index 4 the stringlist values, each as one string joined by "&::&", and both are split into
 * lists. The title, ad id and comment count come from indexes 1, 0 and 5.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class TopicAdClickListener implements View.OnClickListener {
	final SpecialTopics owner;

	public TopicAdClickListener(SpecialTopics specialtopics, int i) {
		owner = specialtopics;
		// The advert index is fixed when the listener is created, one listener per advert view.
		position = i;
	}

	private int position;

	@Override
	public void onClick(View v) {

		// Only clicks on the ad_container view open the advert.
		switch (v.getId()) {
		case R.id.ad_container:
			ArrayList list = new ArrayList();
			ArrayList stringlist = new ArrayList();
			// "&::&" contains no regex metacharacters, so split matches it literally.
			// "a.jpg&::&b.jpg" becomes a.jpg and b.jpg, and trailing empty parts are dropped.
			String[] s = ((String) ((List)owner.advertList.get(position)).get(3)).split("&::&");
			for (int i = 0; i < s.length; i++) {
				list.add(s[i]);
			}
			String[] s2 = ((String) ((List)owner.advertList.get(position)).get(4)).split("&::&");
			for (int i = 0; i < s2.length; i++) {
				stringlist.add(s2[i]);
			}
			owner.detailIntent.setClass(owner, ADDisplay.class);
			// Both lists go in as Serializable ArrayList extras.
			owner.detailIntent.putExtra("image_urls", list);
			owner.detailIntent.putExtra("stringlist", stringlist);
			owner.detailIntent.putExtra("title", (String) ((List)owner.advertList.get(position)).get(1)); // ad标题
			owner.detailIntent.putExtra("ADID", (String) ((List)owner.advertList.get(position)).get(0));
			owner.detailIntent.putExtra("commentnum", (String) ((List)owner.advertList.get(position)).get(5));
			owner.startActivity(owner.detailIntent);
			break;

		default:
			break;
		}

	}
}
