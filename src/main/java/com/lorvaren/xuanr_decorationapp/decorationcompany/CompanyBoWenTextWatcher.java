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
		// If tabIndex is neither 1 nor 2, nothing changes.
		if(TextUtils.isEmpty(s)){
			if(activity.tabIndex==1){
				activity.submitButton.setVisibility(View.GONE);
				activity.commentTab.setVisibility(View.VISIBLE);
			}
			else if(activity.tabIndex==2){
				activity.submitButton.setVisibility(View.GONE);
				activity.hotTab.setVisibility(View.VISIBLE);
			}
		}
		else{
			//显示匹配列表，隐藏当前列表
			if(activity.tabIndex==1){
				activity.submitButton.setVisibility(View.VISIBLE);
				activity.commentTab.setVisibility(View.GONE);
			}
			else if(activity.tabIndex==2){
				activity.submitButton.setVisibility(View.VISIBLE);
				activity.hotTab.setVisibility(View.GONE);
			}
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// Recorded before the change hides the tab. While the match list shows, both tabs are
		// gone, so tabIndex keeps the one to bring back.
		if(activity.commentTab.getVisibility()==View.VISIBLE){
			activity.tabIndex = 1;
		}
		else if(activity.hotTab.getVisibility()==View.VISIBLE){
			activity.tabIndex = 2;
		}
	}
	
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
}
