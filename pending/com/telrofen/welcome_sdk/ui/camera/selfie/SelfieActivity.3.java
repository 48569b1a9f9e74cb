package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivitySelfieCircleCameraBinding;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity;

import tracing.ClickTracer;
import io.reactivex.a0_2;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

import rxschedulers.ThreadSchedulers;

import rxsupport.DialogOption;
import rxsupport.Disposable;

public class SelfieActivity extends CameraActivity implements SelfieContract.View {

    private static byte[] encodedStringBytes = null;
    private static int encodedStringOffset;
    private static char[] encodedChars;
    private static long encodedLong;
    private static int sequenceA;
    private static int sequenceB;
    // Rolling counters; their parity picks between equivalent branches.
    private static int stateCounter;
    private static int stateIndex;

    private ImageView commonConfigView;
    private Disposable disposable;
    int idBlurThreshold;

    @Inject
    SelfiePresenter presenter;

    SelfieScan.Mode mode;
    private DialogOption dialogOption;
    OnboardSdkActivitySelfieCircleCameraBinding binding;

    private FaceProcessingUtils.FaceProcessingState faceProcessingState
            = FaceProcessingUtils.FaceProcessingState.NO_FACE;

    private boolean localizationPending = false;
    private boolean idBlurPending = false;

