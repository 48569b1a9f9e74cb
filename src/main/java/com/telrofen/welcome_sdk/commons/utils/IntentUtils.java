/*
 * Reads and writes a DocumentType extra and reads a Uri extra on an Intent, with each extra key
 * produced at runtime by decryptString rather than held as a literal. decryptString turns its
 * input into a char array through DecoderState.transform, then rewrites each character after a
 * four-character header by calling a method looked up by reflection. Looked-up methods are stored
 * in ReflectionRegistry.methodCache, so the lookup happens once per cache key. The static counters
 * are advanced on each accessor call and decide which branch runs.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;

public class IntentUtils {

    /**
     * Read by decodeLiteral and set by initKeys from the static initializer.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int lastState;
    private static int nextState;
    private static int accessorState;
    private static int accessorCounter;
    /**
     * Used two ways: XORed with a constant as the argument to transform, and passed unchanged as
     * the third argument to the reflective per-character method.
     */
    private static long decodeKey;

    static {
        // Runs first, so keyBytes is set before any decodeLiteral call.
        initKeys();
        lastState = 0;
        nextState = 1;
        accessorState = 0;
        accessorCounter = 1;
        decodeKey = -8297762774352727287L;
    }

    /**
     * Returns DocumentType.NONE when the extra is absent. The cast fails with ClassCastException
     * if the key holds some other Serializable.
     */
    public static DocumentType getDocumentType(Intent intent) {
        int state = accessorCounter + 83;
        accessorState = state % 128;
        DocumentType documentType;
        if (state % 2 != 0) {
            // Zero modulo any nonzero value is 0, so this offset is 0 unless the shifted timeout
            // is zero.
            int offset = 0 % (ViewConfiguration.getLongPressTimeout() << 83);
            Object[] result = new Object[1];
            decryptString("", offset, result);
            documentType = (DocumentType) intent.getSerializableExtra(((String) result[0]).intern());
            if (documentType == null) return DocumentType.NONE;
        } else {
            // For any timeout below 65536 ms the shift gives 0, so the offset is 1; for example,
            // 500 >> 16 is 0 and 1 - 0 is 1.
            int offset = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] result = new Object[1];
            decryptString("", offset, result);
            documentType = (DocumentType) intent.getSerializableExtra(((String) result[0]).intern());
            if (documentType == null) return DocumentType.NONE;
        }
        int next = accessorCounter + 13;
        accessorState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return documentType;
    }

    /** Puts the document type under the key that getDocumentType reads. */
    public static Intent putDocumentType(Intent intent, DocumentType documentType) {
        Object[] result = new Object[1];
        // Uses the same offset expression as the else branch of getDocumentType, so both produce
        // the same key.
        decryptString("", 1 - (ViewConfiguration.getLongPressTimeout() >> 16), result);
        return intent.putExtra(((String) result[0]).intern(), documentType);
    }

    /**
     * Returns null when no Uri extra is stored under the key.
     */
    public static Uri getParcelableUri(Intent intent) {
        int state = accessorCounter + 115;
        accessorState = state % 128;
        Object decoded;
        if (state % 2 != 0) {
            // TextUtils.indexOf on an empty string finds nothing and returns -1, so the offset is
            // 1 in both branches.
            int offset = -TextUtils.indexOf("", '\b');
            Object[] result = new Object[1];
            decryptString("", offset, result);
            decoded = result[0];
        } else {
            int offset = -TextUtils.indexOf("", '0');
            Object[] result = new Object[1];
            decryptString("", offset, result);
            decoded = result[0];
        }
        Uri uri = (Uri) intent.getParcelableExtra(((String) decoded).intern());
        int next = accessorState + 107;
        accessorCounter = next % 128;
        int parity = next % 2;
        return uri;
    }

    /**
     * Builds a string from the key bytes.
     * @param encoded selects the starting byte value
     * @param offset selects the starting position in the key bytes
     * @param length determines the number of bytes produced (length * 4 + 1)
     * @return the built string
     */
    private static String decodeLiteral(int encoded, int offset, short length) {

        int literalCount = length * 4 + 1;
        byte[] keyBytes = IntentUtils.keyBytes;
        // keyIndex is incremented before it is read, so the first key byte read is at index 4 - 3
        // * offset.
        int keyIndex = 3 - (offset * 3);
        int byteValue = 114 - (encoded * 4);
        byte[] literalBytes = new byte[literalCount];
        int position = 0;

        // Only applies to a null array; initKeys sets an empty array, not null.
        if (keyBytes == null) {
            byteValue += -literalCount;
        }

        while (true) {
            keyIndex += 1;
            literalBytes[position++] = (byte) byteValue;

            // A one-byte literal returns here before keyBytes is indexed. Longer literals need
            // keyBytes to hold enough entries past keyIndex.
            if (position == literalCount) {
                // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), so each char is
                // the unsigned byte.
                return new String(literalBytes, 0);
            }

            byteValue += -keyBytes[keyIndex];
        }
    }

    // Decodes an obfuscated string into result[0]; each character is resolved through reflectively loaded methods.
    private static void decryptString(String value, int offset, Object[] result) {
        try {
            Object source;
            // A non-null value becomes a char array; a null value is passed through unchanged as
            // the char source.
            if (value != null) {
                int state = nextState + 105;
                lastState = state % 128;
                if ((state % 2) != 0) {
                    source = value.toCharArray();
                    int i = 55 / 0;
                } else {
                    source = value.toCharArray();
                }
            } else {
                source = value;
            }

            char[] chars = (char[]) source;
            // The loop reads values.index but never advances it itself. Termination depends on the
            // second reflective call moving the index forward.
            DecoderState values = new DecoderState();

            // The first four chars of the transformed array act as a header. They are used only as
            // XOR partners and are dropped from the result.
            char[] decoded = DecoderState.transform(decodeKey ^ 0xfe685000cebaf12cL, chars, offset);
            values.index = 4;
            int state = lastState + 47;
            nextState = state % 128;
            int parity = state % 2;
            while (true) {
                int i = values.index;
                if (i >= decoded.length) {
                    break;
                }
                int relative = values.relativeIndex = i - 4;
                // For example, at i = 6 the char is XORed with decoded[2], and relative is 2.
                long mixed = decoded[i] ^ decoded[i % 4];
                long j = relative;
                long key = decodeKey;
                Throwable failure;
                invoke: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] arr = new Object[3];
                        arr[2] = key;
                        arr[1] = j;
                        arr[0] = mixed;
                        methodCache = ReflectionRegistry.methodCache;
                        // The first call loads the method and stores it under this key; later
                        // calls reuse the cached Method.
                        Object method = methodCache.get(1991269357);
                        if (method == null) {
                            Class decoderClass = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                    >> 16), View.getDefaultSize(0, 0) + 1571,
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            // Zero arguments make decodeLiteral return a one-char method name
                            // without touching keyBytes.
                            String methodName = decodeLiteral(zero, zeroCopy, (byte) zeroCopy);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            method = decoderClass.getMethod(methodName, parameterTypes);
                            methodCache.put(1991269357, method);
                        }
                        // A static call, so the receiver is null; the boxed Character result is
                        // unboxed to char.
                        charValue = (Character) ((Method) method).invoke(null, arr);
                    } catch (Throwable th) {
                        failure = th;
                        break invoke;
                    }
                    decoded[i] = charValue;
                    try {
                        // The same DecoderState is passed as both arguments.
                        Object[] arr = {values, values};
                        Object method = methodCache.get(593258491);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass((char) Color.argb(0, 0, 0, 0),
                                    3690 - KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") + 62))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(593258491, method);
                        }
                        ((Method) method).invoke(null, arr);
                        continue;
                    } catch (Throwable th) {
                        failure = th;
                    }
                }
                // Method.invoke wraps the callee's exception in InvocationTargetException.
                // Throwing the cause surfaces the original exception; other failures are thrown as
                // they are.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Skips the four-char header, so the result has decoded.length - 4 chars.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable th) {
            // Lets checked throwables escape without a throws clause.
            throw rethrow(th);
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        keyOffset = 143;
    }

    /**
     * The cast to T is erased, so the throwable is thrown unchanged. The RuntimeException return
     * type lets callers write throw rethrow(th) to satisfy flow analysis.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
        throw (T) cause;
    }
}
