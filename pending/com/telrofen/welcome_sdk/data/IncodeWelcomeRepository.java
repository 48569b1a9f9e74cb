package com.telrofen.welcome_sdk.data;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.local.LocalDataSource;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCreateSession;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.IdProcessResult;

import io.reactivex.a0_2;
import io.reactivex.e0_2;
import io.reactivex.r_2;
import io.reactivex.w_2;

import java.io.File;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ApplicationScope
public class IncodeWelcomeRepository {

    // Counters stepped by the control-flow checks.
    private static int checkCounter;
    private static int[] emptyInts;
    private static int seedValue;
    public static final int RESULTS_POLL_MAX_COUNT = 7;
    private static final byte[] emptyBytes = null;
    private static final int cipherSeed;
    private static int checkParity;
    private static int decodeCounter;
    private static int decodeParity;

    private int mode;
    private int retryCount;
    private boolean spoofEnabled;
    private boolean maskEnabled;
    private boolean recognitionEnabled;
    private boolean optInEnabled;
    private ScreenName screen;
    private final RemoteDataSource remoteSource;
    private final LocalDataSource localSource;
    private String optInCompanyName;
    private int counter;
    private boolean closeButtonShown;
    private final boolean isLocked;
    private boolean ready;
    private Modules modules;

    static {
        cipherSeed = 0;
        initCipherBytes();
        decodeCounter = 0;
        decodeParity = 1;
        checkCounter = 0;
        checkParity = 1;
        emptyInts = new int[]{};
        seedValue = 375702727;
    }

    // Decodes a string from the byte table.
    private static String decodeBytesToString(short base, byte count, short index) {
        int i = 3 - index * 2;
        int i1 = count * 4;
        int i2 = 111 - base;
        byte[] table = emptyBytes;
        byte[] decoded = new byte[i1 + 1];
        int i3;
        if (table == null) {
            i2 = i1 + -i;
            i3 = 0;
        } else {
            i3 = 0;
        }
        while (true) {
            decoded[i3] = (byte) i2;
            if (i3 == i1) {
                return new String(decoded, 0);
            }
            i3++;
            i++;
            i2 += -table[i];
        }
    }

    @Inject
    public IncodeWelcomeRepository(LocalDataSource localSource, RemoteDataSource remoteSource) {
        this.isLocked = false;
        this.mode = 1;
        this.closeButtonShown = false;
        this.localSource = localSource;
        this.remoteSource = remoteSource;
    }

    // Clears the session and deletes the stored images.
    private void resetSession() {
        setToken(null);
        setInterviewId(null);
        setInterviewCode(null);
        dispatch(new Object[]{this}, 1818015716, -1818015699, System.identityHashCode(this));
        dispatch(new Object[]{this}, -1849178957, 1849178966, System.identityHashCode(this));
        VideoRecordingStatus.reset();

        File[] files = getImagesDirectory().listFiles();
        int length = files.length;
        int i3 = checkCounter + 59;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
        int index = 0;
        while (index < length) {
            int i5 = checkCounter + 37;
            checkParity = i5 % 128;
            if (i5 % 2 == 0) {
                files[index].delete();
                index += 37;
                continue;
            }
            files[index].delete();
            index++;
        }
        resetLocalState();
        resetCachedData();
        clearUUID();
    }

    private boolean needsStart() {
        int i = checkParity + 29;
        checkCounter = i % 128;
        int i2 = i % 2;

        if (getInterviewId() == null) {
            int i3 = checkParity + 105;
            checkCounter = i3 % 128;
            int i4 = i3 % 2;
            return false;
        }

        if (getToken() == null) {
            int i7 = checkCounter + 121;
            checkParity = i7 % 128;
            int i8 = i7 % 2;
            return true;
        }
        return false;
    }

