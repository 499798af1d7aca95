package com.facebook.ads;

/**
 * Part of the plain com.facebook.ads stand-in: banner sizes, by height in dp.
 */
public enum AdSize {
    BANNER_HEIGHT_90(90);

    public final int height;

    AdSize(int height) {
        this.height = height;
    }
}
