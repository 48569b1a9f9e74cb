/*
 * Reads one integer from a JSON response body and holds it as the queue position. The JSON key and
 * the toString prefix are built at run time by decryptInto, which runs 16 rounds over each pair of
 * chars. Each half-round calls a reflected helper, cached in ReflectionCache.methodCache, with a
 * value mixed from the four static char keys. parse and getQueuePosition read cursorA and write
 * cursorB, while toString reads cursorB and writes cursorA.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGetCustomerQueuePosition {

    private int queuePosition;

    private ResponseGetCustomerQueuePosition(int v) {
        queuePosition = v;
    }

    public static ResponseGetCustomerQueuePosition parse(ResponseBody body) throws IOException, JSONException {
        String response = body.string();
        JSONObject jsonObject = new JSONObject(response);
        // The key repeat timeout is in milliseconds. For any value below 65536 the shift gives 0,
        // so 5 characters of key are kept.
        int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 5;
        Object[] decoded = new Object[1];
        decryptInto("", length, decoded);
        // getInt throws JSONException if the decrypted key is absent or its value cannot be read
        // as an int.
        int queuePosition = jsonObject.getInt(((String) decoded[0]).intern());
        ResponseGetCustomerQueuePosition result = new ResponseGetCustomerQueuePosition(queuePosition);

        // From the initial cursorA of 0, j is 91, which is odd, so the instance is returned and
        // cursorB becomes 91.
        int j = ResponseGetCustomerQueuePosition.cursorA + 91;
        ResponseGetCustomerQueuePosition.cursorB = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return result;
    }

    /**
     * Fixed in the static initializer: keyC and keyA are mixed into the transforms of the two
     * half-rounds, and keyD and keyB are passed to the reflected helper as its last argument.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    public final int getQueuePosition() {
        // cursorA is read once, so both updates of cursorB start from the same value. From 0,
        // cursorB ends as 59, which is odd, so the field is returned.
        int i = ResponseGetCustomerQueuePosition.cursorA;
        int j = i + 17;
        ResponseGetCustomerQueuePosition.cursorB = j % 128;
        int k = j % 2;
        int res = queuePosition;
        j = i + 59;
        ResponseGetCustomerQueuePosition.cursorB = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return res;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign of the process CPU time is subtracted: a positive value gives 39 prefix
        // characters, and zero gives 40.
        int length = 40 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decryptInto("", length, decoded);
        s.append(((String) decoded[0]).intern());
        s.append(queuePosition);
        s.append('}');
        String s1 = s.toString();
        // With the initial cursorB of 1, i is 108, which is even, so cursorA becomes 108 and the
        // string is returned.
        int i = ResponseGetCustomerQueuePosition.cursorB + 107;
        ResponseGetCustomerQueuePosition.cursorA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return s1;
    }

    // Rebuilds a reflectively looked-up method name from the scratch bytes.
    private static String decodeString(short seed, short count, int start) {
        // The output length is 1 - count * 3, and the loop stops at index -count * 3. With count 0
        // a single byte is written; with count -1 four bytes are written, at indexes 0 to 3.
        int scaled = count * 3;
        int current = start * 4 + 106;
        byte[] key = scratchBytes;
        int keyOffset = seed * 3 + 3;
        byte[] decrypted = new byte[1 - scaled];
        int last = 0 - scaled;
        int k;
        if (key == null) {
            current = last + -keyOffset;
            keyOffset++;
            k = 0;
        } else {
            k = 0;
        }
        do {
            decrypted[k] = (byte) current;
            if (k == last) {
                return new String(decrypted, 0);
            }
            k++;
            // Table entries are subtracted here, where ResponseGeolocation's decoder adds them.
            // Each new byte is the previous one minus the next entry.
            current += -key[keyOffset];
            keyOffset++;
        } while (true);
    }

    // Deciphers pairs of chars into a string of the given length, using round helpers resolved by reflection.
    private static void decryptInto(String encrypted, int length, Object[] result) {
        try {
            char[] input;
            if (encrypted != null) {
                // toggleA is set only in the static initializer, so counter is 67 and toggleB
                // becomes 67 every time.
                int counter = toggleA + 67;
                toggleB = counter % 128;
                int parity = counter % 2;
                input = encrypted.toCharArray();
            } else {
                input = null;
            }
            CharCipherState cipherObj = new CharCipherState();
            // Output has the same length as the input, and chars are read in pairs, so the input
            // needs an even length.
            char[] output = new char[input.length];
            cipherObj.index = 0;
            char[] block = new char[2];
            while (cipherObj.index < input.length) {
                int counter = toggleA + 67;
                toggleB = counter % 128;
                int parity = counter % 2;
                block[0] = input[cipherObj.index];
                int tmp3 = cipherObj.index + 1;
                block[1] = input[tmp3];
                // The round offset starts at 58224 and drops by 40503 each round. It gives 17721
                // after one round and -22782 after two, and it goes on as a plain int.
                int offsetTotal = 58224;
                for (int round = 0; round < 16; round++) {
                    char prev = block[1];
                    char first = block[0];
                    // Addition binds tighter than XOR, so this is (first + offsetTotal) XOR
                    // ((first << 4) + the low 16 bits of keyC XOR the constant).
                    int transform = first + offsetTotal ^ (first << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
                    // first is a char, so the shift gives a value from 0 to 2047.
                    int subIdx = first >>> 5;
                    char mixed;
                    try {
                        Object[] args = {(int) prev, transform, subIdx, (int) keyD};
                        Map methods = ReflectionCache.methodCache;
                        Object method = methods.get(69171044);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (10527
                                    - ExpandableListView.getPackedPositionType(0L)),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 3157,
                                    38 - View.resolveSizeAndState(0, 0, 0));
                            byte b = (byte) 0;
                            method = owner.getMethod(decodeString(b, b, b), int.class, int.class, int.class, int.class);
                            methods.put(69171044, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The second half is updated first, and its new value feeds the transform for
                    // the first half. Each half-round therefore depends on the one before it.
                    block[1] = mixed;
                    char second = block[0];
                    transform = mixed + offsetTotal ^ (mixed << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
                    subIdx = mixed >>> 5;
                    char mixedFirst;
                    try {
                        Object[] args = {(int) second, transform, subIdx, (int) keyB};
                        Map methods = ReflectionCache.methodCache;
                        Object method = methods.get(69171044);
                        if (method == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.loadClass((char) (10528
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    3157 - View.MeasureSpec.getSize(0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 38);
                            byte b = (byte) 0;
                            method = owner.getMethod(decodeString(b, b, b), int.class, int.class, int.class, int.class);
                            methods.put(69171044, method);
                        }
                        mixedFirst = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = mixedFirst;
                    offsetTotal -= 40503;
                }
                // The processed pair is written back at the same index it was read from. Index is
                // moved only by the reflected call that follows.
                output[cipherObj.index] = block[0];
                output[cipherObj.index + 1] = block[1];
                try {
                    Object[] args = {cipherObj, cipherObj};
                    Map methods = ReflectionCache.methodCache;
                    Object method = methods.get(1422982868);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getTouchSlop()
                                >> 8), 71 - Color.green(0), ImageFormat.getBitsPerPixel(0) + 79))
                                .getMethod("", Object.class, Object.class);
                        methods.put(1422982868, method);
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
            String s1 = new String(output, 0, length);
            // Because toggleA stays 0, i is 89, which is odd, so result[0] is set.
            int i = toggleA + 89;
            toggleB = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            result[0] = s1;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets any Throwable, checked or not, reach the caller unchanged.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // initStatics runs first so decodeString has its byte table before any reflected method is
        // resolved.
        initStatics();
        toggleA = 0;
        toggleB = 1;
        cursorA = 0;
        cursorB = 1;
        keyA = '\u7b03';
        keyB = '\u34bc';
        keyC = '\u47c1';
        keyD = '\u2c57';
    }

    private static byte[] scratchBytes;
    private static int scratchOffset;
    private static int toggleA;
    private static int toggleB;
    private static int cursorA;
    private static int cursorB;
    /**
     * Called from the static initializer before the counters and keys are set.
     */
    static void initStatics() {
        scratchBytes = new byte[]{};
        scratchOffset = 164;
    }
}
