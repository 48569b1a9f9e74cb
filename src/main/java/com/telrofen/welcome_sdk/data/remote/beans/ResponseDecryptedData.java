/*
 * Wraps one string value taken from a JSON HTTP response. fromBody reads the body, calls decode to
 * build a key string, and keeps the value stored under that key; toString calls decode again for a
 * prefix and appends the kept value, a quote and a closing brace. decode finds helper methods by
 * reflection through ReflectionLoader, caches each Method in ReflectionLoader.methodCache under an
 * integer key, and builds its string one character at a time from the static tables and keys. The
 * static counters are shared by all calls and change as a side effect of each one, and the static
 * initializer must have filled the tables and keys before decode runs.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionLoader;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances are only made through fromBody, because the constructor is private.
 */
public class ResponseDecryptedData {
    /**
     * Delta table that buildName walks. initNameData sets it to an empty array.
     */
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static short[] shortTable;
    /**
     * Flow counters, each kept in 0..127 by a modulo after every update; decodeFlowState and
     * decodeFlowSeed are written inside decode, callFlowState in fromBody and toString.
     */
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    private static int callFlowState;
    private static int callFlowSeed;
    /**
     * Masked keys. decode XORs indexKey and lengthKey with the same 64-bit constant before adding
     * them to indices and lengths; only the low 32 bits survive the int cast.
     */
    private static int indexKey;
    private static int lengthKey;
    private static int charKey;
    /**
     * When non-null, decode reads lengths and characters from this table; otherwise it reads them
     * from shortTable.
     */
    private static byte[] byteTable;
    /**
     * Value read from the response under the decoded key; toString appends it as it is.
     */
    private String jsonResponse;

    static {
        // Runs first so that nameBytes is set before any decode call can reach buildName.
        initNameData();
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        callFlowState = 0;
        callFlowSeed = 1;
        indexKey = -362749101;
        lengthKey = 1108797356;
        charKey = -632766552;
        byteTable = new byte[]{};
    }

    // Builds a reflective method name from the name table
    private static String buildName(byte offset, short length, byte base) {
        // Starting byte value; with base 1 it is 1 * 4 + 97 = 101.
        int value = base * 4 + 97;
        byte[] source = nameBytes;
        // The result holds length * 3 + 1 bytes. A length of 0 gives one byte.
        int last = length * 3;
        int index = offset * 2 + 4;
        byte[] result = new byte[last + 1];
        int position;
        // With no source table the start index skips one entry and the first value is raised by
        // last.
        if (source == null) {
            position = 0;
            index++;
            value = last + value;
        } else {
            position = 0;
        }
        // Each pass stores the current value, then adds the next delta from source. When position
        // reaches last it returns before reading, so a length of 0 returns a one-byte string
        // without touching source.
        while (true) {
            result[position] = (byte) value;
            if (position == last) {
                // This deprecated constructor takes each byte as the low 8 bits of a char with a
                // high byte of 0, so no charset decoding happens.
                return new String(result, 0);
            }
            position++;
            byte delta = source[index];
            index++;
            value += delta;
        }
    }

    private ResponseDecryptedData(String jsonResponse) {
        this.jsonResponse = jsonResponse;
    }

