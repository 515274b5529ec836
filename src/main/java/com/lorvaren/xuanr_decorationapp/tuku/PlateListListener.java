/*
 * Collects plate names for MapStorage. On "0000" each row of PLATELISTINFO adds its index-1
 * element to plateNames; on "0001" the error description is toasted, and any other reply is
 * ignored.
 */
package com.lorvaren.xuanr_decorationapp.tuku;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** PlateList请求监听器 */
class PlateListListener implements ServerDao.RequestListener {
	final MapStorage storage;

	PlateListListener(MapStorage mapStorage) {
		this.storage = mapStorage;
	}

	@SuppressWarnings({ "unused", "unchecked", "rawtypes"})
	@Override
	public void requestListener(Map map) {
		if (map == null || !map.get("ERRORCODE").equals("0000")) {
			if (map != null && map.get("ERRORCODE").equals("0001")) {
				String error = (String) map.get("ERRORDESTRIPTION");
				MainThreadToast.show(this.storage, error, Toast.LENGTH_SHORT);
				return;
			}
			return;
		}
		List plateNameList = new ArrayList();
		List plateList = (List) map.get("PLATELISTINFO");
		// Names are appended without clearing first, so plateNames keeps whatever earlier replies
		// added.
		for (int i = 0; i < plateList.size(); i++) {
			// Each pass rebinds plateNameList to the current row, replacing the empty list created
			// above.
			plateNameList = (List) plateList.get(i);
			this.storage.plateNames.add((String) plateNameList.get(1));
			plateNameList.clear();
		}
	}
}
