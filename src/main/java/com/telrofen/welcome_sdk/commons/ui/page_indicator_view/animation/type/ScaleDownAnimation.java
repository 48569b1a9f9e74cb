/*
 * Supplies the integer property holder for a shrinking indicator animation. Forward runs from the
 * dot radius down to radius times scaleFactor, and reverse runs back up. The holder's property
 * name is not a literal: createScaleHolder gets it from decryptChars, which turns a slice of
 * encodedChars into a string by calling helper methods found through reflection and cached in
 * ReflectionCache.methodCache. decodeString builds the name of one of those helper methods from
 * stringKeyBytes, which the static initializer sets before any call. Failures inside the
 * reflective calls are unwrapped and passed on unchecked through rethrow.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.graphics.Color;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.GlareThresholdHolder;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;

import java.lang.reflect.Method;
import java.util.Map;

public class ScaleDownAnimation extends ScaleAnimation {
    private static byte[] stringKeyBytes = null;
    private static int stringKeyOffset = 0;
    private static int stateCursor;
    private static int stateStep;
    private static int sideCursor;
    private static int sideStep;
    private static char[] encodedChars = new char[0];
    /**
     * Passed unchanged as the third argument of the second helper call for every decoded char.
     */
    private static long seedValue = -8210011907599267009L;

    public ScaleDownAnimation(ValueController.UpdateListener updateListener) {
        super(updateListener);
    }

    @Override
    protected final PropertyValuesHolder createScaleHolder(boolean isReverse) {
        int step = sideCursor + 69;
        sideStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        String propertyName;
        int toValue;
        int fromValue;
        // Reverse grows the dot back from its scaled size to the full radius; forward shrinks it.
        // The two branches decode different slices of encodedChars for the property name.
        if (isReverse) {
            char seedChar = (char) (53358 - View.MeasureSpec.getMode(0));
            int startIndex = TextUtils.indexOf("", "", 0);
            int length = 23 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            Object[] result = new Object[1];
            decryptChars(seedChar, startIndex, length, result);
            // intern returns the canonical String instance, so repeated calls hand
            // PropertyValuesHolder an identical name object.
            propertyName = ((String) result[0]).intern();
            toValue = this.radius;
            // The cast truncates toward zero: with radius 9 and scaleFactor 0.7, the value
            // animates from 6 up to 9.
            fromValue = (int) (toValue * scaleFactor);
        } else {
            char seedChar = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14812);
            int startIndex = TextUtils.indexOf("", '0', 0) + 24;
            int length = Color.green(0) + 15;
            Object[] result = new Object[1];
            decryptChars(seedChar, startIndex, length, result);
            propertyName = ((String) result[0]).intern();
            fromValue = this.radius;
            // With radius 10 and scaleFactor 0.7, the value animates from 10 down to 7.
            toValue = (int) (fromValue * scaleFactor);
        }
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(propertyName, fromValue, toValue);
        // IntEvaluator interpolates linearly between the two ints, so each frame yields a
        // whole-pixel radius.
        ofInt.setEvaluator(new IntEvaluator());
        int endStep = sideCursor + 87;
        sideStep = endStep % 128;
        return ofInt;
    }

    // Decodes `length` chars of encodedChars starting at startIndex into result[0],
    // using helper methods looked up by reflection and cached in ReflectionCache.
    private static void decryptChars(char seedChar, int startIndex, int length, Object[] result) {
        // Every checked or unchecked failure below ends in the outer catch and leaves through
        // rethrow, so callers see it without a throws clause.
        try {
            GlareThresholdHolder thresholdHolder = new GlareThresholdHolder();
            long[] values = new long[length];
            thresholdHolder.index = 0;
            // Nothing in this loop body increments thresholdHolder.index directly. The loop only
            // advances because the third reflective call receives the holder and changes its
            // index.
            while (thresholdHolder.index < length) {

                char encoded = encodedChars[startIndex + thresholdHolder.index];

                long methodResult1;
                try {
                    Object[] args = {(int) encoded};
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    // Each helper Method is resolved once per cache key and then reused from the
                    // shared map, so lookupClass and getMethod run only on the first miss.
                    Method method = (Method) methodCache.get(-466585273);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass((char) (ViewConfiguration.getLongPressTimeout() >> 16), 369 - View.MeasureSpec.getSize(0), 75 + View.MeasureSpec.getMode(0))).getMethod("", int.class);
                        methodCache.put(-466585273, method);
                    }
                    methodResult1 = (long) method.invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause passes on the helper's own
                    // exception instead of the wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long index = thresholdHolder.index;
                long seed = seedValue;

                long methodResult2;
                try {
                    Object[] args = new Object[4];
                    // The position and the shared seed values feed in together with the first
                    // result, so the same encoded char can map to a different value at each index.
                    args[0] = methodResult1;
                    args[1] = index;
                    args[2] = seed;
                    args[3] = (int) seedChar;
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    Method method = (Method) methodCache.get(1534712855);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        method = ((Class) ReflectionCache.lookupClass((char) (1 - (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)))
                                , 595 - View.getDefaultSize(0, 0),
                                74 - View.resolveSizeAndState(0, 0, 0)))
                                .getMethod("", long.class, long.class, long.class, int.class);
                        methodCache.put(1534712855, method);
                    }
                    methodResult2 = (long) method.invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The results are kept as longs and only narrowed to chars in the second pass.
                values[thresholdHolder.index] = methodResult2;

                try {
                    // The holder is passed as both arguments. This is the call the loop relies on
                    // to move index forward.
                    Object[] args = {thresholdHolder, thresholdHolder};
                    Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                    Method method = (Method) methodCache.get(-1192969669);
                    if (method == null) {
                        method = ((Class) ReflectionCache.lookupClass((char) (52109 - (ViewConfiguration.getPressedStateDuration() >> 16)), 3418 - Process.getGidForName(""), 16777268 + Color.rgb(0, 0, 0)))
                                .getMethod(decodeString(0, (byte) 0, (byte) 0), Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    method.invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                stateCursor = (stateStep + 79) % 128;
            }
            // In the second pass, index starts again at 0 and uses the same advancing call, cached
            // under the same key as in the first pass.
            char[] resultChars = new char[length];

            thresholdHolder.index = 0;
            stateCursor = (stateStep + 49) % 128;
            while (true) {
                if (thresholdHolder.index < length) {
                    stateCursor = (stateStep + 97) % 128;
                    // Narrowing a long to char keeps only its low 16 bits.
                    resultChars[thresholdHolder.index] = (char) values[thresholdHolder.index];

                    try {
                        Object[] args = {thresholdHolder, thresholdHolder};
                        Map<Integer, Object> methodCache = ReflectionCache.methodCache;
                        Method method = (Method) methodCache.get(-1192969669);
                        if (method == null) {
                            method = ((Class) ReflectionCache.lookupClass((char) (52110 + TextUtils.lastIndexOf("", '0', 0, 0)), 3419 + (ViewConfiguration.getScrollBarSize() >> 8), 52 + (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod(decodeString(0, (byte) 0, (byte) 0), Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        method.invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } else {
                    // The string is built only once index reaches length. Zero length gives an
                    // empty string without any reflective call in this pass.
                    result[0] = new String(resultChars);
                    return;
                }
            }
        } catch (Throwable th) {
            // rethrow never returns normally. The throw here only satisfies the compiler's flow
            // analysis.
            throw rethrow(th);
        }
    }

    /**
     * Runs from the static initializer, so stringKeyBytes is non-null before decodeString can read
     * it.
     */
    static void initStringKey() {
        stringKeyBytes = new byte[]{};
        stringKeyOffset = 213;
    }

    // Builds a string by accumulating the bytes of stringKeyBytes.
    private static String decodeString(int offset, short lengthKey, short startKey) {
        // The output length is 1 - 2*lengthKey bytes, so the zero arguments used here give exactly
        // one byte.
        byte[] decoded = new byte[(1 - (lengthKey * 2))];
        int pos = 0 - (lengthKey * 2);
        int i = offset * 3 + 98;
        int keyIndex = startKey * 2 + 4;
        int j = -1;
        // This adjusting branch only matters if initStringKey has not yet run; after static
        // initialization it is skipped.
        if (stringKeyBytes == null) {
            i += pos;
            j = -1;
            keyIndex++;
        }
        while (true) {
            j++;
            // Each byte is the running sum so far. The loop stops right after writing index pos,
            // so with all-zero arguments it writes one byte and never reads stringKeyBytes.
            decoded[j] = (byte) i;
            if (j == pos) {
                break;
            }
            // The sum wraps when cast to byte, so each key byte acts as a signed delta from the
            // previous output byte.
            i += stringKeyBytes[keyIndex];
            keyIndex++;
        }
        // The hibyte constructor sets each char's high byte to 0 and its low byte to the unsigned
        // value of the matching input byte.
        return new String(decoded, 0);
    }

    static {
        // This must run before any decode, since decodeString indexes stringKeyBytes.
        initStringKey();
        stateCursor = 0;
        stateStep = 1;
        sideCursor = 0;
        sideStep = 1;
    }

    /**
     * The unchecked cast to T is erased, so a checked Throwable escapes without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T)x;
    }
}
