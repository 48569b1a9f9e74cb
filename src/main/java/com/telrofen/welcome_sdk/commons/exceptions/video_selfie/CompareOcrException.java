/*
 * Produces this exception's message by decrypting an int array as 64-bit blocks. keyTable, set in
 * the static initializer, is mapped entry by entry through a reflectively loaded int-to-int
 * method, and the result is copied into a fresh roundKeys array. BlockCipherState.permuteKeys
 * reorders that array before and after each block. Each round's mixing step and the per-block
 * index step are reflective calls, and their Method objects are shared through
 * ReflectiveLoader.methodCache under fixed integer keys. The decrypted char array is cut to the
 * requested length and interned, and step failures are unwrapped and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.drawable.Drawable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ReflectiveLoader;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class CompareOcrException extends VideoSelfieException {
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    public static final int $stable = 0;
    /**
     * Raw key words, never modified here, because decode() maps them into new arrays.
     */
    private static int[] keyTable;
    private static int branchResult;
    /**
     * branchSeed and branchResult are updated around the key mapping, and neither one changes
     * which keys are produced.
     */
    private static int branchSeed;
    private static int staticResult;
    private static int staticSeed;

    static {
        initTables();
        branchResult = 0;
        branchSeed = 1;
        staticResult = 0;
        staticSeed = 1;
        initKeyTable();
        int branch = staticSeed + 41;
        staticResult = branch % 128;
        if (branch % 2 != 0) {
            int trap = 70 / 0;
        }
    }

    // Builds a method name from the byte table.
    private static String decodeName(short base, short lengthFactor, byte start) {
        // The output size is 1 - 2 * lengthFactor, so every call here passes lengthFactor 0, gets
        // one byte, and returns before any table read. With a null table, the first byte would
        // instead be index - last.
        byte[] table = nameTable;
        int index = 3 - base * 2;
        int doubled = lengthFactor * 2;
        int value = 73 - start;
        byte[] out = new byte[1 - doubled];
        int last = 0 - doubled;
        int position = -1;
        if (table == null) {
            value = index + -last;
            position = -1;
        }
        while (true) {
            position++;
            out[position] = (byte) value;
            if (position == last) {
                // hibyte 0 widens each byte to a char with a zero high byte.
                return new String(out, 0);
            }
            index++;
            value += -table[index];
        }
    }

    public CompareOcrException() {
        super(message());
    }

    private static String message() {
        int[] encoded = {};
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // The sign of the conversion result, which is -1, 0 or 1, is subtracted from 61 to give
        // the count of chars kept from the decrypted output.
        int length = 61 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
        Object[] result = new Object[1];
        decode(encoded, length, result);
        // The decoded text is interned so equal messages share one String instance.
        return ((String) result[0]).intern();
    }

    static void initKeyTable() {
        keyTable = new int[]{};
    }

    // Decodes the message block by block with a 16-round Feistel cipher; the result is stored in result[0].
    private static void decode(int[] encoded, int length, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each encoded int yields two chars, so out holds twice as many chars as encoded has
            // ints.
            char[] out = new char[encoded.length * 2];
            int[] keys = CompareOcrException.keyTable;
            Throwable e;
            failed: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] mapped = new int[keyCount];
                    // Only the counters depend on this parity, and the mapping loop below runs
                    // either way.
                    int branch = branchSeed + 39;
                    branchResult = branch % 128;
                    int parity = branch % 2;
                    for (int k = 0; k < keyCount; k++) {
                        int key = keys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectiveLoader.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectiveLoader.loadClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                        0), 1320 - KeyEvent.keyCodeFromString(""),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 76);
                                byte base = (byte) 0;
                                byte lengthFactor = (byte) base;
                                // Looks up a one-parameter int method and caches it under
                                // 474898287, so later keys skip the lookup.
                                method = loadedClass.getMethod(decodeName(base, lengthFactor, (byte) (lengthFactor | 7)), int.class);
                                methodCache.put(474898287, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        mapped[k] = intValue;
                    }
                    // Writes into branchSeed from branchResult, the reverse of the earlier update.
                    int branchEnd = branchResult + 21;
                    branchSeed = branchEnd % 128;
                    int parityEnd = branchEnd % 2;
                    // This first mapped array is used only for its length, because the round keys
                    // come from the second mapping below.
                    keys = mapped;
                }
                // Both mapped arrays have keyTable's length, so keyCount also fits the copy below.
                int keyCount = keys.length;
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = CompareOcrException.keyTable;
                if (sourceKeys != null) {
                    int sourceCount = sourceKeys.length;
                    int[] mapped = new int[sourceCount];
                    for (int k = 0; k < sourceCount; k++) {
                        int key = sourceKeys[k];
                        int intValue;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectiveLoader.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                Class loadedClass = (Class) ReflectiveLoader.loadClass((char) TextUtils.indexOf("",
                                        "", 0, 0), TextUtils.indexOf("", "", 0, 0) + 1320,
                                        76 - TextUtils.indexOf("", ""));
                                byte base = (byte) 0;
                                byte lengthFactor = (byte) base;
                                method = loadedClass.getMethod(decodeName(base, lengthFactor, (byte) (lengthFactor | 7)), int.class);
                                methodCache.put(474898287, method);
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable caught) {
                            e = caught;
                            break failed;
                        }
                        mapped[k] = intValue;
                    }
                    sourceKeys = mapped;
                }
                // roundKeys is a fresh copy, so permuteKeys reorders it without touching keyTable
                // or either mapped array.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    if (index < encoded.length) {
                        // A block spans two consecutive ints. The high and low halves of
                        // encoded[index] become c0 and c1, and those of encoded[index + 1] become
                        // c2 and c3. Example: 0x12345678 splits into c0 0x1234 and c1 0x5678.
                        int word = encoded[index];
                        char c0 = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (encoded[index + 1] >> 16);
                        index++;
                        char c3 = block[3] = (char) encoded[index];
                        // Recombining the halves rebuilds each int, so left equals encoded[index]
                        // and right equals encoded[index + 1].
                        state.left = (c0 << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        BlockCipherState.permuteKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            // The compound assignment XORs the round key into state.left in place
                            // before roundFunction sees it, so the updated left is what moves to
                            // state.right at the end of the round.
                            int mixed = BlockCipherState.roundFunction(state.left ^= roundKeys[round]);
                            int intValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectiveLoader.methodCache;
                                Object method = methodCache.get(-1013640750);
                                if (method == null) {
                                    char keyChar = (char) (35607 - TextUtils.indexOf("", "", 0));
                                    int offset = Drawable.resolveOpacity(0, 0) + 3064;
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class loadedClass = (Class) ReflectiveLoader.loadClass(keyChar, offset,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 45);
                                    byte base = (byte) 0;
                                    byte lengthFactor = (byte) base;
                                    method = loadedClass.getMethod(decodeName(base, lengthFactor, (byte) (lengthFactor + 5)), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                intValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break blocks;
                            }
                            // Standard Feistel swap: the old right becomes left, and the step
                            // result becomes the new right.
                            state.left = state.right;
                            state.right = intValue;
                        }
                        // After round 15, keys 16 and 17 are applied with the halves swapped back.
                        // When encoded is non-empty, roundKeys therefore needs at least 18
                        // entries.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // Unsigned shifts split each half into two chars without sign bits leaking
                        // into the high char.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.permuteKeys(roundKeys);
                        // The position is re-read from state, because the local index was bumped
                        // only to read the second word. The block then fills out[2i] through
                        // out[2i + 3], which matches the two ints it came from.
                        int position = state.index;
                        out[position * 2] = block[0];
                        out[position * 2 + 1] = block[1];
                        out[position * 2 + 2] = block[2];
                        out[position * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectiveLoader.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                char keyChar = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6017);
                                float complexToFloat = TypedValue.complexToFloat(0);
                                Class loadedClass = (Class) ReflectiveLoader.loadClass(keyChar,
                                        1396 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        98 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                                byte base = (byte) 0;
                                byte lengthFactor = (byte) base;
                                method = loadedClass.getMethod(decodeName(base, lengthFactor, (byte) lengthFactor), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            // Loops back to test the state.index that the reflective step leaves
                            // behind.
                            continue;
                        } catch (Throwable caught) {
                            e = caught;
                            break;
                        }
                    }
                    // Only the first length chars are kept, which drops any padding at the end of
                    // the last block.
                    result[0] = new String(out, 0, length);
                    return;
                }
            }
            // A step's own exception arrives wrapped by Method.invoke, so its cause is rethrown
            // when present.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    static void initTables() {
        // An empty array rather than null makes decodeName skip its null-table branch.
        nameTable = new byte[]{};
        nameTableSeed = 112;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
