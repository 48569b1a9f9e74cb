/*
 * Wraps the valve operator from the akarnokd RxJava 2 extensions, which lets a stream of Boolean
 * values open and close the flow of items through an observable. createTransformer passes
 * Flowable.bufferSize() to buildTransformer. buildTransformer validates the source and that size,
 * taking its error messages from decrypt, and then builds the valve. decrypt turns a char array
 * into text in three steps. It maps the symbol grid and a row width through methods found by
 * reflection and cached in ReflectionRegistry.methodCache. It then substitutes the input two chars
 * at a time, and finally XORs every char. decodeString produces the reflected method names from
 * keyBytes.
 */
package com.telrofen.welcome_sdk.commons.operators;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import io.reactivex.internal.functions.ObjectHelper;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;

import io.reactivex.Flowable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import java.lang.reflect.Method;
import java.util.Map;

public class ObservableTransformers {
    /**
     * Byte table read by decodeString and indexed directly by decrypt, so it must be set before
     * either runs; the static initializer below ensures this.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    // Opaque counters that only drive the branching below.
    private static int stateA = 0;
    private static int stateB = 1;
    private static int callCounter = 0;
    private static int altCounter = 1;
    /**
     * Grid of symbols that decrypt reads by row times width plus column, after each entry is
     * passed through the reflected char mapping.
     */
    private static char[] symbols = new char[0];
    /**
     * Mapped through the same reflected method as the symbols to give the grid's row width.
     */
    private static char fallbackChar = '\u3d25';

    static {
        // Fills the key table when the class loads, before any decode can read it.
        initKeyBytes();
    }

    // Builds a reflective method name from the key table.
    private static String decodeString(short len, byte type, short offset) {
        byte[] table = keyBytes;
        int prev = 121 - offset;
        // Output has len times three plus one bytes; for example, len 2 gives seven bytes, at
        // indexes 0 through 6.
        int length = len * 3;
        // Each step of type moves the starting key position back by two; for example, type 1
        // starts at index 2.
        int keyIdx = 4 - (type * 2);
        byte[] buf = new byte[length + 1];
        int bufIdx = 0;
        if (table == null) {
            prev = keyIdx++ + -prev;
        }
        while (true) {
            buf[bufIdx] = (byte) prev;
            if (bufIdx == length) {
                // This String constructor sets each char's high byte to the given 0, so each byte
                // becomes a char from 0 to 255.
                return new String(buf, 0);
            }
            bufIdx++;
            // Each next byte is the previous one minus the current key byte, so every output byte
            // depends on all the key bytes read before it.
            prev += -table[keyIdx];
            keyIdx++;
        }
    }

