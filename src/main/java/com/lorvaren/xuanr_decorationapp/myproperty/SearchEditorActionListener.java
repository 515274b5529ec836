/*
 * Starts a search from the keyboard's search action or an Enter key. It stores the trimmed input
 * as the owner's keyword, then either toasts a prompt when that is empty or calls search.
 * Returning true consumes the event; any other editor action returns false, so default handling
 * goes on.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
	final SearchPropertyActivity owner;

	SearchEditorActionListener(SearchPropertyActivity searchpropertyactivity) {
		super();
		owner = searchpropertyactivity;
	}

	@Override
	public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
		// The keyword is refreshed on every editor action, even one that does not lead to a
		// search.
		owner.keyword = owner.searchInput.getText().toString().trim();
		
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// 只在按下时搜索，抬起事件仅消费
			if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
				return true;
			}
			if (owner.keyword == null || "".equals(owner.keyword)) {
				Toast.makeText(owner, "请输入关键字", Toast.LENGTH_SHORT).show();
				return true;
			} else {
				owner.search();
				return true;
			}
		}
		return false;
	}
}
