/*
 * Opens the ad display screen for one ad row in the company list. On a click on the ad layout, it
 * splits that ad's image field and title field on the "&::&" separator into two lists. It then
 * passes them, with the ad's title, id and comment count, to ADDisplay through the fragment's
 * shared intent.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.ad.ADDisplay;

import java.util.ArrayList;

class CompanyAdClickListener2 implements View.OnClickListener {
    /**
     * Index into fragment.advertList, fixed when the listener is made; CompanyListAdapter passes
     * (position+1)/5-1, so list row 9 maps to ad 1.
     */
    private int position;
    final CompanyOneLevelInterface fragment;
    public CompanyAdClickListener2(CompanyOneLevelInterface fragment,int position)
    {
        this.fragment=fragment;
        this.position=position;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){


            case R.id.lay_advert:

                ArrayList<String>imageurllist=new ArrayList<String>();
                ArrayList<String>titlelist=new ArrayList<String>();
                // Column 3 of the ad row holds the image URLs joined by "&::&"; for example
                // "a&::&b" gives two entries.
                String[]linkurls=fragment.advertList.get(position).get(3).split("&::&");
                for(int i=0;i<linkurls.length;i++)
                {
                    imageurllist.add(linkurls[i]);
                }

                String[]titles=fragment.advertList.get(position).get(4).split("&::&");
                for(int i=0;i<titles.length;i++)
                {
                    titlelist.add(titles[i]);
                }
                // The fragment's one intent object is reused and filled in place, so each putExtra
                // here replaces the value of the same key left by an earlier click.
                fragment.intent.setClass(fragment.getActivity(), ADDisplay.class);
                fragment.intent.putExtra("image_urls", imageurllist);
                fragment.intent.putExtra("stringlist", titlelist);
                fragment.intent.putExtra("title",fragment.advertList.get(position).get(1));
                fragment.intent.putExtra("ADID",fragment.advertList.get(position).get(0));
                fragment.intent.putExtra("commentnum",fragment.advertList.get(position).get(5));
                fragment.startActivity(fragment.intent);
                break;
        }


    }

}
