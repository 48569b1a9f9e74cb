/*
 * Animates a page-indicator dot by driving one ValueAnimator over four int properties (a color, a
 * reverse color, a radius and a reverse radius), and publishes each frame through a single
 * ScaleAnimationValue to the inherited listener. update() boxes its arguments and passes them
 * through dispatch to applyValues. applyValues stores the new values and rebuilds the animator's
 * property holders, but only when an animator exists and some value changed. The property names
 * used by the holders and by the per-frame reads are produced at run time by decodeString.
 * decodeString runs each char through methods loaded via ReflectionRegistry and cached in its
 * methodCache. Several static counters are advanced on most calls and reduced modulo 128.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.ScaleAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleAnimation extends ColorAnimation {

    /**
     * Byte table read by decodeName, starting at offset s * 3 + 4; initData assigns it.
     */
    private static byte[] nameData = null;
    /**
     * decodeString passes nameSeed - 5 as every argument of decodeName; initData sets it to 5, so
     * those arguments are 0.
     */
    private static int nameSeed;
    /**
     * Assigned by initKey and XORed, together with a fixed constant, into every transformed char
     * code in decodeString.
     */
    private static long cipherKey;
    private static int decodeCounter;
    private static int decodeParity;
    private static int opaqueCounter;
    private static int opaqueParity;
    /**
     * Last radius and scale factor accepted by applyValues; createScaleHolder derives its start
     * and end values from them.
     */
    int radius;
    float scaleFactor;
    /**
     * Allocated once and mutated on every frame, so listeners receive the same object each time
     * and must copy it to keep a snapshot.
     */
    private ScaleAnimationValue scaleValue;

    static {
        nameSeed = 0;
        // initData replaces the nameSeed of 0 assigned just above, and initKey must run before any
        // decodeString call, since both feed the name decoding.
        initData();
        decodeCounter = 0;
        decodeParity = 1;
        opaqueCounter = 0;
        opaqueParity = 1;
        initKey();
        View.resolveSizeAndState(0, 0, 0);
        SystemClock.uptimeMillis();
        int i = opaqueCounter + 21;
        opaqueParity = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Builds a method name from the encoded bytes in nameData.
    private static String decodeName(short s, int i, byte b) {
        // First output byte; each later byte is this value minus the next byte of nameData.
        int current = 122 - b * 3;
        byte[] data = nameData;
        int offset = s * 3 + 4;
        int i3 = i * 4;
        // Output length is 1 - 4 * i, so i = -1 yields 5 bytes written at indexes 0 through 4
        // (last = 4).
        byte[] result = new byte[1 - i3];
        int last = 0 - i3;
        int index = -1;
        if (data == null) {
            int i6 = offset;
            offset++;
            current = i6 + -last;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) current;
            if (index == last) {
                // The hibyte constructor maps each byte to a char with a zero high byte, so no
                // charset is involved.
                return new String(result, 0);
            }
            byte b1 = data[offset];
            offset++;
            current += -b1;
        }
    }

    /**
     * The listener is handed to ColorAnimation; scaleValue is created here and reused for the
     * animation's whole life.
     */
    public ScaleAnimation(ValueController.UpdateListener updateListener) {
        super(updateListener);
        this.scaleValue = new ScaleAnimationValue();
    }

    // Returns true if any of the given values differs from the current ones.
    private boolean hasChanged(int colorStart, int colorEnd, int radius, float scaleFactor) {
        int counter = ScaleAnimation.opaqueCounter;
        int i3 = counter + 117;
        int i4 = i3 % 128;
        opaqueParity = i4;
        if (i3 % 2 == 0) {
            throw null;
        }
        // Checks stop at the first difference; because radius is compared with != on floats below,
        // a NaN scaleFactor always counts as changed.
        if (this.colorStart != colorStart) {
            counter += 63;
            opaqueParity = counter % 128;
            int i5 = counter % 2;
            return true;
        }
        if (colorEnd != this.colorEnd) {
            return true;
        }
        if (this.radius != radius) {
            i4 += 53;
            ScaleAnimation.opaqueCounter = i4 % 128;
            int i5 = i4 % 2;
            return true;
        }
        return this.scaleFactor != scaleFactor;
    }

    /**
     * Expects args as {animation, colorStart, colorEnd, radius, scaleFactor}; any Number subtype
     * is accepted because values are unboxed through Number. It always returns the animation it
     * was given.
     */
    private static Object applyValues(Object[] args) {
        ScaleAnimation animation = (ScaleAnimation) args[0];
        int colorStart = ((Number) args[1]).intValue();
        int colorEnd = ((Number) args[2]).intValue();
        int radius = ((Number) args[3]).intValue();
        float scaleFactor = ((Number) args[4]).floatValue();
        int i = opaqueParity + 81;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            Animator animator = animation.animator;
            int i1 = 93 / 0;
            if (animator == null) {
                return animation;
            }
        } else if (animation.animator == null) {
            return animation;
        }
        // Identical repeated calls leave the running animator's holders untouched.
        if (animation.hasChanged(colorStart, colorEnd, radius, scaleFactor)) {
            int i1 = opaqueCounter + 57;
            opaqueParity = i1 % 128;
            int i2 = i1 % 2;
            // Fields are assigned before the holders are built because createScaleHolder reads
            // radius and scaleFactor from this instance. setValues then replaces every holder the
            // animator had with these four.
            animation.colorStart = colorStart;
            animation.colorEnd = colorEnd;
            animation.radius = radius;
            animation.scaleFactor = scaleFactor;
            PropertyValuesHolder colorHolder = animation.createColorHolder(false);
            PropertyValuesHolder colorReverseHolder = animation.createColorHolder(true);
            PropertyValuesHolder radiusHolder = animation.createScaleHolder(false);
            PropertyValuesHolder radiusReverseHolder = animation.createScaleHolder(true);
            ((ValueAnimator) animation.animator).setValues(colorHolder, colorReverseHolder, radiusHolder,
                    radiusReverseHolder);
            int i3 = opaqueCounter + 67;
            opaqueParity = i3 % 128;
            int i4 = i3 % 2;
        }
        return animation;
    }

    /**
     * The three int arguments are ignored; only args reaches applyValues.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return applyValues(args);
    }

    static void initKey() {
        cipherKey = -8499034518124375866L;
    }

    /**
     * Reads four animated ints by property name. Its keys must yield the same names the holders
     * were created with: 29789 and 11113 match the keys used in createScaleHolder. Otherwise
     * getAnimatedValue returns null and the Integer unboxing throws.
     */
    private void onAnimationUpdate(ValueAnimator animator) {
        int i = opaqueCounter + 125;
        opaqueParity = i % 128;
        int i1 = i % 2;
        int i2 = TextUtils.indexOf("", "", 0, 0) + 54419;
        Object[] out = new Object[1];
        decodeString("", i2, out);
        int color = ((Integer) animator.getAnimatedValue(((String) out[0]).intern())).intValue();
        int i3 = 26640 - ImageFormat.getBitsPerPixel(0);
        Object[] out1 = new Object[1];
        decodeString("",
                i3, out1);
        int colorReverse = ((Integer) animator.getAnimatedValue(((String) out1[0]).intern())).intValue();
        int i4 = KeyEvent.keyCodeFromString("") + 29789;
        Object[] out2 = new Object[1];
        decodeString("", i4, out2);
        int radius = ((Integer) animator.getAnimatedValue(((String) out2[0]).intern())).intValue();
        int i5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 11113;
        Object[] out3 = new Object[1];
        decodeString("",
                i5, out3);
        int radiusReverse = ((Integer) animator.getAnimatedValue(((String) out3[0]).intern())).intValue();
        // All four fields are written before the listener runs, so it always sees one consistent
        // frame.
        scaleValue.setColor(color);
        scaleValue.setColorReverse(colorReverse);
        scaleValue.setRadius(radius);
        scaleValue.setRadiusReverse(radiusReverse);
        // With no listener the frame is still stored in scaleValue but not published.
        ValueController.UpdateListener updateListener = listener;
        if (updateListener != null) {
            int i6 = opaqueParity + 93;
            opaqueCounter = i6 % 128;
            if (i6 % 2 != 0) {
                updateListener.onValueUpdated(scaleValue);
                throw null;
            }
            updateListener.onValueUpdated(scaleValue);
        }
        int i6 = opaqueCounter + 51;
        opaqueParity = i6 % 128;
        if (i6 % 2 == 0) {
            throw null;
        }
    }

    static void initData() {
        nameData = new byte[]{};
        nameSeed = 5;
    }

    @Override
    public final ValueAnimator createValueAnimator() {
        // Holds no property holders yet; applyValues adds them once update() supplies changed
        // values. Duration is 350 ms with accelerate-decelerate easing.
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        ScaleAnimation animation = this;
        // The listener captures this instance, so every frame updates this object's scaleValue.
        animator.addUpdateListener(updatedAnimator -> animation.onAnimationUpdate(updatedAnimator));
        int i = opaqueParity + 43;
        opaqueCounter = i % 128;
        int i1 = i % 2;
        return animator;
    }

    protected PropertyValuesHolder createScaleHolder(boolean reverse) {
        String name;
        int start;
        int end;
        if (reverse) {
            int i1 = opaqueParity + 19;
            opaqueCounter = i1 % 128;
            float f;
            if (i1 % 2 != 0) {
                int i2 = View.resolveSizeAndState(0, 0, 1) * 4186;
                Object[] out = new Object[1];
                decodeString("",
                        i2, out);
                name = ((String) out[0]).intern();
                start = this.radius;
                f = start - scaleFactor;
            } else {
                int i2 = 11113 - View.resolveSizeAndState(0, 0, 0);
                Object[] out = new Object[1];
                decodeString("",
                        i2, out);
                name = ((String) out[0]).intern();
                start = this.radius;
                f = start * scaleFactor;
            }
            end = (int) f;
        } else {
            int i1 = 29789 - KeyEvent.getDeadChar(0, 0);
            Object[] out = new Object[1];
            decodeString("", i1, out);
            name = ((String) out[0]).intern();
            end = this.radius;
            start = (int) (end * scaleFactor);
            int i2 = opaqueCounter + 9;
            opaqueParity = i2 % 128;
            int i3 = i2 % 2;
        }
        // Values are interpolated as ints, which is what lets onAnimationUpdate cast
        // getAnimatedValue results to Integer.
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(name, start, end);
        holder.setEvaluator(new IntEvaluator());
        int i1 = opaqueParity + 109;
        opaqueCounter = i1 % 128;
        int i2 = i1 % 2;
        return holder;
    }

    @Override
    public final Animator buildAnimator() {
        int i = opaqueParity + 43;
        opaqueCounter = i % 128;
        if (i % 2 != 0) {
            createValueAnimator();
            throw null;
        }
        // Each call creates a fresh ValueAnimator with its own update listener.
        ValueAnimator animator = createValueAnimator();
        int i1 = opaqueCounter + 59;
        opaqueParity = i1 % 128;
        int i2 = i1 % 2;
        return animator;
    }

    /**
     * The cast holds because applyValues returns the same instance it receives, so calls can be
     * chained.
     */
    public final ScaleAnimation update(int colorStart, int colorEnd, int radius, float scaleFactor) {
        return (ScaleAnimation) dispatch(new Object[]{this, Integer.valueOf(colorStart), Integer.valueOf(colorEnd),
                Integer.valueOf(radius), Float.valueOf(scaleFactor)}, -1261999431, 1261999431, colorStart);
    }

    // Decodes an obfuscated string with the given key and stores it in out[0].
    private static void decodeString(String s, int key, Object[] out) {
        try {
            Object source;
            if (s != null) {
                int i = decodeParity + 71;
                decodeCounter = i % 128;
                int i1 = i % 2;
                source = s.toCharArray();
                int i2 = decodeCounter + 33;
                decodeParity = i2 % 128;
                int i3 = i2 % 2;
            } else {
                source = s;
            }
            char[] chars = (char[]) source;
            // CipherState carries the key and the current index between this loop and the
            // reflectively invoked step methods.
            CipherState state = new CipherState();
            state.key = (char) key;
            int length = chars.length;
            // The first pass turns each char into a long code; the second pass narrows the codes
            // back to chars.
            long[] codes = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                // Neither loop increments state.index itself; it advances only through the step
                // method invoked with the state.
                int i = state.index;
                if (i >= chars.length) {
                    char[] decoded = new char[length];
                    state.index = 0;
                    while (true) {
                        int i1 = state.index;
                        if (i1 >= chars.length) {
                            out[0] = new String(decoded);
                            return;
                        }
                        // Casting the long through int to char keeps only its low 16 bits.
                        decoded[i1] = (char) (int) codes[i1];
                        try {
                            Object[] stepArgs = {state, state};
                            Map methodCache = ReflectionRegistry.methodCache;
                            // Reflected methods are looked up once and cached under fixed int keys
                            // in ReflectionRegistry.methodCache, which is shared across calls and
                            // both loops.
                            Object method = methodCache.get(1807630302);
                            if (method == null) {
                                char c = (char) TextUtils.getOffsetBefore("", 0);
                                int i2 = (ViewConfiguration.getScrollBarSize() >> 8) + 369;
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                method = ((Class) ReflectionRegistry.loadClass(c, i2,
                                        76 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        int i2 = decodeParity + 121;
                        decodeCounter = i2 % 128;
                        int i3 = i2 % 2;
                    }
                    break;
                }
                char c = chars[i];
                Map methodCache;
                long longValue;
                try {
                    Object[] transformArgs = new Object[3];
                    transformArgs[2] = state;
                    transformArgs[1] = state;
                    transformArgs[0] = (int) c;
                    methodCache = ReflectionRegistry.methodCache;
                    Object method = methodCache.get(-1776818412);
                    if (method == null) {
                        char c1 = (char) (TextUtils.getOffsetBefore("", 0) + 37800);
                        float length1 = PointF.length(0.0F, 0.0F);
                        Class loadedClass = (Class) ReflectionRegistry.loadClass(c1,
                                669 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 74);
                        byte b = (byte) (nameSeed - 5);
                        byte b1 = (byte) b;
                        method = loadedClass.getMethod(decodeName(b, b1, (byte) b1), int.class, Object.class,
                                Object.class);
                        methodCache.put(-1776818412, method);
                    }
                    // The transform method receives the char code and the state twice and must
                    // return a Long, or the cast throws.
                    longValue = (Long) ((Method) method).invoke(null, transformArgs);
                } catch (Throwable e1) {
                    e = e1;
                    break;
                }
                // Changing initKey's value changes every code produced here, and therefore every
                // property name.
                codes[i] = longValue ^ (cipherKey ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] stepArgs = {state, state};
                    Object method = methodCache.get(1807630302);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                0), 369 - TextUtils.getCapsMode("", 0, 0), View.MeasureSpec.makeMeasureSpec(0, 0) + 75))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                    continue;
                } catch (Throwable e1) {
                    e = e1;
                }
                break;
            }
            // Reflective failures arrive wrapped, so the underlying cause is rethrown when present
            // so callers see the step's own exception.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // Every failure leaves through rethrow unchanged, without being declared or wrapped.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked exceptions pass through undeclared; the
        // RuntimeException return type lets callers write throw rethrow(...) to end a path.
        throw (T) thrown;
    }
}
