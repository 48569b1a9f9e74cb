package com.telrofen.welcome_sdk.data.remote.api;

import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;

import io.reactivex.a0_2;
import io.reactivex.r_2;

import ju.c0_2;
import ju.e0_2;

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
    r_2<e0_2> addNfcData(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/phone")
    r_2<e0_2> addPhone(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/user-consent")
    r_2<e0_2> addUserConsent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/email")
    r_2<e0_2> addEmail(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/name")
    r_2<e0_2> addName(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/geolocation")
    r_2<e0_2> sendGeolocation(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/add/device-fingerprint")
    r_2<e0_2> sendDeviceInfo(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/validation-archive")
    r_2<e0_2> addNOM151Archive(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/add/signature")
    r_2<e0_2> sendSignature(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    @o("omni/device/stats")
    r_2<e0_2> sendDeviceStats(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 body);

    /**
     * addFace and addFaceVideoSelfie share the omni/add/face path and differ only by the extra
     * imageType value. A path change here must be made in both.
     */
    @o("omni/add/face")
    r_2<e0_2> addFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers,
            @t_2("captureType") CaptureType captureType);

    /**
     * Same path as addFace; the imageType value is the only thing this call adds.
     */
    @o("omni/add/face")
    r_2<e0_2> addFaceVideoSelfie(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers,
            @t_2("captureType") CaptureType captureType,
            @t_2("imageType") String imageType);

    @o("omni/add/document")
    r_2<e0_2> addDocument(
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
    r_2<e0_2> addEncryptedDocument(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("format") String format,
            @t_2("title") String title,
            @a_2 c0_2 body,
            @i_2("internal_request_id") int internalRequestId);

    @o("omni/add/curp")
    r_2<e0_2> addCurp(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/curp/v2")
    r_2<e0_2> addCurpV2(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/document-id")
    r_2<e0_2> addDocumentId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * This is the only method that wraps its result in retrofit2.Response. The caller can read the
     * status code and headers, not only the body.
     */
    @o("omni/interview-events")
    r_2<Response<e0_2>> addInterviewEvents(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/interview-events/single")
    r_2<e0_2> addInterviewEvent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * Returns a0_2 rather than the r_2 used by most calls here. Changing the type changes what
     * every caller receives.
     */
    @o("omni/sign-combined-consent")
    a0_2<e0_2> signCombinedConsent(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/add/qr-code-text")
    r_2<e0_2> addQrCodeText(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * audioOnly=true is fixed in the path, so every call sends it and no caller can turn it off.
     */
    @o("omni/add/speech?audioOnly=true")
    r_2<e0_2> addSpeech(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/process/face")
    r_2<e0_2> processFaceVideoSelfie(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("imageType") String imageType);

    @o("omni/process/watchlist")
    r_2<e0_2> processCustomWatchlist(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The three recordings calls all return a0_2 and each take the hardware id plus a body.
     */
    @o("omni/recordings/create-session")
    a0_2<e0_2> openTokCreateSession(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/recordings/record-start")
    a0_2<e0_2> openTokStartRecording(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/recordings/record-stop")
    a0_2<e0_2> openTokStopRecording(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The annotation gives no path, so the url argument is the only source of the address and must
     * be complete.
     */
    @o
    r_2<e0_2> processId(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * glare is a boxed Integer and may be null. internalRequestId is a primitive int and always
     * carries a number.
     */
    @o
    r_2<e0_2> sendBackIdScan(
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
    r_2<e0_2> sendEncryptedBackIdScan(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @i_2("internal_request_id") int internalRequestId,
            @t_2("captureType") CaptureType captureType,
            @t_2("glare") Integer glare,
            @a_2 c0_2 headers);

    @p_2
    r_2<e0_2> addOcrData(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2
    r_2<e0_2> fetchOCRData(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * glare may be null here as well. Keep this parameter order in step with
     * sendEncryptedFrontIdScan.
     */
    @o
    r_2<e0_2> sendFrontIdScan(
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
    r_2<e0_2> sendEncryptedFrontIdScan(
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
    r_2<e0_2> insertLivenessStat(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * statId fills the {statId} segment. The name in the path and in the parameter annotation must
     * stay identical.
     */
    @p_2("liveness-stat/{statId}")
    a0_2<e0_2> updateLivenessStat(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("statId") String statId,
            @a_2 c0_2 headers);

    @o("omni/process/address")
    r_2<e0_2> processAddressStatement(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/process/payment-proof")
    r_2<e0_2> processPaymentProof(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/process/imss")
    r_2<e0_2> processLaborHistory(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/process/government-validation")
    r_2<e0_2> processGovernmentValidation(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/process/antifraud")
    r_2<e0_2> processAntifraud(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * No hardware-id value is sent with this call.
     */
    @o("mock-init")
    r_2<e0_2> initFaceAuth(@a_2 c0_2 headers);

    @o
    a0_2<e0_2> processFace(
            @y_2 String url,
            @t_2("matchingType") String matchingType,
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * The only parameter is the hardware id. The path has no omni/ prefix.
     */
    @f_2("e2ee/key/v2")
    a0_2<e0_2> getPublicKey(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Sends no hardware id; the body is the only input.
     */
    @o("omni/start")
    a0_2<e0_2> startOnboarding(@a_2 c0_2 headers);

    @o("omni/form-answer/submit")
    a0_2<e0_2> submitDynamicForm(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    @o("api/validate/rfc")
    a0_2<e0_2> validateRfc(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * Both identify calls send a request timestamp in place of the hardware id. The long goes out
     * as given, with no unit conversion in this interface.
     */
    @o("omni/oneToN/v2/identify")
    a0_2<e0_2> loginFaceOneToN(
            @i_2("X-Request-Timestamp") long timestamp,
            @a_2 c0_2 headers );

    @o("omni/1to1/v2/identify")
    a0_2<e0_2> loginFaceOneToOne(
            @i_2("X-Request-Timestamp") long timestamp,
            @a_2 c0_2 headers );

    @f_2("omni/onboarding/flow")
    r_2<e0_2> fetchFlowConfiguration(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/onboarding/flow-indexes")
    r_2<e0_2> fetchFlowIndexes(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Deprecated but still callable. flowId fills the {id} segment of the path.
     */
    @Deprecated
    @f_2("omni/flow/{id}")
    r_2<e0_2> fetchFlow(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @s_2("id") String flowId);

    @Deprecated
    @f_2("omni/flow/get-all")
    r_2<e0_2> fetchAllFlows(
            @i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * offset and limit are not range-checked here, so zero or negative values reach the server
     * unchanged.
     */
    @o("omni/workflow/search")
    r_2<e0_2> fetchWorkflows(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("offset") int offset,
            @t_2("limit") int limit,
            @a_2 c0_2 bodyFilter);

    @o("omni/decrypt")
    r_2<e0_2> decrypt(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * Takes no arguments at all, not even the hardware id.
     */
    @f_2("omni/getRegions")
    r_2<e0_2> getRegions();

    @o("omni/watchlist-result")
    a0_2<e0_2> addGlobalWatchlistData(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2("omni/get/custom-fields")
    a0_2<e0_2> getCustomConfig(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/externalVerification/ekyc")
    r_2<e0_2> processEKYCChecks(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/externalVerification/ekyb")
    r_2<e0_2> processEKYBChecks(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The type value is passed through without checks. The returned body is what a later upload
     * call would be given.
     */
    @f_2(value = "omni/generateSessionRecordingUploadUrl")
    a0_2<e0_2> generateSessionRecordingUploadUrl(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type);

    /**
     * Sends neither a hardware id nor a fixed path; only the url and the file body are passed.
     */
    @p_2
    a0_2<e0_2> uploadVideo(@y_2 String url, @a_2 c0_2 file);

    @o("omni/process/approve")
    r_2<e0_2> approve(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                       @t_2("interviewId") String interviewId);

    @f_2("omni/get/postprocess/isfinished")
    r_2<e0_2> isManualCorrectionFinished(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * numberOfQuestions has no bound here, so zero or negative counts are sent as given.
     */
    @f_2("omni/get/questionAndAnswer")
    r_2<e0_2> getQuestionAndAnswer(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("numberOfQuestions") int numberOfQuestions,
            @t_2("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);

    @f_2("omni/feature-config")
    r_2<e0_2> getFeatureConfig(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/generateVideoSelfieUrl")
    r_2<e0_2> generateVideoSelfieUrl(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/videoselfie/compare-id/v2")
    r_2<e0_2> videoSelfieCompareFrontId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-back-id/v2")
    r_2<e0_2> videoSelfieCompareBackId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-ocr/v2")
    r_2<e0_2> videoSelfieCompareFrontIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-back-ocr/v2")
    r_2<e0_2> videoSelfieCompareBackIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-id/encrypted")
    r_2<e0_2> encryptedVideoSelfieCompareFrontId(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/videoselfie/compare-ocr/encrypted")
    r_2<e0_2> encryptedVideoSelfieCompareFrontIdOcr(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * setManualIdCheckNeeded and setManualSelfieCheckNeeded share omni/update with identical
     * parameters. Only the body content tells them apart.
     */
    @p_2("omni/update")
    r_2<e0_2> setManualIdCheckNeeded(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * Same path and signature as setManualIdCheckNeeded; the body decides the effect.
     */
    @p_2("omni/update")
    r_2<e0_2> setManualSelfieCheckNeeded(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    @f_2("omni/get/medical-ocr-data")
    r_2<e0_2> fetchMedicalData(@i_2("X-Incode-Hardware-Id") String hardwareId);

    /**
     * Like uploadVideo, it sends no hardware id; the caller supplies the full url.
     */
    @p_2
    r_2<e0_2> uploadExternalScreenshot(@y_2 String url, @a_2 c0_2 headers);

    @o("omni/external-screen/generateUploadUrl")
    r_2<e0_2> generateExternalScreenUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * source goes alongside the body for each frame sent.
     */
    @o("omni/log/frame/v2")
    r_2<e0_2> sendZoomedFrame(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                               @t_2("source") String source,
                                            @a_2 c0_2 headers);

    @f_2("omni/get/score")
    r_2<e0_2> getResults(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/payment-proof-info")
    r_2<e0_2> getPaymentProofInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/get/id-summary")
    r_2<e0_2> getIdSummary(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/videoselfie/voiceconsent/add/face")
    a0_2<e0_2> addVoiceConsentFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * All three lookup values are plain strings with no null checks in this interface.
     */
    @f_2("omni/get/face-template")
    r_2<e0_2> getFaceTemplate(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @t_2("type") String type,
            @t_2("origin") String origin,
            @t_2("id") String id);

    @o("omni/third-party-login")
    r_2<e0_2> bankAccountLogin(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @f_2("omni/code/generate")
    r_2<e0_2> generateInterviewCode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/code/verify")
    r_2<e0_2> verifyInterviewCode(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    @o("omni/verifyFace")
    r_2<e0_2> verifyFace(
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);

    /**
     * The channel key here is communicationchannel, while compareOtp uses channel. The two keys
     * are not interchangeable.
     */
    @f_2("omni/send/otp")
    r_2<e0_2> sendOtp(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("communicationchannel") String communicationchannel);

    @o
    r_2<e0_2> getImages(
            @y_2 String url,
            @i_2("X-Incode-Hardware-Id") String hardwareId,
            @a_2 c0_2 headers);


    /**
     * Paged the same way as fetchWorkflows, with no range check on offset or limit.
     */
    @o("omni/get/watchlist/blacklist-templates")
    r_2<e0_2> getBlocklistTemplates(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                                     @t_2("offset") int offset,
                                                     @t_2("limit") int limit,
                                                     @a_2 c0_2 body);

    /**
     * otpCode and channelValue are sent under the keys code and channel.
     */
    @f_2("omni/compare/otp")
    r_2<e0_2> compareOtp(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("code") String otpCode,
                                          @t_2("channel") String channelValue);

    @f_2("omni/finish-status")
    r_2<e0_2> finishOnboarding(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/consents")
    r_2<e0_2> getConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("regulationType") String regulationType,
                                          @t_2("language") String language,
                                          @t_2("type") String type);

    @o("omni/consents/submit")
    r_2<e0_2> addConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @a_2 c0_2 headers);

    @f_2("omni/workflow/info")
    r_2<e0_2> getWorkflowInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @f_2("omni/workflow/current/node")
    r_2<e0_2> getWorkflowRootNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/workflow/process/node")
    r_2<e0_2> processWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/session/attachFlow")
    r_2<e0_2> attachFlow(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @a_2 c0_2 body);

    @f_2("omni/get/combined-consent")
    a0_2<e0_2> getCombinedConsent(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("id") String id,
                                          @t_2("language") String language);

    @f_2("omni/get/events-signature")
    r_2<e0_2> getEventsSignature(@i_2("X-Incode-Hardware-Id") String hardwareId);

    @o("omni/get/report")
    r_2<e0_2> getEventReport(@i_2("X-Incode-Hardware-Id") String hardwareId, @a_2 c0_2 headers);

    /**
     * deleteUser and deleteCustomer share the omni/customer path. The query key, phone or
     * customerId, is the only difference between them.
     */
    @b_2("omni/customer")
    r_2<e0_2> deleteUser(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                          @t_2("phone") String phone);

    /**
     * Same path as deleteUser; the customerId key selects this form.
     */
    @b_2("omni/customer")
    r_2<e0_2> deleteCustomer(@i_2("X-Incode-Hardware-Id") String hardwareId,
                                                 @t_2("customerId") String customerId);
}
