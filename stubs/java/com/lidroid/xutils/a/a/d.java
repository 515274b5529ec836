// Replacement for xUtils 2 DefaultBitmapLoadCallBack under its obfuscated name (xUtils is not served by Maven
// Central): only the hooks this app overrides.
package com.lidroid.xutils.a.a;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lidroid.xutils.a.c_2;

public class d<T extends ImageView> {

    /** onLoadStarted: called on the main thread before the image is fetched. */
    public void a(T container, String uri, c_2 config) {
    }

    /** onLoadCompleted: called on the main thread with the decoded image; sets it on the view. */
    public void a(T container, String uri, Bitmap bitmap, c_2 config, b from) {
        container.setImageBitmap(bitmap);
    }
}
