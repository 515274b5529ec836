/*
 * This popup offers six share platforms in a list. The caller calls setShareContent, then showMenu
 * to build the content view, then showAtLocation to display it. Tapping a row leads to shareTo
 * with that row's position, which builds ShareSDK share parameters from the stored ShareContent
 * and starts the share. The platform's result callback then shows a toast through showResult on
 * the UI thread.
 */
package com.lorvaren.xuanr_decorationapp.share;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * 分享菜单：列出分享平台，点中一个平台后通过 ShareSDK 分享 setShareContent 给定的内容，
 * 并用 Toast 提示结果。先 showMenu() 再 showAtLocation() 显示。
 */
public class ShareMenuPopup extends PopupWindow {

	/**
	 * Parallel to PLATFORM_TITLES: menu row i shares to PLATFORM_NAMES[i], so both arrays must
	 * keep the same length and order.
	 */
	private static final String[] PLATFORM_NAMES = { "Wechat", "WechatMoments", "QQ", "QZone",
			"SinaWeibo", "TencentWeibo" };
	private static final String[] PLATFORM_TITLES = { "微信好友", "微信朋友圈", "QQ好友", "QQ空间",
			"新浪微博", "腾讯微博" };

	private Activity activity;
	private ShareContent shareContent;

	public ShareMenuPopup(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	public void setShareContent(ShareContent shareContent) {
		this.shareContent = shareContent;
	}

	/**
	 * 建好菜单的内容视图
	 */
	public void showMenu() {
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);

		TextView titleView = new TextView(activity);
		titleView.setText("分享到");
		titleView.setTextColor(Color.DKGRAY);
		titleView.setGravity(Gravity.CENTER);
		titleView.setPadding(0, 20, 0, 20);
		layout.addView(titleView);

		ListView listView = new ListView(activity);
		listView.setAdapter(new ArrayAdapter<String>(activity,
				android.R.layout.simple_list_item_1, PLATFORM_TITLES));
		listView.setOnItemClickListener(new PopupItemClickListener(this, this));
		layout.addView(listView);

		setContentView(layout);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable and outside-touchable, together with the background drawable set below, let a
		// touch outside the popup dismiss it.
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.WHITE));
	}

	/**
	 * 分享到菜单第 pos 项的平台
	 */
	public void shareTo(int pos) {
		// pos indexes the six-entry PLATFORM_NAMES array, so a value outside 0..5 throws
		// ArrayIndexOutOfBoundsException.
		Platform platform = ShareSDK.getPlatform(PLATFORM_NAMES[pos]);
		// Each callback goes through showResult, which posts the toast to the UI thread, so the
		// callbacks may arrive on any thread.
		platform.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				showResult("分享成功");
			}

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				showResult("分享失败");
			}

			@Override
			public void onCancel(Platform platform, int action) {
				showResult("分享已取消");
			}
		});

		// setShareContent must have been called first, because shareContent is read here without a
		// null check.
		String imageUrl = shareContent.getImageUrl();
		String[] imageArray = shareContent.getImageArray();
		// Example: with imageUrl null and imageArray {a, b}, the share uses a. A non-null imageUrl
		// always wins, even an empty one.
		if (imageUrl == null && imageArray != null && imageArray.length > 0) {
			imageUrl = imageArray[0];
		}
		Platform.ShareParams sp = new Platform.ShareParams();
		// 有链接时按网页分享，否则按图片分享
		sp.setShareType(TextUtils.isEmpty(shareContent.getUrl()) ? 2 : 4);
		sp.setTitle(shareContent.getTitle());
		// The link serves as both the title link and the site link, and the title doubles as the
		// site name.
		sp.setTitleUrl(shareContent.getUrl());
		sp.setText(shareContent.getText());
		sp.setImageUrl(imageUrl);
		sp.setSite(shareContent.getTitle());
		sp.setSiteUrl(shareContent.getUrl());
		platform.share(sp);
	}

	/**
	 * Posts the toast through the activity so that it always runs on the UI thread.
	 */
	private void showResult(final String text) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ToastUtil.show(activity, text);
			}
		});
	}
}
