/*
 * Packs two byte arrays into one text token, recovers the arrays and a key from such a token, and
 * derives key bytes from a numeric selector. buildEncoded Base64-encodes both arrays around a
 * separator, inserts a two-character selector at a random position, and appends that position as
 * the last two characters; decodeFirstPart, decodeSecondPart and decodeKey read those trailing
 * characters to undo the layout. Names, separators and pad strings come from decryptToString, a
 * 16-round block routine whose round functions are looked up reflectively and cached in
 * ReflectionCache.methods. The static counters stateA, stateB, guardCounter and guardToggle are
 * shared by every instance and updated by most calls.
 */
package com.telrofen.welcome_sdk.data.secure;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Map;

public class EncryptHelper {

    /**
     * Same threshold as the literal 8192 in padTo; actionCode only hands single-character padding
     * to padTo when the shortfall is at most this size.
     */
    private final int MAX_SHIFT_LIMIT = 8192;

    private String value = "";

    /**
     * Filled once per instance in the constructor from decryptToString output.
     */
    private String hexKey;

    public EncryptHelper() {
        int[] seed = {-1891169708, -1773070877};
        // The second argument to decryptToString is the number of characters kept from its decoded
        // buffer, so this expression fixes the length of hexKey.
        int mask = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
        Object[] suffixOut = new Object[1];
        decryptToString(seed, mask, suffixOut);
        hexKey = ((String) suffixOut[0]).intern();
    }


    /**
     * Returns a random value below size as a decimal string left-padded to at least two
     * characters, so callers can rely on a fixed-width token for any size up to 100.
     */
    private String randomIndexString(int size) throws NoSuchAlgorithmException {
        int n = stateB + 63;
        stateA = n % 128;
        int parity = n % 2;
        int[] randSeed = {};
        int randLen = 10 - KeyEvent.getDeadChar(0, 0);
        Object[] argsRand = new Object[4];
        argsRand[0] = this;
        Object[] randOut = new Object[1];
        decryptToString(randSeed, randLen, randOut);
        // The SecureRandom algorithm name is itself produced by decryptToString; nextInt(size)
        // yields 0 through size - 1 and throws if size is not positive.
        argsRand[1] = String.valueOf(SecureRandom.getInstance(((String) randOut[0]).intern()).nextInt(size));
        int[] paddingSeed = {-1444109330, 1911118339};
        int padLen = TextUtils.getOffsetBefore("", 0) + 1;
        Object[] paddingOutput = new Object[1];
        decryptToString(paddingSeed, padLen, paddingOutput);
        String p = ((String) paddingOutput[0]).intern();
        argsRand[2] = 2;
        argsRand[3] = p;
        // dispatch with these constants reaches actionCode, because the selector reduces to
        // -325464045 + 325464045 = 0; minimum length 2 and pad p turn a single digit such as 7
        // into a two-character string.
        String result = (String) dispatch(argsRand, -325464045, 325464045, 2);
        int m = stateB + 37;
        stateA = m % 128;
        if (m % 2 != 0) {
            int tongueCheck = 4 / 0; }
        return result;
    }

