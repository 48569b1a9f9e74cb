package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.RuntimeLoader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseVerifyFace {

    private static short[] shortTable;
    private static byte[] byteTable;
    private double confidence;

    private static int encodedSeed;
    private static byte[] encodedData;
    static { initEncoded(); }

    // Builds a string from the encoded byte table.
    private static String decodeString(int length, short shiftA, short shiftB) {
        byte[] data = encodedData;
        int carry = 101 - (shiftA * 4);
        int pos = 3 - (shiftB * 3);
        int size = (length * 3) + 1;
        byte[] temp = new byte[size];
        int tempPtr = 0;
        if (data == null){
            carry = -size + pos;
        }
        while (true){
            temp[tempPtr++] = (byte)(carry);
            if (tempPtr == size){
                return new String(temp, 0);
            }
            int val = data[++pos];
            carry -= val;
        }
    }

    private static int primaryCounter = 0;
    private static int secondaryCounter = 1;
    private static int indexKey = 1312031370;
    private static int lastIndex = 0;
    static void initEncoded() { encodedData = new byte[] { };
                                encodedSeed = 102; }

    public ResponseVerifyFace(double confidence) { this.confidence = confidence; }
    private static int seedKey = 1108797435;
    private static int offsetKey = 167914873;
    private static int callIndex = 1;

    static {
        byteTable = new byte[] {};
    }

    // Decodes an obfuscated string into out[0]; the reflective helpers it needs are resolved once and cached.
    private static void decodeInto(int secnum, short x, int y, int z, byte w, Object[] out) {
        try {
            DecoderState state = new DecoderState();
            StringBuilder sb = new StringBuilder();
            int seed = seedKey;
            Map methodCache = RuntimeLoader.methodCache;
            Object method = methodCache.get(-1004482497);
            if (method == null) {
                long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                long packedChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Class target = (Class) RuntimeLoader.loadClass((char) (10527
                        - (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1)),
                        (packedChild < 0L ? -1 : packedChild == 0L ? 0 : 1) + 3158,
                        38 - View.resolveSizeAndState(0, 0, 0));
                byte nameKey = (byte) (encodedData[3] + 1);
                method = target.getMethod(decodeString(nameKey, nameKey, nameKey), int.class, int.class);
                methodCache.put(-1004482497, method);
            }
            int character = (Integer) ((Method) method).invoke(null, z, seed);
            int missing = character == -1 ? 1 : 0;
            if (missing != 0) {
                int step = callIndex + 47;
                lastIndex = step % 128;
                int parity = step % 2;
                byte[] table = byteTable;
                if (table != null) {
                    int arrLength = table.length;
                    byte[] byteTableCopy = new byte[arrLength];
                    for (int i = 0; i < arrLength; i++) {
                        int loopStep = lastIndex + 45;
                        callIndex = loopStep % 128;
                        int loopParity = loopStep % 2;
                        byte value = table[i];
                        Object byteMethod = methodCache.get(-1821163606);
                        if (byteMethod == null) {
                            Class target = (Class) RuntimeLoader.loadClass((char) (AndroidCharacter.getMirror('0')
                                    + 10479), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3157,
                                    MotionEvent.axisFromString("") + 39);
                            byte nameKey = encodedData[3];
                            byte negated = (byte) -nameKey;
                            byteMethod = target.getMethod(decodeString((byte) (nameKey + 1), negated, (byte) (negated - 1)), int.class);
                            methodCache.put(-1821163606, byteMethod);
                        }
                        byteTableCopy[i] = (Byte) ((Method) byteMethod).invoke(null, (int) value);
                    }
                    table = byteTableCopy;
                }
                if (table != null) {
                    int branchStep = lastIndex + 45;
                    callIndex = branchStep % 128;
                    int decoded;
                    if (branchStep % 2 == 0) {
                        byte[] source = byteTable;
                        int key = indexKey;
                        Object indexMethod = methodCache.get(-1004482497);
                        if (indexMethod == null) {
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class target = (Class) RuntimeLoader.loadClass((char) (10528
                                    - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                    TextUtils.indexOf("", '0') + 3158,
                                    38 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte nameKey = (byte) (encodedData[3] + 1);
                            indexMethod = target.getMethod(decodeString(nameKey, nameKey, nameKey), int.class, int.class);
                            methodCache.put(-1004482497, indexMethod);
                        }
                        int index = (Integer) ((Method) indexMethod).invoke(null, y, key);
                        decoded = (byte) (int) (source[index] | 0xace2d16f4216e7b1L)
                                >>> (int) (seedKey - -5988994278668965967L);
                    } else {
                        byte[] source = byteTable;
                        int key = indexKey;
                        Object indexMethod = methodCache.get(-1004482497);
                        if (indexMethod == null) {
                            Class target = (Class) RuntimeLoader.loadClass((char) (ExpandableListView.getPackedPositionChild(0L)
                                    + 10528), TextUtils.getOffsetAfter("", 0) + 3157,
                                    38 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte nameKey = (byte) (encodedData[3] + 1);
                            indexMethod = target.getMethod(decodeString(nameKey, nameKey, nameKey), int.class, int.class);
                            methodCache.put(-1004482497, indexMethod);
                        }
                        int index = (Integer) ((Method) indexMethod).invoke(null, y, key);
                        decoded = (byte) (int) (source[index] ^ 0xace2d16f4216e7b1L)
                                + (int) (seedKey ^ 0xace2d16f4216e7b1L);
                    }
                    character = (byte) decoded;
                } else {
                    character = (short) ((short) (int) (shortTable[y
                            + (int) (indexKey ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                            + (int) (seedKey ^ 0xace2d16f4216e7b1L));
                }
            }
            if (character > 0) {
                state.index = y + character - 2 + (int) (indexKey ^ 0xace2d16f4216e7b1L) + missing;
                int codeOffset = offsetKey;
                Object appendMethod = methodCache.get(-1853122196);
                if (appendMethod == null) {
                    Class target = (Class) RuntimeLoader.loadClass((char) (17297
                            - TextUtils.indexOf("", "", 0, 0)),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 222,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 75);
                    appendMethod = target.getMethod("", Object.class, int.class, int.class, Object.class);
                    methodCache.put(-1853122196, appendMethod);
                }
                Object result = ((Method) appendMethod).invoke(null, state, secnum, codeOffset, sb);
                ((StringBuilder) result).append(state.current);
                state.previous = state.current;
                byte[] table = byteTable;
                if (table != null) {
                    int copyStep = lastIndex + 53;
                    callIndex = copyStep % 128;
                    int ldLength;
                    byte[] resultLoad;
                    if (copyStep % 2 == 0) {
                        ldLength = table.length;
                        resultLoad = new byte[ldLength];
                    } else {
                        ldLength = table.length;
                        resultLoad = new byte[ldLength];
                    }
                    for (int i = 0; i < ldLength; i++) {
                        resultLoad[i] = (byte) (int) (table[i] ^ 0xace2d16f4216e7b1L);
                    }
                    table = resultLoad;
                }
                int hasTable;
                if (table != null) {
                    int flagStep = callIndex + 111;
                    lastIndex = flagStep % 128;
                    int flagParity = flagStep % 2;
                    hasTable = 1;
                } else {
                    hasTable = 0;
                }
                state.counter = 1;
                while (state.counter < character) {
                    if (hasTable != 0) {
                        int charStep = callIndex + 53;
                        lastIndex = charStep % 128;
                        char previous;
                        int shifted;
                        if (charStep % 2 != 0) {
                            byte[] source = byteTable;
                            int index = state.index;
                            state.index = 0;
                            byte byteA = (byte) (int) (source[index] % -5988994278668965967L);
                            previous = state.previous;
                            shifted = byteA << x;
                        } else {
                            byte byteA = (byte) (int) (byteTable[state.index--] ^ 0xace2d16f4216e7b1L);
                            previous = state.previous;
                            shifted = byteA + x;
                        }
                        state.current = (char) (previous + ((byte) shifted ^ w));
                    } else {
                        short shiftA = (short) (int) (shortTable[state.index--] ^ 0xace2d16f4216e7b1L);
                        state.current = (char) (state.previous + ((short) (shiftA + x) ^ w));
                    }
                    sb.append(state.current);
                    state.previous = state.current;
                    ++state.counter;
                    int endStep = lastIndex + 41;
                    callIndex = endStep % 128;
                    int endParity = endStep % 2;
                }
            }
            out[0] = sb.toString();
            return;
        } catch (Throwable throwable) {
            Throwable err = throwable.getCause();
            if (err != null) {
                throw rethrow(err);
            } else {
                throw rethrow(throwable);
            }
        }
    }

    public static ResponseVerifyFace parse(ResponseBody responseBody) throws IOException, JSONException {
        String json = responseBody.string();
        JSONObject jsonObj = new JSONObject(json);

        int fixed = TextUtils.indexOf("", "", 0) - 1209322085;
        short counter = (short) ExpandableListView.getPackedPositionGroup(0L);
        int size = -203613468 - Color.argb(0, 0, 0, 0);
        int pos = -64 - (ViewConfiguration.getLongPressTimeout() >> 16);
        byte orderIndex = (byte) (-1 - MotionEvent.axisFromString(""));
        Object[] stack;
        stack = new Object[1];
        decodeInto(fixed, counter, size, pos, orderIndex, stack);

        double confidence;
        if (!jsonObj.has(((String) stack[0]).intern())) {
            confidence = -1.0;
        } else {
            int step = primaryCounter + 51;
            secondaryCounter = step % 128;
            int parity = step % 2;

            int baseO = -1209322085 - Color.alpha(0);

            short position = (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16);

            int length = -203613468 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);

            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int finalLen = -63 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);

            byte result = (byte) Color.argb(0, 0, 0, 0);

            Object[] header = new Object[1];

            decodeInto(baseO, position, length, finalLen, result, header);
            confidence = jsonObj.getDouble(((String) header[0]).intern());
            int endStep = secondaryCounter + 89;
            primaryCounter = endStep % 128;
            int endParity = endStep % 2;
        }
        ResponseVerifyFace accessResponse = new ResponseVerifyFace(confidence);
        return accessResponse;
    }

    public double getConfidence() {
        int step = primaryCounter + 103;
        int next = step % 128;
        secondaryCounter = next;
        if (step % 2 == 0) {
            throw null;
        }
        double confidence = this.confidence;
        next += 23;
        primaryCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return confidence;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        long thisLong = SystemClock.elapsedRealtime();
        int image = (thisLong < 0L ? -1 : thisLong == 0L ? 0 : 1) - 1209322103;
        short versionImpl = (short) TextUtils.getOffsetBefore("", 0);
        int option = -203613499 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        int request = View.MeasureSpec.makeMeasureSpec(0, 0) - 42;
        long thisEvent = ExpandableListView.getPackedPositionForChild(0, 0);
        byte randomVar = (byte) ((thisEvent < 0L ? -1 : thisEvent == 0L ? 0 : 1) + 1);
        Object[] data = new Object[1];

        decodeInto(image, versionImpl, option, request, randomVar, data);
        String confidenceDump = stringBuilder.append(((String) data[0]).intern()).append(confidence).append('}').toString();

        int state = primaryCounter + 95;
        secondaryCounter = state % 128;
        int parity = state % 2;
        return confidenceDump;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
