/*
 * Data access object for combined consent result rows, following the Room generated pattern: it
 * inserts one entity and emits its new row id as a Single, or deletes every row as a Completable,
 * each inside a database transaction that runs when the Rx source is subscribed. The SQL for both
 * statements is not stored as literal text; the anonymous insertion adapter and shared statement
 * each build it at runtime in createQuery with a local decoding routine. Those routines call
 * helper methods looked up by reflection and cached by integer key in ReflectionCache.methodCache.
 * Static counters, kept in 0..127 by modulo 128, are rewritten on most calls and shared by every
 * instance.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentResultEntity;
import com.telrofen.welcome_sdk.IndexHolder;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CombinedConsentResultDao_Impl implements CombinedConsentResultDao {
    /**
     * Static, so every instance and thread shares sequence and sequenceAlt; each public method
     * derives one from the other plus a constant, reduced modulo 128.
     */
    private static int sequence = 1;
    private static int sequenceAlt = 0;
    /**
     * Captured by the deleteAll and insert callables, which open, mark and end transactions on it
     * around statement execution.
     */
    final RoomDatabase database;
    /**
     * Raw-typed adapter: its bind override receives a plain Object and casts it to
     * CombinedConsentResultEntity, so passing another type fails with ClassCastException inside
     * bindValues.
     */
    final EntityInsertionAdapter<CombinedConsentResultEntity> insertionAdapter;
    /**
     * Reused between deleteAll calls through acquire and release, so the compiled delete statement
     * is shared rather than rebuilt on each call.
     */
    final SharedSQLiteStatement deleteStatement;

    public CombinedConsentResultDao_Impl(RoomDatabase database) {
        this.database = database;
        // The adapter compiles its createQuery text as an insert statement and fills its
        // parameters through bind for each entity passed to insertAndReturnId.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] cipherBytes = null;
            private static int cipherOffset = 0;
            private static int counterA = 0;
            private static int counterB = 1;
            private static int stateA = 0;
            private static int stateB = 1;
            // keyA and keyC are widened to long, XORed with a long constant and cut back to their
            // low 16 bits inside each round; keyB and keyD are passed to the round helper
            // unchanged.
            private static char keyA = 9547;
            private static char keyB = 12348;
            private static char keyC = 56720;
            private static char keyD = 7826;

            static {
                // initCipher runs before the counter resets, so cipherBytes is a non-null array
                // before any decode call; the reassignments restore the values the field
                // initializers already gave.
                initCipher();
                counterA = 0;
                counterB = 1;
                stateA = 0;
                stateB = 1;
                keyA = 9547;
                keyB = 12348;
                keyC = 56720;
                keyD = 7826;
            }

            // Builds a reflected method name from the cipher bytes.
            private static String decodeCipherString(byte seedA, short seedB, byte seedC) {
                // Worked example: seeds (1, 0, 1) give a starting byte of 109, a read position of
                // 4 and a limit of 4, so five bytes are produced, the last four by adding
                // cipher[4] to cipher[7].
                int value = seedA * 3 + 106;
                int position = 4 - seedB * 3;
                int limit = seedC * 4;
                byte[] cipher = cipherBytes;
                byte[] buffer = new byte[limit + 1];
                int count;
                // With no cipher array the start value is shifted by the read position and the
                // position advances by one; with an array, as initCipher leaves it, nothing
                // changes.
                if (cipher == null) {
                    int tmp = position;
                    count = 0;
                    position++;
                    value += tmp;
                } else {
                    count = 0;
                }
                // Each pass stores the running value and stops once limit bytes follow the first,
                // so the output always has limit + 1 bytes.
                for (; ; ) {
                    buffer[count] = (byte) value;
                    if (count == limit) {
                        // The hibyte constructor with 0 maps each byte b to the char b & 0xFF, so
                        // values above 127 become Latin-1 characters, not negative ones.
                        return new String(buffer, 0);
                    }
                    count++;
                    byte delta = cipher[position];
                    position++;
                    value += delta;
                }
            }

            // Decodes the text two characters at a time, sixteen rounds per pair.
            private static void decodeInto(String text, int length, Object[] result) {
                // The input string provides both the characters to transform and the size of the
                // output buffer; the length argument matters only when the final string is cut.
                char[] key = (char[]) (text != null ? text.toCharArray() : text);
                IndexHolder holder = new IndexHolder();
                char[] output = new char[key.length];
                holder.index = 0;
                char[] pair = new char[2];
                // Each outer pass turns one pair of input characters into one pair of output
                // characters at the same index.
                pairs:
                while (true) {
                    int index = holder.index;
                    if (index >= key.length) {
                        break;
                    }
                    int t1 = counterB + 65;
                    counterA = t1 % 128;
                    int t2 = t1 % 2;
                    // Two characters are read from index, so the input must have an even length or
                    // key[index + 1] goes out of bounds on the last pair.
                    pair[0] = key[index];
                    index++;
                    pair[1] = key[index];
                    // delta starts at 58224 and drops by 40503 each round in int arithmetic, so
                    // after 16 rounds it has reached 58224 - 16 * 40503 = -589824.
                    int delta = 58224;
                    int round = 0;
                    Throwable error;
                    while (true) {
                        if (round < 16) {
                            char right = pair[1];
                            char left = pair[0];
                            // Since + binds tighter than ^ in Java, this is (left + delta) XOR
                            // ((left << 4) + the low 16 bits of keyC XOR the constant).
                            int mixed = left + delta ^ (left << 4) + (char) (int) (keyC ^ 0x269811d54874b57L);
                            int shifted = left >>> 5;
                            char roundKey = keyD;
                            Map cache;
                            char decoded;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKey;
                                args[2] = shifted;
                                args[1] = mixed;
                                args[0] = (int) right;
                                // On a cache miss the helper class is loaded, the name is built
                                // with decodeCipherString, the four-int method is resolved and
                                // stored under the same key, so later rounds skip reflection.
                                cache = ReflectionCache.methodCache;
                                Object method = cache.get(69171044);
                                if (method == null) {
                                    long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                    Class type = (Class) ReflectionCache.loadClass((char) ((packedPosition
                                            < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 10528),
                                            View.resolveSize(0, 0) + 3157, TextUtils.lastIndexOf("", '0') + 39);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    String name = decodeCipherString(b, b1, (byte) b1);
                                    Class[] paramTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = intType;
                                    paramTypes[1] = intType;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    method = type.getMethod(name, paramTypes);
                                    cache.put(69171044, method);
                                }
                                // The helper is static (invoked with a null receiver) and returns
                                // a boxed Character that is unboxed into the new right half.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            // Right is replaced first and the left update below reads this new
                            // right value, so swapping the two half-updates would change every
                            // result.
                            pair[1] = decoded;
                            char previousLeft = pair[0];
                            int mixedRight = decoded + delta
                                    ^ (decoded << 4) + (char) (int) (keyA ^ 0x269811d54874b57L);
                            int shiftedRight = decoded >>> 5;
                            char roundKeyB = keyB;
                            char decodedLeft;
                            try {
                                Object[] args = new Object[4];
                                args[3] = (int) roundKeyB;
                                args[2] = shiftedRight;
                                args[1] = mixedRight;
                                args[0] = (int) previousLeft;
                                Object method = cache.get(69171044);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (10526
                                            - TextUtils.indexOf("", '0')), 3156 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (ViewConfiguration.getLongPressTimeout() >> 16) + 38);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    String name = decodeCipherString(b, b1, (byte) b1);
                                    Class[] paramTypes = new Class[4];
                                    Class<Integer> intType = int.class;
                                    paramTypes[0] = intType;
                                    paramTypes[1] = intType;
                                    paramTypes[2] = intType;
                                    paramTypes[3] = intType;
                                    method = type.getMethod(name, paramTypes);
                                    cache.put(69171044, method);
                                }
                                decodedLeft = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            pair[0] = decodedLeft;
                            delta = delta - 40503;
                            round++;
                            continue;
                        }
                        // After all 16 rounds the finished pair is written at the same offsets it
                        // was read from.
                        int current = holder.index;
                        output[current] = pair[0];
                        output[current + 1] = pair[1];
                        // Nothing else in the loop writes holder.index, so this helper call is
                        // what moves to the next pair; if it left the index unchanged the loop
                        // would never end.
                        try {
                            Object[] args = {holder, holder};
                            Map cache = ReflectionCache.methodCache;
                            Object method = cache.get(1422982868);
                            if (method == null) {
                                method = ((Class) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0, 0),
                                        71 - Drawable.resolveOpacity(0, 0), 77 - MotionEvent.axisFromString("")))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1422982868, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        int t3 = counterB + 99;
                        counterA = t3 % 128;
                        int t4 = t3 % 2;
                        continue pairs;
                    }
                    // Reflection wraps a helper's own exception in InvocationTargetException, so
                    // the cause is rethrown when present, otherwise the caught throwable itself.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(error);
                }
                // The output is cut to length characters; a length above the input length makes
                // the String constructor throw IndexOutOfBoundsException.
                result[0] = new String(output, 0, length);
            }

            // Called once from the static initializer, before either decode routine can run.
            static void initCipher() {
                cipherBytes = new byte[]{};
                cipherOffset = 76;
            }

            // Binds the three positional parameters in SQLite's 1-based order: id as a long, then
            // result code and error as text or SQL NULL. Example: id 5, code "X", error null binds
            // 5, "X" and NULL to slots 1 to 3.
            private static void bindValues(SupportSQLiteStatement statement, CombinedConsentResultEntity entity) {
                int t1 = stateA + 41;
                stateB = t1 % 128;
                int t2 = t1 % 2;
                statement.bindLong(1, entity.getId());

                // A null result code is stored as NULL instead of calling bindString, which does
                // not take null.
                if (entity.getResultCode() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getResultCode());
                }

                // The early return skips bindString for a null error so slot 3 stays NULL.
                if (entity.getError() == null) {
                    t1 = stateA + 25;
                    stateB = t1 % 128;
                    t2 = t1 % 2;
                    statement.bindNull(3);
                    return;
                }
                statement.bindString(3, entity.getError());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int t = stateB + 11;
                stateA = t % 128;
                int t1 = t % 2;
                bindValues(statement, (CombinedConsentResultEntity) entity);
                if (t1 != 0) {
                    int t2 = 59 / 0;
                }
                t = stateA + 53;
                stateB = t % 128;
                if (t % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int t = stateB + 75;
                stateA = t % 128;
                Object query;
                if (t % 2 != 0) {
                    // Java masks int shift distances to five bits, so << 51 acts as << 19; with a
                    // 100 ms tap timeout the divisor is 52428800 and the length is 74.
                    int length = 74 % (ViewConfiguration.getTapTimeout() << 51);
                    Object[] buffer = new Object[1];
                    decodeInto("", length, buffer);
                    query = buffer[0];
                } else {
                    // Any tap timeout below 65536 ms shifts to 0 here, giving a length of 103.
                    int length = (ViewConfiguration.getTapTimeout() >> 16) + 103;
                    Object[] buffer = new Object[1];
                    decodeInto("", length, buffer);
                    query = buffer[0];
                }
                // Interning returns the canonical String instance, so repeated calls that produce
                // the same text return the same object.
                return ((String) query).intern();
            }
        };
        // Shared statement for the delete-all operation; acquire compiles its createQuery text on
        // first use and hands the same statement out again after release.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            private static byte[] cipherBytes = null;
            private static int cipherOffset = 0;
            private static int counterA = 0;
            private static int counterB = 1;
            private static int stateC = 0;
            private static int stateD = 1;
            // Passed as the second argument to the per-character helper for every character of the
            // input.
            private static int hashKey = 375702586;

            static {
                // As in the adapter, initCipher fills cipherBytes before the counters are reset to
                // their initial values.
                initCipher();
                counterA = 0;
                counterB = 1;
                stateC = 0;
                stateD = 1;
                hashKey = 375702586;
            }

            // Builds a reflected method name from the cipher bytes.
            private static String decodeString(byte seedA, byte seedB, short seedC) {
                // Worked example: seedC 2 gives a length of 7, so six cipher bytes are added in
                // turn to the start value 111 - 2 * seedB.
                int length = seedC * 3 + 1;
                int position = 4 - seedA * 3;
                int value = 111 - seedB * 2;
                byte[] cipher = cipherBytes;
                byte[] buffer = new byte[length];
                int count;
                // With no cipher array the start value becomes position + length and the position
                // moves up by one; otherwise the seeds stand as computed.
                if (cipher == null) {
                    int next = position;
                    next++;
                    count = 0;
                    value = position + length;
                    position = next;
                } else {
                    count = 0;
                }
                // The loop stops as soon as length bytes are written, so seedC 0 yields one byte
                // without reading the cipher array.
                while (true) {
                    int nextCount = count + 1;
                    buffer[count] = (byte) value;
                    if (nextCount == length) {
                        return new String(buffer, 0);
                    }
                    byte delta = cipher[position];
                    position++;
                    count = nextCount;
                    value = delta + value;
                }
            }

            // Decodes each character, then optionally rotates and reverses the result.
            private static void decodeInto(boolean reverse, int length, String text,
                                           int offset, int offsetLength, Object[] result) {
                Object key;
                if (text != null) {
                    int t = counterB + 79;
                    counterA = t % 128;
                    if (t % 2 != 0) {
                        text.toCharArray();
                        throw null;
                    }
                    key = text.toCharArray();
                } else {
                    key = text;
                }
                char[] input = (char[]) key;
                DecodeState state = new DecodeState();
                // The output is sized by length, not by the input, so the input must hold at least
                // length characters.
                char[] output = new char[length];
                state.index = 0;
                Throwable error;
                chars:
                while (true) {
                    int position = state.index;
                    if (position < length) {
                        int t = counterA + 31;
                        counterB = t % 128;
                        int t1 = t % 2;
                        // The char cast wraps the sum modulo 65536; state.current keeps the raw
                        // input character for the helper calls that receive state.
                        char shiftedChar = output[position] = (char) (offset + (state.current = input[position]));
                        int currentKey = hashKey;
                        Map cache;
                        char decoded;
                        // Both helpers are cached under their own keys after the first lookup, so
                        // reflection resolution happens once per process.
                        try {
                            Object[] args = new Object[2];
                            args[1] = currentKey;
                            args[0] = (int) shiftedChar;
                            cache = ReflectionCache.methodCache;
                            Object method = cache.get(534455569);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (15947
                                        - (byte) KeyEvent.getModifierMetaStateMask()),
                                        1921 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        78 - (ViewConfiguration.getTouchSlop() >> 8));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b + 1);
                                String name = decodeString(b, b1, (byte) (b1 - 1));
                                Class[] paramTypes = new Class[2];
                                paramTypes[1] = paramTypes[0] = int.class;
                                method = type.getMethod(name, paramTypes);
                                cache.put(534455569, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        output[position] = decoded;
                        // state.index is not incremented in this loop; the helper that receives
                        // state twice is what advances to the next character.
                        try {
                            Object[] args = {state, state};
                            Object method = cache.get(707133035);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (57791
                                        - Color.alpha(0)), Color.green(0) + 2454,
                                        91 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                cache.put(707133035, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                        int t2 = counterA + 93;
                        counterB = t2 % 128;
                        int t3 = t2 % 2;
                        continue;
                    }
                    // Rotates left by offsetLength using a copy. Example: length 5, shift 2,
                    // "abcde": "ab" goes to positions 3..4 and "cde" to 0..2, giving "cdeab". The
                    // shift must lie between 1 and length.
                    if (offsetLength > 0) {
                        int t = counterB + 75;
                        counterA = t % 128;
                        int t1 = t % 2;
                        state.shift = offsetLength;
                        char[] temp = new char[length];
                        System.arraycopy(output, 0, temp, 0, length);
                        int tail = state.shift;
                        System.arraycopy(temp, 0, output, length - tail, tail);
                        int head = state.shift;
                        System.arraycopy(temp, head, output, 0, length - head);
                        int t2 = counterA + 49;
                        counterB = t2 % 128;
                        int t3 = t2 % 2;
                    }
                    // Reverses through a new array. Continuing the example, "cdeab" becomes
                    // "baedc".
                    if (reverse) {
                        char[] temp = new char[length];
                        // The index is reset because the decode loop left it at length; the
                        // reversal relies on the same helper call to step forward.
                        state.index = 0;
                        while (true) {
                            int target = state.index;
                            if (target >= length) {
                                int t = counterB + 9;
                                counterA = t % 128;
                                int t1 = t % 2;
                                output = temp;
                                break;
                            }
                            int t = counterA + 87;
                            counterB = t % 128;
                            int t1 = t % 2;
                            temp[target] = output[length - target - 1];
                            try {
                                Object[] args = {state, state};
                                Map cache = ReflectionCache.methodCache;
                                Object method = cache.get(707133035);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (57791
                                            - TextUtils.getOffsetAfter("", 0)), KeyEvent.normalizeMetaState(0) + 2454,
                                            KeyEvent.getDeadChar(0, 0) + 91);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break chars;
                            }
                        }
                    }
                    result[0] = new String(output);
                    return;
                }
                // Same unwrapping as in the adapter: a reflected helper's own exception is
                // rethrown instead of its wrapper.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(error);
            }

            static void initCipher() {
                cipherBytes = new byte[]{};
                cipherOffset = 8;
            }

            @Override
            public String createQuery() {
                int t = stateC + 27;
                stateD = t % 128;
                int t1 = t % 2;
                // These three calls' results are discarded and do not feed the query.
                ViewConfiguration.getGlobalActionKeyTimeout();
                View.MeasureSpec.getSize(0);
                TextUtils.indexOf("", '0', 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, so the sign term is 0 and the length is 35.
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 35;
                int offset = 255 - TextUtils.lastIndexOf("", '0', 0, 0);
                // Any tap timeout below 65536 ms shifts to 0, giving a rotation of 9.
                int depth = 9 - (ViewConfiguration.getTapTimeout() >> 16);
                Object[] buffer = new Object[1];
                decodeInto(true, length, "", offset, depth, buffer);
                String query = ((String) buffer[0]).intern();
                int t2 = stateD + 11;
                stateC = t2 % 128;
                int t3 = t2 % 2;
                return query;
            }
        };
    }

    // Rethrows the given throwable unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, leaves
        // unchanged; the RuntimeException return type lets callers write throw rethrow(e) so the
        // branch ends.
        throw (T) throwable;
    }

    /**
     * Returns the shared immutable empty list from Collections, so callers must not add to it.
     */
    public static List<Class<?>> getRequiredClasses() {
        int t1 = sequence + 35;
        sequenceAlt = t1 % 128;
        int t2 = t1 % 2;
        List list = Collections.emptyList();
        t1 = sequenceAlt + 119;
        sequence = t1 % 128;
        if (t1 % 2 == 0) {
            throw null;
        }
        return list;
    }

    @Override
    public final Completable deleteAll() {
        // fromCallable defers the work until subscription, and each new subscription runs the
        // delete again; the callable's return value is ignored by Completable.
        Completable result = Completable.fromCallable(new Callable<Void>() {
            private static int stateE = 1;
            private static int stateF = 0;

            private Void deleteAllInternal() throws Exception {
                int t1 = stateE + 53;
                stateF = t1 % 128;
                int t2 = t1 % 2;
                // The statement is acquired before the transaction starts and released in the
                // finally block after endTransaction, so it goes back for reuse even when the
                // delete throws.
                SupportSQLiteStatement stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    // The affected row count is discarded; callers learn only completion or error.
                    stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    // If setTransactionSuccessful was not reached because the delete threw,
                    // endTransaction rolls the transaction back.
                    database.endTransaction();
                    deleteStatement.release(stmt);
                }
                t1 = stateE + 41;
                stateF = t1 % 128;
                t2 = t1 % 2;
                return null;
            }

            @Override
            public Void call() throws Exception {
                // Updates stateE from stateF, then delegates to deleteAllInternal on either parity
                // branch.
                int t = stateF + 77;
                stateE = t % 128;
                if (t % 2 == 0) {
                    deleteAllInternal();
                    throw null;
                }
                return deleteAllInternal();
            }
        });
        int t1 = sequenceAlt + 71;
        sequence = t1 % 128;
        if (t1 % 2 == 0) {
            throw null;
        }
        return result;
    }

    @Override
    public final Single<Long> insertCombinedConsentResult(final CombinedConsentResultEntity values) {
        // As with deleteAll, nothing touches the database until a subscriber arrives, and each
        // subscription inserts the entity again.
        Single<Long> result = Single.fromCallable(new Callable<Long>() {
            private static int sequenceC = 0;
            private static int sequenceD = 1;

            private Long insertInternal() throws Exception {
                int t1 = sequenceD + 21;
                sequenceC = t1 % 128;
                int t2 = t1 % 2;
                // The insert runs inside its own transaction, so a failure in binding or execution
                // leaves no partial row.
                database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and returns
                    // SQLite's row id for the inserted row.
                    long insertedId = insertionAdapter.insertAndReturnId(values);
                    database.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // Commits when setTransactionSuccessful ran, otherwise rolls back, and the
                    // exception then propagates to the Single as an error.
                    database.endTransaction();
                }
                t1 = sequenceC + 35;
                sequenceD = t1 % 128;
                if (t1 % 2 == 0) {
                    int i = 20 / 0;
                }
                return id;
            }

            @Override
            public Long call() throws Exception {
                int t1 = sequenceD + 95;
                sequenceC = t1 % 128;
                int t2 = t1 % 2;
                // The boxed id from insertInternal is returned unchanged as the value the Single
                // emits.
                Long id = insertInternal();
                t1 = sequenceD + 33;
                sequenceC = t1 % 128;
                t2 = t1 % 2;
                return id;
            }
        });
        int t1 = sequence + 61;
        sequenceAlt = t1 % 128;
        if (t1 % 2 != 0) {
            throw null;
        }
        return result;
    }
}
