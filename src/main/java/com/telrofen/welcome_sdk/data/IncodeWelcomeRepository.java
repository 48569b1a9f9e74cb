package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.AddResult;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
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
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.camera.id_validation.helper.IdScanResultHelperKt;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.Maybe;

import java.io.File;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import kotlin.Unit;
import org.json.JSONObject;
import retrofit2.HttpException;
import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters stepped by the control-flow checks.
    private static int checkCounter;
    private static int[] emptyInts;
    private static int seedValue;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static final byte[] emptyBytes = null;
    private static final int cipherSeed;
    private static int checkParity;
    private static int decodeCounter;
    private static int decodeParity;

    private int mode;
    private int retryCount;
    private boolean spoofEnabled;
    private boolean maskEnabled;
    private boolean recognitionEnabled;
    private boolean optInEnabled;
    private ScreenName currentScreenName;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private String optInCompanyName;
    private int counter;
    private boolean closeButtonShown;
    private final boolean isLocked;
    private boolean ready;
    private Modules currentModule;
    private static byte[] byteTable = null;
    private static int byteTableBase;
    private int nfcScanAttemptCount;
    private int editOcrViewsCount;
    private boolean enoughRamForStreaming;
    private boolean videoStreamingDependency;
    private boolean skipGlareBackId;
    private boolean isDynamicStylingAvailable;
    private boolean isDynamicLocalisationAvailable;

    static {
        cipherSeed = 0;
        initStatics();
        decodeCounter = 0;
        decodeParity = 1;
        checkCounter = 0;
        checkParity = 1;
        emptyInts = new int[]{};
        seedValue = 375702727;
    }

    // Decodes a string from the byte table.
    private static String decodeBytesToString(short base, byte count, short index) {
        int i = 3 - index * 2;
        int i1 = count * 4;
        int i2 = 111 - base;
        byte[] table = emptyBytes;
        byte[] decoded = new byte[i1 + 1];
        int i3;
        if (table == null) {
            i2 = i1 + -i;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            decoded[i3] = (byte) i2;
            if (i3 == i1) {
                return new String(decoded, 0);
            }
            i3++;
            i++;
            i2 += -table[i];
        }
    }

    @Inject
    public IncodeWelcomeRepository(LocalDataSource localDataSource, RemoteDataSource remoteDataSource) {
        this.isLocked = false;
        this.mode = 1;
        this.closeButtonShown = false;
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }

    // Clears the session and deletes the stored images.
    private void resetSession() {
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        dispatch(new Object[]{this}, 1818015716, -1818015699, System.identityHashCode(this));
        dispatch(new Object[]{this}, -1849178957, 1849178966, System.identityHashCode(this));
        VideoRecordingStatus.reset();

        File[] files = getImagesDirectory().listFiles();
        int length = files.length;
        int i3 = checkCounter + 59;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
        int index = 0;
        while (index < length) {
            int i5 = checkCounter + 37;
            checkParity = i5 % 128;
            if (i5 % 2 == 0) {
                files[index].delete();
                index += 37;
                continue;
            }
            files[index].delete();
            index++;
        }
        cleanUpUpload();
        resetValues();
        clearUUID();
    }

    private boolean needsStart() {
        int i = checkParity + 29;
        checkCounter = i % 128;
        int i2 = i % 2;

        if (getInterviewId() == null) {
            int i3 = checkParity + 105;
            checkCounter = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }

        if (getToken() == null) {
            int i7 = checkCounter + 121;
            checkParity = i7 % 128;
            int i8 = i7 % 2;
            return true;
        }
        return false;
    }

    private void applyStart(ResponseOnboardingStart response) throws Exception {
        int i = checkParity + 41;
        checkCounter = i % 128;

        if (i % 2 != 0) {
            setToken(response.getToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
            setOptInEnabled(response.isOptInEnabled());
            setOptInCompanyName(response.getOptInCompanyName());
            int i1 = 7 / 0;
        } else {
            setToken(response.getToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
            setOptInEnabled(response.isOptInEnabled());
            setOptInCompanyName(response.getOptInCompanyName());
        }

        int i2 = checkParity + 11;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void startOnboarding(ResponseOnboardingStart response) throws Exception {
        int i = checkParity + 29;
        checkCounter = i % 128;
        int i2 = i % 2;

        resetSession();

        setToken(response.getToken());
        setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
        setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
        setOptInEnabled(response.isOptInEnabled());
        setOptInCompanyName(response.getOptInCompanyName());

        int i3 = checkCounter + 63;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
    }

    // Runs the operation selected by the key arguments.
    public static Object dispatch(Object[] values, int i, int i2, int i3) {
        int x = ~i;
        int y = ~i2;
        int z = ~i3;
        int w = ~(i | i2);

        switch (i * 371 + i2 * 371 + (~(y | z) | ~(x | i3)) * -370 + (~(i3 | y) | ~(z | x) | w) * -370 + w * 370) {
            case 1:
                return invokeVerifyFace(values);

            case 2:
                return backIdOcrSingle(values);

            case 3: {
                IncodeWelcomeRepository self = (IncodeWelcomeRepository) values[0];
                String p1 = (String) values[1];
                ResponseOnboardingStart p2 = (ResponseOnboardingStart) values[2];

                int i4 = checkParity + 61;
                checkCounter = i4 % 128;
                int i5 = i4 % 2;

                Object result = self.videoSelfieCompareFrontIdOcr(p1);

                int i6 = checkCounter + 99;
                checkParity = i6 % 128;
                int i7 = i6 % 2;
                return result;
            }

            case 4:
                return fetchOcrFromOs(values);

            case 5:
                return invokeGetCombinedConsent(values);

            case 6: {
                IncodeWelcomeRepository repo = (IncodeWelcomeRepository) values[0];
                Object[] addressArgs = new Object[1];
                ResponseOCRData ocrData = (ResponseOCRData) values[1];

                repo.setFullName(ocrData.getFullName());
                repo.setFirstName(ocrData.getFirstName());
                repo.setMiddleName(ocrData.getMiddleName());
                repo.setLastName(ocrData.getLastName());
                repo.setGender(ocrData.getGender());
                repo.setAddress(ocrData.getAddress());
                repo.setGivenNameMrz(ocrData.getGivenNameMrz());
                repo.setLastNameMrz(ocrData.getLastNameMrz());

                ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFields();
                addressArgs[0] = addressFields;

                repo.setState(addressFields.getState());
                repo.setCity(addressFields.getCity());
                repo.setStreet(addressFields.getStreet());

                String postcode = (String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, 319501211, -319501211, System.identityHashCode(addressFields));
                repo.setPostalCode(postcode);

                repo.setBirthDate(ocrData.getBirthDate());
                repo.setIssuingCountry(ocrData.getIssuingCountry());
                repo.setCurp(ocrData.getCurp());
                repo.setIdCic(ocrData.getCic());

                Map<String, Object> extended = ocrData.getExtendedOcrJsonData();
                int[] empty = {};
                int keyLength = TextUtils.lastIndexOf("", '0', 0) + 15;
                Object[] docKeyHolder = new Object[1];
                decryptBlocks(empty, keyLength, docKeyHolder);
                Object docNumVal = extended.get(((String) docKeyHolder[0]).intern());
                if (docNumVal == null) {
                    int i4 = checkCounter + 23;
                    checkParity = i4 % 128;
                    int i5 = i4 % 2;
                    String docNum = ocrData.getCic();
                    if (TextUtils.isEmpty(docNum)) {
                        int i6 = checkParity + 71;
                        checkCounter = i6 % 128;
                        int i7 = i6 % 2;
                        docNum = "";
                    }
                    repo.setDocumentNumber(docNum);
                } else {
                    repo.setDocumentNumber(docNumVal.toString());
                }

                int keyBase = 198 - (ViewConfiguration.getScrollBarSize() >> 8);
                int keyStart = 1 - TextUtils.getOffsetBefore("", 0);
                int keySize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
                Object[] expKeyHolder = new Object[1];
                decryptString(false, keyBase, "", keyStart, keySize, expKeyHolder);
                Object expVal = extended.get(((String) expKeyHolder[0]).intern());
                if (expVal == null) {
                    repo.setExpireAt("");
                } else {
                    repo.setExpireAt(expVal.toString());
                }
                return null;
            }

            case 7:
                return delayResult(values);

            case 8: {
                IncodeWelcomeRepository repo2 = (IncodeWelcomeRepository) values[0];
                String p3 = (String) values[1];
                float p4 = ((Number) values[2]).floatValue();
                float p5 = ((Number) values[3]).floatValue();
                ResponseOnboardingStart p6 = (ResponseOnboardingStart) values[4];

                int i4 = checkParity + 87;
                checkCounter = i4 % 128;
                int i5 = i4 % 2;
                Object r1 = repo2.addVoiceConsentFace(p3, p4, p5);
                int i6 = checkParity + 69;
                checkCounter = i6 % 128;
                int i7 = i6 % 2;
                return r1;
            }

            case 9:
                return clearFields(values);

            case 10: {
                Throwable t = (Throwable) values[0];

                int i4 = checkCounter + 65;
                checkParity = i4 % 128;
                int i5 = i4 % 2;

                int keyBase = 190 - (ViewConfiguration.getEdgeSlop() >> 16);
                int keyStart = Gravity.getAbsoluteGravity(0, 0) + 17;
                int keySize = 22 - TextUtils.getTrimmedLength("");
                Object[] messageHolder = new Object[1];
                decryptString(true, keyBase, "", keyStart, keySize, messageHolder);
                Timber.e(t, ((String) messageHolder[0]).intern());

                Object result = Observable.error(t);
                int i6 = checkParity + 15;
                checkCounter = i6 % 128;
                int i7 = i6 % 2;
                return result;
            }

            case 11:
                return checkFinished(values);

            case 12:
                return approve(values);

            case 13:
                return submitOnly(values);

            case 14:
                return submitEkybForm(values);

            case 15: {
                Object[] cicArgs = new Object[2];
                Object[] curpArgs = new Object[2];
                Object[] stateArgs = new Object[2];
                IncodeWelcomeRepository repository = (IncodeWelcomeRepository) values[0];
                ResponseOCRData ocrData = (ResponseOCRData) values[1];

                int i4 = checkCounter + 41;
                checkParity = i4 % 128;
                int i5 = i4 % 2;

                repository.localDataSource.setFullNameSecondId(ocrData.getFullName());
                repository.localDataSource.setFirstNameSecondId(ocrData.getFirstName());
                repository.localDataSource.setMiddleNameSecondId(ocrData.getMiddleName());
                repository.localDataSource.setLastNameSecondId(ocrData.getLastName());
                repository.localDataSource.setGenderSecondId(ocrData.getGender());
                repository.localDataSource.setAddressSecondId(ocrData.getAddress());
                repository.localDataSource.setGivenNameMrzSecondId(ocrData.getGivenNameMrz());
                repository.localDataSource.setLastNameMrzSecondId(ocrData.getLastNameMrz());

                ResponseOCRData.ResponseAddressFields addrFields = ocrData.getAddressFields();
                stateArgs[0] = repository.localDataSource;
                stateArgs[1] = addrFields.getState();
                LocalDataSource.dispatch(stateArgs, 813145414, -813145414, System.identityHashCode(repository.localDataSource));

                repository.localDataSource.setCitySecondId(addrFields.getCity());
                repository.localDataSource.setStreetSecondId(addrFields.getStreet());

                Object fullAddr = ResponseOCRData.ResponseAddressFields.dispatch(
                        new Object[]{addrFields}, 319501211, -319501211, System.identityHashCode(addrFields)
                );
                repository.localDataSource.setPostalCodeSecondId((String) fullAddr);

                repository.setBirthDateSecondId(ocrData.getBirthDate());
                repository.localDataSource.setIssuingCountrySecondId(ocrData.getIssuingCountry());

                curpArgs[0] = repository.localDataSource;
                curpArgs[1] = ocrData.getCurp();
                LocalDataSource.dispatch(curpArgs, 1715360869, -1715360861, System.identityHashCode(repository.localDataSource));

                cicArgs[0] = repository.localDataSource;
                cicArgs[1] = ocrData.getCic();
                LocalDataSource.dispatch(cicArgs, -391764250, 391764277, System.identityHashCode(repository.localDataSource));

                Map<String, Object> jsonMap = ocrData.getExtendedOcrJsonData();
                int[] empty = {};
                int keyLength = 14 - TextUtils.indexOf("", "", 0);
                Object[] docKeyHolder = new Object[1];
                decryptBlocks(empty, keyLength, docKeyHolder);
                Object docIdVal = jsonMap.get(((String) docKeyHolder[0]).intern());

                if (docIdVal == null) {
                    String cic = ocrData.getCic();
                    repository.setDocumentNumberSecondId(TextUtils.isEmpty(cic) ? "" : cic);
                } else {
                    repository.setDocumentNumberSecondId(docIdVal.toString());
                }

                int keyBase = TextUtils.lastIndexOf("", '0') + 199;
                int keyStart = ExpandableListView.getPackedPositionGroup(0L) + 1;
                int keySize = 7 - TextUtils.lastIndexOf("", '0', 0);
                Object[] expKeyHolder = new Object[1];
                decryptString(false, keyBase, "", keyStart, keySize, expKeyHolder);

                Object expVal = jsonMap.get(((String) expKeyHolder[0]).intern());
                if (expVal == null) {
                    int i6 = checkCounter + 11;
                    checkParity = i6 % 128;
                    int i7 = i6 % 2;
                    repository.setExpireAtSecondId("");
                    return null;
                }
                repository.setExpireAtSecondId(expVal.toString());
                return null;
            }

            case 16: {
                IncodeWelcomeRepository repo3 = (IncodeWelcomeRepository) values[0];
                IdProcessResult idProc = (IdProcessResult) values[1];
                ResponseOnboardingStart start = (ResponseOnboardingStart) values[2];

                int s1 = checkParity + 121;
                checkCounter = s1 % 128;
                int s2 = s1 % 2;
                Object summary = repo3.fetchIdSummary(idProc);
                int s3 = checkCounter + 41;
                checkParity = s3 % 128;
                int s4 = s3 % 2;
                return summary;
            }

            case 17:
                return clearPersistedResults(values);

            default:
                return fetchWithErrorFallback(values);
        }
    }

    public static ObservableSource startSessionUnchecked(IncodeWelcomeRepository repo, double firstValue, double secondValue, String text1,
                                            String text2, String text3, String text4, String text5, String text6,
                                            String text7, String text8, String text9, ResponseOnboardingStart start) {
        try {
            return repo.sendGeolocationData(firstValue, secondValue, text1, text2, text3, text4, text5, text6, text7, text8, text9, start);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    private Observable uploadIdScan(UploadIdScanRequest req, String token) throws Exception {
        int idx = checkCounter + 29;
        checkParity = idx % 128;
        int mod = idx % 2;

        Observable<ResponseIdScan> event = remoteDataSource.uploadIdScan(token, req)
                .onErrorResumeNext((Function<Throwable, ObservableSource<ResponseIdScan>>) t -> mapScanFacesError(t));

        int idx2 = checkParity + 119;
        checkCounter = idx2 % 128;
        int mod2 = idx2 % 2;

        return event;
    }

    private static Object clearPersistedResults(Object[] args) {
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];

        int i = checkParity + 83;
        checkCounter = i % 128;
        int i1 = i % 2;

        self.persistIdFrontResult(null);
        self.persistIdBackResult(null);

        int i2 = checkParity + 47;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private SingleSource createSessionCall(String token, ResponseOnboardingStart resp) throws Exception {
        int i = checkParity + 45;
        checkCounter = i % 128;
        int parity = i % 2;

        Single<ResponseCreateSession> session = createOpenTokSession(token);
        if (parity != 0) {
            int failure = 31 / 0;
        }

        int i2 = checkParity + 105;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return session;
    }

    public Observable<ResponseSuccess> addConsent(boolean consentGiven, String interviewId) {
        int i = checkCounter + 5;
        checkParity = i % 128;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = checkCounter + 45;
            checkParity = i2 % 128;
            int i3 = i2 % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.addConsentWithStart(consentGiven, interviewId, matched));
        }
        Observable<ResponseSuccess> result = this.remoteDataSource.sendConsent(getToken(), consentGiven, interviewId);
        int i2 = checkCounter + 9;
        checkParity = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String audioPath, float videoWidth, float videoHeight) {
        if (needsStart()) {
            int i = checkParity + 21;
            checkCounter = i % 128;
            if (i % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().singleOrError().flatMap(matched -> repository.sendLocation(audioPath, videoWidth, videoHeight, matched));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().singleOrError().flatMap(matched -> repository.sendLocation(audioPath, videoWidth, videoHeight, matched));
        }
        Single<ResponseSuccess> result = this.remoteDataSource.sendVoiceConsent(getToken(), audioPath, videoWidth, videoHeight);
        int i = checkCounter + 21;
        checkParity = i % 128;
        int i1 = i % 2;
        return result;
    }


    public Observable<ResponseSuccess> addOcrData(IdInfoModel model, boolean isBackSide) {
        int i = checkCounter + 1;
        checkParity = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            withToken(matched -> repository.updateIdInfo(model, isBackSide, matched));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return withToken(matched -> repository.updateIdInfo(model, isBackSide, matched));
    }

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int i = checkCounter + 5;
        checkParity = i % 128;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            int i1 = checkParity + 25;
            checkCounter = i1 % 128;
            if (i1 % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(matched -> repository.addQrCodeTextWith(qrCodeText, matched));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.addQrCodeTextWith(qrCodeText, matched));
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendQrCode(getToken(), qrCodeText);
        int i1 = checkParity + 25;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addNfcData(boolean isChip, NfcScanResult scanResult) {
        int i = checkCounter + 17;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = remoteDataSource.sendNfc(getToken(), isChip, scanResult);
        int i2 = checkParity + 23;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int i = checkCounter + 75;
        checkParity = i % 128;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            int i1 = checkCounter + 29;
            checkParity = i1 % 128;
            int i2 = i1 % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addDocumentIdWithStart(documentId, matched));
            int i3 = checkParity + 3;
            checkCounter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendDocumentId(getToken(), documentId);
        int i1 = checkCounter + 15;
        checkParity = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 21 / 0;
        }
        return result;
    }

    private ObservableSource addDocumentIdWithStart(String documentId, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 67;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = addDocumentId(documentId);
        int i2 = checkParity + 39;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private SingleSource openTokWithStart(String s, String s1, String s2, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkCounter + 95;
        checkParity = i % 128;
        int i1 = i % 2;
        Single<ResponseSuccess> result = startOpenTokStreamRecording(s, s1, s2);
        if (i1 != 0) {
            int i2 = 8 / 0;
        }
        return result;
    }

    public Observable<ResponseAddCurp> addCurp(String curp) {
        int i = checkCounter + 53;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurp> result = remoteDataSource.fetchCurp(getToken(), curp);
        int i2 = checkCounter + 1;
        checkParity = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
        return result;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String surname, String birthDay,
                                                   String fatherSurname, String motherSurname, String sex) {
        int i = checkCounter + 65;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurpV2> result = remoteDataSource.fetchCurpV2(getToken(), curp, surname, birthDay, fatherSurname, motherSurname, sex);
        int i2 = checkCounter + 117;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String videoPath, Map<String, Float> debugInfo, boolean back) {
        int i = checkCounter + 37;
        checkParity = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            addFaceFlow(videoPath, (vp, token) ->
                    repository.apiCall(debugInfo, back, vp, token));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        Observable<ResponseAddFace> result = addFaceFlow(videoPath, (vp, token) ->
                repository.apiCall(debugInfo, back, vp, token));
        int i1 = checkParity + 111;
        checkCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseAddFace> addFace(String path,
                                               Map<String, Float> debugInfo,
                                               CaptureType captureType) {
        int i = checkCounter + 69;
        checkParity = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            addFaceFlow(path, (vp, token) ->
                    repository.submitIdentityData(debugInfo, captureType, vp, token));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return addFaceFlow(path, (vp, token) ->
                repository.submitIdentityData(debugInfo, captureType, vp, token));
    }

    public Observable<ResponseSuccess> addUserConsent(String address, String country, boolean consent) {
        int i = checkParity + 97;
        checkCounter = i % 128;
        if (i % 2 == 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addUserConsentWith(address, country, consent, matched));
            int i1 = checkCounter + 55;
            checkParity = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.sendUserConsent(getToken(), address, country, consent);
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean isTransactional) {
        int i = checkParity + 17;
        checkCounter = i % 128;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = checkParity + 7;
            checkCounter = i2 % 128;
            if (i2 % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                Observable result = resumeOnboarding().flatMap(matched -> repository.addEmailWithStart(email, isTransactional, matched));
                int i3 = 53 / 0;
                return result;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.addEmailWithStart(email, isTransactional, matched));
        }
        // Goes through the data source's indexed dispatcher.
        Object[] os = new Object[4];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = email;
        os[3] = isTransactional;
        return (Observable) RemoteDataSource.dispatch(os, -593451627, 593451630, System.identityHashCode(source));
    }

    public Observable<ResponseSuccess> addName(String name) {
        if (needsStart()) {
            int i = checkCounter + 7;
            checkParity = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addNameWithStart(name, matched));
            int i2 = checkCounter + 13;
            checkParity = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        return remoteDataSource.sendName(getToken(), name);
    }

    private ObservableSource addNameWithStart(String name, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 43;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = addName(name);
        if (i1 == 0) {
            int i2 = 14 / 0;
        }
        int i2 = checkParity + 85;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addPhone(String phone, boolean useSms, boolean useWhatsApp) {
        if (!needsStart()) {
            return remoteDataSource.sendPhone(getToken(), phone, useSms, useWhatsApp);
        }
        int i = checkParity + 83;
        checkCounter = i % 128;
        Observable result;
        if (i % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            result = resumeOnboarding().flatMap(matched -> repository.addPhoneSingle(phone, useSms, useWhatsApp, matched));
            int i1 = 72 / 0;
        } else {
            IncodeWelcomeRepository repository = this;
            result = resumeOnboarding().flatMap(matched -> repository.addPhoneSingle(phone, useSms, useWhatsApp, matched));
        }
        int i1 = checkCounter + 99;
        checkParity = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 87 / 0;
        }
        return result;
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String queueName) {
        int i = checkParity + 119;
        checkCounter = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.queueCustomer(getToken(), queueName);
            throw null;
        }
        Observable<ResponseAddToQueue> result = remoteDataSource.queueCustomer(getToken(), queueName);
        int i1 = checkCounter + 123;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public Single<okhttp3.ResponseBody> addGlobalWatchlistData(GlobalWatchlistModel watchlistModel) {
        int i = checkParity + 111;
        checkCounter = i % 128;
        int i1 = i % 2;
        // Goes through the data source's indexed dispatcher.
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = watchlistModel;
        Single result = (Single) RemoteDataSource.dispatch(os, -853841202, 853841213,
                System.identityHashCode(source));
        int i2 = checkParity + 39;
        checkCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        if (needsStart()) {
            int i = checkCounter + 55;
            checkParity = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addNOM151ArchiveAfterStart(matched));
            int i2 = checkCounter + 55;
            checkParity = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 99 / 0;
            }
            return result;
        }
        Observable<ResponseAddNOM151Archive> result = remoteDataSource.fetchNom151(getToken());
        int i = checkParity + 87;
        checkCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 36 / 0;
        }
        return result;
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> flowIds, boolean autoStart) {
        int i = checkCounter + 107;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseAttachFlow> result = remoteDataSource.attachFlowRemote(getToken(), flowIds, autoStart);
        int i2 = checkCounter + 59;
        checkParity = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 62 / 0;
        }
        return result;
    }

    public Observable<ResponseApproveCustomer> approve(String configName) {
        int i = checkCounter + 71;
        checkParity = i % 128;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = checkParity + 11;
            checkCounter = i2 % 128;
            int i3 = i2 % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.approveAfterStart(configName, matched));
        }
        IncodeWelcomeRepository repository = this;
        return this.remoteDataSource.requestApproval(getToken(), configName)
                .flatMap(customer ->
                                repository.setCustomerWith(customer),
                        (customer, data) ->
                                repository.handleOcrDataForCustomer(customer, data))
                .doOnNext(combined ->
                        repository.applyCustomer(combined));
    }

    public Observable<ResponseSuccess> addSpeech(File audioFile) {
        int i = checkParity + 15;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = remoteDataSource.sendSpeech(getToken(), audioFile);
        int i2 = checkParity + 41;
        checkCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 60 / 0;
        }
        return result;
    }

    private void applyStartSettings(ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 53;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            setToken(onboardingStart.getToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -370599811, 370599813,
                    System.identityHashCode(onboardingStart)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -1287209277, 1287209278,
                    System.identityHashCode(onboardingStart)));
            setOptInEnabled(onboardingStart.isOptInEnabled());
            setOptInCompanyName(onboardingStart.getOptInCompanyName());
            return;
        }
        setToken(onboardingStart.getToken());
        setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -370599811, 370599813,
                System.identityHashCode(onboardingStart)));
        setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -1287209277, 1287209278,
                System.identityHashCode(onboardingStart)));
        setOptInEnabled(onboardingStart.isOptInEnabled());
        setOptInCompanyName(onboardingStart.getOptInCompanyName());
        throw null;
    }

    static void initStatics() {
        byteTable = new byte[]{};
        byteTableBase = 50;
    }

    // Arguments: repository, a boolean flag and the ResponseSuccess of the preceding call.
    private static Object approve(Object[] objArr) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) objArr[0];
        boolean booleanValue = (Boolean) objArr[1];
        ResponseSuccess customerDataInfo = (ResponseSuccess) objArr[2];
        int i = checkCounter + 15;
        checkParity = i % 128;
        if (i % 2 != 0) {
            boolean booleanValue1 = (Boolean) dispatch(new Object[0], -1711957565, 1711957578,
                    (int) System.currentTimeMillis());
            int i1 = 64 / 0;
            if (!booleanValue1) {
                return incodeWelcomeRepository.fetchIdSummaries(booleanValue);
            }
        } else if (!(Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return incodeWelcomeRepository.fetchIdSummaries(booleanValue);
        }
        Observable result = Observable.just(new Pair(new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null));
        int i1 = checkCounter + 95;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public Observable<ResponseSuccess> bankAccountLogin(
            String bankName, String routingNumber, String accountNumber) {

        int state = checkParity + 77;
        checkCounter = state % 128;
        Observable<ResponseSuccess> responseSuccess;
        if (state % 2 != 0) {
            responseSuccess = remoteDataSource.loginBankAccount(getToken(), bankName, routingNumber, accountNumber);
            int i = 53 / 0;
        } else {
            responseSuccess = remoteDataSource.loginBankAccount(getToken(), bankName, routingNumber, accountNumber);
        }
        return responseSuccess;
    }


    public boolean canRetryNfcScan() {
        int state = checkParity + 85;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            getNfcMaxRetries();
            throw null;
        }

        if (this.nfcScanAttemptCount <= getNfcMaxRetries()) {
            int i10 = checkParity + 41;
            checkCounter = i10 % 128;
            int i11 = i10 % 2;
            return true;
        }

        int i13 = checkParity + 123;
        checkCounter = i13 % 128;

        if (i13 % 2 != 0) {
            throw null;
        }

        return false;
    }


    public void clearEditOcrViewsCount() {
        int i = checkCounter + 89;
        int i10 = checkParity = i % 128;
        int i11 = i % 2;

        this.editOcrViewsCount = 0;

        int i12 = i10 + 93;
        checkCounter = i12 % 128;

        if (i12 % 2 != 0) {
            int i14 = 46 / 0;
        }
    }


    public void clearIdType() {
        int i = checkCounter + 51;
        checkParity = i % 128;
        int i11 = i % 2;

        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);

        int i12 = checkParity + 67;
        checkCounter = i12 % 128;
        int i13 = i12 % 2;
    }


    public void clearLocalData() {
        int state = checkCounter + 69;
        checkParity = state % 128;

        if (state % 2 == 0) {
            resetSession();
            setCustomerToken(null);
            int i = 99 / 0;
        } else {
            resetSession();
            setCustomerToken(null);
        }
    }


    public void clearNfcScanAttemptCount() {
        int i = checkCounter + 73;
        int i10 = checkParity = i % 128;
        int i11 = i % 2;

        this.nfcScanAttemptCount = 1;

        int i12 = i10 + 59;
        checkCounter = i12 % 128;

        if (i12 % 2 != 0) {
            throw null;
        }
    }


    public void clearUUID() {
        int i = checkCounter + 7;
        checkParity = i % 128;
        int i11 = i % 2;

        this.setCustomerUUID(null);

        int i12 = checkCounter + 9;
        checkParity = i12 % 128;
        int i14 = i12 % 2;
    }


    public Observable<ResponseSuccess> compareOtp(String otpCode, OtpCommunicationChannel channel) {

        if (!this.needsStart()) {
            Observable<ResponseSuccess> responseSuccess = this.remoteDataSource.verifyOtp(getToken(), otpCode, channel);
            int state = checkParity + 111;
            checkCounter = state % 128;
            int i = state % 2;
            return responseSuccess;
        }

        int state = checkCounter + 79;
        checkParity = state % 128;

        if (state % 2 == 0) {
            resumeOnboarding().flatMap(start -> compareOtpSingle(otpCode, channel, start));
            throw null;
        }

        return resumeOnboarding().flatMap(start -> compareOtpSingle(otpCode, channel, start));
    }


    public Single<ResponseCreateSession> createOpenTokSession(String token) {
        int state = checkParity + 47;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            needsStart();
            throw null;
        }

        if (!needsStart()) {
            return this.remoteDataSource.createOpenTokSession(getToken(), token);
        }

        int state2 = checkCounter + 119;
        checkParity = state2 % 128;

        Single session;
        if (state2 % 2 == 0) {
            session = resumeOnboarding().singleOrError().flatMap(start -> createSessionCall(token, start));
            int i = 7 / 0;
        } else {
            session = resumeOnboarding().singleOrError().flatMap(start -> createSessionCall(token, start));
        }
        return session;
    }


    public Observable<ResponseDecryptedData> decrypt(String encryptedString) {
        int state = checkCounter + 81;
        checkParity = state % 128;
        int i = state % 2;

        Observable<ResponseDecryptedData> responseDecryptedData = remoteDataSource.decrypt(getToken(), encryptedString);

        int state2 = checkParity + 83;
        checkCounter = state2 % 128;
        if (state2 % 2 != 0) {
            int i2 = 52 / 0;
        }

        return responseDecryptedData;
    }


    public Observable<ResponseSuccess> deleteCustomer(String email) {
        int state = checkParity + 39;
        checkCounter = state % 128;
        int i = state % 2;

        Observable<ResponseSuccess> responseSuccess = remoteDataSource.deleteCustomer(getToken(), email);

        int state2 = checkParity + 5;
        checkCounter = state2 % 128;
        int i2 = state2 % 2;

        return responseSuccess;
    }


    public Observable<ResponseSuccess> deleteUser(String uuid) {
        int state = checkCounter + 125;
        checkParity = state % 128;
        int i = state % 2;

        Observable<ResponseSuccess> responseSuccess = remoteDataSource.deleteUser(getToken(), uuid);

        int state2 = checkCounter + 89;
        checkParity = state2 % 128;
        int i2 = state2 % 2;

        return responseSuccess;
    }


    @Deprecated
    public Observable<ResponseFetchAllFlows> fetchAllFlows(String token) {
        int state = checkParity + 73;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            remoteDataSource.fetchAllFlows(token);
            throw null;
        }

        Observable<ResponseFetchAllFlows> responseFetchAllFlows = remoteDataSource.fetchAllFlows(token);

        int state2 = checkCounter + 77;
        checkParity = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return responseFetchAllFlows;
    }


    public Observable<ResponseConsent> fetchBiometricConsent(String sessionId) {
        int state = checkCounter + 105;
        checkParity = state % 128;
        int i = state % 2;

        int i12 = (ViewConfiguration.getTouchSlop() >> 8) + 167;
        int i13 = Color.argb(0, 0, 0, 0) + 2;
        int i14 = 2 - Drawable.resolveOpacity(0, 0);

        Object[] parts1 = new Object[1];
        decryptString(false, i12, "\ufffc\u0005", i13, i14, parts1);
        String str1 = ((String) parts1[0]).intern();

        int[] i21 = {-1155642517, -727418226, 707528689, -508713336, 2102174702, -1735046581};
        int i22 = Color.blue(0) + 9;

        Object[] parts2 = new Object[1];
        decryptBlocks(i21, i22, parts2);

        Observable<ResponseConsent> consent = this.fetchConsent(sessionId, str1, ((String) parts2[0]).intern());

        int state2 = checkParity + 27;
        checkCounter = state2 % 128;

        if (state2 % 2 != 0) {
            throw null;
        }

        return consent;
    }


    public Observable<ResponseConsent> fetchConsent(final String sessionId, String template, String reason) {
        int state = checkParity + 85;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            needsStart();
            throw null;
        }

        if (!needsStart()) {
            Observable<ResponseConsent> consent = remoteDataSource.fetchConsent(getToken(), sessionId, template, reason);
            int state2 = checkCounter + 79;
            checkParity = state2 % 128;
            int i = state2 % 2;
            return consent;
        }

        Observable consent = resumeOnboarding().flatMap(start -> fetchConsentAfterStart(sessionId, template, reason, start));

        int state2 = checkCounter + 33;
        checkParity = state2 % 128;
        int i = state2 % 2;

        return consent;
    }


    public Observable<Map<String, Boolean>> fetchFeatureConfig() {
        int state = checkParity + 47;
        checkCounter = state % 128;
        int i = state % 2;

        Observable featureConfig = withToken(this.remoteDataSource::featureConfigBuilder)
                .map(list -> toFeatureMap(list));

        int state2 = checkCounter + 55;
        checkParity = state2 % 128;
        int i2 = state2 % 2;

        return featureConfig;
    }


    @Deprecated
    public Observable<Flow> fetchFlow(String token, String flowToken) {
        int state = checkParity + 105;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            Observable flow = (Observable) RemoteDataSource.dispatch(new Object[]{
                    this.remoteDataSource, token, flowToken}, -67505217, 67505226, System.identityHashCode(
                    this.remoteDataSource));
            int i = 5 / 0;
            return flow;
        }

        Observable flow = (Observable) RemoteDataSource.dispatch(new Object[]{
                this.remoteDataSource, token, flowToken}, -67505217, 67505226, System.identityHashCode(
                this.remoteDataSource));
        return flow;
    }


    public Observable<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int state = checkCounter + 103;
        checkParity = state % 128;

        if (state % 2 == 0) {
            remoteDataSource.fetchFlowConfiguration(getToken());
            throw null;
        }

        Observable<ResponseFlowConfiguration> flowConfiguration = remoteDataSource.fetchFlowConfiguration(getToken());

        int state2 = checkCounter + 49;
        checkParity = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return flowConfiguration;
    }


    public Observable<ResponseFlowIndexes> fetchFlowIndexes() {
        int state = checkCounter + 119;
        checkParity = state % 128;
        int i = state % 2;

        Observable<ResponseFlowIndexes> responseFlowIndexes = remoteDataSource.fetchFlowIndexes(getToken());

        int state2 = checkParity + 125;
        checkCounter = state2 % 128;
        int i2 = state2 % 2;

        return responseFlowIndexes;
    }


    public Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(
            final IdProcessResult idType) {

        if (!needsStart()) {
            Observable idSummary = this.remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> pairResultWithSummary(idType, summary));

            int state = checkParity + 91;
            checkCounter = state % 128;
            int i = state % 2;

            return idSummary;
        }

        int state = checkParity + 109;
        checkCounter = state % 128;
        int i = state % 2;

        return resumeOnboarding().flatMap(start -> persistIdResult(idType, start));
    }


    public Observable<ResponseOCRData> fetchOCRData(String sessionId) {
        int state = checkParity + 63;
        checkCounter = state % 128;

        if (state % 2 != 0) {
            boolean enabled = (Boolean) dispatch(new Object[0], -1711957565, 1711957578,
                    (int) System.currentTimeMillis());
            int i = 23 / 0;

            if (!enabled) {
                return this.remoteDataSource.fetchOCRData(sessionId, false);
            }
        } else if (!(Boolean) dispatch(new Object[0], -1711957565, 1711957578,
                (int) System.currentTimeMillis())) {
            return this.remoteDataSource.fetchOCRData(sessionId, false);
        }

        int[] i8 = {2027495868, -699705053, 1303453771, -283038219, -1317212780, 144790831, -714152402, 1310088915,
                996787953, 92321033, -485997057, -2045740151, -1037423386, 444612656, -1852913310, -383161297,
                -958834759, 1651637020, -759109688, 626173718, 436282010, -1832780963, -1013354653, 889005288};

        float fR = PointF.length(0.0f, 0.0f);
        int length = 45 - (fR > 0.0f ? 1 : fR == 0.0f ? 0 : -1);

        Object[] parts = new Object[1];
        decryptBlocks(i8, length, parts);

        String str = ((String) parts[0]).intern();

        Observable<ResponseOCRData> ocrData = Observable.error(new IllegalStateException(str));

        int state2 = checkCounter + 53;
        checkParity = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return ocrData;
    }


    public Observable<ResponseRegions> fetchRegions() {
        int state = checkCounter + 9;
        checkParity = state % 128;

        Observable regions;

        if (state % 2 == 0) {
            regions = (Observable) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource,}, 409579417
                    , -409579402, System.identityHashCode(this.remoteDataSource));

            int i = 92 / 0;
        } else {
            regions = (Observable) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource,}, 409579417
                    , -409579402, System.identityHashCode(this.remoteDataSource));
        }

        int state2 = checkParity + 21;
        checkCounter = state2 % 128;
        int i2 = state2 % 2;

        return regions;
    }


    public Observable<List<Workflow>> fetchWorkflows
            (String token, int startIndex, int numRecords, String orderBy) {

        int state = checkParity + 25;
        checkCounter = state % 128;

        Observable<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(token, startIndex, numRecords, orderBy);

        if (state % 2 != 0) {
            int i = 88 / 0;
        }

        int state2 = checkParity + 95;
        checkCounter = state2 % 128;
        int i2 = state2 % 2;

        return workflows;
    }


    public Observable<ResponseFinishOnboarding> finishOnboarding() {
        int state = checkCounter + 9;
        checkParity = state % 128;

        if (state % 2 == 0) {
            needsStart();
            throw null;
        }

        if (!needsStart()) {
            return remoteDataSource.finishOnboarding(getToken());
        }

        Observable finish = resumeOnboarding().flatMap(start -> finishOnboardingWith(start));

        int state2 = checkParity + 29;
        checkCounter = state2 % 128;
        int i = state2 % 2;

        return finish;
    }


    public Observable<ResponseGenerateInterviewCode> generateInterviewCode() {
        int state = checkParity + 103;
        checkCounter = state % 128;

        Observable interviewCode;

        if (state % 2 != 0) {
            interviewCode = (Observable) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource
                            , getToken()}, -53529197, 53529216, System.identityHashCode(this.remoteDataSource));

            int i = 51 / 0;
        } else {
            interviewCode = (Observable) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource
                            , getToken()}, -53529197, 53529216, System.identityHashCode(this.remoteDataSource));
        }

        return interviewCode;
    }


    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl
            (String sessionId, String filename) {

        int state = checkCounter + 87;
        checkParity = state % 128;
        int i = state % 2;

        Single<ResponseGenerateSessionRecordingUrl> recordingUrl = this.remoteDataSource.generateSessionRecordingUploadUrl(
                sessionId, filename);

        int state2 = checkParity + 63;
        checkCounter = state2 % 128;

        if (state2 % 2 != 0) {
            throw null;
        }

        return recordingUrl;
    }


    public Observable<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int state = checkCounter + 95;
        checkParity = state % 128;
        int i = state % 2;

        Observable<ResponseGenerateVideoSelfieUrl> videoSelfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());

        int state2 = checkParity + 61;
        checkCounter = state2 % 128;
        int i2 = state2 % 2;

        return videoSelfieUrl;
    }


    public String getAddress() {
        int state = checkParity + 57;
        checkCounter = state % 128;
        String str;

        if (state % 2 != 0) {
            str = localDataSource.getAddress();
            int i = 61 / 0;
        } else {
            str = localDataSource.getAddress();
        }

        return str;
    }


    public List<TemplateModel> getAllTemplates() {
        int state = checkCounter + 5;
        checkParity = state % 128;

        if (state % 2 == 0) {
            this.localDataSource.getTemplates();
            throw null;
        }

        return this.localDataSource.getTemplates();
    }

    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int i = checkParity + 123;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        if (!needsStart()) {
            Observable<ResponseGetImages> imagesObservable = getImages(imageTypes);
            checkCounter = (checkParity + 31) % 128;
            return imagesObservable;
        }
        checkParity = (checkCounter + 105) % 128;
        return resumeOnboarding().flatMap(interviewStart -> {
            return getImagesWithStart(imageTypes, interviewStart);
        });
    }

    public Single<ResponseCombinedConsent> getCombinedConsent(String languageCode, String nonce) {
        int i = checkCounter + 51;
        checkParity = i % 128;
        if (!needsStart()) {
            Single<ResponseCombinedConsent> consentSingle = remoteDataSource.getCombinedConsent(getToken(), languageCode, nonce);
            int i2 = checkParity + 117;
            checkCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return consentSingle;
        }
        Single resumedSingle = resumeOnboarding().singleOrError().flatMap(interviewInfo -> {
            return getCombinedConsentAfterStart(languageCode, nonce, interviewInfo);
        });
        checkParity = (checkCounter + 53) % 128;
        return resumedSingle;
    }

    public ScreenName getCurrentScreenName() {
        int i = checkParity + 57;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return currentScreenName;
    }

    public String getCustomerUUID() {
        int i = checkParity + 49;
        checkCounter = i % 128;
        String customerUuid = localDataSource.getCustomerUuidonboard_recogKitFullRelease();
        int i2 = checkParity + 49;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = 50 / 0;
        }
        return customerUuid;
    }

    public String getCurrentLocation() {
        checkParity = (checkCounter + 13) % 128;
        Object[] arguments = new Object[1];
        String currentLocation = (String) LocalDataSource.dispatch(arguments, -1334260859, 1334260862,
                System.identityHashCode(arguments[0] = localDataSource));
        int i = checkParity + 11;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int length = 5 / 0;
        }
        return currentLocation;
    }

    public String getExpireAt() {
        checkCounter = (checkParity + 25) % 128;
        Object[] arguments = new Object[1];
        String expireAt = (String) LocalDataSource.dispatch(arguments, -580557925, 580557929,
                System.identityHashCode(arguments[0] = localDataSource));
        int i = checkParity + 109;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return expireAt;
    }

    public String getFirstName() {
        checkCounter = (checkParity + 21) % 128;
        String firstName = localDataSource.getFirstName();
        int i = checkCounter + 85;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return firstName;
    }

    public File getDownloadsDirectory() {
        int i = checkParity + 79;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getDownloadsDirectory();
            throw null;
        }
        File downloadsDirectory = localDataSource.getDownloadsDirectory();
        checkParity = (checkCounter + 61) % 128;
        return downloadsDirectory;
    }

    public int getEditOcrViewsCount() {
        int i = checkCounter + 63;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.editOcrViewsCount;
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String screenshotName) {
        checkParity = (checkCounter + 119) % 128;
        if (isCaptureOnlyMode()) {
            Observable emptyUrl = Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
            checkCounter = (checkParity + 73) % 128;
            return emptyUrl;
        }
        return remoteDataSource.getExternalScreenshotUploadUrl(getToken(), screenshotName);
    }

    public Maybe<String> getCustomerUUIDByTemplateId(String templateId) {
        checkParity = (checkCounter + 43) % 128;
        Maybe<String> customerUuid = localDataSource.getCustomerUuidByTemplateId(templateId);
        checkCounter = (checkParity + 73) % 128;
        return customerUuid;
    }

    @Deprecated
    public String getCustomerToken() {
        checkParity = (checkCounter + 111) % 128;
        String customerToken = localDataSource.getCustomerToken();
        int i = checkParity + 19;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return customerToken;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        int i = checkParity + 113;
        checkCounter = i % 128;
        DeviceFingerprint fingerprint;
        if (i % 2 != 0) {
            fingerprint = localDataSource.getDeviceFingerprint();
            int length = 44 / 0;
        } else {
            fingerprint = localDataSource.getDeviceFingerprint();
        }
        checkParity = (checkCounter + 99) % 128;
        return fingerprint;
    }

    public String getExternalCustomerId() {
        int i = checkParity + 119;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getExternalCustomerId();
            throw null;
        }
        String externalCustomerId = localDataSource.getExternalCustomerId();
        int i2 = checkParity + 103;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return externalCustomerId;
    }

    public String getExternalId() {
        checkCounter = (checkParity + 55) % 128;
        String externalId = localDataSource.getExternalId();
        int i = checkCounter + 99;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return externalId;
    }

    public String getFrontIdFaceCropPath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int[] encodedFirstPart = {-1115331001, 1074270813};
        int firstKey = -TextUtils.indexOf("", '0', 0, 0);
        Object[] firstPart = new Object[1];
        decryptBlocks(encodedFirstPart, firstKey, firstPart);
        StringBuilder sb2 = sb.append(((String) firstPart[0]).intern());
        float length = PointF.length(0.0F, 0.0F);
        int secondKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 198;
        int thirdKey = ExpandableListView.getPackedPositionGroup(0L) + 12;
        int fourthKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
        Object[] secondPart = new Object[1];
        decryptString(true, secondKey, "", thirdKey,
                fourthKey, secondPart);
        String path = sb2.append(((String) secondPart[0]).intern()).toString();
        checkCounter = (checkParity + 77) % 128;
        return path;
    }

    public String getCroppedSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int[] encodedFirstPart = {-1115331001, 1074270813};
        int firstKey = -MotionEvent.axisFromString("");
        Object[] firstPart = new Object[1];
        decryptBlocks(encodedFirstPart, firstKey, firstPart);
        StringBuilder sb2 = sb.append(((String) firstPart[0]).intern());
        int secondKey = 199 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int thirdKey = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int fourthKey = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        Object[] secondPart = new Object[1];
        decryptString(true, secondKey, "", thirdKey, fourthKey, secondPart);
        String path = sb2.append(((String) secondPart[0]).intern()).toString();
        checkParity = (checkCounter + 69) % 128;
        return path;
    }

    public String getBirthDate() {
        checkParity = (checkCounter + 21) % 128;
        String birthDate = localDataSource.getBirthDateonboard_recogKitFullRelease();
        checkCounter = (checkParity + 91) % 128;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        int i = checkParity + 41;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getBirthDateSecondIdonboard_recogKitFullRelease();
            throw null;
        }
        String birthDateSecondId = localDataSource.getBirthDateSecondIdonboard_recogKitFullRelease();
        int i2 = checkParity + 27;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = 51 / 0;
        }
        return birthDateSecondId;
    }

    public okhttp3.ResponseBody getBlocklistTemplates() {
        return null;
    }

    public String getDocumentNumber() {
        int i = checkParity + 17;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getDocumentNumberonboard_recogKitFullRelease();
            throw null;
        }
        String documentNumber = localDataSource.getDocumentNumberonboard_recogKitFullRelease();
        checkParity = (checkCounter + 1) % 128;
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        checkParity = (checkCounter + 41) % 128;
        String documentNumberSecondId = localDataSource.getDocumentNumberSecondIdonboard_recogKitFullRelease();
        checkParity = (checkCounter + 111) % 128;
        return documentNumberSecondId;
    }

    public String getExpireAtSecondId() {
        checkParity = (checkCounter + 89) % 128;
        String expireAtSecondId = localDataSource.getExpireAtSecondIdonboard_recogKitFullRelease();
        int i = checkCounter + 95;
        checkParity = i % 128;
        if (i % 2 == 0) {
            int length = 60 / 0;
        }
        return expireAtSecondId;
    }

    public String getCurp() {
        checkParity = (checkCounter + 91) % 128;
        String curp = localDataSource.getCurponboard_recogKitFullRelease();
        checkCounter = (checkParity + 113) % 128;
        return curp;
    }

    public String getCity() {
        checkCounter = (checkParity + 91) % 128;
        String city = localDataSource.getCityonboard_recogKitFullRelease();
        int i = checkCounter + 21;
        checkParity = i % 128;
        if (i % 2 == 0) {
            int length = 9 / 0;
        }
        return city;
    }

    public Maybe<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        checkCounter = (checkParity + 107) % 128;
        Maybe<List<FaceInfo>> faces = this.localDataSource.getFacesByCustomerId(customerId);
        int i = checkParity + 97;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int length = 7 / 0;
        }
        return faces;
    }

    public Maybe<List<FaceInfo>> getFaces() {
        checkParity = (checkCounter + 97) % 128;
        Maybe<List<FaceInfo>> faces = localDataSource.getFaces();
        checkCounter = (checkParity + 27) % 128;
        return faces;
    }

    public Observable<ResponseEventReport> getEventReport(String zipFilePath, File driverLicenseDocumentFrontId) {
        int i = checkParity + 17;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getEventReport(getToken(), zipFilePath, driverLicenseDocumentFrontId);
            throw null;
        }
        Observable<ResponseEventReport> eventReport = remoteDataSource.getEventReport(getToken(), zipFilePath, driverLicenseDocumentFrontId);
        int i2 = checkParity + 25;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return eventReport;
    }

    public Observable<?> getEventsSignature() {
        int i = checkCounter + 93;
        checkParity = i % 128;
        if (i % 2 == 0) {
            ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            Observable placeholder = Observable.just(new Object());
            checkCounter = (checkParity + 51) % 128;
            return placeholder;
        }
        return remoteDataSource.getEventsSignature(getToken());
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String authToken, String customerId, String templateId, String requestId) {
        checkParity = (checkCounter + 75) % 128;
        Observable<ResponseFaceTemplate> faceTemplate = remoteDataSource.getFaceTemplate(authToken, customerId, templateId, requestId);
        int i = checkCounter + 81;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return faceTemplate;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = checkParity + 107;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.getCustomConfig(getToken());
            throw null;
        }
        return this.remoteDataSource.getCustomConfig(getToken());
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        int i = checkParity + 109;
        checkCounter = i % 128;
        Observable<ResponseGetCustomerQueuePosition> queuePosition;
        if (i % 2 != 0) {
            queuePosition = remoteDataSource.getCustomerInterviewPosition(getToken(), interviewId);
            int length = 95 / 0;
        } else {
            queuePosition = remoteDataSource.getCustomerInterviewPosition(getToken(), interviewId);
        }
        checkParity = (checkCounter + 115) % 128;
        return queuePosition;
    }

    public Modules getCurrentModule() {
        int seed = IncodeWelcomeRepository.checkParity;
        int i = seed + 101;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Modules module = this.currentModule;
        seed += 49;
        checkCounter = seed % 128;
        return module;
    }

    public String getFrontSecondIdFaceCropPath() {
        // Path segments are decoded at runtime.
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] is = {-1115331001, 1074270813};
        int i = -TextUtils.indexOf("", '0', 0);
        Object[] os = new Object[1];
        decryptBlocks(is, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int[] is1 = {};
        int i1 = (android.os.Process.myPid() >> 22) + 25;
        Object[] os1 = new Object[1];
        decryptBlocks(is1, i1, os1);
        String s = builder1.append(((String) os1[0]).intern()).toString();
        int i2 = checkCounter + 87;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return s;
    }

    public String getFullFrameSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] is = {-1115331001, 1074270813};
        int i = 1 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] os = new Object[1];
        decryptBlocks(is, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = View.resolveSizeAndState(0, 0, 0) + 198;
        int i2 = 4 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int i3 = 18 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decryptString(true, i1, "",
                i2, i3, os1);
        String s = builder1.append(((String) os2[0]).intern()).toString();
        int i4 = checkParity + 27;
        checkCounter = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    public String getFullName() {
        int i = checkCounter + 39;
        checkParity = i % 128;
        String s;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            s = (String) LocalDataSource.invoke(os, 1057933322, -1057933315,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 64 / 0;
        } else {
            Object[] os = new Object[1];
            s = (String) LocalDataSource.invoke(os, 1057933322, -1057933315,
                    System.identityHashCode(os[0] = localDataSource));
        }
        int i1 = checkCounter + 125;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    public String getFullNameSecondId() {
        int i = checkCounter + 23;
        checkParity = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = checkParity + 117;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getGender();
            throw null;
        }
        String s = localDataSource.getGender();
        int i1 = checkParity + 31;
        checkCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 99 / 0;
        }
        return s;
    }

    public String getGivenNameMrz() {
        int i = checkCounter + 51;
        checkParity = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getGivenNameMrz();
        int i2 = checkParity + 95;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getHouseNumber() {
        int i = checkParity + 77;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.invoke(os, 847337535, -847337530,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.invoke(os, 847337535, -847337530,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = checkParity + 37;
        checkCounter = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public IdScanResult getIdBackResult() {
        int i = checkCounter + 23;
        checkParity = i % 128;
        int i1 = i % 2;
        IdScanResult result = localDataSource.getIdBackResult();
        int i2 = checkCounter + 57;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public String getIdCic() {
        int i = checkParity + 75;
        checkCounter = i % 128;
        int i1 = i % 2;
        String idCic = localDataSource.getIdCic();
        int i2 = checkCounter + 11;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return idCic;
    }

    public IdScanResult getIdFrontResult() {
        int i = checkParity + 107;
        checkCounter = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        IdScanResult result = (IdScanResult) LocalDataSource.invoke(os, 57105617, -57105588,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = checkParity + 121;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public IdScan.IdType getIdType(IdCategory category) {
        int i = checkParity + 103;
        checkCounter = i % 128;
        int i1 = i % 2;
        IdScan.IdType type = localDataSource.getIdType(category);
        int i2 = checkCounter + 17;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    public Observable<ResponseGetImages> getImages(ImageType[] types, boolean z) {
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            Observable images = Observable.just(new ResponseGetImages());
            int i = checkParity + 61;
            checkCounter = i % 128;
            int i1 = i % 2;
            return images;
        }
        if (!!needsStart()) {
            int i = checkCounter + 109;
            checkParity = i % 128;
            if (i % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(start -> repository.getImagesAfterStart(types, z, start));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.getImagesAfterStart(types, z, start));
        }
        return remoteDataSource.getImages(getToken(), types, z);
    }

    public File getImagesDirectory() {
        int i = checkParity + 17;
        checkCounter = i % 128;
        int i1 = i % 2;
        File file = localDataSource.getImagesDirectory();
        int i2 = checkParity + 67;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return file;
    }

    public File getInternalImagesDirectory() {
        int i = checkParity + 109;
        checkCounter = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        File file = (File) LocalDataSource.invoke(os, 81191484, -81191463,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = checkCounter + 21;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return file;
    }

    public String getInterviewCode() {
        int i = checkParity + 69;
        checkCounter = i % 128;
        String s;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            s = (String) LocalDataSource.invoke(os, -1719247239, 1719247256,
                    System.identityHashCode(os[0] = localDataSource));
            int i1 = 84 / 0;
        } else {
            Object[] os = new Object[1];
            s = (String) LocalDataSource.invoke(os, -1719247239, 1719247256,
                    System.identityHashCode(os[0] = localDataSource));
        }
        return s;
    }

    public String getInterviewId() {
        int i = checkParity + 37;
        checkCounter = i % 128;
        int i1 = i % 2;
        String interviewId = localDataSource.getInterviewId();
        int i2 = checkParity + 41;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return interviewId;
    }

    public String getInterviewSessionId() {
        int i = checkParity + 69;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getInterviewSessionId();
            throw null;
        }
        return localDataSource.getInterviewSessionId();
    }

    public String getInterviewToken() {
        int i = checkCounter + 31;
        checkParity = i % 128;
        int i1 = i % 2;
        String interviewToken = localDataSource.getInterviewToken();
        int i2 = checkParity + 1;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return interviewToken;
    }

    public Observable<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = checkCounter + 99;
        checkParity = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getInterviewerInfo(getToken());
            throw null;
        }
        return remoteDataSource.getInterviewerInfo(getToken());
    }

    public String getIssuingCountry() {
        int i = checkCounter + 19;
        checkParity = i % 128;
        if (i % 2 == 0) {
            localDataSource.getIssuingCountry();
            throw null;
        }
        return localDataSource.getIssuingCountry();
    }

    public String getLastName() {
        int i = checkCounter + 65;
        checkParity = i % 128;
        if (i % 2 == 0) {
            localDataSource.getLastName();
            throw null;
        }
        return localDataSource.getLastName();
    }

    public String getLastNameMrz() {
        int i = checkParity + 113;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getLastNameMrz();
            throw null;
        }
        return localDataSource.getLastNameMrz();
    }

    public String getMiddleName() {
        int i = checkCounter + 75;
        checkParity = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getMiddleName();
        int i2 = checkParity + 7;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
        return s;
    }

    public String getModelAndLibsPath() {
        int i = checkParity + 97;
        checkCounter = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getModelAndLibsPath();
        int i2 = checkCounter + 77;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 20 / 0;
        }
        return s;
    }

    public IdScan.IdType getNfcIdType() {
        int i = checkParity + 67;
        checkCounter = i % 128;
        int i1 = i % 2;
        IdScan.IdType type = localDataSource.getNfcIdType();
        int i2 = checkCounter + 15;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    public int getNfcMaxRetries() {
        int i = checkParity + 113;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getNfcMaxRetries();
            throw null;
        }
        int maxRetries = localDataSource.getNfcMaxRetries();
        int i1 = checkCounter + 107;
        checkParity = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 72 / 0;
        }
        return maxRetries;
    }

    public int getNfcScanAttemptCount() {
        int i = checkParity + 41;
        int i1 = i % 128;
        checkCounter = i1;
        int i2;
        if (i % 2 != 0) {
            i2 = nfcScanAttemptCount;
            int i3 = 10 / 0;
        } else {
            i2 = nfcScanAttemptCount;
        }
        i1 += 85;
        checkParity = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return i2;
    }

    public String getNfcSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] is = {-1115331001, 1074270813};
        float maxVolume = AudioTrack.getMaxVolume();
        int i = maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1;
        Object[] os = new Object[1];
        decryptBlocks(is, i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern());
        int i1 = 197 - View.MeasureSpec.getSize(0);
        int i2 = -16777206 - Color.rgb(0, 0, 0);
        float minVolume = AudioTrack.getMinVolume();
        int i3 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10;
        Object[] os1;
        Object[] os2 = os1 = new Object[1];
        decryptString(true, i1, "", i2, i3, os1);
        String s = builder1.append(((String) os2[0]).intern()).toString();
        int i4 = checkCounter + 57;
        checkParity = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getOptInCompanyName() {
        int i = checkParity + 53;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return optInCompanyName;
    }

    public Observable<ResponsePaymentProofInfo> getPaymentProofInfo() {
        int i = checkParity + 119;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        if (!needsStart()) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            return (Observable) RemoteDataSource.invoke(os, 828871924, -828871906, System.identityHashCode(source));
        }
        int i1 = checkParity + 17;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        IncodeWelcomeRepository repository = this;
        Observable paymentProofInfo = resumeOnboarding().flatMap(start -> repository.paymentProofInfoSingle(start));
        int i3 = checkCounter + 21;
        checkParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return paymentProofInfo;
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = checkCounter + 89;
        checkParity = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        CommonConfig config = (CommonConfig) LocalDataSource.invoke(os, 1258354204, -1258354176,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = checkParity + 23;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
        return config;
    }

    public Single<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = checkParity + 67;
        checkCounter = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        Single featureConfig = (Single) LocalDataSource.invoke(os, 700888388, -700888370,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = checkCounter + 27;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 47 / 0;
        }
        return featureConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = checkParity + 93;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            ResponseOnboardingStart start = (ResponseOnboardingStart) LocalDataSource.invoke(os, -178325919,
                    178325938, System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) LocalDataSource.invoke(os, -178325919, 178325938,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = checkCounter + 39;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return start;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = checkCounter + 45;
        checkParity = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            SessionConfig config = (SessionConfig) LocalDataSource.invoke(os, 60699890, -60699867,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        SessionConfig config = (SessionConfig) LocalDataSource.invoke(os, 60699890, -60699867,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = checkParity + 103;
        checkCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return config;
    }

    public String getPoaCity() {
        int step = checkCounter + 81;
        checkParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.getCity();
            throw null;
        }
        String city = localDataSource.getCity();
        int nextStep = checkCounter + 37;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return city;
    }

    public String getPoaPostalCode() {
        int step = checkParity + 23;
        checkCounter = step % 128;
        int parity = step % 2;
        String postalCode = localDataSource.getPostalCode();
        int nextStep = checkParity + 91;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return postalCode;
    }

    public String getPoaState() {
        int step = checkParity + 55;
        checkCounter = step % 128;
        int parity = step % 2;
        String state = localDataSource.getState();
        int nextStep = checkParity + 97;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return state;
    }

    public String getPoaStreet() {
        int step = checkParity + 17;
        checkCounter = step % 128;
        String street;
        if (step % 2 != 0) {
            street = localDataSource.getStreet();
            int trap = 61 / 0;
        } else {
            street = localDataSource.getStreet();
        }
        int nextStep = checkParity + 53;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return street;
    }

    public String getPostalCode() {
        int step = checkParity + 37;
        checkCounter = step % 128;
        int parity = step % 2;
        String zip = localDataSource.getZip();
        int nextStep = checkCounter + 55;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return zip;
    }

    public Single<okhttp3.ResponseBody> getPublicKeyE2EE() {
        int step = checkParity + 97;
        checkCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            Single publicKeyE2EE = (Single) RemoteDataSource.decryptRemote(args, -1435427217, 1435427237,
                    System.identityHashCode(source));
            int nextStep = checkCounter + 39;
            checkParity = nextStep % 128;
            if (nextStep % 2 == 0) {
                throw null;
            }
            return publicKeyE2EE;
        }
        Object[] args = new Object[2];
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        Single publicKeyE2EE = (Single) RemoteDataSource.decryptRemote(args, -1435427217, 1435427237,
                System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseVideoSelfieQuestions> getQuestionAndAnswer(int languageID, boolean isInteractive) {
        int step = checkParity + 99;
        checkCounter = step % 128;
        Observable<ResponseVideoSelfieQuestions> questionAndAnswer;
        if (step % 2 != 0) {
            questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), languageID, isInteractive);
            int trap = 52 / 0;
        } else {
            questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), languageID, isInteractive);
        }
        int nextStep = checkParity + 7;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return questionAndAnswer;
    }

    public Observable<ResponseResults> getResults(boolean genSignedPdf) {
        if (needsStart()) {
            int step = checkParity + 93;
            checkCounter = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository incodeWelcomeRepository = this;
            return resumeOnboarding().flatMap(start -> incodeWelcomeRepository.getResultsWith(genSignedPdf, start));
        }
        if (genSignedPdf) {
            int step = checkCounter + 75;
            checkParity = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository incodeWelcomeRepository = this;
            // Poll the results until they are finished, then load the final ones.
            return remoteDataSource.getResultsFlow(getToken())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .repeatWhen(completions -> mapResults(completions))
                    .takeUntil(finished -> {
                        return incodeWelcomeRepository.isManualCorrectionDone(finished);
                    })
                    .filter(finished -> incodeWelcomeRepository.isFinished(finished))
                    .flatMap(finished -> incodeWelcomeRepository.showDelayedIntro(genSignedPdf, finished))
                    .doOnTerminate(() -> incodeWelcomeRepository.resetValues());
        }
        return remoteDataSource.fetchResultsFromServer(getToken());
    }

    public File getScreenRecordingsDirectory() {
        int step = checkCounter + 73;
        checkParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.getScreenRecordingsDir();
            throw null;
        }
        return localDataSource.getScreenRecordingsDir();
    }

    public String getState() {
        int step = checkParity + 111;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.getStateCode();
            throw null;
        }
        String stateCode = localDataSource.getStateCode();
        int nextStep = checkParity + 65;
        checkCounter = nextStep % 128;
        int parity = nextStep % 2;
        return stateCode;
    }

    public String getStreet() {
        int step = checkCounter + 61;
        checkParity = step % 128;
        String streetLine;
        if (step % 2 == 0) {
            streetLine = localDataSource.getStreetLine();
            int trap = 48 / 0;
        } else {
            streetLine = localDataSource.getStreetLine();
        }
        int nextStep = checkParity + 13;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return streetLine;
    }

    public TemplateModel getTemplate() {
        int step = checkCounter + 47;
        checkParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.getTemplateModel();
            throw null;
        }
        TemplateModel templateModel = localDataSource.getTemplateModel();
        int nextStep = checkParity + 23;
        checkCounter = nextStep % 128;
        int parity = nextStep % 2;
        return templateModel;
    }

    public String getToken() {
        int step = checkCounter + 83;
        checkParity = step % 128;
        String token;
        if (step % 2 == 0) {
            token = localDataSource.getToken();
            int trap = 89 / 0;
        } else {
            token = localDataSource.getToken();
        }
        int nextStep = checkCounter + 17;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 46 / 0;
        }
        return token;
    }

    public String getVideoSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1;
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = AndroidCharacter.getMirror('0') + 140;
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
        int key = (byte) KeyEvent.getModifierMetaStateMask() + 16;
        Object[] fileName = new Object[1];
        decryptString(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkParity + 45;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 54 / 0;
        }
        return path;
    }

    public String getVideoSelfieTempPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = -TextUtils.lastIndexOf("", '0');
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int nameLength = 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decryptBlocks(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkCounter + 1;
        checkParity = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 201 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int length = 6 - View.getDefaultSize(0, 0);
        int key = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
        Object[] fileName = new Object[1];
        decryptString(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkCounter + 43;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getVsDocumentPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = 1 - Color.argb(0, 0, 0, 0);
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 203;
        int length = TextUtils.lastIndexOf("", '0') + 4;
        long uptimeMillis = SystemClock.uptimeMillis();
        int key = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decryptString(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkCounter + 27;
        checkParity = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int nameLength = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decryptBlocks(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkParity + 49;
        checkCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = -TextUtils.indexOf("", '0', 0, 0);
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        int nameLength = 11 - TextUtils.indexOf("", "", 0, 0);
        Object[] fileName = new Object[1];
        decryptBlocks(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkCounter + 19;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return path;
    }

    public String getVsSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = Color.blue(0) + 1;
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 200 - View.combineMeasuredStates(0, 0);
        int length = (android.os.Process.myTid() >> 22) + 6;
        int key = AndroidCharacter.getMirror('0') - 39;
        Object[] fileName = new Object[1];
        decryptString(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkParity + 39;
        checkCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = TextUtils.getTrimmedLength("") + 1;
        Object[] folder = new Object[1];
        decryptBlocks(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 200 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int length = Color.rgb(0, 0, 0) + 16777233;
        int key = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
        Object[] fileName = new Object[1];
        decryptString(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = checkParity + 91;
        checkCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int step = checkParity + 73;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.fetchWorkflowInfo(getToken());
            throw null;
        }
        return remoteDataSource.fetchWorkflowInfo(getToken());
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        int step = checkParity + 115;
        checkCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseWorkflowNode> fetchWorkflowRootNode = remoteDataSource.fetchWorkflowRootNode(getToken());
        int nextStep = checkCounter + 55;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 22 / 0;
        }
        return fetchWorkflowRootNode;
    }

    public void incEditOcrViewsCount() {
        int step = checkParity + 5;
        checkCounter = step % 128;
        this.editOcrViewsCount = step % 2 != 0 ? 0 : this.editOcrViewsCount + 1;
    }

    public void incNfcScanAttemptCount() {
        int state = checkParity;
        int step = state + 47;
        checkCounter = step % 128;
        this.nfcScanAttemptCount = step % 2 != 0 ? this.nfcScanAttemptCount : this.nfcScanAttemptCount + 1;
        state += 107;
        checkCounter = state % 128;
        int parity = state % 2;
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String authType) {
        int step = checkCounter + 23;
        checkParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.initFaceAuth(authType);
            throw null;
        }
        return remoteDataSource.initFaceAuth(authType);
    }

    public Observable<ResponseSuccess> insertLivenessStat(float probability, float probabilityLeft, float probabilityRight, float pitch, float yaw, float roll, FaceProcessingUtils.DetectionData detectionData,
                                                          String voiceModelVersion, String faceModelVersion, SelfieScan.FaceAuthMode faceAuthMode) {
        int step = checkCounter + 59;
        checkParity = step % 128;
        Observable<ResponseSuccess> insertLivenessStats;
        if (step % 2 == 0) {
            insertLivenessStats = remoteDataSource.insertLivenessStats(SecurityUtils.getDeviceKey()
                    , probability, probabilityLeft, probabilityRight, pitch, yaw, roll,
                    detectionData, voiceModelVersion, faceModelVersion, faceAuthMode);
            int trap = 72 / 0;
        } else {
            insertLivenessStats = remoteDataSource.insertLivenessStats(SecurityUtils.getDeviceKey()
                    , probability, probabilityLeft, probabilityRight, pitch, yaw, roll,
                    detectionData, voiceModelVersion, faceModelVersion, faceAuthMode);
        }
        return insertLivenessStats;
    }

    public boolean isCameraPermissionRequested() {
        int step = checkCounter + 63;
        checkParity = step % 128;
        int parity = step % 2;
        boolean hasRequestedCameraPermission = localDataSource.hasRequestedCameraPermission();
        int nextStep = checkCounter + 97;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return hasRequestedCameraPermission;
    }

    /**
     * Both counters are static, so every instance and every caller shares and rewrites the same
     * pair. Each assignment keeps the stored value in 0..127 as long as both values stay
     * non-negative.
     */







    public boolean isDynamicLocalisationAvailable() {
        // Each counter update adds a constant and keeps the sum modulo 128. For example, a
        // checkCounter of 100 gives 100 + 107 = 207, and 207 % 128 = 79 is stored in
        // checkParity. The sum itself, 207, is odd.
        int step = checkCounter + 107;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isDynamicLocalisationAvailable;
    }

    public boolean isDynamicStylingAvailable() {
        int step = checkParity + 79;
        checkCounter = step % 128;
        boolean value;
        if (step % 2 != 0) {
            value = isDynamicStylingAvailable;
            int fault = 95 / 0;
        } else {
            value = isDynamicStylingAvailable;
        }
        return value;
    }

    public boolean isEnabledRotationOnRetakeScreen() {
        int step = checkParity + 95;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.isEnabledRotationOnRetakeScreen();
            throw null;
        }
        return localDataSource.isEnabledRotationOnRetakeScreen();
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int step = checkCounter + 101;
        checkParity = step % 128;
        boolean value;
        if (step % 2 == 0) {
            value = enoughRamForStreaming;
            int fault = 14 / 0;
        } else {
            value = enoughRamForStreaming;
        }
        return value;
    }

    public boolean isExternalTokenUsed() {
        int step = checkCounter + 11;
        checkParity = step % 128;
        int parity = step % 2;
        // The value is read from the local store on every call and is not cached in this class.
        boolean value = localDataSource.isExternalTokenUsed();
        int nextStep = checkParity + 109;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    /**
     * When the onboarding has to be resumed, the resume request runs first and its start response
     * goes through processOnboardingStart. The manual-correction status is then not requested at
     * all. That request is made only when no resume is needed, and it uses the token current at
     * call time.
     */
    public Observable<ResponseFinished> isManualCorrectionFinished() {
        int step = checkParity + 107;
        checkCounter = step % 128;
        int parity = step % 2;
        if (needsStart()) {
            int nextStep = checkParity + 63;
            checkCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                resumeOnboarding()
                        .flatMap(configResponse -> isManualCorrectionFinishedAfterStart(configResponse));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(configResponse -> isManualCorrectionFinishedAfterStart(configResponse));
        }
        return remoteDataSource.isManualCorrectionFinished(getToken());
    }

    public boolean isOptInEnabled() {
        int step = checkCounter + 23;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return optInEnabled;
    }

    public boolean isProcessNfcData() {
        int step = checkCounter + 93;
        checkParity = step % 128;
        int parity = step % 2;
        // The value comes from the local store on each call, so it reflects the most recent
        // persistProcessNfcData write.
        boolean value = localDataSource.isProcessNfcData();
        int nextStep = checkCounter + 107;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return value;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int step = checkCounter + 89;
        checkParity = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowNfcSymbolConfirmationScreen();
        int nextStep = checkCounter + 61;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public boolean isShowNfcTutorials() {
        int step = checkParity + 15;
        checkCounter = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowNfcTutorials();
        int nextStep = checkParity + 9;
        checkCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int step = checkCounter + 11;
        checkParity = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowRetakeScreenForAutoCapture();
        int nextStep = checkParity + 123;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int step = checkCounter + 113;
        checkParity = step % 128;
        boolean value;
        if (step % 2 == 0) {
            value = localDataSource.isShowRetakeScreenForManualCapture();
            int fault = 19 / 0;
        } else {
            value = localDataSource.isShowRetakeScreenForManualCapture();
        }
        return value;
    }

    public boolean isSkipGlareBackId() {
        int seed = checkCounter;
        int step = seed + 121;
        checkParity = step % 128;
        int parity = step % 2;
        boolean value = skipGlareBackId;
        int nextStep = seed + 47;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Streaming counts as available only when both the streaming dependency flag and the RAM flag
     * are true. If either one is false, the method returns false.
     */
    public boolean isVideoStreamingAvailable() {
        int seed = checkParity;
        int step = seed + 65;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (videoStreamingDependency) {
            seed += 69;
            checkCounter = seed % 128;
            if (seed % 2 != 0) {
                throw null;
            }
            if (enoughRamForStreaming) {
                return true;
            }
        }
        return false;
    }

    public boolean isVideoStreamingDependencyAvailable() {
        int step = checkCounter + 117;
        int nextStep = step % 128;
        checkParity = nextStep;
        boolean value;
        if (step % 2 == 0) {
            value = videoStreamingDependency;
            int fault = 8 / 0;
        } else {
            value = videoStreamingDependency;
        }
        nextStep += 49;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 8 / 0;
        }
        return value;
    }

    /**
     * The customer id goes in the first argument slot, and both the second slot and the face
     * scores are null. The timestamp is the current wall-clock time in milliseconds, read at the
     * moment of the call.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String lastActiveCustomerUUID,
                                                                String sessionId) {
        int step = checkParity + 57;
        checkCounter = step % 128;
        return step % 2 != 0 ? remoteDataSource.loginFaceOneToN(lastActiveCustomerUUID,
                null,
                null,
                true,
                sessionId,
                System.currentTimeMillis())
                : remoteDataSource.loginFaceOneToN(lastActiveCustomerUUID,
                null,
                null,
                false,
                sessionId,
                System.currentTimeMillis());
    }

    /**
     * Unlike the local-liveness variant, the first slot is null and the customer id moves to the
     * second slot, next to the face scores. The silent-liveness flag and timeStampDelta are passed
     * through as given.
     */
    public Single<ResponseFaceLogin> loginFaceOneToNServerLiveness(String lastActiveCustomerUUID,
                                                                 Map<String, Float> faceScores,
                                                                 boolean silentLivenessEnabled,
                                                                 String sessionId,
                                                                 long timeStampDelta) {
        int step = checkParity + 61;
        checkCounter = step % 128;
        int parity = step % 2;
        Single<ResponseFaceLogin> response = remoteDataSource.loginFaceOneToN(null,
                lastActiveCustomerUUID,
                faceScores,
                silentLivenessEnabled,
                sessionId,
                timeStampDelta);
        int nextStep = checkParity + 55;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * A null customerUUID falls back to the stored customer id from getCustomerUUID. A non-null
     * value is used as given, and the remaining arguments are passed through unchanged.
     */
    public Single<ResponseFaceLogin> loginFaceOneToOne(String customerUUID,
                                                     String lastActiveCustomerUUID,
                                                     Map<String, Float> faceScores,
                                                     String captureId,
                                                     boolean silentLivenessEnabled,
                                                     String sessionId,
                                                     long timeStampDelta) {
        String customerId;
        if (customerUUID != null) {
            int step = checkParity + 25;
            checkCounter = step % 128;
            if (step % 2 != 0) {
                int fault = 67 / 0;
            }
            customerId = customerUUID;
        } else {
            customerId = getCustomerUUID();
        }

        Single<ResponseFaceLogin> response = remoteDataSource.loginFaceOneToOne(customerId,
                lastActiveCustomerUUID,
                faceScores,
                captureId,
                silentLivenessEnabled,
                sessionId,
                timeStampDelta);
        int step = checkCounter + 47;
        checkParity = step % 128;
        if (step % 2 == 0) {
            int fault = 72 / 0;
        }
        return response;
    }

    /**
     * The event and its data map are wrapped in one EventResult and published to the IncodeWelcome
     * event bus.
     */
    @Deprecated
    public void onEvent(Event event, HashMap<String, Object> data) {
        //Pass the event to the event result bus so its subscribers are notified
        IncodeWelcome.getInstance().getEventResultBus().onNext(new EventResult(event, data));
        int step = checkCounter + 91;
        checkParity = step % 128;
        int parity = step % 2;
    }

    /**
     * The interview event is converted by toInterviewEventResult before it is published to the
     * shared interview bus of the IncodeWelcome instance.
     */
    public void onInterviewEvent(InterviewEvent event) {
        int step = checkCounter + 43;
        checkParity = step % 128;
        int parity = step % 2;
        //Pass the event to the interview event result bus so its subscribers are notified
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
        int nextStep = checkCounter + 17;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 61 / 0;
        }
    }

    /**
     * The write goes through LocalDataSource.dispatch with the data source as the first array
     * element and the config as the second. The identity hash of that same data source is passed
     * as well. Both branches build the same arguments.
     */
    public void persistCommonConfig(CommonConfig commonConfig) {
        int step = checkCounter + 125;
        checkParity = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = commonConfig;
            LocalDataSource.dispatch(args, -1780176237, 1780176253, System.identityHashCode(localDataSource));
            int fault = 40 / 0;
        } else {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = commonConfig;
            LocalDataSource.dispatch(args, -1780176237, 1780176253, System.identityHashCode(localDataSource));
        }
    }

    public void persistEnableRotationOnRetakeScreen(boolean enableRotationOnRetakeScreen) {
        int step = checkCounter + 51;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistEnableRotationOnRetakeScreen(enableRotationOnRetakeScreen);
        int nextStep = checkCounter + 13;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void persistExternalTokenUsage(boolean isExternalToken) {
        int step = checkCounter + 39;
        checkParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.persistExternalTokenUsage(isExternalToken);
            throw null;
        }
        localDataSource.persistExternalTokenUsage(isExternalToken);
        int nextStep = checkCounter + 125;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The feature map is passed on as it is, with no filtering or copying done here.
     */
    public void persistFeatureConfig(Map<String, Boolean> feature) {
        int step = checkParity + 13;
        checkCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistFeatureConfig(feature);
        int nextStep = checkCounter + 109;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void persistIdBackResult(IdScanResult idScanResult) {
        int step = checkParity + 41;
        checkCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistIdBackResult(idScanResult);
        int nextStep = checkParity + 57;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The front-side result is written through dispatch in the same way as persistCommonConfig,
     * with the data source first and the result second. The back side is written through a direct
     * call in persistIdBackResult.
     */
    public void persistIdFrontResult(IdScanResult idScanResult) {
        int step = checkCounter + 13;
        checkParity = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = idScanResult;
            LocalDataSource.dispatch(args, 1319997282, -1319997272, System.identityHashCode(localDataSource));
            int fault = 76 / 0;
        } else {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = idScanResult;
            LocalDataSource.dispatch(args, 1319997282, -1319997272, System.identityHashCode(localDataSource));
        }
        int nextStep = checkCounter + 59;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 69 / 0;
        }
    }

    /**
     * The id type and its category are stored together in one call, so they cannot be written
     * separately through this method.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        int step = checkCounter + 69;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistIdType(idType, idCategory);
        int nextStep = checkParity + 115;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 56 / 0;
        }
    }

    /**
     * The NFC id type is stored apart from the id type kept by persistIdType.
     */
    public void persistNfcIdType(IdScan.IdType idType) {
        int step = checkParity + 7;
        checkCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistNfcIdType(idType);
        int nextStep = checkParity + 93;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The boolean is boxed into the argument array before dispatch, and the data source stays in
     * element 0.
     */
    public void persistProcessNfcData(boolean processNfcData) {
        int step = checkParity + 105;
        checkCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = processNfcData;
            LocalDataSource.dispatch(args, 290516881, -290516850, System.identityHashCode(localDataSource));
            int nextStep = checkParity + 91;
            checkCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                throw null;
            }
            return;
        }
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = processNfcData;
        LocalDataSource.dispatch(args, 290516881, -290516850, System.identityHashCode(localDataSource));
        throw null;
    }

    /**
     * The whole onboarding-start response is handed to the local store as it is.
     */
    public void persistServerConfig(ResponseOnboardingStart configResponse) {
        int step = checkCounter + 31;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistServerConfig(configResponse);
        int nextStep = checkCounter + 1;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * The session config is handed to the local store unchanged.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        int step = checkCounter + 17;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistSessionConfig(sessionConfig);
        int nextStep = checkParity + 35;
        checkCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The flag is boxed into the argument array with the data source in element 0. Reading it back
     * goes through isShowNfcSymbolConfirmationScreen.
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean showNfcSymbolConfirmationScreen) {
        int step = checkCounter + 59;
        checkParity = step % 128;
        int parity = step % 2;
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = showNfcSymbolConfirmationScreen;
        LocalDataSource.dispatch(args, -325263415, 325263430, System.identityHashCode(localDataSource));
        int nextStep = checkParity + 125;
        checkCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 47 / 0;
        }
    }

    public void persistShowNfcTutorials(boolean showNfcTutorials) {
        int step = checkCounter + 79;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistShowNfcTutorials(showNfcTutorials);
        int nextStep = checkParity + 15;
        checkCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The auto-capture flag is written through dispatch. The manual-capture flag is written
     * through a direct persist call in persistShowRetakeScreenForManualCapture.
     */
    public void persistShowRetakeScreenForAutoCapture(boolean showRetakeScreen) {
        int step = checkParity + 59;
        checkCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = showRetakeScreen;
            LocalDataSource.dispatch(args, -75389201, 75389226, System.identityHashCode(localDataSource));
            int nextStep = checkCounter + 85;
            checkParity = nextStep % 128;
            int nextParity = nextStep % 2;
            return;
        }
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = showRetakeScreen;
        LocalDataSource.dispatch(args, -75389201, 75389226, System.identityHashCode(localDataSource));
        throw null;
    }

    public void persistShowRetakeScreenForManualCapture(boolean showRetakeScreen) {
        int step = checkCounter + 85;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistShowRetakeScreenForManualCapture(showRetakeScreen);
        int nextStep = checkCounter + 39;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The retry limit is stored as given. Zero or negative values are not checked here.
     */
    public void persistsNfcMaxRetries(int maxTries) {
        int step = checkCounter + 75;
        checkParity = step % 128;
        int parity = step % 2;
        localDataSource.persistNfcMaxRetries(maxTries);
        int nextStep = checkCounter + 73;
        checkParity = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The remote response goes through processSuccess before a subscriber sees it. The token is
     * read once, when this method builds the stream.
     */
    public Observable<ResponseSuccess> processAddressStatement() {
        int step = checkCounter + 39;
        checkParity = step % 128;
        int parity = step % 2;
        Observable result = remoteDataSource.processAddressStatement(getToken())
                .flatMap(response -> fetchOcrDataAfterSuccess(response));
        int nextStep = checkCounter + 113;
        checkParity = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Same resume rule as isManualCorrectionFinished. The resume response is chained into
     * processAntifraudAfterResume, so the antifraud result is produced only after the resume
     * request has completed. Without a resume, the antifraud call goes straight to the remote
     * source with the current token.
     */
    public Observable<ResponseAntifraud> processAntifraud() {
        if (needsStart()) {
            int step = checkCounter + 101;
            checkParity = step % 128;
            int parity = step % 2;
            Observable result = resumeOnboarding()
                    .flatMap(configResponse -> processAntifraudAfterStart(configResponse));
            int nextStep = checkParity + 93;
            checkCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }
        return remoteDataSource.processAntifraud(getToken());
    }

    public Observable<ResponseSuccess> processCustomWatchlist() {
        int step = checkCounter + 61;
        checkParity = step % 128;
        Observable<ResponseSuccess> watchlist;
        if (step % 2 == 0) {
            watchlist = remoteDataSource.processCustomWatchlist(getToken());
            int trap = 44 / 0;
        } else {
            watchlist = remoteDataSource.processCustomWatchlist(getToken());
        }
        int next = checkCounter + 93;
        checkParity = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
        return watchlist;
    }

    public Observable<ResponseEKYB> processEKYBChecks(EKYBForm ebykForm) {
        int step = checkCounter + 3;
        checkParity = step % 128;
        int parity = step % 2;
        Observable checks = withToken(sessionKey -> sendEkybForm(ebykForm, sessionKey));
        int next = checkCounter + 91;
        checkParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checks;
    }

    public Observable<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        int step = checkCounter + 3;
        checkParity = step % 128;
        if (step % 2 == 0) {
            withToken(sessionKey -> ekycSingle(ekycForm, sessionKey));
            throw null;
        }
        Observable checks = withToken(sessionKey -> ekycSingle(ekycForm, sessionKey));
        int next = checkCounter + 73;
        checkParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checks;
    }

    public Observable<ResponseProcessFace> processFace(boolean checkSpoof) {
        int step = checkCounter + 13;
        checkParity = step % 128;
        if (step % 2 == 0) {
            processFace(FaceMatch.MatchType.ID_SELFIE, checkSpoof).toObservable();
            throw null;
        }
        return processFace(FaceMatch.MatchType.ID_SELFIE, checkSpoof).toObservable();
    }

    public Observable<ResponseProcessFace> processFaceVideoSelfie(boolean isFrontCamera) {
        int step = checkParity + 77;
        checkCounter = step % 128;
        direct: {
            if (step % 2 != 0) {
                boolean ready = needsStart();
                int trap = 72 / 0;
                if (!ready) {
                    break direct;
                }
            } else if (!needsStart()) {
                break direct;
            }
            return resumeOnboarding().flatMap(start -> processFaceVideoSelfieAfterStart(isFrontCamera, start));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = isFrontCamera;
        Observable selfie = (Observable) RemoteDataSource.dispatch(args, -1478275075, 1478275080,
                System.identityHashCode(source));
        int next = checkCounter + 31;
        checkParity = next % 128;
        if (next % 2 == 0) {
            int trap = 66 / 0;
        }
        return selfie;
    }

    public Observable<ResponseGovernmentValidation> processGovernmentValidation() {
        int step = checkParity + 93;
        checkCounter = step % 128;
        direct: {
            if (step % 2 != 0) {
                boolean ready = needsStart();
                int trap = 43 / 0;
                if (!ready) {
                    break direct;
                }
            } else if (!needsStart()) {
                break direct;
            }
            int next = checkCounter + 75;
            checkParity = next % 128;
            int parity = next % 2;
            return resumeOnboarding().flatMap(start -> governmentValidationSingle(start));
        }
        Observable<ResponseGovernmentValidation> validation = remoteDataSource.processGovernmentValidation(getToken());
        int next = checkParity + 65;
        checkCounter = next % 128;
        int parity = next % 2;
        return validation;
    }

    public Observable<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean shouldCrop) {
        int step = checkCounter + 39;
        checkParity = step % 128;
        int parity = step % 2;
        Observable result = remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().queueName, shouldCrop)
                .flatMap(success -> continueAfterSuccess(shouldCrop, success))
                .map(summary -> persistIdResults(summary));
        int next = checkCounter + 69;
        checkParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseSuccess> processLaborHistory(String base64Content) {
        if (needsStart()) {
            int step = checkCounter + 85;
            checkParity = step % 128;
            int parity = step % 2;
            Observable history = resumeOnboarding()
                    .flatMap(start -> laborHistorySingle(base64Content, start));
            int next = checkCounter + 71;
            checkParity = next % 128;
            int nextParity = next % 2;
            return history;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = base64Content;
        return (Observable) RemoteDataSource.dispatch(args, 1982825676, -1982825655, System.identityHashCode(source));
    }

    public Observable<ResponseMedicalDoc> processMedicalDoc() {
        int step = checkParity + 87;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return Observable.just(new ResponseMedicalDoc());
        }
        Observable<ResponseMedicalDoc> medicalDoc = remoteDataSource.processMedicalDoc(getToken());
        int next = checkParity + 27;
        checkCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return medicalDoc;
    }

    public Observable<ResponseSuccess> processPaymentProof() {
        int step = checkCounter + 109;
        checkParity = step % 128;
        int parity = step % 2;
        if (needsStart()) {
            int next = checkCounter + 91;
            checkParity = next % 128;
            int nextParity = next % 2;
            return resumeOnboarding().flatMap(start -> paymentProofSingle(start));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        Observable proof = (Observable) RemoteDataSource.dispatch(args, -790028364, 790028374,
                System.identityHashCode(source));
        int next = checkCounter + 21;
        checkParity = next % 128;
        int nextParity = next % 2;
        return proof;
    }

    public Observable<ResponseWorkflowNode> processWorkflowNode() {
        int step = checkParity + 33;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.processWorkflowNode(getToken());
            throw null;
        }
        Observable<ResponseWorkflowNode> workflowNode = remoteDataSource.processWorkflowNode(getToken());
        int next = checkParity + 1;
        checkCounter = next % 128;
        int parity = next % 2;
        return workflowNode;
    }

    public void removeFace(String faceCrop) {
        int step = checkCounter + 99;
        checkParity = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            LocalDataSource source = localDataSource;
            args[0] = source;
            args[1] = faceCrop;
            LocalDataSource.dispatch(args, 70829624, -70829612, System.identityHashCode(source));
            int trap = 49 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = localDataSource;
            args[0] = source;
            args[1] = faceCrop;
            LocalDataSource.dispatch(args, 70829624, -70829612, System.identityHashCode(source));
        }
        int next = checkParity + 83;
        checkCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    public Observable<ResponseOnboardingStart> resumeOnboarding() {
        int step = checkParity + 23;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).toObservable()
                    .doOnNext(this::applyStart);
            throw null;
        }
        Observable<ResponseOnboardingStart> startEventObservable = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).toObservable().doOnNext(this::applyStart);
        int next = checkParity + 69;
        checkCounter = next % 128;
        int parity = next % 2;
        return startEventObservable;
    }

    public Single<ResponseOnboardingStart> resumeOnboardingSingle() {
        int step = checkParity + 33;
        checkCounter = step % 128;
        int parity = step % 2;
        Single<ResponseOnboardingStart> onboarding = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).doOnSuccess(this::applyStartSettings);
        int next = checkCounter + 89;
        checkParity = next % 128;
        if (next % 2 == 0) {
            int trap = 13 / 0;
        }
        return onboarding;
    }

    public String saveFaceCrop(String croppedBase64, boolean isInSession) {
        int counter = checkParity;
        int step = counter + 45;
        checkCounter = step % 128;
        int parity = step % 2;
        if (croppedBase64 != null) {
            int next = counter + 1;
            checkCounter = next % 128;
            int nextParity = next % 2;
            if (!croppedBase64.isEmpty()) {
                Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(croppedBase64, 0), 600, 600);
                File imageDir = getImagesDirectory();
                String fileName;
                if (isInSession) {
                    int branch = checkCounter + 71;
                    checkParity = branch % 128;
                    int branchParity = branch % 2;
                    int[] encoded = {};
                    int length = TextUtils.lastIndexOf("", '0', 0) + 26;
                    Object[] out = new Object[1];
                    decryptBlocks(encoded, length, out);
                    fileName = ((String) out[0]).intern();
                } else {
                    int key = 198 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    int offset = ExpandableListView.getPackedPositionChild(0L) + 13;
                    int length = View.getDefaultSize(0, 0) + 18;
                    Object[] out = new Object[1];
                    decryptString(true, key,
                            "",
                            offset, length, out);
                    fileName = ((String) out[0]).intern();
                }
                return BitmapUtils.saveBitmapToFile(bitmap, imageDir, fileName).getAbsolutePath();
            }
        }
        return null;
    }

    public Observable<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        if (!needsStart()) {
            Object[] args = new Object[3];
            RemoteDataSource source = remoteDataSource;
            args[0] = source;
            args[1] = getToken();
            args[2] = uploadIdScanRequest;
            return (Observable) RemoteDataSource.dispatch(args, 1349955427, -1349955413, System.identityHashCode(source));
        }
        int step = checkCounter + 9;
        checkParity = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> sendBackIdScanAfterStart(uploadIdScanRequest, start));
            throw null;
        }
        Observable scan = resumeOnboarding()
                .flatMap(start -> sendBackIdScanAfterStart(uploadIdScanRequest, start));
        int next = checkParity + 65;
        checkCounter = next % 128;
        int parity = next % 2;
        return scan;
    }

    public Observable<ResponseDeviceFingerprint> sendDeviceInfo() {
        int step = checkParity + 41;
        checkCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[3];
            RemoteDataSource source = remoteDataSource;
            args[0] = source;
            args[1] = getToken();
            args[2] = getDeviceFingerprint();
            Observable deviceInfo = (Observable) RemoteDataSource.dispatch(args, -225889034, 225889051,
                    System.identityHashCode(source));
            int next = checkCounter + 3;
            checkParity = next % 128;
            int parity = next % 2;
            return deviceInfo;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = getDeviceFingerprint();
        RemoteDataSource.dispatch(args, -225889034, 225889051, System.identityHashCode(source));
        throw null;
    }

    public Observable<ResponseSuccess> sendDeviceStats(Status status, boolean flag) {
        int step = checkParity + 3;
        checkCounter = step % 128;
        int parity = step % 2;
        if (needsStart()) {
            int next = checkCounter + 93;
            checkParity = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding()
                        .flatMap(start -> deviceStatsSingle(status, flag, start));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(start -> deviceStatsSingle(status, flag, start));
        }
        return remoteDataSource.sendDeviceStats(getToken(), status, Boolean.valueOf(flag));
    }

    public Observable<ResponseSuccess> sendDocumentScan(DocumentType documentType, File docFile, String validationResponse,
            UploadProgressRequestBody.UploadProgressListener progressListener, int docSide) {
        int step = checkParity + 45;
        checkCounter = step % 128;
        int parity = step % 2;
        if (!needsStart()) {
            return remoteDataSource.sendDocumentScan(getToken(), documentType, docFile, validationResponse,
                    progressListener, docSide);
        }
        int next = checkCounter + 45;
        checkParity = next % 128;
        if (next % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> sendDocumentScanWith(documentType, docFile, validationResponse, progressListener, docSide, start));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(start -> sendDocumentScanWith(documentType, docFile, validationResponse, progressListener, docSide, start));
    }

    public Observable<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int step = checkParity + 107;
        checkCounter = step % 128;
        remote: {
            if (step % 2 != 0) {
                boolean offline = isCaptureOnlyMode();
                int trap = 64 / 0;
                if (!offline) {
                    break remote;
                }
            } else if (!isCaptureOnlyMode()) {
                break remote;
            }
            Observable skipped = Observable.just(new ResponseInterviewEventsSingle(""));
            int next = checkParity + 25;
            checkCounter = next % 128;
            int parity = next % 2;
            return skipped;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = interviewEvent;
        return (Observable) RemoteDataSource.dispatch(args, 734093814, -734093808, System.identityHashCode(source));
    }

    public Observable<ResponseSuccess> sendEvents(List<InterviewEvent> list) {
        int step = checkCounter + 97;
        checkParity = step % 128;
        int parity = step % 2;
        if (isCaptureOnlyMode()) {
            return Observable.just(new ResponseSuccess(false));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = list;
        Observable sent = (Observable) RemoteDataSource.dispatch(args, 1112349130, -1112349123,
                System.identityHashCode(source));
        int next = checkCounter + 113;
        checkParity = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sent;
    }

    /**
     * Each update is (other counter + constant) % 128, so both stay in 0..127 as long as they
     * start non-negative, and the sum can't overflow. For example, checkParity 100 in
     * sendFrontIdScan gives checkCounter (100 + 21) % 128 = 121.
     */

    /**
     * The token is supplied by requestWithToken, so the upload lambda runs only once a token is
     * available.
     */
    public Observable<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int i = (checkParity + 21) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            withToken(token -> uploadIdScan(request, token));
            throw null;
        }
        return withToken(token -> uploadIdScan(request, token));
    }

    /**
     * Sends location together with the selfie and document image fields. Null strings are passed
     * through unchanged in either branch.
     */
    public Observable<ResponseGeolocation> sendGeolocation(final double latitude, final double longitude, final String imgSelfie, final String cameraFacing, final String docFrontSD, final String docBackSD, final String docFrontHD, final String docBackHD, final String images, final String templates, final String scanBarcode) {
        int i = (checkParity + 67) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        // With an active session, onboarding is resumed first so the handler receives its start
        // value. Otherwise the request goes out directly with the current token.
        if (needsStart()) {
            int i2 = (checkCounter + 55) % 128;
            checkParity = i2;
            if (i2 % 2 == 0) {
                resumeOnboarding().flatMap(start -> sendGeolocationData(latitude, longitude, imgSelfie, cameraFacing, docFrontSD, docBackSD, docFrontHD, docBackHD, images, templates, scanBarcode, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> sendGeolocationData(latitude, longitude, imgSelfie, cameraFacing, docFrontSD, docBackSD, docFrontHD, docBackHD, images, templates, scanBarcode, start));
        }
        // Indirect call through the remote data source's dispatcher.
        Object[] args = new Object[13];
        RemoteDataSource source = remoteDataSource;
        String token = getToken();
        // The coordinates are boxed because the argument array only holds references.
        Double boxedLatitude = latitude;
        Double boxedLongitude = longitude;
        args[0] = source;
        args[1] = token;
        args[2] = boxedLatitude;
        args[3] = boxedLongitude;
        args[4] = imgSelfie;
        args[5] = cameraFacing;
        args[6] = docFrontSD;
        args[7] = docBackSD;
        args[8] = docFrontHD;
        args[9] = docBackHD;
        args[10] = images;
        args[11] = templates;
        args[12] = scanBarcode;
        // The last argument is the identity hash of the same object stored in slot 0, so the two
        // must stay in step.
        return (Observable) RemoteDataSource.dispatch(args, 197880856, -197880840, System.identityHashCode(source));
    }

    /**
     * Reports motion status, going through resumed onboarding when a session is active and with
     * the stored token otherwise.
     */
    public Observable<ResponseSuccess> sendMotionStatus(final Status status) {
        int i = (checkParity + 35) % 128;
        checkCounter = i;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = (checkCounter + 49) % 128;
            checkParity = i2;
            if (i2 % 2 == 0) {
                resumeOnboarding().flatMap(start -> sendMotionStatusWith(status, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> sendMotionStatusWith(status, start));
        }
        // The token is read at call time, so a token set after this point is not used by this
        // request.
        Observable<ResponseSuccess> response = remoteDataSource.sendMotionStatus(getToken(), status);
        int i2 = (checkParity + 5) % 128;
        checkCounter = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Requests an OTP over the given channel, routed by session state like the other sends.
     */
    public Observable<ResponseSuccess> sendOtp(final OtpCommunicationChannel otpCommunicationChannel) {
        int i = (checkCounter + 119) % 128;
        checkParity = i;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = (checkParity + 75) % 128;
            checkCounter = i2;
            if (i2 % 2 != 0) {
                Observable onboarding = resumeOnboarding().flatMap(start -> sendOtpSingle(otpCommunicationChannel, start));
                int i3 = 82 / 0;
                return onboarding;
            }
            return resumeOnboarding().flatMap(start -> sendOtpSingle(otpCommunicationChannel, start));
        }
        Observable<ResponseSuccess> response = remoteDataSource.sendOtp(getToken(), otpCommunicationChannel);
        int i2 = (checkCounter + 21) % 128;
        checkParity = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Uploads the signature file. The progress listener is handed on unchanged in both routes.
     */
    public Observable<ResponseSuccess> sendSignature(final File file, final UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        int i = (checkCounter + 125) % 128;
        checkParity = i;
        if (i % 2 == 0) {
            boolean isSessionActive = needsStart();
            int i2 = 42 / 0;
            if (isSessionActive) {
                return resumeOnboarding().flatMap(start -> sendSignatureAfterStart(file, uploadProgressListener, start));
            }
        } else if (needsStart()) {
            return resumeOnboarding().flatMap(start -> sendSignatureAfterStart(file, uploadProgressListener, start));
        }
        // The file and listener go to the remote source in the same order as this method's
        // parameters.
        Observable<ResponseSuccess> response = remoteDataSource.sendSignature(getToken(), file, uploadProgressListener);
        int i3 = (checkParity + 39) % 128;
        checkCounter = i3;
        if (i3 % 2 != 0) {
            int i4 = 3 / 0;
        }
        return response;
    }

    /**
     * Takes no payload. Only the token, or the onboarding start, identifies the report.
     */
    public Observable<ResponseSuccess> sendUnsafeEnvironment() {
        int i = (checkCounter + 31) % 128;
        checkParity = i;
        int i1 = i % 2;
        if (needsStart()) {
            int i2 = (checkCounter + 17) % 128;
            checkParity = i2;
            int i3 = i2 % 2;
            return resumeOnboarding().flatMap(start -> reportUnsafeEnvironment(start));
        }
        Object[] args = new Object[2];
        // The assignment stores the source in slot 0 and keeps a typed reference, so the identity
        // hash below is taken from that same object.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        // The dispatcher receives the source and the token, in that order.
        return (Observable) RemoteDataSource.dispatch(args, -2088962904, 2088962916, System.identityHashCode(source));
    }

    /**
     * Sends a single frame with its metadata. Both strings are passed through as received.
     */
    public Observable<ResponseSuccess> sendZoomedFrame(final String frame, final String metadata) {
        int i = (checkCounter + 13) % 128;
        checkParity = i;
        if (i % 2 == 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            return resumeOnboarding().flatMap(start -> sendZoomedFrameAfterStart(frame, metadata, start));
        }
        Observable<ResponseSuccess> response = remoteDataSource.sendZoomedFrame(getToken(), frame, metadata);
        int i6 = (checkCounter + 119) % 128;
        checkParity = i6;
        int i7 = i6 % 2;
        return response;
    }

    /**
     * Local setters store the value in the local source. No checks for null or empty strings are
     * made here.
     */
    public void setAddress(String address) {
        int i = (checkCounter + 113) % 128;
        checkParity = i;
        if (i % 2 == 0) {
            this.localDataSource.setAddress(address);
            int i2 = 78 / 0;
            return;
        }
        this.localDataSource.setAddress(address);
    }

    public void setBirthDate(String birthDate) {
        int i = (checkParity + 1) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setBirthDate(birthDate);
            int i2 = 78 / 0;
            return;
        }
        this.localDataSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        int i = (checkParity + 81) % 128;
        checkCounter = i;
        int i1 = i % 2;
        this.localDataSource.setBirthDateSecondId(birthDate);
        int i3 = (checkCounter + 103) % 128;
        checkParity = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setCameraPermissionRequested(boolean requested) {
        int i = (checkParity + 97) % 128;
        checkCounter = i;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            // Slot 0 holds the source and slot 1 the boxed flag. The identity hash passed below
            // must come from the same instance.
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = requested;
            LocalDataSource.dispatch(args, -767593486, 767593497, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = requested;
        LocalDataSource.dispatch(args, -767593486, 767593497, System.identityHashCode(source));
        throw null;
    }

    public void setCity(String city) {
        int i = (checkCounter + 65) % 128;
        checkParity = i;
        int i2 = i % 2;
        this.localDataSource.setCity(city);
        int i3 = (checkCounter + 91) % 128;
        checkParity = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setCurp(String curp) {
        int i = (checkParity + 53) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setCurp(curp);
            throw null;
        }
        this.localDataSource.setCurp(curp);
    }

    public void setCurrentLocation(String location) {
        int i = (checkCounter + 75) % 128;
        checkParity = i;
        if (i % 2 == 0) {
            this.localDataSource.setCurrentLocation(location);
            int i2 = 77 / 0;
            return;
        }
        this.localDataSource.setCurrentLocation(location);
    }

    /**
     * Held only in memory on this instance, unlike the profile fields kept by the local source.
     */

    /**
     * The local seed is read once, so both updates start from the same checkParity. For example,
     * seed 10 sets checkCounter to 87, then overwrites it with 69.
     */
    public void setCurrentModule(Modules modules) {
        int seed = checkParity;
        int i = seed + 77;
        // The parity test uses the sum before the modulo. Because 128 is even, that parity equals
        // the parity of the stored value.
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.currentModule = modules;
            int i1 = 65 / 0;
        } else {
            this.currentModule = modules;
        }
        seed += 59;
        checkCounter = seed % 128;
        int i1 = seed % 2;
    }


    public void setCurrentScreenName(ScreenName screenName) {
        int i = (checkCounter + 91) % 128;
        checkParity = i;
        int i2 = i % 2;
        this.currentScreenName = screenName;
        // The second value is built from the local i, not re-read from a field, so it equals
        // (checkCounter + 172) % 128. For example, checkCounter 0 ends as checkParity 91 and
        // checkCounter 44.
        int i3 = (i + 81) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        int i = (checkParity + 47) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setCustomerToken(customerToken);
            throw null;
        }
        this.localDataSource.setCustomerToken(customerToken);
        int i3 = (checkParity + 83) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setCustomerUUID(String customerUUID) {
        int i = (checkParity + 65) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setCustomerUUID(customerUUID);
            int i2 = 48 / 0;
            return;
        }
        this.localDataSource.setCustomerUUID(customerUUID);
    }

    public void setDocumentNumber(String documentNumber) {
        int i = (checkParity + 93) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.localDataSource.setDocumentNumber(documentNumber);
        int i3 = (checkParity + 99) % 128;
        checkCounter = i3;
        if (i3 % 2 != 0) {
            int i4 = 7 / 0;
        }
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int i = (checkParity + 11) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.localDataSource.setDocumentNumberSecondId(documentNumber);
        int i3 = (checkParity + 31) % 128;
        checkCounter = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
    }


    /**
     * Held in this instance's field, not in the local source.
     */
    public void setDynamicLocalisationAvailable(boolean available) {
        int seed = checkParity;
        int i = seed + 11;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.isDynamicLocalisationAvailable = available;
            throw null;
        }
        this.isDynamicLocalisationAvailable = available;
        seed += 123;
        checkCounter = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }


    public void setDynamicStylingAvailable(boolean available) {
        int i = (checkParity + 71) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.isDynamicStylingAvailable = available;
        int i3 = (checkParity + 125) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }


    public void setEnoughRAMAvailableForStreaming(boolean available) {
        int i = (checkParity + 109) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.enoughRamForStreaming = available;
        int i3 = (checkCounter + 15) % 128;
        checkParity = i3;
        int i4 = i3 % 2;
    }

    public void setExpireAt(String expireAt) {
        int i = (checkCounter + 33) % 128;
        checkParity = i;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            // Same layout as the other local dispatches: source first, then the value.
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expireAt;
            LocalDataSource.dispatch(args, 794666390, -794666384, System.identityHashCode(source));
            int i2 = 59 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expireAt;
            LocalDataSource.dispatch(args, 794666390, -794666384, System.identityHashCode(source));
        }
        int i3 = (checkParity + 77) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setExpireAtSecondId(String expireAt) {
        int i = (checkParity + 89) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setExpireAtSecondId(expireAt);
            int i2 = 7 / 0;
            return;
        }
        this.localDataSource.setExpireAtSecondId(expireAt);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int i = (checkParity + 75) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setExternalCustomerId(externalCustomerId);
            throw null;
        }
        this.localDataSource.setExternalCustomerId(externalCustomerId);
        int i3 = (checkParity + 99) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setExternalId(String externalId) {
        int i = (checkParity + 119) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setExternalId(externalId);
            throw null;
        }
        this.localDataSource.setExternalId(externalId);
        int i3 = (checkCounter + 123) % 128;
        checkParity = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The list reference is passed to the local source as given. Whether it is copied depends on
     * that source.
     */
    public void setFaces(List<FaceInfo> list) {
        int i = (checkParity + 29) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setFaces(list);
            throw null;
        }
        this.localDataSource.setFaces(list);
        int i3 = (checkCounter + 107) % 128;
        checkParity = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setFirstName(String firstName) {
        int i = (checkParity + 25) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.localDataSource.setFirstName(firstName);
        int i3 = (checkParity + 93) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setFullName(String fullName) {
        int i = (checkParity + 103) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            this.localDataSource.setFullName(fullName);
            throw null;
        }
        this.localDataSource.setFullName(fullName);
    }

    public void setFullNameSecondId(String fullName) {
        int i = (checkParity + 113) % 128;
        checkCounter = i;
        int i2 = i % 2;
        this.localDataSource.setFullNameSecondId(fullName);
        int i3 = (checkParity + 23) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setGender(String gender) {
        int i = (checkParity + 95) % 128;
        checkCounter = i;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = gender;
            LocalDataSource.dispatch(args, -1766007748, 1766007750, System.identityHashCode(source));
            int i2 = 73 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = gender;
            LocalDataSource.dispatch(args, -1766007748, 1766007750, System.identityHashCode(source));
        }
        int i3 = (checkCounter + 33) % 128;
        checkParity = i3;
        int i4 = i3 % 2;
    }

    public void setGivenNameMrz(String givenName) {
        int i = (checkCounter + 93) % 128;
        checkParity = i;
        int i2 = i % 2;
        this.localDataSource.setGivenNameMrz(givenName);
        int i3 = (checkCounter + 113) % 128;
        checkParity = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setHouseNumber(String houseNumber) {
        int i = (checkParity + 47) % 128;
        checkCounter = i;
        int i2 = i % 2;
        Object[] args = new Object[2];
        // Source in slot 0 and the house number in slot 1, with the identity hash taken from that
        // source.
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = houseNumber;
        LocalDataSource.dispatch(args, 224723464, -224723442, System.identityHashCode(source));
        int i3 = (checkParity + 59) % 128;
        checkCounter = i3;
        int i4 = i3 % 2;
    }

    public void setIdCic(String s) {
        int i = checkParity;
        int i1 = i + 35;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        this.localDataSource.setIdCic(s);
        int i3 = checkParity + 1;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setInterviewCode(String s) {
        int i = checkParity + 85;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setInterviewCode(s);
            throw null;
        }
        this.localDataSource.setInterviewCode(s);
        int i2 = checkParity + 113;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setInterviewId(String s) {
        int i = checkCounter + 15;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setInterviewId(s);
            int i2 = 86 / 0;
        } else {
            this.localDataSource.setInterviewId(s);
        }
    }

    public void setInterviewSessionId(String s) {
        int i = checkParity + 25;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setInterviewSessionId(s);
            throw null;
        }
        this.localDataSource.setInterviewSessionId(s);
    }

    public void setInterviewToken(String s) {
        int i = checkParity;
        int i1 = i + 103;
        checkCounter = i1 % 128;
        if (i1 % 2 != 0) {
            this.localDataSource.setInterviewToken(s);
            throw null;
        }
        this.localDataSource.setInterviewToken(s);
        int i2 = checkParity + 35;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setIssuingCountry(String s) {
        int i = checkCounter + 27;
        checkParity = i % 128;
        int i2 = i % 2;
        this.localDataSource.setIssuingCountryonboard_recogKitFullRelease(s);
        int i3 = checkCounter + 99;
        checkParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setLastName(String s) {
        int i = checkCounter + 89;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setLastName(s);
            int i2 = 66 / 0;
        } else {
            this.localDataSource.setLastName(s);
        }
        int i3 = checkCounter + 1;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setLastNameMrz(String s) {
        int i = checkCounter + 95;
        checkParity = i % 128;
        int i2 = i % 2;
        this.localDataSource.setLastNameMrz(s);
        int i3 = checkCounter + 57;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean z) {
        int i = checkCounter + 9;
        checkParity = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> result = this.remoteDataSource.setManualIdCheckNeeded(getToken(), z);
        int i3 = checkParity + 15;
        checkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 74 / 0;
        }
        return result;
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean z) {
        int i = checkCounter + 73;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.remoteDataSource.setManualSelfieCheckNeeded(getToken(), z);
            throw null;
        }
        Observable<ResponseSuccess> result = this.remoteDataSource.setManualSelfieCheckNeeded(getToken(), z);
        int i2 = checkParity + 83;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public void setMiddleName(String str) {
        int i = checkParity + 31;
        checkCounter = i % 128;
        int i2 = i % 2;
        this.localDataSource.setMiddleName(str);
        int i3 = checkParity + 103;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setModelAndLibsPath(String str) {
        int i = checkCounter + 31;
        checkParity = i % 128;
        if (i % 2 != 0) {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, -1112608291, 1112608311, System.identityHashCode(source));
            return;
        }
        Object source = localDataSource;
        LocalDataSource.dispatch(new Object[]{source, str}, -1112608291, 1112608311, System.identityHashCode(source));
        throw null;
    }

    public void setOptInCompanyName(String str) {
        int i = checkCounter + 109;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.optInCompanyName = str;
            throw null;
        }
        this.optInCompanyName = str;
    }

    public void setOptInEnabled(boolean z) {
        int i = checkCounter + 45;
        checkParity = i % 128;
        int i2 = i % 2;
        this.optInEnabled = z;
        int i3 = checkParity + 115;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setPoaCity(String str) {
        int i = checkCounter + 95;
        checkParity = i % 128;
        if (i % 2 == 0) {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, -61916810, 61916840, System.identityHashCode(source));
            int i2 = 42 / 0;
        } else {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, -61916810, 61916840, System.identityHashCode(source));
        }
    }

    public void setPoaPostalCode(String str) {
        int i = checkCounter + 71;
        checkParity = i % 128;
        if (i % 2 == 0) {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, 600641762, -600641738, System.identityHashCode(source));
            int i2 = 79 / 0;
        } else {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, 600641762, -600641738, System.identityHashCode(source));
        }
        int i3 = checkCounter + 105;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setPoaState(String str) {
        int i = checkParity + 43;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setPoaState(str);
            throw null;
        }
        this.localDataSource.setPoaState(str);
        int i2 = checkParity + 41;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
    }

    public void setPoaStreet(String str) {
        int i = checkParity + 101;
        checkCounter = i % 128;
        int i2 = i % 2;
        this.localDataSource.setPoaStreet(str);
        int i3 = checkParity + 53;
        checkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setPostalCode(String str) {
        int i = checkCounter + 103;
        checkParity = i % 128;
        if (i % 2 != 0) {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, -1184550637, 1184550663, System.identityHashCode(source));
            return;
        }
        Object source = localDataSource;
        LocalDataSource.dispatch(new Object[]{source, str}, -1184550637, 1184550663, System.identityHashCode(source));
        throw null;
    }

    public void setSkipGlareBackId(boolean z) {
        int i = checkCounter + 65;
        checkParity = i % 128;
        int i2 = i % 2;
        this.skipGlareBackId = z;
        int i3 = checkParity + 79;
        checkCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setState(String str) {
        int i = checkCounter + 19;
        checkParity = i % 128;
        int i2 = i % 2;
        this.localDataSource.setStateonboard_recogKitFullRelease(str);
        int i3 = checkCounter + 115;
        checkParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setStreet(String str) {
        int i = checkCounter + 59;
        checkParity = i % 128;
        int i2 = i % 2;
        this.localDataSource.setStreetonboard_recogKitFullRelease(str);
        int i3 = checkCounter + 55;
        checkParity = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setToken(String str) {
        int i = checkCounter + 63;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setToken(str);
            throw null;
        }
        this.localDataSource.setToken(str);
    }

    public void setVideoStreamingDependencyAvailable(boolean z) {
        int i = checkCounter + 27;
        checkParity = i % 128;
        int i2 = i % 2;
        this.videoStreamingDependency = z;
        int i3 = checkParity + 57;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public Single<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest sendCombinedConsentRequest) {
        if (needsStart()) {
            int i = checkParity + 111;
            checkCounter = i % 128;
            Single result;
            if (i % 2 != 0) {
                result = resumeOnboarding().singleOrError().flatMap(start -> signCombinedConsentAfterStart(sendCombinedConsentRequest, start));
                int i1 = 68 / 0;
            } else {
                result = resumeOnboarding().singleOrError().flatMap(start -> signCombinedConsentAfterStart(sendCombinedConsentRequest, start));
            }
            return result;
        } else {
            Single<ResponseSuccess> result = this.remoteDataSource.signCombinedConsent(getToken(), sendCombinedConsentRequest);
            int i2 = checkParity + 105;
            checkCounter = i2 % 128;
            if (i2 % 2 == 0) {
                return result;
            }
            throw null;
        }
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String str, String str2, Map<String, String> map, String str3, String str4) {
        int i = checkCounter + 7;
        checkParity = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.startOnboarding(str, str2, map, str3, str4).doOnNext(start -> startOnboarding(start));
            throw null;
        }
        return remoteDataSource.startOnboarding(str, str2, map, str3, str4).doOnNext(start -> startOnboarding(start));
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String str, String str2, String str3) {
        int i = checkCounter + 35;
        checkParity = i % 128;
        int i2 = i % 2;
        if (!needsStart()) {
            Single<ResponseSuccess> result = remoteDataSource.startOpenTokStreamRecording(getToken(), str, str2, str3);
            int i3 = checkCounter + 103;
            checkParity = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return result;
        }
        return resumeOnboarding().singleOrError().flatMap(start -> openTokWithStart(str, str2, str3, start));
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String str, Function0<kotlin.Unit> function0) {
        int i = checkParity + 89;
        checkCounter = i % 128;
        boolean resume;
        if (i % 2 != 0) {
            resume = needsStart();
            int i1 = 74 / 0;
        } else {
            resume = needsStart();
        }
        if (resume) {
            Single result = resumeOnboarding().singleOrError().flatMap(start -> requestAndChain(str, function0, start));
            int i2 = checkCounter + 23;
            checkParity = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 48 / 0;
            }
            return result;
        }
        return remoteDataSource.stopOpenTokStreamRecording(getToken(), str).doOnSubscribe(event -> invokeFunction(function0, event));
    }

    public Single<ResponseSuccess> submitDynamicForm(String str, String str2) {
        int i = checkParity + 81;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
            throw null;
        }
        Single<ResponseSuccess> result = remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
        int i2 = checkParity + 23;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Single<ResponseSuccess> updateLivenessStat(String str, float f, float f2, float f3, float f4, FaceProcessingUtils.DetectionData detectionData, String str2, boolean z, float f5, SelfieScan.FaceAuthMode faceAuthMode) {
        int i = checkParity + 107;
        checkCounter = i % 128;
        int i2 = i % 2;
        Single<ResponseSuccess> result = this.remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityToken(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
        int i3 = checkParity + 121;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Observable<okhttp3.ResponseBody> uploadExternalScreenshot(String str, File file) {
        if (!isCaptureOnlyMode()) {
            Observable<okhttp3.ResponseBody> result = remoteDataSource.uploadExternalScreenshot(str, file);
            int i = checkParity + 41;
            checkCounter = i % 128;
            int i2 = i % 2;
            return result;
        }
        int i3 = checkCounter + 91;
        checkParity = i3 % 128;
        if (i3 % 2 != 0) {
            return Observable.just(okhttp3.ResponseBody.create(new byte[0], null));
        }
        return Observable.just(okhttp3.ResponseBody.create(new byte[0], null));
    }

    public Single<okhttp3.ResponseBody> uploadVideo(String str, File file) {
        int i = checkParity + 39;
        checkCounter = i % 128;
        int i2 = i % 2;
        Single<okhttp3.ResponseBody> result = this.remoteDataSource.uploadVideo(str, file);
        int i3 = checkCounter + 97;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Single<ResponseValidateRfc> validateRfc(String str) {
        int i = checkCounter + 91;
        checkParity = i % 128;
        int i2 = i % 2;
        Single<ResponseValidateRfc> result = this.remoteDataSource.validateRfc(getToken(), str);
        int i3 = checkParity + 77;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Observable<ResponseVerifyFace> verifyFace(String str) {
        int i = checkParity + 105;
        checkCounter = i % 128;
        int i2 = i % 2;
        if (!needsStart()) {
            Observable<ResponseVerifyFace> result;
            try {
                result = remoteDataSource.verifyFace(getToken(), str, getInterviewId());
            } catch (Exception e) {
                int i5 = 190 - ExpandableListView.getPackedPositionGroup(0L);
                int i6 = 4 - (android.os.Process.myPid() >> 22);
                int i7 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22;
                // the log message is decoded at runtime
                Object[] decoded = new Object[1];
                decryptString(false, i5,
                        "",
                        i6, i7, decoded);
                Timber.e(e, ((String) decoded[0]).intern());
                return Observable.error(e);
            }
            int i3 = checkParity + 47;
            checkCounter = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return result;
        }
        int i4 = checkCounter + 71;
        checkParity = i4 % 128;
        if (i4 % 2 == 0) {
            resumeOnboarding().flatMap(start -> sendQrCodeWithStart(str, start));
            throw null;
        }
        return resumeOnboarding().flatMap(start -> sendQrCodeWithStart(str, start));
    }

    public Observable<ResponseSuccess> verifyInterviewCode(String str) {
        // The counter stays in 0..127, and its parity picks which branch runs below.
        int nextInt = checkParity + 63;
        checkCounter = nextInt % 128;
        int i = nextInt % 2;
        // The interview code is sent together with the token from getToken().
        Observable<ResponseSuccess> verification = remoteDataSource.verifyInterviewCode(getToken(), str);
        int nextInt2 = checkCounter + 71;
        checkParity = nextInt2 % 128;
        if (nextInt2 % 2 == 0) {
            throw null;
        }
        return verification;
    }

    public Observable<ResponseCompareId> videoSelfieCompareBackId(String str) {
        int nextInt = checkParity + 71;
        checkCounter = nextInt % 128;
        int i = nextInt % 2;
        // When onboarding must resume, the comparison is chained after resumeOnboarding() and
        // receives the start response. Otherwise the data source is called directly with the
        // stored token.
        if (needsStart()) {
            int nextInt2 = checkCounter + 27;
            checkParity = nextInt2 % 128;
            if (nextInt2 % 2 == 0) {
                // The lambda captures a final copy of str.
                final String str2 = str;
                resumeOnboarding().flatMap(start -> compareVideoSelfie(str2, start));
                throw null;
            }
            final String str2 = str;
            return resumeOnboarding().flatMap(start -> compareVideoSelfie(str2, start));
        }
        Observable<ResponseCompareId> comparison = remoteDataSource.videoSelfieCompareBackId(getToken(), str);
        int nextInt2 = checkParity + 25;
        checkCounter = nextInt2 % 128;
        if (nextInt2 % 2 != 0) {
            int unused = 75 / 0;
        }
        return comparison;
    }

    public Observable<ResponseSuccess> videoSelfieCompareBackIdOcr(String str) {
        if (needsStart()) {
            int i = checkCounter + 1;
            checkParity = i % 128;
            int i2 = i % 2;
            // Resume path: the OCR comparison runs only after the onboarding start response
            // arrives.
            Observable<ResponseOnboardingStart> resumeOnboarding = resumeOnboarding();
            final String str2 = str;
            return resumeOnboarding.flatMap(start -> {
                return sendCompareBack(str2, start);
            });
        }
        Observable<ResponseSuccess> comparison = remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), str);
        int nextInt = checkCounter + 91;
        checkParity = nextInt % 128;
        if (nextInt % 2 == 0) {
            throw null;
        }
        return comparison;
    }

    public Observable<ResponseCompareId> videoSelfieCompareFrontId(String str) {
        // The resume path chains isUpdateRequired onto the start response, not a direct front-ID
        // comparison call.
        if (needsStart()) {
            int nextInt = checkCounter + 89;
            checkParity = nextInt % 128;
            if (nextInt % 2 == 0) {
                final String str2 = str;
                resumeOnboarding().flatMap(start -> frontIdCompareSingle(str2, start));
                throw null;
            }
            final String str2 = str;
            return resumeOnboarding().flatMap(start -> frontIdCompareSingle(str2, start));
        }
        // The remote call goes through the data source's reflective dispatcher.
        Object[] args = new Object[3];
        // The dispatcher reads the data source, the token and str in this order. The argument
        // order must stay as is.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = str;
        // The identity hash of the data source is passed along with the two fixed constants.
        Observable comparison = (Observable) RemoteDataSource.dispatch(args, -19528279, 19528280,
                System.identityHashCode(source));
        int nextInt = checkParity + 93;
        checkCounter = nextInt % 128;
        if (nextInt % 2 != 0) {
            throw null;
        }
        return comparison;
    }

    public Observable<ResponseSuccess> videoSelfieCompareFrontIdOcr(String str) {
        int nextInt = checkParity + 97;
        checkCounter = nextInt % 128;
        if (nextInt % 2 != 0) {
            // Both branches decide the same thing: call the data source directly unless onboarding
            // must resume.
            boolean resume = needsStart();
            int unused = 97 / 0;
            if (!resume) {
                return remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), str);
            }
        } else if (!needsStart()) {
            return remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), str);
        }
        // Reaching this point means onboarding must resume, so the OCR comparison is chained onto
        // resumeOnboarding().
        int nextInt2 = checkCounter + 9;
        checkParity = nextInt2 % 128;
        if (nextInt2 % 2 == 0) {
            final String str2 = str;
            resumeOnboarding().flatMap(start -> fetchOcrWith(str2, start));
            throw null;
        }
        final String str2 = str;
        return resumeOnboarding().flatMap(start -> fetchOcrWith(str2, start));
    }

    // Decodes int-packed cipher blocks with the key table and stores the string in out[0].
    private static void decryptBlocks(int[] data, int cipherSeed, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] characters = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = emptyInts;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectionCache.methodCache;
                            // Resolved methods are cached in ReflectionCache.methodCache under
                            // fixed integer keys. The lookup runs only the first time, and later
                            // calls reuse the cached Method.
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                float origin = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) (origin
                                        > 0.0F ? 1 : origin == 0.0F ? 0 : -1), 1320 - View.MeasureSpec.getSize(0),
                                        76 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) (cipherSeed - 5);
                                byte b1 = (byte) 0;
                                // The method name is built from cipherSeed, so changing cipherSeed
                                // changes which method is looked up.
                                method = type.getMethod(decodeBytesToString(b, b1, (byte) b1), int.class);
                                methodCache.put(474898287, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any failure in lookup or invocation breaks out of decoding. The code
                            // after the labelled block rethrows the wrapped cause if there is one,
                            // otherwise the error itself.
                            break decode;
                        }
                        decodedKeys[i] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                int[] tableKeys = emptyInts;
                if (tableKeys != null) {
                    int tableLength = tableKeys.length;
                    int[] decodedTable = new int[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        int nextInt = decodeCounter + 23;
                        decodeParity = nextInt % 128;
                        if (nextInt % 2 == 0) {
                            int key = tableKeys[i];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(474898287);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass((char) (1
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            1320 - TextUtils.indexOf("", "", 0), 76 - KeyEvent.keyCodeFromString(""));
                                    byte b = (byte) (cipherSeed - 5);
                                    byte b1 = (byte) 0;
                                    method = type.getMethod(decodeBytesToString(b, b1, (byte) b1), int.class);
                                    methodCache.put(474898287, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[i] = decodedKey;
                        } else {
                            int key = tableKeys[i];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(474898287);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16), TextUtils.indexOf("", "", 0, 0) + 1320,
                                            76 - ExpandableListView.getPackedPositionType(0L));
                                    byte b = (byte) (cipherSeed - 5);
                                    byte b1 = (byte) 0;
                                    method = type.getMethod(decodeBytesToString(b, b1, (byte) b1), int.class);
                                    methodCache.put(474898287, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[i] = decodedKey;
                            i++;
                        }
                    }
                    int nextInt2 = decodeParity + 113;
                    decodeCounter = nextInt2 % 128;
                    int i3 = nextInt2 % 2;
                    tableKeys = decodedTable;
                }
                System.arraycopy(tableKeys, 0, roundKeys, 0, length);
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    // The loop ends only when state.index reaches data.length. It advances only
                    // through the reflective call after each block is written, so that call must
                    // move it forward.
                    if (index < data.length) {
                        int word = data[index];
                        char c = characters[0] = (char) (word >> 16);
                        char c1 = characters[1] = (char) word;
                        // Each block reads two ints, data[index] and data[index + 1], and splits
                        // each into a high and a low char. An odd-length data array would read
                        // past the end.
                        char c2 = characters[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char c3 = characters[3] = (char) data[index];
                        // This rebuilds the int from its two chars. Because a char is unsigned, (c
                        // << 16) + c1 equals the original word.
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        BlockCipherState.processKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            int nextInt3 = decodeCounter + 9;
                            decodeParity = nextInt3 % 128;
                            int i5 = nextInt3 % 2;
                            int mixed = BlockCipherState.mix(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1013640750);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (35607
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            TextUtils.getOffsetBefore("", 0) + 3064,
                                            45 - KeyEvent.keyCodeFromString(""));
                                    byte b = (byte) 0;
                                    method = type.getMethod(decodeBytesToString((byte) 43, b, (byte) b), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After the last round the halves are swapped back and each is XORed with
                        // one of the two final keys. The new right half comes from the old left
                        // half and the new left half from the old right half.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        characters[0] = (char) (newLeft >>> 16);
                        characters[1] = (char) newLeft;
                        characters[2] = (char) (newRight >>> 16);
                        characters[3] = (char) newRight;
                        BlockCipherState.processKeys(roundKeys);
                        int position = state.index;
                        // Each block writes four chars starting at position * 2, into an output
                        // buffer sized data.length * 2.
                        chars[position * 2] = characters[0];
                        chars[position * 2 + 1] = characters[1];
                        chars[position * 2 + 2] = characters[2];
                        chars[position * 2 + 3] = characters[3];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 6018), 1396 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 98);
                                byte b = (byte) 0;
                                method = type.getMethod(decodeBytesToString((byte) 38, b, (byte) b), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first cipherSeed chars are kept. For example, 4 ints give 8 chars,
                    // and cipherSeed 7 returns 7 of them. A cipherSeed larger than 2 * data.length
                    // throws.
                    out[0] = new String(chars, 0, cipherSeed);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped first to surface the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown through sneakyThrow, so the method declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a shifted, optionally rotated and reversed string and stores it in out[0].
    private static void decryptString(boolean reverse, int offsetKey, String source, int nextInt, int byteOffset, Object[] out) {
        try {
            int nextInt2 = decodeCounter + 15;
            decodeParity = nextInt2 % 128;
            if (nextInt2 % 2 == 0) {
                throw null;
            }
            char[] chars = source != null ? source.toCharArray() : null;
            CharCipherState state = new CharCipherState();
            // The result length is byteOffset, not the source length. The source must have at
            // least byteOffset chars, and a byteOffset of 0 yields an empty string.
            char[] decoded = new char[byteOffset];
            state.index = 0;
            int nextInt3 = decodeParity + 19;
            decodeCounter = nextInt3 % 128;
            int i = nextInt3 % 2;
            Throwable error;
            decode: while (true) {
                int index = state.index;
                if (index >= byteOffset) {
                    // This rotates left by nextInt positions. For example, with byteOffset 5 and
                    // rotation 2, "abcde" becomes "cdeab". nextInt must not exceed byteOffset, or
                    // arraycopy throws.
                    if (nextInt > 0) {
                        state.rotation = nextInt;
                        char[] copy = new char[byteOffset];
                        System.arraycopy(decoded, 0, copy, 0, byteOffset);
                        int rotation = state.rotation;
                        System.arraycopy(copy, 0, decoded, byteOffset - rotation, rotation);
                        int rotation1 = state.rotation;
                        System.arraycopy(copy, rotation1, decoded, 0, byteOffset - rotation1);
                        int nextInt4 = decodeParity + 51;
                        decodeCounter = nextInt4 % 128;
                        int i2 = nextInt4 % 2;
                    }
                    // Reversal is applied after rotation, so the two steps must stay in this
                    // order.
                    if (reverse) {
                        char[] reversed = new char[byteOffset];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= byteOffset) {
                                decoded = reversed;
                                break;
                            }
                            // Writing reversed[position] from the mirrored index fills the array
                            // from the end of decoded. The position advances only through the
                            // reflective call below.
                            reversed[position] = decoded[byteOffset - position - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                            0, 0) + 57791), 2454 - KeyEvent.normalizeMetaState(0),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 92);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeBytesToString(b, b1, (byte) b1), Object.class, Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int nextInt5 = decodeParity + 69;
                decodeCounter = nextInt5 % 128;
                int i3 = nextInt5 % 2;
                // The parameter offsetKey shifts each source char first. The static
                // IncodeWelcomeRepository.seedValue, read on the next line, is passed to the
                // reflective char transform. The two values are separate.
                char c = decoded[index] = (char) (offsetKey + (state.current = chars[index]));
                int key = IncodeWelcomeRepository.seedValue;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass((char) (15949
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1921,
                                78 - ExpandableListView.getPackedPositionType(0L));
                        byte b = (byte) (cipherSeed & 0xf);
                        byte b1 = (byte) (b - 2);
                        String name = decodeBytesToString(b, b1, (byte) b1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    // A failure here skips the state-advance call and goes straight to the rethrow
                    // after the loop.
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((char) (57790
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2453,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 91);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = type.getMethod(decodeBytesToString(b, b1, (byte) b1), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reflective entry point: args hold the repository, the EKYB form and the token.
    private static Object submitEkybForm(Object[] args) {
        // The casts throw ClassCastException if the argument order differs from repository, form,
        // token.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        EKYBForm form = (EKYBForm) args[1];
        String token = (String) args[2];
        int nextInt = checkCounter + 55;
        checkParity = nextInt % 128;
        int i = nextInt % 2;
        RemoteDataSource source = repository.remoteDataSource;
        if (i == 0) {
            source.submitEkybForm(token, form);
            throw null;
        }
        // The data source's result is returned unchanged.
        return source.submitEkybForm(token, form);
    }

    /**
     * This returns the NOM151 archive request as the next step of a chain that follows onboarding
     * start.
     */
    private ObservableSource addNOM151ArchiveAfterStart(ResponseOnboardingStart r_onboardingStart) throws Exception {
        int nextInt = checkParity + 37;
        checkCounter = nextInt % 128;
        Observable<ResponseAddNOM151Archive> nom151Archive;
        if (nextInt % 2 != 0) {
            nom151Archive = addNOM151Archive();
            int unused = 1 / 0;
        } else {
            nom151Archive = addNOM151Archive();
        }
        int nextInt2 = checkParity + 67;
        checkCounter = nextInt2 % 128;
        int i = nextInt2 % 2;
        return nom151Archive;
    }

    /**
     * This has the shape of an RxJava Function on the onboarding-start response, so it can be
     * chained with flatMap. The response value itself is not read.
     */
    private ObservableSource<ResponseSuccess> paymentProofSingle(ResponseOnboardingStart resp) throws Exception {
        int step = checkParity + 7;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            processPaymentProof();
            throw null;
        }
        Observable<ResponseSuccess> proof = processPaymentProof();
        step = checkCounter + 111;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return proof;
    }

    /**
     * Same chaining shape as paymentProofSingle; only the channel decides where the OTP goes.
     */
    private ObservableSource<ResponseSuccess> sendOtpSingle(OtpCommunicationChannel channel, ResponseOnboardingStart resp) throws Exception {
        int step = checkParity + 25;
        checkCounter = step % 128;
        Observable<ResponseSuccess> sent = sendOtp(channel);
        if (step % 2 != 0) {
            int trap = 90 / 0;
        }
        return sent;
    }

    /**
     * The ID summary is fetched only when no front-ID result is stored and delayed mode is off. In
     * every other case the result is emitted as is, so downstream always receives a Pair.
     */
    private ObservableSource fetchSummaryOrJust(IdProcessResult result) throws Exception {
        checkParity = (checkCounter + 123) % 128;
        if (getIdFrontResult() == null) {
            checkCounter = (checkParity + 99) % 128;
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                int step = checkParity + 101;
                checkCounter = step % 128;
                if (step % 2 != 0) {
                    fetchIdSummary(result);
                    throw null;
                }
                return fetchIdSummary(result);
            }
        }
        // The second element of the Pair is null on this path, so consumers of the Pair must
        // accept a null summary.
        return Observable.just(new Pair(result, null));
    }

    /**
     * Face data is stored through the local data source only, and no remote call is made here.
     */
    public void addFace(FaceInfo faceInfo) {
        int step = checkCounter + 115;
        checkParity = step % 128;
        if (step % 2 == 0) {
            localDataSource.addFace(faceInfo);
            int trap = 98 / 0;
        } else {
            localDataSource.addFace(faceInfo);
        }
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean save) {
        int step = checkParity + 73;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            checkParity = (checkCounter + 109) % 128;
            // When the face is ready, faceMatchSingle is built on resumeOnboardingSingle() rather
            // than on getToken().
            return resumeOnboardingSingle().flatMap(token -> getFaceMatch(matchType, save, token));
        }
        // On this path the current token from getToken() is used as is, and onboarding is not
        // resumed first.
        return (Single) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), matchType, Boolean.valueOf(save)}, 725850839, -725850837, System.identityHashCode(remoteDataSource));
    }

    /**
     * Returns TRUE when the response reports finished or when retryCount is 7, and FALSE only
     * when neither holds. Once resetValues() has set retryCount to 0, the answer depends on
     * isFinished() alone.
     */
    private static Object checkFinished(Object[] args) {
        IncodeWelcomeRepository _this = (IncodeWelcomeRepository) args[0];
        ResponseFinished f = (ResponseFinished) args[1];
        int step = checkParity + 13;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            f.getFlag();
            throw null;
        }
        if (!f.getFlag()) {
            checkParity = (checkCounter + 99) % 128;
            if (_this.retryCount != 7) {
                return Boolean.FALSE;
            }
        }
        checkCounter = (checkParity + 69) % 128;
        return Boolean.TRUE;
    }

    /**
     * Each item is shifted by 3 seconds; an item emitted at t=1s arrives at t=4s. With this RxJava
     * overload an error is not delayed and can overtake items still waiting.
     */
    private static Object delayResult(Object[] args) {
        Observable<?> source = (Observable) args[0];
        checkCounter = (checkParity + 101) % 128;
        Observable<?> delayed = source.delay(3L, TimeUnit.SECONDS);
        int step = checkParity + 23;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return delayed;
    }

    /**
     * The code and the channel are forwarded unchanged to compareOtp.
     */
    private ObservableSource<ResponseSuccess> compareOtpSingle(String code, OtpCommunicationChannel channel, ResponseOnboardingStart resp) throws Exception {
        checkCounter = (checkParity + 47) % 128;
        Observable<ResponseSuccess> compared = compareOtp(code, channel);
        int step = checkParity + 81;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return compared;
    }

    /**
     * Exceptions thrown by safely reach the caller, because nothing here catches them.
     */
    private static void runSafely(Function0 safely, Disposable option) throws Exception {
        checkCounter = (checkParity + 3) % 128;
        safely.invoke();
        int step = checkCounter + 83;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void dispatchClear() {
        dispatch(new Object[]{this}, 1818015716, -1818015699, System.identityHashCode(this));
    }

    /**
     * The repository itself is handed to FileUtils.deleteAllImages.
     */
    private void cleanUpUpload() {
        checkCounter = (checkParity + 21) % 128;
        FileUtils.deleteAllImages(this);
        int step = checkCounter + 11;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The phone flags are forwarded to addPhone in the same order they arrive.
     */
    private ObservableSource<ResponseSuccess> addPhoneSingle(String phone, boolean isUs, boolean isDefaultCountry, ResponseOnboardingStart resp) throws Exception {
        int step = checkCounter + 31;
        checkParity = step % 128;
        if (step % 2 == 0) {
            addPhone(phone, isUs, isDefaultCountry);
            throw null;
        }
        Observable<ResponseSuccess> added = addPhone(phone, isUs, isDefaultCountry);
        step = checkParity + 29;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return added;
    }

    /**
     * Whatever z is, the stream emits SUCCESS wrapping OCR data built from the same cIc. z only
     * selects which dispatch runs before that.
     */
    private ObservableSource<IdProcessResult> ocrSingle(boolean z, ResponseOCRData cIc) throws Exception {
        if (!z) {
            dispatch(new Object[]{this, cIc}, 1685131297, -1685131291, System.identityHashCode(this));
        } else {
            int step = checkCounter + 103;
            checkParity = step % 128;
            if (step % 2 == 0) {
                dispatch(new Object[]{this, cIc}, -132557016, 132557031, System.identityHashCode(this));
                int trap = 86 / 0;
            } else {
                dispatch(new Object[]{this, cIc}, -132557016, 132557031, System.identityHashCode(this));
            }
            checkParity = (checkCounter + 71) % 128;
        }
        Observable<IdProcessResult> just = Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(cIc)));
        checkCounter = (checkParity + 29) % 128;
        return just;
    }

    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        int step = checkParity + 75;
        checkCounter = step % 128;
        boolean eventsEnabled;
        if (step % 2 != 0) {
            eventsEnabled = isCaptureOnlyMode();
            int trap = 0 / 0;
        } else {
            eventsEnabled = isCaptureOnlyMode();
        }
        if (eventsEnabled) {
            Observable<ResponseSuccess> skipped = Observable.just(new ResponseSuccess(false));
            checkParity = (checkCounter + 53) % 128;
            return skipped;
        }
        return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, token, events}, 1112349130, -1112349123, System.identityHashCode(remoteDataSource));
    }

    /**
     * Proof-of-address fields are written only when the statement's address fields are present.
     * Otherwise the previous values stay as they were.
     */
    private void applyOcr(ResponseOCRData cIc) throws Exception {
        checkParity = (checkCounter + 115) % 128;
        if (cIc.getAddressFieldsFromStatement() != null) {
            checkCounter = (checkParity + 37) % 128;
            setPoaState(cIc.getAddressFieldsFromStatement().getState());
            setPoaCity(cIc.getAddressFieldsFromStatement().getCity());
            Object[] args = new Object[1];
            // The postal code is read through the address-fields dispatch, while the other three
            // fields use plain getters on the same object.
            setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(args, 319501211, -319501211,
                    System.identityHashCode(args[0] = cIc.getAddressFieldsFromStatement())));
            setPoaStreet(cIc.getAddressFieldsFromStatement().getStreet());
            checkCounter = (checkParity + 33) % 128;
        }
        // The OCR data is published on the bus whether or not address fields were found.
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(cIc));
    }

    private ObservableSource<ResponsePaymentProofInfo> paymentProofInfoSingle(ResponseOnboardingStart resp) throws Exception {
        checkCounter = (checkParity + 61) % 128;
        Observable<ResponsePaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        checkParity = (checkCounter + 97) % 128;
        return paymentProofInfo;
    }

    private ObservableSource frontIdCompareSingle(String base64, ResponseOnboardingStart resp) throws Exception {
        int step = checkParity + 87;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            videoSelfieCompareFrontId(base64);
            throw null;
        }
        return videoSelfieCompareFrontId(base64);
    }

    /**
     * When this check is true, an empty ResponseGetImages is returned and the remote source is not
     * called.
     */
    public Observable<ResponseGetImages> getImages(ImageType[] types) {
        checkParity = (checkCounter + 91) % 128;
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return Observable.just(new ResponseGetImages());
        }
        Observable<ResponseGetImages> images = remoteDataSource.getImages(getToken(), types, false)
                .map(response -> saveImages(types, response));
        int step = checkCounter + 75;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return images;
    }

    /**
     * Uses the token passed in rather than getToken(), so the caller decides which session the
     * form belongs to.
     */
    private Observable<ResponseEKYC> ekycSingle(EKYCForm ekycForm, String token) throws Exception {
        checkParity = (checkCounter + 5) % 128;
        Observable<ResponseEKYC> submitted = remoteDataSource.submitEkyc(token, ekycForm);
        checkParity = (checkCounter + 63) % 128;
        return submitted;
    }

    /**
     * Resets only retryCount, to 0. The identity and address fields are cleared separately by
     * clearFields.
     */
    private void resetValues() {
        int current = checkParity;
        checkCounter = (current + 19) % 128;
        retryCount = 0;
        int step = current + 3;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Args arrive as repository, header map, capture type, session id, token. They are forwarded
     * in the order session id, token, header, type, so keep both orders in step when adding an
     * argument.
     */
    private static Object fetchWithErrorFallback(Object[] args) {
        IncodeWelcomeRepository _this = (IncodeWelcomeRepository) args[0];
        Map header = (Map) args[1];
        CaptureType type = (CaptureType) args[2];
        String sessionId = (String) args[3];
        String token = (String) args[4];
        checkCounter = (checkParity + 111) % 128;
        // Any upstream error is passed to errorFallback, and the source it returns replaces the
        // failed stream. Callers therefore see an error only if that fallback emits one.
        Observable result = ((Observable) RemoteDataSource.dispatch(new Object[]{_this.remoteDataSource, sessionId, token, header, type}, 1887341069, -1887341061, System.identityHashCode(_this.remoteDataSource)))
                .onErrorResumeNext((Function<Throwable, ObservableSource>) e -> {
            return mapError(e);
        });
        int step = checkParity + 103;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            int trap = 35 / 0;
        }
        return result;
    }

    /**
     * The parameter order here differs from sendRequest, which takes type, session, map,
     * reattempt.
     */
    private Observable apiCall(Map map, boolean reattempt, String type, String session) {
        int step = checkCounter + 21;
        checkParity = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.sendRequest(type, session, map, reattempt);
            throw null;
        }
        return remoteDataSource.sendRequest(type, session, map, reattempt);
    }

    private ObservableSource<ResponseSuccess> deviceStatsSingle(Status status, boolean isInputValid, ResponseOnboardingStart respOnboarding) throws Exception {
        checkCounter = (checkParity + 15) % 128;
        Observable<ResponseSuccess> sent = sendDeviceStats(status, isInputValid);
        checkCounter = (checkParity + 45) % 128;
        return sent;
    }

    /**
     * Sets every name, document and address field to null, including the proof-of-address ones.
     * Flags and counters on the instance are left as they are.
     */
    private static Object clearFields(Object[] positiveObjects) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) positiveObjects[0];
        checkCounter = (checkParity + 61) % 128;
        incodeWelcomeRepository.setFullName(null);
        incodeWelcomeRepository.setFirstName(null);
        incodeWelcomeRepository.setMiddleName(null);
        incodeWelcomeRepository.setLastName(null);
        incodeWelcomeRepository.setGivenNameMrz(null);
        incodeWelcomeRepository.setLastNameMrz(null);
        incodeWelcomeRepository.setGender(null);
        incodeWelcomeRepository.setAddress(null);
        incodeWelcomeRepository.setState(null);
        incodeWelcomeRepository.setCity(null);
        incodeWelcomeRepository.setPostalCode(null);
        incodeWelcomeRepository.setStreet(null);
        incodeWelcomeRepository.setBirthDate(null);
        incodeWelcomeRepository.setIssuingCountry(null);
        incodeWelcomeRepository.setCurp(null);
        incodeWelcomeRepository.setDocumentNumber(null);
        incodeWelcomeRepository.setExpireAt(null);
        incodeWelcomeRepository.setIdCic(null);
        incodeWelcomeRepository.setPoaState(null);
        incodeWelcomeRepository.setPoaCity(null);
        incodeWelcomeRepository.setPoaPostalCode(null);
        incodeWelcomeRepository.setPoaStreet(null);
        int step = checkCounter + 99;
        checkParity = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    private ObservableSource<ResponseGovernmentValidation> governmentValidationSingle(ResponseOnboardingStart resp) throws Exception {
        int step = checkParity + 29;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            processGovernmentValidation();
            throw null;
        }
        Observable<ResponseGovernmentValidation> validation = processGovernmentValidation();
        checkParity = (checkCounter + 107) % 128;
        return validation;
    }

    private ObservableSource<ResponseSuccess> laborHistorySingle(String laborHistory, ResponseOnboardingStart resp) throws Exception {
        int step = checkParity + 21;
        checkCounter = step % 128;
        Observable<ResponseSuccess> processed = processLaborHistory(laborHistory);
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
        checkCounter = (checkParity + 41) % 128;
        return processed;
    }

    /**
     * Every run of runAddFace passes its own string into addFaceRequest, while faceUrl and
     * addFaceFun stay fixed for that flow.
     */
    private Observable<ResponseAddFace> addFaceFlow(String faceUrl, Function2<String, String, Observable<ResponseAddFace>> addFaceFun) {
        int step = checkParity + 81;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            withToken(s -> invokeWithSecuredValue(faceUrl, addFaceFun, s));
            throw null;
        }
        return withToken(s -> invokeWithSecuredValue(faceUrl, addFaceFun, s));
    }

    /**
     * Args arrive as repository, token, onboarding-start response. Only the token is used, and it
     * goes to videoSelfieCompareBackIdOcr.
     */
    private static Object backIdOcrSingle(Object[] positiveObjects) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) positiveObjects[0];
        String token = (String) positiveObjects[1];
        ResponseOnboardingStart resp = (ResponseOnboardingStart) positiveObjects[2];
        int step = checkCounter + 37;
        checkParity = step % 128;
        if (step % 2 == 0) {
            incodeWelcomeRepository.videoSelfieCompareBackIdOcr(token);
            throw null;
        }
        return incodeWelcomeRepository.videoSelfieCompareBackIdOcr(token);
    }

    /**
     * Submit-only mode is read from the IncodeWelcome instance on every call and is not cached. It
     * is returned boxed as a Boolean.
     */
    private static Object submitOnly(Object[] args) {
        checkParity = (checkCounter + 11) % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int step = checkParity + 7;
        checkCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return submitOnlyMode;
    }

    private static boolean isSdkReady() {
        return (boolean) dispatch(new Object[]{}, -1711957565, 1711957578, (int) System.currentTimeMillis());
    }




    /**
     * Writes each requested image that the response carries to the images directory, and returns
     * the same response so it can continue down a stream chain.
     */
    private ResponseGetImages saveImages(final ImageType[] values, ResponseGetImages images) throws Exception {
        int guard = checkCounter;
        int i = guard + 95;
        checkParity = i % 128;
        int i2 = i % 2;
        int j = guard + 41;
        checkParity = j % 128;
        int j2 = j % 2;
        for(int i3 = 0; i3 < values.length; i3++) {
            int i4 = checkParity + 111;
            checkCounter = i4 % 128;
            int i5 = i4 % 2;
            // Types with no image in the response, or with no file name, are skipped rather than
            // failing the loop, so a partial response still saves what it has.
            String image = images.getImage(values[i3]);
            String imagePath = ImageType.getImagePath(values[i3]);
            if (image != null) {
                i4 = checkParity + 71;
                checkCounter = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                if (imagePath != null) {
                    // The image is Base64 text; flag 0 is Base64.DEFAULT, and 600 by 600 is passed
                    // to the bitmap decoder before the file is written.
                    BitmapUtils.saveBitmapToFile(BitmapUtils.decodeByteArray(Base64.decode(image, 0), 600, 600), getImagesDirectory(), imagePath);
                }
            }
        }
        i = checkParity + 49;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int i7 = 88 / 0;
        }
        return images;
    }

    /**
     * Reads the flag from the IncodeWelcome singleton on every call, so a later change to the mode
     * is picked up.
     */
    private static boolean isCaptureOnlyMode() {
        int i = checkParity + 39;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            boolean captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();
            int i2 = 23 / 0;
            if (!captureOnlyMode) {
                return false;
            }
        } else if (!IncodeWelcome.getInstance().isCaptureOnlyMode()) {
            return false;
        }
        int i3 = checkParity + 49;
        checkCounter = i3 % 128;
        int i4 = i3 % 2;
        return true;
    }

    /**
     * Submits the data with the stored token, then passes the submit response to sendAndApprove
     * together with the supplier. The start response is not read here.
     */
    private SingleSource requestAndChain(final String str, final Function0 source, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 31;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.submitData(getToken(), str).doOnSubscribe(value -> runSafely(source, value));
            throw null;
        }
        Single<ResponseSuccess> single = this.remoteDataSource.submitData(getToken(), str).doOnSubscribe(value -> runSafely(source, value));
        int i2 = checkParity + 65;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return single;
    }

    /**
     * Runs after the finish step; neither argument is read, and only the stored token reaches the
     * request.
     */
    private ObservableSource showDelayedIntro(final boolean z, final ResponseFinished responseFinished) throws Exception {
        int i = checkCounter + 21;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken());
            throw null;
        }
        Observable<ResponseResults> maybe = this.remoteDataSource.isShowDelayedOnboardingIntroScreen(getToken());
        i = checkParity + 9;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 78 / 0;
        }
        return maybe;
    }

    /**
     * Forwards every device and location field unchanged. The backend GPS, backend OCR and
     * GPS-desired flags travel as strings, not booleans.
     */
    private ObservableSource sendGeolocationData(final double latitude, final double longitude, final String mobileBrand, final String mobileModel, final String soName, final String phoneType, final String ip, final String useBackendGps, final String useBackendOcr, final String requestId, final String gpsDesired, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkCounter + 31;
        checkParity = i % 128;
        int i2 = i % 2;
        Observable<ResponseGeolocation> maybe = this.sendGeolocation(latitude, longitude, mobileBrand, mobileModel, soName, phoneType, ip, useBackendGps, useBackendOcr, requestId, gpsDesired);
        i = checkParity + 33;
        checkCounter = i % 128;
        int i3 = i % 2;
        return maybe;
    }

    /**
     * Runs after onboarding start; only the consent flag and text reach the request.
     */
    private ObservableSource addConsentWithStart(final boolean b, final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 111;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> maybe = this.addConsent(b, s);
        i = checkParity + 29;
        checkCounter = i % 128;
        int i3 = i % 2;
        return maybe;
    }

    private ObservableSource sendMotionStatusWith(final Status status, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 35;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> maybe = this.sendMotionStatus(status);
        i = checkCounter + 5;
        checkParity = i % 128;
        int i3 = i % 2;
        return maybe;
    }

    private static ObservableSource mapError(final Throwable t) throws Exception {
        return (ObservableSource) dispatch(new Object[]{t}, 1620748671, -1620748661, (int) System.currentTimeMillis());
    }

    /**
     * Runs after onboarding start and reports the environment with no further input from the start
     * response.
     */
    private ObservableSource reportUnsafeEnvironment(final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkCounter + 35;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.sendUnsafeEnvironment();
            throw null;
        }
        Observable<ResponseSuccess> single = this.sendUnsafeEnvironment();
        i = checkParity + 97;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 96 / 0;
        }
        return single;
    }

    private Observable submitIdentityData(final Map map, final CaptureType captureType, final String compareBackId, final String s) {
        return (Observable) dispatch(new Object[]{this, map, captureType, compareBackId, s}, 638978593, -638978593, System.identityHashCode(this));
    }

    /**
     * The data source itself goes first in the argument array, followed by the stored token, the
     * match type and the front-reference flag.
     */
    private SingleSource getFaceMatch(final FaceMatch.MatchType matchType, final boolean appendFrontReference, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 1;
        checkCounter = i % 128;
        if (i % 2 == 0) {
            Single request = (Single) RemoteDataSource.remoteDispatch(new Object[]{this.remoteDataSource, this.getToken(), matchType, appendFrontReference}, 725850839, -725850837, System.identityHashCode(this.remoteDataSource));
            int i2 = checkParity + 97;
            checkCounter = i2 % 128;
            int i3 = i2 % 2;
            return request;
        }
        Single request = (Single) RemoteDataSource.remoteDispatch(new Object[]{this.remoteDataSource, this.getToken(), matchType, appendFrontReference}, 725850839, -725850837, System.identityHashCode(this.remoteDataSource));
        throw null;
    }

    private ObservableSource sendCompareBack(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, s, onboardingStart}, -1803741153, 1803741155, System.identityHashCode(this));
    }

    /**
     * Runs after onboarding start; only the email and its flag reach the request.
     */
    private ObservableSource addEmailWithStart(final String s, final boolean b, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 11;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.addEmail(s, b);
            throw null;
        }
        Observable<ResponseSuccess> maybe = this.addEmail(s, b);
        return maybe;
    }

    /**
     * Runs after onboarding start and requests the given image types with no input from the start
     * response.
     */
    private ObservableSource getImagesWithStart(final ImageType[] array, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 81;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.getImages(array);
            throw null;
        }
        return this.getImages(array);
    }

    private static ObservableSource mapResults(final Observable source) throws Exception {
        return (ObservableSource) dispatch(new Object[]{source}, -337812892, 337812899, (int) System.currentTimeMillis());
    }

    // Restores the stored ID scan results from the summary when none are kept yet.
    private Pair persistIdResults(final Pair pair) throws Exception {
        int i = checkParity + 81;
        checkCounter = i % 128;
        int i2 = i % 2;
        IdScanResult idFrontResult = getIdFrontResult();
        ResponseIdSummary responseIdSummary = (ResponseIdSummary) pair.second;
        if (idFrontResult == null) {
            if (responseIdSummary != null) {
                // Both sides are built with the summary's front-only flag, so the helper sees the
                // same document layout for front and back.
                AddResult addResult = (AddResult) ResponseIdSummary.dispatch(new Object[]{responseIdSummary}, -1419480064, 1419480064, System.identityHashCode(responseIdSummary));
                AddResult addResult2 = responseIdSummary.getSecondary();
                if (addResult != null) {
                    i = checkParity + 19;
                    checkCounter = i % 128;
                    if (i % 2 != 0) {
                        idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult, responseIdSummary.isFrontOnly());
                        int i3 = 84 / 0;
                    } else {
                        idFrontResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult, responseIdSummary.isFrontOnly());
                    }
                }
                boolean frontOnly = responseIdSummary.isFrontOnly();
                IdScanResult idBackResult = null;
                // A back result is built only for documents that are not front-only and only when
                // the summary has one.
                if (!frontOnly && addResult2 != null) {
                    int j = checkCounter + 11;
                    checkParity = j % 128;
                    if (j % 2 == 0) {
                        IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult2, responseIdSummary.isFrontOnly());
                        throw null;
                    }
                    idBackResult = IdScanResultHelperKt.createIdScanResultFromIdSummary(addResult2, responseIdSummary.isFrontOnly());
                }
                // Front and back are stored independently; a missing side leaves nothing stored
                // for it.
                if (idFrontResult != null) {
                    this.persistIdFrontResult(idFrontResult);
                }
                if (idBackResult != null) {
                    this.persistIdBackResult(idBackResult);
                }
            } else {
                // With no summary, a placeholder front result with scanStatus -1 is stored in
                // place of a real scan.
                idFrontResult = new IdScanResult();
                idFrontResult.scanStatus = -1;
                this.persistIdFrontResult(idFrontResult);
            }
        }
        // Returns a new pair with the same values and the first element typed as IdProcessResult;
        // a different first type fails the cast.
        Pair pair2 = new Pair<>((IdProcessResult) pair.first, responseIdSummary);
        i = checkCounter + 119;
        checkParity = i % 128;
        if (i % 2 == 0) {
            int i3 = 18 / 0;
        }
        return pair2;
    }

    /**
     * args[0] must be the repository and args[1] the approved-customer response; other types fail
     * the casts with ClassCastException.
     */
    private static Object fetchOcrFromOs(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        ResponseApproveCustomer customer = (ResponseApproveCustomer) args[1];
        int i = checkCounter + 13;
        checkParity = i % 128;
        int i2 = i % 2;
        // OCR data is fetched with the customer token from the approval, not with the session
        // token.
        Observable<ResponseOCRData> ocrData = repository.fetchOCRData(customer.getToken());
        i = checkCounter + 77;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return ocrData;
    }

    private boolean isFinished(final ResponseFinished responseFinished) throws Exception {
        return (boolean) dispatch(new Object[]{this, responseFinished}, -831068953, 831068964, System.identityHashCode(this));
    }

    private Observable sendEkybForm(final EKYBForm ekybForm, final String s) throws Exception {
        return (Observable) dispatch(new Object[]{this, ekybForm, s}, 590057427, -590057413, System.identityHashCode(this));
    }

    private SingleSource sendLocation(final String s, final float f, final float f2, final ResponseOnboardingStart onboardingStart) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, s, f, f2, onboardingStart}, -689409712, 689409720, System.identityHashCode(this));
    }

    private ObservableSource sendQrCodeWithStart(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, s, onboardingStart}, 1060146923, -1060146922, System.identityHashCode(this));
    }

    private void applyOcrData(final ResponseOCRData responseOCRData) {
        dispatch(new Object[]{this, responseOCRData}, -132557016, 132557031, System.identityHashCode(this));
    }

    private ObservableSource persistIdResult(final IdProcessResult result, final ResponseOnboardingStart onboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, result, onboardingStart}, -1581805779, 1581805795, System.identityHashCode(this));
    }

    /**
     * Used as the second step in fetchIdSummaries; the flag is the one that was also passed to
     * onboarding start.
     */
    private ObservableSource getResultsWith(final boolean b, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 9;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseResults> maybe = this.getResults(b);
        i = checkParity + 17;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            int i3 = 92 / 0;
        }
        return maybe;
    }

    private ObservableSource<ResponseOCRData> setCustomerWith(final ResponseApproveCustomer responseApproveCustomer) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, responseApproveCustomer}, 1991513453, -1991513449, System.identityHashCode(this));
    }

    /**
     * Token and UUID both come from the same approval response, so the stored pair always refers
     * to one customer.
     */
    private void applyCustomer(final ResponseApproveCustomer responseApproveCustomer) throws Exception {
        int i = checkParity + 23;
        checkCounter = i % 128;
        int i2 = i % 2;
        this.setCustomerToken(responseApproveCustomer.getToken());
        this.setCustomerUUID(responseApproveCustomer.getCustomerUuid());
        i2 = checkCounter + 49;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 56 / 0;
        }
    }

    /**
     * Copies every name field from the OCR response, including nulls, so stale names from an
     * earlier response do not remain.
     */
    private void applyOcrNames(final ResponseOCRData responseOCRData) {
        int i = checkCounter + 101;
        checkParity = i % 128;
        int i2 = i % 2;
        this.setFullName(responseOCRData.getFullName());
        this.setFirstName(responseOCRData.getFirstName());
        this.setLastName(responseOCRData.getLastName());
        this.setGivenNameMrz(responseOCRData.getGivenNameMrz());
        this.setLastNameMrz(responseOCRData.getLastNameMrz());
        i = checkParity + 119;
        checkCounter = i % 128;
        int i3 = i % 2;
    }

    /**
     * Runs after onboarding start; finishing uses only what is already stored.
     */
    private ObservableSource finishOnboardingWith(final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkCounter + 27;
        checkParity = i % 128;
        if (i % 2 == 0) {
            this.finishOnboarding();
            throw null;
        }
        Observable<ResponseFinishOnboarding> single = this.finishOnboarding();
        i = checkCounter + 17;
        checkParity = i % 128;
        int i2 = i % 2;
        return single;
    }

    /**
     * Runs after onboarding start; only the QR text reaches the request.
     */
    private ObservableSource addQrCodeTextWith(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 27;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> single = this.addQrCodeText(s);
        i = checkCounter + 17;
        checkParity = i % 128;
        if (i % 2 == 0) {
            int i3 = 19 / 0;
        }
        return single;
    }

    /**
     * Runs after onboarding start; the two strings and the flag go to addUserConsent in the same
     * order.
     */
    private ObservableSource addUserConsentWith(final String s, final String floats, final boolean tag, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 117;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> single = this.addUserConsent(s, floats, tag);
        i = checkParity + 77;
        checkCounter = i % 128;
        int i3 = i % 2;
        return single;
    }

    /**
     * Sets the exit-confirmation flag in local storage only; nothing is sent to the server.
     */
    private void exitConfirmation() {
        int i = checkParity + 27;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setShowExitConfirmation();
            throw null;
        }
        this.localDataSource.setShowExitConfirmation();
        i = checkCounter + 43;
        checkParity = i % 128;
        int i2 = i % 2;
    }

    private ObservableSource fetchOcrWith(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, s, onboardingStart}, -62570735, 62570738, System.identityHashCode(this));
    }

    private void reportExit() {
        dispatch(new Object[]{this}, -1849178957, 1849178966, System.identityHashCode(this));
    }

    /**
     * Order is fixed: onboarding start first, then results with the same flag, then the ID summary
     * for those results. Each step runs only after the previous one emits.
     */
    private Observable<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummaries(final boolean b) {
        int i = checkParity + 97;
        checkCounter = i % 128;
        int i2 = i % 2;
        IncodeWelcomeRepository repository = this;
        Observable chain = this.remoteDataSource.getOnboardingStart(this.getToken(), b)
                .flatMap(data -> repository.getResultsWith(b, data))
                .flatMap(result -> repository.fetchSummaryOrJust((IdProcessResult) result));
        i = checkCounter + 83;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return chain;
    }

    /**
     * Pushes an empty OCRData onto the bus before logging, so subscribers waiting on OCR data
     * still get a value when fetching fails.
     */
    private static void logError(final Throwable t) throws Exception {
        int i = checkParity + 123;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            Timber.e(t);
            throw null;
        }
        IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
        Timber.e(t);
    }

    /**
     * Runs after onboarding start; the document, file, text, progress listener and count pass to
     * sendDocumentScan unchanged.
     */
    private ObservableSource sendDocumentScanWith(final DocumentType documentType, final File file, final String s, final UploadProgressRequestBody.UploadProgressListener uploadProgressListener, final int n, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkCounter + 57;
        checkParity = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> maybe = this.sendDocumentScan(documentType, file, s, uploadProgressListener, n);
        if (i2 == 0) {
            int i3 = 44 / 0;
        }
        return maybe;
    }

    /**
     * Runs after onboarding start; only the given string reaches the video selfie comparison.
     */
    private ObservableSource compareVideoSelfie(final String s, final ResponseOnboardingStart onboardingStart) throws Exception {
        int i = checkParity + 69;
        checkCounter = i % 128;
        int i2 = i % 2;
        Observable<ResponseCompareId> single = this.videoSelfieCompareBackId(s);
        i = checkParity + 15;
        checkCounter = i % 128;
        int i3 = i % 2;
        return single;
    }

    private ObservableSource processFaceVideoSelfieAfterStart(boolean flag, ResponseOnboardingStart start) throws Exception {
        int i = checkCounter + 23;
        checkParity = i % 128;
        if (i % 2 == 0) {
            processFaceVideoSelfie(flag);
            throw null;
        }
        return processFaceVideoSelfie(flag);
    }

    private static Object invokeVerifyFace(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String value = (String) args[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[2];
        int i = checkParity + 29;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            repository.verifyFace(value);
            throw null;
        }
        return repository.verifyFace(value);
    }

    private ObservableSource isManualCorrectionFinishedAfterStart(ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 39;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
        int i2 = checkCounter + 59;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return manualCorrectionFinished;
    }

    private ResponseApproveCustomer handleOcrDataForCustomer(ResponseApproveCustomer customer, ResponseOCRData data) throws Exception {
        int i = checkParity + 121;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            applyOcr(data);
            throw null;
        }
        applyOcr(data);
        return customer;
    }

    private SingleSource signCombinedConsentAfterStart(SendCombinedConsentRequest request, ResponseOnboardingStart start) throws Exception {
        int i = checkCounter + 1;
        checkParity = i % 128;
        if (i % 2 == 0) {
            signCombinedConsent(request);
            throw null;
        }
        Single<ResponseSuccess> single = signCombinedConsent(request);
        int i1 = checkCounter + 3;
        checkParity = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return single;
    }

    private ObservableSource applyTokenAfterStart(Function mapper, ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 57;
        checkCounter = i % 128;
        int i1 = i % 2;
        ObservableSource source = (ObservableSource) mapper.apply(getToken());
        int i2 = checkParity + 51;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return source;
    }

    private SingleSource getCombinedConsentAfterStart(String first, String second, ResponseOnboardingStart start) throws Exception {
        return (SingleSource) dispatch(new Object[]{this, first, second, start}, -591842241, 591842246,
                System.identityHashCode(this));
    }

    private void processOcrData(ResponseOCRData data) {
        dispatch(new Object[]{this, data}, 1685131297, -1685131291, System.identityHashCode(this));
    }

    private static void invokeFunction(Function0 function, Disposable sink) throws Exception {
        int i = checkCounter + 1;
        checkParity = i % 128;
        int i1 = i % 2;
        function.invoke();
        int i2 = checkCounter + 77;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 16 / 0;
        }
    }

    // An HTTP 400 carrying error 4019 becomes ScanFacesNotFoundServerError; otherwise the cause (or the error) is passed on.
    private static ObservableSource mapScanFacesError(Throwable e) throws Exception {
        int i = checkParity + 93;
        checkCounter = i % 128;
        int i1 = i % 2;
        checkServerError: {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                if (httpException.code() == 400) {
                    Observable result;
                    try {
                        JSONObject body = new JSONObject(httpException.response().errorBody().string());
                        int[] codes = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i2 = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decryptBlocks(codes, i2, out);
                        if (body.optInt(((String) out[0]).intern()) != 4019) {
                            break checkServerError;
                        }
                        result = Observable.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception parseError) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 189;
                        int i3 = 12 - (ViewConfiguration.getTapTimeout() >> 16);
                        int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 20;
                        Object[] out = new Object[1];
                        decryptString(false, i2,
                                "",
                                i3, i4, out);
                        Timber.e(parseError, ((String) out[0]).intern());
                        break checkServerError;
                    }
                    int i2 = checkParity + 37;
                    checkCounter = i2 % 128;
                    int i3 = i2 % 2;
                    return result;
                }
            }
        }
        if (e.getCause() != null) {
            int i2 = checkCounter + 75;
            checkParity = i2 % 128;
            int i3 = i2 % 2;
            return Observable.error(e.getCause());
        }
        Observable result = Observable.error(e);
        int i2 = checkParity + 109;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
        return result;
    }

    private ObservableSource sendBackIdScanAfterStart(UploadIdScanRequest request, ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 73;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            sendBackIdScan(request);
            throw null;
        }
        Observable<ResponseIdScan> result = sendBackIdScan(request);
        int i1 = checkParity + 121;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    // Publishes empty OCR data when the check says so, otherwise fetches it from the server.
    @SuppressLint("CheckResult")
    private void fetchOcrData() {
        int i = checkParity + 31;
        checkCounter = i % 128;
        int i1 = i % 2;
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            int i2 = checkParity + 93;
            checkCounter = i2 % 128;
            if (i2 % 2 != 0) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                throw null;
            }
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return;
        }
        IncodeWelcomeRepository repository = this;
        remoteDataSource.getOcrData(getToken(), false).subscribe(data -> repository.applyOcr(data), e -> logError(e));
    }

    private Observable updateIdInfo(IdInfoModel model, boolean flag, String token) throws Exception {
        int i = checkCounter + 39;
        checkParity = i % 128;
        Observable<ResponseSuccess> result;
        if (i % 2 == 0) {
            result = remoteDataSource.updateIdInfo(token, model, flag);
            int i1 = 28 / 0;
        } else {
            result = remoteDataSource.updateIdInfo(token, model, flag);
        }
        return result;
    }

    private ObservableSource fetchOcrDataAfterSuccess(ResponseSuccess success) throws Exception {
        int i = checkCounter + 71;
        checkParity = i % 128;
        if (i % 2 == 0) {
            fetchOcrData();
            Observable.just(success);
            throw null;
        }
        fetchOcrData();
        Observable result = Observable.just(success);
        int i1 = checkCounter + 95;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private static Observable invokeWithSecuredValue(String value, Function2 function, String argument) throws Exception {
        int i = checkCounter + 107;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable result;
        try {
            result = (Observable) function.invoke(argument,
                    SecurityUtils.transform(value, SecurityUtils.deriveKey(value, SecurityUtils.createKey())));
        } catch (Exception e) {
            int i2 = 190 - TextUtils.getTrimmedLength("");
            int i3 = 4 - TextUtils.getCapsMode("", 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i4 = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decryptString(false, i2,
                    "",
                    i3, i4, out);
            Timber.e(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int i2 = checkCounter + 93;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private ObservableSource sendZoomedFrameAfterStart(String first, String second, ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 101;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            sendZoomedFrame(first, second);
            throw null;
        }
        Observable<ResponseSuccess> result = sendZoomedFrame(first, second);
        int i1 = checkParity + 45;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private ObservableSource getImagesAfterStart(ImageType[] types, boolean flag, ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 25;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseGetImages> images = getImages(types, flag);
        int i2 = checkCounter + 45;
        checkParity = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return images;
    }

    private static Pair pairResultWithSummary(IdProcessResult result, ResponseIdSummary summary) throws Exception {
        Pair pair = new Pair<>(result, summary);
        int i = checkCounter + 33;
        checkParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return pair;
    }

    private ObservableSource sendSignatureAfterStart(File file, UploadProgressRequestBody.UploadProgressListener listener,
            ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 103;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = sendSignature(file, listener);
        int i2 = checkCounter + 57;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Counts each check; reports done on the server's flag or once the count reaches seven.
    private boolean isManualCorrectionDone(ResponseFinished finished) throws Exception {
        int i = checkParity + 123;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            retryCount <<= 1;
            if (finished.getFlag()) {
                int i1 = checkParity + 33;
                checkCounter = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
        } else {
            retryCount++;
            if (!!finished.getFlag()) {
                int i1 = checkParity + 33;
                checkCounter = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
        }
        if (retryCount != 7) {
            return false;
        }
        int i1 = checkParity + 33;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    private ObservableSource approveAfterStart(String value, ResponseOnboardingStart start) throws Exception {
        int i = checkCounter + 73;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseApproveCustomer> result = approve(value);
        int i2 = checkParity + 11;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private ObservableSource fetchConsentAfterStart(String first, String second, String third, ResponseOnboardingStart start) throws Exception {
        int i = checkCounter + 125;
        checkParity = i % 128;
        int i1 = i % 2;
        Observable<ResponseConsent> result = fetchConsent(first, second, third);
        if (i1 == 0) {
            int i2 = 75 / 0;
        }
        return result;
    }

    private static Object invokeGetCombinedConsent(Object[] args) {
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        String first = (String) args[1];
        String second = (String) args[2];
        ResponseOnboardingStart start = (ResponseOnboardingStart) args[3];
        int i = checkCounter + 7;
        checkParity = i % 128;
        if (i % 2 == 0) {
            repository.getCombinedConsent(first, second);
            throw null;
        }
        Single<ResponseCombinedConsent> combinedConsent = repository.getCombinedConsent(first, second);
        int i1 = checkParity + 43;
        checkCounter = i1 % 128;
        int i2 = i1 % 2;
        return combinedConsent;
    }

    private ObservableSource processAntifraudAfterStart(ResponseOnboardingStart start) throws Exception {
        int i = checkParity + 25;
        checkCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseAntifraud> result = processAntifraud();
        int i2 = checkCounter + 101;
        checkParity = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private static Map toFeatureMap(List list) throws Exception {
        Map map = new HashMap<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int i = checkParity + 23;
            checkCounter = i % 128;
            if (i % 2 != 0) {
                Object[] args = new Object[1];
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                args[0] = config;
                map.put(config.getFeature(),
                        ((Boolean) ResponseFeatureConfig.dispatch(args, -1443196752, 1443196752,
                        System.identityHashCode(config))).booleanValue());
                int i1 = 83 / 0;
            } else {
                Object[] args = new Object[1];
                ResponseFeatureConfig config = (ResponseFeatureConfig) iterator.next();
                args[0] = config;
                map.put(config.getFeature(),
                        ((Boolean) ResponseFeatureConfig.dispatch(args, -1443196752, 1443196752,
                        System.identityHashCode(config))).booleanValue());
            }
            int i1 = checkParity + 67;
            checkCounter = i1 % 128;
            int i2 = i1 % 2;
        }
        return map;
    }

    // Runs the mapper with the token, resuming the onboarding first when needed.
    private <T> Observable<T> withToken(Function<String, Observable<T>> mapper) {
        int i = checkParity + 51;
        checkCounter = i % 128;
        if (i % 2 != 0) {
            needsStart();
            throw null;
        }
        if (needsStart()) {
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(start -> repository.applyTokenAfterStart(mapper, start));
            int i1 = checkCounter + 87;
            checkParity = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return result;
        }
        Observable<T> result;
        try {
            result = mapper.apply(getToken());
        } catch (Exception e) {
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 191;
            float minVolume = AudioTrack.getMinVolume();
            int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25;
            int i3 = (android.os.Process.myPid() >> 22) + 37;
            Object[] out = new Object[1];
            decryptString(true, i1,
                    "",
                    i2, i3, out);
            Timber.e(e, ((String) out[0]).intern());
            return Observable.error(e);
        }
        int i1 = checkCounter + 25;
        checkParity = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private ObservableSource<Pair> continueAfterSuccess(boolean flag, ResponseSuccess success) throws Exception {
        return (ObservableSource) dispatch(new Object[]{this, Boolean.valueOf(flag), success}, 671175100, -671175088,
                System.identityHashCode(this));
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
