package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.view.KeyEvent;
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
		// keyword is updated on every editor action and trimmed, so spaces alone count as empty.
		this.activity.keyword = this.activity.keywordInput.getText().toString()
				.trim();
		boolean flag = false;
		// Only action id 3 or key code 66 is consumed. Any other action returns false and is
		// passed on.
		if (i == 3 || keyevent != null && keyevent.getKeyCode() == 66)
			if (keyevent != null && keyevent.getAction() == KeyEvent.ACTION_UP) {
				flag = true;
			} else if (this.activity.keyword != null
					&& !"".equals(this.activity.keyword)) {
				activity.searchFirstPage();
				flag = true;
			} else {
				Toast.makeText(this.activity, "请输入关键字", 0).show();
				flag = true;
			}
		return flag;
	}
}
