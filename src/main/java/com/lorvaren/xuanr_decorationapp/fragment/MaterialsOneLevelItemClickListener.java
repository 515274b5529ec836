/*
 * Click handler for an advert block in the materials list. For a view with the matching id, it
 * splits the sectionList entry at its stored index into an image list and a text list. It then
 * starts the advert screen with those lists and the entry's id, title and comment count. Other ids
 * do nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击item监听
 */
class MaterialsOneLevelItemClickListener implements View.OnClickListener {

	/**
	 * Index into sectionList, fixed when the listener is created.
	 */
	private int position;
	final MaterialsOneLevelInterface f;

	public MaterialsOneLevelItemClickListener(MaterialsOneLevelInterface materialsOneLevelInterface, int position) {
		f=materialsOneLevelInterface;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Matches the advert block row the adapter attaches this listener to.
		case R.id.ad_block_row: {
			ArrayList image_urls = new ArrayList<>();
			ArrayList stringlist = new ArrayList<>();
			// Fields 3 and 4 are "&::&"-joined strings, so "x&::&y" gives two entries. New lists
			// are built per click, so data from one launch never mixes with another.
			String[] strs = ((String) ((List) f.sectionList.get(position)).get(3)).split("&::&");
			for (int i = 0; i < strs.length; i++) {
				image_urls.add(strs[i]);
			}
			String[] strss = ((String) ((List) f.sectionList.get(position)).get(4)).split("&::&");
			for (int i = 0; i < strss.length; i++) {
				stringlist.add(strss[i]);
			}
			f.intent.setClass(f.getActivity(), ADDisplay.class);
			f.intent.putExtra("image_urls", image_urls);
			f.intent.putExtra("stringlist", stringlist);
			f.intent.putExtra("title", (String) ((List) f.sectionList.get(position)).get(1));
			f.intent.putExtra("ADID", (String) ((List) f.sectionList.get(position)).get(0));
			f.intent.putExtra("commentnum", (String) ((List) f.sectionList.get(position)).get(5));
			f.startActivity(f.intent);
			break;
		}
		}
	}
}
