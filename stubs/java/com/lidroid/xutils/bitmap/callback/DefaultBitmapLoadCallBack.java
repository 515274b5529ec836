// Replacement for xUtils 2 DefaultBitmapLoadCallBack (xUtils is not served by Maven Central): only the hooks this app
// overrides.
package com.lidroid.xutils.bitmap.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;

public class DefaultBitmapLoadCallBack<T extends ImageView> {

    /** Called on the main thread before the image is fetched. */
    public void onLoadStarted(T container, String uri, BitmapDisplayConfig config) {
    }

    /** Called on the main thread with the decoded image; sets it on the view. */
    public void onLoadCompleted(T container, String uri, Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
        container.setImageBitmap(bitmap);
    }
}
