/*
 * Builds an exception whose message is computed at construction instead of being passed in.
 * buildMessage derives numeric arguments from platform values and hands them to decodeMessage.
 * decodeMessage gets a character count from a reflected method and may instead read the count from
 * byteTable or shortTable. It then emits the text one char at a time, each being the previous char
 * plus a masked table value. Helper methods are fetched by reflection and cached in
 * ReflectionCache.methods under integer ids, and decodeString builds their names. The static
 * initializer sets keys, masks and tables before any instance exists, which class initialization
 * ensures.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.text.AndroidCharacter;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Each construction recomputes the message; nothing is cached between instances.
 */
public final class E2EEHandshakeException extends Exception {

    /**
     * initKeys replaces this with an empty array, and decodeString is only called with lengthIndex
     * 0, so it returns before reading it.
     */
    private static byte[] keyBytes = null;
    private static int flagBits = 0;

    /**
     * Used only when the converted byteTable is null, in place of the byte table.
     */
    private static short[] shortTable;

    /**
     * Rolling counters kept modulo 128 and shared across all calls; only their parity chooses
     * branches.
     */
    private static int tempStateA;
    private static int tempStateB;

    /**
     * maskA and maskB serve both raw, as reflected-call arguments, and XOR-ed with the 64-bit
     * constant, as position and count offsets; maskC is only passed to the first-character helper.
     */
    private static int maskA;
    private static int maskB;
    private static int maskC;
    /**
     * An empty but non-null array, so decodeMessage takes the byte paths rather than shortTable.
     */
    private static byte[] byteTable;

    static {
        // Runs first so keyBytes is non-null before any decodeString call.
        initKeys();
        tempStateA = 0;
        tempStateB = 1;
        maskA = -1328696234;
        maskB = 1108797436;
        maskC = 472079586;
        byteTable = new byte[]{};
    }

    // Builds a short string from the key bytes; used for reflective method names.
    private static String decodeString(byte keyIndex, byte valueIndex, byte lengthIndex) {
        // Writes lengthIndex*3 + 1 bytes, starting at 101 - 4*valueIndex and adding key bytes
        // between them; every call here passes lengthIndex 0, so the result is one byte: 101 for
        // valueIndex 0 and 97 for valueIndex 1.
        byte[] decoded = keyBytes;
        int last = lengthIndex * 3;
        int value = 101 - valueIndex * 4;
        int keyPos = 4 - keyIndex * 3;
        byte[] result = new byte[last + 1];
        int index;
        // Not taken once initKeys has replaced the null default.
        if (decoded == null) {
            value += last;
            keyPos++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            int next = index + 1;
            if (index == last) {
                return new String(result, 0);
            }
            value += decoded[keyPos];
            keyPos++;
            index = next;
        }
    }

    public E2EEHandshakeException() {
        // The message is fixed here, since Throwable offers no way to change it later.
        super(buildMessage());
    }

