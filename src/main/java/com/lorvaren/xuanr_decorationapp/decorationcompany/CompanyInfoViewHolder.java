/*
 * Caches the views of one company_info_list_item row, which CompanyInfoAdapter stores as the row's
 * tag and refills on each bind: the work entry's name, description and thumbnail, and a
 * three-image advert row with its page label.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class CompanyInfoViewHolder {
    public LinearLayout pageLayout;

    public LinearLayout contentLayout;

    public TextView nameView;

    public TextView addressView;

    public TextView pageLabel;

    public ImageView thumbnail;
    public ImageView imageLeft;
    public ImageView imageMiddle;
    public ImageView imageRight;
    public FrameLayout cellLeft;
    public FrameLayout cellMiddle;
    public FrameLayout cellRight;
    final CompanyInfo company;// 保持对主Activity的引用

    CompanyInfoViewHolder(CompanyInfo company) {
        this.company = company;
    }
}
