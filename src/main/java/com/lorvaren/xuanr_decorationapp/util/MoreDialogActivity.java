/*
 * A bottom share sheet that sends fixed content to one of six targets through ShareSDK. onCreate
 * sets the window flags and content view, then sizes the window, initializes the SDK and its
 * strings, finds the target layouts and binds clicks. A click runs the matching share method,
 * which builds Platform.ShareParams and calls share with this activity as the listener.
 * onComplete, onError and onCancel wrap the result in a Message sent through UIHandler to
 * handleMessage. That method shows a toast and finishes the dialog on success. onDestroy stops the
 * SDK started in initShareSdk.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.mob.tools.utils.UIHandler;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.share.ToastUtil;

import java.util.HashMap;

public class MoreDialogActivity extends Activity implements View.OnClickListener,
		Handler.Callback, PlatformActionListener{

	/**
	 * Static, so the last measured height is shared by every instance; setupWindow sets it each
	 * time.
	 */
	private static int screenHeight;

	private Button cancelButton;
	
	private LinearLayout containerLayout;
	private LinearLayout wechatMomentsLayout;
	private LinearLayout qqLayout;
	private LinearLayout qzoneLayout;
	private LinearLayout tencentWeiboLayout;
	private LinearLayout sinaWeiboLayout;
	private LinearLayout wechatLayout;
	private String shareTitle;
	private String shareContent;
	private String imageUrl;
	private String shareLink;
	/**
	 * Created in onCreate and required by onClick, which reads its size before every dispatch.
	 */
	private HashMap extras;

	
	/**
	 * Turns an action code into a readable name for handleMessage's default text; 9 gives
	 * "ACTION_SHARE", and unlisted codes such as 3 give "UNKNOWN".
	 */
	public static String getActionName(int action) {
		switch (action) {
		case 9: {
			return "ACTION_SHARE";
		}
		case 8: {
			return "ACTION_USER_INFOR";
		}
		case 6: {
			return "ACTION_FOLLOWING_USER";
		}
		case 2: {
			return "ACTION_GETTING_FRIEND_LIST";
		}
		case 5: {
			return "ACTION_SENDING_DIRECT_MESSAGE";
		}
		case 7: {
			return "ACTION_TIMELINE";
		}
		case 1: {
			return "ACTION_AUTHORIZING";
		}
		}

		return "UNKNOWN";
	}

	/**
	 * These four constants supply the title, text, image and site fields of shareToQQ and
	 * shareToQZone.
	 */
	private final static String shareDescription = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private final static String thumbnailUrl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private final static String shareSiteName = "示例站点";
	private final static String shareUrl = "www.baidu.com";

	private Drawable placeholderDrawable = null;

	private void initShareSdk() {

		// Must run before any ShareSDK.getPlatform call in the share methods; stopSDK in onDestroy
		// ends it.
		ShareSDK.initSDK(this);

		// These four fields feed only tencentWeiboLayout_action and shareToSinaWeibo.
		shareTitle = "度娘好深的沟";
		shareContent = "度娘在哪里，请点击这里好么？";
		imageUrl = "http://www.cctime.com/upLoadFile/2012/1/18/2012118101653355.jpg";
		shareLink = "http://image.baidu.com/i?ct=503316480&z=0&tn=baiduimagedetail&ipn=d&cl=2&cm=1&sc=0&lm=-1&fr=ala2&pn=0&rn=1&di=0&ln=24&word=%B6%C8%C4%EF&objurl=http%3A%2F%2Fimage1%2Enbd%2Ecom%2Ecn%2Fuploads%2Farticles%2Fthumbnails%2F4454%2FQQ%5F%5F%5F%5F%5F%5F20120110102334%2Ex%5Flarge%2Ejpg#pn1&-1&di0&objURLhttp%3A%2F%2Fwww.cctime.com%2FupLoadFile%2F2012%2F1%2F18%2F2012118101653355.jpg&fromURLippr_z2C%24qAzdH3FAzdH3Fooo_z%26e3Bvvpt4j_z%26e3Bv54AzdH3Fip4sAzdH3Fda8d-8-8bAzdH3Fda8d88b8a8mc0dbb8_z%26e3Bip4&W400&H600&T0&S84&TPjpg";
	}

	private void initViews() {

		wechatMomentsLayout = (LinearLayout) findViewById(R.id.wechat_moments);
		qqLayout = (LinearLayout) findViewById(R.id.qq);
		qzoneLayout = (LinearLayout) findViewById(R.id.qzone);
		tencentWeiboLayout = (LinearLayout) findViewById(R.id.tencent_weibo);
		sinaWeiboLayout = (LinearLayout) findViewById(R.id.sina_weibo);
		wechatLayout = (LinearLayout) findViewById(R.id.wechat);

	}

	// Shows the dialog at the bottom, half the screen high
	private void setupWindow() {

		Window window = this.getWindow();

		// Display height in pixels. With 1920 the window becomes 960 high and the cancel button
		// 160.
		screenHeight = this.getWindow().getWindowManager().getDefaultDisplay()
				.getHeight();

		LayoutParams wl = window.getAttributes();
		wl.width = LayoutParams.MATCH_PARENT;
		wl.height =  screenHeight / 2;

		wl.gravity = Gravity.BOTTOM;
		
		window.setAttributes(wl);

		cancelButton = (Button) findViewById(R.id.cancel);
		// setOnClickListener replaces any earlier listener, so the second binding in
		// bindClickListeners leaves a single one.
		cancelButton.setOnClickListener(this);
		cancelButton.setHeight(wl.height / 6);
		containerLayout = (LinearLayout) findViewById(R.id.container_layout);

	}

	/**
	 * initViews must run first; otherwise these layout fields are null and the calls throw.
	 */
	private void bindClickListeners() {

		cancelButton.setOnClickListener(this);
		wechatMomentsLayout.setOnClickListener(this);
		qqLayout.setOnClickListener(this);
		qzoneLayout.setOnClickListener(this);
		tencentWeiboLayout.setOnClickListener(this);
		sinaWeiboLayout.setOnClickListener(this);
		wechatLayout.setOnClickListener(this);
	}

	private void shareToWechat(){

		Platform wechat = ShareSDK.getPlatform("Wechat");
		wechat.setPlatformActionListener(this);

		Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(2);
		// Decodes the share_image drawable on each call and sends it as raw image data rather than
		// as a URL.
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_image);
		sp.setImageData(bmp);

        wechat.share(sp);
	}
	
	private void shareToWechatMoments(){

		Platform moments = ShareSDK.getPlatform("WechatMoments");
		moments.setPlatformActionListener(this);

		Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(2);
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_image);
		sp.setImageData(bmp);

        moments.share(sp);
	}
	
	private void shareToQZone(){

		Platform qzone = ShareSDK.getPlatform("QZone");
		qzone.setPlatformActionListener(this);

		Platform.ShareParams sp = new Platform.ShareParams();
		// QQ and QZone receive identical parameters built from the static constants; only the
		// platform name differs.
		sp.setTitle(shareSiteName);
		sp.setTitleUrl(shareUrl);
		sp.setText(shareDescription);
		sp.setImageUrl(thumbnailUrl);
		sp.setComment("我对此分享内容的评论");
		sp.setSite(shareSiteName);
		sp.setSiteUrl(shareUrl);

		qzone.share(sp);
	}
	
	private void shareToQQ(){

		Platform qq = ShareSDK.getPlatform("QQ");
		qq.setPlatformActionListener(this);

		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(shareSiteName);
		sp.setTitleUrl(shareUrl);
		sp.setText(shareDescription);
		sp.setImageUrl(thumbnailUrl);
		sp.setComment("我对此分享内容的评论");
		sp.setSite(shareSiteName);
		sp.setSiteUrl(shareUrl);

		qq.share(sp);
	}

	@Override
	public void finish() {
		super.finish();
		// 0 means no enter animation for the activity returning to the front; only the exit
		// animation plays.
		overridePendingTransition(0, R.anim.share_dialog_exit);
	}

	private void tencentWeiboLayout_action() {
		Platform tencentWeibo = ShareSDK.getPlatform("TencentWeibo");

		tencentWeibo.setPlatformActionListener(this);


		Platform.ShareParams sp = new Platform.ShareParams();
		sp.text = "ShareSDK share content";
		sp.imagePath = "http://img.appgo.cn/imgs/sharesdk/content/2013/07/25/1374723172663.jpg";
		sp.setShareType(4);

		// The link is appended directly after the text with no separator.
		sp.setText(shareContent + shareLink);
		sp.setImageUrl(imageUrl);
		sp.setImagePath("");

		tencentWeibo.share(sp);
	}

	private void shareToSinaWeibo() {

		Platform sinaWeibo = ShareSDK.getPlatform("SinaWeibo");
		sinaWeibo.setPlatformActionListener(this);

		Platform.ShareParams sp = new Platform.ShareParams();
		sp.text = "ShareSDK share content";
		sp.imagePath = "http://img.appgo.cn/imgs/sharesdk/content/2013/07/25/1374723172663.jpg";
		sp.setShareType(4);

		sp.setText(shareContent + shareLink);
		sp.setImageUrl(imageUrl);
		sp.setImagePath("");

		sinaWeibo.share(sp);

	}

	@Override
	public boolean handleMessage(Message msg) {
		// arg1 is set by the callbacks, with 1 for complete, 2 for error and 3 for cancel. The
		// action name from arg2 is kept as the text only when arg1 matches none of these.
		String text = getActionName(msg.arg2);
		switch (msg.arg1) {
		case 1: {
			text = "分享成功";
			// On success the activity finishes, closing the sheet.
			ToastUtil.show(MoreDialogActivity.this, "分享成功");
			finish();
		}
			break;
		case 2: {
			// For errors obj holds the Throwable, so its simple class name selects the message;
			// any other exception class gets the generic failure text.
			String entity = msg.obj.getClass().getSimpleName();

			if ("WechatClientNotExistException".equals(entity)
					|| "WechatTimelineNotSupportedException".equals(entity)) {
				text = "目前您的微信版本过低或未安装微信，需要安装微信才能使用";
			}else if ("GooglePlusClientNotExistException".equals(entity)) {
				text = "Google+ 版本过低或者没有安装，需要升级或安装Google+才能使用！";
			}else if ("QQClientNotExistException".equals(entity)) {
				text = "QQ 版本过低或者没有安装，需要升级或安装QQ才能使用！";
			} else {
				text = "分享失败";
			}

		}
			break;
		case 3: {
			text = "分享已取消";
		}
			break;
		}

		ToastUtil.show(MoreDialogActivity.this, text);
		// Returning false leaves the message unconsumed for the Handler.Callback contract.
		return false;
	}

	

	@Override
	protected void onDestroy() {
		ShareSDK.logDemoEvent(2, null);
		// Paired with initSDK in initShareSdk and called before the superclass teardown.
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 3;
		// The action code travels in arg2 so handleMessage can turn it into a name.
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onClick(View v) {

		// Empties extras so each click starts with no entries left from an earlier click.
		if (extras.size() != 0) {
			extras.clear();
		}

		// The ids match the layouts bound in bindClickListeners; the cancel id only closes the
		// sheet.
		switch (v.getId()) {
		case R.id.tencent_weibo:
			tencentWeiboLayout_action();
			break;
		case R.id.sina_weibo:
			shareToSinaWeibo();
			break;
		case R.id.wechat:
			shareToWechat();
			break;
		case R.id.wechat_moments:
			shareToWechatMoments();
			break;
		case R.id.qq:
			shareToQQ();
			break;
		case R.id.qzone:
			shareToQZone();
			break;
		case R.id.cancel:
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 1;
		msg.arg2 = action;
		msg.obj = platform;
		UIHandler.sendMessage(msg, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView; Android throws if content is
		// added first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.share_more_dialog);

		extras = new HashMap<String, Object>();

		// setupWindow looks up the cancel button, so it needs the content view set above.
		// initViews must precede bindClickListeners.
		setupWindow();
		initShareSdk();
		initViews();
		bindClickListeners();
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
		throwable.printStackTrace();

		Message msg = new Message();
		msg.what = 2;
		msg.arg1 = 2;
		msg.arg2 = action;
		// Unlike the other two callbacks, obj is the Throwable, which handleMessage's error case
		// relies on to read the class name.
		msg.obj = throwable;
		UIHandler.sendMessage(msg, this);
	}
}
