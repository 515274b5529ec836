/*
 * Swaps DesignerBoWen's send button with whichever tab is showing as the comment text empties or
 * fills. beforeTextChanged stores in pageIndex which tab was visible: 1 for commentTab, 2 for
 * hotTab. afterTextChanged uses it to hide that tab and show sendButton when there is text, or to
 * do the reverse when the box is empty.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher{

	final DesignerBoWen designer;

	SearchTextWatcher(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

@Override
	public void afterTextChanged(Editable s) {
		if(TextUtils.isEmpty(s)){
			if(designer.pageIndex==1){
				designer.sendButton.setVisibility(View.GONE);
				designer.commentTab.setVisibility(View.VISIBLE);
			}else if(designer.pageIndex==2){
				designer.sendButton.setVisibility(View.GONE);
				designer.hotTab.setVisibility(View.VISIBLE);
			}
		}else{
			if(designer.pageIndex==1){
				designer.sendButton.setVisibility(View.VISIBLE);
				designer.commentTab.setVisibility(View.GONE);
			}else if(designer.pageIndex==2){
				designer.sendButton.setVisibility(View.VISIBLE);
				designer.hotTab.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// This must be read before the change, because afterTextChanged hides the tab, and from
		// then on visibility can no longer tell which one it was.
		if(designer.commentTab.getVisibility()==View.VISIBLE){
			designer.pageIndex=1;
		}else if(designer.hotTab.getVisibility()==View.VISIBLE){
			designer.pageIndex=2;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
