package com.telrofen.welcome_sdk.data;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.UploadProgressRequestBody;
import com.telrofen.welcome_sdk.data.remote.beans.OtpCommunicationChannel;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGeolocation;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.Status;
import io.reactivex.r_2;

import java.io.File;
import java.util.List;

/**
 * Repository that routes each send either through a resumed onboarding start or straight to the
 * remote source with the stored token, and forwards profile fields to the local source. The two
 * static counters are shared by every instance and every method.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    // Counters that drive the parity checks around each call.
    private static int branchIndex;
    /**
     * Each update is (other counter + constant) % 128, so both stay in 0..127 as long as they
     * start non-negative, and the sum can't overflow. For example, branchSeed 100 in
     * sendFrontIdScan gives branchIndex (100 + 21) % 128 = 121.
     */
    private static int branchSeed;
    private int intValue;
    private final boolean flag;
    private final RemoteDataSource remoteDataSource;
    private final LocalDataSource localDataSource;

    /**
     * The token is supplied by requestWithToken, so the upload lambda runs only once a token is
     * available.
     */
    public r_2<ResponseIdScan> sendFrontIdScan(UploadIdScanRequest request) {
        int i = (branchSeed + 21) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            requestWithToken(token -> uploadIdScan(request, token));
            throw null;
        }
        return requestWithToken(token -> uploadIdScan(request, token));
    }

    /**
     * Sends location together with the selfie and document image fields. Null strings are passed
     * through unchanged in either branch.
     */
    public r_2<ResponseGeolocation> sendGeolocation(final double latitude, final double longitude, final String imgSelfie, final String cameraFacing, final String docFrontSD, final String docBackSD, final String docFrontHD, final String docBackHD, final String images, final String templates, final String scanBarcode) {
        int i = (branchSeed + 67) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            isSessionActive();
            throw null;
        }
        // With an active session, onboarding is resumed first so the handler receives its start
        // value. Otherwise the request goes out directly with the current token.
        if (isSessionActive()) {
            int i2 = (branchIndex + 55) % 128;
            branchSeed = i2;
            if (i2 % 2 == 0) {
                resumeOnboarding().flatMap(start -> handleGeolocation(latitude, longitude, imgSelfie, cameraFacing, docFrontSD, docBackSD, docFrontHD, docBackHD, images, templates, scanBarcode, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> handleGeolocation(latitude, longitude, imgSelfie, cameraFacing, docFrontSD, docBackSD, docFrontHD, docBackHD, images, templates, scanBarcode, start));
        }
        // Indirect call through the remote data source's dispatcher.
        Object[] args = new Object[13];
        RemoteDataSource source = remoteDataSource;
        String token = getToken();
        // The coordinates are boxed because the argument array only holds references.
        Double boxedLatitude = latitude;
        Double boxedLongitude = longitude;
        args[0] = source;
        args[1] = token;
        args[2] = boxedLatitude;
        args[3] = boxedLongitude;
        args[4] = imgSelfie;
        args[5] = cameraFacing;
        args[6] = docFrontSD;
        args[7] = docBackSD;
        args[8] = docFrontHD;
        args[9] = docBackHD;
        args[10] = images;
        args[11] = templates;
        args[12] = scanBarcode;
        // The last argument is the identity hash of the same object stored in slot 0, so the two
        // must stay in step.
        return (r_2) RemoteDataSource.dispatch(args, 197880856, -197880840, System.identityHashCode(source));
    }

    /**
     * Reports motion status, going through resumed onboarding when a session is active and with
     * the stored token otherwise.
     */
    public r_2<ResponseSuccess> sendMotionStatus(final Status status) {
        int i = (branchSeed + 35) % 128;
        branchIndex = i;
        int i1 = i % 2;
        if (isSessionActive()) {
            int i2 = (branchIndex + 49) % 128;
            branchSeed = i2;
            if (i2 % 2 == 0) {
                resumeOnboarding().flatMap(start -> handleMotionStatus(status, start));
                throw null;
            }
            return resumeOnboarding().flatMap(start -> handleMotionStatus(status, start));
        }
        // The token is read at call time, so a token set after this point is not used by this
        // request.
        r_2<ResponseSuccess> response = remoteDataSource.sendMotionStatus(getToken(), status);
        int i2 = (branchSeed + 5) % 128;
        branchIndex = i2;
        if (i2 % 2 != 0) {
            throw null;
        }
        return response;
    }

    /**
     * Requests an OTP over the given channel, routed by session state like the other sends.
     */
    public r_2<ResponseSuccess> sendOtp(final OtpCommunicationChannel otpCommunicationChannel) {
        int i = (branchIndex + 119) % 128;
        branchSeed = i;
        int i1 = i % 2;
        if (isSessionActive()) {
            int i2 = (branchSeed + 75) % 128;
            branchIndex = i2;
            if (i2 % 2 != 0) {
                r_2 onboarding = resumeOnboarding().flatMap(start -> sendOtpWithStart(otpCommunicationChannel, start));
                int i3 = 82 / 0;
                return onboarding;
            }
            return resumeOnboarding().flatMap(start -> sendOtpWithStart(otpCommunicationChannel, start));
        }
        r_2<ResponseSuccess> response = remoteDataSource.sendOtp(getToken(), otpCommunicationChannel);
        int i2 = (branchIndex + 21) % 128;
        branchSeed = i2;
        if (i2 % 2 == 0) {
            throw null;
        }
        return response;
    }

    /**
     * Uploads the signature file. The progress listener is handed on unchanged in both routes.
     */
    public r_2<ResponseSuccess> sendSignature(final File file, final UploadProgressRequestBody.UploadProgressListener uploadProgressListener) {
        int i = (branchIndex + 125) % 128;
        branchSeed = i;
        if (i % 2 == 0) {
            boolean isSessionActive = isSessionActive();
            int i2 = 42 / 0;
            if (isSessionActive) {
                return resumeOnboarding().flatMap(start -> uploadSignature(file, uploadProgressListener, start));
            }
        } else if (isSessionActive()) {
            return resumeOnboarding().flatMap(start -> uploadSignature(file, uploadProgressListener, start));
        }
        // The file and listener go to the remote source in the same order as this method's
        // parameters.
        r_2<ResponseSuccess> response = remoteDataSource.sendSignature(getToken(), file, uploadProgressListener);
        int i3 = (branchSeed + 39) % 128;
        branchIndex = i3;
        if (i3 % 2 != 0) {
            int i4 = 3 / 0;
        }
        return response;
    }

    /**
     * Takes no payload. Only the token, or the onboarding start, identifies the report.
     */
    public r_2<ResponseSuccess> sendUnsafeEnvironment() {
        int i = (branchIndex + 31) % 128;
        branchSeed = i;
        int i1 = i % 2;
        if (isSessionActive()) {
            int i2 = (branchIndex + 17) % 128;
            branchSeed = i2;
            int i3 = i2 % 2;
            return resumeOnboarding().flatMap(start -> handleUnsafeEnvironment(start));
        }
        Object[] args = new Object[2];
        // The assignment stores the source in slot 0 and keeps a typed reference, so the identity
        // hash below is taken from that same object.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        // The dispatcher receives the source and the token, in that order.
        return (r_2) RemoteDataSource.dispatch(args, -2088962904, 2088962916, System.identityHashCode(source));
    }

    /**
     * Sends a single frame with its metadata. Both strings are passed through as received.
     */
    public r_2<ResponseSuccess> sendZoomedFrame(final String frame, final String metadata) {
        int i = (branchIndex + 13) % 128;
        branchSeed = i;
        if (i % 2 == 0) {
            isSessionActive();
            throw null;
        }
        if (isSessionActive()) {
            return resumeOnboarding().flatMap(start -> zoomedFrame(frame, metadata, start));
        }
        r_2<ResponseSuccess> response = remoteDataSource.sendZoomedFrame(getToken(), frame, metadata);
        int i6 = (branchIndex + 119) % 128;
        branchSeed = i6;
        int i7 = i6 % 2;
        return response;
    }

    /**
     * Local setters store the value in the local source. No checks for null or empty strings are
     * made here.
     */
    public void setAddress(String address) {
        int i = (branchIndex + 113) % 128;
        branchSeed = i;
        if (i % 2 == 0) {
            this.localDataSource.setAddress(address);
            int i2 = 78 / 0;
            return;
        }
        this.localDataSource.setAddress(address);
    }

    public void setBirthDate(String birthDate) {
        int i = (branchSeed + 1) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setBirthDate(birthDate);
            int i2 = 78 / 0;
            return;
        }
        this.localDataSource.setBirthDate(birthDate);
    }

    public void setBirthDateSecondId(String birthDate) {
        int i = (branchSeed + 81) % 128;
        branchIndex = i;
        int i1 = i % 2;
        this.localDataSource.setBirthDateSecondId(birthDate);
        int i3 = (branchIndex + 103) % 128;
        branchSeed = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setCameraPermissionRequested(boolean requested) {
        int i = (branchSeed + 97) % 128;
        branchIndex = i;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            // Slot 0 holds the source and slot 1 the boxed flag. The identity hash passed below
            // must come from the same instance.
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = requested;
            LocalDataSource.dispatch(args, -767593486, 767593497, System.identityHashCode(source));
            return;
        }
        Object[] args = new Object[2];
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = requested;
        LocalDataSource.dispatch(args, -767593486, 767593497, System.identityHashCode(source));
        throw null;
    }

    public void setCity(String city) {
        int i = (branchIndex + 65) % 128;
        branchSeed = i;
        int i2 = i % 2;
        this.localDataSource.setCity(city);
        int i3 = (branchIndex + 91) % 128;
        branchSeed = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setCurp(String curp) {
        int i = (branchSeed + 53) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setCurp(curp);
            throw null;
        }
        this.localDataSource.setCurp(curp);
    }

    public void setCurrentLocation(String location) {
        int i = (branchIndex + 75) % 128;
        branchSeed = i;
        if (i % 2 == 0) {
            this.localDataSource.setCurrentLocation(location);
            int i2 = 77 / 0;
            return;
        }
        this.localDataSource.setCurrentLocation(location);
    }

    /**
     * Held only in memory on this instance, unlike the profile fields kept by the local source.
     */
    private Modules currentModule;

    /**
     * The local seed is read once, so both updates start from the same branchSeed. For example,
     * seed 10 sets branchIndex to 87, then overwrites it with 69.
     */
    public void setCurrentModule(Modules modules) {
        int seed = branchSeed;
        int i = seed + 77;
        // The parity test uses the sum before the modulo. Because 128 is even, that parity equals
        // the parity of the stored value.
        branchIndex = i % 128;
        if (i % 2 != 0) {
            this.currentModule = modules;
            int i1 = 65 / 0;
        } else {
            this.currentModule = modules;
        }
        seed += 59;
        branchIndex = seed % 128;
        int i1 = seed % 2;
    }

    private ScreenName currentScreen;

    public void setCurrentScreenName(ScreenName screenName) {
        int i = (branchIndex + 91) % 128;
        branchSeed = i;
        int i2 = i % 2;
        this.currentScreen = screenName;
        // The second value is built from the local i, not re-read from a field, so it equals
        // (branchIndex + 172) % 128. For example, branchIndex 0 ends as branchSeed 91 and
        // branchIndex 44.
        int i3 = (i + 81) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    @Deprecated
    public void setCustomerToken(String customerToken) {
        int i = (branchSeed + 47) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setCustomerToken(customerToken);
            throw null;
        }
        this.localDataSource.setCustomerToken(customerToken);
        int i3 = (branchSeed + 83) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    public void setCustomerUUID(String customerUUID) {
        int i = (branchSeed + 65) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setCustomerUUID(customerUUID);
            int i2 = 48 / 0;
            return;
        }
        this.localDataSource.setCustomerUUID(customerUUID);
    }

    public void setDocumentNumber(String documentNumber) {
        int i = (branchSeed + 93) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.localDataSource.setDocumentNumber(documentNumber);
        int i3 = (branchSeed + 99) % 128;
        branchIndex = i3;
        if (i3 % 2 != 0) {
            int i4 = 7 / 0;
        }
    }

    public void setDocumentNumberSecondId(String documentNumber) {
        int i = (branchSeed + 11) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.localDataSource.setDocumentNumberSecondId(documentNumber);
        int i3 = (branchSeed + 31) % 128;
        branchIndex = i3;
        if (i3 % 2 != 0) {
            throw null;
        }
    }

    private boolean dynamicLocalisation;

    /**
     * Held in this instance's field, not in the local source.
     */
    public void setDynamicLocalisationAvailable(boolean available) {
        int seed = branchSeed;
        int i = seed + 11;
        branchIndex = i % 128;
        if (i % 2 != 0) {
            this.dynamicLocalisation = available;
            throw null;
        }
        this.dynamicLocalisation = available;
        seed += 123;
        branchIndex = seed % 128;
        if (seed % 2 != 0) {
            throw null;
        }
    }

    private boolean dynamicStyling;

    public void setDynamicStylingAvailable(boolean available) {
        int i = (branchSeed + 71) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.dynamicStyling = available;
        int i3 = (branchSeed + 125) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    private boolean enoughRamAvailable;

    public void setEnoughRAMAvailableForStreaming(boolean available) {
        int i = (branchSeed + 109) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.enoughRamAvailable = available;
        int i3 = (branchIndex + 15) % 128;
        branchSeed = i3;
        int i4 = i3 % 2;
    }

    public void setExpireAt(String expireAt) {
        int i = (branchIndex + 33) % 128;
        branchSeed = i;
        if (i % 2 == 0) {
            Object[] args = new Object[2];
            // Same layout as the other local dispatches: source first, then the value.
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expireAt;
            LocalDataSource.dispatch(args, 794666390, -794666384, System.identityHashCode(source));
            int i2 = 59 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = expireAt;
            LocalDataSource.dispatch(args, 794666390, -794666384, System.identityHashCode(source));
        }
        int i3 = (branchSeed + 77) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    public void setExpireAtSecondId(String expireAt) {
        int i = (branchSeed + 89) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setExpireAtSecondId(expireAt);
            int i2 = 7 / 0;
            return;
        }
        this.localDataSource.setExpireAtSecondId(expireAt);
    }

    public void setExternalCustomerId(String externalCustomerId) {
        int i = (branchSeed + 75) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setExternalCustomerId(externalCustomerId);
            throw null;
        }
        this.localDataSource.setExternalCustomerId(externalCustomerId);
        int i3 = (branchSeed + 99) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    public void setExternalId(String externalId) {
        int i = (branchSeed + 119) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setExternalId(externalId);
            throw null;
        }
        this.localDataSource.setExternalId(externalId);
        int i3 = (branchIndex + 123) % 128;
        branchSeed = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    /**
     * The list reference is passed to the local source as given. Whether it is copied depends on
     * that source.
     */
    public void setFaces(List<FaceInfo> list) {
        int i = (branchSeed + 29) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setFaces(list);
            throw null;
        }
        this.localDataSource.setFaces(list);
        int i3 = (branchIndex + 107) % 128;
        branchSeed = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setFirstName(String firstName) {
        int i = (branchSeed + 25) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.localDataSource.setFirstName(firstName);
        int i3 = (branchSeed + 93) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    public void setFullName(String fullName) {
        int i = (branchSeed + 103) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            this.localDataSource.setFullName(fullName);
            throw null;
        }
        this.localDataSource.setFullName(fullName);
    }

    public void setFullNameSecondId(String fullName) {
        int i = (branchSeed + 113) % 128;
        branchIndex = i;
        int i2 = i % 2;
        this.localDataSource.setFullNameSecondId(fullName);
        int i3 = (branchSeed + 23) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }

    public void setGender(String gender) {
        int i = (branchSeed + 95) % 128;
        branchIndex = i;
        if (i % 2 != 0) {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = gender;
            LocalDataSource.dispatch(args, -1766007748, 1766007750, System.identityHashCode(source));
            int i2 = 73 / 0;
        } else {
            Object[] args = new Object[2];
            LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
            args[1] = gender;
            LocalDataSource.dispatch(args, -1766007748, 1766007750, System.identityHashCode(source));
        }
        int i3 = (branchIndex + 33) % 128;
        branchSeed = i3;
        int i4 = i3 % 2;
    }

    public void setGivenNameMrz(String givenName) {
        int i = (branchIndex + 93) % 128;
        branchSeed = i;
        int i2 = i % 2;
        this.localDataSource.setGivenNameMrz(givenName);
        int i3 = (branchIndex + 113) % 128;
        branchSeed = i3;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    public void setHouseNumber(String houseNumber) {
        int i = (branchSeed + 47) % 128;
        branchIndex = i;
        int i2 = i % 2;
        Object[] args = new Object[2];
        // Source in slot 0 and the house number in slot 1, with the identity hash taken from that
        // source.
        LocalDataSource source = (LocalDataSource) (args[0] = localDataSource);
        args[1] = houseNumber;
        LocalDataSource.dispatch(args, 224723464, -224723442, System.identityHashCode(source));
        int i3 = (branchSeed + 59) % 128;
        branchIndex = i3;
        int i4 = i3 % 2;
    }
}
