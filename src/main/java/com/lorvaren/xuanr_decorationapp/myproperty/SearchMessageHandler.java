package com.lorvaren.xuanr_decorationapp.myproperty;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Updates the search screen on the handler's thread after a search request ends.
 */
class SearchMessageHandler extends Handler {
    final SearchPropertyActivity activity;

    SearchMessageHandler(SearchPropertyActivity paramSearchPropertyActivity) {
    	activity = paramSearchPropertyActivity;
    }

    public void handleMessage(Message paramMessage) {
        super.handleMessage(paramMessage);
        switch (paramMessage.what) {
        default:
            return;

        // Failure: show the empty view when nothing is loaded, and reset loadState to "normal".
        case 1001:
            if (activity.resultCache.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.resultList.setVisibility(View.GONE);
            }
            activity.resultList.stopRefresh();
            activity.resultList.stopLoadMore();
            activity.loadState = "normal";
            return;

        // An empty page arrived: no further pages to pull.
        case 1003:
            activity.resultList.setPullLoadEnable(false);
            return;

        // Success: resultCache holds every page loaded so far. An empty result still shows the
        // empty view.
        case 1002:
            if (activity.resultCache.size() == 0) {
                activity.emptyView.setVisibility(View.VISIBLE);
                activity.resultList.setVisibility(View.GONE);
            } else {
                activity.emptyView.setVisibility(View.GONE);
                activity.resultList.setVisibility(View.VISIBLE);
                activity.resultAdapter.setBuildingList(activity.resultCache);
            }
            activity.resultList.stopRefresh();
            activity.resultList.stopLoadMore();
            activity.loadState = "normal";
        }
    }
}
