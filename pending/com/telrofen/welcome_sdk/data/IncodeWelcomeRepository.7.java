package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.analytics.data.InterviewEventKt;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.a0_2;
import io.reactivex.r_2;
import java.util.HashMap;
import java.util.Map;

/**
 * One instance per application scope. It joins settings persisted through LocalDataSource with
 * requests made through RemoteDataSource, and it also holds a few flags in memory.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters whose parity selects the branches taken below
    private static int stateCounter;
    /**
     * Both counters are static, so every instance and every caller shares and rewrites the same
     * pair. Each assignment keeps the stored value in 0..127 as long as both values stay
     * non-negative.
     */
    private static int parityCounter;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    private boolean enoughRamForStreaming;
    private boolean videoStreamingDependency;

    private boolean optInEnabled;
    private boolean showCloseButton;

    private boolean isDynamicStylingAvailable;
    private boolean isDynamicLocalisationAvailable;

    private int commonConfigId;

    private int retryCount;

    public boolean isDynamicLocalisationAvailable() {
        // Each counter update adds a constant and keeps the sum modulo 128. For example, a
        // stateCounter of 100 gives 100 + 107 = 207, and 207 % 128 = 79 is stored in
        // parityCounter. The sum itself, 207, is odd.
        int step = stateCounter + 107;
        parityCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return isDynamicLocalisationAvailable;
    }

    public boolean isDynamicStylingAvailable() {
        int step = parityCounter + 79;
        stateCounter = step % 128;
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
        int step = parityCounter + 95;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.isEnabledRotationOnRetakeScreen();
            throw null;
        }
        return localDataSource.isEnabledRotationOnRetakeScreen();
    }

    public boolean isEnoughRAMAvailableForStreaming() {
        int step = stateCounter + 101;
        parityCounter = step % 128;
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
        int step = stateCounter + 11;
        parityCounter = step % 128;
        int parity = step % 2;
        // The value is read from the local store on every call and is not cached in this class.
        boolean value = localDataSource.isExternalTokenUsed();
        int nextStep = parityCounter + 109;
        stateCounter = nextStep % 128;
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
    public r_2<ResponseFinished> isManualCorrectionFinished() {
        int step = parityCounter + 107;
        stateCounter = step % 128;
        int parity = step % 2;
        if (shouldResumeOnboarding()) {
            int nextStep = parityCounter + 63;
            stateCounter = nextStep % 128;
            if (nextStep % 2 != 0) {
                resumeOnboarding()
                        .flatMap(configResponse -> processOnboardingStart(configResponse));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(configResponse -> processOnboardingStart(configResponse));
        }
        return remoteDataSource.isManualCorrectionFinished(getToken());
    }

    public boolean isOptInEnabled() {
        int step = stateCounter + 23;
        parityCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return optInEnabled;
    }

    public boolean isProcessNfcData() {
        int step = stateCounter + 93;
        parityCounter = step % 128;
        int parity = step % 2;
        // The value comes from the local store on each call, so it reflects the most recent
        // persistProcessNfcData write.
        boolean value = localDataSource.isProcessNfcData();
        int nextStep = stateCounter + 107;
        parityCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return value;
    }

    public boolean isShowNfcSymbolConfirmationScreen() {
        int step = stateCounter + 89;
        parityCounter = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowNfcSymbolConfirmationScreen();
        int nextStep = stateCounter + 61;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public boolean isShowNfcTutorials() {
        int step = parityCounter + 15;
        stateCounter = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowNfcTutorials();
        int nextStep = parityCounter + 9;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return value;
    }

    public boolean isShowRetakeScreenForAutoCapture() {
        int step = stateCounter + 11;
        parityCounter = step % 128;
        int parity = step % 2;
        boolean value = localDataSource.isShowRetakeScreenForAutoCapture();
        int nextStep = parityCounter + 123;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return value;
    }

    public boolean isShowRetakeScreenForManualCapture() {
        int step = stateCounter + 113;
        parityCounter = step % 128;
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
        int seed = stateCounter;
        int step = seed + 121;
        parityCounter = step % 128;
        int parity = step % 2;
        boolean value = showCloseButton;
        int nextStep = seed + 47;
        parityCounter = nextStep % 128;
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
        int seed = parityCounter;
        int step = seed + 65;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        if (videoStreamingDependency) {
            seed += 69;
            stateCounter = seed % 128;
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
        int step = stateCounter + 117;
        int nextStep = step % 128;
        parityCounter = nextStep;
        boolean value;
        if (step % 2 == 0) {
            value = videoStreamingDependency;
            int fault = 8 / 0;
        } else {
            value = videoStreamingDependency;
        }
        nextStep += 49;
        stateCounter = nextStep % 128;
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
    public a0_2<ResponseFaceLogin> loginFaceOneToNLocalLiveness(String lastActiveCustomerUUID,
                                                                String sessionId) {
        int step = parityCounter + 57;
        stateCounter = step % 128;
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
    public a0_2<ResponseFaceLogin> loginFaceOneToNServerLiveness(String lastActiveCustomerUUID,
                                                                 Map<String, Float> faceScores,
                                                                 boolean silentLivenessEnabled,
                                                                 String sessionId,
                                                                 long timeStampDelta) {
        int step = parityCounter + 61;
        stateCounter = step % 128;
        int parity = step % 2;
        a0_2<ResponseFaceLogin> response = remoteDataSource.loginFaceOneToN(null,
                lastActiveCustomerUUID,
                faceScores,
                silentLivenessEnabled,
                sessionId,
                timeStampDelta);
        int nextStep = parityCounter + 55;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * A null customerUUID falls back to the stored customer id from getCustomerUUID. A non-null
     * value is used as given, and the remaining arguments are passed through unchanged.
     */
    public a0_2<ResponseFaceLogin> loginFaceOneToOne(String customerUUID,
                                                     String lastActiveCustomerUUID,
                                                     Map<String, Float> faceScores,
                                                     String captureId,
                                                     boolean silentLivenessEnabled,
                                                     String sessionId,
                                                     long timeStampDelta) {
        String customerId;
        if (customerUUID != null) {
            int step = parityCounter + 25;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                int fault = 67 / 0;
            }
            customerId = customerUUID;
        } else {
            customerId = getCustomerUUID();
        }

        a0_2<ResponseFaceLogin> response = remoteDataSource.loginFaceOneToOne(customerId,
                lastActiveCustomerUUID,
                faceScores,
                captureId,
                silentLivenessEnabled,
                sessionId,
                timeStampDelta);
        int step = stateCounter + 47;
        parityCounter = step % 128;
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
        int step = stateCounter + 91;
        parityCounter = step % 128;
        int parity = step % 2;
    }

    /**
     * The interview event is converted by toInterviewEventResult before it is published to the
     * shared interview bus of the IncodeWelcome instance.
     */
    public void onInterviewEvent(InterviewEvent event) {
        int step = stateCounter + 43;
        parityCounter = step % 128;
        int parity = step % 2;
        //Pass the event to the interview event result bus so its subscribers are notified
        IncodeWelcome.getInstance().getInterviewEventResultBus().onNext(InterviewEventKt.toInterviewEventResult(event));
        int nextStep = stateCounter + 17;
        parityCounter = nextStep % 128;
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
        int step = stateCounter + 125;
        parityCounter = step % 128;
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
        int step = stateCounter + 51;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistEnableRotationOnRetakeScreen(enableRotationOnRetakeScreen);
        int nextStep = stateCounter + 13;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void persistExternalTokenUsage(boolean isExternalToken) {
        int step = stateCounter + 39;
        parityCounter = step % 128;
        if (step % 2 == 0) {
            localDataSource.persistExternalTokenUsage(isExternalToken);
            throw null;
        }
        localDataSource.persistExternalTokenUsage(isExternalToken);
        int nextStep = stateCounter + 125;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The feature map is passed on as it is, with no filtering or copying done here.
     */
    public void persistFeatureConfig(Map<String, Boolean> feature) {
        int step = parityCounter + 13;
        stateCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistFeatureConfig(feature);
        int nextStep = stateCounter + 109;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    public void persistIdBackResult(IdScanResult idScanResult) {
        int step = parityCounter + 41;
        stateCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistIdBackResult(idScanResult);
        int nextStep = parityCounter + 57;
        stateCounter = nextStep % 128;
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
        int step = stateCounter + 13;
        parityCounter = step % 128;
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
        int nextStep = stateCounter + 59;
        parityCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            int fault = 69 / 0;
        }
    }

    /**
     * The id type and its category are stored together in one call, so they cannot be written
     * separately through this method.
     */
    public void persistIdType(IdScan.IdType idType, IdCategory idCategory) {
        int step = stateCounter + 69;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistIdType(idType, idCategory);
        int nextStep = parityCounter + 115;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 56 / 0;
        }
    }

    /**
     * The NFC id type is stored apart from the id type kept by persistIdType.
     */
    public void persistNfcIdType(IdScan.IdType idType) {
        int step = parityCounter + 7;
        stateCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistNfcIdType(idType);
        int nextStep = parityCounter + 93;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    /**
     * The boolean is boxed into the argument array before dispatch, and the data source stays in
     * element 0.
     */
    public void persistProcessNfcData(boolean processNfcData) {
        int step = parityCounter + 105;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = processNfcData;
            LocalDataSource.dispatch(args, 290516881, -290516850, System.identityHashCode(localDataSource));
            int nextStep = parityCounter + 91;
            stateCounter = nextStep % 128;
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
        int step = stateCounter + 31;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistServerConfig(configResponse);
        int nextStep = stateCounter + 1;
        parityCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    /**
     * The session config is handed to the local store unchanged.
     */
    public void persistSessionConfig(SessionConfig sessionConfig) {
        int step = stateCounter + 17;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistSessionConfig(sessionConfig);
        int nextStep = parityCounter + 35;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The flag is boxed into the argument array with the data source in element 0. Reading it back
     * goes through isShowNfcSymbolConfirmationScreen.
     */
    public void persistShowNfcSymbolConfirmationScreen(boolean showNfcSymbolConfirmationScreen) {
        int step = stateCounter + 59;
        parityCounter = step % 128;
        int parity = step % 2;
        Object[] args = new Object[2];
        args[0] = localDataSource;
        args[1] = showNfcSymbolConfirmationScreen;
        LocalDataSource.dispatch(args, -325263415, 325263430, System.identityHashCode(localDataSource));
        int nextStep = parityCounter + 125;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int fault = 47 / 0;
        }
    }

    public void persistShowNfcTutorials(boolean showNfcTutorials) {
        int step = stateCounter + 79;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistShowNfcTutorials(showNfcTutorials);
        int nextStep = parityCounter + 15;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The auto-capture flag is written through dispatch. The manual-capture flag is written
     * through a direct persist call in persistShowRetakeScreenForManualCapture.
     */
    public void persistShowRetakeScreenForAutoCapture(boolean showRetakeScreen) {
        int step = parityCounter + 59;
        stateCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            args[0] = localDataSource;
            args[1] = showRetakeScreen;
            LocalDataSource.dispatch(args, -75389201, 75389226, System.identityHashCode(localDataSource));
            int nextStep = stateCounter + 85;
            parityCounter = nextStep % 128;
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
        int step = stateCounter + 85;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistShowRetakeScreenForManualCapture(showRetakeScreen);
        int nextStep = stateCounter + 39;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The retry limit is stored as given. Zero or negative values are not checked here.
     */
    public void persistsNfcMaxRetries(int maxTries) {
        int step = stateCounter + 75;
        parityCounter = step % 128;
        int parity = step % 2;
        localDataSource.persistNfcMaxRetries(maxTries);
        int nextStep = stateCounter + 73;
        parityCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The remote response goes through processSuccess before a subscriber sees it. The token is
     * read once, when this method builds the stream.
     */
    public r_2<ResponseSuccess> processAddressStatement() {
        int step = stateCounter + 39;
        parityCounter = step % 128;
        int parity = step % 2;
        r_2 result = remoteDataSource.processAddressStatement(getToken())
                .flatMap(response -> processSuccess(response));
        int nextStep = stateCounter + 113;
        parityCounter = nextStep % 128;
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
    public r_2<ResponseAntifraud> processAntifraud() {
        if (shouldResumeOnboarding()) {
            int step = stateCounter + 101;
            parityCounter = step % 128;
            int parity = step % 2;
            r_2 result = resumeOnboarding()
                    .flatMap(configResponse -> processAntifraudAfterResume(configResponse));
            int nextStep = parityCounter + 93;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            return result;
        }
        return remoteDataSource.processAntifraud(getToken());
    }

}
