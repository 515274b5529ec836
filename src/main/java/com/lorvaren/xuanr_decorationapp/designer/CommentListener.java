package com.lorvaren.xuanr_decorationapp.designer;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;

import java.util.Map;

class CommentListener implements RequestListener{

	final DesignerBoWen designer;

	CommentListener(DesignerBoWen designerBoWen) {
		designer = designerBoWen;
	}

	@Override
	public void requestListener(Map map) {
		// Any non-null map falls through to the toast below, success included, so "0000" both
		// posts 1002 and shows ERRORDESTRIPTION.
		if(map!=null&&map.get("ERRORCODE").equals("0000")){
			designer.handler.sendEmptyMessage(1002);
    	}
		if(map==null){
			return;
		}
    	String errorDescribe=(String)map.get("ERRORDESTRIPTION");
    	// Toast.makeText needs a Looper on the calling thread.
    	Looper.prepare();
		Toast.makeText(designer,errorDescribe, Toast.LENGTH_SHORT).show();
		Looper.loop();
	}

}
