/*
 * Shows HotFragment's items as a mixed list of text paragraphs and images, reading and replacing
 * the owner's itemList directly; each row reuses a HotViewHolder kept in its view tag.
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

class HotListAdapter extends BaseAdapter
{

	final HotFragment owner;

	HotListAdapter(HotFragment hotfragment)
	{
		super();
		owner = hotfragment;
	}

	/**
	 * Stores a shallow copy, so later adds or removals on the caller's list don't reach the
	 * adapter until setItems is called again; null is ignored.
	 */
	public void setItems(ArrayList arraylist)
	{
		if (arraylist != null)
		{
			owner.itemList = (ArrayList) arraylist.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return owner.itemList != null ? owner.itemList.size() : 0;
	}

	@Override
	public Object getItem(int i)
	{
		return null;
	}

	@Override
	public long getItemId(int i)
	{
		return (long) i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		HotViewHolder hotviewholder;
		if (view == null)
		{
			view = View.inflate(owner.getActivity(), R.layout.hot_list_item, null);
			hotviewholder = new HotViewHolder(owner);
			hotviewholder.label = (TextView) view.findViewById(R.id.hot_property_text);
			hotviewholder.image = (ImageView) view.findViewById(R.id.hot_property_image);
			view.setTag(hotviewholder);
		} else
		{
			hotviewholder = (HotViewHolder) view.getTag();
		}
		// each entry is "<type>:<content>", type "0" is text, otherwise an image url
		String s = ((String) owner.itemList.get(i)).substring(0, 1);
		String s1 = ((String) owner.itemList.get(i)).substring(2);
		if (Boolean.valueOf("0".equals(s)).booleanValue())
		{
			// Text rows are indented with two ideographic spaces. Both views are toggled on each
			// bind because rows are recycled.
			hotviewholder.label.setVisibility(View.VISIBLE);
			hotviewholder.image.setVisibility(View.GONE);
			hotviewholder.label
					.setText((new StringBuilder()).append("\u3000\u3000")
							.append(s1).toString());
		} else
		{
			hotviewholder.label.setVisibility(View.GONE);
			hotviewholder.image.setVisibility(View.VISIBLE);
			BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(
					hotviewholder.image, s1);
		}
		return view;
	}
}
