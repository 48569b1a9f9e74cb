/*
 * Holds a region as a fixed label, code and emoji, and finds a region in a list by exact code
 * match, giving null or a caller-supplied fallback when nothing matches. toString joins the three
 * fields with text produced by decrypt. decrypt runs a 16-round cipher over pairs of chars, and
 * its round step and index advance are static methods looked up by reflection and kept in
 * ReflectionLoader.methodCache. decodeString builds the round method's name from the encodedData
 * bytes. The getters, the lookups and toString update static counters shared by every instance.
 */
package com.telrofen.welcome_sdk.data.local;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Keep
public class Region {
    /**
     * decryptLastIndex and decryptCallIndex are used only by decrypt, and lastIndex and callIndex
     * by the other methods; all four are static, and each update takes its sum modulo 128.
     */
    private static int decryptLastIndex;
    private static int decryptCallIndex;
    private static int callIndex = 1;
    /**
     * Set once in the static block; decrypt mixes keyC and keyD into the half-round that replaces
     * the second char, and keyA and keyB into the one that replaces the first.
     */
    private static char keyA;
    private static char keyB;
    private static char keyC;
    private static char keyD;
    private static int lastIndex;
    private final String code;
    private final String emoji;
    private final String label;

    static {
        // encodedSeed and encodedData are declared further down without initializers, so the
        // values set here are not overwritten when the rest of the static initialization runs.
        initEncoded();
        decryptLastIndex = 0;
        decryptCallIndex = 1;
        lastIndex = 0;
        callIndex = 1;
        keyA = (char) 48470;
        keyB = (char) 41796;
        keyC = (char) 11745;
        keyD = (char) 29544;
    }

    /**
     * Builds a string of s * 2 + 1 bytes. The first byte is i * 4 + 106, and each later byte
     * subtracts the next encodedData entry, read from index b + 5 onward, from the running int,
     * keeping its low eight bits; with s = 2 it makes five bytes. The String constructor with
     * hibyte 0 turns each byte into the char with the same low eight bits.
     */
    private static String decodeString(int i, short s, byte b) {
        int i2 = b + 4;
        int i3 = (s * 2) + 1;
        byte[] bArr = encodedData;
        int i4 = (i * 4) + 106;
        byte[] bArr2 = new byte[i3];
        int i5 = 0;
        if (bArr == null) {
            i4 += -i2;
        }
        while (true) {
            i2++;
            bArr2[i5] = (byte) i4;
            if (i5 == i3 - 1) {
                return new String(bArr2, 0);
            }
            i5++;
            i4 += -bArr[i2];
        }
    }

    private static int encodedSeed;
    private static byte[] encodedData;

    /**
     * Stores the values without checks; a null code just never matches in findByIsoCode, and a
     * null field shows as the text null in toString.
     */
    public Region(String label, String code, String emoji) {
        this.label = label;
        this.code = code;
        this.emoji = emoji;
    }

    public String getLabel() {
        int i = lastIndex + 91;
        int i2 = i % 128;
        callIndex = i2;
        String str;
        if (i % 2 == 0) {
            str = this.label;
            int i3 = 94 / 0;
        } else {
            str = this.label;
        }
        i2 += 69;
        lastIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return str;
    }

    public String getCode() {
        int index = callIndex;
        int i = index + 11;
        lastIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        String str = this.code;
        index += 81;
        lastIndex = index % 128;
        int i2 = index % 2;
        return str;
    }

    public String getEmoji() {
        int i = lastIndex + 27;
        callIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.emoji;
    }

