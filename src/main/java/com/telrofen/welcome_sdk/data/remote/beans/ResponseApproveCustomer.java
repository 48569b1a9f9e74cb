/*
 * Parses an approve-customer HTTP response into an approval flag and two strings, and renders that
 * result as text. fromResponse reads the whole body, parses it as a JSON object and reads three
 * keys whose names are built at run time by decryptChars. decryptChars calls helper methods found
 * by reflection, keeps them in ReflectionCache.methodCache under fixed integer ids, and hands each
 * result back through a one-element array. toString builds its three labels through the same
 * decoder. Static counters in the class are advanced by the accessors and the decoder and are
 * shared by all instances and threads.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharDecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsed response of an approve-customer call.
 */

public class ResponseApproveCustomer {
    /**
     * Table of 16-bit values that decryptChars reads when it walks the short-based path instead of
     * byteKeys.
     */
    private static short[] shortKeys;
    private static int keyOffset;
    /**
     * Approval flag, the only field read with JSONObject.getBoolean, so a missing or non-boolean
     * value makes parsing fail instead of defaulting.
     */
    private boolean approved;
    private String name;
    private String token;
    /**
     * Byte table walked by decodeString; it is assigned in init, which runs first in the static
     * initializer, before any decoding.
     */
    private static byte[] keyBytes;
    /**
     * counterA and counterB are advanced modulo 128 inside decryptChars, so each stays in 0..127.
     */
    private static int counterA;
    private static int counterB;
    /**
     * stateA and stateB are advanced modulo 128 by the accessors, toString and fromResponse, so
     * they also stay in 0..127.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Seeds XORed with a fixed long in decryptChars; the result is narrowed to int, so only its
     * low 32 bits affect an index.
     */
    private static int xorSeedA;
    private static int xorSeedB;
    private static int xorSeedC;
    /**
     * Byte table whose presence picks the byte-based path in decryptChars; the static initializer
     * assigns it after init has run.
     */
    private static byte[] byteKeys;

    // Builds a reflective method name from keyBytes.
    private static String decodeString(short id1, int id2, short id3) {
        // The output length is 1 - 3 * id2 and the loop ends when position reaches -3 * id2, so
        // id2 alone sets the length; with id2 of 0 the loop stops after its first byte, and keys
        // is never read.
        int offset = id3 * 4 + 97;
        int skip = 3 - id1 * 4;
        int count = id2 * 3;
        byte[] keys = keyBytes;
        byte[] output = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        // With no table, the start value is rebuilt from last and skip, and the write index
        // restarts at -1 so the first write lands on index 0.
        if (keys == null) {
            offset = last + -skip;
            position = -1;
        }
        while (true) {
            position++;
            output[position] = (byte) offset;
            skip++;
            if (position == last) {
                // The hibyte argument of 0 makes each output byte the low 8 bits of one char.
                return new String(output, 0);
            }
            // Each following byte is the previous value minus the next table entry, so every
            // character depends on all earlier ones.
            offset += -keys[skip];
        }
    }

