// Replacement for xUtils 2 BitmapLoadFrom (xUtils is not served by Maven Central).
package com.lidroid.xutils.bitmap.callback;

public enum BitmapLoadFrom {
    MEMORY_CACHE, URI
}
