package com.telrofen.welcome_sdk.data;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseVerifyFace;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import ms.y_2;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters updated on every call; they only steer the branches below.
    private static int recognitionThreshold;
    private static int spoofThreshold;
    private final boolean cameraFacingEnabled;
    private int apiRetryCount;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;
    private boolean skipGlareBackId;
    private boolean optInEnabled;
    private String optInCompanyName;
    private boolean videoStreamingAvailable;
    private int pendingCount;

    public void setIdCic(String s) {
        int i = spoofThreshold;
        int i1 = i + 35;
        recognitionThreshold = i1 % 128;
        int i2 = i1 % 2;
        this.localDataSource.setIdCic(s);
        int i3 = spoofThreshold + 1;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setInterviewCode(String s) {
        int i = spoofThreshold + 85;
        recognitionThreshold = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setInterviewCode(s);
            throw null;
        }
        this.localDataSource.setInterviewCode(s);
        int i2 = spoofThreshold + 113;
        recognitionThreshold = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setInterviewId(String s) {
        int i = recognitionThreshold + 15;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setInterviewId(s);
            int i2 = 86 / 0;
        } else {
            this.localDataSource.setInterviewId(s);
        }
    }

    public void setInterviewSessionId(String s) {
        int i = spoofThreshold + 25;
        recognitionThreshold = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setInterviewSessionId(s);
            throw null;
        }
        this.localDataSource.setInterviewSessionId(s);
    }

    public void setInterviewToken(String s) {
        int i = spoofThreshold;
        int i1 = i + 103;
        recognitionThreshold = i1 % 128;
        if (i1 % 2 != 0) {
            this.localDataSource.setInterviewToken(s);
            throw null;
        }
        this.localDataSource.setInterviewToken(s);
        int i2 = spoofThreshold + 35;
        recognitionThreshold = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setIssuingCountry(String s) {
        int i = recognitionThreshold + 27;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setIssuingCountryonboard_recogKitFullRelease(s);
        int i3 = recognitionThreshold + 99;
        spoofThreshold = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setLastName(String s) {
        int i = recognitionThreshold + 89;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setLastName(s);
            int i2 = 66 / 0;
        } else {
            this.localDataSource.setLastName(s);
        }
        int i3 = recognitionThreshold + 1;
        spoofThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setLastNameMrz(String s) {
        int i = recognitionThreshold + 95;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setLastNameMrz(s);
        int i3 = recognitionThreshold + 57;
        spoofThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public Observable<ResponseSuccess> setManualIdCheckNeeded(boolean z) {
        int i = recognitionThreshold + 9;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        Observable<ResponseSuccess> result = this.remoteDataSource.setManualIdCheckNeeded(getToken(), z);
        int i3 = spoofThreshold + 15;
        recognitionThreshold = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 74 / 0;
        }
        return result;
    }

    public Observable<ResponseSuccess> setManualSelfieCheckNeeded(boolean z) {
        int i = recognitionThreshold + 73;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            this.remoteDataSource.setManualSelfieCheckNeeded(getToken(), z);
            throw null;
        }
        Observable<ResponseSuccess> result = this.remoteDataSource.setManualSelfieCheckNeeded(getToken(), z);
        int i2 = spoofThreshold + 83;
        recognitionThreshold = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public void setMiddleName(String str) {
        int i = spoofThreshold + 31;
        recognitionThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setMiddleName(str);
        int i3 = spoofThreshold + 103;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setModelAndLibsPath(String str) {
        int i = recognitionThreshold + 31;
        spoofThreshold = i % 128;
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
        int i = recognitionThreshold + 109;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            this.optInCompanyName = str;
            throw null;
        }
        this.optInCompanyName = str;
    }

    public void setOptInEnabled(boolean z) {
        int i = recognitionThreshold + 45;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.optInEnabled = z;
        int i3 = spoofThreshold + 115;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setPoaCity(String str) {
        int i = recognitionThreshold + 95;
        spoofThreshold = i % 128;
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
        int i = recognitionThreshold + 71;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, 600641762, -600641738, System.identityHashCode(source));
            int i2 = 79 / 0;
        } else {
            Object source = localDataSource;
            LocalDataSource.dispatch(new Object[]{source, str}, 600641762, -600641738, System.identityHashCode(source));
        }
        int i3 = recognitionThreshold + 105;
        spoofThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setPoaState(String str) {
        int i = spoofThreshold + 43;
        recognitionThreshold = i % 128;
        if (i % 2 != 0) {
            this.localDataSource.setPoaState(str);
            throw null;
        }
        this.localDataSource.setPoaState(str);
        int i2 = spoofThreshold + 41;
        recognitionThreshold = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
    }

    public void setPoaStreet(String str) {
        int i = spoofThreshold + 101;
        recognitionThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setPoaStreet(str);
        int i3 = spoofThreshold + 53;
        recognitionThreshold = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setPostalCode(String str) {
        int i = recognitionThreshold + 103;
        spoofThreshold = i % 128;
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
        int i = recognitionThreshold + 65;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.skipGlareBackId = z;
        int i3 = spoofThreshold + 79;
        recognitionThreshold = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    public void setState(String str) {
        int i = recognitionThreshold + 19;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setStateonboard_recogKitFullRelease(str);
        int i3 = recognitionThreshold + 115;
        spoofThreshold = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setStreet(String str) {
        int i = recognitionThreshold + 59;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.localDataSource.setStreetonboard_recogKitFullRelease(str);
        int i3 = recognitionThreshold + 55;
        spoofThreshold = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setToken(String str) {
        int i = recognitionThreshold + 63;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            this.localDataSource.setToken(str);
            throw null;
        }
        this.localDataSource.setToken(str);
    }

    public void setVideoStreamingDependencyAvailable(boolean z) {
        int i = recognitionThreshold + 27;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        this.videoStreamingAvailable = z;
        int i3 = spoofThreshold + 57;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
    }

    public Single<ResponseSuccess> signCombinedConsent(SendCombinedConsentRequest sendCombinedConsentRequest) {
        if (shouldResumeOnboarding()) {
            int i = spoofThreshold + 111;
            recognitionThreshold = i % 128;
            Single result;
            if (i % 2 != 0) {
                result = resumeOnboarding().singleOrError().x(start -> signCombinedConsentAfterResume(sendCombinedConsentRequest, start));
                int i1 = 68 / 0;
            } else {
                result = resumeOnboarding().singleOrError().x(start -> signCombinedConsentAfterResume(sendCombinedConsentRequest, start));
            }
            return result;
        } else {
            Single<ResponseSuccess> result = this.remoteDataSource.signCombinedConsent(getToken(), sendCombinedConsentRequest);
            int i2 = spoofThreshold + 105;
            recognitionThreshold = i2 % 128;
            if (i2 % 2 == 0) {
                return result;
            }
            throw null;
        }
    }

    public Observable<ResponseOnboardingStart> startOnboarding(String str, String str2, Map<String, String> map, String str3, String str4) {
        int i = recognitionThreshold + 7;
        spoofThreshold = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.startOnboarding(str, str2, map, str3, str4).doOnNext(start -> handleOnboardingStart(start));
            throw null;
        }
        return remoteDataSource.startOnboarding(str, str2, map, str3, str4).doOnNext(start -> handleOnboardingStart(start));
    }

    public Single<ResponseSuccess> startOpenTokStreamRecording(String str, String str2, String str3) {
        int i = recognitionThreshold + 35;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        if (!shouldResumeOnboarding()) {
            Single<ResponseSuccess> result = remoteDataSource.startOpenTokStreamRecording(getToken(), str, str2, str3);
            int i3 = recognitionThreshold + 103;
            spoofThreshold = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return result;
        }
        return resumeOnboarding().singleOrError().x(start -> startOpenTokStreamRecordingAfterResume(str, str2, str3, start));
    }

    public Single<ResponseSuccess> stopOpenTokStreamRecording(String str, Function0<y_2> function0) {
        int i = spoofThreshold + 89;
        recognitionThreshold = i % 128;
        boolean resume;
        if (i % 2 != 0) {
            resume = shouldResumeOnboarding();
            int i1 = 74 / 0;
        } else {
            resume = shouldResumeOnboarding();
        }
        if (resume) {
            Single result = resumeOnboarding().singleOrError().x(start -> stopOpenTokStreamRecordingAfterResume(str, function0, start));
            int i2 = recognitionThreshold + 23;
            spoofThreshold = i2 % 128;
            if (i2 % 2 == 0) {
                int i3 = 48 / 0;
            }
            return result;
        }
        return remoteDataSource.stopOpenTokStreamRecording(getToken(), str).s(event -> runStopCallback(function0, event));
    }

    public Single<ResponseSuccess> submitDynamicForm(String str, String str2) {
        int i = spoofThreshold + 81;
        recognitionThreshold = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
            throw null;
        }
        Single<ResponseSuccess> result = remoteDataSource.submitDynamicForm(getToken(), str, str2, getInterviewId());
        int i2 = spoofThreshold + 23;
        recognitionThreshold = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public Single<ResponseSuccess> updateLivenessStat(String str, float f, float f2, float f3, float f4, FaceProcessingUtils.DetectionData detectionData, String str2, boolean z, float f5, SelfieScan.FaceAuthMode faceAuthMode) {
        int i = spoofThreshold + 107;
        recognitionThreshold = i % 128;
        int i2 = i % 2;
        Single<ResponseSuccess> result = this.remoteDataSource.updateLivenessStat(SecurityUtils.getSecurityToken(), str, f, f2, f3, f4, detectionData, str2, z, f5, faceAuthMode);
        int i3 = spoofThreshold + 121;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Observable<ju.e0_2> uploadExternalScreenshot(String str, File file) {
        if (!isUploadDisabled()) {
            Observable<ju.e0_2> result = remoteDataSource.uploadExternalScreenshot(str, file);
            int i = spoofThreshold + 41;
            recognitionThreshold = i % 128;
            int i2 = i % 2;
            return result;
        }
        int i3 = recognitionThreshold + 91;
        spoofThreshold = i3 % 128;
        if (i3 % 2 != 0) {
            return Observable.just(ju.e0_2.create(new byte[0], null));
        }
        return Observable.just(ju.e0_2.create(new byte[0], null));
    }

    public Single<ju.e0_2> uploadVideo(String str, File file) {
        int i = spoofThreshold + 39;
        recognitionThreshold = i % 128;
        int i2 = i % 2;
        Single<ju.e0_2> result = this.remoteDataSource.uploadVideo(str, file);
        int i3 = recognitionThreshold + 97;
        spoofThreshold = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Single<ResponseValidateRfc> validateRfc(String str) {
        int i = recognitionThreshold + 91;
        spoofThreshold = i % 128;
        int i2 = i % 2;
        Single<ResponseValidateRfc> result = this.remoteDataSource.validateRfc(getToken(), str);
        int i3 = spoofThreshold + 77;
        recognitionThreshold = i3 % 128;
        int i4 = i3 % 2;
        return result;
    }

    public Observable<ResponseVerifyFace> verifyFace(String str) {
        int i = spoofThreshold + 105;
        recognitionThreshold = i % 128;
        int i2 = i % 2;
        if (!shouldResumeOnboarding()) {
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
                Timber.h(e, ((String) decoded[0]).intern());
                return Observable.error(e);
            }
            int i3 = spoofThreshold + 47;
            recognitionThreshold = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
            return result;
        }
        int i4 = recognitionThreshold + 71;
        spoofThreshold = i4 % 128;
        if (i4 % 2 == 0) {
            resumeOnboarding().flatMap(start -> verifyFaceAfterResume(str, start));
            throw null;
        }
        return resumeOnboarding().flatMap(start -> verifyFaceAfterResume(str, start));
    }
}
