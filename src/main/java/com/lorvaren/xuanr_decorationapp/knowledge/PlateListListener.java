/*
 * Receives the plate-list response for DecorationKonwledge, appends each plate's name to its
 * categories list and then sends 1001 to its handler so the views get built. A response with code
 * 0001 shows the server's description as a toast instead. A null map or any other code is ignored.
 */
package com.lorvaren.xuanr_decorationapp.knowledge;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlateListListener implements RequestListener {
    final DecorationKonwledge owner;
    
    PlateListListener(DecorationKonwledge o) {
        super();
        owner = o;
    }

    @Override
    public void requestListener(Map map) {
        if (map != null&&map.get("ERRORCODE").equals("0000")) {  
            
            List plateinfo = new ArrayList();
            plateinfo = (List)map.get("PLATELISTINFO");
            
            // Only element 1 of each row is read. The row is then cleared, which also empties that
            // list inside the response map.
            for(int i = 0;i<plateinfo.size();i++){
            	List info = (List) plateinfo.get(i)  ;
            	
            	owner.categories.add((String) info.get(1));
            	info.clear();
            }
            	// The views are built through the handler rather than here, because this callback
            	// runs on a request thread.
            	owner.handler.sendEmptyMessage(1001);
            
        }// 请求出错
        else if (map != null&&map.get("ERRORCODE").equals("0001")) {
            String errordestription = (String) map.get("ERRORDESTRIPTION");
            MainThreadToast.show(owner, errordestription, Toast.LENGTH_SHORT);
        }
    }
}
