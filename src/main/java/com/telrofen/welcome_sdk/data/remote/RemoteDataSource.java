/*
 * Sends the SDK's HTTP calls through two service interfaces and turns each raw answer into a
 * response bean. Most members pack their arguments into a JSON body with json(...), call one
 * service method and map the body through that bean's static parser, returning the service's
 * Observable or Single as built. A static dispatch reaches a set of calls by number from an Object
 * array whose first slot is the instance, and three other static names forward to it. Uploads to a
 * full address given by the caller use unsecuredService instead of service. The fields are set
 * once in the constructor and never change.
 */
package com.telrofen.welcome_sdk.data.remote;

import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.data.DeviceFingerprint;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.remote.api.SmileToOnboardService;
import com.telrofen.welcome_sdk.data.remote.api.VideoConferenceService;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignature;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The onboarding SDK's calls to its server: each member builds the request of one endpoint of
 * {@link SmileToOnboardService} (or {@link VideoConferenceService} for the interview queue) and maps
 * the answer through the response bean's own parser. The token goes in the hardware-id header, as
 * the service declares. Request keys are the callers' parameter names: the SDK's own key names are
 * not in the tree. Uploads to a full address that the server handed out go through the client
 * without certificate pinning.
 */
public class RemoteDataSource {
    /**
     * Every body that json() builds carries this type, including the UTF-8 charset.
     */
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Raw file bodies (audio, documents, ID sides, screenshots, videos, zips) are sent under this
     * type.
     */
    private static final MediaType OCTETS = MediaType.get("application/octet-stream");

    /**
     * Carries almost every call. videoService is used only by the queue position, interviewer info
     * and add-to-queue calls.
     */
    private final SmileToOnboardService service;
    private final VideoConferenceService videoService;
    /**
     * Used only by uploadExternalScreenshot and uploadVideo, which post to a full URL that the
     * caller passes in.
     */
    private final SmileToOnboardService unsecuredService;
    private final VideoConferenceService unsecuredVideoService;
    private final boolean enableLogging;

    public RemoteDataSource(SmileToOnboardService service, VideoConferenceService videoService,
                            SmileToOnboardService unsecuredService, VideoConferenceService unsecuredVideoService,
                            boolean enableLogging) {
        this.service = service;
        this.videoService = videoService;
        this.unsecuredService = unsecuredService;
        this.unsecuredVideoService = unsecuredVideoService;
        this.enableLogging = enableLogging;
    }

    /** A JSON body of key and value pairs; a list or map value goes as a JSON array or object. */
    static RequestBody json(Object... pairs) {
        JSONObject json = new JSONObject();
        try {
            // Arguments are read two at a time, key then value: json("a", 1, "b", null) gives
            // {"a":1,"b":null}. An odd count throws ArrayIndexOutOfBoundsException when the last
            // key is reached, and a key that is not a String throws ClassCastException.
            for (int i = 0; i < pairs.length; i += 2) {
                Object value = pairs[i + 1];
                // Collections and maps are wrapped first so they are written as a JSON array or
                // object rather than as their toString. For example, a list of two flow ids
                // becomes ["x","y"].
                if (value instanceof Collection) {
                    value = new JSONArray((Collection<?>) value);
                } else if (value instanceof Map) {
                    value = new JSONObject((Map<?, ?>) value);
                }
                // A null value is stored as JSONObject.NULL, because put with a plain null removes
                // the key. This way the key stays in the body with an explicit null.
                json.put((String) pairs[i], value == null ? JSONObject.NULL : value);
            }
        } catch (JSONException e) {
            // A NaN or infinite number, such as a liveness float, makes put throw JSONException.
            // It is rethrown unchecked, so it surfaces while the calling method builds its
            // request, before any stream is returned.
            throw new IllegalArgumentException(e);
        }
        // With no pairs at all, json() sends the empty object {}.
        return RequestBody.create(json.toString(), JSON);
    }

    private static RequestBody file(File file) {
        // The file is not read here: the body streams it from disk when the request is written. A
        // missing or unreadable file therefore fails only at send time, as an error of the stream.
        return RequestBody.create(file, OCTETS);
    }

    /**
     * The address of the calls that the service leaves to the caller (ID sides, OCR, images, ID
     * and face processing): their paths are not in the tree in plain form, so these calls stop here.
     */
    private static String hiddenPath() {
        throw new UnsupportedOperationException("The address of this call is hidden");
    }

