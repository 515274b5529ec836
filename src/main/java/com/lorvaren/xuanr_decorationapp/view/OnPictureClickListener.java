package com.lorvaren.xuanr_decorationapp.view;

/**
 * SubTitleSwitchView 的点击回调：index 为被点中的图片序号，count 为图片总数
 */
public interface OnPictureClickListener {
	void onPictureClick(int index, int count);
}
