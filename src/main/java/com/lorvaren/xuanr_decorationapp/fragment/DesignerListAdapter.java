/*
 * Binds designer rows for DesignerOneLevelInterface and reads the owner's designerList, clickFlags
 * and hotList directly instead of keeping its own copy. setItems swaps in a new list and redraws.
 * getView reuses each row's DesignerViewHolder through the view tag, colours the title by click
 * state and fills the row from fixed list indexes. On every fifth row it also shows a block built
 * from the next hotList entry.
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

class DesignerListAdapter extends BaseAdapter
{

	final DesignerOneLevelInterface owner;

	DesignerListAdapter(DesignerOneLevelInterface designeronelevelinterface)
	{
		super();
		owner = designeronelevelinterface;
	}

	/**
	 * Stores a shallow copy in the owner's designerList; a null list is ignored and the current
	 * rows stay.
	 */
	public void setItems(ArrayList arraylist)
	{
		if (arraylist != null)
		{
			owner.designerList = (ArrayList) arraylist.clone();
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount()
	{
		return owner.designerList != null ? owner.designerList.size() : 0;
	}

	@Override
	public Object getItem(int i)
	{
		// Returns null for every position, so callers must read rows from the owner's
		// designerList.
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
		DesignerViewHolder designerviewholder;
		// A new row inflates the layout once and caches its subviews in a holder kept as the tag;
		// a recycled row takes the holder back from the tag.
		if (view == null)
		{
			view = View.inflate(owner.getActivity(), R.layout.designer_list_item, null);
			designerviewholder = new DesignerViewHolder(owner);
			designerviewholder.itemRoot = (RelativeLayout) view
					.findViewById(R.id.item_layout);
			designerviewholder.groupLayout = (LinearLayout) view
					.findViewById(R.id.ad_layout);
			designerviewholder.titleView = (TextView) view
					.findViewById(R.id.designer_item_title);
			designerviewholder.priceView = (TextView) view
					.findViewById(R.id.designer_item_price);
			designerviewholder.dateView = (TextView) view
					.findViewById(R.id.designer_item_date);
			designerviewholder.subtitleView = (TextView) view
					.findViewById(R.id.designer_item_subtitle);
			designerviewholder.groupTitleView = (TextView) view
					.findViewById(R.id.ad_title);
			designerviewholder.coverView = (ImageView) view
					.findViewById(R.id.designer_item_cover);
			designerviewholder.groupImageOne = (ImageView) view
					.findViewById(R.id.ad_image1);
			designerviewholder.groupImageTwo = (ImageView) view
					.findViewById(R.id.ad_image2);
			designerviewholder.groupImageThree = (ImageView) view
					.findViewById(R.id.ad_image3);
			designerviewholder.groupItemOne = view
					.findViewById(R.id.ad_container1);
			designerviewholder.groupItemTwo = view
					.findViewById(R.id.ad_container2);
			designerviewholder.groupItemThree = view
					.findViewById(R.id.ad_container3);
			view.setTag(designerviewholder);
		} else
		{
			designerviewholder = (DesignerViewHolder) view.getTag();
		}
		// clickFlags may be shorter than the list; rows past its end, or with any flag other than
		// 1, get the normal title colour.
		if (owner.clickFlags.size() > i
				&& ((Integer) owner.clickFlags.get(i)).intValue() == 1)
			designerviewholder.titleView.setTextColor(owner.getResources()
					.getColor(R.color.text_clicked_item));
		else
			designerviewholder.titleView.setTextColor(owner.getResources()
					.getColor(R.color.text_item));
		// Both visibilities are reset on every bind because a recycled row may still show the
		// group block from an earlier position.
		designerviewholder.itemRoot.setVisibility(View.VISIBLE);
		designerviewholder.groupLayout.setVisibility(View.GONE);
		// In each designerList row, index 0 is the cover image, 2 the title, 3 the date, 5 the
		// price and 6 the subtitle.
		BitmapUtilsHolder.getBitmapUtils(owner.getActivity())
				.display(designerviewholder.coverView,
						(String) ((List) owner.designerList.get(i)).get(0));
		designerviewholder.titleView
				.setText((CharSequence) ((List) owner.designerList.get(i))
						.get(2));
		String s = owner
				.getString(R.string.designer_item_date_format,
						new Object[] { ((List) owner.designerList.get(i))
								.get(3) });
		designerviewholder.dateView.setText(s);
		String s1;
		// Subtitles longer than 22 characters are cut to 20 plus "...". A 25-character text shows
		// as 23 characters; one of exactly 22 is shown whole.
		if (((String) ((List) owner.designerList.get(i)).get(6)).length() > 22)
			s1 = (new StringBuilder())
					.append(((String) ((List) owner.designerList.get(i)).get(6))
							.substring(0, 20)).append("...").toString();
		else
			s1 = (String) ((List) owner.designerList.get(i)).get(6);
		designerviewholder.subtitleView.setText(s1);
		String s2 = owner
				.getString(R.string.designer_item_price_format,
						new Object[] { ((List) owner.designerList.get(i))
								.get(5) });
		designerviewholder.priceView.setText(s2);
		// every fifth row also shows a hot group block below the item
		if ((i + 1) % 5 == 0)
			if (owner.hotList.size() > (i + 1) / 5 - 1)
			{
				designerviewholder.groupLayout.setVisibility(View.VISIBLE);
				// Row i maps to hotList entry (i + 1) / 5 - 1, so row 4 uses entry 0 and row 9
				// entry 1. Index 3 of that entry holds image addresses joined by "&::&" and must
				// split into at least three parts, since as[2] is read. Index 1 is the group
				// title.
				String as[] = ((String) ((List) owner.hotList
						.get((i + 1) / 5 - 1)).get(3)).split("&::&");
				designerviewholder.groupTitleView
						.setText((CharSequence) ((List) owner.hotList
								.get((i + 1) / 5 - 1)).get(1));
				designerviewholder.groupItemOne.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(
						designerviewholder.groupImageOne, as[0]);
				designerviewholder.groupItemTwo.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(
						designerviewholder.groupImageTwo, as[1]);
				designerviewholder.groupItemThree.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(owner.getActivity()).display(
						designerviewholder.groupImageThree, as[2]);
				// The listener is built on each bind with the hotList index, so a recycled row
				// opens the entry it now shows.
				designerviewholder.groupLayout
						.setOnClickListener(new DesignerItemClickListener(
								owner, (i + 1) / 5 - 1));
			} else
			{
				// A fifth row with no hotList entry left keeps the block hidden.
				designerviewholder.groupLayout.setVisibility(View.GONE);
			}
		return view;
	}
}
