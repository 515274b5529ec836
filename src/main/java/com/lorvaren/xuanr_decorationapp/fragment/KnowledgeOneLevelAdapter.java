/*
 * Adapter for the knowledge list; it reads all row data from the shared
 * KnowledgeOneLevelInterface. Each dataList row supplies an image, price text and title, and
 * clickFlags picks the price color. hotList supplies an advert block shown under every fifth row.
 * Tapping that block starts KnowledgeOneLevelItemClickListener, which opens the advert screen.
 * updateList swaps in a copied list and triggers a redraw.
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

class KnowledgeOneLevelAdapter extends BaseAdapter {

	final KnowledgeOneLevelInterface f;

	KnowledgeOneLevelAdapter(KnowledgeOneLevelInterface knowledgeOneLevelInterface) {
		f = knowledgeOneLevelInterface;
	}

	/**
	 * A null list is ignored. Otherwise a shallow clone replaces dataList and the list redraws.
	 */
	public void updateList(final ArrayList newList) {
        if (newList != null) {
        	f.dataList = (ArrayList) newList.clone();
        	notifyDataSetChanged();
        }
    }

	@Override
	public int getCount() {
		// 数据集合为空时返回0
		return (f.dataList == null) ? 0 : f.dataList.size();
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
		KnowledgeOneLevelViewHolder holder = null;
		// New rows inflate the layout and cache every view in a holder; recycled rows take the
		// holder from their tag.
		if (convertView == null) {
			// 初始化view
			convertView = View.inflate(f.getActivity(), R.layout.item_knowledge_one_level_listview,
					null);
			holder = new KnowledgeOneLevelViewHolder(f);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_knowledge_one_level_section_item);
			holder.subRow = (LinearLayout) convertView
					.findViewById(R.id.ll_knowledge_one_level_section_submenu);
			holder.mainImage = (ImageView) convertView
					.findViewById(R.id.iv_knowledge_one_level_image);
			holder.subImage1 = (ImageView) convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_image1);
			holder.subImage2 = (ImageView) convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_image2);
			holder.subImage3 = (ImageView) convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_image3);
			holder.subTitle = (TextView) convertView
					.findViewById(R.id.tv_knowledge_one_level_submenu_title);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.tv_knowledge_one_level_image_title);
			holder.priceText = (TextView) convertView
					.findViewById(R.id.tv_knowledge_one_level_price);
			holder.extraText = (TextView) convertView
					.findViewById(R.id.tv_knowledge_one_level_extra_tip);
			holder.divider1 = convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_divider1);
			holder.divider2 = convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_divider2);
			holder.divider3 = convertView
					.findViewById(R.id.iv_knowledge_one_level_submenu_divider3);
			convertView.setTag(holder);
		} else {
			holder = (KnowledgeOneLevelViewHolder) convertView.getTag();
		}
		// A flag of 1 turns the price light blue. A flag of 0, or a position that clickFlags
		// doesn't reach yet, stays magenta.
		if (f.clickFlags.size() > position && ((Integer) f.clickFlags.get(position)).intValue() == 1) {
			holder.priceText.setTextColor(f.getResources().getColor(R.color.color_lightblue)); 
		}else {
			holder.priceText.setTextColor(f.getResources().getColor(R.color.color_magenta));
        }
		// A recycled row may still show an advert block from its last position, so the block is
		// hidden first and shown again below only where it applies.
		holder.rootLayout.setVisibility(View.VISIBLE);
		holder.subRow.setVisibility(View.GONE);
		// Each dataList row is a list: index 0 is the image address, 2 the price text and 3 the
		// title.
		BitmapUtilsHolder.getBitmapUtils(f.getActivity()).display(holder.mainImage, (String) ((List) f.dataList.get(position)).get(0));
		holder.priceText.setText((CharSequence) ((List) f.dataList.get(position)).get(2));

		String title = (String) ((List) f.dataList.get(position)).get(3);
		// Titles longer than 26 characters keep their first 23 plus "...", 26 in all. A
		// 30-character title becomes 23 characters and the ellipsis.
		if (title.length() > 26) {
			title = title.substring(0, 23) + "...";
		}
		holder.titleText.setText(title);
		holder.extraText.setVisibility(View.GONE);

		// 每5项后显示一组广告
		if ((position + 1) % 5 == 0) {
			// The block index is (position + 1) / 5 - 1, so positions 4, 9 and 14 use hotList
			// entries 0, 1 and 2. The block appears only once hotList holds that entry.
			if (f.hotList.size() > (position + 1) / 5 - 1) {
				holder.subRow.setVisibility(View.VISIBLE);
				// Field 3 of the hotList entry holds image addresses joined by "&::&", which fill
				// the three sub-images in order. Field 1 is the block title.
				String[] strs = ((String) ((List) f.hotList.get((position + 1) / 5 - 1)).get(3))
						.split("&::&");
				holder.subTitle.setText((CharSequence) ((List) f.hotList.get((position + 1) / 5 - 1))
						.get(1));
				holder.divider1.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(f.getActivity()).display(holder.subImage1, strs[0]);
				holder.divider2.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(f.getActivity()).display(holder.subImage2, strs[1]);
				holder.divider3.setVisibility(View.VISIBLE);
				BitmapUtilsHolder.getBitmapUtils(f.getActivity()).display(holder.subImage3, strs[2]);
				// The listener gets the hotList index rather than the row position, so the click
				// opens that advert.
				holder.subRow.setOnClickListener(new KnowledgeOneLevelItemClickListener(
						f, (position + 1) / 5 - 1));
			} else {
				// (position +
				// 1) / 5>hotList.size()
				holder.subRow.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
