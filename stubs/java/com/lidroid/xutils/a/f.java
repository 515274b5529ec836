// Replacement for xUtils 2 PauseOnScrollListener under its obfuscated name (xUtils is not served by Maven Central).
package com.lidroid.xutils.a;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.PauseOnScrollListener;

public class f extends PauseOnScrollListener {

    public f(BitmapUtils bitmapUtils, boolean pauseOnScroll, boolean pauseOnFling) {
        super(bitmapUtils, pauseOnScroll, pauseOnFling);
    }
}
