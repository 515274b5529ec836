// Replacement for xUtils 2 BitmapUtils under its obfuscated name (xUtils is not served by Maven Central).
package com.lidroid.xutils;

import android.content.Context;

public class a_2 extends BitmapUtils {

    public a_2(Context context) {
        super(context);
    }
}
