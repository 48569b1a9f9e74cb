/*
 * An exception for a denied screen-recording permission whose message is built when each instance
 * is created: the constructor calls createMessage, which has buildMessage assemble the text
 * character by character from static tables. The static initializer fills those tables and keys
 * first through initEncodedData and initValues. buildMessage looks up helper methods by
 * reflection, keeps them in ReflectionResolver.methodCache under integer keys, and derives each
 * character from the previous one plus a table entry. The counters tickCounter and tickMod are
 * shared static state that buildMessage rewrites on every call, and reflective failures are
 * unwrapped and rethrown unchecked through sneakyThrow.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionResolver;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class ScreenRecordingPermissionDeniedException extends PermissionsDeniedException {
    /**
     * Table that decodeString reads from; it is filled by initEncodedData during class
     * initialization.
     */
    private static byte[] encodedData;
    private static int encodedKey;
    public static final int $stable = 0;
    /**
     * buildMessage takes characters from this table when it is non-null and from dataShorts
     * otherwise.
     */
    private static byte[] dataBytes;
    private static short[] dataShorts;
    /**
     * keyA and fieldKey are XORed with a long constant before use, and the low bits that remain
     * act as offsets and additions to table values.
     */
    private static int keyA;
    private static int fieldKey;
    private static int baseIndex;
    /**
     * Counters kept in the range 0 to 127; the parity of tickCounter + 79 picks which start-index
     * formula buildMessage uses.
     */
    private static int tickCounter;
    private static int tickMod;
    private static int spoofThreshold;
    private static int maskThreshold;

    static {
        // Runs first so that encodedData exists before decodeString can be reached through any
        // reflective lookup.
        initEncodedData();

        tickCounter = 0;
        tickMod = 1;
        spoofThreshold = 0;
        maskThreshold = 1;
        initValues();
        // With spoofThreshold set to 0 just above, tick is 23 and maskThreshold becomes 23; 23 is
        // odd, so class initialization completes.
        int tick = spoofThreshold + 23;
        maskThreshold = tick % 128;
        if (tick % 2 == 0) {
            throw null;
        }
    }

    // Builds a reflective member name from the encoded byte table.
    private static String decodeString(int startIndex, int length, byte xorKey) {
        // The first byte is 101 - 4 * length; the buffer holds 1 - 2 * xorKey bytes and the loop
        // stops at index -2 * xorKey, so a xorKey of 0 gives a one-byte buffer, and the loop
        // returns on its first pass without reading data.
        int decoded = 101 - (length * 4);
        int doubledKey = xorKey * 2;
        byte[] data = encodedData;
        int keyIndex = (startIndex * 3) + 4;
        byte[] buffer = new byte[1 - doubledKey];
        int stopIndex = 0 - doubledKey;
        int i;
        if (data == null) {
            keyIndex++;
            decoded += stopIndex;
            i = 0;
        } else {
            i = 0;
        }
        while (true) {
            buffer[i] = (byte) decoded;
            if (i == stopIndex) {
                // The two-argument String constructor uses 0 as the high byte, so each byte
                // becomes one char from 0 to 255.
                return new String(buffer, 0);
            }
            i++;
            // Each later byte is a running sum: the previous byte plus the next table entry, read
            // forward from index 3 * startIndex + 4.
            byte next = data[keyIndex];
            keyIndex++;
            decoded = next + decoded;
        }
    }

    /**
     * Hands the built text to PermissionsDeniedException as the message.
     */
    public ScreenRecordingPermissionDeniedException() {
        super(createMessage());
    }

    private static String createMessage() {
        // Arguments built from platform calls with zero or empty inputs come to constants:
        // getPackedPositionType(0L), getOffsetBefore("", 0) and Color.argb(0, 0, 0, 0) are 0 and
        // the sign of PointF.length(0, 0) is 0, so charOffset is 58, startIndex 523960921, t 40
        // and xorKey -100.
        float length = PointF.length(0.0F, 0.0F);
        Object[] objects = new Object[1];
        buildMessage(416745305 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (short) (ExpandableListView.getPackedPositionType(0L) + 58),
                523960921 + TextUtils.getOffsetBefore("", 0),
                40 - Color.argb(0, 0, 0, 0),
                (byte) ((length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)) - 100),
                objects);
        // intern returns the canonical shared instance of the built text.
        return ((String) objects[0]).intern();
    }

    /**
     * Writes its result into output[0] and returns nothing; a failure in any reflective step
     * leaves output untouched and is rethrown instead.
     */
    private static void buildMessage(int ds, short charOffset, int startIndex, int t, byte xorKey, Object[] output) {
        try {
            CharDecodeState state = new CharDecodeState();
            StringBuilder builder = new StringBuilder();
            int key = keyA;
            Throwable failure;
            // Each reflective step breaks out of this labeled block with its throwable, which
            // skips the normal return and reaches the unwrapping code below it.
            failed: {
                int headLen;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = t;
                    Map methodCache = ReflectionResolver.methodCache;
                    // The lookup result is cached, so the class and method are resolved only on
                    // the first call that misses; later calls reuse the cached Method.
                    Object method = methodCache.get(-1004482497);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // These arguments evaluate to 10527, 3157 and 38, as the two later lookups
                        // also do, so all three resolve the same class.
                        Class resolved = (Class) ReflectionResolver.resolveClass((char) ((maxVolume > 0.0F ? 1
                                : maxVolume == 0.0F ? 0 : -1) + 10526),
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 3156,
                                TextUtils.getOffsetBefore("", 0) + 38);
                        byte zero = (byte) 0;
                        String methodName = decodeString(zero, zero, zero);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = resolved.getMethod(methodName, types);
                        methodCache.put(-1004482497, method);
                    }
                    // A null receiver means a static method; it returns the character count, and
                    // -1 means the count must come from the tables.
                    headLen = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break failed;
                }

                boolean skip = headLen == -1;
                if (skip) {
                    // The converted copy only decides, through the null check below, whether the
                    // count is read from dataBytes or from dataShorts.
                    byte[] source = dataBytes;
                    if (source != null) {
                        tickMod = (tickCounter + 79) % 128;
                        int length = source.length;
                        byte[] copy = new byte[length];
                        for (int i = 0; i < length; i++) {
                            byte value = source[i];
                            byte converted;
                            try {
                                Object[] args = {(int) value};
                                Map methodCache = ReflectionResolver.methodCache;
                                Object method = methodCache.get(-1821163606);
                                if (method == null) {
                                    Class resolved = (Class) ReflectionResolver.resolveClass((char) (10527
                                            - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                            3156 - TextUtils.lastIndexOf("", '0', 0),
                                            37 - TextUtils.lastIndexOf("", '0'));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = resolved.getMethod(decodeString(zero, one, (byte) (one - 1)), int.class);
                                    methodCache.put(-1821163606, method);
                                }
                                converted = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break failed;
                            }
                            copy[i] = converted;
                        }
                        source = copy;
                    }
                    if (source != null) {
                        byte[] bytes = dataBytes;
                        int indexKey = fieldKey;
                        int index;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKey;
                            args[0] = startIndex;
                            Map methodCache = ReflectionResolver.methodCache;
                            Object method = methodCache.get(-1004482497);
                            if (method == null) {
                                Class resolved = (Class) ReflectionResolver.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 10528), TextUtils.getOffsetAfter("", 0) + 3157,
                                        TextUtils.lastIndexOf("", '0') + 39);
                                byte zero = (byte) 0;
                                String methodName = decodeString(zero, zero, zero);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = resolved.getMethod(methodName, types);
                                methodCache.put(-1004482497, method);
                            }
                            index = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        // The XORed table byte plus the low bits of keyA is cast to byte, so the
                        // count lies between -128 and 127.
                        headLen = (byte) ((byte) (int) (bytes[index] ^ 0xACE2D16F4216E7B1L)
                                + (int) (keyA ^ 0xACE2D16F4216E7B1L));
                    } else {
                        headLen = (short) ((short) (int) (dataShorts[startIndex
                                + (int) (fieldKey ^ 0xACE2D16F4216E7B1L)] ^ 0xACE2D16F4216E7B1L)
                                + (int) (keyA ^ 0xACE2D16F4216E7B1L));
                    }
                }
                // A count of zero or less skips decoding and stores an empty string.
                if (headLen > 0) {
                    int tick = tickCounter + 79;
                    int currentMod = tickMod = tick % 128;
                    int firstIndex;
                    // tickCounter starts at 0, so the first call sees 79, an odd value, and uses
                    // the additive formula.
                    if (tick % 2 == 0) {
                        firstIndex = startIndex * headLen * 5 >> (int) (fieldKey & 0xACE2D16F4216E7B1L);
                    } else {
                        firstIndex = startIndex + headLen - 2 + (int) (fieldKey ^ 0xACE2D16F4216E7B1L);
                    }
                    int firstPass;
                    // When the count came from the tables the start moves one entry further on;
                    // otherwise tickCounter is advanced instead.
                    if (skip) {
                        firstPass = 1;
                    } else {
                        tickCounter = (currentMod + 1) % 128;
                        firstPass = 0;
                    }
                    // Decoding walks backward from this index, since each read below
                    // post-decrements it.
                    state.index = firstIndex + firstPass;
                    int base = baseIndex;
                    Object result;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = base;
                        args[1] = ds;
                        args[0] = state;
                        Map methodCache = ReflectionResolver.methodCache;
                        Object method = methodCache.get(-1853122196);
                        // The resolved method takes (Object, int, int, Object); it fills
                        // state.currentChar with the first character and returns the builder that
                        // receives it.
                        if (method == null) {
                            char seed = (char) (17297 - (ViewConfiguration.getTouchSlop() >> 8));
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class resolved = (Class) ReflectionResolver.resolveClass(seed,
                                    222 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    75 - View.MeasureSpec.getMode(0));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = resolved.getMethod("", types);
                            methodCache.put(-1853122196, method);
                        }
                        result = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    ((StringBuilder) result).append(state.currentChar);
                    // The first character seeds the running sum that every later character builds
                    // on.
                    state.previousChar = state.currentChar;
                    byte[] scrambledCopy = dataBytes;
                    if (scrambledCopy != null) {
                        tickMod = (tickCounter + 47) % 128;
                        int length = scrambledCopy.length;
                        byte[] copy = new byte[length];
                        for (int j = 0; j < length; j++) {
                            copy[j] = (byte) (int) (scrambledCopy[j] ^ 0xACE2D16F4216E7B1L);
                        }
                        scrambledCopy = copy;
                    }
                    boolean useBytes = scrambledCopy != null;
                    // Counting starts at 1 because the first character is already written, so a
                    // count of 3 runs the loop twice.
                    state.counter = 1;
                    while (state.counter < headLen) {
                        int loopTick = tickCounter;
                        tickMod = (loopTick + 55) % 128;
                        if (useBytes) {
                            byte code = (byte) (int) (dataBytes[state.index--] ^ 0xACE2D16F4216E7B1L);
                            // With xorKey -100 and charOffset 58, a code of 2 gives (byte) 60 ^
                            // -100 = -96, so the next char is 96 below the previous one, wrapping
                            // as a char.
                            state.currentChar = (char) (state.previousChar + ((byte) (code + charOffset) ^ xorKey));
                            loopTick += 19;
                            tickMod = loopTick % 128;
                        } else {
                            short code = (short) (int) (dataShorts[state.index--] ^ 0xACE2D16F4216E7B1L);
                            state.currentChar = (char) (state.previousChar + ((short) (code + charOffset) ^ xorKey));
                            loopTick += 55;
                            tickMod = loopTick % 128;
                        }
                        builder.append(state.currentChar);
                        state.previousChar = state.currentChar;
                        state.counter++;
                    }
                }
                output[0] = builder.toString();
                return;
            }
            // Method.invoke wraps exceptions from the called method in InvocationTargetException,
            // so the cause is rethrown when present and the failure itself when not.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // sneakyThrow throws on its own; the outer throw only lets the compiler see that the
            // method ends here.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Gives dataBytes a non-null value, so buildMessage takes the byte-table branches rather than
     * dataShorts.
     */
    static void initValues() {
        fieldKey = -1563289066;
        keyA = 1108797368;
        baseIndex = -1522655411;
        dataBytes = new byte[]{};
    }

    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedKey = 200;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is thrown, and callers
        // can rethrow checked exceptions without declaring them.
        throw (T) thrown;
    }
}
