/*
 * Produces the message for a no-argument exception by rebuilding text from a static char table.
 * decryptGeolocationMessage first maps each table char through a cached reflective call and copies
 * the window that the layout array describes. It can then mix each char with the previous output,
 * choosing between two methods by a mask byte, and after that it rotates, reverses and shifts the
 * window. A CipherCursor tracks the position in the mask loop and is advanced there by a
 * reflective call. The static initializer fills both tables before any instance can be built.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The Keep annotation tells the shrinker to retain this class and its members.
 */
@Keep
public final class GeolocationUnavailableException extends Exception {
    public static final int $stable = 0;
    /**
     * Read by decodeString and assigned during class initialization.
     */
    private static byte[] stringTable = null;
    private static int stringTableSeed = 0;
    /**
     * The source table for decryptGeolocationMessage; initCharTable assigns it during class
     * initialization.
     */
    private static char[] charTable = null;
    /**
     * Step counters, kept between 0 and 127 by the modulo-128 reductions.
     */
    private static int counterA = 0, counterB = 1, counterC = 0, counterD = 1;

    static {
        // Both tables are assigned here, before any constructor runs, because class initialization
        // completes first.
        initStringTable();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        initCharTable();
        int current = counterD;
        // With counterD at 1 the step is 46, so counterC becomes 46.
        int step = current + 45;
        counterC = step % 128;
        if (step % 2 != 0) {
            int unreachable = 27 / 0;
        }
    }

    // Builds a method name from the byte table, subtracting each byte from the running value.
    private static String decodeString(short length, short indexer, short flag) {
        // The output holds 3*length + 1 bytes: length 0 gives one byte, and length 2 gives seven.
        int keyInt = length * 3;
        byte[] input = stringTable;
        // Reading starts at indexer*3 + 4 and moves forward one byte for each output byte after
        // the first.
        int idx = indexer * 3 + 4;
        int seedInt = 115 - flag;
        byte[] result = new byte[keyInt + 1];
        int count;
        int value;
        // With a table present, the first byte is 115 - flag; without one, it is taken from the
        // start index instead.
        if (input == null) {
            count = 0;
            value = -keyInt + idx++;
        } else {
            count = 0;
            value = seedInt;
        }
        while (true) {
            result[count] = (byte) value;
            int next = count + 1;
            // The test follows the store, so result is filled at indices 0 through keyInt before
            // the method returns.
            if (count == keyInt) {
                return new String(result, 0);
            }
            byte delta = input[idx];
            idx++;
            count = next;
            // Each later byte is the previous value minus the next table byte, wrapped to 8 bits
            // by the byte cast.
            value = -delta + value;
        }
    }

    public GeolocationUnavailableException() {
        // The message always comes from buildMessage, so every instance carries the same text.
        super(buildMessage());
    }

    // Decodes the exception message before it is handed to the superclass.
    private static String buildMessage() {
        int[] layout = {};
        Object[] arrayObject = new Object[1];
        // reverse is passed as true, so the reversal stage runs for this message. The text comes
        // back in arrayObject[0].
        decryptGeolocationMessage(true, "", layout, arrayObject);
        String message = (String) arrayObject[0];
        // Interning makes equal messages share one pooled String instance.
        return message.intern();
    }

