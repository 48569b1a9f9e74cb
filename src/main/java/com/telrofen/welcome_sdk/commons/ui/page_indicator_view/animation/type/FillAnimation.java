/*
 * Drives a fill-style indicator animation. values() stores two color bounds and two size bounds,
 * then installs six int tracks on the inherited animator: color, color reverse, radius, radius
 * reverse, stroke and stroke reverse. Each frame enters through onAnimationUpdate and
 * applyAnimatedValues, which read the six tracks back by the same property names, copy them into
 * one shared FillAnimationValue and hand it to the listener. Property names come from decode,
 * which fetches helper methods by reflection and caches them in ReflectionCache.methodCache. The
 * static block must run first so that the table and key decode reads are set.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StringDecodeState;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.FillAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Builds on ColorAnimation and uses its colorStart, colorEnd, listener, animator and
 * createColorHolder directly, adding radius and stroke tracks next to the two color tracks.
 */
public class FillAnimation extends ColorAnimation {
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeKey;
    private static int decodeCounter;
    private static int decodeState;
    // Counters that drive the branch checks spread through this class.
    private static int branchCounter;
    private static int branchState;
    /**
     * Fourth argument of values(); hasChanged reads it to tell whether a new set of bounds differs
     * from the stored one.
     */
    private int valueD;
    /**
     * Third argument of values() and the base for both size tracks. For example, 10 gives a
     * forward radius of 10 to 5 and a forward stroke of 0 to 10.
     */
    private int valueC;
    /**
     * A single instance is overwritten on every frame and passed to the listener each time, so a
     * listener that keeps values across frames must copy them.
     */
    private FillAnimationValue animationValue = new FillAnimationValue();

    static {
        // The table must be filled before anything calls buildName, and decodeKey (set below)
        // before decode reads it; the static block runs before any method of the class.
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        branchCounter = 0;
        branchState = 1;
        initDecodeKey();
        android.os.Process.myPid();
        View.MeasureSpec.getMode(0);
        ViewConfiguration.getScrollFriction();
        ViewConfiguration.getMinimumFlingVelocity();
        PointF.length(0.0F, 0.0F);
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getTapTimeout();
        View.MeasureSpec.getSize(0);
        TextUtils.getOffsetAfter("", 0);
        TextUtils.getOffsetAfter("", 0);
        android.os.Process.myPid();
        AudioTrack.getMaxVolume();
        int counter = branchCounter + 95;
        branchState = counter % 128;
        int parity = counter % 2;
    }

    // Rebuilds a reflective member name from the byte table.
    private static String buildName(byte offset, short length, byte seed) {
        // The output holds length*4+1 bytes. The first is seed*2+109 and each later byte is the
        // previous value minus the next table byte, read from position onward; position starts at
        // 3-offset*3 and advances before each read. With seed 0 the first byte is 109.
        int lastIndex = length * 4;
        byte[] source = nameBytes;
        int value = seed * 2 + 109;
        int position = 3 - offset * 3;
        byte[] result = new byte[lastIndex + 1];
        int index;
        if (source == null) {
            index = 0;
            value = -position + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            position++;
            if (index == lastIndex) {
                // The two-argument String constructor with hibyte 0 maps each byte to the char of
                // the same low 8 bits, with no charset involved.
                return new String(result, 0);
            }
            index++;
            value = -source[position] + value;
        }
    }

    public FillAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    /**
     * The token, tokenCheck and hash arguments are ignored. args must hold this FillAnimation at
     * index 0 and the frame's ValueAnimator at index 1.
     */
    public static Object handleAnimationUpdate(Object[] args, int token, int tokenCheck, int hash) {
        return applyAnimatedValues(args);
    }

