/*
 * Shows and edits the signed-in user's profile. `onCreate` reads the session and user id from
 * AccessTokenKeeper and requests the profile, whose answer goes to ProfileInfoListener. The edit
 * dialogs send their confirm and cancel clicks to `onClick`, which stores the edited field and
 * sends all five fields through UpdateCustomInfo. A new head picture goes through the photo
 * dialog, then the camera (request 1) or a gallery result (request 0), then the system crop
 * (request 2), and is uploaded as base64 PNG. `onCreate` attaches only the back button; the row
 * listeners are attached through `setClickListeners`.
 */
package com.lorvaren.xuanr_decorationapp.usercenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.R;
import com.lorvaren.xuanr_decorationapp.server.AccessTokenKeeper;
import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.PhoneUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Map;

/**
 * 个人信息Activity
 * 
 */
public class PersonalProfileActivity extends Activity implements View.OnClickListener {
    
	private ServerDao serverDao;
	
    private View backView;
    private View nicknameView;
    private View realNameView;
    private View idView;
    private View phoneView;
    private View addressView;
    private View headView;
    
    TextView nicknameText;
    TextView realNameText;
    TextView idText;
    TextView phoneText;
    TextView addressText;
    EditText inputEdit;
    
    private Dialog editDialog;
    
    /**
     * Local copies of the five profile fields; each update sends all five, so a field that nothing
     * has set goes out as null.
     */
    String nickname;
    String realName;
    String idNumber;
    String phoneNumber;
    String address;
    ImageView headImage;
    Drawable headDrawable;
    /**
     * Holds the base64 text of the last cropped head picture, while `headDrawable` holds the
     * bitmap decoded from it.
     */
    String headBase64;
    
    
    private String sessionId;
    private String userId;
    Map tokenMap;
    ArrayList itemList;
    /**
     * Picks the field that the confirm click overwrites: 0 nickname, 1 real name, 2 id, 3 phone, 4
     * address.
     */
    int fieldIndex;
    
    AlertDialog photoDialog;
    
    Handler handler=new ProfileHandler(this);
    private ServerDao.RequestListener getProfileListener=new ProfileInfoListener(this);
    private ServerDao.RequestListener updateProfileListener=new ProfileUpdateListener(this);
    
