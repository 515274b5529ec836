/*
 * Feeds the comment list view from the owning CommentFrangment's commentList, where each row is a
 * list of five values: an avatar URL, a name, a title text, a time string and an extra text.
 * getView inflates a row once, keeps its views in a CommentListHolder tag and refills them on each
 * bind. The avatar is loaded through BitmapUtilsHolder and the time is turned into relative text
 * through TimeFormatter. setItems swaps in a new list and triggers a redraw.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;
import com.lorvaren.xuanr_decorationapp.util.TimeFormatter;

import java.util.ArrayList;
import java.util.List;

class CommentListAdapter extends BaseAdapter {
    final CommentFrangment owner;

    CommentListAdapter(CommentFrangment commentfrangment) {
        owner = commentfrangment;
    }

    @Override
    public int getCount() {
        int i;
        // A null list counts as zero rows, so the list view can be attached before any data
        // arrives.
        if(owner.commentList == null)
            i = 0;
        else
            i = owner.commentList.size();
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
        CommentListHolder commentlistholder;
        // Only a fresh row is inflated and searched with findViewById; a recycled row reuses the
        // holder stored in its tag.
        if(view == null) {
            view = View.inflate(owner.getActivity(), R.layout.comment_fragment_list_item, null);
            commentlistholder = new CommentListHolder(owner);
            commentlistholder.avatar = (ImageView)view.findViewById(R.id.user_avatar);
            commentlistholder.nameView = (TextView)view.findViewById(R.id.name);
            commentlistholder.titleView = (TextView)view.findViewById(R.id.content);
            commentlistholder.timeView = (TextView)view.findViewById(R.id.time);
            commentlistholder.contentView = (TextView)view.findViewById(R.id.extra);
            view.setTag(commentlistholder);
        } else {
            commentlistholder = (CommentListHolder)view.getTag();
        }
        ImageView imageview = commentlistholder.avatar;
        // Field 0 of the row list is handed to BitmapUtilsHolder as the image to show in the
        // avatar view.
        String s = (String)((List)owner.commentList.get(i)).get(0);
        BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(imageview, s);
        TextView textview = commentlistholder.nameView;
        CharSequence s1 = (CharSequence)((List)owner.commentList.get(i)).get(1);
        textview.setText(s1);
        TextView textview1 = commentlistholder.titleView;
        CharSequence s2 = (CharSequence)((List)owner.commentList.get(i)).get(2);
        textview1.setText(s2);
        // Field 3 takes two steps: toUnixTimestamp converts it, then formatRelativeTime turns that
        // result into the text shown.
        String s3 = (String)((List)owner.commentList.get(i)).get(3);
        String s4 = TimeFormatter.getInstance().toUnixTimestamp(s3);
        TextView textview2 = commentlistholder.timeView;
        textview2.setText(TimeFormatter.getInstance().formatRelativeTime(s4));
        TextView textview3 = commentlistholder.contentView;
        CharSequence s6 = (CharSequence)((List)owner.commentList.get(i)).get(4);
        textview3.setText(s6);
        return view;
    }

    public void setItems(ArrayList arraylist) {
        if(arraylist != null) {
            CommentFrangment commentfrangment = owner;
            ArrayList arraylist1 = arraylist;
            // ArrayList.clone makes a shallow copy, so later changes to the caller's list do not
            // change the rows shown, though the inner row lists are shared. A null argument leaves
            // the current rows in place.
            ArrayList arraylist2 = (ArrayList)arraylist1.clone();
            commentfrangment.commentList = arraylist2;
            notifyDataSetChanged();
        }
    }
}
