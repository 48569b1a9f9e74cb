/*
 * Builds this runtime exception's message at construction time by decoding stored character data
 * instead of holding it as a literal. The constructor calls buildMessage, which derives decode
 * parameters from several platform queries and passes them to decode. decode looks up helper
 * methods by reflection, caches them in ReflectionCache.methodCache under fixed integer keys, and
 * uses a DecoderState to walk an encoded array backwards, rebuilding each character from the one
 * before it. The static initializer must run initNameBytes and initKeys before any decoding,
 * because decode and decodeName read the arrays and keys those methods set.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * This exception indicates that the dependencies for video streaming are missing.
 */
@Keep
public final class MissingVideoStreamingDependencyException extends RuntimeException {
    /**
     * Source table for decodeName; each byte after the first character is subtracted from the
     * running value. It is assigned in initNameBytes, which the static initializer runs first.
     */
    private static byte[] nameBytes = null;
    private static int nameOffset = 0;
    public static final int $stable = 0;
    /**
     * indexKey, valueKey and builderKey are XORed with the same 64-bit constant and truncated to
     * int before use: as an array offset, as an addend to the raw length, and as an argument to
     * the reflective character builder.
     */
    private static int indexKey;
    private static int valueKey;
    private static int builderKey;
    /**
     * Used by decode only when encodedBytes is null; when encodedBytes is non-null, length and
     * characters come from that byte array instead.
     */
    private static short[] encodedShorts;
    private static byte[] encodedBytes;
    /**
     * flowCounter, flowState, initCounter and initState are kept modulo 128 wherever decode or the
     * static initializer updates them.
     */
    private static int flowCounter;
    private static int flowState;
    private static int initCounter;
    private static int initState;

    static {
        initNameBytes();
        flowCounter = 0;
        flowState = 1;
        initCounter = 0;
        initState = 1;
        // Must run after the counters are reset and before any exception is built, since decode
        // reads the keys and encodedBytes without checking that they were set.
        initKeys();
        int step = initCounter + 5;
        initState = step % 128;
        if (step % 2 == 0) {
            int unreachable = 0 / 0;
        }
    }

    // Builds a reflective member name from the encoded name bytes.
    private static String decodeName(short start, short lengthSeed, short valueSeed) {
        // The first output byte is valueSeed * 4 + 97, and the array length is 1 - 2 * lengthSeed.
        // For example, lengthSeed -1 gives a three-byte array with last = 2, so the loop writes
        // three values, subtracting the next source byte after each one. new String(bytes, 0) maps
        // each byte to a char whose high byte is zero.
        int value = valueSeed * 4 + 97;
        int doubled = lengthSeed * 2;
        byte[] source = nameBytes;
        int position = start + 4;
        byte[] result = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        if (source == null) {
            value = last + -position;
            index = -1;
        }
        while (true) {
            index++;
            result[index] = (byte) value;
            position++;
            if (index == last) {
                return new String(result, 0);
            }
            value += -source[position];
        }
    }

    /**
     * Constructor. The message is fixed by the call arguments in buildMessage, so every instance
     * gets the same decoded text under the same platform results.
     */
    public MissingVideoStreamingDependencyException() {
        super(buildMessage());
    }

