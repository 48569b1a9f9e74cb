/*
 * Produces the message for an exception that takes no caller text: the constructor calls
 * buildMessage, which derives a character key and an integer from platform calls and hands them to
 * decryptSessionMessage. That routine copies the seed and table buffers, perturbs the copies with
 * those two values, then walks the cipher text one position at a time. At each position it calls
 * four cached reflective methods that share one CipherState and mixes the result with the three
 * key fields set by initKeys. The static initializer must finish first so the byte table and keys
 * are in place.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * The androidx Keep annotation tells the shrinker to retain this class and its members under their
 * names.
 */
@Keep
public final class ExistingSessionException extends Exception {
    public static final int $stable = 0;
    /**
     * Read by decodeString; it stays null until initStringTable assigns it during class
     * initialization.
     */
    private static byte[] stringTable = null;
    private static int stringTableSeed = 0;
    /**
     * These three key parts stay zero until initKeys runs, and decryptSessionMessage folds all
     * three into every output char.
     */
    private static int xorIntKey;
    private static char xorCharKey;
    private static long xorLongKey;
    /**
     * Step counters, rewritten with values reduced modulo 128 so they stay between 0 and 127.
     */
    private static int counterA = 0, counterB = 1, counterC = 0, counterD = 1;
    static {
        // The table is set up before the keys, and both happen before any constructor can reach
        // buildMessage, because class initialization completes first.
        initStringTable();
        counterA = 0;
        counterB = 1;
        counterC = 0;
        counterD = 1;
        initKeys();
        int current = counterD;
        // With counterD at 1 the step is 108, so counterC becomes 108.
        int step = current + 107;
        counterC = step % 128;
        int parity = step % 2;
    }

