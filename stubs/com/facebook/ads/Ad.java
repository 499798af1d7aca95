package com.facebook.ads;

/**
 * Part of the plain com.facebook.ads stand-in (no ad service, no network): any ad.
 */
public interface Ad {
}