    // Decodes a string out of encodedChars through reflectively resolved helpers; the result goes to result[0].
    private static void buildString(int offset, int length, char key, Object[] result) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] decoded = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int position = cursor.index;
                if (position >= length) {
                    char[] chars = new char[length];
                    cursor.index = 0;
                    int step = sequenceB + 39;
                    sequenceA = step % 128;
                    int parity = step % 2;
                    while (true) {
                        int charPosition = cursor.index;
                        if (charPosition >= length) {
                            result[0] = new String(chars);
                            return;
                        }
                        int innerStep = sequenceA + 59;
                        sequenceB = innerStep % 128;
                        int innerParity = innerStep % 2;
                        chars[charPosition] = (char) (int) decoded[charPosition];
                        try {
                            Object[] args = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1192969669);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 52110), 3419 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        ExpandableListView.getPackedPositionChild(0L) + 53);
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                method = owner.getMethod(decodeMethodName(first, second, (byte) second), Object.class, Object.class);
                                methods.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            failure = caught;
                            break;
                        }
                    }
                    break;
                }
                char encoded = encodedChars[offset + position];
                Map methods;
                long charValue;
                try {
                    Object[] args = {(int) encoded};
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-466585273);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (android.os.Process.getThreadPriority(0)
                                + 20 >> 6), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 369,
                                -16777141 - Color.rgb(0, 0, 0))).getMethod("", int.class);
                        methods.put(-466585273, method);
                    }
                    charValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                long index = cursor.index;
                long seed = SelfieActivity.encodedLong;
                long decodedValue;
                try {
                    Object[] args = new Object[4];
                    args[3] = (int) key;
                    args[2] = seed;
                    args[1] = index;
                    args[0] = charValue;
                    Object method = methods.get(1534712855);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getTouchSlop()
                                >> 8), 595 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                74 - (ViewConfiguration.getScrollBarSize() >> 8));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = owner.getMethod("", parameterTypes);
                        methods.put(1534712855, method);
                    }
                    decodedValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    failure = caught;
                    break;
                }
                decoded[position] = decodedValue;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = methods.get(-1192969669);
                    if (method == null) {
                        char classKey = (char) (Color.green(0) + 52109);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class owner = (Class) ReflectionCache.resolveClass(classKey,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3418,
                                52 - Gravity.getAbsoluteGravity(0, 0));
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        method = owner.getMethod(decodeMethodName(first, second, (byte) second), Object.class, Object.class);
                        methods.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable caught) {
                    failure = caught;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void capturePhoto(Object value) throws Exception {
        int step = stateCounter + 63;
        stateIndex = step % 128;
        int parity = step % 2;
        presenter.takePicture();
        int nextStep = stateIndex + 1;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void stopRecognition() {
        int step = stateIndex + 47;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            disposable.clear();
            throw null;
        }
        disposable.clear();
    }

    private void fadeInOverlay() {
        int step = stateIndex + 109;
        stateCounter = step % 128;
        int parity = step % 2;
        binding.silhouetteOverlay.setAlpha(0.0F);
        binding.silhouetteOverlay.setVisibility(0);
        ImageView overlay = binding.silhouetteOverlay;
        int offset = Drawable.resolveOpacity(0, 0) + 451;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = 5 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        char key = (char) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        // The animated property name is decoded at runtime.
        ObjectAnimator.ofFloat(overlay, ((String) result[0]).intern(), new float[]{0.0F, 1.0F})
                .setDuration(500L).start();
        int nextStep = stateIndex + 21;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void setSilhouetteImages() {
        int step = stateIndex + 67;
        stateCounter = step % 128;
        int parity = step % 2;
        binding.silhouette.setImageDrawable(ContextCompat.getDrawable(this,
                com.telrofen.welcome_sdk.R.drawable.onboard_sdk_selfie_silhouette_narrow));
        binding.silhouetteOverlay.setImageDrawable(ContextCompat.getDrawable(this,
                com.telrofen.welcome_sdk.R.drawable.onboard_sdk_selfie_silhouette_overlay_narrow));
        int nextStep = stateIndex + 51;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void logInitialState() {
        int step = stateIndex + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        int offset = KeyEvent.keyCodeFromString("") + 486;
        int length = 30 - Color.green(0);
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char key = (char) (9689 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.i(((String) result[0]).intern());
        prepareView(binding.statusContainer);
        int nextStep = stateIndex + 93;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
    }

    private void scheduleTimeout() {
        int step = stateCounter + 57;
        stateIndex = step % 128;
        if (step % 2 == 0) {
            disposable.size();
            throw null;
        }
        if (disposable.size() == 0) {
            SelfieActivity activity = this;
            disposable.add(a0_2.V(5L, TimeUnit.SECONDS).I(ThreadSchedulers.mainThread()).P(tick -> activity.onTimeout(tick)));
            int nextStep = stateIndex + 107;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
        }
    }

    private void startCaptureAnimation() {
        int offset = 405 - ImageFormat.getBitsPerPixel(0);
        int length = 24 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char key = (char) (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.d(((String) result[0]).intern());
        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(),
                com.telrofen.welcome_sdk.R.anim.onboard_sdk_slide_up_overshoot);
        Animation scaleIn = AnimationUtils.loadAnimation(getApplicationContext(),
                com.telrofen.welcome_sdk.R.anim.onboard_sdk_scale_in);
        SelfieActivity activity = this;
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            private static int listenerIndex;
            private static int listenerCounter = 1;

            @Override
            public void onAnimationEnd(Animation finished) {
                int step = listenerIndex + 51;
                listenerCounter = step % 128;
                int parity = step % 2;
                activity.binding.scaleInIcon.startAnimation(scaleIn);
                activity.binding.scaleInIcon.setVisibility(0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                int step = listenerCounter + 75;
                listenerIndex = step % 128;
                int parity = step % 2;
            }

            @Override
            public void onAnimationStart(Animation animation) {
                int step = listenerIndex + 89;
                listenerCounter = step % 128;
                int parity = step % 2;
            }
        });
        binding.captureButton.startAnimation(slideUp);
        binding.captureButton.setVisibility(0);
        int nextStep = stateCounter + 73;
        stateIndex = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 30 / 0;
        }
    }

    private void announceManualCaptureHint() {
        int step = stateIndex + 29;
        stateCounter = step % 128;
        int parity = step % 2;
        if (!isAccessibilityTalkBackActive() || !presenter.isManualCaptureMode()) {
            return;
        }
        if (!binding.captureButton.isAccessibilityFocused()) {
            int nextStep = stateIndex + 97;
            stateCounter = nextStep % 128;
            int nextParity = nextStep % 2;
            binding.captureButton.sendAccessibilityEvent(8);
        }
        SelfieActivity activity = this;
        new Handler().postDelayed(() -> activity.repeatCaptureAnnouncement(), 3000L);
    }

    private static Object hasTag(Object[] args) {
        if (((View) args[0]).getTag() != null) {
            int step = stateIndex + 119;
            stateCounter = step % 128;
            if (step % 2 != 0) {
                return Boolean.TRUE;
            }
            return Boolean.TRUE;
        }
        int step = stateIndex + 49;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    private void showAndStartDetection() {
        int step = stateIndex + 21;
        stateCounter = step % 128;
        if (step % 2 != 0) {
            binding.detectionFrame.setVisibility(0);
            binding.silhouette.setVisibility(0);
            if (!canStartDetection()) {
                return;
            }
        } else {
            binding.detectionFrame.setVisibility(0);
            binding.silhouette.setVisibility(0);
            if (!canStartDetection()) {
                return;
            }
        }
        startFaceDetection();
        setDetectionActive(true);
        int nextStep = stateCounter + 61;
        stateIndex = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void startCircleAnimation() {
        int step = stateCounter + 57;
        stateIndex = step % 128;
        Runnable startAction;
        Runnable endAction;
        boolean alternate;
        if (step % 2 == 0) {
            SelfieActivity activity = this;
            startAction = () -> activity.onCircleAnimationStart();
            endAction = () -> activity.onCircleAnimationEnd();
            alternate = true;
        } else {
            SelfieActivity activity = this;
            startAction = () -> activity.onCircleAnimationStart();
            endAction = () -> activity.onCircleAnimationEnd();
            alternate = false;
        }
        createCircleAnimator(alternate, startAction, endAction).start();
        int nextStep = stateIndex + 61;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private void showEmptyStatus() {
        int step = stateCounter + 95;
        stateIndex = step % 128;
        int parity = step % 2;
        int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 592;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 19;
        char key = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] result = new Object[1];
        buildString(offset, length, key, result);
        Timber.i(((String) result[0]).intern());
        idBlurPending = false;
        resetDetectionState();
        binding.feedbackText.setText("");
        int nextStep = stateIndex + 115;
        stateCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    static void initEncodedState() {
        encodedStringBytes = new byte[]{};
        encodedStringOffset = 128;
    }

    private static void tracedErrorFeedbackClick(SelfieActivity activity, boolean flag, Boolean status,
            String title, String subtitle, int count, View view) {
        ClickTracer.onClickEnter(view);
        try {
            activity.onErrorFeedbackClick(flag, status, title, subtitle, count, view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private static void tracedSetupClick(SelfieActivity activity, View view) {
        ClickTracer.onClickEnter(view);
        try {
            activity.onSetupClick(view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private static void tracedViewClick(SelfieActivity activity, View view) {
        ClickTracer.onClickEnter(view);
        try {
            activity.handleViewClick(view);
            ClickTracer.onClickExit();
            return;
        } catch (Throwable error) {
            ClickTracer.onClickExit();
            throw error;
        }
    }

    private void showCameraPreview() {
        int step = stateCounter + 93;
        stateIndex = step % 128;
        int parity = step % 2;
        prepareView(binding.statusContainer);
        binding.processingView.setVisibility(0);
        binding.instructionsView.setVisibility(4);
        startProcessing();
        int nextStep = stateIndex + 115;
        stateCounter = nextStep % 128;
        if (nextStep % 2 != 0) {
            int unused = 44 / 0;
        }
    }
}
