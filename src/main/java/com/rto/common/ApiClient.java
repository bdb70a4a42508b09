/*
 * Builds one Retrofit service for the vehicle endpoint. Gson turns the JSON answer into
 * VehicleResponse, and the callback executor posts every enqueued callback to the main looper, so
 * ApiCallbackAdapter's targets may touch views directly. Retrofit's builder rejects a baseUrl
 * whose path does not end in a slash.
 */
package com.rto.common;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit client of the vehicle API at the given base URL; callbacks run on the main thread.
 */
public class ApiClient {

    public interface VehicleService {
        /**
         * Looks up the vehicle whose number is the first three parts joined, then the last part.
         */
        @GET("vehicle")
        Call<VehicleResponse> fetchVehicleDetails(@Query("prefix") String prefix, @Query("number") String number);
    }

    public VehicleService service;

    /**
     * @param client the HTTP client to use, or null for a default one
     */
    public ApiClient(OkHttpClient client, String baseUrl) {
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post);
        if (client != null) {
            // Without a client, Retrofit creates its own default OkHttpClient.
            builder.client(client);
        }
        service = builder.build().create(VehicleService.class);
    }
}
