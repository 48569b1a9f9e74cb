/*
 * Runs the swap animation of a page indicator, where two int values move in opposite directions
 * between a pair of positions. The caller configures values with with(), which installs two
 * holders on the inherited animator: one runs from→to and the other runs to→from. The animator
 * made by buildAnimator calls onAnimationUpdate on every frame, which copies both animated values
 * into one SwapAnimationValue and passes it to the listener, and progress() seeks the animator to
 * a fraction of its duration. The two property names are built at run time by decryptInto from
 * length, offset and shift arguments, and with() and onAnimationUpdate must produce identical
 * names. Static counters are updated modulo 128 on nearly every call and are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SwapAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class SwapAnimation extends BaseAnimation {

    /**
     * flowStateA and flowStateB are read and written only by decryptInto, while maskThreshold and
     * recognitionThreshold are used by the instance methods. Each is reduced modulo 128, and the
     * parity of a sum picks the branch taken.
     */
    private static int flowStateA = 0;
    private static int flowStateB = 1;
    private static int maskThreshold = 0;
    private static int recognitionThreshold = 1;

    /**
     * Passed to the reflectively resolved per-character method in decryptInto as its second int
     * argument, so initConfig must run before any decode.
     */
    private static int commonConfig;

    /**
     * Both start at -1, so on a fresh instance compareValues reports a change for any from other
     * than -1; for example, with(0, 3) finds -1 != 0 and installs holders.
     */
    private int fromValue = -1;
    private int toValue = -1;

    /**
     * One object is reused for every frame and mutated in place, so the listener receives the same
     * instance each time and should read it immediately.
     */
    private SwapAnimationValue animationValue;

    static {
        // initBytes and initConfig fill the static state that decodeString and decryptInto read,
        // so both run here before any instance can decode a name.
        initBytes();
        initConfig();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getLongPressTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        View.combineMeasuredStates(0, 0);
        KeyEvent.getMaxKeyCode();
        TextUtils.lastIndexOf("", '0', 0, 0);
        // Seeds maskThreshold from recognitionThreshold: (1 + 3) % 128 gives 4.
        maskThreshold = (recognitionThreshold + 3) % 128;
    }

    /**
     * The animator is not created here; with() and setProgress act only once the inherited
     * animator field is non-null.
     */
    public SwapAnimation(ValueController.UpdateListener listener) {
        super(listener);
        animationValue = new SwapAnimationValue();
    }

    /**
     * Reconfigures the animator only when it exists and the requested pair differs from the stored
     * one. Repeating the same pair keeps the current holders and their progress.
     */
    public final SwapAnimation with(int fromValue, int toValue) {
        if (animator != null) {
            maskThreshold = (recognitionThreshold + 63) % 128;
            // dispatch forwards to compareValues, which compares the stored fromValue and toValue
            // with the arguments.
            if ((Boolean) dispatch(new Object[] {this, fromValue, toValue}, 712478952, -712478952, fromValue)) {
                recognitionThreshold = (maskThreshold + 37) % 128;

                this.fromValue = fromValue;
                this.toValue = toValue;

                // The length, offset and shift for the first name come from platform calls that
                // add zero in the usual case; for example, complexToFloat(0) is 0, so keyOffset is
                // 82. These three values must equal those in onAnimationUpdate, which yields 20,
                // 82 and 19.
                int keyLength = 20 - (ViewConfiguration.getTapTimeout() >> 16);
                float complex = TypedValue.complexToFloat(0);
                int keyOffset = (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1) + 82;
                int keyShift = 19 - TextUtils.getOffsetBefore("", 0);
                Object[] coordinateKey = new Object[1];
                decryptInto(false, keyLength,
                        "",
                        keyOffset, keyShift, coordinateKey);
                // Interning gives the name the same identity as the one onAnimationUpdate looks
                // up, and this holder runs from fromValue to toValue.
                PropertyValuesHolder holder = createHolder(((String) coordinateKey[0]).intern(), fromValue, toValue);

                // TextUtils.lastIndexOf on an empty string returns -1, so reverseOffset is 83.
                // getMaxVolume returns 1.0, so reverseShift is 2, which matches the 28, 83 and 2
                // that onAnimationUpdate computes.
                int reverseLength = 28 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int reverseOffset = 82 - TextUtils.lastIndexOf("", '0', 0);
                float maxVolume = AudioTrack.getMaxVolume();
                int reverseShift = 3 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] coordinateReverseKey = new Object[1];
                decryptInto(false, reverseLength,
                        "",
                        reverseOffset, reverseShift, coordinateReverseKey);
                // This holder runs the opposite way; for example, with(1, 4) animates the first
                // value 1→4 and the reverse value 4→1.
                PropertyValuesHolder reverseHolder = createHolder(((String) coordinateReverseKey[0]).intern(), toValue, fromValue);

                ((ValueAnimator) animator).setValues(holder, reverseHolder);
            }
        }
        // Advances the shared counters on exit; the parity of the sum selects the path.
        int next = recognitionThreshold + 17;
        maskThreshold = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // Returns the same instance so calls can be chained.
        return this;
    }

    /**
     * Delegates to setProgress, which turns the fraction into a play time on the current animator.
     */
    @Override
    public final BaseAnimation progress(float progress) {
        recognitionThreshold = (maskThreshold + 115) % 128;
        SwapAnimation animation = setProgress(progress);
        int next = recognitionThreshold + 83;
        maskThreshold = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return animation;
    }

    /**
     * Each call builds a new ValueAnimator through createAnimator, so no holders are attached
     * until with() runs on it.
     */
    @Override
    public final Animator buildAnimator() {
        int next = recognitionThreshold + 109;
        maskThreshold = next % 128;
        if (next % 2 != 0) {
            createAnimator();
            throw null;
        }
        return createAnimator();
    }

    /**
     * Seeks the animator to a play time derived from progress and the inherited duration. On the
     * multiplying branch, progress 0.5 with duration 350 gives 175 ms. Nothing happens while the
     * animator is null or has no holders.
     */
    private SwapAnimation setProgress(float progress) {
        Animator animator = this.animator;
        if (animator != null) {
            int next = maskThreshold + 69;
            recognitionThreshold = next % 128;
            long playTime;

            if (next % 2 == 0) {
                playTime = (long) (progress % duration);
                // getValues is null until setValues has been called, that is, until with() has
                // configured the animator.
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            } else {
                playTime = (long) (progress * duration);
                if (((ValueAnimator) animator).getValues() == null) {
                    return this;
                }
            }

            maskThreshold = (recognitionThreshold + 49) % 128;
            // Seeking is skipped when the holder array is empty, so the animator is moved only
            // when there is something to animate.
            if (((ValueAnimator) this.animator).getValues().length > 0) {
                maskThreshold = (recognitionThreshold + 85) % 128;
                ((ValueAnimator) this.animator).setCurrentPlayTime(playTime);
            }
        }

        return this;
    }

    /**
     * A 350 ms accelerate–decelerate animator whose update listener feeds onAnimationUpdate.
     */
    private ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // Every frame goes through onAnimationUpdate, which reads both named values from this
        // animator.
        animator.addUpdateListener(animation -> SwapAnimation.this.onAnimationUpdate(animation));
        int next = recognitionThreshold + 97;
        maskThreshold = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Builds an int holder that interpolates linearly with IntEvaluator between the two ends.
     */
    private static PropertyValuesHolder createHolder(String name, int fromValue, int toValue) {
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, fromValue, toValue);
        holder.setEvaluator(new IntEvaluator());

        int next = recognitionThreshold + 55;
        maskThreshold = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return holder;
    }

    /**
     * Recomputes the same two names used by with(); getAnimatedValue returns null for an unknown
     * name, so a mismatch would fail when the result is unboxed. Color.argb of all zeros is 0 and
     * resolveOpacity(0, 0) returns 0, which gives 20, 82 and 19.
     */
    private void onAnimationUpdate(ValueAnimator valueAnimator) {
        maskThreshold = (recognitionThreshold + 71) % 128;

        int keyLength = 20 - Color.argb(0, 0, 0, 0);
        int keyOffset = Drawable.resolveOpacity(0, 0) + 82;
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        int keyShift = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 19;
        Object[] coordinateKey = new Object[1];
        decryptInto(false, keyLength,
                "",
                keyOffset, keyShift, coordinateKey);
        int coordinate = ((Integer) valueAnimator.getAnimatedValue(((String) coordinateKey[0]).intern())).intValue();

        // makeMeasureSpec(0, 0) is 0, so the reverse name uses 28 and 83, and a small
        // pressed-state duration shifted right by 16 adds nothing, which leaves the shift at 2.
        int reverseLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 28;
        int reverseOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 83;
        int reverseShift = (ViewConfiguration.getPressedStateDuration() >> 16) + 2;
        Object[] coordinateReverseKey = new Object[1];
        decryptInto(false, reverseLength,
                "",
                reverseOffset, reverseShift, coordinateReverseKey);
        int coordinateReverse = ((Integer) valueAnimator.getAnimatedValue(((String) coordinateReverseKey[0]).intern())).intValue();

        // Both coordinates are written before the listener is notified, so it sees a consistent
        // pair from a single frame.
        animationValue.setCoordinate(coordinate);
        animationValue.setCoordinateReverse(coordinateReverse);

        // Copying the field to a local means the null check and the call use the same listener.
        ValueController.UpdateListener listener = this.listener;
        if (listener != null) {
            int next = maskThreshold + 31;
            recognitionThreshold = next % 128;
            if (next % 2 == 0) {
                listener.onValueUpdated(animationValue);
                throw null;
            }
            listener.onValueUpdated(animationValue);
        }
    }

    static void initConfig() {
        commonConfig = 375702686;
    }

    private static byte[] encodedBytes;
    private static int stringSeed;

    static void initBytes() {
        encodedBytes = new byte[] {};
        stringSeed = 240;
    }

    /**
     * Runs the same comparison as with() through dispatch.
     */
    private boolean hasValuesChanged(final int from, final int to) {
        return (Boolean) dispatch(new Object[] {this, from, to}, 712478952, -712478952, from);
    }

    /**
     * methodId, argument and stateHint are not read; every call goes to compareValues with the
     * parameter array.
     */
    public static Object dispatch(Object[] parameters, int methodId, int argument, int stateHint) {
        return compareValues(parameters);
    }

    /**
     * Builds bytes from encodedBytes: the first byte is derived from shift, and each later byte
     * adds the next delta from source, starting at an index derived from offset. With length 0 the
     * buffer holds one byte, and the loop returns before reading source. String(byte[], int) uses
     * the second argument as the high byte of every char, here 0.
     */
    private static String decodeString(int length, int offset, short shift) {
        int read = 4 - offset * 3;
        int shiftKey = 111 - shift * 2;
        int doubled = length * 2;
        byte[] source = encodedBytes;
        byte[] buffer = new byte[1 - doubled];
        int lastIndex = 0 - doubled;
        int writeIndex;
        if (source == null) {
            writeIndex = 0;
            shiftKey = read++ + shiftKey;
        } else {
            writeIndex = 0;
        }

        while (true) {
            buffer[writeIndex] = (byte) shiftKey;
            if (writeIndex == lastIndex) {
                return new String(buffer, 0);
            }
            writeIndex++;
            byte delta = source[read];
            read++;
            shiftKey += delta;
        }
    }

    // Returns TRUE when the stored values differ from the requested ones.
    private static Object compareValues(Object[] parameters) {
        // parameters holds the receiver, then from, then to, and the two ints are unboxed through
        // Number. A differing from returns TRUE at once, before to is examined.
        SwapAnimation receiver = (SwapAnimation) parameters[0];
        final int from = ((Number) parameters[1]).intValue();
        final int to = ((Number) parameters[2]).intValue();
        if (receiver.fromValue != from) {
            return Boolean.TRUE;
        }
        if (receiver.toValue != to) {
            int next = maskThreshold + 19;
            recognitionThreshold = next % 128;
            if (next % 2 == 0) {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }
        int next = maskThreshold + 91;
        recognitionThreshold = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return Boolean.FALSE;
    }

    /**
     * Because of erasure the cast to T is unchecked, so any Throwable, checked ones included,
     * propagates without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Decodes the given characters and stores the resulting string in output[0].
    private static void decryptInto(boolean dataReady, int calculatedLength, String inputString, int fallbackValue, int loopCounter, Object[] output) {
        // Each output char starts as fallbackValue plus the input char and is then replaced by a
        // reflectively resolved method that also receives commonConfig. After all chars are done,
        // the array is rotated by loopCounter and, when dataReady is set, reversed.
        try {
            int state = flowStateA;
            int next = state + 9;
            flowStateB = next % 128;
            Object chars;
            charsReady: {
                if (next % 2 == 0) {
                    int trap = 58 / 0;
                    if (inputString == null) {
                        chars = inputString;
                        break charsReady;
                    }
                } else if (inputString == null) {
                    chars = inputString;
                    break charsReady;
                }
                state += 55;
                flowStateB = state % 128;
                if (state % 2 == 0) {
                    chars = inputString.toCharArray();
                    int trap = 7 / 0;
                } else {
                    chars = inputString.toCharArray();
                }
            }
            // A null inputString leaves inputChars null, so decoding any character would throw;
            // only calculatedLength 0 avoids reading it.
            char[] inputChars = (char[]) chars;
            DecodeState decodeState = new DecodeState();
            char[] cArr = new char[calculatedLength];
            decodeState.index = 0;
            Throwable failure;
            // The loop reads decodeState.index but never increments it, so it ends only if the
            // method cached under 707133035 advances the index.
            decoding: while (true) {
                int index = decodeState.index;
                if (index >= calculatedLength) {
                    // Rotates left by loopCounter: for "abcde" with shift 2, copy[0..2) goes to
                    // the end and copy[2..5) to the front, giving "cdeab". A shift larger than
                    // calculatedLength makes arraycopy throw.
                    if (loopCounter > 0) {
                        decodeState.shift = loopCounter;
                        char[] copy = new char[calculatedLength];
                        System.arraycopy(cArr, 0, copy, 0, calculatedLength);
                        int tail = decodeState.shift;
                        System.arraycopy(copy, 0, cArr, calculatedLength - tail, tail);
                        int head = decodeState.shift;
                        System.arraycopy(copy, head, cArr, 0, calculatedLength - head);
                    }
                    // Reverses the array into a new one, mapping position p to calculatedLength -
                    // p - 1, so "cdeab" becomes "baedc". Index advancement again depends on the
                    // invoked method.
                    if (dataReady) {
                        int branch = flowStateB + 107;
                        flowStateA = branch % 128;
                        char[] reversed;
                        if (branch % 2 != 0) {
                            reversed = new char[calculatedLength];
                            decodeState.index = 1;
                        } else {
                            reversed = new char[calculatedLength];
                            decodeState.index = 0;
                        }
                        while (true) {
                            int position = decodeState.index;
                            if (position >= calculatedLength) {
                                cArr = reversed;
                                break;
                            }
                            int step = flowStateA + 47;
                            flowStateB = step % 128;
                            if (step % 2 == 0) {
                                reversed[position] = cArr[calculatedLength - position];
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    // Methods are cached by integer id in the shared
                                    // ClassResolver.methodCache, so the class lookup and getMethod
                                    // happen only on the first call.
                                    Map methodCache = ClassResolver.methodCache;
                                    Object method = methodCache.get(707133035);
                                    if (method == null) {
                                        Class resolved = (Class) ClassResolver.resolveClass((char) (57791
                                                - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                                2453 - (byte) KeyEvent.getModifierMetaStateMask(),
                                                90 - TextUtils.lastIndexOf("", '0', 0, 0));
                                        byte zero = (byte) 0;
                                        byte seed = (byte) zero;
                                        method = resolved.getMethod(decodeString(zero, seed, (byte) seed), Object.class, Object.class);
                                        methodCache.put(707133035, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            } else {
                                reversed[position] = cArr[calculatedLength - position - 1];
                                try {
                                    Object[] args = {decodeState, decodeState};
                                    Map methodCache = ClassResolver.methodCache;
                                    Object method = methodCache.get(707133035);
                                    if (method == null) {
                                        Class resolved = (Class) ClassResolver.resolveClass((char) (57791
                                                - TextUtils.getOffsetBefore("", 0)),
                                                2453 - ExpandableListView.getPackedPositionChild(0L), 91 - Color.red(0));
                                        byte zero = (byte) 0;
                                        byte seed = (byte) zero;
                                        method = resolved.getMethod(decodeString(zero, seed, (byte) seed), Object.class, Object.class);
                                        methodCache.put(707133035, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decoding;
                                }
                            }
                        }
                    }
                    // The decoded chars become the result, which callers read from output[0] and
                    // intern.
                    output[0] = new String(cArr);
                    return;
                }
                // The shifted character is stored both in the output array and in
                // decodeState.current before the transform runs.
                char c = cArr[index] = (char) (fallbackValue + (decodeState.current = inputChars[index]));
                int config = commonConfig;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = config;
                    args[0] = (int) c;
                    methodCache = ClassResolver.methodCache;
                    Object method = methodCache.get(534455569);
                    // On a cache miss the class is resolved and its two-int method looked up once,
                    // then stored under 534455569 for every later character.
                    if (method == null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float minVolume = AudioTrack.getMinVolume();
                        Class resolved = (Class) ClassResolver.resolveClass((char) ((elapsedRealtimeNanos
                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 15947),
                                1921 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                78 - TextUtils.indexOf("", ""));
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        String name = decodeString(zero, seed, (byte) (seed + 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = resolved.getMethod(name, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // The transformed char overwrites the shifted one written before the reflective
                // call.
                cArr[index] = charValue;
                try {
                    Object[] args = {decodeState, decodeState};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        Class resolved = (Class) ClassResolver.resolveClass((char) (Drawable.resolveOpacity(0,
                                0) + 57791), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 2454,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 91);
                        byte zero = (byte) 0;
                        byte seed = (byte) zero;
                        method = resolved.getMethod(decodeString(zero, seed, (byte) seed), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is rethrown when present, and otherwise the failure itself.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Lets the checked Throwable from the reflective calls escape a method that declares
            // no exceptions.
            throw rethrow(undeclared);
        }
    }}
