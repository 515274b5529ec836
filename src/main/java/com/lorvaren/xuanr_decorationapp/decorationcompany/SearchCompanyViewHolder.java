/*
 * Caches the views of one comlist_home_item row, which SearchCompanyAdapter stores as the row's
 * tag: the result's title, thumbnail and three text lines, plus the outer item layout and the info
 * layout it keeps hidden.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SearchCompanyViewHolder {

    public RelativeLayout itemLayout;

    public LinearLayout infoLayout;

    public TextView titleView;

    public TextView priceView;

    public TextView areaView;

    public TextView nameView;

    // 列表项上显示的图片
    public ImageView thumbnail;
    final SearchCompanyActivity activity; // 保持对主Activity的引用

    /**
     * 列表项控件缓存类，避免多次执行findViewById函数
     * 
     * @param activity
     *            Activity上下文
     */
    SearchCompanyViewHolder(SearchCompanyActivity activity) {
        this.activity = activity;
    }
}
