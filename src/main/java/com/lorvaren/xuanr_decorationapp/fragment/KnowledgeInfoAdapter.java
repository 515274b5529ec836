/*
 * Adapter for an article body. Each string in the fragment's itemList starts with a flag character
 * that selects the row type. getView shows the payload either as an indented text paragraph or as
 * an image loaded through the shared bitmap utility. The rows live on the fragment, not on the
 * adapter, and updateList replaces them.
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

class KnowledgeInfoAdapter extends BaseAdapter {

	final KnowledgeInfoFragment fragment;

	KnowledgeInfoAdapter(KnowledgeInfoFragment target) {
		fragment = target;
	}

	/**
	 * A null list leaves the current rows as they are. Otherwise a shallow clone replaces
	 * itemList, so later changes to the caller's list don't show until the next update.
	 */
	public void updateList(final ArrayList newList) {
        if (newList != null) {
        	fragment.itemList = (ArrayList) newList.clone();
        	notifyDataSetChanged();
        }
    }

	@Override
	public int getCount() {
		// 数据集合为空时返回0
		return (fragment.itemList == null) ? 0 : fragment.itemList.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		KnowledgeInfoViewHolder holder = null;
		// A recycled row already carries its holder in its tag, so views are inflated and looked
		// up only for new rows.
		if (convertView == null) {
			// 初始化view
			convertView = View.inflate(fragment.getActivity(), R.layout.item_knowledge_info_listview,
					null);
			holder = new KnowledgeInfoViewHolder(fragment);
			holder.text = (TextView) convertView
					.findViewById(R.id.tv_knowledget_info_text);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.iv_knowledget_info_icon);
			convertView.setTag(holder);
		} else {
			holder = (KnowledgeInfoViewHolder) convertView.getTag();
		}
		
		// 首字符为"0"表示文字段落，否则为图片地址
		String res=((String) fragment.itemList.get(position)).substring(0, 1);
		// The payload starts at index 2, so one character after the flag is skipped. For
		// "0#Hello", res is "0" and str is "Hello".
		String str=((String) fragment.itemList.get(position)).substring(2);
		System.out.println(res);
		if (Boolean.valueOf("0".equals(res))) {
			holder.text.setVisibility(View.VISIBLE);
			holder.icon.setVisibility(View.GONE);
			// Two full-width spaces are prepended as a first-line indent.
			holder.text.setText("　　"+str);
		}else {
			// Any flag other than "0" treats the payload as an image address.
			holder.text.setVisibility(View.GONE);
			holder.icon.setVisibility(View.VISIBLE);
			BitmapUtilsHolder.getBitmapUtils(fragment.getActivity()).display(holder.icon,str);
		}
		return convertView;
	}
}
