/*
 * Click handler for an advert block under the knowledge list. It splits the hotList entry at its
 * stored index into an image list and a text list. It then starts the advert screen with those
 * lists and the entry's id, title and comment count. Clicks on views with any other id do nothing.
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
class KnowledgeOneLevelItemClickListener implements View.OnClickListener {

	/**
	 * Index into hotList, fixed when the listener is created; it is the block number, not the list
	 * row.
	 */
	private int position;
	final KnowledgeOneLevelInterface f;

	public KnowledgeOneLevelItemClickListener(KnowledgeOneLevelInterface knowledgeOneLevelInterface, int position) {
		f=knowledgeOneLevelInterface;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_knowledge_one_level_section_submenu: {
			ArrayList image_urls = new ArrayList<>();
			ArrayList stringlist = new ArrayList<>();
			// Fields 3 and 4 are "&::&"-joined strings: "a&::&b&::&c" gives three entries. New
			// lists are built on each click, so a launch carries only this advert's data.
			String[] strs = ((String) ((List) f.hotList.get(position)).get(3)).split("&::&");
			for (int i = 0; i < strs.length; i++) {
				image_urls.add(strs[i]);
			}
			String[] strss = ((String) ((List) f.hotList.get(position)).get(4)).split("&::&");
			for (int i = 0; i < strss.length; i++) {
				stringlist.add(strss[i]);
			}
			f.intent.setClass(f.getActivity(), ADDisplay.class);
			f.intent.putExtra("image_urls", image_urls);
			f.intent.putExtra("stringlist", stringlist);
			f.intent.putExtra("title", (String) ((List) f.hotList.get(position)).get(1));
			f.intent.putExtra("ADID", (String) ((List) f.hotList.get(position)).get(0));
			f.intent.putExtra("commentnum", (String) ((List) f.hotList.get(position)).get(5));
			f.startActivity(f.intent);
			break;
		}
		}
	}
}
