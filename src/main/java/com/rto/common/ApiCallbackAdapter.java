/*
 * Bridges Retrofit to ApiCallback. Any parsed body counts as success, even one whose status is
 * "0", so callers must check status themselves. An HTTP error or empty body passes the whole
 * Response to onFailure, and a network or conversion error passes the Throwable.
 */
package com.rto.common;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a Retrofit result on to an ApiCallback: a parsed body to onSuccess, anything else to
 * onFailure.
 */
public class ApiCallbackAdapter implements Callback<VehicleResponse> {
    public ApiClient client;
    public ApiCallback callback;

    public ApiCallbackAdapter(ApiClient client, ApiCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<VehicleResponse> call, Response<VehicleResponse> response) {
        if (response.body() != null) {
            callback.onSuccess(response.body());
        } else {
            callback.onFailure(response);
        }
    }

    @Override
    public void onFailure(Call<VehicleResponse> call, Throwable t) {
        callback.onFailure(t);
    }
}
