/*
 * Retrofit interface for the onboarding and document-signing backend. Each method is a Kotlin
 * suspend function seen from Java, so it takes a Continuation and returns Object, and the caller
 * gets the raw ResponseBody to parse itself. The document listing, upload-URL and signing calls
 * send a hardware-id header, while startOnboarding sends only a body.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NetworkService {
    @POST("omni/es/generateDocumentUploadUrl")
    Object generateDocumentUploadUrl(@Header("X-Incode-Hardware-Id") String str, Continuation<? super ResponseBody> continuation);

    @GET("omni/es/documents/signed")
    Object getSignedDocuments(@Header("X-Incode-Hardware-Id") String str, Continuation<? super ResponseBody> continuation);

    @GET("omni/es/documents/unsigned")
    Object getUnsignedDocuments(@Header("X-Incode-Hardware-Id") String str, Continuation<? super ResponseBody> continuation);

    @POST("omni/es/process/sign")
    Object signDocument(@Header("X-Incode-Hardware-Id") String str, @Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);

    /**
     * Same header and body shape as signDocument, but posts to the signQes path.
     */
    @POST("omni/es/process/signQes")
    Object signDocumentWithQES(@Header("X-Incode-Hardware-Id") String str, @Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);

    /**
     * The only call that sends no hardware-id header.
     */
    @POST("omni/start")
    Object startOnboarding(@Body RequestBody requestBody, Continuation<? super ResponseBody> continuation);
}
