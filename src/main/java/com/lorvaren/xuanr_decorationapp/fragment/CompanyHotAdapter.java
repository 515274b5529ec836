/*
 * Shows the body of a CompanyHotFragment page as a list of text paragraphs and pictures taken from
 * the fragment's imageList. Each entry names its own kind, so getView toggles which of the row's
 * two views is visible and fills it. Text gets a leading indent, and pictures are loaded through
 * BitmapUtilsHolder. setItems replaces imageList with a shallow copy and redraws.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

class CompanyHotAdapter extends BaseAdapter {
    final CompanyHotFragment owner;

    CompanyHotAdapter(CompanyHotFragment companyhotfragment) {
        owner = companyhotfragment;
    }

    @Override
    public int getCount() {
        int i;
        if(owner.imageList == null)
            i = 0;
        else
            i = owner.imageList.size();
        return i;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return (long)i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        CompanyHotHolder companyhotholder;
        // Recycled rows keep their CompanyHotHolder in the view tag, so only fresh rows are
        // inflated and searched.
        if(view == null) {
            view = View.inflate(owner.getActivity(), R.layout.hot_list_item, null);
            companyhotholder = new CompanyHotHolder(owner);
            companyhotholder.text = (TextView)view.findViewById(R.id.hot_property_text);
            companyhotholder.image = (ImageView)view.findViewById(R.id.hot_property_image);
            view.setTag(companyhotholder);
        } else {
            companyhotholder = (CompanyHotHolder)view.getTag();
        }
        // Each entry is "<type>:<content>"; type "0" is text, anything else an image URL
        String s = ((String)owner.imageList.get(i)).substring(0, 1);
        // Index 1 is the separator and is skipped, so "0:Hello" gives type "0" and content
        // "Hello". An entry shorter than two characters makes substring throw.
        String s1 = ((String)owner.imageList.get(i)).substring(2);
        Boolean boolean1 = Boolean.valueOf("0".equals(s));
        if(boolean1.booleanValue()) {
            // Both visibilities are set in each branch because a recycled row may still show the
            // other kind.
            companyhotholder.text.setVisibility(View.VISIBLE);
            companyhotholder.image.setVisibility(View.GONE);
            TextView textview = companyhotholder.text;
            // Two U+3000 ideographic spaces indent the paragraph's first line by two full-width
            // characters.
            String s2 = (new StringBuilder("\u3000\u3000")).append(s1).toString();
            textview.setText(s2);
        } else {
            companyhotholder.text.setVisibility(View.GONE);
            companyhotholder.image.setVisibility(View.VISIBLE);
            ImageView imageview = companyhotholder.image;
            String s3 = s1;
            BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(imageview, s3);
        }
        return view;
    }

    public void setItems(ArrayList arraylist) {
        // A null list is ignored. Otherwise the shallow copy means later edits to the caller's
        // list do not change the rows.
        if(arraylist != null) {
            CompanyHotFragment companyhotfragment = owner;
            ArrayList arraylist1 = arraylist;
            ArrayList arraylist2 = (ArrayList)arraylist1.clone();
            companyhotfragment.imageList = arraylist2;
            notifyDataSetChanged();
        }
    }
}
