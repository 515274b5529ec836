/*
 * Opens the ad display for one ad row of CompanyInfo: the row's pendingList entry is split into
 * image and link lists and sent with its title, id and comment count.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class CompanyInfoAdClickListener implements OnClickListener{

	final CompanyInfo activity;
	private int position;
	
	public CompanyInfoAdClickListener(CompanyInfo activity,int index){
		this.activity = activity;
		// position indexes activity.pendingList, so it has to stay valid after that list is
		// replaced.
		this.position = index;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.news_page_left://分页广告行
			ArrayList images = new ArrayList();
			ArrayList urls = new ArrayList();
			// Field 3 holds images joined by "&::&"; "a&::&b" gives the list [a, b], and field 4
			// below splits the same way into links.
			String[] array = ((String) ((List) activity.pendingList.get(position)).get(3)).split("&::&");
			for(int i=0;i<array.length;i++){
				images.add(array[i]);
			}
			
			String[] array2 = ((String) ((List) activity.pendingList.get(position)).get(4)).split("&::&");
			for(int i=0;i<array2.length;i++){
				urls.add(array2[i]);
			}
			
			// activity.intent is shared, so extras set by earlier launches ride along unless
			// overwritten here.
			activity.intent.setClass(activity, ADDisplay.class);
			activity.intent.putExtra("image_urls",images);
			activity.intent.putExtra("stringlist",urls);
			// Field 1 is the title, field 0 the ad id and field 5 the comment count.
			activity.intent.putExtra("title",(String) ((List) activity.pendingList.get(position)).get(1));
			activity.intent.putExtra("ADID",(String) ((List) activity.pendingList.get(position)).get(0));
			activity.intent.putExtra("commentnum",(String) ((List) activity.pendingList.get(position)).get(5));
			activity.startActivity(activity.intent);
			break;
		default:
			break;
		}
	}
	
}
