/*
 * Builds this exception's message when it is constructed. buildMessage derives a shift and a
 * length from platform calls, and decode turns encoded character pairs into text over a grid of
 * gridSize columns. The result is interned and handed to Exception. The static initializer must
 * run initNameTable and initKeys first, because decodeMethodName reads nameTable and decode reads
 * cipherAlphabet and gridSizeKey. Helper methods are found by reflection and stored in
 * ReflectionCache's shared method map under integer keys, so later lookups reuse them. Any
 * reflective failure is rethrown unchecked through sneakyThrow, with its cause unwrapped first.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Callers supply no message; the no-argument constructor always passes the decoded text from
 * buildMessage.
 */
@Keep
public final class MaxVideoLengthReachedException extends Exception {
    /**
     * Holds the byte deltas that decodeMethodName walks; it stays null until initNameTable assigns
     * it from the static initializer.
     */
    private static byte[] nameTable = null;
    private static int nameSeed = 0;
    public static final int $stable = 0;
    /**
     * The grid alphabet is read row-major, so cell (row, column) sits at row * gridSize + column.
     * Before use, decode maps each character through a reflective int-to-char helper.
     */
    private static char[] cipherAlphabet;
    /**
     * This key goes through the same int-to-char helper as the alphabet, and the result becomes
     * gridSize, the row width behind every grid index.
     */
    private static char gridSizeKey;
    private static int decodeSeed;
    private static int decodeRemainder;
    private static int initRemainder;
    private static int initSeed;

    static {
        // Runs first so nameTable is assigned before any reflective lookup calls decodeMethodName.
        initNameTable();
        decodeSeed = 0;
        decodeRemainder = 1;
        initRemainder = 0;
        initSeed = 1;
        // Sets the alphabet and grid key before any constructor can reach decode.
        initKeys();
        int next = initSeed + 23;
        initRemainder = next % 128;
        int parity = next % 2;
    }

