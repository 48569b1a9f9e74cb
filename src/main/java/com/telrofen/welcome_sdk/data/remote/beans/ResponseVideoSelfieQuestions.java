/*
 * Parses an HTTP response body into a list of ResponseVideoSelfieQuestion objects. fromResponse
 * reads the whole body as a string and gets the name of the JSON array at run time from
 * decodeString. It then passes array elements to ResponseVideoSelfieQuestion.fromJson.
 * decodeString runs a 16-round Feistel-style transform over pairs of ints, using round keys made
 * from keyTable by a reflected int method, with helpers found through ReflectionRegistry.cache. A
 * JSONException is logged through Timber rather than thrown, so the returned list may be empty or
 * partial.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.SpoofState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class ResponseVideoSelfieQuestions
{
    /**
     * Always the ArrayList built in fromResponse, so never null; it may be empty or hold only the
     * questions parsed before a JSON error.
     */
    private List<ResponseVideoSelfieQuestion> questions;

    /**
     * Read by decodeName only when it is asked for more than one byte; initDecodeTable sets it to
     * an empty array.
     */
    private static byte[] decodeTable = null;
    private static int decodeOffset = 0;
    private static int decodeCounter;
    private static int decodeSeed;
    private static int branchCounter;
    private static int branchSeed;
    /**
     * Source of the round keys: decodeString maps every entry through a reflected int method,
     * copies them into roundKeys and then reads indices 0 to 17, so the mapped table needs at
     * least 18 entries.
     */
    private static int[] keyTable;

    static {
        initDecodeTable();
        decodeCounter = 0;
        decodeSeed = 1;
        branchCounter = 0;
        branchSeed = 1;
        keyTable = new int[]{};
    }

    /**
     * Private; fromResponse is the only creator shown, and the list is stored as given, without
     * copying.
     */
    private ResponseVideoSelfieQuestions(List<ResponseVideoSelfieQuestion> questions)
    {
        this.questions = questions;
    }

    // Builds a reflective method name from the decode table.
    private static String decodeName(byte start, byte size, short base) {
        int tableIndex = start + 4;
        // Callers pass size 0, so last is 0, the array has one slot, and the loop writes one byte,
        // base + 66 (plus tableIndex when decodeTable is null), then returns before reading the
        // table.
        int last = size * 3;
        byte[] table = decodeTable;
        int value = base + 66;
        byte[] chars = new byte[last + 1];
        int position;
        if (table == null) {
            value = tableIndex + value;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            chars[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(chars, 0);
            }
            tableIndex++;
            // For longer names each further byte adds the next table byte to the previous one.
            value += table[tableIndex];
            position = next;
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeOffset = 243;
    }

    public static ResponseVideoSelfieQuestions fromResponse(ResponseBody responseBody) throws IOException {
        // string() reads the whole body; an IOException here is not caught and reaches the caller.
        String body = responseBody.string();
        List<ResponseVideoSelfieQuestion> questionList = new ArrayList<>();

        JSONException failure = null;
        try {
            JSONObject jsonObject = new JSONObject(body);
            int[] encodedKey = {};
            // getTrimmedLength of the empty string is 0, so keyLength is 18.
            int keyLength = 18 - TextUtils.getTrimmedLength("");
            Object[] decodedKey = new Object[1];
            decodeString(encodedKey, keyLength, decodedKey);
            // If the key is missing, getJSONArray throws JSONException, which is caught below and
            // leaves the list empty.
            JSONArray items = jsonObject.getJSONArray(((String) decodedKey[0]).intern());
            int index = 0;
            while (index < items.length()) {
                int counter = branchSeed + 1;
                branchCounter = counter % 128;
                if (counter % 2 != 0) {
                    // Each element must be a JSON object; any other type causes a
                    // ClassCastException, which the JSONException handler does not catch.
                    questionList.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) items.get(index)));
                    index += 101;
                } else {
                    questionList.add(ResponseVideoSelfieQuestion.fromJson((JSONObject) items.get(index)));
                    index++;
                }
                int nextCounter = branchSeed + 81;
                branchCounter = nextCounter % 128;
                int parity = nextCounter % 2;
            }
        } catch (JSONException exception) {
            failure = exception;
        }
        // JSON errors are logged instead of thrown, so the caller still gets an object holding
        // whatever questions were added before the error.
        if (failure != null) {
            Timber.e(failure);
        }
        return new ResponseVideoSelfieQuestions(questionList);
    }

    public List<ResponseVideoSelfieQuestion> getQuestions() {
        int counter = branchCounter + 69;
        int seed = branchSeed = counter % 128;
        int parity = counter % 2;
        // Returns the stored list itself, so changes a caller makes to it are seen by this object.
        List<ResponseVideoSelfieQuestion> list = this.questions;
        int next = seed + 47;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            int trap = 41 / 0;
        }
        return list;
    }

    // Decodes an obfuscated key of the given length into result[0].
    private static void decodeString(int[] encoded, int length, Object[] result) {
        try {
            // state carries the block position (index) and the two 32-bit halves (left, right)
            // between this method and the reflected helpers.
            SpoofState state = new SpoofState();
            char[] block = new char[4];
            // Each encoded int yields two 16-bit chars, so output has twice as many slots as
            // encoded has ints.
            char[] output = new char[encoded.length * 2];
            int[] keys = ResponseVideoSelfieQuestions.keyTable;
            Throwable failure;
            failed: {
                // First pass: each keyTable entry goes through a reflected static int-to-int
                // method cached under its own key; only the length of this result is used, to size
                // roundKeys.
                if (keys != null) {
                    int count = keys.length;
                    int[] transformed = new int[count];
                    for (int slot = 0; slot < count; slot++) {
                        int value = keys[slot];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Map cache = ReflectionRegistry.cache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                Class type = (Class) ReflectionRegistry.lookup((char) KeyEvent.normalizeMetaState(0),
                                        1320 - (ViewConfiguration.getEdgeSlop() >> 16),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 77);
                                byte start = (byte) -1;
                                byte zero = (byte) (start + 1);
                                method = type.getMethod(decodeName(start, zero, (byte) zero), int.class);
                                cache.put(474898287, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        transformed[slot] = mapped;
                    }
                    keys = transformed;
                }
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                // Second pass maps keyTable again through the same cached method, and these mapped
                // values are the ones the rounds use.
                int[] source = ResponseVideoSelfieQuestions.keyTable;
                if (source != null) {
                    int step = decodeCounter + 5;
                    decodeSeed = step % 128;
                    int sourceCount;
                    int[] mappedSource;
                    if (step % 2 == 0) {
                        sourceCount = source.length;
                        mappedSource = new int[sourceCount];
                    } else {
                        sourceCount = source.length;
                        mappedSource = new int[sourceCount];
                    }
                    int slot = 0;
                    while (slot < sourceCount) {
                        int value = source[slot];
                        int mapped;
                        try {
                            Object[] args = {value};
                            Map cache = ReflectionRegistry.cache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                char marker = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                int classId = TextUtils.getTrimmedLength("") + 1320;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class type = (Class) ReflectionRegistry.lookup(marker, classId,
                                        76 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                                byte start = (byte) -1;
                                byte zero = (byte) (start + 1);
                                method = type.getMethod(decodeName(start, zero, (byte) zero), int.class);
                                cache.put(474898287, method);
                            }
                            mapped = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break failed;
                        }
                        mappedSource[slot] = mapped;
                        slot++;
                        int nextStep = decodeCounter + 107;
                        decodeSeed = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    source = mappedSource;
                }
                // Copies keyCount mapped entries; when keyTable is set, both passes see the same
                // length.
                System.arraycopy(source, 0, roundKeys, 0, keyCount);
                // state.index counts ints in encoded; each block reads encoded[index] and
                // encoded[index + 1] and writes output[index * 2] through output[index * 2 + 3],
                // so index 2 fills output[4..7].
                state.index = 0;
                blocks: while (true) {
                    int position = state.index;
                    if (position < encoded.length) {
                        int step = decodeSeed + 89;
                        decodeCounter = step % 128;
                        int stepParity = step % 2;
                        int word = encoded[position];
                        char c0 = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (encoded[position + 1] >> 16);
                        position++;
                        char c3 = block[3] = (char) encoded[position];
                        // The two chars rebuild the original int: for word 0x00410042, c0 is
                        // 0x0041, c1 is 0x0042 and left is 0x00410042 again; right is built from
                        // the next int the same way.
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // Called once before the 16 rounds and once after the block's halves are
                        // finished, so roundKeys goes through it twice for every block.
                        SpoofState.swapKeyOrder(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // One Feistel-style round: left is XORed with this round's key,
                            // mixRound scrambles it, and a reflected helper combines that with
                            // state to give the new right half while the old right becomes left.
                            int mixed = SpoofState.mixRound(state.left ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = ReflectionRegistry.cache;
                                Object method = cache.get(-1013640750);
                                if (method == null) {
                                    char marker = (char) (35607 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class type = (Class) ReflectionRegistry.lookup(marker,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 3063,
                                            Color.argb(0, 0, 0, 0) + 45);
                                    byte start = (byte) -1;
                                    byte zero = (byte) (start + 1);
                                    method = type.getMethod(decodeName(start, zero, (byte) (zero + 2)), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1013640750, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After the rounds the halves are swapped and XORed with roundKeys[16] and
                        // roundKeys[17].
                        int outRight = left ^ roundKeys[16];
                        state.right = outRight;
                        int outLeft = right ^ roundKeys[17];
                        state.left = outLeft;
                        // Using >>> here and >> on input makes no difference, because the char
                        // cast keeps only the low 16 bits.
                        block[0] = (char) (outLeft >>> 16);
                        block[1] = (char) outLeft;
                        block[2] = (char) (outRight >>> 16);
                        block[3] = (char) outRight;
                        SpoofState.swapKeyOrder(roundKeys);
                        int offset = state.index;
                        output[offset * 2] = block[0];
                        output[offset * 2 + 1] = block[1];
                        output[offset * 2 + 2] = block[2];
                        output[offset * 2 + 3] = block[3];
                        try {
                            // This reflected helper gets state twice; the loop re-reads
                            // state.index, so it relies on this call to move to the next block.
                            Object[] args = {state, state};
                            Map cache = ReflectionRegistry.cache;
                            Object method = cache.get(-278293577);
                            if (method == null) {
                                Class type = (Class) ReflectionRegistry.lookup((char) (TextUtils.indexOf("",
                                        "", 0) + 6017), (ViewConfiguration.getWindowTouchSlop() >> 8) + 1396,
                                        98 - Color.alpha(0));
                                byte start = (byte) -1;
                                byte zero = (byte) (start + 1);
                                method = type.getMethod(decodeName(start, zero, (byte) (zero | 7)), Object.class, Object.class);
                                cache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            failure = thrown;
                            break;
                        }
                    }
                    // Keeps the first length chars of output; length must not exceed
                    // encoded.length * 2, or the String constructor throws.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Reached only from the two key-mapping catch blocks; reflection's
            // InvocationTargetException is unwrapped so the caller sees the original exception.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // Rethrows without wrapping, letting checked exceptions out of a method that declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred by the caller, so any Throwable is thrown as if unchecked; the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
