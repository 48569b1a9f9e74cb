/*
 * Turns an HTTP response body into a holder of a validity flag, an error text, a curp string and a
 * map of values. parse reads the body once into a JSONObject, gets each of its three lookup keys
 * from decryptChars, reads them with the lenient opt accessors, and passes the same JSONObject to
 * JSONUtils.values for the map. decryptChars builds its output one char at a time by calling
 * methods that ReflectionCache loads and keeps in its method cache, mixing a shared CipherState
 * with the static key fields. The static int fields are shared by every instance, and the getters
 * and parse rewrite them on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseAddCurpV2 {
    /**
     * Step bytes that decryptString adds between output bytes; initKeys sets it during class
     * initialization.
     */
    private static byte[] keyBytes = null;

    private static int seed = 0;

    /**
     * Read by decryptChars to compute its next values; the shown code never writes it after the
     * static block, so it stays 0.
     */
    private static int counter;
    /**
     * counterWrapped, primaryState and secondaryState are only ever assigned a value modulo 128 of
     * a non-negative sum, so they stay within 0 to 127.
     */
    private static int counterWrapped;
    private static int primaryState;
    private static int secondaryState;

    /**
     * key, keyInt and keyChar are each XORed with one shared long constant in decryptChars, and
     * only the low 16 bits of the combined value reach an output char.
     */
    static long key;
    static int keyInt;
    static char keyChar;

    /**
     * Filled by parse: a missing key leaves valid false and the strings empty rather than null.
     */
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    static {
        // initKeys runs first so keyBytes is set before any other static code can reach
        // decryptString.
        initKeys();
        counter = 0;
        counterWrapped = 1;
        primaryState = 0;
        secondaryState = 1;
        key = 891000613457927246L;
        keyInt = 1406180430;
        keyChar = '\udecc';
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        seed = 98;
    }

    /**
     * Builds a string of 1 - 3*i bytes: the first byte is 120 - b, and each later byte adds the
     * keyBytes entry starting at index 4 - 4*b2. With i = 0 the buffer holds one byte and the loop
     * returns before keyBytes is read.
     */
    private static String decryptString(byte b, byte b2, int i) {
        int current = 120 - b;
        int i2 = i * 3;
        byte[] arr = keyBytes;
        int i4 = 4 - b2 * 4;
        // A negative i makes the buffer longer; i3 = -3*i is the last index and ends the loop.
        byte[] bArr = new byte[1 - i2];
        int i3 = 0 - i2;
        int i5;
        if (arr == null) {
            current = i4 + i3;
            i4++;
            i5 = 0;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr[i5] = (byte) current;
            if (i5 == i3) {
                // The String constructor with a high byte of 0 maps each byte to a char holding
                // just its low 8 bits.
                return new String(bArr, 0);
            }
            // Running sum: each step byte is added to the previous value, and the byte cast wraps
            // the result modulo 256.
            byte step = arr[i4];
            i5++;
            i4++;
            current += step;
        }
    }

    /**
     * Stores the four values as given; the map is kept by reference and not copied here.
     */
    public ResponseAddCurpV2(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    // Decodes an obfuscated string and stores it in cryptoResult[0].
    private static void decryptChars(String label, char v, String method, String constants, int counterOffset, Object[] cryptoResult) {
        // Any failure, checked exceptions included, leaves through rethrow unchanged.
        try {
            char[] constantsSet;
            // counter stays 0, so next is 71, which is odd and skips the throw branch.
            if (constants != null) {
                int next = counter + 71;
                counterWrapped = next % 128;
                if (next % 2 == 0) {
                    constants.toCharArray();
                    throw null;
                }
                constantsSet = constants.toCharArray();
            } else {
                constantsSet = null;
            }
            char[] methodSet = method != null ? method.toCharArray() : null;
            char[] labelSet;
            if (label != null) {
                labelSet = label.toCharArray();
                int next = counter + 81;
                counterWrapped = next % 128;
                int parity = next % 2;
            } else {
                labelSet = null;
            }
            // Carries the loop position in index and, after the reflective calls, the char read
            // back as value.
            CipherState state = new CipherState();
            int length = constantsSet.length;
            char[] saved = new char[length];
            int length2 = labelSet.length;
            char[] saved2 = new char[length2];
            // saved is the key copy, indexed by state.index % 4 and by second; saved2 is the label
            // copy, indexed by first and second. The label needs at least three chars and the
            // constants at least one.
            System.arraycopy(constantsSet, 0, saved, 0, length);
            System.arraycopy(labelSet, 0, saved2, 0, length2);
            // The caller's v is XORed into the first key char and counterOffset is added to the
            // third label char, truncated to 16 bits.
            saved[0] ^= v;
            saved2[2] += (char) counterOffset;
            int inputLength = methodSet.length;
            char[] computed = new char[inputLength];
            state.index = 0;
            // One pass per char of method; each pass writes computed[state.index] and then moves
            // the index forward by one.
            while (state.index < inputLength) {
                int next = counter + 1;
                counterWrapped = next % 128;
                int parity = next % 2;
                Throwable failure;
                failed: {
                    Map methodCache;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        // Each reflective Method is looked up once and stored under its own
                        // Integer key, so later passes and later calls reuse it.
                        methodCache = ReflectionCache.methodCache;
                        Object cached = methodCache.get(-1905834742);
                        if (cached == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            // The loadClass arguments are folded from platform calls; for example,
                            // a positive elapsedRealtimeNanos gives sign 1, so the char argument
                            // is 0.
                            Class loaded = (Class) ReflectionCache.loadClass((char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    869 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    79 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte b = (byte) 1;
                            byte b1 = (byte) (b - 1);
                            cached = loaded.getMethod(decryptString(b, b1, (byte) b1), Object.class);
                            methodCache.put(-1905834742, cached);
                        }
                        // first and second come back as Integer indices into saved2 and saved and
                        // must fall inside those arrays.
                        first = (Integer) ((Method) cached).invoke(null, args);
                        Object[] args2 = {state};
                        Object cached2 = methodCache.get(1808040764);
                        if (cached2 == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.indexOf("",
                                    '0') + 1), 2043 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    32 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte b = (byte) (keyBytes[0] - 1);
                            byte b1 = (byte) (b - 3);
                            cached2 = loaded.getMethod(decryptString(b, b1, (byte) b1), Object.class);
                            methodCache.put(1808040764, cached2);
                        }
                        second = (Integer) ((Method) cached2).invoke(null, args2);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The key char picked by state.index % 4 is scaled by 32718 and passed on
                    // together with the label char at first.
                    int product = saved[state.index % 4] * 32718;
                    char index1 = saved2[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) index1;
                        args[1] = product;
                        args[0] = state;
                        Object cached = methodCache.get(1278871097);
                        if (cached == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loaded = (Class) ReflectionCache.loadClass((char) ((packedPositionForChild
                                    < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                    Gravity.getAbsoluteGravity(0, 0) + 1812, View.resolveSize(0, 0) + 34);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String name = decryptString(b, b1, (byte) b1);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            cached = loaded.getMethod(name, parameterTypes);
                            methodCache.put(1278871097, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    int product2 = saved[second] * 32718;
                    char index2 = saved2[first];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) index2;
                        args[0] = product2;
                        Object cached = methodCache.get(-1206062489);
                        if (cached == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class loaded = (Class) ReflectionCache.loadClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    TextUtils.indexOf("", "", 0, 0) + 71, TextUtils.indexOf("", '0', 0, 0) + 79);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            cached = loaded.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, cached);
                        }
                        mixed = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    // The mixed char replaces the label entry at second, and the key entry at
                    // second becomes state.value, so later passes see the updated arrays.
                    saved2[second] = mixed;
                    char stateValue = saved[second] = state.value;
                    int position = state.index;
                    // The output char is state.value XOR the input char XOR the three key fields,
                    // each XORed first with the same constant; the char cast keeps the low 16
                    // bits.
                    computed[position] = (char) (int) (stateValue ^ methodSet[position]
                            ^ (key ^ 0xc5d785653d09c4eL)
                            ^ (int) (keyInt ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (keyChar ^ 0xc5d785653d09c4eL));
                    state.index = position + 1;
                    continue;
                }
                // Method.invoke wraps a target's exception in InvocationTargetException, so the
                // cause is thrown when present, surfacing the original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // The result goes into the caller's one-element array instead of being returned.
            cryptoResult[0] = new String(computed);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns the stored flag; each read also sets primaryState from secondaryState plus 81 and
     * then plus 121, modulo 128.
     */
    public boolean isValid() {
        int start = secondaryState;
        int next = start + 81;
        primaryState = next % 128;
        int parity = next % 2;
        boolean valid = this.valid;
        int next2 = start + 121;
        primaryState = next2 % 128;
        if (next2 % 2 != 0) {
            throw null;
        }
        return valid;
    }

    /**
     * Returns the stored error text, setting primaryState to secondaryState + 53 and then
     * secondaryState to that value + 1, both modulo 128.
     */
    public String getError() {
        int next = secondaryState + 53;
        int wrapped = primaryState = next % 128;
        int parity = next % 2;
        String str = this.error;
        int next2 = wrapped + 1;
        secondaryState = next2 % 128;
        if (next2 % 2 == 0) {
            int unused = 11 / 0;
        }
        return str;
    }

    /**
     * Returns the stored curp and sets secondaryState to primaryState + 25 modulo 128.
     */
    public String getCurp() {
        int next = primaryState + 25;
        secondaryState = next % 128;
        String curp;
        if (next % 2 == 0) {
            curp = this.curp;
            int unused = 1 / 0;
        } else {
            curp = this.curp;
        }
        return curp;
    }

    /**
     * Returns the map by reference, so changes made through it show up in this instance.
     */
    public Map<String, Object> getData() {
        int next = secondaryState + 43;
        primaryState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return data;
    }

    /**
     * Reads the whole body as text, which consumes it so it cannot be read again; malformed JSON
     * raises JSONException before any field is read.
     */
    public static ResponseAddCurpV2 parse(ResponseBody body) throws IOException, JSONException {
        Object[] obj = new Object[1];
        String text = body.string();
        JSONObject object = new JSONObject(text);
        obj[0] = object;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives sign 1, so c5 becomes 0; each of the three decryptChars calls
        // gets its own char and offset.
        char c5 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
        int offset = 1498030298 + TextUtils.getOffsetBefore("", 0);
        Object[] object2 = new Object[1];
        decryptChars("\0\0\0\0", c5, "", "", offset, object2);
        // intern returns the canonical copy of the derived key; optBoolean yields false when the
        // key is missing or cannot be read as a boolean.
        boolean valid = object.optBoolean(((String) object2[0]).intern());
        char c3 = (char) (11549 - ExpandableListView.getPackedPositionType(0L));
        int offset2 = View.combineMeasuredStates(0, 0) - 1621028613;
        Object[] object3 = new Object[1];
        decryptChars("\0\0\0\0", c3, "", "", offset2, object3);
        // optString falls back to an empty string for a missing key, so error and curp are never
        // null.
        String error = object.optString(((String) object3[0]).intern());
        char c2 = (char) (9632 - (ViewConfiguration.getJumpTapTimeout() >> 16));
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] object4 = new Object[1];
        decryptChars("\0\0\0\0", c2, "", "", defaultSize, object4);
        String curp = object.optString(((String) object4[0]).intern());
        // JSONUtils.values receives the one-element array holding the parsed object; the last
        // argument is the current time cut to its low 32 bits.
        Map<String, Object> map = (Map<String, Object>) JSONUtils.values(obj, 302911377, -302911377, (int) System.currentTimeMillis());
        ResponseAddCurpV2 response = new ResponseAddCurpV2(valid, error, curp, map);
        // The response is already complete here; this step only advances the shared
        // secondaryState.
        int next = primaryState + 35;
        secondaryState = next % 128;
        int parity = next % 2;
        return response;
    }

    /**
     * The unchecked cast to T, which the call site infers as an unchecked type, lets a checked
     * Throwable leave without a throws clause; the RuntimeException return type lets callers write
     * throw rethrow(...), and the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
