/*
 * Swaps the product page's detail or info tab for the comment tab while the comment input holds
 * text, and swaps back when the input is emptied. beforeTextChanged records in pageIndex which of
 * the two tabs was showing. afterTextChanged uses that value to decide which tab to hide or
 * restore.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class CommentInputWatcher implements TextWatcher {
	final ProductDetailsActivity activity;

	CommentInputWatcher(ProductDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// 记录当前显示的页签：1 为 detailTab，2 为 infoTab
		if (activity.detailTab.getVisibility() == View.VISIBLE) {
			// While the comment tab is up, neither tab is visible, so pageIndex keeps its earlier
			// value and the right tab returns once the text is cleared.
			activity.pageIndex = 1;
		} else if (activity.infoTab.getVisibility() == View.VISIBLE) {
			activity.pageIndex = 2;
		}

	}

	@Override
	public void afterTextChanged(Editable s) {
		// If pageIndex is neither 1 nor 2, no visibility changes in either branch.
		if (TextUtils.isEmpty(s)) {
			if (activity.pageIndex == 1) {

				activity.commentTab.setVisibility(View.GONE);
				activity.detailTab.setVisibility(View.VISIBLE);
			} else if (activity.pageIndex == 2) {

				activity.commentTab.setVisibility(View.GONE);
				activity.infoTab.setVisibility(View.VISIBLE);
			}

		} else {
			if (activity.pageIndex == 1) {
				activity.commentTab.setVisibility(View.VISIBLE);
				activity.detailTab.setVisibility(View.GONE);
			} else if (activity.pageIndex == 2) {
				activity.commentTab.setVisibility(View.VISIBLE);
				activity.infoTab.setVisibility(View.GONE);

			}
		}
	}

}
