/*
 * Swaps a tab for the submit button while text is entered. beforeTextChanged records which tab was
 * showing in currentPage, 1 for commentTab and 2 for infoTab. afterTextChanged reads that value:
 * with text present it hides the tab and shows submitButton, and with the text cleared it hides
 * submitButton and restores the tab.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class TextModeWatcher implements TextWatcher {
    final NannyCompanyInfo companyInfo;

    TextModeWatcher(NannyCompanyInfo companyinfo)
    {
         companyInfo = companyinfo;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        // Once typing has hidden both tabs, beforeTextChanged leaves currentPage unchanged, so
        // later edits still know which tab to restore; e.g. with commentTab shown, typing sets 1,
        // and clearing the text brings commentTab back.
        if (TextUtils.isEmpty(editable)) {
            if (companyInfo.currentPage == 1)
            {
                companyInfo.submitButton.setVisibility(View.GONE);
                companyInfo.commentTab.setVisibility(View.VISIBLE);
            } else if (companyInfo.currentPage == 2)
            {
                companyInfo.submitButton.setVisibility(View.GONE);
                companyInfo.infoTab.setVisibility(View.VISIBLE);
            }
        }
        else if (companyInfo.currentPage == 1)
        {
            companyInfo.submitButton.setVisibility(View.VISIBLE);
            companyInfo.commentTab.setVisibility(View.GONE);
        }
        else if (companyInfo.currentPage == 2)
        {
            companyInfo.submitButton.setVisibility(View.VISIBLE);
            companyInfo.infoTab.setVisibility(View.GONE);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // remember which tab was shown before typing hides it
        if (companyInfo.commentTab.getVisibility() == View.VISIBLE) {
            companyInfo.currentPage = 1;
        }
        else if (companyInfo.infoTab.getVisibility() == View.VISIBLE) {
            companyInfo.currentPage = 2;
        }
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {}
}
