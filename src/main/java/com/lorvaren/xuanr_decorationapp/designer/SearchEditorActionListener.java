/*
 * Runs a designer search when the keyboard's search action or Enter is used in the search field,
 * after copying the trimmed keyword into the activity.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final SearchDesignerActivity activity;

	SearchEditorActionListener(SearchDesignerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView textview, int actionId,
			KeyEvent event) {
		boolean flag = false;
		// The keyword is stored before the action is checked, so it is updated even for actions
		// this listener does not handle.
		activity.keyword = activity.searchEdit.getText().toString().trim();
		// Only the search action or the Enter key is handled. Any other action returns false, so
		// default handling goes on.
		if ((actionId == EditorInfo.IME_ACTION_SEARCH) || event != null
				&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
			// 只在按下时搜索，抬起事件仅消费
			if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
				return true;
			}
			// An empty keyword only shows a "please enter a keyword" toast; both branches consume
			// the event.
			if (activity.keyword == null || "".equals(activity.keyword)) {
				Toast.makeText(activity, "请输入关键字", Toast.LENGTH_SHORT).show();
				flag = true;
			} else {
				activity.reloadList();
				flag = true;
			}
		}
		return flag;
	}

}
