/*
 * Supplies the company detail list, sharing its data and views with the CompanyInfo activity
 * instead of holding its own. setList stores a copy in company.worksList, and getCount adds one
 * row for the header. On each call at position 0, getView rebuilds the header into the activity's
 * fields. Work rows are recycled through a CompanyInfoViewHolder tag; each reads its text,
 * thumbnail and clicked colour from worksList and clickedStates at the row position minus one.
 * Advert rows come from company.pendingList, and a tap on one goes to a CompanyInfoAdClickListener
 * that carries that page row's index.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.util.BitmapUtilsHolder;

import java.util.ArrayList;

/**
 * Adapter for the company detail list. Position 0 is a header built from home_detail_head. Every
 * later position shows one entry of company.worksList, and after every fifth entry it can also show a
 * row of paging adverts.
 */
class CompanyInfoAdapter extends BaseAdapter {
    final CompanyInfo company;// 保持对主Activity的引用
    /**
     * Built from the activity in the constructor and used only for work rows; the header is
     * inflated with the activity's own getLayoutInflater.
     */
    private LayoutInflater inflater;// Inflater对象

    /**
     * 构造函数
     *
     * @param company
     */
    CompanyInfoAdapter(CompanyInfo company) {
        super();
        this.company = company;
        this.inflater = LayoutInflater.from(company);
    }

