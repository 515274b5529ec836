/*
 * Body of the thread that startDownload launches: it downloads the URL stored in the downloader's
 * imageUrl field, then logs.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.util.Log;

// Runnable
class DownloadRunnable implements Runnable {
    final ImageDownloader downloader;

    DownloadRunnable(ImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.downloadImage(downloader.imageUrl);
        Log.d("IcsTestActivity", "set image ...");
    }
}
