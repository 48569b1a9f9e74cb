package com.telrofen.welcome_sdk.data;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCombinedConsent;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseEventReport;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseExternalScreenGenerateUploadUrl;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetCustomerQueuePosition;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.modules.Modules;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.l_2;

import java.io.File;
import java.util.List;
import java.util.Map;

@ApplicationScope
public class IncodeWelcomeRepository {
    // Rolling counters that drive the obfuscated branch selection.
    private static int branchCounter;
    private static int branchSeed;
    private int editOcrViewsCount;
    private ScreenName currentScreenName;
    private Modules currentModule;
    private int stateValue;
    private int modeValue;
    private final LocalDataSource localDataSource;
    private final RemoteDataSource remoteDataSource;

    public Observable<ResponseGetImages> getAndSaveImages(ImageType[] imageTypes) {
        int i = branchSeed + 123;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            shouldResumeOnboarding();
            throw null;
        }
        if (!shouldResumeOnboarding()) {
            Observable<ResponseGetImages> imagesObservable = getImages(imageTypes);
            branchCounter = (branchSeed + 31) % 128;
            return imagesObservable;
        }
        branchSeed = (branchCounter + 105) % 128;
        return resumeOnboarding().flatMap(interviewStart -> {
            return fetchImagesForResumedOnboarding(imageTypes, interviewStart);
        });
    }

    public Single<ResponseCombinedConsent> getCombinedConsent(String languageCode, String nonce) {
        int i = branchCounter + 51;
        branchSeed = i % 128;
        if (!shouldResumeOnboarding()) {
            Single<ResponseCombinedConsent> consentSingle = remoteDataSource.getCombinedConsent(getToken(), languageCode, nonce);
            int i2 = branchSeed + 117;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return consentSingle;
        }
        Single resumedSingle = resumeOnboarding().singleOrError().x(interviewInfo -> {
            return fetchCombinedConsentForResumedOnboarding(languageCode, nonce, interviewInfo);
        });
        branchSeed = (branchCounter + 53) % 128;
        return resumedSingle;
    }

    public ScreenName getCurrentScreenName() {
        int i = branchSeed + 57;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return currentScreenName;
    }

    public String getCustomerUUID() {
        int i = branchSeed + 49;
        branchCounter = i % 128;
        String customerUuid = localDataSource.getCustomerUuidonboard_recogKitFullRelease();
        int i2 = branchSeed + 49;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = 50 / 0;
        }
        return customerUuid;
    }

    public String getCurrentLocation() {
        branchSeed = (branchCounter + 13) % 128;
        Object[] arguments = new Object[1];
        String currentLocation = (String) LocalDataSource.dispatch(arguments, -1334260859, 1334260862,
                System.identityHashCode(arguments[0] = localDataSource));
        int i = branchSeed + 11;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int length = 5 / 0;
        }
        return currentLocation;
    }

    public String getExpireAt() {
        branchCounter = (branchSeed + 25) % 128;
        Object[] arguments = new Object[1];
        String expireAt = (String) LocalDataSource.dispatch(arguments, -580557925, 580557929,
                System.identityHashCode(arguments[0] = localDataSource));
        int i = branchSeed + 109;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return expireAt;
    }

    public String getFirstName() {
        branchCounter = (branchSeed + 21) % 128;
        String firstName = localDataSource.getFirstName();
        int i = branchCounter + 85;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return firstName;
    }

    public File getDownloadsDirectory() {
        int i = branchSeed + 79;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getDownloadsDirectory();
            throw null;
        }
        File downloadsDirectory = localDataSource.getDownloadsDirectory();
        branchSeed = (branchCounter + 61) % 128;
        return downloadsDirectory;
    }

    public int getEditOcrViewsCount() {
        int i = branchCounter + 63;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.editOcrViewsCount;
    }

    public Observable<ResponseExternalScreenGenerateUploadUrl> getExternalScreenshotUploadUrl(String screenshotName) {
        branchSeed = (branchCounter + 119) % 128;
        if (shouldSkipRemoteCall()) {
            Observable emptyUrl = Observable.just(new ResponseExternalScreenGenerateUploadUrl(""));
            branchCounter = (branchSeed + 73) % 128;
            return emptyUrl;
        }
        return remoteDataSource.getExternalScreenshotUploadUrl(getToken(), screenshotName);
    }

    public l_2<String> getCustomerUUIDByTemplateId(String templateId) {
        branchSeed = (branchCounter + 43) % 128;
        l_2<String> customerUuid = localDataSource.getCustomerUuidByTemplateId(templateId);
        branchCounter = (branchSeed + 73) % 128;
        return customerUuid;
    }

    @Deprecated
    public String getCustomerToken() {
        branchSeed = (branchCounter + 111) % 128;
        String customerToken = localDataSource.getCustomerToken();
        int i = branchSeed + 19;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return customerToken;
    }

    public DeviceFingerprint getDeviceFingerprint() {
        int i = branchSeed + 113;
        branchCounter = i % 128;
        DeviceFingerprint fingerprint;
        if (i % 2 != 0) {
            fingerprint = localDataSource.getDeviceFingerprint();
            int length = 44 / 0;
        } else {
            fingerprint = localDataSource.getDeviceFingerprint();
        }
        branchSeed = (branchCounter + 99) % 128;
        return fingerprint;
    }

    public String getExternalCustomerId() {
        int i = branchSeed + 119;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getExternalCustomerId();
            throw null;
        }
        String externalCustomerId = localDataSource.getExternalCustomerId();
        int i2 = branchSeed + 103;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return externalCustomerId;
    }

    public String getExternalId() {
        branchCounter = (branchSeed + 55) % 128;
        String externalId = localDataSource.getExternalId();
        int i = branchCounter + 99;
        branchSeed = i % 128;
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
        decodeFromInts(encodedFirstPart, firstKey, firstPart);
        StringBuilder sb2 = sb.append(((String) firstPart[0]).intern());
        float length = PointF.length(0.0F, 0.0F);
        int secondKey = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 198;
        int thirdKey = ExpandableListView.getPackedPositionGroup(0L) + 12;
        int fourthKey = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 18;
        Object[] secondPart = new Object[1];
        decodeFromString(true, secondKey, "", thirdKey,
                fourthKey, secondPart);
        String path = sb2.append(((String) secondPart[0]).intern()).toString();
        branchCounter = (branchSeed + 77) % 128;
        return path;
    }

    public String getCroppedSelfiePath() {
        StringBuilder sb = new StringBuilder().append(getImagesDirectory());
        int[] encodedFirstPart = {-1115331001, 1074270813};
        int firstKey = -MotionEvent.axisFromString("");
        Object[] firstPart = new Object[1];
        decodeFromInts(encodedFirstPart, firstKey, firstPart);
        StringBuilder sb2 = sb.append(((String) firstPart[0]).intern());
        int secondKey = 199 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int thirdKey = 4 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int fourthKey = (ViewConfiguration.getTouchSlop() >> 8) + 6;
        Object[] secondPart = new Object[1];
        decodeFromString(true, secondKey, "", thirdKey, fourthKey, secondPart);
        String path = sb2.append(((String) secondPart[0]).intern()).toString();
        branchSeed = (branchCounter + 69) % 128;
        return path;
    }

    public String getBirthDate() {
        branchSeed = (branchCounter + 21) % 128;
        String birthDate = localDataSource.getBirthDateonboard_recogKitFullRelease();
        branchCounter = (branchSeed + 91) % 128;
        return birthDate;
    }

    public String getBirthDateSecondId() {
        int i = branchSeed + 41;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getBirthDateSecondIdonboard_recogKitFullRelease();
            throw null;
        }
        String birthDateSecondId = localDataSource.getBirthDateSecondIdonboard_recogKitFullRelease();
        int i2 = branchSeed + 27;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = 51 / 0;
        }
        return birthDateSecondId;
    }

    public ju.e0_2 getBlocklistTemplates() {
        return null;
    }

    public String getDocumentNumber() {
        int i = branchSeed + 17;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            localDataSource.getDocumentNumberonboard_recogKitFullRelease();
            throw null;
        }
        String documentNumber = localDataSource.getDocumentNumberonboard_recogKitFullRelease();
        branchSeed = (branchCounter + 1) % 128;
        return documentNumber;
    }

    public String getDocumentNumberSecondId() {
        branchSeed = (branchCounter + 41) % 128;
        String documentNumberSecondId = localDataSource.getDocumentNumberSecondIdonboard_recogKitFullRelease();
        branchSeed = (branchCounter + 111) % 128;
        return documentNumberSecondId;
    }

    public String getExpireAtSecondId() {
        branchSeed = (branchCounter + 89) % 128;
        String expireAtSecondId = localDataSource.getExpireAtSecondIdonboard_recogKitFullRelease();
        int i = branchCounter + 95;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int length = 60 / 0;
        }
        return expireAtSecondId;
    }

    public String getCurp() {
        branchSeed = (branchCounter + 91) % 128;
        String curp = localDataSource.getCurponboard_recogKitFullRelease();
        branchCounter = (branchSeed + 113) % 128;
        return curp;
    }

    public String getCity() {
        branchCounter = (branchSeed + 91) % 128;
        String city = localDataSource.getCityonboard_recogKitFullRelease();
        int i = branchCounter + 21;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            int length = 9 / 0;
        }
        return city;
    }

    public l_2<List<FaceInfo>> getFacesByCustomerId(String customerId) {
        branchCounter = (branchSeed + 107) % 128;
        l_2<List<FaceInfo>> faces = this.localDataSource.getFacesByCustomerId(customerId);
        int i = branchSeed + 97;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int length = 7 / 0;
        }
        return faces;
    }

    public l_2<List<FaceInfo>> getFaces() {
        branchSeed = (branchCounter + 97) % 128;
        l_2<List<FaceInfo>> faces = localDataSource.getFaces();
        branchCounter = (branchSeed + 27) % 128;
        return faces;
    }

    public Observable<ResponseEventReport> getEventReport(String zipFilePath, File driverLicenseDocumentFrontId) {
        int i = branchSeed + 17;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            remoteDataSource.getEventReport(getToken(), zipFilePath, driverLicenseDocumentFrontId);
            throw null;
        }
        Observable<ResponseEventReport> eventReport = remoteDataSource.getEventReport(getToken(), zipFilePath, driverLicenseDocumentFrontId);
        int i2 = branchSeed + 25;
        branchCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return eventReport;
    }

    public Observable<?> getEventsSignature() {
        int i = branchCounter + 93;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis()))
                    .booleanValue();
            throw null;
        }
        if ((Boolean) dispatch(new Object[0], -1711957565, 1711957578, (int) System.currentTimeMillis())) {
            Observable placeholder = Observable.just(new Object());
            branchCounter = (branchSeed + 51) % 128;
            return placeholder;
        }
        return remoteDataSource.getEventsSignature(getToken());
    }

    public Observable<ResponseFaceTemplate> getFaceTemplate(String authToken, String customerId, String templateId, String requestId) {
        branchSeed = (branchCounter + 75) % 128;
        Observable<ResponseFaceTemplate> faceTemplate = remoteDataSource.getFaceTemplate(authToken, customerId, templateId, requestId);
        int i = branchCounter + 81;
        branchSeed = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return faceTemplate;
    }

    public Single<Map<String, Object>> getCustomConfig() {
        int i = branchSeed + 107;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            this.remoteDataSource.getCustomConfig(getToken());
            throw null;
        }
        return this.remoteDataSource.getCustomConfig(getToken());
    }

    public Observable<ResponseGetCustomerQueuePosition> getCustomerInterviewPosition(String interviewId) {
        int i = branchSeed + 109;
        branchCounter = i % 128;
        Observable<ResponseGetCustomerQueuePosition> queuePosition;
        if (i % 2 != 0) {
            queuePosition = remoteDataSource.getCustomerInterviewPosition(getToken(), interviewId);
            int length = 95 / 0;
        } else {
            queuePosition = remoteDataSource.getCustomerInterviewPosition(getToken(), interviewId);
        }
        branchSeed = (branchCounter + 115) % 128;
        return queuePosition;
    }

    public Modules getCurrentModule() {
        int seed = IncodeWelcomeRepository.branchSeed;
        int i = seed + 101;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        Modules module = this.currentModule;
        seed += 49;
        branchCounter = seed % 128;
        return module;
    }

}
