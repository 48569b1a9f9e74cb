package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.commons.utils.RecogKitUtils;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.data.SelfieScanFrameLogs;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.TemplateOrigin;
import com.telrofen.welcome_sdk.data.TemplateType;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseLiveness;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraPresenter;

import io.reactivex.a0_2;
import io.reactivex.r_2;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import ms.q_2;

import timber.log.Timber;

import vq.a_2;

public class SelfiePresenter extends CameraPresenter implements SelfieContract.Presenter {

    // Control-flow counters used by the string decoder.
    private static int decodeState;
    private static int decodeStep;
    // Control-flow counters used by the routed method bodies.
    private static int flowState;
    private static int flowStep;
    private static char[] encodedChars;
    private static long decodeKey;

    private SelfieScan.Mode scanMode = SelfieScan.Mode.getDefault();
    @Deprecated
    private SelfieScan.FaceRecognitionMode faceRecognitionMode = SelfieScan.FaceRecognitionMode.getDefault();
    private SelfieScan.FaceAuthMode faceAuthMode = SelfieScan.FaceAuthMode.SERVER;

    private final float spoofThreshold;
    private final float recognitionThreshold;
    private Boolean recognitionFlag = false;
    private boolean recognitionEnabled;
    private final float brightnessThreshold;
    private Boolean idBlurFlag = false;
    private int retryCounter = 0;
    private boolean spoofEnabled;
    private final wq.b_2 exitSubscription;
    private final wq.b_2 glareSubscription;
    private final IncodeSelfieFaceDetector faceDetector;
    private AtomicInteger attemptCounter;
    private int frameCounter;
    private int stepCounter;
    private boolean checkPending;
    private volatile FaceProcessingUtils.DetectionData cachedData;
    private FaceProcessingUtils.FaceProcessingState processingState;
    private final boolean captureOnlyMode;
    private LinkedList<SelfieScanFrameLogs.FramesData> framesQueue = new LinkedList<>();
    private final Handler mainHandler;

    private final SelfieContract.View view;
    private final RecogManager recogManager;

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
        // Processing starts from EMPTY until the first frame is handled.
        processingState = FaceProcessingUtils.FaceProcessingState.EMPTY;
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread builds the presenter.
        mainHandler = new Handler(Looper.getMainLooper());
        this.view = view;
        this.recogManager = recogManager;
        this.faceDetector = faceDetector;
        // Starts at zero for each presenter instance.
        attemptCounter = new AtomicInteger(0);

        final IncodeWelcome.InternalConfig internalConfig = IncodeWelcome.getInstance().getInternalConfig();

        exitSubscription = new wq.b_2();
        glareSubscription = new wq.b_2();
        captureOnlyMode = IncodeWelcome.getInstance().isCaptureOnlyMode();

