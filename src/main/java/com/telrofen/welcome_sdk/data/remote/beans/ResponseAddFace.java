/*
 * Holds the values parsed from a JSON add-face response: two doubles, several booleans, a nullable
 * Boolean, an int code, and four more fields read under literal keys. The static parse reads the
 * body once, fetches most values under key strings that decryptString or decryptBytes produce at
 * run time, hands them to the private constructor, and then sets the literal-keyed fields
 * directly. The Throwable constructor builds an error instance instead, with its code taken from
 * ErrorUtils. Many accessors also advance shared static counters kept modulo 128, and isDetected
 * and isEnabled pick their field through dispatch.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.IndexState;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed response of an add face request.
 */

public class ResponseAddFace {
    /**
     * Byte table read by decodeString; assigned in initEncoded, which the static block runs first.
     */
    private static byte[] encodedData;
    private static int encodedSeed;
    /**
     * Counters that advance by fixed steps and are reduced modulo 128; lastIndex and callIndex are
     * touched by the two decoders, while opIndex and opCount are touched by the instance accessors
     * and parse.
     */
    private static int lastIndex;
    private static int callIndex;
    private static int opIndex;
    private static int opCount;
    /**
     * Each of these three is XORed with the same 64-bit constant inside decryptString, and all
     * three results are folded into every output char.
     */
    private static long maskLong;
    private static int maskInt;
    private static char maskChar;
    /**
     * Substitution table for decryptBytes; when it is non-null, each char is first remapped
     * through a reflected method before any lookup.
     */
    private static char[] keyChars;
    /**
     * Passed to a reflected method in decryptBytes, whose int result is subtracted from every
     * looked-up table char.
     */
    private static int keyInt;
    /**
     * Select the input that decryptBytes decodes: byteText when useByteKey is set, otherwise
     * charText when useCharKey is set, otherwise the codes array.
     */
    private static boolean useCharKey;
    private static boolean useByteKey;
    /**
     * Becomes true only inside setCode, so it records that setCode ran; the Throwable constructor
     * sets code without touching it.
     */
    private boolean flagSet;
    /**
     * Starts as true in both public constructors, and parse also falls back to true when the
     * response lacks its key.
     */
    private boolean enabled;
    /**
     * Keeps -1.0 unless parse or setRatioA sets it; when parse reads it and the key is absent,
     * optDouble yields NaN.
     */
    private double ratioA;
    private double ratioB;
    private boolean detected;
    /**
     * Three-state: parse leaves it null when its key is absent from the response.
     */
    private Boolean optionalFlag;
    private boolean checked;
    private boolean masked;
    private int code;
    /**
     * The fields from here to the end are set only after construction, either by parse (under
     * literal keys) or by the Throwable constructor.
     */
    private double confidence;
    private boolean error;
    private boolean recognitionFailed;
    private boolean captureFailed;
    private boolean spoofDetected;

    static {
        initEncoded();
        lastIndex = 0;
        callIndex = 1;
        opIndex = 0;
        opCount = 1;
        maskLong = 891000613457927246L;
        maskInt = 825114083;
        maskChar = '\u9c4e';
        keyChars = new char[]{};
        keyInt = -1633322955;
        useCharKey = true;
        useByteKey = true;
    }

    // Builds a string from the embedded byte table.
    private static String decodeString(byte count, byte base, short offset) {
        byte[] data = encodedData;
        int last = count * 2;
        int value = 120 - base;
        // Table reads start at 4 - offset*2, so a larger offset starts earlier in the table.
        int position = 4 - offset * 2;
        byte[] result = new byte[last + 1];
        int index;
        // Without a table, the first byte becomes last + position instead of 120 - base, and no
        // table read happens before the loop stops only when count is 0.
        if (data == null) {
            value = last + position;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            // The check runs after the write, so the output holds count*2+1 bytes; with count 0,
            // one byte is written and the table is never read.
            if (index == last) {
                // This String constructor takes each byte as the low half of a char with a zero
                // high byte, so negative bytes become chars 0x80 to 0xFF.
                return new String(result, 0);
            }
            // Each later output byte is the previous one plus the next table byte, so the table
            // stores differences rather than values.
            value += data[position];
            position++;
            index = next;
        }
    }

    static void initEncoded() {
        encodedData = new byte[]{};
        encodedSeed = 211;
    }

    public ResponseAddFace() {
        enabled = true;
        ratioA = -1.0;
        ratioB = 0.0;
    }

