/*
 * Defines an exception for a required module that is absent, built either from a caller's message
 * or from a default message assembled at run time. The default message comes from decodeString,
 * which optionally remaps a character table through a reflectively found method, gets an offset
 * the same way, and then fills a char array by reading its input from the end backwards.
 * Reflective Method objects are stored in ReflectionCache.methods under fixed integer keys and
 * reused on later calls. The static fields are shared by every call, so the static initializer
 * must finish before any decoding. The counters pathCounter and pathSelector are updated as
 * decoding runs and pick between branches.
 */
package com.telrofen.welcome_sdk.modules.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Map;

public class MissingModuleException extends ModuleConfigurationException {
    /**
     * Holds the increments that decodeName adds to its running value; initKeys sets it.
     */
    private static byte[] keyBytes = null;
    /**
     * Only the low two bits are used, as the base for name building; after initKeys it is 69, and
     * 69 & 3 gives 1.
     */
    private static int keySeed;
    /**
     * Each update adds a constant and keeps the result modulo 128, so from a start of 0 it stays
     * in 0..127.
     */
    private static int pathCounter;
    private static int pathSelector;
    /**
     * Lookup table indexed by shifted input values; decodeString works on a remapped local copy
     * and leaves this field unchanged.
     */
    private static char[] charTable;
    /**
     * Passed to a reflective method whose int result is subtracted from every table entry.
     */
    private static int offsetSeed;
    /**
     * When false, decodeString reads intSource instead of the char input.
     */
    private static boolean decodeChars;
    /**
     * When true, the byte input path runs first and returns before the other paths.
     */
    private static boolean decodeBytes;

    static {
        keySeed = 0;
        // Runs before the remaining fields are set and replaces the 0 just stored in keySeed.
        initKeys();
        pathCounter = 0;
        pathSelector = 1;
        charTable = new char[]{};
        offsetSeed = -1633322837;
        decodeChars = true;
        decodeBytes = true;
    }

