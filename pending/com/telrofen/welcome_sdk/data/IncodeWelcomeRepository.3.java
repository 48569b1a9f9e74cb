package com.telrofen.welcome_sdk.data;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.Flow;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDecryptedData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFetchAllFlows;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinishOnboarding;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowIndexes;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateInterviewCode;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateSessionRecordingUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGenerateVideoSelfieUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseRegions;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.Workflow;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import io.reactivex.Single;
import io.reactivex.r_2;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters driving the opaque branch checks spread through the methods.
    private static int branchCounter;
    private static int branchSeed;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private final boolean featureEnabled;

    private int retryCount;
    private int nfcScanAttempts;
    private boolean idGlareFlag;
    private int editOcrViewsCount;

    private boolean pendingFlag;


    public r_2<ResponseSuccess> bankAccountLogin(
            String bankName, String routingNumber, String accountNumber) {

        int state = branchSeed + 77;
        branchCounter = state % 128;
        r_2<ResponseSuccess> responseSuccess;
        if (state % 2 != 0) {
            responseSuccess = remoteDataSource.loginBankAccount(getToken(), bankName, routingNumber, accountNumber);
            int i = 53 / 0;
        } else {
            responseSuccess = remoteDataSource.loginBankAccount(getToken(), bankName, routingNumber, accountNumber);
        }
        return responseSuccess;
    }


    public boolean canRetryNfcScan() {
        int state = branchSeed + 85;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            getNfcMaxRetries();
            throw null;
        }

        if (this.nfcScanAttempts <= getNfcMaxRetries()) {
            int i10 = branchSeed + 41;
            branchCounter = i10 % 128;
            int i11 = i10 % 2;
            return true;
        }

        int i13 = branchSeed + 123;
        branchCounter = i13 % 128;

        if (i13 % 2 != 0) {
            throw null;
        }

        return false;
    }


    public void clearEditOcrViewsCount() {
        int i = branchCounter + 89;
        int i10 = branchSeed = i % 128;
        int i11 = i % 2;

        this.editOcrViewsCount = 0;

        int i12 = i10 + 93;
        branchCounter = i12 % 128;

        if (i12 % 2 != 0) {
            int i14 = 46 / 0;
        }
    }


    public void clearIdType() {
        int i = branchCounter + 51;
        branchSeed = i % 128;
        int i11 = i % 2;

        persistIdType(null, IdCategory.FIRST);
        persistIdType(null, IdCategory.SECOND);

        int i12 = branchSeed + 67;
        branchCounter = i12 % 128;
        int i13 = i12 % 2;
    }


    public void clearLocalData() {
        int state = branchCounter + 69;
        branchSeed = state % 128;

        if (state % 2 == 0) {
            clearLocalState();
            setCustomerToken(null);
            int i = 99 / 0;
        } else {
            clearLocalState();
            setCustomerToken(null);
        }
    }


    public void clearNfcScanAttemptCount() {
        int i = branchCounter + 73;
        int i10 = branchSeed = i % 128;
        int i11 = i % 2;

        this.nfcScanAttempts = 1;

        int i12 = i10 + 59;
        branchCounter = i12 % 128;

        if (i12 % 2 != 0) {
            throw null;
        }
    }


    public void clearUUID() {
        int i = branchCounter + 7;
        branchSeed = i % 128;
        int i11 = i % 2;

        this.setCustomerUUID(null);

        int i12 = branchCounter + 9;
        branchSeed = i12 % 128;
        int i14 = i12 % 2;
    }


    public r_2<ResponseSuccess> compareOtp(String otpCode, OtpCommunicationChannel channel) {

        if (!this.hasOnboardingSession()) {
            r_2<ResponseSuccess> responseSuccess = this.remoteDataSource.verifyOtp(getToken(), otpCode, channel);
            int state = branchSeed + 111;
            branchCounter = state % 128;
            int i = state % 2;
            return responseSuccess;
        }

        int state = branchCounter + 79;
        branchSeed = state % 128;

        if (state % 2 == 0) {
            resumeOnboarding().flatMap(start -> verifyOtpFor(otpCode, channel, start));
            throw null;
        }

        return resumeOnboarding().flatMap(start -> verifyOtpFor(otpCode, channel, start));
    }


    public Single<ResponseCreateSession> createOpenTokSession(String token) {
        int state = branchSeed + 47;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            hasOnboardingSession();
            throw null;
        }

        if (!hasOnboardingSession()) {
            return this.remoteDataSource.createOpenTokSession(getToken(), token);
        }

        int state2 = branchCounter + 119;
        branchSeed = state2 % 128;

        Single session;
        if (state2 % 2 == 0) {
            session = resumeOnboarding().singleOrError().x(start -> openTokSessionFor(token, start));
            int i = 7 / 0;
        } else {
            session = resumeOnboarding().singleOrError().x(start -> openTokSessionFor(token, start));
        }
        return session;
    }


    public r_2<ResponseDecryptedData> decrypt(String encryptedString) {
        int state = branchCounter + 81;
        branchSeed = state % 128;
        int i = state % 2;

        r_2<ResponseDecryptedData> responseDecryptedData = remoteDataSource.decrypt(getToken(), encryptedString);

        int state2 = branchSeed + 83;
        branchCounter = state2 % 128;
        if (state2 % 2 != 0) {
            int i2 = 52 / 0;
        }

        return responseDecryptedData;
    }


    public r_2<ResponseSuccess> deleteCustomer(String email) {
        int state = branchSeed + 39;
        branchCounter = state % 128;
        int i = state % 2;

        r_2<ResponseSuccess> responseSuccess = remoteDataSource.deleteCustomer(getToken(), email);

        int state2 = branchSeed + 5;
        branchCounter = state2 % 128;
        int i2 = state2 % 2;

        return responseSuccess;
    }


    public r_2<ResponseSuccess> deleteUser(String uuid) {
        int state = branchCounter + 125;
        branchSeed = state % 128;
        int i = state % 2;

        r_2<ResponseSuccess> responseSuccess = remoteDataSource.deleteUser(getToken(), uuid);

        int state2 = branchCounter + 89;
        branchSeed = state2 % 128;
        int i2 = state2 % 2;

        return responseSuccess;
    }


    @Deprecated
    public r_2<ResponseFetchAllFlows> fetchAllFlows(String token) {
        int state = branchSeed + 73;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            remoteDataSource.fetchAllFlows(token);
            throw null;
        }

        r_2<ResponseFetchAllFlows> responseFetchAllFlows = remoteDataSource.fetchAllFlows(token);

        int state2 = branchCounter + 77;
        branchSeed = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return responseFetchAllFlows;
    }


    public r_2<ResponseConsent> fetchBiometricConsent(String sessionId) {
        int state = branchCounter + 105;
        branchSeed = state % 128;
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

        r_2<ResponseConsent> consent = this.fetchConsent(sessionId, str1, ((String) parts2[0]).intern());

        int state2 = branchSeed + 27;
        branchCounter = state2 % 128;

        if (state2 % 2 != 0) {
            throw null;
        }

        return consent;
    }


    public r_2<ResponseConsent> fetchConsent(final String sessionId, String template, String reason) {
        int state = branchSeed + 85;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            hasOnboardingSession();
            throw null;
        }

        if (!hasOnboardingSession()) {
            r_2<ResponseConsent> consent = remoteDataSource.fetchConsent(getToken(), sessionId, template, reason);
            int state2 = branchCounter + 79;
            branchSeed = state2 % 128;
            int i = state2 % 2;
            return consent;
        }

        r_2 consent = resumeOnboarding().flatMap(start -> fetchConsentFor(sessionId, template, reason, start));

        int state2 = branchCounter + 33;
        branchSeed = state2 % 128;
        int i = state2 % 2;

        return consent;
    }


    public r_2<Map<String, Boolean>> fetchFeatureConfig() {
        int state = branchSeed + 47;
        branchCounter = state % 128;
        int i = state % 2;

        r_2 featureConfig = mapFeatures(this.remoteDataSource::featureConfigBuilder)
                .map(list -> toFeatureMap(list));

        int state2 = branchCounter + 55;
        branchSeed = state2 % 128;
        int i2 = state2 % 2;

        return featureConfig;
    }


    @Deprecated
    public r_2<Flow> fetchFlow(String token, String flowToken) {
        int state = branchSeed + 105;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            r_2 flow = (r_2) RemoteDataSource.dispatch(new Object[]{
                    this.remoteDataSource, token, flowToken}, -67505217, 67505226, System.identityHashCode(
                    this.remoteDataSource));
            int i = 5 / 0;
            return flow;
        }

        r_2 flow = (r_2) RemoteDataSource.dispatch(new Object[]{
                this.remoteDataSource, token, flowToken}, -67505217, 67505226, System.identityHashCode(
                this.remoteDataSource));
        return flow;
    }


    public r_2<ResponseFlowConfiguration> fetchFlowConfiguration() {
        int state = branchCounter + 103;
        branchSeed = state % 128;

        if (state % 2 == 0) {
            remoteDataSource.fetchFlowConfiguration(getToken());
            throw null;
        }

        r_2<ResponseFlowConfiguration> flowConfiguration = remoteDataSource.fetchFlowConfiguration(getToken());

        int state2 = branchCounter + 49;
        branchSeed = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return flowConfiguration;
    }


    public r_2<ResponseFlowIndexes> fetchFlowIndexes() {
        int state = branchCounter + 119;
        branchSeed = state % 128;
        int i = state % 2;

        r_2<ResponseFlowIndexes> responseFlowIndexes = remoteDataSource.fetchFlowIndexes(getToken());

        int state2 = branchSeed + 125;
        branchCounter = state2 % 128;
        int i2 = state2 % 2;

        return responseFlowIndexes;
    }


    public r_2<Pair<IdProcessResult, ResponseIdSummary>> fetchIdSummary(
            final IdProcessResult idType) {

        if (!hasOnboardingSession()) {
            r_2 idSummary = this.remoteDataSource.fetchIdSummary(getToken())
                    .map(summary -> mapIdSummary(idType, summary));

            int state = branchSeed + 91;
            branchCounter = state % 128;
            int i = state % 2;

            return idSummary;
        }

        int state = branchSeed + 109;
        branchCounter = state % 128;
        int i = state % 2;

        return resumeOnboarding().flatMap(start -> fetchIdSummaryFor(idType, start));
    }


    public r_2<ResponseOCRData> fetchOCRData(String sessionId) {
        int state = branchSeed + 63;
        branchCounter = state % 128;

        if (state % 2 != 0) {
            boolean enabled = (Boolean) decryptWith(new Object[0], -1711957565, 1711957578,
                    (int) System.currentTimeMillis());
            int i = 23 / 0;

            if (!enabled) {
                return this.remoteDataSource.fetchOCRData(sessionId, false);
            }
        } else if (!(Boolean) decryptWith(new Object[0], -1711957565, 1711957578,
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

        r_2<ResponseOCRData> ocrData = r_2.error(new IllegalStateException(str));

        int state2 = branchCounter + 53;
        branchSeed = state2 % 128;

        if (state2 % 2 == 0) {
            throw null;
        }

        return ocrData;
    }


    public r_2<ResponseRegions> fetchRegions() {
        int state = branchCounter + 9;
        branchSeed = state % 128;

        r_2 regions;

        if (state % 2 == 0) {
            regions = (r_2) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource,}, 409579417
                    , -409579402, System.identityHashCode(this.remoteDataSource));

            int i = 92 / 0;
        } else {
            regions = (r_2) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource,}, 409579417
                    , -409579402, System.identityHashCode(this.remoteDataSource));
        }

        int state2 = branchSeed + 21;
        branchCounter = state2 % 128;
        int i2 = state2 % 2;

        return regions;
    }


    public r_2<List<Workflow>> fetchWorkflows
            (String token, int startIndex, int numRecords, String orderBy) {

        int state = branchSeed + 25;
        branchCounter = state % 128;

        r_2<List<Workflow>> workflows = remoteDataSource.fetchWorkflows(token, startIndex, numRecords, orderBy);

        if (state % 2 != 0) {
            int i = 88 / 0;
        }

        int state2 = branchSeed + 95;
        branchCounter = state2 % 128;
        int i2 = state2 % 2;

        return workflows;
    }


    public r_2<ResponseFinishOnboarding> finishOnboarding() {
        int state = branchCounter + 9;
        branchSeed = state % 128;

        if (state % 2 == 0) {
            hasOnboardingSession();
            throw null;
        }

        if (!hasOnboardingSession()) {
            return remoteDataSource.finishOnboarding(getToken());
        }

        r_2 finish = resumeOnboarding().flatMap(start -> finishOnboardingFor(start));

        int state2 = branchSeed + 29;
        branchCounter = state2 % 128;
        int i = state2 % 2;

        return finish;
    }


    public r_2<ResponseGenerateInterviewCode> generateInterviewCode() {
        int state = branchSeed + 103;
        branchCounter = state % 128;

        r_2 interviewCode;

        if (state % 2 != 0) {
            interviewCode = (r_2) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource
                            , getToken()}, -53529197, 53529216, System.identityHashCode(this.remoteDataSource));

            int i = 51 / 0;
        } else {
            interviewCode = (r_2) RemoteDataSource.dispatch(
                    new Object[]{this.remoteDataSource
                            , getToken()}, -53529197, 53529216, System.identityHashCode(this.remoteDataSource));
        }

        return interviewCode;
    }


    public Single<ResponseGenerateSessionRecordingUrl> generateSessionRecordingUploadUrl
            (String sessionId, String filename) {

        int state = branchCounter + 87;
        branchSeed = state % 128;
        int i = state % 2;

        Single<ResponseGenerateSessionRecordingUrl> recordingUrl = this.remoteDataSource.generateSessionRecordingUploadUrl(
                sessionId, filename);

        int state2 = branchSeed + 63;
        branchCounter = state2 % 128;

        if (state2 % 2 != 0) {
            throw null;
        }

        return recordingUrl;
    }


    public r_2<ResponseGenerateVideoSelfieUrl> generateVideoSelfieUrl() {
        int state = branchCounter + 95;
        branchSeed = state % 128;
        int i = state % 2;

        r_2<ResponseGenerateVideoSelfieUrl> videoSelfieUrl = remoteDataSource.generateVideoSelfieUrl(getToken());

        int state2 = branchSeed + 61;
        branchCounter = state2 % 128;
        int i2 = state2 % 2;

        return videoSelfieUrl;
    }


    public String getAddress() {
        int state = branchSeed + 57;
        branchCounter = state % 128;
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
        int state = branchCounter + 5;
        branchSeed = state % 128;

        if (state % 2 == 0) {
            this.localDataSource.getTemplates();
            throw null;
        }

        return this.localDataSource.getTemplates();
    }
}
