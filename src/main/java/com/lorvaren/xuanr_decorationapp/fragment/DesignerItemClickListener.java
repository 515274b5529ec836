/*
 * Opens the ad display screen for a row of the designer hot list when its ad layout is clicked.
 * Columns 3 and 4 of that row are split on "&::&" into an image URL list and a title list. These
 * go with the row's title, id and comment count to ADDisplay through the fragment's shared intent.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;

class DesignerItemClickListener implements View.OnClickListener {
    /**
     * Index into fragment.hotList, fixed when the listener is built, so it must still be in range
     * of hotList when the click comes.
     */
    private int position;
    final DesignerOneLevelInterface fragment;
    public DesignerItemClickListener(DesignerOneLevelInterface fragment, int position)
    {
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){


            case R.id.ad_layout:

                ArrayList<String>imageurllist=new ArrayList<String>();
                ArrayList<String>titlelist=new ArrayList<String>();
                String[]linkurls=fragment.hotList.get(position).get(3).split("&::&");
                for(int i=0;i<linkurls.length;i++)
                {
                    imageurllist.add(linkurls[i]);
                }

                // Column 4 holds the titles in the same "&::&" format; the two lists are built
                // separately, so their lengths follow their own fields.
                String[]titles=fragment.hotList.get(position).get(4).split("&::&");
                for(int i=0;i<titles.length;i++)
                {
                    titlelist.add(titles[i]);
                }
                // The fragment's single intent is refilled here, so each click overwrites the
                // extras of the last one before startActivity.
                fragment.intent.setClass(fragment.getActivity(), ADDisplay.class);
                fragment.intent.putExtra("image_urls", imageurllist);
                fragment.intent.putExtra("stringlist", titlelist);
                fragment.intent.putExtra("title",fragment.hotList.get(position).get(1));
                fragment.intent.putExtra("ADID",fragment.hotList.get(position).get(0));
                fragment.intent.putExtra("commentnum",fragment.hotList.get(position).get(5));
                fragment.startActivity(fragment.intent);
                break;
        }


    }

}
