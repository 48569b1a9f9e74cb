/*
 * Wraps each OkHttp response body in a DownloadProgressResponseBody that is given an expected
 * length and a listener. intercept reads a request header whose name decodeText builds at run time
 * and parses its value as the length. It then removes that header before sending the request and
 * wraps the real response body. decodeText builds strings from a static character table, a
 * key-derived mask and per-character arithmetic. It fetches helper methods by reflection and
 * caches them in ReflectionCache.methods under fixed integer ids. The static initializer must run
 * initKeys and initTables before any decoding, because decodeString and decodeText read the arrays
 * and flags they set.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.remote.DownloadProgressResponseBody;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * An instance holds only its listener; every other field is static and shared by all instances and
 * threads, including the counters that intercept and decodeText rewrite on each call.
 */
public class DownloadProgressInterceptor implements Interceptor {

    /**
     * initKeys replaces the null default with an empty array; decodeString is only called with
     * length 0, so it returns before indexing into it.
     */
    private static byte[] keyBytes = null;
    /**
     * Set to 119 by initKeys; only its lowest bit is used, as the name offset for decodeString,
     * and 119 & 1 gives 1.
     */
    private static int flagBits;
    /**
     * useBytes and useChars are set true by initTables and cleared nowhere here, so decodeText
     * always returns from its byte path and never reaches the char or int paths.
     */
    private static boolean useBytes;
    /**
     * Passed to the reflected mask lookup in decodeText; the returned mask is subtracted from
     * every output character.
     */
    private static int key;
    private static boolean useChars;
    /**
     * Substitution table indexed by an input value plus offset; initTables leaves it empty, so the
     * per-entry conversion loop in decodeText runs zero times.
     */
    private static char[] table;

    /**
     * Rolling counters: each step adds a constant, keeps the sum modulo 128 and branches only on
     * its parity.
     */
    private static int tempStateA;
    private static int tempStateB;
    /**
     * spoofThreshold and commonConfig are written only by the static initializer and intercept;
     * starting from 4, (even + 33) is odd and (odd + 97) is even, and % 128 keeps parity, so the
     * parse parity in intercept is 0 on every call made one at a time.
     */
    private static int spoofThreshold;
    private static int commonConfig;
    /**
     * Handed unchanged to each DownloadProgressResponseBody this interceptor creates.
     */
    private DownloadProgressResponseBody.DownloadProgressListener listener;

    static {
        flagBits = 0;
        // Overwrites the 0 just written with 119.
        initKeys();
        tempStateA = 0;
        tempStateB = 1;
        spoofThreshold = 0;
        commonConfig = 1;
        initTables();
        // The returned value is discarded.
        ViewConfiguration.getMaximumFlingVelocity();
        // commonConfig is 1 here, so state is 4, spoofThreshold becomes 4 and the even parity
        // skips the throw below.
        int state = commonConfig + 3;
        spoofThreshold = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
    }

    // Builds a short string from the key bytes; used for reflective method names.
    private static String decodeString(int offset, int length, byte keyIndex) {
        // Starts at 104 - 2*offset and fills 1 - 4*length bytes, subtracting the next key byte
        // after each one; with length 0 the array has one slot and the loop returns after writing
        // the start value, so the calls here give single-byte strings of 104 and 102.
        final byte[] data = keyBytes;
        int byteVal = 104 - offset * 2;
        int keyPos = 3 - keyIndex * 3;
        int scaled = length * 4;
        byte[] result = new byte[1 - scaled];
        int end = 0 - scaled;
        int index;
        // Not taken once initKeys has replaced the null default.
        if (data == null) {
            byteVal = -end + keyPos;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            keyPos++;
            result[index] = (byte) byteVal;
            int next = index + 1;
            if (index == end) {
                return new String(result, 0);
            }
            byte delta = data[keyPos];
            index = next;
            byteVal = -delta + byteVal;
        }
    }

    /**
     * The listener, including null, is stored as given and passed on to every wrapped body.
     */
    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    /**
     * Runs from the static initializer after initKeys; sets the table, the key for the mask lookup
     * and both path flags that decodeText tests.
     */
    static void initTables() {
        table = new char[]{};
        key = -1633322797;
        useChars = true;
        useBytes = true;
    }

