/*
 * Builds this exception's message at construction by decoding text through a per-character routine
 * whose core step is a helper method found by reflection. The constructor calls buildMessage,
 * which computes a length, offset and rotation and passes them to decrypt. decrypt adds the offset
 * to each input char, passes the result with charKey to the helper, then rotates the whole array
 * and can reverse it. Looked-up methods are stored in the shared ReflectionRegistry.methodCache
 * under fixed integer keys, so each one is resolved once per process. The static initializer fills
 * the table and key before any decoding reads them.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class AudioNotMatchedException extends VideoSelfieException {
    /**
     * Byte table that decodeName walks to produce method-name bytes; initTables fills it.
     */
    private static byte[] nameTable = null;
    private static int nameKey = 0;
    public static final int $stable = 0;
    /**
     * Passed to the per-char helper as its second int argument; initKeys sets it.
     */
    private static int charKey;
    /**
     * decrypt rewrites junkState as (junkSeed + a constant) % 128 at several steps.
     */
    private static int junkState;
    private static int junkSeed;
    private static int initState;
    private static int initSeed;

    static {
        // Runs during class initialization, so every constructor call sees the table and key
        // already set.
        initTables();
        junkState = 0;
        junkSeed = 1;
        initState = 0;
        initSeed = 1;
        initKeys();
        // With initSeed 1 the counter is 92, so initState becomes 92 and the even parity skips the
        // throw.
        int counter = initSeed + 91;
        initState = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
    }

    // Rebuilds a reflected method name from the byte table
    private static String decodeName(short start, short count, byte seed) {
        // The output holds last + 1 bytes; with count 0, last is 0, so one byte is written and the
        // loop returns before reading the table.
        int last = count * 4;
        byte[] table = nameTable;
        int value = seed * 2 + 109;
        int position = 3 - start * 2;
        byte[] result = new byte[last + 1];
        int index = -1;
        // Without a table, the first byte comes from position and last rather than from the seed.
        if (table == null) {
            index = -1;
            value = -position + last;
        }
        while (true) {
            index++;
            position++;
            result[index] = (byte) value;
            if (index == last) {
                // This String constructor uses 0 as the high byte, so each byte becomes one char
                // in the range 0–255.
                return new String(result, 0);
            }
            // position is advanced before this read, so the first table byte read is at 4 - start
            // * 2, and each byte is subtracted from the running value.
            value = -table[position] + value;
        }
    }

    public AudioNotMatchedException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        // A pressed-state duration below 65536 shifts to 0, giving length 50.
        int length = 50 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 241;
        // normalizeMetaState(0) gives 0, so the rotation is 16.
        int rotation = KeyEvent.normalizeMetaState(0) + 16;
        Object[] result = new Object[1];
        decrypt(true, length, "", offset, rotation, result);
        // intern returns the canonical pooled instance of the decoded text.
        return ((String) result[0]).intern();
    }

    // Shifts each char by the offset, transforms it through a reflected helper,
    // then rotates and optionally reverses the result
    private static void decrypt(boolean reverse, int length, String encoded, int offset, int rotation, Object[] out) {
        // Any throwable, checked ones from reflection included, leaves through rethrowUnchecked,
        // so no throws clause is needed.
        try {
            Object source;
            if (encoded != null) {
                int counter = junkSeed + 79;
                junkState = counter % 128;
                int parity = counter % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // state.index is the loop cursor; the loop never increments it itself, so progress
            // depends on the helper invoked with (state, state) after each char.
            CharCipherState state = new CharCipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable error;
            decoding: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by shift: with length 5 and shift 2, "abcde" becomes "cdeab";
                    // shift must not exceed length or arraycopy throws.
                    if (rotation > 0) {
                        int counter = junkSeed + 19;
                        junkState = counter % 128;
                        int parity = counter % 2;
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.shift;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int shiftBack = state.shift;
                        System.arraycopy(copy, shiftBack, output, 0, length - shiftBack);
                    }
                    // reversed[p] takes output[length - p - 1], so "cdeab" becomes "baedc".
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            int counter = junkSeed + 5;
                            junkState = counter % 128;
                            int parity = counter % 2;
                            reversed[position] = output[length - position - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    // After boot, elapsedRealtime is positive, so its sign term is
                                    // 1, giving 57791; both other terms are 0, giving 2454 and 91,
                                    // the same arguments as the later lookup in the per-char path.
                                    Class helperClass = (Class) ReflectionRegistry.resolveClass((char) (57792
                                            - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                            2454 - View.resolveSizeAndState(0, 0, 0),
                                            TextUtils.getOffsetAfter("", 0) + 91);
                                    byte zero = (byte) 0;
                                    byte start = (byte) zero;
                                    method = helperClass.getMethod(decodeName(zero, start, (byte) (start + 1)), Object.class, Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                // Leaves both loops so the shared unwrapping code below rethrows
                                // the failure.
                                error = e;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(output);
                    return;
                }
                int counter = junkSeed + 1;
                junkState = counter % 128;
                int parity = counter % 2;
                // The char cast wraps the sum modulo 65536; for input 'A' (65) and offset 241 the
                // stored value is 306, and state.current keeps the raw input char.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = AudioNotMatchedException.charKey;
                Map methodCache;
                char decoded;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methodCache = ReflectionRegistry.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        // getDeadChar(0, 0) is 0 and a repeat timeout under 65536 shifts to 0, so
                        // the first two arguments are 15948 and 1921.
                        char classKey = (char) (15948 - KeyEvent.getDeadChar(0, 0));
                        int classIndex = 1921 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class helperClass = (Class) ReflectionRegistry.resolveClass(classKey, classIndex,
                                77 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        String methodName = decodeName(zero, start, (byte) start);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = helperClass.getMethod(methodName, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    // The helper returns a boxed Character that is unboxed here; a different
                    // return type would throw ClassCastException into the catch.
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Replaces the shifted value written earlier with the helper's result.
                output[index] = decoded;
                try {
                    Object[] args = {state, state};
                    // Reuses the map read in the try above, so both helpers share
                    // ReflectionRegistry.methodCache.
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        Class helperClass = (Class) ReflectionRegistry.resolveClass((char) (TextUtils.getOffsetAfter("",
                                0) + 57791), TextUtils.getTrimmedLength("") + 2454, View.MeasureSpec.getMode(0) + 91);
                        byte zero = (byte) 0;
                        byte start = (byte) zero;
                        method = helperClass.getMethod(decodeName(zero, start, (byte) (start + 1)), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Invocation failures arrive wrapped, so the cause is thrown when present to surface
            // the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    static void initKeys() {
        charKey = 375702536;
    }

    /**
     * Must run before decodeName reads nameTable.
     */
    static void initTables() {
        nameTable = new byte[]{};
        nameKey = 184;
    }

    /**
     * T is inferred as an unchecked type at the call site, so a checked throwable passes without a
     * declaration; the RuntimeException return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
