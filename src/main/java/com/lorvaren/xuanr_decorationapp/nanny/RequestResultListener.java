package com.lorvaren.xuanr_decorationapp.nanny;

import android.os.Looper;
import android.widget.Toast;

import com.lorvaren.xuanr_decorationapp.server.ServerDao;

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
            // Only code 0000 posts message 1002; the error description is toasted for every reply,
            // success included.
            if(map.get("ERRORCODE").equals("0000"))
            {
                companyInfo.handler.sendEmptyMessage(1002);
            }
        }
        String errorDescription = (String) map.get("ERRORDESTRIPTION");
        // called off the main thread, so a looper is needed to show the toast
        Looper.prepare();
        Toast.makeText(companyInfo, errorDescription, Toast.LENGTH_SHORT).show();
        // Looper.loop blocks this thread until its looper quits.
        Looper.loop();
    }
}
