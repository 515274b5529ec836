/*
 * Implementers get two separate callbacks, each with no arguments and no return value.
 */
package com.lorvaren.xuanr_decorationapp.view;

/**
 * XListView 的回调：下拉刷新与加载更多
 */
public interface XListViewListener {
	void onRefresh();

	void onLoadMore();
}
