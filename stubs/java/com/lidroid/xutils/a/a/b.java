// Replacement for xUtils 2 BitmapLoadFrom under its obfuscated name (xUtils is not served by Maven Central).
package com.lidroid.xutils.a.a;

public enum b {
    MEMORY_CACHE, URI
}
