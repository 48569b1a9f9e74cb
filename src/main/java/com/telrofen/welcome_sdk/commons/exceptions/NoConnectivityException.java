/*
 * Builds this IOException's message at construction time by running an int array through a
 * 16-round Feistel-style block routine instead of holding the text as a literal. defaultMessage
 * hands decode the input and the output length. decode first maps the stored key schedule through
 * a reflectively resolved int helper, cached in ReflectionRegistry.methodCache, into roundKeys. It
 * then takes two ints per block, splits them into four chars, runs the rounds with
 * BlockCipherState and further cached helpers, and writes four chars per block into output. The
 * static initializer runs initTable and initData before any constructor, and reflective failures
 * are unwrapped and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Class represents a network-related exception.
 */
@Keep
public final class NoConnectivityException extends IOException {
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    public static final int $stable = 0;
    /**
     * Round keys as stored; decode always passes each entry through the cached helper before use,
     * and the rounds read indices 0 through 17, so decode needs at least 18 entries.
     */
    private static int[] keySchedule;
    // Counters driving opaque branch conditions.
    private static int opaqueFirst;
    private static int opaqueSecond;
    private static int staticGuardLow;
    private static int staticGuardHigh;

    static {
        initTable();
        opaqueFirst = 0;
        opaqueSecond = 1;
        staticGuardLow = 0;
        staticGuardHigh = 1;
        initData();
        // staticGuardHigh was just set to 1, so guard is 60 and staticGuardLow becomes 60; the
        // even value skips the throw.
        int guard = staticGuardHigh + 59;
        staticGuardLow = guard % 128;
        if (guard % 2 != 0) {
            throw null;
        }
    }

    // Decodes a reflective method name from the decode table.
    private static String decodeName(byte offset, byte base, byte start) {
        byte[] table = decodeTable;
        // Every call in this class passes offset 0, so size is 1 and the single output byte is 73
        // - base; start and the table play no part, because the loop returns before its first
        // table read.
        int value = 73 - base;
        int size = 1 - offset * 2;
        int position = 3 - start * 2;
        byte[] result = new byte[size];
        int index;
        if (table == null) {
            // Only a null table resets the starting value to size - position.
            value = size + -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            position++;
            // Longer outputs subtract each later table byte from the running value; position is
            // advanced before the read, so the first byte consumed lies one past the computed
            // start.
            if (next == size) {
                return new String(result, 0);
            }
            byte delta = table[position];
            index = next;
            value += -delta;
        }
    }

    public NoConnectivityException() {
        super(defaultMessage());
    }

