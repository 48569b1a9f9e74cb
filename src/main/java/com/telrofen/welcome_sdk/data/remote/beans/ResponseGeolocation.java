/*
 * Reads one string from a JSON response body and keeps it as the instance's only state. The JSON
 * key and the prefix used by toString are not stored as literals; each caller builds them by
 * calling decryptInto with an int array and a character count. decryptInto runs a 16-round
 * Feistel-style routine over pairs of ints. It resolves its per-word, per-round and per-block
 * helpers by reflection, caching each Method in ReflectionCache.methodCache under a fixed int id.
 * parse, getPayload and toString each read one private static cursor and write the other, so every
 * call changes the value the next call starts from.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGeolocation {

    /**
     * Set once by the private constructor and not reassigned anywhere in this class, so an
     * instance's value never changes after parse.
     */
    private String payload;

    /**
     * Private, so the only way to get an instance is parse, which reads the value from a response
     * body first.
     */
    private ResponseGeolocation(String p) {
        payload = p;
    }

    /**
     * body.string() reads the whole OkHttp body, so the body cannot be read again after this call.
     * The org.json calls throw JSONException if the text is not a JSON object or the decrypted key
     * is missing.
     */
    public static ResponseGeolocation parse(ResponseBody body) throws IOException, JSONException {
        String response = body.string();
        JSONObject jsonObject = new JSONObject(response);
        int[] data = {};
        long uptimeMillis = SystemClock.uptimeMillis();
        // The conditional is the sign of the uptime. A running device reports a positive uptime,
        // which gives 1 + 7, so decryptInto keeps 8 characters.
        int length = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 7;
        Object[] result = new Object[1];
        decryptInto(data, length, result);
        String payload = jsonObject.getString(((String) result[0]).intern());
        ResponseGeolocation geolocation = new ResponseGeolocation(payload);

        // Starting from the initial cursorA of 0, i is 5, so cursorB becomes 5; 5 is odd, so the
        // branch is skipped and the instance is returned.
        int i = ResponseGeolocation.cursorA + 5;
        ResponseGeolocation.cursorB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return geolocation;
    }

    public final String getPayload() {
        // With the initial cursorB of 1, i is 10, so cursorA becomes 10 and the else path returns
        // the stored field; both branches read the same field.
        int i = ResponseGeolocation.cursorB + 9;
        ResponseGeolocation.cursorA = i % 128;
        String str;
        if (i % 2 != 0) {
            str = payload;
            int unused = 92 / 0;
        } else {
            str = payload;
        }
        return str;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        int[] data = {};
        // Searching an empty range finds nothing, so indexOf returns -1 and 29 characters of
        // decrypted prefix are kept, followed by the payload and a closing brace.
        int length = TextUtils.indexOf("", '0', 0, 0) + 30;
        Object[] result = new Object[1];
        decryptInto(data, length, result);
        s.append(((String) result[0]).intern());
        s.append(payload);
        s.append('}');
        String s1 = s.toString();
        // cursorA is read here and cursorB written, the same pair parse uses, so the branch taken
        // depends on which methods ran before.
        int i = ResponseGeolocation.cursorA + 111;
        ResponseGeolocation.cursorB = i % 128;
        if (i % 2 == 0) {
            int unused = 91 / 0;
        }
        return s1;
    }

    /**
     * Runs first in the static initializer, so decodeString sees a non-null table when decryptInto
     * first needs a method name.
     */
    static void initStatics() {
        scratchBytes = new byte[]{};
        scratchOffset = 36;
    }

    // Rebuilds a reflectively looked-up method name from the scratch bytes.
    private static String decodeString(short seed, int start, int count) {
        // Output length is count * 4 + 1. With all arguments 0, as every caller here passes for
        // count, the loop writes one byte and returns at k == 1 before any table entry is read.
        int keyOffset = seed * 2 + 4;
        int outLen = count * 4 + 1;
        byte[] key = scratchBytes;
        int current = start + 66;
        byte[] decrypted = new byte[outLen];
        int k;
        if (key == null) {
            int previous = keyOffset;
            keyOffset++;
            current = outLen + previous;
            k = 0;
        } else {
            k = 0;
        }
        // Each byte written is the running value, which is then advanced by the next table entry.
        // new String(bytes, 0) uses hibyte 0, so every byte maps to a char in 0 to 255.
        do {
            decrypted[k] = (byte) current;
            if (++k == outLen) {
                return new String(decrypted, 0);
            }
            current += key[keyOffset];
            keyOffset++;
        } while (true);
    }

    // Deciphers packed 32-bit blocks into a string of the given length, using round helpers resolved by reflection.
    private static void decryptInto(int[] data, int length, Object[] result) {
        // Every failure inside, including checked reflection errors, leaves through rethrow
        // unchanged, so callers see the original exception type.
        try {
            BlockCipherState cipherObj = new BlockCipherState();
            char[] block = new char[4];
            // Each int in data carries two 16-bit chars, so data.length ints give twice as many
            // chars.
            char[] output = new char[data.length * 2];
            // Each id in cachedIds is passed through a reflected int-to-int method, and the
            // results replace the ids in a fresh array, leaving the cached array untouched.
            int[] cipher = cachedIds;
            if (cipher != null) {
                int[] tmp = new int[cipher.length];
                // toggleB is set only in the static initializer, so counter is always 10 and
                // toggleA is always written as 10 here.
                int counter = toggleB + 9;
                toggleA = counter % 128;
                int parity = counter % 2;
                for (int idx = 0; idx < cipher.length; idx++) {
                    int value;
                    try {
                        Object[] args = {cipher[idx]};
                        Map methods = ReflectionCache.methodCache;
                        // The Method is looked up once under this id and reused afterwards; the
                        // class comes from ReflectionCache.loadClass, and the method name comes
                        // from decodeString.
                        Object method = methods.get(474898287);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                    + 20 >> 6), 1320 - Color.blue(0), 76 - Drawable.resolveOpacity(0, 0));
                            byte b = (byte) 0;
                            method = owner.getMethod(decodeString(b, b, b), int.class);
                            methods.put(474898287, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Reflection wraps a helper's exception as the cause of another one, so
                        // the cause is thrown when present to surface the helper's own failure.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmp[idx] = value;
                }
                cipher = tmp;
            }
            int[] subKeys = new int[cipher.length];

            // The same ids are mapped a second time into a separate array that becomes the round
            // keys, so the two arrays are equal in length.
            int[] keys = cachedIds;
            if (keys != null) {
                int[] tmp = new int[keys.length];
                int i = 0;
                while (i < keys.length) {
                    int value;
                    try {
                        Object[] args = {keys[i]};
                        Map methods = ReflectionCache.methodCache;
                        Object method = methods.get(474898287);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24), ImageFormat.getBitsPerPixel(0) + 1321, 76 - Color.argb(0, 0, 0, 0));
                            byte b = (byte) 0;
                            method = owner.getMethod(decodeString(b, b, b), int.class);
                            methods.put(474898287, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    tmp[i] = value;
                    i++;
                    int counter = toggleB + 71;
                    toggleA = counter % 128;
                    int parity = counter % 2;
                }
                keys = tmp;
            }
            // Only cipher.length keys are copied; the rounds later read subKeys[16] and
            // subKeys[17], so at least 18 ids are needed.
            System.arraycopy(keys, 0, subKeys, 0, cipher.length);

            cipherObj.index = 0;
            // The loop body never changes index itself; the reflected call at the end of each pass
            // receives cipherObj, and only that call can move index forward.
            while (cipherObj.index < data.length) {
                int counter = toggleB + 15;
                toggleA = counter % 128;
                int parity = counter % 2;
                int pos = cipherObj.index;
                // The two ints are split into four 16-bit halves and joined again. For example,
                // data[pos] = 0x00010002 gives block[0] = 1, block[1] = 2 and left = 0x00010002.
                // This step reads data[pos + 1], so data needs an even length.
                block[0] = (char) (data[pos] >> 16);
                block[1] = (char) data[pos];
                block[2] = (char) (data[pos + 1] >> 16);
                block[3] = (char) data[pos + 1];
                cipherObj.left = (block[0] << 16) + block[1];
                cipherObj.right = (block[2] << 16) + block[3];
                // The key table is passed to permuteKeys once before the rounds and once after
                // them for every block.
                BlockCipherState.permuteKeys(subKeys);

                for (int j = 0; j < 16; j++) {
                    // Each round XORs left with that round's key, applies roundFunction, and hands
                    // the result to the reflected mixer. Left then takes the old right and right
                    // takes the mixer's value.
                    int roundValue = BlockCipherState.roundFunction(cipherObj.left ^= subKeys[j]);
                    int mixed;
                    try {
                        Object[] args = {cipherObj, roundValue, cipherObj, cipherObj};
                        Map methods = ReflectionCache.methodCache;
                        Object method = methods.get(-1013640750);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ReflectionCache.loadClass((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 35606),
                                    (android.os.Process.myTid() >> 22) + 3064,
                                    93 - AndroidCharacter.getMirror('0'));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 2);
                            method = owner.getMethod(decodeString(b, b1, (byte) (b1 - 2)), Object.class, int.class,
                                    Object.class, Object.class);
                            methods.put(-1013640750, method);
                        }
                        mixed = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    cipherObj.left = cipherObj.right;
                    cipherObj.right = mixed;
                }
                // After the last round the halves are swapped back and XORed with subKeys[16] and
                // subKeys[17]. The new left and right are then split into four output chars.
                int left = cipherObj.left;
                int right = cipherObj.right;
                int shift = left ^ subKeys[16];
                cipherObj.right = shift;
                int swapped = right ^ subKeys[17];
                cipherObj.left = swapped;
                block[0] = (char) (swapped >>> 16);
                block[1] = (char) swapped;
                block[2] = (char) (shift >>> 16);
                block[3] = (char) shift;
                BlockCipherState.permuteKeys(subKeys);
                // Writes land at index * 2 through index * 2 + 3. A stride of two ints per block
                // keeps these writes end to end in output.
                output[cipherObj.index * 2] = block[0];
                output[cipherObj.index * 2 + 1] = block[1];
                output[cipherObj.index * 2 + 2] = block[2];
                output[cipherObj.index * 2 + 3] = block[3];
                try {
                    Object[] args = {cipherObj, cipherObj};
                    Map methods = ReflectionCache.methodCache;
                    Object method = methods.get(-278293577);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (MotionEvent.axisFromString("")
                                + 6018), (ViewConfiguration.getPressedStateDuration() >> 16) + 1396,
                                98 - Drawable.resolveOpacity(0, 0));
                        byte b = (byte) 0;
                        method = owner.getMethod(decodeString(b, (byte) (b | 7), b), Object.class, Object.class);
                        methods.put(-278293577, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Only the first length chars are kept, so length must not exceed output.length or the
            // String constructor throws.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initStatics runs before anything else so the byte table exists before any method can
        // call decodeString.
        initStatics();
        toggleA = 0;
        toggleB = 1;
        cursorA = 0;
        cursorB = 1;
        cachedIds = new int[]{};
    }

    private static byte[] scratchBytes;
    private static int scratchOffset;
    /**
     * toggleA is written by decryptInto and never read; toggleB is read there and never written
     * after this initializer.
     */
    private static int toggleA;
    private static int toggleB;
    /**
     * parse and toString read cursorA and write cursorB, while getPayload reads cursorB and writes
     * cursorA.
     */
    private static int cursorA;
    private static int cursorB;
    private static int[] cachedIds;
}
