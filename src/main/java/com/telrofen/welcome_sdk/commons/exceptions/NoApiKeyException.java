/*
 * Builds this exception's message at construction time by decoding static keys and arrays instead
 * of holding the text as a literal. The constructor asks defaultMessage for the text.
 * defaultMessage derives decode's parameters from framework calls on constant arguments. decode
 * resolves helper methods through ReflectionRegistry and keeps them in its shared methodCache
 * under integer keys, then emits characters into a StringBuilder while a DecoderState carries the
 * read index and the previous character. The static initializer must run initTable and initData
 * before any constructor, and reflective failures are unwrapped and rethrown unchecked through
 * sneakyThrow.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Class represents that an attempt was made to execute a request without providing an API key.
 */
@Keep
public final class NoApiKeyException extends Exception {
    /**
     * Byte table that decodeName reads from its second output byte on; initTable assigns it during
     * static initialization.
     */
    private static byte[] decodeTable = null;
    private static int decodeSeed = 0;
    public static final int $stable = 0;
    /**
     * Masked key: decode XORs it with the fixed long constant and keeps the low 32 bits before
     * adding it, and it also passes the raw value to the first helper call.
     */
    private static int baseKey;
    private static short[] shortData;
    /**
     * Byte source that the character loop walks backwards whenever it is non-null; when it is
     * null, shortData is read instead.
     */
    private static byte[] byteData;
    private static int seedKey;
    /**
     * The raw value goes to the index helper, while its XOR-masked low 32 bits shift the start
     * position of the character walk.
     */
    private static int indexKey;
    // Counters driving opaque branch conditions.
    private static int opaqueFirst;
    private static int opaqueSecond;
    private static int staticGuardLow;
    private static int staticGuardHigh;

    static {
        // initTable runs before initData and before the parity check, so decodeTable is assigned
        // before anything can reach decodeName.
        initTable();
        opaqueFirst = 0;
        opaqueSecond = 1;
        staticGuardLow = 0;
        staticGuardHigh = 1;
        initData();
        // staticGuardLow was just set to 0, so guard is 1 and staticGuardHigh becomes 1 % 128 = 1;
        // the odd value skips the throw and class initialization completes.
        int guard = staticGuardLow + 1;
        staticGuardHigh = guard % 128;
        if (guard % 2 == 0) {
            throw null;
        }
    }

