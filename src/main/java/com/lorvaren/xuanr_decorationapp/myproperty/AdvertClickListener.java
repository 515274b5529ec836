/*
 * Opens the advert detail screen when an advert block in the building list is tapped. The listener
 * holds the activity and an index into its extraList. onClick reads that advert row, splits its
 * packed fields into lists, and puts them as extras on the activity's shared intent. It then
 * starts ADDisplay from the activity.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class AdvertClickListener implements View.OnClickListener {
    /**
     * Index into quarterInfo.extraList, not a list row position: row 4 maps to advert 0.
     */
    private int position;
    /**
     * Owns extraList and the reused intent, and serves as the Context for setClass and
     * startActivity.
     */
    final ResidentialQuarterInfo quarterInfo;

    public AdvertClickListener(ResidentialQuarterInfo paramResidentialQuarterInfo, int paramInt) {
    	super();
        quarterInfo = paramResidentialQuarterInfo;
        position = paramInt;
    }

    public void onClick(View paramView) {
        switch (paramView.getId()) {
        case R.id.ad_layout:
            ArrayList localArrayList1 = new ArrayList();
            ArrayList localArrayList2 = new ArrayList();
            // Field 3 holds image URLs joined by "&::&", so "a&::&b" becomes the list [a, b].
            String[] arrayOfString1 = ((String) ((List) quarterInfo.extraList.get(position)).get(3)).split("&::&");
            for (int i = 0; i < arrayOfString1.length; i++)
                localArrayList1.add(arrayOfString1[i]);
            String[] arrayOfString2 = ((String) ((List) quarterInfo.extraList.get(position)).get(4)).split("&::&");
            for (int j = 0; j < arrayOfString2.length; j++)
                localArrayList2.add(arrayOfString2[j]);
            // setClass rewrites the target on the activity's shared intent, so extras from earlier
            // taps stay unless they are overwritten below.
            quarterInfo.intent.setClass(quarterInfo, ADDisplay.class);
            quarterInfo.intent.putExtra("image_urls", localArrayList1);
            quarterInfo.intent.putExtra("stringlist", localArrayList2);
            quarterInfo.intent.putExtra("title", (String) ((List) quarterInfo.extraList.get(position)).get(1));
            quarterInfo.intent.putExtra("ADID", (String) ((List) quarterInfo.extraList.get(position)).get(0));
            quarterInfo.intent.putExtra("commentnum", (String) ((List) quarterInfo.extraList.get(position)).get(5));
            quarterInfo.startActivity(quarterInfo.intent);
        }
    }
}
