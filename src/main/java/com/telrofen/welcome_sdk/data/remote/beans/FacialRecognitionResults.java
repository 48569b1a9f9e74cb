/*
 * Parses a facial recognition API response into an object that holds a results-status pair, handed
 * to BaseResults, and an existing-user flag, and turns it back into text. The JSON keys and the
 * text pieces of toString are not written as literals: each is produced at run time by resolve,
 * which maps input values through a key table and a salt, writes the result into res[0], and
 * transforms the key and salt with static methods that are looked up by reflection and cached in
 * ReflectionCache.methodCache under integer keys. Four static counters, shared by every call and
 * instance, are updated modulo 128 as methods run, and their parity decides some branches.
 * Instances come only from parse, because the constructor is private.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;
import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONObject;

/**
 * The androidx Keep annotation tells the code shrinker to keep this class and its name.
 */
@Keep
public class FacialRecognitionResults extends BaseResults {

    static {
        // Static initializers run in source order, and keyBytes and keyOffset have no initializers
        // of their own, so the values set here remain; key, salt and the two flags are assigned
        // later by their own declarations.
        initStatics();
    }

    /**
     * These four counters are always stored modulo 128, so they stay within 0 to 127 and are
     * shared by all calls.
     */
    private static int lastIndex = 0;
    private static int count = 1;
    private static int index = 0;
    private static int callIndex = 1;
    static void initStatics() {
        keyBytes = new byte[] {};
        keyOffset = 196;
    }
    private static byte[] keyBytes;

    // Builds a string from keyBytes, used as a reflective method name
    private static String decode(short key, int length, int start) {
        // Reads keyBytes from index 4 - 2*key and keeps a running sum that starts at start*2 +
        // 102; each step stores the low byte of the sum and then adds the next table byte.
        int stringLenIdx = 4 - key * 2;
        byte[] data = keyBytes;
        int dataIdx = length * 2;
        int resultStart = start * 2 + 102;

        // The array has 1 - 2*length elements and lastIdx is its final index, so length 0 gives
        // one element and length -1 gives three elements with lastIdx 2.
        byte[] resArr = new byte[1 - dataIdx];
        int lastIdx = 0 - dataIdx;

        int resIdx;
        if (data == null) {
            resIdx = 0;
            resultStart = stringLenIdx + lastIdx;
            stringLenIdx++;
        } else {
            resIdx = 0;
        }

        while (true) {
            // The current sum is stored before the end check, so with length 0 the loop stores one
            // byte and returns without reading the table.
            resArr[resIdx] = (byte) resultStart;
            if (resIdx == lastIdx) {
                // The hibyte constructor builds each char as (0 << 8) | (byte & 0xff), so every
                // byte becomes one char in the range 0 to 255.
                return new String(resArr, 0);
            }

            byte next = data[stringLenIdx];
            resIdx++;
            resultStart += next;
            stringLenIdx++;
        }
    }
    private static int keyOffset;

    private static char[] key = new char[] {};
    
    private static int salt = -1633322915;

