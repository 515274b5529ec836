/*
 * Handles one page of search results. On code 0000 it appends the COMPANYLISTINFO rows to
 * loadedItems, adds one 0 flag per row to clickedFlags so each new row has a matching flag, and
 * posts message 1002 for the handler to show them. On 0001 it posts 1001, which ends the refresh
 * and load-more states without adding rows.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SearchCompanyListener implements RequestListener {
    final SearchCompanyActivity activity;// 保持对主Activity的引用

    /**
     * 构造函数
     * 
     * @param activity
     *            Activity对象
     */
    SearchCompanyListener(SearchCompanyActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void requestListener(Map returnResult) {
        if (returnResult != null && returnResult.get("ERRORCODE").equals("0000")) {

            ArrayList<List<String>> list = (ArrayList<List<String>>) returnResult.get("COMPANYLISTINFO");
            this.activity.loadedItems.addAll(list);
            for (int i = 0; i < list.size(); i++) {
                // 初始化所有新的项目的点击状况
                this.activity.clickedFlags.add(Integer.valueOf(0));
            }
            // 通知给handler更新界面
            this.activity.handler.sendEmptyMessage(1002);
            System.out.println("~~~~~~~~~~~~~~" + list.size() + "~~~~~~~~~~~~~~~~");
        } else if (returnResult != null && returnResult.get("ERRORCODE").equals("0001")) {
            String error = (String) returnResult.get("ERRORDESTRIPTION");
            this.activity.handler.sendEmptyMessage(1001);
        }

    }
}
