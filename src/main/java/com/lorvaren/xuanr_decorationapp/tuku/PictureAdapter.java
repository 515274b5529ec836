/*
 * Feeds ZhuanTiInfoFragment's list from pictureUrls. Each entry's first character is its type and
 * its content starts at index 2; type "0" becomes an indented text row, and any other type an
 * image row loaded from the content as a URL. Inflated rows are reused through the ViewHolder
 * stored in their tag.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

/** 照片Adapter 开始 */
class PictureAdapter extends BaseAdapter {
	final ZhuanTiInfoFragment fragment;

	PictureAdapter(ZhuanTiInfoFragment zhuanTiInfoFragment) {
		this.fragment = zhuanTiInfoFragment;
	}

	/**
	 * A null list leaves the current items in place. Otherwise a shallow clone is stored, so
	 * entries added to the source afterwards only appear after the next setItems call.
	 */
	public void setItems(ArrayList items) {
		if (items != null) {
			this.fragment.pictureUrls = (ArrayList) items.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return this.fragment.pictureUrls == null ? 0 : this.fragment.pictureUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(this.fragment.getActivity(),
					R.layout.zhuanti_info_fragment_picture_list_item, null);
			holder = new ViewHolder(fragment);
			holder.textView = (TextView) convertView.findViewById(R.id.hot_property_text);
			holder.imageView = (ImageView) convertView.findViewById(R.id.imageview);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// For example, "0_Some text" gives type "0" and content "Some text", with index 1 skipped.
		// Each entry therefore needs at least two characters or substring throws.
		String type = ((String) this.fragment.pictureUrls.get(position)).substring(0, 1);
		String url = ((String) this.fragment.pictureUrls.get(position)).substring(2);
		
		System.out.println(type);
		if (Boolean.valueOf(type.equals("0") ? true : false)) {
			// 文本框
			holder.textView.setVisibility(View.VISIBLE);
			holder.imageView.setVisibility(View.GONE);
			// The two full-width spaces indent the first line of the text paragraph.
			holder.textView.setText("　　" + url);
		}else{
			// 图片框
			holder.textView.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			BitmapUtilsHolder.getBitmapUtils(this.fragment.getActivity())
			.display(holder.imageView, url);
		}
		

		return convertView;
	}



}
