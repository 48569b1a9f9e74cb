/*
 * Parses a JSON HTTP response body into an object holding one flow identifier string, and looks up
 * the JSON key through a runtime string decoder rather than a literal. decodeField turns an
 * encoded character array into text by running character pairs through 16 rounds of a mixing step,
 * whose core is a four-int static method found by reflection and kept in the shared
 * ReflectionRegistry.methodCache map. decodeString builds the reflective method names from the
 * static byte table that initStrings installs. parse, getFlowId and toString also update the
 * static counters slotIndex and slotNext, and in parse and toString an odd counter makes the
 * method throw instead of returning.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseAttachFlow {
    /**
     * Set only by the constructor; returned by getFlowId and appended by toString.
     */
    private String flowId;

    public ResponseAttachFlow(String flowId) {
        this.flowId = flowId;
    }

    /**
     * body.string() reads the whole body, which an OkHttp body allows only once; getString throws
     * JSONException if the decoded key is missing.
     */
    public static ResponseAttachFlow parse(ResponseBody body) throws IOException, JSONException {
        String resp = body.string();
        JSONObject json = new JSONObject(resp);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The timeout's sign maps to -1, 0 or 1, so a positive timeout gives a decoded key length
        // of 6.
        int length = 7 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] decoded = new Object[1];
        decodeField("", length, decoded);
        String flowId = json.getString(((String) decoded[0]).intern());
        ResponseAttachFlow flow = new ResponseAttachFlow(flowId);
        // With slotNext at its initial 1, counter is 44, which is even, so the method returns
        // normally.
        int counter = slotNext + 43;
        slotIndex = counter % 128;
        if (counter % 2 != 0) {
            int trap = 93 / 0;
        }
        return flow;
    }

    public String getFlowId() {
        // Only slotNext changes here; from slotIndex 44, slotNext becomes 99 (44+55) and then 39
        // (167 % 128), and the field is returned untouched.
        int counter = slotIndex;
        int first = counter + 55;
        slotNext = first % 128;
        int firstParity = first % 2;
        String flowId = this.flowId;
        int second = counter + 123;
        slotNext = second % 128;
        int secondParity = second % 2;
        return flowId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.green(0) is 0, so the label length is 27.
        int length = Color.green(0) + 27;
        Object[] decoded = new Object[1];
        decodeField("", length, decoded);
        // Output is the decoded label, then flowId, then a closing quote and brace.
        String result = builder.append(((String) decoded[0]).intern()).append(flowId).append('\'').append('}').toString();
        int counter = slotNext + 23;
        slotIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Must run before any decodeString call, because decodeString reads stringData; the static
     * block calls it first.
     */
    static void initStrings() {
        stringData = new byte[] {};
        stringSeed = 169;
    }

    private static byte[] stringData;

    private static int stringSeed;

    /**
     * The result has index*4+1 bytes, starting from 106-2*seed, and each later byte subtracts
     * data[cursor]. Callers pass all zeros, so one byte of value 106 is written and data is never
     * read; new String(bytes, 0) sets each char's high byte to zero.
     */
    private static String decodeString(int seed, short index, byte length) {
        int cursor = 4 - (length * 3);
        int last = index * 4;
        byte[] data = stringData;
        int value = 106 - (seed * 2);

        byte[] result = new byte[1 + last];
        int ptr;
        if ( data == null ) {
            value += (- cursor);
            cursor++;
            ptr = 0;
        } else {
            ptr = 0;
        }

        while ( true ) {
            result[ptr] = (byte) value;

            if ( ptr == last ) {
                return new String( result, 0 );
            }

            ptr++;
            value += (- data[cursor]);
            cursor++;
        }
    }

    /**
     * cursorIndex and cursorNext are stepped inside decodeField, while slotIndex and slotNext are
     * stepped by the public methods.
     */
    private static int cursorIndex;
    private static int cursorNext;
    private static int slotIndex;
    private static int slotNext;

    static {
        initStrings();
        cursorIndex = 0;
        cursorNext = 1;
        slotIndex = 0;
        slotNext = 1;
        // keyC and keyD feed the first half of each mixing round; keyA and keyB feed the second
        // half.
        keyA = '\u82d8';
        keyB = '\ubb51';
        keyC = '\ue273';
        keyD = '\uf938';
    }

    /**
     * Decodes a string two characters at a time, running 16 rounds per pair through
     * reflectively resolved helper methods.
     */
    private static void decodeField(String fragment, int length, Object[] out) {
        // Input is read two chars at a time from the position in cursor, so an odd-length fragment
        // reads past its end. length must not exceed the input length, or the final String
        // constructor throws. Any failure leaves out[0] unset and is rethrown unchecked.
        try {
            char[] input = (char[]) (fragment != null ? fragment.toCharArray() : fragment);
            CipherCursor cursor = new CipherCursor();
            char[] output = new char[input.length];
            cursor.position = 0;
            char[] pair = new char[2];
            pairs: while (true) {
                int position = cursor.position;
                if (position >= input.length) {
                    break;
                }
                int counter = cursorIndex + 69;
                cursorNext = counter % 128;
                int parity = counter % 2;
                pair[0] = input[position];
                position++;
                pair[1] = input[position];
                // delay goes down by 40503 each round: 58224, then 17721, then -22782, and so on
                // for 16 rounds.
                int delay = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        int roundCounter = cursorNext + 31;
                        cursorIndex = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        char right = pair[1];
                        char left = pair[0];
                        // Because + binds tighter than ^, this is (left+delay) XOR ((left<<4) +
                        // the low 16 bits of keyC XOR the constant).
                        int mixed = left + delay ^ (left << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
                        int shifted = left >>> 5;
                        char key = keyD;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionRegistry.methodCache;
                            // The Method is resolved once and stored under this key; the second
                            // half-round looks up the same key, so it usually finds it already
                            // cached.
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class target = (Class) ReflectionRegistry.resolveClass((char) ((globalActionKeyTimeout
                                        < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 10526),
                                        TextUtils.indexOf("", "") + 3157, Color.green(0) + 38);
                                byte seedByte = (byte) 0;
                                byte indexByte = (byte) seedByte;
                                String name = decodeString(seedByte, indexByte, (byte) indexByte);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(name, types);
                                methodCache.put(69171044, method);
                            }
                            // Method.invoke wraps exceptions from the target in
                            // InvocationTargetException, which is why the cause is unwrapped after
                            // the loop.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        // The right half is replaced first, and its new value feeds the second
                        // half-round, so the two halves cannot be swapped.
                        pair[1] = charValue;
                        char leftNext = pair[0];
                        int mixedNext = charValue + delay ^ (charValue << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
                        int shiftedNext = charValue >>> 5;
                        char keyNext = keyB;
                        char nextValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyNext;
                            args[2] = shiftedNext;
                            args[1] = mixedNext;
                            args[0] = (int) leftNext;
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                Class target = (Class) ReflectionRegistry.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 10528), TextUtils.getTrimmedLength("") + 3157,
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 38);
                                byte seedByte = (byte) 0;
                                byte indexByte = (byte) seedByte;
                                String name = decodeString(seedByte, indexByte, (byte) indexByte);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = target.getMethod(name, types);
                                methodCache.put(69171044, method);
                            }
                            nextValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        pair[0] = nextValue;
                        delay -= 40503;
                        round++;
                        continue;
                    }
                    // After 16 rounds, the mixed pair is written at the pair's start index. The
                    // local position++ is never stored back, so the next pair's position depends
                    // on the method invoked below, which receives cursor as both arguments.
                    int index = cursor.position;
                    output[index] = pair[0];
                    output[index + 1] = pair[1];
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(1422982868);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.resolveClass((char) Color.green(0),
                                    TextUtils.indexOf("", '0') + 72, 78 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1422982868, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue pairs;
                    } catch (Throwable th) {
                        error = th;
                    }
                    break;
                }
                // Unwraps the InvocationTargetException so the caller sees the target's own
                // exception.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(output, 0, length);
        } catch (Throwable th) {
            // rethrow lets checked exceptions escape without a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown undeclared, and the RuntimeException
     * return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
}
