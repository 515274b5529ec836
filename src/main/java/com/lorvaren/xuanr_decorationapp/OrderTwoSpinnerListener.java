/*
 * Keeps the order activity's projectType equal to the text of the item selected in typeSpinner,
 * read back from the spinner on each selection.
 */
package com.lorvaren.xuanr_decorationapp;

import android.view.View;
import android.widget.AdapterView;

/**********************************************************
 * 下拉列表选择结果监听类
 **********************************************************/
class OrderTwoSpinnerListener implements AdapterView.OnItemSelectedListener {
	final OrderTwoActivity activity;
	OrderTwoSpinnerListener(OrderTwoActivity activity) {
		this.activity = activity;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// If nothing is selected, projectType keeps its previous value.
		activity.projectType = activity.typeSpinner.getSelectedItem().toString();
	}
	public void onNothingSelected(AdapterView<?> arg0) {

	}
}
