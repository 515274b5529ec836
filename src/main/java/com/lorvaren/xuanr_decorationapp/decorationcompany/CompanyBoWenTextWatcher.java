package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Swaps the visible tab list for the match list while the search box holds text, and swaps back
 * when it is emptied.
 */
class CompanyBoWenTextWatcher implements TextWatcher{

	final CompanyBoWen activity;
	
	CompanyBoWenTextWatcher(CompanyBoWen activity){
		this.activity = activity;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// If currentTab is neither 1 nor 2, nothing changes.
		if(TextUtils.isEmpty(s)){
			if(activity.currentTab==1){
				activity.resultView.setVisibility(View.GONE);
				activity.tabOneView.setVisibility(View.VISIBLE);
			}
			else if(activity.currentTab==2){
				activity.resultView.setVisibility(View.GONE);
				activity.tabTwoView.setVisibility(View.VISIBLE);
			}
		}
		else{
			//显示匹配列表，隐藏当前列表
			if(activity.currentTab==1){
				activity.resultView.setVisibility(View.VISIBLE);
				activity.tabOneView.setVisibility(View.GONE);
			}
			else if(activity.currentTab==2){
				activity.resultView.setVisibility(View.VISIBLE);
				activity.tabTwoView.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Recorded before the change hides the tab. While the match list shows, both tabs are
		// gone, so currentTab keeps the one to bring back.
		if(activity.tabOneView.getVisibility()==View.VISIBLE){
			activity.currentTab = 1;
		}
		else if(activity.tabTwoView.getVisibility()==View.VISIBLE){
			activity.currentTab = 2;
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
