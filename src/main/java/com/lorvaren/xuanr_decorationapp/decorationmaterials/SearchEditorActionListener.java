/*
 * Starts a search from SearchMaterialsActivity's keyword box. The trimmed text is saved into
 * keyword on every call; a search action or Enter key then runs searchFirstPage, unless the
 * keyword is empty, in which case a toast asks for one.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

class SearchEditorActionListener implements OnEditorActionListener {
	final SearchMaterialsActivity activity;

	SearchEditorActionListener(
			SearchMaterialsActivity searchmaterialsactivity) {
		activity = searchmaterialsactivity;
	}

	@Override
	public boolean onEditorAction(TextView textview, int i, KeyEvent keyevent) {
		this.activity.keyword = this.activity.keywordInput.getText().toString()
				.trim();
		boolean flag = false;
		// Only the search action or the Enter key is consumed. Any other action returns false and
		// is passed on.
		if (i == EditorInfo.IME_ACTION_SEARCH || keyevent != null && keyevent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
			if (keyevent != null && keyevent.getAction() == KeyEvent.ACTION_UP) {
				flag = true;
			} else if (this.activity.keyword != null
					&& !"".equals(this.activity.keyword)) {
				activity.searchFirstPage();
				flag = true;
			} else {
				Toast.makeText(this.activity, "请输入关键字", Toast.LENGTH_SHORT).show();
				flag = true;
			}
		return flag;
	}
}
