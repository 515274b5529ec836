/*
 * Opens ADDisplay for the advert whose picture row was tapped in NannyListAdapter. The index given
 * at construction is that advert's position in the owner's advertList. On a click from
 * R.id.ad_layout, it splits fields 3 and 4 of that entry on "&::&" into image URLs and a string
 * list. It also adds the title, id and comment count from fields 1, 0 and 5.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;
import java.util.List;

class NannyAdItemClickListener implements android.view.View.OnClickListener {
    private int index;
    final NannyOneLevelInterface owner;

    public NannyAdItemClickListener(NannyOneLevelInterface nannyonelevelinterface, int i) {
        owner = nannyonelevelinterface;
        index = i;
    }

    @Override
    public void onClick(View view) {
        // Only the ad_layout id is handled; a click reported for any other view does nothing.
        switch(view.getId()) {
        case R.id.ad_layout: {
            ArrayList arraylist = new ArrayList();
            ArrayList arraylist1 = new ArrayList();
            String as[] = ((String)((List)owner.advertList.get(index)).get(3)).split("&::&");
            for(int i = 0; i < as.length; i++)
                arraylist.add(as[i]);

            as = ((String)((List)owner.advertList.get(index)).get(4)).split("&::&");
            for(int i = 0; i < as.length; i++)
                arraylist1.add(as[i]);

            // The owner's shared intent is reused, so setClass retargets it and the same extra
            // keys are overwritten on each click.
            owner.intent.setClass(owner.getActivity(), ADDisplay.class);
            owner.intent.putExtra("image_urls", arraylist);
            owner.intent.putExtra("stringlist", arraylist1);
            owner.intent.putExtra("title", (String)((List)owner.advertList.get(index)).get(1));
            owner.intent.putExtra("ADID", (String)((List)owner.advertList.get(index)).get(0));
            owner.intent.putExtra("commentnum", (String)((List)owner.advertList.get(index)).get(5));
            owner.startActivity(owner.intent);
            break;
        }
        default:
            break;
        }
    }
}
