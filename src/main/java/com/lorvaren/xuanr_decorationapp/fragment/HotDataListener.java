/*
 * Handles the reply to the request this listener is passed to. On ERRORCODE "0000" it keeps the
 * returned list in selectedFlags, appends its entries from index 4 on to items, and posts 1001 so
 * the handler fills the header. On "0001" it toasts the error description. A null map or any other
 * code does nothing.
 */
package com.lorvaren.xuanr_decorationapp.fragment;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao.RequestListener;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.ArrayList;
import java.util.Map;

class HotDataListener implements RequestListener
{

	final HotFragment owner;

	HotDataListener(HotFragment hotfragment)
	{
		super();
		owner = hotfragment;
	}

	@Override
	public void requestListener(Map map)
	{
		if (map != null && map.get("ERRORCODE").equals("0000"))
		{
			owner.selectedFlags = (ArrayList) map.get("DESIGNERTHREEPAGE");
			// Indexes 0 to 3 are header fields the handler reads. items is appended to here, not
			// cleared.
			for (int i = 4; i < owner.selectedFlags.size(); i++)
				owner.items.add((String) owner.selectedFlags.get(i));

			owner.handler.sendEmptyMessage(1001);
		} else if (map != null && map.get("ERRORCODE").equals("0001"))
		{
			String s = (String) map.get("ERRORDESTRIPTION");
			MainThreadToast.show(owner.getActivity(), s, Toast.LENGTH_SHORT);
		}
	}
}
