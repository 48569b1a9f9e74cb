/*
 * Holds two boolean values read from a JSON object and gives them value-based equals and hashCode
 * and a labelled toString. Companion.fromJson is the entry point. It derives two JSON key names
 * through its own char-mixing decryptString and reads each one with optBoolean, while toString
 * builds its labels through the outer decryptString. Both routines resolve helper methods
 * reflectively through ClassResolver.resolveClass, name some of them with a local decodeString,
 * and cache them in the shared ClassResolver.methodCache under integer keys, so each lookup runs
 * once per key. Static counters kept modulo 128 are advanced on many calls and are shared by all
 * instances.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.StringDecodeState;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * Value pair whose two flags are final and set only by the constructor; FACTORY exposes the
 * companion parser.
 */
public final class AddResult {
    /**
     * Byte source read by decodeString; initKeys replaces the null with an empty array during
     * class initialization.
     */
    private static byte[] keyBytes = null;
    /**
     * Set to 3 by initKeys; decryptString passes seed - 3 to decodeString as all three of its
     * arguments.
     */
    private static int seed;
    /**
     * XORed with a fixed constant to form the per-character adjustment in decryptString; set only
     * by initKeyLong.
     */
    private static long keyLong;
    /**
     * cursorA and cursorB are stepped by decryptString and stored modulo 128, so they stay in 0 to
     * 127; the parity of cursorA plus 105 picks the arithmetic used for a whole call.
     */
    private static int cursorA;
    private static int cursorB;
    /**
     * flagCounter and flagBase are advanced modulo 128 by the getters, equals, toString, fromJson
     * and computeHash, and their parity is tested after some steps.
     */
    private static int flagCounter;
    private static int flagBase;
    /**
     * Single shared Companion, created after seed, keyBytes and keyLong have been set.
     */
    public static final Companion FACTORY;
    private final boolean firstFlag;
    private final boolean secondFlag;

