// Replacement for xUtils 2 BitmapDisplayConfig under its obfuscated name (xUtils is not served by Maven Central).
package com.lidroid.xutils.a;

import android.graphics.Bitmap;

import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.core.BitmapSize;

public class c_2 extends BitmapDisplayConfig {

    /** setBitmapConfig */
    public void a(Bitmap.Config config) {
        setBitmapConfig(config);
    }

    /** setBitmapMaxSize */
    public void a(BitmapSize maxSize) {
        setBitmapMaxSize(maxSize);
    }
}
