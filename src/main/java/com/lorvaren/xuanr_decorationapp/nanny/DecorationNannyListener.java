/*
 * Handles the plate-list reply. On "0000" it takes position 1 of each PLATELISTINFO row as a plate
 * name and then posts 1001 so the screen is built; on "0001" it shows the error description.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class DecorationNannyListener implements RequestListener {
	final DecorationNanny nanny;
	DecorationNannyListener(DecorationNanny activity) {
		nanny = activity;
	}

	@Override
	public void requestListener(Map result) {
		List list1;
		if(result!=null&&result.get("ERRORCODE").equals("0000")){
			list1 = new ArrayList();
			list1 = (List) result.get("PLATELISTINFO");
			for(int i = 0 ; i<list1.size(); ++i){
				List list2 = (List) list1.get(i);
				nanny.plateNames.add((String)list2.get(1));
				// Clearing the row empties the list inside the reply map once its name has been
				// copied.
				list2.clear();
			}
			// Sent only after every name has been added, because initViews sizes the pages from
			// plateNames.
			nanny.handler.sendEmptyMessage(1001);
		}else if(result!=null&&result.get("ERRORCODE").equals("0001")){
			String ERRORDESTRIPTION = (String) result.get("ERRORDESTRIPTION");
			// The Toast is shown even when the description is null.
			MainThreadToast.show(nanny, ERRORDESTRIPTION, Toast.LENGTH_SHORT);
		}
	}
}
