/*
 * Reads an HTTP response body as JSON and keeps one boolean field as the success flag. Both the
 * JSON key and the toString prefix are produced at run time by decodeText. decodeText runs each
 * pair of chars through 16 rounds, in which each half is updated from the other half using a
 * running sum, shifts and key chars. The per-round update is a static method resolved by
 * reflection and cached in ReflectionCache.methodCache. The static block sets keyA–keyD and
 * keyBytes before any call, and the static counters are shared by all instances without
 * synchronisation.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSuccess {

    private boolean success;

    /**
     * Public, unlike ResponseSignature's constructor, so callers can also build instances
     * directly.
     */
    public ResponseSuccess(boolean success) {
        this.success = success;
    }

    public static ResponseSuccess parse(ResponseBody responseBody) throws IOException, JSONException {
        // string() consumes and closes the body, so it cannot be read again by the caller
        // afterwards.
        String    response = responseBody.string();
        JSONObject json     = new JSONObject(response);

        // decodeText keeps only the first length decoded chars, so this value sets the length of
        // the key.
        int length = 7 - KeyEvent.normalizeMetaState(0);
        Object[] decoded = new Object[1];
        decodeText("", length, decoded);
        // getBoolean throws JSONException when the key is missing or its value is neither a
        // boolean nor the strings "true" or "false".
        ResponseSuccess responseSuccess = new ResponseSuccess(json.getBoolean(((String) decoded[0]).intern()));
        // stateMod becomes (stateCounter + 17) mod 128; the result does not affect the returned
        // object.
        int counter = stateCounter + 17;
        stateMod = counter % 128;
        int parity = counter % 2;
        return responseSuccess;
    }

    /**
     * Returns the stored flag. With stateCounter at 0, the second step gives 43, which is odd, so
     * the parity test falls through to the return.
     */
    public boolean isSuccess() {
        int counter = stateCounter;
        int first = counter + 125;
        stateMod = first % 128;
        int firstParity = first % 2;
        boolean result = this.success;
        int second = counter + 43;
        stateMod = second % 128;
        if (second % 2 == 0) {
            throw null;
        }
        return result;
    }

    public void setSuccess(boolean success) {
        // The flag is assigned in both branches. With the initial stateMod of 1, counter is 46,
        // which is even, so the else branch runs.
        int counter = stateMod + 45;
        stateCounter = counter % 128;
        if (counter % 2 != 0) {
            this.success = success;
            int trap = 6 / 0;
        } else {
            this.success = success;
        }
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // myPid() >> 22 is 0 for any pid below 4194304, giving a length of 24 in that case.
        int length = 24 - (android.os.Process.myPid() >> 22);
        Object[] decoded = new Object[1];
        decodeText("", length, decoded);
        // The output is the decoded prefix, then the flag, then a closing brace.
        String text = stringBuilder.append(((String) decoded[0]).intern()).append(success).append('}').toString();
        int counter = stateMod + 97;
        stateCounter = counter % 128;
        int parity = counter % 2;
        return text;
    }

    private static int stateMod;
    private static int stateCounter;
    private static int tempCounter;
    private static int counterMod;

    /**
     * Each key is XORed with a 64-bit constant and then cast to char, so only the low 16 bits of
     * that XOR reach the mix.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;

    private static byte[] keyBytes;
    private static int keyBase;

    // Decodes the encoded text block by block and stores the first length chars in result[0].
    private static void decodeText(String encoded, int length, Object[] result) {
        try {
            char[] source;
            if (encoded != null) {
                source = encoded.toCharArray();
            } else {
                source = null;
            }
            BlockCursor cursor = new BlockCursor();
            // Blocks are two chars wide, so source must have an even length; otherwise
            // source[cursor.index + 1] goes out of bounds.
            char[] decoded = new char[source.length];
            cursor.index = 0;
            char[] block = new char[2];
            // the reflective call at the end of each block updates the cursor
            while (cursor.index < source.length) {
                block[0] = source[cursor.index];
                block[1] = source[cursor.index + 1];
                // sum starts at 58224 and drops by 40503 each round: 17721 after round 1, then
                // -22782 after round 2.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // These counter updates do not feed into the decoded chars.
                    int counter = counterMod + 55;
                    tempCounter = counter % 128;
                    int parity = counter % 2;
                    char right = block[1];
                    char left = block[0];
                    // Because + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                    // keyC-derived char).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
                    int shifted = left >>> 5;
                    char roundKey = keyD;
                    char newRight;
                    Map methodCache;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) roundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        // Arguments are passed in the order right, mixed, shifted, roundKey, which
                        // must match the int,int,int,int signature looked up below.
                        args[0] = (int) right;
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(69171044);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.resolveClass((char) (10527
                                    - (ViewConfiguration.getTouchSlop() >> 8)),
                                    3156 - android.os.Process.getGidForName(""),
                                    38 - (ViewConfiguration.getEdgeSlop() >> 16));
                            // The method-name seeds come from keyBytes[3]; the name is rebuilt
                            // only on a cache miss.
                            byte seedByte = (byte) (keyBytes[3] + 1);
                            byte nameSeed = (byte) seedByte;
                            String methodName = decryptName(seedByte, nameSeed, (byte) nameSeed);
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = holder.getMethod(methodName, parameterTypes);
                            methodCache.put(69171044, method);
                        }
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    // The reflective result becomes the new right half, and the left half is then
                    // updated from it in the same round.
                    block[1] = newRight;
                    char currentLeft = block[0];
                    int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
                    int shiftedRight = newRight >>> 5;
                    char leftKey = keyB;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) leftKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        // Reuses the map fetched for the first half; after the first half resolves
                        // the method, this lookup hits the cache.
                        Object method = methodCache.get(69171044);
                        if (method == null) {
                            Class holder = (Class) ReflectionCache.resolveClass((char) (View.MeasureSpec.makeMeasureSpec(0,
                                    0) + 10527), View.resolveSize(0, 0) + 3157,
                                    ExpandableListView.getPackedPositionGroup(0L) + 38);
                            byte seedByte = (byte) (keyBytes[3] + 1);
                            byte nameSeed = (byte) seedByte;
                            String methodName = decryptName(seedByte, nameSeed, (byte) nameSeed);
                            Class[] parameterTypes = new Class[4];
                            Class<Integer> intType = int.class;
                            parameterTypes[0] = intType;
                            parameterTypes[1] = intType;
                            parameterTypes[2] = intType;
                            parameterTypes[3] = intType;
                            method = holder.getMethod(methodName, parameterTypes);
                            methodCache.put(69171044, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                    int roundCounter = counterMod + 45;
                    tempCounter = roundCounter % 128;
                    int roundParity = roundCounter % 2;
                }
                // Each decoded pair is stored back at the same positions it was read from.
                int position = cursor.index;
                decoded[position] = block[0];
                decoded[position + 1] = block[1];
                try {
                    Object[] args = {cursor, cursor};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(1422982868);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = ((Class) ReflectionCache.resolveClass((char) ((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) - 1),
                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 71,
                                Gravity.getAbsoluteGravity(0, 0) + 78)).getMethod("", Object.class, Object.class);
                        methodCache.put(1422982868, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw cause != null ? cause : e;
                }
                int blockCounter = tempCounter + 107;
                counterMod = blockCounter % 128;
                int blockParity = blockCounter % 2;
            }
            // Only the first length chars are kept, so length must not exceed decoded.length.
            String text = new String(decoded, 0, length);
            int counter = tempCounter + 85;
            counterMod = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            result[0] = text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflective method name from keyBytes.
    private static String decryptName(byte lengthSeed, int valueSeed, short indexSeed) {
        // Uses the same running-subtraction scheme as ResponseSignature, but with a different
        // parameter order and start values: value 106 + 2 * valueSeed and keyIndex 4 * indexSeed +
        // 4.
        int value = valueSeed * 2 + 106;
        int keyIndex = indexSeed * 4 + 4;
        int lengthScale = lengthSeed * 3;
        byte[] keys = keyBytes;
        byte[] nameBuffer = new byte[1 - lengthScale];
        int lastIndex = 0 - lengthScale;
        int position;
        if (keys == null) {
            value = -value + keyIndex;
            keyIndex++;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // The byte is written before the end check, and position advances after it, so the
            // last slot filled is lastIndex.
            nameBuffer[position] = (byte) value;
            if (position == lastIndex) {
                return new String(nameBuffer, 0);
            }
            position++;
            value = -keys[keyIndex] + value;
            keyIndex++;
        }
    }

    /**
     * Replaces keyBytes and keyBase each time it is called; decryptName reads keyBytes.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyBase = 211;
    }

    static {
        // initKeys runs before the key chars are set, so keyBytes exists before decodeText's first
        // cache miss reads keyBytes[3].
        initKeys();
        tempCounter = 0;
        counterMod = 1;
        stateCounter = 0;
        stateMod = 1;
        keyA = '\uCF63';
        keyB = '\uEBEB';
        keyC = '\u020B';
        keyD = '\u9676';
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the throwable unchanged, letting decodeText propagate checked
        // exceptions without declaring them.
        throw (T) thrown;
    }
}
