/*
 * On each province choice it stores the position and name on the tender, then refills the city
 * spinner from the resource picked by that position and attaches a new city listener. The city
 * choices therefore always follow the current province.
 */
package com.lorvaren.xuanr_decorationapp;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

/**********************************************************
 * 省份下拉列表选择结果监听类
 **********************************************************/
class DecorationProvinceSpinnerListener implements
		AdapterView.OnItemSelectedListener {
	final DecorationTender tender;
	DecorationProvinceSpinnerListener(DecorationTender tender) {
		this.tender = tender;
	}

	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		tender.selectedProvince = tender.provinceSpinner.getSelectedItemPosition();
		tender.province = tender.provinceSpinner.getSelectedItem().toString();

		/* 获取城市下拉列表后填充 */
		tender.citySpinner = (Spinner) tender.findViewById(R.id.spinner_city);
		Log.v("test","province: " + tender.provinceSpinner.getSelectedItem().toString() + tender.selectedProvince.toString());

		tender.citySpinner = (Spinner) tender.findViewById(R.id.spinner_city);
		tender.citySpinner.setPrompt("请选择城市");
		// The province position indexes resourceIds, so that array needs one entry for every
		// province position.
		tender.setSpinnerAdapter(tender.citySpinner, tender.cityAdapter, tender.resourceIds[tender.selectedProvince]);
		// A new city listener is attached on every province change and replaces the previous one.
		tender.citySpinner.setOnItemSelectedListener(new DecorationCitySpinnerListener(this));
	}

	public void onNothingSelected(AdapterView<?> arg0) {
	}
}
