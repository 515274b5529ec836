/*
 * Swaps HotPlan's send button with whichever tab was showing as the comment input gains or loses
 * text. beforeTextChanged records the visible tab in hotPlan.commentCount, 1 for comment and 2 for
 * plan. afterTextChanged hides that tab and shows sendButton once text exists, and reverses this
 * when the input is empty.
 */
package com.lorvaren.xuanr_decorationapp.myproperty;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
	final HotPlan hotPlan;

	SearchTextWatcher(HotPlan hotPlan) {
		super();
		this.hotPlan = hotPlan;
	}

	@Override
	public void afterTextChanged(Editable s) {
		if(TextUtils.isEmpty(s)){
			if(hotPlan.commentCount == 1){
				hotPlan.sendButton.setVisibility(View.GONE);
				hotPlan.commentTab.setVisibility(View.VISIBLE);
			}else if(hotPlan.commentCount == 2){
				hotPlan.sendButton.setVisibility(View.GONE);
				hotPlan.planTab.setVisibility(View.VISIBLE);
			}
		}else{
			if(hotPlan.commentCount == 1){
				hotPlan.sendButton.setVisibility(View.VISIBLE);
				hotPlan.commentTab.setVisibility(View.GONE);
			}else if(hotPlan.commentCount == 2){
				hotPlan.sendButton.setVisibility(View.VISIBLE);
				hotPlan.planTab.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		// Once sendButton has replaced a tab neither branch matches, so the value recorded earlier
		// is kept for restoring that tab.
		if(hotPlan.commentTab.getVisibility() == View.VISIBLE){
			hotPlan.commentCount = 1;
		}else if(hotPlan.planTab.getVisibility() == View.VISIBLE){
			hotPlan.commentCount = 2;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
