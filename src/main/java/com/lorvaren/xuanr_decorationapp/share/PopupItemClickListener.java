/*
 * Passes a tap on a share platform item to ShareMenuPopup.shareTo with the item's position, then
 * dismisses the PopupWindow it was given.
 */
package com.lorvaren.xuanr_decorationapp.share;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * 分享平台点击方法
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
	
	final ShareMenuPopup popup;
	private PopupWindow popupWindow;

	//clickListener的构造函数
	public PopupItemClickListener(ShareMenuPopup popup,PopupWindow pw){
		this.popup = popup;
		this.popupWindow = pw;
	}
	
	/**
     * 当点击分享平台的Item时
     */
	@Override
	public void onItemClick(AdapterView parent, View view, int pos, long id) {
		// The share call runs before the window is dismissed; pos is passed unchanged.
		popup.shareTo(pos);
		popupWindow.dismiss();
	}

}
