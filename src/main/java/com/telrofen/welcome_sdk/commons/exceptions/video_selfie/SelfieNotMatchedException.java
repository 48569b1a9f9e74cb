/*
 * SelfieNotMatchedException builds its message text at construction time by decoding it from
 * static tables instead of holding it as a literal. The static initializer fills the table and key
 * fields first. The constructor then calls createMessage, which derives five arguments from
 * framework calls and passes them to buildMessage, which writes the decoded string into a
 * one-element array. Helper methods are found by reflection and cached in MethodCache.methods
 * under fixed integer keys, so each lookup runs once per key. Any failure leaves through rethrow
 * as an unchecked throw, with reflection wrappers first replaced by their cause.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.MethodCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Reason: Selfie not matched.
 */
@Keep
public final class SelfieNotMatchedException extends VideoSelfieException {

    public static final int $stable = 0;

    /**
     * encodedData feeds decodeString, which reads it as a run of per-character deltas; it is only
     * valid after initEncoding has run.
     */
    private static byte[] encodedData;
    private static int encodedSeed;
    private static short[] shortTable;
    private static int hashSalt;
    /**
     * byteTable, keyMask, hashSalt and cipherKey are set by initTables and read by buildMessage,
     * mostly after XOR with the same long constant; a non-null byteTable steers buildMessage onto
     * its byte-reading branch.
     */
    private static byte[] byteTable;
    private static int cipherKey;
    private static int keyMask;

    /**
     * These four counters are shared by both static code and buildMessage; they are advanced
     * modulo 128, and their parity only chooses between code paths.
     */
    private static int counter0;
    private static int loop0;
    private static int seed0;
    private static int index0;

    static {
        // initEncoding must run before anything calls decodeString, since decodeString reads
        // encodedData.
        initEncoding();
        counter0 = 0;
        loop0 = 1;
        seed0 = 0;
        index0 = 1;
        // initTables runs before the first constructor call, so buildMessage always sees keyMask,
        // hashSalt, cipherKey and byteTable set.
        initTables();
        // With seed0 set to 0 just above, i is 97, which is odd, so class loading continues past
        // this check and index0 becomes 97.
        int i = seed0 + 97;
        index0 = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    // Decodes a reflected method name from encodedData
    private static String decodeString(short first, short start, short count) {
        // The first output byte is first*4+97 and each later byte subtracts the next source byte
        // from the running value; for example first=1, start=0, count=0 gives length 1, so a
        // single byte of 101 is written and returned before encodedData is read.
        int value = first * 4 + 97;
        byte[] source = encodedData;
        int length = count * 3 + 1;
        int offset = 4 - start * 3;
        byte[] result = new byte[length];
        int index;
        // When there is no source array, the start value is mirrored against the length and the
        // read offset moves forward by one.
        if (source == null) {
            value = -value + length;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                // The hibyte constructor sets the high byte of each char to 0, so every char lies
                // in 0 to 255.
                return new String(result, 0);
            }
            value = -source[offset] + value;
            offset++;
            index = next;
        }
    }

    public SelfieNotMatchedException() {
        super(createMessage());
    }