    private static String defaultMessage() {
        int[] data = {};
        // The shift drops the low 16 bits, so any pressed-state duration below 65536 leaves a
        // length of 47.
        int length = 47 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] result = new Object[1];
        // decode reports through result[0] instead of a return value, and its failures arrive as
        // exceptions.
        decode(data, length, result);
        return ((String) result[0]).intern();
    }

    static void initData() {
        // This runs after initTable in the static initializer, before any decode call reads
        // keySchedule.
        keySchedule = new int[]{};
    }

    // Decodes the exception message block by block; helper methods are resolved reflectively and cached.
    private static void decode(int[] input, int outputLength, Object[] out) {
        try {
            // state holds the two 32-bit halves and the block cursor; the round and end-of-block
            // helpers receive it in several argument slots.
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each input int yields two chars, so each block consumes two ints and fills four
            // chars starting at blockIndex * 2.
            char[] output = new char[input.length * 2];
            int[] keys = keySchedule;
            Throwable failure;
            decoding: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    int guard = opaqueFirst + 59;
                    opaqueSecond = guard % 128;
                    int parity = guard % 2;
                    int k = 0;
                    // Each pass maps keys[k] through the int helper cached under 474898287; the
                    // parity of opaqueSecond + 45 picks which copy of the call runs, and both
                    // store into decodedKeys[k].
                    while (k < keyCount) {
                        int loopGuard = opaqueSecond + 45;
                        opaqueFirst = loopGuard % 128;
                        if (loopGuard % 2 != 0) {
                            int raw = keys[k];
                            int decodedKey;
                            try {
                                Object[] args = {raw};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(474898287);
                                // On a cache miss, each of the three lookup sites for this key
                                // builds loadClass arguments from framework calls and stores the
                                // found method under the same key, so the first site to run fills
                                // it for all three.
                                if (method == null) {
                                    char seedChar = (char) View.resolveSize(0, 0);
                                    int classIndex = 1320 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                    long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    Class targetClass = (Class) ReflectionRegistry.loadClass(seedChar, classIndex,
                                            77
                                            - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                                    byte zero = (byte) 0;
                                    method = targetClass.getMethod(decodeName(zero, (byte) (zero | 7), zero), int.class);
                                    methodCache.put(474898287, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            decodedKeys[k] = decodedKey;
                            k %= 0;
                            continue;
                        }
                        int raw = keys[k];
                        int decodedKey;
                        try {
                            Object[] args = {raw};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                char seedChar = (char) View.getDefaultSize(0, 0);
                                int classIndex = View.resolveSizeAndState(0, 0, 0) + 1320;
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionRegistry.loadClass(seedChar, classIndex,
                                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 75);
                                byte zero = (byte) 0;
                                method = targetClass.getMethod(decodeName(zero, (byte) (zero | 7), zero), int.class);
                                methodCache.put(474898287, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedKeys[k] = decodedKey;
                        k++;
                    }
                    keys = decodedKeys;
                }
                // The decoded keys only set the size of roundKeys; the values copied in come from
                // a second decoded pass over keySchedule, which has the same length, so the
                // arraycopy of keyCount entries fits.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] schedule = keySchedule;
                if (schedule != null) {
                    int scheduleLength = schedule.length;
                    int[] decodedSchedule = new int[scheduleLength];
                    for (int k = 0; k < scheduleLength; k++) {
                        int raw = schedule[k];
                        int decodedKey;
                        try {
                            Object[] args = {raw};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                float zeroLength = PointF.length(0.0F, 0.0F);
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class targetClass = (Class) ReflectionRegistry.loadClass((char) (zeroLength
                                        > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1),
                                        (timeout < 0L ? -1 : timeout == 0L ? 0 : 1) + 1319,
                                        KeyEvent.getDeadChar(0, 0) + 76);
                                byte zero = (byte) 0;
                                method = targetClass.getMethod(decodeName(zero, (byte) (zero | 7), zero), int.class);
                                methodCache.put(474898287, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedSchedule[k] = decodedKey;
                    }
                    schedule = decodedSchedule;
                }
                System.arraycopy(schedule, 0, roundKeys, 0, keyCount);
                state.blockIndex = 0;
                blocks: while (true) {
                    int blockIndex = state.blockIndex;
                    if (blockIndex < input.length) {
                        // Worked example: the ints 0x00410042 and 0x00430044 give the chars 0x41,
                        // 0x42, 0x43 and 0x44, and left = (0x41 << 16) + 0x42 restores 0x00410042
                        // because each char is unsigned and below 65536.
                        int first = input[blockIndex];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        char c2 = block[2] = (char) (input[blockIndex + 1] >> 16);
                        // Only the local copy advances here, so c3 comes from input[blockIndex +
                        // 1]; decode assigns state.blockIndex only at its reset to 0, and state
                        // goes to the end-of-block helper.
                        blockIndex++;
                        char c3 = block[3] = (char) input[blockIndex];
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // mixKeys runs on roundKeys before each block's rounds and again after its
                        // output, so the same key array is modified in place from block to block.
                        BlockCipherState.mixKeys(roundKeys);
                        int guard = opaqueFirst + 51;
                        opaqueSecond = guard % 128;
                        int parity = guard % 2;
                        // Each round XORs the left half with roundKeys[round] and feeds it through
                        // roundFunction and the cached helper; the helper's int result becomes the
                        // new right half, while the old right half moves left.
                        for (int round = 0; round < 16; round++) {
                            int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                            int roundResult;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-1013640750);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.loadClass((char) (View.getDefaultSize(0,
                                            0) + 35607), android.os.Process.getGidForName("") + 3065,
                                            (ViewConfiguration.getJumpTapTimeout() >> 16) + 45);
                                    byte zero = (byte) 0;
                                    byte five = (byte) (zero + 5);
                                    method = targetClass.getMethod(decodeName(zero, five, (byte) (five - 5)), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                roundResult = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                // A failed round helper leaves the block loop through its label
                                // and reaches the rethrow code after the decoding block.
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = roundResult;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After 16 rounds the halves swap once more, each XOR-ed with
                        // roundKeys[16] or roundKeys[17].
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // >>> moves each high half down with zero fill, and the char casts keep
                        // the low 16 bits.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.mixKeys(roundKeys);
                        int outIndex = state.blockIndex;
                        output[outIndex * 2] = block[0];
                        output[outIndex * 2 + 1] = block[1];
                        output[outIndex * 2 + 2] = block[2];
                        output[outIndex * 2 + 3] = block[3];
                        try {
                            // The end-of-block helper receives state in both slots, then continue
                            // restarts the loop, which rereads state.blockIndex.
                            Object[] args = {state, state};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.loadClass((char) (View.MeasureSpec.getMode(0)
                                        + 6017), (ViewConfiguration.getLongPressTimeout() >> 16) + 1396,
                                        Drawable.resolveOpacity(0, 0) + 98);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                method = targetClass.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            // A failing end-of-block helper exits the loop just like a failed
                            // round.
                            failure = t;
                            break;
                        }
                    }
                    // This is reached once state.blockIndex is no longer below input.length, and
                    // only the first outputLength chars of output form the message.
                    out[0] = new String(output, 0, outputLength);
                    return;
                }
            }
            // A helper's own exception arrives wrapped in InvocationTargetException, so its cause
            // is rethrown when present; otherwise the lookup or cast failure itself propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the Throwable without declaring it, and the call never returns,
            // so the throw keyword only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    static void initTable() {
        // This runs before initData in the static initializer, so decodeName finds an assigned
        // table.
        decodeTable = new byte[]{};
        decodeSeed = 32;
    }

    /**
     * The unchecked cast is erased at runtime, so the original throwable propagates as is, and
     * callers infer T as RuntimeException.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