    // Decodes an obfuscated string into res[0]; key and salt are transformed through reflectively resolved methods
    private static void resolve(final int[] arr, final String s1_obf, final String s2_obf, final int offset, final Object[] res) {

        try {
            byte[] bytes = null;
            if (s2_obf != null) {
                bytes = s2_obf.getBytes("");
            }
            char[] message = null;
            if (s1_obf != null) {
                // These counter steps run only when s1_obf is given.
                int step = lastIndex + 103;
                count = step % 128;
                message = s1_obf.toCharArray();
                step = count + 49;
                lastIndex = step % 128;
            }

            // The state holds the position and length that the decoding loops share with the
            // reflectively invoked step method.
            DecodeState state = new DecodeState();

            char[] keyCopy = key;
            Throwable failure;
            decoding:
            {
                // Works on a transformed copy of the key, so the static key array is never
                // changed.
                if (keyCopy != null) {
                    int keyLength = keyCopy.length;
                    char[] tmpkey = new char[keyLength];
                    for (int keyIdx = 0; keyIdx < keyLength; keyIdx++) {
                        char keyChar = keyCopy[keyIdx];
                        char v;
                        try {
                            Object[] args = {(int) keyChar};
                            Map methodCache = ReflectionCache.methodCache;
                            // The method is looked up once and then reused from the shared cache;
                            // the class arguments come from platform calls, and the last argument
                            // adds a signum of the packed position.
                            Object method = methodCache.get(1031906840);
                            if (method == null) {
                                char typeKey = (char) KeyEvent.getDeadChar(0, 0);
                                int typeIndex = 71 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass(typeKey, typeIndex,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 78))
                                        .getMethod("", int.class);
                                methodCache.put(1031906840, method);
                            }
                            v = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decoding;
                        }
                        tmpkey[keyIdx] = v;
                    }
                    keyCopy = tmpkey;
                }
                // The salt is transformed in the same way, through a cached static method that
                // takes an int and returns an Integer.
                int saltCopy = salt;
                try {
                    Object[] args = {saltCopy};
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1746523774);
                    if (method == null) {
                        Class type = (Class) ReflectionCache.loadClass((char) (-1
                                - TextUtils.lastIndexOf("", '0')),
                                3019 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                TextUtils.indexOf("", "") + 45);
                        byte seed = (byte) 0;
                        byte seedCopy = seed;
                        method = type.getMethod(decode(seed, seedCopy, (byte) (seedCopy + 1)), int.class);
                        methodCache.put(-1746523774, method);
                    }
                    saltCopy = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable t) {
                    failure = t;
                    break decoding;
                }

                // Both flags are set to true and no code here reassigns them, so resolve always
                // takes the byte path below.
                if (!useBytes) {
                    if (useLongPath) {
                        char[] r = new char[state.length = message.length];
                        state.position = 0;
                        // This loop never changes state.position itself, so it ends only if the
                        // invoked step method moves it.
                        while (true) {
                            int position = state.position;
                            int end = state.length;
                            if (position >= end) {
                                res[0] = new String(r);
                                return;
                            }
                            end--;
                            // Reads message from back to front and subtracts the salt; for length
                            // 3, position 0 reads message[2] and position 2 reads message[0].
                            r[position] = (char) (keyCopy[message[end - position] - offset] - saltCopy);
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1236962569);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    char typeKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                                    int typeIndex = 1812 - Drawable.resolveOpacity(0, 0);
                                    float length = PointF.length(0.0F, 0.0F);
                                    Class type = (Class) ReflectionCache.loadClass(typeKey, typeIndex,
                                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 34);
                                    byte seed = (byte) 0;
                                    byte seedCopy = seed;
                                    method = type.getMethod(decode(seed, seedCopy, (byte) seedCopy), Object.class, Object.class);
                                    methodCache.put(-1236962569, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decoding;
                            }
                        }
                    }
                    // Reverses arr into chars: each value minus offset picks a key char, and the
                    // salt is then subtracted; for length 3, position 0 uses arr[2].
                    char[] outputChars = new char[state.length = arr.length];
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        int end = state.length;
                        if (position >= end) {
                            break;
                        }
                        end--;
                        outputChars[position] = (char) (keyCopy[arr[end - position] - offset] - saltCopy);
                        position++;
                        state.position = position;
                    }
                    res[0] = new String(outputChars);
                    return;
                }
                // Byte path: it produces one output char for each byte of s2_obf.
                int step = count + 31;
                lastIndex = step % 128;
                char[] outputChars = new char[state.length = bytes.length];
                state.position = 0;
                while (true) {
                    int position = state.position;
                    int end = state.length;
                    if (position >= end) {
                        res[0] = new String(outputChars);
                        return;
                    }
                    // The parity of lastIndex + 53 picks the formula for each char, so the result
                    // depends on the shared counters at the time of the call.
                    int branch = lastIndex + 53;
                    count = branch % 128;
                    if (branch % 2 == 0) {
                        // In the even branch, end is not decremented, and the index uses shifts in
                        // place of subtraction.
                        outputChars[position] = (char) (keyCopy[bytes[end << position] >>> offset] >>> saltCopy);
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1236962569);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        1812 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                        (android.os.Process.myPid() >> 22) + 34);
                                byte seed = (byte) 0;
                                byte seedCopy = seed;
                                method = type.getMethod(decode(seed, seedCopy, (byte) seedCopy), Object.class, Object.class);
                                methodCache.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    } else {
                        end--;
                        // In the odd branch, bytes are read back to front; a byte is signed, so
                        // offset is added to a value between -128 and 127 to give the key index.
                        outputChars[position] = (char) (keyCopy[bytes[end - position] + offset] - saltCopy);
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1236962569);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (-1
                                        - TextUtils.indexOf("", '0', 0, 0)), 1812 - Color.argb(0, 0, 0, 0),
                                        View.MeasureSpec.getMode(0) + 34);
                                byte seed = (byte) 0;
                                byte seedCopy = seed;
                                method = type.getMethod(decode(seed, seedCopy, (byte) seedCopy), Object.class, Object.class);
                                methodCache.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break;
                        }
                    }
                }
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException, so a
            // cause, if present, is thrown in place of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (final Throwable t) {
            // Every throwable, checked ones included, leaves resolve unchanged and undeclared.
            throw sneakyThrow(t);
        }

    }

    /**
     * Set once by the constructor and read by isExistingUser and toString.
     */
    private boolean mExistingUser;

    /**
     * The pair may be null when the response has no status object.
     */
    private FacialRecognitionResults(Pair<String, ResultsStatus> apiRes, boolean existingUser) {
        super(apiRes);
        mExistingUser = existingUser;
    }

    /**
     * Two keys are resolved: the first selects a nested status object, and the second selects the
     * existing-user boolean.
     */
    public static FacialRecognitionResults parse(final JSONObject apiResponse) {
        
        Pair<String, ResultsStatus> apiRes = null;

        Object[] objects = new Object[1];
        // The offset is computed from a platform call, and the result arrives in objects[0].
        resolve(null, null,
                "", 127 - Drawable.resolveOpacity(0, 0), objects);
        String stringValue = (String) objects[0];
        JSONObject optJSONObject = apiResponse.optJSONObject(stringValue.intern());
        // If the status object is missing or is not a JSON object, apiRes stays null and the
        // counters are left unchanged.
        if (optJSONObject != null) {
            int step = index + 13;
            callIndex = step % 128;
            apiRes = JSONUtils.parseResultsStatus(optJSONObject);
            step = callIndex + 51;
            index = step % 128;
        }
        objects = new Object[1];
        resolve(null, null,
                "", View.resolveSizeAndState(0, 0, 0) + 127, objects);
        stringValue = (String) objects[0];

        // org.json's optBoolean returns false when the key is absent or its value cannot be read
        // as a boolean, so a missing flag means "not an existing user".
        boolean optBoolean = apiResponse.optBoolean(stringValue.intern());
        return new FacialRecognitionResults(apiRes, optBoolean);
    }

    public boolean isExistingUser() {
        // When index + 111 is even, that is, when index is odd, the method throws a
        // NullPointerException before returning; for example, index 1 gives 112.
        int step = index + 111;
        callIndex = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return mExistingUser;
    }

    @Override
    public String toString() {
        // The sign idiom maps the minimum volume to -1, 0 or 1, which is then added to 127 to give
        // the offset.
        float minVolume = AudioTrack.getMinVolume();
        Object[] objects = new Object[1];
        resolve(null, null,
                "", (minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1)) + 127, objects);
        String stringValue = (String) objects[0];
        // The output is laid out as a resolved prefix, the flag, a resolved separator, the
        // inherited overall score and a closing brace.
        StringBuilder sb = new StringBuilder(stringValue.intern());
        sb.append(mExistingUser);
        objects = new Object[1];
        resolve(null, null,
                "", 128 + ImageFormat.getBitsPerPixel(0), objects);
        stringValue = (String) objects[0];
        sb.append(stringValue.intern());
        sb.append(getOverallScore());
        sb.append('}');
        String res = sb.toString();
        // The parity of callIndex + 99 decides the outcome: an odd step throws a
        // NullPointerException instead of returning the string.
        int step = callIndex + 99;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return res;
    }
    /**
     * Both flags are read only in resolve.
     */
    private static boolean useLongPath = true;
    private static boolean useBytes = true;

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast does nothing at run time, and T is inferred as an unchecked
        // type, so callers need no throws clause even for checked exceptions.
        throw (T) thrown;
    }

}
