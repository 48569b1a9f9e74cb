/*
 * Defines a checked exception whose message is built during construction by rebuilding a string
 * from static tables and integer keys. The constructor calls buildMessage, which derives arguments
 * from platform calls on fixed inputs and hands them to decryptString. decryptString resolves
 * helper methods through ReflectionCache, caches each Method under an integer key, then appends
 * characters one at a time, each computed as the previous character plus a decoded table entry.
 * The static initializer has to run initDecodeTable and initKeys before any instance is built,
 * because decryptString reads the keys, tables and tableOffset they set. Static counters are
 * shared across passes and updated modulo 128.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.Process;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class LicenseNotVerifiedException extends Exception {
    public static final int $stable = 0;

    /**
     * keyA and keyB are XORed with a long mask in decryptString. keyA gives an index offset and
     * keyB a length adjustment; keyB is also the second argument to the first reflective helper.
     */
    private static int keyA;
    private static int keyB;
    /**
     * Passed as the third argument to the helper that produces the first character.
     */
    private static int stateKey;
    /**
     * When non-null, decryptString reads this table rather than shortTable. initKeys sets it to an
     * empty array.
     */
    private static byte[] byteTable;
    private static byte[] stringTable;
    /**
     * Read only on the paths where byteTable is null.
     */
    private static short[] shortTable;
    /**
     * initDecodeTable sets this to 2, and decryptString subtracts 2 from it. With that value,
     * every byte it passes to decodeString is zero.
     */
    private static int tableOffset;

    /**
     * Counters that decryptString rewrites as (other + constant) % 128. Once updated, each stays
     * in 0..127 as long as its source is non-negative.
     */
    private static int stateA;
    private static int stateB;
    private static int staticCounter;
    private static int staticFlag;

    static {
        tableOffset = 0;
        initDecodeTable();
        stateA = 0;
        stateB = 1;
        staticCounter = 0;
        staticFlag = 1;
        initKeys();
        // staticCounter has just been set to 0, so i is 77. staticFlag becomes 77, and the odd
        // parity skips the throw.
        int i = staticCounter + 77;
        staticFlag = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The message is recomputed on every construction rather than stored once.
     */
    public LicenseNotVerifiedException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        // Nothing from this method reaches decryptString under its own name. key1 becomes its
        // param1, param1 becomes key, key2 becomes index and key3 becomes key2; only param2 keeps
        // its name.
        int maxCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        int key1 = -78061182 - (maxCacheSize >> 24);
        // MeasureSpec.getMode(0) is 0, so param1 is 88. Likewise Color.green(0) is 0, so param2 is
        // exactly -1980290231.
        short param1 = (short)(88 - View.MeasureSpec.getMode(0));
        int param2 = Color.green(0) - 1980290231;
        int key2 = 82 - TextUtils.indexOf("", '0', 0);
        long cpuTimeMillis = Process.getElapsedCpuTime();
        // The sign of the CPU time (-1, 0 or 1) minus one, so key3 is -2, -1 or 0.
        byte key3 = (byte)((cpuTimeMillis < 0L ? -1 : (cpuTimeMillis == 0L ? 0 : 1)) - 1);

        Object[] result = new Object[1];
        decryptString(key1, param1, param2, key2, key3, result);
        String decrypted = (String)result[0];
        // Interning returns the canonical instance, so equal messages from repeated constructions
        // share one String.
        return decrypted.intern();
    }

    /**
     * Writes key*4+1 bytes. The first is 101 - pos*4, and each later byte is the previous one plus
     * table[idx], starting at idx = len*4+4. With all arguments zero, as decryptString passes
     * them, the loop stores one byte and breaks before reading the table.
     */
    private static String decodeString(byte len, int pos, short key) {
        int idx = len * 4 + 4;
        int result = 101 - pos * 4;
        int total = key * 4;
        byte[] table = stringTable;
        byte[] out = new byte[total + 1];
        // With no table, the start value is shifted by the index and the index is advanced.
        if (table == null) {
            result += idx;
            idx++;
        }
        for (int i = 0; ; i++) {
            out[i] = (byte)result;
            if (i == total) break;
            result += table[idx];
            idx++;
        }
        // The hibyte form of the String constructor sets each char to (0 << 8) | (b & 0xff), so
        // every char falls in 0..255.
        return new String(out, 0);
    }

    static void initKeys() {
        keyA = 874394374;
        keyB = 1108797329;
        stateKey = 1186068859;
        byteTable = new byte[]{};
    }

    static void initDecodeTable() {
        stringTable = new byte[]{};
        tableOffset = 2;
    }

    // Builds the message; the helper methods are looked up reflectively and cached.
    private static void decryptString(int param1, short key, int param2, int index, byte key2, Object[] output) {
        try {
            // Carries index, position, currentChar and previousChar between this method and the
            // reflective character helper.
            DecodeState state = new DecodeState();
            StringBuilder sb = new StringBuilder();
            int seed = keyB;
            Throwable failure;
            // Every reflective failure leaves this block with failure set, which skips the
            // assignment to output.
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = seed;
                    args[0] = index;
                    Map methodCache = ReflectionCache.methodCache;
                    // Methods are cached by integer key, so class resolution and getMethod run
                    // only on the first lookup. The later lookup under the same key reuses this
                    // Method.
                    Object method = methodCache.get(-1004482497);
                    if (method == null) {
                        // A thread priority of -20..19 plus 20 gives 0..39, and shifting right by
                        // 6 gives 0, so c is 10527.
                        char c = (char)((Process.getThreadPriority(0) + 20 >> 6) + 10527);
                        int classKey = 3157 - Color.green(0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        // convertQuartSecToDecDegrees(0) is 0.0, so the third argument is 38.
                        Class target = (Class)ReflectionCache.resolveClass(c, classKey,
                                (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 38);
                        byte b1 = (byte)(tableOffset - 2);
                        byte b2 = (byte)b1;
                        String name = decodeString(b1, b2, (byte)b2);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = target.getMethod(name, types);
                        methodCache.put(-1004482497, method);
                    }
                    // The helper's result picks the path: -1 uses the tables, anything else is
                    // used directly as the character count.
                    length = (Integer)((Method)method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decode;
                }
                int useTable;
                if (length == -1) {
                    int counter = stateA + 47;
                    stateB = counter % 128;
                    int parity = counter % 2;
                    useTable = 1;
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    byte[] table = byteTable;
                    // Each entry is replaced by a helper's result in a fresh array. An empty
                    // byteTable yields an empty copy and makes no reflective calls.
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int counter = stateB + 67;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        for (int j = 0; j < tableLength; j++) {
                            byte raw = table[j];
                            byte value;
                            try {
                                Object[] args = {(int)raw};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1821163606);
                                if (method == null) {
                                    Class target = (Class)ReflectionCache.resolveClass((char)(View.MeasureSpec.getMode(0)
                                            + 10527), 3157 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            38 - View.MeasureSpec.getSize(0));
                                    byte b2 = (byte)(tableOffset - 2);
                                    byte b3 = (byte)(b2 + 1);
                                    method = target.getMethod(decodeString(b2, b3, (byte)(b3 - 1)), int.class);
                                    methodCache.put(-1821163606, method);
                                }
                                value = (Byte)((Method)method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decode;
                            }
                            decoded[j] = value;
                        }
                        table = decoded;
                    }
                    // The count comes from one table entry. Casting a long to int then byte keeps
                    // only the low 8 bits, so this is effectively the entry XOR 0xb1 plus the low
                    // byte of keyB XOR the mask.
                    if (table != null) {
                        byte[] source = byteTable;
                        int offsetKey = keyA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = offsetKey;
                            args[0] = param2;
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1004482497);
                            if (method == null) {
                                char c = (char)(ExpandableListView.getPackedPositionGroup(0L) + 10527);
                                float minVolume = AudioTrack.getMinVolume();
                                Class target = (Class)ReflectionCache.resolveClass(c,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 3157,
                                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 38);
                                byte b1 = (byte)(tableOffset - 2);
                                byte b2 = (byte)b1;
                                String name = decodeString(b1, b2, (byte)b2);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = target.getMethod(name, types);
                                methodCache.put(-1004482497, method);
                            }
                            tableIndex = (Integer)((Method)method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decode;
                        }
                        length = (byte)((byte)(int)(source[tableIndex] ^ 0xace2d16f4216e7b1L)
                                + (int)(keyB ^ 0xace2d16f4216e7b1L));
                    } else {
                        // Same derivation from shortTable, truncated to 16 bits, with an index
                        // offset taken from keyA.
                        length = (short)((short)(int)(shortTable[param2
                                + (int)(keyA ^ 0xace2d16f4216e7b1L)]
                                ^ 0xace2d16f4216e7b1L) + (int)(keyB ^ 0xace2d16f4216e7b1L));
                    }
                }
                // A count of zero or less leaves the builder empty, so output gets an empty
                // string.
                if (length > 0) {
                    // Start index: param2 + length - 2 plus the keyA-derived offset, moved one
                    // further on the table path.
                    int start = param2 + length - 2
                            + (int)(keyA ^ 0xace2d16f4216e7b1L);
                    int extra;
                    if (useTable != 0) {
                        int counter = stateA + 125;
                        stateB = counter % 128;
                        int parity = counter % 2;
                        extra = 1;
                    } else {
                        extra = 0;
                    }
                    state.index = start + extra;
                    int stateSeed = stateKey;
                    Object result;
                    try {
                        // The helper receives the state, param1, stateKey and the builder. It
                        // returns the builder, to which the helper's currentChar is appended as
                        // the first character.
                        Object[] args = new Object[4];
                        args[3] = sb;
                        args[2] = stateSeed;
                        args[1] = param1;
                        args[0] = state;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1853122196);
                        if (method == null) {
                            char c = (char)(TextUtils.lastIndexOf("", '0', 0, 0) + 17298);
                            int classKey = 222 - Gravity.getAbsoluteGravity(0, 0);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class target = (Class)ReflectionCache.resolveClass(c, classKey,
                                    (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 75);
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = target.getMethod("", types);
                            methodCache.put(-1853122196, method);
                        }
                        result = ((Method)method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decode;
                    }
                    ((StringBuilder)result).append(state.currentChar);
                    state.previousChar = state.currentChar;
                    // The masked copy built here only decides hasTable. The character loop below
                    // still indexes byteTable directly.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        int j = 0;
                        while (j < tableLength) {
                            int counter = stateA + 65;
                            stateB = counter % 128;
                            if (counter % 2 == 0) {
                                decoded[j] = (byte)(int)(table[j] & 0xace2d16f4216e7b1L);
                                continue;
                            }
                            decoded[j] = (byte)(int)(table[j] ^ 0xace2d16f4216e7b1L);
                            j++;
                        }
                        int counter = stateB + 77;
                        stateA = counter % 128;
                        int parity = counter % 2;
                        table = decoded;
                    }
                    int hasTable = table != null ? 1 : 0;
                    state.position = 1;
                    // Starting from position 1, this adds length-1 characters after the helper's
                    // first one, for length in total. Each step reads the entry at state.index and
                    // then decrements it, so entries are consumed in descending order. Each
                    // character is previous + ((entry + key) ^ key2).
                    while (state.position < length) {
                        if (hasTable != 0) {
                            byte b1 = (byte)(int)(byteTable[state.index--]
                                    ^ 0xace2d16f4216e7b1L);
                            state.currentChar = (char)(state.previousChar + ((byte)(b1 + key) ^ key2));
                        } else {
                            short s1 = (short)(int)(shortTable[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.currentChar = (char)(state.previousChar + ((short)(s1 + key) ^ key2));
                        }
                        sb.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.position++;
                    }
                }
                // On success, the caller reads the result from slot 0.
                output[0] = sb.toString();
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when present to surface the original error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at runtime, so the argument is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(t) to end a path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
