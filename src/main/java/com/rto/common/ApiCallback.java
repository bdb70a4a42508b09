/*
 * Receives either a parsed VehicleResponse, or a failed Response or Throwable, typed as Object.
 */
package com.rto.common;

/**
 * Result of an ApiClient call, delivered on the main thread.
 */
public interface ApiCallback {
    void onSuccess(Object response);

    void onFailure(Object error);
}
