/*
 * Feeds the fragment's dataList into a list of topic rows. Each row's inner list gives the cover
 * image URL at index 0 and the title at index 2. setList is the only way new data reaches the
 * adapter, and each call redraws the list.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;
import java.util.List;

class ZhuanTiAdapter extends BaseAdapter {
	final ZhuanTiFragment fragment;

	ZhuanTiAdapter(ZhuanTiFragment fragment) {
		super();
		this.fragment = fragment;
		inflater = LayoutInflater.from(fragment.getActivity());
	}

	private LayoutInflater inflater;

	public void setList(ArrayList<List<String>> list) {

		// A null list is ignored, so the current rows stay on screen.
		if (list != null) {

			// ArrayList.clone is shallow: only the outer list is copied. Items appended to the
			// caller's list later do not show until setList is called again.
			this.fragment.dataList = (ArrayList<List<String>>) list.clone();

			this.notifyDataSetChanged();
		}

	}

	@Override
	public int getCount() {
		// The count is 0 before any data arrives, so getView is not reached while dataList is
		// null.
		return fragment.dataList == null ? 0 : fragment.dataList.size();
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
		ZhuanTiViewHolder holder = null;
		// A recycled view without a holder tag is inflated afresh rather than cast.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.lv_item_zhuanti_merge,
					null);
			holder = new ZhuanTiViewHolder(fragment);
			holder.title = (TextView) convertView
					.findViewById(R.id.tuku_title_tv);
			holder.image = (ImageView) convertView
					.findViewById(R.id.home_first_iv);
			convertView.setTag(holder);
		} else {
			holder = (ZhuanTiViewHolder) convertView.getTag();
		}
		// Index 1 of the inner list is not read here.
		final String imageUrl = fragment.dataList.get(position).get(0);

		BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(
				holder.image, imageUrl);

		holder.title.setText(fragment.dataList.get(position).get(2));
		return convertView;
	}
}
