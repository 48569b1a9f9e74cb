package com.telrofen.welcome_sdk.data;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDeviceFingerprint;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYB;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEKYC;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGovernmentValidation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInterviewEventsSingle;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseProcessFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseWorkflowNode;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.Status;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import com.telrofen.welcome_sdk.ui.ekyc.EKYCForm;

import io.reactivex.a0_2;
import io.reactivex.r_2;

import java.io.File;
import java.util.List;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Control-flow counters updated throughout the class.
    private static int flowCounterA;
    private static int flowCounterB;
    private int stateCode;
    private boolean stateFlag;
    private boolean auxFlag;
    private int stateCount;
    private final boolean configFlag;
    private int auxState;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public r_2<ResponseSuccess> processCustomWatchlist() {
        int step = flowCounterA + 61;
        flowCounterB = step % 128;
        r_2<ResponseSuccess> watchlist;
        if (step % 2 == 0) {
            watchlist = remoteDataSource.processCustomWatchlist(getToken());
            int trap = 44 / 0;
        } else {
            watchlist = remoteDataSource.processCustomWatchlist(getToken());
        }
        int next = flowCounterA + 93;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 17 / 0;
        }
        return watchlist;
    }

    public r_2<ResponseEKYB> processEKYBChecks(EKYBForm ebykForm) {
        int step = flowCounterA + 3;
        flowCounterB = step % 128;
        int parity = step % 2;
        r_2 checks = callWithSession(sessionKey -> requestEkybChecks(ebykForm, sessionKey));
        int next = flowCounterA + 91;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checks;
    }

    public r_2<ResponseEKYC> processEKYCChecks(EKYCForm ekycForm) {
        int step = flowCounterA + 3;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            callWithSession(sessionKey -> requestEkycChecks(ekycForm, sessionKey));
            throw null;
        }
        r_2 checks = callWithSession(sessionKey -> requestEkycChecks(ekycForm, sessionKey));
        int next = flowCounterA + 73;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return checks;
    }

    public r_2<ResponseProcessFace> processFace(boolean checkSpoof) {
        int step = flowCounterA + 13;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            processFace(FaceMatch.MatchType.ID_SELFIE, checkSpoof).Z();
            throw null;
        }
        return processFace(FaceMatch.MatchType.ID_SELFIE, checkSpoof).Z();
    }

    public r_2<ResponseProcessFace> processFaceVideoSelfie(boolean isFrontCamera) {
        int step = flowCounterB + 77;
        flowCounterA = step % 128;
        direct: {
            if (step % 2 != 0) {
                boolean ready = isSessionReady();
                int trap = 72 / 0;
                if (!ready) {
                    break direct;
                }
            } else if (!isSessionReady()) {
                break direct;
            }
            return resumeOnboarding().flatMap(start -> fetchFaceVideoSelfie(isFrontCamera, start));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = isFrontCamera;
        r_2 selfie = (r_2) RemoteDataSource.dispatch(args, -1478275075, 1478275080,
                System.identityHashCode(source));
        int next = flowCounterA + 31;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 66 / 0;
        }
        return selfie;
    }

    public r_2<ResponseGovernmentValidation> processGovernmentValidation() {
        int step = flowCounterB + 93;
        flowCounterA = step % 128;
        direct: {
            if (step % 2 != 0) {
                boolean ready = isSessionReady();
                int trap = 43 / 0;
                if (!ready) {
                    break direct;
                }
            } else if (!isSessionReady()) {
                break direct;
            }
            int next = flowCounterA + 75;
            flowCounterB = next % 128;
            int parity = next % 2;
            return resumeOnboarding().flatMap(start -> fetchGovernmentValidation(start));
        }
        r_2<ResponseGovernmentValidation> validation = remoteDataSource.processGovernmentValidation(getToken());
        int next = flowCounterB + 65;
        flowCounterA = next % 128;
        int parity = next % 2;
        return validation;
    }

    public r_2<Pair<IdProcessResult, ResponseIdSummary>> processId(boolean shouldCrop) {
        int step = flowCounterA + 39;
        flowCounterB = step % 128;
        int parity = step % 2;
        r_2 result = remoteDataSource.processId(getToken(), IncodeWelcome.getInstance().getInternalConfig().queueName, shouldCrop)
                .flatMap(success -> buildIdResult(shouldCrop, success))
                .map(summary -> toIdProcessResult(summary));
        int next = flowCounterA + 69;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return result;
    }

    public r_2<ResponseSuccess> processLaborHistory(String base64Content) {
        if (isSessionReady()) {
            int step = flowCounterA + 85;
            flowCounterB = step % 128;
            int parity = step % 2;
            r_2 history = resumeOnboarding()
                    .flatMap(start -> fetchLaborHistory(base64Content, start));
            int next = flowCounterA + 71;
            flowCounterB = next % 128;
            int nextParity = next % 2;
            return history;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = base64Content;
        return (r_2) RemoteDataSource.dispatch(args, 1982825676, -1982825655, System.identityHashCode(source));
    }

    public r_2<ResponseMedicalDoc> processMedicalDoc() {
        int step = flowCounterB + 87;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            ((Boolean) invokeRemote(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        if ((Boolean) invokeRemote(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            return r_2.just(new ResponseMedicalDoc());
        }
        r_2<ResponseMedicalDoc> medicalDoc = remoteDataSource.processMedicalDoc(getToken());
        int next = flowCounterB + 27;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return medicalDoc;
    }

    public r_2<ResponseSuccess> processPaymentProof() {
        int step = flowCounterA + 109;
        flowCounterB = step % 128;
        int parity = step % 2;
        if (isSessionReady()) {
            int next = flowCounterA + 91;
            flowCounterB = next % 128;
            int nextParity = next % 2;
            return resumeOnboarding().flatMap(start -> fetchPaymentProof(start));
        }
        Object[] args = new Object[2];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        r_2 proof = (r_2) RemoteDataSource.dispatch(args, -790028364, 790028374,
                System.identityHashCode(source));
        int next = flowCounterA + 21;
        flowCounterB = next % 128;
        int nextParity = next % 2;
        return proof;
    }

    public r_2<ResponseWorkflowNode> processWorkflowNode() {
        int step = flowCounterB + 33;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.processWorkflowNode(getToken());
            throw null;
        }
        r_2<ResponseWorkflowNode> workflowNode = remoteDataSource.processWorkflowNode(getToken());
        int next = flowCounterB + 1;
        flowCounterA = next % 128;
        int parity = next % 2;
        return workflowNode;
    }

    public void removeFace(String faceCrop) {
        int step = flowCounterA + 99;
        flowCounterB = step % 128;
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
        int next = flowCounterB + 83;
        flowCounterA = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
    }

    public r_2<ResponseOnboardingStart> resumeOnboarding() {
        int step = flowCounterB + 23;
        flowCounterA = step % 128;
        if (step % 2 != 0) {
            remoteDataSource.resumeOnboarding(getInterviewId(), getExternalId(), getExternalCustomerId()).Z()
                    .doOnNext(this::onStartReceived);
            throw null;
        }
        r_2<ResponseOnboardingStart> startEventObservable = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).Z().doOnNext(this::onStartReceived);
        int next = flowCounterB + 69;
        flowCounterA = next % 128;
        int parity = next % 2;
        return startEventObservable;
    }

    public a0_2<ResponseOnboardingStart> resumeOnboardingSingle() {
        int step = flowCounterB + 33;
        flowCounterA = step % 128;
        int parity = step % 2;
        a0_2<ResponseOnboardingStart> onboarding = remoteDataSource.resumeOnboarding(getInterviewId(),
                getExternalId(), getExternalCustomerId()).t(this::mapOnboardingStart);
        int next = flowCounterA + 89;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            int trap = 13 / 0;
        }
        return onboarding;
    }

    public String saveFaceCrop(String croppedBase64, boolean isInSession) {
        int counter = flowCounterB;
        int step = counter + 45;
        flowCounterA = step % 128;
        int parity = step % 2;
        if (croppedBase64 != null) {
            int next = counter + 1;
            flowCounterA = next % 128;
            int nextParity = next % 2;
            if (!croppedBase64.isEmpty()) {
                Bitmap bitmap = BitmapUtils.decodeByteArray(Base64.decode(croppedBase64, 0), 600, 600);
                File imageDir = getImagesDirectory();
                String fileName;
                if (isInSession) {
                    int branch = flowCounterA + 71;
                    flowCounterB = branch % 128;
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

    public r_2<ResponseIdScan> sendBackIdScan(UploadIdScanRequest uploadIdScanRequest) {
        if (!isSessionReady()) {
            Object[] args = new Object[3];
            RemoteDataSource source = remoteDataSource;
            args[0] = source;
            args[1] = getToken();
            args[2] = uploadIdScanRequest;
            return (r_2) RemoteDataSource.dispatch(args, 1349955427, -1349955413, System.identityHashCode(source));
        }
        int step = flowCounterA + 9;
        flowCounterB = step % 128;
        if (step % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> uploadIdScan(uploadIdScanRequest, start));
            throw null;
        }
        r_2 scan = resumeOnboarding()
                .flatMap(start -> uploadIdScan(uploadIdScanRequest, start));
        int next = flowCounterB + 65;
        flowCounterA = next % 128;
        int parity = next % 2;
        return scan;
    }

    public r_2<ResponseDeviceFingerprint> sendDeviceInfo() {
        int step = flowCounterB + 41;
        flowCounterA = step % 128;
        if (step % 2 == 0) {
            Object[] args = new Object[3];
            RemoteDataSource source = remoteDataSource;
            args[0] = source;
            args[1] = getToken();
            args[2] = getDeviceFingerprint();
            r_2 deviceInfo = (r_2) RemoteDataSource.dispatch(args, -225889034, 225889051,
                    System.identityHashCode(source));
            int next = flowCounterA + 3;
            flowCounterB = next % 128;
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

    public r_2<ResponseSuccess> sendDeviceStats(Status status, boolean flag) {
        int step = flowCounterB + 3;
        flowCounterA = step % 128;
        int parity = step % 2;
        if (isSessionReady()) {
            int next = flowCounterA + 93;
            flowCounterB = next % 128;
            if (next % 2 == 0) {
                resumeOnboarding()
                        .flatMap(start -> fetchDeviceStats(status, flag, start));
                throw null;
            }
            return resumeOnboarding()
                    .flatMap(start -> fetchDeviceStats(status, flag, start));
        }
        return remoteDataSource.sendDeviceStats(getToken(), status, Boolean.valueOf(flag));
    }

    public r_2<ResponseSuccess> sendDocumentScan(DocumentType documentType, File docFile, String validationResponse,
            UploadProgressRequestBody.UploadProgressListener progressListener, int docSide) {
        int step = flowCounterB + 45;
        flowCounterA = step % 128;
        int parity = step % 2;
        if (!isSessionReady()) {
            return remoteDataSource.sendDocumentScan(getToken(), documentType, docFile, validationResponse,
                    progressListener, docSide);
        }
        int next = flowCounterA + 45;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            resumeOnboarding()
                    .flatMap(start -> fetchCapturedDocument(documentType, docFile, validationResponse, progressListener, docSide, start));
            throw null;
        }
        return resumeOnboarding()
                .flatMap(start -> fetchCapturedDocument(documentType, docFile, validationResponse, progressListener, docSide, start));
    }

    public r_2<ResponseInterviewEventsSingle> sendEvent(InterviewEvent interviewEvent) {
        int step = flowCounterB + 107;
        flowCounterA = step % 128;
        remote: {
            if (step % 2 != 0) {
                boolean offline = isOfflineMode();
                int trap = 64 / 0;
                if (!offline) {
                    break remote;
                }
            } else if (!isOfflineMode()) {
                break remote;
            }
            r_2 skipped = r_2.just(new ResponseInterviewEventsSingle(""));
            int next = flowCounterB + 25;
            flowCounterA = next % 128;
            int parity = next % 2;
            return skipped;
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = interviewEvent;
        return (r_2) RemoteDataSource.dispatch(args, 734093814, -734093808, System.identityHashCode(source));
    }

    public r_2<ResponseSuccess> sendEvents(List<InterviewEvent> list) {
        int step = flowCounterA + 97;
        flowCounterB = step % 128;
        int parity = step % 2;
        if (isOfflineMode()) {
            return r_2.just(new ResponseSuccess(false));
        }
        Object[] args = new Object[3];
        RemoteDataSource source = remoteDataSource;
        args[0] = source;
        args[1] = getToken();
        args[2] = list;
        r_2 sent = (r_2) RemoteDataSource.dispatch(args, 1112349130, -1112349123,
                System.identityHashCode(source));
        int next = flowCounterA + 113;
        flowCounterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return sent;
    }
}
