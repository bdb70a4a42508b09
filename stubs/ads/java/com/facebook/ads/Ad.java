/*
 * Stand-in for the ad SDK of the same package: only the types and members this app calls. There
 * is no ad server here, so every load reports onError with a no-fill error and nothing is shown.
 */
package com.facebook.ads;

public interface Ad {
}
