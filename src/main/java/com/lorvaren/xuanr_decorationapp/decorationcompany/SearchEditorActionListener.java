/*
 * Starts a search from the keyboard's search action or the Enter key. It trims the edit text into
 * activity.keyword, reports an empty keyword with a toast, and otherwise calls searchFirstPage.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

class SearchEditorActionListener implements OnEditorActionListener {
	final SearchCompanyActivity activity;// 保持对主Activity的引用

	/**
	 * 构造函数
	 * 
	 * @param activity
	 *            Activity对象
	 */
	SearchEditorActionListener(SearchCompanyActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean res = false;
		// The keyword is updated on every editor action, including ones that start no search.
		activity.keyword = activity.searchEdit.getText().toString().trim();
		if (actionId == EditorInfo.IME_ACTION_SEARCH
				|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
			// 只在按下时搜索，抬起事件仅消费
			if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
				// Enter delivers both a down and an up event; returning true for the up event
				// consumes it without starting a second search.
				return true;
			}
			if (activity.keyword == null || "".equals(activity.keyword)) {
				Toast.makeText(activity, "请输入关键字", Toast.LENGTH_SHORT)
						.show();
				res = true;
			} else {
				//执行搜索命令
				activity.searchFirstPage();
				res = true;
			}
		}
		return res;
	}
}