    /**
     * Reads six int tracks by name, so the decoded names must match the ones the holders were
     * built with. The Integer casts rely on the holders being ofInt. If values() has not installed
     * the holders, getAnimatedValue returns null and unboxing it throws.
     */
    private static Object applyAnimatedValues(Object[] args) {
        FillAnimation animation = (FillAnimation) args[0];
        ValueAnimator animator = (ValueAnimator) args[1];
        // For each track an offset, rotation and length are computed, handed to decode, and the
        // resulting name is interned before lookup.
        int colorOffset = 123 - (ViewConfiguration.getScrollBarSize() >> 8);
        int colorRotation = 14 - TextUtils.getCapsMode("", 0, 0);
        int colorLength = -16777201 - Color.rgb(0, 0, 0);
        Object[] colorName = new Object[1];
        decode(true, colorOffset, "", colorRotation, colorLength, colorName);
        int color = ((Integer) animator.getAnimatedValue(((String) colorName[0]).intern())).intValue();
        int colorReverseOffset = TextUtils.getTrimmedLength("") + 124;
        int colorReverseRotation = 14 - TextUtils.indexOf("", "");
        int colorReverseLength = Color.rgb(0, 0, 0) + 16777239;
        Object[] colorReverseName = new Object[1];
        decode(false, colorReverseOffset,
                "",
                colorReverseRotation, colorReverseLength, colorReverseName);
        int colorReverse = ((Integer) animator.getAnimatedValue(((String) colorReverseName[0]).intern())).intValue();
        int radiusOffset = 123 - (android.os.Process.myTid() >> 22);
        int radiusRotation = 6 - android.os.Process.getGidForName("");
        int radiusLength = 16 - Color.blue(0);
        Object[] radiusName = new Object[1];
        decode(false, radiusOffset, "", radiusRotation, radiusLength,
                radiusName);
        int radius = ((Integer) animator.getAnimatedValue(((String) radiusName[0]).intern())).intValue();
        int radiusReverseOffset = 124 - ExpandableListView.getPackedPositionGroup(0L);
        int radiusReverseRotation = 19 - View.MeasureSpec.getSize(0);
        int radiusReverseLength = (ViewConfiguration.getTouchSlop() >> 8) + 24;
        Object[] radiusReverseName = new Object[1];
        decode(true, radiusReverseOffset,
                "",
                radiusReverseRotation, radiusReverseLength, radiusReverseName);
        int radiusReverse = ((Integer) animator.getAnimatedValue(((String) radiusReverseName[0]).intern())).intValue();
        int strokeOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 124;
        int strokeRotation = ExpandableListView.getPackedPositionChild(0L) + 9;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        int strokeLength = 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        Object[] strokeName = new Object[1];
        decode(false, strokeOffset, "",
                strokeRotation, strokeLength, strokeName);
        int stroke = ((Integer) animator.getAnimatedValue(((String) strokeName[0]).intern())).intValue();
        int strokeReverseOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 125;
        float complexToFloat = TypedValue.complexToFloat(0);
        int strokeReverseRotation = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 2;
        int strokeReverseLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 24;
        Object[] strokeReverseName = new Object[1];
        decode(true, strokeReverseOffset,
                "",
                strokeReverseRotation, strokeReverseLength, strokeReverseName);
        int strokeReverse = ((Integer) animator.getAnimatedValue(((String) strokeReverseName[0]).intern())).intValue();
        // All six values are stored before the listener runs, so it sees one consistent frame.
        animation.animationValue.setColor(color);
        animation.animationValue.setColorReverse(colorReverse);
        animation.animationValue.setRadius(radius);
        animation.animationValue.setRadiusReverse(radiusReverse);
        animation.animationValue.setStroke(stroke);
        animation.animationValue.setStrokeReverse(strokeReverse);
        // With no listener the values are still stored but nobody is notified.
        ValueController.UpdateListener listener = animation.listener;
        if (listener != null) {
            int counter = branchCounter + 53;
            branchState = counter % 128;
            if (counter % 2 == 0) {
                listener.onValueUpdated(animation.animationValue);
                int trap = 13 / 0;
            } else {
                listener.onValueUpdated(animation.animationValue);
            }
        }
        int counter = branchState + 117;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            int trap = 71 / 0;
        }
        return null;
    }

    /**
     * Returns the radius track named by decode. The reverse flag flips its direction so that the
     * forward and reverse tracks shrink and grow against each other.
     */
    private PropertyValuesHolder createRadiusHolder(boolean reverse) {
        String propertyName;
        int end;
        int start;
        if (reverse) {
            int counter = branchState + 77;
            branchCounter = counter % 128;
            if (counter % 2 != 0) {
                int offset = 15 >> TextUtils.lastIndexOf("", '\'', 0, 1);
                int rotation = Color.green(0) * 17;
                float maxVolume = AudioTrack.getMaxVolume();
                int length = 67 / (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] name = new Object[1];
                decode(false, offset,
                        "",
                        rotation, length, name);
                propertyName = ((String) name[0]).intern();
                // On this path the reverse track ends at valueC and starts two below it.
                end = this.valueC;
                start = end - 2;
            } else {
                int offset = 123 - TextUtils.lastIndexOf("", '0', 0, 0);
                int rotation = Color.green(0) + 19;
                float maxVolume = AudioTrack.getMaxVolume();
                int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23;
                Object[] name = new Object[1];
                decode(true, offset,
                        "",
                        rotation, length, name);
                propertyName = ((String) name[0]).intern();
                // Reverse track from half of valueC up to valueC, e.g. 10 gives 5 to 10.
                end = this.valueC;
                start = end / 2;
            }
        } else {
            int offset = 123 - TextUtils.getOffsetBefore("", 0);
            int rotation = TextUtils.getCapsMode("", 0, 0) + 7;
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 16;
            Object[] name = new Object[1];
            decode(false, offset, "", rotation,
                    length, name);
            propertyName = ((String) name[0]).intern();
            // Forward track from valueC down to half of it; integer division rounds down, e.g. 9
            // gives 9 to 4.
            start = this.valueC;
            end = start / 2;
            int counter = branchCounter + 107;
            branchState = counter % 128;
            int parity = counter % 2;
        }

        PropertyValuesHolder radiusHolder = PropertyValuesHolder.ofInt(propertyName, start, end);
        // IntEvaluator is set explicitly so the animated values come back as Integer, which the
        // frame handler casts.
        radiusHolder.setEvaluator(new IntEvaluator());
        return radiusHolder;
    }

    /**
     * Returns the stroke track: forward grows from 0 to valueC, reverse shrinks from valueC to 0.
     */
    private PropertyValuesHolder createStrokeHolder(boolean reverse) {
        int start = 0;
        String propertyName;
        int end;
        if (reverse) {
            int counter = branchCounter + 19;
            branchState = counter % 128;
            int parity = counter % 2;
            int offset = KeyEvent.keyCodeFromString("") + 125;
            int rotation = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 2;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 23;
            Object[] name = new Object[1];
            decode(true, offset,
                    "",
                    rotation, length, name);
            propertyName = ((String) name[0]).intern();
            // Reverse: e.g. valueC 10 animates 10 down to 0.
            start = this.valueC;
            end = 0;
        } else {
            int offset = ImageFormat.getBitsPerPixel(0) + 125;
            int rotation = android.os.Process.getGidForName("") + 9;
            int length = 16 - Color.green(0);
            Object[] name = new Object[1];
            decode(false, offset, "",
                    rotation, length, name);
            propertyName = ((String) name[0]).intern();
            // start keeps its initial 0 on this path, so the forward track runs 0 to valueC.
            end = this.valueC;
            int counter = branchCounter + 113;
            branchState = counter % 128;
            int parity = counter % 2;
        }

        PropertyValuesHolder strokeHolder = PropertyValuesHolder.ofInt(propertyName, start, end);
        strokeHolder.setEvaluator(new IntEvaluator());
        return strokeHolder;
    }

    /**
     * Per-frame callback; it packs this and the animator into the array handleAnimationUpdate
     * expects.
     */
    private void onAnimationUpdate(ValueAnimator animation) {
        handleAnimationUpdate(new Object[]{this, animation}, 211644024, -211644024, System.identityHashCode(this));
    }

    /**
     * Sets the table buildName reads, through nameBytes[1] and later entries, plus the seed value.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 181;
    }

    /**
     * Key passed, with each shifted char, to the first reflected helper in decode.
     */
    static void initDecodeKey() {
        decodeKey = 375702710;
    }

    /**
     * Gives a fresh 350 ms animator with accelerate-decelerate easing and no value holders; the
     * tracks arrive only when values() calls setValues.
     */
    @Override
    public final ValueAnimator createValueAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        FillAnimation fillAnimation = this;
        // The lambda holds this instance, so every frame updates this object's animationValue.
        valueAnimator.addUpdateListener((animator) -> {
            fillAnimation.onAnimationUpdate(animator);
        });
        int counter = branchState + 9;
        branchCounter = counter % 128;
        int parity = counter % 2;
        return valueAnimator;
    }

    @Override
    public final Animator buildAnimator() {
        int counter = branchState + 89;
        branchCounter = counter % 128;
        int parity = counter % 2;
        ValueAnimator valueAnimator = this.createValueAnimator();
        int nextCounter = branchCounter + 39;
        branchState = nextCounter % 128;
        if (nextCounter % 2 == 0) {
            throw null;
        }
        return valueAnimator;
    }

    /**
     * Stores the bounds and rebuilds all six tracks, but only when the inherited animator exists
     * and some bound changed. It returns this for chaining.
     */
    public final FillAnimation values(int fromStroke, int toStroke, int fromRadius, int toRadius) {
        int counter = branchCounter + 55;
        int state = counter % 128;
        branchState = state;
        int parity = counter % 2;
        // Without an animator nothing is stored and the call only returns this.
        if (animator != null) {
            state += 99;
            branchCounter = state % 128;
            if (state % 2 != 0) {
                this.hasChanged(fromStroke, toStroke, fromRadius, toRadius);
                throw null;
            }
            // Identical bounds leave the running holders untouched, so repeated calls with the
            // same numbers skip the rebuild.
            if (this.hasChanged(fromStroke, toStroke, fromRadius, toRadius)) {
                int nextCounter = branchCounter + 125;
                branchState = nextCounter % 128;
                int nextParity = nextCounter % 2;
                // The fields must be written before the holders are created, because
                // createColorHolder, createRadiusHolder and createStrokeHolder read them.
                this.colorStart = fromStroke;
                this.colorEnd = toStroke;
                this.valueC = fromRadius;
                this.valueD = toRadius;
                PropertyValuesHolder colorHolder = this.createColorHolder(false);
                PropertyValuesHolder colorReverseHolder = this.createColorHolder(true);
                PropertyValuesHolder radiusHolder = this.createRadiusHolder(false);
                PropertyValuesHolder radiusReverseHolder = this.createRadiusHolder(true);
                PropertyValuesHolder strokeHolder = this.createStrokeHolder(false);
                // setValues below replaces every holder on the animator at once, in the order
                // color, color reverse, radius, radius reverse, stroke, stroke reverse.
                PropertyValuesHolder strokeReverseHolder = this.createStrokeHolder(true);
                ((ValueAnimator) animator).setValues(colorHolder, colorReverseHolder, radiusHolder, radiusReverseHolder, strokeHolder, strokeReverseHolder);
            }
        }

        return this;
    }

    /**
     * True when any of the four bounds differs from the stored colorStart, colorEnd, valueC or
     * valueD.
     */
    private boolean hasChanged(int fromStroke, int toStroke, int fromRadius, int toRadius) {
        int counter = branchCounter + 19;
        int state = counter % 128;
        branchState = state;
        if (counter % 2 == 0) {
            throw null;
        }
        // The first three comparisons short-circuit; valueD is checked only when they all match.
        if (this.colorStart != fromStroke || this.colorEnd != toStroke || this.valueC != fromRadius) {
            return true;
        }
        if (this.valueD != toRadius) {
            state += 121;
            branchCounter = state % 128;
            if (state % 2 != 0) {
                throw null;
            }
            return true;
        }
        return false;
    }

    // Decodes a property name: shifts each char, passes it through reflectively loaded helpers,
    // then optionally rotates and reverses the result.
    private static void decode(boolean reverse, int charOffset, String encoded, int rotation, int length, Object[] result) {
        // Every failure inside, whether reflection, casting or indexing, reaches the outer catch
        // and is rethrown unchecked.
        try {
            Object source;
            if (encoded != null) {
                int counter = decodeCounter + 75;
                decodeState = counter % 128;
                if (counter % 2 == 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            // A null encoded string leaves input null.
            char[] input = (char[]) source;
            StringDecodeState state = new StringDecodeState();
            // The output is sized by length, not by the input, so length sets how many chars are
            // produced.
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decodeLoop:
            while (true) {
                int index = state.index;
                // Once every char is produced, an optional left rotation and then an optional
                // reversal are applied before the result is stored.
                if (index >= length) {
                    if (rotation > 0) {
                        int counter = decodeCounter + 27;
                        decodeState = counter % 128;
                        int parity = counter % 2;
                        // Left rotation by rotation places: copy[r..length) goes first, then
                        // copy[0..r). For length 5 and rotation 2, "abcde" becomes "cdeab". A
                        // rotation larger than length makes arraycopy throw.
                        state.offset = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.offset;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int remainingShift = state.offset;
                        System.arraycopy(copy, remainingShift, output, 0, length - remainingShift);
                    }
                    if (reverse) {
                        int counter = decodeState + 117;
                        decodeCounter = counter % 128;
                        int parity = counter % 2;
                        // Mirrors the array into a new one, e.g. "cdeab" becomes "baedc"; rotation
                        // is applied before reversal.
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            int loopCounter = decodeState + 61;
                            decodeCounter = loopCounter % 128;
                            int loopParity = loopCounter % 2;
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                // After each mirrored char the cached helper is called with state
                                // as both arguments. The lookup by key means reflection runs only
                                // the first time.
                                Object[] args = {state, state};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(707133035);
                                if (method == null) {
                                    char classKey = (char) (57791 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                    int classOffset = 2454 - (ViewConfiguration.getLongPressTimeout() >> 16);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class target = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 90);
                                    byte nameOffset = (byte) nameBytes[1];
                                    byte nameLength = (byte) nameOffset;
                                    method = target.getMethod(buildName(nameOffset, nameLength, (byte) (nameLength + 1)), Object.class, Object.class);
                                    cache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decodeLoop;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                int counter = decodeCounter + 15;
                decodeState = counter % 128;
                int parity = counter % 2;
                // Each char is first shifted by charOffset, e.g. offset 3 turns 97 into 100, and
                // also stored in state.current; the helper's returned char then overwrites it.
                char shifted = output[index] = (char) (charOffset + (state.current = input[index]));
                int key = FillAnimation.decodeKey;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    cache = ReflectionCache.methodCache;
                    // The lookup is keyed by a fixed integer in the shared cache, so the class
                    // load and getMethod run once per process while the entry stays.
                    Object method = cache.get(534455569);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) (15948
                                - (android.os.Process.myTid() >> 22)), TextUtils.getOffsetAfter("", 0) + 1921,
                                78 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                        byte nameOffset = (byte) nameBytes[1];
                        byte nameLength = (byte) nameOffset;
                        String methodName = buildName(nameOffset, nameLength, (byte) nameLength);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = target.getMethod(methodName, parameterTypes);
                        cache.put(534455569, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                output[index] = charValue;
                try {
                    // The same cache key is used here as in the reversal loop, so both paths share
                    // one reflected method.
                    Object[] args = {state, state};
                    Object method = cache.get(707133035);
                    if (method == null) {
                        Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 57791), 2454 - KeyEvent.getDeadChar(0, 0), KeyEvent.keyCodeFromString("") + 91);
                        byte nameOffset = (byte) nameBytes[1];
                        byte nameLength = (byte) nameOffset;
                        method = target.getMethod(buildName(nameOffset, nameLength, (byte) (nameLength + 1)), Object.class, Object.class);
                        cache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    // The loop only ends once state.index reaches length. Nothing here increments
                    // it; it relies on the reflected call that receives state.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Reflection wraps a helper's exception in InvocationTargetException; rethrowing the
            // cause gives callers the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Passes any Throwable, checked or not, out of a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is thrown unwrapped; the
     * RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
