// Replacement for xUtils 2 BitmapSize (xUtils is not served by Maven Central): only the members this app calls.
package com.lidroid.xutils.bitmap.core;

public class BitmapSize {
    private final int width;
    private final int height;

    public BitmapSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** The size divided by the given factor. */
    public BitmapSize scaleDown(int sampleSize) {
        return new BitmapSize(width / sampleSize, height / sampleSize);
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
