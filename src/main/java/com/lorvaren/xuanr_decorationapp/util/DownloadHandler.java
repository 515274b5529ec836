/*
 * Runs when the download thread posts its completion message. It dismisses the downloader's
 * progress dialog, then logs the downloader's result text and shows it as a short toast.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

class DownloadHandler extends Handler {
    final ImageDownloader downloader;

    DownloadHandler(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void handleMessage(Message msg) {
        downloader.progressDialog.dismiss();
        Log.d("IcsTestActivity", downloader.message);
        Toast.makeText(downloader.context, downloader.message, Toast.LENGTH_SHORT).show();
    }
}
