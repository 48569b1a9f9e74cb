/*
 * Builds a text form of a face-recognition result holding face, liveness and spoof scores, a
 * verified flag and a face id. Each label in toString comes from decodeString, which maps encoded
 * input through a character table and subtracts a shift obtained by reflection. decodeName
 * supplies the method names for those reflective lookups. Reflected methods are cached in
 * ReflectionCache.methodCache under fixed integer keys, so each is resolved only once. The static
 * counters are shared by all calls and are rewritten as decoding runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseRecognizeFace {
    /**
     * Step bytes read by decodeName after its first output byte; initNameData sets this to an
     * empty array.
     */
    private static byte[] nameData;
    private static int nameKey;
    /**
     * Both counters are rewritten modulo 128 while decoding runs, and the index-input loop of
     * decodeString picks its path from the parity of branchCounter.
     */
    private static int branchCounter;
    private static int branchIndex;
    private static int spoofCallIndex;
    private static int closeCallIndex;
    /**
     * When non-null, each entry is passed through a reflected int-to-char method, and the mapped
     * copy becomes the lookup table for decoding.
     */
    private static char[] charTable;
    /**
     * Passed to a reflected int method whose result, the shift, is subtracted from every decoded
     * character.
     */
    private static int charOffsetKey;
    /**
     * The byte-input flag is checked first; whichever enabled branch runs returns, so the other
     * input is then ignored.
     */
    private static boolean useCharInput;
    private static boolean useByteInput;
    /**
     * These instance fields are read only by toString in the code shown.
     */
    private double faceScore;
    private double livenessScore;
    private double spoofScore;
    private boolean verified;
    private String faceId;

    static {
        // Runs before the other assignments so that nameData is set before any decode can use it.
        initNameData();
        branchCounter = 0;
        branchIndex = 1;
        spoofCallIndex = 0;
        closeCallIndex = 1;
        charTable = new char[]{};
        charOffsetKey = -1633322883;
        useCharInput = true;
        useByteInput = true;
    }

    /**
     * Builds a reflective method name from the name data table.
     */
    private static String decodeName(byte seed, short start, int size) {
        byte[] data = nameData;
        // The first output byte is 104 minus twice the seed, and each later byte is the previous
        // one minus the next step byte. The output holds 1 - 3*size bytes.
        int value = 104 - seed * 2;
        int pos = 4 - start * 2;
        int scaled = size * 3;
        byte[] out = new byte[1 - scaled];
        int last = 0 - scaled;
        int index = -1;
        // With a null table the start value and position are adjusted here, but the loop below
        // still reads the table after its first byte.
        if (data == null) {
            value = -value + pos;
            pos++;
            index = -1;
        }
        // With size 0, as at both call sites, last is 0, so one byte is written and the method
        // returns before touching the table.
        while (true) {
            index++;
            out[index] = (byte) value;
            if (index == last) {
                return new String(out, 0);
            }
            value = -data[pos] + value;
            pos++;
        }
    }

    /**
     * Decodes an encoded string through the character table and stores it in result[0].
     */
    private static void decodeString(String byteInput, String charInput, int[] indexInput, int offset, Object[] result) {
        try {
            int counter = branchIndex + 19;
            branchCounter = counter % 128;
            int parity = counter % 2;
            // A null input stays null instead of being converted.
            char[] chars = (char[]) (charInput != null ? charInput.toCharArray() : charInput);
            byte[] bytes = (byte[]) (byteInput != null ? byteInput.getBytes("") : byteInput);
            DecodeState state = new DecodeState();
            char[] table = ResponseRecognizeFace.charTable;
            Throwable failure;
            // Any failure in a reflective step stores its throwable and breaks out of this block
            // to be rethrown after it; every successful path returns inside the block.
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int i = 0; i < length; i++) {
                        int step = branchCounter + 101;
                        branchIndex = step % 128;
                        int stepParity = step % 2;
                        char original = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            // The cache is keyed by a fixed integer, so the class load and
                            // getMethod run only on the first call and the Method is reused
                            // afterwards.
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(1031906840);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                int classId = -16777145 - Color.rgb(0, 0, 0);
                                long cpuTime = android.os.Process.getElapsedCpuTime();
                                // The sign expression maps the CPU time to -1, 0 or 1 before it is
                                // added to the last argument.
                                method = ((Class) ReflectionCache.loadHiddenClass(classKey, classId,
                                        (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 77))
                                        .getMethod("", int.class);
                                cache.put(1031906840, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                        mapped[i] = converted;
                    }
                    table = mapped;
                }
                int key = charOffsetKey;
                int shift;
                try {
                    Object[] args = {key};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1746523774);
                    if (method == null) {
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        Class helperClass = (Class) ReflectionCache.loadHiddenClass((char) (1
                                - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)), Color.blue(0) + 3019,
                                45 - Color.red(0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = helperClass.getMethod(decodeName(zero, zeroCopy, (byte) zeroCopy), int.class);
                        cache.put(-1746523774, method);
                    }
                    shift = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break decode;
                }
                // Runs when useByteInput is set and returns once the string is built, so the
                // character-input and index-input paths are then skipped.
                if (useByteInput) {
                    char[] decoded = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        // The loop body never increments state.index, so it ends only once the
                        // reflected call, which receives the state twice, moves the index up to
                        // the length.
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        // The input is read in reverse: with 3 bytes, output 0 uses bytes[2] and
                        // output 2 uses bytes[0]. The offset is added to byte values but
                        // subtracted from char values below.
                        decoded[index] = (char) (table[bytes[end - index] + offset] - shift);
                        // steps the decode state
                        try {
                            Object[] args = {state, state};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1236962569);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                long realtime = SystemClock.elapsedRealtimeNanos();
                                Class helperClass = (Class) ReflectionCache.loadHiddenClass(classKey,
                                        (realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 1811,
                                        (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 34);
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = helperClass.getMethod(decodeName(one, zero, (byte) zero), Object.class, Object.class);
                                cache.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                if (useCharInput) {
                    // Same reversed walk as the byte path, over the character input.
                    char[] decoded = new char[state.length = chars.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            result[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[chars[end - index] - offset] - shift);
                        // steps the decode state
                        try {
                            Object[] args = {state, state};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-1236962569);
                            if (method == null) {
                                Class helperClass = (Class) ReflectionCache.loadHiddenClass((char) (ViewConfiguration.getJumpTapTimeout()
                                        >> 16), TextUtils.indexOf("", "") + 1812,
                                        34 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte one = (byte) 1;
                                byte zero = (byte) (one - 1);
                                method = helperClass.getMethod(decodeName(one, zero, (byte) zero), Object.class, Object.class);
                                cache.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break decode;
                        }
                    }
                }
                // Reached only when both input flags are false, since each enabled branch returns.
                int position = 0;
                char[] decoded = new char[state.length = indexInput.length];
                while (true) {
                    state.index = position;
                    position = state.index;
                    int end = state.length;
                    if (position >= end) {
                        break;
                    }
                    int step = branchCounter + 37;
                    branchIndex = step % 128;
                    if (step % 2 == 0) {
                        end++;
                        // On this path position is not advanced and the index is read forward, not
                        // in reverse.
                        decoded[position] = (char) (table[indexInput[end + position] - offset] * shift);
                        continue;
                    }
                    end--;
                    decoded[position] = (char) (table[indexInput[end - position] - offset] - shift);
                    position++;
                }
                result[0] = new String(decoded);
                return;
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is thrown when present to surface the helper's own error.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows checked and unchecked throwables alike without declaring them.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Also called from the static initializer, which needs the table set before any decode runs.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameKey = 8;
    }

    @Override
    public String toString() {
        // Appends five decoded labels, each followed by its field, ending with a closing brace.
        // The id is followed by a quote.
        StringBuilder builder = new StringBuilder();
        // The trimmed length of an empty string is 0, so this offset is 127.
        int livenessOffset = 127 - TextUtils.getTrimmedLength("");
        Object[] livenessLabel = new Object[1];
        decodeString("",
                null, null, livenessOffset, livenessLabel);
        // Each decoded label is interned before it is appended.
        StringBuilder withLiveness = builder.append(((String) livenessLabel[0]).intern()).append(livenessScore);
        int spoofOffset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 127;
        Object[] spoofLabel = new Object[1];
        decodeString("", null, null, spoofOffset, spoofLabel);
        StringBuilder withSpoof = withLiveness.append(((String) spoofLabel[0]).intern()).append(spoofScore);
        int verifiedOffset = 126 - (byte) KeyEvent.getModifierMetaStateMask();
        Object[] verifiedLabel = new Object[1];
        decodeString("",
                null, null, verifiedOffset, verifiedLabel);
        StringBuilder withVerified = withSpoof.append(((String) verifiedLabel[0]).intern()).append(verified);
        // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, the shift by 6 gives
        // 0, and the offset is 127.
        int faceIdOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 127;
        Object[] faceIdLabel = new Object[1];
        decodeString("",
                null, null, faceIdOffset, faceIdLabel);
        StringBuilder withFaceId = withVerified.append(((String) faceIdLabel[0]).intern()).append(faceId).append('\'');
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume, which is 1.0, gives 128 - 1 = 127.
        int faceScoreOffset = 128 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] faceScoreLabel = new Object[1];
        decodeString("", null, null, faceScoreOffset, faceScoreLabel);
        String text = withFaceId.append(((String) faceScoreLabel[0]).intern()).append(faceScore).append('}').toString();
        // spoofCallIndex is never changed after its static value of 0, so step is 79, which is
        // odd, and the text is returned.
        int step = spoofCallIndex + 79;
        closeCallIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return text;
    }

    /**
     * The cast to T is erased at runtime, so the throwable propagates unchanged and the caller's
     * throw statement never completes normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