    /**
     * 用于添加数据项到列表
     *
     * @param list 数据集
     */
    @SuppressWarnings("unchecked")
    public void setList(ArrayList list) {
        // A null list is ignored and leaves the current worksList and display unchanged.
        // ArrayList.clone is shallow, so later adds or removes on the caller's list do not reach
        // worksList, but the entries themselves are shared.
        if (list != null) {
            // 每次添加数据集之前复制一份新的保存到本地items
            company.worksList = (ArrayList) list.clone();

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

        // The extra one is the header at position 0, so 7 works give 8 rows. A null worksList
        // gives 0, so not even the header is shown while it stays null.
        count = company.worksList == null ? 0 : (company.worksList.size() + 1);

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
        // Position 0 is the header, so the work at worksList index i gets ID i + 1.
        return position;
    }

    /**
     * 生成列表项View
     *
     * @param position    当前项位置
     * @param convertView View对象
     * @param parent      父容器
     * @return 当前项View对象
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompanyInfoViewHolder holder;
        // The header is inflated anew on every call at position 0 and is never taken from
        // convertView. Each call overwrites headerView and the activity's header view fields, so
        // they point at the most recently inflated header.
        if (position == 0) {
            // 绘制ListView的header
            company.headerView = company.getLayoutInflater().inflate(
                    R.layout.home_detail_head, null);

            company.nameView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_name);

            company.addressView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_address);
            company.phoneView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_phone);
            company.areaView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_scale);
            company.priceView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_year);
            company.rangeView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_type);
            company.titleText = (TextView) company.headerView
                    .findViewById(R.id.news_headad_bigTitle);
            company.titleText.setText("公司信息");// 公司信息标题

            // 公司介绍更多详情
            company.descriptionView = (TextView) company.headerView
                    .findViewById(R.id.home_detail_head_more);
            company.orderButton = (Button) company.headerView
                    .findViewById(R.id.home_detail_head_button);

            company.advertView = company.headerView
                    .findViewById(R.id.news_headad_title);
            company.priceSummaryView = (TextView) company.headerView
                    .findViewById(R.id.news_headAd_left);
            company.rangeSummaryView = (TextView) company.headerView
                    .findViewById(R.id.news_headAd_center);

            company.logoView = (ImageView) company.headerView
                    .findViewById(R.id.home_detail_logo);

            company.bannerView = (ImageView) company.headerView
                    .findViewById(R.id.home_detail_head_banner);

            // The activity itself handles clicks on the order button and on the bar that shows or
            // hides the description.
            company.orderButton.setOnClickListener(company);
            company.advertView.setOnClickListener(company);

            // The company details are shown only once companyInfo has arrived.
            if (company.companyInfo.size() > 0) {
                company.showCompanyInfo();
            }

            convertView = company.headerView;
        } else {
            // The header view is never given a tag, so a recycled header arrives here with a null
            // tag and is replaced by a fresh work row rather than cast to a holder.
            if (convertView == null || convertView.getTag() == null) {
                // 若当前项View为空，则初始化当前项View
                convertView = this.inflater.inflate(
                        R.layout.company_info_list_item, null);
                // The holder keeps the activity reference, but getView reads only its view fields.
                holder = new CompanyInfoViewHolder(company);

                holder.pageLayout = (LinearLayout) convertView
                        .findViewById(R.id.news_page_left);

                holder.contentLayout = (LinearLayout) convertView
                        .findViewById(R.id.company_info_company);

                holder.nameView = (TextView) convertView
                        .findViewById(R.id.company_info_paper_name);

                holder.addressView = (TextView) convertView
                        .findViewById(R.id.company_info_paper_describe);
                // 分页字样
                holder.pageLabel = (TextView) convertView
                        .findViewById(R.id.page_id);

                // 缩略图控件
                holder.thumbnail = (ImageView) convertView
                        .findViewById(R.id.company_info_paper_thumb);

                holder.imageLeft = (ImageView) convertView
                        .findViewById(R.id.newsleft_nemal_left);
                holder.imageMiddle = (ImageView) convertView
                        .findViewById(R.id.newsleft_nemal_center);
                holder.imageRight = (ImageView) convertView
                        .findViewById(R.id.newsleft_nemal_right);

                // 分页广告左右图盒子
                holder.cellLeft = (FrameLayout) convertView
                        .findViewById(R.id.newsleft_layout_left);

                holder.cellMiddle = (FrameLayout) convertView
                        .findViewById(R.id.newsleft_layout_center);

                holder.cellRight = (FrameLayout) convertView
                        .findViewById(R.id.newsleft_layout_right);

                convertView.setTag(holder);
            }
            // From here on, position is shifted down by one to skip the header, so list position 1
            // reads worksList index 0 and clickedStates index 0.
            holder = (CompanyInfoViewHolder) convertView.getTag();
            // 设置当前项数据

            // 获得当前项数据
            position = position - 1;
            // An index beyond the end of clickedStates is shown as not clicked.
            if (company.clickedStates.size() > position
                    && company.clickedStates.get(position).intValue() == 1) {
                // 如果点击过，改变文本颜色
                holder.nameView.setTextColor(company.getResources()
                        .getColor(R.color.collected_paper));
            } else {
                holder.nameView.setTextColor(company.getResources()
                        .getColor(R.color.uncollected_paper));
            }

            // Both layouts are reset on every bind because rows are recycled; a row that showed an
            // advert at its previous position would otherwise keep it. The advert block below is
            // the only place that turns pageLayout back on.
            holder.contentLayout.setVisibility(View.VISIBLE);
            holder.pageLayout.setVisibility(View.GONE);

            // 异步加载并显示缩略图
            BitmapUtilsHolder.getBitmapUtils(company).display(holder.thumbnail,
                    (String) company.worksList.get(position).get(2));
            // 显示标题
            holder.nameView.setText((CharSequence) company.worksList.get(position).get(
                    3));
            // 显示描述
            holder.addressView.setText((CharSequence) company.worksList.get(position)
                    .get(4));

            // 每5项显示一行分页广告
            if ((position + 1) % 5 == 0) {
                // Entries at index 4, 9, 14 and so on use page row (index + 1) / 5 - 1, so index 9
                // uses page row 1. If pendingList has no such row, the advert row stays hidden.
                if (company.pendingList.size() > ((position + 1) / 5) - 1) {
                    holder.pageLayout.setVisibility(View.VISIBLE);
                    // Field 3 of the page row holds image addresses joined by the &::& separator.
                    // The three cells read parts 0 to 2, so the field needs at least three parts.
                    // Field 1 supplies the page label.
                    String[] pics = company.pendingList.get(((position + 1) / 5) - 1)
                            .get(3).split("&::&");
                    holder.pageLabel.setText(company.pendingList
                            .get(((position + 1) / 5) - 1).get(1));

                    holder.cellLeft.setVisibility(View.VISIBLE);
                    BitmapUtilsHolder.getBitmapUtils(company).display(
                            holder.imageLeft, pics[0]);
                    holder.cellMiddle.setVisibility(View.VISIBLE);
                    BitmapUtilsHolder.getBitmapUtils(company).display(
                            holder.imageMiddle, pics[1]);
                    holder.cellRight.setVisibility(View.VISIBLE);
                    BitmapUtilsHolder.getBitmapUtils(company).display(
                            holder.imageRight, pics[2]);

                    // Each bind creates a new listener holding the page row index (for example, 1
                    // for the entry at worksList index 9), replacing any listener the recycled row
                    // had.
                    CompanyInfoAdClickListener adClickListener = new CompanyInfoAdClickListener(
                            company, ((position + 1) / 5) - 1);
                    holder.pageLayout.setOnClickListener(adClickListener);
                } else {
                    holder.pageLayout.setVisibility(View.GONE);
                }
            }
        }
        return convertView;
    }
}
