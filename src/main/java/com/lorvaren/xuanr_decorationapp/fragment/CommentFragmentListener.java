/*
 * Handles the comment-list response. On ERRORCODE "0000" it stores the comment count and the reply
 * rows on the fragment, then posts 1001 to the fragment's handler. On "0001" it posts 1003 and
 * toasts the server's error description. A null map or any other code changes nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**评论列表接口监听
 */
class CommentFragmentListener implements RequestListener {

	final CommentFrangment f;

	CommentFragmentListener(CommentFrangment commentFrangment) {
		f = commentFrangment;
	}

	@Override
    //这里根据请求状态，做相应的处理
    public void requestListener(Map data) {
		if (data!=null&&data.get("ERRORCODE").equals("0000")){
			f.commentCount=(String) data.get("COMMENTTEXTNUMS");
			f.replyList=(ArrayList<List<Object>>) data.get("COMMENTTEXTINFO");
			f.handler.sendEmptyMessage(1001);
		}else if (data!=null&&data.get("ERRORCODE").equals("0001")) {
			f.handler.sendEmptyMessage(1003);
			String ERRORDESTRIPTION=(String) data.get("ERRORDESTRIPTION");
			MainThreadToast.show(f.getActivity(), ERRORDESTRIPTION, Toast.LENGTH_SHORT);
		}
    }
}
