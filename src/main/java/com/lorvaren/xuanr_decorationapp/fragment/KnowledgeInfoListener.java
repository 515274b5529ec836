/*
 * Handles the knowledge-article response. On "0000" it keeps the KNOWEDGEPAGE list in
 * selectedFlags, copies its body entries into items and posts 1001 so the page redraws. On "0001"
 * it toasts the server's error description. A null map or any other code does nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

/**知识百科接口
 */
class KnowledgeInfoListener implements RequestListener{

	final KnowledgeInfoFragment f;

	KnowledgeInfoListener(KnowledgeInfoFragment knowledgeInfoFragment) {
		f = knowledgeInfoFragment;
	}

	@Override
    //这里根据请求状态，做相应的处理
    public void requestListener(Map data) {
		if (data!=null&&data.get("ERRORCODE").equals("0000")){
			f.selectedFlags=(ArrayList<String>) data.get("KNOWEDGEPAGE");
	    	// Entries from index 4 on are appended to items; the first four are skipped.
	    	for (int i = 4; i < f.selectedFlags.size(); i++) {
	    		// items is appended to, not cleared first.
	    		f.items.add((String)f.selectedFlags.get(i));
			}
	    	f.handler.sendEmptyMessage(1001);
		}else if (data!=null&&data.get("ERRORCODE").equals("0001")) {
			String ERRORDESTRIPTION=(String) data.get("ERRORDESTRIPTION");
			MainThreadToast.show(f.getActivity(), ERRORDESTRIPTION, Toast.LENGTH_SHORT);
		}
    }
}
