package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetInterviewerInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.a0_2;
import io.reactivex.r_2;

import java.io.File;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters stepped on every call; their parity picks between equivalent branches.
    private static int flowState;
    private static int flowStateMirror;
    private int retryCount;
    private String optInCompanyName;
    private boolean maskEnabled;
    private final boolean cameraFacingEnabled;
    private int scanAttemptCount;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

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
        int i2 = flowState + 87;
        flowStateMirror = i2 % 128;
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
        int i4 = flowStateMirror + 27;
        flowState = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    public String getFullName() {
        int i = flowState + 39;
        flowStateMirror = i % 128;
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
        int i1 = flowState + 125;
        flowStateMirror = i1 % 128;
        int i2 = i1 % 2;
        return s;
    }

    public String getFullNameSecondId() {
        int i = flowState + 23;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            localDataSource.getFullNameSecondId();
            throw null;
        }
        return localDataSource.getFullNameSecondId();
    }

    public String getGender() {
        int i = flowStateMirror + 117;
        flowState = i % 128;
        if (i % 2 != 0) {
            localDataSource.getGender();
            throw null;
        }
        String s = localDataSource.getGender();
        int i1 = flowStateMirror + 31;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 99 / 0;
        }
        return s;
    }

    public String getGivenNameMrz() {
        int i = flowState + 51;
        flowStateMirror = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getGivenNameMrz();
        int i2 = flowStateMirror + 95;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public String getHouseNumber() {
        int i = flowStateMirror + 77;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            String s = (String) LocalDataSource.invoke(os, 847337535, -847337530,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        String s = (String) LocalDataSource.invoke(os, 847337535, -847337530,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = flowStateMirror + 37;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
        return s;
    }

    public IdScanResult getIdBackResult() {
        int i = flowState + 23;
        flowStateMirror = i % 128;
        int i1 = i % 2;
        IdScanResult result = localDataSource.getIdBackResult();
        int i2 = flowState + 57;
        flowStateMirror = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    public String getIdCic() {
        int i = flowStateMirror + 75;
        flowState = i % 128;
        int i1 = i % 2;
        String idCic = localDataSource.getIdCic();
        int i2 = flowState + 11;
        flowStateMirror = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return idCic;
    }

    public IdScanResult getIdFrontResult() {
        int i = flowStateMirror + 107;
        flowState = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        IdScanResult result = (IdScanResult) LocalDataSource.invoke(os, 57105617, -57105588,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = flowStateMirror + 121;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return result;
    }

    public IdScan.IdType getIdType(IdCategory category) {
        int i = flowStateMirror + 103;
        flowState = i % 128;
        int i1 = i % 2;
        IdScan.IdType type = localDataSource.getIdType(category);
        int i2 = flowState + 17;
        flowStateMirror = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    public r_2<ResponseGetImages> getImages(ImageType[] types, boolean z) {
        if ((Boolean) invoke(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            r_2 images = r_2.just(new ResponseGetImages());
            int i = flowStateMirror + 61;
            flowState = i % 128;
            int i1 = i % 2;
            return images;
        }
        if (!!needsOnboardingResume()) {
            int i = flowState + 109;
            flowStateMirror = i % 128;
            if (i % 2 == 0) {
                IncodeWelcomeRepository repository = this;
                resumeOnboarding().flatMap(start -> repository.fetchImages(types, z, start));
                throw null;
            }
            IncodeWelcomeRepository repository = this;
            return resumeOnboarding().flatMap(start -> repository.fetchImages(types, z, start));
        }
        return remoteDataSource.getImages(getToken(), types, z);
    }

    public File getImagesDirectory() {
        int i = flowStateMirror + 17;
        flowState = i % 128;
        int i1 = i % 2;
        File file = localDataSource.getImagesDirectory();
        int i2 = flowStateMirror + 67;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return file;
    }

    public File getInternalImagesDirectory() {
        int i = flowStateMirror + 109;
        flowState = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        File file = (File) LocalDataSource.invoke(os, 81191484, -81191463,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = flowState + 21;
        flowStateMirror = i2 % 128;
        int i3 = i2 % 2;
        return file;
    }

    public String getInterviewCode() {
        int i = flowStateMirror + 69;
        flowState = i % 128;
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
        int i = flowStateMirror + 37;
        flowState = i % 128;
        int i1 = i % 2;
        String interviewId = localDataSource.getInterviewId();
        int i2 = flowStateMirror + 41;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return interviewId;
    }

    public String getInterviewSessionId() {
        int i = flowStateMirror + 69;
        flowState = i % 128;
        if (i % 2 != 0) {
            localDataSource.getInterviewSessionId();
            throw null;
        }
        return localDataSource.getInterviewSessionId();
    }

    public String getInterviewToken() {
        int i = flowState + 31;
        flowStateMirror = i % 128;
        int i1 = i % 2;
        String interviewToken = localDataSource.getInterviewToken();
        int i2 = flowStateMirror + 1;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return interviewToken;
    }

    public r_2<ResponseGetInterviewerInfo> getInterviewerInfo() {
        int i = flowState + 99;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            remoteDataSource.getInterviewerInfo(getToken());
            throw null;
        }
        return remoteDataSource.getInterviewerInfo(getToken());
    }

    public String getIssuingCountry() {
        int i = flowState + 19;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            localDataSource.getIssuingCountry();
            throw null;
        }
        return localDataSource.getIssuingCountry();
    }

    public String getLastName() {
        int i = flowState + 65;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            localDataSource.getLastName();
            throw null;
        }
        return localDataSource.getLastName();
    }

    public String getLastNameMrz() {
        int i = flowStateMirror + 113;
        flowState = i % 128;
        if (i % 2 != 0) {
            localDataSource.getLastNameMrz();
            throw null;
        }
        return localDataSource.getLastNameMrz();
    }

    public String getMiddleName() {
        int i = flowState + 75;
        flowStateMirror = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getMiddleName();
        int i2 = flowStateMirror + 7;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
        return s;
    }

    public String getModelAndLibsPath() {
        int i = flowStateMirror + 97;
        flowState = i % 128;
        int i1 = i % 2;
        String s = localDataSource.getModelAndLibsPath();
        int i2 = flowState + 77;
        flowStateMirror = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 20 / 0;
        }
        return s;
    }

    public IdScan.IdType getNfcIdType() {
        int i = flowStateMirror + 67;
        flowState = i % 128;
        int i1 = i % 2;
        IdScan.IdType type = localDataSource.getNfcIdType();
        int i2 = flowState + 15;
        flowStateMirror = i2 % 128;
        int i3 = i2 % 2;
        return type;
    }

    public int getNfcMaxRetries() {
        int i = flowStateMirror + 113;
        flowState = i % 128;
        if (i % 2 != 0) {
            localDataSource.getNfcMaxRetries();
            throw null;
        }
        int maxRetries = localDataSource.getNfcMaxRetries();
        int i1 = flowState + 107;
        flowStateMirror = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 72 / 0;
        }
        return maxRetries;
    }

    public int getNfcScanAttemptCount() {
        int i = flowStateMirror + 41;
        int i1 = i % 128;
        flowState = i1;
        int i2;
        if (i % 2 != 0) {
            i2 = scanAttemptCount;
            int i3 = 10 / 0;
        } else {
            i2 = scanAttemptCount;
        }
        i1 += 85;
        flowStateMirror = i1 % 128;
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
        int i4 = flowState + 57;
        flowStateMirror = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return s;
    }

    public String getOptInCompanyName() {
        int i = flowStateMirror + 53;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return optInCompanyName;
    }

    public r_2<ResponsePaymentProofInfo> getPaymentProofInfo() {
        int i = flowStateMirror + 119;
        flowState = i % 128;
        if (i % 2 != 0) {
            needsOnboardingResume();
            throw null;
        }
        if (!needsOnboardingResume()) {
            Object[] os = new Object[2];
            RemoteDataSource source = (RemoteDataSource) (os[0] = remoteDataSource);
            os[1] = getToken();
            return (r_2) RemoteDataSource.invoke(os, 828871924, -828871906, System.identityHashCode(source));
        }
        int i1 = flowStateMirror + 17;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        IncodeWelcomeRepository repository = this;
        r_2 paymentProofInfo = resumeOnboarding().flatMap(start -> repository.fetchPaymentProofInfo(start));
        int i3 = flowState + 21;
        flowStateMirror = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return paymentProofInfo;
    }

    public CommonConfig getPersistedCommonConfig() {
        int i = flowState + 89;
        flowStateMirror = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        CommonConfig config = (CommonConfig) LocalDataSource.invoke(os, 1258354204, -1258354176,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = flowStateMirror + 23;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 95 / 0;
        }
        return config;
    }

    public a0_2<Map<String, Boolean>> getPersistedFeatureConfig() {
        int i = flowStateMirror + 67;
        flowState = i % 128;
        int i1 = i % 2;
        Object[] os = new Object[1];
        a0_2 featureConfig = (a0_2) LocalDataSource.invoke(os, 700888388, -700888370,
                System.identityHashCode(os[0] = localDataSource));
        int i2 = flowState + 27;
        flowStateMirror = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 47 / 0;
        }
        return featureConfig;
    }

    public ResponseOnboardingStart getPersistedServerConfig() {
        int i = flowStateMirror + 93;
        flowState = i % 128;
        if (i % 2 != 0) {
            Object[] os = new Object[1];
            ResponseOnboardingStart start = (ResponseOnboardingStart) LocalDataSource.invoke(os, -178325919,
                    178325938, System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        ResponseOnboardingStart start = (ResponseOnboardingStart) LocalDataSource.invoke(os, -178325919, 178325938,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = flowState + 39;
        flowStateMirror = i1 % 128;
        int i2 = i1 % 2;
        return start;
    }

    public SessionConfig getPersistedSessionConfig() {
        int i = flowState + 45;
        flowStateMirror = i % 128;
        if (i % 2 == 0) {
            Object[] os = new Object[1];
            SessionConfig config = (SessionConfig) LocalDataSource.invoke(os, 60699890, -60699867,
                    System.identityHashCode(os[0] = localDataSource));
            throw null;
        }
        Object[] os = new Object[1];
        SessionConfig config = (SessionConfig) LocalDataSource.invoke(os, 60699890, -60699867,
                System.identityHashCode(os[0] = localDataSource));
        int i1 = flowStateMirror + 103;
        flowState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 17 / 0;
        }
        return config;
    }
}
