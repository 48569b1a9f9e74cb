/*
 * Declares the Retrofit endpoint contract for the onboarding session. Each method maps to one HTTP
 * call that Retrofit builds at runtime from its annotations, and most calls send a caller-supplied
 * hardware-id header. Each call returns the raw ResponseBody wrapped in an RxJava Observable or
 * Single. Nothing here parses responses or holds state: callers build every RequestBody and decode
 * every reply themselves. Fixed-path methods resolve against the Retrofit base URL, while methods
 * taking @Url let the caller choose the target on each call. Because Retrofit's Rx adapters are
 * cold, no request leaves until something subscribes, and each new subscription sends the request
 * again.
 */
package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface SmileToOnboardService {

    /**
     * A non-2xx reply reaches subscribers as an HttpException error, not as an emitted body. This
     * holds for every call here typed directly as ResponseBody.
     */
    @POST("omni/nfc/add/nfc-data")
    Observable<ResponseBody> addNfcData(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/name")
    Observable<ResponseBody> addName(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/geolocation")
    Observable<ResponseBody> sendGeolocation(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/add/device-fingerprint")
    Observable<ResponseBody> sendDeviceInfo(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/validation-archive")
    Observable<ResponseBody> addNOM151Archive(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/add/signature")
    Observable<ResponseBody> sendSignature(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    @POST("omni/device/stats")
    Observable<ResponseBody> sendDeviceStats(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody body);

    /**
     * captureType goes into the query string through Retrofit's string converter, which by default
     * uses the enum's toString(). A null captureType leaves the parameter out entirely.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers,
            @Query("captureType") CaptureType captureType);

    /**
     * Uses the same path as addFace. The extra imageType query is the only difference on the wire,
     * so a null imageType makes the request the same as addFace's.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceVideoSelfie(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers,
            @Query("captureType") CaptureType captureType,
            @Query("imageType") String imageType);

    /**
     * Query parameters passed as null are dropped, so a null subtype sends only type and format.
     * internalRequestId is a primitive int, so the internal_request_id header is always sent, as
     * decimal text; for example, 7 goes out as "7".
     */
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("format") String format,
            @Query("subtype") String subtype,
            @Body RequestBody body,
            @Header("internal_request_id") int internalRequestId);

    /**
     * Differs from addDocument only in its path and in sending title where addDocument sends
     * subtype. The body is sent exactly as the caller built it, and this interface applies no
     * encryption of its own.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("format") String format,
            @Query("title") String title,
            @Body RequestBody body,
            @Header("internal_request_id") int internalRequestId);

    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * Posts to a separate v2 path with the same signature as addCurp. Which endpoint is hit
     * depends only on which method the caller picks.
     */
    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/add/document-id")
    Observable<ResponseBody> addDocumentId(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * Because the body is wrapped in Response, subscribers get the status code and headers. Unlike
     * the other calls, a non-2xx reply is emitted as a Response rather than raised as an error;
     * its body is then in errorBody() and body() is null.
     */
    @POST("omni/interview-events")
    Observable<Response<ResponseBody>> addInterviewEvents(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * Posts a single event to its own path, while addInterviewEvents above posts to the batch
     * path.
     */
    @POST("omni/interview-events/single")
    Observable<ResponseBody> addInterviewEvent(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * Returns Single rather than the Observable used by most calls here. Changing the type changes what
     * every caller receives.
     */
    @POST("omni/sign-combined-consent")
    Single<ResponseBody> signCombinedConsent(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * The audioOnly=true query is fixed in the relative path itself, so every request carries it.
     * No other query parameters are added.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/process/face")
    Observable<ResponseBody> processFaceVideoSelfie(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("imageType") String imageType);

    /**
     * Has no body and no query, so the request carries only the hardware-id header.
     */
    @POST("omni/process/watchlist")
    Observable<ResponseBody> processCustomWatchlist(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The three recordings calls all return Single and each take the hardware id plus a body.
     */
    @POST("omni/recordings/create-session")
    Single<ResponseBody> openTokCreateSession(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/recordings/record-start")
    Single<ResponseBody> openTokStartRecording(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/recordings/record-stop")
    Single<ResponseBody> openTokStopRecording(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST
    Observable<ResponseBody> processId(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * glare is a boxed Integer, so passing null leaves it out of the query, while
     * internalRequestId is a primitive and is always sent. Retrofit maps each argument by its
     * annotation, not its position, so the mixed order of header, query and body parameters is
     * harmless.
     */
    @POST
    Observable<ResponseBody> sendBackIdScan(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody headers);

    /**
     * Has exactly the same signature as sendBackIdScan, sendFrontIdScan and
     * sendEncryptedFrontIdScan. Since the URL is an argument, the caller's url alone decides which
     * endpoint receives the scan.
     */
    @POST
    Observable<ResponseBody> sendEncryptedBackIdScan(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody headers);

    /**
     * A PUT to a caller-chosen URL. Retrofit sends the body exactly as given.
     */
    @PUT
    Observable<ResponseBody> addOcrData(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * A GET with no body, so the caller-given url and the hardware-id header fully define the
     * request.
     */
    @GET
    Observable<ResponseBody> fetchOCRData(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @POST
    Observable<ResponseBody> sendFrontIdScan(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody headers);

    @POST
    Observable<ResponseBody> sendEncryptedFrontIdScan(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Header("internal_request_id") int internalRequestId,
            @Query("captureType") CaptureType captureType,
            @Query("glare") Integer glare,
            @Body RequestBody headers);

    /**
     * Unlike most paths here, this one has no omni/ prefix and resolves directly under the base
     * URL.
     */
    @POST("liveness-stat")
    Observable<ResponseBody> insertLivenessStat(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * statId is URL-encoded and substituted into the path. A null statId makes Retrofit throw
     * IllegalArgumentException when the call is built, before any request is sent.
     */
    @PUT("liveness-stat/{statId}")
    Single<ResponseBody> updateLivenessStat(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Path("statId") String statId,
            @Body RequestBody headers);

    /**
     * This call and the payment-proof and government-validation calls below post with no body.
     * Each gets an empty request body and carries only the hardware-id header.
     */
    @POST("omni/process/address")
    Observable<ResponseBody> processAddressStatement(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/process/imss")
    Observable<ResponseBody> processLaborHistory(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Uses GET rather than POST, despite sitting among the process/ paths, so no request body is
     * sent.
     */
    @GET("omni/process/antifraud")
    Observable<ResponseBody> processAntifraud(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends no hardware-id header; only the body goes out.
     */
    @POST("mock-init")
    Observable<ResponseBody> initFaceAuth(@Body RequestBody headers);

    /**
     * matchingType is added as a query parameter and dropped when null. The url argument decides
     * where the request goes.
     */
    @POST
    Single<ResponseBody> processFace(
            @Url String url,
            @Query("matchingType") String matchingType,
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("e2ee/key/v2")
    Single<ResponseBody> getPublicKey(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends no hardware-id header, only the body.
     */
    @POST("omni/start")
    Single<ResponseBody> startOnboarding(@Body RequestBody headers);

    @POST("omni/form-answer/submit")
    Single<ResponseBody> submitDynamicForm(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    @POST("api/validate/rfc")
    Single<ResponseBody> validateRfc(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    /**
     * Sends X-Request-Timestamp instead of the hardware-id header. The primitive long is always
     * present, written as decimal text.
     */
    @POST("omni/oneToN/v2/identify")
    Single<ResponseBody> loginFaceOneToN(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody headers );

    @POST("omni/1to1/v2/identify")
    Single<ResponseBody> loginFaceOneToOne(
            @Header("X-Request-Timestamp") long timestamp,
            @Body RequestBody headers );

    @GET("omni/onboarding/flow")
    Observable<ResponseBody> fetchFlowConfiguration(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/onboarding/flow-indexes")
    Observable<ResponseBody> fetchFlowIndexes(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    @Deprecated
    @GET("omni/flow/{id}")
    Observable<ResponseBody> fetchFlow(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Path("id") String flowId);

    @Deprecated
    @GET("omni/flow/get-all")
    Observable<ResponseBody> fetchAllFlows(
            @Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are primitive ints and are always sent, in parameter order. For example,
     * offset 20 with limit 10 adds offset=20&limit=10 to the query string.
     */
    @POST("omni/workflow/search")
    Observable<ResponseBody> fetchWorkflows(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("offset") int offset,
            @Query("limit") int limit,
            @Body RequestBody bodyFilter);

    @POST("omni/decrypt")
    Observable<ResponseBody> decrypt(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * The only method in this interface with no parameters at all: no hardware-id header, no query
     * and no body.
     */
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();

    @POST("omni/watchlist-result")
    Single<ResponseBody> addGlobalWatchlistData(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/externalVerification/ekyc")
    Observable<ResponseBody> processEKYCChecks(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/externalVerification/ekyb")
    Observable<ResponseBody> processEKYBChecks(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * The GET carries only the hardware-id header and a type query. A null type drops the query
     * key.
     */
    @GET(value = "omni/generateSessionRecordingUploadUrl")
    Single<ResponseBody> generateSessionRecordingUploadUrl(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type);

    /**
     * Sends no hardware-id header. The caller-given URL receives only the file body with a PUT,
     * and the reply is delivered as a Single.
     */
    @PUT
    Single<ResponseBody> uploadVideo(@Url String url, @Body RequestBody file);

    @POST("omni/process/approve")
    Observable<ResponseBody> approve(@Header("X-Incode-Hardware-Id") String hardwareId,
                                       @Query("interviewId") String interviewId);

    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isManualCorrectionFinished(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * numberOfQuestions and returnVoiceConsentQuestion are primitives, so both are always sent;
     * the boolean goes out as true or false. For example, 3 and false give
     * numberOfQuestions=3&returnVoiceConsentQuestion=false.
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionAndAnswer(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("numberOfQuestions") int numberOfQuestions,
            @Query("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @GET("omni/feature-config")
    Observable<ResponseBody> getFeatureConfig(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> videoSelfieCompareFrontId(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/videoselfie/compare-back-id/v2")
    Observable<ResponseBody> videoSelfieCompareBackId(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareFrontIdOcr(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/videoselfie/compare-back-ocr/v2")
    Observable<ResponseBody> videoSelfieCompareBackIdOcr(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontId(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> encryptedVideoSelfieCompareFrontIdOcr(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * This method and setManualSelfieCheckNeeded below share the same PUT path and signature. What
     * gets updated therefore depends only on the body the caller builds.
     */
    @PUT("omni/update")
    Observable<ResponseBody> setManualIdCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    @PUT("omni/update")
    Observable<ResponseBody> setManualSelfieCheckNeeded(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> fetchMedicalData(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * A PUT to a caller-chosen URL with no hardware-id header, so only the body is sent.
     */
    @PUT
    Observable<ResponseBody> uploadExternalScreenshot(@Url String url, @Body RequestBody headers);

    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> generateExternalScreenUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    /**
     * source is a query parameter and is dropped when null. The body holds whatever the caller
     * built.
     */
    @POST("omni/log/frame/v2")
    Observable<ResponseBody> sendZoomedFrame(@Header("X-Incode-Hardware-Id") String hardwareId,
                                               @Query("source") String source,
                                            @Body RequestBody headers);

    @GET("omni/get/score")
    Observable<ResponseBody> getResults(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/videoselfie/voiceconsent/add/face")
    Single<ResponseBody> addVoiceConsentFace(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * Each of the three queries is dropped when null. For example, passing only type yields a
     * request with only type set.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Query("type") String type,
            @Query("origin") String origin,
            @Query("id") String id);

    @POST("omni/third-party-login")
    Observable<ResponseBody> bankAccountLogin(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @GET("omni/code/generate")
    Observable<ResponseBody> generateInterviewCode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/code/verify")
    Observable<ResponseBody> verifyInterviewCode(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    @POST("omni/verifyFace")
    Observable<ResponseBody> verifyFace(
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);

    /**
     * The query key here is communicationchannel, while compareOtp below uses channel. Callers
     * must pass the value under the right method, because the key is fixed by each annotation.
     */
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("communicationchannel") String communicationchannel);

    /**
     * Despite the get prefix, this call is a POST with a body, sent to a caller-chosen URL.
     */
    @POST
    Observable<ResponseBody> getImages(
            @Url String url,
            @Header("X-Incode-Hardware-Id") String hardwareId,
            @Body RequestBody headers);


    /**
     * Same paging scheme as fetchWorkflows: primitive offset and limit are always sent, alongside
     * a body.
     */
    @POST("omni/get/watchlist/blacklist-templates")
    Observable<ResponseBody> getBlocklistTemplates(@Header("X-Incode-Hardware-Id") String hardwareId,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit,
                                                     @Body RequestBody body);

    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Query("code") String otpCode,
                                          @Query("channel") String channelValue);

    /**
     * Uses GET, so no body is sent.
     */
    @GET("omni/finish-status")
    Observable<ResponseBody> finishOnboarding(@Header("X-Incode-Hardware-Id") String hardwareId);

    /**
     * regulationType, language and type are each dropped from the query when null.
     */
    @GET("omni/consents")
    Observable<ResponseBody> getConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Query("regulationType") String regulationType,
                                          @Query("language") String language,
                                          @Query("type") String type);

    @POST("omni/consents/submit")
    Observable<ResponseBody> addConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Body RequestBody headers);

    @GET("omni/workflow/info")
    Observable<ResponseBody> getWorkflowInfo(@Header("X-Incode-Hardware-Id") String hardwareId);

    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getWorkflowRootNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Body RequestBody body);

    /**
     * Returns Single, like signCombinedConsent. Both id and language are dropped from the query
     * when null.
     */
    @GET("omni/get/combined-consent")
    Single<ResponseBody> getCombinedConsent(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Query("id") String id,
                                          @Query("language") String language);

    @GET("omni/get/events-signature")
    Observable<ResponseBody> getEventsSignature(@Header("X-Incode-Hardware-Id") String hardwareId);

    @POST("omni/get/report")
    Observable<ResponseBody> getEventReport(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody headers);

    /**
     * This method and deleteCustomer below both issue DELETE on the same path and differ only in
     * the query key they send, phone or customerId. A null value drops the key and leaves a bare
     * DELETE.
     */
    @DELETE("omni/customer")
    Observable<ResponseBody> deleteUser(@Header("X-Incode-Hardware-Id") String hardwareId,
                                          @Query("phone") String phone);

    @DELETE("omni/customer")
    Observable<ResponseBody> deleteCustomer(@Header("X-Incode-Hardware-Id") String hardwareId,
                                                 @Query("customerId") String customerId);
}
