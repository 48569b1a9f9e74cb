/*
 * Builds the exception message at construction time by decoding characters from the static
 * charTable with decodeChars. The length, key and offset passed to decodeChars come from platform
 * calls with fixed arguments. The static initializer must fill encodedBytes, then charTable and
 * keyLong, before any decode runs. decodeChars looks up three helper methods through
 * ReflectionRegistry and caches them in the shared ReflectionRegistry.methodCache under fixed
 * integer keys. For each character it maps the value, mixes it with its position, keyLong and the
 * key, and advances a shared DecodeCursor. A failure in any reflective call is unwrapped to its
 * cause and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class UnknownException extends VideoSelfieException {

    /**
     * Byte table that decodeString reads as a chain of deltas; decodeString takes a different
     * starting index and value when it is still null.
     */
    private static byte[] encodedBytes = null;
    private static int decodeKey;
    public static final int $stable = 0;
    /**
     * Source characters for decodeChars, read at index offset plus position for each position
     * below the requested length.
     */
    private static char[] charTable;
    /**
     * Seed passed unchanged as the third argument to the mixing helper for every character.
     */
    private static long keyLong;
    private static int flowSeed;
    private static int flowState;
    private static int initSeed;
    private static int initState;

    static {
        // Runs first so encodedBytes is assigned before anything can call decodeString.
        initEncodedData();
        flowSeed = 0;
        flowState = 1;
        initSeed = 0;
        initState = 1;
        initKeys();
        // initSeed is 0 here, so counter is 19 and initState becomes 19; 19 is odd, so the throw
        // below is not reached.
        int counter = initSeed + 19;
        initState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Rebuilds a string by summing consecutive entries of the encoded byte table
    private static String decodeString(byte offset, short base, byte count) {
        // index, last and value are derived from the three arguments; with count 0, last is 0, so
        // only the starting value is written and the table is never read.
        int index = 4 - offset * 3;
        int last = count * 3;
        int value = 98 - base * 2;
        byte[] table = encodedBytes;
        byte[] bytes = new byte[last + 1];
        int position;
        // Without a table, the start value is raised by last and reading begins one entry later.
        if (table == null) {
            value += last;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Each byte is written before the end check, so the result holds last + 1 bytes, and each
        // later byte is the previous one plus the next table entry.
        while (true) {
            bytes[position] = (byte) value;
            if (position == last) {
                // The hibyte constructor makes each char from 0 in the high byte and the byte's
                // unsigned value in the low byte.
                return new String(bytes, 0);
            }
            position++;
            value = table[index] + value;
            index++;
        }
    }

    public UnknownException() {
        super(buildMessage());
    }

    /**
     * Computes decodeChars' arguments from platform calls and returns the decoded text, interned
     * so equal messages share one String instance.
     */
    private static String buildMessage() {
        double quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // Converting 0 quarter-seconds gives 0.0 degrees, so the sign term is 0 and length is 45.
        int length = (quarterSeconds > 0.0 ? 1 : quarterSeconds == 0.0 ? 0 : -1) + 45;
        char key = (char) TextUtils.getCapsMode("", 0, 0);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // Elapsed realtime is counted since boot and is positive, so the sign term is 1 and offset
        // becomes 0.
        int offset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1;
        Object[] result = new Object[1];
        decodeChars(length, key, offset, result);
        return ((String) result[0]).intern();
    }

    /**
     * Called from the static initializer after initEncodedData, so charTable and keyLong are set
     * before the first constructor call.
     */
    static void initKeys() {
        charTable = new char[]{};
        keyLong = -5496249804628893346L;
    }

    // Decodes characters of the char table through reflectively loaded helpers; result[0] receives the text
    private static void decodeChars(int length, char key, int offset, Object[] result) {
        try {
            // The cursor is shared with the helpers; this method never increments cursor.position
            // itself, so both loops depend on the helper that takes the cursor twice to move it
            // on.
            DecodeCursor cursor = new DecodeCursor();
            // Holds one mixed long per output character; the first pass fills it and the second
            // pass narrows each entry to a char.
            long[] decoded = new long[length];
            cursor.position = 0;
            Throwable error;
            while (true) {
                int position = cursor.position;
                if (position < length) {
                    char encoded = charTable[offset + position];
                    Map methodCache;
                    long mapped;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionRegistry.methodCache;
                        // Each helper is resolved once per cache key and stored in the shared
                        // methodCache, so later characters and later instances skip loadClass and
                        // getMethod.
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass((char) View.MeasureSpec.getSize(0),
                                    Color.rgb(0, 0, 0) + 16777585,
                                    75 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        // The first helper maps the character's int value to a long.
                        mapped = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long step = cursor.position;
                    long seed = keyLong;
                    long mixed;
                    try {
                        // The array order (mapped value, position, keyLong, key) matches the
                        // lookup's parameter types long, long, long and int.
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = seed;
                        args[1] = step;
                        args[0] = mapped;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            char classKey = (char) ExpandableListView.getPackedPositionType(0L);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loaded = (Class) ReflectionRegistry.loadClass(classKey,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 594,
                                    TextUtils.getOffsetAfter("", 0) + 74);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    decoded[position] = mixed;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (52109
                                    - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                    TextUtils.getCapsMode("", 0, 0) + 3419, 52 - Color.alpha(0));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            // With count 0, decodeString yields a one-character method name.
                            method = loaded.getMethod(decodeString(zero, count, (byte) count), Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    int counter = flowSeed + 43;
                    flowState = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Second pass: the cursor is reset to 0 and walked again to copy the decoded
                // values into chars.
                char[] chars = new char[length];
                cursor.position = 0;
                while (true) {
                    int index = cursor.position;
                    if (index >= length) {
                        result[0] = new String(chars);
                        return;
                    }
                    // flowSeed stays 0, so counter is 41; 41 is odd, so the branch below is
                    // skipped and the path after it runs.
                    int counter = flowSeed + 41;
                    flowState = counter % 128;
                    if (counter % 2 == 0) {
                        chars[index] = (char) (int) decoded[index];
                        try {
                            Object[] args = {cursor, cursor};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                char classKey = (char) (android.os.Process.getGidForName("") + 52110);
                                int classOffset = TextUtils.indexOf("", "") + 3419;
                                float minVolume = AudioTrack.getMinVolume();
                                Class loaded = (Class) ReflectionRegistry.loadClass(classKey, classOffset,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 52);
                                byte zero = (byte) 0;
                                byte count = (byte) zero;
                                method = loaded.getMethod(decodeString(zero, count, (byte) count), Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                        throw null;
                    }
                    // The cast keeps only the low 16 bits of each mixed long.
                    chars[index] = (char) (int) decoded[index];
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (Color.argb(0, 0,
                                    0, 0) + 52109), View.getDefaultSize(0, 0) + 3419,
                                    52 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            method = loaded.getMethod(decodeString(zero, count, (byte) count), Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                }
                // Reached only when a catch in the second loop breaks out with error set.
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException; taking the
            // cause lets the helper's own throwable reach the caller.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Assigns the byte table and decodeKey; the static initializer runs this before initKeys.
     */
    static void initEncodedData() {
        encodedBytes = new byte[]{};
        decodeKey = 78;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
