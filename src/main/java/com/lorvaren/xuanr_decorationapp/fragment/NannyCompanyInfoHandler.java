/*
 * Turns message 1001 from NannyCompanyInfoRequestListener into a fillData call on the handler's
 * looper; all other messages are ignored.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Calls fillData on this handler's looper after dataList has been stored.
 */
class NannyCompanyInfoHandler extends Handler{
	final NannyCompanyInfoFragment infoFragment;
	NannyCompanyInfoHandler(NannyCompanyInfoFragment infoFragment){
		this.infoFragment = infoFragment;
	}
	 @Override
	    public void handleMessage(Message msg) {
	        super.handleMessage(msg);
	        switch (msg.what) {
	            case 1001:
	            	// Each successful reply posts one message, so fillData runs once per reply.
	            	infoFragment.fillData();
	                break;
	            default:
	                break;
	        }
	    }
}
