/*
 * Defines an unchecked exception whose message is built when the exception is constructed, by
 * decrypting an embedded word array with a Feistel-style block cipher. The static initializer
 * fills the name byte table and the key schedule before any instance exists. The constructor then
 * calls buildMessage, which calls decrypt. decrypt first maps each key-schedule entry through a
 * static method found by reflection. It then turns each pair of words into four chars over sixteen
 * rounds whose step is also a reflected method. Resolved methods are cached in
 * ReflectionCache.methodCache under fixed integer keys, and their names come from decodeName.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class MissingModelFaceRecognitionDependencyException extends RuntimeException {
    /**
     * Byte table read by decodeName. It is assigned by initEncodedNames in the static initializer,
     * before any method name is built.
     */
    private static byte[] encodedNames = null;
    private static int nameKey = 0;
    public static final int $stable = 0;
    /**
     * Source subkeys for decrypt. Both preparation passes read this array and write their results
     * into new arrays, so the stored schedule itself is not changed.
     */
    private static int[] keySchedule;
    private static int opaqueCounter;
    private static int opaqueSeed;
    private static int initCounter;
    private static int initSeed;

    static {
        // Runs first because decodeName, reached through decrypt, reads encodedNames.
        initEncodedNames();
        opaqueCounter = 0;
        opaqueSeed = 1;
        initCounter = 0;
        initSeed = 1;
        // Must run before any constructor call, since decrypt reads keySchedule.length.
        initKeySchedule();
        int next = initSeed + 17;
        initCounter = next % 128;
        int parity = next % 2;
    }

    // Builds a method name from the encoded byte table.
    private static String decodeName(short start, short length, int base) {
        // The first output byte is 73 - base. Each later byte subtracts the next table entry from
        // the running value.
        int value = 73 - base;
        byte[] source = encodedNames;
        // For start 0, position begins at 3 and is pre-incremented to 4 before the first table
        // read.
        int position = 3 - start * 3;
        int last = length * 2;
        // The buffer holds length * 2 + 1 bytes. With length 0, as at every call site in decrypt,
        // the loop writes one byte and returns a one-character name.
        byte[] name = new byte[last + 1];
        int index = -1;
        if (source == null) {
            index = -1;
            value = -position + value;
        }
        while (true) {
            index++;
            name[index] = (byte) value;
            if (index == last) {
                // The hibyte constructor with 0 maps each byte b to the char b & 0xFF.
                return new String(name, 0);
            }
            position++;
            value = -source[position] + value;
        }
    }

    /**
     * The message is computed again on each construction, so any reflection or cipher failure
     * surfaces from this constructor.
     */
    public MissingModelFaceRecognitionDependencyException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        int[] encoded = {};
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns a positive value, so the sign term is 1 and length is
        // 209 - 1 = 208.
        int length = 209 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        decrypt(encoded, length, result);
        // intern hands back the pooled instance, so equal messages share one String.
        return ((String) result[0]).intern();
    }

    // Decrypts the encoded words into a string of the given length, resolving the cipher steps by reflection.
    private static void decrypt(int[] encoded, int length, Object[] result) {
        try {
            // CipherState carries the left and right halves and the current word index. It is
            // shared with the reflected round and step methods, which receive it as arguments.
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int yields two 16-bit chars, so the output holds twice as many chars as there
            // are encoded words.
            char[] output = new char[encoded.length * 2];
            int[] roundKeys = keySchedule;
            Throwable error;
            prepare: {
                // First pass: every subkey is replaced by the result of a static int-to-int
                // method, collected in a fresh array.
                if (roundKeys != null) {
                    int keyCount = roundKeys.length;
                    int[] transformed = new int[keyCount];
                    int step = opaqueSeed + 47;
                    opaqueCounter = step % 128;
                    int parity = step % 2;
                    int index = 0;
                    while (index < keyCount) {
                        int loopStep = opaqueSeed + 103;
                        opaqueCounter = loopStep % 128;
                        int loopParity = loopStep % 2;
                        int key = roundKeys[index];
                        int value;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectionCache.methodCache;
                            // The method is looked up once under this key. Later entries and later
                            // calls reuse the cached Method, so the class load and getMethod run
                            // only on a cache miss.
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                        >> 22), 1320 - (android.os.Process.myTid() >> 22),
                                        76 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = targetClass.getMethod(decodeName(start, count, (byte) (count | 7)), int.class);
                                methodCache.put(474898287, method);
                            }
                            // Invoking with a null receiver requires the resolved method to be
                            // static. Its boxed Integer result is unboxed into value.
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Leaves the labelled block so the code at the end unwraps and
                            // rethrows the failure.
                            error = thrown;
                            break prepare;
                        }
                        transformed[index] = value;
                        index++;
                        int endStep = opaqueSeed + 125;
                        opaqueCounter = endStep % 128;
                        int endParity = endStep % 2;
                    }
                    int exitStep = opaqueCounter + 43;
                    opaqueSeed = exitStep % 128;
                    int exitParity = exitStep % 2;
                    // After this pass roundKeys is used only for its length, which sizes schedule.
                    roundKeys = transformed;
                }
                int keyCount = roundKeys.length;
                int[] schedule = new int[keyCount];
                // Second pass: the same reflected mapping is applied to keySchedule. These
                // converted values are the ones copied into schedule.
                int[] extraKeys = keySchedule;
                if (extraKeys != null) {
                    int extraCount = extraKeys.length;
                    int[] converted = new int[extraCount];
                    int position = 0;
                    while (position < extraCount) {
                        int branchStep = opaqueCounter + 75;
                        opaqueSeed = branchStep % 128;
                        if (branchStep % 2 == 0) {
                            int key = extraKeys[position];
                            int value;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(474898287);
                                if (method == null) {
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class targetClass = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                            < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                            1319 - MotionEvent.axisFromString(""), Color.alpha(0) + 76);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = targetClass.getMethod(decodeName(start, count, (byte) (count | 7)), int.class);
                                    methodCache.put(474898287, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break prepare;
                            }
                            converted[position] = value;
                            position >>= 1;
                            continue;
                        }
                        int key = extraKeys[position];
                        int value;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                        ""), (byte) KeyEvent.getModifierMetaStateMask() + 1321,
                                        75 - ImageFormat.getBitsPerPixel(0));
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = targetClass.getMethod(decodeName(start, count, (byte) (count | 7)), int.class);
                                methodCache.put(474898287, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break prepare;
                        }
                        converted[position] = value;
                        position++;
                    }
                    extraKeys = converted;
                }
                // Copies keyCount converted subkeys into the working schedule. The rounds read
                // schedule[0] to schedule[17], so at least 18 entries are needed.
                System.arraycopy(extraKeys, 0, schedule, 0, keyCount);
                // This method does not advance state.index itself. The loop relies on the method
                // invoked after each block, which receives state, to move it forward.
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    if (position < encoded.length) {
                        // A block is two consecutive words split into four 16-bit chars. For
                        // example, the word 0x00410042 gives block[0] = 0x0041 and block[1] =
                        // 0x0042, so the array needs an even number of words.
                        int word = encoded[position];
                        char first = block[0] = (char) (word >> 16);
                        char second = block[1] = (char) word;
                        char third = block[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char fourth = block[3] = (char) encoded[position];
                        // second is an unsigned 16-bit char, so (first << 16) + second rebuilds
                        // the original 32-bit word exactly.
                        state.left = (first << 16) + second;
                        state.right = (third << 16) + fourth;
                        // mixKey is applied to the schedule before the rounds and again after the
                        // block is written out.
                        CipherState.mixKey(schedule);
                        // Each of the sixteen rounds XORs left with subkey i and passes it through
                        // roundFunction. The reflected method then combines that value with state
                        // to produce the new right, and the old right becomes the new left.
                        for (int roundIndex = 0; roundIndex < 16; roundIndex++) {
                            int mixed = CipherState.roundFunction(state.left ^= schedule[roundIndex]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1013640750);
                                if (method == null) {
                                    long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    char classKey = (char) ((actionTimeout < 0L ? -1
                                            : actionTimeout == 0L ? 0 : 1) + 35606);
                                    int classOffset = (android.os.Process.myTid() >> 22) + 3064;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class targetClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 44);
                                    byte start = (byte) 0;
                                    byte count = (byte) start;
                                    method = targetClass.getMethod(decodeName(start, count, (byte) (count + 5)), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                // A failure here leaves the whole block loop, skipping the string
                                // assignment.
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        // The halves are swapped back and XORed with the last two subkeys: right =
                        // left ^ schedule[16] and left = right ^ schedule[17].
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ schedule[16];
                        state.right = newRight;
                        int newLeft = right ^ schedule[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.mixKey(schedule);
                        int outIndex = state.index;
                        // Block i writes chars 2i to 2i + 3. With i stepping two words per block,
                        // each word fills exactly two chars.
                        output[outIndex * 2] = block[0];
                        output[outIndex * 2 + 1] = block[1];
                        output[outIndex * 2 + 2] = block[2];
                        output[outIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class targetClass = (Class) ReflectionCache.loadClass((char) (6017
                                        - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1)),
                                        (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 1396,
                                        (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) + 97);
                                byte start = (byte) 0;
                                byte count = (byte) start;
                                method = targetClass.getMethod(decodeName(start, count, (byte) count), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // length must not exceed output.length, or this String constructor throws.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reflection wraps a failure of the invoked method in an exception whose cause is the
            // real error. That cause is rethrown when present; otherwise the error itself is.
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

    static void initKeySchedule() {
        // Replaces the subkey array read by decrypt. Its length fixes both the schedule size and
        // the number of reflected mapping calls.
        keySchedule = new int[]{};
    }

    static void initEncodedNames() {
        // Resets the name table read by decodeName and sets nameKey.
        encodedNames = new byte[]{};
        nameKey = 223;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable passes through unchanged whether it is checked
        // or not. The declared return type lets callers write throw rethrow(x).
        throw (T) thrown;
    }
}