    private ServerDao.RequestListener uploadHeadListener=new ProfileHeadListener(this);
    
    
    /**
     * Reads the cropped bitmap from the "data" extra of the crop result and does nothing if there
     * are no extras or no bitmap.
     */
    private void uploadHeadPicture(Intent data){
    	Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap bitmap = (Bitmap) extras.getParcelable("data");
			if (bitmap == null) {
				return;
			}
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 60 has no effect on the bytes.
			bitmap.compress(Bitmap.CompressFormat.PNG, 60, baos);
			byte[] buffer = baos.toByteArray();

			// Flag 0 is Base64.DEFAULT, which wraps lines; the decode on the next line accepts
			// that form.
			headBase64 = Base64.encodeToString(buffer, 0);
			// Decoding the text just made gives back the same PNG bytes, so the drawable matches
			// exactly what is uploaded.
			byte[] bytes = Base64.decode(headBase64, Base64.DEFAULT);
			Bitmap stitchBmp = BitmapFactory.decodeByteArray(bytes, 0,bytes.length);
			headDrawable=new BitmapDrawable(stitchBmp);		
			
			// The upload names the format "png" to match the compression above, and its answer
			// goes to ProfileHeadListener.
			serverDao.UpdateCustomHeadPicture(userId, sessionId, "png", headBase64, uploadHeadListener);
		}
	}
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_profile);
        //设置竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        serverDao=new ServerDao(this,false);
        // One dialog is built here and reused by every `showPhotoDialog` call.
        photoDialog=new AlertDialog.Builder(this).create();
        
        bindViews();
        backView.setOnClickListener(this);
        
        // The token is read once, so every later request in this screen uses this session and user
        // id.
        tokenMap = AccessTokenKeeper.readAccessToken(getApplicationContext());
        sessionId=(String) tokenMap.get("SESSION");
        userId=(String) tokenMap.get("USERID");
        
        Log.i("INFO", " userid"+userId);
        serverDao.GetCustomInfo(userId, sessionId, getProfileListener);
    }
    
    private void bindViews() {	//查找界面控件
        backView = findViewById(R.id.titlebar_back);
        nicknameView = findViewById(R.id.profile_nickname);
        realNameView = findViewById(R.id.profile_realname);
        idView = findViewById(R.id.profile_id);
        phoneView = findViewById(R.id.profile_phone);
        addressView = findViewById(R.id.profile_address);
        headView=findViewById(R.id.profile_head);
        nicknameText=(TextView)findViewById(R.id.profile_nicknametext);
        realNameText=(TextView)findViewById(R.id.profile_realnametext);
        idText=(TextView)findViewById(R.id.profile_idtext);
        phoneText=(TextView)findViewById(R.id.profile_phonetext);
        addressText=(TextView)findViewById(R.id.profile_addresstext);
        headImage=(ImageView)findViewById(R.id.profile_headimage);
    }
    
    /**
     * Attaches this activity to the five editable rows and the head picture; `onCreate` does not
     * call it.
     */
    final void setClickListeners() {	//设置点击监听
        nicknameView.setOnClickListener(this);
        realNameView.setOnClickListener(this);
        idView.setOnClickListener(this);
        phoneView.setOnClickListener(this);
        addressView.setOnClickListener(this);
        headView.setOnClickListener(this);
    }
        
    private void showPhotoDialog() {
		// The dialog is shown before its window is used, and the content set next replaces the
		// builder's layout, so the three buttons are looked up in the new content.
		photoDialog.show();
		Window window = photoDialog.getWindow();
		// 设置窗口的内容页面
		window.setContentView(R.layout.popup_get_photo);
		// 拍照和从图库选择的按钮
		TextView tv_photograph = (TextView) window.findViewById(R.id.tv_photograph);
		TextView tv_select = (TextView) window.findViewById(R.id.tv_select);
		tv_photograph.setOnClickListener(new TakePhotoClickListener(this));
		tv_select.setOnClickListener(new ProfileConfirmClickListener(this));
		// 取消按钮
		TextView tv_cancle = (TextView) window.findViewById(R.id.tv_cancle);
		tv_cancle.setOnClickListener(new ProfileCancelClickListener(this));

	}
    
	//开启相机
	protected void openCamera() {
		// The camera is asked to write the full image to faceImage.png on external storage, and
		// request code 1 later reads that same path.
		if (PhoneUtils.hasSdCard()) {
			Intent intent = new Intent(
					"android.media.action.IMAGE_CAPTURE");
			intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
					Environment.getExternalStorageDirectory(), "faceImage.png")));
			startActivityForResult(intent, 1);// 获取相机数据
		} else {
			Toast.makeText(PersonalProfileActivity.this, "内存卡不存在", Toast.LENGTH_LONG).show();
		}
	}
	
	/**
	 * 对图片进行裁剪
	 */
	public void cropImage(Uri uri) {
		// Request code 2: a square 1:1 crop scaled to 320 by 320, with "return-data" true so the
		// bitmap comes back in the "data" extra.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1); // 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 320); // 输出图片大小
		intent.putExtra("outputY", 320);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2); // 裁剪
	}

	/**
	 * 
	 * 接收图库、拍照和裁剪的返回信息
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 0 is RESULT_CANCELED, so a cancelled camera, gallery or crop step is skipped; request 0
		// is the gallery result, which this class does not start itself.
		if (resultCode != 0) {
			switch (requestCode) {

			case 0:	//处理图库图片
				try {
					// If no result Intent came back, the NullPointerException is caught and
					// nothing is cropped.
					Uri uri = data.getData();
					cropImage(uri);

				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				break;
			case 1:	//处理拍照图片
				// The camera result carries no image, so the photo is read again from the fixed
				// file before it is cropped.
				if (PhoneUtils.hasSdCard()) {
					cropImage(Uri.fromFile(new File(Environment.getExternalStorageDirectory()
							+ "/faceImage.png")));
				} else {
					Toast.makeText(PersonalProfileActivity.this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_LONG).show();
				}
				break;
			case 2: // 调用系统裁剪接收
				// If the crop returned no Intent, nothing is uploaded.
				if (data != null) {

					uploadHeadPicture(data);
				}
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

 
    @Override
    public void onClick(View v) {
        // The edit dialogs get this activity as an argument, and the cancel_button and
        // confirm_button ids are handled here, not among the views found in `bindViews`.
        switch (v.getId()) {
            case R.id.titlebar_back:
                finish();
                break;
            case R.id.profile_nickname:	//昵称
            	// The last argument, 0 to 4, is the field index that the confirm switch uses.
            	editDialog=new ProfileEditDialog(this,this,R.style.MyDialog,nickname,0);
            	editDialog.show();
                break;
            case R.id.profile_realname:	//真实名字
            	editDialog=new ProfileEditDialog(this,this,R.style.MyDialog,realName,1);
            	editDialog.show();
                break;
            case R.id.profile_id:	//ID
            	editDialog=new ProfileEditDialog(this,this,R.style.MyDialog,idNumber,2);
            	editDialog.show();
                break;
               
            case R.id.profile_phone:	//电话
            	editDialog=new ProfileEditDialog(this,this,R.style.MyDialog,phoneNumber,3);
            	editDialog.show();
                break;
            case R.id.profile_address:	//地址
            	
            	editDialog=new ProfileEditDialog(this,this,R.style.MyDialog,address,4);
            	editDialog.show();
                break;
            case R.id.profile_head:
            	
            	showPhotoDialog();
           
            	
            	break;
            case R.id.cancel_button:	//取消修改个人信息
            	// Cancels the dialog created last, so this needs one to have been made by an
            	// earlier row click.
            	editDialog.cancel();
            	break;
            case R.id.confirm_button://确认修改个人信息
            	
	            	// `inputEdit` and `fieldIndex` must already point to the open dialog's input;
	            	// for example, index 3 with the text "123" replaces only `phoneNumber`, then
	            	// all five fields are sent.
	            	switch(fieldIndex){
	            	case 0:
	            		nickname=inputEdit.getText().toString();
	            		break;
	            	case 1:
	            		realName=inputEdit.getText().toString();
	            		break;
	            	case 2:
	            		idNumber=inputEdit.getText().toString();
	            		break;
	            	case 3:
	            		phoneNumber=inputEdit.getText().toString();
	            		break;
	            	case 4:
	            		address=inputEdit.getText().toString();
	            		break;
	        	
	            	}
	            	
	            	System.out.println("nickname"+realName);
	            	// The update goes out and the dialog closes at once, without waiting;
	            	// ProfileUpdateListener handles the answer.
	            	serverDao.UpdateCustomInfo(userId, sessionId, nickname, realName, idNumber, phoneNumber, address, updateProfileListener);
	            	editDialog.cancel();
            	
            	break;
          
            default:
                break;
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        serverDao.setExit(true);
    }

}
