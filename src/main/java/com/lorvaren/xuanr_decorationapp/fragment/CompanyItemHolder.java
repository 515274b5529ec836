package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Caches the views of one company row. The ad fields belong to the advert block on every fifth
 * row; CompanyListAdapter fills the fields and keeps the holder in the row's tag.
 */
final class CompanyItemHolder {
    public RelativeLayout rootLayout;
    public LinearLayout adLayout;
    public TextView titleView;
    public TextView commentView;
    public TextView infoView;
    public TextView descView;
    public TextView adTitleView;
    public ImageView imageView;
    public ImageView adImage1;
    public ImageView adImage2;
    public ImageView adImage3;
    public View adContainer1;
    public View adContainer2;
    public View adContainer3;
    final CompanyOneLevelInterface fragment;

    CompanyItemHolder(CompanyOneLevelInterface fragment) {
        this.fragment = fragment;
    }
}
