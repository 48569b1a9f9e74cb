package com.telrofen.welcome_sdk.data;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVideoSelfieQuestions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters that drive the scrambled control flow of this class.
    private static int obfuscationCounter;
    private static int obfuscationState;
    private static int obfuscationSeed;

    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private final boolean featureEnabled;

    private int stepCounter;

    private int nfcScanAttemptCount;

    private int editOcrViewsCount;

    private boolean maskThreshold;

    public String getPoaCity() {
        int step = obfuscationCounter + 81;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            localDataSource.getCity();
            throw null;
        }
        String city = localDataSource.getCity();
        int nextStep = obfuscationCounter + 37;
        obfuscationState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return city;
    }

    public String getPoaPostalCode() {
        int step = obfuscationState + 23;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        String postalCode = localDataSource.getPostalCode();
        int nextStep = obfuscationState + 91;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return postalCode;
    }

    public String getPoaState() {
        int step = obfuscationState + 55;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        String state = localDataSource.getState();
        int nextStep = obfuscationState + 97;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return state;
    }

    public String getPoaStreet() {
        int step = obfuscationState + 17;
        obfuscationCounter = step % 128;
        String street;
        if (step % 2 != 0) {
            street = localDataSource.getStreet();
            int trap = 61 / 0;
        } else {
            street = localDataSource.getStreet();
        }
        int nextStep = obfuscationState + 53;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return street;
    }

    public String getPostalCode() {
        int step = obfuscationState + 37;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        String zip = localDataSource.getZip();
        int nextStep = obfuscationCounter + 55;
        obfuscationState = nextStep % 128;
        int nextParity = nextStep % 2;
        return zip;
    }

    public Single<ju.e0_2> getPublicKeyE2EE() {
        int step = obfuscationState + 97;
        obfuscationCounter = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
            args[1] = getToken();
            Single publicKeyE2EE = (Single) RemoteDataSource.decryptRemote(args, -1435427217, 1435427237,
                    System.identityHashCode(source));
            int nextStep = obfuscationCounter + 39;
            obfuscationState = nextStep % 128;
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
        int step = obfuscationState + 99;
        obfuscationCounter = step % 128;
        Observable<ResponseVideoSelfieQuestions> questionAndAnswer;
        if (step % 2 != 0) {
            questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), languageID, isInteractive);
            int trap = 52 / 0;
        } else {
            questionAndAnswer = remoteDataSource.getQuestionAndAnswer(getToken(), languageID, isInteractive);
        }
        int nextStep = obfuscationState + 7;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return questionAndAnswer;
    }

    public Observable<ResponseResults> getResults(boolean genSignedPdf) {
        if (isOnboardingInProgress()) {
            int step = obfuscationState + 93;
            obfuscationCounter = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository incodeWelcomeRepository = this;
            return resumeOnboarding().flatMap(start -> incodeWelcomeRepository.fetchResults(genSignedPdf, start));
        }
        if (genSignedPdf) {
            int step = obfuscationCounter + 75;
            obfuscationState = step % 128;
            int parity = step % 2;
            IncodeWelcomeRepository incodeWelcomeRepository = this;
            // Poll the results until they are finished, then load the final ones.
            return remoteDataSource.getResultsFlow(getToken())
                    .subscribeOn(tr.a_2.c())
                    .repeatWhen(completions -> pollAgain(completions))
                    .takeUntil(finished -> {
                        return incodeWelcomeRepository.isPollingFinished(finished);
                    })
                    .filter(finished -> incodeWelcomeRepository.isResultReady(finished))
                    .flatMap(finished -> incodeWelcomeRepository.loadFinalResults(genSignedPdf, finished))
                    .doOnTerminate(() -> incodeWelcomeRepository.onPollingTerminated());
        }
        return remoteDataSource.fetchResultsFromServer(getToken());
    }

    public File getScreenRecordingsDirectory() {
        int step = obfuscationCounter + 73;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            localDataSource.getScreenRecordingsDir();
            throw null;
        }
        return localDataSource.getScreenRecordingsDir();
    }

    public String getState() {
        int step = obfuscationState + 111;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            localDataSource.getStateCode();
            throw null;
        }
        String stateCode = localDataSource.getStateCode();
        int nextStep = obfuscationState + 65;
        obfuscationCounter = nextStep % 128;
        int parity = nextStep % 2;
        return stateCode;
    }

    public String getStreet() {
        int step = obfuscationCounter + 61;
        obfuscationState = step % 128;
        String streetLine;
        if (step % 2 == 0) {
            streetLine = localDataSource.getStreetLine();
            int trap = 48 / 0;
        } else {
            streetLine = localDataSource.getStreetLine();
        }
        int nextStep = obfuscationState + 13;
        obfuscationCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return streetLine;
    }

    public TemplateModel getTemplate() {
        int step = obfuscationCounter + 47;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            localDataSource.getTemplateModel();
            throw null;
        }
        TemplateModel templateModel = localDataSource.getTemplateModel();
        int nextStep = obfuscationState + 23;
        obfuscationCounter = nextStep % 128;
        int parity = nextStep % 2;
        return templateModel;
    }

    public String getToken() {
        int step = obfuscationCounter + 83;
        obfuscationState = step % 128;
        String token;
        if (step % 2 == 0) {
            token = localDataSource.getToken();
            int trap = 89 / 0;
        } else {
            token = localDataSource.getToken();
        }
        int nextStep = obfuscationCounter + 17;
        obfuscationState = nextStep % 128;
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
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = AndroidCharacter.getMirror('0') + 140;
        int length = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 14;
        int key = (byte) KeyEvent.getModifierMetaStateMask() + 16;
        Object[] fileName = new Object[1];
        decodeChars(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationState + 45;
        obfuscationCounter = step % 128;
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
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int nameLength = 24 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decodeInts(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationCounter + 1;
        obfuscationState = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsAudioPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = 1 - (KeyEvent.getMaxKeyCode() >> 16);
        Object[] folder = new Object[1];
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 201 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int length = 6 - View.getDefaultSize(0, 0);
        int key = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 8;
        Object[] fileName = new Object[1];
        decodeChars(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationCounter + 43;
        obfuscationState = step % 128;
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
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = (byte) KeyEvent.getModifierMetaStateMask() + 203;
        int length = TextUtils.lastIndexOf("", '0') + 4;
        long uptimeMillis = SystemClock.uptimeMillis();
        int key = 12 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decodeChars(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationCounter + 27;
        obfuscationState = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsIdBackPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1;
        Object[] folder = new Object[1];
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int nameLength = 11 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] fileName = new Object[1];
        decodeInts(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationState + 49;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsIdFrontPath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = -TextUtils.indexOf("", '0', 0, 0);
        Object[] folder = new Object[1];
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int[] encodedName = {};
        int nameLength = 11 - TextUtils.indexOf("", "", 0, 0);
        Object[] fileName = new Object[1];
        decodeInts(encodedName, nameLength, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationCounter + 19;
        obfuscationState = step % 128;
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
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 200 - View.combineMeasuredStates(0, 0);
        int length = (android.os.Process.myTid() >> 22) + 6;
        int key = AndroidCharacter.getMirror('0') - 39;
        Object[] fileName = new Object[1];
        decodeChars(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationState + 39;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public String getVsVoiceConsentSelfiePath() {
        StringBuilder builder = new StringBuilder().append(getImagesDirectory());
        int[] encodedFolder = {-1115331001, 1074270813};
        int folderLength = TextUtils.getTrimmedLength("") + 1;
        Object[] folder = new Object[1];
        decodeInts(encodedFolder, folderLength, folder);
        StringBuilder folderPath = builder.append(((String) folder[0]).intern());
        int offset = 200 - View.MeasureSpec.makeMeasureSpec(0, 0);
        int length = Color.rgb(0, 0, 0) + 16777233;
        int key = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
        Object[] fileName = new Object[1];
        decodeChars(true, offset, "", length, key, fileName);
        String path = folderPath.append(((String) fileName[0]).intern()).toString();
        int step = obfuscationState + 91;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        return path;
    }

    public Observable<ResponseWorkflowInfo> getWorkflowInfo() {
        int step = obfuscationState + 73;
        obfuscationCounter = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.fetchWorkflowInfo(getToken());
            throw null;
        }
        return remoteDataSource.fetchWorkflowInfo(getToken());
    }

    public Observable<ResponseWorkflowNode> getWorkflowRootNode() {
        int step = obfuscationState + 115;
        obfuscationCounter = step % 128;
        int parity = step % 2;
        Observable<ResponseWorkflowNode> fetchWorkflowRootNode = remoteDataSource.fetchWorkflowRootNode(getToken());
        int nextStep = obfuscationCounter + 55;
        obfuscationState = nextStep % 128;
        if (nextStep % 2 == 0) {
            int trap = 22 / 0;
        }
        return fetchWorkflowRootNode;
    }

    public void incEditOcrViewsCount() {
        int step = obfuscationState + 5;
        obfuscationCounter = step % 128;
        this.editOcrViewsCount = step % 2 != 0 ? 0 : this.editOcrViewsCount + 1;
    }

    public void incNfcScanAttemptCount() {
        int state = obfuscationState;
        int step = state + 47;
        obfuscationCounter = step % 128;
        this.nfcScanAttemptCount = step % 2 != 0 ? this.nfcScanAttemptCount : this.nfcScanAttemptCount + 1;
        state += 107;
        obfuscationCounter = state % 128;
        int parity = state % 2;
    }

    public Observable<ResponseInitFaceAuth> initFaceAuth(String authType) {
        int step = obfuscationCounter + 23;
        obfuscationState = step % 128;
        if (step % 2 == 0) {
            remoteDataSource.initFaceAuth(authType);
            throw null;
        }
        return remoteDataSource.initFaceAuth(authType);
    }

    public Observable<ResponseSuccess> insertLivenessStat(float probability, float probabilityLeft, float probabilityRight, float pitch, float yaw, float roll, FaceProcessingUtils.DetectionData detectionData,
                                                          String voiceModelVersion, String faceModelVersion, SelfieScan.FaceAuthMode faceAuthMode) {
        int step = obfuscationCounter + 59;
        obfuscationState = step % 128;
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
        int step = obfuscationCounter + 63;
        obfuscationState = step % 128;
        int parity = step % 2;
        boolean hasRequestedCameraPermission = localDataSource.hasRequestedCameraPermission();
        int nextStep = obfuscationCounter + 97;
        obfuscationState = nextStep % 128;
        int nextParity = nextStep % 2;
        return hasRequestedCameraPermission;
    }
}
