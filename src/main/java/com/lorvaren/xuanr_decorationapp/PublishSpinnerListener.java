/*
 * Keeps the publish activity's projectType equal to the text of the decoration type selected in
 * typeSpinner.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;
import android.widget.AdapterView;

/**********************************************************
 * 下拉列表选择结果监听类，主要用以选择装修类型
 **********************************************************/
class PublishSpinnerListener implements AdapterView.OnItemSelectedListener {
	final PublishActivity activity;
	PublishSpinnerListener(PublishActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The value is read back from typeSpinner instead of from the callback arguments, and
		// onNothingSelected leaves it unchanged.
		activity.projectType = activity.typeSpinner.getSelectedItem().toString();
	}
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
