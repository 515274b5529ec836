/*
 * Feeds the hot article's body lines into a list view, drawing each line either as an indented
 * paragraph or as an image loaded by URL. The rows are kept in the fragment's itemList rather than
 * in the adapter, and setItems is what replaces them.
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

class HotTextAdapter extends BaseAdapter {
	final MyPropertyHotFragment hotFragment;
	HotTextAdapter(MyPropertyHotFragment hotFragment){
		this.hotFragment = hotFragment;
	}
	/**
	 * Stores a shallow clone, so the list view sees later changes to the caller's list only after
	 * another setItems call; a null argument is ignored.
	 */
	public void setItems(ArrayList arrayList) {
		if (arrayList != null) {
			hotFragment.itemList = (ArrayList) arrayList.clone();
			notifyDataSetChanged();
		}
	}
	

	@Override
	public int getCount() {
		return hotFragment.itemList == null ? 0 : hotFragment.itemList.size();
	}
	
	@Override
	public Object getItem(int i) {
		return null;
	}
	
	@Override
	public long getItemId(int i) {
		return i;
	}
	

	@Override
	public View getView(int position, View convertView, ViewGroup group) {
		HotTextViewHolder holder;
		if (convertView == null) {
			convertView = View.inflate(hotFragment.getActivity(), R.layout.main_list_item_hot_property_layout, null);
			holder = new HotTextViewHolder(hotFragment);
			holder.text=(TextView)convertView.findViewById(R.id.hot_property_text);
			holder.image=(ImageView)convertView.findViewById(R.id.hot_property_image);
			convertView.setTag(holder);
		} else {
			holder = (HotTextViewHolder) convertView.getTag();
		}
		 
		// each line is "<flag>?<content>": flag "0" is text, anything else an image url
		String line = (String)hotFragment.itemList.get(position);
        // Each line must be at least two characters long or substring throws; for "0?Hello" the
        // flag is "0" and the content is "Hello".
        String flag = line.substring(0, 1);
        String content = line.substring(2);
        System.out.println(flag);
		if("0".equals(flag)){
			// Both views are set on every call because a recycled row may still show the other
			// kind.
			holder.text.setVisibility(View.VISIBLE);
			holder.image.setVisibility(View.GONE);
			holder.text.setText("　　"+content);
		}else{
			holder.text.setVisibility(View.GONE);
			holder.image.setVisibility(View.VISIBLE);
			BitmapUtilsHolder.getBitmapUtils(hotFragment.getActivity()).display(holder.image, content);
		}
		return convertView;
	}

}
