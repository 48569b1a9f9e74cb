/*
 * Runs the selfie camera screen. Each preview bitmap goes through face detection and a chain of
 * checks: landmarks, crop state, position constraint, head angles, lenses, mask, closed eyes and
 * quality. The result is a FaceProcessingState, which reaches the view only when it differs from
 * the last one sent. A frame that reaches FACE_DETECTED is kept in detectionData;
 * onIdealCaptureEnvironmentFound or retryProcessingBytes then merge an upload stream with a scan
 * for the current mode (login, mask check or enrolment), and results go to the view or to the SDK
 * bus as a SelfieScanResult. Several private steps are reached only through the static dispatch
 * method, which picks a body from the sum of its first two integer keys. Setters configure modes,
 * thresholds and checks before prepare and startFaceDetection run, and onDestroy disposes the
 * subscription containers.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import kotlin.Triple;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.FacePositionConstraint;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;
import timber.log.Timber;
import android.telephony.cdma.CdmaCellLocation;
import android.view.Gravity;
import android.widget.ExpandableListView;
import com.telrofen.recogkitandroid.Face;
import com.telrofen.recogkitandroid.FaceAttributes;
import com.telrofen.recogkitandroid.QualityResult;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceUtils;
import com.telrofen.welcome_sdk.commons.utils.MagicCrop;
import com.telrofen.welcome_sdk.modules.Modules;
import java.io.File;
import java.util.Date;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.KeyEvent;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.results.DeviceStats;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import android.util.TypedValue;
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.IdealEnvironmentTestResult;
import android.media.AudioTrack;
import android.view.MotionEvent;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.concurrent.TimeUnit;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.DelayedOnboardingHandler;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.data.EventValues;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLoginKt;
import com.telrofen.welcome_sdk.results.FaceLoginResult;
import java.util.HashMap;
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor;
import com.telrofen.welcome_sdk.data.local.FaceInfo;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate;
import java.net.UnknownHostException;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    private static int flowCounter;
    private static int flowModulus;
    private static int stateCounter;
    private static int stateModulus;
    /**
     * Character pool read by unpackString; each call reads length consecutive chars starting at
     * the given offset.
     */
    private static char[] encodedChars;
    /**
     * Passed, together with the char's position and the caller's seed, to the reflectively
     * resolved transform for every character unpackString reads.
     */
    private static long decodeKey;

    private int configFlags;
    private boolean recognitionThresholdEnabled;
    private Intent launchIntent;
    private PublishSubject<Bitmap> bitmapSubject;
    private boolean spoofThresholdEnabled;
    private Disposable themeConfigDialog;
    private Disposable themeDialog;
    private float idBlurThreshold;
    private boolean idGlareEnabled;
    private FaceProcessingUtils.FaceProcessingState idGlareState;
    private boolean localizationEnabled;
    private long closeButtonDelay;
    private boolean exitConfirmationShown;
    private boolean spoofThresholdFlag;
    private boolean themeFlag;
    /**
     * The frame that passed every check. startFaceProcessing sets it and resetCaptureState clears
     * it. createFaceAddStream, onIdealCaptureEnvironmentFound, retryProcessingBytes and
     * getDetectionData read it. It is volatile because it is written on the main thread and read
     * from detection-scheduler and io work.
     */
    private volatile FaceProcessingUtils.DetectionData detectionData;
    private ArrayList<String> idGlareLabels;
    private Integer localizationCode;
    private String recognitionLabel;
    private volatile float exitConfirmationAlpha;
    private FacePositionConstraint spoofConstraint;
    private int currentValue;

    /**
     * Read once from the internal config in the constructor; handleLoginResult passes it as the
     * last (photoTime) argument of insertOrUpdateLiveness.
     */
    private final float spoofThreshold;
    private SelfieScan.Mode recognitionMode = SelfieScan.Mode.ENROLL;
    @SuppressWarnings("DeprecatedIsStillUsed")
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
    private boolean configBuilt = true;
    private Boolean recognitionFlag = false;
    /**
     * Per-frame log entries appended by recordFrame. Once the list's string form reaches 51200
     * bytes, each new frame first drops the oldest entry. logFrame sends the whole list inside a
     * SelfieScanFrameLogs.
     */
    private LinkedList<SelfieScanFrameLogs.FramesData> framesQueue = new LinkedList<>();
    private Boolean idBlurFlag = false;
    private FaceProcessingUtils.FaceProcessingState localizationState;
    /**
     * Supplies the recognition kit, the face presentation-attack kit and the quality kit. Paths
     * that need the recognition kit throw IllegalStateException when it is null.
     */
    private final RecogManager recogManager;
    /**
     * Used for detection by analyzeFrame and getSelfieDetectionResultNoConstraints; its
     * isOperational() result also gates skipProcessingFrame.
     */
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger frameCounter;

	/**
	 * Holds the capture pipelines started by onIdealCaptureEnvironmentFound and
	 * retryProcessingBytes, and the template download in dispatch case 1. Disposing it in
	 * onDestroy cancels them together.
	 */
	private final CompositeDisposable exitConfirmationDisposable;
    /**
     * buildLoginSingle treats a recognition score at or above this value as a face match; it is
     * also written into the liveness stats.
     */
    private float maskThreshold;

    static {
        // initKeys runs first so decodeTable and decodeSeed are set before anything decodes. Any
        // failure is rethrown unchecked through rethrowUnchecked, so class initialisation fails
        // with the original throwable and not a wrapper.
        try {
            initKeys();
            flowCounter = 0;
            flowModulus = 1;
            stateCounter = 0;
            stateModulus = 1;
            // The pool holds 1059 chars; every offset plus length passed to unpackString has to
            // stay inside it.
            char[] chars = new char[1059];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1059);
            encodedChars = chars;
            decodeKey = 1743016619747647294L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Builds a string by accumulating deltas from the decode table.
    private static String decodeString(int offset, byte lengthHalf, byte start) {
        // The first output byte is 98 minus three times offset, raised by tableIndex when there is
        // no table. Each later byte adds the next decodeTable entry, read from index start + 5
        // onward.
        int value = 98 - offset * 3;
        // Output holds lastIndex + 1 bytes, that is 2 * lengthHalf + 1; the loop returns right
        // after writing index lastIndex.
        int lastIndex = lengthHalf * 2;
        int tableIndex = start + 4;
        byte[] table = decodeTable;
        byte[] out = new byte[lastIndex + 1];
        int index;
        if (table == null) {
            value += tableIndex;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            out[index] = (byte) value;
            tableIndex++;
            int next = index + 1;
            if (index == lastIndex) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char whose low 8 bits are that byte.
                return new String(out, 0);
            }
            value += table[tableIndex];
            index = next;
        }
    }

    // Control-flow counters used by the string decoder.
    private static int decodeState;
    private static int decodeStep;
    // Control-flow counters used by the routed method bodies.
    private static int flowState;
    private static int flowStep;

    private SelfieScan.Mode scanMode = SelfieScan.Mode.ENROLL;
    private final float recognitionThreshold;
    private boolean recognitionEnabled;
    private int retryCounter = 0;
    private boolean spoofEnabled;

  // Counters that drive the opaque branch checks
  private static int stepCounter;
    private boolean checkPending;
    private volatile FaceProcessingUtils.DetectionData cachedData;
    private final boolean captureOnlyMode;
    private final Handler mainHandler;

    private final SelfieContract.View view;

    /**
     * Constructor
     *
     * @param welcomeRepository repository for internal use
     */
    @Inject
    public SelfiePresenter(IncodeWelcomeRepository welcomeRepository,
                           IncodeSelfieFaceDetector faceDetector,
                           RecogManager recogManager,
                           SelfieContract.View view) {
        super(view, welcomeRepository);
        // Starts as EMPTY so isWaitingForFace treats the presenter as idle, and the first
        // GET_READY prompt can show before any state has been recorded.
        faceProcessingState = FaceProcessingUtils.FaceProcessingState.EMPTY;
        mainHandler = new Handler(Looper.getMainLooper());
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        // processingGate is reset to 0 again by updateProcessingState whenever the processing
        // state changes.
        processingGate = new AtomicInteger(0);

        // Thresholds are read from the config once here; darkThreshold, spoofThreshold and
        // recognitionThreshold are final, so later config changes do not reach this presenter.
        final IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();

        exitConfirmationDisposable = new CompositeDisposable();
        glareThresholdDisposable = new CompositeDisposable();
        // In capture-only mode checkEnvironment skips the root check and returns an empty
        // Observable.
        captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();

        darkThreshold = internalConfig.getBrightnessThreshold();
        spoofThreshold = internalConfig.getSpoofThreshold();
        recognitionThreshold = internalConfig.getRecognitionThreshold();
        // Stamps sessionStartTime so frame logs have a start even before startFaceDetection stamps
        // it again.
        initialize();
    }

    /**
     * The keys sum to 0, which has no case in dispatch, so this goes to onFaceProcessingStarted:
     * it publishes FACE_PROCESSING_STARTED and stores data as currentDetection.
     */
    private void runSpoofCheck(final FaceProcessingUtils.DetectionData data) throws Exception {
        dispatch(new Object[]{this, data}, -1169052502, 1169052502, System.identityHashCode(this));
    }

    private Observable<Boolean> checkEnvironment() {
        if (!captureOnlyMode) {
            // doOnError publishes an ERROR SelfieScanResult, via onEnvironmentCheckError, before
            // the error reaches whoever subscribes.
            Observable<Boolean> environment = isDeviceEnvironmentSafe().toObservable()
                    .doOnError(this::onEnvironmentCheckError);
            int i = flowStep + 37;
            flowState = i % 128;
            int i1 = i % 2;
            return environment;
        }
        int i = flowState + 3;
        flowStep = i % 128;
        int i1 = i % 2;
        // Empty means the stream completes with no verdict, so nothing waiting on a value is
        // triggered in capture-only mode.
        Observable<Boolean> environment = Observable.empty();
        int i2 = flowStep + 57;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return environment;
    }

    /**
     * Reached from processList (keys sum to 3) after loadCustomerFaces loads one customer's faces.
     * It trains the recognition kit with that list.
     */
    private static Object trainRecognizer(Object[] objects) {
        SelfiePresenter presenter = (SelfiePresenter) objects[0];
        List list = (List) objects[1];
        int i = flowState + 85;
        flowStep = i % 128;
        int i1 = i % 2;
        RecogKitUtils.trainRecogKitWithFaceInfos(presenter.recogManager.getRecogKitAndroid(), list);
        int i2 = flowStep + 69;
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return null;
    }

    /**
     * Reached from onTick (keys sum to 10) when the auto shutter timer fires. The nanosecond value
     * is not read; the call moves the screen to manual capture.
     */
    private static Object refreshMask(Object[] objects) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) objects[0];
        Long completionNanos = (Long) objects[1];
        int i = flowStep + 27;
        flowState = i % 128;
        int i1 = i % 2;
        selfiePresenter.switchToManualCapture();
        if (i1 != 0) {
            throw null;
        }
        int i2 = flowState + 5;
        flowStep = i2 % 128;
        int i3 = i2 % 2;
        return null;
    }

    // Routes a call to one of the outlined method bodies; the key expression evaluates to i + i2.
    public static Object dispatch(Object[] par, int i, int i2, int i3) {
        // Worked example: i = 816743597 and i2 = -816743585 give 12, so startScan's LOGIN branch
        // lands on selectVerification. The third argument (an identity hash or the clock) cancels
        // out of the sum. Sums without a case, such as 0 from runSpoofCheck, fall to
        // onFaceProcessingStarted.
        int notI = ~i;
        int notI3 = ~i3;
        int notI2 = ~i2;
        int notIOrNotI2 = notI | notI2;
        Object result = null;
        switch (i * 868 + i2 * 868 + (~(notI | notI3) | ~(notI2 | notI3)) * -867
                + (~notIOrNotI2 | ~(notI | i3) | ~(notI2 | i3)) * -1734
                + (~(i | notI2 | i3) | (~(i2 | notI | i3) | ~(notI3 | notIOrNotI2))) * 867) {
            case 2:
                result = checkAddFaceResult(par);
                break;
            case 3:
                result = trainRecognizer(par);
                break;
            case 4:
                result = isFaceIdMissing(par);
                break;
            case 5:
                result = recordProcessingState(par);
                break;
            case 7:
                result = runScheduled(par);
                break;
            case 8:
                result = enrollFace(par);
                break;
            case 9:
                result = scheduleTimer(par);
                break;
            case 10:
                result = refreshMask(par);
                break;
            case 11:
                result = logThrowable(par);
                break;
            case 12:
                result = selectVerification(par);
                break;
            case 14:
                result = getNoop(par);
                break;
            case 15:
                result = discardFlag(par);
                break;
            case 1: {
                // Reached from handleFaceLogin (keys sum to 1). par[1] supplies the token for the
                // template request and the customerId that saveFace stores with the template.
                SelfiePresenter selfiePresenter = (SelfiePresenter) par[0];
                ResponseFaceLogin faceLogin = (ResponseFaceLogin) par[1];
                int i7 = flowStep + 45;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                // The template request is added to exitConfirmationDisposable, so disposing that container
                // also cancels this request. A loaded template goes to onFaceTemplateLoaded with
                // the same login response. Errors go to the static onFaceTemplateError.
                selfiePresenter.exitConfirmationDisposable.add(
                        selfiePresenter
                                .getRepository()
                                .getFaceTemplate(faceLogin.token,
                                        TemplateType.FACE.getCode(), TemplateOrigin.FACE_LOGIN.getCode(), null)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(template ->
                                                selfiePresenter.saveFace(faceLogin, template),
                                        SelfiePresenter::logError));
                int i9 = flowState + 53;
                flowStep = i9 % 128;
                int i10 = i9 % 2;
                break;
            }
            case 6: {
                // Reached from handleSuccess (keys sum to 6), the success consumer of
                // updateLivenessStat; it only logs the success flag with a decoded format string.
                ResponseSuccess bean = (ResponseSuccess) par[0];
                int i7 = flowStep + 53;
                flowState = i7 % 128;
                if (i7 % 2 != 0) {
                    char seed = (char) View.combineMeasuredStates(1, 1);
                    int offset = 3624 % Color.blue(1);
                    int length = 72 / View.MeasureSpec.getSize(0);
                    Object[] decoded = new Object[1];
                    unpackString(seed, offset, length, decoded);
                    String message = ((String) decoded[0]).intern();
                    Object[] args = new Object[0];
                    args[0] = bean.isSuccess();
                    Timber.d(message, args);
                    break;
                }
                char seed = (char) View.combineMeasuredStates(0, 0);
                int offset = 597 - Color.blue(0);
                int length = View.MeasureSpec.getSize(0) + 23;
                Object[] decoded = new Object[1];
                unpackString(seed, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern(), bean.isSuccess());
                break;
            }
            case 13: {
                // Reached from afterManualCheck (keys sum to 13) once the manual-check flag
                // request emits. The add-face response passes on unchanged, and the
                // ResponseSuccess is not read.
                ResponseAddFace responseAddFace = (ResponseAddFace) par[0];
                ResponseSuccess bean2 = (ResponseSuccess) par[1];
                int i7 = flowStep + 7;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                result = Observable.just(responseAddFace);
                int i9 = flowStep + 13;
                flowState = i9 % 128;
                int i10 = i9 % 2;
                break;
            }
            default:
                // Sum 0 and any other sum without a case land here. runSpoofCheck, for example,
                // relies on this default.
                result = onFaceProcessingStarted(par);
                break;
        }
        return result;
    }

    // Decodes length chars of encodedChars starting at offset into out[0], using reflectively resolved helpers.
    private static void unpackString(char seed, int offset, int length, Object[] out) {
        // Two passes over the same DecodeCursor. The first turns each encoded char into a long in
        // ls; the second copies those longs into chars and builds the String written to out[0].
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] ls = new long[length];
            cursor.position = 0;
            Throwable e;
            while (true) {
                int i2 = cursor.position;
                if (i2 >= length) {
                    char[] cs = new char[length];
                    cursor.position = 0;
                    int i3 = decodeStep + 79;
                    decodeState = i3 % 128;
                    int i4 = i3 % 2;
                    while (true) {
                        int i5 = cursor.position;
                        if (i5 >= length) {
                            out[0] = new String(cs);
                            return;
                        }
                        int i6 = decodeStep + 51;
                        decodeState = i6 % 128;
                        if (i6 % 2 != 0) {
                            cs[i5] = (char) (int) ls[i5];
                            try {
                                Object[] os1 = {cursor, cursor};
                                // Reflective lookups are cached in ClassResolver.methodCache under
                                // a fixed int key, so each class and method is resolved once per
                                // process and then reused.
                                Map methodCache = ClassResolver.methodCache;
                                Object o1 = methodCache.get(-1192969669);
                                if (o1 == null) {
                                    Class resolvedClass = (Class) ClassResolver.resolveClass((char) (View.resolveSize(0,
                                            0) + 52109), (ViewConfiguration.getLongPressTimeout() >> 16) + 3419,
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 53);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = resolvedClass.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), Object.class,
                                            Object.class);
                                    methodCache.put(-1192969669, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i7 = 42 / 0;
                            continue;
                        }
                        cs[i5] = (char) (int) ls[i5];
                        try {
                            Object[] os1 = {cursor, cursor};
                            Map methodCache = ClassResolver.methodCache;
                            Object o1 = methodCache.get(-1192969669);
                            if (o1 == null) {
                                Class resolvedClass = (Class) ClassResolver.resolveClass((char) ((android.os.Process.myPid()
                                        >> 22) + 52109), 3419 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        Drawable.resolveOpacity(0, 0) + 52);
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                o1 = resolvedClass.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), Object.class, Object.class);
                                methodCache.put(-1192969669, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                // Each source char is mapped to a long by the resolved method c. Method d then
                // combines that long with the current position, decodeKey and the caller's seed.
                char c2 = encodedChars[offset + i2];
                Map methodCache;
                long longValue;
                try {
                    Object[] os1 = {(int) c2};
                    methodCache = ClassResolver.methodCache;
                    Object o1 = methodCache.get(-466585273);
                    if (o1 == null) {
                        o1 = ((Class) ClassResolver.resolveClass((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                                369 - (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0, 0) + 76))
                                .getMethod("c", int.class);
                        methodCache.put(-466585273, o1);
                    }
                    longValue = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                long l = cursor.position;
                long key = SelfiePresenter.decodeKey;
                long longValue1;
                try {
                    Object[] os1 = new Object[4];
                    os1[3] = (int) seed;
                    os1[2] = key;
                    os1[1] = l;
                    os1[0] = longValue;
                    Object o1 = methodCache.get(1534712855);
                    if (o1 == null) {
                        Class resolvedClass = (Class) ClassResolver.resolveClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24), 595 - (ViewConfiguration.getFadingEdgeLength() >> 16), 74 - Color.alpha(0));
                        Class[] cs = new Class[4];
                        Class<Long> c3 = long.class;
                        cs[0] = c3;
                        cs[1] = c3;
                        cs[2] = c3;
                        cs[3] = int.class;
                        o1 = resolvedClass.getMethod("d", cs);
                        methodCache.put(1534712855, o1);
                    }
                    longValue1 = (Long) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                ls[i2] = longValue1;
                // The loop ends only when cursor.position reaches length; the method invoked here,
                // which takes the cursor twice, is what moves that position between characters.
                try {
                    Object[] os1 = {cursor, cursor};
                    Object o1 = methodCache.get(-1192969669);
                    if (o1 == null) {
                        Class resolvedClass = (Class) ClassResolver.resolveClass((char) (52109
                                - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3419,
                                52 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) b1;
                        o1 = resolvedClass.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), Object.class, Object.class);
                        methodCache.put(-1192969669, o1);
                    }
                    ((Method) o1).invoke(null, os1);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // A reflective failure usually wraps the real error, so its cause is thrown when
            // present; rethrowUnchecked lets either leave as an unchecked throw.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Without a matched template and score, falls back to an empty login with a zero score.
    private Single<Triple<ResponseFaceLogin, Float, ResponseLiveness>> resolveLoginTemplate(TemplateModel customerModel, Pair<String, Float> response) {
        int i = flowStep + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // With a template and a (template id, score) pair, the template id is mapped to a customer
        // UUID. An absent customer becomes an empty id rather than an error, and the work
        // continues on mDetectionScheduler in buildLoginSingle.
        if (customerModel != null && response != null) {
            SelfiePresenter presenter = this;
            Single login = getRepository().getCustomerUUIDByTemplateId(response.first).defaultIfEmpty("").toSingle().observeOn(mDetectionScheduler)
                    .flatMap(s -> presenter.buildLoginSingle(response, s));
            int i1 = flowStep + 65;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 81 / 0;
            }
            return login;
        }
        // The fallback still runs the local liveness check, on cachedData, so a spoof score is
        // reported even when no template matched.
        return Single.zip(
                Single.just(new ResponseFaceLogin()),
                Single.just(0f),
                checkLiveness(cachedData),
                Triple::new
        );
    }
    /**
     * An absolute yaw or roll above 15 marks the face as rotated or tilted in analyzeFrame; the
     * value is also recorded in the frame-log thresholds.
     */
    private static final float HEAD_TILT_THRESHOLD = 15;

    // Counters driving the scrambled control-flow checks
    private static int primaryCounter;
    private static int secondaryCounter;

    /**
     * Scan mode read by prepare, getProcessingText, onIdealCaptureEnvironmentFound and
     * retryProcessingBytes. setMode ignores null, so it starts as ENROLL until a mode is set.
     */
    private SelfieScan.Mode mode = SelfieScan.Mode.ENROLL;
    /**
     * Enable flags for the closed-eye, mask and lens checks in analyzeFrame. They are also copied
     * into the frame-log thresholds.
     */
    private boolean eyesCheckEnabled;
    private boolean maskDetectionEnabled;
    /**
     * Blur limit handed to MagicCrop in analyzeFrame and processFace; a crop state other than
     * FACE_DETECTED stops the frame's checks.
     */
    private float blurThreshold;
    private boolean lensCheckEnabled;
    private Boolean logEnabled;
    /**
     * Bounds the face box must stay inside. A null constraint skips the position check.
     */
    private FacePositionConstraint faceConstraint;
    private boolean glareFlag;
    private boolean readyShown;
    private int frameIndex;
    private long sessionStartTime;
    /**
     * Holds the face-list loads from prepare and the capture-only root check; onDestroy does not
     * dispose this container.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Brightness limit passed to isTooDark on every processed frame and written into the frame-log
     * thresholds.
     */
    private final float darkThreshold;
    private float glareThreshold;
    private PublishSubject<Bitmap> frameSubject;

    /**
     * Frame whose liveness buildLoginSingle checks for a matched local login.
     */
    private volatile FaceProcessingUtils.DetectionData lastDetection;
    /**
     * Latest quality score from estimateFaceQuality, stored whether or not that frame passed.
     */
    private volatile float lastQualityScore;

    private FaceProcessingUtils.DetectionData analyzeFrame(Bitmap bitmap) {
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        // Both angles are reset so a frame with no face, or no landmarks, does not keep the
        // previous frame's head angles.
        headYAngle = Float.MAX_VALUE;
        headZAngle = Float.MAX_VALUE;
        FaceProcessingUtils.FaceProcessingState state;

        // Only the first detected face is evaluated; any extra faces are kept in detectedFaces
        // just for the frame log.
        data.detectedFaces = faceDetector.detect(data.bitmap);

        Face mainFace = null;
        FaceProcessingUtils.FaceLandmarksState landmarksState = null;
        detection:
        {
            // An empty list gives NO_FACE, and control falls through to applyDetection with a null
            // face and null landmarks.
            if (data.detectedFaces.isEmpty()) {
                state = FaceProcessingUtils.FaceProcessingState.NO_FACE;
            } else {
                mainFace = data.detectedFaces.get(0);
                landmarksState = FaceUtils.getLandmarkState(mainFace);
                headYAngle = mainFace.yaw;
                headZAngle = mainFace.roll;
                // The box is scaled to the bitmap. Example: a 640-wide bitmap with rect.x 160 and
                // width 320 gives minX 0.25 and maxX 0.75, which are compared directly with the
                // constraint's bounds.
                final int lenWidth = data.bitmap.getWidth();
                final int lenHeight = data.bitmap.getHeight();
                final float minX = ((float) mainFace.rect.x / lenWidth);
                final float minY = ((float) mainFace.rect.y / lenHeight);
                final float maxX = (((float) mainFace.rect.x + mainFace.rect.width) / lenWidth);
                final float maxY = (((float) mainFace.rect.y + mainFace.rect.height) / lenHeight);
                // Without recognition landmarks the frame returns NO_LANDMARKS at once, keeping
                // the landmark state but no face.
                if (!landmarksState.recognitionLandmarksDetected()) {
                    int counter = secondaryCounter + 65;
                    primaryCounter = counter % 128;
                    if (counter % 2 != 0) {
                        FaceProcessingUtils.DetectionData result = applyDetection(data,
                                FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
                        int trap = 55 / 0;
                        return result;
                    }
                    return applyDetection(data, FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS, null, landmarksState);
                }
                // MagicCrop judges the crop with blurThreshold; any verdict other than
                // FACE_DETECTED is returned straight away, without the later checks.
                state = new MagicCrop(landmarksState, data.bitmap, false, blurThreshold).checkFaceState();
                if (state != FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
                    return applyDetection(data, state, null, landmarksState);
                }
                constraintCheck:
                {
                    if (faceConstraint != null) {
                        int counter = primaryCounter + 87;
                        secondaryCounter = counter % 128;
                        int parity = counter % 2;
                        // All four edges must lie within the constraint. One edge outside, for
                        // example maxX 0.9 against a max of 0.8, gives FACE_NOT_IN_CONSTRAINT and
                        // skips the angle and attribute checks.
                        if (!(minX >= faceConstraint.getMinX()) ||
                                !(maxX <= faceConstraint.getMaxX()) ||
                                !(minY >= faceConstraint.getMinY()) ||
                                !(maxY <= faceConstraint.getMaxY())) {
                            // Decode the log messages
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            char key = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 22955);
                            int offset = 357 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            int length = TextUtils.getOffsetAfter("", 0) + 22;
                            Object[] out = new Object[1];
                            unpackString(key, offset, length, out);
                            Timber.i(((String) out[0]).intern());
                            float scrollFriction2 = ViewConfiguration.getScrollFriction();
                            char constraintKey = (char) ((scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1) + 6486);
                            int constraintOffset = TextUtils.getOffsetAfter("", 0) + 379;
                            int constraintLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 36;
                            Object[] constraintOut = new Object[1];
                            unpackString(constraintKey, constraintOffset, constraintLength, constraintOut);
                            Timber.i(((String) constraintOut[0]).intern(), faceConstraint);
                            state = FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT;
                            break constraintCheck;
                        }
                    }
                    // The get-ready prompt replaces the remaining checks for this frame.
                    // readyShown is set so it appears once per presenter.
                    if (shouldShowGetReady()) {
                        int counter = secondaryCounter + 125;
                        primaryCounter = counter % 128;
                        int parity = counter % 2;
                        state = FaceProcessingUtils.FaceProcessingState.GET_READY;
                        readyShown = true;
                        // The keys sum to 9, so dispatch runs scheduleTimer with TRUE and 2: two
                        // seconds later restartFaceDetection(true) starts detection again with the
                        // auto-shutter delay.
                        dispatch(new Object[]{this, Boolean.TRUE, Integer.valueOf(2)}, -1843879879, 1843879888, 2);
                        int doneCounter = secondaryCounter + 91;
                        primaryCounter = doneCounter % 128;
                        int doneParity = doneCounter % 2;
                    } else {
                        headYAngle = mainFace.yaw;
                        headZAngle = mainFace.roll;
                        // Yaw is checked before roll. With yaw 20 and roll 30 the state is
                        // FACE_ROTATED_RIGHT; yaw -20 gives FACE_ROTATED_LEFT. Only when yaw is
                        // within 15 does roll decide: positive is FACE_TILTED_LEFT, negative
                        // FACE_TILTED_RIGHT.
                        if (Math.abs(headYAngle) > HEAD_TILT_THRESHOLD || Math.abs(headZAngle) > HEAD_TILT_THRESHOLD) {
                            if (Math.abs(headYAngle) > HEAD_TILT_THRESHOLD) {
                                int counter = secondaryCounter + 29;
                                primaryCounter = counter % 128;
                                int parity = counter % 2;
                                if (headYAngle > 0) {
                                    int rightCounter = secondaryCounter + 25;
                                    primaryCounter = rightCounter % 128;
                                    int rightParity = rightCounter % 2;
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_RIGHT;
                                } else {
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_ROTATED_LEFT;
                                }
                            } else {
                                if (headZAngle > 0) {
                                    int counter = primaryCounter + 21;
                                    secondaryCounter = counter % 128;
                                    if (counter % 2 == 0) {
                                        FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                                        throw null;
                                    }
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_LEFT;
                                } else {
                                    state = FaceProcessingUtils.FaceProcessingState.FACE_TILTED_RIGHT;
                                }
                            }
                            char key = (char) (33917 - Color.blue(0));
                            int offset = 271 - View.MeasureSpec.getMode(0);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            int length = 31 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                            Object[] out = new Object[1];
                            unpackString(key, offset, length, out);
                            Timber.v(((String) out[0]).intern(), mainFace.roll, mainFace.yaw);
                        } else {
                            char key = (char) (TextUtils.indexOf("", "") + 35563);
                            int offset = 301 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                            int length = 40 - View.resolveSizeAndState(0, 0, 0);
                            Object[] out = new Object[1];
                            unpackString(key, offset, length, out);
                            Timber.d(((String) out[0]).intern(), mainFace.rect.width, mainFace.rect.height);
                            // The attributes are computed once and checked in this order: lenses,
                            // then mask, then closed eyes. Only the first enabled check that fails
                            // is reported.
                            final FaceAttributes fa = detectFaceAttributes(recogManager, data.bitmap, landmarksState);
                            if (lensCheckEnabled && faceHasLenses(fa)) {
                                state = FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED;
                                // The keys sum to 9, so scheduleTimer runs with FALSE and 3: three
                                // seconds later restartFaceDetection(false) resumes detection
                                // without the auto-shutter delay.
                                dispatch(new Object[]{this, Boolean.FALSE, Integer.valueOf(3)}, -1843879879, 1843879888, 3);
                            } else if (maskDetectionEnabled && faceHasMask(fa)) {
                                int counter = secondaryCounter + 47;
                                primaryCounter = counter % 128;
                                if (counter % 2 != 0) {
                                    FaceProcessingUtils.FaceProcessingState emptyState = FaceProcessingUtils.FaceProcessingState.EMPTY;
                                    throw null;
                                }
                                state = FaceProcessingUtils.FaceProcessingState.FACE_MASK_DETECTED;
                            } else if (eyesCheckEnabled && faceHasClosedEyes(fa, landmarksState)) {
                                state = FaceProcessingUtils.FaceProcessingState.EYES_CLOSED;
                            } else {
                                // With no quality kit, estimateFaceQuality passes the face with a
                                // score of -1. faceScore is reset to -1 whichever way the check
                                // goes.
                                final QualityResult qr = estimateFaceQuality(recogManager.getSelfieFaceQualityKitAndroid(), data.bitmap, landmarksState);
                                faceScore = -1.0F;
                                lastQualityScore = qr.qualityScore;
                                if (qr.qualityPass) {
                                    char passKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    int passOffset = (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 341;
                                    int passLength = 16 - Color.green(0);
                                    Object[] passOut = new Object[1];
                                    unpackString(passKey, passOffset, passLength, passOut);
                                    Timber.d(((String) passOut[0]).intern());
                                    // The detected face is kept only when every check passed
                                    break detection;
                                }
                                // A frame that failed only the quality check still recorded its
                                // score in lastQualityScore above.
                                state = FaceProcessingUtils.FaceProcessingState.LOW_IMAGE_QUALITY;
                                int counter = secondaryCounter + 77;
                                primaryCounter = counter % 128;
                                int parity = counter % 2;
                            }
                        }
                    }
                }
                // Every path that ends the labelled block here, rather than breaking out of
                // detection, drops the face, so only a frame that passed the quality check carries
                // a face into applyDetection.
                mainFace = null;
            }
        }
        // applyDetection writes the state, face and landmarks into data and appends the frame to
        // framesQueue.
        FaceProcessingUtils.DetectionData result = applyDetection(data, state, mainFace, landmarksState);
        int counter = secondaryCounter + 81;
        primaryCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    private void logFrame(Bitmap bitmap) {
        // Snapshot of the check settings that the frame log carries next to the frames.
        final SelfieScanFrameLogs.Thresholds thresholds = new SelfieScanFrameLogs.Thresholds(faceConstraint, HEAD_TILT_THRESHOLD, darkThreshold, 50.0F, lensCheckEnabled, maskDetectionEnabled, eyesCheckEnabled, recognitionEnabled, blurThreshold);
        // The log covers the span from sessionStartTime to the current time and includes the
        // accumulated framesQueue list.
        SelfieScanFrameLogs log = new SelfieScanFrameLogs(sessionStartTime, new Date().getTime(), mode.name(), faceRecognitionMode.name(),
                livenessDetectionMode.name(), faceAuthMode.name(), bitmap.getWidth(),
                bitmap.getHeight(), logEnabled, thresholds, framesQueue);
        // The log goes out as JSON through the event channel for Modules.SELFIE.
        EventUtils.sendFrameLogsEvent(getRepository(), Modules.SELFIE, log.toJson());
        int counter = primaryCounter + 33;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Builds the local login triple for a matched template. Example: a score of 0.8 with
     * maskThreshold 0.7 gives faceMatch true; 0.6 gives false. Liveness comes from lastDetection.
     */
    private SingleSource buildLoginSingle(Pair pair, String uid) throws Exception {
        return Single.zip(
                Single.just(new ResponseFaceLogin(
                        uid,
                        (Float) pair.second >= maskThreshold)),
                Single.just((Float) pair.second),
                checkLiveness(lastDetection),
                Triple::new
        );
    }

    private FaceProcessingUtils.DetectionData processFrame(Bitmap bitmap) throws Exception {
        // The brightness check runs before detection on every frame.
        isTooDark(bitmap, darkThreshold);
        final FaceProcessingUtils.DetectionData data = analyzeFrame(bitmap);
        // Only a frame that passed every check is saved. The auto shutter timer is stopped first,
        // so it cannot move the screen to manual capture while the capture goes on.
        if (data.detectionResultState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int counter = primaryCounter + 57;
            secondaryCounter = counter % 128;
            int parity = counter % 2;
            stopAutoShutterTimer();
            Bitmap fullImage = data.bitmap;
            File imagesDirectory = getRepository().getImagesDirectory();
            char key = (char) (16596 - (ViewConfiguration.getEdgeSlop() >> 16));
            int offset = 919 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = 17 - (ViewConfiguration.getTapTimeout() >> 16);
            Object[] out = new Object[1];
            unpackString(key, offset, length, out);
            // The full frame is written first, then the cropped face. The crop is recycled only
            // after its file is written.
            BitmapUtils.saveBitmapToFile(fullImage, imagesDirectory, ((String) out[0]).intern());
            final Bitmap face = BitmapUtils.cropFaceFromBitmap(data.bitmap, data.face);
            File faceDirectory = getRepository().getImagesDirectory();
            char faceKey = (char) (Drawable.resolveOpacity(0, 0) + 25615);
            int faceOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 163;
            int faceLength = 6 - TextUtils.indexOf("", "", 0);
            Object[] faceOut = new Object[1];
            unpackString(faceKey, faceOffset, faceLength, faceOut);
            BitmapUtils.saveBitmapToFile(face, faceDirectory, ((String) faceOut[0]).intern());
            face.recycle();
            int doneCounter = secondaryCounter + 5;
            primaryCounter = doneCounter % 128;
            int doneParity = doneCounter % 2;
        }
        int counter = primaryCounter + 105;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            int trap = 72 / 0;
        }
        return data;
    }

    /**
     * Feeds one bitmap into the stream built by subscribeFrames. If that stream has not been
     * created yet, the frame is dropped.
     */
    private void emitFrame(Bitmap bitmap) {
        PublishSubject<Bitmap> frameSubject = this.frameSubject;
        if (frameSubject != null) {
            int counter = primaryCounter + 91;
            secondaryCounter = counter % 128;
            int parity = counter % 2;
            frameSubject.onNext(bitmap);
            int doneCounter = primaryCounter + 47;
            secondaryCounter = doneCounter % 128;
            int doneParity = doneCounter % 2;
        }
    }

    /**
     * Writes the uncropped bitmap under both the full-frame name and the face name, then wraps it
     * in a new DetectionData with no face or state.
     */
    private FaceProcessingUtils.DetectionData saveFrame(Bitmap bitmap) {
        File imagesDirectory = getRepository().getImagesDirectory();
        char key = (char) (Gravity.getAbsoluteGravity(0, 0) + 16596);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = 920 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        int length = 17 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        unpackString(key, offset, length, out);
        BitmapUtils.saveBitmapToFile(bitmap, imagesDirectory, ((String) out[0]).intern());
        File faceDirectory = getRepository().getImagesDirectory();
        char faceKey = (char) (TextUtils.getCapsMode("", 0, 0) + 25615);
        int faceOffset = 162 - Color.alpha(0);
        int faceLength = 6 - ExpandableListView.getPackedPositionType(0L);
        Object[] faceOut = new Object[1];
        unpackString(faceKey, faceOffset, faceLength, faceOut);
        BitmapUtils.saveBitmapToFile(bitmap, faceDirectory, ((String) faceOut[0]).intern());
        FaceProcessingUtils.DetectionData data = new FaceProcessingUtils.DetectionData(bitmap);
        int counter = primaryCounter + 41;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return data;
    }

    /**
     * Loads every stored face and trains the recognition kit with it on the main thread. Used by
     * prepare for a LOCAL login when a face id is set.
     */
    private void subscribeFaces() {
        int counter = primaryCounter + 49;
        secondaryCounter = counter % 128;
        int parity = counter % 2;
        disposable.add(getRepository().getFaces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(faces -> trainRecognitionSet(faces)));
        int doneCounter = primaryCounter + 31;
        secondaryCounter = doneCounter % 128;
        if (doneCounter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Reached from handleFlag (keys sum to 15); the root-check verdict it receives is dropped.
     */
    private static Object discardFlag(Object[] objArr) {
        Boolean bool = (Boolean) objArr[0];
        int counter = primaryCounter + 119;
        secondaryCounter = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return null;
    }

    // Table and seed used by the string decoder
    private static byte[] decodeTable;
    private static int decodeSeed;

    // Counters that drive the obfuscated branch checks
    private static int predicateState;
    private static int predicateSeed;

    /**
     * Fields from here down hold capture modes and UI flags. autoCaptureEnabled starts true and
     * livenessDetectionMode starts SERVER.
     */
    private int captureCounter;

    private SelfieScan.LivenessDetectionMode livenessDetectionMode = SelfieScan.LivenessDetectionMode.SERVER;

    private boolean autoCaptureEnabled = true;

    private boolean processingBusy;

    private boolean captureStarted;

    /**
     * Set to TRUE by switchToManualCapture; isManualCaptureMode unboxes it.
     */
    private Boolean manualCaptureMode;

    /**
     * Updated by updateProcessingState and the constructor; isWaitingForFace reads it to decide
     * whether the get-ready prompt may show.
     */
    private FaceProcessingUtils.FaceProcessingState faceProcessingState;

    private boolean skipProcessingText;

    private boolean ageAssuranceUxEnabled;

    private boolean localProcessing;

    private String customerId;

    private boolean extraCheckEnabled;

    /**
     * Tags sent with the switch-to-manual-capture event from switchToManualCapture.
     */
    private ArrayList<String> eventTags;

    /**
     * Called first by the static initializer; decodeTable has to be set before decodeString reads
     * it.
     */
    static void initKeys() {
        decodeTable = new byte[]{};
        decodeSeed = 226;
    }

    @Override
    public int getProcessingText() {
        // The flag overrides the mode: processing text is shown whatever the scan mode.
        if (skipProcessingText) {
            int step = predicateSeed + 65;
            predicateState = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return R.string.onboard_sdk_processing;
        }

        // Processing text is chosen when the result is decided on the device. That covers LOGIN
        // with local auth or with both recognition and liveness local, every ENROLL, and
        // MASK_CHECK with local liveness. Example: LOGIN with SERVER auth, LOCAL recognition and
        // SERVER liveness falls through to the verifying or uploading text.
        switch (mode) {
            case LOGIN:
                if (SelfieScan.FaceAuthMode.LOCAL.equals(faceAuthMode)) {
                    int step = predicateSeed + 81;
                    predicateState = step % 128;
                    int parity = step % 2;
                    return R.string.onboard_sdk_processing;
                } else if (SelfieScan.FaceRecognitionMode.LOCAL.equals(faceRecognitionMode) &&
                        SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                    int step = predicateSeed + 77;
                    predicateState = step % 128;
                    if (step % 2 != 0) {
                        throw null;
                    }
                    return R.string.onboard_sdk_processing;
                }
                break;
            case ENROLL: {
                int processingText = R.string.onboard_sdk_processing;
                int step = predicateState + 93;
                predicateSeed = step % 128;
                int parity = step % 2;
                return processingText;
            }
            case MASK_CHECK:
                if (SelfieScan.LivenessDetectionMode.LOCAL.equals(livenessDetectionMode)) {
                    return R.string.onboard_sdk_processing;
                }
                break;
            default:
                break;
        }

        // For server-side outcomes the age-assurance UX picks the verifying text; otherwise the
        // uploading text is used.
        return ageAssuranceUxEnabled ?
                R.string.onboard_sdk_selfie_verifying :
                R.string.onboard_sdk_selfie_uploading;
    }

    private Observable<?> observeMaskCheck(FaceProcessingUtils.DetectionData detectionData) {
        int step = predicateSeed + 71;
        predicateState = step % 128;
        int parity = step % 2;
        // Moves to the main thread and then to mDetectionScheduler, so checkMask runs on the
        // detection thread.
        Observable<FaceProcessingUtils.DetectionData> observable = Observable.just(detectionData)
                .observeOn(AndroidSchedulers.mainThread())
                .observeOn(mDetectionScheduler)
                .doOnNext(this::checkMask);
        int next = predicateState + 81;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 45 / 0;
        }
        return observable;
    }

    private void checkMask(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 25;
        predicateSeed = step % 128;
        int parity = step % 2;
        // Null attributes mean the mask question cannot be answered; the scan fails with an
        // IllegalStateException carrying a decoded message.
        FaceAttributes faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, detectionData.faceLandmarksState);
        if (faceAttributes == null) {
            SelfieContract.View currentView = this.view;
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            char seedChar = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int offset = 483 - TextUtils.indexOf("", "");
            long threadTime = SystemClock.currentThreadTimeMillis();
            int length = 40 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] decoded = new Object[1];
            unpackString(seedChar, offset, length, decoded);
            String message = ((String) decoded[0]).intern();
            currentView.onFaceScanFailed(new IllegalStateException(message));
            int next = predicateState + 59;
            predicateSeed = next % 128;
            int nextParity = next % 2;
        } else {
            // Title and message are passed as null, as getMaskCheckTitle and getMaskCheckMessage
            // return.
            view.onMaskCheckComplete(faceHasMask(faceAttributes), getMaskCheckTitle(), getMaskCheckMessage());
        }
    }

    private Observable<ResponseAddFace> createFaceAddStream() {
        int step = predicateState + 5;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            Observable.just(detectionData)
                    .observeOn(mDetectionScheduler)
                    .<ResponseAddFace>flatMap(this::deferFaceProcessing)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(face -> processFace((ResponseAddFace) face));
            throw null;
        }
        // detectionData is read when this method runs, not at subscription, so a later change to
        // the field does not affect this stream. Liveness runs on mDetectionScheduler, and the
        // response goes, on the main thread, to processFace(ResponseAddFace), which is dispatch
        // key 8, enrollFace.
        return Observable.just(detectionData)
                .observeOn(mDetectionScheduler)
                .<ResponseAddFace>flatMap(this::deferFaceProcessing)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(face -> processFace((ResponseAddFace) face));
    }

    private boolean isWaitingForFace() {
        int step = predicateSeed + 33;
        predicateState = step % 128;
        int parity = step % 2;
        // True only when nothing is processing and the state is EMPTY, NOT_READY, NO_FACE or
        // FACE_NOT_IN_CONSTRAINT. Any other state, such as FACE_ROTATED_LEFT, returns false and
        // suppresses the get-ready prompt.
        if (!processingBusy) {
            if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.EMPTY)) {
                int next = predicateSeed + 21;
                predicateState = next % 128;
                if (next % 2 != 0) {
                    faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY);
                    throw null;
                }
                if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NOT_READY)
                        && !faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.NO_FACE)) {
                    int check = predicateSeed + 39;
                    predicateState = check % 128;
                    if (check % 2 != 0) {
                        faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT);
                        throw null;
                    }
                    if (!faceProcessingState.equals(FaceProcessingUtils.FaceProcessingState.FACE_NOT_IN_CONSTRAINT)) {
                        return false;
                    }
                }
            }
            int done = predicateState + 55;
            predicateSeed = done % 128;
            if (done % 2 == 0) {
                int trap = 86 / 0;
            }
            return true;
        }
        return false;
    }

    private void publishError(final Throwable throwable) throws Exception {
        // The error is published as a result with the device's motion status.
        publishResult(new SelfieScanResult(ResultCode.ERROR, throwable, new DeviceStats(getMotionStatus())));
        int step = predicateState + 57;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            int trap = 47 / 0;
        }
    }

    private void onEnvironmentCheckError(final Throwable throwable) throws Exception {
        // Same result as publishError; this is the doOnError hook of the root check.
        publishResult(new SelfieScanResult(ResultCode.ERROR, throwable, new DeviceStats(getMotionStatus())));
        int step = predicateState + 37;
        predicateSeed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    // Runs the on-device liveness check and sends the face to the server only when it passes.
    private Observable<ResponseAddFace> processFace(FaceProcessingUtils.DetectionData detectionData) {
        ResponseAddFace responseAddFace = new ResponseAddFace();
        // The recognition kit must be present; without it the method throws an
        // IllegalStateException with a decoded message.
        if (recogManager.getRecogKitAndroid() != null) {
            if (detectionData.face != null) {
                MagicCrop magicCrop = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, blurThreshold);
                // The aligned crop is needed for the spoof check. Without a face or a crop, ratioB
                // keeps the response's default value.
                if (magicCrop.getCroppedBitmap() != null) {
                    Bitmap cropFaceFromBitmap = BitmapUtils.cropFaceFromBitmap(detectionData.bitmap, detectionData.face);
                    File imagesDirectory = getRepository().getImagesDirectory();
                    char seed = (char) (25615 - Color.argb(0, 0, 0, 0));
                    int offset = 162 - (android.os.Process.myTid() >> 22);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5;
                    Object[] result = new Object[1];
                    unpackString(seed, offset, length, result);
                    BitmapUtils.saveBitmapToFile(cropFaceFromBitmap, imagesDirectory, ((String) result[0]).intern());
                    cropFaceFromBitmap.recycle();
                    // -1 marks a spoof score that could not be computed; kit errors are logged and
                    // leave it at -1. The crop is recycled in finally whatever the outcome.
                    float f = -1.0f;
                    try {
                        f = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap, magicCrop.getCroppedBitmap(), 1);
                    } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
                        Timber.e(e);
                    } finally {
                        magicCrop.recycle();
                    }
                    responseAddFace.setRatioB(f);
                }
            }
            // Only a computed score below 0.5 proceeds to the server upload through addFace.
            // Example: 0.3 uploads; 0.7, or -1 after an error, counts as a failed liveness check.
            if (!responseAddFace.isRecognitionFailed()) {
                int step = stateCounter + 41;
                stateIndex = step % 128;
                if (step % 2 == 0) {
                    responseAddFace.getRatioB();
                    throw null;
                }
                if (responseAddFace.getRatioB() != -1.0) {
                    int next = stateIndex + 89;
                    stateCounter = next % 128;
                    int parity = next % 2;
                    if (!(responseAddFace.getRatioB() >= 0.5)) {
                        return addFace(detectionData);
                    }
                }
            }
            // A failed check counts toward maxSpoofAttempts. Exactly at maxSpoofAttempts - 1 (the
            // second failure when the limit is 3), liveness and face auth switch to SERVER; later
            // failures do not switch again.
            this.spoofAttempts++;
            if (this.spoofAttempts == this.maxSpoofAttempts - 1) {
                setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
                setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
            }
            // A LOCAL_LIVENESS_FAILED event tagged with the selfie capture screen is sent, and the
            // response goes on carrying its score.
            HashMap hashMap = new HashMap();
            hashMap.put(EventValues.SCREEN_NAME.getValue(), ScreenName.SELFIE_CAMERA_CAPTURE.name());
            EventUtils.sendEvent(getRepository(), Event.LOCAL_LIVENESS_FAILED, Modules.SELFIE, hashMap);
            int step = stateCounter + 99;
            stateIndex = step % 128;
            int parity = step % 2;
            return Observable.just(responseAddFace);
        }
        char seed = (char) (Drawable.resolveOpacity(0, 0) + 61868);
        int offset = 119 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int length = 43 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] result = new Object[1];
        unpackString(seed, offset, length, result);
        String message = ((String) result[0]).intern();
        throw new IllegalStateException(message);
    }

    private ObservableSource deferFaceProcessing(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 83;
        predicateSeed = step % 128;
        int parity = step % 2;
        // Deferring runs processFace only at subscription, on the thread that subscription uses,
        // rather than while the stream is being built.
        Observable deferred = Observable.defer(() -> processFace(detectionData));
        int next = predicateSeed + 105;
        predicateState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return deferred;
    }

    private ObservableSource startFaceProcessing(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 69;
        predicateSeed = step % 128;
        int parity = step % 2;
        // The captured frame is stored for the later scan. The empty result means the preview
        // stream itself emits nothing for this frame.
        this.detectionData = detectionData;
        publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        Observable<Object> empty = Observable.empty();
        int next = predicateSeed + 7;
        predicateState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return empty;
    }

    private void publishDetectionState(final FaceProcessingUtils.DetectionData detectionData) throws Exception {
        int step = predicateState + 59;
        predicateSeed = step % 128;
        int parity = step % 2;
        // Passes the frame's state to publishDetectionResult, which sends it to the view only if
        // it changed.
        publishDetectionResult(detectionData.detectionResultState);
        int next = predicateSeed + 57;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 7 / 0;
        }
    }

    private void loadCustomerFaces() {
        int step = predicateSeed + 53;
        predicateState = step % 128;
        int parity = step % 2;
        // Loads the faces stored for customerId; processList (dispatch key 3) trains the
        // recognition kit with them. Errors are logged only.
        disposable.add(getRepository()
                .getFacesByCustomerId(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::processList, Timber::e));
        int next = predicateSeed + 69;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 22 / 0;
        }
    }

    @Override
    public FaceProcessingUtils.DetectionData getSelfieDetectionResultNoConstraints(Bitmap sourceBitmap) {
        // A lighter pass than analyzeFrame: it runs detection and the landmark check only. It
        // skips the constraint, angles, attributes, quality and frame log, and leaves the head
        // angles alone.
        FaceProcessingUtils.DetectionData detectionData = new FaceProcessingUtils.DetectionData(sourceBitmap);

        detectionData.detectedFaces = faceDetector.detect(detectionData.bitmap);
        if (detectionData.detectedFaces.size() == 0) {
            int step = predicateSeed + 81;
            predicateState = step % 128;
            if (step % 2 != 0) {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
                throw null;
            }
            detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_FACE;
        } else {
            Face face = detectionData.detectedFaces.get(0);

            detectionData.faceLandmarksState = FaceUtils.getLandmarkState(face);
            // With landmarks the first face is kept and the state is FACE_DETECTED; without them
            // the state is NO_LANDMARKS and no face is stored.
            if (detectionData.faceLandmarksState.recognitionLandmarksDetected()) {
                int step = predicateState + 31;
                predicateSeed = step % 128;
                int parity = step % 2;
                char seedChar = (char) (35562 - (byte) KeyEvent.getModifierMetaStateMask());
                int offset = 301 - Color.alpha(0);
                int length = 39 - ImageFormat.getBitsPerPixel(0);
                Object[] decoded = new Object[1];
                unpackString(seedChar, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern(), face.rect.width, face.rect.height);

                detectionData.face = face;
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            } else {
                detectionData.detectionResultState = FaceProcessingUtils.FaceProcessingState.NO_LANDMARKS;
            }
        }

        return detectionData;
    }

    @Override
    public FaceProcessingUtils.DetectionData getDetectionData() {
        int step = predicateState + 51;
        predicateSeed = step % 128;
        FaceProcessingUtils.DetectionData currentData;
        if (step % 2 == 0) {
            currentData = this.detectionData;
            int trap = 74 / 0;
        } else {
            currentData = this.detectionData;
        }
        return currentData;
    }

    @Override
    public void checkDeviceEnvironmentInCaptureOnlyMode() {
        int step = predicateState + 19;
        predicateSeed = step % 128;
        int parity = step % 2;
        // Runs the root check on io. The verdict goes to handleFlag (dispatch key 15), which drops
        // it, and an error publishes an ERROR result before being logged.
        disposable.add(isDeviceEnvironmentSafe()
                .subscribeOn(Schedulers.io())
                .doOnError(this::onEnvironmentCheckError)
                .subscribe(SelfiePresenter::handleFlag, Timber::e));
        int next = predicateSeed + 85;
        predicateState = next % 128;
        int nextParity = next % 2;
    }

    @Override
    public boolean isAutoCaptureEnabled() {
        int step = predicateSeed + 7;
        predicateState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return autoCaptureEnabled;
    }

    @Override
    public SelfieScan.Mode getMode() {
        int step = predicateState + 23;
        int next = step % 128;
        predicateSeed = next;
        SelfieScan.Mode currentMode;
        if (step % 2 == 0) {
            currentMode = this.mode;
            int trap = 34 / 0;
        } else {
            currentMode = this.mode;
        }
        next += 17;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }
        return currentMode;
    }

    public boolean isAgeAssuranceUXEnabled() {
        int seed = SelfiePresenter.predicateSeed;
        int step = seed + 79;
        predicateState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        boolean enabled = this.ageAssuranceUxEnabled;
        seed += 107;
        predicateState = seed % 128;
        int parity = seed % 2;
        return enabled;
    }

    @Override
    public boolean isManualCaptureMode() {
        int step = predicateSeed + 111;
        predicateState = step % 128;
        int parity = step % 2;
        boolean manual = manualCaptureMode;
        int next = predicateState + 121;
        predicateSeed = next % 128;
        if (next % 2 == 0) {
            int trap = 47 / 0;
        }
        return manual;
    }

    /**
     * Order matters. The flag is set and detection stopped first; liveness and auth then go to
     * SERVER for the manual photo. Processing and auto capture are switched off, and
     * resetCaptureState drops the pending frame and timer before the view and analytics are told.
     */
    private void switchToManualCapture() {
        int step = predicateState + 33;
        predicateSeed = step % 128;
        int parity = step % 2;
        manualCaptureMode = Boolean.TRUE;
        stopFaceDetection();
        setLivenessDetectionMode(SelfieScan.LivenessDetectionMode.SERVER);
        setFaceAuthMode(SelfieScan.FaceAuthMode.SERVER);
        enableProcessing(false);
        setAutoCaptureEnabled(false);
        resetCaptureState();
        view.enteredManualCaptureMode();
        EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(), Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE, Modules.SELFIE, eventTags
        );
        int next = predicateSeed + 53;
        predicateState = next % 128;
        if (next % 2 != 0) {
            int trap = 5 / 0;
        }
    }

	// Running counters stepped on every call; their parity selects the trap branches.
	private static int stateHigh;
	private static int stateLow;
	private final CompositeDisposable glareThresholdDisposable;

	/**
	 * Stored by saveUnsafeEnvironmentResult and copied into every result by publishResult; null
	 * until a verdict is saved.
	 */
	private Integer unsafeEnvironmentResult;
	private boolean headCoverCheckEnabled;
	private boolean allowFaceAuthModeFallback;

	private Intent intent;
	/**
	 * Last state sent to the view; publishDetectionResult compares with it to drop repeats.
	 */
	private FaceProcessingUtils.FaceProcessingState lastDetectionState;


	@Override
	public void onDestroy() {
		int i = stateLow + 21;
		stateHigh = i % 128;
		int r3 = i % 2;
		// Both capture containers and the processing subscription are released before the base
		// class tears down.
		glareThresholdDisposable.dispose();
		exitConfirmationDisposable.dispose();
		disposeProcessing();
		super.onDestroy();
		stateLow = (stateHigh + 85) % 128;
	}

	@Override
	public void onDetectionError(Throwable e) {
		stateHigh = (stateLow + 105) % 128;
		char key = (char) (Color.rgb(0, 0, 0) + 16777216);
		long uptimeMillis = SystemClock.uptimeMillis();
		int argA = 250 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
		int argB = 22 - Drawable.resolveOpacity(0, 0);
		Object[] decoded = new Object[1];
		unpackString(key, argA, argB, decoded);
		Timber.e(e, ((String) decoded[0]).intern());
		// Detection stops before the view is told, so no further frames are processed after the
		// failure.
		stopFaceDetection();
		view.onFaceScanFailed(e);
		// A NoConnectivityException keeps the screen open, for example for a retry once connected;
		// any other error closes it.
		if (!(e instanceof NoConnectivityException)) {
			int i = stateHigh + 99;
			stateLow = i % 128;
			if (i % 2 != 0) {
				view.closeScreen();
				throw null;
			}
			view.closeScreen();
		}


		stateHigh = (stateLow + 105) % 128;
	}

	@Override
	public void onIdealCaptureEnvironmentFound() {
		stateLow = (stateHigh + 13) % 128;
		// Both streams are subscribed on io. createFaceAddStream runs the liveness-gated upload,
		// and startScan runs the path for the current mode on the same detectionData. Emitted
		// values go to forwardValue (dispatch key 14, no effect), and errors are logged.
		exitConfirmationDisposable.add(Observable.merge(createFaceAddStream(), startScan(mode, detectionData)).subscribeOn(Schedulers.io()).subscribe(SelfiePresenter::forwardValue, Timber::e));
		stateHigh = (stateLow + 83) % 128;
	}

	@Override
	public void onPause() {
		int i = stateHigh + 15;
		stateLow = i % 128;
		if (i % 2 != 0) {
			super.onPause();
			// Stopping the timer on pause keeps it from moving the screen to manual capture while
			// the screen is not visible.
			stopAutoShutterTimer();
			throw null;
		}
		super.onPause();
		stopAutoShutterTimer();
	}

	@Override
	public void prepare() {
		int i = stateHigh + 53;
		stateLow = i % 128;
		int r3 = i % 2;
		if (r3 != 0) {
			int i1 = 35 / 0;
			switch (mode) {
				case LOGIN:
					break;
				case MASK_CHECK:
					view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
					setAutoCaptureEnabled(true);
					return;
				default:
					setAutoCaptureEnabled(true);
					return;
			}
		} else {
			// MASK_CHECK shows its info text first. Every mode except LOGIN then just enables auto
			// capture.
			switch (mode) {
				case LOGIN:
					break;
				case MASK_CHECK:
					view.showInfo(com.telrofen.welcome_sdk.R.string.onboard_sdk_mask_check_info);
					setAutoCaptureEnabled(true);
					return;
				default:
					setAutoCaptureEnabled(true);
					return;
			}
		}
		// Only a LOGIN with local face auth needs a recognition set trained on the device; a
		// server-auth LOGIN just enables auto capture.
		if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
			int i2 = stateHigh + 51;
			stateLow = i2 % 128;
			int r32 = i2 % 2;
			// Local login without the recognition kit cannot work, so preparation fails with an
			// IllegalStateException.
			if (recogManager.getRecogKitAndroid() == null) {
				double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
				char key = (char) ((degrees > 0.0d ? 1 : (degrees == 0.0d ? 0 : -1)) + 6522);
				int argA = View.getDefaultSize(0, 0);
				long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
				int argB = 50 - (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1));
				Object[] decoded = new Object[1];
				unpackString(key, argA, argB, decoded);
				String intern = ((String) decoded[0]).intern();
				throw new IllegalStateException(intern);
			}
			// The keys sum to 4, which is isFaceIdMissing. With no faceId, the faces of customerId
			// are loaded; with a faceId, every stored face is loaded.
			if (((Boolean) dispatch(new Object[]{this}, -1462318191, 1462318195, System.identityHashCode(this))).booleanValue()) {
				int i3 = stateLow + 113;
				stateHigh = i3 % 128;
				int r0 = i3 % 2;
				loadCustomerFaces();
			} else {
				subscribeFaces();
			}
		}
		setAutoCaptureEnabled(true);
	}

	/**
	 * Each stage switches scheduler. Detection and frame filtering run on mDetectionScheduler,
	 * while onFrameDetection and processDetection run on AndroidSchedulers.mainThread().
	 */
	@Override
	public Observable<Object> processPreviewFrame(Observable<Bitmap> observable, Runnable frameProcessorWorker) {
		stateLow = (stateHigh + 51) % 128;
		// Order of stages: analyse, publish the state, filter, then start processing.
		// handleDetection lets only FACE_DETECTED through and runs frameProcessorWorker for every
		// frame it rejects. startFaceProcessing then stores the passing frame.
		Observable result = observable.observeOn(AndroidSchedulers.mainThread()).observeOn(mDetectionScheduler).map(bitmap -> processFrame(bitmap))
				.observeOn(AndroidSchedulers.mainThread()).doOnNext(data -> publishDetectionState(data))
				.observeOn(mDetectionScheduler).filter(data -> handleDetection(frameProcessorWorker, data))
				.observeOn(AndroidSchedulers.mainThread()).flatMap(data -> startFaceProcessing(data));
		int i2 = stateLow + 107;
		stateHigh = i2 % 128;
		if (i2 % 2 == 0) {
			throw null;
		}
		return result;
	}

	protected void publishDetectionResult(FaceProcessingUtils.FaceProcessingState faceProcessingState) {
		int i = stateLow + 39;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			throw null;
		}
		FaceProcessingUtils.FaceProcessingState faceProcessingState2 = lastDetectionState;
		// Repeated states are dropped, so the view sees one call per change, for example NO_FACE
		// then FACE_DETECTED, and not one per frame.
		if (faceProcessingState2 != faceProcessingState) {
			char key = (char) ((ViewConfiguration.getEdgeSlop() >> 16) + 63490);
			float complexValue = TypedValue.complexToFloat(0);
			int argA = 81 + (complexValue > 0.0f ? 1 : (complexValue == 0.0f ? 0 : -1));
			int argB = 38 + TextUtils.getCapsMode("", 0, 0);
			Object[] decoded = new Object[1];
			unpackString(key, argA, argB, decoded);
			Timber.d(((String) decoded[0]).intern(), faceProcessingState);
			view.onDetectionResult(faceProcessingState);
			lastDetectionState = faceProcessingState;
			stateLow = (stateHigh + 21) % 128;
		}
	}

	@Override
	public void publishResult(SelfieScanResult parcelable) {
		int i = stateHigh + 7;
		stateLow = i % 128;
		if (i % 2 != 0) {
			parcelable.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
			publishResultOnModuleBus(parcelable);
			throw null;
		}
		// The saved environment verdict travels with every published result.
		parcelable.idealCaptureEnvironmentTestResult = unsafeEnvironmentResult;
		publishResultOnModuleBus(parcelable);
	}

	@Override
	public void retryProcessingBytes(boolean processBitmap) {
		// The frame is evaluated before processBitmap is checked, so the view runs the test even
		// when nothing is resent.
		IdealEnvironmentTestResult idealCaptureEnvironmentTestResultToRetry = getIdealCaptureEnvironmentTestResultToRetry();
		if (processBitmap) {
			int i = stateLow + 9;
			stateHigh = i % 128;
			if (i % 2 == 0) {
				FaceProcessingUtils.DetectionData detectionData2 = detectionData;
				int i1 = 4 / 0;
				if (detectionData2 == null) {
					return;
				}
			} else if (detectionData == null) {
				return;
			}
			// Retries only with a stored frame. The zoomed frame and its source are uploaded while
			// the mode's scan reruns on detectionData; values are dropped and errors logged
			// through reportError(Throwable).
			exitConfirmationDisposable.add(Observable.merge(sendZoomedFrame(idealCaptureEnvironmentTestResultToRetry.getSource(), idealCaptureEnvironmentTestResultToRetry.getBitmap()), startScan(mode, detectionData)).subscribeOn(Schedulers.io()).subscribe(SelfiePresenter::forwardValue, SelfiePresenter::reportError));
			stateHigh = (stateLow + 53) % 128;

		}
	}

	@Override
	public void saveUnsafeEnvironmentResult(int i) {
		int i2 = stateLow + 43;
		stateHigh = i2 % 128;
		int r2 = i2 % 2;
		// Kept for publishResult and for the retry test;
		// getIdealCaptureEnvironmentTestResultToRetry uses 0 while it is null.
		unsafeEnvironmentResult = i;
		stateLow = (stateHigh + 121) % 128;
	}

	public void setAgeAssuranceUXEnabled(boolean z) {
		stateHigh = (stateLow + 89) % 128;
		// Read by getProcessingText to choose the verifying text over the uploading text for
		// server-side outcomes.
		this.ageAssuranceUxEnabled = z;
		stateLow = (stateHigh + 67) % 128;
	}

	@Override
	public void setAllowFaceAuthModeFallback(boolean z) {
		int i = stateHigh + 43;
		int i1 = i % 128;
		stateLow = i1;
		if (i % 2 != 0) {
			this.allowFaceAuthModeFallback = z;
			throw null;
		}
		this.allowFaceAuthModeFallback = z;
		i1 += 73;
		stateHigh = i1 % 128;

	}

	@Override
	public void setAutoCaptureEnabled(boolean shutterEnabled) {
		int high = stateHigh;
		int i = high + 121;
		stateLow = i % 128;
		int r3 = i % 2;
		// Read by startFaceDetection, which starts automatic detection when true and shows the
		// shutter button when false, and by addFace to pick AUTO or MANUAL capture.
		autoCaptureEnabled = shutterEnabled;
		int i2 = high + 15;
		stateLow = i2 % 128;
		if (i2 % 2 != 0) {
			int i3 = 68 / 0;
		}
	}

	@Override
	public void setAutoCaptureTimeout(int i) {
		int i2 = stateHigh + 47;
		stateLow = i2 % 128;
		int r3 = i2 % 2;
		// Seconds until the auto shutter timer fires. Zero or less makes scheduleAutoShutter
		// switch to manual capture at once.
		autoShutterDelaySec = i;
		stateHigh = (stateLow + 123) % 128;

	}

	@Override
	public void setCaptureAttempts(int i) {
		int i2 = stateLow + 21;
		stateHigh = i2 % 128;
		int r3 = i2 % 2;
		// Upper bound on enrolment tries, used by enrollFace (remaining tries) and
		// checkAddFaceResult (manual-check flag).
		maxAttempts = i;
		int i3 = stateHigh + 113;
		stateLow = i3 % 128;
		if (i3 % 2 != 0) {
			int i4 = 35 / 0;
		}
	}

	public void setClosedEyesCheckEnabled(boolean z) {
		int i = stateLow + 77;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			this.eyesCheckEnabled = z;
			throw null;
		}
		this.eyesCheckEnabled = z;
	}

	@Override
	public void setCustomerUUID(String str) {
		int i = stateLow + 57;
		stateHigh = i % 128;
		if (i % 2 == 0) {
			customerId = str;
			throw null;
		}
		// Customer whose stored faces loadCustomerFaces trains the recognition kit with.
		customerId = str;
	}

	@Override
	public void setFaceAuthMode(SelfieScan.FaceAuthMode faceAuthMode2) {
		int i = stateHigh + 99;
		int i1 = i % 128;
		stateLow = i1;
		if (i % 2 != 0) {
			int i2 = 78 / 0;
			// A null mode is ignored, so the current auth mode stays.
			if (faceAuthMode2 != null) {
				faceAuthMode = faceAuthMode2;
				return;
			}
		} else if (faceAuthMode2 != null) {
			faceAuthMode = faceAuthMode2;
			return;
		}
		i1 += 113;
		stateHigh = i1 % 128;
		if (i1 % 2 == 0) {
			int i2 = 91 / 0;
		}
	}

	@Override
	public void setFacePositionConstraint(FacePositionConstraint facePositionConstraint2) {
		stateLow = (stateHigh + 71) % 128;
		// A null constraint switches the position check in analyzeFrame off.
		this.faceConstraint = facePositionConstraint2;
		stateHigh = (stateLow + 77) % 128;
	}

	@Override
	@Deprecated
	public void setFaceRecognitionMode(SelfieScan.FaceRecognitionMode faceRecognitionMode2) {
		int i = stateLow + 47;
		stateHigh = i % 128;
		int r1 = i % 2;
		// A null mode is ignored; the value is only reported in frame logs and getProcessingText.
		if (faceRecognitionMode2 != null) {
			faceRecognitionMode = faceRecognitionMode2;
			int i2 = stateHigh + 95;
			stateLow = i2 % 128;
			if (i2 % 2 != 0) {
				throw null;
			}
		}
	}

	public void setHeadCoverCheckEnabled(boolean z) {
		int i = stateLow + 47;
		stateHigh = i % 128;
		int r2 = i % 2;
		this.headCoverCheckEnabled = z;
		stateLow = (stateHigh + 65) % 128;

	}

	@Override
	public void setIntent(Intent intent2) {
		int i = stateHigh + 77;
		stateLow = i % 128;
		int r0 = i % 2;
		// loginFace reads an extra from this intent for the one-to-one server login.
		intent = intent2;
		stateHigh = (stateLow + 21) % 128;

	}

	public void setLensesCheckEnabled(boolean z) {
		int high = stateHigh;
		int i = high + 49;
		stateLow = i % 128;
		if (i % 2 != 0) {
			this.lensCheckEnabled = z;
			throw null;
		}
		this.lensCheckEnabled = z;
		high += 37;
		stateLow = high % 128;
		if (high % 2 != 0) {
			throw null;
		}
	}

	@Override
	public void setLivenessDetectionMode(SelfieScan.LivenessDetectionMode livenessDetectionMode2) {
		int high = stateHigh;
		int i = high + 89;
		stateLow = i % 128;
		if (i % 2 != 0) {
			throw null;
		}
		// A null mode is ignored; processFace and switchToManualCapture can also set SERVER.
		if (livenessDetectionMode2 != null) {
			livenessDetectionMode = livenessDetectionMode2;
			high += 11;
			stateLow = high % 128;
			if (high % 2 != 0) {
				throw null;
			}
		}
	}

    // Control-flow counters; their parity checks guard branches that end in throw null.
    private static int flowSeed;
    
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposed by disposeProcessing when the presenter is destroyed.
     */
    private Disposable processingSubscription;
    /**
     * Timer from scheduleAutoShutter; stopAutoShutterTimer disposes it before a new one is started
     * and when a face is captured.
     */
    private Disposable autoShutterTimer;
    private float scoreThreshold;
    private int autoShutterDelaySec;


    private int attempts = 0;

    private ArrayList<String> detectionLog;

    /**
     * Frame the current scan works on; startScan and onFaceProcessingStarted set it, and
     * enrollFace saves its bitmap.
     */
    private volatile FaceProcessingUtils.DetectionData currentDetection;

    /**
     * Last state turned into an analytics event; startFaceDetection clears it so the first state
     * of a new session is recorded.
     */
    private FaceProcessingUtils.FaceProcessingState lastState;

    private boolean processing;
    private boolean captureReady;


    private float minFaceWidth;

    /**
     * Token put into the ResponseFaceLogin for the local one-to-one path in dispatchVerify.
     */
    private String faceLoginToken;

    private int maxAttempts;

    private void subscribeFrames() {
        int step = flowSeed + 31;
        int nextStep = step % 128;
        flowState = nextStep;
        int parity = step % 2;
        // The subject is created lazily, so takePicture frames sent before this call are dropped
        // by emitFrame.
        if (frameSubject == null) {
            nextStep += 67;
            flowSeed = nextStep % 128;
            if (nextStep % 2 != 0) {
                frameSubject = PublishSubject.create();
                throw null;
            }
            frameSubject = PublishSubject.create();
        }
        // Frames are mapped on mDetectionScheduler and results handed to onDetectionResult on
        // AndroidSchedulers.mainThread(). An error is logged and ends this subscription, so later frames are not
        // processed.
        disposables.add(frameSubject
                .subscribeOn(mDetectionScheduler)
                .observeOn(mDetectionScheduler)
                .map(this::processFrame)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::publishDetectionState, Timber::e));
        int lastStep = flowState + 65;
        flowSeed = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    public void setMaskCheckEnabled(boolean maskCheckEnabled) {
        int state = SelfiePresenter.flowState;
        int step = state + 93;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            this.maskDetectionEnabled = maskCheckEnabled;
            throw null;
        }
        // Read by analyzeFrame to run the mask check and copied into the frame-log thresholds.
        this.maskDetectionEnabled = maskCheckEnabled;
        state += 73;
        flowSeed = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMinFaceWidth(float minFaceWidth) {
        int step = flowSeed + 15;
        int state = flowState = step % 128;
        int parity = step % 2;
        this.minFaceWidth = minFaceWidth;
        int nextStep = state + 117;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void setMode(SelfieScan.Mode mode) {
        int step = flowSeed + 83;
        int state = step % 128;
        flowState = state;
        int parity = step % 2;
        // A null mode leaves the current mode unchanged.
        if (mode == null) {
            state += 99;
            flowSeed = state % 128;
            if (state % 2 != 0) {
                int trap = 77 / 0;
            }
            return;
        }
        this.mode = mode;
    }

    @Override
    public boolean skipProcessingFrame() {
        // When the base class does not skip, a detector that is not ready publishes NOT_READY and
        // skips the frame, so the view can show a waiting state.
        if (!super.skipProcessingFrame()) {
            if (!faceDetector.isOperational()) {
                int step = flowSeed + 61;
                flowState = step % 128;
                int parity = step % 2;
                publishDetectionResult(FaceProcessingUtils.FaceProcessingState.NOT_READY);
                return true;
            }
            return false;
        }
        int step = flowState + 3;
        flowSeed = step % 128;
        return step % 2 == 0;
    }

    private void publishEmulatorDetected() {

        // Result for an emulator verdict; the scores are -1 and the optional fields null.
        SelfieScanResult result = new SelfieScanResult(
            ResultCode.EMULATOR_DETECTED,
            null,
            new DeviceStats(getMotionStatus()),
            -1.0,
            null,
            -1.0,
            null,
            -1.0,
            null,
            null,
            null,
            9
        );

        publishResult(result);
        int step = flowSeed + 43;
        flowState = step % 128;
        int parity = step % 2;
    }

    @Override
    public void startFaceDetection(boolean delay) {
        int step = flowSeed + 47;
        flowState = step % 128;
        int parity = step % 2;
        // Auto capture starts a fresh session: new start time, new detection log and cleared
        // lastState, so the first state is logged again.
        if (isAutoCaptureEnabled()) {
            sessionStartTime = new Date().getTime();
            detectionLog = new ArrayList<>();
            lastState = null;
            enableProcessing(true);
            // With delay, the auto shutter timer is armed, so the screen moves to manual capture
            // if no face is captured in time.
            if (delay) {
                int nextStep = flowState + 55;
                flowSeed = nextStep % 128;
                int nextParity = nextStep % 2;
                scheduleAutoShutter();
                return;
            }
        } else {
            // Without auto capture the user takes the photo; the shutter button appears and the
            // switch event carries the detection log.
            view.setShutterButtonVisible(true);
            EventUtils.sendSwitchToManualCaptureEvent(
                getRepository(),
                Event.SWITCH_TO_MANUAL_CAPTURE_SELFIE,
                Modules.SELFIE,
                detectionLog
            );
        }
        int lastStep = flowState + 15;
        flowSeed = lastStep % 128;
        int lastParity = lastStep % 2;
    }

    @Override
    public void stopFaceDetection() {
        int step = flowSeed + 57;
        flowState = step % 128;
        int parity = step % 2;
        enableProcessing(false);
        int nextStep = flowState + 29;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            int trap = 64 / 0;
        }
    }

    @Override
    public void takePicture() {
        int step = flowState + 3;
        flowSeed = step % 128;
        int parity = step % 2;
        view.setShutterButtonVisible(false);
        stopAutoShutterTimer();
        // The single frame goes through emitFrame into the frame subject, where subscribeFrames
        // runs the same analysis as the live preview.
        view.getCameraPreview().getSinglePreviewFrame(this::emitFrame);
        int nextStep = flowState + 67;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private Single<?> verifyFace(FaceProcessingUtils.DetectionData data) {
        int step = flowState + 51;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            Single.just(data)
                    .observeOn(mDetectionScheduler)
                    .flatMap(detection -> authenticate(data, detection))
                    .doOnSuccess(result -> handleLoginResult(data, (Triple) result));
            throw null;
        }
        // One-to-N login: authenticate picks the local or server path by faceAuthMode, and
        // handleLoginResult reports the outcome to the view.
        return Single.just(data)
                .observeOn(mDetectionScheduler)
                .flatMap(detection -> authenticate(data, detection))
                .doOnSuccess(result -> handleLoginResult(data, (Triple) result));
    }

    private static Object selectVerification(Object[] args) {
        Object[] dispatchArgs = new Object[1];
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        dispatchArgs[0] = presenter;
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int step = flowState + 119;
        flowSeed = step % 128;
        int parity = step % 2;
        // The dispatcher's flag decides which verification path runs.
        if (!(Boolean) dispatch(dispatchArgs, -1462318191, 1462318195, System.identityHashCode(presenter))) {
            return presenter.detectLogin(data);
        }
        int nextStep = flowState + 123;
        flowSeed = nextStep % 128;
        if (nextStep % 2 != 0) {
            presenter.verifyFace(data);
            throw null;
        }
        return presenter.verifyFace(data);
    }

    /**
     * Stops the auto shutter timer, if one is running.
     */
    public void stopAutoShutterTimer() {
        int step = flowState + 53;
        flowSeed = step % 128;
        int parity = step % 2;
        // The timer is disposed but the field keeps the old Disposable; disposing it again has no
        // further effect.
        Disposable autoShutterTimer = this.autoShutterTimer;
        if (autoShutterTimer != null) {
            autoShutterTimer.dispose();
            int nextStep = flowSeed + 105;
            flowState = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    /**
     * Starts the auto shutter timer; without a delay the shutter fires at once.
     */
    private void scheduleAutoShutter() {
        // Any running timer is cancelled first, so only one timer is pending.
        stopAutoShutterTimer();

        // Example: a timeout of 5 without voice-over fires onTick five seconds later. onTick
        // reaches refreshMask (keys sum to 10), which switches to manual capture. A timeout of 0
        // switches immediately.
        int delaySec = autoShutterDelaySec;
        if (delaySec <= 0) {
            int step = flowState + 57;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                switchToManualCapture();
                throw null;
            }
            switchToManualCapture();
            return;
        }

        // When voice-over is active the delay is shifted by one bit before the timer starts.
        if (view.isVoiceOverActive()) {
            int step = flowState + 73;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                delaySec >>= 1;
            } else {
                delaySec <<= 1;
            }
        }

        // Emits once after delaySec seconds, e.g. 3 gives one call to onAutoShutterTimer after
        // three seconds, on AndroidSchedulers.mainThread().
        autoShutterTimer = Observable
            .timer(delaySec, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onTick, Timber::e);
        int step = flowSeed + 87;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void reportError() {
        int step = flowSeed + 63;
        flowState = step % 128;
        int parity = step % 2;
        char seedChar = (char) (MotionEvent.axisFromString("") + 1);
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 50;
        int length = 30 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] decoded = new Object[1];
        unpackString(seedChar, offset, length, decoded);
        Timber.d(((String) decoded[0]).intern());
        // Clearing the processing flag and returning the state to NO_FACE lets the next frames be
        // analysed again after an enrolment error that allows a retry.
        setProcessingInProgress(false);
        updateProcessingState(FaceProcessingUtils.FaceProcessingState.NO_FACE);
        int nextStep = flowSeed + 19;
        flowState = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
    }

    private String fullFramePath() {
        int step = flowState + 55;
        flowSeed = step % 128;
        int parity = step % 2;
        // Both paths come from the repository; the view receives them with capture and login
        // results.
        String fullFrameSelfiePath = getRepository().getFullFrameSelfiePath();
        int nextStep = flowSeed + 105;
        flowState = nextStep % 128;
        int nextParity = nextStep % 2;
        return fullFrameSelfiePath;
    }

    private String croppedPath() {
        int step = flowState + 57;
        flowSeed = step % 128;
        int parity = step % 2;
        String croppedSelfiePath = getRepository().getCroppedSelfiePath();
        int nextStep = flowState + 69;
        flowSeed = nextStep % 128;
        int nextParity = nextStep % 2;
        return croppedSelfiePath;
    }

    private SingleSource dispatchVerify(FaceProcessingUtils.DetectionData data) throws Exception {
        int step = flowState + 27;
        flowSeed = step % 128;
        int parity = step % 2;

        // LOCAL combines faceLoginToken, the recognition kit's confidence and the on-device
        // liveness score. SERVER sends the one-to-one login and puts -1 in the two score slots.
        // Other modes yield an empty login with -1 scores.
        switch (faceAuthMode) {

            case LOCAL:
                {
                    Single verification = Single.zip(Single.just(new ResponseFaceLogin(faceLoginToken)),
                            predictConfidence(data), checkLiveness(data), Triple::new);
                    int nextStep = flowSeed + 109;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return verification;
                }

            case SERVER:
                return Single.zip(loginFace(data), Single.just(-1.0F), Single.just(new ResponseLiveness(-1.0)), Triple::new);

            default:
                return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));

        }
    }

    private static Object onFaceProcessingStarted(Object[] args) {
        // Target of the dispatch default, reached from runSpoofCheck. It publishes the processing
        // state before storing the frame as currentDetection.
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.DetectionData data = (FaceProcessingUtils.DetectionData) args[1];
        int step = flowSeed + 63;
        flowState = step % 128;
        if (step % 2 == 0) {
            presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
            presenter.currentDetection = data;
            throw null;
        }
        presenter.publishDetectionResult(FaceProcessingUtils.FaceProcessingState.FACE_PROCESSING_STARTED);
        presenter.currentDetection = data;
        int nextStep = flowState + 1;
        flowSeed = nextStep % 128;
        int parity = nextStep % 2;
        return null;
    }

    /**
     * Target of forwardValue (keys sum to 14); the emitted value is not used.
     */
    private static Object getNoop(Object[] args) {
        Object value = args[0];
        int step = flowState + 109;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }

    private void disposeProcessing() {
        Disposable processingSubscription = this.processingSubscription;
        if (processingSubscription != null) {
            int step = flowState + 121;
            flowSeed = step % 128;
            int parity = step % 2;
            processingSubscription.dispose();
        }
        int step = flowState + 55;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void completeCapture() throws Exception {
        int step = flowSeed + 125;
        flowState = step % 128;
        if (step % 2 == 0) {
            // Sends the saved paths to the view; addFace calls this when a delayed-mode selfie
            // scan completes.
            view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
            throw null;
        }
        view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
    }

    private static Object enrollFace(Object[] args) {
        int status = 0;
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int rejected = 1;
        ResponseAddFace face = (ResponseAddFace) args[1];
        // Error code -2 ends here without any view update.
        if (face.getErrorCode() == -2) {
            return null;
        }
        // The frame is saved before the outcome is judged, so the files exist for either the error
        // or the complete callback.
        presenter.saveFrame(presenter.currentDetection.bitmap);
        int titleId = ErrorUtils.getErrorTitle(face.getErrorCode());
        boolean canRetry;
        // Retries remain while attempts is below maxAttempts. Example: attempts 1 of 3 allows a
        // retry, and onEnrollError is told 2 remain.
        if (presenter.attempts < presenter.maxAttempts) {
            int step = flowState + 29;
            flowSeed = step % 128;
            int parity = step % 2;
            canRetry = true;
        } else {
            canRetry = false;
        }
        int hintId = ErrorUtils.getErrorHint(face.getErrorCode(), canRetry);
        Object[] dispatchArgs = new Object[1];
        int errorCode = face.getErrorCode();
        dispatchArgs[0] = errorCode;
        ErrorUtils.ErrorFeedbackAnimation animation = (ErrorUtils.ErrorFeedbackAnimation) ErrorUtils.dispatchCall(dispatchArgs,
                68985951, -68985950, errorCode);
        // rejected starts at 1 and drops to 0 only for a computed ratioA below 0.5. Example: 0.2
        // is accepted; 0.8, or -1, stays rejected.
        if (face.getRatioA() != -1.0 && !(face.getRatioA() >= 0.5)) {
            int step = flowSeed + 23;
            flowState = step % 128;
            int parity = step % 2;
            rejected = 0;
        }
        // With retries left, a capture failure or rejection shows the error and reportError
        // restarts detection; no completion is sent.
        if (canRetry) {
            if (face.isCaptureFailed()) {
                presenter.view.onEnrollError(titleId, hintId, animation, presenter.maxAttempts - presenter.attempts);
                presenter.reportError();
                return null;
            }
            int step = flowState + 9;
            flowSeed = step % 128;
            int parity = step % 2;
            if (rejected != 0) {
                presenter.view.onEnrollError(titleId, hintId, animation, presenter.maxAttempts - presenter.attempts);
                presenter.reportError();
                return null;
            }
        }
        // Without retries, a rejection completes with status 13 and a capture failure with the
        // status ErrorUtils maps from its code; an accepted face completes with status 0.
        if (rejected != 0) {
            int step = flowSeed + 95;
            flowState = step % 128;
            int parity = step % 2;
            status = 13;
        } else if (face.isCaptureFailed()) {
            int step = flowSeed + 103;
            flowState = step % 128;
            if (step % 2 == 0) {
                ErrorUtils.getResultStatus(face.getErrorCode());
                throw null;
            }
            status = ErrorUtils.getResultStatus(face.getErrorCode());
        } else {
            int step = flowState + 79;
            flowSeed = step % 128;
            int parity = step % 2;
        }
        presenter.view.onEnrollComplete(face.getRatioA(), face.getOptionalFlag(), presenter.croppedPath(),
                presenter.fullFramePath(), status, titleId, hintId, animation);
        int step = flowState + 107;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return null;
    }
    // Counters that drive the opaque branch selection throughout the class.
    private static int branchCounter;
    private static int branchToggle;
    private boolean skipLiveness;
    private int counter;
    private int spoofCount = 0;
    private volatile float frameRate;
    /**
     * Reset to 0 whenever updateProcessingState changes the state.
     */
    private AtomicInteger processingGate;
    private Intent cameraIntent;
    /**
     * Set TRUE once recordFrame has dropped an old frame to keep the log under its size cap.
     */
    private Boolean framesTrimmed;
    private boolean spoofCheckEnabled;
    private ArrayList<String> stateEvents;
    private boolean glareDone;
    private boolean faceReady;

    private void trainRecognitionSet(List list) throws Exception {
        int i = branchToggle + 37;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            list.isEmpty();
            throw null;
        }
        // An empty set clears the recognition kit. With glareDone the login falls back to SERVER
        // auth; otherwise a decoded error is logged through reportError(Throwable).
        if (list.isEmpty()) {
            RecogKitUtils.clearRecogKitRecognitionSet(recogManager.getRecogKitAndroid());
            if (glareDone) {
                faceAuthMode = SelfieScan.FaceAuthMode.SERVER;
                int step = branchCounter + 101;
                branchToggle = step % 128;
                int parity = step % 2;
                return;
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5794);
            int offset = 935 - TextUtils.lastIndexOf("", '0');
            int length = 123 - Color.green(0);
            Object[] out = new Object[1];
            unpackString(key, offset, length, out);
            reportError(new IllegalStateException(((String) out[0]).intern()));
            return;
        }
        // A non-empty list trains the recognition kit used by predictConfidence and authenticate.
        RecogKitUtils.trainRecogKitWithFaceInfos(recogManager.getRecogKitAndroid(), list);
    }

    private void updateProcessingState(FaceProcessingUtils.FaceProcessingState state) {
        int i = branchToggle + 59;
        branchCounter = i % 128;
        int parity = i % 2;
        processingGate.set(0);
        faceProcessingState = state;
        int step = branchCounter + 55;
        branchToggle = step % 128;
        if (step % 2 == 0) {
            int trap = 32 / 0;
        }
    }

    private boolean isSpoofCheckEnabled() {
        // The keys sum to 4 (isFaceIdMissing), so this is true when faceId is null.
        return (Boolean) dispatch(new Object[]{this}, -1462318191, 1462318195, System.identityHashCode(this));
    }

    private void onNetworkError(Throwable e) throws Exception {
        int i = branchCounter + 95;
        branchToggle = i % 128;
        int parity = i % 2;
        Timber.e(e);
        // Logs the error and shows the no-network message; the capture state is left as it is.
        view.showNoNetworkMessage();
        int step = branchToggle + 107;
        branchCounter = step % 128;
        int stepParity = step % 2;
    }

    private boolean handleDetection(Runnable runnable, FaceProcessingUtils.DetectionData detectionData) throws Exception {
        // The keys sum to 5 (recordProcessingState), so the state is logged as an analytics event
        // before the filter decides.
        dispatch(new Object[]{this, detectionData.detectionResultState}, 957419970, -957419965,
                System.identityHashCode(this));
        FaceProcessingUtils.FaceProcessingState faceProcessingState = detectionData.detectionResultState;
        // FACE_DETECTED passes the filter and skips the runnable. GET_READY and LENSES_DETECTED
        // pause processing, which the timers started in analyzeFrame later resume.
        if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.FACE_DETECTED) {
            int i = branchToggle + 47;
            branchCounter = i % 128;
            if (i % 2 != 0) {
                enableProcessing(true);
                return true;
            }
            enableProcessing(false);
            return true;
        } else if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.GET_READY) {
            int i2 = branchCounter + 99;
            branchToggle = i2 % 128;
            int i3 = i2 % 2;
            enableProcessing(false);
        } else if (faceProcessingState == FaceProcessingUtils.FaceProcessingState.LENSES_DETECTED) {
            enableProcessing(false);
            int i4 = branchCounter + 63;
            branchToggle = i4 % 128;
            int i5 = i4 % 2;
        }
        // Every rejected frame runs the runnable and returns false, so nothing rejected reaches
        // startFaceProcessing.
        runnable.run();
        int i6 = branchCounter + 117;
        branchToggle = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
        return false;
    }

    private void recordFrame(FaceProcessingUtils.DetectionData detectionData) {
        ArrayList<SelfieScanFrameLogs.FramesData.Face> processedFaces = new ArrayList<>();
        int i = 0;
        while (i < detectionData.detectedFaces.size()) {
            Face face = detectionData.detectedFaces.get(i);
            SelfieScanFrameLogs.FramesData.Face.Landmarks landmarks = new SelfieScanFrameLogs.FramesData.Face.Landmarks(
                    face.rightEye,
                    face.leftEye,
                    face.noseTip,
                    face.rightMouthCorner,
                    face.leftMouthCorner
            );
            FaceAttributes faceAttributes = null;
            // Attributes are computed only when the frame has both a bitmap and a landmark state;
            // otherwise the face is logged without them.
            if (detectionData.bitmap != null && detectionData.faceLandmarksState != null) {
                faceAttributes = detectFaceAttributes(recogManager, detectionData.bitmap, detectionData.faceLandmarksState);
            }
            SelfieScanFrameLogs.FramesData.Face processedFace = new SelfieScanFrameLogs.FramesData.Face(
                    face.yaw,
                    face.roll,
                    face.pitch,
                    face.rect,
                    landmarks,
                    faceAttributes,
                    logEnabled
            );
            processedFaces.add(processedFace);
            i++;
        }
        Boolean glare;
        // The logged flag is FALSE for FACE_DETECTED and GET_READY, TRUE for LENSES_DETECTED and
        // null for every other state.
        switch (detectionData.detectionResultState) {
            case FACE_DETECTED:
            case GET_READY:
                glare = Boolean.FALSE;
                int i2 = branchToggle + 1;
                branchCounter = i2 % 128;
                int i3 = i2 % 2;
                break;
            case LENSES_DETECTED:
                glare = Boolean.TRUE;
                int i4 = branchCounter + 113;
                branchToggle = i4 % 128;
                int i5 = i4 % 2;
                break;
            default:
                glare = null;
                break;
        }
        SelfieScanFrameLogs.FramesData frameData = new SelfieScanFrameLogs.FramesData(
                new Date().getTime(),
                cameraFacing,
                frameConfig,
                glare,
                detectionData.detectionResultState.name(),
                frameRate,
                processedFaces
        );
        // A size cap of 51200 bytes (50 KiB) on the list's string form. At or above it, one oldest
        // frame is dropped per new frame, so the list stays near the cap.
        if (framesQueue.toString().getBytes().length >= 51200) {
            int i6 = branchToggle + 21;
            branchCounter = i6 % 128;
            int i7 = i6 % 2;
            framesQueue.removeFirst();
            framesTrimmed = Boolean.TRUE;
        }
        framesQueue.add(frameData);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int offset = Color.blue(0) + 415;
        int length = TextUtils.getOffsetBefore("", 0) + 28;
        Object[] out = new Object[1];
        unpackString(key, offset, length, out);
        // Logs the list size in whole KiB. Example: 53000 bytes logs as 51.
        Timber.d(((String) out[0]).intern(), framesQueue.toString().getBytes().length / 1024);
    }

    private void insertOrUpdateLiveness(String livenessStatId,
                                        FaceProcessingUtils.DetectionData detectionData,
                                        float similarityScore,
                                        float secondFaceSimilarityScore,
                                        String sessionId,
                                        String transactionId,
                                        float videoTime,
                                        float photoTime) {
        // Each call uses its own container, disposed in doFinally once the insert or update ends,
        // so these requests outlive no other subscription.
        CompositeDisposable disposables = new CompositeDisposable();
        // An id with no characters inserts a new liveness stat; any other id updates that stat
        // with a fixed false flag.
        if (livenessStatId.isEmpty()) {
            int i = branchCounter + 61;
            branchToggle = i % 128;
            int i2 = i % 2;
            disposables.add(getRepository().insertLivenessStat(similarityScore, secondFaceSimilarityScore, maskThreshold, glareThreshold, videoTime, photoTime, detectionData, sessionId, transactionId, faceAuthMode)
                    .subscribeOn(Schedulers.io()).doFinally(disposables::dispose)
                    .subscribe(success -> touchState(success), e -> logError(e)));
            return;
        }
        disposables.add(getRepository().updateLivenessStat(livenessStatId, maskThreshold, glareThreshold, videoTime, photoTime, detectionData, sessionId, false, secondFaceSimilarityScore, faceAuthMode)
                .subscribeOn(Schedulers.io()).doFinally(disposables::dispose)
                .subscribe(SelfiePresenter::handleSuccess, SelfiePresenter::handleError));
        int i3 = branchToggle + 29;
        branchCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    private Single<Float> predictConfidence(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchCounter + 23;
        branchToggle = i % 128;
        int i2 = i % 2;
        // Needs the recognition kit. A face the kit cannot predict yields -1, and a missing kit
        // throws an IllegalStateException.
        if (recogManager.getRecogKitAndroid() != null) {
            RecognitionFaceInfo faceInfo = RecogKitUtils.getFaceInfoFromDetectionData(recogManager.getRecogKitAndroid(), detectionData);
            RecognitionFaceInfo recognitionFaceInfo = RecogKitUtils.predictFace(recogManager.getRecogKitAndroid(), faceInfo);
            if (recognitionFaceInfo != null) {
                int i3 = branchCounter + 31;
                branchToggle = i3 % 128;
                if (i3 % 2 == 0) {
                    Single.just(recognitionFaceInfo.getPredictionConfidence());
                    throw null;
                }
                Single confidence = Single.just(recognitionFaceInfo.getPredictionConfidence());
                int i4 = branchToggle + 105;
                branchCounter = i4 % 128;
                int i5 = i4 % 2;
                return confidence;
            }
            return Single.just(-1.0F);
        }
        char key = (char) View.resolveSizeAndState(0, 0, 0);
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 167;
        int length = 39 - TextUtils.indexOf("", "", 0, 0);
        Object[] out = new Object[1];
        unpackString(key, offset, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private Single<ResponseLiveness> checkLiveness(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchCounter + 115;
        branchToggle = i % 128;
        if (i % 2 == 0) {
            recogManager.getRecogKitAndroid();
            throw null;
        }
        if (recogManager.getRecogKitAndroid() != null) {
            float f = -1.0f;
            // The crop uses idBlurThreshold. Kit errors are logged and yield a liveness value of
            // -1; a missing kit throws an IllegalStateException.
            MagicCrop faceCropAndAlign = new MagicCrop(detectionData.faceLandmarksState, detectionData.bitmap, true, idBlurThreshold);
            try {
                f = recogManager.getFacePadKitAndroid().detectSpoof(detectionData.bitmap, faceCropAndAlign.getCroppedBitmap(), 1);
            } catch (RecogKitInvalidInputException | RecogKitProcessException exception) {
                Timber.e(exception);
                f = -1.0f;
            }
            Single liveness = Single.just(new ResponseLiveness(f));
            int i2 = branchToggle + 69;
            branchCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return liveness;
        }
        char key = (char) (Drawable.resolveOpacity(0, 0) + 61868);
        int offset = 119 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 43;
        Object[] out = new Object[1];
        unpackString(key, offset, length, out);
        String message = ((String) out[0]).intern();
        throw new IllegalStateException(message);
    }

    private Single<ResponseFaceLogin> loginWithFace(FaceProcessingUtils.DetectionData detectionData) {
        String base64Selfie = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        long start = System.currentTimeMillis();
        String payload;
        try {
            // The Base64 selfie is transformed with a key derived from the image plus the request
            // time. If that fails, the error is logged and the Single fails.
            payload = SecurityUtils.transform(base64Selfie, SecurityUtils.deriveKey(base64Selfie + start, SecurityUtils.getKey()));
        } catch (Exception e) {
            char key = (char) (39913 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
            int offset = View.resolveSizeAndState(0, 0, 0) + 207;
            int length = View.resolveSize(0, 0) + 22;
            Object[] out = new Object[1];
            unpackString(key, offset, length, out);
            Timber.e(e, ((String) out[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        Map<String, Float> faceMetrics = FaceProcessingUtils.getFaceScores(detectionData);
        boolean spoofCheckEnabled = this.spoofCheckEnabled;
        Intent cameraIntent = this.cameraIntent;
        char key = (char) (18979 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
        int offset = 229 - TextUtils.indexOf("", "", 0);
        int length = 19 - TextUtils.indexOf("", '0');
        Object[] out = new Object[1];
        unpackString(key, offset, length, out);
        // One-to-N server login with face scores, the spoof-check flag, an intent extra and the
        // request time. Request errors become an empty ResponseFaceLogin, so the login flow still
        // completes.
        Single<ResponseFaceLogin> login = repository.loginFaceOneToNServerLiveness(payload, faceMetrics, spoofCheckEnabled,
                cameraIntent.getStringExtra(((String) out[0]).intern()), start)
                .onErrorReturnItem(new ResponseFaceLogin());
        int i = branchToggle + 77;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return login;
    }

    private static Object recordProcessingState(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        FaceProcessingUtils.FaceProcessingState faceProcessingState = (FaceProcessingUtils.FaceProcessingState) args[1];

        int i = branchCounter + 11;
        branchToggle = i % 128;
        int i2 = i % 2;
        // A null state or a repeat of lastState adds no event.
        if (faceProcessingState == null || faceProcessingState == presenter.lastState) {
            return null;
        }
        // Only states that map to an event update lastState and append to stateEvents; unmapped
        // states leave both untouched.
        String eventType = EventUtils.faceProcessingStateToEvent(faceProcessingState);

        if (eventType != null) {
            int i3 = branchToggle + 5;
            branchCounter = i3 % 128;
            if (i3 % 2 != 0) {
                presenter.lastState = faceProcessingState;
                presenter.stateEvents.add(eventType);
                int i4 = 57 / 0;
            } else {
                presenter.lastState = faceProcessingState;
                presenter.stateEvents.add(eventType);
            }
            int i5 = branchToggle + 95;
            branchCounter = i5 % 128;
            int i6 = i5 % 2;
        }
        return null;
    }

    /**
     * Target of handleError (keys sum to 11): logs the throwable with a decoded message.
     */
    private static Object logThrowable(Object[] args) {
        Throwable throwable = (Throwable) args[0];
        int i = branchToggle + 55;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            char key = (char) (ViewConfiguration.getScrollBarSize() + 115);
            int offset = 13738 - KeyEvent.getMaxKeyCode() % 112;
            int length = 94 >> (android.os.Process.myPid() << 32);
            Object[] out = new Object[1];
            unpackString(key, offset, length, out);
            Timber.e(throwable, ((String) out[0]).intern(), new Object[1]);
        } else {
            char key = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int offset = (KeyEvent.getMaxKeyCode() >> 16) + 571;
            int length = 26 - (android.os.Process.myPid() >> 22);
            Object[] out = new Object[1];
            unpackString(key, offset, length, out);
            Timber.e(throwable, ((String) out[0]).intern());
        }
        int i5 = branchToggle + 39;
        branchCounter = i5 % 128;
        if (i5 % 2 != 0) {
            throw null;
        }
        return null;
    }

    private Observable<?> handleScannedFace(FaceProcessingUtils.DetectionData detectionData) {
        int i = branchToggle + 1;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            // With skipLiveness the frame is saved and the capture completed at once, with no
            // upload; otherwise addFace uploads it.
            boolean skipLiveness = this.skipLiveness;
            int trap = 41 / 0;
            if (skipLiveness) {
                saveFrame(detectionData.bitmap);
                view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
                return Observable.empty();
            }
        } else if (this.skipLiveness) {
            saveFrame(detectionData.bitmap);
            view.onSelfieCaptureComplete(croppedPath(), fullFramePath());
            return Observable.empty();
        }
        Observable<ResponseAddFace> faceRequest = addFace(detectionData);
        int step = branchToggle + 89;
        branchCounter = step % 128;
        int parity = step % 2;
        return faceRequest;
    }

    /**
     * Success consumer of insertLivenessStat; the response is not read.
     */
    private static void touchState(Object response) throws Exception {
        int i = branchToggle + 37;
        branchCounter = i % 128;
        int i2 = i % 2;
    }
    private Disposable timerSubscription;
    private String faceId;
    private boolean themeReady;
    private boolean localeReady;
    /**
     * Failed local liveness checks counted by processFace against maxSpoofAttempts.
     */
    private int spoofAttempts = 0;
    private int maxSpoofAttempts;
    private boolean useSpoofCheck;
    private boolean faceMatchCheck;
    private static int stateIndex;

    // In test mode the capture is triggered automatically after two seconds.
    private void scheduleTestModeAction() {
        int step = stateIndex + 55;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            IncodeWelcome.getInstance().isTestMode();
            throw null;
        }
        if (IncodeWelcome.getInstance().isTestMode()) {
            int next = stateIndex + 17;
            stateCounter = next % 128;
            if (next % 2 != 0) {
                // The picture is taken two seconds after this call. runOnTick reaches runScheduled
                // (keys sum to 7), and runOnError runs the same takePicture, so a timer error
                // still triggers the capture.
                Runnable runnable = this::takePicture;
                disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(tick -> runOnTick(runnable, tick), e -> runOnError(runnable, e)));
                throw null;
            }
            Runnable runnable = this::takePicture;
            disposables.add(Observable.timer(2000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(tick -> runOnTick(runnable, tick), e -> runOnError(runnable, e)));
        }
        int next = stateCounter + 71;
        stateIndex = next % 128;
        int parity = next % 2;
    }

    private Observable<ResponseAddFace> addFace(FaceProcessingUtils.DetectionData detectionData) {
        int step = stateCounter + 15;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
            FaceProcessingUtils.getFaceScores(detectionData);
            IncodeWelcome.getInstance().isDelayedMode();
            throw null;
        }
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        Map<String, Float> faceScores = FaceProcessingUtils.getFaceScores(detectionData);
        // In delayed mode the selfie goes to DelayedOnboardingHandler instead of the server. On
        // completion the capture is reported and the stream emits nothing.
        if (IncodeWelcome.getInstance().isDelayedMode()) {
            int next = stateIndex + 51;
            stateCounter = next % 128;
            int parity = next % 2;
            return DelayedOnboardingHandler.getInstance().completeSelfieScan(detectionData.bitmap, faceScores)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(this::completeCapture)
                    .andThen(Observable.empty());
        }
        IncodeWelcomeRepository repository = getRepository();
        CaptureType captureType;
        // The server is told whether the frame came from auto or manual capture.
        if (isAutoCaptureEnabled()) {
            int next = stateIndex + 77;
            stateCounter = next % 128;
            int parity = next % 2;
            captureType = CaptureType.AUTO;
        } else {
            captureType = CaptureType.MANUAL;
        }
        // Upload errors become a ResponseAddFace carrying an error code.
        // verifyFace(ResponseAddFace) then runs checkAddFaceResult (dispatch key 2) on every
        // response.
        return repository.addFace(base64FromBitmap, faceScores, captureType).onErrorReturn(this::addFaceErrorResponse)
                .flatMap(this::verifyFace);
    }

    /**
     * Stores the detection before branching so later steps can read currentDetection. Any mode
     * other than LOGIN or MASK_CHECK (an enrolment) goes to handleScannedFace.
     */
    private Observable<?> startScan(SelfieScan.Mode mode, FaceProcessingUtils.DetectionData detectionData) {
        int step = stateIndex + 11;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            this.currentDetection = detectionData;
            mode.ordinal();
            throw null;
        }
        this.currentDetection = detectionData;
        switch (mode) {
            case LOGIN:
                // The keys sum to 12 (selectVerification), which picks the one-to-one or one-to-N
                // login. The Single becomes an Observable for the merge.
                return ((Single) dispatch(new Object[]{this, detectionData}, 816743597, -816743585, System.identityHashCode(this))).toObservable();
            case MASK_CHECK:
                {
                    Observable<?> livenessScan = observeMaskCheck(detectionData);
                    int next = stateCounter + 23;
                    stateIndex = next % 128;
                    if (next % 2 == 0) {
                        throw null;
                    }
                    return livenessScan;
                }
            default:
                return handleScannedFace(detectionData);
        }
    }

    private static Object scheduleTimer(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        boolean flag = (Boolean) args[1];
        int seconds = ((Number) args[2]).intValue();
        int step = stateIndex + 13;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            presenter.timerSubscription = Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> presenter.restartFaceDetection(flag, tick), e -> ignoreTimerError(e));
            throw null;
        }
        // A timer on io, observed on the main thread, calls restartFaceDetection with flag after
        // the given seconds; errors are ignored.
        presenter.timerSubscription = Observable.timer(seconds, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> presenter.restartFaceDetection(flag, tick), e -> ignoreTimerError(e));
        return null;
    }

    private static Object runScheduled(Object[] args) {
        Runnable runnable = (Runnable) args[0];
        Long tick = (Long) args[1];
        int step = stateIndex + 67;
        stateCounter = step % 128;
        int parity = step % 2;
        // Target of runOnTick (keys sum to 7); the tick value is not used.
        runnable.run();
        if (parity != 0) {
            throw null;
        }
        return null;
    }

    private static Object isFaceIdMissing(Object[] args) {
        SelfiePresenter presenter = (SelfiePresenter) args[0];
        int step = stateIndex + 29;
        int next = step % 128;
        stateCounter = next;
        int parity = step % 2;
        // Reached through dispatch key 4 from prepare, selectVerification and isSpoofCheckEnabled;
        // TRUE when no faceId is set.
        String faceId = presenter.faceId;
        if (parity != 0) {
            int trap = 59 / 0;
            if (faceId == null) {
                return Boolean.TRUE;
            }
        } else if (faceId == null) {
            return Boolean.TRUE;
        }
        next += 107;
        stateIndex = next % 128;
        int parity2 = next % 2;
        return Boolean.FALSE;
    }

    private Single<?> detectLogin(FaceProcessingUtils.DetectionData detectionData) {
        int step = stateCounter + 27;
        stateIndex = step % 128;
        Single single;
        if (step % 2 == 0) {
            // One-to-one login path: dispatchVerify runs on mDetectionScheduler and
            // handleLoginResult reports the outcome.
            single = Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(this::dispatchVerify)
                    .doOnSuccess(results -> handleLoginResult(detectionData, (Triple) results));
            int trap = 95 / 0;
        } else {
            single = Single.just(detectionData).observeOn(mDetectionScheduler).flatMap(this::dispatchVerify)
                    .doOnSuccess(results -> handleLoginResult(detectionData, (Triple) results));
        }
        int next = stateIndex + 69;
        stateCounter = next % 128;
        int parity = next % 2;
        return single;
    }

    private static void ignoreTimerError(Throwable e) throws Exception {
        int step = stateIndex + 103;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    private void onTick(Long l) throws Exception {
        // The keys sum to 10 (refreshMask), so the timer firing switches the screen to manual
        // capture.
        dispatch(new Object[]{this, l}, -448736274, 448736284, System.identityHashCode(this));
    }

    private static void forwardValue(Object value) throws Exception {
        // The keys sum to 14 (getNoop); the value is dropped.
        dispatch(new Object[]{value}, 757964391, -757964377, (int) System.currentTimeMillis());
    }

    private void startTimer(boolean flag, int seconds) {
        // The keys sum to 9 (scheduleTimer), the same timer analyzeFrame arms for GET_READY and
        // lenses.
        dispatch(new Object[]{this, Boolean.valueOf(flag), Integer.valueOf(seconds)}, -1843879879, 1843879888, seconds);
    }

    private Single<ResponseFaceLogin> loginFace(FaceProcessingUtils.DetectionData detectionData) {
        long currentTimeMillis = System.currentTimeMillis();
        String base64FromBitmap = BitmapUtils.getBase64FromBitmap(detectionData.bitmap);
        String signedImage;
        try {
            // Same signing as loginWithFace: the key is derived from the Base64 image plus the
            // request time, and a failure gives a failed Single.
            signedImage = SecurityUtils.transform(base64FromBitmap, SecurityUtils.deriveKey(base64FromBitmap + currentTimeMillis, SecurityUtils.getKey()));
        } catch (Exception e) {
            char seed = (char) (39913 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            int offset = TextUtils.lastIndexOf("", '0', 0) + 208;
            int length = (android.os.Process.myTid() >> 22) + 22;
            Object[] result = new Object[1];
            unpackString(seed, offset, length, result);
            Timber.e(e, ((String) result[0]).intern());
            return Single.error(e);
        }
        IncodeWelcomeRepository repository = getRepository();
        String str = this.faceId;
        Map<String, Float> faceScores = FaceProcessingUtils.getFaceScores(detectionData);
        boolean z = this.useSpoofCheck;
        Intent intent = this.intent;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 18979);
        int offset = 229 - ExpandableListView.getPackedPositionType(0L);
        int length = TextUtils.getCapsMode("", 0, 0) + 20;
        Object[] result = new Object[1];
        unpackString(seed, offset, length, result);
        // One-to-one server login against faceId; request errors become an empty
        // ResponseFaceLogin.
        Single<ResponseFaceLogin> single = repository.loginFaceOneToOne(str, signedImage, faceScores, null, z,
                intent.getStringExtra(((String) result[0]).intern()), currentTimeMillis)
                .onErrorReturnItem(new ResponseFaceLogin());
        int step = stateCounter + 121;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return single;
    }

  private static int stepMirror;
  private int configValue;
  private boolean conditionCheckEnabled;
  private boolean attributeCheckEnabled;
  private boolean featureCheckEnabled;
  private boolean flagCheckEnabled;
  private int attemptCount = 0;
  private float matchThreshold;
  private float spoofLimit;

  private Single<?> detectionRequest(FaceProcessingUtils.DetectionData data) {
    // The keys sum to 12, so this is the same selectVerification call startScan makes for LOGIN.
    return (Single) dispatch(new Object[]{this, data}, 816743597, -816743585, System.identityHashCode(this));
  }

  private ResponseAddFace addFaceErrorResponse(Throwable e) throws Exception {
    int step = stepCounter + 103;
    int next = step % 128;
    stepMirror = next;
    int parity = step % 2;
    network: {
      // A no-connectivity or unknown-host error shows the no-network message directly. Other
      // errors show it only if the device reports no connection.
      if (!(e instanceof NoConnectivityException)) {
        next += 105;
        stepCounter = next % 128;
        if (next % 2 != 0) {
          boolean unknownHost = e instanceof UnknownHostException;
          int unreachable = 32 / 0;
          if (unknownHost) {
            view.showNoNetworkMessage();
            break network;
          }
        } else if (e instanceof UnknownHostException) {
          view.showNoNetworkMessage();
          break network;
        }
        if (!ConnectivityInterceptor.isConnected(view.getContext())) {
          view.showNoNetworkMessage();
        }
      } else {
        view.showNoNetworkMessage();
      }
    }
    // The stream continues with an error-coded response instead of failing, so checkAddFaceResult
    // can count the attempt.
    ResponseAddFace face = new ResponseAddFace();
    face.setCode(ErrorUtils.getErrorCode(e));
    return face;
  }

  private void saveFace(ResponseFaceLogin login, ResponseFaceTemplate template) throws Exception {
    // The template and key are stored locally for the customer with id 0, so later local one-to-N
    // logins can match this face.
    FaceInfo info = new FaceInfo(0L, template.getTemplate(), template.getTemplateKey(), login.customerId);
    getRepository().addFace(info);
    int step = stepMirror + 9;
    stepCounter = step % 128;
    int parity = step % 2;
  }

  private static void logError(Throwable e) throws Exception {
    int step = stepMirror + 17;
    stepCounter = step % 128;
    int parity = step % 2;
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    char key = (char) (6790 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
    int offset = AndroidCharacter.getMirror('0') + 601;
    int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 47;
    Object[] out = new Object[1];
    // Decodes the log message into out[0]
    unpackString(key, offset, length, out);
    Timber.e(e, ((String) out[0]).intern());
    int nextStep = stepCounter + 83;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      throw null;
    }
  }

  private void failScan(String message) {
    view.onFaceScanFailed(new IllegalStateException(message));
    int step = stepCounter + 57;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      int unreachable = 95 / 0;
    }
  }

  private SingleSource authenticate(FaceProcessingUtils.DetectionData data, FaceProcessingUtils.DetectionData other)
      throws Exception {
    int step = stepMirror + 121;
    stepCounter = step % 128;
    int parity = step % 2;
    Pair<String, Float> pair = null;
    TemplateModel model = null;
    // LOCAL builds a template from the frame and asks the recognition kit for a (template id,
    // score) pair; resolveLoginTemplate turns that into the login triple.
    switch (faceAuthMode) {
      case LOCAL:
        // With no recognition kit, or no template from the detection data, the pair stays null and
        // resolveLoginTemplate gets nulls.
        if (recogManager.getRecogKitAndroid() != null) {
          model = RecogKitUtils.getTemplateFromDetectionData(recogManager.getRecogKitAndroid(), data);
          if (model != null) {
            int nextStep = stepCounter + 53;
            stepMirror = nextStep % 128;
            int nextParity = nextStep % 2;
            pair = RecogKitUtils.predictFaceInfo(recogManager.getRecogKitAndroid(), model.getTemplate());
          }
        } else {
          pair = null;
        }
        return resolveLoginTemplate(model, pair);
      case SERVER:
        {
          // Server login carries no local recognition or liveness score
          Single login = Single.zip(loginWithFace(data), Single.just(-1.0F),
              Single.just(new ResponseLiveness(-1.0)), Triple::new);
          int nextStep = stepCounter + 87;
          stepMirror = nextStep % 128;
          if (nextStep % 2 == 0) {
            throw null;
          }
          return login;
        }
      default:
        // An unknown auth mode yields an empty login with -1 scores instead of an error.
        return Single.just(new Triple<>(new ResponseFaceLogin(), -1.0F, new ResponseLiveness(-1.0)));
    }
  }

  private void completeLogin(boolean faceMatch, boolean spoofAttempt, Boolean hasFaceMask, FaceLoginResult result) {
    int step = stepCounter + 29;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, croppedPath(), fullFramePath(), result);
      throw null;
    }
    // The view gets the match, the spoof verdict, the mask flag, both saved paths and the login
    // converted to a FaceLoginResult.
    view.onLoginComplete(faceMatch, spoofAttempt, hasFaceMask, croppedPath(), fullFramePath(), result);
  }

  private static Object checkAddFaceResult(Object[] args) {
    SelfiePresenter presenter = (SelfiePresenter) args[0];
    ResponseAddFace face = (ResponseAddFace) args[1];
    checks: {
      // Checks run in priority order: match, then flag, attribute, feature and condition. Only the
      // first failing check sets an error code on the response.
      if (presenter.matchThreshold > 0.0F) {
        int step = stepMirror + 3;
        stepCounter = step % 128;
        if (step % 2 != 0) {
          ((Boolean) ResponseAddFace.dispatch(new Object[]{face}, -717287090, 717287090,
              System.identityHashCode(face))).booleanValue();
          throw null;
        }
        if (!(Boolean) ResponseAddFace.dispatch(new Object[]{face}, -717287090, 717287090,
            System.identityHashCode(face))) {
          face.setCode(ErrorUtils.matchError());
          int nextStep = stepCounter + 65;
          stepMirror = nextStep % 128;
          int parity = nextStep % 2;
          break checks;
        }
      }
      if (presenter.flagCheckEnabled && (Boolean) ResponseAddFace.dispatch(new Object[]{face}, -1819029028,
          1819029029, System.identityHashCode(face))) {
        int step = stepCounter + 41;
        stepMirror = step % 128;
        if (step % 2 == 0) {
          face.setCode(ErrorUtils.flagError());
          throw null;
        }
        face.setCode(ErrorUtils.flagError());
      } else if (presenter.attributeCheckEnabled && face.isChecked()) {
        face.setCode(ErrorUtils.attributeError());
      } else if (!presenter.featureCheckEnabled || !face.isOptionalTrue()) {
        if (presenter.conditionCheckEnabled && face.isMasked()) {
          int step = stepMirror + 77;
          stepCounter = step % 128;
          int parity = step % 2;
          face.setCode(ErrorUtils.conditionError());
        }
      } else {
        face.setCode(ErrorUtils.featureError());
      }
    }
    // A response with no error and a computed ratioA below 0.5 passes straight through without
    // counting an attempt.
    if (!face.isError() && face.getRatioA() != -1.0) {
      int step = stepCounter + 123;
      stepMirror = step % 128;
      int parity = step % 2;
      if (!(face.getRatioA() >= 0.5)) {
        return Observable.just(face);
      }
    }
    // Every other response except error code -2 counts as an attempt.
    if (face.getErrorCode() != -2) {
      presenter.attemptCount++;
    }
    // After the last allowed attempt the selfie is flagged for a manual check
    if (presenter.attemptCount == presenter.maxAttempts) {
      // Exactly at maxAttempts, for example the third counted failure of three, the selfie is
      // flagged for a manual check. afterManualCheck (dispatch key 13) then emits the response
      // unchanged.
      return presenter.getRepository().setManualSelfieCheckNeeded(true)
          .flatMap(success -> afterManualCheck(face, success));
    }
    return Observable.just(face);
  }

  private void handleLoginResult(FaceProcessingUtils.DetectionData data, Triple loginResult) throws Exception {
    ResponseFaceLogin login = (ResponseFaceLogin) loginResult.getFirst();
    boolean spoofAttempt = login.spoofAttempt;
    float confidence = ((Float) loginResult.getSecond()).floatValue();
    float livenessScore = (float) ((ResponseLiveness) loginResult.getThird()).getValue();
    String transactionId = login.transactionId;
    // With local auth the spoof verdict comes from the on-device liveness score. A spoof clears
    // the transaction id, so a new liveness stat is inserted.
    if (faceAuthMode == SelfieScan.FaceAuthMode.LOCAL) {
      int step = stepMirror + 19;
      stepCounter = step % 128;
      if (step % 2 != 0) {
        spoofAttempt = isSpoof(livenessScore);
        int unreachable = 77 / 0;
        if (spoofAttempt) {
          transactionId = "";
        }
      } else {
        spoofAttempt = isSpoof(livenessScore);
        if (spoofAttempt) {
          transactionId = "";
        }
      }
    }
    if (IncodeWelcome.getInstance().getInternalConfig().isLogAuthenticationEnabled()) {
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      char key = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
      long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
      int offset = 621 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
      int length = ExpandableListView.getPackedPositionGroup(0L) + 21;
      Object[] out = new Object[1];
      unpackString(key, offset, length, out);
      Timber.d(((String) out[0]).intern(), login.customerId);
      char logKey = (char) (TextUtils.getOffsetBefore("", 0) + 10676);
      int logOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 641;
      int logLength = (android.os.Process.myPid() >> 22) + 8;
      Object[] logOut = new Object[1];
      unpackString(logKey, logOffset, logLength, logOut);
      // Arguments are matched by position. transactionId is the stat id, and confidence and
      // liveness are the two similarity scores. The decoded string is the session id, customerId
      // the transaction id, and the two config thresholds the video and photo times.
      insertOrUpdateLiveness(transactionId, data, confidence, livenessScore, ((String) logOut[0]).intern(), login.customerId,
          recognitionThreshold, spoofThreshold);
      int nextStep = stepCounter + 99;
      stepMirror = nextStep % 128;
      int nextParity = nextStep % 2;
    }
    boolean faceMatch = login.faceMatch;
    Boolean hasFaceMask;
    // Only the server reports a mask; local auth passes null.
    if (faceAuthMode == SelfieScan.FaceAuthMode.SERVER) {
      hasFaceMask = login.hasFaceMask;
      int step = stepMirror + 37;
      stepCounter = step % 128;
      int parity = step % 2;
    } else {
      hasFaceMask = null;
    }
    completeLogin(faceMatch, spoofAttempt, hasFaceMask, ResponseFaceLoginKt.toFaceLoginResult(login));
  }

  private boolean isSpoof(double score) {
    int mirror = SelfiePresenter.stepMirror;
    int step = mirror + 1;
    stepCounter = step % 128;
    int parity = step % 2;
    // A strict comparison: with spoofLimit 0.5, a score of 0.7 is a spoof and exactly 0.5 is not.
    if (score > spoofLimit) {
      mirror += 17;
      stepCounter = mirror % 128;
      int nextParity = mirror % 2;
      return true;
    }
    return false;
  }

  private static void logSuccess(ResponseSuccess success) throws Exception {
    int step = stepMirror + 15;
    stepCounter = step % 128;
    int parity = step % 2;
    float maxVolume = AudioTrack.getMaxVolume();
    char key = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
    int offset = KeyEvent.keyCodeFromString("") + 548;
    int length = Color.argb(0, 0, 0, 0) + 23;
    Object[] out = new Object[1];
    unpackString(key, offset, length, out);
    Timber.d(((String) out[0]).intern(), success.isSuccess());
    int nextStep = stepCounter + 41;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      int unreachable = 87 / 0;
    }
  }

  private static void handleFlag(Boolean value) throws Exception {
    // The keys sum to 15 (discardFlag), so the root-check verdict is dropped.
    dispatch(new Object[]{value}, 1674214493, -1674214478, (int) System.currentTimeMillis());
  }

  private static void reportError(Throwable e) throws Exception {
    int step = stepCounter + 117;
    stepMirror = step % 128;
    int parity = step % 2;
    char key = (char) (-1 - TextUtils.indexOf("", '0', 0));
    int offset = 522 - Color.red(0);
    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
    int length = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 26;
    Object[] out = new Object[1];
    unpackString(key, offset, length, out);
    Timber.e(e, ((String) out[0]).intern());
    int nextStep = stepCounter + 61;
    stepMirror = nextStep % 128;
    if (nextStep % 2 == 0) {
      int unreachable = 87 / 0;
    }
  }

  private static ObservableSource afterManualCheck(ResponseAddFace face, ResponseSuccess success) throws Exception {
    // The keys sum to 13, so the add-face response is emitted unchanged after the manual-check
    // flag request.
    return (ObservableSource) dispatch(new Object[]{face, success}, -1920227318, 1920227331,
        (int) System.currentTimeMillis());
  }

  private FaceProcessingUtils.DetectionData applyDetection(FaceProcessingUtils.DetectionData detectionData,
                                                           FaceProcessingUtils.FaceProcessingState detectionResult,
                                                           Face face, FaceProcessingUtils.FaceLandmarksState faceLandmarksState) {
    int step = stepMirror + 23;
    stepCounter = step % 128;
    int parity = step % 2;
    detectionData.detectionResultState = detectionResult;
    detectionData.face = face;
    detectionData.faceLandmarksState = faceLandmarksState;
    // Every analysed frame is logged here, whatever its state.
    recordFrame(detectionData);
    int nextStep = stepMirror + 49;
    stepCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
    return detectionData;
  }

  private ObservableSource verifyFace(ResponseAddFace faceScanData) throws Exception {
    // The keys sum to 2, which runs checkAddFaceResult.
    return (ObservableSource) dispatch(new Object[]{this, faceScanData}, 712659829, -712659827, System.identityHashCode(this));
  }

  private static void runOnError(Runnable runnable, Throwable e) throws Exception {
    int step = stepCounter + 7;
    stepMirror = step % 128;
    int parity = step % 2;
    // Runs the action even when the timer failed, so the test-mode capture still happens.
    runnable.run();
    int nextStep = stepMirror + 11;
    stepCounter = nextStep % 128;
    if (nextStep % 2 != 0) {
      throw null;
    }
  }

  private void processList(List faces) throws Exception {
    // The keys sum to 3 (trainRecognizer), which trains the kit with the loaded faces.
    dispatch(new Object[]{this, faces}, 699205350, -699205347, System.identityHashCode(this));
  }

  private void processFace(ResponseAddFace faceScanData) throws Exception {
    // The keys sum to 8 (enrollFace), which turns the response into an error, retry or completion
    // on the view.
    dispatch(new Object[]{this, faceScanData}, -1675714168, 1675714176, System.identityHashCode(this));
  }

  private boolean meetsScoreThreshold(float score) {
    // The threshold is inclusive: a score equal to scoreThreshold meets it.
    if (score >= scoreThreshold) {
      int step = stepCounter + 93;
      stepMirror = step % 128;
      int parity = step % 2;
      return true;
    }
    int step = stepCounter + 115;
    stepMirror = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return false;
  }

  private static void handleError(Throwable e) throws Exception {
    // The keys sum to 11 (logThrowable).
    dispatch(new Object[]{e}, 700992021, -700992010, (int) System.currentTimeMillis());
  }

  private void restartFaceDetection(boolean enabled, Long tick) throws Exception {
    int step = stepCounter + 13;
    stepMirror = step % 128;
    int parity = step % 2;
    char key = (char) (TextUtils.getCapsMode("", 0, 0) + 5592);
    int offset = 443 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
    int length = ExpandableListView.getPackedPositionType(0L) + 40;
    Object[] out = new Object[1];
    unpackString(key, offset, length, out);
    Timber.d(((String) out[0]).intern());
    // TRUE comes from the get-ready timer and re-arms the auto shutter; FALSE comes from the
    // lenses timer and does not.
    startFaceDetection(enabled);
    int nextStep = stepCounter + 99;
    stepMirror = nextStep % 128;
    int nextParity = nextStep % 2;
  }

  private static void runOnTick(Runnable runnable, Long tick) throws Exception {
    // The keys sum to 7 (runScheduled), which runs the runnable.
    dispatch(new Object[]{runnable, tick}, 18868037, -18868030, (int) System.currentTimeMillis());
  }

  private void setState(FaceProcessingUtils.FaceProcessingState state) {
    // The keys sum to 5 (recordProcessingState), the same event logging handleDetection does.
    dispatch(new Object[]{this, state}, 957419970, -957419965, System.identityHashCode(this));
  }

  private static void handleSuccess(ResponseSuccess success) throws Exception {
    // The keys sum to 6, dispatch's case that logs the success flag.
    dispatch(new Object[]{success}, -415114869, 415114875, (int) System.currentTimeMillis());
  }

  private void handleFaceLogin(ResponseFaceLogin login) {
    // The keys sum to 1, which downloads the face template and stores it through saveFace.
    dispatch(new Object[]{this, login}, 1697425597, -1697425596, System.identityHashCode(this));
  }

  /**
   * Generic erasure removes the cast at runtime, so any throwable, checked or not, is thrown
   * without being declared. The return type lets callers write throw rethrowUnchecked(t).
   */
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

    /**
     * Head yaw and roll of the latest analysed face; Float.MAX_VALUE while no face has been
     * measured on the current frame.
     */
    private float headYAngle;
    private float headZAngle;
    /**
     * Reset to -1 before each quality check in analyzeFrame.
     */
    private float faceScore;
    /** The camera and frame settings the frame logs carry; nothing sets them yet. */
    private String cameraFacing;
    private String frameConfig;

    /** Starts the session: its start time is the frame logs' start. */
    private void initialize() {
        sessionStartTime = new Date().getTime();
    }

    /** The get-ready prompt shows once, while no face is being processed yet. */
    private boolean shouldShowGetReady() {
        return !readyShown && isWaitingForFace();
    }

    /** The face's quality; without the quality kit every face passes. */
    private static QualityResult estimateFaceQuality(com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid kit, Bitmap bitmap,
                                                     FaceProcessingUtils.FaceLandmarksState landmarksState) {
        // The quality result's score is -1 in that case.
        if (kit == null) {
            return new QualityResult(-1.0F, true);
        }
        return kit.estimateQuality(bitmap);
    }

    /** The mask check's texts: the screen shows its own, so none is passed. */
    private String getMaskCheckTitle() {
        return null;
    }

    private String getMaskCheckMessage() {
        return null;
    }

    /** No motion sensor is read, so the device's motion is unclear. */
    public com.telrofen.welcome_sdk.results.Status getMotionStatus() {
        return com.telrofen.welcome_sdk.results.Status.UNCLEAR;
    }

    /** Whether the device is safe to capture on: not rooted. */
    private Single<Boolean> isDeviceEnvironmentSafe() {
        // The check runs only when the Single is subscribed, on that subscription's scheduler,
        // which is io in checkDeviceEnvironmentInCaptureOnlyMode.
        return Single.fromCallable(() -> !new com.telrofen.welcome_sdk.commons.utils.DeviceEnvironmentChecker().isDeviceRooted());
    }

    /** Stops the auto shutter and forgets the frame in process, so the capture starts over. */
    private void resetCaptureState() {
        stopAutoShutterTimer();
        // Clearing the stored frame keeps retryProcessingBytes from resending it after the switch
        // to manual capture.
        detectionData = null;
        updateProcessingState(FaceProcessingUtils.FaceProcessingState.EMPTY);
    }

    /** Hands the result to the SDK, which tells the app and goes on with the flow. */
    private void publishResultOnModuleBus(SelfieScanResult result) {
        IncodeWelcome.getInstance().getSelfieScanBus().onNext(result);
    }

    /** The current frame as the screen judges it for the saved environment verdict. */
    private IdealEnvironmentTestResult getIdealCaptureEnvironmentTestResultToRetry() {
        // A missing verdict is passed to the view as 0.
        return view.evaluateFrameForIdealCaptureEnvironmentTest(unsafeEnvironmentResult == null ? 0 : unsafeEnvironmentResult);
    }

    /** Sends the frame (as Base64) with its source. */
    private Observable<ResponseSuccess> sendZoomedFrame(String source, Bitmap bitmap) {
        // The bitmap is encoded to Base64 before upload; the repository request carries it with
        // its source.
        return getRepository().sendZoomedFrame(BitmapUtils.getBase64FromBitmap(bitmap), source);
    }

    /** The verdict of the ideal-capture-environment test on the current frame. */
    public Single<Integer> getIdealCaptureEnvironmentTestSingle() {
        // The test runs on the current frame when the Single is subscribed, with 0 as the verdict
        // hint.
        return Single.fromCallable(() -> view.evaluateFrameForIdealCaptureEnvironmentTest(0).getResult());
    }
}

