/*
 * Caches the child views of one building_company_list_item row, so BuildingListAdapter looks them
 * up once per inflated row. The holder is stored as the row's tag and reused when the row is
 * recycled.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class BuildingItemHolder {
    public TextView adTitle;
    public View adContainer1;
    public View adContainer2;
    public View adContainer3;
    public ImageView adImage1;
    public ImageView adImage2;
    public ImageView adImage3;
    public LinearLayout adLayout;
    public ImageView thumbnail;
    public TextView itemTitle;
    public TextView itemSummary;
    public TextView itemDetail;
    public RelativeLayout itemLayout;
    final ResidentialQuarterInfo quarterInfo;

    BuildingItemHolder(ResidentialQuarterInfo paramResidentialQuarterInfo) {
    	this.quarterInfo = paramResidentialQuarterInfo;
    }
}
