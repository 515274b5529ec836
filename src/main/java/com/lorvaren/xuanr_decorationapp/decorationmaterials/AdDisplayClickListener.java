/*
 * Opens the ad display screen for one entry of the activity's pendingItems when the ad layout is
 * tapped. The entry at the given position is read by index: 0 is the id, 1 the title, 3 and 4 hold
 * "&::&"-joined lists, and 5 the comment count. The joined strings are split into lists and put on
 * the activity's shared intent along with the other fields, and that intent is then started.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;

class AdDisplayClickListener implements OnClickListener {
	final MaterialsCompanyInfo activity;
	private int position;

	public AdDisplayClickListener(MaterialsCompanyInfo activity,int position) {
		this.activity = activity;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.adlayout:
			ArrayList<String> image_list = new ArrayList<String>();
			ArrayList<String> stringlist = new ArrayList<String>();

			// String.split drops trailing empty strings, so "a&::&b&::&" yields two entries, while
			// an empty field yields one empty entry.
			String[] str = activity.pendingItems.get(position).get(3).split("&::&");
			for (int i = 0; i < str.length; i++) {
				// 根据分隔符将字符串一个一个分割出来，插入到列表中
				image_list.add(str[i]);
			}
			String[] str1 = activity.pendingItems.get(position).get(4).split("&::&");
			for (int i = 0; i < str1.length; i++) {
				// 根据分隔符将字符串一个一个分割出来，插入到列表中
				stringlist.add(str1[i]);
			}
			// The intent is the activity's own field, so extras set by an earlier use stay on it,
			// and each key below is overwritten on every tap.
			activity.intent.setClass(activity, ADDisplay.class);
			activity.intent.putExtra("image_urls", image_list);
			activity.intent.putExtra("stringlist", stringlist);
			activity.intent.putExtra("title", activity.pendingItems.get(position).get(1));
			activity.intent.putExtra("ADID", activity.pendingItems.get(position).get(0));
			activity.intent.putExtra("commentnum", activity.pendingItems.get(position).get(5));
			activity.startActivity(activity.intent);
			break;
		default:
			break;
		}
	}
}
