package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.MethodCache;

import java.lang.reflect.Method;
import java.util.Map;

/**
 * Reason: Spoof detected during video selfie.
 */
@Keep
public final class SpoofDetectedException extends VideoSelfieException {

    public static final int $stable = 0;

    private static byte[] encodedData = null;
    private static int encodedSeed;
    private static int keyMid;
    private static char keyChar;
    private static long keyLong;

    private static int counter0;
    private static int loop0;
    private static int seed0;
    private static int index0;

    static {
        encodedSeed = 0;
        initEncoding();
        counter0 = 0;
        loop0 = 1;
        seed0 = 0;
        index0 = 1;
        initKeys();
        int i = index0 + 13;
        seed0 = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    // Decodes a reflected method name from encodedData
    private static String decodeString(int first, short start, short count) {
        byte[] source = encodedData;
        int last = count * 4;
        int value = 120 - first;
        int offset = start * 4 + 4;
        byte[] result = new byte[last + 1];
        int index;
        if (source == null) {
            value = offset + last;
            offset++;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = source[offset];
            offset++;
            value += delta;
        }
    }

    public SpoofDetectedException() {
        super(createMessage());
    }

    private static String createMessage() {
        char seed = (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 51656);
        int offset = AndroidCharacter.getMirror('0') - 48;
        Object[] out = new Object[1];
        buildMessage("\u0000\u0000\u0000\u0000", seed, "", "", offset, out);
        return ((String) out[0]).intern();
    }

    // Decodes the message into out[0]
    private static void buildMessage(String stage, char seed1, String scope, String payload, int offset, Object[] out) {
        try {
            int counter = loop0 + 63;
            int next = counter % 128;
            counter0 = next;
            int parity = counter % 2;
            Object payloadChars;
            if (payload != null) {
                next += 83;
                loop0 = next % 128;
                int payloadParity = next % 2;
                payloadChars = payload.toCharArray();
            } else {
                payloadChars = payload;
            }
            char[] charPayload = (char[]) payloadChars;
            Object scopeChars;
            if (scope != null) {
                int step = counter0 + 69;
                loop0 = step % 128;
                int stepParity = step % 2;
                scopeChars = scope.toCharArray();
            } else {
                scopeChars = scope;
            }
            char[] charScope = (char[]) scopeChars;
            Object stageChars;
            if (stage != null) {
                stageChars = stage.toCharArray();
                int step = loop0 + 35;
                counter0 = step % 128;
                int stepParity = step % 2;
            } else {
                stageChars = stage;
            }
            char[] charStage = (char[]) stageChars;
            CharCipherState state = new CharCipherState();
            int payloadLength = charPayload.length;
            char[] keyChars = new char[payloadLength];
            int stageLength = charStage.length;
            char[] stateChars = new char[stageLength];
            System.arraycopy(charPayload, 0, keyChars, 0, payloadLength);
            System.arraycopy(charStage, 0, stateChars, 0, stageLength);
            keyChars[0] ^= seed1;
            stateChars[2] += (char) offset;
            int scopeLength = charScope.length;
            char[] decoded = new char[scopeLength];
            state.index = 0;
            while (state.index < scopeLength) {
                Throwable error;
                decodeStep: {
                    Map methods;
                    int first;
                    int second;
                    try {
                        Object[] args = {state};
                        methods = MethodCache.methods;
                        Object method = methods.get(-1905834742);
                        if (method == null) {
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            int classOffset = Drawable.resolveOpacity(0, 0) + 869;
                            float pointLength = PointF.length(0.0F, 0.0F);
                            Class owner = (Class) MethodCache.loadClass(classKey, classOffset,
                                    (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 79);
                            byte low = (byte) (encodedSeed & 1);
                            byte lowMinus = (byte) (low - 1);
                            method = owner.getMethod(decodeString(low, lowMinus, (byte) lowMinus), Object.class);
                            methods.put(-1905834742, method);
                        }
                        first = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methods.get(1808040764);
                        if (secondMethod == null) {
                            Class owner = (Class) MethodCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0') + 1), KeyEvent.keyCodeFromString("") + 2043,
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 32);
                            byte bits = (byte) (encodedSeed & 3);
                            byte bitsMinus = (byte) (bits - 3);
                            secondMethod = owner.getMethod(decodeString(bits, bitsMinus, (byte) bitsMinus), Object.class);
                            methods.put(1808040764, secondMethod);
                        }
                        second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable failure) {
                        error = failure;
                        break decodeStep;
                    }
                    int product = keyChars[state.index % 4] * 32718;
                    char stateChar = stateChars[first];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) stateChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = methods.get(1278871097);
                        if (method == null) {
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) MethodCache.loadClass((char) ((elapsedCpuTime
                                    < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1), View.MeasureSpec.getMode(0) + 1812,
                                    34 - (ViewConfiguration.getLongPressTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decodeString(zero, zeroCopy, (byte) zeroCopy);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod(name, parameterTypes);
                            methods.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decodeStep;
                    }
                    int keyProduct = keyChars[second] * 32718;
                    char nextStateChar = stateChars[first];
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) nextStateChar;
                        args[0] = keyProduct;
                        Object method = methods.get(-1206062489);
                        if (method == null) {
                            Class owner = (Class) MethodCache.loadClass((char) TextUtils.getOffsetAfter("",
                                    0), TextUtils.getCapsMode("", 0, 0) + 71, 78 - Drawable.resolveOpacity(0, 0));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            methods.put(-1206062489, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        error = failure;
                        break decodeStep;
                    }
                    stateChars[second] = charValue;
                    char resultChar = keyChars[second] = state.result;
                    int index = state.index;
                    decoded[index] = (char) (int) (resultChar ^ charScope[index] ^ (keyLong ^ 0xc5d785653d09c4eL)
                            ^ (int) (keyMid ^ 0xc5d785653d09c4eL) ^ (char) (int) (keyChar ^ 0xc5d785653d09c4eL));
                    state.index = index + 1;
                    continue;
                }
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            out[0] = new String(decoded);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initEncoding() {
        encodedData = new byte[]{};
        encodedSeed = 47;
    }

    static void initKeys() {
        keyLong = 891000613457927246L;
        keyMid = 1406180430;
        keyChar = '\u43ef';
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
