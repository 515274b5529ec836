package com.lorvaren.xuanr_decorationapp.nanny;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Trades the current tab for the submit button while the text is non-empty, and restores the tab
 * once the text is cleared.
 */
class TextModeWatcher implements TextWatcher {
    final NannyCompanyInfo companyInfo;

    TextModeWatcher(NannyCompanyInfo companyinfo)
    {
         companyInfo = companyinfo;
    }

    @Override
    public void afterTextChanged(Editable editable)
    {
        if (TextUtils.isEmpty(editable)) {
            // currentPage keeps the tab seen before the first keystroke, since later edits find
            // both tabs hidden; other values change nothing.
            if (companyInfo.currentPage == 1)
            {
                companyInfo.submitButton.setVisibility(8);
                companyInfo.commentTab.setVisibility(0);
            } else if (companyInfo.currentPage == 2)
            {
                companyInfo.submitButton.setVisibility(8);
                companyInfo.infoTab.setVisibility(0);
            }
        }
        else if (companyInfo.currentPage == 1)
        {
            companyInfo.submitButton.setVisibility(0);
            companyInfo.commentTab.setVisibility(8);
        }
        else if (companyInfo.currentPage == 2)
        {
            companyInfo.submitButton.setVisibility(0);
            companyInfo.infoTab.setVisibility(8);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        // remember which tab was shown before typing hides it
        if (companyInfo.commentTab.getVisibility() == 0) {
            companyInfo.currentPage = 1;
        }
        else if (companyInfo.infoTab.getVisibility() == 0) {
            companyInfo.currentPage = 2;
        }
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {}
}