    private static <T> ObservableTransformer<T, T> buildTransformer(ObservableSource<Boolean> source, int fallback) {
        long packed1 = ExpandableListView.getPackedPositionForChild(0, 0);
        // Each platform call's result is reduced to its sign, -1, 0 or 1, and that sign sets the
        // length arguments passed to decrypt.
        byte len1 = (byte) (44 - (packed1 < 0 ? -1 : packed1 == 0 ? 0 : 1));
        float scrollFactor = ViewConfiguration.getScrollFriction();
        Object[] decoded1 = new Object[1];
        decrypt(len1, (scrollFactor > 0.0f ? 1 : (scrollFactor == 0.0f ? 0 : -1)) + 12, "", decoded1);
        // Fails fast when the Boolean control source is null, using the decrypted text as the
        // message.
        ObjectHelper.requireNonNull(source, ((String) decoded1[0]).intern());
        byte len2 = (byte) (View.getDefaultSize(0, 0) + 44);
        long packed2 = ExpandableListView.getPackedPositionForChild(0, 0);
        Object[] decoded2 = new Object[1];
        decrypt(len2, (packed2 < 0 ? -1 : packed2 == 0 ? 0 : 1) + 11, "", decoded2);
        // ObjectHelper rejects zero or negative sizes, so the valve is never built with an
        // unusable buffer size.
        ObjectHelper.verifyPositive(fallback, ((String) decoded2[0]).intern());
        // The valve starts open (true), so items flow until the source emits false; fallback is
        // the buffer size used while it is closed.
        ObservableTransformer<T, T> valve = hu.akarnokd.rxjava2.operators.ObservableTransformers.valve(source, true, fallback);
        int next = altCounter + 21;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int unused = 97 / 0;
        }
        return valve;
    }

    // Decodes an obfuscated string of totalLen chars into out[0].
    private static void decrypt(byte segmentLen, int totalLen, String prefix, Object[] out) {
        try {
            // A null prefix stays null here, so any later read of incoming would fail and end up
            // in the catch below.
            char[] incoming = (char[]) (prefix != null ? prefix.toCharArray() : prefix);
            CipherState workspace = new CipherState();
            char[] source = symbols;
            if (source != null) {
                int size = source.length;
                char[] resolved = new char[size];
                int i = 0;
                while (i < size) {
                    int i2 = stateB + 17;
                    stateA = i2 % 128;
                    if (i2 % 2 != 0) {
                        char c = source[i];
                        Object[] params = {Integer.valueOf(c)};
                        Map cache = ReflectionRegistry.methodCache;
                        // The reflected method is looked up once under this fixed key and then
                        // reused from the shared cache by every call and every branch.
                        Object cached = cache.get(-908312303);
                        if (cached == null) {
                            char d = (char) (TextUtils.indexOf("", '0') + 1);
                            int d2 = 869 - TextUtils.getOffsetAfter("", 0);
                            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            cached = ((Class) ReflectionRegistry.resolveClass(d, d2, 80 - (timeout < 0 ? -1 : timeout == 0 ? 0 : 1))).getMethod(decodeString((byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1), (byte) ((byte) (keyBytes[0] - 1) | 8)), Integer.TYPE);
                            cache.put(-908312303, cached);
                        }
                        c = ((Character) ((Method) cached).invoke(null, params)).charValue();
                        // this path does not advance the index
                        resolved[i] = c;
                    } else {
                        char c2 = source[i];
                        Object[] params2 = {Integer.valueOf(c2)};
                        Map cache2 = ReflectionRegistry.methodCache;
                        Object cached2 = cache2.get(-908312303);
                        if (cached2 == null) {
                            long timeout2 = ViewConfiguration.getGlobalActionKeyTimeout();
                            long packed = ExpandableListView.getPackedPositionForChild(0, 0);
                            long seed = SystemClock.uptimeMillis();
                            cached2 = ((Class) ReflectionRegistry.resolveClass((char) (1 - (timeout2 < 0 ? -1 : timeout2 == 0 ? 0 : 1)), 868 - (packed < 0 ? -1 : packed == 0 ? 0 : 1), (seed < 0 ? -1 : seed == 0 ? 0 : 1) + 78)).getMethod(decodeString((byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1), (byte) ((byte) (keyBytes[0] - 1) | 8)), Integer.TYPE);
                            cache2.put(-908312303, cached2);
                        }
                        c2 = ((Character) ((Method) cached2).invoke(null, params2)).charValue();
                        resolved[i] = c2;
                        i++;
                    }
                }
                // From here on, source is the mapped copy, and the static symbols array itself is
                // never changed.
                source = resolved;
            }
            char ch = fallbackChar;
            Object[] params3 = {Integer.valueOf(ch)};
            Map cache3 = ReflectionRegistry.methodCache;
            Object cached3 = cache3.get(-908312303);
            if (cached3 == null) {
                float minVolume = AudioTrack.getMinVolume();
                cached3 = ((Class) ReflectionRegistry.resolveClass((char) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), (ViewConfiguration.getFadingEdgeLength() >> 16) + 869, 79 - Color.red(0))).getMethod(decodeString((byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1), (byte) ((byte) (keyBytes[0] - 1) | 8)), Integer.TYPE);
                cache3.put(-908312303, cached3);
            }
            // ch now holds the row width of the symbol grid
            ch = ((Character) ((Method) cached3).invoke(null, params3)).charValue();
            // Holds the result; each pair step below writes two slots, and an odd length has its
            // last slot written separately.
            char[] exec = new char[totalLen];
            int limit;
            if (totalLen % 2 != 0) {
                int i3 = stateB + 83;
                stateA = i3 % 128;
                if (i3 % 2 != 0) {
                    limit = totalLen + 9;
                    exec[limit] = (char) (incoming[limit] % segmentLen);
                } else {
                    // For an odd length, the last char only has the offset subtracted, and pairing
                    // stops one short; for example, totalLen 13 gives limit 12, pairs (0,1)
                    // through (10,11), and exec[12] set here.
                    limit = totalLen - 1;
                    exec[limit] = (char) (incoming[limit] - segmentLen);
                }
            } else {
                limit = totalLen;
            }
            // Lengths of 0 or 1 skip the pair step, leaving only the final XOR to run.
            if (limit > 1) {
                workspace.index = 0;
                int i4 = stateA + 73;
                stateB = i4 % 128;
                int i5 = i4 % 2;
                while (workspace.index < limit) {
                    workspace.first = incoming[workspace.index];
                    int i6 = stateA + 109;
                    stateB = i6 % 128;
                    if (i6 % 2 == 0) {
                        workspace.second = incoming[workspace.index >> 1];
                    } else {
                        workspace.second = incoming[workspace.index + 1];
                    }
                    // A pair of identical chars skips the grid lookup, and both chars just have
                    // segmentLen subtracted.
                    if (workspace.first == workspace.second) {
                        exec[workspace.index] = (char) (workspace.first - segmentLen);
                        exec[workspace.index + 1] = (char) (workspace.second - segmentLen);
                    } else {
                        // The reflected call receives the workspace and the row width; after it
                        // returns, the branches below read firstRow, secondRow, firstColumn and
                        // secondColumn from the workspace.
                        Object[] params4 = {workspace, workspace, Integer.valueOf(ch), workspace, workspace, Integer.valueOf(ch), workspace, workspace, Integer.valueOf(ch), workspace, workspace, Integer.valueOf(ch), workspace};
                        Map cache4 = ReflectionRegistry.methodCache;
                        Object cached4 = cache4.get(543386533);
                        if (cached4 == null) {
                            cached4 = ((Class) ReflectionRegistry.resolveClass((char) (63047 - Color.green(0)), 3195 - (ViewConfiguration.getScrollBarSize() >> 8), View.resolveSizeAndState(0, 0, 0) + 64)).getMethod(decodeString((byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1)), Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Object.class);
                            cache4.put(543386533, cached4);
                        }
                        int pairIndex = ((Integer) ((Method) cached4).invoke(null, params4)).intValue();
                        // When the result matches firstColumn, a second reflected method picks the
                        // first char's grid index, and the second char uses secondRow and
                        // firstColumn.
                        if (pairIndex == workspace.firstColumn) {
                            Object[] params5 = {workspace, workspace, Integer.valueOf(ch), Integer.valueOf(ch), workspace, workspace, Integer.valueOf(ch), Integer.valueOf(ch), workspace, Integer.valueOf(ch), workspace};
                            Map cache5 = ReflectionRegistry.methodCache;
                            Object cached5 = cache5.get(-1493086979);
                            if (cached5 == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                float complex = TypedValue.complexToFloat(0);
                                cached5 = ((Class) ReflectionRegistry.resolveClass((char) (23723 - (threadTime < -1 ? -1 : threadTime == -1 ? 0 : 1)), 3346 - (complex > 0.0f ? 1 : complex == 0.0f ? 0 : -1), 36 - View.resolveSize(0, 0))).getMethod(decodeString((byte) (keyBytes[0] - 1), (byte) (keyBytes[0] - 1), (byte) ((byte) (keyBytes[0] - 1) + 3)), Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Object.class, Integer.TYPE, Integer.TYPE, Object.class, Integer.TYPE, Object.class);
                                cache5.put(-1493086979, cached5);
                            }
                            pairIndex = ((Integer) ((Method) cached5).invoke(null, params5)).intValue();
                            exec[workspace.index] = source[pairIndex];
                            exec[workspace.index + 1] = source[(workspace.secondRow * ch) + workspace.firstColumn];
                        } else {
                            if (workspace.firstRow == workspace.secondRow) {
                                // Same row: each column moves one place left and wraps around;
                                // with ch 5, column 0 becomes 4 and column 3 becomes 2.
                                workspace.secondColumn = ((workspace.secondColumn + ch) - 1) % ch;
                                workspace.firstColumn = ((workspace.firstColumn + ch) - 1) % ch;
                                exec[workspace.index] = source[(workspace.firstRow * ch) + workspace.secondColumn];
                                exec[workspace.index + 1] = source[(workspace.secondRow * ch) + workspace.firstColumn];
                            } else {
                                // Otherwise, each char is read at its own row and column, at index
                                // row times ch plus column.
                                exec[workspace.index] = source[(workspace.firstRow * ch) + workspace.firstColumn];
                                exec[workspace.index + 1] = source[(workspace.secondRow * ch) + workspace.secondColumn];
                            }
                        }
                    }
                    workspace.index += 2;
                }
            }
            // The XOR covers all totalLen slots, including the odd last slot written before the
            // pair loop.
            for (int j = 0; j < totalLen; j++) {
                exec[j] = (char) (exec[j] ^ 13722);
            }
            out[0] = new String(exec);
        } catch (Throwable th) {
            // Method.invoke wraps errors from the target method, so the cause is rethrown when
            // present to surface the underlying error.
            Throwable cause = th.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(th);
        }
    }

    public static <T> ObservableTransformer<T, T> createTransformer(ObservableSource<Boolean> source) {
        int i = callCounter + 17;
        altCounter = i % 128;
        ObservableTransformer transformer;
        if (i % 2 == 0) {
            // Flowable.bufferSize() provides the valve's buffer capacity and passes the
            // positive-size check in buildTransformer.
            transformer = buildTransformer(source, Flowable.bufferSize());
            int i2 = 13 / 0;
        } else {
            transformer = buildTransformer(source, Flowable.bufferSize());
        }
        int i3 = callCounter + 31;
        altCounter = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 34 / 0;
        }
        return transformer;
    }

    static void initKeyBytes() {
        // Sets the table that decodeString and decrypt read; it runs from the static initializer
        // before any other use.
        keyBytes = new byte[0];
        keyOffset = 221;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so checked exceptions pass through undeclared; callers write
        // throw rethrow(...) so the compiler sees the path end there.
        throw (T) thrown;
    }
}
