/*
 * Holds one video-selfie question as three strings read from a JSON object. fromJson gets each
 * JSON key name at run time from decodeString, then reads that key with optString and passes the
 * three values to the private constructor. decodeString expands a keyed char array and sends each
 * char past the first four through a static method found by reflection and cached in
 * ReflectionRegistry.cache. The static block must run before any decode, since it sets decodeTable
 * and decodeKey. fromJson and the getters also change the static counters branchCounter and
 * branchSeed on each call.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

public class ResponseVideoSelfieQuestion
{
    /**
     * Set only through the private constructor from fromJson; optString always returns a string,
     * so for objects built there none of the three is null.
     */
    private String questionText;
    private String questionHint;
    private String questionCode;

    /**
     * Byte source for decodeName; initDecodeTable sets it to an empty array, so decodeName reads
     * it only when asked for more than one byte.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    /**
     * Set by initDecodeKey; decodeString mixes it with a constant for DecodeState.prepareKey and
     * also passes it unchanged as the third argument of each per-char reflective call.
     */
    private static long decodeKey;
    /**
     * decodeCounter and decodeSeed are updated modulo 128 inside decodeString; branchCounter and
     * branchSeed are updated the same way by fromJson and the getters, and being static they are
     * shared by every instance.
     */
    private static int decodeCounter;
    private static int decodeSeed;
    private static int branchCounter;
    private static int branchSeed;

    static {
        // Runs once when the class loads, before any decodeName or decodeString call, so both find
        // the table and key already set.
        initDecodeTable();
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        initDecodeKey();
        View.combineMeasuredStates(0, 0);
        // branchCounter is 0 at this point, so branchSeed becomes 81 % 128 = 81.
        int counter = branchCounter + 81;
        branchSeed = counter % 128;
        int parity = counter % 2;
    }

    /**
     * Private, so fromJson is the only creator shown; arguments are stored in text, hint, code
     * order.
     */
    private ResponseVideoSelfieQuestion(String questionText, String questionHint, String questionCode)
    {
        this.questionText = questionText;
        this.questionHint = questionHint;
        this.questionCode = questionCode;
    }

    // Builds a reflective method name from the decode table.
    private static String decodeName(short start, short size, byte length) {
        byte[] table = decodeTable;
        // For length l the array gets 1 - 2l slots and the loop stops at position -2l; callers
        // pass length 0, giving one slot, so the loop writes once and returns before it indexes
        // the table.
        int doubled = length * 2;
        int tableIndex = start + 4;
        int value = 114 - size * 2;
        byte[] chars = new byte[1 - doubled];
        int last = 0 - doubled;
        int position;
        // When decodeTable is null the first byte comes from tableIndex instead of from size.
        if (table == null) {
            value = tableIndex + -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            if (position == last) {
                return new String(chars, 0);
            }
            tableIndex++;
            position++;
            // Each later byte is the previous one minus the next table byte.
            value += -table[tableIndex];
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 96;
    }

    static void initDecodeKey() {
        decodeKey = -874957490493331491L;
    }

    // Decodes an obfuscated key into result[0].
    private static void decodeString(String encoded, int length, Object[] result) {
        try {
            int counter = decodeCounter + 83;
            decodeSeed = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeState state = new DecodeState();
            // prepareKey receives the mixed key, the input chars and the length; the returned
            // array has four leading chars that every later char is XORed with.
            char[] decoded = DecodeState.prepareKey(decodeKey ^ 0xfe685000cebaf12cL, chars, length);
            // Index 4 is the first payload char; positions 0 to 3 are only read through index % 4.
            state.index = 4;
            while (true) {
                int index = state.index;
                if (index >= decoded.length) {
                    break;
                }
                int step = decodeSeed + 85;
                decodeCounter = step % 128;
                int stepParity = step % 2;
                int offset = state.offset = index - 4;
                // For example, index 6 is XORed with decoded[2] and passed with offset 2.
                long mixed = decoded[index] ^ decoded[index % 4];
                long position = offset;
                long key = decodeKey;
                Throwable failure;
                failed: {
                    Map cache;
                    char value;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = position;
                        args[0] = mixed;
                        cache = ReflectionRegistry.cache;
                        // The method is resolved once and stored in the shared
                        // ReflectionRegistry.cache under this key, so later chars and later
                        // decodeString calls reuse it.
                        Object method = cache.get(1991269357);
                        if (method == null) {
                            char marker = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class type = (Class) ReflectionRegistry.lookup(marker,
                                    1572 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    android.os.Process.getGidForName("") + 79);
                            byte start = (byte) -1;
                            byte zero = (byte) (start + 1);
                            String name = decodeName(start, zero, (byte) zero);
                            Class[] parameterTypes = new Class[3];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            // The method takes three longs (mixed char, offset, decodeKey) and is
                            // invoked statically with a null receiver; its Character result
                            // replaces the char at index.
                            method = type.getMethod(name, parameterTypes);
                            cache.put(1991269357, method);
                        }
                        value = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break failed;
                    }
                    decoded[index] = value;
                    try {
                        // This second reflected call gets state twice; the loop re-reads
                        // state.index each pass, so it ends only once this call moves the index to
                        // decoded.length or beyond.
                        Object[] args = {state, state};
                        Object method = cache.get(593258491);
                        if (method == null) {
                            char marker = (char) View.getDefaultSize(0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float maxVolume = AudioTrack.getMaxVolume();
                            method = ((Class) ReflectionRegistry.lookup(marker,
                                    3690 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 61))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(593258491, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        failure = thrown;
                    }
                }
                // Both catch blocks lead here; reflection wraps exceptions from the invoked method
                // in InvocationTargetException, so its cause is rethrown when present to surface
                // the original error.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Drops the four leading chars: a decoded array of 9 chars yields a 5-char string.
            result[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    public final String getQuestionText() {
        int counter = branchSeed + 57;
        branchCounter = counter % 128;
        String text;
        if (counter % 2 != 0) {
            text = this.questionText;
            int trap = 87 / 0;
        } else {
            text = this.questionText;
        }
        return text;
    }

    public final String getQuestionCode() {
        int counter = branchSeed + 29;
        branchCounter = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return this.questionCode;
    }

    public final String getQuestionHint() {
        int counter = branchSeed + 109;
        int next = counter % 128;
        branchCounter = next;
        if (counter % 2 != 0) {
            throw null;
        }
        String hint = this.questionHint;
        next += 3;
        branchSeed = next % 128;
        int parity = next % 2;
        return hint;
    }

    /**
     * Each JSON key name is decoded at run time before lookup; getTrimmedLength of the empty
     * string is 0, so secondLength is 1.
     */
    public static ResponseVideoSelfieQuestion fromJson(JSONObject jsonObject) {
        int firstLength = -TextUtils.lastIndexOf("", '0', 0, 0);
        Object[] firstKey = new Object[1];
        decodeString("", firstLength, firstKey);
        // optString returns an empty string when the key is absent, so missing fields do not stop
        // the question from being built.
        String firstValue = jsonObject.optString(((String) firstKey[0]).intern());
        int secondLength = TextUtils.getTrimmedLength("") + 1;
        Object[] secondKey = new Object[1];
        decodeString("", secondLength, secondKey);
        String secondValue = jsonObject.optString(((String) secondKey[0]).intern());
        int thirdLength = -(byte) KeyEvent.getModifierMetaStateMask();
        Object[] thirdKey = new Object[1];
        decodeString("", thirdLength, thirdKey);
        String thirdValue = jsonObject.optString(((String) thirdKey[0]).intern());
        // The three values map in order to text, hint and code.
        ResponseVideoSelfieQuestion question = new ResponseVideoSelfieQuestion(firstValue, secondValue, thirdValue);
        int counter = branchCounter + 87;
        branchSeed = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return question;
    }

    /**
     * T is inferred at the call site, so the unchecked cast lets any Throwable escape as if
     * unchecked; the method never returns, and its RuntimeException return type lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
