/*
 * Parses a JSON HTTP response body into a holder of a validity flag, an error text, a curp string
 * and a map built from the whole JSON object. parse reads the body into a JSONObject and gets each
 * of its three field names at runtime from getDecodedKey. It then reads those fields with
 * optBoolean and optString and converts the full object with JSONUtils.toMap. getDecodedKey builds
 * each name by walking a static key table backwards and summing character differences, with help
 * from methods found by reflection and cached in ClassResolver.methodCache. The static counters
 * are shared, unsynchronized state that parse, getDecodedKey and every getter rewrite on each
 * call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseAddCurp {
    /**
     * These are set once by the constructor and have no setters, so each instance keeps the values
     * parse passed in.
     */
    private boolean valid;
    private String error;
    private String curp;
    private Map<String, Object> data;

    /**
     * byteKeys and shortKeys are the tables getDecodedKey reads character steps from. A null
     * byteKeys makes it fall back to shortKeys.
     */
    private static byte[] byteKeys;
    private static int seed;
    private static byte[] keyBytes;
    private static short[] shortKeys;
    /**
     * counterA, counterB, stateA and stateB are scratch counters kept modulo 128. Their values
     * only choose between branches inside this class and never reach a returned value directly.
     */
    private static int counterA;
    private static int counterB;
    private static int stateA;
    private static int stateB;
    /**
     * These fixed ints are passed to the reflected helpers. keyOne and keyTwo are also XORed with
     * a 64-bit constant and narrowed to int to form offsets.
     */
    private static int keyOne;
    private static int keyTwo;
    private static int offset;

    static {
        seed = 0;
        initKeyBytes();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        keyOne = 344059902;
        keyTwo = 1108797353;
        offset = 321323216;
        byteKeys = new byte[]{};
    }

    // Builds a string from running differences over the key bytes
    private static String decryptString(short keys, int keyOffset, short byteCount) {
        byte[] keyData = keyBytes;
        // keyOffset sets where reading starts, and the pre-increment means the first read is at
        // index 3 - 4*keyOffset + 1, which is 4 when keyOffset is 0. byteCount sets the output
        // length 3*byteCount + 1, so byteCount 0 gives a one-byte result and the loop returns
        // before it touches keyData.
        int offsetInKeys = 3 - (4 * keyOffset);
        int currentByte = 101 - (4 * keys);
        int totalBytes = (3 * byteCount) + 1;
        int index = 0;
        byte[] decWord = new byte[totalBytes];
        if (keyData == null) {
            currentByte = -totalBytes + offsetInKeys;
        }
        while (true) {
            offsetInKeys++;
            decWord[index] = (byte) currentByte;
            index++;
            if (index == totalBytes) {
                // The two-argument String constructor takes 0 as the high byte, so each char is
                // the byte value masked to 0..255.
                return new String(decWord, 0);
            }
            currentByte += -keyData[offsetInKeys];
        }
    }

    /**
     * The map is stored by reference as passed, not copied.
     */
    public ResponseAddCurp(boolean valid, String error, String curp, Map<String, Object> data) {
        this.valid = valid;
        this.error = error;
        this.curp = curp;
        this.data = data;
    }

    // Decodes an obfuscated string and stores it in out[0]
    private static void getDecodedKey(int indexA, short shift, int start, int length, byte mask, Object[] out) {
        // The outer try sends every throwable, checked or not, through rethrow so the method needs
        // no throws clause.
        try {
            DecodeState account = new DecodeState();
            StringBuilder result = new StringBuilder();
            int keyValue = keyTwo;
            int bytesToProcess;
            try {
                Object[] params = new Object[2];
                params[1] = keyValue;
                params[0] = length;
                Object cached = ClassResolver.methodCache.get(-1004482497);
                if (cached == null) {
                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                    float pointLength = PointF.length(0.0f, 0.0f);
                    cached = ((Class) ClassResolver.resolveClass((char) (10527 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)), (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 3158, (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 38)).getMethod(decryptString((byte) 0, (byte) 0, (byte) 0), Integer.TYPE, Integer.TYPE);
                    ClassResolver.methodCache.put(-1004482497, cached);
                }
                bytesToProcess = (Integer) ((Method) cached).invoke(null, params);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause == null) {
                    throw th;
                }
                throw cause;
            }
            // Only a result of -1 from the helper makes the code look the count up in a key table.
            // Any other value is used as the count directly.
            boolean flag = bytesToProcess == -1;
            if (flag) {
                int careful = counterA + 41;
                // The sum's parity picks the branch. With counterA at its initial 0, 0 + 41 is 41,
                // which is odd.
                counterB = careful % 128;
                if (careful % 2 == 0) {
                    throw null;
                }
                // Each byte of byteKeys is passed through a reflected single-int method into a new
                // array, and byteKeys itself is left unchanged.
                byte[] temp2 = byteKeys;
                if (temp2 != null) {
                    byte[] outbyte = new byte[temp2.length];
                    for (int index = 0; index < outbyte.length; index++) {
                        byte temp = temp2[index];
                        try {
                            Object[] params2 = {Integer.valueOf(temp)};
                            Object cached2 = ClassResolver.methodCache.get(-1821163606);
                            if (cached2 == null) {
                                Class resolved = (Class) ClassResolver.resolveClass((char) (10526 - MotionEvent.axisFromString("")), Color.argb(0, 0, 0, 0) + 3157, ExpandableListView.getPackedPositionChild(0L) + 39);
                                byte seedBit = (byte) (seed & 1);
                                byte seedOffset = (byte) (seedBit - 1);
                                cached2 = resolved.getMethod(decryptString(seedBit, seedOffset, (byte) seedOffset), Integer.TYPE);
                                ClassResolver.methodCache.put(-1821163606, cached2);
                            }
                            outbyte[index] = ((Byte) ((Method) cached2).invoke(null, params2)).byteValue();
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause == null) {
                                throw th;
                            }
                            throw cause;
                        }
                    }
                    temp2 = outbyte;
                }
                if (temp2 != null) {
                    // The count is read from the untransformed byteKeys, at the index returned by
                    // the helper for start and keyOne.
                    byte[] original = byteKeys;
                    int keyOneFinal = keyOne;
                    int keyIndex;
                    try {
                        Object[] params3 = new Object[2];
                        params3[1] = Integer.valueOf(keyOneFinal);
                        params3[0] = Integer.valueOf(start);
                        Object cached3 = ClassResolver.methodCache.get(-1004482497);
                        if (cached3 == null) {
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            cached3 = ((Class) ClassResolver.resolveClass((char) (10527 - TextUtils.getOffsetAfter("", 0)), (KeyEvent.getMaxKeyCode() >> 16) + 3157, 38 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1))).getMethod(decryptString((byte) 0, (byte) 0, (byte) 0), Integer.TYPE, Integer.TYPE);
                            ClassResolver.methodCache.put(-1004482497, cached3);
                        }
                        keyIndex = (Integer) ((Method) cached3).invoke(null, params3);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 == null) {
                            throw th2;
                        }
                        throw cause2;
                    }
                    // Casting the XOR result to int keeps the low 32 bits of the long constant,
                    // and the byte cast keeps only the low 8. The sum is then a small signed
                    // count.
                    bytesToProcess = (byte) ((byte) (int) (original[keyIndex] ^ 0xace2d16f4216e7b1L) + (int) (keyTwo ^ 0xace2d16f4216e7b1L));
                } else {
                    // This fallback runs only when the transformed array is null, and reads
                    // shortKeys at start plus the narrowed keyOne value.
                    bytesToProcess = (short) ((short) (int) (shortKeys[start + (int) (keyOne ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L) + (int) (keyTwo ^ 0xace2d16f4216e7b1L));
                }
            }
            // A count of zero or less skips all appending, so out[0] receives an empty result.
            if (bytesToProcess > 0) {
                int i = counterA + 21;
                counterB = i % 128;
                if (i % 2 == 0) {
                    // The parity of counterA + 21 picks how position is derived from start and the
                    // count. With counterA at 0 the sum is 21, so the else branch runs.
                    account.position = (((start - bytesToProcess) + 4) >>> ((int) (keyOne / (-5988994278668965967L)))) + (!flag ? 0 : 1);
                } else {
                    account.position = (start + bytesToProcess) - 2 + ((int) (keyOne ^ 0xace2d16f4216e7b1L)) + (flag ? 1 : 0);
                }
                // The four-argument helper gets account, indexA, offset and the builder. Its
                // return is cast to StringBuilder, so the helper must return one and set
                // account.current for the append.
                int offsetValue = offset;
                Object res;
                try {
                    Object[] params4 = new Object[4];
                    params4[3] = result;
                    params4[2] = offsetValue;
                    params4[1] = indexA;
                    params4[0] = account;
                    Object cached4 = ClassResolver.methodCache.get(-1853122196);
                    if (cached4 == null) {
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        cached4 = ((Class) ClassResolver.resolveClass((char) (17297 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)), TextUtils.indexOf("", "", 0) + 222, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) + 74)).getMethod("", Object.class, Integer.TYPE, Integer.TYPE, Object.class);
                        ClassResolver.methodCache.put(-1853122196, cached4);
                    }
                    res = ((Method) cached4).invoke(null, params4);
                } catch (Throwable th3) {
                    Throwable cause3 = th3.getCause();
                    if (cause3 == null) {
                        throw th3;
                    }
                    throw cause3;
                }
                ((StringBuilder) res).append(account.current);
                // Each later character is computed relative to previous, so previous must hold the
                // last appended character before the loop starts.
                account.previous = account.current;
                // Only whether this XORed copy is null matters, because it sets useBytes. The loop
                // itself reads byteKeys directly.
                byte[] temp3 = byteKeys;
                if (temp3 != null) {
                    byte[] temp4 = new byte[temp3.length];
                    for (int index2 = 0; index2 < temp4.length; index2++) {
                        temp4[index2] = (byte) (int) (temp3[index2] ^ 0xace2d16f4216e7b1L);
                    }
                    temp3 = temp4;
                }
                int res2;
                boolean useBytes;
                if (temp3 != null) {
                    int i2 = counterA + 77;
                    counterB = i2 % 128;
                    int i32 = i2 % 2;
                    res2 = 1;
                    useBytes = true;
                } else {
                    res2 = 1;
                    useBytes = false;
                }
                // count runs from 1 while it is below the count, so the loop appends count - 1
                // characters. For example, a count of 3 runs the loop at counts 1 and 2.
                while (true) {
                    account.count = res2;
                    if (account.count >= bytesToProcess) {
                        break;
                    }
                    int i3 = counterB + 117;
                    counterA = i3 % 128;
                    int a = i3 % 2;
                    if (useBytes) {
                        // The post-decrement walks the table backwards from account.position, one
                        // entry per character.
                        byte keyByte = (byte) (int) (byteKeys[account.position--] ^ 0xace2d16f4216e7b1L);
                        // The key plus shift wraps to a byte, is XORed with mask and added to
                        // previous, and the char cast wraps the sum modulo 65536.
                        account.current = (char) (account.previous + ((byte) (keyByte + shift) ^ mask));
                    } else {
                        short keyShort = (short) (int) (shortKeys[account.position--] ^ 0xace2d16f4216e7b1L);
                        account.current = (char) (account.previous + ((short) (keyShort + shift) ^ mask));
                    }
                    result.append(account.current);
                    account.previous = account.current;
                    res2 = account.count + 1;
                }
            }
            // out is an output parameter, and callers read the decoded string from out[0].
            out[0] = result.toString();
        } catch (Throwable th4) {
            throw rethrow(th4);
        }
    }

    /**
     * The static initializer calls this after seed = 0, so seed ends up as 167.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};
        seed = 167;
    }

    public static ResponseAddCurp parse(ResponseBody body) throws IOException, JSONException {
        // body.string() reads and consumes the whole body and can throw IOException. JSONObject
        // throws JSONException if the text is not a JSON object.
        JSONObject json = new JSONObject(body.string());
        // Each group of five values combines constants with platform calls on empty or zero input.
        // getDecodedKey uses them as indexA, shift, start, count and mask.
        int y = -1362224879 - TextUtils.lastIndexOf("", '0', 0);
        short s = (short) (TextUtils.lastIndexOf("", '0') + 1);
        int x = -1452738639 + (ViewConfiguration.getTouchSlop() >> 8);
        int z = -25 - (ViewConfiguration.getLongPressTimeout() >> 16);
        byte b0 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 9);
        Object[] arrobject1 = new Object[1];
        getDecodedKey(y, s, x, z, b0, arrobject1);
        // optBoolean gives false when the field is missing or not boolean, and optString gives an
        // empty string, so a missing field never throws here.
        boolean valid = json.optBoolean(((String) arrobject1[0]).intern());
        int y2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 1362224892;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        short s2 = (short) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
        int x2 = -1452738632 + Color.green(0);
        int z2 = TextUtils.lastIndexOf("", '0') - 24;
        byte b = (byte) (ExpandableListView.getPackedPositionChild(0L) - 105);
        Object[] arrobject2 = new Object[1];
        getDecodedKey(y2, s2, x2, z2, b, arrobject2);
        String error = json.optString(((String) arrobject2[0]).intern());
        int y3 = -1362224894 - Color.blue(0);
        short s3 = (short) TextUtils.getCapsMode("", 0, 0);
        int x3 = View.MeasureSpec.getSize(0) - 1452738627;
        int z3 = (byte) KeyEvent.getModifierMetaStateMask() - 24;
        byte b2 = (byte) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 115);
        Object[] arrobject3 = new Object[1];
        getDecodedKey(y3, s3, x3, z3, b2, arrobject3);
        String curp = json.optString(((String) arrobject3[0]).intern());
        Object[] temp = { json };
        // The JSON object is passed inside a one-element array along with three ints, and the raw
        // result is cast to Map without a check.
        Map deserialized = (Map) JSONUtils.toMap(temp, 302911377, -302911377, (int) System.currentTimeMillis());
        ResponseAddCurp result = new ResponseAddCurp(valid, error, curp, deserialized);
        int b3 = stateA + 115;
        stateB = b3 % 128;
        int a = b3 % 2;
        return result;
    }

    public String getCurp() {
        // The counter updates around the read share static state with the other methods, and the
        // value returned does not depend on them.
        int b = stateB + 13;
        stateA = b % 128;
        int a = b % 2;
        String curp = this.curp;
        int b2 = stateA + 121;
        stateB = b2 % 128;
        int a2 = b2 % 2;
        return curp;
    }

    public Map<String, Object> getData() {
        // stateA is updated twice from the same snapshot x, so the second update replaces the
        // first.
        int x = stateB;
        int b = x + 81;
        stateA = b % 128;
        int a = b % 2;
        Map<String, Object> data = this.data;
        int b2 = x + 11;
        stateA = b2 % 128;
        if (b2 % 2 != 0) {
            int a2 = 68 / 0;
        }
        return data;
    }

    public String getError() {
        // The parity of stateA + 51 decides whether the method returns error.
        int b = stateA + 51;
        stateB = b % 128;
        if (b % 2 == 0) {
            throw null;
        }
        return this.error;
    }

    public boolean isValid() {
        // stateB is rewritten from stateA, and stateA is then rewritten from the new stateB,
        // before valid is returned.
        int b = stateA + 25;
        stateB = b % 128;
        int a = b % 2;
        boolean valid = this.valid;
        int b2 = stateB + 49;
        stateA = b2 % 128;
        if (b2 % 2 != 0) {
            int a2 = 96 / 0;
        }
        return valid;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and a checked throwable passes without a throws
        // clause. The return type lets callers write throw rethrow(...) so the compiler treats
        // that path as ending.
        throw (T) thrown;
    }
}
