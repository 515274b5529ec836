/*
 * Shows the details of one picture set, named by the "imageid" extra. onCreate sets up a
 * LocalActivityManager and registers for pager broadcasts, then requests the details through
 * serverDao. The reply fills infoList and imageUrls and builds the pager. Inside that pager, an
 * embedded ImagePagerActivity is the single page of viewPager. The embedded pager reports taps,
 * which show or hide the bottom bars, and page changes, which set currentIndex. The share, comment
 * and save buttons act on the current image or on infoList, and each does nothing until its data
 * has arrived.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.CommentActivity;
import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.util.ImageDownloader;
import com.lorvaren.xuanr_decorationapp.util.ImagePagerActivity;
import com.lorvaren.xuanr_decorationapp.util.PhoneUtils;
import com.lorvaren.xuanr_decorationapp.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

public class TuKuInfo extends Activity implements View.OnClickListener{
	private View backButton;
	private String imageId;
	private String title;
	private ServerDao serverDao;
	private TextView titleView;
	private CustomViewPager viewPager;
	RelativeLayout bottomLayout;
	LinearLayout bottomBar;
	private View shareButton;
	private View commentButton;
	private View saveButton;
	private ShareMenuPopup shareDialog;
	
	private String shareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";
	private String defaultImageUrl = "http://images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private String shareTitle = "示例";
	private String shareUrl = "www.baidu.com";
	private Intent shareIntent;
	ArrayList imageUrls;
	/**
	 * Set in onCreate; showImagePager builds its Intent from it, so the pager can only be built
	 * after onCreate.
	 */
	private Context context = null;
	
	/**
	 * Runs ImagePagerActivity inside this activity. This activity's lifecycle drives it through
	 * dispatchCreate in onCreate and dispatchDestroy in onDestroy.
	 */
	private LocalActivityManager localActivityManager = null;
	
    
    
    /**
     * Starts the embedded activity under the given id and returns its window's decor view, which
     * then serves as a page in viewPager.
     */
    private View startSubActivity(String id, Intent intent){
        return localActivityManager.startActivity(id, intent).getDecorView();
    }
    
	private void findViews(){
		titleView = (TextView) findViewById(R.id.title);
		backButton = findViewById(R.id.back);
		viewPager = (CustomViewPager) findViewById(R.id.pictureViewPager);
		bottomBar = (LinearLayout) findViewById(R.id.typeLayout);
		bottomLayout = (RelativeLayout) findViewById(R.id.plateLayout);
		imageUrls = new ArrayList<String>();
		shareButton = findViewById(R.id.shareButton);
		commentButton = findViewById(R.id.commentButton);
		saveButton = findViewById(R.id.downloadButton);
	}
	
	private void bindClickListeners(){
		backButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
	}
	

	/**
	 * Builds exactly one page: the embedded pager activity, which receives every URL in imageUrls
	 * and starts at index 0. It needs localActivityManager to have had dispatchCreate, and
	 * imageUrls to be filled already.
	 */
	final void showImagePager(){
		ArrayList viewList = new ArrayList<View>();
		
		Intent intent = new Intent(context, ImagePagerActivity.class);
		intent.putExtra("image_urls" , imageUrls);
		intent.putExtra("isAD","tuku");
		intent.putExtra("image_index", 0);
		viewList.add(startSubActivity("ImagePagerActivity", intent));
		
		TuKuPagerAdapter tuKuPagerAdapter = new TuKuPagerAdapter(TuKuInfo.this, viewList);
		viewPager.setAdapter(tuKuPagerAdapter);
		viewPager.setCurrentItem(0);
	}
	
	/**
	 * Detail fields that the comment button reads: index 0 is the title, 1 the user name, 2 the
	 * date and time, 3 the comment count. It stays null until the reply arrives.
	 */
	ArrayList<String> infoList;
	/**
	 * The embedded pager's page, as last reported by broadcast. It starts at 0, so share and save
	 * use the first image until a page change is reported.
	 */
	int currentIndex = 0;
	/**
	 * TuKuInfoRequestListener stores the PICTUREPAGE list in infoList and sends 1001 to handler,
	 * which adds the image entries to imageUrls and builds the pager.
	 */
	private ServerDao.RequestListener listener = new TuKuInfoRequestListener(this);
	
	/**
	 * Registered in onCreate and unregistered in onDestroy.
	 */
	protected void registerPagerReceiver(){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("onClickPagerListener");
		intentFilter.addAction("onChangePagerListener");
		this.registerReceiver(receiver, intentFilter);
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("onClickPagerListener".equals(intent.getAction())) {
				// Both bottom bars follow bottomLayout alone. If bottomLayout is INVISIBLE,
				// neither case matches and nothing changes.
				switch(bottomLayout.getVisibility()){
				case View.GONE:
					bottomLayout.setVisibility(View.VISIBLE);
					bottomBar.setVisibility(View.VISIBLE);
					break;
					
				case View.VISIBLE:
					bottomLayout.setVisibility(View.GONE);
					bottomBar.setVisibility(View.GONE);
					break;
				}
			} 
			else if ("onChangePagerListener".equals(intent.getAction())) {
				// If the extra is missing, this falls back to 0, the first image.
				currentIndex = intent.getIntExtra("currentPosition", 0);
			}
		}
	};

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
		setContentView(R.layout.activity_tuku_info);
		
		ShareSDK.initSDK(this);
		
		context = TuKuInfo.this;
		serverDao = new ServerDao(TuKuInfo.this, false);
		localActivityManager = new LocalActivityManager(TuKuInfo.this,true);
		// dispatchCreate has to come before the startActivity call in showImagePager.
		localActivityManager.dispatchCreate(savedInstanceState);
		imageId = getIntent().getStringExtra("imageid");
		title = getIntent().getStringExtra("title");
		// The receiver is registered before the detail request is sent, so it is in place before
		// the pager that broadcasts exists.
		registerPagerReceiver();
		shareIntent = new Intent();

		findViews();
		bindClickListeners();
		// The reply to this request comes back through listener and then handler.
		serverDao.GetPictureInfo(imageId, listener);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
			
		case R.id.shareButton:
			if (imageUrls.isEmpty()) {
				break;
			}
			shareDialog = new ShareMenuPopup(TuKuInfo.this);
			ShareContent shareContent = new ShareContent();
			// Uses the page index last reported by the receiver; nothing is shared before the
			// images have arrived.
			shareContent.setImageUrl((String) imageUrls.get(currentIndex));
			shareDialog.setShareContent(shareContent);
			shareDialog.showMenu();
			shareDialog.showAtLocation((View) findViewById(R.id.RootLayout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
			
		case R.id.commentButton:
			// While the details have not arrived, infoList is null and the click does nothing.
			if (infoList == null) {
				break;
			}
			// shareIntent is a single Intent reused by every click; each click sets its class
			// again and overwrites the same extras.
			shareIntent.setClass(TuKuInfo.this, CommentActivity.class);
		    shareIntent.putExtra("WORKSID", imageId);
		    shareIntent.putExtra("username", (String)infoList.get(1));
		    shareIntent.putExtra("USERID", "6666688888");
		    shareIntent.putExtra("WORKSTYPE", "P");
		    shareIntent.putExtra("title", (String)infoList.get(0));
		    shareIntent.putExtra("datetime", (String)infoList.get(2));
		    shareIntent.putExtra("commentnum", (String)infoList.get(3));
		    startActivity(shareIntent);
			break;
			
		case R.id.downloadButton:
			if (imageUrls.isEmpty()) {
				break;
			}
			// The image is saved only when PhoneUtils reports an SD card; otherwise a long toast
			// is shown and nothing is downloaded.
			if(PhoneUtils.hasSdCard()){
				ImageDownloader.getInstance(this).startDownload((String)imageUrls.get(currentIndex));
			}else{
				Toast.makeText(this, "内存卡不存在", Toast.LENGTH_LONG).show();
			}
			break;
		}
	}
	public Handler handler = new TuKuInfoHandler(this);
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the embedded pager activity, passing along whether this activity is finishing.
		localActivityManager.dispatchDestroy(isFinishing());
		unregisterReceiver(receiver);
		serverDao.setExit(true);
		// Pairs with ShareSDK.initSDK in onCreate.
		ShareSDK.stopSDK(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Closes any share menu still open when this activity resumes.
		if(shareDialog != null){
			shareDialog.dismiss();
		}
	}
}
