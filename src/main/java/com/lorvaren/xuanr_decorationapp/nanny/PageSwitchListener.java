/*
 * Swaps the two tab views of NannyCompanyInfo when its ViewPager changes page; scroll callbacks do
 * nothing.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

class PageSwitchListener
        implements OnPageChangeListener
{

    PageSwitchListener(NannyCompanyInfo companyinfo)
    {
        companyInfo = companyinfo;
    }

    @Override
    public  void onPageSelected(int index)
    {
        // Page 0 shows commentTab and page 1 shows infoTab, each hiding the other; any other index
        // leaves both views as they are.
        switch (index)
        {
            case 0:
                companyInfo.infoTab.setVisibility(View.GONE);
                companyInfo.commentTab.setVisibility(View.VISIBLE);
                break;
            case 1:
                companyInfo.commentTab.setVisibility(View.GONE);
                companyInfo.infoTab.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing here depends on scroll progress or scroll state, so these callbacks stay empty.
     */
    @Override
    public   void onPageScrolled(int i, float f, int j) {}

    @Override
    public  void onPageScrollStateChanged(int i) {}

    final NannyCompanyInfo companyInfo;
}
