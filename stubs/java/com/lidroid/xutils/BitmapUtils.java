// Replacement for xUtils 2 BitmapUtils (xUtils is not served by Maven Central): only the members this app calls.
// display() downloads the image over HTTP on a background thread, decodes it and sets it on the main thread.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.bitmap.callback.DefaultBitmapLoadCallBack;
import com.lidroid.xutils.bitmap.core.BitmapSize;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BitmapUtils {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, r -> {
        Thread thread = new Thread(r, "BitmapUtils");
        thread.setDaemon(true);
        return thread;
    });
    private static final LruCache<String, Bitmap> MEMORY_CACHE = new LruCache<String, Bitmap>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };
    // The address each view was last asked to show: a recycled list row must not get an older row's image.
    private static final Map<ImageView, String> SHOWING = Collections.synchronizedMap(new WeakHashMap<>());

    private int loadingImage;
    private int loadFailedImage;
    private Bitmap.Config bitmapConfig;
    private BitmapSize bitmapMaxSize;
    private boolean memoryCacheEnabled = true;
    // There is no disk cache: images out of the memory cache are fetched again.
    private boolean diskCacheEnabled = true;
    private final Object pauseLock = new Object();
    private boolean paused;

    /**
     * The context is ignored, since no disk cache is made; xUtils' BitmapUtils uses it to find its
     * disk cache directory.
     */
    public BitmapUtils(Context context) {
    }

    public void configDefaultLoadingImage(int resId) {
        loadingImage = resId;
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    public void configDefaultBitmapConfig(Bitmap.Config config) {
        bitmapConfig = config;
    }

    public void configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
    }

    public void configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
    }

    public void configDefaultBitmapMaxSize(BitmapSize maxSize) {
        bitmapMaxSize = maxSize;
    }

    public void display(ImageView container, String uri) {
        display(container, uri, null, new DefaultBitmapLoadCallBack<ImageView>());
    }

    public <T extends ImageView> void display(final T container, final String uri, BitmapDisplayConfig config,
            final DefaultBitmapLoadCallBack<T> callBack) {
        final BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();
        displayConfig.setBitmapConfig(config != null && config.getBitmapConfig() != null ? config.getBitmapConfig() : bitmapConfig);
        displayConfig.setBitmapMaxSize(config != null && config.getBitmapMaxSize() != null ? config.getBitmapMaxSize() : bitmapMaxSize);
        SHOWING.put(container, uri);
        callBack.onLoadStarted(container, uri, displayConfig);
        if (TextUtils.isEmpty(uri)) {
            // An empty address only sets loadFailedImage and never calls the callback's
            // onLoadFailed, which xUtils calls in this case.
            showImage(container, loadFailedImage);
            return;
        }
        final String key = uri + "#" + displayConfig.getBitmapMaxSize() + "#" + displayConfig.getBitmapConfig();
        Bitmap cached = memoryCacheEnabled ? MEMORY_CACHE.get(key) : null;
        if (cached != null) {
            callBack.onLoadCompleted(container, uri, cached, displayConfig, BitmapLoadFrom.MEMORY_CACHE);
            return;
        }
        showImage(container, loadingImage);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            waitWhilePaused();
            Bitmap bitmap = null;
            try {
                bitmap = decode(download(uri), displayConfig);
            } catch (IOException e) {
                Log.w("BitmapUtils", "load failed: " + uri, e);
            }
            final Bitmap loaded = bitmap;
            if (loaded != null && memoryCacheEnabled) {
                MEMORY_CACHE.put(key, loaded);
            }
            mainHandler.post(() -> {
                if (!uri.equals(SHOWING.get(container))) {
                    return;
                }
                if (loaded != null) {
                    callBack.onLoadCompleted(container, uri, loaded, displayConfig, BitmapLoadFrom.URI);
                } else {
                    // A failed download or decode also skips onLoadFailed, unlike xUtils. It only
                    // sets loadFailedImage, and does nothing when that id is 0.
                    showImage(container, loadFailedImage);
                }
            });
        });
    }

    public void pauseTasks() {
        synchronized (pauseLock) {
            paused = true;
        }
    }

    public void resumeTasks() {
        synchronized (pauseLock) {
            paused = false;
            pauseLock.notifyAll();
        }
    }

    private void waitWhilePaused() {
        synchronized (pauseLock) {
            while (paused) {
                try {
                    pauseLock.wait();
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    private static void showImage(ImageView container, int resId) {
        if (resId != 0) {
            container.setImageResource(resId);
        }
    }

    private static byte[] download(String uri) throws IOException {
        URLConnection connection = new URL(uri).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    private static Bitmap decode(byte[] data, BitmapDisplayConfig config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        BitmapSize maxSize = config.getBitmapMaxSize();
        if (maxSize != null && maxSize.getWidth() > 0 && maxSize.getHeight() > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = Math.max(1, Math.min(options.outWidth / maxSize.getWidth(),
                    options.outHeight / maxSize.getHeight()));
            options.inJustDecodeBounds = false;
        }
        if (config.getBitmapConfig() != null) {
            options.inPreferredConfig = config.getBitmapConfig();
        }
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
