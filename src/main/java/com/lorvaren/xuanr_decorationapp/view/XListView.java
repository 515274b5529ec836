/*
 * This ListView keeps one built-in header and one footer. The header container holds the refresh
 * hint and any views added through addHeader, so data rows start at position 1. onTouchEvent
 * tracks the vertical pull from the touch-down point; a release more than PULL_DISTANCE below it
 * at the top starts a refresh. The footer's click, or the list settling with its last position
 * visible, starts a load-more. Each in-progress flag stays set until the owner calls stopRefresh
 * or stopLoadMore.
 */
package com.lorvaren.xuanr_decorationapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多的列表。
 * 列表自带一个头部（位置 0），刷新提示和 addHeader/addBannerView 加入的视图都放在里面，
 * 所以数据行从位置 1 开始；底部的“加载更多”被点击或列表滑到底时回调 onLoadMore。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * Raw pixels of downward pull needed before a release triggers a refresh.
	 */
	private static final int PULL_DISTANCE = 60;

	private LinearLayout headerContainer;
	private TextView refreshText;
	private TextView footerText;
	private XListViewListener listViewListener;
	private OnScrollListener scrollListener;

	private boolean pullRefreshEnable = true;
	/**
	 * Load-more starts disabled; setPullLoadEnable(true) shows the footer and allows it.
	 */
	private boolean pullLoadEnable = false;
	/**
	 * While true, further pulls neither show hints nor trigger another onRefresh.
	 */
	private boolean refreshing = false;
	private boolean loadingMore = false;
	/**
	 * -1 means no touch-down has been recorded for the current gesture.
	 */
	private float downY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		headerContainer = new LinearLayout(context);
		headerContainer.setOrientation(LinearLayout.VERTICAL);
		refreshText = newHintText(context, "下拉刷新");
		refreshText.setVisibility(View.GONE);
		headerContainer.addView(refreshText);
		// Added in init, before any adapter is set, and not selectable, so it never counts as a
		// data row for clicks.
		addHeaderView(headerContainer, null, false);

		LinearLayout footerContainer = new LinearLayout(context);
		footerText = newHintText(context, "加载更多");
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		footerContainer.addView(footerText);
		addFooterView(footerContainer, null, false);

		// Registers this view through super, because the override below only stores a caller's
		// listener.
		super.setOnScrollListener(this);
	}

	private TextView newHintText(Context context, String text) {
		TextView textView = new TextView(context);
		textView.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setGravity(Gravity.CENTER);
		// 12 dp converted to pixels for the current screen density.
		int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
		textView.setPadding(0, padding, 0, padding);
		textView.setText(text);
		return textView;
	}

	public void setXListViewListener(XListViewListener listener) {
		listViewListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		if (!enable) {
			refreshText.setVisibility(View.GONE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		footerText.setText("加载更多");
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 在自带头部里加一个视图，不占新的列表位置 */
	public void addHeader(View view) {
		headerContainer.addView(view);
	}

	public void addBannerView(BannerView bannerView) {
		addHeader(bannerView);
	}

	/**
	 * The owner must call this after onRefresh finishes; otherwise refreshing stays true and no
	 * pull can refresh again.
	 */
	public void stopRefresh() {
		refreshing = false;
		refreshText.setText("下拉刷新");
		refreshText.setVisibility(View.GONE);
	}

	/**
	 * Likewise ends a load-more; until it is called, startLoadMore returns at once.
	 */
	public void stopLoadMore() {
		loadingMore = false;
		footerText.setText("加载更多");
	}

	private void startLoadMore() {
		// The guard keeps a footer click and a scroll to the bottom from firing onLoadMore twice.
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footerText.setText("正在加载...");
		if (listViewListener != null) {
			listViewListener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Covers a move that arrives without a recorded down, starting the measurement from
			// the current point.
			if (downY < 0) {
				downY = ev.getRawY();
			}
			// Example: down at 300 and a move to 380 gives 80, which is above 60, so the hint
			// reads release-to-refresh; at 340 it stays on pull-down.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& ev.getRawY() - downY > 0) {
				refreshText.setVisibility(View.VISIBLE);
				refreshText.setText(ev.getRawY() - downY > PULL_DISTANCE ? "松开刷新" : "下拉刷新");
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The check uses the release point, so pulling past 60 and then moving back up cancels
			// the refresh.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& downY >= 0 && ev.getRawY() - downY > PULL_DISTANCE) {
				refreshing = true;
				refreshText.setText("正在刷新...");
				if (listViewListener != null) {
					listViewListener.onRefresh();
				}
			} else if (!refreshing) {
				refreshText.setVisibility(View.GONE);
			}
			downY = -1;
			break;
		}
		// Always delegates, so normal list scrolling still works during a pull.
		return super.onTouchEvent(ev);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		// Stores the caller's listener instead of replacing this view, which then forwards every
		// scroll event to it.
		scrollListener = listener;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// getCount includes the header and footer, so this fires when the footer row is visible at
		// rest.
		if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
