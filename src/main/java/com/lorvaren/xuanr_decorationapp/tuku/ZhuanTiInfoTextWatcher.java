/*
 * Swaps the visible tab for the send button while the comment box has text. It swaps them back
 * when the box empties. pageIndex links the two callbacks.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class ZhuanTiInfoTextWatcher implements TextWatcher {
	final ZhuanTiInfo info;

	ZhuanTiInfoTextWatcher(ZhuanTiInfo info) {
		super();
		this.info = info;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// pageIndex stays 1 or 2 from beforeTextChanged, which decides which tab comes back or
		// goes away.
		if (TextUtils.isEmpty(s)) {
			if (info.pageIndex == 1) {
				info.sendButton.setVisibility(View.GONE);
				info.tabOne.setVisibility(View.VISIBLE);
			} else if (info.pageIndex == 2) {
				info.sendButton.setVisibility(View.GONE);
				info.tabTwo.setVisibility(View.VISIBLE);
			}
		} else {
			if (info.pageIndex == 1) {
				info.sendButton.setVisibility(View.VISIBLE);
				info.tabOne.setVisibility(View.GONE);
			} else if (info.pageIndex == 2) {
				info.sendButton.setVisibility(View.VISIBLE);
				info.tabTwo.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

		// Once text exists, both tabs are hidden. Neither branch then matches, so pageIndex keeps
		// the tab that was visible before typing began.
		if (info.tabOne.getVisibility() == View.VISIBLE) {
			info.pageIndex = 1;
		} else if (info.tabTwo.getVisibility() == View.VISIBLE) {
			info.pageIndex = 2;
		}

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