    // Rebuilds the message from the char table: layout holds start, length, shift and rotation.
    private static void decryptGeolocationMessage(boolean reverse, String mask, int[] layout, Object[] out) {
        try {
            // A null mask skips the mixing stage. Otherwise ISO-8859-1 turns each char into one
            // byte, and the mask must be at least length chars long.
            Object maskObject = mask;
            if (mask != null) {
                int step = counterA + 125;
                counterB = step % 128;
                int parity = step % 2;
                maskObject = mask.getBytes("ISO-8859-1");
            }
            byte[] maskBytes = (byte[]) maskObject;
            CipherCursor cursor = new CipherCursor();
            // layout needs at least four entries. start and length choose the window in the table,
            // shift is subtracted from each char, and rotation moves the leading chars to the end.
            int start = layout[0];
            int length = layout[1];
            int shift = layout[2];
            int rotation = layout[3];
            char[] chars = charTable;
            Throwable error;
            failure: {
                // Each table char is passed through a one-int reflective method that returns a
                // char. The mapped copy replaces chars locally and leaves charTable unchanged.
                if (chars != null) {
                    int tableLength = chars.length;
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char c = chars[i];
                        char charValue;
                        try {
                            Object[] args = {(int) c};
                            Map methodCache = ReflectionRegistry.methodCache;
                            // The Method is looked up once per key in the shared methodCache and
                            // reused afterwards.
                            Object method = methodCache.get(-1847803626);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.resolveClass((char) (17297
                                        - View.resolveSizeAndState(0, 0, 0)),
                                        222 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        74 - TextUtils.lastIndexOf("", '0'))).getMethod("", int.class);
                                methodCache.put(-1847803626, method);
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decoded[i] = charValue;
                    }
                    int step = counterA + 99;
                    counterB = step % 128;
                    int parity = step % 2;
                    chars = decoded;
                }
                char[] result = new char[length];
                // start + length must not go past the table length, or arraycopy throws
                // IndexOutOfBoundsException, which the outer catch rethrows.
                System.arraycopy(chars, start, result, 0, length);
                if (maskBytes != null) {
                    int step = counterB + 39;
                    counterA = step % 128;
                    int parity = step % 2;
                    char[] mixed = new char[length];
                    cursor.position = 0;
                    // previous starts as char 0 and afterwards holds the last output char, so each
                    // result depends on the chars mixed before it.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.position;
                        if (position >= length) {
                            result = mixed;
                            break;
                        }
                        // Only a mask byte of exactly 1 selects this method, and any other value
                        // selects the second. Both receive current, then previous, as ints.
                        if (maskBytes[position] == 1) {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(828937282);
                                if (method == null) {
                                    Class target = (Class) ReflectionRegistry.resolveClass((char) TextUtils.indexOf("",
                                            "", 0), 3296 - KeyEvent.normalizeMetaState(0),
                                            KeyEvent.keyCodeFromString("") + 50);
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    String methodName = decodeString(zero, same, (byte) (same | 8));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = target.getMethod(methodName, parameterTypes);
                                    methodCache.put(828937282, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            mixed[position] = charValue;
                        } else {
                            char current = result[position];
                            char charValue;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-624221833);
                                if (method == null) {
                                    Class target = (Class) ReflectionRegistry.resolveClass((char) ((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 52956), (byte) KeyEvent.getModifierMetaStateMask() + 2369,
                                            44 - ExpandableListView.getPackedPositionChild(0L));
                                    byte zero = (byte) 0;
                                    byte same = (byte) zero;
                                    String methodName = decodeString(zero, same, (byte) (same + 3));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = target.getMethod(methodName, parameterTypes);
                                    methodCache.put(-624221833, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            mixed[position] = charValue;
                        }
                        // previous is read before the cursor moves, so it is the char just
                        // written.
                        previous = mixed[cursor.position];
                        try {
                            // The cursor is passed twice. The loop depends on this call to move
                            // cursor.position forward, because nothing else in the loop changes
                            // it.
                            Object[] args = {cursor, cursor};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(718581620);
                            if (method == null) {
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class target = (Class) ReflectionRegistry.resolveClass((char) ((complexToFloat
                                        > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 347),
                                        2279 - TextUtils.getOffsetAfter("", 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 89);
                                byte zero = (byte) 0;
                                byte same = (byte) zero;
                                method = target.getMethod(decodeString(zero, same, (byte) same), Object.class, Object.class);
                                methodCache.put(718581620, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                    }
                }
                // For example, with length 5 and rotation 2, "abcde" becomes "cdeab": the first
                // two chars go to the end and the rest move to the front. rotation must not exceed
                // length.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(result, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, result, split, rotation);
                    System.arraycopy(copy, rotation, result, 0, split);
                    int step = counterA + 97;
                    counterB = step % 128;
                    int parity = step % 2;
                }
                // Reversal fills index i from length - 1 - i, so "cdeab" becomes "baedc". The
                // cursor mirrors the index here but does nothing else.
                if (reverse) {
                    char[] reversed = new char[length];
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        reversed[index] = result[length - index - 1];
                        index++;
                    }
                    int step = counterA + 53;
                    counterB = step % 128;
                    int parity = step % 2;
                    result = reversed;
                }
                // Each char is lowered by layout[2], the same value as shift, so with shift 3 a
                // 'd' becomes 'a'. The subtraction wraps within 16 bits.
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        cursor.position = index;
                        index = cursor.position;
                        if (index >= length) {
                            break;
                        }
                        result[index] -= layout[2];
                        index++;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // Method.invoke wraps a target's exception, so the cause is thrown when there is one,
            // giving back the original failure.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrowUnchecked lets a checked throwable escape without a throws clause.
            throw rethrowUnchecked(thrown);
        }
    }

    static void initCharTable() {
        // The static initializer calls this after initStringTable; decryptGeolocationMessage
        // slices the array set here.
        charTable = new char[]{};
    }

    static void initStringTable() {
        stringTable = new byte[]{};
        stringTableSeed = 124;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // Erasure makes the cast to T a no-op, so the original throwable is thrown unchanged and
        // callers see no checked type.
        throw (T) t;
    }
}
