/*
 * Holds the text and image views of one CompanyHotAdapter row, stored as the row's tag for reuse.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.ImageView;
import android.widget.TextView;

final class CompanyHotHolder {
    public TextView text;
    public ImageView image;
    final CompanyHotFragment owner;

    CompanyHotHolder(CompanyHotFragment companyhotfragment) {
        owner = companyhotfragment;
    }
}
