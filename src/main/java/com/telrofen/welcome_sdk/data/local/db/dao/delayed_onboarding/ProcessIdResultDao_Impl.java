/*
 * Stores and clears ProcessIdResultEntity rows in a Room database. The work is wrapped in RxJava
 * types that only touch the database when subscribed: an insert that returns the new row id, and a
 * delete of all rows. The constructor builds two helpers on the same database: an
 * EntityInsertionAdapter that binds six entity columns, and a SharedSQLiteStatement reused for the
 * delete. Both produce their SQL text at runtime through a private decrypt routine. That routine
 * resolves helper methods by reflection, caches them in ReflectionBridge.methodCache, and rethrows
 * the unwrapped cause of any failure through sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionBridge;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdResultEntity;
import com.telrofen.welcome_sdk.DecodeState;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ProcessIdResultDao_Impl implements ProcessIdResultDao {
    // Rolling counters updated on every call.
    private static int stateA = 1;
    /**
     * Each write in this class stores a remainder mod 128 of a sum of non-negative values, so this
     * counter and stateA stay within 0..127.
     */
    private static int stateB = 0;
    final MapStringStringTypeConverter typeConverter;
    /**
     * Room database whose beginTransaction, setTransactionSuccessful and endTransaction calls
     * bracket both the insert and the delete.
     */
    final RoomDatabase database;
    /**
     * Set once in the constructor and used by every insert subscription to bind an entity and run
     * the insert statement.
     */
    final EntityInsertionAdapter<ProcessIdResultEntity> insertionAdapter;
    /**
     * Set once in the constructor; each deleteAll run acquires this statement and releases it when
     * done.
     */
    final SharedSQLiteStatement deleteAllStatement;

    /**
     * Both branches build the result from Collections.emptyList(), which returns an immutable
     * shared empty list, so callers cannot add classes to it.
     */
    public static List<Class<?>> emptyClasses() {
        int next = stateA + 107;
        // stateB becomes (stateA + 107) mod 128; with stateA at its initial 1 that gives 108, and
        // the branch below tests the parity of the unreduced sum.
        stateB = next % 128;
        List<Class<?>> list;
        if (next % 2 != 0) {
            list = Collections.emptyList();
            int trap = 69 / 0;
        } else {
            list = Collections.emptyList();
        }
        return list;
    }

    @Override
    public final Single<Long> insertProcessIdResult(final ProcessIdResultEntity processIdResultEntity) {
        // Single.fromCallable defers the work, so nothing is written until a subscriber arrives,
        // and each new subscription runs the insert again and emits its own row id.
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            // These counters belong to the anonymous Callable class and are separate from the
            // outer class's stateA and stateB.
            private static int stateB;
            private static int stateA = 1;

            // Runs the insert inside a transaction. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped, and the endTransaction in finally then rolls
            // the insert back; the exception reaches the Single as an error.
            private Long temp() throws Exception {
                int next = stateA + 13;
                stateB = next % 128;
                database.beginTransaction();
                Long result;
                try {
                    // The id is captured before the success mark, so a failed insert never marks
                    // the transaction successful.
                    long id = insertionAdapter.insertAndReturnId(processIdResultEntity);
                    database.setTransactionSuccessful();
                    result = id;
                } finally {
                    // Runs on both success and failure, so the transaction begun above is always
                    // closed on this thread.
                    database.endTransaction();
                }
                int after = stateB + 61;
                stateA = after % 128;
                return result;
            }

            @Override
            public Long call() throws Exception {
                int next = stateA + 115;
                stateB = next % 128;
                Long result = temp();
                int after = stateB + 37;
                stateA = after % 128;
                return result;
            }
        });
        // The counter update happens after the Single is built, but before the Single is returned
        // to the caller.
        int next = stateB + 53;
        stateA = next % 128;
        if (next % 2 == 0) {
            int trap = 86 / 0;
        }
        return single;
    }

    /**
     * Stores the shared converter instance and the database, then creates the insert adapter and
     * the delete statement bound to that same database. Each helper supplies its SQL through
     * createQuery rather than through a constant.
     */
    public ProcessIdResultDao_Impl(RoomDatabase database) {
        this.typeConverter = MapStringStringTypeConverter.INSTANCE;
        this.database = database;
        // Anonymous insertion adapter. Its bind method maps one entity onto statement parameters 1
        // to 6, and its createQuery decrypts the insert SQL from cipherKeys and an encrypted word
        // array.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // Byte table read by decodeName; the static initializer replaces this null with the
            // array built in initDecodeTable.
            private static byte[] decodeTable = null;
            private static int decodeSeed = 0;
            private static int decryptStateB;
            private static int decryptStateA;
            private static int stateB;
            private static int stateA;
            // Keys that decrypt passes through a reflected int-to-int method before using them as
            // round keys.
            private static int[] cipherKeys;

            static {
                // Must run before anything else in this class reads decodeTable, because
                // decodeName branches on whether the table is null.
                initDecodeTable();
                decryptStateB = 0;
                decryptStateA = 1;
                stateB = 0;
                stateA = 1;
                cipherKeys = new int[]{};
            }

            // Builds a name of count * 3 + 1 bytes. The first byte is base + 66, or last minus
            // that value when the table is null, which also moves the read start one place on.
            // Each later byte is the previous one minus the next table byte, read from start * 2 +
            // 4 onward. With count 0 it returns after writing one byte and never reads the table.
            private static String decodeName(int base, byte start, int count) {
                int value = base + 66;
                int position = start * 2 + 4;
                byte[] table = decodeTable;
                int last = count * 3;
                byte[] result = new byte[last + 1];
                int index = 0;
                if (table == null) {
                    value = -value + last;
                    position++;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (index == last) {
                        // The String(byte[], int) constructor makes each byte one char with the
                        // given high byte 0, so every result char lies in 0..255.
                        return new String(result, 0);
                    }
                    byte delta = table[position];
                    index++;
                    value = -delta + value;
                    position++;
                }
            }

            // Binds reserved and expiry as longs to parameters 1 and 2, the fields and attributes
            // maps as JSON text to 3 and 4, the string from dispatch to 5, and
            // recognitionThreshold to 6. Every nullable value is bound as SQL NULL when absent.
            private void bind(SupportSQLiteStatement stmt, ProcessIdResultEntity value) {
                int next = stateB + 21;
                stateA = next % 128;
                String _tmp;
                // Both branches of this parity test bind the same three parameters in the same
                // way, so the statement contents do not depend on the counter.
                if (next % 2 == 0) {
                    stmt.bindLong(1, value.getReserved());
                    stmt.bindLong(2, value.getExpiry());
                    _tmp = MapStringStringTypeConverter.toJson(value.getFields());
                    // A null JSON result from toJson is bound as SQL NULL, not as text, so
                    // parameter 3 must accept NULL.
                    if (_tmp != null) {
                        stmt.bindString(3, _tmp);
                    } else {
                        stmt.bindNull(3);
                    }
                } else {
                    stmt.bindLong(1, value.getReserved());
                    stmt.bindLong(2, value.getExpiry());
                    _tmp = MapStringStringTypeConverter.toJson(value.getFields());
                    if (_tmp != null) {
                        stmt.bindString(3, _tmp);
                    } else {
                        stmt.bindNull(3);
                    }
                }
                _tmp = MapStringStringTypeConverter.toJson(value.getAttributes());
                // The attributes map follows the same rule as fields: a null JSON string becomes
                // SQL NULL in parameter 4.
                if (_tmp == null) {
                    int before = stateB + 23;
                    stateA = before % 128;
                    stmt.bindNull(4);
                    int after = stateA + 51;
                    stateB = after % 128;
                } else {
                    stmt.bindString(4, _tmp);
                }
                // Parameter 5 comes from ProcessIdResultEntity.dispatch, called with the entity,
                // two fixed codes and the entity's identity hash. It is called twice, once for the
                // null test and once to bind, so the row is consistent only if both calls return
                // the same string.
                if ((String) ProcessIdResultEntity.dispatch(new Object[]{value}, 1842580324, -1842580324,
                        System.identityHashCode(value)) == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, (String) ProcessIdResultEntity.dispatch(new Object[]{value}, 1842580324,
                            -1842580324, System.identityHashCode(value)));
                }
                // A null recognitionThreshold binds NULL to parameter 6 and returns early;
                // otherwise the string is bound directly.
                if (value.getRecognitionThreshold() == null) {
                    int after = stateA + 115;
                    stateB = after % 128;
                    stmt.bindNull(6);
                    return;
                }
                stmt.bindString(6, value.getRecognitionThreshold());
            }

            // Decrypts the packed query words into out[0].
            private static void decrypt(int[] input, int length, Object[] out) {
                // Each round key comes from cipherKeys, passed through a reflected method that
                // maps an int to an int. The input is then read as 32-bit halves in pairs: each
                // pair goes through 16 rounds, is xored with roundKeys[16] and roundKeys[17], and
                // is written as four chars. The routine therefore needs at least 18 round keys.
                CipherState state = new CipherState();
                char[] block = new char[4];
                char[] output = new char[input.length * 2];
                int[] keys = cipherKeys;
                Throwable error;
                failed: {
                    if (keys != null) {
                        int next = decryptStateA + 19;
                        decryptStateB = next % 128;
                        int keyCount;
                        int[] decodedKeys;
                        if (next % 2 != 0) {
                            keyCount = keys.length;
                            decodedKeys = new int[keyCount];
                        } else {
                            keyCount = keys.length;
                            decodedKeys = new int[keyCount];
                        }
                        for (int k = 0; k < keyCount; k++) {
                            int step = decryptStateA + 105;
                            decryptStateB = step % 128;
                            int key = keys[k];
                            int decoded;
                            try {
                                Object[] args = {key};
                                // Reflected methods are cached in ReflectionBridge.methodCache
                                // under a fixed int key. The class and method are resolved only on
                                // a cache miss, so later keys and later calls reuse the same
                                // Method object.
                                Map cache = ReflectionBridge.methodCache;
                                Object method = cache.get(474898287);
                                if (method == null) {
                                    Class target = (Class) ReflectionBridge.loadClass((char) (-1
                                            - (byte) KeyEvent.getModifierMetaStateMask()),
                                            1320 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                            76 - Color.blue(0));
                                    method = target.getMethod(decodeName(0, (byte) 0, 0), int.class);
                                    cache.put(474898287, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                // Any failure while resolving or invoking leaves the labelled
                                // block, so the whole decrypt stops and rethrows at the end,
                                // without a partial result.
                                error = t;
                                break failed;
                            }
                            decodedKeys[k] = decoded;
                        }
                        keys = decodedKeys;
                    }
                    // roundKeys takes its length from keys, and arraycopy below copies that many
                    // entries from sourceKeys. Both arrays derive from cipherKeys, so their
                    // lengths match.
                    int keyCount = keys.length;
                    int[] roundKeys = new int[keyCount];
                    int[] sourceKeys = cipherKeys;
                    if (sourceKeys != null) {
                        int next = decryptStateA + 121;
                        decryptStateB = next % 128;
                        int sourceCount = sourceKeys.length;
                        int[] decodedKeys = new int[sourceCount];
                        for (int k = 0; k < sourceCount; k++) {
                            int key = sourceKeys[k];
                            int decoded;
                            try {
                                Object[] args = {key};
                                Map cache = ReflectionBridge.methodCache;
                                Object method = cache.get(474898287);
                                if (method == null) {
                                    char classKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    int classOffset = 1320 - (ViewConfiguration.getTouchSlop() >> 8);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class target = (Class) ReflectionBridge.loadClass(classKey, classOffset,
                                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 75);
                                    method = target.getMethod(decodeName(0, (byte) 0, 0), int.class);
                                    cache.put(474898287, method);
                                }
                                decoded = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break failed;
                            }
                            decodedKeys[k] = decoded;
                        }
                        sourceKeys = decodedKeys;
                    }
                    System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                    // state.position indexes the input words. After this reset the shown loop
                    // never writes it again; it advances only through the reflected call at the
                    // end of each block, which receives state.
                    state.position = 0;
                    decrypting: while (true) {
                        int position = state.position;
                        if (position < input.length) {
                            int step = decryptStateA + 53;
                            decryptStateB = step % 128;
                            int word = input[position];
                            // (char)(word >> 16) and (char)word split an int into unsigned 16-bit
                            // halves, and (high << 16) + low joins them back. For example
                            // 0x12345678 splits into 0x1234 and 0x5678 and rejoins to the same
                            // value, so left equals input[position] and right equals
                            // input[position + 1].
                            char high = block[0] = (char) (word >> 16);
                            char low = block[1] = (char) word;
                            char nextHigh = block[2] = (char) (input[position + 1] >> 16);
                            position++;
                            char nextLow = block[3] = (char) input[position];
                            state.left = (high << 16) + low;
                            state.right = (nextHigh << 16) + nextLow;
                            // swapKeys is applied to roundKeys once before the 16 rounds and once
                            // after the block's chars are formed.
                            CipherState.swapKeys(roundKeys);
                            for (int round = 0; round < 16; round++) {
                                // Each round xors the left half with that round's key and
                                // scrambles it. The reflected call then derives a new value from
                                // state and the scrambled word; the halves shift so the old right
                                // becomes left and the new value becomes right.
                                int mixed = CipherState.scramble(state.left ^= roundKeys[round]);
                                int result;
                                try {
                                    Object[] args = {state, mixed, state, state};
                                    Map cache = ReflectionBridge.methodCache;
                                    Object method = cache.get(-1013640750);
                                    if (method == null) {
                                        Class target = (Class) ReflectionBridge.loadClass((char) (View.MeasureSpec.getMode(0)
                                                + 35607), 3063 - TextUtils.lastIndexOf("", '0', 0),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 45);
                                        method = target.getMethod(decodeName(2, (byte) 0, 0), Object.class, int.class,
                                                Object.class, Object.class);
                                        cache.put(-1013640750, method);
                                    }
                                    result = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable t) {
                                    error = t;
                                    break decrypting;
                                }
                                state.left = state.right;
                                state.right = result;
                            }
                            int left = state.left;
                            int right = state.right;
                            // After the rounds the halves are swapped: the new right is the old
                            // left xored with roundKeys[16], and the new left is the old right
                            // xored with roundKeys[17].
                            int newRight = left ^ roundKeys[16];
                            state.right = newRight;
                            int newLeft = right ^ roundKeys[17];
                            state.left = newLeft;
                            // The unsigned shift >>> splits each half into its high and low 16
                            // bits without carrying the sign into the chars.
                            block[0] = (char) (newLeft >>> 16);
                            block[1] = (char) newLeft;
                            block[2] = (char) (newRight >>> 16);
                            block[3] = (char) newRight;
                            CipherState.swapKeys(roundKeys);
                            int offset = state.position;
                            // Block n fills output chars n*2 through n*2 + 3, so output, sized at
                            // twice the input length, has room for every block.
                            output[offset * 2] = block[0];
                            output[offset * 2 + 1] = block[1];
                            output[offset * 2 + 2] = block[2];
                            output[offset * 2 + 3] = block[3];
                            try {
                                Object[] args = {state, state};
                                Map cache = ReflectionBridge.methodCache;
                                Object method = cache.get(-278293577);
                                if (method == null) {
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class target = (Class) ReflectionBridge.loadClass((char) ((degrees
                                            > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 6017),
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 1396,
                                            98 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                    method = target.getMethod(decodeName(7, (byte) 0, 0), Object.class, Object.class);
                                    cache.put(-278293577, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue decrypting;
                            } catch (Throwable t) {
                                error = t;
                                break decrypting;
                            }
                        }
                        // Only the first length chars become the string. length must not exceed
                        // input.length * 2, or the String constructor throws
                        // StringIndexOutOfBoundsException.
                        out[0] = new String(output, 0, length);
                        return;
                    }
                }
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so its cause is rethrown when present, and the
                // throwable itself otherwise.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            static void initDecodeTable() {
                // Sets the table that decodeName reads and the seed value beside it; it is called
                // from the static initializer.
                decodeTable = new byte[]{};
                decodeSeed = 96;
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
                int next = stateA + 85;
                stateB = next % 128;
                bind(supportSQLiteStatement, (ProcessIdResultEntity) obj);
                int after = stateA + 105;
                stateB = after % 128;
                if (after % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int next = stateA + 95;
                stateB = next % 128;
                int[] encrypted = {};
                int length = 147 - android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decrypt(encrypted, length, out);
                String query = ((String) out[0]).intern();
                int after = stateA + 111;
                stateB = after % 128;
                return query;
            }
        };

        // Anonymous shared statement for the delete. Its createQuery decrypts the SQL text with a
        // second, character-based routine that uses reflected helpers and the three keys below.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeTable = null;
            private static int decodeSeed = 0;
            private static int decryptStateB;
            private static int decryptStateA;
            private static int stateB;
            private static int stateA;
            // longKey, intKey and charKey are each xored with the same long constant, and the
            // results are mixed into every output char in decrypt.
            private static long longKey;
            private static int intKey;
            private static char charKey;

            static {
                // Runs first so decodeName sees the table set before any createQuery call.
                initDecodeTable();
                decryptStateB = 0;
                decryptStateA = 1;
                stateB = 0;
                stateA = 1;
                longKey = 4103585756956686717L;
                intKey = 1406180430;
                charKey = '\u9c4e';
            }

            // Builds 1 - lengthFactor * 4 bytes, so lengthFactor 0 gives one byte. The first byte
            // is 120 - base, plus the size when the table is null, and each later byte adds the
            // next table byte read from start * 2 + 4 onward.
            private static String decodeName(byte base, int lengthFactor, int start) {
                byte[] table = decodeTable;
                int position = start * 2 + 4;
                int value = 120 - base;
                int size = 1 - lengthFactor * 4;
                byte[] result = new byte[size];
                int index = 0;
                if (table == null) {
                    value += size;
                    position++;
                }
                while (true) {
                    result[index] = (byte) value;
                    if (++index == size) {
                        return new String(result, 0);
                    }
                    value = table[position] + value;
                    position++;
                }
            }

            // Decrypts the query text into out[0].
            private static void decrypt(String tableText, char seed, String data, String keyText, int shift,
                    Object[] out) {
                // Copies the key and table, xors key[0] with seed and adds shift to table[2]. It
                // then produces one output char per data char, from reflected calls that update
                // state and rewrite table and key entries. keyText, tableText and data must be
                // non-null, the table must hold at least 3 chars and the key at least 4. Empty
                // data yields an empty string with no reflected calls.
                char[] key;
                if (keyText != null) {
                    key = keyText.toCharArray();
                    int next = decryptStateA + 21;
                    decryptStateB = next % 128;
                } else {
                    key = null;
                }
                char[] dataChars = data != null ? data.toCharArray() : null;
                char[] table;
                if (tableText != null) {
                    int next = decryptStateA + 67;
                    decryptStateB = next % 128;
                    // On an odd sum this branch ends the call before the table is read; on an even
                    // sum the table text is converted normally.
                    if (next % 2 != 0) {
                        tableText.toCharArray();
                        throw null;
                    }
                    table = tableText.toCharArray();
                } else {
                    table = null;
                }
                DecodeState state = new DecodeState();
                int keyLength = key.length;
                // Working on copies keeps the changes made below to key[second] and table[second]
                // local to this call, so each call starts from the same key and table.
                char[] keyCopy = new char[keyLength];
                int tableLength = table.length;
                char[] tableCopy = new char[tableLength];
                System.arraycopy(key, 0, keyCopy, 0, keyLength);
                System.arraycopy(table, 0, tableCopy, 0, tableLength);
                keyCopy[0] ^= seed;
                tableCopy[2] += (char) shift;
                int outLength = dataChars.length;
                char[] output = new char[outLength];
                state.index = 0;
                // state.index advances by exactly one per loop, so output[i] is produced from
                // dataChars[i] in order and the loop runs dataChars.length times.
                while (state.index < outLength) {
                    Throwable error;
                    failed: {
                        Map cache;
                        int first;
                        int second;
                        try {
                            Object[] args = {state};
                            cache = ReflectionBridge.methodCache;
                            // Two reflected calls read two indices from state: first selects a
                            // table char, and second selects the key and table slots to rewrite.
                            // Both methods are cached under their own keys.
                            Object method = cache.get(-1905834742);
                            if (method == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class target = (Class) ReflectionBridge.loadClass((char) (1
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        869 - KeyEvent.getDeadChar(0, 0),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 79);
                                method = target.getMethod(decodeName((byte) 1, 0, 0), Object.class);
                                cache.put(-1905834742, method);
                            }
                            first = (Integer) ((Method) method).invoke(null, args);
                            Object[] secondArgs = {state};
                            Object secondMethod = cache.get(1808040764);
                            if (secondMethod == null) {
                                Class target = (Class) ReflectionBridge.loadClass((char) (ViewConfiguration.getEdgeSlop()
                                        >> 16), (KeyEvent.getMaxKeyCode() >> 16) + 2043,
                                        ImageFormat.getBitsPerPixel(0) + 33);
                                secondMethod = target.getMethod(decodeName((byte) 3, 0, 0), Object.class);
                                cache.put(1808040764, secondMethod);
                            }
                            second = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        // The key char is chosen by state.index % 4, so the key cycles every four
                        // output chars. For index 5 it uses keyCopy[1].
                        int keyProduct = keyCopy[state.index % 4] * 32718;
                        char tableChar = tableCopy[first];
                        try {
                            // This call receives state, the key product and the selected table
                            // char, and runs before mixed is computed; its result is not read
                            // here.
                            Object[] args = {state, keyProduct, (int) tableChar};
                            Object method = cache.get(1278871097);
                            if (method == null) {
                                Class target = (Class) ReflectionBridge.loadClass((char) View.MeasureSpec.getSize(0),
                                        1812 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                        ImageFormat.getBitsPerPixel(0) + 35);
                                method = target.getMethod(decodeName((byte) 0, 0, 0), Object.class, int.class,
                                        int.class);
                                cache.put(1278871097, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        int secondProduct = keyCopy[second] * 32718;
                        char secondTableChar = tableCopy[first];
                        char mixed;
                        try {
                            Object[] args = {secondProduct, (int) secondTableChar};
                            Object method = cache.get(-1206062489);
                            if (method == null) {
                                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                Class target = (Class) ReflectionBridge.loadClass((char) (-1
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)),
                                        (ViewConfiguration.getDoubleTapTimeout() >> 16) + 71,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 78);
                                method = target.getMethod("", int.class, int.class);
                                cache.put(-1206062489, method);
                            }
                            mixed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break failed;
                        }
                        // The mixed char and state.output are written back into the table and key
                        // copies, so each later char depends on every earlier one.
                        tableCopy[second] = mixed;
                        char keyChar = keyCopy[second] = state.output;
                        int index = state.index;
                        // The output char xors the updated key char, the data char and the three
                        // derived key values; the (char) cast keeps only the low 16 bits of that
                        // combination.
                        output[index] = (char) (int) (keyChar ^ dataChars[index]
                                ^ (longKey ^ 0xc5d785653d09c4eL) ^ (int) (intKey ^ 0xc5d785653d09c4eL)
                                ^ (char) (int) (charKey ^ 0xc5d785653d09c4eL));
                        state.index = index + 1;
                        continue;
                    }
                    // As in the insert adapter, a reflective failure is rethrown as its underlying
                    // cause when one exists.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                out[0] = new String(output);
            }

            static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeSeed = 140;
            }

            @Override
            public String createQuery() {
                int next = stateB + 9;
                stateA = next % 128;
                AudioTrack.getMaxVolume();
                ViewConfiguration.getLongPressTimeout();
                // Color.argb(0, 0, 0, 0) is 0, so seed and shift equal the numeric literals on
                // these two lines.
                char seed = (char) (60698 - Color.argb(0, 0, 0, 0));
                int shift = Color.argb(0, 0, 0, 0) + 654672027;
                Object[] out = new Object[1];
                decrypt("", seed,
                        "",
                        "", shift, out);
                String query = ((String) out[0]).intern();
                int after = stateA + 55;
                stateB = after % 128;
                if (after % 2 != 0) {
                    int trap = 5 / 0;
                }
                return query;
            }
        };
    }

    @Override
    public final Completable deleteAll() {
        // Completable.fromCallable defers the delete until subscription; each subscription deletes
        // again, and any exception becomes an error signal.
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int stateA = 1;
            private static int stateB;

            // Acquires the shared statement and runs it inside a transaction. The finally block
            // ends the transaction before releasing the statement, so the statement is handed back
            // even when the delete throws.
            private Void deleteDataFromData() throws Exception {
                int next = stateA + 23;
                stateB = next % 128;
                SupportSQLiteStatement acquire = deleteAllStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of deleted rows returned here is not used; success is signalled
                    // only by the transaction commit.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Each acquire must be paired with this release, or later callers of the
                    // shared statement cannot reuse it.
                    deleteAllStatement.release(acquire);
                }
                int after = stateB + 81;
                stateA = after % 128;
                // Void allows only null; the Completable ignores the value and signals completion.
                return null;
            }

            @Override
            public Void call() throws Exception {
                int next = stateA + 125;
                stateB = next % 128;
                Void result = deleteDataFromData();
                int after = stateA + 25;
                stateB = after % 128;
                if (after % 2 != 0) {
                    int trap = 82 / 0;
                }
                return result;
            }
        });
        int next = stateA + 121;
        stateB = next % 128;
        return completable;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T is erased at runtime, so checked exceptions pass through
        // unwrapped. The declared RuntimeException return type lets callers write throw
        // sneakyThrow(...), which tells the compiler the path ends there.
        throw (T) throwable;
    }
}
