/*
 * Stand-in for the ad SDK of the same package: only the types and members this app calls. There
 * is no ad server here, so every load reports onError with a no-fill error and nothing is shown.
 */
package com.facebook.ads;

/**
 * This stub has no error code, unlike the real class.
 */
public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
