/*
 * Defines a runtime exception whose message is rebuilt on every construction rather than stored as
 * text. The constructor calls decodeMessage, which passes a packed int array to decrypt, and the
 * resulting string is interned and handed to RuntimeException. decrypt first converts the stored
 * key words through a reflectively found int-to-int method, then runs a sixteen-round
 * Feistel-style loop over pairs of words, calling further reflectively found helpers per round and
 * per block. Methods it resolves are cached in ReflectionCache.methodCache under fixed integer
 * ids, and their names come from decodeName reading nameBytes, so the static initializer must fill
 * nameBytes, nameSeed and encodedKey before any decryption.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class MissingQrFaceLoginDependencyException extends RuntimeException {
    /**
     * Byte table read by decodeName, set by initNameData during class initialization; its element
     * at index 2 is read whenever the key-conversion method is not yet cached.
     */
    private static byte[] nameBytes = null;
    /**
     * Masked with 0x17 to derive the name offset for the per-round helper method.
     */
    private static int nameSeed;
    public static final int $stable = 0;
    /**
     * Stored key words, set by initKey; decrypt converts each element through a reflective call
     * before using it.
     */
    private static int[] encodedKey;
    /**
     * These four counters are updated modulo 128 along the control flow; only the parity of
     * branchToggle + 35 in the first key loop selects a branch, and the other parities computed in
     * decrypt are never read.
     */
    private static int branchState;
    private static int branchToggle;
    private static int initState;
    private static int initToggle;

    static {
        nameSeed = 0;
        // Must run before any decryption, because decodeName reads nameBytes and the round
        // helper's name offset comes from nameSeed.
        initNameData();
        branchState = 0;
        branchToggle = 1;
        initState = 0;
        initToggle = 1;
        initKey();
        // initToggle is 1 at this point, so counter is 104, initState becomes 104 and the parity
        // is even, so the branch below is not taken.
        int counter = initToggle + 103;
        initState = counter % 128;
        if (counter % 2 != 0) {
            int trap = 78 / 0;
        }
    }

    // Decodes a reflectively looked-up member name from nameBytes.
    private static String decodeName(int offset, int halfLength, byte start) {
        // Builds 2 * halfLength + 1 bytes: the first is 73 - offset (reduced by size when the
        // table is null), and each later byte subtracts the next table entry, starting at start +
        // 5 because index is incremented before each read. With halfLength 0 the loop writes one
        // byte and returns without touching the table.
        int value = 73 - offset;
        byte[] table = nameBytes;
        int index = start + 4;
        int size = halfLength * 2 + 1;
        byte[] out = new byte[size];
        int pos;
        if (table == null) {
            value += -size;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            index++;
            int next = pos + 1;
            out[pos] = (byte) value;
            if (next == size) {
                // This String constructor takes a high byte of 0, so each byte becomes a char in
                // the range 0 to 255.
                return new String(out, 0);
            }
            value += -table[index];
            pos = next;
        }
    }

    /**
     * Decryption runs again on every construction; only intern makes repeated messages share one
     * string object.
     */
    public MissingQrFaceLoginDependencyException() {
        super(decodeMessage());
    }

    private static String decodeMessage() {
        int[] data = {};
        // length is how many decrypted chars become the message, so it can be at most twice the
        // number of ints in data.
        int length = KeyEvent.keyCodeFromString("") + 190;
        Object[] result = new Object[1];
        decrypt(data, length, result);
        return ((String) result[0]).intern();
    }

    static void initKey() {
        encodedKey = new int[]{};
    }

    // Block decryption of the message; stores the resulting string in result[0].
    private static void decrypt(int[] data, int length, Object[] result) {
        // Every failure inside, including reflective ones, ends in sneakyThrow, so callers see it
        // unchecked.
        try {
            CipherState state = new CipherState();
            char[] block = new char[4];
            // Each int yields two 16-bit chars, hence twice the data length.
            char[] chars = new char[data.length * 2];
            int[] key = MissingQrFaceLoginDependencyException.encodedKey;
            Throwable error;
            keySetup: {
                // When a key is present, each word goes through the method cached under id
                // 474898287, which takes an int and returns an int; the two branches below differ
                // only in the loadClass arguments and in how k advances.
                if (key != null) {
                    int keyLength = key.length;
                    int[] decodedKey = new int[keyLength];
                    int k = 0;
                    while (k < keyLength) {
                        int flow = branchToggle + 35;
                        branchState = flow % 128;
                        if (flow % 2 != 0) {
                            int encoded = key[k];
                            int decoded;
                            try {
                                Object[] args = {encoded};
                                Map cache = ReflectionCache.methodCache;
                                // The cache is checked first; only on a miss is the class loaded
                                // and the method found by name and stored, so later calls skip the
                                // lookup.
                                Object method = cache.get(474898287);
                                if (method == null) {
                                    Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getFadingEdgeLength()
                                            >> 16), AndroidCharacter.getMirror('0') + 1272,
                                            76 - KeyEvent.normalizeMetaState(0));
                                    byte offset = (byte) (nameBytes[2] + 1);
                                    byte half = (byte) 0;
                                    method = owner.getMethod(decodeName(offset, half, (byte) (half - 1)), int.class);
                                    cache.put(474898287, method);
                                }
                                // Invoking on a null target means the method is static; the boxed
                                // Integer result is unboxed.
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break keySetup;
                            }
                            decodedKey[k] = decoded;
                            k %= 1;
                            continue;
                        }
                        int encoded = key[k];
                        int decoded;
                        try {
                            Object[] args = {encoded};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getTrimmedLength(""),
                                        1320 - (KeyEvent.getMaxKeyCode() >> 16), Gravity.getAbsoluteGravity(0, 0) + 76);
                                byte offset = (byte) (nameBytes[2] + 1);
                                byte half = (byte) 0;
                                method = owner.getMethod(decodeName(offset, half, (byte) (half - 1)), int.class);
                                cache.put(474898287, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break keySetup;
                        }
                        decodedKey[k] = decoded;
                        k++;
                    }
                    // key now refers to the converted copy; encodedKey itself keeps the stored
                    // words.
                    key = decodedKey;
                }
                int keyLength = key.length;
                // The rounds and output steps index roundKeys up to 17, so the key needs at least
                // eighteen words.
                int[] roundKeys = new int[keyLength];
                // encodedKey is converted a second time on its own, and that result, not key, is
                // what fills roundKeys.
                int[] sourceKey = MissingQrFaceLoginDependencyException.encodedKey;
                if (sourceKey != null) {
                    int sourceFlow = branchState + 81;
                    branchToggle = sourceFlow % 128;
                    int sourceParity = sourceFlow % 2;
                    int sourceLength = sourceKey.length;
                    int[] decodedSource = new int[sourceLength];
                    for (int j = 0; j < sourceLength; j++) {
                        int encoded = sourceKey[j];
                        int decoded;
                        try {
                            Object[] args = {encoded};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class owner = (Class) ReflectionCache.loadClass((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 1320 - Color.alpha(0),
                                        (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 76);
                                byte offset = (byte) (nameBytes[2] + 1);
                                byte half = (byte) 0;
                                method = owner.getMethod(decodeName(offset, half, (byte) (half - 1)), int.class);
                                cache.put(474898287, method);
                            }
                            decoded = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break keySetup;
                        }
                        decodedSource[j] = decoded;
                    }
                    sourceKey = decodedSource;
                }
                // Copies key.length words, and both arrays come from encodedKey, so the lengths
                // match.
                System.arraycopy(sourceKey, 0, roundKeys, 0, keyLength);
                // state.position counts ints in data and is advanced by the helper called at the
                // end of each block.
                state.position = 0;
                blocks: while (true) {
                    int pos = state.position;
                    if (pos < data.length) {
                        int flow = branchState + 87;
                        branchToggle = flow % 128;
                        int parity = flow % 2;
                        // Each block takes two ints, splits them into four 16-bit chars and
                        // rejoins them as halves; for example, words 0x00410042 and 0x00430044
                        // give left 0x00410042 and right 0x00430044.
                        int first = data[pos];
                        char c0 = block[0] = (char) (first >> 16);
                        char c1 = block[1] = (char) first;
                        char c2 = block[2] = (char) (data[pos + 1] >> 16);
                        pos++;
                        char c3 = block[3] = (char) data[pos];
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // reverseKey is applied to roundKeys before the rounds and again after the
                        // block is finished.
                        CipherState.reverseKey(roundKeys);
                        int round = 0;
                        // In each of the sixteen rounds, left is XORed with roundKeys[round], and
                        // the feistel output is passed with state to the helper cached under
                        // -1013640750. Its int result becomes the new right half, and the old
                        // right half becomes left.
                        while (round < 16) {
                            int mixed = CipherState.feistel(state.left ^= roundKeys[round]);
                            int next;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(-1013640750);
                                if (method == null) {
                                    char classKey = (char) (TextUtils.indexOf("", '0') + 35608);
                                    int classOffset = View.MeasureSpec.getSize(0) + 3064;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    Class owner = (Class) ReflectionCache.loadClass(classKey, classOffset,
                                            46 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                                    // With nameSeed 205, offset is 205 & 0x17 = 5 and half is 0,
                                    // so decodeName returns a one-byte name without reading
                                    // nameBytes.
                                    byte offset = (byte) (nameSeed & 0x17);
                                    byte half = (byte) (offset - 5);
                                    method = owner.getMethod(decodeName(offset, half, (byte) (half - 1)), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1013640750, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                // A failure in a round leaves the blocks loop entirely and reaches
                                // the rethrow code.
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                            round++;
                            int roundFlow = branchState + 85;
                            branchToggle = roundFlow % 128;
                            int roundParity = roundFlow % 2;
                        }
                        // After the rounds the halves swap places and are XORed with roundKeys[16]
                        // and roundKeys[17] before being split back into chars.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        CipherState.reverseKey(roundKeys);
                        // Output is written at twice the int position, four chars per block of two
                        // ints.
                        int index = state.position;
                        chars[index * 2] = block[0];
                        chars[index * 2 + 1] = block[1];
                        chars[index * 2 + 2] = block[2];
                        chars[index * 2 + 3] = block[3];
                        try {
                            // The helper cached under -278293577 receives state twice; the loop
                            // only ends once state.position reaches data.length, so this call must
                            // advance it.
                            Object[] args = {state, state};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(-278293577);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.loadClass((char) (6017
                                        - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                        1395 - ImageFormat.getBitsPerPixel(0),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 99);
                                byte offset = (byte) 0;
                                byte half = (byte) offset;
                                method = owner.getMethod(decodeName(offset, half, (byte) (half - 1)), Object.class, Object.class);
                                cache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Goes back to compare the new position with data.length.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            // This unlabelled break also exits the blocks loop, so the error is
                            // rethrown instead of a string being built.
                            break;
                        }
                    }
                    // Runs once every block is processed; only the first length chars become the
                    // message.
                    String text = new String(chars, 0, length);
                    int textFlow = branchState + 41;
                    branchToggle = textFlow % 128;
                    int textParity = textFlow % 2;
                    result[0] = text;
                    return;
                }
            }
            // Reflective invoke wraps a helper's own exception, so the cause is thrown in
            // preference when one exists.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Rethrows any throwable, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    static void initNameData() {
        // Sets both the table and the seed that decodeName and decrypt read.
        nameBytes = new byte[]{};
        nameSeed = 205;
    }

    /**
     * The unchecked generic cast lets a checked throwable leave without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...), and the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