    /** The members the repository reaches by number: slot 0 the source, then the call's values. */
    public static Object dispatch(Object[] values, int i, int i2, int i3) {
        // values[0] must be the RemoteDataSource. The other slots hold each case's arguments in
        // the order that case reads them, cast without checks, so a wrong type throws
        // ClassCastException. Most cases take the token from values[1].
        RemoteDataSource self = (RemoteDataSource) values[0];
        SmileToOnboardService service = self.service;
        // Only the sum i + i2 picks the call, so 0 and 5 reach the same case as 2 and 3, and i3 is
        // never read. The sums 4 and 13, and any sum outside 1 to 21, fall through to default and
        // throw.
        switch (i + i2) {
            // Sum 1 compares the front of the ID: it sends the same {"base64Image": ...} body that
            // videoSelfieCompareBackId builds for the back, and parses the answer as
            // ResponseCompareId.
            case 1: return service.videoSelfieCompareFrontId((String) values[1], json("base64Image", values[2]))
                    .map(ResponseCompareId::parse);
            case 2: return service.processFace(hiddenPath(), String.valueOf(values[2]), (String) values[1])
                    .map(ResponseProcessFace::fromResponse);
            // values[3] is sent as isTransactional. A Boolean stays a JSON boolean, and null
            // becomes an explicit JSON null.
            case 3: return service.addEmail((String) values[1], json("email", values[2], "isTransactional", values[3]))
                    .map(ResponseSuccess::parse);
            case 5: return service.processFaceVideoSelfie((String) values[1], hiddenPath())
                    .map(ResponseProcessFace::fromResponse);
            // values[2] must be an InterviewEvent, and only its event name is sent.
            case 6: return service.addInterviewEvent((String) values[1], json("eventName", ((InterviewEvent) values[2]).getEventName()))
                    .map(ResponseInterviewEventsSingle::parse);
            // events() turns the list into {"events":[{"eventName":...},...]}, and an empty list
            // still sends {"events":[]}. This endpoint returns a wrapper, so the wrapper's body()
            // is what gets parsed.
            case 7: return service.addInterviewEvents((String) values[1], events((List<?>) values[2]))
                    .map(response -> ResponseSuccess.parse(response.body()));
            // This case takes the token from values[2] and the capture type from values[4]. The
            // map in values[3] becomes the JSON object body directly, without going through
            // json().
            case 8: return service.addFace((String) values[2], RequestBody.create(new JSONObject((Map<?, ?>) values[3]).toString(), JSON), (CaptureType) values[4])
                    .map(ResponseSuccess::parse);
            // body.string() reads the body as text. Text that is not a JSON object makes the
            // JSONObject constructor throw JSONException, which the stream delivers as its error.
            case 9: return service.fetchFlow((String) values[1], (String) values[2])
                    .map(body -> Flow.parseFlowOrNull(new JSONObject(body.string())));
            case 10: return service.processPaymentProof((String) values[1]).map(ResponseSuccess::parse);
            case 11: return service.addGlobalWatchlistData((String) values[1], json("watchlist", values[2]))
                    .map(ResponseSuccess::parse);
            case 12: return service.sendDeviceStats((String) values[1], json("unsafeEnvironment", true))
                    .map(ResponseSuccess::parse);
            // Sum 14 sends the back side of the ID through sendIdSide; uploadIdScan is the
            // front-side path through the same helper.
            case 14: return self.sendIdSide(true, (String) values[1], (UploadIdScanRequest) values[2]);
            case 15: return service.getRegions().map(ResponseRegions::fromResponse);
            // Slots 2 to 12 fill the body in this order: latitude, longitude, the selfie, camera
            // facing, four document images, images, templates and the barcode flag. Any collection
            // among them becomes a JSON array.
            case 16: return service.sendGeolocation((String) values[1], json("latitude", values[2], "longitude", values[3],
                    "imgSelfie", values[4], "cameraFacing", values[5], "docFrontSD", values[6], "docBackSD", values[7],
                    "docFrontHD", values[8], "docBackHD", values[9], "images", values[10], "templates", values[11],
                    "scanBarcode", values[12])).map(ResponseGeolocation::parse);
            // The DeviceFingerprint in values[2] is reduced by fingerprint() to three fields
            // before sending.
            case 17: return service.sendDeviceInfo((String) values[1], fingerprint((DeviceFingerprint) values[2]))
                    .map(ResponseDeviceFingerprint::parse);
            case 18: return service.getPaymentProofInfo((String) values[1]).map(ResponsePaymentProofInfo::fromBody);
            case 19: return service.generateInterviewCode((String) values[1]).map(ResponseGenerateInterviewCode::parse);
            // The public key is returned as the raw body text, with no parsing at all.
            case 20: return service.getPublicKey((String) values[1]).map(ResponseBody::string);
            case 21: return service.processLaborHistory((String) values[1], json("base64Content", values[2]))
                    .map(ResponseSuccess::parse);
            // The message names the sum that was asked for. For example, i = 2 and i2 = 2 give "No
            // remote member 4".
            default: throw new IllegalArgumentException("No remote member " + (i + i2));
        }
    }