    // Returns either the detected or the enabled flag, depending on the argument mix.
    public static Object dispatch(Object[] args, int first, int second, int third) {
        int notFirst = ~first;
        int notThird = ~third;
        int mixed = ~(~second | first);
        Object result;
        if (first * 55 + second * -107 + (~(notFirst | second) | ~(notThird | second)) * -108
                + (~(first | notThird) | (~(notFirst | third) | mixed)) * 54
                + (third | mixed) * 54 != 1) {
            result = readEnabled(args);
        } else {
            ResponseAddFace face = (ResponseAddFace) args[0];
            int step = opIndex + 115;
            int next = opCount = step % 128;
            int parity = step % 2;
            boolean detected = face.detected;
            int after = next + 83;
            opIndex = after % 128;
            int afterParity = after % 2;
            result = detected;
        }
        return result;
    }

    /**
     * Decodes data into out[0] using a per-call state that four reflected static methods drive.
     * Each reflected Method is resolved once and then cached in MethodCache.methods under a fixed
     * int key. For each position, two methods read the state to produce a table index and a key
     * index. A third updates the state, and a fourth produces a replacement table char. The
     * state's resulting value is XORed with the data char and the mask terms.
     */
    private static void decryptString(String table, char seed, String data, String key, int shift, Object[] out) {
        try {
            int step = callIndex + 95;
            lastIndex = step % 128;
            Object keySource;
            // keySource becomes the key's chars, or stays null when key is null.
            keyBlock: {
                if (step % 2 != 0) {
                    int crash = 76 / 0;
                    if (key == null) {
                        keySource = key;
                        break keyBlock;
                    }
                } else if (key == null) {
                    keySource = key;
                    break keyBlock;
                }
                keySource = key.toCharArray();
                int next = callIndex + 63;
                lastIndex = next % 128;
                int parity = next % 2;
            }
            // Null table or data strings are carried through as null arrays.
            char[] keyArray = (char[]) keySource;
            char[] dataArray = (char[]) (data != null ? data.toCharArray() : data);
            char[] tableArray = (char[]) (table != null ? table.toCharArray() : table);
            // CharCipherState carries index and value between the reflected calls; state.index
            // drives the loop, and state.value supplies the char mixed into each output.
            CharCipherState state = new CharCipherState();
            int keyLength = keyArray.length;
            // The loop rewrites entries of both arrays, so it works on fresh copies and the input
            // strings stay unchanged.
            char[] keyCopy = new char[keyLength];
            int tableLength = tableArray.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyArray, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableArray, 0, tableCopy, 0, tableLength);
            // Before the loop, the seed is XORed into the first key char and the shift is added to
            // the third table char, so the same strings decode differently for different seed and
            // shift values.
            keyCopy[0] ^= seed;
            tableCopy[2] += (char) shift;
            int dataLength = dataArray.length;
            char[] result = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Throwable error;
                failure: {
                    Map methods;
                    int tableIndex;
                    int keyIndex;
                    try {
                        Object[] args = {state};
                        methods = MethodCache.methods;
                        // On a cache miss, the class comes from MethodCache.loadClass with
                        // arguments computed from platform calls. For example, the sign of a
                        // positive elapsedRealtime is 1, so the first argument is 0. The method is
                        // then looked up by a name from decodeString and stored, so later calls
                        // skip loading.
                        Object method = methods.get(-1905834742);
                        if (method == null) {
                            long uptime = SystemClock.elapsedRealtime();
                            Class type = (Class) MethodCache.loadClass((char) ((uptime
                                    < 0L ? -1 : uptime == 0L ? 0 : 1) - 1),
                                    View.combineMeasuredStates(0, 0) + 869, KeyEvent.keyCodeFromString("") + 79);
                            byte zero = (byte) 0;
                            byte one = (byte) (zero + 1);
                            method = type.getMethod(decodeString(zero, one, (byte) (one - 1)), Object.class);
                            methods.put(-1905834742, method);
                        }
                        // The two int results read from the state choose which table entry and
                        // which key entry this step uses.
                        tableIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] nextArgs = {state};
                        Object nextMethod = methods.get(1808040764);
                        if (nextMethod == null) {
                            char selector = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                            float minVolume = AudioTrack.getMinVolume();
                            Class type = (Class) MethodCache.loadClass(selector,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 2043,
                                    32 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte zero = (byte) 0;
                            byte three = (byte) (zero + 3);
                            nextMethod = type.getMethod(decodeString(zero, three, (byte) (three - 3)), Object.class);
                            methods.put(1808040764, nextMethod);
                        }
                        keyIndex = (Integer) ((Method) nextMethod).invoke(null, nextArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // state.index % 4 cycles through the first four key entries, and each chosen
                    // char is scaled by 32718 before being passed on.
                    int keyMix = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyMix;
                        args[0] = state;
                        Object method = methods.get(1278871097);
                        if (method == null) {
                            char selector = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class type = (Class) MethodCache.loadClass(selector,
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1811,
                                    MotionEvent.axisFromString("") + 35);
                            byte zero = (byte) 0;
                            byte same = (byte) zero;
                            String name = decodeString(zero, same, (byte) same);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = type.getMethod(name, parameterTypes);
                            methods.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    int swapMix = keyCopy[keyIndex] * 32718;
                    char swapChar = tableCopy[tableIndex];
                    char mappedChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapChar;
                        args[0] = swapMix;
                        Object method = methods.get(-1206062489);
                        if (method == null) {
                            float complex = TypedValue.complexToFloat(0);
                            long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class type = (Class) MethodCache.loadClass((char) (complex
                                    > 0.0F ? 1 : complex == 0.0F ? 0 : -1),
                                    71 - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 78);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = type.getMethod("", parameterTypes);
                            methods.put(-1206062489, method);
                        }
                        mappedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The table entry at keyIndex is replaced with the mapped char, so later
                    // positions see a table that has changed along the way.
                    tableCopy[keyIndex] = mappedChar;
                    // The key entry at keyIndex takes state.value, and that same char is what gets
                    // mixed into this position's output.
                    char current = keyCopy[keyIndex] = state.value;
                    int index = state.index;
                    // The arithmetic is done in long and cast to char, so only the low 16 bits
                    // remain. The three mask terms are fixed for a given static state, so together
                    // they act as one constant XORed into every char.
                    result[index] = (char) (int) (current ^ dataArray[index]
                            ^ (maskLong ^ 0xc5d785653d09c4eL) ^ (int) (maskInt ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (maskChar ^ 0xc5d785653d09c4eL));
                    // The index advances only after a successful step, which ends the loop at
                    // dataLength.
                    state.index = index + 1;
                    continue;
                }
                // Any failure from a reflective call is unwrapped to its cause when it has one, so
                // the caller sees the underlying exception rather than the reflection wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(result);
        } catch (Throwable thrown) {
            // Everything, including checked exceptions, leaves through rethrow without being
            // declared or wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Decodes its chosen input back to front: output char i is table[input[len-1-i] ± offset] -
     * keyValue, stored as a string in out[0]. The byte path adds offset, while the char and codes
     * paths subtract it. Each of the first two paths returns on its own, so at most one input is
     * decoded per call.
     */
    private static void decryptBytes(int[] codes, String charText, String byteText, int offset, Object[] out) {
        try {
            byte[] byteData = (byte[]) (byteText != null ? byteText.getBytes("") : byteText);
            char[] charData = (char[]) (charText != null ? charText.toCharArray() : charText);
            IndexState state = new IndexState();
            char[] table = keyChars;
            Throwable error;
            failure: {
                // A null table skips remapping and is used as it is.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        char source = table[i];
                        char mappedChar;
                        try {
                            Object[] args = {(int) source};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(1031906840);
                            if (method == null) {
                                char selector = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
                                long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) MethodCache.loadClass(selector,
                                        (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1) + 70,
                                        77 - MotionEvent.axisFromString(""))).getMethod("", int.class);
                                methods.put(1031906840, method);
                            }
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        mapped[i] = mappedChar;
                    }
                    // The counter step runs once after the whole table is remapped, not once per
                    // char.
                    int step = callIndex + 69;
                    lastIndex = step % 128;
                    int parity = step % 2;
                    table = mapped;
                }
                // keyValue is computed once per call and subtracted from every output char.
                int keySeed = keyInt;
                int keyValue;
                try {
                    Object[] args = {keySeed};
                    Map methods = MethodCache.methods;
                    Object method = methods.get(-1746523774);
                    if (method == null) {
                        char selector = (char) TextUtils.getCapsMode("", 0, 0);
                        int position = 3019 - (ViewConfiguration.getScrollBarSize() >> 8);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class type = (Class) MethodCache.loadClass(selector, position,
                                46 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        method = type.getMethod(decodeString(zero, (byte) (zero | 0x10), zero), int.class);
                        methods.put(-1746523774, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break failure;
                }
                if (useByteKey) {
                    // state.length holds the input length, and state.index is advanced by the
                    // reflected (state, state) call rather than by this loop.
                    char[] result = new char[state.length = byteData.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        // Reading byteData[last - index] walks the input backwards: with length 3,
                        // positions 0, 1 and 2 read bytes 2, 1 and 0. An offset of 128 shifts a
                        // signed byte in -128..127 to a table index in 0..255.
                        result[index] = (char) (table[byteData[last - index] + offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                Class type = (Class) MethodCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                        + 20 >> 6), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1812,
                                        34 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString(zero, (byte) (zero | 0x12), zero), Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                    }
                }
                if (useCharKey) {
                    char[] result = new char[state.length = charData.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int last = state.length;
                        if (index >= last) {
                            out[0] = new String(result);
                            return;
                        }
                        last--;
                        // Same back-to-front walk as the byte path, but the offset is subtracted
                        // from the char value.
                        result[index] = (char) (table[charData[last - index] - offset] - keyValue);
                        try {
                            Object[] args = {state, state};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                char selector = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long uptimeNanos = SystemClock.elapsedRealtimeNanos();
                                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class type = (Class) MethodCache.loadClass(selector,
                                        1813 - (uptimeNanos < 0L ? -1 : uptimeNanos == 0L ? 0 : 1),
                                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 35);
                                byte zero = (byte) 0;
                                method = type.getMethod(decodeString(zero, (byte) (zero | 0x12), zero), Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                    }
                }
                // This path advances the index itself instead of calling the reflected state
                // method.
                char[] result = new char[state.length = codes.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int last = state.length;
                    if (index >= last) {
                        break;
                    }
                    last--;
                    result[index] = (char) (table[codes[last - index] - offset] - keyValue);
                    index++;
                    state.index = index;
                }
                String decoded = new String(result);
                // Only this final path moves callIndex forward from lastIndex.
                int step = lastIndex + 111;
                callIndex = step % 128;
                int parity = step % 2;
                out[0] = decoded;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Returns ratioA as stored; the counter arithmetic around it does not change the value.
     */
    public final double getRatioA() {
        int counter = opIndex;
        int step = counter + 59;
        opCount = step % 128;
        int parity = step % 2;
        double value = ratioA;
        int next = counter + 105;
        opCount = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Sets both code and flagSet, so isFlagSet tells whether this setter ran.
     */
    public final void setCode(int code) {
        int counter = opIndex;
        int step = counter + 95;
        opCount = step % 128;
        int parity = step % 2;
        this.code = code;
        flagSet = true;
        int next = counter + 117;
        opCount = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public final boolean isChecked() {
        int counter = opIndex;
        int step = counter + 45;
        opCount = step % 128;
        int parity = step % 2;
        boolean value = checked;
        int next = counter + 87;
        opCount = next % 128;
        if (next % 2 == 0) {
            int crash = 10 / 0;
        }
        return value;
    }

    public final boolean isDetected() {
        // dispatch sees -717287090 + 717287090 = 0, which is not 1, so it takes the readEnabled
        // branch and returns the enabled field; the identity hash does not affect the choice.
        return (Boolean) dispatch(new Object[]{this}, -717287090, 717287090, System.identityHashCode(this));
    }

    /**
     * May return null when the parsed response did not contain the key for this flag.
     */
    public final Boolean getOptionalFlag() {
        int counter = opIndex;
        int step = counter + 101;
        opCount = step % 128;
        int parity = step % 2;
        Boolean value = this.optionalFlag;
        int next = counter + 23;
        opCount = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Maps the three states to a primitive: null and false both give false, and only a stored true
     * gives true.
     */
    public final boolean isOptionalTrue() {
        Boolean value = this.optionalFlag;
        if (value != null) {
            int step = opIndex + 89;
            opCount = step % 128;
            if (step % 2 == 0) {
                value.booleanValue();
                throw null;
            }
            if (value) {
                int next = opIndex + 89;
                opCount = next % 128;
                int parity = next % 2;
                return true;
            }
        }
        return false;
    }

    public final boolean isMasked() {
        int counter = opCount;
        int step = counter + 75;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        boolean value = this.masked;
        counter += 99;
        opIndex = counter % 128;
        if (counter % 2 != 0) {
            int crash = 66 / 0;
        }
        return value;
    }

    @Override
    public String toString() {
        // Each label comes from a decoder, is interned, and is followed by the matching field
        // value, with a closing brace at the end. The seed, shift and offset for each decoder call
        // are computed from platform calls.
        StringBuilder builder = new StringBuilder();
        char seed = (char) (42335 - KeyEvent.getDeadChar(0, 0));
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int shift = 1196265375 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        Object[] label = new Object[1];
        decryptString("", seed, "", "", shift, label);
        builder.append(((String) label[0]).intern()).append(ratioA);
        int offset = TextUtils.indexOf("", '0') + 128;
        label = new Object[1];
        decryptBytes(null, null, "", offset, label);
        builder.append(((String) label[0]).intern()).append(ratioB);
        seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        shift = Drawable.resolveOpacity(0, 0);
        label = new Object[1];
        decryptString("", seed, "", "", shift, label);
        builder.append(((String) label[0]).intern()).append(detected);
        offset = 127 - TextUtils.getTrimmedLength("");
        label = new Object[1];
        decryptBytes(null, null, "", offset, label);
        builder.append(((String) label[0]).intern()).append(enabled);
        offset = TextUtils.lastIndexOf("", '0', 0) + 128;
        label = new Object[1];
        decryptBytes(null, null, "", offset, label);
        builder.append(((String) label[0]).intern()).append(flagSet);
        seed = (char) (48 - AndroidCharacter.getMirror('0'));
        shift = View.resolveSize(0, 0);
        label = new Object[1];
        decryptString("", seed, "", "", shift, label);
        builder.append(((String) label[0]).intern()).append(code);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        seed = (char) (5927 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        shift = android.os.Process.myTid() >> 22;
        label = new Object[1];
        decryptString("", seed, "", "", shift, label);
        builder.append(((String) label[0]).intern()).append(optionalFlag);
        offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        label = new Object[1];
        decryptBytes(null, null, "", offset, label);
        builder.append(((String) label[0]).intern()).append(checked);
        float complex = TypedValue.complexToFloat(0);
        seed = (char) (35159 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1));
        shift = 2040693180 - TextUtils.indexOf("", "", 0);
        label = new Object[1];
        decryptString("", seed, "", "", shift, label);
        String text = builder.append(((String) label[0]).intern()).append(masked).append('}').toString();
        int step = opCount + 111;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    public final boolean isFlagSet() {
        int step = opCount + 63;
        int next = opIndex = step % 128;
        int parity = step % 2;
        boolean value = this.flagSet;
        int after = next + 17;
        opCount = after % 128;
        int afterParity = after % 2;
        return value;
    }

    /**
     * Applies the same defaults as the no-arg constructor, takes the code from ErrorUtils, and
     * marks the instance as an error. The remaining booleans stay false, the optional flag stays
     * null and confidence stays 0.
     */
    public ResponseAddFace(Throwable error) {
        ratioA = -1.0;
        ratioB = 0.0;
        enabled = true;
        code = ErrorUtils.getErrorCode(error);
        this.error = true;
    }

    /**
     * dispatch's fallback branch; it returns the enabled field of the instance in args[0] as a
     * boxed Boolean.
     */
    private static Object readEnabled(Object[] args) {
        ResponseAddFace face = (ResponseAddFace) args[0];
        int step = opIndex + 25;
        opCount = step % 128;
        int parity = step % 2;
        boolean value = face.enabled;
        if (parity == 0) {
            throw null;
        }
        return value;
    }

    /**
     * Both branches store the same argument; only the counter handling differs between them.
     */
    public final void setRatioA(double ratioA) {
        int step = opIndex + 43;
        int next = step % 128;
        opCount = next;
        if (step % 2 == 0) {
            this.ratioA = ratioA;
            int crash = 86 / 0;
        } else {
            this.ratioA = ratioA;
        }
        next += 65;
        opIndex = next % 128;
        int parity = next % 2;
    }

    /**
     * Returns the code set by setCode or by the Throwable constructor, or 0 when neither ran.
     */
    public final int getErrorCode() {
        int step = opCount + 39;
        opIndex = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return code;
    }

    /**
     * OkHttp's ResponseBody.string() reads and consumes the whole body, so the body can't be read
     * again afterwards. A body that is not a JSON object makes the JSONObject constructor throw
     * JSONException. Each field's key is decoded just before it is read.
     */
    public static ResponseAddFace parse(ResponseBody body) throws IOException, JSONException {
        String content = body.string();
        JSONObject object = new JSONObject(content);
        char seed = (char) (ViewConfiguration.getScrollBarSize() >> 8);
        int shift = ExpandableListView.getPackedPositionType(0L);
        Object[] key = new Object[1];
        decryptString("", seed, "", "", shift, key);
        // optDouble returns NaN for a missing or non-numeric value, not the -1.0 default of the
        // public constructors.
        double ratioA = object.optDouble(((String) key[0]).intern());
        seed = (char) (android.os.Process.getGidForName("") + 1);
        shift = TextUtils.lastIndexOf("", '0', 0, 0) + 1;
        key = new Object[1];
        decryptString("", seed, "", "", shift, key);
        double ratioB = object.optDouble(((String) key[0]).intern());
        seed = (char) KeyEvent.getDeadChar(0, 0);
        shift = View.MeasureSpec.getMode(0) + 1874974673;
        key = new Object[1];
        decryptString("", seed, "", "", shift, key);
        boolean detected = object.optBoolean(((String) key[0]).intern());
        seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        shift = KeyEvent.getDeadChar(0, 0);
        key = new Object[1];
        decryptString("", seed, "", "", shift, key);
        // Unlike the other boolean reads, a missing key here falls back to true.
        boolean enabled = object.optBoolean(((String) key[0]).intern(), true);
        int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127;
        key = new Object[1];
        // The presence check and the later getBoolean use keys from two separate decryptBytes
        // calls with separately computed offsets.
        decryptBytes(null, null, "", offset, key);
        Boolean optionalFlag;
        if (!object.has(((String) key[0]).intern())) {
            optionalFlag = null;
        } else {
            int step = opIndex + 65;
            opCount = step % 128;
            int parity = step % 2;
            offset = 126 - ExpandableListView.getPackedPositionChild(0L);
            key = new Object[1];
            decryptBytes(null, null, "", offset, key);
            // getBoolean throws JSONException when the value is neither a boolean nor the string
            // "true" or "false", which ends parse with that exception.
            optionalFlag = object.getBoolean(((String) key[0]).intern());
        }
        seed = (char) (TextUtils.getCapsMode("", 0, 0) + 58538);
        shift = -98205306 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        key = new Object[1];
        decryptString("", seed, "", "", shift, key);
        boolean checked = object.optBoolean(((String) key[0]).intern());
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        offset = (actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1) + 126;
        key = new Object[1];
        decryptBytes(null, null, "", offset, key);
        boolean masked = object.optBoolean(((String) key[0]).intern());
        // The constructor covers only the run-time-keyed fields; the literal-keyed ones are filled
        // in next, and error stays false.
        ResponseAddFace face = new ResponseAddFace(ratioA, ratioB, detected, enabled, optionalFlag, checked,
                masked);
        // Missing keys give NaN for confidence and false for the three booleans.
        face.confidence = object.optDouble("confidence");
        face.recognitionFailed = object.optBoolean("recognitionFailed");
        face.captureFailed = object.optBoolean("captureFailed");
        face.spoofDetected = object.optBoolean("spoofDetected");
        int step = opCount + 45;
        opIndex = step % 128;
        if (step % 2 != 0) {
            int crash = 48 / 0;
        }
        return face;
    }

    public final boolean isEnabled() {
        // dispatch sees -1819029028 + 1819029029 = 1, so it returns the detected field, not
        // enabled.
        return (Boolean) dispatch(new Object[]{this}, -1819029028, 1819029029, System.identityHashCode(this));
    }

    /**
     * Takes the decoded values as parsed; code, flagSet and the literal-keyed fields keep their
     * Java defaults until set elsewhere.
     */
    private ResponseAddFace(double ratioA, double ratioB, boolean detected, boolean enabled, Boolean optionalFlag,
            boolean checked, boolean masked) {
        this.ratioA = ratioA;
        this.ratioB = ratioB;
        this.detected = detected;
        this.enabled = enabled;
        this.optionalFlag = optionalFlag;
        this.checked = checked;
        this.masked = masked;
    }

    /** The face's liveness score (0 for a live face); 0 until the on-device check sets it. */
    public final double getRatioB() {
        return ratioB;
    }

    public final void setRatioB(double ratioB) {
        this.ratioB = ratioB;
    }

    /** How sure the server is that the face is the user's. */
    public final double getConfidence() {
        return confidence;
    }

    /** Whether the upload failed (the response stands for its error). */
    public final boolean isError() {
        return error;
    }

    /**
     * Read under a literal key by parse; always false for instances built from a Throwable.
     */
    public final boolean isRecognitionFailed() {
        return recognitionFailed;
    }

    public final boolean isCaptureFailed() {
        return captureFailed;
    }

    public final boolean isSpoofDetected() {
        return spoofDetected;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
