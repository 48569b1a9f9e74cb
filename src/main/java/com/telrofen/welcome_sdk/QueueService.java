/*
 * Retrofit interface that sends GET health with the API key and version as headers and emits the
 * raw response body.
 */
package com.telrofen.welcome_sdk;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface QueueService {
    @GET("health")
    Observable<ResponseBody> validateClientId(@Header("x-api-key") String apiKey, @Header("api-version") String apiVersion);
}
