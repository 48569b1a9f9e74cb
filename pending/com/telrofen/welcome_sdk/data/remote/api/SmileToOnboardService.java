package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.a0_2;
import io.reactivex.r_2;

import ju.c0_2;
import okhttp3.ResponseBody;

import mw.a_2;
import mw.b_2;
import mw.f_2;
import mw.i_2;
import mw.o;
import mw.p_2;
import mw.s_2;
import mw.t_2;
import mw.y_2;

import retrofit2.Response;

/**
 * Declarations only: nothing here builds, checks or retries a request, so empty ids, null strings
 * and negative numbers pass through unchanged. Most calls send the hardware id under
 * X-Incode-Hardware-Id; the exceptions are noted at their methods.
 */
public interface SmileToOnboardService {

    @o("omni/nfc/add/nfc-data")
    r_2<ResponseBody> addNfcData(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/phone")
    r_2<ResponseBody> addPhone(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/user-consent")
    r_2<ResponseBody> addUserConsent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/email")
    r_2<ResponseBody> addEmail(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/name")
    r_2<ResponseBody> addName(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/geolocation")
    r_2<ResponseBody> sendGeolocation(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/device-fingerprint")
    r_2<ResponseBody> sendDeviceInfo(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/validation-archive")
    r_2<ResponseBody> addNOM151Archive(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/add/signature")
    r_2<ResponseBody> sendSignature(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/device/stats")
    r_2<ResponseBody> sendDeviceStats(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    /**
     * addFace and addFaceVideoSelfie share the omni/add/face path and differ only by the extra
     * imageType value. A path change here must be made in both.
     */
    @o("omni/add/face")
    r_2<ResponseBody> addFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers,
            @t_2("captureType") CaptureType captureType);

    /**
     * Same path as addFace; the imageType value is the only thing this call adds.
     */
    @o("omni/add/face")
    r_2<ResponseBody> addFaceVideoSelfie(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers,
            @t_2("captureType") CaptureType captureType,
            @t_2("imageType") String imageType);

    @o("omni/add/document")
    r_2<ResponseBody> addDocument(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("format") String format,
            @t_2("subtype") String subtype,
            @a_2 c0_2 body,
            @i_2("internal_request_id") int internalRequestId);

    /**
     * Takes title where addDocument takes subtype. The two parameter lists are otherwise in the
     * same order, so check positions when switching between them.
     */
    @o("omni/add/document/encrypted")
    r_2<ResponseBody> addEncryptedDocument(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("format") String format,
            @t_2("title") String title,
            @a_2 c0_2 body,
            @i_2("internal_request_id") int internalRequestId);

    @o("omni/add/curp")
    r_2<ResponseBody> addCurp(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/curp/v2")
    r_2<ResponseBody> addCurpV2(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/document-id")
    r_2<ResponseBody> addDocumentId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * This is the only method that wraps its result in retrofit2.Response. The caller can read the
     * status code and headers, not only the body.
     */
    @o("omni/interview-events")
    r_2<Response<ResponseBody>> addInterviewEvents(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/interview-events/single")
    r_2<ResponseBody> addInterviewEvent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * Returns a0_2 rather than the r_2 used by most calls here. Changing the type changes what
     * every caller receives.
     */
    @o("omni/sign-combined-consent")
    a0_2<ResponseBody> signCombinedConsent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/qr-code-text")
    r_2<ResponseBody> addQrCodeText(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * audioOnly=true is fixed in the path, so every call sends it and no caller can turn it off.
     */
    @o("omni/add/speech?audioOnly=true")
    r_2<ResponseBody> addSpeech(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/process/face")
    r_2<ResponseBody> processFaceVideoSelfie(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("imageType") String imageType);

    @o("omni/process/watchlist")
    r_2<ResponseBody> processCustomWatchlist(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The three recordings calls all return a0_2 and each take the hardware id plus a body.
     */
    @o("omni/recordings/create-session")
    a0_2<ResponseBody> openTokCreateSession(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/recordings/record-start")
    a0_2<ResponseBody> openTokStartRecording(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/recordings/record-stop")
    a0_2<ResponseBody> openTokStopRecording(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The annotation gives no path, so the url argument is the only source of the address and must
     * be complete.
     */
    @o
    r_2<ResponseBody> processId(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * glare is a boxed Integer and may be null. internalRequestId is a primitive int and always
     * carries a number.
     */
    @o
    r_2<ResponseBody> sendBackIdScan(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 c0_2 headers);

    /**
     * Same parameter list and order as sendBackIdScan. Only the url the caller passes differs.
     */
    @o
    r_2<ResponseBody> sendEncryptedBackIdScan(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 c0_2 headers);

    @p_2
    r_2<ResponseBody> addOcrData(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2
    r_2<ResponseBody> fetchOCRData(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * glare may be null here as well. Keep this parameter order in step with
     * sendEncryptedFrontIdScan.
     */
    @o
    r_2<ResponseBody> sendFrontIdScan(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 c0_2 headers);

    /**
     * Mirrors sendFrontIdScan parameter for parameter. Only the url the caller passes differs.
     */
    @o
    r_2<ResponseBody> sendEncryptedFrontIdScan(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 c0_2 headers);

    /**
     * The liveness-stat paths have no omni/ prefix, unlike most paths in this interface.
     */
    @o("liveness-stat")
    r_2<ResponseBody> insertLivenessStat(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * statId fills the {statId} segment. The name in the path and in the parameter annotation must
     * stay identical.
     */
    @p_2("liveness-stat/{statId}")
    a0_2<ResponseBody> updateLivenessStat(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("statId") String statId,
            @a_2 c0_2 headers);

    @o("omni/process/address")
    r_2<ResponseBody> processAddressStatement(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/process/payment-proof")
    r_2<ResponseBody> processPaymentProof(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/process/imss")
    r_2<ResponseBody> processLaborHistory(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/process/government-validation")
    r_2<ResponseBody> processGovernmentValidation(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/process/antifraud")
    r_2<ResponseBody> processAntifraud(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * No hardware-id value is sent with this call.
     */
    @o("mock-init")
    r_2<ResponseBody> initFaceAuth(@a_2 c0_2 headers);

    @o
    a0_2<ResponseBody> processFace(
            @y_2 String url,
            @t_2("matchingType") String matchingType,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The only parameter is the hardware id. The path has no omni/ prefix.
     */
    @f_2("e2ee/key/v2")
    a0_2<ResponseBody> getPublicKey(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends no hardware id; the body is the only input.
     */
    @o("omni/start")
    a0_2<ResponseBody> startOnboarding(@a_2 c0_2 headers);

    @o("omni/form-answer/submit")
    a0_2<ResponseBody> submitDynamicForm(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    @o("api/validate/rfc")
    a0_2<ResponseBody> validateRfc(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * Both identify calls send a request timestamp in place of the hardware id. The long goes out
     * as given, with no unit conversion in this interface.
     */
    @o("omni/oneToN/v2/identify")
    a0_2<ResponseBody> loginFaceOneToN(
            @i_2("X-Request-Timestamp") long timestamp,
            @a_2 c0_2 headers );

    @o("omni/1to1/v2/identify")
    a0_2<ResponseBody> loginFaceOneToOne(
            @i_2("X-Request-Timestamp") long timestamp,
            @a_2 c0_2 headers );

    @f_2("omni/onboarding/flow")
    r_2<ResponseBody> fetchFlowConfiguration(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/onboarding/flow-indexes")
    r_2<ResponseBody> fetchFlowIndexes(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Deprecated but still callable. flowId fills the {id} segment of the path.
     */
    @Deprecated
    @f_2("omni/flow/{id}")
    r_2<ResponseBody> fetchFlow(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("id") String flowId);

    @Deprecated
    @f_2("omni/flow/get-all")
    r_2<ResponseBody> fetchAllFlows(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are not range-checked here, so zero or negative values reach the server
     * unchanged.
     */
    @o("omni/workflow/search")
    r_2<ResponseBody> fetchWorkflows(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("offset") int offset,
            @t_2("limit") int limit,
            @a_2 c0_2 bodyFilter);

    @o("omni/decrypt")
    r_2<ResponseBody> decrypt(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * Takes no arguments at all, not even the hardware id.
     */
    @f_2("omni/getRegions")
    r_2<ResponseBody> getRegions();

    @o("omni/watchlist-result")
    a0_2<ResponseBody> addGlobalWatchlistData(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2("omni/get/custom-fields")
    a0_2<ResponseBody> getCustomConfig(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/externalVerification/ekyc")
    r_2<ResponseBody> processEKYCChecks(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/externalVerification/ekyb")
    r_2<ResponseBody> processEKYBChecks(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The type value is passed through without checks. The returned body is what a later upload
     * call would be given.
     */
    @f_2(value = "omni/generateSessionRecordingUploadUrl")
    a0_2<ResponseBody> generateSessionRecordingUploadUrl(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type);

    /**
     * Sends neither a hardware id nor a fixed path; only the url and the file body are passed.
     */
    @p_2
    a0_2<ResponseBody> uploadVideo(@y_2 String url, @a_2 c0_2 file);

    @o("omni/process/approve")
    r_2<ResponseBody> approve(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                       @t_2("interviewId") String interviewId);

    @f_2("omni/get/postprocess/isfinished")
    r_2<ResponseBody> isManualCorrectionFinished(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * numberOfQuestions has no bound here, so zero or negative counts are sent as given.
     */
    @f_2("omni/get/questionAndAnswer")
    r_2<ResponseBody> getQuestionAndAnswer(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("numberOfQuestions") int numberOfQuestions,
            @t_2("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @f_2("omni/feature-config")
    r_2<ResponseBody> getFeatureConfig(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/generateVideoSelfieUrl")
    r_2<ResponseBody> generateVideoSelfieUrl(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/videoselfie/compare-id/v2")
    r_2<ResponseBody> videoSelfieCompareFrontId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-back-id/v2")
    r_2<ResponseBody> videoSelfieCompareBackId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-ocr/v2")
    r_2<ResponseBody> videoSelfieCompareFrontIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-back-ocr/v2")
    r_2<ResponseBody> videoSelfieCompareBackIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-id/encrypted")
    r_2<ResponseBody> encryptedVideoSelfieCompareFrontId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-ocr/encrypted")
    r_2<ResponseBody> encryptedVideoSelfieCompareFrontIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * setManualIdCheckNeeded and setManualSelfieCheckNeeded share omni/update with identical
     * parameters. Only the body content tells them apart.
     */
    @p_2("omni/update")
    r_2<ResponseBody> setManualIdCheckNeeded(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * Same path and signature as setManualIdCheckNeeded; the body decides the effect.
     */
    @p_2("omni/update")
    r_2<ResponseBody> setManualSelfieCheckNeeded(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    @f_2("omni/get/medical-ocr-data")
    r_2<ResponseBody> fetchMedicalData(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Like uploadVideo, it sends no hardware id; the caller supplies the full url.
     */
    @p_2
    r_2<ResponseBody> uploadExternalScreenshot(@y_2 String url, @a_2 c0_2 headers);

    @o("omni/external-screen/generateUploadUrl")
    r_2<ResponseBody> generateExternalScreenUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * source goes alongside the body for each frame sent.
     */
    @o("omni/log/frame/v2")
    r_2<ResponseBody> sendZoomedFrame(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                               @t_2("source") String source,
                                            @a_2 c0_2 headers);

    @f_2("omni/get/score")
    r_2<ResponseBody> getResults(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/payment-proof-info")
    r_2<ResponseBody> getPaymentProofInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/id-summary")
    r_2<ResponseBody> getIdSummary(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/videoselfie/voiceconsent/add/face")
    a0_2<ResponseBody> addVoiceConsentFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * All three lookup values are plain strings with no null checks in this interface.
     */
    @f_2("omni/get/face-template")
    r_2<ResponseBody> getFaceTemplate(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("origin") String origin,
            @t_2("id") String id);

    @o("omni/third-party-login")
    r_2<ResponseBody> bankAccountLogin(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2("omni/code/generate")
    r_2<ResponseBody> generateInterviewCode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/code/verify")
    r_2<ResponseBody> verifyInterviewCode(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/verifyFace")
    r_2<ResponseBody> verifyFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The channel key here is communicationchannel, while compareOtp uses channel. The two keys
     * are not interchangeable.
     */
    @f_2("omni/send/otp")
    r_2<ResponseBody> sendOtp(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("communicationchannel") String communicationchannel);

    @o
    r_2<ResponseBody> getImages(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);


    /**
     * Paged the same way as fetchWorkflows, with no range check on offset or limit.
     */
    @o("omni/get/watchlist/blacklist-templates")
    r_2<ResponseBody> getBlocklistTemplates(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                                     @t_2("offset") int offset,
                                                     @t_2("limit") int limit,
                                                     @a_2 c0_2 body);

    /**
     * otpCode and channelValue are sent under the keys code and channel.
     */
    @f_2("omni/compare/otp")
    r_2<ResponseBody> compareOtp(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("code") String otpCode,
                                          @t_2("channel") String channelValue);

    @f_2("omni/finish-status")
    r_2<ResponseBody> finishOnboarding(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/consents")
    r_2<ResponseBody> getConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("regulationType") String regulationType,
                                          @t_2("language") String language,
                                          @t_2("type") String type);

    @o("omni/consents/submit")
    r_2<ResponseBody> addConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @a_2 c0_2 headers);

    @f_2("omni/workflow/info")
    r_2<ResponseBody> getWorkflowInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/workflow/current/node")
    r_2<ResponseBody> getWorkflowRootNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/workflow/process/node")
    r_2<ResponseBody> processWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/session/attachFlow")
    r_2<ResponseBody> attachFlow(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @a_2 c0_2 body);

    @f_2("omni/get/combined-consent")
    a0_2<ResponseBody> getCombinedConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("id") String id,
                                          @t_2("language") String language);

    @f_2("omni/get/events-signature")
    r_2<ResponseBody> getEventsSignature(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/get/report")
    r_2<ResponseBody> getEventReport(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * deleteUser and deleteCustomer share the omni/customer path. The query key, phone or
     * customerId, is the only difference between them.
     */
    @b_2("omni/customer")
    r_2<ResponseBody> deleteUser(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("phone") String phone);

    /**
     * Same path as deleteUser; the customerId key selects this form.
     */
    @b_2("omni/customer")
    r_2<ResponseBody> deleteCustomer(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                                 @t_2("customerId") String customerId);
}
