/*
 * Builds the microphone-permission message when the exception is constructed. buildMessage
 * computes a length, an offset and a rotation from platform calls, then decode adds the offset to
 * each input character and maps it, together with charKey, through a reflective two-int helper.
 * Once every character is processed, decode rotates the buffer left and can reverse it. A second
 * reflective helper is called with state after each character and each reversal step. The static
 * initializer sets nameTable and charKey before either is read, and reflective failures are
 * rethrown unchecked with their cause unwrapped.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.ShiftCipherState;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class MicrophonePermissionDeniedException extends PermissionsDeniedException {
    /**
     * Holds the byte deltas read by decodeMethodName; it is assigned by initNameTable during
     * static initialization.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    public static final int $stable = 0;
    /**
     * Passed as the second int, next to each shifted character, to the two-int reflective helper
     * inside decode.
     */
    private static int charKey;
    private static int decodeSeed;
    private static int decodeRemainder;
    private static int initRemainder;
    private static int initSeed;

    static {
        // Runs before initKeys so the name table exists before any reflective lookup builds a
        // method name.
        initNameTable();
        decodeSeed = 0;
        decodeRemainder = 1;
        initRemainder = 0;
        initSeed = 1;
        initKeys();
        int next = initSeed + 49;
        initRemainder = next % 128;
        if (next % 2 != 0) {
            int trap = 61 / 0;
        }
    }

    // Rebuilds a reflective method name from the byte table.
    private static String decodeMethodName(int offset, short base, int length) {
        // For base 1 the first byte is 111 - 2 = 109, and for base 0 it is 111.
        int value = 111 - base * 2;
        int index = offset * 2 + 4;
        // The result holds 2 * length + 1 bytes. Every caller passes length 0, so one byte is
        // written, the method returns at once and the table is never read.
        int size = length * 2 + 1;
        byte[] table = nameTable;
        byte[] result = new byte[size];
        int position;
        // When the table is null, the first byte becomes index + size, and index skips one extra
        // slot.
        if (table == null) {
            value = index + size;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == size) {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            position = next;
            // Here each later byte adds its delta.
            value += delta;
        }
    }

    /**
     * The superclass receives the interned text that buildMessage produces.
     */
    public MicrophonePermissionDeniedException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        // getAbsoluteGravity(0, 0) returns 0, because gravity 0 carries no relative-direction
        // flag, so length is 43.
        int length = 43 - Gravity.getAbsoluteGravity(0, 0);
        // The key-repeat timeout shifted right by 16 is 0 while that timeout is below 65536 ms,
        // which gives an offset of 218.
        int offset = 218 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        // An unspecified measure spec with size 0 resolves to 0, so rotation is 38.
        int rotation = View.resolveSizeAndState(0, 0, 0) + 38;
        Object[] result;
        Object[] out = result = new Object[1];
        // reverse is true, so after rotation the characters are also mirrored.
        decode(true, length,
                "",
                offset, rotation, result);
        // The decoded text is read back from the shared out array and interned.
        return ((String) out[0]).intern();
    }

    /**
     * Must run before any constructor, because decode reads charKey for every character.
     */
    static void initKeys() {
        charKey = 375702766;
    }

    // Decodes shifted characters, then rotates and optionally reverses the result.
    private static void decode(boolean reverse, int length, String encoded, int offset, int rotation, Object[] out) {
        try {
            int seed = decodeSeed;
            int next = seed + 111;
            decodeRemainder = next % 128;
            int parity = next % 2;
            Object chars;
            if (encoded != null) {
                seed += 63;
                decodeRemainder = seed % 128;
                int encodedParity = seed % 2;
                chars = encoded.toCharArray();
            } else {
                chars = encoded;
            }
            char[] input = (char[]) chars;
            // state carries the loop index, the current raw character and the rotation amount, and
            // is shared with the reflective helpers.
            ShiftCipherState state = new ShiftCipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable failure;
            // Each pass handles one character at state.index. When the index reaches length, the
            // post-processing below runs, then the result is stored and the method returns.
            decoding: while (true) {
                int index = state.index;
                if (index >= length) {
                    // A left rotation by state.shift requires shift to be at most length, or
                    // arraycopy throws. With length 43 and rotation 38, copy[38..42] lands in
                    // output[0..4] and copy[0..37] in output[5..42].
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tail = state.shift;
                        System.arraycopy(copy, 0, output, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(copy, head, output, 0, length - head);
                    }
                    // reversed[p] takes output[length - 1 - p], so for length 43 reversed[0] =
                    // output[42].
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        // This loop never increments state.index itself. It ends only when the
                        // value in state after each helper call reaches length.
                        while (true) {
                            int position = state.index;
                            if (position >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[position] = output[length - position - 1];
                            try {
                                Object[] args = {state, state};
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(707133035);
                                if (method == null) {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (57792
                                            - (threadTime < -1L ? -1
                                            : threadTime == -1L ? 0 : 1)),
                                            TextUtils.indexOf("", "") + 2454, 91 - View.getDefaultSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    method = decoderClass.getMethod(decodeMethodName(zero, base, (byte) base), Object.class, Object.class);
                                    methods.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(output);
                    return;
                }
                int step = decodeSeed + 3;
                decodeRemainder = step % 128;
                int stepParity = step % 2;
                // The offset is added to the raw input character, and the char cast keeps the sum
                // within 16 bits. state.current keeps the unshifted input.
                char shifted = output[index] = (char) (offset + (state.current = input[index]));
                int key = charKey;
                Map methods;
                char decodedChar;
                try {
                    // The helper receives the shifted character and charKey as two ints, and its
                    // Character result overwrites the slot.
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(534455569);
                    if (method == null) {
                        Class decoderClass = (Class) ReflectionCache.loadClass((char) (15948
                                - KeyEvent.getDeadChar(0, 0)), TextUtils.indexOf("", '0', 0, 0) + 1922,
                                ImageFormat.getBitsPerPixel(0) + 79);
                        byte zero = (byte) 0;
                        byte base = (byte) (zero + 1);
                        String methodName = decodeMethodName(zero, base, (byte) (base - 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = decoderClass.getMethod(methodName, parameterTypes);
                        methods.put(534455569, method);
                    }
                    decodedChar = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break;
                }
                // The mapped character replaces the shifted one, so output holds only mapped
                // values before rotation.
                output[index] = decodedChar;
                try {
                    Object[] args = {state, state};
                    // This is the same cached helper the reversal loop uses. The loop only moves
                    // on to the next index when state changes after this call, because nothing
                    // here increments the index.
                    Object method = methods.get(707133035);
                    if (method == null) {
                        char classKey = (char) (57791 - Color.argb(0, 0, 0, 0));
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 2453,
                                92 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        byte base = (byte) zero;
                        method = decoderClass.getMethod(decodeMethodName(zero, base, (byte) base), Object.class, Object.class);
                        methods.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable t) {
                    failure = t;
                }
                break;
            }
            // A failure's cause, such as the target exception that Method.invoke wraps, is
            // rethrown in place of the failure.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Any throwable, including the rethrown cause, leaves decode unchecked, so
            // buildMessage declares nothing.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Runs before initKeys in the static initializer so decodeMethodName finds the table assigned.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 39;
    }

    /**
     * Type erasure makes the cast to T a no-op, so checked exceptions pass through undeclared. The
     * return type lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
