package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.MethodCache;

import java.lang.reflect.Method;
import java.util.Map;

public class MimeTypeUtils {

    private static char[] charTable = new char[]{};
    private static boolean useInts = true;
    private static int key = -1633322873;
    private static int seed = 0;
    private static int keyOffset = 0;
    private static byte[] keyBytes = null;
    private static int cursor = 0;
    private static boolean useBytes = true;
    private static int cursorNext = 1;
    private static int seedNext = 1;

    static {
        initStatics();
    }

    static void initStatics() {
        keyBytes = new byte[]{};
        keyOffset = 1;
    }

    private static String unpackName(byte first, byte second, byte third) {
        int index = 4 - third * 4;
        int size = second * 4;
        int value = 104 - first * 2;
        byte[] source = keyBytes;
        byte[] out = new byte[1 - size];
        int last = 0 - size;
        int position;
        if (source == null) {
            index++;
            value += -last;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                return new String(out, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
            position = next;
        }
    }

    public static String decode(String mimeType) {
        int counter = seed;
        int step = counter + 13;
        seedNext = step % 128;
        int offset;
        Object[] result;
        if (step % 2 == 0) {
            int unused = 21 / 0;
            if (mimeType == null) {
                offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                result = new Object[1];
                decrypt("", null, null, offset, result);
                return ((String) result[0]).intern();
            }
        } else if (mimeType == null) {
            offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
            result = new Object[1];
            decrypt("", null, null, offset, result);
            return ((String) result[0]).intern();
        }

        counter += 115;
        seedNext = counter % 128;
        if (counter % 2 == 0) {
            String lower = mimeType.toLowerCase();
            int patternOffset = View.MeasureSpec.getSize(1) * 52;
            Object[] pattern = new Object[1];
            decrypt("", null, null, patternOffset, pattern);
            if (!lower.contains(((String) pattern[0]).intern())) {
                offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                result = new Object[1];
                decrypt("", null, null, offset, result);
                return ((String) result[0]).intern();
            }
        } else {
            String lower = mimeType.toLowerCase();
            int patternOffset = 127 - View.MeasureSpec.getSize(0);
            Object[] pattern = new Object[1];
            decrypt("", null, null, patternOffset, pattern);
            if (!lower.contains(((String) pattern[0]).intern())) {
                offset = 127 - (ViewConfiguration.getEdgeSlop() >> 16);
                result = new Object[1];
                decrypt("", null, null, offset, result);
                return ((String) result[0]).intern();
            }
        }

        int matchOffset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] match = new Object[1];
        decrypt("", null, null, matchOffset, match);
        String decoded = ((String) match[0]).intern();
        int tick = seed + 97;
        seedNext = tick % 128;
        int parity = tick % 2;
        return decoded;
    }

    private static void decrypt(String bytesSource, String charsSource, int[] intsSource, int offset, Object[] out) {
        try {
            int step = cursor + 29;
            cursorNext = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            char[] chars = charsSource != null ? charsSource.toCharArray() : null;
            byte[] bytes = bytesSource != null ? bytesSource.getBytes("") : null;
            CharCursor state = new CharCursor();
            char[] table = charTable;
            Throwable failure;
            decoding: {
                // Maps every entry of the character table through a reflectively resolved helper
                if (table != null) {
                    int length = table.length;
                    char[] mappedTable = new char[length];
                    for (int i = 0; i < length; i++) {
                        int tick = cursor + 55;
                        cursorNext = tick % 128;
                        int parity = tick % 2;
                        char original = table[i];
                        char mapped;
                        try {
                            Object[] args = {(int) original};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(1031906840);
                            if (method == null) {
                                char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                int classIndex = TextUtils.getOffsetBefore("", 0) + 71;
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                method = ((Class) MethodCache.loadClass(classKey, classIndex,
                                        79 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                        .getMethod("", int.class);
                                methods.put(1031906840, method);
                            }
                            mapped = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                        mappedTable[i] = mapped;
                    }
                    table = mappedTable;
                }

                // Derives the subtraction key from the seed value
                int keySeed = key;
                int keyValue;
                try {
                    Object[] args = {keySeed};
                    Map methods = MethodCache.methods;
                    Object method = methods.get(-1746523774);
                    if (method == null) {
                        float minVolume = AudioTrack.getMinVolume();
                        Class loaded = (Class) MethodCache.loadClass((char) (minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 3019,
                                45 - (ViewConfiguration.getEdgeSlop() >> 16));
                        byte first = (byte) (keyOffset - 1);
                        byte second = first;
                        method = loaded.getMethod(unpackName(first, second, second), int.class);
                        methods.put(-1746523774, method);
                    }
                    keyValue = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break decoding;
                }

                if (useBytes) {
                    char[] decoded = new char[state.length = bytes.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            out[0] = new String(decoded);
                            return;
                        }
                        end--;
                        decoded[index] = (char) (table[bytes[end - index] + offset] - keyValue);
                        // Advances the cursor through a reflectively resolved helper
                        try {
                            Object[] args = {state, state};
                            Map methods = MethodCache.methods;
                            Object method = methods.get(-1236962569);
                            if (method == null) {
                                char classKey = (char) (Color.rgb(0, 0, 0) + 16777216);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class loaded = (Class) MethodCache.loadClass(classKey,
                                        1813 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        34 - TextUtils.indexOf("", "", 0));
                                byte first = (byte) keyOffset;
                                byte second = (byte) (first - 1);
                                method = loaded.getMethod(unpackName(first, second, second), Object.class, Object.class);
                                methods.put(-1236962569, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decoding;
                        }
                    }
                }

                if (!useInts) {
                    char[] decoded = new char[state.length = intsSource.length];
                    state.index = 0;
                    while (true) {
                        int index = state.index;
                        int end = state.length;
                        if (index >= end) {
                            break;
                        }
                        end--;
                        decoded[index] = (char) (table[intsSource[end - index] - offset] - keyValue);
                        index++;
                        state.index = index;
                    }
                    out[0] = new String(decoded);
                    return;
                }

                char[] decoded = new char[state.length = chars.length];
                state.index = 0;
                while (true) {
                    int index = state.index;
                    int end = state.length;
                    if (index >= end) {
                        out[0] = new String(decoded);
                        return;
                    }
                    end--;
                    decoded[index] = (char) (table[chars[end - index] - offset] - keyValue);
                    try {
                        Object[] args = {state, state};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-1236962569);
                        if (method == null) {
                            float length = PointF.length(0.0F, 0.0F);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class loaded = (Class) MethodCache.loadClass((char) (length > 0.0F ? 1
                                    : length == 0.0F ? 0 : -1),
                                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1812,
                                    TextUtils.getTrimmedLength("") + 34);
                            byte first = (byte) keyOffset;
                            byte second = (byte) (first - 1);
                            method = loaded.getMethod(unpackName(first, second, second), Object.class, Object.class);
                            methods.put(-1236962569, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int tick = cursor + 31;
                    cursorNext = tick % 128;
                    int parity = tick % 2;
                }
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
