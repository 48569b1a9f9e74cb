/*
 * Produces the exception message for this class from an encoded string, using a per-character
 * cipher whose steps are methods found by reflection on classes that ReflectiveLoader loads. The
 * static initializer sets the byte table and the long key before any instance exists. The
 * constructor's call to message() then runs decode(), which passes its result back through a
 * one-element array. Each Method it finds is stored in the shared ReflectiveLoader.methodCache
 * under a fixed integer key, so class and name lookups happen only on a cache miss. A failure
 * inside any step is unwrapped to its cause and rethrown unchecked.
 */
package com.telrofen.welcome_sdk.commons.exceptions.video_selfie;

import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectiveLoader;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class CompareIdException extends VideoSelfieException {
    private static byte[] nameTable = null;
    private static int nameTableSeed = 0;
    public static final int $stable = 0;
    /**
     * XORed with a second constant in decode() to unmask each long that the first cipher step
     * returns.
     */
    private static long cipherKey;
    /**
     * branchSeed is assigned only in the static initializer, so the parity checks in decode()
     * always see the same value.
     */
    private static int branchResult;
    private static int branchSeed;
    private static int staticResult;
    private static int staticSeed;

    static {
        initTables();
        branchResult = 0;
        branchSeed = 1;
        staticResult = 0;
        staticSeed = 1;
        // Must run before decode() reads cipherKey, which is why it sits in the static
        // initializer.
        initCipherKey();
        // With staticSeed 1 this gives 88, so staticResult becomes 88 and the even parity skips
        // the body below.
        int branch = staticSeed + 87;
        staticResult = branch % 128;
        if (branch % 2 != 0) {
            int trap = 39 / 0;
        }
    }

    // Builds a method name from the byte table.
    private static String decodeName(short base, byte start, byte lengthFactor) {
        // The first output byte is the computed value, and each later byte is the previous one
        // minus the next table entry. Example: with lengthFactor 0 the length is 1, and the loop
        // returns after writing one byte, before any table read.
        byte[] table = nameTable;
        int value = 122 - base * 3;
        int index = start + 4;
        int length = lengthFactor * 4 + 1;
        byte[] out = new byte[length];
        int position;
        if (table == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            int next = position + 1;
            out[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte into a
                // char with a zero high byte.
                return new String(out, 0);
            }
            value += -table[index];
            position = next;
        }
    }

    public CompareIdException() {
        super(message());
    }

    private static String message() {
        // Only the low 16 bits of this sum matter, because decode() narrows it to a char for
        // state.key.
        int key = (android.os.Process.myTid() >> 22) + 23227;
        Object[] result = new Object[1];
        decode("",
                key, result);
        // intern() returns the canonical pooled instance of the decoded text.
        return ((String) result[0]).intern();
    }

    static void initCipherKey() {
        cipherKey = 4009282784473853412L;
    }

    // Decodes the message through reflectively loaded cipher steps; the result is stored in result[0].
    private static void decode(String encoded, int key, Object[] result) {
        try {
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CharCipherState state = new CharCipherState();
            state.key = (char) key;
            int length = chars.length;
            // One long per input char, filled by the first pass and narrowed back to chars by the
            // second pass.
            long[] decoded = new long[length];
            state.index = 0;
            Throwable e;
            // Neither loop increments state.index itself. Each one re-reads it after the
            // reflective step that takes state, so the loops move forward only as that step
            // changes the index.
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] out = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            result[0] = new String(out);
                            return;
                        }
                        // 1 + 29 gives 30, and because branchSeed never changes the parity is
                        // even, so the else branch runs for every character.
                        int branch = branchSeed + 29;
                        branchResult = branch % 128;
                        if (branch % 2 != 0) {
                            out[position] = (char) (int) decoded[position];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectiveLoader.methodCache;
                                // On a miss, the class is loaded from three platform-derived
                                // arguments and the method is looked up and cached, so later
                                // characters reuse it.
                                Object method = methodCache.get(1807630302);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) ReflectiveLoader.loadClass((char) (packedPositionForGroup
                                            < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                            369 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 75))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(1807630302, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                // This break leaves the inner loop, and the break after it leaves
                                // the outer loop, so control reaches the unwrap code with e set.
                                e = caught;
                                break;
                            }
                            int trap = 3 / 0;
                        } else {
                            out[position] = (char) (int) decoded[position];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectiveLoader.methodCache;
                                Object method = methodCache.get(1807630302);
                                if (method == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectiveLoader.loadClass((char) (complexToFloat > 0.0F ? 1
                                            : complexToFloat == 0.0F ? 0 : -1), ImageFormat.getBitsPerPixel(0) + 370,
                                            74 - (byte) KeyEvent.getModifierMetaStateMask()))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(1807630302, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable caught) {
                                e = caught;
                                break;
                            }
                        }
                        int branchEnd = branchSeed + 95;
                        branchResult = branchEnd % 128;
                        int parity = branchEnd % 2;
                    }
                    break;
                }
                char c = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char goes in boxed as an int, with the same state object filling both
                    // remaining parameters.
                    args[0] = (int) c;
                    methodCache = ReflectiveLoader.methodCache;
                    Object method = methodCache.get(-1776818412);
                    if (method == null) {
                        char keyChar = (char) (TextUtils.lastIndexOf("", '0', 0) + 37801);
                        int offset = View.MeasureSpec.getMode(0) + 669;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loadedClass = (Class) ReflectiveLoader.loadClass(keyChar, offset,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 73);
                        byte base = (byte) 0;
                        byte start = (byte) (base - 1);
                        method = loadedClass.getMethod(decodeName(base, start, (byte) (start + 1)), int.class, Object.class, Object.class);
                        methodCache.put(-1776818412, method);
                    }
                    // The step returns a boxed Long, which is unboxed before masking.
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable caught) {
                    e = caught;
                    break;
                }
                // XORing the two constants gives one fixed mask, so each decoded entry is the step
                // result XOR that mask.
                decoded[index] = longValue ^ (cipherKey ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(1807630302);
                    if (method == null) {
                        char keyChar = (char) View.MeasureSpec.getSize(0);
                        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 369;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        method = ((Class) ReflectiveLoader.loadClass(keyChar, offset,
                                76 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, args);
                    // Restarts the first pass at the state.index that the step has just updated.
                    continue;
                } catch (Throwable caught) {
                    e = caught;
                }
                break;
            }
            // Method.invoke wraps a step's exception in InvocationTargetException. Taking the
            // cause passes the step's own exception on, and the wrapper is thrown only when it has
            // no cause.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape a method that declares none. Its
            // RuntimeException return type exists only so the throw statement compiles.
            throw sneakyThrow(undeclared);
        }
    }

    static void initTables() {
        // An empty array rather than null makes decodeName skip its null-table adjustment.
        nameTable = new byte[]{};
        nameTableSeed = 11;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