        // The thresholds are read once from the internal config. Config changes after construction
        // do not reach this presenter.
        brightnessThreshold = internalConfig.getBrightnessThreshold();
        spoofThreshold = internalConfig.getSpoofThreshold();
        recognitionThreshold = internalConfig.getRecognitionThreshold();
        // Runs last, after every field including the thresholds and detector has been assigned.
        initialize();
    }

    private void runSpoofCheck(final FaceProcessingUtils.DetectionData data) throws Exception {
        // The two keys sum to -1169052502 + 1169052502 = 0. No case matches 0, so this reaches the
        // default branch, runSpoofCheckImpl. The identity hash goes into i3 and does not change
        // the branch.
        dispatch(new Object[]{this, data}, -1169052502, 1169052502, System.identityHashCode(this));
    }

    /**
     * In capture-only mode no environment check runs, and the stream completes without emitting.
     */
    private r_2<Boolean> checkEnvironment() {
        if (!captureOnlyMode) {
            // onEnvironmentCheckError is only a side callback here. The returned stream still
            // carries the error to its subscriber.
            r_2<Boolean> environment = isDeviceEnvironmentSafe().Z()
                    .doOnError(this::onEnvironmentCheckError);
            int i = flowStep + 37;
            flowState = i % 128;
            int i1 = i % 2;
            return environment;
        }
        int i = flowState + 3;
        flowStep = i % 128;
        int i1 = i % 2;
        r_2<Boolean> environment = r_2.empty();
        int i2 = flowStep + 57;
        flowState = i2 % 128;
        int i3 = i2 % 2;
        return environment;
    }

    /**
     * objects[0] is the presenter and objects[1] is the list passed to the trainer. Training uses
     * the recog kit held by that presenter's recogManager. Reached through dispatch when the keys
     * sum to 3.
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
     * Reached through dispatch when the keys sum to 10. Its only work is one handleTimerTick call
     * on the presenter in objects[0].
     */
    private static Object refreshMask(Object[] objects) {
        SelfiePresenter selfiePresenter = (SelfiePresenter) objects[0];
        Long completionNanos = (Long) objects[1];
        int i = flowStep + 27;
        flowState = i % 128;
        int i1 = i % 2;
        selfiePresenter.handleTimerTick();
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
        int notI = ~i;
        int notI3 = ~i3;
        int notI2 = ~i2;
        int notIOrNotI2 = notI | notI2;
        Object result = null;
        // The key always equals i + i2; i3 has no effect. Checking each bit combination of i, i2
        // and i3 gives a + b, e.g. (1,1,0): 1736 - 1734 = 2. So callers choose the branch only by
        // that sum.
        switch (i * 868 + i2 * 868 + (~(notI | notI3) | ~(notI2 | notI3)) * -867
                + (~notIOrNotI2 | ~(notI | i3) | ~(notI2 | i3)) * -1734
                + (~(i | notI2 | i3) | (~(i2 | notI | i3) | ~(notI3 | notIOrNotI2))) * 867) {
            case 2:
                result = dispatchCase2(par);
                break;
            case 3:
                result = trainRecognizer(par);
                break;
            case 4:
                result = dispatchCase4(par);
                break;
            case 5:
                result = dispatchCase5(par);
                break;
            case 7:
                result = dispatchCase7(par);
                break;
            case 8:
                result = dispatchCase8(par);
                break;
            case 9:
                result = dispatchCase9(par);
                break;
            case 10:
                result = refreshMask(par);
                break;
            case 11:
                result = dispatchCase11(par);
                break;
            case 12:
                result = dispatchCase12(par);
                break;
            case 14:
                result = dispatchCase14(par);
                break;
            case 15:
                result = dispatchCase15(par);
                break;
            case 1: {
                SelfiePresenter selfiePresenter = (SelfiePresenter) par[0];
                ResponseFaceLogin faceLogin = (ResponseFaceLogin) par[1];
                int i7 = flowStep + 45;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                // The template request is added to exitSubscription, so disposing that container
                // also cancels this request. A loaded template goes to onFaceTemplateLoaded with
                // the same login response. Errors go to the static onFaceTemplateError.
                selfiePresenter.exitSubscription.a(
                        selfiePresenter
                                .getRepository()
                                .getFaceTemplate(faceLogin.token,
                                        TemplateType.SELFIE_LOGIN.getCode(), TemplateOrigin.FACE_LOGIN.getCode(), null)
                                .subscribeOn(tr.a_2.c())
                                .observeOn(a_2.a())
                                .subscribe(template ->
                                                selfiePresenter.onFaceTemplateLoaded(faceLogin, template),
                                        SelfiePresenter::onFaceTemplateError));
                int i9 = flowState + 53;
                flowStep = i9 % 128;
                int i10 = i9 % 2;
                break;
            }
            case 6: {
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
                // Logs whether the request reported success.
                char seed = (char) View.combineMeasuredStates(0, 0);
                int offset = 597 - Color.blue(0);
                int length = View.MeasureSpec.getSize(0) + 23;
                Object[] decoded = new Object[1];
                unpackString(seed, offset, length, decoded);
                Timber.d(((String) decoded[0]).intern(), bean.isSuccess());
                break;
            }
            case 13: {
                ResponseAddFace responseAddFace = (ResponseAddFace) par[0];
                ResponseSuccess bean2 = (ResponseSuccess) par[1];
                int i7 = flowStep + 7;
                flowState = i7 % 128;
                int i8 = i7 % 2;
                // The ResponseSuccess in par[1] is not used. The add-face response is emitted
                // unchanged as a single-item stream.
                result = r_2.just(responseAddFace);
                int i9 = flowStep + 13;
                flowState = i9 % 128;
                int i10 = i9 % 2;
                break;
            }
            default:
                result = runSpoofCheckImpl(par);
                break;
        }
        return result;
    }

    // Decodes length chars of encodedChars starting at offset into out[0], using reflectively resolved helpers.
    private static void unpackString(char seed, int offset, int length, Object[] out) {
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
                                // Reflected methods are cached in ClassResolver.methodCache under
                                // fixed keys. The class and method lookup therefore runs only the
                                // first time each key is missing.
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
                // cursor.position is the index into both ls and the encoded range, so offset + i2
                // walks the range in order.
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
                // Each value is kept as a long until the second pass. There the cast to char keeps
                // only its low 16 bits.
                ls[i2] = longValue1;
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
                    // cursor.position changes only through this reflected call. The loop ends only
                    // once that call moves position up to length, so it must advance the cursor on
                    // every element.
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Method.invoke wraps a failure inside the target in InvocationTargetException, so its
            // cause is thrown to expose the real error. Lookup failures such as a missing method
            // have no cause and are thrown as they are.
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
    private a0_2<q_2<ResponseFaceLogin, Float, ResponseLiveness>> resolveLoginTemplate(TemplateModel customerModel, Pair<String, Float> response) {
        int i = flowStep + 19;
        flowState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        if (customerModel != null && response != null) {
            SelfiePresenter presenter = this;
            a0_2 login = getRepository().getCustomerUUIDByTemplateId(response.first).f("").x().I(mDetectionScheduler)
                    .x(s -> presenter.resolveCustomerLogin(response, s));
            int i1 = flowStep + 65;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 81 / 0;
            }
            return login;
        }
        // Fallback when either input is null. It combines an empty ResponseFaceLogin, a score of 0
        // and the liveness result into one triple. cachedData is read once, when this stream is
        // built, not when it is subscribed.
        return a0_2.b0(
                a0_2.E(new ResponseFaceLogin()),
                a0_2.E(0f),
                checkLiveness(cachedData),
                q_2::new
        );
    }
}
