/*
 * Handles the city choice. It reaches the tender activity through the province listener that
 * created it, and writes the chosen position and name into selectedCity and city.
 */
package com.lorvaren.xuanr_decorationapp;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

/**********************************************************
 * 城市下拉列表选择结果监听类
 **********************************************************/
class DecorationCitySpinnerListener implements AdapterView.OnItemSelectedListener {
	final DecorationProvinceSpinnerListener provinceListener;
	DecorationCitySpinnerListener(DecorationProvinceSpinnerListener provinceListener) {
		this.provinceListener = provinceListener;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// The position is read back from citySpinner itself rather than from the callback
		// arguments.
		provinceListener.tender.selectedCity = provinceListener.tender.citySpinner.getSelectedItemPosition();
		provinceListener.tender.city = provinceListener.tender.citySpinner.getSelectedItem().toString();
		// Verbose log under the tag "test" with the city name followed by its position.
		Log.v("test","city: " + provinceListener.tender.citySpinner.getSelectedItem().toString() + provinceListener.tender.selectedCity.toString());
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) { }
}
