/*
 * Loads the plate list for DecorationMaterials. On "0000" it copies the string at index 1 of every
 * PLATELISTINFO row into plateList and sends 1001 so MaterialsHandler builds the screen; on "0001"
 * it toasts the error text.
 */
package com.lorvaren.xuanr_decorationapp.decorationmaterials;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PlateListListener implements RequestListener {
	final DecorationMaterials materials;

	PlateListListener(DecorationMaterials decorationmaterials) {
		materials = decorationmaterials;
	}

	@Override
	public void requestListener(Map map) {
		List list;
		if (map != null && map.get("ERRORCODE").equals("0000")) {
			list = new ArrayList();
			list = (List) map.get("PLATELISTINFO");
			for (int i = 0; i < list.size(); i++) {
				List list1 = (List) list.get(i);
				materials.plateList.add((String) list1.get(1));
				// Each row is cleared after its string is copied, so the reply's inner lists end
				// up empty and only plateList keeps the values.
				list1.clear();
			}

			materials.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001")) {
			String s = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(materials, s, Toast.LENGTH_SHORT);
		}
	}
}
