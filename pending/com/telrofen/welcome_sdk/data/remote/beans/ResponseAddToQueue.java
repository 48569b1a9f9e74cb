package com.telrofen.welcome_sdk.data.remote.beans;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.BlockState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ResponseAddToQueue {
    private static byte[] decodeTable;
    private static int decodeSeed;
    private static int decryptBranchState;
    private static int decryptBranchSeed;
    private static int branchSeed;
    private static int branchState;
    private static int[] decryptionKey;

    private int id;

    static {
        initDecodeTable();
        decryptBranchState = 0;
        decryptBranchSeed = 1;
        branchSeed = 0;
        branchState = 1;
        decryptionKey = new int[]{};
    }

    // Builds a reflective method name from the offsets stored in the decode table.
    private static String decodeName(short count, byte start, byte base) {
        byte[] table = decodeTable;
        int index = 3 - start * 4;
        int size = count * 2 + 1;
        int value = base + 66;
        byte[] chars = new byte[size];
        int written;
        if (table == null) {
            written = 0;
            value = -index + value;
        } else {
            written = 0;
        }
        while (true) {
            index++;
            int next = written + 1;
            chars[written] = (byte) value;
            if (next == size) {
                return new String(chars, 0);
            }
            byte delta = table[index];
            written = next;
            value = -delta + value;
        }
    }

    private ResponseAddToQueue(int id) {
        this.id = id;
    }

    // Decrypts the packed char pairs in data with the round keys and stores a string of the given length in result[0].
    private static void decrypt(int[] data, int length, Object[] result) {
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            char[] output = new char[data.length * 2];
            int[] source = decryptionKey;
            Throwable error;
            outer: {
                if (source != null) {
                    int sourceLength = source.length;
                    int[] mapped = new int[sourceLength];
                    int step = decryptBranchSeed + 107;
                    decryptBranchState = step % 128;
                    int parity = step % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        int entry = source[index];
                        int mappedValue;
                        try {
                            Object[] args = {entry};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                Class cipherClass = (Class) ReflectionCache.resolveClass((char) (1
                                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                        1320 - Gravity.getAbsoluteGravity(0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 76);
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                method = cipherClass.getMethod(decodeName(zero, offset, (byte) offset), int.class);
                                cache.put(474898287, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break outer;
                        }
                        mapped[index] = mappedValue;
                    }
                    source = mapped;
                }
                int keyLength = source.length;
                int[] roundKeys = new int[keyLength];
                int[] keyCopy = decryptionKey;
                if (keyCopy != null) {
                    int copyLength = keyCopy.length;
                    int[] mapped = new int[copyLength];
                    int index = 0;
                    while (index < copyLength) {
                        int entry = keyCopy[index];
                        int mappedValue;
                        try {
                            Object[] args = {entry};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(474898287);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.resolveClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 1), (android.os.Process.myTid() >> 22) + 1320,
                                        76 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                method = cipherClass.getMethod(decodeName(zero, offset, (byte) offset), int.class);
                                cache.put(474898287, method);
                            }
                            mappedValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break outer;
                        }
                        mapped[index] = mappedValue;
                        index++;
                        int step = decryptBranchState + 117;
                        decryptBranchSeed = step % 128;
                        int parity = step % 2;
                    }
                    keyCopy = mapped;
                }
                System.arraycopy(keyCopy, 0, roundKeys, 0, keyLength);
                state.position = 0;
                rounds: while (true) {
                    int position = state.position;
                    if (position < data.length) {
                        int first = data[position];
                        char leftHigh = block[0] = (char) (first >> 16);
                        char leftLow = block[1] = (char) first;
                        char rightHigh = block[2] = (char) (data[position + 1] >> 16);
                        position++;
                        char rightLow = block[3] = (char) data[position];
                        state.left = (leftHigh << 16) + leftLow;
                        state.right = (rightHigh << 16) + rightLow;
                        BlockState.reverseKeys(roundKeys);
                        int round = 0;
                        while (round < 16) {
                            int step = decryptBranchSeed + 55;
                            decryptBranchState = step % 128;
                            if (step % 2 != 0) {
                                int mixed = BlockState.scrambleHalf(state.left ^= roundKeys[round]);
                                int roundValue;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = state;
                                    args[2] = state;
                                    args[1] = mixed;
                                    args[0] = state;
                                    Map cache = ReflectionCache.cache;
                                    Object method = cache.get(-1013640750);
                                    if (method == null) {
                                        char classKey = (char) (35607 - (android.os.Process.myPid() >> 22));
                                        int classOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 3064;
                                        float zeroLength = PointF.length(0.0F, 0.0F);
                                        Class cipherClass = (Class) ReflectionCache.resolveClass(classKey, classOffset,
                                                (zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 45);
                                        byte zero = (byte) 0;
                                        byte offset = (byte) zero;
                                        method = cipherClass.getMethod(decodeName(zero, offset, (byte) (offset + 2)), Object.class, int.class,
                                                Object.class, Object.class);
                                        cache.put(-1013640750, method);
                                    }
                                    roundValue = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break rounds;
                                }
                                state.left = state.right;
                                state.right = roundValue;
                                round += 57;
                                continue;
                            }
                            int mixed = BlockState.scrambleHalf(state.left ^= roundKeys[round]);
                            int roundValue;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map cache = ReflectionCache.cache;
                                Object method = cache.get(-1013640750);
                                if (method == null) {
                                    Class cipherClass = (Class) ReflectionCache.resolveClass((char) (Color.green(0)
                                            + 35607), TextUtils.lastIndexOf("", '0', 0, 0) + 3065,
                                            45 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                    byte zero = (byte) 0;
                                    byte offset = (byte) zero;
                                    method = cipherClass.getMethod(decodeName(zero, offset, (byte) (offset + 2)), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1013640750, method);
                                }
                                roundValue = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break rounds;
                            }
                            state.left = state.right;
                            state.right = roundValue;
                            round++;
                        }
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
                        BlockState.reverseKeys(roundKeys);
                        int blockIndex = state.position;
                        output[blockIndex * 2] = block[0];
                        output[blockIndex * 2 + 1] = block[1];
                        output[blockIndex * 2 + 2] = block[2];
                        output[blockIndex * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Map cache = ReflectionCache.cache;
                            Object method = cache.get(-278293577);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.resolveClass((char) (6017
                                        - (ViewConfiguration.getScrollDefaultDelay() >> 16)),
                                        Gravity.getAbsoluteGravity(0, 0) + 1396, 98 - TextUtils.indexOf("", ""));
                                byte zero = (byte) 0;
                                byte offset = (byte) zero;
                                method = cipherClass.getMethod(decodeName(zero, offset, (byte) (offset | 7)), Object.class, Object.class);
                                cache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static ResponseAddToQueue fromResponse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        int[] encryptedKey = {};
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int keyLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 19;
        Object[] result = new Object[1];
        decrypt(encryptedKey, keyLength, result);
        int id = json.getInt(((String) result[0]).intern());
        ResponseAddToQueue response = new ResponseAddToQueue(id);
        int step = branchSeed + 39;
        branchState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return response;
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeSeed = 207;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        int[] encryptedPrefix = {};
        int prefixLength = 42 - Drawable.resolveOpacity(0, 0);
        Object[] result = new Object[1];
        decrypt(encryptedPrefix, prefixLength, result);
        String text = builder.append(((String) result[0]).intern()).append(this.id).append('}').toString();
        int step = branchSeed + 29;
        branchState = step % 128;
        int parity = step % 2;
        return text;
    }

    public final int getId() {
        int step = branchState + 43;
        int seed = branchSeed = step % 128;
        int parity = step % 2;
        int value = id;
        int next = seed + 77;
        branchState = next % 128;
        int nextParity = next % 2;
        return value;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
