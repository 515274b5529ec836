/*
 * Shows one company work, a blog post or a case chosen by the "WorkStype" extra, as two swipeable
 * fragment pages: a hot/info page and a comment page, with a comment box and a share menu.
 * onCreate reads the intent extras, registers a receiver for the "sendCommentSuccess2" broadcast
 * and requests the work's details through ServerDao with requestListener. initViews builds both
 * fragments from the work fields, and bindListeners wires the clicks, the pager and the text
 * watcher. They must run in that order because bindListeners uses views that initViews looks up.
 * onDestroy unregisters the receiver that onCreate registered.
 */
package com.lorvaren.xuanr_decorationapp.decorationcompany;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.exit.ExitApplication;
import com.lorvaren.xuanr_decorationapp.fragment.CommentFrangment;
import com.lorvaren.xuanr_decorationapp.fragment.CompanyHotFragment;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.share.ShareContent;
import com.lorvaren.xuanr_decorationapp.share.ShareMenuPopup;
import com.lorvaren.xuanr_decorationapp.usercenter.LoginActivity;
import com.lorvaren.xuanr_decorationapp.util.FragmentListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyBoWen extends FragmentActivity implements View.OnClickListener{
	TextView titleView;
	String commentNum;
	
	ArrayList itemList;
	//圈子评论字段
	String title;
	String publishDate;
	//页面大组件
	LinearLayout commentTab;
	LinearLayout hotTab;
	LinearLayout  submitButton;
	EditText commentInput;
	private ViewPager  viewPager;
	int tabIndex;
	private ServerDao serverDao;
	private String worksId;	
	private String workType;//作品类型
	private String companyId;
	private String designerName;
	private Map sessionData;
	private Intent intent;
	//引用listfragment
	private List fragments;
	//适配器
	private FragmentListAdapter   pagerAdapter;
	private  String shareText = "这是我的分享测试数据！~我只是来酱油的！~请不要在意 好不好？？？？？";

	private  String imageUrl = "http://www.images.example/wp-content/uploads/2014/02/10060381306b675f5c5.jpg";
	private  String shareBrand = "示例品牌";
	private  String shareUrl = "www.baidu.com";
	//分享弹出窗口
	private ShareMenuPopup sharePopup;
	//标题头
	private LinearLayout backButton;
	private LinearLayout  shareButton;

	/**
	 * The handler, request listener, text watcher and receiver are each built with this activity
	 * passed in, so they can reach its fields.
	 */
	public Handler handler = new CompanyBoWenHandler(this);
	private RequestListener requestListener = new CompanyBoWenPageListener(this);
    //编辑框监听
	private TextWatcher textWatcher=new CompanyBoWenTextWatcher(this);
	//广播接收器
	private BroadcastReceiver commentReceiver=new CompanyBoWenCommentReceiver(this);

    /**
     * Reads the stored session on every submit, so a login made after the page opened is picked
     * up. With a non-empty SESSION the comment is posted with the stored USERID. With none, the
     * user is sent to LoginActivity through the shared intent field; initViews creates that
     * intent, so initViews must have run first.
     */
    private void submitComment(String comment) {
    	sessionData = AccessTokenKeeper.readAccessToken(getApplicationContext());
    	String session = (String)sessionData.get("SESSION");
    	if (!TextUtils.isEmpty(session)) {
    		String userId = (String)sessionData.get("USERID");
    		System.out.println(userId+"userid");
    		serverDao.CustomComment(worksId, companyId, userId, workType, comment, session, new CompanyBoWenCommentListener(this));
		} else {
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
		}
	}
    
    final void initViews(){
    	//圈子评论
    	intent = new Intent();
    	backButton=(LinearLayout) findViewById(R.id.back);
    	shareButton=(LinearLayout) findViewById(R.id.shareBtn);
    	commentTab=(LinearLayout) findViewById(R.id.commentButton);
    	hotTab=(LinearLayout) findViewById(R.id.infoButton);
    	submitButton = (LinearLayout) findViewById(R.id.rightBtn);
    	commentInput=(EditText) findViewById(R.id.commentContent);
    	//取出圈子列表与标题
    	viewPager=(ViewPager) findViewById(R.id.viewSwitch);
    	titleView=(TextView) findViewById(R.id.worksTitle);
    	// The pager index follows insertion order: page 0 is CompanyHotFragment and page 1 is
    	// CommentFrangment, which is what onClick's setCurrentItem(0) and setCurrentItem(1) rely
    	// on.
    	fragments = new ArrayList();  
    	fragments.add(new CompanyHotFragment(worksId, designerName));
    	// The comment fragment receives the work's fields as a map. onCreate does not set title,
    	// publishDate or commentNum, so they must be assigned before initViews runs or the map
    	// carries nulls.
    	Map<String, String> maps = new HashMap<String,String>();
    	maps.put("worksid", worksId);
    	maps.put("designername", designerName);
		maps.put("authorid", companyId);
		maps.put("datetime", publishDate);
		maps.put("title", title);
		maps.put("commentnum", commentNum);
		maps.put("WORKSTYPE", workType);

    	fragments.add(new CommentFrangment(maps));
    	pagerAdapter  =  new FragmentListAdapter(getSupportFragmentManager(),fragments);
    	viewPager.setAdapter(pagerAdapter);
    	// An offscreen limit of 2 keeps both pages alive, so switching tabs does not recreate
    	// either fragment.
    	viewPager.setOffscreenPageLimit(2);
    }
    
    final void bindListeners(){
    	//标题部分
    	backButton.setOnClickListener(this);
	    shareButton.setOnClickListener(this);
	    //圈子
    	hotTab.setOnClickListener(this);
    	commentTab.setOnClickListener(this);
    	submitButton.setOnClickListener(this);
    	viewPager.setOnPageChangeListener(new CompanyBoWenPageChangeListener(this));
    	commentInput.addTextChangedListener(textWatcher);
    }

    private void registerCommentReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		// Only this action string is received, so a sender must broadcast exactly
		// "sendCommentSuccess2".
		myIntentFilter.addAction("sendCommentSuccess2");
		registerReceiver(commentReceiver, myIntentFilter);
	}
    
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back:
			finish();
			break;
		case R.id.shareBtn:
		    // A new popup is built on every tap. It carries designerName as the text, the work
		    // title, imageUrl (which onCreate replaces with the IMAGEURL extra) and shareUrl.
		    sharePopup=new ShareMenuPopup(this);
			ShareContent shareContent=new ShareContent();
			shareContent.setImageUrl(imageUrl);
			shareContent.setText(designerName);
			shareContent.setTitle(title);
			shareContent.setUrl(shareUrl);
			sharePopup.setShareContent(shareContent);
			sharePopup.showMenu();
			sharePopup.showAtLocation((View) findViewById(R.id.shareMenu), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
			break;
		case R.id.infoButton:
			viewPager.setCurrentItem(0);
			break;
		case R.id.commentButton:
			viewPager.setCurrentItem(1);
			break;
		case R.id.rightBtn:
			String comment = commentInput.getText().toString();
			// An empty comment box only shows a toast and sends nothing.
			if (!TextUtils.isEmpty(comment)) {
				submitComment(comment);
			} else {
				Toast.makeText(this, "不能为空", Toast.LENGTH_SHORT).show();

			}
			break;
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
		setContentView(R.layout.activity_designcompanycircle);
		ShareSDK.initSDK(this);//初始化分享
		ExitApplication.getInstance().addActivity(this);
		serverDao = new ServerDao(this,false);
		registerCommentReceiver();
		workType=this.getIntent().getStringExtra("WorkStype");
		TextView title=(TextView) findViewById(R.id.title);
		// Only "b" and "z" set the header text; any other or missing WorkStype leaves the layout's
		// own title.
		if("b".equals(workType))
		{
			title.setText("精彩博文");
		}
		else if("z".equals(workType))
		{
			title.setText("作品案列");
		}
		
        worksId=this.getIntent().getStringExtra("WORKSID");
        designerName=this.getIntent().getStringExtra("username");
        companyId=this.getIntent().getStringExtra("COMPANYID");
        imageUrl=this.getIntent().getStringExtra("IMAGEURL");
        itemList = new ArrayList();
        // The result of this request is delivered to requestListener rather than returned here.
        serverDao.GetCompanyDesignWorksInfo(worksId, requestListener);
    }
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerCommentReceiver in onCreate, so the receiver is released when the
		// activity goes.
		unregisterReceiver(commentReceiver);
		serverDao.setExit(true);
		//关闭分享
		ShareSDK.stopSDK(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		//关闭分享框
		if (sharePopup!=null) {
			sharePopup.dismiss();
		}
	}

}
