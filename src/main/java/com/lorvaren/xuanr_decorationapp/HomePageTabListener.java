/*
 * Switches the page's TabHost by tag from four radio buttons: button0 selects HOME, button1
 * PUBLIST, button2 ORDER and button3 MINE. Any other checked id leaves the current tab unchanged.
 */
package com.lorvaren.xuanr_decorationapp;

import android.widget.RadioGroup;

class HomePageTabListener implements RadioGroup.OnCheckedChangeListener {
	final Home_Page page;

	HomePageTabListener(Home_Page page) {
		this.page = page;
	}
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_button0:
			page.tabHost.setCurrentTabByTag("HOME");
			break;
		case R.id.radio_button1:
			page.tabHost.setCurrentTabByTag("PUBLIST");
			break;
		case R.id.radio_button2:
			page.tabHost.setCurrentTabByTag("ORDER");
			break;
		case R.id.radio_button3:
			page.tabHost.setCurrentTabByTag("MINE");
			break;
		default:
			break;
		}
	}

}
