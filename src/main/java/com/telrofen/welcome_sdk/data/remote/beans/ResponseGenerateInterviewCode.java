/*
 * Holds a single interview code read from an HTTP response body. parse reads the whole body as
 * text, builds a JSONObject and looks up one string field whose key is built at run time by
 * decode, then passes the value to the private constructor. decode rebuilds that key one character
 * at a time, using a per-call CipherState and helper methods found by reflection through
 * ReflectionRegistry and cached in its shared methodCache map; decodeName supplies the names of
 * those helpers from decodeTable. toString uses the same decode routine for its prefix, and the
 * static counters are shared by all instances and threads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateInterviewCode {
    /**
     * Byte deltas read by decodeName; the static initializer fills it through initDecodeTable
     * before any method of the class can run.
     */
    private static byte[] decodeTable;
    private static int decodeTableSeed;
    // Counters that only drive the opaque branch checks
    private static int decodeCounter;
    private static int decodeStep;
    private static int accessCounter;
    private static int accessStep;
    // Masks applied while decoding strings
    private static long xorKey;
    private static int xorMask;
    private static char xorChar;

    /**
     * Set only by the private constructor and never reassigned, so it holds whatever the JSON
     * field contained when parse ran.
     */
    private String interviewCode;

    static {
        initDecodeTable();
        decodeCounter = 0;
        decodeStep = 1;
        accessCounter = 0;
        accessStep = 1;
        xorKey = 891000613457927246L;
        xorMask = 1406180430;
        xorChar = '\u199d';
    }

    /**
     * Private, so instances are created only by parse.
     */
    private ResponseGenerateInterviewCode(String interviewCode) {
        this.interviewCode = interviewCode;
    }

    /**
     * ResponseBody.string reads the stream to the end, so the body cannot be read again after this
     * call; getString throws JSONException when the decoded key is absent, unlike an optional
     * getter.
     */
    public static ResponseGenerateInterviewCode parse(ResponseBody responseBody) throws IOException, JSONException {
        String json = responseBody.string();
        JSONObject object = new JSONObject(json);
        // keyMask and keyShift come from framework calls rather than literals; decode XORs keyMask
        // into the first key char and adds keyShift to the third char of the second key.
        char keyMask = (char) (11608 - MotionEvent.axisFromString(""));
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int keyShift = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1247723607;
        // decode hands back its string through this one-slot array instead of a return value.
        Object[] result = new Object[1];
        decode("\0\0\0\0", keyMask, "",
                "", keyShift, result);
        // intern returns the pooled copy of the decoded key string before it is used as the lookup
        // key.
        String code = object.getString(((String) result[0]).intern());
        ResponseGenerateInterviewCode response = new ResponseGenerateInterviewCode(code);
        // Only moves the shared branch counter; the returned object does not depend on it.
        int next = accessCounter + 77;
        accessStep = next % 128;
        int parity = next % 2;
        return response;
    }

    public final String getInterviewCode() {
        int next = accessCounter + 43;
        accessStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return interviewCode;
    }

    @Override
    public String toString() {
        // Result is the decoded prefix, then interviewCode, then a closing brace; the prefix comes
        // from decode with its own mask and shift values.
        StringBuilder builder = new StringBuilder();
        char keyMask = (char) (TextUtils.getOffsetAfter("", 0) + 37224);
        int offsetAfter = TextUtils.getOffsetAfter("", 0);
        Object[] result = new Object[1];
        decode("\0\0\0\0", keyMask,
                "",
                "", offsetAfter, result);
        String s = builder.append(((String) result[0]).intern()).append(interviewCode).append('}').toString();
        int next = accessCounter + 109;
        accessStep = next % 128;
        if (next % 2 == 0) {
            int unreachable = 85 / 0;
        }
        return s;
    }

    // Builds a method name from the decode table
    private static String decodeName(byte offsetSeed, byte lengthSeed, short valueSeed) {
        int length = lengthSeed * 2 + 1;
        int value = valueSeed + 117;
        byte[] table = decodeTable;
        int position = 4 - offsetSeed * 2;
        byte[] result = new byte[length];
        int index;
        // With no table, position moves forward by one and its old value is added into the
        // starting byte.
        if (table == null) {
            int next = position;
            next++;
            index = 0;
            value = position + value;
            position = next;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            index = next;
            value = delta + value;
        }
    }

    // Decodes an obfuscated string into out[0], using reflectively loaded helper methods
    private static void decode(String secondKey, char keyMask, String input, String firstKey, int keyShift, Object[] out) {
        try {
            int step = decodeStep + 85;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            char[] firstChars = (char[]) (firstKey != null ? firstKey.toCharArray() : firstKey);
            char[] inputChars = (char[]) (input != null ? input.toCharArray() : input);
            Object secondObject;
            if (secondKey != null) {
                int branch = decodeStep + 21;
                decodeCounter = branch % 128;
                int parity = branch % 2;
                secondObject = secondKey.toCharArray();
                int nextBranch = decodeCounter + 29;
                decodeStep = nextBranch % 128;
                int nextParity = nextBranch % 2;
            } else {
                secondObject = secondKey;
            }
            char[] secondChars = (char[]) secondObject;
            // Created per call, so concurrent decodes never share a cursor; it carries position
            // and the feedback char between the reflective helpers.
            CipherState state = new CipherState();
            int length = firstChars.length;
            // Both key arrays are changed during decoding (indices and feedback are written back),
            // so all writes go to these copies.
            char[] firstCopy = new char[length];
            int secondLength = secondChars.length;
            char[] secondCopy = new char[secondLength];
            System.arraycopy(firstChars, 0, firstCopy, 0, length);
            System.arraycopy(secondChars, 0, secondCopy, 0, secondLength);
            firstCopy[0] ^= keyMask;
            secondCopy[2] += (char) keyShift;
            int outputLength = inputChars.length;
            char[] output = new char[outputLength];
            state.position = 0;
            // state.position is advanced only at the end of a successful pass, so a helper failure
            // leaves it at the position that failed.
            while (state.position < outputLength) {
                Throwable e;
                // Labelled block: any helper failure sets e and breaks out, skipping the rest of
                // the pass and reaching the unwrapping code after the block.
                failure: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        methodCache = ReflectionRegistry.methodCache;
                        // Each helper Method is looked up once per cache key and stored in the
                        // shared methodCache, so later positions and later calls skip the class
                        // load and getMethod.
                        Object method = methodCache.get(-1905834742);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) Color.argb(0, 0,
                                    0, 0), Color.rgb(0, 0, 0) + 16778085, 79 - Color.alpha(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            method = loaded.getMethod(decodeName(b, b1, (byte) (b1 + 2)), Object.class);
                            methodCache.put(-1905834742, method);
                        }
                        // Returns an index into secondCopy; the second helper's result indexes
                        // both key arrays for the write-back below.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(1808040764);
                        if (secondMethod == null) {
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (1
                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    TextUtils.getOffsetBefore("", 0) + 2043, Gravity.getAbsoluteGravity(0, 0) + 32);
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            secondMethod = loaded.getMethod(decodeName(b, b1, (byte) b1), Object.class);
                            methodCache.put(1808040764, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    // Indexing modulo 4 reads only the first four chars of firstCopy, so firstKey
                    // needs at least four.
                    int firstValue = firstCopy[state.position % 4] * 32718;
                    char secondValue = secondCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) secondValue;
                        args[1] = firstValue;
                        args[0] = state;
                        Object method = methodCache.get(1278871097);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (-16777216
                                    - Color.rgb(0, 0, 0)), 1812 - TextUtils.getTrimmedLength(""),
                                    34 - (android.os.Process.myTid() >> 22));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String name = decodeName(b, b1, (byte) (b1 + 3));
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = loaded.getMethod(name, parameterTypes);
                            methodCache.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    int mixed = firstCopy[secondIndex] * 32718;
                    char keyValue = secondCopy[firstIndex];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyValue;
                        args[0] = mixed;
                        Object method = methodCache.get(-1206062489);
                        if (method == null) {
                            Class loaded = (Class) ReflectionRegistry.loadClass((char) Drawable.resolveOpacity(0,
                                    0), 71 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    78 - KeyEvent.normalizeMetaState(0));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loaded.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, method);
                        }
                        // The fourth helper combines the scaled char and key char into a new key
                        // char for secondCopy.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        e = thrown;
                        break failure;
                    }
                    // Writing results back into both key copies makes each position depend on
                    // every earlier one.
                    secondCopy[secondIndex] = charValue;
                    char current = firstCopy[secondIndex] = state.feedback;
                    int position = state.position;
                    // XORs the feedback char, the input char and three static masks, each first
                    // XORed with the same 64-bit constant; the char cast keeps the low 16 bits of
                    // the long result.
                    output[position] = (char) (int) (current ^ inputChars[position] ^ (xorKey ^ 0xc5d785653d09c4eL)
                            ^ (int) (xorMask ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (xorChar ^ 0xc5d785653d09c4eL));
                    state.position = position + 1;
                    continue;
                }
                // Method.invoke wraps a helper's own exception in InvocationTargetException, so
                // its cause is thrown; failures with no cause, such as a missing method, are
                // thrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            out[0] = new String(output);
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, including checked ones, although decode declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer, so it runs once per class load before any decode.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeTableSeed = 32;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
