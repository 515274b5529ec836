/*
 * Applies, through Handler messages, the results posted by the ResidentialQuarterInfo callbacks.
 * 1003 fills the header and 1004 redraws rows with new adverts. 1002 hands quarterList to the
 * adapter and ends both refresh and load-more, while 1001 only ends them. Other codes are ignored.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Handler;
import android.os.Message;

class QuarterMessageHandler extends Handler {
    final ResidentialQuarterInfo quarterInfo;

    QuarterMessageHandler(ResidentialQuarterInfo paramResidentialQuarterInfo) {
    	quarterInfo = paramResidentialQuarterInfo;
    }

    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {

            case 1003:
                quarterInfo.fillHeader();
                return;

            case 1004:
                quarterInfo.adapter.notifyDataSetChanged();
                return;

            case 1002:
                quarterInfo.adapter.setBuildingList(quarterInfo.quarterList);
                quarterInfo.listView.stopRefresh();
                quarterInfo.listView.stopLoadMore();
                return;

            case 1001:
                quarterInfo.listView.stopRefresh();
                quarterInfo.listView.stopLoadMore();
                return;
        }
    }
}