    public static ResponseDecryptedData fromBody(ResponseBody body) throws IOException, JSONException {
        // OkHttp lets a body be read only once, so this instance owns the body's content from here
        // on.
        String json = body.string();
        // Throws JSONException unless the body is a JSON object.
        JSONObject object = new JSONObject(json);
        int key = 1738647627 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        // PointF.length(0, 0) is 0, so the sign term is 0 and offset comes out as 82.
        float length = PointF.length(0.0F, 0.0F);
        short offset = (short) (82 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
        int start = 1468660510 - Drawable.resolveOpacity(0, 0);
        float complexToFloat = TypedValue.complexToFloat(0);
        int lengthSeed = -30 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        // Color.rgb(0, 0, 0) is -16777216, so the mask is 0 and leaves the XOR step in decode
        // unchanged.
        byte mask = (byte) (-16777216 - Color.rgb(0, 0, 0));
        Object[] result = new Object[1];
        decode(key, offset, start, lengthSeed, mask, result);
        // getString throws JSONException when the decoded key is missing. intern makes equal keys
        // share one String instance.
        String value = object.getString(((String) result[0]).intern());
        ResponseDecryptedData data = new ResponseDecryptedData(value);
        // Advances the shared call counter modulo 128. The counter does not change the returned
        // object.
        int flow = callFlowSeed + 93;
        callFlowState = flow % 128;
        int parity = flow % 2;
        return data;
    }

    // Decodes a string from the encoded tables and stores it in out[0]
    private static void decode(int key, short offset, int start, int lengthSeed, byte mask, Object[] out) {
        // Every failure, checked or not, leaves through sneakyThrow, so this method declares no
        // exceptions.
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            int lengthKeyValue = ResponseDecryptedData.lengthKey;
            Throwable error;
            // Any reflective failure sets error and breaks out of this block to the unwrapping
            // code after it. Normal completion returns from inside the block.
            decoding: {
                int count;
                try {
                    Object[] args = new Object[2];
                    args[1] = lengthKeyValue;
                    args[0] = lengthSeed;
                    // The two-int method is looked up once and cached under -1004482497. The
                    // lookup at the table index shares that key, so whichever runs first fills the
                    // cache.
                    Map cache = ReflectionLoader.methodCache;
                    Object method = cache.get(-1004482497);
                    if (method == null) {
                        Class loaderClass = (Class) ReflectionLoader.loadClass((char) (10527
                                - KeyEvent.getDeadChar(0, 0)), 3156 - ExpandableListView.getPackedPositionChild(0L),
                                38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                        byte nameOffset = (byte) 0;
                        byte nameLength = (byte) nameOffset;
                        String methodName = buildName(nameOffset, nameLength, (byte) (nameLength + 1));
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loaderClass.getMethod(methodName, parameterTypes);
                        cache.put(-1004482497, method);
                    }
                    // The reflective call turns lengthSeed and lengthKey into the character count;
                    // -1 means the count must be read from a table.
                    count = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decoding;
                }
                int fromTable;
                if (count == -1) {
                    fromTable = 1;
                } else {
                    fromTable = 0;
                }
                if (fromTable != 0) {
                    int flow = decodeFlowSeed;
                    int nextFlow = flow + 65;
                    decodeFlowState = nextFlow % 128;
                    int parity = nextFlow % 2;
                    // Each byte of byteTable goes through a single-int reflective method cached
                    // under -1821163606, and the results replace the working copy. An empty table
                    // gives an empty copy and makes no calls.
                    byte[] table = byteTable;
                    if (table != null) {
                        flow += 47;
                        decodeFlowState = flow % 128;
                        int tableParity = flow % 2;
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            byte encoded = table[j];
                            byte decodedByte;
                            try {
                                Object[] args = {(int) encoded};
                                Map cache = ReflectionLoader.methodCache;
                                Object method = cache.get(-1821163606);
                                if (method == null) {
                                    char classKey = (char) (10527 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class loaderClass = (Class) ReflectionLoader.loadClass(classKey,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 3156,
                                            View.MeasureSpec.getMode(0) + 38);
                                    byte nameOffset = (byte) 0;
                                    byte nameLength = (byte) nameOffset;
                                    method = loaderClass.getMethod(buildName(nameOffset, nameLength, (byte) nameLength), int.class);
                                    cache.put(-1821163606, method);
                                }
                                decodedByte = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decoding;
                            }
                            decoded[j] = decodedByte;
                        }
                        table = decoded;
                    }
                    // A non-null table supplies the count at a reflectively computed index;
                    // otherwise shortTable supplies it at start plus the unmasked indexKey.
                    if (table != null) {
                        byte[] encodedTable = byteTable;
                        int indexKeyValue = ResponseDecryptedData.indexKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = indexKeyValue;
                            args[0] = start;
                            Map cache = ReflectionLoader.methodCache;
                            Object method = cache.get(-1004482497);
                            if (method == null) {
                                Class loaderClass = (Class) ReflectionLoader.loadClass((char) (10527
                                        - View.getDefaultSize(0, 0)), 3156 - TextUtils.indexOf("", '0', 0),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 38);
                                byte nameOffset = (byte) 0;
                                byte nameLength = (byte) nameOffset;
                                String methodName = buildName(nameOffset, nameLength, (byte) (nameLength + 1));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = loaderClass.getMethod(methodName, parameterTypes);
                                cache.put(-1004482497, method);
                            }
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decoding;
                        }
                        // Both XOR terms are cut to int and the sum to byte, so a count above 127
                        // wraps negative and then yields an empty string.
                        count = (byte) ((byte) (int) (encodedTable[tableIndex] ^ 0xace2d16f4216e7b1L)
                                + (int) (ResponseDecryptedData.lengthKey ^ 0xace2d16f4216e7b1L));
                    } else {
                        count = (short) ((short) (int) (shortTable[start
                                + (int) (ResponseDecryptedData.indexKey ^ 0xace2d16f4216e7b1L)]
                                ^ 0xace2d16f4216e7b1L) + (int) (ResponseDecryptedData.lengthKey ^ 0xace2d16f4216e7b1L));
                    }
                }
                // A count of zero or less skips the loop and stores an empty string in out[0].
                if (count > 0) {
                    // Characters are read backwards from this index, start + count - 2 plus the
                    // unmasked indexKey, and the table path starts one entry later.
                    int lastIndex = start + count - 2 + (int) (ResponseDecryptedData.indexKey ^ 0xace2d16f4216e7b1L);
                    int adjust;
                    if (fromTable != 0) {
                        int flow = decodeFlowSeed + 89;
                        decodeFlowState = flow % 128;
                        int parity = flow % 2;
                        adjust = 1;
                    } else {
                        adjust = 0;
                    }
                    state.index = lastIndex + adjust;
                    int charKeyValue = charKey;
                    Object builderResult;
                    try {
                        // The four-argument method receives the state, key, charKey and the
                        // builder and returns a StringBuilder. state.current must hold the first
                        // character when it returns, since that character is appended next.
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = charKeyValue;
                        args[1] = key;
                        args[0] = state;
                        Map cache = ReflectionLoader.methodCache;
                        Object method = cache.get(-1853122196);
                        if (method == null) {
                            Class loaderClass = (Class) ReflectionLoader.loadClass((char) ((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 17297), 222 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    75 - Color.alpha(0));
                            Class[] parameterTypes = new Class[4];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            parameterTypes[3] = Object.class;
                            method = loaderClass.getMethod("", parameterTypes);
                            cache.put(-1853122196, method);
                        }
                        builderResult = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decoding;
                    }
                    ((StringBuilder) builderResult).append(state.current);
                    state.previous = state.current;
                    // XOR with the long constant keeps only its low byte, so each table byte is
                    // flipped by that one byte.
                    byte[] table = byteTable;
                    if (table != null) {
                        int tableLength = table.length;
                        byte[] decoded = new byte[tableLength];
                        for (int j = 0; j < tableLength; j++) {
                            decoded[j] = (byte) (int) (table[j] ^ 0xace2d16f4216e7b1L);
                        }
                        table = decoded;
                    }
                    // 1 when a table is present, otherwise 0.
                    int useByteTable = (table != null ? 0 : 1) ^ 1;
                    state.position = 1;
                    // Each character is derived from the previous one and the next encoded entry
                    while (state.position < count) {
                        int flow = decodeFlowState + 125;
                        decodeFlowSeed = flow % 128;
                        if (flow % 2 == 0) {
                            throw null;
                        }
                        if (useByteTable != 0) {
                            // Example: previous 100, encoded 3, offset 82 and mask 0 give (byte)
                            // 85, so the next char is 185. Encoded 50 gives 132, which wraps to
                            // -124 as a byte, so the next char is previous - 124. Char arithmetic
                            // wraps modulo 65536.
                            byte encodedByte = (byte) (int) (byteTable[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((byte) (encodedByte + offset) ^ mask));
                        } else {
                            short encodedShort = (short) (int) (shortTable[state.index--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((short) (encodedShort + offset) ^ mask));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Method.invoke wraps a thrown exception in InvocationTargetException, so its cause is
            // rethrown. A throwable with no cause is rethrown unchanged.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Package-private so it can be called again, which resets nameBytes and nameSeed to their
     * initial values.
     */
    static void initNameData() {
        nameBytes = new byte[]{};
        nameSeed = 43;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int key = 1738647609 - KeyEvent.getDeadChar(0, 0);
        short offset = (short) ((ViewConfiguration.getScrollDefaultDelay() >> 16) - 37);
        float maxVolume = AudioTrack.getMaxVolume();
        int start = 1468660520 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        int lengthSeed = TextUtils.lastIndexOf("", '0', 0, 0) - 29;
        byte mask = (byte) TextUtils.indexOf("", "", 0);
        Object[] result = new Object[1];
        decode(key, offset, start, lengthSeed, mask, result);
        // The result is the decoded prefix, then jsonResponse, then a single quote and a closing
        // brace.
        String text = builder.append(((String) result[0]).intern()).append(jsonResponse).append('\'').append('}').toString();
        int flow = callFlowSeed + 121;
        callFlowState = flow % 128;
        if (flow % 2 != 0) {
            throw null;
        }
        return text;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
