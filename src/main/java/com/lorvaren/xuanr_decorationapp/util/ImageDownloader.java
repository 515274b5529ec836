/*
 * Saves a remote image to external storage on a background thread while a progress dialog is
 * shown. Callers first get the shared instance with getInstance, then call startDownload. That
 * method stores the URL, shows the dialog and starts a thread running DownloadRunnable, which
 * calls downloadImage. downloadImage records a result text in message and then posts to
 * DownloadHandler, which closes the dialog and shows that text.
 */
package com.lorvaren.xuanr_decorationapp.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

// 下载图片
public class ImageDownloader {
    private final static String DOWNLOAD_DIR = Environment.getExternalStorageDirectory() + "/DecorationDownload/";
    private static ImageDownloader instance = null;

    String imageUrl;
    ProgressDialog progressDialog = null;
    Context context;
    /**
     * Built with the instance, so this handler binds to the looper of the thread that first calls
     * getInstance, and its messages run there.
     */
    private Handler handler = new DownloadHandler(this);
    private Runnable downloadTask = new DownloadRunnable(this);
    String message;

    /**
     * The instance is created on the first call, but its context is replaced on every call, so the
     * dialog and toast use the most recently passed context.
     */
    public static ImageDownloader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageDownloader();
        }
        instance.context = context;
        return instance;
    }

    final void downloadImage(String imageUrl) {
        HttpURLConnection uri = null;
        BufferedInputStream in = null;
        BufferedOutputStream out = null;

        try {
            // 打开连接
            URL url = new URL(imageUrl);
            uri = (HttpURLConnection) url.openConnection();
            // Waits at most 5 s to connect and 15 s between reads; a timeout is caught below like
            // any other failure.
            uri.setConnectTimeout(5000);
            uri.setReadTimeout(15000);
            uri.setDoInput(true);
            uri.setDoOutput(false);
            // 获得输入流
            in = new BufferedInputStream(uri.getInputStream());
            // 构造文件对象

            File file = new File(getFilePath(imageUrl));

            // 获得文件的输出流
            FileOutputStream fos = new FileOutputStream(file);
            out = new BufferedOutputStream(fos);
            // 创建缓冲区保存文件
            byte[] mByte = new byte[1024];
            int n;
            while ((n = in.read(mByte)) != -1) {
                out.write(mByte, 0, n);
                out.flush();
            }
            message = "图片保存成功！";
        } catch (Exception e) {
            message = "图片保存失败！";
            e.printStackTrace();
        } finally {

            // Sent in finally, so the dialog is dismissed after success and failure alike; message
            // is already set by then.
            handler.sendMessage(handler.obtainMessage());

            // 关闭打开的连接
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (uri != null) {
                    uri.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    // 根据图片地址生成保存路径
    private String getFilePath(String url) {
        // 获得图片名称
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        // The file name is the text after the last slash, so a/b/c.jpg gives c.jpg; the folder is
        // created when it is absent.
        String path = Environment.getExternalStorageDirectory().getPath() + "/decoration/download/";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path + fileName;
    }

    // 开始下载图片；
    public void startDownload(String url) {
        this.imageUrl = url;
        progressDialog = ProgressDialog.show(context, "保存图片", "图片正在保存中，请稍等...", true);

        new Thread(downloadTask).start();
    }
}
