package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import b5.g0_2;
import b5.j0_2;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.OrientationUtils;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.BaseValidationActivity;

import io.reactivex.r_2;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Activity for performing id validation.
 */
public class ValidationActivity extends BaseValidationActivity implements ValidationContract.View {
    // Counters that only vary the control flow.
    private static int flowSeed;
    private static int flowState;
    private FrameLayout transitionRoot;
    private FrameLayout contentFrame;
    private ShimmerFrameLayout shimmerLayout;
    private ImageView previewImage;
    FrameLayout rotatingView;
    int lastOrientation;
    private TextView statusText;
    private Button actionButton;

    private void attachTransitionListener(g0_2.g_2 listener, boolean enabled) {
        dispatch(new Object[]{this, listener, Boolean.valueOf(enabled)}, -2080619925, 2080619929,
                System.identityHashCode(this));
    }

    private Long highlightDocumentFrame(Long tick) throws Exception {
        return (Long) dispatch(new Object[]{this, tick}, -808522577, 808522582, System.identityHashCode(this));
    }

    private static void onTimerTick(Long tick) throws Exception {
        int step = flowState + 29;
        flowSeed = step % 128;
        int parity = step % 2;
    }

    private void resizeDocumentFrame(int width, int height) {
        g0_2 transition = new b5.e_2();
        transition.v0(1200L);
        transition.c(previewImage);
        transition.y0(new AnticipateOvershootInterpolator(0.9F));
        j0_2.b(transitionRoot, transition);
        ViewGroup.LayoutParams layoutParams = (FrameLayout.LayoutParams) previewImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        previewImage.setLayoutParams(layoutParams);
        shimmerLayout.c();
        int step = flowState + 69;
        flowSeed = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Runs the body selected by a key computed from the three int arguments.
     */
    public static Object dispatch(Object[] args, int key1, int key2, int salt) {
        int visibility = 4;
        Object result = null;
        switch (key1 * 530 + 1058 + key2 * 530 + (~(~salt | key1) | ~(key1 | key2)) * 529 + (~(key1 | salt) | ~key2) * 529) {
            case 1:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Long tick = (Long) args[1];
                    int step = flowSeed + 69;
                    flowState = step % 128;
                    Object decoded;
                    if (step % 2 == 0) {
                        activity.resetCaptureUi();
                        int seed = 0 / TextUtils.indexOf("", "", 0);
                        Object[] out = new Object[1];
                        decodeString("", seed, out);
                        decoded = out[0];
                    } else {
                        activity.resetCaptureUi();
                        int seed = TextUtils.indexOf("", "", 0) + 1;
                        Object[] out = new Object[1];
                        decodeString("", seed, out);
                        decoded = out[0];
                    }
                    activity.reportEvent(((String) decoded).intern());
                    int next = flowSeed + 23;
                    flowState = next % 128;
                    int parity = next % 2;
                    break;
                }
            case 2:
                result = applyCaptureState(args);
                break;
            case 3:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int step = flowState + 61;
                    flowSeed = step % 128;
                    ImageView sharedView;
                    Object decoded;
                    if (step % 2 != 0) {
                        sharedView = activity.previewImage;
                        int seed = 94 % TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        decodeString("",
                                seed, out);
                        decoded = out[0];
                    } else {
                        sharedView = activity.previewImage;
                        int seed = 23 - TextUtils.getCapsMode("", 0, 0);
                        Object[] out = new Object[1];
                        decodeString("",
                                seed, out);
                        decoded = out[0];
                    }
                    result = ActivityOptions.makeSceneTransitionAnimation(activity, sharedView,
                            ((String) decoded).intern()).toBundle();
                    break;
                }
            case 4:
                result = applyTimerResult(args);
                break;
            case 5:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    result = (Long) args[1];
                    j0_2.b(activity.transitionRoot, new nq.a_2().v0(750L));
                    activity.previewImage.setBackgroundResource(com.telrofen.welcome_sdk.R.drawable.onboard_sdk_bg_border_light);
                    int step = flowSeed + 53;
                    flowState = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 6:
                {
                    int step = flowState + 103;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 7:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    boolean visible = (Boolean) args[1];
                    View statusView = activity.statusText;
                    if (visible) {
                        int step = flowState + 123;
                        int seed = flowSeed = step % 128;
                        int parity = step % 2;
                        int next = seed + 7;
                        flowState = next % 128;
                        int nextParity = next % 2;
                        visibility = 0;
                    }
                    statusView.setVisibility(visibility);
                    break;
                }
            case 8:
                result = applyButtonAction(args);
                break;
            case 9:
                result = applyStatusVisibility(args);
                break;
            case 10:
                result = applyRetryDialog(args);
                break;
            case 11:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    View view = (View) args[1];
                    int step = flowState + 105;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    activity.callSuperUserSelectedManualCapture();
                    activity.setAutoCaptureEnabled(false);
                    activity.setManualCaptureMode(true);
                    break;
                }
            case 12:
                {
                    ((ValidationActivity) args[0])
                            .onDocumentValidationCompleted(new DocumentValidationResult(ResultCode.ERROR));
                    int step = flowState + 125;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    break;
                }
            case 13:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    Runnable runnable = (Runnable) args[1];
                    boolean flag = (Boolean) args[2];
                    int step = flowSeed + 115;
                    flowState = step % 128;
                    int parity = step % 2;
                    activity.setActionButtonVisible(true);
                    activity.actionButton.setOnClickListener(clicked -> onActionButtonClicked(activity,
                            runnable, flag, clicked));
                    int next = flowSeed + 113;
                    flowState = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            case 14:
                result = applyPermissionCheck(args);
                break;
            case 15:
                result = applyOverlayVisibility(args);
                break;
            case 16:
                result = applyConfiguration(args);
                break;
            case 17:
                {
                    ValidationActivity activity = (ValidationActivity) args[0];
                    int messageId = ((Number) args[1]).intValue();
                    boolean firstFlag = (Boolean) args[2];
                    boolean secondFlag = (Boolean) args[3];
                    Runnable runnable = (Runnable) args[4];
                    boolean thirdFlag = (Boolean) args[5];
                    int step = flowState + 37;
                    flowSeed = step % 128;
                    int parity = step % 2;
                    activity.showFeedback(messageId, -1, firstFlag, false, secondFlag, runnable, thirdFlag);
                    break;
                }
            case 18:
                result = applyRecognitionFeedback(args);
                break;
            case 19:
                {
                    Long tick = (Long) args[0];
                    int step = flowSeed + 59;
                    flowState = step % 128;
                    int parity = step % 2;
                    result = r_2.timer(750L, TimeUnit.MILLISECONDS);
                    int next = flowState + 91;
                    flowSeed = next % 128;
                    int nextParity = next % 2;
                    break;
                }
            default:
                {
                    int step = flowSeed + 49;
                    flowState = step % 128;
                    int parity = step % 2;
                    break;
                }
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class ValidationOrientationEventListener extends OrientationEventListener {
        private static byte[] nameBytes = null;
        private static int nameOffset;
        private static int decodeSeed;
        private static int decodeState;
        private static int orientationSeed;
        private static int orientationState;
        private static long decodeKey;
        private ValidationActivity activity;

        static {
            initNameBytes();
            decodeSeed = 0;
            decodeState = 1;
            orientationSeed = 0;
            orientationState = 1;
            decodeKey = 8252071054832211529L;
        }

        // Builds a method name from the byte table.
        private static String decodeName(byte base, int count, short start) {
            int index = start + 4;
            byte[] table = nameBytes;
            int scaled = count * 4;
            int value = 114 - base * 3;
            byte[] out = new byte[1 - scaled];
            int last = 0 - scaled;
            int position;
            if (table == null) {
                value = -value + last;
                position = 0;
            } else {
                position = 0;
            }
            while (true) {
                out[position] = (byte) value;
                index++;
                if (position == last) {
                    return new String(out, 0);
                }
                position++;
                value = -table[index] + value;
            }
        }

        public ValidationOrientationEventListener(Context context) {
            super(context);
            activity = ValidationActivity.this;
        }

        // Decodes an encoded string through reflectively resolved helpers.
        private static void decodeString(String encoded, int seed, Object[] out) {
            int step = decodeState + 41;
            decodeSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            char[] buffer = DecodeState.expand(decodeKey ^ 0xfe685000cebaf12cL, chars, seed);
            state.position = 4;
            while (true) {
                int position = state.position;
                if (position >= buffer.length) {
                    break;
                }
                int offset = state.offset = position - 4;
                long mixed = buffer[position] ^ buffer[position % 4];
                long offsetValue = offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    Map cache;
                    char decodedChar;
                    try {
                        Object[] params = new Object[3];
                        params[2] = key;
                        params[1] = offsetValue;
                        params[0] = mixed;
                        cache = ClassResolver.methodCache;
                        Object method = cache.get(1991269357);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class resolved = (Class) ClassResolver.resolveClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    1572 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    ExpandableListView.getPackedPositionType(0L) + 78);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            String name = decodeName(zero, count, (byte) (count - 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = resolved.getMethod(name, types);
                            cache.put(1991269357, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    buffer[position] = decodedChar;
                    try {
                        Object[] params = {state, state};
                        Object method = cache.get(593258491);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ClassResolver.resolveClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), 3689 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 62))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(593258491, method);
                        }
                        ((Method) method).invoke(null, params);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int next = decodeState + 57;
                    decodeSeed = next % 128;
                    int parity = next % 2;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(failure);
            }
            out[0] = new String(buffer, 4, buffer.length - 4);
        }

        static void initNameBytes() {
            nameBytes = new byte[]{};
            nameOffset = 130;
        }

        @Override
        public void onOrientationChanged(int i) {
            int step = orientationSeed + 81;
            orientationState = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (i == -1) {
                return;
            }
            int orientation = OrientationUtils.snapToOrientation(i, this.activity.lastOrientation);
            if (ValidationActivity.cameraPreviewOf(this.activity) != null) {
                int next = orientationState + 69;
                int seed = next % 128;
                orientationSeed = seed;
                if (((next % 2 != 0 ? orientation == 15967 : orientation == 270) || orientation == 0)
                        && this.activity.lastOrientation != orientation) {
                    seed += 35;
                    orientationState = seed % 128;
                    int parity = seed % 2;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    int messageSeed = 1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                    Object[] message = new Object[1];
                    decodeString("",
                            messageSeed, message);
                    Timber.d(((String) message[0]).intern(), orientation);
                    if (orientation == 270) {
                        FrameLayout rotatingView = this.activity.rotatingView;
                        int propertySeed = 1 - (ViewConfiguration.getTouchSlop() >> 8);
                        Object[] property = new Object[1];
                        decodeString("", propertySeed, property);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingView,
                                ((String) property[0]).intern(), new float[]{0.0F, 90.0F});
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.start();
                    } else if (orientation == 0) {
                        FrameLayout rotatingView = this.activity.rotatingView;
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int propertySeed = globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1;
                        Object[] property = new Object[1];
                        decodeString("", propertySeed, property);
                        ObjectAnimator animator = ObjectAnimator.ofFloat(rotatingView,
                                ((String) property[0]).intern(), new float[]{90.0F, 0.0F});
                        AnimatorSet set = new AnimatorSet();
                        set.play(animator);
                        set.start();
                    }
                    this.activity.lastOrientation = orientation;
                }
            }
        }
    }

    private void callSuperUserSelectedManualCapture() {
        super.userSelectedManualCapture();
    }
}