    private static String buildMessage() {
        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and key is -1580579584.
        float minVolume = AudioTrack.getMinVolume();
        int key = -1580579584 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        // A thread id below 2^22 shifts to 0, giving shift -90; likewise the values below shift to
        // 0 when under 2^16 or 2^8, leaving start 220507161, seed -39 and xorMask 0.
        short shift = (short) ((android.os.Process.myTid() >> 22) - 90);
        int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 220507161;
        int seed = -39 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        byte xorMask = (byte) (ViewConfiguration.getTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeMessage(key, shift, start, seed, xorMask, out);
        // Interned so equal messages share one String instance.
        return ((String) out[0]).intern();
    }

    // Decodes the exception message from the short or byte table and stores it in out[0].
    private static void decodeMessage(int key, short shift, int start, int seed, byte xorMask, Object[] out) {
        try {
            CharDecodeCursor cursor = new CharDecodeCursor();
            StringBuilder builder = new StringBuilder();
            // seed and maskB go to a reflected int,int method whose result is the number of
            // characters to emit.
            int maskValue = maskB;
            Throwable error;
            decode: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = maskValue;
                    args[0] = seed;
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(-1004482497);
                    if (method == null) {
                        char c = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10527);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class owner = (Class) ReflectionCache.loadClass(c,
                                3157 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                38 - (android.os.Process.myTid() >> 22));
                        byte nameKey = (byte) 0;
                        byte nameValue = (byte) nameKey;
                        String name = decodeString(nameKey, nameValue, (byte) nameValue);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = owner.getMethod(name, parameterTypes);
                        methods.put(-1004482497, method);
                    }
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                int useTable;
                // A result of -1 switches to reading the count from a table, but only when the
                // counter sum is even; on the first call tempStateB is 1, 1 + 73 = 74 is even, so
                // useTable becomes 1.
                if (count == -1) {
                    int state = tempStateB + 73;
                    tempStateA = state % 128;
                    if (state % 2 == 0) {
                        useTable = 1;
                    } else {
                        useTable = 0;
                    }
                } else {
                    useTable = 0;
                }
                if (useTable != 0) {
                    // Continuing that first-call trace, tempStateA is 74 and 74 + 115 = 189 is
                    // odd, so the throw is skipped.
                    int state = tempStateA + 115;
                    tempStateB = state % 128;
                    if (state % 2 == 0) {
                        throw null;
                    }
                    // Each byte is converted through a reflected int-to-Byte method; whether the
                    // converted array is null decides below if the byte or short table supplies
                    // the count.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        for (int idx = 0; idx < length; idx++) {
                            byte value = bytes[idx];
                            byte decoded;
                            try {
                                Object[] args = {(int) value};
                                Map methods = ReflectionCache.methods;
                                Object method = methods.get(-1821163606);
                                if (method == null) {
                                    char c = (char) (10526 - ImageFormat.getBitsPerPixel(0));
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class owner = (Class) ReflectionCache.loadClass(c,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 3156,
                                            86 - AndroidCharacter.getMirror('0'));
                                    byte nameKey = (byte) 0;
                                    byte nameValue = (byte) (nameKey + 1);
                                    method = owner.getMethod(decodeString(nameKey, nameValue, (byte) (nameValue - 1)),
                                            int.class);
                                    methods.put(-1821163606, method);
                                }
                                decoded = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            decodedBytes[idx] = decoded;
                        }
                        bytes = decodedBytes;
                    }
                    if (bytes != null) {
                        byte[] tableBytes = byteTable;
                        int maskValueA = maskA;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = maskValueA;
                            args[0] = start;
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1004482497);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10527
                                        - (ViewConfiguration.getKeyRepeatTimeout() >> 16)),
                                        KeyEvent.keyCodeFromString("") + 3157, ImageFormat.getBitsPerPixel(0) + 39);
                                byte nameKey = (byte) 0;
                                byte nameValue = (byte) nameKey;
                                String name = decodeString(nameKey, nameValue, (byte) nameValue);
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = owner.getMethod(name, parameterTypes);
                                methods.put(-1004482497, method);
                            }
                            // A second call to the same helper, with start and maskA, gives the
                            // index of the count inside byteTable.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        // XOR with the 64-bit constant followed by narrowing keeps only its low
                        // bits, so one constant serves both the byte and short tables; the count
                        // is the table value plus the transformed maskB, wrapped to the table's
                        // width.
                        count = (byte) ((byte) (int) (tableBytes[tableIndex] ^ 0xace2d16f4216e7b1L)
                                + (int) (maskB ^ 0xace2d16f4216e7b1L));
                    } else {
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (maskA ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                + (int) (maskB ^ 0xace2d16f4216e7b1L));
                        int endState = tempStateA + 43;
                        tempStateB = endState % 128;
                        int endParity = endState % 2;
                    }
                }
                // A count of 0 or less leaves builder empty, and the message is the empty string.
                if (count > 0) {
                    // Reading starts at the far end of the span and walks backwards; with count 3
                    // and useTable 0, for example, position is start + 1 plus the maskA term and
                    // drops by one per character.
                    cursor.position = start + count - 2
                            + (int) (maskA ^ 0xace2d16f4216e7b1L) + useTable;
                    int maskValueC = maskC;
                    Object appended;
                    try {
                        // The four-argument helper receives the cursor, key, maskC and builder;
                        // the first character is whatever it leaves in cursor.current, appended to
                        // the object it returns.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = maskValueC;
                        args[1] = key;
                        args[0] = cursor;
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-1853122196);
                        if (method == null) {
                            char c = (char) (17297 - KeyEvent.normalizeMetaState(0));
                            int classId = 222 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class owner = (Class) ReflectionCache.loadClass(c, classId,
                                    76 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = owner.getMethod("", parameterTypes);
                            methods.put(-1853122196, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.current);
                    cursor.previous = cursor.current;
                    // byteTable is XOR-converted here only to test it for null; a non-null table
                    // selects the byte loop.
                    byte[] bytes = byteTable;
                    if (bytes != null) {
                        int length = bytes.length;
                        byte[] decodedBytes = new byte[length];
                        for (int idx = 0; idx < length; idx++) {
                            decodedBytes[idx] = (byte) (int) (bytes[idx] ^ 0xace2d16f4216e7b1L);
                        }
                        bytes = decodedBytes;
                    }
                    int hasBytes = bytes != null ? 1 : 0;
                    // The first character is already written, so counting starts at 1 and the loop
                    // adds count - 1 more.
                    cursor.count = 1;
                    int loopState = tempStateA + 15;
                    tempStateB = loopState % 128;
                    int loopParity = loopState % 2;
                    while (cursor.count < count) {
                        if (hasBytes != 0) {
                            byte value = (byte) (int) (byteTable[cursor.position--] ^ 0xace2d16f4216e7b1L);
                            // Each character is the previous one plus (value + shift) XOR xorMask,
                            // narrowed to the table width; with xorMask 0, previous 100 and value
                            // + shift equal to 5, the next character is 105.
                            cursor.current = (char) (cursor.previous + ((byte) (value + shift) ^ xorMask));
                        } else {
                            short value = (short) (int) (shortTable[cursor.position--] ^ 0xace2d16f4216e7b1L);
                            cursor.current = (char) (cursor.previous + ((short) (value + shift) ^ xorMask));
                        }
                        builder.append(cursor.current);
                        cursor.previous = cursor.current;
                        cursor.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflected calls wrap their errors, so the cause is rethrown when present and the
            // error itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs from the static initializer before the masks are set; keyBytes only has to be non-null
     * for decodeString.
     */
    private static void initKeys() {
        keyBytes = new byte[]{};
        flagBits = 44;
    }

    /**
     * The cast is erased, so the original throwable propagates unchanged even when it is checked.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
