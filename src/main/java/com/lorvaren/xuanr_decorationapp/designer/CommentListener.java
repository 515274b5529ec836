/*
 * Handles the reply to a comment submission. On "0000" it posts 1002, whose handler clears the
 * input and raises the count, and for any non-null reply it then toasts the ERRORDESTRIPTION text.
 */
package com.lorvaren.xuanr_decorationapp.designer;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class CommentListener implements RequestListener{

	final DesignerBoWen designer;

	CommentListener(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

	@Override
	public void requestListener(Map map) {
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			designer.handler.sendEmptyMessage(1002);
    	}
		if(map==null){
			return;
		}
    	String errorDescribe=(String)map.get("ERRORDESTRIPTION");
    	MainThreadToast.show(designer,errorDescribe, Toast.LENGTH_SHORT);
	}

}
