/*
 * Wraps one integer code read from a JSON response body. fromBody reads the body text and parses
 * it as a JSONObject. It gets the field key from decode and builds an instance around the int
 * stored under that key. decode passes two-character blocks through up to 16 mixing rounds; each
 * half-round calls a method looked up by reflection and cached in RuntimeResolver.methodCache, and
 * decodeName supplies that method's name. The static counters are shared by every instance and by
 * every call to fromBody, getValue and toString, each of which changes them.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.PairCursor;
import com.telrofen.welcome_sdk.RuntimeResolver;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGovernmentValidation {
    /**
     * Supplies the per-step byte deltas that decodeName subtracts. initNameBytes sets it during
     * static initialization, so it is in place before any decode call.
     */
    private static byte[] nameBytes = null;
    /**
     * decode derives all three decodeName arguments from this seed. It ends up as 1 because
     * initNameBytes runs after the zero assignment.
     */
    private static int nameSeed;
    /**
     * decode updates decodeCounter and decodeState in turn, modulo 128; the parity of each step
     * chooses how the next block is loaded.
     */
    private static int decodeCounter;
    private static int decodeState;
    /**
     * fromBody, getValue and toString move counterState and counterSeed forward, always modulo
     * 128.
     */
    private static int counterState;
    private static int counterSeed;
    private static char secondRoundKey;
    /**
     * Keys and masks used by the two half-rounds. Each key is XORed with a long constant and cut
     * down to a char before it enters the mix.
     */
    private static char secondRoundMask;
    private static char firstRoundKey;
    private static char firstRoundMask;
    /**
     * The integer code from the response. Only the constructor sets it.
     */
    private int value;

    static {
        nameSeed = 0;
        // This must come after the zero assignment above, because initNameBytes overwrites
        // nameSeed with 1.
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        counterState = 0;
        counterSeed = 1;
        secondRoundKey = '\u666f';
        secondRoundMask = '\uf1f0';
        firstRoundKey = '\u3dd9';
        firstRoundMask = '\ude49';
    }

    // Builds a reflective member name from the byte table.
    private static String decodeName(int offset, short count, byte start) {
        // The first output byte is offset*2+106, and the array has count*3+1 bytes. For example,
        // count 0 gives a one-byte result, and the loop returns before it reads source.
        int current = offset * 2 + 106;
        int size = count * 3 + 1;
        byte[] source = nameBytes;
        int position = start + 4;
        byte[] output = new byte[size];
        int index;
        // This extra adjustment applies only to a null table. initNameBytes installs an empty
        // array, so the else path is the one taken.
        if (source == null) {
            current += -size;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is incremented before each read, so the first delta comes from index
            // start+5.
            output[index] = (byte) current;
            if (++index == size) {
                // The high-byte constructor with 0 maps each byte to the char that has the same
                // low eight bits.
                return new String(output, 0);
            }
            position++;
            current += -source[position];
        }
    }

    /**
     * Private, so fromBody is the only way to build an instance.
     */
    private ResponseGovernmentValidation(int value) {
        this.value = value;
    }

    /**
     * body.string() reads the whole OkHttp body, which can be read only once. JSONException is
     * thrown if the text is not an object, or if the key is missing or not numeric.
     */
    public static ResponseGovernmentValidation fromBody(ResponseBody body) throws IOException, JSONException {
        String json = body.string();
        JSONObject object = new JSONObject(json);
        // For any touch slop below 256, the shift gives 0, so length is 10.
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 10;
        Object[] result = new Object[1];
        decode("", length, result);
        // intern returns the canonical copy of the decoded key before the lookup.
        int code = object.getInt(((String) result[0]).intern());
        ResponseGovernmentValidation validation = new ResponseGovernmentValidation(code);
        // Advances the shared counterState. It does not affect the returned object.
        int step = counterSeed + 109;
        counterState = step % 128;
        int parity = step % 2;
        return validation;
    }

    // Decodes an obfuscated string of the given length into result[0], two characters per block.
    private static void decode(String input, int length, Object[] result) {
        try {
            // Works on a char array of the input, two chars at a time.
            char[] source = (char[]) (input != null ? input.toCharArray() : input);
            // cursor.position marks the current block. Nothing in this method moves it except the
            // reflective call after each block, so the loop depends on that call to make progress.
            PairCursor cursor = new PairCursor();
            char[] output = new char[source.length];
            cursor.position = 0;
            // block[0] and block[1] hold the pair being mixed. Each half-round replaces one of
            // them using the other.
            char[] block = new char[2];
            outer: while (true) {
                int index = cursor.position;
                if (index >= source.length) {
                    break;
                }
                // An odd step loads source[index] and source[index+1] and runs rounds 0 to 15. An
                // even step starts at round 1, so it runs one round fewer.
                int step = decodeCounter + 39;
                decodeState = step % 128;
                int parity = step % 2;
                // sum falls by 40503 each round. For example, it goes from 58224 to 17721 after
                // the first round, then to -22782 after the second.
                int sum = 58224;
                int round;
                if (parity == 0) {
                    block[1] = source[index];
                    block[0] = source[index % 1];
                    round = 1;
                } else {
                    block[0] = source[index];
                    index++;
                    block[1] = source[index];
                    round = 0;
                }
                Throwable error;
                while (true) {
                    if (round < 16) {
                        int innerStep = decodeCounter + 111;
                        decodeState = innerStep % 128;
                        int innerParity = innerStep % 2;
                        char high = block[1];
                        char low = block[0];
                        // Because + binds tighter than ^, mixed is (low+sum) XOR ((low<<4) + the
                        // truncated key).
                        int mixed = low + sum ^ (low << 4) + (char) (int) (firstRoundKey ^ 0x269811d54874b57L);
                        int shifted = low >>> 5;
                        char mask = firstRoundMask;
                        Map cache;
                        char mixedHigh;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) mask;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) high;
                            cache = RuntimeResolver.methodCache;
                            // Both half-rounds share cache key 69171044. The first lookup resolves
                            // the owner class and a decodeName-built method name taking four ints,
                            // then stores it, and later rounds reuse it.
                            Object method = cache.get(69171044);
                            if (method == null) {
                                // Color.blue(0) is 0 and TextUtils.indexOf("", '0') is -1, so
                                // classKey is 10527 and classOffset is 3157. The third argument is
                                // 38 when the timeout is positive.
                                char classKey = (char) (Color.blue(0) + 10527);
                                int classOffset = TextUtils.indexOf("", '0') + 3158;
                                long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class owner = (Class) RuntimeResolver.resolveClass(classKey, classOffset,
                                        39 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1));
                                int seed = nameSeed;
                                byte nameOffset = (byte) (seed - 1);
                                String name = decodeName(nameOffset, (byte) nameOffset, (byte) -seed);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod(name, types);
                                cache.put(69171044, method);
                            }
                            // The method is invoked with a null target, so it must be static and
                            // return a boxed Character.
                            mixedHigh = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            // Any failure ends the round loop. After the loop, a wrapped cause is
                            // rethrown in place of its InvocationTargetException.
                            error = thrown;
                            break;
                        }
                        block[1] = mixedHigh;
                        char other = block[0];
                        int mixedSecond = mixedHigh + sum ^ (mixedHigh << 4) + (char) (int) (secondRoundKey ^ 0x269811d54874b57L);
                        int shiftedSecond = mixedHigh >>> 5;
                        char secondMask = ResponseGovernmentValidation.secondRoundMask;
                        char mixedLow;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) secondMask;
                            args[2] = shiftedSecond;
                            args[1] = mixedSecond;
                            args[0] = (int) other;
                            Object method = cache.get(69171044);
                            if (method == null) {
                                // 10527 - 0 is 10527, cpuTime's sign plus 3156 gives 3157 for
                                // positive CPU time, and 37 - (-1) is 38. Under those conditions
                                // this matches the first half-round's lookup.
                                char classKey = (char) (10527 - Color.blue(0));
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                Class owner = (Class) RuntimeResolver.resolveClass(classKey,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 3156,
                                        37 - TextUtils.lastIndexOf("", '0', 0));
                                int seed = nameSeed;
                                byte nameOffset = (byte) (seed - 1);
                                String name = decodeName(nameOffset, (byte) nameOffset, (byte) -seed);
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = owner.getMethod(name, types);
                                cache.put(69171044, method);
                            }
                            mixedLow = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        block[0] = mixedLow;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    // Each finished block fills two output slots, position and position+1.
                    int position = cursor.position;
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    try {
                        // The cursor is passed as both arguments to the method cached under
                        // 1422982868, which is expected to move it to the next block.
                        Object[] args = {cursor, cursor};
                        Map cache = RuntimeResolver.methodCache;
                        Object method = cache.get(1422982868);
                        if (method == null) {
                            method = ((Class) RuntimeResolver.resolveClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), Color.alpha(0) + 71,
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 78))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1422982868, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    // Sets decodeCounter, whose parity decides how the next block is loaded.
                    int nextStep = decodeState + 43;
                    decodeCounter = nextStep % 128;
                    int nextParity = nextStep % 2;
                    continue outer;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // Only the first length chars of output form the result.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked ones included, without declaring it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Called from the static initializer. It sets the empty delta table and seeds nameSeed with 1.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 1;
    }

    /**
     * Moves counterState and counterSeed forward, modulo 128, around the read of value.
     */
    public final int getValue() {
        int step = counterSeed + 3;
        int state = step % 128;
        counterState = state;
        if (step % 2 != 0) {
            throw null;
        }
        int value = this.value;
        state += 71;
        counterSeed = state % 128;
        if (state % 2 == 0) {
            int unused = 70 / 0;
        }
        return value;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Color.argb(0, 0, 0, 0) is 0, so the decoded prefix is asked for 40 chars.
        int length = 40 - Color.argb(0, 0, 0, 0);
        Object[] result = new Object[1];
        decode("",
                length, result);
        // The text is the decoded prefix, then the code, then a closing brace.
        String text = builder.append(((String) result[0]).intern()).append(value).append('}').toString();
        int step = counterState + 29;
        counterSeed = step % 128;
        if (step % 2 == 0) {
            int unused = 71 / 0;
        }
        return text;
    }

    /**
     * The unchecked cast to T lets a checked throwable escape. The RuntimeException return type
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
