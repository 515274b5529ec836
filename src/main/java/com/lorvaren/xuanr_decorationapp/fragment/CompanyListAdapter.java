/*
 * Binds the fragment's company list to list rows and inserts an ad strip into every fifth row.
 * setData copies the caller's list into fragment.companyList and refreshes the list. getView
 * reuses row views through a CompanyItemHolder, fills the company fields from columns of each row,
 * and tints the title by fragment.flags. For rows 5, 10, 15 and so on it shows ad (position+1)/5-1
 * from fragment.advertList with three images and a CompanyAdClickListener2. The adapter reads both
 * lists straight from the fragment, so they must be set there before the list draws.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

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

class CompanyListAdapter extends BaseAdapter {
    final CompanyOneLevelInterface fragment;

    CompanyListAdapter(CompanyOneLevelInterface fragment) {
        this.fragment=fragment;

    }

    /**
     * A null argument is ignored and leaves the current list and display as they were. Otherwise a
     * shallow clone is stored, so later changes to the caller's list don't show until setData is
     * called again.
     */
    public void setData(ArrayList data)
    {

        if(data!=null)
        {
            fragment.companyList=(ArrayList) data.clone();

            notifyDataSetChanged();

        }
    }
    @Override
    public int getCount() {
        // Before the first setData the list may be null, and the adapter then reports zero rows.
        return fragment.companyList == null ? 0 : fragment.companyList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyItemHolder h;
        // Rows are recycled: a fresh inflate builds the holder and stores it as the view's tag,
        // and a reused view gets it back, so every field below has to be reset for each position.
        if (convertView == null) {
            convertView = View.inflate(fragment.getActivity(), R.layout.company_list_item_layout2, null);
            h = new CompanyItemHolder(fragment);
            h.rootLayout = (RelativeLayout) convertView.findViewById(R.id.company_item_root_layout);
            h.adLayout = (LinearLayout) convertView.findViewById(R.id.lay_advert);
            h.titleView = (TextView) convertView.findViewById(R.id.company_item_title_tv);
            h.commentView = (TextView) convertView.findViewById(R.id.company_item_comment_tv);
            h.infoView = (TextView) convertView.findViewById(R.id.company_item_other_info_tv);
            h.descView=(TextView) convertView.findViewById(R.id.company_item_des_tv);
            h.adTitleView=(TextView) convertView.findViewById(R.id.tv_adtitle);
            h.imageView = (ImageView) convertView.findViewById(R.id.company_item_img);
            h.adImage1 = (ImageView) convertView.findViewById(R.id.iv_adimg1);
            h.adImage2 = (ImageView) convertView.findViewById(R.id.iv_adimg2);
            h.adImage3 = (ImageView) convertView.findViewById(R.id.iv_adimg3);
            h.adContainer1 = convertView.findViewById(R.id.lay_adimg1);
            h.adContainer2 = convertView.findViewById(R.id.lay_adimg2);
            h.adContainer3 = convertView.findViewById(R.id.lay_adimg3);
            convertView.setTag(h);
        } else {
            h = (CompanyItemHolder) convertView.getTag();
        }

        // flags may be shorter than the company list; positions past its end are treated as not
        // clicked.
        if(fragment.flags.size()>position&&fragment.flags.get(position)==1)
        {
           //已经点击过
            h.titleView.setTextColor(fragment.getResources().getColor(R.color.text_clicked_item));
        }
        else
        {
            h.titleView.setTextColor(fragment.getResources().getColor(R.color.text_item));
        }
        // The ad strip is hidden first, since a recycled view may still show an ad from an earlier
        // fifth row.
        h.rootLayout.setVisibility(View.VISIBLE);
        h.adLayout.setVisibility(View.GONE);
        // Company row columns used here: 0 is the image URL, 2 the title, 3 the other info, 5 the
        // comment count and 6 the description.
        BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(h.imageView, fragment.companyList.get(position).get(0));
        h.titleView.setText(fragment.companyList.get(position).get(2));
        String info = fragment.getString(R.string.company_item_other_info_prex, fragment.companyList.get(position).get(3));
        h.infoView.setText(info);
        String destription=fragment.companyList.get(position).get(6);
        // Long descriptions are cut to 20 characters plus "...", so a 30-character text shows as
        // 23 characters, while texts of 21 or 22 characters stay whole.
        if(destription.length()>22)
        {
            destription=destription.substring(0,20);
            destription+="...";
        }
        h.descView.setText(destription);
        String comment = fragment.getString(R.string.company_item_comment_prex, fragment.companyList.get(position).get(5));
        h.commentView.setText(comment);
        // Every fifth row carries an ad: position 4 gives (4+1)/5-1 = 0 and position 9 gives ad 1.
        // The ad is shown only if advertList has that index.
        if ((position+1)%5==0) {
            if(fragment.advertList.size()>((position+1)/5-1))
            {
                h.adLayout.setVisibility(View.VISIBLE);
                // The ad's image field is split on "&::&", and its first three parts fill the
                // three image slots.
                String[] urls = fragment.advertList.get((position+1)/5 - 1).get(3).split("&::&");
                h.adTitleView.setText(fragment.advertList.get((position+1)/5 - 1).get(1));
                h.adContainer1.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(h.adImage1, urls[0]);
                h.adContainer2.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(h.adImage2, urls[1]);
                h.adContainer3.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(h.adImage3, urls[2]);
                // A new listener is set on each bind, so a recycled row opens the ad for its
                // current position.
                h.adLayout.setOnClickListener(new CompanyAdClickListener2(fragment,(position+1)/5 - 1));
            }
            else
            {
                h.adLayout.setVisibility(View.GONE);
            }

        }


        return convertView;

    }

}
