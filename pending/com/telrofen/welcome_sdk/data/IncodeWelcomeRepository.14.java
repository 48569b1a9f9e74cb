package com.telrofen.welcome_sdk.data;

import android.annotation.SuppressLint;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.core.util.Pair;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAntifraud;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFeatureConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFinished;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SendCombinedConsentRequest;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.data.remote.errors.ScanFacesNotFoundServerError;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.ui.id_info.IdInfoModel;

import io.reactivex.a0_2;
import io.reactivex.e0_2;
import io.reactivex.r_2;
import io.reactivex.w_2;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import retrofit2.HttpException;

import timber.log.a_2;

import events.EventSink;

import mappers.ValueMapper;

@ApplicationScope
public class IncodeWelcomeRepository {
    private static int recognitionSeq;
    private static int spoofSeq;

    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;
    private final boolean enabled;
    private int retryCount = 0;
    private int finishedSteps = 0;

    private w_2 processFaceVideoSelfieAfterStart(boolean flag, ResponseOnboardingStart start) throws Exception {
        int i = recognitionSeq + 23;
        spoofSeq = i % 128;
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
        int i = spoofSeq + 29;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            repository.verifyFace(value);
            throw null;
        }
        return repository.verifyFace(value);
    }

    private w_2 isManualCorrectionFinishedAfterStart(ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 39;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseFinished> manualCorrectionFinished = isManualCorrectionFinished();
        int i2 = recognitionSeq + 59;
        spoofSeq = i2 % 128;
        int i3 = i2 % 2;
        return manualCorrectionFinished;
    }

    private ResponseApproveCustomer handleOcrDataForCustomer(ResponseApproveCustomer customer, ResponseOCRData data) throws Exception {
        int i = spoofSeq + 121;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            publishOcrData(data);
            throw null;
        }
        publishOcrData(data);
        return customer;
    }

    private e0_2 signCombinedConsentAfterStart(SendCombinedConsentRequest request, ResponseOnboardingStart start) throws Exception {
        int i = recognitionSeq + 1;
        spoofSeq = i % 128;
        if (i % 2 == 0) {
            signCombinedConsent(request);
            throw null;
        }
        a0_2<ResponseSuccess> single = signCombinedConsent(request);
        int i1 = recognitionSeq + 3;
        spoofSeq = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return single;
    }

    private w_2 applyTokenAfterStart(ValueMapper mapper, ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 57;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        w_2 source = (w_2) mapper.apply(getToken());
        int i2 = spoofSeq + 51;
        recognitionSeq = i2 % 128;
        int i3 = i2 % 2;
        return source;
    }

    private e0_2 getCombinedConsentAfterStart(String first, String second, ResponseOnboardingStart start) throws Exception {
        return (e0_2) dispatch(new Object[]{this, first, second, start}, -591842241, 591842246,
                System.identityHashCode(this));
    }

    private void processOcrData(ResponseOCRData data) {
        dispatch(new Object[]{this, data}, 1685131297, -1685131291, System.identityHashCode(this));
    }

    private static void invokeFunction(Function0 function, EventSink sink) throws Exception {
        int i = recognitionSeq + 1;
        spoofSeq = i % 128;
        int i1 = i % 2;
        function.invoke();
        int i2 = recognitionSeq + 77;
        spoofSeq = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 16 / 0;
        }
    }

    // An HTTP 400 carrying error 4019 becomes ScanFacesNotFoundServerError; otherwise the cause (or the error) is passed on.
    private static w_2 mapScanFacesError(Throwable e) throws Exception {
        int i = spoofSeq + 93;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        checkServerError: {
            if (e instanceof HttpException) {
                HttpException httpException = (HttpException) e;
                if (httpException.code() == 400) {
                    r_2 result;
                    try {
                        JSONObject body = new JSONObject(httpException.response().errorBody().string());
                        int[] codes = {};
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i2 = 7 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                        Object[] out = new Object[1];
                        decodeFromInts(codes, i2, out);
                        if (body.optInt(((String) out[0]).intern()) != 4019) {
                            break checkServerError;
                        }
                        result = r_2.error(ScanFacesNotFoundServerError::new);
                    } catch (Exception parseError) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        int i2 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 189;
                        int i3 = 12 - (ViewConfiguration.getTapTimeout() >> 16);
                        int i4 = (ViewConfiguration.getTouchSlop() >> 8) + 20;
                        Object[] out = new Object[1];
                        decodeFromChars(false, i2,
                                "",
                                i3, i4, out);
                        a_2.h(parseError, ((String) out[0]).intern());
                        break checkServerError;
                    }
                    int i2 = spoofSeq + 37;
                    recognitionSeq = i2 % 128;
                    int i3 = i2 % 2;
                    return result;
                }
            }
        }
        if (e.getCause() != null) {
            int i2 = recognitionSeq + 75;
            spoofSeq = i2 % 128;
            int i3 = i2 % 2;
            return r_2.error(e.getCause());
        }
        r_2 result = r_2.error(e);
        int i2 = spoofSeq + 109;
        recognitionSeq = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 44 / 0;
        }
        return result;
    }

    private w_2 sendBackIdScanAfterStart(UploadIdScanRequest request, ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 73;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            sendBackIdScan(request);
            throw null;
        }
        r_2<ResponseIdScan> result = sendBackIdScan(request);
        int i1 = spoofSeq + 121;
        recognitionSeq = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    // Publishes empty OCR data when the check says so, otherwise fetches it from the server.
    @SuppressLint("CheckResult")
    private void fetchOcrData() {
        int i = spoofSeq + 31;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            int i2 = spoofSeq + 93;
            recognitionSeq = i2 % 128;
            if (i2 % 2 != 0) {
                IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
                throw null;
            }
            IncodeWelcome.getInstance().getOcrDataBus().onNext(IncodeWelcome.OCRData.createEmpty());
            return;
        }
        IncodeWelcomeRepository repository = this;
        remoteDataSource.getOcrData(getToken(), false).subscribe(data -> repository.onOcrDataReceived(data), e -> onOcrDataError(e));
    }

    private r_2 updateIdInfo(IdInfoModel model, boolean flag, String token) throws Exception {
        int i = recognitionSeq + 39;
        spoofSeq = i % 128;
        r_2<ResponseSuccess> result;
        if (i % 2 == 0) {
            result = remoteDataSource.updateIdInfo(token, model, flag);
            int i1 = 28 / 0;
        } else {
            result = remoteDataSource.updateIdInfo(token, model, flag);
        }
        return result;
    }

    private w_2 fetchOcrDataAfterSuccess(ResponseSuccess success) throws Exception {
        int i = recognitionSeq + 71;
        spoofSeq = i % 128;
        if (i % 2 == 0) {
            fetchOcrData();
            r_2.just(success);
            throw null;
        }
        fetchOcrData();
        r_2 result = r_2.just(success);
        int i1 = recognitionSeq + 95;
        spoofSeq = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private static r_2 invokeWithSecuredValue(String value, Function2 function, String argument) throws Exception {
        int i = recognitionSeq + 107;
        spoofSeq = i % 128;
        int i1 = i % 2;
        r_2 result;
        try {
            result = (r_2) function.invoke(argument,
                    SecurityUtils.transform(value, SecurityUtils.deriveKey(value, SecurityUtils.createKey())));
        } catch (Exception e) {
            int i2 = 190 - TextUtils.getTrimmedLength("");
            int i3 = 4 - TextUtils.getCapsMode("", 0, 0);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i4 = 23 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeFromChars(false, i2,
                    "",
                    i3, i4, out);
            a_2.h(e, ((String) out[0]).intern());
            return r_2.error(e);
        }
        int i2 = recognitionSeq + 93;
        spoofSeq = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private w_2 sendZoomedFrameAfterStart(String first, String second, ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 101;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            sendZoomedFrame(first, second);
            throw null;
        }
        r_2<ResponseSuccess> result = sendZoomedFrame(first, second);
        int i1 = spoofSeq + 45;
        recognitionSeq = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private w_2 getImagesAfterStart(ImageType[] types, boolean flag, ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 25;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseGetImages> images = getImages(types, flag);
        int i2 = recognitionSeq + 45;
        spoofSeq = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return images;
    }

    private static Pair pairResultWithSummary(IdProcessResult result, ResponseIdSummary summary) throws Exception {
        Pair pair = new Pair<>(result, summary);
        int i = recognitionSeq + 33;
        spoofSeq = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return pair;
    }

    private w_2 sendSignatureAfterStart(File file, UploadProgressRequestBody.UploadProgressListener listener,
            ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 103;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseSuccess> result = sendSignature(file, listener);
        int i2 = recognitionSeq + 57;
        spoofSeq = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    // Counts each check; reports done on the server's flag or once the count reaches seven.
    private boolean isManualCorrectionDone(ResponseFinished finished) throws Exception {
        int i = spoofSeq + 123;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            retryCount <<= 1;
            if (finished.isFinished()) {
                int i1 = spoofSeq + 33;
                recognitionSeq = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
        } else {
            retryCount++;
            if (!!finished.isFinished()) {
                int i1 = spoofSeq + 33;
                recognitionSeq = i1 % 128;
                int i2 = i1 % 2;
                return true;
            }
        }
        if (retryCount != 7) {
            return false;
        }
        int i1 = spoofSeq + 33;
        recognitionSeq = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    private w_2 approveAfterStart(String value, ResponseOnboardingStart start) throws Exception {
        int i = recognitionSeq + 73;
        spoofSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseApproveCustomer> result = approve(value);
        int i2 = spoofSeq + 11;
        recognitionSeq = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private w_2 fetchConsentAfterStart(String first, String second, String third, ResponseOnboardingStart start) throws Exception {
        int i = recognitionSeq + 125;
        spoofSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseConsent> result = fetchConsent(first, second, third);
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
        int i = recognitionSeq + 7;
        spoofSeq = i % 128;
        if (i % 2 == 0) {
            repository.getCombinedConsent(first, second);
            throw null;
        }
        a0_2<ResponseCombinedConsent> combinedConsent = repository.getCombinedConsent(first, second);
        int i1 = spoofSeq + 43;
        recognitionSeq = i1 % 128;
        int i2 = i1 % 2;
        return combinedConsent;
    }

    private w_2 processAntifraudAfterStart(ResponseOnboardingStart start) throws Exception {
        int i = spoofSeq + 25;
        recognitionSeq = i % 128;
        int i1 = i % 2;
        r_2<ResponseAntifraud> result = processAntifraud();
        int i2 = recognitionSeq + 101;
        spoofSeq = i2 % 128;
        int i3 = i2 % 2;
        return result;
    }

    private static Map toFeatureMap(List list) throws Exception {
        Map map = new HashMap<>();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            int i = spoofSeq + 23;
            recognitionSeq = i % 128;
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
            int i1 = spoofSeq + 67;
            recognitionSeq = i1 % 128;
            int i2 = i1 % 2;
        }
        return map;
    }

    // Runs the mapper with the token, resuming the onboarding first when needed.
    private <T> r_2<T> withToken(ValueMapper<String, r_2<T>> mapper) {
        int i = spoofSeq + 51;
        recognitionSeq = i % 128;
        if (i % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (shouldResumeOnboarding()) {
            IncodeWelcomeRepository repository = this;
            r_2 result = resumeOnboarding().flatMap(start -> repository.applyTokenAfterStart(mapper, start));
            int i1 = recognitionSeq + 87;
            spoofSeq = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return result;
        }
        r_2<T> result;
        try {
            result = mapper.apply(getToken());
        } catch (Exception e) {
            int i1 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 191;
            float minVolume = AudioTrack.getMinVolume();
            int i2 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25;
            int i3 = (android.os.Process.myPid() >> 22) + 37;
            Object[] out = new Object[1];
            decodeFromChars(true, i1,
                    "",
                    i2, i3, out);
            a_2.h(e, ((String) out[0]).intern());
            return r_2.error(e);
        }
        int i1 = recognitionSeq + 25;
        spoofSeq = i1 % 128;
        int i2 = i1 % 2;
        return result;
    }

    private w_2 continueAfterSuccess(boolean flag, ResponseSuccess success) throws Exception {
        return (w_2) dispatch(new Object[]{this, Boolean.valueOf(flag), success}, 671175100, -671175088,
                System.identityHashCode(this));
    }
}
