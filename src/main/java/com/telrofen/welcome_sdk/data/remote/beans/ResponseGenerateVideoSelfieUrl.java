/*
 * Holds a video selfie URL read from an HTTP response body. parse reads the body as text, builds
 * its JSON key at run time with decode, and reads that field with optString, so a missing field
 * gives an empty string instead of an exception. decode adds an offset to each input char, passes
 * it through a reflective transform keyed by shiftKey, then rotates and may reverse the whole
 * result. It caches the helper methods in ReflectionRegistry.methodCache, and decodeName builds
 * their names from decodeTable. toString reuses decode for its prefix, and the static counters are
 * shared across instances and threads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.ShiftCipherState;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseGenerateVideoSelfieUrl {
    /**
     * Byte deltas read by decodeName; filled by initDecodeTable from the static initializer before
     * any method can run.
     */
    private static byte[] decodeTable;
    private static int decodeTableSeed;
    // Counters that only drive the opaque branch checks
    private static int decodeCounter;
    private static int decodeStep;
    private static int accessCounter;
    private static int accessStep;
    // Key passed to the reflective character transform
    private static int shiftKey;

    /**
     * Set only by the private constructor; it holds the value optString returned, which can be an
     * empty string.
     */
    private String selfieUrl;

    static {
        initDecodeTable();
        decodeCounter = 0;
        decodeStep = 1;
        accessCounter = 0;
        accessStep = 1;
        shiftKey = 375702559;
    }

    /**
     * Private, so instances are created only by parse.
     */
    private ResponseGenerateVideoSelfieUrl(String selfieUrl) {
        this.selfieUrl = selfieUrl;
    }

    /**
     * Unlike the other methods, this one writes accessCounter as well as accessStep, and the
     * second update builds on the first.
     */
    public final String getSelfieUrl() {
        int next = accessStep + 15;
        int counter = accessCounter = next % 128;
        int parity = next % 2;
        String selfieUrl = this.selfieUrl;
        int following = counter + 11;
        accessStep = following % 128;
        if (following % 2 == 0) {
            throw null;
        }
        return selfieUrl;
    }

    /**
     * The body stream is read to the end by string(), so it cannot be read again; JSONException is
     * thrown only for text that is not a JSON object.
     */
    public static ResponseGenerateVideoSelfieUrl parse(ResponseBody responseBody) throws IOException, JSONException {
        String json = responseBody.string();
        JSONObject object = new JSONObject(json);
        // length sets how many chars decode produces, and charOffset is added to each input char.
        int length = (ViewConfiguration.getEdgeSlop() >> 16) + 3;
        int charOffset = View.combineMeasuredStates(0, 0) + 247;
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // rotation is the sign of elapsedRealtimeNanos, so it is -1, 0 or 1, and decode rotates
        // only when it is positive.
        int rotation = elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1;
        Object[] result = new Object[1];
        decode(false, length, "", charOffset, rotation, result);
        // intern gives the pooled copy of the decoded key; optString returns an empty string when
        // the key is missing.
        String url = object.optString(((String) result[0]).intern());
        ResponseGenerateVideoSelfieUrl response = new ResponseGenerateVideoSelfieUrl(url);
        int next = accessCounter + 13;
        accessStep = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return response;
    }

    @Override
    public String toString() {
        // Result is the decoded prefix, then selfieUrl, then a closing brace; the prefix uses its
        // own length, offset and rotation.
        StringBuilder builder = new StringBuilder();
        int length = 35 - View.resolveSize(0, 0);
        int charOffset = 236 - (ViewConfiguration.getTouchSlop() >> 8);
        int rotation = 27 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] result = new Object[1];
        decode(false, length,
                "",
                charOffset, rotation, result);
        String s = builder.append(((String) result[0]).intern()).append(selfieUrl).append('}').toString();
        int next = accessCounter + 23;
        accessStep = next % 128;
        int parity = next % 2;
        return s;
    }

    // Builds a method name from the decode table
    private static String decodeName(byte lengthSeed, int offsetSeed, int valueSeed) {
        int length = lengthSeed * 2 + 1;
        byte[] table = decodeTable;
        int position = 3 - offsetSeed * 3;
        int value = valueSeed * 2 + 109;
        byte[] result = new byte[length];
        int index;
        // With no table, length is added into the starting byte.
        if (table == null) {
            index = 0;
            value = length + value;
        } else {
            index = 0;
        }
        while (true) {
            int next = index + 1;
            result[index] = (byte) value;
            if (next == length) {
                return new String(result, 0);
            }
            position++;
            byte delta = table[position];
            index = next;
            value = delta + value;
        }
    }

    // Decodes an obfuscated string into out[0]: shifts each character, rotates and optionally reverses the result
    private static void decode(boolean reverse, int length, String input, int charOffset, int rotation, Object[] out) {
        try {
            Object inputObject;
            if (input != null) {
                int branch = decodeStep + 5;
                decodeCounter = branch % 128;
                if (branch % 2 != 0) {
                    input.toCharArray();
                    throw null;
                }
                inputObject = input.toCharArray();
            } else {
                inputObject = input;
            }
            char[] inputChars = (char[]) inputObject;
            // Created per call; it carries the index, the current raw char and the rotation used
            // by the helpers.
            ShiftCipherState state = new ShiftCipherState();
            char[] output = new char[length];
            state.index = 0;
            Throwable e;
            // The loop reads its index from state.index and never increments it itself; the helper
            // invoked at the end of each pass must advance it for the loop to end.
            decoding: while (true) {
                int index = state.index;
                if (index >= length) {
                    // Rotates left by rotation places; with length 5 and rotation 2, ABCDE becomes
                    // CDEAB, the first two chars moving to the end. rotation must not exceed
                    // length, or arraycopy gets a negative length.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int shift = state.rotation;
                        System.arraycopy(copy, 0, output, length - shift, shift);
                        int start = state.rotation;
                        System.arraycopy(copy, start, output, 0, length - start);
                    }
                    // Reverses the rotated output into a new array; as in the main loop, only the
                    // helper call moves state.index forward.
                    if (reverse) {
                        int branch = decodeCounter + 71;
                        decodeStep = branch % 128;
                        int parity = branch % 2;
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (true) {
                            int reverseIndex = state.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    char keyChar = (char) (57791 - (ViewConfiguration.getPressedStateDuration() >> 16));
                                    int classId = android.os.Process.getGidForName("") + 2455;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loaded = (Class) ReflectionRegistry.loadClass(keyChar, classId,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 91);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = loaded.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                e = thrown;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(output);
                    return;
                }
                // Adds charOffset to the input char and keeps the raw input char in state.current
                // for the helpers.
                char c = output[index] = (char) (charOffset + (state.current = inputChars[index]));
                // The static shiftKey is passed as the second int, so every char goes through the
                // transform with the same key.
                int key = shiftKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    methodCache = ReflectionRegistry.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        Class loaded = (Class) ReflectionRegistry.loadClass((char) (15949
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1922,
                                TextUtils.indexOf("", "") + 78);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        String name = decodeName(b, b1, (byte) b1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaded.getMethod(name, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    e = thrown;
                    break;
                }
                // Replaces the offset char with the transformed one at the same index.
                output[index] = charValue;
                try {
                    // Same cached helper as in the reverse loop, called with the state for both
                    // arguments to move to the next index.
                    Object[] args = {state, state};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        Class loaded = (Class) ReflectionRegistry.loadClass((char) ((android.os.Process.myTid()
                                >> 22) + 57791), (ViewConfiguration.getPressedStateDuration() >> 16) + 2454,
                                91 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = loaded.getMethod(decodeName(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    e = thrown;
                }
                break;
            }
            // Method.invoke wraps a helper's own exception in InvocationTargetException, so its
            // cause is thrown; failures with no cause are thrown as they are.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            // Passes any throwable on unchanged, including checked ones, although decode declares
            // none.
            throw rethrow(thrown);
        }
    }

    /**
     * Called from the static initializer, so it runs once per class load before any decode.
     */
    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeTableSeed = 190;
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
