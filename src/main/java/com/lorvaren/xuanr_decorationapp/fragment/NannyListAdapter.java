/*
 * Binds the companyList of NannyOneLevelInterface to rows of building_company_list_item. Each row
 * shows a cover image from field 0 and field 2 in priceView, with a colour chosen by clickedFlags.
 * It also shows a name from field 3, cut to 23 characters, and the comment count from field 4.
 * Rows at zero-based positions 4, 9, 14 and so on can also show a three-picture advert from
 * advertList, and a tap on it is handled by NannyAdItemClickListener. setItems installs a shallow
 * copy of a new company list and redraws.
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
import java.util.List;

/**
 * Adapter over companyList. Every fifth row also shows a picture row built from advertList.
 */
class NannyListAdapter extends BaseAdapter {
    final NannyOneLevelInterface owner;

    NannyListAdapter(NannyOneLevelInterface nannyonelevelinterface) {
        owner = nannyonelevelinterface;
    }

    @Override
    public int getCount() {
        int i;
        // A null companyList counts as zero rows.
        if(owner.companyList == null)
            i = 0;
        else
            i = owner.companyList.size();
        return i;
    }

    @Override
    public Object getItem(int i) {
        // Rows are read from companyList directly in getView, not through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        NannyListHolder nannylistholder;
        // Views are looked up once per inflated row and kept in a NannyListHolder tag; recycled
        // rows skip this step.
        if(view == null) {
            view = View.inflate(owner.getActivity(), R.layout.building_company_list_item, null);
            nannylistholder = new NannyListHolder(owner);
            nannylistholder.root = (RelativeLayout)view.findViewById(R.id.item_layout);
            nannylistholder.picRow = (LinearLayout)view.findViewById(R.id.ad_layout);
            nannylistholder.cover = (ImageView)view.findViewById(R.id.company_thumbnail);
            nannylistholder.pic1 = (ImageView)view.findViewById(R.id.ad_image1);
            nannylistholder.pic2 = (ImageView)view.findViewById(R.id.ad_image2);
            nannylistholder.pic3 = (ImageView)view.findViewById(R.id.ad_image3);
            nannylistholder.titleView = (TextView)view.findViewById(R.id.ad_title);
            nannylistholder.nameView = (TextView)view.findViewById(R.id.company_summary);
            nannylistholder.dateView = (TextView)view.findViewById(R.id.company_detail);
            nannylistholder.priceView = (TextView)view.findViewById(R.id.company_title);
            nannylistholder.line1 = view.findViewById(R.id.ad_container1);
            nannylistholder.line2 = view.findViewById(R.id.ad_container2);
            nannylistholder.line3 = view.findViewById(R.id.ad_container3);
            view.setTag(nannylistholder);
        } else {
            nannylistholder = (NannyListHolder)view.getTag();
        }
        // clickedFlags can be shorter than companyList. Rows without a flag get the default colour,
        // and flag 1 picks the other colour.
        if(owner.clickedFlags.size() > i && ((Integer)owner.clickedFlags.get(i)).intValue() == 1) {
            nannylistholder.priceView.setTextColor(owner.getResources().getColor(R.color.text_clicked_item));
        } else {
            nannylistholder.priceView.setTextColor(owner.getResources().getColor(R.color.text_item));
        }
        // Each bind resets the row to its plain form, since a recycled view may have shown a
        // picture row at another position.
        nannylistholder.root.setVisibility(View.VISIBLE);
        nannylistholder.picRow.setVisibility(View.GONE);
        BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(nannylistholder.cover, (String)((List)owner.companyList.get(i)).get(0));
        nannylistholder.priceView.setText((CharSequence)((List)owner.companyList.get(i)).get(2));
        String name = (String)((List)owner.companyList.get(i)).get(3);
        String shownName = name;
        // A 30-character name is shown as its first 23 characters plus "...", 26 in all; a name of
        // 23 or fewer characters is shown whole.
        if(name.length() > 23) {
            shownName = new StringBuilder(name.substring(0, 23)).append("...").toString();
        }
        nannylistholder.nameView.setText(shownName);
        // Field 4 fills the data_comment_number format, so dateView shows the comment count.
        String commentText = owner.getString(R.string.data_comment_number, new Object[] {
            ((List)owner.companyList.get(i)).get(4)
        });
        nannylistholder.dateView.setText(commentText);
        // Zero-based rows 4, 9, 14 and so on carry advertList entries 0, 1, 2. For i = 9, (9 + 1) /
        // 5 - 1 = 1.
        if((i + 1) % 5 == 0) {
            // The advert is shown only if advertList is long enough: row 14 needs at least three
            // entries, and otherwise the picture row stays hidden.
            if(owner.advertList.size() > (i + 1) / 5 - 1) {
                nannylistholder.picRow.setVisibility(View.VISIBLE);
                // Field 3 must split on "&::&" into at least three URLs, one for each picture
                // slot; the title comes from field 1.
                String imageUrls[] = ((String)((List)owner.advertList.get((i + 1) / 5 - 1)).get(3)).split("&::&");
                nannylistholder.titleView.setText((CharSequence)((List)owner.advertList.get((i + 1) / 5 - 1)).get(1));
                nannylistholder.line1.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(nannylistholder.pic1, imageUrls[0]);
                nannylistholder.line2.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(nannylistholder.pic2, imageUrls[1]);
                nannylistholder.line3.setVisibility(View.VISIBLE);
                BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(nannylistholder.pic3, imageUrls[2]);
                // A new listener is set on each bind, so a click carries this row's advertList
                // index rather than one left by a recycled view.
                nannylistholder.picRow.setOnClickListener(new NannyAdItemClickListener(owner, (i + 1) / 5 - 1));
            } else {
                nannylistholder.picRow.setVisibility(View.GONE);
            }
        }
        return view;
    }

    public void setItems(ArrayList arraylist) {
        // A null list is ignored. Otherwise companyList becomes a shallow copy, so later changes
        // to the caller's list do not alter the rows shown.
        if(arraylist != null) {
            NannyOneLevelInterface nannyonelevelinterface = owner;
            ArrayList arraylist1 = arraylist;
            ArrayList arraylist2 = (ArrayList)arraylist1.clone();
            nannyonelevelinterface.companyList = arraylist2;
            notifyDataSetChanged();
        }
    }
}
