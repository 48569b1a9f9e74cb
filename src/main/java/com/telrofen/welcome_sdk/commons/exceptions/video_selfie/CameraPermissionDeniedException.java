/*
 * Builds this exception's message at construction by decoding a string two chars at a time over 16
 * rounds, in which each half is updated by a four-int helper resolved by reflection. buildMessage
 * asks for 39 chars, and decrypt works through pairs. In each round it updates the right half from
 * the left half and then the left half from the new right half, using keys key0 to key3 and a
 * running sum. After each pair it calls a second reflected helper with (state, state), and then
 * trims the output to the requested length. Methods are cached in ReflectionRegistry.methodCache,
 * and the static initializer sets the table and keys first.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class CameraPermissionDeniedException extends PermissionsDeniedException {
    /**
     * Byte table read by decodeName; initTables fills it.
     */
    private static byte[] nameTable = null;
    private static int nameKey = 0;
    public static final int $stable = 0;
    private static char key3;
    private static char key1;
    private static char key0;
    private static char key2;
    private static int junkState;
    private static int junkSeed;
    private static int initState;
    private static int initSeed;

    static {
        initTables();
        junkState = 0;
        junkSeed = 1;
        initState = 0;
        initSeed = 1;
        initKeys();
        // 1 + 117 is 118, so initState becomes 118.
        int counter = initSeed + 117;
        initState = counter % 128;
        int parity = counter % 2;
    }

    // Rebuilds a reflected method name from the byte table
    private static String decodeName(byte start, short seed, int count) {
        // Unlike the sibling routine, this one adds table bytes; with count 0 the result holds one
        // byte and returns at once.
        int value = 106 - seed * 2;
        int scaled = count * 4;
        int position = 4 - start * 4;
        byte[] table = nameTable;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        // Without a table, the first value is offset by last and the read position starts one
        // further.
        if (table == null) {
            value += last;
            position++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            value = table[position] + value;
            position++;
        }
    }

    public CameraPermissionDeniedException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        // indexOf on empty strings returns 0, so length is 39.
        int length = TextUtils.indexOf("", "", 0) + 39;
        Object[] result = new Object[1];
        decrypt("", length, result);
        return ((String) result[0]).intern();
    }

    // Decodes char pairs with 16 Feistel rounds whose round function is a reflected helper
    private static void decrypt(String encoded, int length, Object[] out) {
        try {
            int seed = junkSeed;
            int counter = seed + 53;
            junkState = counter % 128;
            // junkSeed stays 1 in this class, so the counter is 54 and the throw is skipped.
            if (counter % 2 != 0) {
                throw null;
            }
            Object source;
            if (encoded != null) {
                seed += 35;
                junkState = seed % 128;
                int parity = seed % 2;
                source = encoded.toCharArray();
                int next = junkSeed + 103;
                junkState = next % 128;
                int nextParity = next % 2;
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            BlockCipherState state = new BlockCipherState();
            // Sized to the input, then cut to length at the end, so length must not exceed the
            // input length.
            char[] output = new char[input.length];
            state.index = 0;
            char[] block = new char[2];
            int loopCounter = junkSeed + 125;
            junkState = loopCounter % 128;
            int loopParity = loopCounter % 2;
            // Each step reads input[index] and input[index + 1], so the input is expected to have
            // an even length.
            blocks: while (true) {
                int index = state.index;
                if (index >= input.length) {
                    break;
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // sum drops by 40503 per round and may go negative: 58224, then 17721, then
                // -22782.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        int roundCounter = junkSeed + 117;
                        junkState = roundCounter % 128;
                        int roundParity = roundCounter % 2;
                        char right = block[1];
                        char left = block[0];
                        // Addition binds tighter than XOR, so this is (left + sum) XOR ((left <<
                        // 4) + the low 16 bits of key0 XOR the constant).
                        int mixed = left + sum ^ (left << 4) + (char) (int) (key0 ^ 0x269811d54874b57L);
                        int shifted = left >>> 5;
                        char roundKey = key1;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                // resolveOpacity(0, 0) returns 0 and lastIndexOf on an empty
                                // string returns -1, so the first two arguments are 10527 and
                                // 3157.
                                Class helperClass = (Class) ReflectionRegistry.resolveClass((char) (10527
                                        - Drawable.resolveOpacity(0, 0)), TextUtils.lastIndexOf("", '0', 0) + 3158,
                                        (android.os.Process.myPid() >> 22) + 38);
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                String methodName = decodeName(zero, start, (byte) start);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(69171044, method);
                            }
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        // Stored before the left update, because that update is computed from the
                        // fresh right half.
                        block[1] = newRight;
                        char currentLeft = block[0];
                        // Same mixing as for the left half, using key2 here and key3 as the
                        // helper's key argument.
                        int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (key2 ^ 0x269811d54874b57L);
                        int shiftedRight = newRight >>> 5;
                        char secondKey = key3;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondKey;
                            args[2] = shiftedRight;
                            args[1] = mixedRight;
                            args[0] = (int) currentLeft;
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                char classKey = (char) (10527 - KeyEvent.getDeadChar(0, 0));
                                int classIndex = 3157 - Color.green(0);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class helperClass = (Class) ReflectionRegistry.resolveClass(classKey, classIndex,
                                        38 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte zero = (byte) 0;
                                byte start = (byte) zero;
                                String methodName = decodeName(zero, start, (byte) start);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = helperClass.getMethod(methodName, parameterTypes);
                                methodCache.put(69171044, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        block[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // After all 16 rounds the pair is written back at the cursor position.
                    int position = state.index;
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    try {
                        Object[] args = {state, state};
                        Map methodCache = ReflectionRegistry.methodCache;
                        // Uses a separate cache key from the round helper, because this helper
                        // takes two Object parameters.
                        Object method = methodCache.get(1422982868);
                        if (method == null) {
                            float length0 = PointF.length(0.0F, 0.0F);
                            method = ((Class) ReflectionRegistry.resolveClass((char) (length0 > 0.0F ? 1
                                    : length0 == 0.0F ? 0 : -1), Color.red(0) + 71,
                                    78 - (android.os.Process.myTid() >> 22))).getMethod("", Object.class, Object.class);
                            methodCache.put(1422982868, method);
                        }
                        ((Method) method).invoke(null, args);
                        // Moves to the next pair; the helper is expected to advance state.index,
                        // because nothing else here does.
                        continue blocks;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // The wrapped cause is thrown when present, so the helper's own exception
                // surfaces.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Keeps the first length chars of the decoded output.
            out[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Must run before decrypt reads key0 to key3.
     */
    static void initKeys() {
        key2 = '\uab06';
        key3 = '\u355a';
        key0 = '\u97f0';
        key1 = '\ub75b';
    }

    static void initTables() {
        nameTable = new byte[]{};
        nameKey = 61;
    }

    /**
     * Lets any throwable escape without a throws clause; callers write throw on the returned
     * value.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
