package com.telrofen.welcome_sdk.data;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddToQueue;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.global_watchlist.GlobalWatchlistModel;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.io.File;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static byte[] byteTable = null;
    private static int byteTableBase;
    // Counters advanced on every call; their parity selects the branch taken.
    private static int stateCounter;
    private static int stepCounter;

    private Modules modules;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    private boolean flagEnabled;
    private boolean maskEnabled;
    private boolean spoofEnabled;
    private boolean recognitionEnabled;
    private final boolean alsoEnabled;
    private boolean closeButtonShown;
    private int valueCount;
    private int commonConfigIndex;

    private int apiIndex;

    public Observable<ResponseSuccess> addConsent(boolean consentGiven, String interviewId) {
        int i = stepCounter + 5;
        stateCounter = i % 128;
        int i1 = i % 2;
        if (isStarted()) {
            int i2 = stepCounter + 45;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.consentWithStart(consentGiven, interviewId, matched));
        }
        Observable<ResponseSuccess> result = this.remoteDataSource.sendConsent(getToken(), consentGiven, interviewId);
        int i2 = stepCounter + 9;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public Single<ResponseSuccess> addVoiceConsentFace(String audioPath, float videoWidth, float videoHeight) {
        if (isStarted()) {
            int i = stateCounter + 21;
            stepCounter = i % 128;
            if (i % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().singleOrError().x(matched -> repository.voiceWithStart(audioPath, videoWidth, videoHeight, matched));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().singleOrError().x(matched -> repository.voiceWithStart(audioPath, videoWidth, videoHeight, matched));
        }
        Single<ResponseSuccess> result = this.remoteDataSource.sendVoiceConsent(getToken(), audioPath, videoWidth, videoHeight);
        int i = stepCounter + 21;
        stateCounter = i % 128;
        int i1 = i % 2;
        return result;
    }


    public Observable<ResponseSuccess> addOcrData(IdInfoModel model, boolean isBackSide) {
        int i = stepCounter + 1;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            uploadOcrFlow(matched -> repository.ocrWithModel(model, isBackSide, matched));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return uploadOcrFlow(matched -> repository.ocrWithModel(model, isBackSide, matched));
    }

    public Observable<ResponseSuccess> addQrCodeText(String qrCodeText) {
        int i = stepCounter + 5;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            isStarted();
            throw null;
        }
        if (isStarted()) {
            int i1 = stateCounter + 25;
            stepCounter = i1 % 128;
            if (i1 % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(matched -> repository.qrWithStart(qrCodeText, matched));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.qrWithStart(qrCodeText, matched));
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendQrCode(getToken(), qrCodeText);
        int i1 = stateCounter + 25;
        stepCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addNfcData(boolean isChip, NfcScanResult scanResult) {
        int i = stepCounter + 17;
        stateCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = remoteDataSource.sendNfc(getToken(), isChip, scanResult);
        int i2 = stateCounter + 23;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addDocumentId(String documentId) {
        int i = stepCounter + 75;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            isStarted();
            throw null;
        }
        if (isStarted()) {
            int i1 = stepCounter + 29;
            stateCounter = i1 % 128;
            int i2 = i1 % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addDocumentIdWithStart(documentId, matched));
            int i3 = stateCounter + 3;
            stepCounter = i3 % 128;
            int i4 = i3 % 2;
            return result;
        }
        Observable<ResponseSuccess> result = remoteDataSource.sendDocumentId(getToken(), documentId);
        int i1 = stepCounter + 15;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 21 / 0;
        }
        return result;
    }

    private ObservableSource addDocumentIdWithStart(String documentId, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = stateCounter + 67;
        stepCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = addDocumentId(documentId);
        int i2 = stateCounter + 39;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private SingleSource openTokWithStart(String s, String s1, String s2, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = stepCounter + 95;
        stateCounter = i % 128;
        int i1 = i % 2;
        Single<ResponseSuccess> result = startOpenTokStreamRecording(s, s1, s2);
        if (i1 != 0) {
            int i2 = 8 / 0;
        }
        return result;
    }

    public Observable<ResponseAddCurp> addCurp(String curp) {
        int i = stepCounter + 53;
        stateCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurp> result = remoteDataSource.fetchCurp(getToken(), curp);
        int i2 = stepCounter + 1;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 82 / 0;
        }
        return result;
    }

    public Observable<ResponseAddCurpV2> addCurpV2(String curp, String surname, String birthDay,
                                                   String fatherSurname, String motherSurname, String sex) {
        int i = stepCounter + 65;
        stateCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseAddCurpV2> result = remoteDataSource.fetchCurpV2(getToken(), curp, surname, birthDay, fatherSurname, motherSurname, sex);
        int i2 = stepCounter + 117;
        stateCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseAddFace> addFaceVideoSelfie(String videoPath, Map<String, Float> debugInfo, boolean back) {
        int i = stepCounter + 37;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            uploadFaceFlow(videoPath, (vp, token) ->
                    repository.uploadFaceVideo(debugInfo, back, vp, token));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        Observable<ResponseAddFace> result = uploadFaceFlow(videoPath, (vp, token) ->
                repository.uploadFaceVideo(debugInfo, back, vp, token));
        int i1 = stateCounter + 111;
        stepCounter = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseAddFace> addFace(String path,
                                               Map<String, Float> debugInfo,
                                               CaptureType captureType) {
        int i = stepCounter + 69;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            IncodeWelcomeRepository repository = this;
            uploadFaceFlow(path, (vp, token) ->
                    repository.uploadFace(debugInfo, captureType, vp, token));
            throw null;
        }
        IncodeWelcomeRepository repository = this;
        return uploadFaceFlow(path, (vp, token) ->
                repository.uploadFace(debugInfo, captureType, vp, token));
    }

    public Observable<ResponseSuccess> addUserConsent(String address, String country, boolean consent) {
        int i = stateCounter + 97;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            isStarted();
            throw null;
        }
        if (isStarted()) {
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.userConsentWithStart(address, country, consent, matched));
            int i1 = stepCounter + 55;
            stateCounter = i1 % 128;
            if (i1 % 2 != 0) {
                throw null;
            }
            return result;
        }
        return remoteDataSource.sendUserConsent(getToken(), address, country, consent);
    }

    public Observable<ResponseSuccess> addEmail(String email, boolean isTransactional) {
        int i = stateCounter + 17;
        stepCounter = i % 128;
        int i1 = i % 2;
        if (isStarted()) {
            int i2 = stateCounter + 7;
            stepCounter = i2 % 128;
            if (i2 % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                Observable result = resumeOnboarding().flatMap(matched -> repository.emailWithStart(email, isTransactional, matched));
                int i3 = 53 / 0;
                return result;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.emailWithStart(email, isTransactional, matched));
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
        if (isStarted()) {
            int i = stepCounter + 7;
            stateCounter = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.addNameWithStart(name, matched));
            int i2 = stepCounter + 13;
            stateCounter = i2 % 128;
            int i3 = i2 % 2;
            return result;
        }
        return remoteDataSource.sendName(getToken(), name);
    }

    private ObservableSource addNameWithStart(String name, ResponseOnboardingStart onboardingStart) throws Exception {
        int i = stateCounter + 43;
        stepCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = addName(name);
        if (i1 == 0) {
            int i2 = 14 / 0;
        }
        int i2 = stateCounter + 85;
        stepCounter = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Observable<ResponseSuccess> addPhone(String phone, boolean useSms, boolean useWhatsApp) {
        if (!isStarted()) {
            return remoteDataSource.sendPhone(getToken(), phone, useSms, useWhatsApp);
        }
        int i = stateCounter + 83;
        stepCounter = i % 128;
        Observable result;
        if (i % 2 == 0) {
            IncodeWelcomeRepository repository = this;
            result = resumeOnboarding().flatMap(matched -> repository.sendPhoneWithStart(phone, useSms, useWhatsApp, matched));
            int i1 = 72 / 0;
        } else {
            IncodeWelcomeRepository repository = this;
            result = resumeOnboarding().flatMap(matched -> repository.sendPhoneWithStart(phone, useSms, useWhatsApp, matched));
        }
        int i1 = stepCounter + 99;
        stateCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 87 / 0;
        }
        return result;
    }

    public Observable<ResponseAddToQueue> addCustomerToInterviewQueue(String queueName) {
        int i = stateCounter + 119;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.queueCustomer(getToken(), queueName);
            throw null;
        }
        Observable<ResponseAddToQueue> result = remoteDataSource.queueCustomer(getToken(), queueName);
        int i1 = stepCounter + 123;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    public Single<ju.e0_2> addGlobalWatchlistData(GlobalWatchlistModel watchlistModel) {
        int i = stateCounter + 111;
        stepCounter = i % 128;
        int i1 = i % 2;
        // Goes through the data source's indexed dispatcher.
        Object[] os = new Object[3];
        RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
        os[1] = getToken();
        os[2] = watchlistModel;
        Single result = (Single) RemoteDataSource.dispatch(os, -853841202, 853841213,
                System.identityHashCode(source));
        int i2 = stateCounter + 39;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return result;
    }

    public Observable<ResponseAddNOM151Archive> addNOM151Archive() {
        if (isStarted()) {
            int i = stepCounter + 55;
            stateCounter = i % 128;
            int i1 = i % 2;
            IncodeWelcomeRepository repository = this;
            Observable result = resumeOnboarding().flatMap(matched -> repository.nom151WithStart(matched));
            int i2 = stepCounter + 55;
            stateCounter = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 99 / 0;
            }
            return result;
        }
        Observable<ResponseAddNOM151Archive> result = remoteDataSource.fetchNom151(getToken());
        int i = stateCounter + 87;
        stepCounter = i % 128;
        if (i % 2 == 0) {
            int i1 = 36 / 0;
        }
        return result;
    }

    public Observable<ResponseAttachFlow> attachFlow(List<String> flowIds, boolean autoStart) {
        int i = stepCounter + 107;
        stateCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseAttachFlow> result = remoteDataSource.attachFlowRemote(getToken(), flowIds, autoStart);
        int i2 = stepCounter + 59;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 62 / 0;
        }
        return result;
    }

    public Observable<ResponseApproveCustomer> approve(String configName) {
        int i = stepCounter + 71;
        stateCounter = i % 128;
        int i1 = i % 2;
        if (isStarted()) {
            int i2 = stateCounter + 11;
            stepCounter = i2 % 128;
            int i3 = i2 % 2;
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(matched -> repository.approveWithStart(configName, matched));
        }
        IncodeWelcomeRepository repository = this;
        return this.remoteDataSource.requestApproval(getToken(), configName)
                .flatMap(customer ->
                                repository.checkCustomer(customer),
                        (customer, data) ->
                                repository.combineCustomer(customer, data))
                .doOnNext(combined ->
                        repository.onCustomerApproved(combined));
    }

    public Observable<ResponseSuccess> addSpeech(File audioFile) {
        int i = stateCounter + 15;
        stepCounter = i % 128;
        int i1 = i % 2;
        Observable<ResponseSuccess> result = remoteDataSource.sendSpeech(getToken(), audioFile);
        int i2 = stateCounter + 41;
        stepCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 60 / 0;
        }
        return result;
    }

    private void applyStartSettings(ResponseOnboardingStart onboardingStart) throws Exception {
        int i = stateCounter + 53;
        stepCounter = i % 128;
        if (i % 2 != 0) {
            setToken(onboardingStart.getSessionToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -370599811, 370599813,
                    System.identityHashCode(onboardingStart)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{onboardingStart}, -1287209277, 1287209278,
                    System.identityHashCode(onboardingStart)));
            setOptInEnabled(onboardingStart.isOptInEnabled());
            setOptInCompanyName(onboardingStart.getOptInCompanyName());
            return;
        }
        setToken(onboardingStart.getSessionToken());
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
        int i = stepCounter + 15;
        stateCounter = i % 128;
        if (i % 2 != 0) {
            boolean booleanValue1 = (Boolean) dispatchCall(new Object[0], -1711957565, 1711957578,
                    (int) System.currentTimeMillis());
            int i1 = 64 / 0;
            if (!booleanValue1) {
                return incodeWelcomeRepository.loadIdProcessResult(booleanValue);
            }
        } else if (!(Boolean) dispatchCall(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return incodeWelcomeRepository.loadIdProcessResult(booleanValue);
        }
        Observable result = Observable.just(new Pair(new IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty()), null));
        int i1 = stepCounter + 95;
        stateCounter = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }
}
