/*
 * Carries out the list and banner updates that the listeners of CompanyOneLevelInterface request
 * by message code. Codes 1001 and 1002 end pull-to-refresh and load-more and set loadState back to
 * "normal", and 1002 also hands worksList to the adapter. Code 1003 builds the banner from
 * bannerAds, and 1004 redraws the adapter.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class CompanyOneLevelHandler extends Handler {
    final CompanyOneLevelInterface owner;

    CompanyOneLevelHandler(CompanyOneLevelInterface companyonelevelinterface) {
        owner = companyonelevelinterface;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch(message.what) {
        case 1001:
            owner.listView.stopRefresh();
            owner.listView.stopLoadMore();
            owner.loadState = "normal";
            break;
        case 1002:
            owner.adapter.setData(owner.worksList);
            owner.listView.stopRefresh();
            owner.listView.stopLoadMore();
            owner.loadState = "normal";
            break;
        case 1003: {
            // Fields 3 and 4 of the first bannerAds entry hold "&::&"-separated lists, so "a&::&b"
            // adds "a" and "b". The parts are appended to whatever bannerImages and bannerLinks
            // already hold.
            String as[] = ((String)((List)owner.bannerAds.get(0)).get(3)).split("&::&");
            for(int i = 0; i < as.length; i++)
                owner.bannerImages.add(as[i]);

            String as1[] = ((String)((List)owner.bannerAds.get(0)).get(4)).split("&::&");
            for(int j = 0; j < as1.length; j++)
                owner.bannerLinks.add(as1[j]);

            // An exception from setupBanner is printed and does not leave handleMessage.
            try {
                owner.setupBanner();
            }
            catch(Exception exception) {
                exception.printStackTrace();
            }
            break;
        }
        case 1004:
            owner.adapter.notifyDataSetChanged();
            break;
        default:
            break;
        }
    }
}