    static {
        // seed is zeroed here and then overwritten with 3 by initKeys, so its value after
        // initialization comes from initKeys.
        seed = 0;
        initKeys();
        cursorA = 0;
        cursorB = 1;
        flagCounter = 0;
        flagBase = 1;
        // keyLong must be set before decryptString runs, since every decoded character is adjusted
        // with it.
        initKeyLong();
        FACTORY = new Companion((byte) 0);
        // With flagBase at 1 this gives 126, which becomes flagCounter on class load.
        int next = flagBase + 125;
        flagCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 64 / 0;
        }
    }

    // Builds a string from the key bytes, starting at an offset derived from the arguments.
    private static String decodeString(byte bias, short offsetA, short offsetB) {
        // len is twice offsetA, the output has 1 - len bytes, and the loop stops once idx reaches
        // -len, so offsetA must be zero or negative. Each later byte is the running sum of acc and
        // successive keyData bytes from start. With all arguments 0, which decryptString passes
        // while seed is 3, the output has one byte, the loop returns right after writing it, and
        // keyData is never indexed.
        byte[] keyData = keyBytes;
        int start = 4 - bias * 2;
        int len = offsetA * 2;
        int acc = 122 - offsetB * 4;
        byte[] out = new byte[1 - len];
        int end = 0 - len;
        int idx;
        if (keyData == null) {
            idx = 0;
            acc = start + end;
            start = start + 1;
        } else {
            idx = 0;
        }

        while (true) {
            out[idx] = (byte) acc;
            if (idx == end) {
                // String(byte[], int hibyte) places the given high byte above each byte, so here
                // each char is the byte value 0 to 255 with a zero high byte.
                return new String(out, 0);
            }

            // The read comes after the idx == end check, so writing the final byte never triggers
            // a further read.
            byte value = keyData[start];
            idx++;
            acc += value;
            start++;
        }
    }

    public AddResult(boolean firstFlag, boolean secondFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    static void initKeyLong() {
        keyLong = 2221011152842359471L;
    }

    // Decodes an obfuscated string into result[0] through reflectively resolved helpers.
    private static void decryptString(String encoded, int key, Object[] result) {
        // Works in two passes over state.index: the first turns each input char into a long
        // through a reflected helper and a key adjustment, and the second narrows each long to a
        // char. Neither loop advances state.index itself, so each pass ends only because the
        // helper cached under 1807630302, called with state twice, moves the index forward. Any
        // failure inside a reflected call is caught, stops the loops and is rethrown below.
        try {
            int next = cursorB + 35;
            // On the first call cursorB is 1, so next is 36 and cursorA becomes 36.
            cursorA = next % 128;
            int parity = next % 2;
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            StringDecodeState state = new StringDecodeState();
            // state carries the key and the current position and is the only per-call object
            // passed to the helpers.
            state.key = key;
            int length = chars.length;
            // One long per input char, narrowed to char only in the second pass.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                // Once the first pass has covered every char, state.index is reset to 0 and the
                // same field drives the second pass.
                if (index >= chars.length) {
                    char[] output = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            String text = new String(output);
                            int step = cursorA + 7;
                            cursorB = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            result[0] = text;
                            return;
                        }
                        // The cast keeps the low 16 bits of each long, so higher bits left by the
                        // key adjustment are dropped.
                        output[position] = (char) (int) decoded[position];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ClassResolver.methodCache;
                            // A cached Method is reused; otherwise the class is resolved and the
                            // method is fetched once, then stored under the same key.
                            Object method = methodCache.get(1807630302);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolveClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0, 0)), 369 - TextUtils.getOffsetAfter("", 0),
                                        Color.rgb(0, 0, 0) + 16777291)).getMethod("", Object.class, Object.class);
                                methodCache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                // cursorA does not change inside the loop, so step and the chosen branch are the
                // same for every char of a call. On the first call step is 36 + 105 = 141, which
                // is odd, selects the XOR branch below and leaves cursorB at 13.
                int step = cursorA + 105;
                cursorB = step % 128;
                if (step % 2 == 0) {
                    char current = chars[index];
                    Map methodCache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(-1776818412);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class resolved = (Class) ClassResolver.resolveClass((char) (37800
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 670, (KeyEvent.getMaxKeyCode() >> 16) + 74);
                            // With seed at 3 the bias is 0, so all three decodeString arguments
                            // are 0 and the method name comes from its one-byte path.
                            byte bias = (byte) (seed - 3);
                            byte offset = (byte) bias;
                            method = resolved.getMethod(decodeString(bias, offset, (byte) offset), int.class,
                                    Object.class, Object.class);
                            methodCache.put(-1776818412, method);
                        }
                        // The helper takes the char code and the state twice and returns a boxed
                        // Long, which is unboxed here.
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // In the even-step branch the masked key is subtracted from the helper's long.
                    decoded[index] = value - (keyLong ^ 0x5b061f33ee7c233bL);
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(1807630302);
                        if (method == null) {
                            method = ((Class) ClassResolver.resolveClass((char) Color.blue(0),
                                    (byte) KeyEvent.getModifierMetaStateMask() + 370, 75 - View.MeasureSpec.getMode(0)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1807630302, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                } else {
                    char current = chars[index];
                    Map methodCache;
                    long value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) current;
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(-1776818412);
                        if (method == null) {
                            float pointLength = PointF.length(0.0F, 0.0F);
                            char classKey = (char) (37800 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                            int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 669;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class resolved = (Class) ClassResolver.resolveClass(classKey, classOffset,
                                    75 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte bias = (byte) (seed - 3);
                            byte offset = (byte) bias;
                            method = resolved.getMethod(decodeString(bias, offset, (byte) offset), int.class,
                                    Object.class, Object.class);
                            methodCache.put(-1776818412, method);
                        }
                        value = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // In the odd-step branch the same masked key is combined by XOR instead, so
                    // the two branches give different results for the same input.
                    decoded[index] = value ^ (keyLong ^ 0x5b061f33ee7c233bL);
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(1807630302);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            method = ((Class) ClassResolver.resolveClass((char) (1
                                    - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)),
                                    368 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    75 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1807630302, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                }
                break;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the helper's own exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets keyBytes to an empty array and seed to 3, the value decryptString relies on to derive
     * zero arguments for decodeString.
     */
    static void initKeys() {
        keyBytes = new byte[0];
        seed = 3;
    }

    /**
     * Steps flagCounter from flagBase before and after reading firstFlag, which is the returned
     * value.
     */
    public final boolean getFirstFlag() {
        int base = flagBase;
        int next = base + 11;
        flagCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean value = firstFlag;
        base += 23;
        flagCounter = base % 128;
        if (base % 2 != 0) {
            int unused = 77 / 0;
        }
        return value;
    }

    /**
     * Equal only to another AddResult holding the same two flags; the identity check returns
     * early, and null or other types fail instanceof. The counter steps on some paths do not
     * affect the answer.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            int next = flagBase + 41;
            flagCounter = next % 128;
            int parity = next % 2;
            return true;
        }
        if (!(other instanceof AddResult)) {
            return false;
        }
        AddResult result = (AddResult) other;
        if (firstFlag != result.firstFlag) {
            int next = flagBase + 109;
            flagCounter = next % 128;
            int parity = next % 2;
            return false;
        }
        if (secondFlag != result.secondFlag) {
            int next = flagCounter + 1;
            flagBase = next % 128;
            int parity = next % 2;
            return false;
        }
        return true;
    }

    /**
     * The seeds and identity hash passed along are ignored by the public computeHash, so the
     * result depends only on the two flags and stays consistent with equals.
     */
    @Override
    public final int hashCode() {
        return ((Integer) computeHash(new Object[]{this}, 1789248118, -1789248118, System.identityHashCode(this)))
                .intValue();
    }

    /**
     * Appends a label, firstFlag, a second label, secondFlag and a suffix. Each label comes from
     * decryptString with a key computed from platform calls and is interned. The builder starts
     * with room for 50 chars.
     */
    @Override
    public final String toString() {
        boolean first = this.firstFlag;
        boolean second = this.secondFlag;
        StringBuilder builder = new StringBuilder(50);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int firstKey = 52380 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] firstLabel = new Object[1];
        decryptString("", firstKey, firstLabel);
        // intern returns the pooled canonical copy of each decoded label.
        StringBuilder withFirst = builder.append(((String) firstLabel[0]).intern()).append(first);
        int secondKey = TextUtils.lastIndexOf("", '0', 0, 0) + 52542;
        Object[] secondLabel = new Object[1];
        decryptString("", secondKey, secondLabel);
        StringBuilder withSecond = withFirst.append(((String) secondLabel[0]).intern()).append(second);
        int suffixKey = Color.blue(0) + 19157;
        Object[] suffix = new Object[1];
        decryptString("", suffixKey, suffix);
        String text = withSecond.append(((String) suffix[0]).intern()).toString();
        int next = flagCounter + 29;
        flagBase = next % 128;
        if (next % 2 == 0) {
            int unused = 89 / 0;
        }

        return text;
    }

    /**
     * Steps flagCounter from flagBase and checks its parity before returning secondFlag.
     */
    public final boolean getSecondFlag() {
        int next = flagBase + 85;
        flagCounter = next % 128;
        if (next % 2 == 0) {
            return secondFlag;
        } else {
            throw null;
        }
    }

    /**
     * Public entry used by hashCode; only args is read, and args[0] must be an AddResult.
     */
    public static Object computeHash(Object[] args, int seedA, int seedB, int identity) {
        return computeHash(args);
    }

    /**
     * The hash is 31 for firstFlag plus 1 for secondFlag: (true, false) gives 31, (false, true)
     * gives 1, (true, true) gives 32 and (false, false) gives 0.
     */
    private static Object computeHash(Object[] args) {
        AddResult result = (AddResult) args[0];
        int counter = flagCounter;
        int next = counter + 89;
        flagBase = next % 128;
        int parity = next % 2;
        int first = result.firstFlag ? 1 : 0;
        int one = 1;
        // This branch only steps flagBase, because first is already 1 here.
        if (first != 0) {
            int step = counter + 115;
            flagBase = step % 128;
            int stepParity = step % 2;
            first = 1;
        }
        int scaled = first * 31;
        int second = result.secondFlag ? 1 : 0;
        // Both arms yield second itself, since one equals 1 whenever second is nonzero.
        int hash = scaled + (second == 0 ? second : one);
        counter += 109;
        flagBase = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return hash;
    }

    /**
     * Casting to the inferred type T makes the compiler treat any throwable as unchecked. The
     * RuntimeException return type lets callers write throw rethrow(e), so their paths end in a
     * throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Parses an AddResult from JSON, using its own key fields and counters, separate from the
     * outer class's.
     */
    public static final class Companion {
        private static byte[] keyBytes = null;
        private static int seed = 0;
        private static int cursorA;
        private static int cursorB;
        private static int flagCounter;
        private static int flagBase;
        private static long keyLong;
        /**
         * keyLong, keyInt and keyChar are each masked with the same constant and XORed into every
         * output char of decryptString.
         */
        private static int keyInt;
        private static char keyChar;

        static {
            // initKeys runs first, so keyBytes and seed are set before the key constants.
            initKeys();
            cursorA = 0;
            cursorB = 1;
            flagCounter = 0;
            flagBase = 1;
            keyLong = 6843757890658491167L;
            keyInt = 1406180430;
            keyChar = '\u9c4e';
        }

        // Builds a string from the key bytes, starting at an offset derived from the arguments.
        private static String decodeString(short base, int offset, byte count) {
            // start is offset + 4 and is incremented before each read, len is four times count,
            // and acc starts at 120 - base; each later byte subtracts the next keyData byte. Every
            // call from decryptString passes offset -1 and count offset + 1, which is 0. The
            // output therefore has one byte, keyData is never read, and only base changes the
            // result.
            byte[] keyData = keyBytes;
            int start = offset + 4;
            int len = count * 4;
            int acc = 120 - base;
            byte[] out = new byte[1 - len];
            int end = 0 - len;
            int idx;
            if (keyData == null) {
                acc += -end;
                idx = 0;
            } else {
                idx = 0;
            }
            while (true) {
                start++;
                out[idx] = (byte) acc;
                int nextIdx = idx + 1;
                if (idx == end) {
                    // Each byte becomes one char with a zero high byte, as in the outer
                    // decodeString.
                    return new String(out, 0);
                }
                acc += -keyData[start];
                idx = nextIdx;
            }
        }

        /**
         * The marker is unused; construction delegates to the private no-argument constructor.
         */
        public Companion(byte marker) {
            this();
        }

        /**
         * Returns null for a null object. Otherwise both flags are read with optBoolean, which
         * yields false when a key is missing or its value is neither a boolean nor a true/false
         * string.
         */
        public static AddResult fromJson(JSONObject json) {
            int base = flagBase;
            int next = base + 9;
            flagCounter = next % 128;
            int parity = next % 2;
            if (json == null) {
                base += 7;
                flagCounter = base % 128;
                int nullParity = base % 2;
                return null;
            }
            Object factory = AddResult.FACTORY;
            char firstMask = (char) (TextUtils.indexOf("", '0') + 38461);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int firstShift = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1;
            Object[] firstKey = new Object[1];
            // The first key name is decoded with a mask and a table shift taken from platform
            // calls, then interned before the lookup.
            decryptString("", firstMask,
                    "",
                    "", firstShift, firstKey);
            boolean first = json.optBoolean(((String) firstKey[0]).intern());
            char secondMask = (char) KeyEvent.keyCodeFromString("");
            int secondShift = 1728557249 - (ViewConfiguration.getEdgeSlop() >> 16);
            Object[] secondKey = new Object[1];
            decryptString("", secondMask, "",
                    "", secondShift, secondKey);
            boolean second = json.optBoolean(((String) secondKey[0]).intern());
            // The first key feeds firstFlag and the second feeds secondFlag, matching the
            // constructor's parameter order.
            AddResult result = new AddResult(first, second);
            int step = flagBase + 77;
            flagCounter = step % 128;
            int stepParity = step % 2;
            return result;
        }

        // Decodes an obfuscated string into result[0] by mixing it with a key and a substitution table.
        private static void decryptString(String table, char keyMask, String encoded, String key, int tableShift,
                Object[] result) {
            // Copies of key and table are adjusted first. Then, for each position, four reflected
            // helpers pick indexes, rewrite entries of the copies and set state.current, which is
            // XORed with the input char and the masked key constants. The original key and table
            // arrays are left unchanged, and later positions see the entries rewritten at earlier
            // ones.
            try {
                char[] keyChars = key != null ? key.toCharArray() : null;
                char[] encodedChars;
                if (encoded != null) {
                    int next = cursorA + 27;
                    cursorB = next % 128;
                    int parity = next % 2;
                    encodedChars = encoded.toCharArray();
                } else {
                    encodedChars = null;
                }
                char[] tableChars;
                if (table != null) {
                    int next = cursorA + 121;
                    cursorB = next % 128;
                    if (next % 2 == 0) {
                        table.toCharArray();
                        throw null;
                    }
                    tableChars = table.toCharArray();
                } else {
                    tableChars = null;
                }
                CharDecodeState state = new CharDecodeState();
                // key and table must be non-null here, because their lengths are read
                // unconditionally.
                int keyLength = keyChars.length;
                char[] keyCopy = new char[keyLength];
                int tableLength = tableChars.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
                System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
                // keyCopy[0] and tableCopy[2] are changed unconditionally, so the table needs at
                // least three chars; the key needs at least four once the loop below runs.
                keyCopy[0] ^= keyMask;
                tableCopy[2] += (char) tableShift;
                int outLength = encodedChars.length;
                char[] output = new char[outLength];
                state.index = 0;
                // Unlike the outer decryptString, this loop advances state.index itself at the end
                // of each pass.
                while (state.index < outLength) {
                    Throwable error;
                    failure: {
                        Map methodCache;
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            methodCache = ClassResolver.methodCache;
                            Object method = methodCache.get(-1905834742);
                            if (method == null) {
                                char classKey = (char) View.resolveSizeAndState(0, 0, 0);
                                int classOffset = TextUtils.getCapsMode("", 0, 0) + 869;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class resolved = (Class) ClassResolver.resolveClass(classKey, classOffset,
                                        79 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                                byte bias = (byte) 1;
                                byte offset = (byte) -bias;
                                method = resolved.getMethod(decodeString(bias, offset, (byte) (offset + 1)), Object.class);
                                methodCache.put(-1905834742, method);
                            }
                            // first indexes the table copy and second indexes the key copy, so
                            // both helper results must fall within those arrays.
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = methodCache.get(1808040764);
                            if (secondMethod == null) {
                                Class resolved = (Class) ClassResolver.resolveClass((char) (AndroidCharacter.getMirror('0')
                                        - 48), TextUtils.indexOf("", "", 0) + 2043, View.resolveSize(0, 0) + 32);
                                byte bias = (byte) 3;
                                byte offset = (byte) (bias - 4);
                                secondMethod = resolved.getMethod(decodeString(bias, offset, (byte) (offset + 1)),
                                        Object.class);
                                methodCache.put(1808040764, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // index % 4 cycles through 0 to 3, so only the first four key positions
                        // feed this mix; position 6, for example, reads keyCopy[2].
                        int mixed = keyCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[first];
                        try {
                            Object[] args = new Object[3];
                            args[2] = (int) tableChar;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = methodCache.get(1278871097);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float minVolume = AudioTrack.getMinVolume();
                                Class resolved = (Class) ClassResolver.resolveClass(classKey,
                                        1812 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34);
                                byte bias = (byte) 0;
                                byte offset = (byte) (bias - 1);
                                String methodName = decodeString(bias, offset, (byte) (offset + 1));
                                Class[] parameterTypes = new Class[3];
                                parameterTypes[0] = Object.class;
                                parameterTypes[2] = parameterTypes[1] = int.class;
                                method = resolved.getMethod(methodName, parameterTypes);
                                methodCache.put(1278871097, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // The previous helper's return value is discarded; this second mix uses
                        // the key entry at second instead of the cycling index.
                        int mixedSecond = keyCopy[second] * 32718;
                        char tableCharSecond = tableCopy[first];
                        char swapped;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) tableCharSecond;
                            args[0] = mixedSecond;
                            Object method = methodCache.get(-1206062489);
                            if (method == null) {
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class resolved = (Class) ClassResolver.resolveClass((char) ((packedPositionForChild
                                        < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 71,
                                        -16777138 - Color.rgb(0, 0, 0));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = resolved.getMethod("", parameterTypes);
                                methodCache.put(-1206062489, method);
                            }
                            // The helper returns a boxed Character, which replaces the table entry
                            // at second.
                            swapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        tableCopy[second] = swapped;
                        // state.current is written back into the key copy at second and also
                        // serves as this position's mask.
                        char current = keyCopy[second] = state.current;
                        int position = state.index;
                        // Each of the three key constants is XORed with the same mask and narrowed
                        // differently, as long, int and char, before joining the XOR; the final
                        // cast keeps the low 16 bits.
                        output[position] = (char) (int) (current ^ encodedChars[position]
                                ^ (keyLong ^ 0xc5d785653d09c4eL)
                                ^ (int) (keyInt ^ 0xc5d785653d09c4eL)
                                ^ (char) (int) (keyChar ^ 0xc5d785653d09c4eL));
                        state.index = position + 1;
                        continue;
                    }
                    // As in the outer decryptString, an invocation's cause is rethrown in
                    // preference to its wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                }
                // Reached only after every position has been filled.
                result[0] = new String(output);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        /**
         * Sets keyBytes to an empty array and seed to 242; Companion.decodeString never indexes
         * the array for the arguments it receives.
         */
        static void initKeys() {
            keyBytes = new byte[0];
            seed = 242;
        }

        private Companion() {}

        /**
         * Same generic unchecked rethrow as AddResult.rethrow.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