    /**
     * Each parameter is a fixed constant nudged by a platform query. The sign tests collapse a
     * value to -1, 0 or 1; for example, a positive elapsed CPU time gives seed 924228077.
     * Likewise, shifting getFadingEdgeLength() right by 16 yields 0 for any value under 65536.
     */
    private static String buildMessage() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int seed = 924228078 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        short shift = (short) View.MeasureSpec.getSize(0);
        int start = 281379133 + (ViewConfiguration.getFadingEdgeLength() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        int lengthSeed = -1668693299 + (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        byte mask = (byte) (-77 - ExpandableListView.getPackedPositionChild(0L));
        Object[] result = new Object[1];
        decode(seed, shift, start, lengthSeed, mask, result);
        // Interning lets every instance share one String object for the identical decoded text.
        return ((String) result[0]).intern();
    }

    static void initKeys() {
        indexKey = -1389586062;
        valueKey = 559995460;
        builderKey = -1962966568;
        encodedBytes = new byte[]{};
    }

    // Decodes the encoded message characters and stores the resulting string in out[0].
    private static void decode(int seed, short shift, int start, int lengthSeed, byte mask, Object[] out) {
        // The outer catch sends every throwable through rethrow, so checked exceptions from
        // reflection escape without a throws clause.
        try {
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int key = valueKey;
            Throwable error;
            // Any reflective failure breaks out of this labelled block to the unwrapping code
            // after it, skipping the assignment to out[0].
            failed: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = lengthSeed;
                    Map methodCache = ReflectionCache.methodCache;
                    // The first lookup under this key resolves the class, builds the method name
                    // with decodeName and caches the Method. The same key is used again for the
                    // index lookup later, which then hits the cache.
                    Object method = methodCache.get(-1004482497);
                    if (method == null) {
                        char classSeed = (char) (10527 - (ViewConfiguration.getTouchSlop() >> 8));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class target = (Class) ReflectionCache.resolveClass(classSeed,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 3157,
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 38);
                        byte first = (byte) -1;
                        byte second = (byte) (first + 1);
                        String name = decodeName(first, second, (byte) (second + 1));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod(name, types);
                        methodCache.put(-1004482497, method);
                    }
                    // The Method is invoked statically with a null receiver and the arguments
                    // (lengthSeed, valueKey). A result of -1 switches to reading the length from
                    // the encoded arrays.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failed;
                }
                int useBytes;
                if (length == -1) {
                    int step = flowCounter + 5;
                    flowState = step % 128;
                    int parity = step % 2;
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    int step = flowCounter + 75;
                    int counter = step % 128;
                    flowState = counter;
                    if (step % 2 == 0) {
                        throw null;
                    }
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int count = bytes.length;
                        byte[] decoded = new byte[count];
                        counter += 111;
                        flowCounter = counter % 128;
                        int parity = counter % 2;
                        // Each raw byte is passed as an int to a cached single-int static helper,
                        // and the returned Byte fills the same slot of the new array.
                        for (int i = 0; i < count; i++) {
                            byte raw = bytes[i];
                            byte byteValue;
                            try {
                                Object[] args = {(int) raw};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1821163606);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                            '0') + 10528), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 3157,
                                            MotionEvent.axisFromString("") + 39);
                                    byte first = (byte) -1;
                                    byte second = (byte) (first + 1);
                                    method = target.getMethod(decodeName(first, second, (byte) second), int.class);
                                    methodCache.put(-1821163606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failed;
                            }
                            decoded[i] = byteValue;
                        }
                        int nextStep = flowCounter + 11;
                        flowState = nextStep % 128;
                        int nextParity = nextStep % 2;
                        bytes = decoded;
                    }
                    if (bytes != null) {
                        byte[] source = encodedBytes;
                        int indexSeed = indexKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = start;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1004482497);
                            if (method == null) {
                                char classSeed = (char) (10527 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class target = (Class) ReflectionCache.resolveClass(classSeed,
                                        3158 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        38 - KeyEvent.keyCodeFromString(""));
                                byte first = (byte) -1;
                                byte second = (byte) (first + 1);
                                String name = decodeName(first, second, (byte) (second + 1));
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(name, types);
                                methodCache.put(-1004482497, method);
                            }
                            // The helper maps (start, indexKey) to the position in encodedBytes
                            // that holds the message length.
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failed;
                        }
                        // The length byte and valueKey are each XORed with the 64-bit constant and
                        // truncated, then summed and cut back to a signed byte. The result can
                        // therefore be negative, and a negative length yields an empty message.
                        length = (byte) ((byte) (int) (source[index] ^ 0xace2d16f4216e7b1L)
                                + (int) (valueKey ^ 0xace2d16f4216e7b1L));
                    } else {
                        // Without a byte table, the length comes from encodedShorts at start plus
                        // the decoded indexKey offset, combined with valueKey in the same way but
                        // cut to 16 bits.
                        length = (short) ((short) (int) (encodedShorts[start + (int) (indexKey ^ 0xace2d16f4216e7b1L)]
                                ^ 0xace2d16f4216e7b1L) + (int) (valueKey ^ 0xace2d16f4216e7b1L));
                    }
                }
                // A zero or negative length skips decoding, so out[0] receives the empty builder's
                // string.
                if (length > 0) {
                    // The read position starts at the last encoded character and moves downwards.
                    // For example, with start 10, length 4, a decoded offset of 0 and useBytes 1,
                    // state.index is 13, and the loop reads positions 13, 12 and 11.
                    state.index = start + length - 2 + (int) (indexKey ^ 0xace2d16f4216e7b1L) + useBytes;
                    int builderSeed = builderKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = builderSeed;
                        args[1] = seed;
                        args[0] = state;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1853122196);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 17297), 221 - MotionEvent.axisFromString(""),
                                    TextUtils.indexOf("", '0', 0) + 76);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod("", types);
                            methodCache.put(-1853122196, method);
                        }
                        // The reflective helper takes (state, seed, builderSeed, builder) and
                        // returns the builder. It leaves the first character in state.current,
                        // which is appended here.
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failed;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Every later character is stored as a difference from the one before it, so
                    // previous must track the last appended character.
                    state.previous = state.current;
                    byte[] bytes = encodedBytes;
                    if (bytes != null) {
                        int step = flowCounter + 79;
                        flowState = step % 128;
                        int count;
                        byte[] decoded;
                        int i;
                        if (step % 2 == 0) {
                            count = bytes.length;
                            decoded = new byte[count];
                            i = 1;
                        } else {
                            count = bytes.length;
                            decoded = new byte[count];
                            i = 0;
                        }
                        // Each byte is XORed with the 64-bit constant and only the low eight bits
                        // are kept.
                        for (; i < count; i++) {
                            int loopStep = flowCounter + 67;
                            flowState = loopStep % 128;
                            int parity = loopStep % 2;
                            decoded[i] = (byte) (int) (bytes[i] ^ 0xace2d16f4216e7b1L);
                        }
                        bytes = decoded;
                    }
                    int fromBytes;
                    if (bytes != null) {
                        int step = flowCounter + 21;
                        flowState = step % 128;
                        int parity = step % 2;
                        fromBytes = 1;
                    } else {
                        fromBytes = 0;
                    }
                    // Counting starts at 1 because the first character was already appended, so
                    // the loop adds length - 1 more characters for length in total.
                    state.count = 1;
                    while (state.count < length) {
                        if (fromBytes != 0) {
                            int step = flowState + 5;
                            flowCounter = step % 128;
                            int parity = step % 2;
                            byte raw = (byte) (int) (encodedBytes[state.index--]
                                    ^ 0xace2d16f4216e7b1L);
                            // Worked example: previous 100, raw 3, shift 0 and mask 1 give (3 ^ 1)
                            // = 2, so current is 102. The byte casts keep the intermediate sum
                            // signed and within eight bits.
                            state.current = (char) (state.previous + ((byte) (raw + shift) ^ mask));
                        } else {
                            // The short table follows the same rule with 16-bit intermediates.
                            short raw = (short) (int) (encodedShorts[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((short) (raw + shift) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a helper's own exception in an InvocationTargetException, so the
            // cause is rethrown when present to surface the underlying error.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable unchecked) {
            throw rethrow(unchecked);
        }
    }

    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameOffset = 222;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable, checked or not, is thrown unchanged.
     * Declaring a RuntimeException return lets callers write throw rethrow(e) so the statement
     * ends control flow.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