    // Decodes a reflective method name from the decode table.
    private static String decodeName(short offset, int length, int base) {
        // The output holds 2 * length + 1 bytes, and every call in this class passes length 0, so
        // size is 1.
        int size = length * 2 + 1;
        int position = 4 - offset * 2;
        int value = 101 - base * 4;
        byte[] table = decodeTable;
        byte[] result = new byte[size];
        int index;
        // A null table moves the read position up by one and lowers the starting value by size.
        if (table == null) {
            position++;
            index = 0;
            value = -size + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            // The loop returns once size bytes are written and before the next table read, so a
            // one-byte name never touches the table; longer names subtract each successive table
            // byte from the running value.
            if (++index == size) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to the char
                // of its unsigned value.
                return new String(result, 0);
            }
            byte delta = table[position];
            position++;
            value = -delta + value;
        }
    }

    public NoApiKeyException() {
        super(defaultMessage());
    }

    private static String defaultMessage() {
        int key = -1253052651 - KeyEvent.normalizeMetaState(0);
        float maxVolume = AudioTrack.getMaxVolume();
        // Each framework call here takes a constant argument; getMaxVolume is positive, so the
        // sign term is 1 and offset is 15 - 1 = 14, and Color.red(0) is 0, giving check = 1.
        short offset = (short) (15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int start = 1835233701 - TextUtils.lastIndexOf("", '0', 0, 0);
        int check = 1 - Color.red(0);
        // getPackedPositionGroup(0L) yields group 0, so mask is -34.
        byte mask = (byte) (-34 - ExpandableListView.getPackedPositionGroup(0L));
        Object[] result = new Object[1];
        // decode stores its result in result[0] instead of returning it; a failure surfaces as an
        // exception, so the cast below runs only after a normal completion.
        decode(key, offset, start, check, mask, result);
        // intern() returns the pooled canonical copy, so constructions with equal text share one
        // String instance.
        return ((String) result[0]).intern();
    }

    static void initData() {
        // The keys are stored masked; decode XORs baseKey and indexKey with 0xace2d16f4216e7b1L
        // and keeps the low 32 bits before using them as offsets.
        indexKey = -796235285;
        baseKey = 1108797347;
        seedKey = 145159816;
        byteData = new byte[]{};
    }

    // Decodes the exception message; helper methods are resolved reflectively and cached.
    private static void decode(int key, short offset, int start, int check, byte mask, Object[] out) {
        try {
            // state is shared between the reflective character helper and the loop below; index is
            // the next array slot to read, and previous is the last emitted character.
            DecoderState state = new DecoderState();
            StringBuilder builder = new StringBuilder();
            int base = baseKey;
            Throwable failure;
            // Any reflective failure sets failure and breaks out of this labeled block, skipping
            // the store to out[0] and reaching the unwrap-and-rethrow code after it.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = base;
                    args[0] = check;
                    Map methodCache = ReflectionRegistry.methodCache;
                    // The cache is checked first. On a miss, the class is loaded, the method is
                    // found by the name from decodeName and two int parameters, and it is stored
                    // under this key. The index lookup below fills the same key with the same name
                    // and signature, so whichever runs first serves both.
                    Object method = methodCache.get(-1004482497);
                    if (method == null) {
                        char seedChar = (char) (10527 - (android.os.Process.myTid() >> 22));
                        int classIndex = 3157 - (ViewConfiguration.getPressedStateDuration() >> 16);
                        float minVolume = AudioTrack.getMinVolume();
                        Class targetClass = (Class) ReflectionRegistry.loadClass(seedChar, classIndex,
                                38 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        String name = decodeName(zero, zeroCopy, (byte) zeroCopy);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = targetClass.getMethod(name, types);
                        methodCache.put(-1004482497, method);
                    }
                    // This is a static call with a null receiver and arguments (check, baseKey);
                    // the unboxed result becomes count, and -1 means the count must be read from
                    // the data arrays instead.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                int useBytes;
                if (count == -1) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                if (useBytes != 0) {
                    // Each byteData entry goes through the byte helper into a fresh array, and
                    // byteData itself stays unchanged.
                    byte[] data = byteData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte raw = data[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) raw};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(-1821163606);
                                if (method == null) {
                                    Class targetClass = (Class) ReflectionRegistry.loadClass((char) (10527
                                            - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 3157,
                                            86 - AndroidCharacter.getMirror('0'));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    method = targetClass.getMethod(decodeName(zero, zeroCopy, (byte) (zeroCopy + 1)), int.class);
                                    methodCache.put(-1821163606, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            decoded[j] = decodedByte;
                        }
                        data = decoded;
                    }
                    // decoded is non-null whenever byteData was non-null, so shortData supplies
                    // the count only when byteData is null.
                    if (data != null) {
                        byte[] source = byteData;
                        int indexSeed = indexKey;
                        int sourceIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexSeed;
                            args[0] = start;
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(-1004482497);
                            if (method == null) {
                                Class targetClass = (Class) ReflectionRegistry.loadClass((char) (10527
                                        - TextUtils.getOffsetBefore("", 0)),
                                        3156 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 38);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                String name = decodeName(zero, zeroCopy, (byte) zeroCopy);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = targetClass.getMethod(name, types);
                                methodCache.put(-1004482497, method);
                            }
                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        // XOR with the long constant widens to long, and the int and byte casts
                        // keep only the low 8 bits, so only the constant's low byte 0xb1 acts on
                        // the source value; adding the masked baseKey then wraps into -128..127.
                        count = (byte) ((byte) (int) (source[sourceIndex] ^ 0xace2d16f4216e7b1L)
                                + (int) (baseKey ^ 0xace2d16f4216e7b1L));
                    } else {
                        count = (short) ((short) (int) (shortData[start
                                + (int) (indexKey ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                + (int) (baseKey ^ 0xace2d16f4216e7b1L));
                    }
                }
                // A count of zero or less skips all character output and leaves the message empty.
                if (count > 0) {
                    // This is the start slot of the backward walk; for example, start 10, count 3
                    // and a masked indexKey of -5 give 10 + 3 - 2 - 5 = 6.
                    int position = start + count - 2 + (int) (indexKey ^ 0xace2d16f4216e7b1L);
                    int adjustment;
                    // useBytes ^ 1 is nonzero only on the short path, which keeps the position;
                    // the byte path starts one slot higher, and the guard arithmetic has no effect
                    // on adjustment.
                    if ((useBytes ^ 1) != 0) {
                        int guard = opaqueSecond + 47;
                        opaqueFirst = guard % 128;
                        int parity = guard % 2;
                        adjustment = 0;
                    } else {
                        adjustment = 1;
                    }
                    state.index = position + adjustment;
                    int seed = seedKey;
                    Object appended;
                    try {
                        // The helper receives (state, key, seedKey, builder), and its result, cast
                        // back to StringBuilder, gets state.current appended as the first
                        // character.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seed;
                        args[1] = key;
                        args[0] = state;
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(-1853122196);
                        if (method == null) {
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class targetClass = (Class) ReflectionRegistry.loadClass((char) ((fraction
                                    > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 17297),
                                    222 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    75 - ExpandableListView.getPackedPositionType(0L));
                            Class[] types = new Class[4];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            types[3] = Object.class;
                            method = targetClass.getMethod("", types);
                            methodCache.put(-1853122196, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable t) {
                        failure = t;
                        break decoding;
                    }
                    ((StringBuilder) appended).append(state.current);
                    // Each later character is previous plus a decoded delta, so previous must hold
                    // the first character before the loop starts.
                    state.previous = state.current;
                    byte[] data = byteData;
                    if (data != null) {
                        int guard = opaqueFirst + 97;
                        opaqueSecond = guard % 128;
                        int parity = guard % 2;
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            int loopGuard = opaqueSecond + 101;
                            opaqueFirst = loopGuard % 128;
                            int loopParity = loopGuard % 2;
                            decoded[j] = (byte) (int) (data[j] ^ 0xace2d16f4216e7b1L);
                        }
                        data = decoded;
                    }
                    int hasBytes;
                    // hasBytes is 1 whenever byteData is non-null, and it fixes the source array
                    // for the whole loop.
                    if (data != null) {
                        int guard = opaqueFirst + 23;
                        opaqueSecond = guard % 128;
                        int parity = guard % 2;
                        hasBytes = 1;
                    } else {
                        hasBytes = 0;
                    }
                    // The first character is already in the builder, so position starts at 1 and
                    // the loop adds count - 1 more, count characters in all.
                    state.position = 1;
                    while (state.position < count) {
                        if (hasBytes != 0) {
                            // This reads the current slot and then moves index one slot down. The
                            // delta is (raw + offset) narrowed to a byte and XOR-ed with the
                            // sign-extended mask: with mask -34 and a sum of 0 the delta is -34,
                            // so current = previous - 34, wrapping modulo 65536 through the char
                            // cast.
                            byte raw = (byte) (int) (byteData[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((byte) (raw + offset) ^ mask));
                            int guard = opaqueFirst + 9;
                            opaqueSecond = guard % 128;
                            int parity = guard % 2;
                        } else {
                            // This is the same step for the short source, with the sum narrowed to
                            // 16 bits instead of 8.
                            short raw = (short) (int) (shortData[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((short) (raw + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                String message = builder.toString();
                int guard = opaqueSecond + 31;
                opaqueFirst = guard % 128;
                // out[0] is written only when this guard is even; an odd guard runs throw null,
                // which raises a NullPointerException.
                if (guard % 2 != 0) {
                    throw null;
                }
                out[0] = message;
                return;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so that
            // cause is rethrown when present; otherwise the lookup, cast or unboxing failure
            // itself propagates.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked or not, leave undeclared; the throw keyword
            // only satisfies the compiler, because the call never returns.
            throw sneakyThrow(thrown);
        }
    }

    static void initTable() {
        // This runs first in the static initializer, so decodeName sees an assigned table.
        decodeTable = new byte[]{};
        decodeSeed = 41;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable propagates unchanged; callers
     * infer T as RuntimeException, so they need no throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
