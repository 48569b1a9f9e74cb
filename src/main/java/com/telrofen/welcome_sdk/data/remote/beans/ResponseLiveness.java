/*
 * Holds a double value and a label, and builds its text form from strings produced by decode.
 * decode takes a slice of cipherTable and converts each char through a method resolved by
 * reflection and cached. If flag bytes are given, it then mixes each char with the previous result
 * using one of two cached methods, chosen per position. After that it rotates the slice,
 * optionally reverses it, and shifts every char by params[2]. decodeName builds the reflective
 * method names from nameBytes and nameSeed, and the static counters change on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.RuntimeResolver;

import java.lang.reflect.Method;
import java.util.Map;

public class ResponseLiveness {
    private static byte[] nameBytes = null;
    private static int nameSeed;
    private static int decodeCounter;
    private static int decodeState;
    private static int counterState;
    private static int counterSeed;
    /**
     * Source table for decode. The static initializer sets it to an empty array.
     */
    private static char[] cipherTable;
    private double value;
    /**
     * No code here assigns anything but null, so toString appends the text "null" in its place.
     */
    private String label;

    static {
        nameSeed = 0;
        // initNameBytes runs after the zero assignment and leaves nameSeed at 58.
        initNameBytes();
        decodeCounter = 0;
        decodeState = 1;
        counterState = 0;
        counterSeed = 1;
        cipherTable = new char[]{};
    }

    // Builds a reflective member name from the byte table.
    private static String decodeName(byte start, int offset, short count) {
        // The output length is 1 - count*3, so count must be zero or negative. Count 0 gives a
        // single byte equal to 115 - start, returned before source is read.
        int scaled = count * 3;
        byte[] source = nameBytes;
        int current = 115 - start;
        int position = 3 - offset * 4;
        byte[] output = new byte[1 - scaled];
        // The loop stops once index reaches -count*3, the last slot of output.
        int last = 0 - scaled;
        int index;
        if (source == null) {
            current += -position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            // position is pre-incremented, so the first delta would come from 4 - offset*4.
            position++;
            output[index] = (byte) current;
            if (index == last) {
                return new String(output, 0);
            }
            byte delta = source[position];
            index++;
            current += -delta;
        }
    }

    /**
     * The label starts as null and stays null.
     */
    public ResponseLiveness(double value) {
        this.value = value;
        label = null;
    }

    // Decodes a slice of the cipher table into result[0]; params holds offset, count, shift and rotation.
    private static void decode(boolean reverse, String input, int[] params, Object[] result) {
        try {
            Object data = input;
            int state = decodeState;
            int step = state + 91;
            decodeCounter = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // Each input char becomes one ISO-8859-1 byte, used as a per-position flag. A null
            // input leaves flags null and skips the mixing stage.
            if (input != null) {
                state += 49;
                decodeCounter = state % 128;
                if (state % 2 != 0) {
                    input.getBytes("ISO-8859-1");
                    throw null;
                }
                data = input.getBytes("ISO-8859-1");
            }
            byte[] flags = (byte[]) data;
            CharCursor cursor = new CharCursor();
            // params must hold at least four entries: offset, count, shift and rotation.
            int offset = params[0];
            int count = params[1];
            int shift = params[2];
            int rotation = params[3];
            // A null table skips the conversion and is used as it is.
            char[] table = ResponseLiveness.cipherTable;
            Throwable error;
            failure: {
                if (table != null) {
                    int tableStep = decodeCounter + 107;
                    decodeState = tableStep % 128;
                    int tableParity = tableStep % 2;
                    int tableLength = table.length;
                    // The converted chars go into a new array, so the static cipherTable itself is
                    // never changed.
                    char[] decoded = new char[tableLength];
                    for (int i = 0; i < tableLength; i++) {
                        char original = table[i];
                        char converted;
                        try {
                            Object[] args = {(int) original};
                            Map cache = RuntimeResolver.methodCache;
                            Object method = cache.get(-1847803626);
                            if (method == null) {
                                // TextUtils.getOffsetBefore("", 0) is 0, so classKey is 17297.
                                char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 17297);
                                int classOffset = 222 - KeyEvent.getDeadChar(0, 0);
                                long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) RuntimeResolver.resolveClass(classKey, classOffset,
                                        (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 75))
                                        .getMethod("", int.class);
                                cache.put(-1847803626, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                        decoded[i] = converted;
                    }
                    table = decoded;
                }
                char[] chars = new char[count];
                // offset+count must not exceed the table length, or arraycopy throws.
                System.arraycopy(table, offset, chars, 0, count);
                // flags needs at least count entries. A flag byte of 1 selects the method cached
                // under 828937282, and any other value selects the one under -624221833.
                if (flags != null) {
                    int flagStep = decodeCounter + 121;
                    decodeState = flagStep % 128;
                    int flagParity = flagStep % 2;
                    char[] mixed = new char[count];
                    cursor.index = 0;
                    // previous starts at '\0'. After each position it holds the char just
                    // produced, so each output feeds into the next.
                    char previous = '\0';
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            chars = mixed;
                            break;
                        }
                        if (flags[position] == 1) {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = RuntimeResolver.methodCache;
                                Object method = cache.get(828937282);
                                if (method == null) {
                                    Class owner = (Class) RuntimeResolver.resolveClass((char) View.resolveSizeAndState(0,
                                            0, 0), TextUtils.indexOf("", "", 0) + 3296,
                                            (android.os.Process.myTid() >> 22) + 50);
                                    // With nameSeed 58, the value 58 & 0xc is 8, so decodeName
                                    // gets start 8 and count 0 and returns a one-byte name.
                                    byte nameOffset = (byte) (nameSeed & 0xc);
                                    byte nameCount = (byte) 0;
                                    String name = decodeName(nameOffset, nameCount, (byte) nameCount);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod(name, types);
                                    cache.put(828937282, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            mixed[position] = converted;
                        } else {
                            char current = chars[position];
                            char converted;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map cache = RuntimeResolver.methodCache;
                                Object method = cache.get(-624221833);
                                if (method == null) {
                                    Class owner = (Class) RuntimeResolver.resolveClass((char) (52956
                                            - KeyEvent.getDeadChar(0, 0)), 2368 - TextUtils.indexOf("", "", 0),
                                            45 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                    // Here decodeName gets start 3 and count 0, which also
                                    // produces a one-byte name.
                                    byte nameOffset = (byte) 3;
                                    byte nameCount = (byte) (nameOffset - 3);
                                    String name = decodeName(nameOffset, nameCount, (byte) nameCount);
                                    Class[] types = new Class[2];
                                    types[1] = types[0] = int.class;
                                    method = owner.getMethod(name, types);
                                    cache.put(-624221833, method);
                                }
                                converted = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break failure;
                            }
                            mixed[position] = converted;
                        }
                        previous = mixed[cursor.index];
                        try {
                            // Passes the cursor to the method cached under 718581620. That call is
                            // the only thing in this loop that moves cursor.index forward.
                            Object[] args = {cursor, cursor};
                            Map cache = RuntimeResolver.methodCache;
                            Object method = cache.get(718581620);
                            if (method == null) {
                                Class owner = (Class) RuntimeResolver.resolveClass((char) (Color.green(0)
                                        + 347), Color.alpha(0) + 2279,
                                        88 - ExpandableListView.getPackedPositionChild(0L));
                                byte nameOffset = (byte) 0;
                                byte nameCount = (byte) nameOffset;
                                method = owner.getMethod(decodeName(nameOffset, nameCount, (byte) nameCount), Object.class, Object.class);
                                cache.put(718581620, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break failure;
                        }
                    }
                }
                int start;
                // This rotates left by rotation, which must not exceed count. For example, count 5
                // and rotation 2 turn abcde into cdeab.
                if (rotation > 0) {
                    char[] copy = new char[count];
                    start = 0;
                    System.arraycopy(chars, 0, copy, 0, count);
                    int split = count - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    start = 0;
                }
                // The even branch writes chars[count-start-1] to each slot. For example, abc
                // becomes cba.
                if (reverse) {
                    char[] reversed = new char[count];
                    while (true) {
                        cursor.index = start;
                        start = cursor.index;
                        if (start >= count) {
                            break;
                        }
                        int reverseStep = decodeState + 63;
                        decodeCounter = reverseStep % 128;
                        if (reverseStep % 2 != 0) {
                            reversed[start] = chars[count % start];
                            continue;
                        }
                        reversed[start] = chars[count - start - 1];
                        start++;
                    }
                    chars = reversed;
                }
                // decodeCounter is set once before this loop, so the parity test chooses the same
                // direction for every char. Char arithmetic wraps modulo 65536.
                if (shift > 0) {
                    cursor.index = 0;
                    int shiftStep = decodeState + 11;
                    decodeCounter = shiftStep % 128;
                    int shiftParity = shiftStep % 2;
                    while (true) {
                        int position = cursor.index;
                        if (position >= count) {
                            break;
                        }
                        int adjustStep = decodeCounter + 61;
                        decodeState = adjustStep % 128;
                        if (adjustStep % 2 == 0) {
                            chars[position] += params[2];
                        } else {
                            chars[position] -= params[2];
                        }
                        position++;
                        cursor.index = position;
                    }
                }
                result[0] = new String(chars);
                return;
            }
            // A wrapped cause is rethrown in place of its InvocationTargetException.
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
     * Called from the static initializer. It installs the empty delta table and sets nameSeed to
     * 58.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 58;
    }

    /**
     * Moves counterState forward, modulo 128, before returning value.
     */
    public final double getValue() {
        int step = counterSeed + 83;
        counterState = step % 128;
        double d;
        if (step % 2 != 0) {
            d = value;
            int unused = 53 / 0;
        } else {
            d = value;
        }
        return d;
    }

    @Override
    public String toString() {
        // The text is a decoded prefix, the value, a second decoded piece, the label and a closing
        // brace, in that order.
        StringBuilder builder = new StringBuilder();
        int[] params = {};
        Object[] result = new Object[1];
        decode(false, "",
                params, result);
        StringBuilder prefix = builder.append(((String) result[0]).intern()).append(value);
        int[] labelParams = {};
        Object[] labelResult = new Object[1];
        decode(false, "", labelParams, labelResult);
        String text = prefix.append(((String) labelResult[0]).intern()).append(label).append('}').toString();
        int step = counterSeed + 115;
        counterState = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return text;
    }

    /**
     * The unchecked cast to T lets checked throwables pass undeclared, and callers write throw
     * sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