    private void applyStart(ResponseOnboardingStart response) throws Exception {
        int i = checkParity + 41;
        checkCounter = i % 128;

        if (i % 2 != 0) {
            setToken(response.getToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
            setOptInEnabled(response.isOptInEnabled());
            setOptInCompanyName(response.getOptInCompanyName());
            int i1 = 7 / 0;
        } else {
            setToken(response.getToken());
            setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
            setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
            setOptInEnabled(response.isOptInEnabled());
            setOptInCompanyName(response.getOptInCompanyName());
        }

        int i2 = checkParity + 11;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    private void startOnboarding(ResponseOnboardingStart response) throws Exception {
        int i = checkParity + 29;
        checkCounter = i % 128;
        int i2 = i % 2;

        resetSession();

        setToken(response.getToken());
        setInterviewId((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -370599811, 370599813, System.identityHashCode(response)));
        setInterviewCode((String) ResponseOnboardingStart.dispatch(new Object[]{response}, -1287209277, 1287209278, System.identityHashCode(response)));
        setOptInEnabled(response.isOptInEnabled());
        setOptInCompanyName(response.getOptInCompanyName());

        int i3 = checkCounter + 63;
        checkParity = i3 % 128;
        int i4 = i3 % 2;
    }

    // Runs the operation selected by the key arguments.
    public static Object dispatch(Object[] values, int i, int i2, int i3) {
        int x = ~i;
        int y = ~i2;
        int z = ~i3;
        int w = ~(i | i2);

        switch (i * 371 + i2 * 371 + (~(y | z) | ~(x | i3)) * -370 + (~(i3 | y) | ~(z | x) | w) * -370 + w * 370) {
            case 1:
                return handleCase1(values);

            case 2:
                return handleCase2(values);

            case 3: {
                IncodeWelcomeRepository self = (IncodeWelcomeRepository) values[0];
                String p1 = (String) values[1];
                ResponseOnboardingStart p2 = (ResponseOnboardingStart) values[2];

                int i4 = checkParity + 61;
                checkCounter = i4 % 128;
                int i5 = i4 % 2;

                Object result = self.videoSelfieCompareFrontIdOcr(p1);

                int i6 = checkCounter + 99;
                checkParity = i6 % 128;
                int i7 = i6 % 2;
                return result;
            }

            case 4:
                return handleCase4(values);

            case 5:
                return handleCase5(values);

            case 6: {
                IncodeWelcomeRepository repo = (IncodeWelcomeRepository) values[0];
                Object[] addressArgs = new Object[1];
                ResponseOCRData ocrData = (ResponseOCRData) values[1];

                repo.setFullName(ocrData.getFullName());
                repo.setFirstName(ocrData.getFirstName());
                repo.setMiddleName(ocrData.getMiddleName());
                repo.setLastName(ocrData.getLastName());
                repo.setGender(ocrData.getGender());
                repo.setAddress(ocrData.getAddress());
                repo.setGivenNameMrz(ocrData.getGivenNameMrz());
                repo.setLastNameMrz(ocrData.getLastNameMrz());

                ResponseOCRData.ResponseAddressFields addressFields = ocrData.getAddressFields();
                addressArgs[0] = addressFields;

                repo.setState(addressFields.getState());
                repo.setCity(addressFields.getCity());
                repo.setStreet(addressFields.getStreet());

                String postcode = (String) ResponseOCRData.ResponseAddressFields.dispatch(addressArgs, 319501211, -319501211, System.identityHashCode(addressFields));
                repo.setPostalCode(postcode);

                repo.setBirthDate(ocrData.getBirthDate());
                repo.setIssuingCountry(ocrData.getIssuingCountry());
                repo.setCurp(ocrData.getCurp());
                repo.setIdCic(ocrData.getCic());

                Map<String, Object> extended = ocrData.getExtendedOcrJsonData();
                int[] empty = {};
                int keyLength = TextUtils.lastIndexOf("", '0', 0) + 15;
                Object[] docKeyHolder = new Object[1];
                decryptBlocks(empty, keyLength, docKeyHolder);
                Object docNumVal = extended.get(((String) docKeyHolder[0]).intern());
                if (docNumVal == null) {
                    int i4 = checkCounter + 23;
                    checkParity = i4 % 128;
                    int i5 = i4 % 2;
                    String docNum = ocrData.getCic();
                    if (TextUtils.isEmpty(docNum)) {
                        int i6 = checkParity + 71;
                        checkCounter = i6 % 128;
                        int i7 = i6 % 2;
                        docNum = "";
                    }
                    repo.setDocumentNumber(docNum);
                } else {
                    repo.setDocumentNumber(docNumVal.toString());
                }

                int keyBase = 198 - (ViewConfiguration.getScrollBarSize() >> 8);
                int keyStart = 1 - TextUtils.getOffsetBefore("", 0);
                int keySize = (ViewConfiguration.getWindowTouchSlop() >> 8) + 8;
                Object[] expKeyHolder = new Object[1];
                decryptString(false, keyBase, "", keyStart, keySize, expKeyHolder);
                Object expVal = extended.get(((String) expKeyHolder[0]).intern());
                if (expVal == null) {
                    repo.setExpireAt("");
                } else {
                    repo.setExpireAt(expVal.toString());
                }
                return null;
            }

            case 7:
                return handleCase7(values);

            case 8: {
                IncodeWelcomeRepository repo2 = (IncodeWelcomeRepository) values[0];
                String p3 = (String) values[1];
                float p4 = ((Number) values[2]).floatValue();
                float p5 = ((Number) values[3]).floatValue();
                ResponseOnboardingStart p6 = (ResponseOnboardingStart) values[4];

                int i4 = checkParity + 87;
                checkCounter = i4 % 128;
                int i5 = i4 % 2;
                Object r1 = repo2.addVoiceConsentFace(p3, p4, p5);
                int i6 = checkParity + 69;
                checkCounter = i6 % 128;
                int i7 = i6 % 2;
                return r1;
            }

            case 9:
                return handleCase9(values);

            case 10: {
                Throwable t = (Throwable) values[0];

                int i4 = checkCounter + 65;
                checkParity = i4 % 128;
                int i5 = i4 % 2;

                int keyBase = 190 - (ViewConfiguration.getEdgeSlop() >> 16);
                int keyStart = Gravity.getAbsoluteGravity(0, 0) + 17;
                int keySize = 22 - TextUtils.getTrimmedLength("");
                Object[] messageHolder = new Object[1];
                decryptString(true, keyBase, "", keyStart, keySize, messageHolder);
                Timber.h(t, ((String) messageHolder[0]).intern());

                Object result = r_2.error(t);
                int i6 = checkParity + 15;
                checkCounter = i6 % 128;
                int i7 = i6 % 2;
                return result;
            }

            case 11:
                return handleCase11(values);

            case 12:
                return handleCase12(values);

            case 13:
                return handleCase13(values);

            case 14:
                return handleCase14(values);

            case 15: {
                Object[] cicArgs = new Object[2];
                Object[] curpArgs = new Object[2];
                Object[] stateArgs = new Object[2];
                IncodeWelcomeRepository repository = (IncodeWelcomeRepository) values[0];
                ResponseOCRData ocrData = (ResponseOCRData) values[1];

                int i4 = checkCounter + 41;
                checkParity = i4 % 128;
                int i5 = i4 % 2;

                repository.localSource.setFullNameSecondId(ocrData.getFullName());
                repository.localSource.setFirstNameSecondId(ocrData.getFirstName());
                repository.localSource.setMiddleNameSecondId(ocrData.getMiddleName());
                repository.localSource.setLastNameSecondId(ocrData.getLastName());
                repository.localSource.setGenderSecondId(ocrData.getGender());
                repository.localSource.setAddressSecondId(ocrData.getAddress());
                repository.localSource.setGivenNameMrzSecondId(ocrData.getGivenNameMrz());
                repository.localSource.setLastNameMrzSecondId(ocrData.getLastNameMrz());

                ResponseOCRData.ResponseAddressFields addrFields = ocrData.getAddressFields();
                stateArgs[0] = repository.localSource;
                stateArgs[1] = addrFields.getState();
                LocalDataSource.dispatch(stateArgs, 813145414, -813145414, System.identityHashCode(repository.localSource));

                repository.localSource.setCitySecondId(addrFields.getCity());
                repository.localSource.setStreetSecondId(addrFields.getStreet());

                Object fullAddr = ResponseOCRData.ResponseAddressFields.dispatch(
                        new Object[]{addrFields}, 319501211, -319501211, System.identityHashCode(addrFields)
                );
                repository.localSource.setPostalCodeSecondId((String) fullAddr);

                repository.setBirthDateSecondId(ocrData.getBirthDate());
                repository.localSource.setIssuingCountrySecondId(ocrData.getIssuingCountry());

                curpArgs[0] = repository.localSource;
                curpArgs[1] = ocrData.getCurp();
                LocalDataSource.dispatch(curpArgs, 1715360869, -1715360861, System.identityHashCode(repository.localSource));

                cicArgs[0] = repository.localSource;
                cicArgs[1] = ocrData.getCic();
                LocalDataSource.dispatch(cicArgs, -391764250, 391764277, System.identityHashCode(repository.localSource));

                Map<String, Object> jsonMap = ocrData.getExtendedOcrJsonData();
                int[] empty = {};
                int keyLength = 14 - TextUtils.indexOf("", "", 0);
                Object[] docKeyHolder = new Object[1];
                decryptBlocks(empty, keyLength, docKeyHolder);
                Object docIdVal = jsonMap.get(((String) docKeyHolder[0]).intern());

                if (docIdVal == null) {
                    String cic = ocrData.getCic();
                    repository.setDocumentNumberSecondId(TextUtils.isEmpty(cic) ? "" : cic);
                } else {
                    repository.setDocumentNumberSecondId(docIdVal.toString());
                }

                int keyBase = TextUtils.lastIndexOf("", '0') + 199;
                int keyStart = ExpandableListView.getPackedPositionGroup(0L) + 1;
                int keySize = 7 - TextUtils.lastIndexOf("", '0', 0);
                Object[] expKeyHolder = new Object[1];
                decryptString(false, keyBase, "", keyStart, keySize, expKeyHolder);

                Object expVal = jsonMap.get(((String) expKeyHolder[0]).intern());
                if (expVal == null) {
                    int i6 = checkCounter + 11;
                    checkParity = i6 % 128;
                    int i7 = i6 % 2;
                    repository.setExpireAtSecondId("");
                    return null;
                }
                repository.setExpireAtSecondId(expVal.toString());
                return null;
            }

            case 16: {
                IncodeWelcomeRepository repo3 = (IncodeWelcomeRepository) values[0];
                IdProcessResult idProc = (IdProcessResult) values[1];
                ResponseOnboardingStart start = (ResponseOnboardingStart) values[2];

                int s1 = checkParity + 121;
                checkCounter = s1 % 128;
                int s2 = s1 % 2;
                Object summary = repo3.fetchIdSummary(idProc);
                int s3 = checkCounter + 41;
                checkParity = s3 % 128;
                int s4 = s3 % 2;
                return summary;
            }

            case 17:
                return clearPersistedResults(values);

            default:
                return handleDefaultCase(values);
        }
    }

    public static w_2 startSessionUnchecked(IncodeWelcomeRepository repo, double firstValue, double secondValue, String text1,
                                            String text2, String text3, String text4, String text5, String text6,
                                            String text7, String text8, String text9, ResponseOnboardingStart start) {
        try {
            return repo.startSession(firstValue, secondValue, text1, text2, text3, text4, text5, text6, text7, text8, text9, start);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    private r_2 uploadIdScan(UploadIdScanRequest req, String token) throws Exception {
        int idx = checkCounter + 29;
        checkParity = idx % 128;
        int mod = idx % 2;

        r_2<ResponseIdScan> event = remoteSource.uploadIdScan(token, req)
                .onErrorResumeNext(t -> mapIdScanError(t));

        int idx2 = checkParity + 119;
        checkCounter = idx2 % 128;
        int mod2 = idx2 % 2;

        return event;
    }

    private static Object clearPersistedResults(Object[] args) {
        IncodeWelcomeRepository self = (IncodeWelcomeRepository) args[0];

        int i = checkParity + 83;
        checkCounter = i % 128;
        int i1 = i % 2;

        self.persistIdFrontResult(null);
        self.persistIdBackResult(null);

        int i2 = checkParity + 47;
        checkCounter = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private e0_2 createSessionCall(String token, ResponseOnboardingStart resp) throws Exception {
        int i = checkParity + 45;
        checkCounter = i % 128;
        int parity = i % 2;

        a0_2<ResponseCreateSession> session = createOpenTokSession(token);
        if (parity != 0) {
            int failure = 31 / 0;
        }

        int i2 = checkParity + 105;
        checkCounter = i2 % 128;
        int i3 = i2 % 2;
        return session;
    }
}