    // Decodes a string through the character table and stores it in out[0].
    private static void decodeText(String byteStr, String charStr, int[] intArr, int offset, Object[] out) {
        try {
            Object bytesSource = byteStr;
            // A null charStr leaves charArr null; the char path that reads it is reached only when
            // useBytes is false.
            char[] charArr = (char[]) (charStr != null ? charStr.toCharArray() : charStr);
            if (byteStr != null) {
                bytesSource = byteStr.getBytes("");
                int state = tempStateB + 111;
                tempStateA = state % 128;
                int parity = state % 2;
            }
            byte[] byteArr = (byte[]) bytesSource;
            // cursor.index and cursor.length drive the byte and char loops; in those loops the
            // index is advanced by the reflected helper, not by the loop body.
            DecodeCursor cursor = new DecodeCursor();
            char[] chars = DownloadProgressInterceptor.table;
            Throwable error;
            decode: {
                // Each table entry is replaced through a reflected int-to-Character method; with
                // the empty table from initTables, chars ends up an empty array.
                if (chars != null) {
                    int state = tempStateA + 15;
                    tempStateB = state % 128;
                    int length;
                    char[] decodedTable;
                    int idx;
                    // An even counter starts the copy at index 1 and leaves slot 0 as char 0; an
                    // odd one copies from index 0.
                    if (state % 2 == 0) {
                        length = chars.length;
                        decodedTable = new char[length];
                        idx = 1;
                    } else {
                        length = chars.length;
                        decodedTable = new char[length];
                        idx = 0;
                    }
                    for (; idx < length; idx++) {
                        int loopState = tempStateB + 57;
                        tempStateA = loopState % 128;
                        int loopParity = loopState % 2;
                        char c = chars[idx];
                        char decoded;
                        try {
                            Object[] args = {(int) c};
                            Map methods = ReflectionCache.methods;
                            // Each method is loaded once per id and cached in the shared map, so
                            // later calls skip the class lookup.
                            Object method = methods.get(1031906840);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) (android.os.Process.myPid()
                                        >> 22), (byte) KeyEvent.getModifierMetaStateMask() + 72,
                                        78 - (ViewConfiguration.getFadingEdgeLength() >> 16))).getMethod("", int.class);
                                methods.put(1031906840, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        decodedTable[idx] = decoded;
                    }
                    int endState = tempStateB + 57;
                    tempStateA = endState % 128;
                    int endParity = endState % 2;
                    chars = decodedTable;
                }
                // The key goes through a reflected int-to-int method, and the resulting mask is
                // subtracted from each output character in every path below.
                int keyValue = key;
                int mask;
                try {
                    Object[] args = {keyValue};
                    Map methods = ReflectionCache.methods;
                    Object method = methods.get(-1746523774);
                    if (method == null) {
                        char c = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        int classId = 3019 - (android.os.Process.myPid() >> 22);
                        float minVolume = AudioTrack.getMinVolume();
                        Class owner = (Class) ReflectionCache.loadClass(c, classId,
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 45);
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        method = owner.getMethod(decodeString(nameOffset, nameLength, (byte) nameLength), int.class);
                        methods.put(-1746523774, method);
                    }
                    mask = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // The byte path reads byteArr backwards: after length-- the source index is
                // length-1-index. For a three-byte input, slot 0 takes byte 2, slot 1 byte 1 and
                // slot 2 byte 0, and each byte plus offset indexes the table.
                if (useBytes) {
                    char[] decodedArr = new char[cursor.length = byteArr.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            out[0] = new String(decodedArr);
                            return;
                        }
                        int loopState = tempStateA + 55;
                        tempStateB = loopState % 128;
                        int loopParity = loopState % 2;
                        length--;
                        decodedArr[index] = (char) (chars[byteArr[length - index] + offset] - mask);
                        try {
                            // cursor.index is not incremented in this loop, so the loop ends only
                            // if the reflected helper, given the cursor twice, advances it.
                            Object[] args = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                int classId = Color.blue(0) + 1812;
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class owner = (Class) ReflectionCache.loadClass(c, classId,
                                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 35);
                                byte nameOffset = (byte) (flagBits & 1);
                                byte nameLength = (byte) (nameOffset - 1);
                                method = owner.getMethod(decodeString(nameOffset, nameLength, (byte) nameLength),
                                        Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Mirrors the byte path, but the table indexes are the characters of charStr minus
                // offset.
                if (useChars) {
                    int state = tempStateB + 21;
                    tempStateA = state % 128;
                    int parity = state % 2;
                    char[] decodedArr = new char[cursor.length = charArr.length];
                    cursor.index = 0;
                    while (true) {
                        int index = cursor.index;
                        int length = cursor.length;
                        if (index >= length) {
                            out[0] = new String(decodedArr);
                            return;
                        }
                        length--;
                        decodedArr[index] = (char) (chars[charArr[length - index] - offset] - mask);
                        try {
                            Object[] args = {cursor, cursor};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                char c = (char) (TextUtils.indexOf("", '0', 0) + 1);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass(c,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1811,
                                        34 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte nameOffset = (byte) (flagBits & 1);
                                byte nameLength = (byte) (nameOffset - 1);
                                method = owner.getMethod(decodeString(nameOffset, nameLength, (byte) nameLength),
                                        Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                    }
                }
                // Fallback over intArr, reached only when both flags are false; unlike the other
                // paths it advances cursor.index itself.
                char[] decodedArr = new char[cursor.length = intArr.length];
                cursor.index = 0;
                while (true) {
                    int index = cursor.index;
                    int length = cursor.length;
                    if (index >= length) {
                        break;
                    }
                    length--;
                    decodedArr[index] = (char) (chars[intArr[length - index] - offset] - mask);
                    index++;
                    cursor.index = index;
                }
                out[0] = new String(decodedArr);
                return;
            }
            // Errors from reflected calls arrive wrapped, for example in
            // InvocationTargetException, so the cause is rethrown when present and the error
            // itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Lets checked throwables leave a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    static void initKeys() {
        keyBytes = new byte[]{};
        flagBits = 119;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Only the parity of the parse step below depends on these counters; see spoofThreshold.
        int state = spoofThreshold + 33;
        commonConfig = state % 128;
        int parity = state % 2;
        Request originalRequest = chain.request();
        // getKeyRepeatTimeout is a millisecond timeout; any value below 65536 shifts to 0, giving
        // offset 127.
        int headerOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 127;
        Object[] headerSource = new Object[1];
        decodeText("",
                null, null, headerOffset, headerSource);
        // The decoded name is interned before the lookup; a missing header yields null and a
        // length of 0.
        String progressHeader = originalRequest.header(((String) headerSource[0]).intern());
        int contentLength;
        parsed: {
            fallback: {
                if (progressHeader != null) {
                    int parseState = commonConfig + 97;
                    spoofThreshold = parseState % 128;
                    int parseParity = parseState % 2;
                    try {
                        // With the parity fixed at 0, a header value such as 2048 becomes
                        // contentLength 2048; a non-numeric value prints its stack trace and falls
                        // back to 0.
                        if (parseParity == 0) {
                            contentLength = Integer.parseInt(progressHeader);
                            break parsed;
                        }
                        Integer.parseInt(progressHeader);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        break fallback;
                    }
                    throw null;
                }
            }
            contentLength = 0;
        }
        // Built from a fresh builder so the header is removed from the outgoing copy, not from
        // originalRequest.
        Request.Builder builder = chain.request().newBuilder();
        // Any drawing cache size below 2^24 shifts to 0, so this offset is also 127 and decodeText
        // gets the same arguments as for the header read above.
        int headerNameOffset = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 127;
        Object[] headerName = new Object[1];
        decodeText("",
                null, null, headerNameOffset, headerName);
        // The decoded header is removed from the request before it is sent
        Response originalResponse = chain.proceed(builder.removeHeader(((String) headerName[0]).intern()).build());
        // Only the body is replaced; newBuilder carries over status and headers. contentLength is
        // 0 when the header was missing or not a number.
        return originalResponse.newBuilder()
                .body(new DownloadProgressResponseBody(
                        originalResponse.body(),
                        contentLength,
                        listener))
                .build();
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged; the RuntimeException
     * return type only lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
