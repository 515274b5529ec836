package com.lorvaren.xuanr_decorationapp.nanny;

import android.support.v4.view.bk;

class PageSwitchListener
        implements bk
{

    PageSwitchListener(NannyCompanyInfo companyinfo)
    {
        companyInfo = companyinfo;
    }

    @Override
    public  void a(int index)
    {
        // Page 0 shows the comment tab and page 1 the info tab, hiding the other tab first; other
        // indexes change nothing.
        switch (index)
        {
            case 0:
                companyInfo.infoTab.setVisibility(8);
                companyInfo.commentTab.setVisibility(0);
                break;
            case 1:
                companyInfo.commentTab.setVisibility(8);
                companyInfo.infoTab.setVisibility(0);
                break;
            default:
                break;
        }
    }

    @Override
    public   void a(int i, float f, int j) {}

    @Override
    public  void b(int i) {}

    final NannyCompanyInfo companyInfo;
}
