/*
 * Declares the Retrofit calls for a video-conference queue: joining a named queue with a PUT,
 * reading its index, and fetching interviewer details. Each call carries the hardware-id header
 * and returns a cold Observable of the raw body.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface VideoConferenceService {

    @PUT("omni/queue/conference/add")
    Observable<ResponseBody> addToQueue(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Query("queueName") String queueName,
                                          @Body RequestBody body);

    /**
     * A null queueName drops the query key from the request.
     */
    @GET("omni/queue/conference/index")
    Observable<ResponseBody> getQueueIndex(@Header("X-Incode-Hardware-Id") String hardwareId,
                                             @Query("queueName") String queueName);

    @GET("omni/get/interviewer-info")
    Observable<ResponseBody> getInterviewerInfo(@Header("X-Incode-Hardware-Id") String hardwareId);
}
