/*
 * Binds the list for ResidentialCompanyInfo. Position 0 is a company header built from dataList,
 * and each later position shows one activityList entry, offset by one. Header views are inflated
 * fresh and written into the activity's logo, name, info, phone, type and date fields. Data rows
 * are recycled through CompanyItemHolder, coloured by readFlags and labelled by a type code. Every
 * fifth entry also fills a three-image advert from listItems with an AdClickListener.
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

class CompanyListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
    final ResidentialCompanyInfo companyInfo;

    CompanyListAdapter(ResidentialCompanyInfo paramResidentialCompanyInfo) {
    	companyInfo = paramResidentialCompanyInfo;
        this.inflater = LayoutInflater.from(this.companyInfo);
    }

    public void setCompanyList(ArrayList paramArrayList) {
        if (paramArrayList != null) {
        	// The copy is shallow, so later changes to the caller's list reach the adapter only
        	// through another call; null is ignored.
        	companyInfo.activityList = (ArrayList) paramArrayList.clone();
            notifyDataSetChanged();
        }
    }

    // one extra row for the company header at position 0
    public int getCount() {
        if (companyInfo.activityList == null)
            return 0;
        return companyInfo.activityList.size() + 1;
    }

    public Object getItem(int paramInt) {
        return null;
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(int paramInt, View convertView, ViewGroup paramViewGroup) {
        CompanyItemHolder cih;
        // The header is inflated on every call and never recycled, so the activity's view fields
        // always point at the newest header.
        if (paramInt == 0) {
            convertView = this.companyInfo.getLayoutInflater().inflate(R.layout.company_info,
                    null);
            companyInfo.logoView = (ImageView)convertView.findViewById(R.id.company_logo);
            companyInfo.nameView = (TextView) convertView.findViewById(R.id.company_name);
            companyInfo.infoView = (TextView) convertView.findViewById(R.id.company_info);
            companyInfo.phoneView = (TextView) convertView.findViewById(R.id.company_phone);
            companyInfo.typeView = (TextView) convertView.findViewById(R.id.company_type);
            companyInfo.dateView = (TextView) convertView.findViewById(R.id.company_date);
            // An empty dataList leaves the header blank. A non-empty one must hold at least seven
            // entries: the logo URL at 0, the title at 1 (also kept as username), then name, info,
            // phone, type and date at 2 to 6.
            if (companyInfo.dataList.size() > 0) {
            	BitmapUtilsHolder
                .getBitmapUtils(this.companyInfo).display(companyInfo.logoView, (String) this.companyInfo.dataList.get(0));
                // titleView is not looked up from this header; it is the activity's own field.
                this.companyInfo.titleView.setText((CharSequence) this.companyInfo.dataList.get(1));
                this.companyInfo.username = (String) this.companyInfo.dataList
                        .get(1);
                companyInfo.nameView.setText((CharSequence) companyInfo.dataList.get(2));
                companyInfo.infoView.setText((CharSequence) companyInfo.dataList.get(3));
                companyInfo.phoneView.setText((CharSequence) companyInfo.dataList.get(4));
                companyInfo.typeView.setText((CharSequence) companyInfo.dataList.get(5));
                companyInfo.dateView.setText((CharSequence) companyInfo.dataList.get(6));
            }
            return convertView;
        }
        // The header view has no tag, so when it comes back as convertView for a data row it is
        // replaced by a fresh item_category row instead of being cast.
        if ((convertView == null) || (convertView.getTag() == null)) {
            convertView = this.inflater.inflate(R.layout.item_category, null);
            cih = new CompanyItemHolder(this.companyInfo);
            cih.itemLayout = ((RelativeLayout) convertView
                    .findViewById(R.id.item_layout));
            cih.adLayout = ((LinearLayout) convertView.findViewById(R.id.ad_layout));
            cih.adImage1 = ((ImageView) convertView.findViewById(R.id.ad_image1));
            cih.adImage2 = ((ImageView) convertView.findViewById(R.id.ad_image2));
            cih.adImage3 = ((ImageView) convertView.findViewById(R.id.ad_image3));
            cih.thumbnail = ((ImageView) convertView.findViewById(R.id.item_thumbnail));
            cih.adTitle = ((TextView) convertView.findViewById(R.id.ad_title));
            cih.adContainer1 = convertView.findViewById(R.id.ad_container1);
            cih.adContainer2 = convertView.findViewById(R.id.ad_container2);
            cih.adContainer3 = convertView.findViewById(R.id.ad_container3);
            cih.itemTitle = ((TextView) convertView.findViewById(R.id.item_title));
            cih.itemSummary = ((TextView) convertView
                    .findViewById(R.id.item_summary));
            cih.itemType = ((TextView) convertView
                    .findViewById(R.id.item_type));
            convertView.setTag(cih);
        } else {
            cih = (CompanyItemHolder) convertView.getTag();
        }
        // i indexes activityList and readFlags, so list position 1 is entry 0.
        int i = paramInt - 1;
        if ((companyInfo.readFlags.size() > i)
                && (((Integer) companyInfo.readFlags.get(i)).intValue() == 1)) {
        	cih.itemTitle.setTextColor(this.companyInfo.getResources()
                    .getColor(R.color.category_item_title_disable_color));
        } else {
        	cih.itemTitle.setTextColor(this.companyInfo.getResources()
                    .getColor(R.color.category_item_title_color));
        }
        cih.itemLayout.setVisibility(View.VISIBLE);
        // Reset to no advert, since a recycled row may have shown one.
        cih.adLayout.setVisibility(View.GONE);
        BitmapUtilsHolder
                .getBitmapUtils(this.companyInfo).display(cih.thumbnail,
                        (String) ((List) this.companyInfo.activityList.get(i)).get(0));
        cih.itemTitle.setText((CharSequence) ((List) this.companyInfo.activityList.get(i))
                .get(1));
        String str = (String) ((List) this.companyInfo.activityList.get(i)).get(2);
        // Summaries over 26 characters keep the first 24 and gain "...", so a 30-character summary
        // shows as 27.
        if (str.length() > 26)
            str = new StringBuilder(String.valueOf(str.substring(0, 24))).append("...").toString();
        cih.itemSummary.setText(str);
        String s3 = (String) ((List) this.companyInfo.activityList.get(i)).get(3);        
        // Type code "0", "1" or "2" picks one of three fixed labels, and other codes set no text.
        if ("0".equals(s3))
        {
        	cih.itemType.setText("专题");
        }
        else if ("1".equals(s3))
        {
        	cih.itemType.setText("方案");
        }
        else if ("2".equals(s3))
        {
        	cih.itemType.setText("活动");
        }
        // every fifth row also shows an advert block
        if (((i + 1) % 5 == 0)) {
            // The advert index is (i + 1) / 5 - 1, so entry 4 (position 5) uses advert 0 and entry
            // 9 uses advert 1. With too few listItems the block stays hidden.
            if (this.companyInfo.listItems.size() > (i + 1) / 5 - 1) {
                cih.adLayout.setVisibility(View.VISIBLE);
                // Field 3 of the advert must split on "&::&" into at least three image URLs.
                String[] arrayOfString = ((String) ((List) this.companyInfo.listItems
                        .get((i + 1) / 5 - 1)).get(3)).split("&::&");
                str = (String) ((List) this.companyInfo.listItems.get((i + 1) / 5 - 1))
                        .get(1);
                cih.adTitle.setText(str);
                cih.adContainer1.setVisibility(View.VISIBLE);
                BitmapUtilsHolder
                        .getBitmapUtils(this.companyInfo).display(cih.adImage1, arrayOfString[0]);
                cih.adContainer2.setVisibility(View.VISIBLE);
                BitmapUtilsHolder
                        .getBitmapUtils(this.companyInfo).display(cih.adImage2, arrayOfString[1]);
                cih.adContainer3.setVisibility(View.VISIBLE);
                BitmapUtilsHolder
                        .getBitmapUtils(this.companyInfo).display(cih.adImage3, arrayOfString[2]);
                // AdClickListener receives the advert index, not the row position.
                cih.adLayout.setOnClickListener(new AdClickListener(
                        this.companyInfo, (i + 1) / 5 - 1));
            } else {
                cih.adLayout.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
    
    
}
