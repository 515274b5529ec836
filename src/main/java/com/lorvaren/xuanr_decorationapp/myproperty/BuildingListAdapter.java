/*
 * Binds building-company rows for ResidentialQuarterInfo from shared activity state: companyList
 * supplies the rows, readFlags the title colour, and extraList the advert blocks. setBuildingList
 * takes a snapshot of the data. getView then recycles rows through BuildingItemHolder and fills
 * the thumbnail, title, shortened summary and detail text. Every fifth row also gets a three-image
 * advert wired to AdvertClickListener.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

class BuildingListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
    final ResidentialQuarterInfo quarterInfo;

    BuildingListAdapter(ResidentialQuarterInfo paramResidentialQuarterInfo) {
        this.quarterInfo = paramResidentialQuarterInfo;
        this.inflater = LayoutInflater.from(this.quarterInfo);
    }

    /**
     * ArrayList.clone is shallow, and later appends to the caller's list, such as quarterList,
     * reach the adapter only through another call. A null argument keeps the current rows.
     */
    public void setBuildingList(ArrayList paramArrayList) {
        if (paramArrayList != null) {
        	quarterInfo.companyList = ((ArrayList) paramArrayList.clone());
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        // Null until the first setBuildingList call, so the list shows no rows before data
        // arrives.
        if (quarterInfo.companyList == null)
            return 0;
        return quarterInfo.companyList.size();
    }

    /**
     * Rows are reached by position through companyList, and no item object is returned.
     */
    public Object getItem(int paramInt) {
        return null;
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

	public View getView(int position, View convertView, ViewGroup parent) {
        BuildingItemHolder companyItemHolder;
        // Only a freshly inflated row needs its views looked up; a recycled row brings its holder
        // in the tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.building_company_list_item, null);
            companyItemHolder = new BuildingItemHolder(this.quarterInfo);
            companyItemHolder.itemLayout = ((RelativeLayout) convertView
                    .findViewById(R.id.item_layout));
            companyItemHolder.adLayout = ((LinearLayout) convertView.findViewById(R.id.ad_layout));
            companyItemHolder.thumbnail = ((ImageView) convertView
                    .findViewById(R.id.company_thumbnail));
            companyItemHolder.adImage1 = ((ImageView) convertView.findViewById(R.id.ad_image1));
            companyItemHolder.adImage2 = ((ImageView) convertView.findViewById(R.id.ad_image2));
            companyItemHolder.adImage3 = ((ImageView) convertView.findViewById(R.id.ad_image3));
            companyItemHolder.adTitle = ((TextView) convertView.findViewById(R.id.ad_title));
            companyItemHolder.itemSummary = ((TextView) convertView
                    .findViewById(R.id.company_summary));
            companyItemHolder.itemDetail = ((TextView) convertView
                    .findViewById(R.id.company_detail));
            companyItemHolder.itemTitle = ((TextView) convertView.findViewById(R.id.company_title));
            companyItemHolder.adContainer1 = convertView.findViewById(R.id.ad_container1);
            companyItemHolder.adContainer2 = convertView.findViewById(R.id.ad_container2);
            companyItemHolder.adContainer3 = convertView.findViewById(R.id.ad_container3);
            convertView.setTag(companyItemHolder);
        } else {
            companyItemHolder = (BuildingItemHolder) convertView.getTag();
        }
        // A flag of 1 greys the title. A missing flag, when readFlags is shorter than the list, or
        // any other value uses the normal colour.
        if ((quarterInfo.readFlags.size() > position)
                && (((Integer) quarterInfo.readFlags.get(position)).intValue() == 1)) {
            companyItemHolder.itemTitle.setTextColor(this.quarterInfo.getResources()
                    .getColor(R.color.category_item_title_disable_color));
        } else {
            companyItemHolder.itemTitle.setTextColor(this.quarterInfo.getResources()
                    .getColor(R.color.category_item_title_color));
        }
        // Both blocks are reset because a recycled view may come from an advert row; the advert
        // block is shown again below only where needed.
        companyItemHolder.itemLayout.setVisibility(View.VISIBLE);
        companyItemHolder.adLayout.setVisibility(View.GONE);
        BitmapUtilsHolder.getBitmapUtils(this.quarterInfo).display(companyItemHolder.thumbnail,
                (String) ((List) quarterInfo.companyList.get(position)).get(0));
        companyItemHolder.itemTitle.setText((CharSequence) ((List) quarterInfo.companyList
                .get(position)).get(1));
        String str = (String) ((List) quarterInfo.companyList.get(position)).get(2);
        // Summaries over 26 characters keep the first 24 and gain "...", so a 30-character summary
        // shows as 27 characters; one of exactly 26 stays whole.
        if (str.length() > 26)
            str = new StringBuilder(String.valueOf(str.substring(0, 24))).append("...").toString();
        companyItemHolder.itemSummary.setText(str);
        str = this.quarterInfo.getString(R.string.building_company_detail, ((List) quarterInfo.companyList.get(position)).get(3));
        companyItemHolder.itemDetail.setText(str);
        // every fifth row also shows an advert block
        if ((position + 1) % 5 == 0) {
            // The advert index is (position + 1) / 5 - 1, so position 4 uses advert 0 and position
            // 9 uses advert 1. With fewer extraList entries the block stays hidden.
            if (quarterInfo.extraList.size() > (position + 1) / 5 - 1) {
                companyItemHolder.adLayout.setVisibility(View.VISIBLE);
                // The advert's field 3 must split on "&::&" into at least three URLs, one per
                // image slot.
                String[] arrayOfString = ((String) ((List) quarterInfo.extraList.get((position + 1) / 5 - 1))
                        .get(3)).split("&::&");
                str = (String) ((List) quarterInfo.extraList.get((position + 1) / 5 - 1))
                        .get(1);
                companyItemHolder.adTitle.setText(str);
                companyItemHolder.adContainer1.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(this.quarterInfo).display(companyItemHolder.adImage1, arrayOfString[0]);
                companyItemHolder.adContainer2.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(this.quarterInfo).display(companyItemHolder.adImage2, arrayOfString[1]);
                companyItemHolder.adContainer3.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(this.quarterInfo).display(companyItemHolder.adImage3, arrayOfString[2]);
                // A new listener is set on each bind, so a recycled row opens the advert it now
                // shows.
                companyItemHolder.adLayout.setOnClickListener(new AdvertClickListener(
                        this.quarterInfo, (position + 1) / 5 - 1));
            } else {
                companyItemHolder.adLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
    
}
