/*
 * Fills the search result list from SearchCompanyActivity fields: setList replaces resultItems
 * with a shallow copy, and getView binds each comlist_home_item row through a
 * SearchCompanyViewHolder tag. The title colour comes from clickedFlags at the same position, so
 * clickedFlags needs at least as many entries as resultItems; SearchCompanyListener adds one flag
 * per loaded row. Each result is a list of strings read by fixed index: 0 is the thumbnail
 * address, 2 the title, 3 the address, and 5 and 6 further text.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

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

class SearchCompanyAdapter extends BaseAdapter {
    final SearchCompanyActivity activity; // 保持对主Activity的引用

    /**
     * 构造函数
     * 
     * @param activity
     *            上下文
     */
    SearchCompanyAdapter(SearchCompanyActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * 用于添加数据项到列表
     * 
     * @param list
     *            数据集
     */
    @SuppressWarnings("unchecked")
    public void setList(ArrayList list) {
        // A null list is ignored. The clone is shallow, so rows added to loadedItems later do not
        // reach resultItems until setList runs again, but the row lists themselves are shared.
        if (list != null) {
            // 每次添加数据集之前复制一份新的保存到本地items
            activity.resultItems = (ArrayList) list.clone();
            // 必须调用此函数通知数据有更新
            notifyDataSetChanged();
        }
    }

    /**
     * 获取列表项数量
     * 
     * @return 项数量
     */
    @Override
    public int getCount() {
        int count;
        count = activity.resultItems == null ? 0 : activity.resultItems.size();
        return count;
    }

    /**
     * 未实现
     * 
     * @return null
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    /**
     * 获取项ID
     * 
     * @return 当前位置
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 生成列表项View
     * 
     * @param position
     *            当前项位置
     * @param convertView
     *            View对象
     * @param parent
     *            父容器
     * @return 当前项View对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchCompanyViewHolder holder;
        String infoContent;
        String companyAddress;
        // Any non-null convertView is taken to carry a holder, since this list inflates only
        // comlist_home_item.
        if (convertView == null) {
            // 若当前项View为空，则初始化当前项View
            convertView = View.inflate(this.activity, R.layout.comlist_home_item, null);
            holder = new SearchCompanyViewHolder(this.activity);

            holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.home_other_item);
            holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.news_page_left);
            holder.titleView = (TextView) convertView.findViewById(R.id.home_item_title);
            holder.priceView = (TextView) convertView.findViewById(R.id.comlist_home_item_price);
            holder.areaView = (TextView) convertView.findViewById(R.id.comlist_home_item_area);
            holder.nameView = (TextView) convertView.findViewById(R.id.comlist_home_item_name);

            holder.thumbnail = (ImageView) convertView.findViewById(R.id.home_item_img);
            convertView.setTag(holder);
        } else {
            holder = (SearchCompanyViewHolder) convertView.getTag();
        }
        // 设置当前项数据
        if ((Integer) this.activity.clickedFlags.get(position) == 1) {
            // 如果点击过，改变文本颜色
            holder.titleView.setTextColor(this.activity.getResources().getColor(
                    R.color.collected_paper));
        }
        else {
            holder.titleView.setTextColor(this.activity.getResources().getColor(
                    R.color.uncollected_paper));
        }
        // Every row shows itemLayout and hides infoLayout, which also resets recycled rows.
        holder.itemLayout.setVisibility(View.VISIBLE);
        holder.infoLayout.setVisibility(View.GONE);
        // 异步加载并显示缩略图
        BitmapUtilsHolder.getBitmapUtils(this.activity).display(holder.thumbnail,
                (String) this.activity.resultItems.get(position).get(0));
        // 显示标题
        holder.titleView.setText((CharSequence) this.activity.resultItems.get(position).get(2));
        // 显示地址
        companyAddress = this.activity.getString(R.string.one_string_content_format, this.activity.resultItems.get(position).get(3));
        // The address goes through the one_string_content_format resource; companyAddress is then
        // reused for field 5, which goes through two_string_content_format into priceView.
        holder.areaView.setText(companyAddress);
        // Field 6 must be non-null, because its length is read next.
        infoContent = (String) this.activity.resultItems.get(position).get(6);// 内容
        // Text longer than 22 characters is cut to its first 20 plus "...". A 23-character text
        // becomes 20 characters and an ellipsis, while a 21- or 22-character text is shown whole.
        if (infoContent.length() > 22) {
            infoContent = infoContent.substring(0, 20) + "...";
        }
        holder.nameView.setText(infoContent);
        companyAddress = this.activity.getString(R.string.two_string_content_format, (String) this.activity.resultItems.get(position).get(
                5));
        holder.priceView.setText(companyAddress);

        return convertView;
    }

}
