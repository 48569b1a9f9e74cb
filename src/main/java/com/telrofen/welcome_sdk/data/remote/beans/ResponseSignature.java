/*
 * Reads an HTTP response body as a JSON object and keeps one string field of it as the signature.
 * The JSON key is produced at run time rather than written as a literal. parse calls
 * decodeTextWithKeys, which maps key data through lookupTable, subtracts a shift returned by a
 * reflective call, and writes the resulting String into a one-element array. Each reflective
 * Method is resolved once and kept in ReflectionCache.methodCache under a fixed integer key, so
 * later calls skip class resolution. The static block sets every key field before any decoding can
 * run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class ResponseSignature {

    /**
     * Holds the value read by parse; optString yields an empty string rather than null when the
     * key is absent.
     */
    private String mSignature;

    /**
     * Private, so instances come only from parse.
     */
    private ResponseSignature(String signature) {
        mSignature = signature;
    }

    public static ResponseSignature parse(ResponseBody responseBody) throws IOException, JSONException {
        // OkHttp's string() reads the whole body and closes it, so the body cannot be read again
        // by the caller afterwards.
        String    response = responseBody.string();
        // Throws JSONException when the text is not a JSON object; the exception propagates to the
        // caller.
        JSONObject json     = new JSONObject(response);

        // getOffsetAfter on an empty string at position 0 returns 0, so offset is 127;
        // decodeTextWithKeys adds it to byte indices and subtracts it from char and int indices.
        int offset = 127 - TextUtils.getOffsetAfter("", 0);
        Object[] decoded = new Object[1];
        decodeTextWithKeys("", null, null, offset, decoded);
        // intern returns the canonical instance of the decoded key; unlike ResponseSuccess.parse,
        // a missing key does not throw here.
        ResponseSignature signature = new ResponseSignature(json.optString(((String) decoded[0]).intern()));
        // signatureIndex becomes (signatureCounter + 31) mod 128, which is 31 with the initial
        // counter of 0; 31 is odd, so the parity test falls through to the return.
        int counter = signatureCounter + 31;
        signatureIndex = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
        return signature;
    }

    /**
     * Returns mSignature unchanged; the two counter steps only write signatureIndex, ending at 57
     * when signatureCounter is 0.
     */
    public String getSignature() {
        int counter = signatureCounter;
        int first = counter + 101;
        signatureIndex = first % 128;
        int firstParity = first % 2;
        String signature = mSignature;
        int second = counter + 57;
        signatureIndex = second % 128;
        int secondParity = second % 2;
        return signature;
    }

    private static int signatureCounter;

    private static int signatureIndex;

    // Decodes key data through the lookup table and stores the text in result[0].
    private static void decodeTextWithKeys(String byteKeys, String charKeys, int[] intKeys, int offset, Object[] result) {
        // Which input is read depends on the static flags: useLookupTable selects byteKeys,
        // otherwise useCharKeys selects charKeys, otherwise intKeys. The unused inputs may be
        // null, but the selected one must not be.
        try {
            char[] charIndices;
            byte[] byteIndices;
            if (charKeys != null) {
                charIndices = charKeys.toCharArray();
            } else {
                charIndices = null;
            }
            if (byteKeys != null) {
                // ISO-8859-1 encodes each char as one byte, so the byte count equals the char
                // count; Java bytes are signed, so chars above 127 become negative before offset
                // is added.
                byteIndices = byteKeys.getBytes("ISO-8859-1");
            } else {
                byteIndices = null;
            }
            DecodeCursor cursor = new DecodeCursor();
            char[] table = lookupTable;
            // Each table char is passed through a reflective int-to-Character method, and the
            // mapped copy replaces the local table while the lookupTable field itself stays
            // unchanged.
            if (table != null) {
                char[] mappedTable = new char[table.length];
                for (int index = 0; index < table.length; index++) {
                    char mapped;
                    try {
                        Object[] args = {(int) table[index]};
                        Map methodCache = ReflectionCache.methodCache;
                        // The cache is keyed by a fixed int, so resolveClass and getMethod run
                        // only on the first miss; invoke with a null receiver requires the method
                        // to be static.
                        Object method = methodCache.get(1031906840);
                        if (method == null) {
                            char classKey = (char) ExpandableListView.getPackedPositionGroup(0L);
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = ((Class) ReflectionCache.resolveClass(classKey,
                                    71 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                    KeyEvent.normalizeMetaState(0) + 78)).getMethod("", int.class);
                            methodCache.put(1031906840, method);
                        }
                        mapped = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Failures raised inside the invoked method arrive wrapped, so the cause
                        // is rethrown and callers see the original exception; lookup errors
                        // without a cause are rethrown as they are.
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                    mappedTable[index] = mapped;
                }
                table = mappedTable;
            }

            int keyShift;
            try {
                Object[] args = {lookupKey};
                Map methodCache = ReflectionCache.methodCache;
                Object method = methodCache.get(-1746523774);
                if (method == null) {
                    Class holder = (Class) ReflectionCache.resolveClass((char) TextUtils.getOffsetBefore("", 0),
                            3019 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            44 - TextUtils.indexOf("", '0'));
                    byte seedByte = (byte) 0;
                    byte nameSeed = (byte) seedByte;
                    method = holder.getMethod(decryptName(seedByte, nameSeed, (byte) (nameSeed + 1)), int.class);
                    methodCache.put(-1746523774, method);
                }
                // keyShift is computed once per call from lookupKey and is subtracted from every
                // output char.
                keyShift = (Integer) ((Method) method).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw cause != null ? cause : e;
            }

            char[] decoded;
            if (useLookupTable) {
                cursor.length = byteIndices.length;
                decoded = new char[cursor.length];
                cursor.index = 0;
                // the reflective call below updates the cursor
                while (cursor.index < cursor.length) {
                    // Input is read back to front: with length 3, decoded[0] comes from
                    // byteIndices[2], so output order is the reverse of key order. A byte of -127
                    // with offset 127 reads table[0].
                    decoded[cursor.index] = (char) (table[byteIndices[cursor.length - 1 - cursor.index] + offset] - keyShift);
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1236962569);
                        if (method == null) {
                            char classKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int classIndex = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1812;
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class holder = (Class) ReflectionCache.resolveClass(classKey, classIndex,
                                    34 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                            byte seedByte = (byte) 0;
                            byte nameSeed = (byte) seedByte;
                            method = holder.getMethod(decryptName(seedByte, nameSeed, (byte) nameSeed), Object.class, Object.class);
                            methodCache.put(-1236962569, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
            } else if (useCharKeys) {
                // The starting index depends on counter parity; with counterMod at its initial 0,
                // counter is 91, which is odd, so decoding starts at index 0.
                int counter = counterMod + 91;
                tempCounter = counter % 128;
                if (counter % 2 == 0) {
                    cursor.length = charIndices.length;
                    decoded = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = charIndices.length;
                    decoded = new char[cursor.length];
                    cursor.index = 0;
                }
                // the reflective call below updates the cursor
                while (cursor.index < cursor.length) {
                    // Unlike the byte branch, offset is subtracted from the index here.
                    decoded[cursor.index] = (char) (table[charIndices[(cursor.length - 1) - cursor.index] - offset] - keyShift);
                    try {
                        Object[] args = {cursor, cursor};
                        Map methodCache = ReflectionCache.methodCache;
                        Object method = methodCache.get(-1236962569);
                        if (method == null) {
                            char classKey = (char) Color.alpha(0);
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class holder = (Class) ReflectionCache.resolveClass(classKey,
                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 1811,
                                    34 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte seedByte = (byte) 0;
                            byte nameSeed = (byte) seedByte;
                            method = holder.getMethod(decryptName(seedByte, nameSeed, (byte) nameSeed), Object.class, Object.class);
                            methodCache.put(-1236962569, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw cause != null ? cause : e;
                    }
                }
            } else {
                cursor.length = intKeys.length;
                decoded = new char[cursor.length];
                // This branch advances cursor.index itself instead of through a reflective call.
                for (cursor.index = 0; cursor.index < cursor.length; cursor.index++) {
                    int counter = counterMod + 15;
                    tempCounter = counter % 128;
                    int parity = counter % 2;
                    decoded[cursor.index] = (char) (table[intKeys[(cursor.length - 1) - cursor.index] - offset] - keyShift);
                }
            }
            // result[0] is the only output; callers cast it to String.
            result[0] = new String(decoded);
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw keyword lets the method end without a
            // return. Checked exceptions such as UnsupportedEncodingException reach the caller
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    private static int counterMod;

    private static char[] lookupTable;

    private static int lookupKey;

    /**
     * Both flags are true after static initialisation, and useLookupTable is tested first, so the
     * byte branch is the one taken.
     */
    private static boolean useCharKeys;
    private static boolean useLookupTable;

    private static int tempCounter;

    static {
        // initKeys runs first so keyBytes is set before any later decryptName call.
        initKeys();
        counterMod = 0;
        tempCounter = 1;
        signatureCounter = 0;
        signatureIndex = 1;
        lookupTable = new char[]{};
        lookupKey = -1633322892;
        useCharKeys = true;
        useLookupTable = true;
    }

    private static int keyBase;
    private static byte[] keyBytes;
    /**
     * Replaces keyBytes and keyBase each time it is called, not only during class initialisation.
     */
    static void initKeys() {
        keyBytes = new byte[]{};
        keyBase = 190;
    }

    // Builds a reflective method name from keyBytes.
    private static String decryptName(short indexSeed, int lengthSeed, int valueSeed) {
        // Builds a byte array of length 1 - 3 * lengthSeed. The first byte is the start value, and
        // each following byte subtracts the next keys entry from the running value. With
        // lengthSeed 0, the buffer holds one byte and the loop returns on its first pass without
        // reading keys.
        byte[] keys = keyBytes;
        int keyIndex = 4 - indexSeed * 2;
        int lengthScale = lengthSeed * 3;
        int value = valueSeed * 2 + 102;
        byte[] nameBuffer = new byte[1 - lengthScale];
        int lastIndex = 0 - lengthScale;
        int position = -1;
        // A null keyBytes only shifts the start value and advances keyIndex before the loop runs.
        if (keys == null) {
            int nextKeyIndex = keyIndex;
            nextKeyIndex++;
            position = -1;
            value = -keyIndex + value;
            keyIndex = nextKeyIndex;
        }
        while (true) {
            position++;
            nameBuffer[position] = (byte) value;
            if (position == lastIndex) {
                // The hibyte constructor maps each byte to a char in 0–255 with a zero high byte,
                // independent of the platform charset.
                return new String(nameBuffer, 0);
            }
            byte keyByte = keys[keyIndex];
            keyIndex++;
            value = -keyByte + value;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown as is; the RuntimeException return
        // type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
