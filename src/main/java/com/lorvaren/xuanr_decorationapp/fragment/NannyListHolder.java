/*
 * Caches the views of one NannyListAdapter row, both the plain company part and the optional
 * advert strip, so recycled rows skip findViewById.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class NannyListHolder {
    public ImageView cover;
    public ImageView pic1;
    public ImageView pic2;
    public ImageView pic3;
    /**
     * picRow is the advert strip. line1 to line3 are made visible together with pic1 to pic3
     * whenever an advert is shown.
     */
    public LinearLayout picRow;
    public TextView priceView;
    public View line1;
    public View line2;
    public View line3;
    public TextView titleView;
    public TextView nameView;
    public TextView dateView;
    public RelativeLayout root;
    final NannyOneLevelInterface owner;

    NannyListHolder(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
    }
}