    // Rebuilds a reflective method name from the byte table.
    private static String decodeMethodName(short offset, short base, byte length) {
        // The result holds 1 - 3 * length bytes, and the loop stops when position reaches -3 *
        // length. With length 0, as every caller here passes, one byte is written and the table is
        // never read.
        int index = 3 - offset * 2;
        int value = 121 - base;
        byte[] table = nameTable;
        int scaledLength = length * 3;
        byte[] result = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        // When the table is null, the first byte becomes index minus the base-derived value. For
        // offset 0 and base 8 that is 3 - 113 = -110, truncated to a byte.
        if (table == null) {
            position = 0;
            value = index + -value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                // This String constructor takes a high byte of 0, so each byte becomes the char
                // equal to its unsigned value, in the range 0 to 255.
                return new String(result, 0);
            }
            byte delta = table[index];
            position++;
            // Each later byte is the previous value minus the next table delta, with index
            // advanced one step ahead of each read.
            value += -delta;
        }
    }

    /**
     * Exception receives the decoded text directly, so getMessage returns the interned string from
     * buildMessage.
     */
    public MaxVideoLengthReachedException() {
        super(buildMessage());
    }

    private static String buildMessage() {
        long threadTime = SystemClock.currentThreadTimeMillis();
        // currentThreadTimeMillis is never negative, so shift is 73 once the thread has used CPU
        // time and 72 while that time is still zero.
        byte shift = (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 72);
        float length = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is the distance of the origin, which is 0, so the sign term is 0 and
        // messageLength is 73.
        int messageLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 73;
        Object[] result = new Object[1];
        decode(shift, messageLength, "",
                result);
        // decode returns nothing and stores its string in result[0]. Interning makes equal
        // messages share one String instance.
        return ((String) result[0]).intern();
    }

    static void initKeys() {
        cipherAlphabet = new char[]{};
        gridSizeKey = '\u3d24';
    }

    // Decodes a character-pair cipher over a square grid built from the alphabet.
    private static void decode(byte shift, int length, String encoded, Object[] out) {
        try {
            // A null encoded string stays null rather than turning into an empty array.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            // The same state object goes to every reflective helper. After the 13-argument call,
            // this method reads firstRow, firstColumn, secondRow and secondColumn back from it.
            PairCipherState state = new PairCipherState();
            char[] alphabet = cipherAlphabet;
            Throwable failure;
            // Any reflective failure inside this labeled block breaks out to the rethrow below, so
            // out[0] is assigned only when the whole decode succeeds.
            decoding: {
                if (alphabet != null) {
                    int alphabetLength = alphabet.length;
                    char[] decodedAlphabet = new char[alphabetLength];
                    // The mapped copy replaces only the local alphabet. The static field keeps its
                    // original characters, so each call repeats the mapping.
                    for (int k = 0; k < alphabetLength; k++) {
                        char c = alphabet[k];
                        char decodedChar;
                        try {
                            Object[] args = {(int) c};
                            Map methods = ReflectionCache.methods;
                            // The alphabet loop and the gridSize lookup below share this cache
                            // key, so whichever runs first stores the Method and the other reuses
                            // it.
                            Object method = methods.get(-908312303);
                            if (method == null) {
                                Class decoderClass = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                        >> 16), 869 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 79);
                                byte zero = (byte) 0;
                                method = decoderClass.getMethod(decodeMethodName(zero, (byte) (zero | 8), zero), int.class);
                                methods.put(-908312303, method);
                            }
                            // The receiver is null, so the looked-up method must be static. Its
                            // boxed Character result is unboxed here.
                            decodedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        decodedAlphabet[k] = decodedChar;
                    }
                    alphabet = decodedAlphabet;
                }
                char keyChar = gridSizeKey;
                char gridSize;
                try {
                    Object[] args = {(int) keyChar};
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(-908312303);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                        int classOffset = (ViewConfiguration.getTouchSlop() >> 8) + 869;
                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class decoderClass = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                78 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                        byte zero = (byte) 0;
                        method = decoderClass.getMethod(decodeMethodName(zero, (byte) (zero | 8), zero), int.class);
                        methods.put(-908312303, method);
                    }
                    // gridSize serves both as the modulus for column wrapping and as the row
                    // stride in alphabet indexes.
                    gridSize = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }
                char[] output = new char[length];
                int pairedLength;
                // With an odd length, the final character has no partner and is only shifted down.
                // For length 73, pairedLength is 72 and output[72] = input[72] - shift.
                if (length % 2 != 0) {
                    int next = decodeSeed + 33;
                    decodeRemainder = next % 128;
                    int parity = next % 2;
                    pairedLength = length - 1;
                    output[pairedLength] = (char) (input[pairedLength] - shift);
                } else {
                    pairedLength = length;
                }
                // Pairs are handled only when at least two characters remain, and state.index
                // walks them two at a time.
                if (pairedLength > 1) {
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        if (index >= pairedLength) {
                            break;
                        }
                        char first = input[index];
                        state.first = first;
                        char second = input[index + 1];
                        state.second = second;
                        // Two identical characters skip the grid and are each lowered by shift.
                        // The local index moves only to reach the second slot, and state.index
                        // still advances by two below.
                        if (first == second) {
                            output[index] = (char) (first - shift);
                            index++;
                            output[index] = (char) (second - shift);
                        } else {
                            Map methods;
                            int columnCheck;
                            try {
                                // The helper receives state and gridSize interleaved across 13
                                // arguments. Its int result is compared with the second
                                // character's column.
                                Object[] args = new Object[13];
                                args[12] = state;
                                args[11] = (int) gridSize;
                                args[10] = state;
                                args[9] = state;
                                args[8] = (int) gridSize;
                                args[7] = state;
                                args[6] = state;
                                args[5] = (int) gridSize;
                                args[4] = state;
                                args[3] = state;
                                args[2] = (int) gridSize;
                                args[1] = state;
                                args[0] = state;
                                methods = ReflectionCache.methods;
                                Object method = methods.get(543386533);
                                if (method == null) {
                                    Class decoderClass = (Class) ReflectionCache.loadClass((char) (TextUtils.getOffsetAfter("",
                                            0) + 63047), 3194 - ImageFormat.getBitsPerPixel(0),
                                            Color.argb(0, 0, 0, 0) + 64);
                                    byte zero = (byte) 0;
                                    byte base = (byte) zero;
                                    String methodName = decodeMethodName(zero, base, (byte) base);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = decoderClass.getMethod(methodName, parameterTypes);
                                    methods.put(543386533, method);
                                }
                                columnCheck = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                            int secondColumn = state.secondColumn;
                            // A match means the first output index comes from the 11-argument
                            // helper, while the second is computed row-major. For example,
                            // gridSize 5, secondRow 2 and secondColumn 3 give 2 * 5 + 3 = 13.
                            if (columnCheck == secondColumn) {
                                int next = decodeRemainder + 33;
                                decodeSeed = next % 128;
                                int parity = next % 2;
                                int firstIndex;
                                try {
                                    Object[] args = new Object[11];
                                    args[10] = state;
                                    args[9] = (int) gridSize;
                                    args[8] = state;
                                    args[7] = (int) gridSize;
                                    args[6] = (int) gridSize;
                                    args[5] = state;
                                    args[4] = state;
                                    args[3] = (int) gridSize;
                                    args[2] = (int) gridSize;
                                    args[1] = state;
                                    args[0] = state;
                                    Object method = methods.get(-1493086979);
                                    if (method == null) {
                                        Class decoderClass = (Class) ReflectionCache.loadClass((char) (View.getDefaultSize(0,
                                                0) + 23722), -16773870 - Color.rgb(0, 0, 0),
                                                36 - View.getDefaultSize(0, 0));
                                        byte zero = (byte) 0;
                                        byte base = (byte) (zero + 3);
                                        String methodName = decodeMethodName(zero, base, (byte) (base - 3));
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = decoderClass.getMethod(methodName, parameterTypes);
                                        methods.put(-1493086979, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    failure = t;
                                    break decoding;
                                }
                                int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                int position = state.index;
                                output[position] = alphabet[firstIndex];
                                output[position + 1] = alphabet[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                // When both characters share a row, each column moves one step
                                // left with wrap-around and is written back into state. Adding
                                // gridSize before the modulus keeps the value non-negative: with
                                // gridSize 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                                if (firstRow == secondRow) {
                                    int firstColumn = state.firstColumn = (state.firstColumn
                                            + gridSize - 1) % gridSize;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                    int position = state.index;
                                    output[position] = alphabet[firstRow * gridSize + firstColumn];
                                    output[position + 1] = alphabet[secondRow * gridSize + shiftedSecondColumn];
                                } else {
                                    int secondIndex = secondRow * gridSize + state.firstColumn;
                                    int position = state.index;
                                    output[position] = alphabet[firstRow * gridSize + secondColumn];
                                    output[position + 1] = alphabet[secondIndex];
                                }
                            }
                        }
                        // Advancing by two after every pair keeps state.index on even positions,
                        // so the loop exits once it reaches pairedLength.
                        state.index += 2;
                    }
                }
                // Every output character is XORed with the same constant, including the odd tail
                // and identical pairs. Applying the XOR twice would restore the input, so this
                // step is its own inverse.
                for (int k = 0; k < length; k++) {
                    output[k] ^= 0x359a;
                }
                out[0] = new String(output);
                return;
            }
            // Method.invoke wraps a target's exception in InvocationTargetException. When a cause
            // is present, that cause is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            // Whatever was thrown inside, whether a cause or the failure itself, leaves decode
            // unchecked through sneakyThrow, so no throws clause is needed.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The static initializer calls this before initKeys, so nameTable is set before anything uses
     * it.
     */
    static void initNameTable() {
        nameTable = new byte[]{};
        nameSeed = 171;
    }

    /**
     * Because of erasure, the cast to T does nothing at runtime, so a checked Throwable escapes
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