    // Decrypts the encoded text two chars at a time in 16 rounds; the round function is
    // resolved by reflection and cached. The first length chars of the result go to out[0].
    private static void decrypt(String encoded, int length, Object[] out) {
        try {
            // A null input leaves cArr null, so cArr.length below throws a NullPointerException,
            // which the outer catch rethrows unchecked.
            char[] cArr = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecryptState state = new DecryptState();
            // Output has the input's length, and only its first length chars are returned, so
            // length must not exceed the input length or the final String constructor throws.
            char[] cArr2 = new char[cArr.length];
            state.index = 0;
            char[] pair = new char[2];
            int i = decryptCallIndex + 29;
            decryptLastIndex = i % 128;
            int i2 = i % 2;
            outer:
            while (true) {
                // Input is read in pairs starting at state.index; an odd-length input makes the
                // second read run past the end and throw ArrayIndexOutOfBoundsException.
                int pos = state.index;
                if (pos >= cArr.length) {
                    break;
                }
                pair[0] = cArr[pos];
                pos++;
                pair[1] = cArr[pos];
                int i3 = decryptCallIndex + 63;
                decryptLastIndex = i3 % 128;
                int i4 = i3 % 2;
                // Each round mixes in a different sum: round one uses 58224 and round two 58224 -
                // 40503 = 17721. It stays an int and is never cut to 16 bits here.
                int sum = 58224;
                int round = 0;
                Throwable error;
                while (true) {
                    if (round < 16) {
                        int i5 = decryptCallIndex + 33;
                        decryptLastIndex = i5 % 128;
                        int i6 = i5 % 2;
                        char right = pair[1];
                        char left = pair[0];
                        // By Java precedence this is (left + sum) XOR ((left << 4) + k), where k
                        // is the low 16 bits of keyC XOR the long constant; the char cast keeps
                        // only those bits.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
                        int shifted = left >>> 5;
                        char key = keyD;
                        Map methodCache;
                        char newRight;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = ReflectionLoader.methodCache;
                            // Both half-rounds use the same cache key, so once a Method is stored
                            // here every later half-round and pair reuses it instead of loading
                            // the class again.
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                Class loaderClass = (Class) ReflectionLoader.loadClass((char) (10527
                                        - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        3157 - TextUtils.getOffsetAfter("", 0),
                                        38 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = encodedData[0];
                                byte b2 = (byte) (b - 1);
                                String name = decodeString(b2, (byte) b2, (byte) -b);
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = loaderClass.getMethod(name, paramTypes);
                                methodCache.put(69171044, method);
                            }
                            // The invoked static method gets the current second char and the three
                            // mixing values as ints and must return a Character, which replaces
                            // pair[1] before the other half-round reads it.
                            newRight = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        pair[1] = newRight;
                        char left2 = pair[0];
                        // Mixes the freshly updated pair[1] in the same way and replaces pair[0],
                        // so the two halves take turns within each round.
                        int mixed2 = newRight + sum ^ (newRight << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
                        int shifted2 = newRight >>> 5;
                        char key2 = keyB;
                        char newLeft;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) key2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) left2;
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                Class loaderClass = (Class) ReflectionLoader.loadClass((char) ((KeyEvent.getMaxKeyCode()
                                        >> 16) + 10527), (ViewConfiguration.getTapTimeout() >> 16) + 3157,
                                        37 - (byte) KeyEvent.getModifierMetaStateMask());
                                byte b = encodedData[0];
                                byte b2 = (byte) (b - 1);
                                String name = decodeString(b2, (byte) b2, (byte) -b);
                                Class[] paramTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                paramTypes[0] = intType;
                                paramTypes[1] = intType;
                                paramTypes[2] = intType;
                                paramTypes[3] = intType;
                                method = loaderClass.getMethod(name, paramTypes);
                                methodCache.put(69171044, method);
                            }
                            newLeft = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            error = th;
                            break;
                        }
                        pair[0] = newLeft;
                        sum -= 40503;
                        round++;
                        continue;
                    }
                    int pos2 = state.index;
                    // After the 16 rounds, the pair is written back at the positions it was read
                    // from.
                    cArr2[pos2] = pair[0];
                    cArr2[pos2 + 1] = pair[1];
                    try {
                        // Nothing else in this method changes state.index, so this reflective
                        // call, with the state passed as both arguments, is what moves the outer
                        // loop on to the next pair.
                        Object[] args = {state, state};
                        Map methodCache = ReflectionLoader.methodCache;
                        Object method = methodCache.get(1422982868);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionLoader.loadClass((char) ((elapsedRealtimeNanos < 0L ? -1
                                    : elapsedRealtimeNanos == 0L ? 0 : 1) - 1), TextUtils.indexOf("", "", 0) + 71,
                                    78 - TextUtils.getOffsetBefore("", 0))).getMethod("", Object.class, Object.class);
                            methodCache.put(1422982868, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue outer;
                    } catch (Throwable th) {
                        error = th;
                    }
                    break;
                }
                // A failure thrown inside an invoked method comes wrapped in
                // InvocationTargetException; its cause is thrown instead so callers see the
                // original exception, and otherwise the reflection error itself is thrown.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The method returns nothing, so out acts as a one-element holder, and callers read
            // the result from out[0].
            out[0] = new String(cArr2, 0, length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Scans in list order and returns the first region whose code equals isoCode exactly, case
     * included, so with duplicate codes the earliest wins. An empty list or no match gives null,
     * and isoCode must be non-null whenever the list has elements.
     */
    public static Region findByIsoCode(List<Region> regions, String isoCode) {
        int i = lastIndex + 87;
        callIndex = i % 128;
        int i2 = i % 2;
        Iterator<Region> it = regions.iterator();
        int i3 = callIndex + 107;
        lastIndex = i3 % 128;
        int i4 = i3 % 2;
        while (it.hasNext()) {
            Region region = it.next();
            // Calling equals on isoCode rather than on the stored code lets a region with a null
            // code count as a non-match instead of throwing.
            if (isoCode.equals(region.code)) {
                int i5 = callIndex + 19;
                lastIndex = i5 % 128;
                if (i5 % 2 != 0) {
                    throw null;
                }
                return region;
            }
        }
        return null;
    }

    /**
     * Runs first in the static block, so encodedData is assigned before decodeString can read it.
     */
    static void initEncoded() {
        encodedData = new byte[]{};
        encodedSeed = 251;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        float maxVolume = AudioTrack.getMaxVolume();
        // The sign of the maximum volume maps to 1, 0 or -1, giving a length of 14, 13 or 12;
        // AudioTrack reports a positive maximum, which gives 14.
        int i = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13;
        Object[] objArr = new Object[1];
        decrypt("", i, objArr);
        // intern returns the pooled copy, so repeated toString calls share one String for each
        // decrypted piece.
        StringBuilder sb2 = sb.append(((String) objArr[0]).intern()).append(this.label).append('\'');
        // The shift drops the low 16 bits, so any minimum fling velocity below 65536 gives 0 and a
        // length of 8.
        int i2 = 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
        Object[] objArr2 = new Object[1];
        decrypt("", i2, objArr2);
        StringBuilder sb3 = sb2.append(((String) objArr2[0]).intern()).append(this.code).append('\'');
        int i3 = TextUtils.indexOf("", '0', 0) + 10;
        Object[] objArr3 = new Object[1];
        decrypt("", i3, objArr3);
        String str = sb3.append(((String) objArr3[0]).intern()).append(this.emoji).append('\'').append('}').toString();
        int i4 = callIndex + 11;
        lastIndex = i4 % 128;
        int i5 = i4 % 2;
        return str;
    }

    /**
     * Uses the same first-match scan as the two-argument form, but returns fallback, which may
     * itself be null, when the list is empty or no code matches.
     */
    public static Region findByIsoCode(List<Region> regions, String isoCode, Region fallback) {
        Iterator<Region> it = regions.iterator();
        int i = lastIndex + 45;
        callIndex = i % 128;
        int i2 = i % 2;
        while (it.hasNext()) {
            int i3 = lastIndex + 99;
            callIndex = i3 % 128;
            Region region;
            if (i3 % 2 == 0) {
                region = it.next();
                boolean equals = isoCode.equals(region.code);
                int i4 = 74 / 0;
                if (!equals) {
                    continue;
                }
            } else {
                region = it.next();
                if (!isoCode.equals(region.code)) {
                    continue;
                }
            }
            return region;
        }
        return fallback;
    }

    // Rethrows any Throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so checked exceptions pass through unchanged; the RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
