/*
 * Swaps the send button in for the current tab view while the comment box has text, and swaps it
 * back once the box is empty. beforeTextChanged records in the owner's currentTab which tab view
 * was visible, and afterTextChanged uses that value to decide which view to hide or restore.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * 评论内容输入框的文本监听器
 *
 */
class CommentTextWatcher implements TextWatcher{
	
	final DecorationKnowledgeInfo owner;
	
	CommentTextWatcher(DecorationKnowledgeInfo owner){
		this.owner = owner;
	}
	
	@Override
	public void afterTextChanged(Editable s) {
		// 评论输入框无内容：不可评论
		if (TextUtils.isEmpty(s)) {
			// If currentTab is still 0, because neither tab view was visible before the edit,
			// neither branch runs and nothing changes.
			if (owner.currentTab == 1) {
				owner.sendButton.setVisibility(View.GONE);
				owner.tabOneView.setVisibility(View.VISIBLE);
			} else if (owner.currentTab == 2) {
				owner.sendButton.setVisibility(View.GONE);
				owner.tabTwoView.setVisibility(View.VISIBLE);
			}
		} else {// 有内容时：可评论
			if (owner.currentTab == 1) {
				owner.sendButton.setVisibility(View.VISIBLE);
				owner.tabOneView.setVisibility(View.GONE);
			} else if (owner.currentTab == 2) {
				owner.sendButton.setVisibility(View.VISIBLE);
				owner.tabTwoView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		// 如果是内容详情页
		if (owner.tabOneView.getVisibility() == View.VISIBLE) {
			owner.currentTab = 1;
		}// 如果是评论页
		else if (owner.tabTwoView.getVisibility() == View.VISIBLE) {
			owner.currentTab = 2;
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	
}