    /** The same dispatcher under the names the repository also calls it by. */
    public static Object invoke(Object[] values, int i, int i2, int i3) { return dispatch(values, i, i2, i3); }

    /**
     * This name and remoteDispatch run the same switch with the same arguments as dispatch, so a
     * given sum means the same call under every one of the names.
     */
    public static Object decryptRemote(Object[] values, int i, int i2, int i3) { return dispatch(values, i, i2, i3); }

    public static Object remoteDispatch(Object[] values, int i, int i2, int i3) { return dispatch(values, i, i2, i3); }

    /**
     * Each element is cast to InterviewEvent one at a time, so a foreign element throws
     * ClassCastException partway through. Each event becomes a one-key map, which json() writes as
     * an object inside the "events" array.
     */
    private static RequestBody events(List<?> events) {
        List<Object> names = new ArrayList<>();
        for (Object event : events) {
            names.add(Collections.singletonMap("eventName", ((InterviewEvent) event).getEventName()));
        }
        return json("events", names);
    }

    /**
     * Only the device type, model and OS version of the fingerprint go into the body.
     */
    private static RequestBody fingerprint(DeviceFingerprint fingerprint) {
        return json("deviceType", fingerprint.getDeviceType(), "deviceModel", fingerprint.getDeviceModel(),
                "osVersion", fingerprint.getOsVersion());
    }

    /**
     * customFields becomes a nested JSON object. Null arguments stay in the body as explicit
     * nulls, and a null map is sent as null rather than {}.
     */
    public Observable<ResponseOnboardingStart> startOnboarding(String configurationId, String externalId,
                                                               Map<String, String> customFields, String interviewId,
                                                               String externalCustomerId) {
        return service.startOnboarding(json("configurationId", configurationId, "externalId", externalId,
                "customFields", customFields, "interviewId", interviewId, "externalCustomerId", externalCustomerId))
                .map(ResponseOnboardingStart::parse).toObservable();
    }

    /**
     * Posts to the same start endpoint as startOnboarding, without a configuration id or custom
     * fields. It returns the service's Single directly instead of converting it to an Observable.
     */
    public Single<ResponseOnboardingStart> resumeOnboarding(String interviewId, String externalId,
                                                            String externalCustomerId) {
        return service.startOnboarding(json("interviewId", interviewId, "externalId", externalId,
                "externalCustomerId", externalCustomerId)).map(ResponseOnboardingStart::parse);
    }

    /**
     * Uses the start endpoint once more, with a body that holds only the token, and maps the
     * answer with the same start parser.
     */
    public Observable<ResponseOnboardingStart> getOnboardingStart(String token, boolean genSignedPdf) {
        return service.startOnboarding(json("token", token)).map(ResponseOnboardingStart::parse).toObservable();
    }

    /**
     * The parser turns one answer into a list of feature configurations.
     */
    public Observable<List<ResponseFeatureConfig>> featureConfigBuilder(String token) {
        return service.getFeatureConfig(token).map(ResponseFeatureConfig::parse);
    }

    public Observable<ResponseSuccess> sendConsent(String token, boolean consentGiven, String interviewId) {
        return service.addConsent(token, json("consentGiven", consentGiven, "interviewId", interviewId))
                .map(ResponseSuccess::parse);
    }

