/*
 * Handles a ServerDao reply for NannyCompanyInfo: a 0000 code posts message 1002 to the screen's
 * handler, and the server's description is toasted either way.
 */
package com.lorvaren.xuanr_decorationapp.nanny;

import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;
import com.lorvaren.xuanr_decorationapp.util.MainThreadToast;

import java.util.Map;

class RequestResultListener
        implements ServerDao.RequestListener
{
    final NannyCompanyInfo companyInfo;
    RequestResultListener(NannyCompanyInfo companyinfo)
    {
        companyInfo = companyinfo;
    }

    @Override
    public void requestListener(Map map)
    {
        if(map!=null)
        {
            if(map.get("ERRORCODE").equals("0000"))
            {
                companyInfo.handler.sendEmptyMessage(1002);
            }
        }
        String errorDescription = (String) map.get("ERRORDESTRIPTION");
        // This runs after the success branch too, so the user sees the server text on success and
        // failure alike.
        MainThreadToast.show(companyInfo, errorDescription, Toast.LENGTH_SHORT);
    }
}