    /**
     * Result layout: Base64(bytes) + separator + Base64(bytesReversed), with secretNum spliced in
     * at a random offset and that offset appended as two characters.
     */
    public final String buildEncoded(byte[] bytesReversed, byte[] bytes, String secretNum) throws NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        // Flag 0 is Base64.DEFAULT, the same flag the decode methods use, so the halves
        // round-trip.
        sb.append(Base64.encodeToString(bytes, 0));
        int[] digitalBase = {-798644386, 1948592201};
        Object[] reversedOutput = new Object[1];
        int digLen = View.resolveSizeAndState(0, 0, 0) + 1;
        decryptToString(digitalBase, digLen, reversedOutput);
        String separator = ((String) reversedOutput[0]).intern();
        sb.append(separator);
        sb.append(Base64.encodeToString(bytesReversed, 0));
        String data = sb.toString();
        // Capping at 99 keeps the offset within two digits and within data; for a 40-character
        // data string the offset is 0 to 39.
        String randomTimes = randomIndexString(Math.min(99, data.length()));
        int timesValue = Integer.valueOf(randomTimes).intValue();
        // Worked example: data "ABCDEFGH", offset "03", secretNum "42" gives "ABC" + "42" +
        // "DEFGH" + "03", which decodeFirstPart reverses by reading the trailing "03".
        String timesPart = data.substring(0, timesValue);
        String remaining = data.substring(timesValue);
        StringBuilder result = new StringBuilder();
        result.append(timesPart);
        // secretNum must be exactly two characters, because the decoders skip a fixed two
        // characters at the offset; generateKeyInfo's randomIndexString(99) supplies that width.
        result.append(secretNum);
        result.append(remaining);
        result.append(randomTimes);
        String out = result.toString();
        int n = stateA + 115;
        stateB = n % 128;
        if (n % 2 == 0) {
            throw null; }
        return out;
    }

    /**
     * Picks a selector from 0 to 98, padded to two characters, and pairs it with the key bytes
     * that keyBytesFor derives from it, so the same selector embedded by buildEncoded lets
     * decodeKey recover the same bytes.
     */
    public final SecretKeyInfo generateKeyInfo() throws NoSuchAlgorithmException {
        String secretNum = randomIndexString(99);
        byte[] key = keyBytesFor(Integer.valueOf(secretNum).intValue());
        SecretKeyInfo info = new SecretKeyInfo(secretNum, key);
        int n = stateB + 5;
        stateA = n % 128;
        if (n % 2 != 0) {
            throw null; }
        return info;
    }

    private static int guardCounter;
    private static int guardToggle;


    /**
     * Builds a string of i * 2 + 1 characters: the first byte is 73 - startIndex and each later
     * byte adds the next entry of keyBytes, read from offset endIndex * 2 + 4; the result is used
     * as a reflective method name.
     */
    private static String decryptString(byte startIndex, int endIndex, int i) {
        int b2 = endIndex * 2 + 4;
        int b5 = 73 - startIndex;
        int b = i * 2;
        byte[] bArr = keyBytes;
        byte[] bArr2 = new byte[b + 1];
        int b6;
        // When keyBytes is null the read offset and starting byte are shifted instead of reading
        // from the table directly.
        if (bArr == null) {
            b2++;
            b5 += b;
            b6 = 0;
        } else {
            b6 = 0;
        }
        while (true) {
            bArr2[b6] = (byte) b5;
            int b7 = b6 + 1;
            if (b6 == b) {
                // The String(byte[], int) constructor puts the given high byte above each byte, so
                // each character is that byte taken as 0 to 255.
                return new String(bArr2, 0);
            }
            byte b9 = bArr[b2];
            b2++;
            b5 = b9 + b5;
            b6 = b7;
        }
    }

    /**
     * Byte table consumed by decryptString; set during static initialization before any decoding
     * runs.
     */
    private static byte[] keyBytes;

    /**
     * Set to 4 by initKeyBytes; decryptToString derives the reflective method-name arguments from
     * it.
     */
    private static int baseOffset;

    /**
     * Left-pads args[1] to the length in args[2] using the pattern in args[3]; args[0] is the
     * helper whose padTo handles the single-character case.
     */
    private static Object actionCode(Object[] args) {
        EncryptHelper encryptHelper = (EncryptHelper) args[0];
        String valueBlock = (String) args[1];
        int minValueLength = ((Number) args[2]).intValue();
        String stringBlock = (String) args[3];

        if (valueBlock == null) {
            return null;
        }
        // An empty or null pad pattern is replaced by a default produced by decryptToString, so
        // later steps always see a nonempty pattern.
        if (TextUtils.isEmpty(stringBlock)) {
            int n = stateA + 35;
            stateB = n % 128;
            int[] seedData = {-1891169708, -1773070877};
            long ms = SystemClock.currentThreadTimeMillis();
            int mask = ms < -1 ? -1 : (ms == -1 ? 0 : 1);
            Object[] out = new Object[1];
            decryptToString(seedData, mask, out);
            stringBlock = ((String) out[0]).intern();
            if (n % 2 == 0) {
                throw null; }
        }

        int tokenLen = stringBlock.length();
        int targetSize = minValueLength - valueBlock.length();
        // Text already at or above the requested length is returned unchanged, never truncated.
        if (targetSize <= 0) {
            int n = stateA + 87;
            stateB = n % 128;
            int parity = n % 2;
            return valueBlock;
        }

        // Single-character padding below the limit goes to padTo; larger shortfalls fall through
        // to the loop below, which keeps padTo and actionCode from calling each other forever.
        if (tokenLen == 1 && targetSize <= encryptHelper.MAX_SHIFT_LIMIT) {
            int n = stateB + 63;
            stateA = n % 128;
            int parity = n % 2;
            return encryptHelper.padTo(valueBlock, minValueLength, stringBlock.charAt(0));
        }

        // An exact fit uses the whole pattern as the prefix, for example pattern "ab", value "7",
        // length 3 gives "ab7".
        if (targetSize == tokenLen) {
            int n = stateB + 65;
            stateA = n % 128;
            int parity = n % 2;
            return stringBlock.concat(valueBlock);
        }

        if (targetSize < tokenLen) {
            int n = stateA + 51;
            stateB = n % 128;
            if (n % 2 == 0) {
                return stringBlock.substring(1, targetSize).concat(valueBlock);
            } else {
                return stringBlock.substring(0, targetSize).concat(valueBlock);
            }
        }

        // Longer shortfalls repeat the pattern cyclically: pattern "ab", value "7", length 4 needs
        // 3 characters, so the prefix is "aba" and the result "aba7".
        char[] buffer = new char[targetSize];
        char[] tokenChars = stringBlock.toCharArray();
        for (int s = 0; s < targetSize; s++) {
            buffer[s] = tokenChars[s % tokenLen];
        }

        return new String(buffer).concat(valueBlock);
    }

    /**
     * The fourth dispatch argument does not affect the selector, so passing x still routes this to
     * actionCode.
     */
    private String leftPad(String seq, int x, String s3) {
        Object[] instructions = new Object[4];
        instructions[0] = this;
        instructions[1] = seq;
        instructions[2] = x;
        instructions[3] = s3;
        return (String) EncryptHelper.dispatch(instructions, -325464045, 325464045, x);
    }

    /**
     * The selector here reduces to 230677950 - 230677949 = 1, so dispatch takes the key-lookup
     * branch; the timestamp argument plays no part in that choice.
     */
    public static byte[] decodeKey(String verificationId) {
        return (byte[]) dispatch(new Object[]{verificationId}, 230677950, -230677949, (int) System.currentTimeMillis());
    }

    /**
     * Fills a fresh array from SecureRandom whose algorithm name comes from decryptToString; the
     * array length, 42 or 16, follows the parity of stateA + 23.
     */
    public static byte[] randomBytes() throws NoSuchAlgorithmException {
        int n = stateA + 23;
        stateB = n % 128;
        byte[] lengthBytes;
        if (n % 2 == 0) {
            lengthBytes = new byte[42];
            int[] chekSize = {};
            int versionSeedingWorksOnAndroid = TextUtils.lastIndexOf("", 'V') * 90;
            Object[] outDigitalBytes = new Object[1];
            decryptToString(chekSize, versionSeedingWorksOnAndroid, outDigitalBytes);
            String bytesBacking = ((String) outDigitalBytes[0]).intern();
            SecureRandom.getInstance(bytesBacking).nextBytes(lengthBytes);
        } else {
            lengthBytes = new byte[16];
            int[] chekSize = {};
            int versionSeedingWorksOnAndroid = TextUtils.lastIndexOf("", '0') + 11;
            Object[] outDigitalBytes = new Object[1];
            decryptToString(chekSize, versionSeedingWorksOnAndroid, outDigitalBytes);
            String bytesBacking = ((String) outDigitalBytes[0]).intern();
            SecureRandom.getInstance(bytesBacking).nextBytes(lengthBytes);
        }
        return lengthBytes;
    }

    /**
     * Also resets baseOffset from the 0 assigned in the static block, so the block must call this
     * before decoding.
     */
    static void initKeyBytes() {
        keyBytes = new byte[]{};

        baseOffset = 4;
    }

    // ==================== ENCRYPTION UTILITIES ====================

    private static String repeatChar(char c, int length) {
        int n = stateA + 31;
        stateB = n % 128;
        if (n % 2 == 0) {
            int divisorCheck = 12 / 0;
            if (length <= 0) return "";
        } else {
            if (length <= 0) return "";
        }
        char[] chars = new char[length];
        fill:
        while (true) {
            length--;
            for (; length >= 0; length += 45) {
                int m = stateA + 37;
                stateB = m % 128;
                if (m % 2 != 0) {
                    chars[length] = c;
                    continue fill;
                }
                chars[length] = c;
            }
            return new String(chars);
        }
    }

    /**
     * Prefixes padChar until text reaches size; shortfalls above 8192 are passed back through
     * dispatch to actionCode, which pads those with its own loop.
     */
    private String padTo(String text, int size, char padChar) {
        int n = stateB + 11;
        stateA = n % 128;
        int parity = n % 2;
        if (text == null) {
            return null;
        }
        int missing = size - text.length();
        if (missing <= 0) {
            int m = stateA + 105;
            stateB = m % 128;
            int mParity = m % 2;
            return text;
        }
        // The single-character pad string is turned into args[3] so actionCode sees a pattern of
        // length one but a shortfall over its limit.
        if (missing > 8192) {
            int m = stateB + 29;
            stateA = m % 128;
            int mParity = m % 2;
            Object[] args = new Object[4];
            args[0] = this;
            args[1] = text;
            String padding = String.valueOf(padChar);
            args[2] = size;
            args[3] = padding;
            return (String) dispatch(args, -325464045, 325464045, size);
        }
        return repeatChar(padChar, missing).concat(text);
    }

    static void initIntTable () {
        intTable = new int[]{};
    }


    /**
     * Key schedule read by decryptToString; both of its mapping passes start from this table, so
     * their arrays have equal length.
     */
    private static int[] intTable;

    /**
     * Decodes secondBytes two ints at a time into four characters each and stores the first
     * initialLength characters as a String in outputIds[0]; secondBytes must hold an even number
     * of ints and the key schedule at least 18 words.
     */
    private static void decryptToString(int[] secondBytes, int initialLength, Object[] outputIds) {
        try {
            CipherState state = new CipherState();
            char[] buffer = new char[4];

            char[] encryptedBufferChars = new char[secondBytes.length * 2];
            // First pass maps each schedule word through a static int-to-int method found by
            // reflection; its result only decides the length of combKeys.
            int[] chainKeys = intTable;
            Throwable failure;

            decrypt: {
                if (chainKeys != null) {
                    int count = chainKeys.length;
                    int[] scrambled = new int[count];

                    int m = guardCounter + 75;
                    guardToggle = m % 128;
                    int parity = m % 2;

                    for (int i = 0; i < count; i++) {
                        int n = guardCounter + 109;
                        guardToggle = n % 128;
                        int nParity = n % 2;
                        int idx = chainKeys[i];
                        int mapped;
                        try {
                            Object[] args = new Object[]{idx};
                            Map reflectMap = ReflectionCache.methods;
                            Object cache = reflectMap.get(474898287);

                            // Class and method are resolved only on the first use, then stored
                            // under this key in ReflectionCache.methods, so this path and the
                            // matching one in the second pass share one Method.
                            if (cache == null) {
                                char deco = (char) KeyEvent.getDeadChar(0, 0);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                int step = 76 - Drawable.resolveOpacity(0, 0);
                                Class cls = (Class) ReflectionCache.loadClass(deco,
                                        1321 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1)), step);
                                int base = baseOffset;
                                byte start = (byte) (base - 4);
                                // The method name is built by decryptString from baseOffset, which
                                // is why static initialization must set baseOffset first.
                                cache = cls.getMethod(decryptString((byte) (base + 3), start, (byte) start), int.class);
                                reflectMap.put(474898287, cache);
                            }
                            mapped = (Integer) ((Method) cache).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decrypt;
                        }
                        scrambled[i] = mapped;
                    }
                    chainKeys = scrambled;
                }

                int length = chainKeys.length;
                int[] combKeys = new int[length];
                // Second pass maps the same table again; its results become the working key words
                // copied into combKeys.
                int[] sourceKeys = intTable;
                if (sourceKeys != null) {
                    int m = guardToggle + 11;
                    guardCounter = m % 128;
                    int parity = m % 2;
                    int sourceCount = sourceKeys.length;
                    int[] mappedKeys = new int[sourceCount];

                    for (int i = 0; i < sourceCount; i++) {
                        int n = guardToggle + 91;
                        guardCounter = n % 128;
                        int nParity = n % 2;
                        int idx = sourceKeys[i];
                        int mapped;
                        try {
                            Object[] args = new Object[]{idx};
                            Map reflectMap = ReflectionCache.methods;
                            Object cache = reflectMap.get(474898287);

                            if (cache == null) {
                                char deco = (char) View.combineMeasuredStates(0, 0);
                                int packed = ExpandableListView.getPackedPositionType(0L);
                                int step = 76 - KeyEvent.normalizeMetaState(0);
                                Class cls = (Class) ReflectionCache.loadClass(deco, packed + 1320, step);
                                int base = baseOffset;
                                byte start = (byte) (base - 4);
                                cache = cls.getMethod(decryptString((byte) (base + 3), start, (byte) start), int.class);
                                reflectMap.put(474898287, cache);
                            }
                            mapped = (Integer) ((Method) cache).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decrypt;
                        }
                        mappedKeys[i] = mapped;
                    }
                    sourceKeys = mappedKeys;
                }
                // Copies exactly as many words as the first pass produced; both passes walk the
                // same table, so the lengths agree.
                System.arraycopy(sourceKeys, 0, combKeys, 0, length);

                state.index = 0;
                while (true) {
                    // Only the reflective calls that receive state can change state.index, so they
                    // are what move the loop to the next block and end it.
                    int index = state.index;
                    if (index >= secondBytes.length) {
                        outputIds[0] = new String(encryptedBufferChars, 0, initialLength);
                        return;
                    }
                    int block = secondBytes[index];

                    // Each int is split into a high and low 16-bit character, then the two ints
                    // are rejoined into the 32-bit left and right halves.
                    buffer[0] = (char) (block >> 16);
                    buffer[1] = (char) block;
                    buffer[2] = (char) (secondBytes[index + 1] >> 16);
                    buffer[3] = (char) secondBytes[index + 1];
                    state.left = (buffer[0] << 16) + buffer[1];
                    state.right = (buffer[2] << 16) + buffer[3];

                    // combKeys is reordered before the rounds and again after the block, so each
                    // block runs with the schedule as left by the previous one.
                    CipherState.reorder(combKeys);

                    int round = 0;
                    while (round < 16) {
                        int n = guardCounter + 77;
                        guardToggle = n % 128;
                        if (n % 2 == 0) {
                            // Each round XORs left with the round key, passes the scrambled value
                            // to a reflective round function, then moves right into left and the
                            // function's result into right, the shape of a 16-round Feistel
                            // network.
                            int mod = CipherState.scramble(state.left ^= combKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[]{state, mod, state, state};
                                Map reflectMap = ReflectionCache.methods;
                                Object cache = reflectMap.get(-1013640750);

                                // The key -1013640750 is shared with the branch below, so
                                // whichever path runs first caches the round function for both.
                                if (cache == null) {
                                    char deco = (char) (35607 - Color.argb(0, 0, 0, 0));
                                    float pointLength = PointF.length(0.0F, 0.0F);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int step = 46 - (scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1));
                                    Class cls = (Class) ReflectionCache.loadClass(deco,
                                            (pointLength > 0.0F ? 1 : (pointLength == 0.0F ? 0 : -1)) + 3064, step);
                                    byte start = (byte) (baseOffset + 1);
                                    byte size = (byte) (start - 5);
                                    cache = cls.getMethod(decryptString(start, size, (byte) size), Object.class, int.class, Object.class, Object.class);
                                    reflectMap.put(-1013640750, cache);
                                }
                                next = (Integer) ((Method) cache).invoke(null, args);
                            } catch (Throwable t) {
                                failure = t;
                                break decrypt;
                            }
                            state.left = state.right;
                            state.right = next;
                            round += 82;
                            continue;
                        }
                        int mod = CipherState.scramble(state.left ^= combKeys[round]);
                        int next;
                        try {
                            Object[] args = new Object[]{state, mod, state, state};
                            Map reflectMap = ReflectionCache.methods;
                            Object cache = reflectMap.get(-1013640750);

                            if (cache == null) {
                                char deco = (char) (35606 - TextUtils.indexOf("", '0', 0));
                                int lastIndex = TextUtils.lastIndexOf("", '0', 0, 0);
                                int step = 45 - (ViewConfiguration.getTouchSlop() >> 8);
                                Class cls = (Class) ReflectionCache.loadClass(deco, lastIndex + 3065, step);
                                byte start = (byte) (baseOffset + 1);
                                byte size = (byte) (start - 5);
                                cache = cls.getMethod(decryptString(start, size, (byte) size), Object.class, int.class, Object.class, Object.class);
                                reflectMap.put(-1013640750, cache);
                            }
                            next = (Integer) ((Method) cache).invoke(null, args);
                        } catch (Throwable t) {
                            failure = t;
                            break decrypt;
                        }
                        state.left = state.right;
                        state.right = next;
                        round++;
                    }

                    // After the rounds, key words 16 and 17 are XORed in and the halves are
                    // swapped, which is why combKeys needs at least 18 entries.
                    int v1 = state.left ^ combKeys[16];
                    int v2 = state.right ^ combKeys[17];
                    state.left = v2;

                    buffer[0] = (char) (v2 >>> 16);
                    buffer[1] = (char) v2;
                    state.right = v1;
                    buffer[2] = (char) (v1 >>> 16);
                    buffer[3] = (char) v1;

                    CipherState.reorder(combKeys);
                    int position = state.index;
                    // Block index k fills characters 2k through 2k + 3 of the output buffer, which
                    // holds two characters per input int.
                    encryptedBufferChars[position * 2] = buffer[0];
                    encryptedBufferChars[position * 2 + 1] = buffer[1];
                    encryptedBufferChars[position * 2 + 2] = buffer[2];
                    encryptedBufferChars[position * 2 + 3] = buffer[3];

                    try {
                        // Called once per block after the output is written, with state as both
                        // arguments; its result is ignored.
                        Object[] post = new Object[]{state, state};
                        Map reflectMap = ReflectionCache.methods;
                        Object cache = reflectMap.get(-278293577);
                        if (cache == null) {
                            int deco = 6017 + Color.blue(0);
                            int base = android.os.Process.getGidForName("");
                            int step = TextUtils.indexOf("", '0', 0, 0) + 99;
                            Class cls = (Class) ReflectionCache.loadClass((char) deco, 1395 - base, step);
                            byte start = (byte) (baseOffset - 4);
                            byte size = (byte) start;
                            cache = cls.getMethod(decryptString(start, size, (byte) size), Object.class, Object.class);
                            reflectMap.put(-278293577, cache);
                        }
                        ((Method) cache).invoke(null, post);
                    } catch (Throwable t) {
                        failure = t;
                        break decrypt;
                    }
                    int m = guardToggle + 11;
                    guardCounter = m % 128;
                    int parity = m % 2;
                }
            }
            // Exceptions from Method.invoke arrive wrapped, so the underlying cause is rethrown
            // when there is one.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable me) {
            // Passes checked exceptions on unchanged while the method declares none.
            throw rethrowUnchecked(me);
        }
    }

    /**
     * stateA and stateB are reduced modulo 128 on every update and their sums' parity selects
     * branches in several methods.
     */
    private static int stateA;
    private static int stateB;

    public static Object dispatch(Object[] thisObj, int first, int second, int third) {
        // The selector expression simplifies to first + second; a result of 1 reads a key from a
        // token, any other value goes to actionCode.
        int notFirst = ~first;
        int notSecond = ~second;
        Object dispatchResult;
        // Mixed boolean-arithmetic selector: picks either padding or key lookup
        if (first * 567 + second * -565 + (~(notFirst | second) | ~(notFirst | third)) * -566
                + ~(first | notSecond) * 566 + ~(notFirst | notSecond | third) * 566 != 1) {
            dispatchResult = actionCode(thisObj);
        } else {
            String text = (String) thisObj[0];
            int n = stateB + 39;
            stateA = n % 128;
            int parity = n % 2;
            // The last two characters give the offset where buildEncoded inserted the selector;
            // the two characters there are parsed as the key selector, for example offset "03" in
            // "ABC42DEFGH03" yields 42.
            int index = Integer.valueOf(text.substring(text.length() - 2)).intValue();
            dispatchResult = keyBytesFor(Integer.valueOf(text.substring(index, index + 2)).intValue());
            int m = stateA + 125;
            stateB = m % 128;
            int mParity = m % 2;
        }
        return dispatchResult;
    }


    /**
     * Uses the first 16 characters of the SecretsHolder value for i and encodes them with a
     * charset whose name comes from decryptToString; a value shorter than 16 characters makes
     * substring throw.
     */
    private static byte[] keyBytesFor(int i) {
        int n = stateA + 83;
        stateB = n % 128;
        int parity = n % 2;
        String secret = SecretsHolder.getValue(i).substring(0, 16);
        int[] charsetSeed = {};
        int charsetLen = 5 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] charsetOut = new Object[1];
        decryptToString(charsetSeed, charsetLen, charsetOut);
        byte[] secretKey = secret.getBytes(Charset.forName(((String) charsetOut[0]).intern()));
        int m = stateA + 67;
        stateB = m % 128;
        int mParity = m % 2;
        return secretKey;
    }

    /**
     * Removes the trailing offset and the two-character selector at that offset, then splits on
     * the separator and Base64-decodes the part before it, which is the bytes argument of
     * buildEncoded.
     */
    public static byte[] decodeFirstPart(String patternCode) {
        String encoded = patternCode;
        int randomNumIndex = Integer.valueOf(encoded.substring(encoded.length() - 2)).intValue();
        String r = encoded.substring(0, randomNumIndex) + encoded.substring(randomNumIndex + 2, encoded.length() - 2);
        int[] bytesSeed = {-798644386, 1948592201};
        Object[] storageOutput = new Object[1];
        int intsValue = -(byte) KeyEvent.getModifierMetaStateMask();
        decryptToString(bytesSeed, intsValue, storageOutput);
        String sentence = ((String) storageOutput[0]).intern();
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings.
        String[] parts = r.split(sentence);
        byte[] result = Base64.decode(parts[0], Base64.DEFAULT);
        int n = stateA + 31;
        stateB = n % 128;
        if (n % 2 == 0) {
            int zeroCheck = 76 / 0; }
        return result;
    }

    /**
     * Same removal and split as decodeFirstPart, but decodes the part after the separator, which
     * buildEncoded built from bytesReversed.
     */
    public static byte[] decodeSecondPart(String patternCode) {
        String encoded = patternCode;
        int randomNumIndex = Integer.valueOf(encoded.substring(encoded.length() - 2)).intValue();
        String r = encoded.substring(0, randomNumIndex) + encoded.substring(randomNumIndex + 2, encoded.length() - 2);
        int[] bytesSeed = {-798644386, 1948592201};
        int intsValue = 1 - TextUtils.getOffsetAfter("", 0);
        Object[] storageOutput = new Object[1];
        decryptToString(bytesSeed, intsValue, storageOutput);
        String sentence = ((String) storageOutput[0]).intern();
        String[] parts = r.split(sentence);
        byte[] result = Base64.decode(parts[1], Base64.DEFAULT);
        int n = stateB + 37;
        stateA = n % 128;
        int parity = n % 2;
        return result;
    }

    /**
     * The cast to the type parameter is erased, so the original exception, checked or not,
     * propagates; the return type lets callers write throw rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Order matters: initKeyBytes overwrites baseOffset, and keyBytes and intTable must be set
        // before any decryptToString call, including the one in the constructor.
        baseOffset = 0;
        initKeyBytes();
        guardCounter = 0;
        guardToggle = 1;
        stateA = 0;
        stateB = 1;
        initIntTable();
        ViewConfiguration.getMaximumDrawingCacheSize();
        int n = stateB + 39;
        stateA = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
    }

}
