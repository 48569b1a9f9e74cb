/*
 * Turns an HTTP response body into a one-string onboarding result and renders that result back as
 * text. fromJson reads the whole body, parses it as a JSON object and reads one field, using a key
 * name that decodeString builds at run time. toString builds its prefix the same way. decodeString
 * forms each character through four helper methods reached by reflection. It keeps their Method
 * objects in the shared ReflectionCache.methodCache, so each is looked up once and then reused.
 * Both public methods also write the class-wide static counters, which every caller shares.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinishOnboarding {

    /**
     * The single field read from the response; the constructor sets it and afterwards only
     * toString reads it.
     */
    private String value;

    /**
     * Private, so instances come only from fromJson.
     */
    private ResponseFinishOnboarding (String value) {
        this.value = value;
    }

    public static ResponseFinishOnboarding fromJson (ResponseBody body) throws IOException, JSONException {
        // OkHttp's ResponseBody.string() reads the whole stream and closes it, so the body can't
        // be read again after this call.
        final String strJson = body.string();
        // A payload that is not a JSON object makes this constructor throw JSONException, which
        // reaches the caller unchanged.
        JSONObject jsonObject = new JSONObject(strJson);
        // Android thread priorities run from -20 to 19, so priority plus 20 lies in 0..39 and
        // shifting it right by six gives zero, which leaves the fixed base as the key.
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 12368);
        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
        // Offset is the sign of the packed position (-1, 0 or 1) plus one, so it lies in 0..2;
        // decodeString adds it to the third key character.
        int offset = (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1;
        Object[] result = new Object[1];
        // The decoded name comes back through result[0] rather than a return value, and that slot
        // is filled only once every character has been produced.
        decodeString("\0\0\0\0", key, "",
                "", offset, result);
        // Interning makes equal decoded names share one String instance. optString returns a
        // default instead of throwing when the field is absent, so a missing field still yields an
        // instance.
        String fieldValue = jsonObject.optString(((String) result[0]).intern());
        ResponseFinishOnboarding onboarding = new ResponseFinishOnboarding(fieldValue);
        // callStep is assigned only in the static initializer and stays at 1, so this stores 74 (1
        // + 73, mod 128) into callCounter.
        int step = callStep + 73;
        callCounter = step % 128;
        int parity = step % 2;
        return onboarding;
    }

    @Override
    public String toString() {
        // The result is the decoded prefix, then value, then a closing brace; a null value is
        // appended as the text null.
        StringBuilder builder = new StringBuilder();
        char key = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 56179);
        // The scrollbar size is shifted right by eight, so offset is zero for any size under 256
        // pixels.
        int offset = ViewConfiguration.getScrollBarSize() >> 8;
        Object[] result = new Object[1];
        decodeString("\0\0\0\0", key,
                "",
                "", offset, result);
        String text = builder.append(((String) result[0]).intern()).append(value).append('}').toString();
        // As in fromJson, callStep is still 1 here, so callCounter becomes 106.
        int step = callStep + 105;
        callCounter = step % 128;
        int parity = step % 2;
        return text;
    }
    
    /**
     * decodeMethodName reads this table as successive differences; initNameData assigns it.
     */
    private static byte[] nameData;
    /**
     * Supplies the base and length that decodeString passes to decodeMethodName during its first
     * two lookups.
     */
    private static int nameSeed;
    /**
     * decodeString advances these two counters, modulo 128, only when seedText is non-null.
     */
    private static int decodeCounter;
    private static int decodeStep;
    private static int callCounter;
    private static int callStep;
    /**
     * Each of these three masks is XORed with one shared long constant when decodeString forms an
     * output character.
     */
    private static long longMask;
    private static int intMask;
    private static char charMask;
    static {
        // nameSeed is zeroed first, but initNameData then overwrites it, so decodeString works
        // with the value that method assigns.
        nameSeed = 0;
        initNameData();
        decodeCounter = 0;
        decodeStep = 1;
        callCounter = 0;
        callStep = 1;
        longMask = 891000613457927246L;
        intMask = 1406180430;
        charMask = '\u9bcc';
    }

    // Builds a reflective method name from the byte table.
    private static String decodeMethodName(byte base, short length, int start) {
        byte[] data = nameData;
        // The table is read from index start*2+4 onward and the output holds length*3+1 bytes. So
        // length 0 yields a one-byte name and reads no table entries.
        int position = start * 2 + 4;
        int size = length * 3 + 1;
        // The first byte is 120 - base, and each later byte subtracts the next table entry from
        // the byte before it, wrapping through the byte cast.
        int current = 120 - base;
        byte[] out = new byte[size];
        decode: {
            int delta;
            int written;
            // Without a table, the starting position serves as the first difference and the seeded
            // first byte is not written on its own.
            if (data == null) {
                delta = position;
                written = 0;
            } else {
                int index = 0;
                written = index + 1;
                out[index] = (byte) current;
                if (written == size) {
                    break decode;
                }
                delta = data[position];
            }
            while (true) {
                position++;
                current += -delta;
                int index = written;
                written = index + 1;
                out[index] = (byte) current;
                if (written == size) {
                    break;
                }
                delta = data[position];
            }
        }
        // The String(byte[], int) constructor with a high byte of 0 maps each byte to the char
        // that has that low byte and a zero high byte.
        return new String(out, 0);
    }
    
    /**
     * Sets both the table and nameSeed; the static initializer calls it before any decoding can
     * run.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 155;
    }

    // Decodes an obfuscated string into result[0], calling helper methods looked up by reflection.
    private static void decodeString(String keyText, char key, String encoded, String seedText, int offset, Object[] result) {
        try {
            char[] seed;
            // A null seedText leaves seed null and leaves both counters unchanged.
            if (seedText != null) {
                int step = decodeStep + 35;
                decodeCounter = step % 128;
                int parity = step % 2;
                seed = seedText.toCharArray();
                int nextStep = decodeCounter + 117;
                decodeStep = nextStep % 128;
                int nextParity = nextStep % 2;
            } else {
                seed = null;
            }
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            char[] keyChars = keyText != null ? keyText.toCharArray() : null;
            // One CharCipherState is shared by every helper in the loop. Its index is the output
            // position, and its currentChar feeds the seed copy after each step.
            CharCipherState state = new CharCipherState();
            int seedLength = seed.length;
            // The tweaks and per-step rewrites below work only on these local copies.
            char[] seedCopy = new char[seedLength];
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            System.arraycopy(seed, 0, seedCopy, 0, seedLength);
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            // Only the first seed character is mixed with key and only the third key character is
            // shifted by offset. keyText therefore needs at least three characters and seedText at
            // least one.
            seedCopy[0] ^= key;
            keyCopy[2] += (char) offset;
            // There is exactly one output character per encoded character, and the loop runs until
            // state.index reaches that count.
            int outLength = encodedChars.length;
            char[] out = new char[outLength];
            state.index = 0;
            while (state.index < outLength) {
                Throwable error;
                step: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        methodCache = ReflectionCache.methodCache;
                        // Lookups are cached under fixed integer keys in the shared map, so the
                        // class load and getMethod run only when the key is missing; later
                        // iterations and later calls reuse the stored Method.
                        Object method = methodCache.get(-1905834742);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionType(0L),
                                    869 - Gravity.getAbsoluteGravity(0, 0), 78 - TextUtils.indexOf("", '0'));
                            byte base = (byte) (nameSeed & 5);
                            byte length = (byte) (base - 1);
                            method = target.getMethod(decodeMethodName(base, length, (byte) length), Object.class);
                            methodCache.put(-1905834742, method);
                        }
                        // The first helper returns an index into the key copy, which picks the key
                        // character used below.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(1808040764);
                        if (secondMethod == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (android.os.Process.getThreadPriority(0)
                                    + 20 >> 6), 2043 - View.getDefaultSize(0, 0),
                                    (ViewConfiguration.getScrollBarSize() >> 8) + 32);
                            byte base = (byte) (nameSeed & 7);
                            byte length = (byte) (base - 3);
                            secondMethod = target.getMethod(decodeMethodName(base, length, (byte) length), Object.class);
                            methodCache.put(1808040764, secondMethod);
                        }
                        // The second helper returns an index into the seed copy, naming the slot
                        // this step reads and then overwrites.
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // The seed character at index mod 4, multiplied by 32718, goes with the key
                    // character to the third helper. Its return value is ignored, so only its
                    // effect on the shared state can reach later steps.
                    int mixed = seedCopy[state.index % 4] * 32718;
                    char keyChar = keyCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) keyChar;
                        args[1] = mixed;
                        args[0] = state;
                        Object method = methodCache.get(1278871097);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), 1860 - AndroidCharacter.getMirror('0'), TextUtils.indexOf("", "", 0) + 34);
                            byte base = (byte) 0;
                            byte length = (byte) base;
                            String name = decodeMethodName(base, length, (byte) length);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = target.getMethod(name, parameterTypes);
                            methodCache.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    int mixedSecond = seedCopy[secondIndex] * 32718;
                    // keyCopy is not passed to the third helper, so this reads the same character
                    // as keyChar.
                    char keyCharSecond = keyCopy[firstIndex];
                    char nextChar;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) keyCharSecond;
                        args[0] = mixedSecond;
                        Object method = methodCache.get(-1206062489);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                    >> 22), 71 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 78);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = target.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, method);
                        }
                        // The fourth helper combines the scaled seed character at secondIndex with
                        // that key character to give the next key character.
                        nextChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break step;
                    }
                    // Both copies are rewritten at their chosen slots, so each output character
                    // depends on every earlier step, and the order of iteration must stay as it
                    // is.
                    keyCopy[secondIndex] = nextChar;
                    char current = seedCopy[secondIndex] = state.currentChar;
                    int position = state.index;
                    // The new seed character, the encoded character and the three adjusted masks
                    // are XORed together. Narrowing the long to int and then to char keeps the low
                    // 16 bits.
                    out[position] = (char) (int) (current ^ encodedChars[position] ^ (longMask ^ 0xc5d785653d09c4eL)
                            ^ (int) (intMask ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (charMask ^ 0xc5d785653d09c4eL));
                    state.index = position + 1;
                    continue;
                }
                // Reflection wraps a helper's own exception in InvocationTargetException, so
                // throwing its cause surfaces the original error; lookup failures without a cause
                // are thrown as they are.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            result[0] = new String(out);
        } catch (Throwable undeclared) {
            // Lets any Throwable, checked or not, leave this method even though it declares none,
            // so callers may receive checked exceptions they did not declare.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The cast to T is erased at run time, so the throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