    private static String createMessage() {
        // Each framework call is folded into a plain number, and those numbers become the key,
        // shift, base, length seed and mask that buildMessage decodes with.
        int key = (ViewConfiguration.getWindowTouchSlop() >> 8) - 1804982782;
        short shift = (short) (-1 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)));
        int base = -1750434862 + KeyEvent.keyCodeFromString("");
        int lengthSeed = (ViewConfiguration.getTouchSlop() >> 8) + 47;
        byte mask = (byte) (1 - Long.signum(android.os.Process.getElapsedCpuTime()));
        Object[] out = new Object[1];
        buildMessage(key, shift, base, lengthSeed, mask, out);
        // intern returns the canonical String instance for this text, so every exception built
        // here carries the same instance.
        return ((String) out[0]).intern();
    }

    static void initTables() {
        keyMask = 709059487;
        hashSalt = 1108797340;
        cipherKey = 696466912;
        byteTable = new byte[]{};
    }

    // Decodes the message into out[0]
    private static void buildMessage(int key, short shift, int base, int lengthSeed, byte mask, Object[] out) {
        // Everything below is wrapped so that any throwable, checked or not, leaves through
        // rethrow.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int salt = hashSalt;
            Throwable error;
            // Each reflective failure sets error and breaks out of this block, which skips writing
            // out[0] and falls through to the cause unwrapping below.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = salt;
                    args[0] = lengthSeed;
                    Map methods = MethodCache.methods;
                    // On a cache miss the owner class is loaded, a method taking (int, int) is
                    // looked up by its decoded name, and it is stored under this key; the same key
                    // is used again further down, so whichever lookup runs first fills the cache
                    // for both.
                    Object method = methods.get(-1004482497);
                    if (method == null) {
                        char classKey = (char) (10526 - TextUtils.indexOf("", '0', 0));
                        int classOffset = TextUtils.indexOf("", '0', 0, 0) + 3158;
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class owner = (Class) MethodCache.loadClass(classKey, classOffset,
                                38
                                - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1));
                        byte first = (byte) 1;
                        byte zero = (byte) (first - 1);
                        String name = decodeString(first, zero, (byte) zero);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod(name, parameterTypes);
                        methods.put(-1004482497, method);
                    }
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable failure) {
                    error = failure;
                    break decode;
                }
                int useTable;
                // A reflected result of -1 is the only value that sends decoding to the table
                // branch; any other value is used directly as the character count.
                if (length == -1) {
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    int counter = loop0 + 53;
                    counter0 = counter % 128;
                    int parity = counter % 2;
                    // When byteTable is present, each byte is passed through a reflected one-int
                    // method into a local copy; the field itself is left as it was.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte value = table[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(-1821163606);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    char classKey = (char) ((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1)
                                            + 10527);
                                    int classOffset = 3156 - ExpandableListView.getPackedPositionChild(0L);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class owner = (Class) MethodCache.loadClass(classKey, classOffset,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 37);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = owner.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), int.class);
                                    methods.put(-1821163606, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable failure) {
                                error = failure;
                                break decode;
                            }
                            converted[j] = byteValue;
                        }
                        table = converted;
                    }
                    // With a table, the count is the byte at a reflected index, XOR-decoded and
                    // narrowed to a byte, plus the decoded hashSalt; without one, it comes from
                    // shortTable at base plus the decoded keyMask.
                    if (table != null) {
                        byte[] source = byteTable;
                        int offsetKey = keyMask;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = base;
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-1004482497);
                            if (method == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char classKey = (char) (10528 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int classOffset = TextUtils.getCapsMode("", 0, 0) + 3157;
                                long elapsedRealtimeAgain = SystemClock.elapsedRealtime();
                                Class owner = (Class) MethodCache.loadClass(classKey, classOffset,
                                        (elapsedRealtimeAgain < 0L ? -1 : elapsedRealtimeAgain == 0L ? 0 : 1) + 37);
                                byte first = (byte) 1;
                                byte zero = (byte) (first - 1);
                                String name = decodeString(first, zero, (byte) zero);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod(name, parameterTypes);
                                methods.put(-1004482497, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            error = failure;
                            break decode;
                        }
                        length = (byte) ((byte) (int) (source[index] ^ 0xace2d16f4216e7b1L)
                                + (int) (hashSalt ^ 0xace2d16f4216e7b1L));
                    } else {
                        length = (short) ((short) (int) (shortTable[base
                                + (int) (keyMask ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                + (int) (hashSalt ^ 0xace2d16f4216e7b1L));
                    }
                }
                // A count of zero or less skips all decoding, so out[0] becomes an empty string.
                if (length > 0) {
                    // The read position starts at the end of the encoded region (base + length - 2
                    // + decoded keyMask, plus 1 on the table branch), and state.index is later
                    // decremented after each read, so characters are taken from the end backward.
                    int position = base + length - 2 + (int) (keyMask ^ 0xace2d16f4216e7b1L);
                    int extra;
                    if (useTable != 0) {
                        int counter = counter0 + 21;
                        loop0 = counter % 128;
                        int parity = counter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = position + extra;
                    int seedKey = cipherKey;
                    Object appended;
                    try {
                        // The reflected four-argument step receives the state, key, cipherKey and
                        // builder; its returned object then gets state.current appended to it, and
                        // that character becomes state.previous for the chaining below.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedKey;
                        args[1] = key;
                        args[0] = state;
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-1853122196);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (17297
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16)), 222 - Color.alpha(0),
                                    74 - TextUtils.indexOf("", '0', 0, 0));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = owner.getMethod("", parameterTypes);
                            methods.put(-1853122196, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decode;
                    }
                    ((StringBuilder) appended).append(state.current);
                    state.previous = state.current;
                    // Only whether this converted copy is null matters; it sets fromBytes, which
                    // picks the table that the loop reads from.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] converted = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            converted[j] = (byte) (int) (table[j] ^ 0xace2d16f4216e7b1L);
                        }
                        table = converted;
                    }
                    int step;
                    int fromBytes;
                    if (table != null) {
                        step = 1;
                        fromBytes = 1;
                    } else {
                        step = 1;
                        fromBytes = 0;
                    }
                    // The loop runs state.counter from 1 to length-1, appending one character to
                    // builder per pass; for length 3, counters 1 and 2 each add one character.
                    while (true) {
                        state.counter = step;
                        if (state.counter >= length) {
                            break;
                        }
                        int counter = loop0;
                        int next = counter + 51;
                        counter0 = next % 128;
                        decodeChar: {
                            short shortValue;
                            if (next % 2 != 0) {
                                int trap = 18 / 0;
                                if (fromBytes == 0) {
                                    shortValue = (short) (int) (shortTable[state.index--] ^ 0xace2d16f4216e7b1L);
                                    state.current = (char) (state.previous
                                            + ((short) (shortValue + shift) ^ mask));
                                    break decodeChar;
                                }
                            } else if (fromBytes == 0) {
                                // Each character is the previous one plus ((decoded entry + shift)
                                // XOR mask); for example previous 100, entry 5, shift 0 and mask 1
                                // give 100 + 4 = 104.
                                shortValue = (short) (int) (shortTable[state.index--] ^ 0xace2d16f4216e7b1L);
                                state.current = (char) (state.previous
                                        + ((short) (shortValue + shift) ^ mask));
                                break decodeChar;
                            }
                            // The byte branch uses the same chaining, but both the entry and the
                            // shifted sum are narrowed to a byte before the mask is applied.
                            byte byteValue = (byte) (int) (byteTable[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((byte) (byteValue + shift) ^ mask));
                            counter += 111;
                            counter0 = counter % 128;
                            int parity = counter % 2;
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        step = state.counter + 1;
                    }
                }
                // Returning here skips the error handling below, which only runs after a break out
                // of decode.
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps an exception thrown by the target in an
            // InvocationTargetException, so the cause is thrown when present, and callers see the
            // original exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initEncoding() {
        // encodedData is built empty here, so decodeString is only safe for calls that never read
        // from the source, such as the count-0 calls made above.
        encodedData = new byte[]{};
        encodedSeed = 228;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of type erasure the cast to T is unchecked and does nothing at run time, so
        // checked throwables pass through without a throws clause; the RuntimeException return
        // type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
