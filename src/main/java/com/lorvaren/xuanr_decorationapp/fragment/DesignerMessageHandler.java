/*
 * Applies server results to the designer fragment on the handler's thread, with one case per
 * message code posted by the request listeners. Case 1002 hands itemList to the adapter and ends
 * refresh and load-more, while 1001 only ends them; both set loadState back to "normal". Case 1003
 * builds the banner data from sectionList, and 1004 redraws the list after hotList was replaced.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

class DesignerMessageHandler extends Handler {
    final DesignerOneLevelInterface fragment;

    DesignerMessageHandler(DesignerOneLevelInterface fragment) {
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(final Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1002:
                fragment.adapter.setItems(fragment.itemList);
                fragment.listView.stopRefresh();
                fragment.listView.stopLoadMore();
                fragment.loadState="normal";

                break;

            case 1001:

                fragment.listView.stopRefresh();
                fragment.listView.stopLoadMore();
                fragment.loadState="normal";
                break;




            case 1003:
                // The first section row's column 3 gives the banner image URLs and column 4 the
                // banner titles, split on "&::&" and appended to bannerData and advertList.
                String[]linkurls=fragment.sectionList.get(0).get(3).split("&::&");
                for(int i=0;i<linkurls.length;i++)
                {
                    fragment.bannerData.add(linkurls[i]);
                }
                String[]titles=fragment.sectionList.get(0).get(4).split("&::&");
                for(int i=0;i<titles.length;i++)
                {
                    fragment.advertList.add(titles[i]);
                }
                // A failure in initBanner is caught and printed, so the message loop goes on.
                try {
                    fragment.initBanner();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;





            case 1004:
                fragment.adapter.notifyDataSetChanged();
                break;





        }
    }


}
