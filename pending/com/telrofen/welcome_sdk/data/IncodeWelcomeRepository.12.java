package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import callbacks.DialogOption;

import functions.ProfileUpdater;

/**
 * Application-scoped repository that routes each operation to the local or the remote data source.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Rolling counters stepped on each call; their parity selects the branches below.
    private static int stateA;
    private static int stateB;
    private final LocalDataSource localDataSource;
    private final boolean offlineMode;
    private final RemoteDataSource remoteDataSource;
    private boolean maskEnabled;
    private boolean recognitionEnabled;
    private boolean spoofEnabled;

    private int retryCount;
    private int pendingState;
    private boolean flagged;

    /**
     * This has the shape of an RxJava Function on the onboarding-start response, so it can be
     * chained with flatMap. The response value itself is not read.
     */
    private ObservableSource<ResponseSuccess> paymentProofSingle(ResponseOnboardingStart resp) throws Exception {
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            processPaymentProof();
            throw null;
        }
        Observable<ResponseSuccess> proof = processPaymentProof();
        step = stateA + 111;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return proof;
    }

    /**
     * Same chaining shape as paymentProofSingle; only the channel decides where the OTP goes.
     */
    private ObservableSource<ResponseSuccess> sendOtpSingle(OtpCommunicationChannel channel, ResponseOnboardingStart resp) throws Exception {
        int step = stateB + 25;
        stateA = step % 128;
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
        stateB = (stateA + 123) % 128;
        if (getIdFrontResult() == null) {
            stateA = (stateB + 99) % 128;
            if (!IncodeWelcome.getInstance().isDelayedMode()) {
                int step = stateB + 101;
                stateA = step % 128;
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
        int step = stateA + 115;
        stateB = step % 128;
        if (step % 2 == 0) {
            localDataSource.addFace(faceInfo);
            int trap = 98 / 0;
        } else {
            localDataSource.addFace(faceInfo);
        }
    }

    public Single<ResponseProcessFace> processFace(FaceMatch.MatchType matchType, boolean save) {
        int step = stateB + 73;
        stateA = step % 128;
        if (step % 2 != 0) {
            isFaceReady();
            throw null;
        }
        if (isFaceReady()) {
            stateB = (stateA + 109) % 128;
            // When the face is ready, faceMatchSingle is built on resumeOnboardingSingle() rather
            // than on getToken().
            return resumeOnboardingSingle().x(token -> faceMatchSingle(matchType, save, token));
        }
        // On this path the current token from getToken() is used as is, and onboarding is not
        // resumed first.
        return (Single) RemoteDataSource.dispatch(new Object[]{remoteDataSource, getToken(), matchType, Boolean.valueOf(save)}, 725850839, -725850837, System.identityHashCode(remoteDataSource));
    }

    /**
     * Returns TRUE when the response reports finished or when pendingState is 7, and FALSE only
     * when neither holds. Once resetValues() has set pendingState to 0, the answer depends on
     * isFinished() alone.
     */
    private static Object checkFinished(Object[] args) {
        IncodeWelcomeRepository _this = (IncodeWelcomeRepository) args[0];
        ResponseFinished f = (ResponseFinished) args[1];
        int step = stateB + 13;
        stateA = step % 128;
        if (step % 2 != 0) {
            f.isFinished();
            throw null;
        }
        if (!f.isFinished()) {
            stateB = (stateA + 99) % 128;
            if (_this.pendingState != 7) {
                return Boolean.FALSE;
            }
        }
        stateA = (stateB + 69) % 128;
        return Boolean.TRUE;
    }

    /**
     * Each item is shifted by 3 seconds; an item emitted at t=1s arrives at t=4s. With this RxJava
     * overload an error is not delayed and can overtake items still waiting.
     */
    private static Object delayResult(Object[] args) {
        Observable<?> source = (Observable) args[0];
        stateA = (stateB + 101) % 128;
        Observable<?> delayed = source.delay(3L, TimeUnit.SECONDS);
        int step = stateB + 23;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return delayed;
    }

    /**
     * The code and the channel are forwarded unchanged to compareOtp.
     */
    private ObservableSource<ResponseSuccess> compareOtpSingle(String code, OtpCommunicationChannel channel, ResponseOnboardingStart resp) throws Exception {
        stateA = (stateB + 47) % 128;
        Observable<ResponseSuccess> compared = compareOtp(code, channel);
        int step = stateB + 81;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return compared;
    }

    /**
     * Exceptions thrown by safely reach the caller, because nothing here catches them.
     */
    private static void runSafely(Function0 safely, DialogOption option) throws Exception {
        stateA = (stateB + 3) % 128;
        safely.invoke();
        int step = stateA + 83;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void dispatchClear() {
        dispatch(new Object[]{this}, 1818015716, -1818015699, System.identityHashCode(this));
    }

    /**
     * The repository itself is handed to FileUtils.cleanUp.
     */
    private void cleanUpUpload() {
        stateA = (stateB + 21) % 128;
        FileUtils.cleanUp(this);
        int step = stateA + 11;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * The phone flags are forwarded to addPhone in the same order they arrive.
     */
    private ObservableSource<ResponseSuccess> addPhoneSingle(String phone, boolean isUs, boolean isDefaultCountry, ResponseOnboardingStart resp) throws Exception {
        int step = stateA + 31;
        stateB = step % 128;
        if (step % 2 == 0) {
            addPhone(phone, isUs, isDefaultCountry);
            throw null;
        }
        Observable<ResponseSuccess> added = addPhone(phone, isUs, isDefaultCountry);
        step = stateB + 29;
        stateA = step % 128;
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
            int step = stateA + 103;
            stateB = step % 128;
            if (step % 2 == 0) {
                dispatch(new Object[]{this, cIc}, -132557016, 132557031, System.identityHashCode(this));
                int trap = 86 / 0;
            } else {
                dispatch(new Object[]{this, cIc}, -132557016, 132557031, System.identityHashCode(this));
            }
            stateB = (stateA + 71) % 128;
        }
        Observable<IdProcessResult> just = Observable.just(new IdProcessResult(ResultCode.SUCCESS, new IncodeWelcome.OCRData(cIc)));
        stateA = (stateB + 29) % 128;
        return just;
    }

    public Observable<ResponseSuccess> sendEvents(String token, List<InterviewEvent> events) {
        int step = stateB + 75;
        stateA = step % 128;
        boolean eventsEnabled;
        if (step % 2 != 0) {
            eventsEnabled = isEventsEnabled();
            int trap = 0 / 0;
        } else {
            eventsEnabled = isEventsEnabled();
        }
        if (eventsEnabled) {
            Observable<ResponseSuccess> skipped = Observable.just(new ResponseSuccess(false));
            stateB = (stateA + 53) % 128;
            return skipped;
        }
        return (Observable) RemoteDataSource.dispatch(new Object[]{remoteDataSource, token, events}, 1112349130, -1112349123, System.identityHashCode(remoteDataSource));
    }

    /**
     * Proof-of-address fields are written only when the statement's address fields are present.
     * Otherwise the previous values stay as they were.
     */
    private void applyOcr(ResponseOCRData cIc) throws Exception {
        stateB = (stateA + 115) % 128;
        if (cIc.getAddressFieldsFromStatement() != null) {
            stateA = (stateB + 37) % 128;
            setPoaState(cIc.getAddressFieldsFromStatement().getState());
            setPoaCity(cIc.getAddressFieldsFromStatement().getCity());
            Object[] args = new Object[1];
            // The postal code is read through the address-fields dispatch, while the other three
            // fields use plain getters on the same object.
            setPoaPostalCode((String) ResponseOCRData.ResponseAddressFields.dispatch(args, 319501211, -319501211,
                    System.identityHashCode(args[0] = cIc.getAddressFieldsFromStatement())));
            setPoaStreet(cIc.getAddressFieldsFromStatement().getStreet());
            stateA = (stateB + 33) % 128;
        }
        // The OCR data is published on the bus whether or not address fields were found.
        IncodeWelcome.getInstance().getOcrDataBus().onNext(new IncodeWelcome.OCRData(cIc));
    }

    private ObservableSource<ResponsePaymentProofInfo> paymentProofInfoSingle(ResponseOnboardingStart resp) throws Exception {
        stateA = (stateB + 61) % 128;
        Observable<ResponsePaymentProofInfo> paymentProofInfo = getPaymentProofInfo();
        stateB = (stateA + 97) % 128;
        return paymentProofInfo;
    }

    private ObservableSource frontIdCompareSingle(String base64, ResponseOnboardingStart resp) throws Exception {
        int step = stateB + 87;
        stateA = step % 128;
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
        stateB = (stateA + 91) % 128;
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return Observable.just(new ResponseGetImages());
        }
        Observable<ResponseGetImages> images = remoteDataSource.getImages(getToken(), types, false)
                .map(response -> adaptImages(types, response));
        int step = stateA + 75;
        stateB = step % 128;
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
        stateB = (stateA + 5) % 128;
        Observable<ResponseEKYC> submitted = remoteDataSource.submitEkyc(token, ekycForm);
        stateB = (stateA + 63) % 128;
        return submitted;
    }

    /**
     * Resets only pendingState, to 0. The identity and address fields are cleared separately by
     * clearFields.
     */
    private void resetValues() throws Exception {
        int current = stateB;
        stateA = (current + 19) % 128;
        pendingState = 0;
        int step = current + 3;
        stateA = step % 128;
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
        stateA = (stateB + 111) % 128;
        // Any upstream error is passed to errorFallback, and the source it returns replaces the
        // failed stream. Callers therefore see an error only if that fallback emits one.
        Observable result = ((Observable) RemoteDataSource.dispatch(new Object[]{_this.remoteDataSource, sessionId, token, header, type}, 1887341069, -1887341061, System.identityHashCode(_this.remoteDataSource)))
                .onErrorResumeNext((ProfileUpdater<Throwable, ObservableSource>) e -> {
            return errorFallback(e);
        });
        int step = stateB + 103;
        stateA = step % 128;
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
        int step = stateA + 21;
        stateB = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.sendRequest(type, session, map, reattempt);
            throw null;
        }
        return remoteDataSource.sendRequest(type, session, map, reattempt);
    }

    private ObservableSource<ResponseSuccess> deviceStatsSingle(Status status, boolean isInputValid, ResponseOnboardingStart respOnboarding) throws Exception {
        stateA = (stateB + 15) % 128;
        Observable<ResponseSuccess> sent = sendDeviceStats(status, isInputValid);
        stateA = (stateB + 45) % 128;
        return sent;
    }

    /**
     * Sets every name, document and address field to null, including the proof-of-address ones.
     * Flags and counters on the instance are left as they are.
     */
    private static Object clearFields(Object[] positiveObjects) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) positiveObjects[0];
        stateA = (stateB + 61) % 128;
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
        int step = stateA + 99;
        stateB = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return null;
    }

    private ObservableSource<ResponseGovernmentValidation> governmentValidationSingle(ResponseOnboardingStart resp) throws Exception {
        int step = stateB + 29;
        stateA = step % 128;
        if (step % 2 != 0) {
            processGovernmentValidation();
            throw null;
        }
        Observable<ResponseGovernmentValidation> validation = processGovernmentValidation();
        stateB = (stateA + 107) % 128;
        return validation;
    }

    private ObservableSource<ResponseSuccess> laborHistorySingle(String laborHistory, ResponseOnboardingStart resp) throws Exception {
        int step = stateB + 21;
        stateA = step % 128;
        Observable<ResponseSuccess> processed = processLaborHistory(laborHistory);
        if (step % 2 != 0) {
            int trap = 64 / 0;
        }
        stateA = (stateB + 41) % 128;
        return processed;
    }

    /**
     * Every run of runAddFace passes its own string into addFaceRequest, while faceUrl and
     * addFaceFun stay fixed for that flow.
     */
    private Observable<ResponseAddFace> addFaceFlow(String faceUrl, Function2<String, String, Observable<ResponseAddFace>> addFaceFun) {
        int step = stateB + 81;
        stateA = step % 128;
        if (step % 2 != 0) {
            runAddFace(s -> addFaceRequest(faceUrl, addFaceFun, s));
            throw null;
        }
        return runAddFace(s -> addFaceRequest(faceUrl, addFaceFun, s));
    }

    /**
     * Args arrive as repository, token, onboarding-start response. Only the token is used, and it
     * goes to videoSelfieCompareBackIdOcr.
     */
    private static Object backIdOcrSingle(Object[] positiveObjects) {
        IncodeWelcomeRepository incodeWelcomeRepository = (IncodeWelcomeRepository) positiveObjects[0];
        String token = (String) positiveObjects[1];
        ResponseOnboardingStart resp = (ResponseOnboardingStart) positiveObjects[2];
        int step = stateA + 37;
        stateB = step % 128;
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
        stateB = (stateA + 11) % 128;
        boolean submitOnlyMode = IncodeWelcome.getInstance().isSubmitOnlyMode();
        int step = stateB + 7;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return submitOnlyMode;
    }
}
