// Replacement for xUtils 2 BitmapCommonUtils under its obfuscated name (xUtils is not served by Maven Central).
package com.lidroid.xutils.a;

import android.content.Context;

import com.lidroid.xutils.bitmap.BitmapCommonUtils;
import com.lidroid.xutils.bitmap.core.BitmapSize;

public class b_2 extends BitmapCommonUtils {

    /** getScreenSize */
    public static BitmapSize a(Context context) {
        return getScreenSize(context);
    }
}
