/*
 * Parses a JSON response into an id string, a match flag, an integer score and a double ratio,
 * each read under a key that decodeInto produces at runtime. decodeInto adds a seed to each input
 * char and passes it, with keyMask, to a reflectively resolved and cached two-int method. A second
 * reflective call, given the shared CipherState, advances the position; the result can then be
 * rotated left by offset and reversed. Fields are read with opt getters, so missing keys give
 * library defaults rather than exceptions. parse, the accessors and toString step the static
 * slotIndex and slotNext counters, and parse and isMatched throw when a counter is odd.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseCompareId {
    private String idValue;
    private boolean matched;
    private int score;
    private double ratio;

    /**
     * A public instance built this way keeps these defaults, since the fields are only filled by
     * the private four-argument constructor that parse uses.
     */
    public ResponseCompareId() {
        idValue = null;
        matched = false;
        score = 0;
        ratio = -1.0;
    }

    public static ResponseCompareId parse(ResponseBody body) throws IOException, JSONException {
        String resp = body.string();
        JSONObject json = new JSONObject(resp);
        // For any edge slop below 65536 the shift gives 0, so idLength is 8. idOffset is also 8, a
        // rotation by the full length, which leaves the text unchanged.
        int idLength = (ViewConfiguration.getEdgeSlop() >> 16) + 8;
        int idSeed = Color.blue(0) + 175;
        int idOffset = 8 - TextUtils.getTrimmedLength("");
        Object[] idKey = new Object[1];
        decodeInto(false, idLength, "", idSeed, idOffset, idKey);
        // optString returns an empty string for a missing key; below, optBoolean gives false,
        // optInt gives 0 and optDouble gives NaN.
        String idValue = json.optString(((String) idKey[0]).intern());
        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
        // A positive elapsed time gives a matched key length of 13.
        int matchedLength = 14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
        int matchedSeed = Color.red(0) + 176;
        // lastIndexOf on an empty string gives -1, so the offset is 10, a left rotation by 10 of
        // the 13 chars.
        int matchedOffset = 9 - TextUtils.lastIndexOf("", '0');
        Object[] matchedKey = new Object[1];
        decodeInto(true, matchedLength, "", matchedSeed, matchedOffset, matchedKey);
        boolean matched = json.optBoolean(((String) matchedKey[0]).intern());
        int scoreLength = 9 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        int scoreSeed = View.MeasureSpec.getMode(0) + 181;
        int scoreOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 7;
        Object[] scoreKey = new Object[1];
        decodeInto(true, scoreLength, "", scoreSeed, scoreOffset, scoreKey);
        int score = json.optInt(((String) scoreKey[0]).intern());
        int ratioLength = (ViewConfiguration.getTapTimeout() >> 16) + 25;
        int ratioSeed = View.getDefaultSize(0, 0) + 177;
        long uptimeMillis = SystemClock.uptimeMillis();
        int ratioOffset = 11 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] ratioKey = new Object[1];
        decodeInto(true, ratioLength, "", ratioSeed, ratioOffset, ratioKey);
        double ratio = json.optDouble(((String) ratioKey[0]).intern());
        ResponseCompareId response = new ResponseCompareId(idValue, matched, score, ratio);
        // From the initial slotNext of 1, counter is 18, which is even, so the response is
        // returned.
        int counter = slotNext + 17;
        slotIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return response;
    }

    private ResponseCompareId(String idValue, boolean matched, int score, double ratio) {
        this.idValue = idValue;
        this.matched = matched;
        this.score = score;
        this.ratio = ratio;
    }

    public final boolean isMatched() {
        // From slotNext 1: 86 is even, so it does not throw; then 1+105=106, also even, so the
        // flag is returned.
        int counter = slotNext;
        int first = counter + 85;
        slotIndex = first % 128;
        if (first % 2 != 0) {
            throw null;
        }
        boolean matched2 = this.matched;
        counter += 105;
        slotIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return matched2;
    }

    public final double getRatio() {
        // Only slotIndex changes: with slotNext 1 it becomes 70 and then 82; the stored ratio is
        // returned as is.
        int counter = slotNext;
        int first = counter + 69;
        slotIndex = first % 128;
        int firstParity = first % 2;
        double ratio2 = this.ratio;
        int second = counter + 81;
        slotIndex = second % 128;
        int secondParity = second % 2;
        return ratio2;
    }

    @Override
    public String toString() {
        // Four decoded labels are joined with the field values, and the text ends with a closing
        // brace.
        StringBuilder builder = new StringBuilder();
        int idLength = KeyEvent.normalizeMetaState(0) + 28;
        int idSeed = 173 - TextUtils.indexOf("", "", 0);
        int idOffset = KeyEvent.keyCodeFromString("") + 12;
        Object[] idLabel = new Object[1];
        decodeInto(false, idLength, "", idSeed, idOffset, idLabel);
        StringBuilder withId = builder.append(((String) idLabel[0]).intern()).append(this.idValue).append('\'');
        int matchedLength = Color.argb(0, 0, 0, 0) + 16;
        int matchedSeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 165;
        int matchedOffset = View.resolveSize(0, 0) + 10;
        Object[] matchedLabel = new Object[1];
        decodeInto(true, matchedLength, "", matchedSeed, matchedOffset, matchedLabel);
        StringBuilder withMatched = withId.append(((String) matchedLabel[0]).intern()).append(this.matched);
        int scoreLength = 12 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        int scoreSeed = MotionEvent.axisFromString("") + 166;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A positive elapsed time makes the score label's rotation offset 1.
        int scoreOffset = elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1;
        Object[] scoreLabel = new Object[1];
        decodeInto(false, scoreLength, "", scoreSeed, scoreOffset, scoreLabel);
        StringBuilder withScore = withMatched.append(((String) scoreLabel[0]).intern()).append(this.score);
        int ratioLength = Color.blue(0) + 28;
        int ratioSeed = TextUtils.lastIndexOf("", '0', 0, 0) + 172;
        int ratioOffset = ExpandableListView.getPackedPositionGroup(0L) + 22;
        Object[] ratioLabel = new Object[1];
        decodeInto(false, ratioLength, "", ratioSeed, ratioOffset, ratioLabel);
        String result = withScore.append(((String) ratioLabel[0]).intern()).append(this.ratio).append('}').toString();
        int counter = slotNext + 35;
        slotIndex = counter % 128;
        int parity = counter % 2;
        return result;
    }

    /**
     * Must run before decodeString, which reads stringData; the static block calls it first.
     */
    static void initStrings() {
        stringData = new byte[0];
        stringSeed = 179;
    }

    /**
     * Decodes a string character by character through a reflectively resolved helper,
     * then optionally rotates it by {@code offset} and reverses it.
     */
    private static void decodeInto(boolean delay, int length, String fragment, int seed, int offset, Object[] out) {
        // output has length chars and input is indexed up to length-1, so fragment needs at least
        // length chars. offset must lie between 0 and length, or the rotation's arraycopy throws.
        try {
            char[] input = (char[]) (fragment != null ? fragment.toCharArray() : fragment);
            CipherState state = new CipherState();
            char[] output = new char[length];
            state.position = 0;
            Throwable error;
            chars: while (true) {
                int position = state.position;
                if (position < length) {
                    // The input char is kept in state.current, and seed plus that char, cut to 16
                    // bits, goes to the helper.
                    char shiftedChar = output[position] = (char) (seed + (state.current = input[position]));
                    int mask = keyMask;
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = mask;
                        args[0] = (int) shiftedChar;
                        methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(534455569);
                        if (method == null) {
                            Class target = (Class) ReflectionRegistry.resolveClass((char) (ImageFormat.getBitsPerPixel(0)
                                    + 15949), 1921 - View.resolveSize(0, 0),
                                    78 - ExpandableListView.getPackedPositionType(0L));
                            byte indexByte = (byte) 0;
                            byte seedByte = (byte) (indexByte + 1);
                            // These arguments give decodeString a size of 1 and a starting value
                            // of 109, so the name is a single char.
                            String name = decodeString(indexByte, seedByte, (byte) (seedByte - 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = target.getMethod(name, types);
                            methodCache.put(534455569, method);
                        }
                        // The helper's Character result replaces the seeded char at this position.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    output[position] = charValue;
                    try {
                        // state is passed as both arguments; the local position is never
                        // incremented here, so only this call moves state.position forward.
                        Object[] args = {state, state};
                        Object method = methodCache.get(707133035);
                        if (method == null) {
                            char key = (char) (View.MeasureSpec.getSize(0) + 57791);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class target = (Class) ReflectionRegistry.resolveClass(key,
                                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2453,
                                    91 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte indexByte = (byte) 0;
                            byte seedByte = (byte) indexByte;
                            method = target.getMethod(decodeString(indexByte, seedByte, (byte) seedByte), Object.class, Object.class);
                            methodCache.put(707133035, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        error = th;
                        break;
                    }
                    // Only cursorNext is written; the parity value has no effect on the loop.
                    int counter = cursorIndex + 119;
                    cursorNext = counter % 128;
                    int parity = counter % 2;
                    continue;
                }
                // Rotates left: copy[0..shift) moves to the end and copy[shift..) to the front, so
                // output[i] becomes copy[(i+shift) % length]. With length 13 and shift 10,
                // output[0] is copy[10].
                if (offset > 0) {
                    state.shift = offset;
                    char[] copy = new char[length];
                    System.arraycopy(output, 0, copy, 0, length);
                    int shift = state.shift;
                    System.arraycopy(copy, 0, output, length - shift, shift);
                    int shiftBack = state.shift;
                    System.arraycopy(copy, shiftBack, output, 0, length - shiftBack);
                }
                // Reverses the text into a new array; state.position is reset to 0 and advanced by
                // the reflective call on each step.
                if (delay) {
                    char[] reversed = new char[length];
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= length) {
                            output = reversed;
                            break;
                        }
                        reversed[index] = output[length - index - 1];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object method = methodCache.get(707133035);
                            if (method == null) {
                                Class target = (Class) ReflectionRegistry.resolveClass((char) (57790
                                        - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        2454 - ExpandableListView.getPackedPositionGroup(0L),
                                        91 - View.MeasureSpec.makeMeasureSpec(0, 0));
                                byte indexByte = (byte) 0;
                                byte seedByte = (byte) indexByte;
                                method = target.getMethod(decodeString(indexByte, seedByte, (byte) seedByte), Object.class, Object.class);
                                methodCache.put(707133035, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            // Leaves both loops so the shared unwrap-and-rethrow code below runs.
                            break chars;
                        }
                    }
                }
                String result = new String(output);
                int counter = cursorIndex + 79;
                cursorNext = counter % 128;
                int parity = counter % 2;
                out[0] = result;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Passed as the second int to the per-char helper; set once in the static block.
     */
    private static int keyMask;

    private static byte[] stringData;

    private static int stringSeed;

    /**
     * Builds 1+4*index bytes, starting at 111-2*seed. Each later byte pre-increments cursor from
     * 3-2*param and adds data[cursor]. If data is null the start value is offset by cursor, but
     * with index 0 the loop returns after a single byte.
     */
    private static String decodeString(byte index, int seed, short param) {
        int cursor = 3 - (param * 2);
        int value = 111 - (seed * 2);
        int size = 1 + (index * 4);
        byte[] data = stringData;

        byte[] array = new byte[size];
        if (data == null) {
            value += cursor;
        }
        int pos = 0;
        while (true) {
            int next = pos + 1;
            array[pos] = (byte) value;
            if (next == size) {
                return new String(array, 0);
            }
            cursor++;
            value = value + data[cursor];
            pos = next;
        }
    }

    private static int cursorIndex;
    private static int cursorNext;
    private static int slotIndex;
    private static int slotNext;

    static {
        // initStrings must run before decodeString can be reached through the decoders.
        initStrings();
        cursorIndex = 0;
        cursorNext = 1;
        slotIndex = 0;
        slotNext = 1;
        keyMask = 375702738;
    }

    /**
     * The unchecked cast to T lets checked exceptions from the reflective calls escape undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
