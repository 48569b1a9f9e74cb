/*
 * Turns an HTTP response body into a single boolean result. fromJson reads the whole body, parses
 * it as a JSON object and reads one boolean field. decodeString builds that field's key name at
 * run time from cipherData, starting at a computed offset and running for a computed length. It
 * works in two passes: first each encoded character becomes a long through reflected helpers, then
 * those longs are narrowed to characters, with one LongCipherState shared by every helper call.
 * Reflected Method objects are kept in ReflectionCache.methodCache. The static counters are shared
 * across fromJson, getFlag and decodeString.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseFinished {
    /**
     * The constructor sets it from the parsed JSON, and only getFlag exposes it.
     */
    private boolean flag;

    private ResponseFinished(boolean flag) {
        this.flag = flag;
    }

    public static ResponseFinished fromJson(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string() reads the whole stream and closes it, so the body is consumed
        // here. A payload that is not a JSON object makes the next line throw JSONException.
        final String strJson = body.string();
        JSONObject jsonObject = new JSONObject(strJson);
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // length is 9 minus the sign of the global action key timeout. A positive timeout gives 8
        // characters to decode, zero gives 9 and a negative value gives 10.
        int length = 9 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1);
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        // The key is 27132 minus the sign of the packed group position, so it can differ from that
        // base by at most one.
        char key = (char) (27132 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
        // start is -1 minus the packed child index. decodeString reads cipherData at start plus
        // each position, so start + length must stay within that array.
        int start = -1 - ExpandableListView.getPackedPositionChild(0L);
        Object[] result = new Object[1];
        decodeString(length, key, start, result);
        // optBoolean gives false when the field is absent or holds neither a boolean nor a
        // boolean-like string, so a missing field reads as false rather than failing.
        boolean flagValue = jsonObject.optBoolean(((String) result[0]).intern());
        ResponseFinished finished = new ResponseFinished(flagValue);
        // callStep is changed by getFlag, so the value stored here depends on how many times
        // getFlag has run; before any such call it is 64 (1 + 63).
        int step = callStep + 63;
        callCounter = step % 128;
        int parity = step % 2;
        return finished;
    }

    /**
     * Returns the stored flag and advances both counters on each call. Starting from callStep 1,
     * the first call stores 116 into callCounter and 85 into callStep, because 116 + 97 = 213 and
     * 213 mod 128 = 85.
     */
    public final boolean getFlag() {
        int step = callStep + 115;
        int counter = callCounter = step % 128;
        int parity = step % 2;
        boolean z = this.flag;
        // callStep starts odd and stays odd: an odd value plus 115 is even, its remainder mod 128
        // is even, and adding 97 makes nextStep odd again. So the parity test below sees an odd
        // value on every call.
        int nextStep = counter + 97;
        callStep = nextStep % 128;
        if (nextStep % 2 == 0) {
            int unused = 99 / 0;
        }
        return z;
    }
    
    private static byte[] nameData;
    private static int nameSeed;
    private static int decodeCounter;
    private static int decodeStep;
    private static int callCounter;
    private static int callStep;
    /**
     * decodeString reads its encoded characters from here, at start + position.
     */
    private static char[] cipherData;
    /**
     * Passed to the second helper as its third argument for every position.
     */
    private static long longKey;
    static {
        // Runs first and sets both the name table and nameSeed.
        initNameData();
        decodeCounter = 0;
        decodeStep = 1;
        callCounter = 0;
        callStep = 1;
        cipherData = new char[]{};
        longKey = -4520795054869726444L;
    }

    // Builds a reflective method name from the byte table.
    private static String decodeMethodName(int base, int start, byte length) {
        // The output holds 1 - 2*length bytes and the loop stops once index reaches -2*length. So
        // length 0 gives one byte, and a negative length gives a longer name.
        int doubled = length * 2;
        byte[] data = nameData;
        // The table is read forward from 3 - 2*start. The first byte is 98 - 4*base, and each
        // later byte adds the next table entry to the byte before it.
        int position = 3 - start * 2;
        int current = 98 - base * 4;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int index = -1;
        // Without a table, the starting byte is shifted by last before it is written.
        if (data == null) {
            current += last;
            index = -1;
        }
        while (true) {
            index++;
            out[index] = (byte) current;
            position++;
            if (index == last) {
                // Every caller in this class passes zero for all three arguments, so this returns
                // after the first byte without reading the table.
                return new String(out, 0);
            }
            current += data[position];
        }
    }
    
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 172;
    }

    // Decodes an obfuscated string into result[0], calling helper methods looked up by reflection.
    private static void decodeString(int length, char key, int start, Object[] result) {
        try {
            // One LongCipherState is shared by every helper call, and its index is the position
            // being worked on in either pass.
            LongCipherState state = new LongCipherState();
            // Holds one long per output character, filled in the first pass and narrowed to chars
            // in the second.
            long[] mixedValues = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int position = state.index;
                // Once index reaches length the first pass is done, and the second pass starts
                // over from index 0.
                if (position >= length) {
                    char[] chars = new char[length];
                    state.index = 0;
                    while (true) {
                        // Nothing in this loop assigns state.index, so the second pass relies on
                        // the helper that receives the state to move it forward until it reaches
                        // length.
                        int charPosition = state.index;
                        if (charPosition >= length) {
                            String decoded = new String(chars);
                            int step = decodeCounter + 57;
                            decodeStep = step % 128;
                            if (step % 2 == 0) {
                                throw null;
                            }
                            // The decoded string is handed back through result[0]; on any failure
                            // the slot is left untouched and the error propagates.
                            result[0] = decoded;
                            return;
                        }
                        int step = decodeStep + 43;
                        decodeCounter = step % 128;
                        if (step % 2 != 0) {
                            // Casting the long to int and then to char keeps only its low 16 bits.
                            chars[charPosition] = (char) (int) mixedValues[charPosition];
                            try {
                                Object[] args = {state, state};
                                // Both branches of the second pass call the same cached helper
                                // with the state passed twice. They differ only in the expressions
                                // handed to ReflectionCache.loadClass when the key is missing.
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1192969669);
                                if (method == null) {
                                    Class target = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                            >> 16) + 52109), 3419 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                            52 - KeyEvent.keyCodeFromString(""));
                                    byte base = (byte) 0;
                                    byte nameStart = (byte) base;
                                    method = target.getMethod(decodeMethodName(base, nameStart, (byte) nameStart), Object.class, Object.class);
                                    methodCache.put(-1192969669, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                error = caught;
                                break;
                            }
                            throw null;
                        }
                        chars[charPosition] = (char) (int) mixedValues[charPosition];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                Class target = (Class) ReflectionCache.loadClass((char) (52109
                                        - ExpandableListView.getPackedPositionType(0L)),
                                        TextUtils.lastIndexOf("", '0', 0) + 3420,
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 52);
                                byte base = (byte) 0;
                                byte nameStart = (byte) base;
                                method = target.getMethod(decodeMethodName(base, nameStart, (byte) nameStart), Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            error = caught;
                            break;
                        }
                    }
                    break;
                }
                // The branch depends on the parity of decodeStep + 79. Both branches make the same
                // three cached calls, under the same keys and with the same arguments, for this
                // position.
                int step = decodeStep + 79;
                decodeCounter = step % 128;
                if (step % 2 != 0) {
                    // The encoded character comes from cipherData at start plus the current
                    // position.
                    char encoded = cipherData[start + position];
                    Map methodCache;
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), 369 - View.resolveSize(0, 0), ImageFormat.getBitsPerPixel(0) + 76))
                                    .getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        // The first helper turns the encoded character into a long.
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    // The second helper mixes that long with the position, longKey and key, and
                    // its result becomes this position's stored value.
                    long index = state.index;
                    long mask = longKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                            int classId = 595 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            float minVolume = AudioTrack.getMinVolume();
                            Class target = (Class) ReflectionCache.loadClass(classKey, classId,
                                    74 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = target.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    mixedValues[position] = mixed;
                    try {
                        // The first pass also relies on this helper to advance state.index, since
                        // nothing else in the loop changes it and the pass ends only when it
                        // reaches length.
                        Object[] args = {state, state};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            char classKey = (char) (52109 - KeyEvent.keyCodeFromString(""));
                            int classId = 3419 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class target = (Class) ReflectionCache.loadClass(classKey, classId,
                                    (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51);
                            byte base = (byte) 0;
                            byte nameStart = (byte) base;
                            method = target.getMethod(decodeMethodName(base, nameStart, (byte) nameStart), Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                        // continue moves on to the next position; the break after this block is
                        // reached only when a helper call has failed.
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                } else {
                    char encoded = cipherData[start + position];
                    Map methodCache;
                    long charValue;
                    try {
                        Object[] args = {(int) encoded};
                        methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("", 0),
                                    View.MeasureSpec.getSize(0) + 369, 74 - TextUtils.lastIndexOf("", '0', 0, 0)))
                                    .getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        charValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    long index = state.index;
                    long mask = longKey;
                    long mixed;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) key;
                        args[2] = mask;
                        args[1] = index;
                        args[0] = charValue;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24), 594 - ExpandableListView.getPackedPositionChild(0L),
                                    74 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = target.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        mixed = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable caught) {
                        error = caught;
                        break;
                    }
                    mixedValues[position] = mixed;
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class target = (Class) ReflectionCache.loadClass((char) (-16725107
                                    - Color.rgb(0, 0, 0)), 3419 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    52 - TextUtils.getTrimmedLength(""));
                            byte base = (byte) 0;
                            byte nameStart = (byte) base;
                            method = target.getMethod(decodeMethodName(base, nameStart, (byte) nameStart), Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable caught) {
                        error = caught;
                    }
                }
                break;
            }
            // A helper's own exception arrives wrapped by reflection, so its cause is rethrown
            // when one exists; otherwise the throwable itself is thrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave this method without being declared.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * T is erased at run time, so the throwable passes through unchanged; the return type only
     * lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
