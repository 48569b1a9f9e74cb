/*
 * Builds the exception message at construction time through decodeValue, a keystream decoder.
 * decodeValue copies the table and key texts, XORs the first key char with key and adds shift to
 * the third table char. For each data character, reflectively loaded helpers take two indices from
 * a shared CipherCursor, mix table and key chars and set cursor.currentChar. That char is XORed
 * with the data char and the three static key fields. Helpers are cached in
 * ReflectionRegistry.methodCache. The static initializer must set encodedBytes and the key fields
 * before any decode runs.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class VideoUploadException extends VideoSelfieException {

    /**
     * Delta table that decodeString walks; when it is null, decodeString takes a different
     * starting index and value.
     */
    private static byte[] encodedBytes = null;
    private static int decodeKey;
    public static final int $stable = 0;
    /**
     * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant before entering
     * every output character.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    private static int flowSeed;
    private static int flowState;
    private static int initSeed;
    private static int initState;

    static {
        initEncodedData();
        flowSeed = 0;
        flowState = 1;
        initSeed = 0;
        initState = 1;
        initKeys();
        int counter = initSeed + 99;
        initState = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    // Rebuilds a string by summing consecutive entries of the encoded byte table
    private static String decodeString(byte offset, int count, int base) {
        // value, index and length come from the arguments; with count 0, length is 1, so only the
        // starting value is emitted and the table is not read.
        int value = 120 - base;
        byte[] table = encodedBytes;
        int index = offset * 2 + 4;
        int length = count * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        // Without a table, the start value becomes the start index plus the length, and reading
        // begins one entry later.
        if (table == null) {
            int start = index;
            index++;
            value = start + length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            // Pre-increment ends the loop after exactly length bytes have been written.
            if (++position == length) {
                return new String(bytes, 0);
            }
            byte delta = table[index];
            index++;
            value += delta;
        }
    }

    public VideoUploadException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        // normalizeMetaState(0) has no meta bits to add, so key is 0 and shift is 897117431 plus
        // 0.
        char key = (char) KeyEvent.normalizeMetaState(0);
        int shift = 897117431 + KeyEvent.normalizeMetaState(0);
        Object[] result = new Object[1];
        decodeValue("\0\0\0\0", key,
                "",
                "", shift, result);
        // Interned so equal messages share one String instance.
        return ((String) result[0]).intern();
    }

    static void initKeys() {
        keyLong = 891000613457927246L;
        keyInt = 1406180430;
        keyChar = '\u61fc';
    }

    // Decodes dataText with a keystream mixed through reflectively loaded helpers; result[0] receives the text
    private static void decodeValue(String tableText, char key, String dataText, String keyText, int shift, Object[] result) {
        try {
            Object keySource;
            // toCharArray gives a fresh array; a null keyText passes through as null.
            if (keyText != null) {
                int counter = flowSeed + 83;
                flowState = counter % 128;
                int parity = counter % 2;
                keySource = keyText.toCharArray();
                int nextCounter = flowSeed + 95;
                flowState = nextCounter % 128;
                int nextParity = nextCounter % 2;
            } else {
                keySource = keyText;
            }
            char[] keyChars = (char[]) keySource;
            char[] dataChars = dataText != null ? dataText.toCharArray() : null;
            char[] tableChars = tableText != null ? tableText.toCharArray() : null;
            CipherCursor cursor = new CipherCursor();
            // The loop rewrites keyCopy and tableCopy, so they are separate arrays from the
            // inputs.
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // XOR with a key of 0 leaves the first key char unchanged.
            keyCopy[0] ^= key;
            // The char cast keeps the low 16 bits of shift, and the addition wraps modulo 65536.
            tableCopy[2] += (char) shift;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            cursor.index = 0;
            int counter = flowState + 105;
            flowSeed = counter % 128;
            int parity = counter % 2;
            // One iteration per data character; cursor.index advances only at the end of a step
            // that succeeded.
            while (cursor.index < dataLength) {
                Throwable error;
                // The labelled block sends every reflective failure to the unwrap code below
                // through break step, while a successful step uses continue to skip it.
                step: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {cursor};
                        methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(-1905834742);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                    >> 8), (byte) KeyEvent.getModifierMetaStateMask() + 870,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 80);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            method = loaded.getMethod(decodeString(zero, count, (byte) (count + 1)), Object.class);
                            methodCache.put(-1905834742, method);
                        }
                        // firstIndex and secondIndex come from the cursor and index tableCopy and
                        // keyCopy, so they must fall inside those arrays.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {cursor};
                        Object secondMethod = methodCache.get(1808040764);
                        if (secondMethod == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (KeyEvent.getMaxKeyCode()
                                    >> 16), View.getDefaultSize(0, 0) + 2043,
                                    ExpandableListView.getPackedPositionChild(0L) + 33);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            secondMethod = loaded.getMethod(decodeString(zero, count, (byte) (count + 3)), Object.class);
                            methodCache.put(1808040764, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // The key position cycles through 0 to 3; for example, character 5 uses
                    // keyCopy[1], so keyCopy needs at least four chars.
                    int mixValue = keyCopy[cursor.index % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = mixValue;
                        args[0] = cursor;
                        Object method = methodCache.get(1278871097);
                        if (method == null) {
                            char classKey = (char) View.MeasureSpec.getSize(0);
                            int classOffset = TextUtils.indexOf("", "", 0) + 1812;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) ReflectionRegistry.loadClass(classKey, classOffset,
                                    (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 35);
                            byte zero = (byte) 0;
                            byte count = (byte) zero;
                            String methodName = decodeString(zero, count, (byte) count);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = loaded.getMethod(methodName, parameterTypes);
                            methodCache.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    int secondMix = keyCopy[secondIndex] * 32718;
                    // Reads from firstIndex again, so both mixing helpers see the same table char.
                    char secondChar = tableCopy[firstIndex];
                    char mixedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondChar;
                        args[0] = secondMix;
                        Object method = methodCache.get(-1206062489);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0') + 1), 70 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    78 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, method);
                        }
                        mixedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // Writing the mixed char back makes the table change with every step, so each
                    // output depends on all earlier steps.
                    tableCopy[secondIndex] = mixedChar;
                    // cursor.currentChar, which the helpers set, becomes both the new key char at
                    // secondIndex and the keystream char for this output.
                    char current = keyCopy[secondIndex] = cursor.currentChar;
                    int index = cursor.index;
                    // The keyLong term promotes the whole XOR to long; the final cast keeps its
                    // low 16 bits.
                    output[index] = (char) (int) (current ^ dataChars[index] ^ (keyLong ^ 0xc5d785653d09c4eL)
                            ^ (int) (keyInt ^ 0xc5d785653d09c4eL) ^ (char) (int) (keyChar ^ 0xc5d785653d09c4eL));
                    cursor.index = index + 1;
                    continue;
                }
                // Unwraps the InvocationTargetException from Method.invoke, so callers see the
                // helper's own throwable.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Reached only after every data index has been written.
            result[0] = new String(output);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initEncodedData() {
        // Assigns the byte table and decodeKey; the static initializer calls this before initKeys.
        encodedBytes = new byte[]{};
        decodeKey = 36;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable escapes unchanged without a throws clause; the
        // return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
