package com.facebook.ads;

/**
 * Part of the plain com.facebook.ads stand-in: why an ad did not load.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