    // Decodes an obfuscated string and stores it in result[0].
    private static void decryptChars(int seedA, short id1, int id2, int id3, byte key, Object[] result) {
        try {
            CharDecodeState state = new CharDecodeState();
            StringBuilder sb = new StringBuilder();
            // The first reflective call takes (id3, xorSeedB) and returns an int; a result of -1
            // selects the byte-table path below.
            int seedB = xorSeedB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = seedB;
                args[0] = id3;
                Map methodCache = ReflectionCache.methodCache;
                // Methods are found once and cached under this id; the lookup at the second call
                // site uses the same id, so whichever site runs first fills the cache for both.
                Object method = methodCache.get(-1004482497);
                if (method == null) {
                    Class owner = (Class) ReflectionCache.loadClass((char) (10527
                            - (ViewConfiguration.getTapTimeout() >> 16)), 3157 - Color.red(0),
                            TextUtils.indexOf("", "", 0, 0) + 38);
                    byte nameHigh = (byte) 0;
                    byte nameMid = (byte) nameHigh;
                    String methodName = decodeString(nameHigh, nameMid, (byte) (nameMid + 1));
                    Class[] parameterTypes = new Class[2];
                    parameterTypes[1] = parameterTypes[0] = int.class;
                    method = owner.getMethod(methodName, parameterTypes);
                    methodCache.put(-1004482497, method);
                }
                length = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable th) {
                // Method.invoke wraps the helper's exceptions, so the cause is rethrown when
                // present and the wrapper only when it has none.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            int useBytes;
            if (length == -1) {
                useBytes = 1;
            } else {
                useBytes = 0;
            }
            if (useBytes != 0) {
                // Each byte of byteKeys goes through a reflective single-int helper into a fresh
                // array, so the static table itself is not replaced here.
                byte[] keys = byteKeys;
                if (keys != null) {
                    int count = keys.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        byte raw = keys[j];
                        byte value;
                        try {
                            Object[] args = {(int) raw};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1821163606);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (10527
                                        - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        TextUtils.indexOf("", "") + 3157,
                                        38 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte nameHigh = (byte) 0;
                                byte nameMid = (byte) nameHigh;
                                method = owner.getMethod(decodeString(nameHigh, nameMid, (byte) nameMid), int.class);
                                methodCache.put(-1821163606, method);
                            }
                            value = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        decoded[j] = value;
                    }
                    int step = counterA + 25;
                    counterB = step % 128;
                    int parity = step % 2;
                    keys = decoded;
                }
                // On the byte path the length is read from byteKeys at an index returned by the
                // helper for (id2, xorSeedA); if byteKeys is null it is read from shortKeys
                // instead.
                if (keys != null) {
                    byte[] fieldKeys = byteKeys;
                    int seedA2 = xorSeedA;
                    int index;
                    try {
                        Object[] args = new Object[2];
                        args[1] = seedA2;
                        args[0] = id2;
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1004482497);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (10527
                                    - TextUtils.getOffsetBefore("", 0)), View.resolveSizeAndState(0, 0, 0) + 3157,
                                    38 - TextUtils.getTrimmedLength(""));
                            byte nameHigh = (byte) 0;
                            byte nameMid = (byte) nameHigh;
                            String methodName = decodeString(nameHigh, nameMid, (byte) (nameMid + 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod(methodName, parameterTypes);
                            methodCache.put(-1004482497, method);
                        }
                        index = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // The XOR with the long is cast to int and then to byte, so only the low 8
                    // bits of the table entry survive before xorSeedB's part is added.
                    length = (byte) ((byte) (int) (fieldKeys[index] ^ 0xace2d16f4216e7b1L)
                            + (int) (xorSeedB ^ 0xace2d16f4216e7b1L));
                    int step = counterB + 1;
                    counterA = step % 128;
                    int parity = step % 2;
                } else {
                    length = (short) ((short) (int) (shortKeys[id2 + (int) (xorSeedA ^ 0xace2d16f4216e7b1L)]
                            ^ 0xace2d16f4216e7b1L) + (int) (xorSeedB ^ 0xace2d16f4216e7b1L));
                }
            }
            // A length of zero or less skips all decoding; sb is then untouched and result[0]
            // receives an empty string.
            if (length > 0) {
                // The walk starts near the end of the run and moves to lower indices; the byte
                // path starts one entry further along.
                int start = id2 + length - 2 + (int) (xorSeedA ^ 0xace2d16f4216e7b1L);
                int extra;
                if (useBytes != 0) {
                    int step = counterA + 31;
                    counterB = step % 128;
                    int parity = step % 2;
                    extra = 1;
                } else {
                    extra = 0;
                }
                state.index = start + extra;
                int seedC = xorSeedC;
                Object out;
                try {
                    Object[] args = new Object[4];
                    args[3] = sb;
                    args[2] = seedC;
                    args[1] = seedA;
                    args[0] = state;
                    Map methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1853122196);
                    if (method == null) {
                        Class owner = (Class) ReflectionCache.loadClass((char) (17296
                                - ExpandableListView.getPackedPositionChild(0L)),
                                222 - TextUtils.getOffsetAfter("", 0), 74 - TextUtils.lastIndexOf("", '0'));
                        Class[] parameterTypes = new Class[4];
                        parameterTypes[0] = Object.class;
                        parameterTypes[2] = parameterTypes[1] = int.class;
                        parameterTypes[3] = Object.class;
                        method = owner.getMethod("", parameterTypes);
                        methodCache.put(-1853122196, method);
                    }
                    // The four-argument helper receives the shared state and sb and returns the
                    // builder the first character is appended to.
                    out = ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                ((StringBuilder) out).append(state.currentChar);
                state.lastChar = state.currentChar;
                byte[] keys = byteKeys;
                if (keys != null) {
                    int step = counterA + 117;
                    counterB = step % 128;
                    int parity = step % 2;
                    int count = keys.length;
                    byte[] decoded = new byte[count];
                    for (int j = 0; j < count; j++) {
                        decoded[j] = (byte) (int) (keys[j] ^ 0xace2d16f4216e7b1L);
                    }
                    int nextStep = counterB + 109;
                    counterA = nextStep % 128;
                    int nextParity = nextStep % 2;
                    keys = decoded;
                }
                // fromBytes is fixed once here, so the loop reads from one table for the whole
                // string.
                int fromBytes = keys != null ? 1 : 0;
                state.position = 1;
                // Position 0 was filled by the first character, so the loop adds length - 1 more,
                // each one the previous char plus the masked table value offset by id1 and XORed
                // with key.
                while (state.position < length) {
                    if (fromBytes != 0) {
                        // state.index is post-decremented, so each step reads one entry lower than
                        // the last.
                        byte raw = (byte) (int) (byteKeys[state.index--] ^ 0xace2d16f4216e7b1L);
                        state.currentChar = (char) (state.lastChar + ((byte) (raw + id1) ^ key));
                    } else {
                        short raw = (short) (int) (shortKeys[state.index--] ^ 0xace2d16f4216e7b1L);
                        state.currentChar = (char) (state.lastChar + ((short) (raw + id1) ^ key));
                    }
                    sb.append(state.currentChar);
                    state.lastChar = state.currentChar;
                    state.position++;
                }
            }
            result[0] = sb.toString();
        } catch (Throwable th2) {
            // Sends any caught Throwable, checked ones included, on to the caller without wrapping
            // it.
            throw rethrow(th2);
        }
    }

    /**
     * Casting to the type parameter is erased at run time, so the original throwable is thrown
     * unchanged while callers need not declare checked exceptions; the RuntimeException return
     * type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Fills the tables decodeString needs; the static initializer calls it before setting the
     * counters and seeds.
     */
    static void init() {
        keyBytes = new byte[]{};
        keyOffset = 224;
    }

    /**
     * Private, so instances are made only through fromResponse.
     */
    private ResponseApproveCustomer(boolean approved, String name, String token) {
        this.approved = approved;
        this.name = name;
        this.token = token;
    }

    /**
     * Moves stateA and stateB forward modulo 128 before and after reading the flag, so every call
     * changes shared static state.
     */
    public final boolean isApproved() {
        int i = stateB + 81;
        int next = stateA = i % 128;
        int i2 = i % 2;
        boolean bApproved = this.approved;
        int i3 = next + 79;
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return bApproved;
    }

    /**
     * Returns the value read from the second JSON key, which optString turns into an empty string
     * when the key is absent.
     */
    public final String getCustomerUuid() {
        int i = stateA + 71;
        int next = stateB = i % 128;
        int i2 = i % 2;
        String str = this.name;
        int i3 = next + 49;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return str;
    }

    /**
     * Returns the value read from the third JSON key, with the same empty-string default as the
     * second.
     */
    public final String getToken() {
        int i = stateA + 11;
        int next = i % 128;
        stateB = next;
        if (i % 2 == 0) {
            throw null;
        }
        String str = this.token;
        next += 121;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return str;
    }

    @Override
    public String toString() {
        // Builds label, flag, label, name, label, token and a closing brace; each label comes from
        // decryptChars with arguments built from platform-query expressions.
        StringBuilder builder = new StringBuilder();
        int approvedSeed = TextUtils.indexOf("", "", 0) - 2046438167;
        short approvedShift = (short) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int approvedStart = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) - 908922804;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int approvedLookup = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 27;
        byte approvedKey = (byte) View.MeasureSpec.getMode(0);
        Object[] approvedLabel = new Object[1];
        decryptChars(approvedSeed, approvedShift, approvedStart, approvedLookup, approvedKey, approvedLabel);
        // Each label is interned after decoding, so equal labels share one String instance.
        StringBuilder withApproved = builder.append(((String) approvedLabel[0]).intern()).append(approved);
        int nameSeed = (ViewConfiguration.getFadingEdgeLength() >> 16) - 2046438132;
        short nameShift = (short) TextUtils.indexOf("", "");
        int nameStart = -908922773 - TextUtils.indexOf("", "");
        int nameLookup = ViewConfiguration.getKeyRepeatTimeout() >> 16;
        byte nameKey = (byte) Gravity.getAbsoluteGravity(0, 0);
        Object[] nameLabel = new Object[1];
        decryptChars(nameSeed, nameShift, nameStart, nameLookup, nameKey, nameLabel);
        StringBuilder withName = withApproved.append(((String) nameLabel[0]).intern()).append(name);
        int tokenSeed = Drawable.resolveOpacity(0, 0) - 2046438133;
        short tokenShift = (short) Gravity.getAbsoluteGravity(0, 0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int tokenStart = -908922768 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int tokenLookup = -MotionEvent.axisFromString("");
        byte tokenKey = (byte) (ViewConfiguration.getScrollBarSize() >> 8);
        Object[] tokenLabel = new Object[1];
        decryptChars(tokenSeed, tokenShift, tokenStart, tokenLookup, tokenKey, tokenLabel);
        // The closing brace is appended directly rather than decoded.
        String text = withName.append(((String) tokenLabel[0]).intern()).append(token).append('}').toString();
        // The counter step runs after the text is built, so a failure while decoding leaves stateA
        // and stateB unchanged.
        int i = stateA + 39;
        stateB = i % 128;
        int i2 = i % 2;
        return text;
    }

    public static ResponseApproveCustomer fromResponse(ResponseBody body) throws IOException, JSONException {
        // ResponseBody.string reads and closes the whole body, so the body cannot be read again
        // after this call.
        String content = body.string();
        // Malformed content makes the JSONObject constructor throw JSONException, which is passed
        // to the caller.
        JSONObject json = new JSONObject(content);
        int approvedSeed = -2046438134 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        short approvedShift = (short) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int approvedStart = (ViewConfiguration.getScrollDefaultDelay() >> 16) - 908922764;
        int approvedLookup = 2 - Gravity.getAbsoluteGravity(0, 0);
        byte approvedKey = (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] approvedName = new Object[1];
        decryptChars(approvedSeed, approvedShift, approvedStart, approvedLookup, approvedKey, approvedName);
        // getBoolean throws JSONException when the key is missing or its value cannot be read as a
        // boolean.
        boolean z = json.getBoolean(((String) approvedName[0]).intern());
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int nameSeed = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 2046438132;
        short nameShift = (short) KeyEvent.normalizeMetaState(0);
        int nameStart = android.os.Process.getGidForName("") - 908922757;
        int nameLookup = -1 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        float minVolume = AudioTrack.getMinVolume();
        byte nameKey = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] nameName = new Object[1];
        decryptChars(nameSeed, nameShift, nameStart, nameLookup, nameKey, nameName);
        // optString yields an empty string rather than throwing when the key is absent.
        String strOptString = json.optString(((String) nameName[0]).intern());
        int tokenSeed = -2046438133 - (ViewConfiguration.getPressedStateDuration() >> 16);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        short tokenShift = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1);
        float pointLength = PointF.length(0.0F, 0.0F);
        int tokenStart = -908922755 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        int tokenLookup = -1 - TextUtils.lastIndexOf("", '0', 0, 0);
        long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        byte tokenKey = (byte) (1 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
        Object[] tokenName = new Object[1];
        decryptChars(tokenSeed, tokenShift, tokenStart, tokenLookup, tokenKey, tokenName);
        String tokenString = json.optString(((String) tokenName[0]).intern());
        // The object is built before the counter step, so the values are fixed even though stateA
        // changes afterwards.
        ResponseApproveCustomer responseApproveCustomer = new ResponseApproveCustomer(z, strOptString, tokenString);
        int i = stateB + 5;
        stateA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return responseApproveCustomer;
    }

    static {
        // init must run first so keyBytes is set before the counters and seeds that the decoder
        // reads are assigned.
        init();
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        // These three seeds feed decryptChars' index arithmetic and reflective calls, so changing
        // any of them changes every string it builds.
        xorSeedA = 1950083077;
        xorSeedB = 1108797364;
        xorSeedC = 1005374680;
        byteKeys = new byte[]{};
    }
}