    /**
     * Resets keyBytes and sets keySeed to 69, so later lookups use base 1 and start 0.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keySeed = 69;
    }

    // Builds a reflective member name from the key bytes.
    private static String decodeName(byte base, short start, int count) {
        byte[] source = keyBytes;
        // The output length is 1 - 2 * count, so count 0 gives one byte: the loop stores value
        // once and returns without reading source.
        int index = start * 4 + 4;
        int length = 1 - count * 2;
        int value = 104 - base * 2;
        byte[] out = new byte[length];
        int position;
        // With no source array the start value is shifted by index, and index moves on by one.
        if (source == null) {
            value = index + value;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            int nextPosition = position + 1;
            out[position] = (byte) value;
            if (nextPosition == length) {
                // This String constructor uses 0 as the high byte of each char, so each byte b
                // becomes the char b & 0xff.
                return new String(out, 0);
            }
            // Each further byte is a running sum: the previous value plus the next source byte.
            value += source[index];
            index++;
            position = nextPosition;
        }
    }

    public MissingModuleException(String message) {
        super(message);
    }

    // Decodes an obfuscated string from bytes, ints or chars through the character table.
    private static void decodeString(String byteSource, String charSource, int[] intSource, int shift, Object[] result) {
        try {
            Object fallback = byteSource;
            Object chars;
            // A null charSource leaves charInput null, so only the byte or int paths can then
            // work.
            if (charSource != null) {
                int next = pathSelector + 43;
                pathCounter = next % 128;
                int parity = next % 2;
                chars = charSource.toCharArray();
            } else {
                chars = charSource;
            }
            char[] charInput = (char[]) chars;
            // ISO-8859-1 turns each char below 256 into exactly one byte, keeping indices aligned
            // with the string.
            byte[] byteInput = (byte[]) (byteSource != null ? byteSource.getBytes("ISO-8859-1") : fallback);
            // The cursor holds position and length; the reflective step method receives it twice
            // and is what moves the loops forward.
            DecodeCursor cursor = new DecodeCursor();
            char[] table = charTable;
            Throwable failure;
            // Any reflective failure stores the throwable and jumps past this block to the
            // unwrapping code at the end.
            decode: {
                // Each table char is passed through a cached method that takes an int and returns
                // a Character.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        int next = pathCounter + 33;
                        pathSelector = next % 128;
                        int parity = next % 2;
                        char current = table[index];
                        char charValue;
                        try {
                            Object[] arguments = {(int) current};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(1031906840);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) KeyEvent.normalizeMetaState(0),
                                        ImageFormat.getBitsPerPixel(0) + 72, 77 - TextUtils.lastIndexOf("", '0', 0)))
                                        .getMethod("", int.class);
                                methods.put(1031906840, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[index] = charValue;
                    }
                    table = mapped;
                }
                // The offset is fetched once per call and subtracted from every mapped table
                // entry.
                int seed = MissingModuleException.offsetSeed;
                int offset;
                try {
                    Object[] arguments = {seed};
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(-1746523774);
                    if (method == null) {
                        char first = (char) Color.alpha(0);
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class owner = (Class) ReflectionCache.loadClass(first,
                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3020,
                                44 - TextUtils.lastIndexOf("", '0', 0));
                        byte base = (byte) 0;
                        byte start = (byte) base;
                        method = owner.getMethod(decodeName(base, start, (byte) start), int.class);
                        methods.put(-1746523774, method);
                    }
                    offset = (Integer) ((Method) method).invoke(null, arguments);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Output is the input reversed: for length 3, positions 0, 1 and 2 read input
                // bytes 2, 1 and 0.
                if (decodeBytes) {
                    // The cursor length comes from the input, so empty input returns an empty
                    // string without calling the step method.
                    char[] decoded = new char[cursor.length = byteInput.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            result[0] = new String(decoded);
                            return;
                        }
                        length--;
                        // Bytes are signed, so shift moves values such as -1 into the table's
                        // index range before lookup.
                        decoded[position] = (char) (table[byteInput[length - position] + shift] - offset);
                        try {
                            Object[] arguments = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass((char) (fraction
                                        > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                        1812 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 34);
                                byte base = (byte) (keySeed & 3);
                                byte start = (byte) (base - 1);
                                method = owner.getMethod(decodeName(base, start, (byte) start), Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // On the int path the parity of the counter decides the formula, and the loop
                // advances position itself instead of calling the step method.
                if (!decodeChars) {
                    char[] decoded = new char[cursor.length = intSource.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int length = cursor.length;
                        if (position >= length) {
                            break;
                        }
                        int next = pathCounter + 101;
                        pathSelector = next % 128;
                        if (next % 2 == 0) {
                            decoded[position] = (char) (table[intSource[length * position] >> shift] / offset);
                        } else {
                            length--;
                            decoded[position] = (char) (table[intSource[length - position] - shift] - offset);
                            position++;
                        }
                        cursor.position = position;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // An even counter starts at position 1, which leaves decoded[0] as the zero char.
                int next = pathCounter + 107;
                pathSelector = next % 128;
                char[] decoded;
                if (next % 2 == 0) {
                    decoded = new char[cursor.length = charInput.length];
                    cursor.position = 1;
                } else {
                    decoded = new char[cursor.length = charInput.length];
                    cursor.position = 0;
                }
                while (true) {
                    int position = cursor.position;
                    int length = cursor.length;
                    if (position < length) {
                        length--;
                        // Same reversed read as the byte path, but on chars, each shifted down
                        // before the lookup.
                        decoded[position] = (char) (table[charInput[length - position] - shift] - offset);
                        try {
                            Object[] arguments = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                char first = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class owner = (Class) ReflectionCache.loadClass(first,
                                        1812 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        34 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte base = (byte) (keySeed & 3);
                                byte start = (byte) (base - 1);
                                method = owner.getMethod(decodeName(base, start, (byte) start), Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            // A step failure leaves the loop; the code after it then builds the
                            // string from what was decoded so far.
                            break;
                        }
                        int step = pathSelector + 49;
                        pathCounter = step % 128;
                        int parity = step % 2;
                        continue;
                    }
                    String text = new String(decoded);
                    int step = pathCounter + 95;
                    pathSelector = step % 128;
                    if (step % 2 == 0) {
                        int unreachable = 50 / 0;
                        result[0] = text;
                        return;
                    }
                    // The result goes back through the caller's one-element array, since this
                    // method returns nothing.
                    result[0] = text;
                    return;
                }
            }
            // Reflective calls wrap errors, so the underlying cause is thrown in preference to the
            // wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Every throwable, checked or not, passes through rethrow unchanged.
            throw rethrow(undeclared);
        }
    }

    public MissingModuleException() {
        // The message is computed before the superclass constructor runs, so decoding happens on
        // every no-argument construction.
        super(defaultMessage());
    }

    private static String defaultMessage() {
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The shift depends only on the sign of the process CPU time: positive gives 127, zero
        // gives 126, negative gives 125.
        int shift = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126;
        Object[] result = new Object[1];
        decodeString("",
                null, null, shift, result);
        // Interning makes equal decoded messages share one String instance.
        return ((String) result[0]).intern();
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates as is; the
        // RuntimeException return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