    /**
     * The width and height floats go as JSON numbers. A NaN or infinite size makes json() throw
     * before the service is called.
     */
    public Single<ResponseSuccess> sendVoiceConsent(String token, String audioPath, float videoWidth, float videoHeight) {
        return service.addVoiceConsentFace(token, json("audioPath", audioPath, "videoWidth", videoWidth,
                "videoHeight", videoHeight)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendQrCode(String token, String qrCodeText) {
        return service.addQrCodeText(token, json("qrCodeText", qrCodeText)).map(ResponseSuccess::parse);
    }

    /**
     * Five public fields are read straight off the scan result, so a null scanResult throws
     * NullPointerException while the body is built, before any stream exists.
     */
    public Observable<ResponseSuccess> sendNfc(String token, boolean isChip, NfcScanResult scanResult) {
        return service.addNfcData(token, json("isChip", isChip, "documentNumber", scanResult.documentNumber,
                "documentCode", scanResult.documentCode, "dateOfBirth", scanResult.dateOfBirth,
                "dateOfExpiry", scanResult.dateOfExpiry, "gender", scanResult.gender)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendDocumentId(String token, String documentId) {
        return service.addDocumentId(token, json("documentId", documentId)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendUserConsent(String token, String address, String country, boolean consent) {
        return service.addUserConsent(token, json("address", address, "country", country, "consent", consent))
                .map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendName(String token, String name) {
        return service.addName(token, json("name", name)).map(ResponseSuccess::parse);
    }

    /**
     * Both channel flags are always sent, even when false, so the server receives the phone number
     * together with both choices.
     */
    public Observable<ResponseSuccess> sendPhone(String token, String phone, boolean useSms, boolean useWhatsApp) {
        return service.addPhone(token, json("phone", phone, "useSms", useSms, "useWhatsApp", useWhatsApp))
                .map(ResponseSuccess::parse);
    }

    /**
     * The queue name is passed to videoService as its own argument, with no JSON body.
     */
    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String token, String queueName) {
        return videoService.getQueueIndex(token, queueName).map(ResponseGetCustomerQueuePosition::parse);
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo(String token) {
        return videoService.getInterviewerInfo(token).map(ResponseGetInterviewerInfo::parse);
    }

    public Observable<ResponseAddNOM151Archive> fetchNom151(String token) {
        return service.addNOM151Archive(token).map(ResponseAddNOM151Archive::parse);
    }

    /**
     * flowIds becomes a JSON array, so a list of two ids goes as ["a","b"] next to the autoStart
     * boolean.
     */
    public Observable<ResponseAttachFlow> attachFlowRemote(String token, List<String> flowIds, boolean autoStart) {
        return service.attachFlow(token, json("flowIds", flowIds, "autoStart", autoStart)).map(ResponseAttachFlow::parse);
    }

    public Observable<ResponseApproveCustomer> requestApproval(String token, String interviewId) {
        // The interview id is passed to the service as a separate argument, not inside a body.
        return service.approve(token, interviewId).map(ResponseApproveCustomer::fromResponse);
    }

    public Observable<ResponseSuccess> sendSpeech(String token, File audioFile) {
        // The audio file is streamed as raw bytes through file().
        return service.addSpeech(token, file(audioFile)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> loginBankAccount(String token, String bankName, String routingNumber,
                                                        String accountNumber) {
        return service.bankAccountLogin(token, json("bankName", bankName, "routingNumber", routingNumber,
                "accountNumber", accountNumber)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendOtp(String token, OtpCommunicationChannel channel) {
        // The channel is sent as its enum constant name, so renaming a constant changes what the
        // server receives. verifyOtp below sends it the same way.
        return service.sendOtp(token, channel.name()).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> verifyOtp(String token, String otpCode, OtpCommunicationChannel channel) {
        return service.compareOtp(token, otpCode, channel.name()).map(ResponseSuccess::parse);
    }

    public Single<ResponseCreateSession> createOpenTokSession(String token, String sessionToken) {
        // The session token goes in the body under "token", apart from the first argument that the
        // service also receives.
        return service.openTokCreateSession(token, json("token", sessionToken)).map(ResponseCreateSession::parse);
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String token, String sessionId, String streamId,
                                                               String archiveName) {
        // The session, stream and archive name all go in one JSON body. Stopping a recording needs
        // only the archive id.
        return service.openTokStartRecording(token, json("sessionId", sessionId, "streamId", streamId,
                "archiveName", archiveName)).map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String token, String archiveId) {
        return service.openTokStopRecording(token, json("archiveId", archiveId)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseDecryptedData> decrypt(String token, String encryptedString) {
        // The encrypted text goes in the body under "encryptedString", and the answer is built by
        // ResponseDecryptedData.fromBody.
        return service.decrypt(token, json("encryptedString", encryptedString)).map(ResponseDecryptedData::fromBody);
    }

    public Observable<ResponseSuccess> deleteCustomer(String token, String customerId) {
        // The customer id is passed as its own service argument; deleteUser below does the same
        // with the phone number.
        return service.deleteCustomer(token, customerId).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> deleteUser(String token, String phone) {
        return service.deleteUser(token, phone).map(ResponseSuccess::parse);
    }

    public Observable<ResponseConsent> fetchConsent(String token, String regulationType, String language, String type) {
        // The four strings reach the service as separate arguments, in the same order as this
        // method's parameters.
        return service.getConsent(token, regulationType, language, type).map(ResponseConsent::fromJson);
    }

    public Observable<ResponseIdSummary> fetchIdSummary(String token) {
        return service.getIdSummary(token).map(ResponseIdSummary::create);
    }

    public Observable<ResponseOCRData> fetchOCRData(String token, boolean fromStatement) {
        return service.fetchOCRData(hiddenPath(), token).map(ResponseOCRData::parse);
    }

    public Observable<ResponseOCRData> getOcrData(String token, boolean fromStatement) {
        // Forwards to fetchOCRData with the same two arguments.
        return fetchOCRData(token, fromStatement);
    }

    public Observable<ResponseSuccess> updateIdInfo(String token, IdInfoModel idInfo, boolean isBackSide) {
        return service.addOcrData(hiddenPath(), token, json())
                .map(ResponseSuccess::parse);
    }

    public Observable<List<Workflow>> fetchWorkflows(String token, int offset, int limit, String orderBy) {
        // offset and limit are passed as service arguments, while only orderBy goes in the JSON
        // body.
        return service.fetchWorkflows(token, offset, limit, json("orderBy", orderBy)).map(body -> {
            // The body must be a JSON array; otherwise the JSONArray constructor throws and the
            // stream ends with that error.
            JSONArray array = new JSONArray(body.string());
            List<Workflow> workflows = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // optJSONObject gives null for an element that is not an object, and elements that
                // come back from parseWorkflowOrNull as null are dropped. Three entries with one
                // unreadable entry therefore give a list of two.
                Workflow workflow = Workflow.parseWorkflowOrNull(array.optJSONObject(i));
                if (workflow != null) {
                    workflows.add(workflow);
                }
            }
            return workflows;
        });
    }

    public Observable<ResponseFinishOnboarding> finishOnboarding(String token) {
        // ResponseFinishOnboarding.fromJson maps the raw answer.
        return service.finishOnboarding(token).map(ResponseFinishOnboarding::fromJson);
    }

    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl(String token, String type) {
        // The type string is passed to the service as its own argument.
        return service.generateSessionRecordingUploadUrl(token, type).map(ResponseGenerateSessionRecordingUrl::parse);
    }

    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl(String token) {
        return service.generateVideoSelfieUrl(token).map(ResponseGenerateVideoSelfieUrl::parse);
    }

    public Single<ResponseCombinedConsent> getCombinedConsent(String token, String language, String id) {
        // The service takes id before language, which is the reverse of this method's parameter
        // order.
        return service.getCombinedConsent(token, id, language).map(ResponseCombinedConsent::parse);
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String token,
                                                                                               String screenshotName) {
        // The screenshot name goes in a JSON body, and the answer is parsed into
        // ResponseExternalScreenGenerateUploadUrl.
        return service.generateExternalScreenUploadUrl(token, json("screenshotName", screenshotName))
                .map(ResponseExternalScreenGenerateUploadUrl::parse);
    }

    public Observable<ResponseBody> uploadExternalScreenshot(String url, File screenshot) {
        // The file is posted to the full URL given and the raw ResponseBody is returned unparsed.
        // Under OkHttp's rules, whoever consumes it must close it.
        return unsecuredService.uploadExternalScreenshot(url, file(screenshot));
    }

    public Single<ResponseBody> uploadVideo(String url, File video) {
        // Same as the screenshot upload, but the result is a Single, and the video is streamed
        // from disk as raw bytes.
        return unsecuredService.uploadVideo(url, file(video));
    }

    /** The report is written next to the document it was asked for, named by its request. */
    public Observable<ResponseEventReport> getEventReport(String token, String zipFilePath, File documentFront) {
        // The zip at zipFilePath is uploaded as raw bytes. The answer goes to
        // ResponseEventReport.create together with a fresh random UUID string and documentFront's
        // parent folder, which getParentFile returns as null for a bare name such as "front.jpg".
        return service.getEventReport(token, file(new File(zipFilePath))).map(body ->
                ResponseEventReport.create(body, UUID.randomUUID().toString(), documentFront.getParentFile()));
    }

    public Observable<ResponseSignature> getEventsSignature(String token) {
        // ResponseSignature.parse maps the raw answer.
        return service.getEventsSignature(token).map(ResponseSignature::parse);
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String token, String type, String origin, String id) {
        // type, origin and id reach the service as separate arguments, with no JSON body.
        return service.getFaceTemplate(token, type, origin, id).map(ResponseFaceTemplate::parse);
    }

    public Observable<ResponseWorkflowInfo> fetchWorkflowInfo(String token) {
        return service.getWorkflowInfo(token).map(ResponseWorkflowInfo::parse);
    }

    public Observable<ResponseSuccess> insertLivenessStats(String deviceKey, float probability, float probabilityLeft,
                                                           float probabilityRight, float pitch, float yaw, float roll,
                                                           Object detectionData, String voiceModelVersion,
                                                           String faceModelVersion, SelfieScan.FaceAuthMode faceAuthMode) {
        // deviceKey takes the place of the token. The mode goes through String.valueOf, so a null
        // faceAuthMode is sent as the text "null" rather than a JSON null.
        return service.insertLivenessStat(deviceKey, json("probability", probability, "probabilityLeft", probabilityLeft,
                "probabilityRight", probabilityRight, "pitch", pitch, "yaw", yaw, "roll", roll,
                "voiceModelVersion", voiceModelVersion, "faceModelVersion", faceModelVersion,
                "faceAuthMode", String.valueOf(faceAuthMode))).map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> updateLivenessStat(String token, String livenessStatId, float maskThreshold,
                                                      float glareThreshold, float videoTime, float photoTime,
                                                      Object detectionData, String sessionId, boolean faceMatch,
                                                      float secondFaceSimilarityScore,
                                                      SelfieScan.FaceAuthMode faceAuthMode) {
        // livenessStatId is passed apart from the body. faceAuthMode follows the same
        // String.valueOf rule as in insertLivenessStats, and each float must be finite for json()
        // to accept it.
        return service.updateLivenessStat(token, livenessStatId, json("maskThreshold", maskThreshold,
                "glareThreshold", glareThreshold, "videoTime", videoTime, "photoTime", photoTime,
                "sessionId", sessionId, "faceMatch", faceMatch, "secondFaceSimilarityScore", secondFaceSimilarityScore,
                "faceAuthMode", String.valueOf(faceAuthMode))).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> processAddressStatement(String token) {
        return service.processAddressStatement(token).map(ResponseSuccess::parse);
    }

    public Observable<ResponseAntifraud> processAntifraud(String token) {
        return service.processAntifraud(token).map(ResponseAntifraud::parse);
    }

    public Observable<ResponseSuccess> processCustomWatchlist(String token) {
        return service.processCustomWatchlist(token).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> processId(String token, String queueName, boolean shouldCrop) {
        return service.processId(hiddenPath(), token, json("queueName", queueName, "shouldCrop", shouldCrop))
                .map(ResponseSuccess::parse);
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc(String token) {
        return service.fetchMedicalData(token).map(ResponseMedicalDoc::parse);
    }

    public Observable<ResponseSuccess> sendDeviceStats(String token, Status status, Boolean isInputValid) {
        // This method, sendMotionStatus and dispatch sum 12 share the device-stats endpoint with
        // different bodies. Here the body holds the status value and isInputValid, and a null
        // Boolean becomes an explicit JSON null.
        return service.sendDeviceStats(token, json("status", status.getValue(), "isInputValid", isInputValid))
                .map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendMotionStatus(String token, Status motionStatus) {
        // Calls the same endpoint as sendDeviceStats, with only the motion status value in the
        // body.
        return service.sendDeviceStats(token, json("motionStatus", motionStatus.getValue())).map(ResponseSuccess::parse);
    }

    /** The document goes as the body, its upload progress reported to the listener. */
    public Observable<ResponseSuccess> sendDocumentScan(String token, DocumentType documentType, File docFile,
                                                        String validationResponse,
                                                        UploadProgressRequestBody.UploadProgressListener listener,
                                                        int docSide) {
        String name = docFile.getName();
        // format is the text after the last dot, so "scan.front.pdf" gives "pdf". A name with no
        // dot gives the whole name, because lastIndexOf returns -1 and substring then starts at 0.
        String format = name.substring(name.lastIndexOf('.') + 1);
        // The document type's enum name, the format, the validation response and docSide go as
        // separate service arguments, while the file travels in the progress-reporting body.
        return service.addDocument(token, documentType.name(), format, validationResponse,
                new UploadProgressRequestBody(file(docFile), listener, false), docSide).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendSignature(String token, File signature,
                                                     UploadProgressRequestBody.UploadProgressListener listener) {
        // The signature file is wrapped in the same progress-reporting body as sendDocumentScan,
        // so the listener sees its upload progress.
        return service.sendSignature(token, new UploadProgressRequestBody(file(signature), listener, false))
                .map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> sendZoomedFrame(String token, String frame, String source) {
        // source is passed apart from the body, which holds only the frame text.
        return service.sendZoomedFrame(token, source, json("frame", frame)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(String token, boolean needed) {
        // Both manual-check setters send a single boolean under their own key to their own
        // endpoint.
        return service.setManualIdCheckNeeded(token, json("manualIdCheckNeeded", needed)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(String token, boolean needed) {
        return service.setManualSelfieCheckNeeded(token, json("manualSelfieCheckNeeded", needed))
                .map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> submitDynamicForm(String token, String answerId, String answer, String interviewId) {
        // The answer id goes under "id" next to the answer and the interview id.
        return service.submitDynamicForm(token, json("id", answerId, "answer", answer, "interviewId", interviewId))
                .map(ResponseSuccess::parse);
    }

    public Single<ResponseSuccess> submitData(String token, String data) {
        // Calls the same dynamic-form endpoint as submitDynamicForm, with a body that holds only
        // "data".
        return service.submitDynamicForm(token, json("data", data)).map(ResponseSuccess::parse);
    }

    public Single<ResponseValidateRfc> validateRfc(String token, String rfc) {
        return service.validateRfc(token, json("rfc", rfc)).map(ResponseValidateRfc::parse);
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String token, String code) {
        return service.verifyInterviewCode(token, json("code", code)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String token, String base64Image) {
        // Each video-selfie comparison sends the same {"base64Image": ...} body. The ID
        // comparisons parse into ResponseCompareId, and the two OCR variants below parse into
        // ResponseSuccess.
        return service.videoSelfieCompareBackId(token, json("base64Image", base64Image)).map(ResponseCompareId::parse);
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String token, String base64Image) {
        return service.videoSelfieCompareBackIdOcr(token, json("base64Image", base64Image)).map(ResponseSuccess::parse);
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String token, String base64Image) {
        return service.videoSelfieCompareFrontIdOcr(token, json("base64Image", base64Image)).map(ResponseSuccess::parse);
    }

    /**
     * No endpoint of the service takes a request of this form, and nothing starts the repository's
     * only caller of it (apiCall), so it answers with that error.
     */
    public Observable<ResponseSuccess> sendRequest(String type, String session, Map<String, Object> values,
                                                   boolean reattempt) {
        return Observable.error(new UnsupportedOperationException("No endpoint takes a request of type " + type));
    }

    public Observable<ResponseIdScan> uploadIdScan(String token, UploadIdScanRequest request) {
        // Front side of the ID. It is handled exactly like the back side that dispatch sum 14
        // sends; only the service method differs.
        return sendIdSide(false, token, request);
    }

    /** One side of the ID, with its upload progress reported to the request's listener. */
    private Observable<ResponseIdScan> sendIdSide(boolean back, String token, UploadIdScanRequest request) {
        // The progress-reporting image body is built before the side is chosen, so both sides wrap
        // the file and report to the request's listener in the same way.
        RequestBody image = new UploadProgressRequestBody(file(request.getFile()), request.getRecognitionListener(), false);
        // The request's value, type and spoof threshold reach the service as separate arguments,
        // with the image as the body.
        Observable<ResponseBody> sent = back
                ? service.sendBackIdScan(hiddenPath(), token, request.getValue(), request.getType(), request.getSpoofThreshold(), image)
                : service.sendFrontIdScan(hiddenPath(), token, request.getValue(), request.getType(), request.getSpoofThreshold(), image);
        return sent.map(ResponseIdScan::parse);
    }

    public Single<ResponseSuccess> signCombinedConsent(String token, SendCombinedConsentRequest request) {
        // consents() passes through json(), so a list of consents is written as a JSON array next
        // to the id.
        return service.signCombinedConsent(token, json("id", request.id(), "consents", request.consents()))
                .map(ResponseSuccess::parse);
    }

    public Single<Map<String, Object>> getCustomConfig(String token) {
        // The raw answer is turned into a plain map of configuration values by
        // ResponseParser.parseConfig.
        return service.getCustomConfig(token).map(ResponseParser::parseConfig);
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String authType) {
        // This call takes no token: the body holds only the auth type.
        return service.initFaceAuth(json("authType", authType)).map(ResponseParser::parseInitFaceAuth);
    }

    public Single<ResponseFaceLogin> loginFaceOneToN(String customerUUID, String lastActiveCustomerUUID,
                                                     Map<String, Float> faceScores, boolean silentLivenessEnabled,
                                                     String sessionId, long timestamp) {
        // timestamp is passed apart from the body, and faceScores becomes a nested JSON object, so
        // a map of one score gives {"faceScores":{"a":0.9}} within the body.
        return service.loginFaceOneToN(timestamp, json("customerUUID", customerUUID,
                "lastActiveCustomerUUID", lastActiveCustomerUUID, "faceScores", faceScores,
                "silentLivenessEnabled", silentLivenessEnabled, "sessionId", sessionId))
                .map(ResponseParser::parseFaceLogin);
    }

    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerUUID, String lastActiveCustomerUUID,
                                                       Map<String, Float> faceScores, String captureId,
                                                       boolean silentLivenessEnabled, String sessionId, long timestamp) {
        // Builds the same body as loginFaceOneToN, plus captureId, and parses the answer the same
        // way.
        return service.loginFaceOneToOne(timestamp, json("customerUUID", customerUUID,
                "lastActiveCustomerUUID", lastActiveCustomerUUID, "faceScores", faceScores, "captureId", captureId,
                "silentLivenessEnabled", silentLivenessEnabled, "sessionId", sessionId))
                .map(ResponseParser::parseFaceLogin);
    }

    public Observable<ResponseEKYC> submitEkyc(String token, EKYCForm form) {
        // Sends the thirteen form fields read by the getters, under the same key names. A field
        // that returns null is sent as an explicit JSON null.
        return service.processEKYCChecks(token, json("firstName", form.getFirstName(), "surName", form.getSurName(),
                "street", form.getStreet(), "houseNumber", form.getHouseNumber(), "postalCode", form.getPostalCode(),
                "state", form.getState(), "city", form.getCity(), "country", form.getCountry(),
                "phoneNumber", form.getPhoneNumber(), "email", form.getEmail(), "taxId", form.getTaxId(),
                "dateOfBirth", form.getDateOfBirth(), "nationality", form.getNationality()))
                .map(ResponseEKYC::parse);
    }

    public Observable<ResponseEKYB> submitEkybForm(String token, EKYBForm form) {
        // Sends nine fields of the business form, with null values kept as JSON nulls.
        return service.processEKYBChecks(token, json("firstName", form.getFirstName(), "middleName", form.getMiddleName(),
                "fatherLastName", form.getFatherLastName(), "motherLastName", form.getMotherLastName(),
                "email", form.getEmail(), "phoneNumber", form.getPhoneNumber(), "state", form.getState(),
                "city", form.getCity(), "stateId", form.getStateId())).map(ResponseEKYB::parse);
    }

    public Observable<ResponseFlowIndexes> fetchFlowIndexes(String token) {
        // ResponseFlowIndexes.fromResponse maps the raw answer.
        return service.fetchFlowIndexes(token).map(ResponseFlowIndexes::fromResponse);
    }

    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration(String token) {
        // ResponseFlowConfiguration.Instance maps the raw answer.
        return service.fetchFlowConfiguration(token).map(ResponseFlowConfiguration::Instance);
    }

    public Observable<ResponseWorkflowNode> fetchWorkflowRootNode(String token) {
        // The root node and a processed node are both parsed by ResponseWorkflowNode.fromJson.
        return service.getWorkflowRootNode(token).map(ResponseWorkflowNode::fromJson);
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode(String token) {
        return service.processWorkflowNode(token).map(ResponseWorkflowNode::fromJson);
    }

    public Observable<ResponseAddCurp> fetchCurp(String token, String curp) {
        // The single code goes in the body under "curp"; fetchCurpV2 below adds the name, birth
        // day and sex fields.
        return service.addCurp(token, json("curp", curp)).map(ResponseAddCurp::parse);
    }

    public Observable<ResponseAddCurpV2> fetchCurpV2(String token, String curp, String surname, String birthDay,
                                                     String fatherSurname, String motherSurname, String sex) {
        return service.addCurpV2(token, json("curp", curp, "surname", surname, "birthDay", birthDay,
                "fatherSurname", fatherSurname, "motherSurname", motherSurname, "sex", sex))
                .map(ResponseAddCurpV2::parse);
    }

    public Observable<ResponseAddToQueue> queueCustomer(String token, String queueName) {
        // Posts an empty {} body to videoService's queue endpoint, with the queue name as a
        // separate argument.
        return videoService.addToQueue(token, queueName, json()).map(ResponseAddToQueue::fromResponse);
    }

    public Observable<ResponseFetchAllFlows> fetchAllFlows(String token) {
        return service.fetchAllFlows(token).map(ResponseFetchAllFlows::parse);
    }

    public Observable<ResponseGetImages> getImages(String token, ImageType[] types, boolean raw) {
        return service.getImages(hiddenPath(), token, json("types", Arrays.asList(types), "raw", raw))
                .map(ResponseGetImages::parse);
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(String token, int numberOfQuestions,
                                                                        boolean returnVoiceConsentQuestion) {
        // Both values are passed to the service as separate arguments, with no JSON body.
        return service.getQuestionAndAnswer(token, numberOfQuestions, returnVoiceConsentQuestion)
                .map(ResponseVideoSelfieQuestions::fromResponse);
    }

    public Observable<ResponseFinished> isManualCorrectionFinished(String token) {
        // ResponseFinished.fromJson maps the raw answer; getResultsFlow reuses this call as it is.
        return service.isManualCorrectionFinished(token).map(ResponseFinished::fromJson);
    }

    /** One poll of whether the server's post-processing has finished; the repository repeats it. */
    public Observable<ResponseFinished> getResultsFlow(String token) {
        return isManualCorrectionFinished(token);
    }

    public Observable<ResponseResults> fetchResultsFromServer(String token) {
        // ResponseResults.parse maps the raw answer.
        return service.getResults(token).map(ResponseResults::parse);
    }

    /** The results again, once the post-processing that the repository polls has finished. */
    public Observable<ResponseResults> isShowDelayedOnboardingIntroScreen(String token) {
        return fetchResultsFromServer(token);
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation(String token) {
        // ResponseGovernmentValidation.fromBody maps the raw answer.
        return service.processGovernmentValidation(token).map(ResponseGovernmentValidation::fromBody);
    }

    public Observable<ResponseVerifyFace> verifyFace(String token, String face, String interviewId) {
        // The face data and the interview id go together in one JSON body, and the answer is
        // parsed by ResponseVerifyFace.
        return service.verifyFace(token, json("face", face, "interviewId", interviewId)).map(ResponseVerifyFace::parse);
    }
}