    // Builds a method name from the byte table, accumulating each byte onto the running value.
    private static String decodeString(short length, byte index, short xorKey) {
        // The output array holds 1 - 2*length bytes, so only zero or negative lengths give a
        // usable size: length 0 gives one byte, and length -3 gives seven.
        int keyInt = 120 - index;
        byte[] input = stringTable;
        int doubledLength = length * 2;
        // The index is raised before each read, so the first table byte used sits at xorKey + 5.
        int idx = xorKey + 4;
        byte[] result = new byte[1 - doubledLength];
        int lengthShort = 0 - doubledLength;
        int count;
        // Without a table, the starting value is moved by lengthShort; with one, it stays at 120 -
        // index.
        if (input == null) {
            count = 0;
            keyInt = lengthShort + keyInt;
        } else {
            count = 0;
        }
        while (true) {
            result[count] = (byte) keyInt;
            // The exit test follows the store, so exactly lengthShort + 1 bytes are written. With
            // length 0 this returns after one byte and never reads the table.
            if (count == lengthShort) {
                // The hibyte constructor with 0 turns each byte into one char between 0 and 255.
                return new String(result, 0);
            }
            idx++;
            count++;
            keyInt = input[idx] + keyInt;
        }
    }
    public ExistingSessionException() {
        // The message always comes from buildMessage, so every instance carries the same text.
        super(buildMessage());
    }
    // Decodes the exception message before it is handed to the superclass.
    private static String buildMessage() {
        // complexToFloat(0) is reduced to its sign, so key is 23566 plus -1, 0 or 1. The sign of
        // uptime is added in the same way to 381795896 to form i.
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23566);
        long uptimeMillis = SystemClock.uptimeMillis();
        int i = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 381795896;
        Object[] arrayObject = new Object[1];
        // The result is written into arrayObject[0] instead of being returned.
        decryptSessionMessage("", key, "", "", i, arrayObject);
        String message = (String) arrayObject[0];
        // Interning makes equal messages share one pooled String instance.
        return message.intern();
    }

    static void initKeys() {
        // None of these raw values is used on its own; decryptSessionMessage XORs each one with a
        // fixed mask before using it.
        xorLongKey = -8229853673291427321L;
        xorIntKey = 1406180430;
        xorCharKey = 0x9C4E;
    }

    // Decrypts cipherText with the seed and table strings; the per-character steps are resolved reflectively.
    private static void decryptSessionMessage(String tableText, char key, String cipherText, String seedText, int i, Object[] out) {
        try {
            Object seedObject;
            // A null input is passed through as null, and it then fails at the first length read.
            // The outer catch rethrows that failure.
            if (seedText != null) {
                int step = counterA + 13;
                counterB = step % 128;
                if (step % 2 == 0) {
                    seedText.toCharArray();
                    throw null;
                }
                seedObject = seedText.toCharArray();
            } else {
                seedObject = seedText;
            }
            char[] seed = (char[]) seedObject;
            char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
            Object tableObject;
            if (tableText != null) {
                int step = counterB + 27;
                counterA = step % 128;
                int parity = step % 2;
                tableObject = tableText.toCharArray();
            } else {
                tableObject = tableText;
            }
            char[] table = (char[]) tableObject;
            CipherState state = new CipherState();
            int seedLength = seed.length;
            char[] seedCopy = new char[seedLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            // The work is done on copies, so the caller's arrays stay unchanged. The seed needs at
            // least four chars because of the modulo-4 indexing below, and the table needs at
            // least three.
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The first seed char is mixed with key and the third table char is raised by i, so
            // the same buffers give different output for a different key or i.
            seedCopy[0] ^= key;
            tableCopy[2] += (char) i;
            int cipherLength = cipher.length;
            char[] plain = new char[cipherLength];
            // state.position is the loop index that the reflective calls share. It advances only
            // at the bottom of a pass that succeeds.
            state.position = 0;
            int step = counterB + 55;
            counterA = step % 128;
            int parity = step % 2;
            while (state.position < cipherLength) {
                int loopStep = counterB + 115;
                counterA = loopStep % 128;
                int loopParity = loopStep % 2;
                Throwable error;
                // A throwable from any reflective call leaves this labeled block for the
                // unwrapping code below and skips the position increment.
                failure: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        methodCache = ReflectionRegistry.methodCache;
                        // Each target is resolved and looked up only when its key is missing from
                        // the shared methodCache. Later passes and later instances reuse the
                        // cached Method.
                        Object method = methodCache.get(-1905834742);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class target = (Class) ReflectionRegistry.resolveClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                    869 - TextUtils.getOffsetAfter("", 0),
                                    79 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = target.getMethod(decodeString(zero, one, (byte) -one), Object.class);
                            methodCache.put(-1905834742, method);
                        }
                        // Both lookups receive state and return indices. firstIndex must fall
                        // within tableCopy and secondIndex within seedCopy.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(1808040764);
                        if (secondMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class target = (Class) ReflectionRegistry.resolveClass((char) ((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                                    2043 - ExpandableListView.getPackedPositionGroup(0L),
                                    View.MeasureSpec.getMode(0) + 32);
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            secondMethod = target.getMethod(decodeString(zero, three, (byte) (three - 4)), Object.class);
                            methodCache.put(1808040764, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // The seed slot cycles with position modulo 4. For example, position 5 uses
                    // seedCopy[1] multiplied by 32718.
                    int scaledSeed = seedCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = scaledSeed;
                        args[0] = state;
                        Object method = methodCache.get(1278871097);
                        if (method == null) {
                            char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            int classId = Color.blue(0) + 1812;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class target = (Class) ReflectionRegistry.resolveClass(classKey, classId,
                                    34 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            String methodName = decodeString(zero, same, (byte) (same - 1));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = target.getMethod(methodName, parameterTypes);
                            methodCache.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    // This step takes the seed slot at secondIndex but the table char at
                    // firstIndex. The returned char then overwrites tableCopy[secondIndex], so the
                    // table changes as decoding proceeds.
                    int scaledSecondSeed = seedCopy[secondIndex] * 32718;
                    char firstTableChar = tableCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) firstTableChar;
                        args[0] = scaledSecondSeed;
                        Object method = methodCache.get(-1206062489);
                        if (method == null) {
                            Class target = (Class) ReflectionRegistry.resolveClass((char) View.getDefaultSize(0,
                                    0), 71 - TextUtils.indexOf("", "", 0), 78 - TextUtils.getOffsetBefore("", 0));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = target.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, method);
                        }
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break failure;
                    }
                    tableCopy[secondIndex] = nextChar;
                    // The seed slot takes state.current as the calls above left it, which feeds
                    // later positions.
                    char mixed = seedCopy[secondIndex] = state.current;
                    int position = state.position;
                    // Each output char is the XOR of that value, the cipher char and the three
                    // masked key fields, cut to 16 bits by the char cast.
                    plain[position] = (char) (int) (mixed ^ cipher[position] ^ (xorLongKey ^ 0xc5d785653d09c4eL)
                            ^ (int) (xorIntKey ^ 0xc5d785653d09c4eL) ^ (char) (int) (xorCharKey ^ 0xc5d785653d09c4eL));
                    state.position = position + 1;
                    continue;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is thrown when there is one, giving back the original failure.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(plain);
        } catch (Throwable thrown) {
            // rethrowUnchecked lets a checked throwable escape a method that declares none.
            throw rethrowUnchecked(thrown);
        }
    }

    static void initStringTable() {
        // The static initializer calls this before initKeys, and decodeString reads whatever array
        // is set here.
        stringTable = new byte[]{};
        stringTableSeed = 114;
    }
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged while
        // callers see no checked type. The return type lets callers write "throw
        // rethrowUnchecked(...)".
        throw (T) t;
    }
}
