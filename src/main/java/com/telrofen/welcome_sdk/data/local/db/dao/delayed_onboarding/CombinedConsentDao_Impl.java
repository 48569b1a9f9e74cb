/*
 * Runs the CombinedConsentDao operations on one RoomDatabase as deferred RxJava sources that do
 * nothing until subscribed: a Single of the new row id for insert, Completables for update and
 * delete-all, and a Maybe for lookup by id. The constructor creates an insertion adapter, an
 * update adapter and a delete-all SharedSQLiteStatement. Each of these produces its SQL text at
 * run time in createQuery through its own decodeString, then interns it. Writes run between
 * beginTransaction and endTransaction and commit only after setTransactionSuccessful. The lookup
 * goes through dispatch to queryById, which hands a bound query and this DAO to
 * CombinedConsentByIdCallable. Every decodeString resolves helpers reflectively through
 * CodeLoader, caches them in CodeLoader.methodCache by integer key, and rethrows failures via
 * sneakyThrow.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.CodeLoader;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.StreamCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringBooleanTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CombinedConsentDao_Impl implements CombinedConsentDao {
    private static byte[] nameData = null;
    private static int nameSeed;
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Int key given as the second argument of the per-character mixing call in the outer
     * decodeString.
     */
    private static int decodeKey;

    /**
     * Package-private so that CombinedConsentByIdCallable can run its query on the same database.
     */
    final RoomDatabase __db;

    final EntityInsertionAdapter<CombinedConsentEntity> __insertionAdapterOfCombinedConsentEntity;

    /**
     * One converter instance serves the insert and update binds and the read callable, which store
     * the consent map in a single text column.
     */
    final MapStringBooleanTypeConverter __mapStringBooleanTypeConverter = new MapStringBooleanTypeConverter();

    /**
     * Used by update; its bind writes one extra parameter holding the row id.
     */
    final EntityDeletionOrUpdateAdapter<CombinedConsentEntity> __updateAdapterOfCombinedConsentEntity;

    /**
     * Shared statement for deleteAll; each acquire is paired with a release so the compiled
     * statement can be reused.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    static {
        // nameSeed is set to 0 here and then overwritten with 129 by initNameData; the outer
        // decodeString reads nameSeed & 7, which is 1.
        nameSeed = 0;
        initNameData();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        decodeKey = 375702732;
    }

    // Builds a reflective method name from the packed name data.
    private static String decodeName(short seed, int length, short start) {
        // value starts at 111 - 2 * seed, and each step subtracts the next nameData entry. With
        // length 0, last is 0 and result has one slot; position goes from -1 to 0, the byte is
        // written and the method returns. nameData is a non-null empty array, so the branch that
        // shifts value and index is skipped.
        byte[] data = nameData;
        int value = 111 - seed * 2;
        int index = 4 - start * 2;
        int count = length * 4;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int position = -1;
        if (data == null) {
            value += -last;
            position = -1;
            index++;
        }
        while (true) {
            position++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            value += -data[index];
            index++;
        }
    }

    /**
     * Builds the three statement helpers in order; each anonymous class has its own static
     * decoding state and produces its SQL text in createQuery.
     */
    public CombinedConsentDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Insertion adapter used by insertCombinedConsent; Room calls createQuery when it compiles
        // the statement and bind once per entity.
        this.__insertionAdapterOfCombinedConsentEntity = new EntityInsertionAdapter<CombinedConsentEntity>(__db) {
            private static byte[] nameData = null;
            private static int nameSeed;
            private static int decodeState;
            private static int decodeStep;
            private static int flowState;
            private static int flowStep;
            // Long key, XORed with a constant before it goes to CharCipherState.prepare; it is
            // also passed unchanged to the per-character call.
            private static long decodeKey;

            static {
                initNameData();
                decodeState = 0;
                decodeStep = 1;
                flowState = 0;
                flowStep = 1;
                decodeKey = 1735938265382620864L;
            }

            // Variant that adds each nameData entry instead of subtracting it, starting from 114 +
            // 3 * seed. decodeString passes start -1, seed 0 and length 0, so the loop writes one
            // byte and returns before indexing nameData.
            private static String decodeName(short start, byte seed, int length) {
                int value = seed * 3 + 114;
                byte[] data = nameData;
                int count = length * 4;
                int index = start + 4;
                byte[] result = new byte[1 - count];
                int last = 0 - count;
                int position;
                if (data == null) {
                    position = 0;
                    value = index + value;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    index++;
                    int next = position + 1;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte delta = data[index];
                    position = next;
                    value += delta;
                }
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(String encoded, int offset, Object[] out) {
                // Turns encoded into a char array, and CharCipherState.prepare builds the working
                // array from it, decodeKey XOR a constant, and offset. The first four entries act
                // as a repeating pad: each later entry is XORed with entry position % 4, then
                // mixed by a reflective call with its zero-based output index and decodeKey, and
                // written back. The pad is dropped when the string is built, so the result is four
                // chars shorter than the working array.
                try {
                    int step = decodeStep + 89;
                    decodeState = step % 128;
                    int parity = step % 2;
                    Object source;
                    if (encoded != null) {
                        source = encoded.toCharArray();
                        int charStep = decodeState + 19;
                        decodeStep = charStep % 128;
                        int charParity = charStep % 2;
                    } else {
                        source = encoded;
                    }
                    char[] chars = (char[]) source;
                    CharCipherState state = new CharCipherState();
                    char[] decoded = CharCipherState.prepare(decodeKey ^ 0xfe685000cebaf12cL, chars, offset);
                    state.position = 4;
                    while (true) {
                        int position = state.position;
                        if (position >= decoded.length) {
                            break;
                        }
                        // index is the output position; for position 6 it is 2, and the entry is
                        // XORed with decoded[6 % 4], that is decoded[2], before mixing.
                        int index = state.offset = position - 4;
                        long mixed = decoded[position] ^ decoded[position % 4];
                        long indexValue = index;
                        long key = decodeKey;
                        Throwable failure;
                        invoke: {
                            Map methodCache;
                            char decodedChar;
                            try {
                                Object[] arguments = new Object[3];
                                arguments[2] = key;
                                arguments[1] = indexValue;
                                arguments[0] = mixed;
                                methodCache = CodeLoader.methodCache;
                                // On a cache miss, the three-long method is resolved once and
                                // stored under this key for later chars and calls.
                                Object method = methodCache.get(1991269357);
                                if (method == null) {
                                    Class loadedClass = (Class) CodeLoader.loadClass((char) KeyEvent.normalizeMetaState(0),
                                            1571 - TextUtils.indexOf("", ""),
                                            78 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                    byte start = (byte) -1;
                                    byte seed = (byte) (start + 1);
                                    String methodName = decodeName(start, seed, (byte) seed);
                                    Class[] parameterTypes = new Class[3];
                                    Class<Long> longType = long.class;
                                    parameterTypes[0] = longType;
                                    parameterTypes[1] = longType;
                                    parameterTypes[2] = longType;
                                    method = loadedClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(1991269357, method);
                                }
                                decodedChar = (Character) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break invoke;
                            }
                            decoded[position] = decodedChar;
                            try {
                                // The call taking the state twice is the only thing that moves
                                // state.position here, so the loop ends only through it.
                                Object[] arguments = {state, state};
                                Object method = methodCache.get(593258491);
                                if (method == null) {
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    method = ((Class) CodeLoader.loadClass((char) (packedPositionForGroup < 0L
                                            ? -1 : packedPositionForGroup == 0L ? 0 : 1), Color.red(0) + 3690,
                                            (byte) KeyEvent.getModifierMetaStateMask() + 63))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(593258491, method);
                                }
                                ((Method) method).invoke(null, arguments);
                                continue;
                            } catch (Throwable e) {
                                failure = e;
                            }
                        }
                        // Unwraps the target's exception from InvocationTargetException before
                        // rethrowing; a lookup failure has no cause and is thrown as is.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // Starts at 4 to skip the pad entries.
                    out[0] = new String(decoded, 4, decoded.length - 4);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            static void initNameData() {
                nameData = new byte[]{};
                nameSeed = 224;
            }

            // Called by SharedSQLiteStatement when it compiles the insert; the text is rebuilt on
            // each call and interned, so repeated calls give the same String instance.
            @Override
            public String createQuery() {
                int step = flowState + 91;
                flowStep = step % 128;
                int parity = step % 2;
                // View.resolveSizeAndState(0, 0, 0) is 0 for an unspecified spec, so decoding
                // starts at offset 0.
                int offset = View.resolveSizeAndState(0, 0, 0);
                Object[] result = new Object[1];
                decodeString("",
                        offset, result);
                String query = ((String) result[0]).intern();
                int endStep = flowStep + 9;
                flowState = endStep % 128;
                if (endStep % 2 != 0) {
                    int crash = 59 / 0;
                }
                return query;
            }

            // Binds parameters in the order the insert text expects: 1 id, 2 user consent id, 3
            // consent map, 4 ready flag, 5 sent flag.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final CombinedConsentEntity entity) {
                int step = flowState + 117;
                flowStep = step % 128;
                int parity = step % 2;
                statement.bindLong(1, entity.getId());
                // The user consent id is read through CombinedConsentEntity.dispatch with fixed
                // selector values and the entity's identity hash, once for the null test and again
                // for the value.
                if ((String) CombinedConsentEntity.dispatch(new Object[]{entity}, 1699711524, -1699711523,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) CombinedConsentEntity.dispatch(new Object[]{entity}, 1699711524,
                            -1699711523, System.identityHashCode(entity)));
                }
                // The converter turns the map into the text for the consent column; a null result
                // is bound as SQL NULL instead of a string.
                final String _tmp = __mapStringBooleanTypeConverter.fromMap(entity.getConsentMap());
                if (_tmp == null) {
                    int nullStep = flowStep + 111;
                    flowState = nullStep % 128;
                    if (nullStep % 2 != 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(3);
                    }
                    int afterStep = flowState + 9;
                    flowStep = afterStep % 128;
                    int afterParity = afterStep % 2;
                } else {
                    statement.bindString(3, _tmp);
                }
                // Booleans are stored as 1 or 0, which readEntity reads back with a nonzero test.
                final int _tmp_1 = entity.isReadyForSend() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2 = entity.isSended() ? 1 : 0;
                statement.bindLong(5, _tmp_2);
                int endStep = flowStep + 113;
                flowState = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
            }
        };
        this.__updateAdapterOfCombinedConsentEntity = new EntityDeletionOrUpdateAdapter<CombinedConsentEntity>(__db) {
            private static byte[] nameData = null;
            private static int nameSeed;
            private static short[] shortData;
            private static int decodeState;
            private static int decodeStep;
            private static int flowState;
            private static int flowStep;
            // Keys kept in altered form; each use XORs one with the 64-bit constant and narrows it
            // to int.
            private static int indexKey;
            private static int lengthKey;
            private static int streamKey;
            // Byte table for this statement's text, set to an empty array in the static block;
            // decodeString prefers it over shortData whenever it is non-null.
            private static byte[] byteData;

            static {
                initNameData();
                decodeState = 0;
                decodeStep = 1;
                flowState = 0;
                flowStep = 1;
                indexKey = -1030317755;
                lengthKey = -364383716;
                streamKey = -1254108238;
                byteData = new byte[]{};
            }

            // Here last is 3 * length and result has last + 1 slots; value starts at 97 + 4 *
            // seed, and each step adds the next nameData entry. Callers pass length 0, so one byte
            // is written and returned with no table read.
            private static String decodeName(byte length, byte start, byte seed) {
                int last = length * 3;
                int value = seed * 4 + 97;
                int index = start * 4 + 4;
                byte[] data = nameData;
                byte[] result = new byte[last + 1];
                int position = -1;
                if (data == null) {
                    value = index + last;
                    position = -1;
                    index++;
                }
                while (true) {
                    position++;
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    value += data[index];
                    index++;
                }
            }

            // Decodes an obfuscated string into out[0].
            private static void decodeString(int mode, short shift, int start, int lengthSeed, byte mask, Object[] out) {
                // Builds the string one char at a time. A reflective call maps lengthSeed and
                // lengthKey to a length; -1 means the length is kept in a table and is read from
                // there. A four-argument call then sets state.current to the first char and
                // returns the builder. Each later char is the previous char plus a table entry
                // adjusted by shift and mask, read while state.index walks downward.
                try {
                    StreamCipherState state = new StreamCipherState();
                    StringBuilder builder = new StringBuilder();
                    int lengthKeyValue = lengthKey;
                    Throwable failure;
                    decode: {
                        int length;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = lengthKeyValue;
                            arguments[0] = lengthSeed;
                            Map methodCache = CodeLoader.methodCache;
                            Object method = methodCache.get(-1004482497);
                            if (method == null) {
                                Class loadedClass = (Class) CodeLoader.loadClass((char) (10527
                                        - (android.os.Process.getThreadPriority(0) + 20 >> 6)),
                                        3157 - TextUtils.indexOf("", "", 0), 37 - TextUtils.lastIndexOf("", '0', 0));
                                byte count = (byte) 0;
                                byte nameStart = (byte) count;
                                String methodName = decodeName(count, nameStart, (byte) (nameStart + 1));
                                Class[] parameterTypes = new Class[2];
                                parameterTypes[1] = parameterTypes[0] = int.class;
                                method = loadedClass.getMethod(methodName, parameterTypes);
                                methodCache.put(-1004482497, method);
                            }
                            length = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                        int extra;
                        // extra marks a length read from the table; it is also added to the
                        // starting index below, which moves the walk one entry along.
                        if (length == -1) {
                            extra = 1;
                        } else {
                            extra = 0;
                        }
                        if (extra != 0) {
                            int extraStep = decodeState + 39;
                            decodeStep = extraStep % 128;
                            int extraParity = extraStep % 2;
                            byte[] data = byteData;
                            if (data != null) {
                                int dataLength = data.length;
                                byte[] converted = new byte[dataLength];
                                for (int i = 0; i < dataLength; i++) {
                                    byte raw = data[i];
                                    byte convertedByte;
                                    try {
                                        // Each byte of byteData goes through a one-argument
                                        // reflective call to fill a converted copy; byteData
                                        // itself is left unchanged.
                                        Object[] arguments = {(int) raw};
                                        Map methodCache = CodeLoader.methodCache;
                                        Object method = methodCache.get(-1821163606);
                                        if (method == null) {
                                            char classKey = (char) (10527 - TextUtils.getTrimmedLength(""));
                                            int classIndex = Color.red(0) + 3157;
                                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                            Class loadedClass = (Class) CodeLoader.loadClass(classKey, classIndex,
                                                    (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 38);
                                            byte count = (byte) 0;
                                            byte nameStart = (byte) count;
                                            method = loadedClass.getMethod(decodeName(count, nameStart, (byte) nameStart),
                                                    int.class);
                                            methodCache.put(-1821163606, method);
                                        }
                                        convertedByte = (Byte) ((Method) method).invoke(null, arguments);
                                    } catch (Throwable e) {
                                        failure = e;
                                        break decode;
                                    }
                                    converted[i] = convertedByte;
                                }
                                data = converted;
                            }
                            if (data != null) {
                                byte[] original = byteData;
                                // Uses the same two-int method as the length lookup, cached under
                                // the same key, to map start and indexKey to the table index that
                                // holds the length.
                                int indexKeyValue = indexKey;
                                int dataIndex;
                                try {
                                    Object[] arguments = new Object[2];
                                    arguments[1] = indexKeyValue;
                                    arguments[0] = start;
                                    Map methodCache = CodeLoader.methodCache;
                                    Object method = methodCache.get(-1004482497);
                                    if (method == null) {
                                        Class loadedClass = (Class) CodeLoader.loadClass((char) (10527
                                                - Color.green(0)), Color.rgb(0, 0, 0) + 16780373,
                                                38 - View.MeasureSpec.getSize(0));
                                        byte count = (byte) 0;
                                        byte nameStart = (byte) count;
                                        String methodName = decodeName(count, nameStart, (byte) (nameStart + 1));
                                        Class[] parameterTypes = new Class[2];
                                        parameterTypes[1] = parameterTypes[0] = int.class;
                                        method = loadedClass.getMethod(methodName, parameterTypes);
                                        methodCache.put(-1004482497, method);
                                    }
                                    dataIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break decode;
                                }
                                // The stored length is the table byte XOR the constant, narrowed
                                // to a byte, plus lengthKey XOR the constant, narrowed to int;
                                // each narrowing keeps only the low bits of the XOR.
                                length = (byte) ((byte) (int) (original[dataIndex] ^ 0xace2d16f4216e7b1L)
                                        + (int) (lengthKey ^ 0xace2d16f4216e7b1L));
                            } else {
                                length = (short) ((short) (int) (shortData[start + (int) (indexKey ^ 0xace2d16f4216e7b1L)]
                                        ^ 0xace2d16f4216e7b1L) + (int) (lengthKey ^ 0xace2d16f4216e7b1L));
                            }
                        }
                        // For a length of zero or less nothing is appended, and out[0] receives an
                        // empty string.
                        if (length > 0) {
                            // The walk starts at the far end, start + length - 2 plus the unmasked
                            // indexKey plus extra, and moves down one entry per char.
                            state.index = start + length - 2 + (int) (indexKey ^ 0xace2d16f4216e7b1L) + extra;
                            int streamKeyValue = streamKey;
                            Object result;
                            try {
                                Object[] arguments = new Object[4];
                                arguments[3] = builder;
                                arguments[2] = streamKeyValue;
                                arguments[1] = mode;
                                arguments[0] = state;
                                Map methodCache = CodeLoader.methodCache;
                                Object method = methodCache.get(-1853122196);
                                if (method == null) {
                                    Class loadedClass = (Class) CodeLoader.loadClass((char) (17297
                                            - Color.green(0)), ExpandableListView.getPackedPositionType(0L) + 222,
                                            74 - android.os.Process.getGidForName(""));
                                    Class[] parameterTypes = new Class[4];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[2] = parameterTypes[1] = int.class;
                                    parameterTypes[3] = Object.class;
                                    method = loadedClass.getMethod("", parameterTypes);
                                    methodCache.put(-1853122196, method);
                                }
                                result = ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            ((StringBuilder) result).append(state.current);
                            state.previous = state.current;
                            byte[] data = byteData;
                            if (data != null) {
                                int dataStep = decodeStep + 11;
                                decodeState = dataStep % 128;
                                int dataParity = dataStep % 2;
                                int dataLength = data.length;
                                byte[] converted = new byte[dataLength];
                                for (int i = 0; i < dataLength; i++) {
                                    converted[i] = (byte) (int) (data[i] ^ 0xace2d16f4216e7b1L);
                                }
                                data = converted;
                            }
                            // useBytes selects the source: byteData when present, otherwise
                            // shortData.
                            int useBytes;
                            if (data != null) {
                                useBytes = 1;
                            } else {
                                int shortStep = decodeStep + 105;
                                decodeState = shortStep % 128;
                                int shortParity = shortStep % 2;
                                useBytes = 0;
                            }
                            // count starts at 1 because the first char is already in the builder,
                            // so the loop adds length - 1 more; for length 3 it runs twice.
                            state.count = 1;
                            while (state.count < length) {
                                if (useBytes != 0) {
                                    int byteStep = decodeState + 103;
                                    decodeStep = byteStep % 128;
                                    int next;
                                    if (byteStep % 2 == 0) {
                                        byte raw = (byte) (int) (byteData[state.index = state.index]
                                                * -5988994278668965967L);
                                        next = state.previous * ((byte) (raw >> shift) ^ mask);
                                    } else {
                                        // The entry at state.index is read and the index then
                                        // moves down. The entry is XORed with the constant, shift
                                        // is added, mask is XORed, and the result is added to the
                                        // previous char; the char cast keeps the sum to 16 bits.
                                        byte raw = (byte) (int) (byteData[state.index--]
                                                ^ 0xace2d16f4216e7b1L);
                                        next = state.previous + ((byte) (raw + shift) ^ mask);
                                    }
                                    state.current = (char) next;
                                } else {
                                    // Same step for shortData, with a short in place of a byte.
                                    short raw = (short) (int) (shortData[state.index--] ^ 0xace2d16f4216e7b1L);
                                    state.current = (char) (state.previous
                                            + ((short) (raw + shift) ^ mask));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.count++;
                            }
                        }
                        // The builder, which the reflective call also returned, holds every char
                        // in order.
                        out[0] = builder.toString();
                        return;
                    }
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            static void initNameData() {
                nameData = new byte[]{};
                nameSeed = 162;
            }

            // Called by Room when it compiles the update statement; each decodeString argument is
            // a constant offset by a platform call, and the result is interned.
            @Override
            public String createQuery() {
                int step = flowState + 13;
                flowStep = step % 128;
                int parity = step % 2;
                int mode = 148294738 - KeyEvent.keyCodeFromString("");
                short shift = (short) (TextUtils.indexOf("", "") + 79);
                // View.combineMeasuredStates(0, 0) is 0, so start is 2139062540.
                int start = View.combineMeasuredStates(0, 0) + 2139062540;
                int lengthSeed = 1471081182 + TextUtils.indexOf("", '0');
                byte mask = (byte) (-57 - TextUtils.getCapsMode("", 0, 0));
                Object[] result = new Object[1];
                decodeString(mode, shift, start, lengthSeed, mask, result);
                String query = ((String) result[0]).intern();
                int endStep = flowState + 105;
                flowStep = endStep % 128;
                int endParity = endStep % 2;
                return query;
            }

            // Binds the same first five parameters as the insert, plus parameter 6 holding the id
            // again; the order must match the placeholders in the text from createQuery.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                             final CombinedConsentEntity entity) {
                int step = flowStep + 105;
                flowState = step % 128;
                int parity = step % 2;
                statement.bindLong(1, entity.getId());
                if ((String) CombinedConsentEntity.dispatch(new Object[]{entity}, 1699711524, -1699711523,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) CombinedConsentEntity.dispatch(new Object[]{entity}, 1699711524,
                            -1699711523, System.identityHashCode(entity)));
                }
                final String _tmp = __mapStringBooleanTypeConverter.fromMap(entity.getConsentMap());
                if (_tmp == null) {
                    int nullStep = flowState + 99;
                    flowStep = nullStep % 128;
                    if (nullStep % 2 == 0) {
                        statement.bindNull(4);
                    } else {
                        statement.bindNull(3);
                    }
                } else {
                    statement.bindString(3, _tmp);
                }
                final int _tmp_1 = entity.isReadyForSend() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                final int _tmp_2;
                // The sent flag is bound as 1 or 0; the counter update in this branch does not
                // change it.
                if (entity.isSended()) {
                    int sendStep = flowState + 31;
                    flowStep = sendStep % 128;
                    int sendParity = sendStep % 2;
                    _tmp_2 = 1;
                } else {
                    _tmp_2 = 0;
                }
                statement.bindLong(5, _tmp_2);
                statement.bindLong(6, entity.getId());
                int checkStep = flowState + 21;
                flowStep = checkStep % 128;
                if (checkStep % 2 == 0) {
                    int crash = 41 / 0;
                }
                if (parity != 0) {
                    throw null;
                }
                int endStep = flowState + 47;
                flowStep = endStep % 128;
                int endParity = endStep % 2;
            }
        };
        // Statement used by deleteAll; it binds nothing, so everything it does comes from the text
        // produced by createQuery.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            private static byte[] nameData = null;
            private static int nameSeed;
            private static int decodeState;
            private static int decodeStep;
            private static int flowState;
            private static int flowStep;
            // The four char keys; each is XORed with a 64-bit constant and narrowed to char before
            // use in the rounds.
            private static char cipherKey2;
            private static char cipherKey3;
            private static char cipherKey0;
            private static char cipherKey1;

            static {
                initNameData();
                decodeState = 0;
                decodeStep = 1;
                flowState = 0;
                flowStep = 1;
                cipherKey2 = '\udd88';
                cipherKey3 = '\u6b5b';
                cipherKey0 = '\ufd52';
                cipherKey1 = '\u397f';
            }

            // count is 3 * length and result has 1 - count slots. With length 0, as passed here,
            // there is one slot, value starts at 106 + 3 * seed, and the loop returns after one
            // byte without indexing nameData.
            private static String decodeName(short start, int length, int seed) {
                int count = length * 3;
                int value = seed * 3 + 106;
                int index = 3 - start * 4;
                byte[] data = nameData;
                byte[] result = new byte[1 - count];
                int last = 0 - count;
                int position;
                if (data == null) {
                    position = 0;
                    value = index + last;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    result[position] = (byte) value;
                    int next = position + 1;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte delta = data[index];
                    position = next;
                    value += delta;
                }
            }

            // Decodes an obfuscated string, two characters per block, into out[0].
            private static void decodeString(String encoded, int length, Object[] out) {
                // Reads encoded in two-char blocks, so it expects an even number of chars. Each
                // block goes through 16 rounds; each round updates the right half from the left,
                // then the left from the new right, with sum stepping down. The two results are
                // stored back at the block's position. The string is then cut to length, dropping
                // any trailing chars.
                try {
                    int step = decodeStep + 53;
                    decodeState = step % 128;
                    Object source;
                    if (step % 2 != 0) {
                        int crash = 62 / 0;
                        if (encoded == null) {
                            source = encoded;
                        } else {
                            source = encoded.toCharArray();
                        }
                    } else if (encoded == null) {
                        source = encoded;
                    } else {
                        source = encoded.toCharArray();
                    }
                    char[] chars = (char[]) source;
                    BlockCipherState state = new BlockCipherState();
                    // Same size as the input; only its first length chars reach the output.
                    char[] decoded = new char[chars.length];
                    state.position = 0;
                    char[] block = new char[2];
                    blocks: while (true) {
                        int position = state.position;
                        if (position >= chars.length) {
                            break;
                        }
                        block[0] = chars[position];
                        position++;
                        block[1] = chars[position];
                        int blockStep = decodeStep + 107;
                        decodeState = blockStep % 128;
                        int blockParity = blockStep % 2;
                        // Every block starts from the same sum; see the decrement below.
                        int sum = 58224;
                        int round = 0;
                        Throwable failure;
                        while (true) {
                            if (round < 16) {
                                char right = block[1];
                                char left = block[0];
                                // Operator precedence groups this as (left + sum) XOR ((left << 4)
                                // + key0), where key0 is the unmasked cipherKey0; this term, left
                                // >>> 5 and cipherKey1 go to the reflective call, which returns
                                // the new right half.
                                int mixedLeft = left + sum ^ (left << 4) + (char) (int) (cipherKey0 ^ 0x269811d54874b57L);
                                int shiftedLeft = left >>> 5;
                                char firstKey = cipherKey1;
                                Map methodCache;
                                char newRight;
                                try {
                                    Object[] arguments = new Object[4];
                                    arguments[3] = (int) firstKey;
                                    arguments[2] = shiftedLeft;
                                    arguments[1] = mixedLeft;
                                    arguments[0] = (int) right;
                                    methodCache = CodeLoader.methodCache;
                                    Object method = methodCache.get(69171044);
                                    if (method == null) {
                                        char classKey = (char) (TextUtils.getOffsetAfter("", 0) + 10527);
                                        int classIndex = 3157 - View.combineMeasuredStates(0, 0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        Class loadedClass = (Class) CodeLoader.loadClass(classKey, classIndex,
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 37);
                                        byte zero = (byte) 0;
                                        byte nameStart = (byte) zero;
                                        String methodName = decodeName(zero, nameStart, (byte) nameStart);
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = loadedClass.getMethod(methodName, parameterTypes);
                                        methodCache.put(69171044, method);
                                    }
                                    newRight = (Character) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                block[1] = newRight;
                                char previousLeft = block[0];
                                // Mirror step on the new right half, using cipherKey2 and
                                // cipherKey3, which produces the new left half from the old one.
                                int mixedRight = newRight + sum ^ (newRight << 4) + (char) (int) (cipherKey2 ^ 0x269811d54874b57L);
                                int shiftedRight = newRight >>> 5;
                                char secondKey = cipherKey3;
                                char newLeft;
                                try {
                                    Object[] arguments = new Object[4];
                                    arguments[3] = (int) secondKey;
                                    arguments[2] = shiftedRight;
                                    arguments[1] = mixedRight;
                                    arguments[0] = (int) previousLeft;
                                    Object method = methodCache.get(69171044);
                                    if (method == null) {
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                        Class loadedClass = (Class) CodeLoader.loadClass((char) (10528
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                3158 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 38);
                                        byte zero = (byte) 0;
                                        byte nameStart = (byte) zero;
                                        String methodName = decodeName(zero, nameStart, (byte) nameStart);
                                        Class[] parameterTypes = new Class[4];
                                        Class<Integer> intType = int.class;
                                        parameterTypes[0] = intType;
                                        parameterTypes[1] = intType;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        method = loadedClass.getMethod(methodName, parameterTypes);
                                        methodCache.put(69171044, method);
                                    }
                                    newLeft = (Character) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    failure = e;
                                    break;
                                }
                                block[0] = newLeft;
                                // sum falls by 40503 per round; after 16 rounds it is 58224 - 16 *
                                // 40503 = -589824, and it is reset for the next block.
                                sum -= 40503;
                                round++;
                                int roundStep = decodeState + 75;
                                decodeStep = roundStep % 128;
                                int roundParity = roundStep % 2;
                                continue;
                            }
                            // Both halves go back to the block's own position; the call taking the
                            // state twice then advances state.position, which is the only way the
                            // block loop ends.
                            int index = state.position;
                            decoded[index] = block[0];
                            decoded[index + 1] = block[1];
                            try {
                                Object[] arguments = {state, state};
                                Map methodCache = CodeLoader.methodCache;
                                Object method = methodCache.get(1422982868);
                                if (method == null) {
                                    method = ((Class) CodeLoader.loadClass((char) Color.red(0),
                                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 71,
                                            -16777138 - Color.rgb(0, 0, 0))).getMethod("", Object.class, Object.class);
                                    methodCache.put(1422982868, method);
                                }
                                ((Method) method).invoke(null, arguments);
                                continue blocks;
                            } catch (Throwable e) {
                                failure = e;
                            }
                            break;
                        }
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    // length must not exceed the number of decoded chars, or the String
                    // constructor throws StringIndexOutOfBoundsException.
                    out[0] = new String(decoded, 0, length);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            static void initNameData() {
                nameData = new byte[]{};
                nameSeed = 24;
            }

            @Override
            public String createQuery() {
                int step = flowStep + 121;
                flowState = step % 128;
                int parity = step % 2;
                Color.rgb(0, 0, 0);
                // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so the kept
                // length is 28.
                int length = ImageFormat.getBitsPerPixel(0) + 29;
                Object[] result = new Object[1];
                decodeString("",
                        length, result);
                // Interned so that every compile of this statement uses the same String instance.
                String query = ((String) result[0]).intern();
                int endStep = flowStep + 105;
                flowState = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    // Decodes an obfuscated string into out[0], optionally rotated and reversed.
    private static void decodeString(boolean reverse, int length, String encoded, int shift, int rotation, Object[] out) {
        // For each position, the source char plus shift is mixed with decodeKey by a reflective
        // call that returns the output char. After the pass, a positive rotation rotates the
        // result left, and reverse then flips it; queryById sets both. The output has length
        // chars, so encoded must hold at least that many.
        try {
            int step = decodeStep + 121;
            decodeState = step % 128;
            int parity = step % 2;
            char[] source = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            ShiftCipherState state = new ShiftCipherState();
            char[] decoded = new char[length];
            state.position = 0;
            Throwable failure;
            decode: while (true) {
                int position = state.position;
                if (position >= length) {
                    // Left rotation puts copy[0..rotation) at the end and copy[rotation..length)
                    // at the front: with length 5 and rotation 2, abcde becomes cdeab. rotation
                    // must not exceed length, or arraycopy throws.
                    if (rotation > 0) {
                        state.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decoded, 0, copy, 0, length);
                        int tail = state.rotation;
                        System.arraycopy(copy, 0, decoded, length - tail, tail);
                        int head = state.rotation;
                        System.arraycopy(copy, head, decoded, 0, length - head);
                    }
                    // The reversal reads from the rotated array, so rotation applies first; the
                    // advancing call inside moves state.position through the copy.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.position = 0;
                        while (true) {
                            int index = state.position;
                            if (index >= length) {
                                decoded = reversed;
                                break;
                            }
                            int reverseStep = decodeStep + 69;
                            decodeState = reverseStep % 128;
                            int reverseParity = reverseStep % 2;
                            reversed[index] = decoded[length - index - 1];
                            try {
                                Object[] arguments = {state, state};
                                Map methodCache = CodeLoader.methodCache;
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    char classKey = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 57791);
                                    int classIndex = KeyEvent.getDeadChar(0, 0) + 2454;
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loadedClass = (Class) CodeLoader.loadClass(classKey, classIndex,
                                            91 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                                    byte zero = (byte) 0;
                                    byte nameStart = (byte) zero;
                                    method = loadedClass.getMethod(decodeName(zero, nameStart, (byte) nameStart),
                                            Object.class, Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                // The sum is cast to char, so it wraps modulo 65536; state.source keeps the raw
                // input char.
                char value = decoded[position] = (char) (shift + (state.source = source[position]));
                // decodeKey is read for each char as the second argument of the mixing call.
                int key = decodeKey;
                Map methodCache;
                char mixed;
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = key;
                    arguments[0] = (int) value;
                    methodCache = CodeLoader.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        Class loadedClass = (Class) CodeLoader.loadClass((char) ((android.os.Process.myPid()
                                >> 22) + 15948), View.resolveSizeAndState(0, 0, 0) + 1921,
                                View.MeasureSpec.getMode(0) + 78);
                        // nameSeed is 129, so seed is 129 & 7 = 1 and nameLength is 0, which gives
                        // decodeName a one-byte name.
                        byte seed = (byte) (nameSeed & 7);
                        byte nameLength = (byte) (seed - 1);
                        String methodName = decodeName(seed, nameLength, (byte) nameLength);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = loadedClass.getMethod(methodName, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    mixed = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decoded[position] = mixed;
                try {
                    Object[] arguments = {state, state};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        Class loadedClass = (Class) CodeLoader.loadClass((char) (View.getDefaultSize(0,
                                0) + 57791), 2454 - Drawable.resolveOpacity(0, 0),
                                91 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) zero;
                        method = loadedClass.getMethod(decodeName(zero, nameStart, (byte) nameStart),
                                Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Unpacks the DAO and the id from the dispatch array and rebuilds the lookup text with
     * reversal and rotation. It then acquires a pooled RoomSQLiteQuery with one argument slot and
     * binds the id to it. The returned Maybe defers the read to CombinedConsentByIdCallable, which
     * then owns the query and releases it in finalize.
     */
    private static Object queryById(Object[] arguments) {
        CombinedConsentDao_Impl dao = (CombinedConsentDao_Impl) arguments[0];
        long id = ((Number) arguments[1]).longValue();
        TextUtils.getOffsetAfter("", 0);
        ViewConfiguration.getKeyRepeatTimeout();
        ExpandableListView.getPackedPositionChild(0L);
        int length = 43 - TextUtils.indexOf("", "");
        int shift = 164 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and rotation is 39.
        int rotation = (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 39;
        Object[] result = new Object[1];
        decodeString(true, length,
                "",
                shift, rotation, result);
        // acquire takes a pooled query sized for one argument; placeholder 1 receives the id on
        // the next line.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        query.bindLong(1, id);
        Maybe maybe = Maybe.fromCallable(new CombinedConsentByIdCallable(dao, query));
        int step = flowState + 65;
        flowStep = step % 128;
        if (step % 2 == 0) {
            int crash = 96 / 0;
        }
        return maybe;
    }

    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 129;
    }

    /**
     * The selector, check and hash values are ignored; every call forwards to queryById, which
     * expects the DAO at index 0 and a Number id at index 1.
     */
    public static Object dispatch(Object[] arguments, int selector, int check, int hash) {
        return queryById(arguments);
    }

    /**
     * Nothing runs until the Single is subscribed; each subscription inserts the entity once and
     * emits the new row id.
     */
    @Override
    public final Single<Long> insertCombinedConsent(final CombinedConsentEntity entity) {
        final Single<Long> single = Single.fromCallable(new Callable<Long>() {
            // Counters private to this callable class, updated only inside call; they do not take
            // part in the insert.
            private static int callState = 1;
            private static int callStep;

            @Override
            public Long call() throws Exception {
                int step = callStep + 83;
                callState = step % 128;
                int parity = step % 2;
                int runStep = callStep + 7;
                callState = runStep % 128;
                int runParity = runStep % 2;
                // The transaction commits only if setTransactionSuccessful runs. A failed insert
                // skips it, endTransaction in finally rolls back, and the exception reaches the
                // Single's error path.
                __db.beginTransaction();
                final Long result;
                try {
                    // insertAndReturnId gives the row id that SQLite assigned to the new row.
                    final long _result = __insertionAdapterOfCombinedConsentEntity.insertAndReturnId(entity);
                    __db.setTransactionSuccessful();
                    result = _result;
                } finally {
                    __db.endTransaction();
                }
                int doneStep = callStep + 89;
                callState = doneStep % 128;
                if (doneStep % 2 == 0) {
                    int crash = 37 / 0;
                }
                int endStep = callState + 117;
                callStep = endStep % 128;
                if (endStep % 2 != 0) {
                    throw null;
                }
                return result;
            }
        });
        int step = flowStep + 77;
        flowState = step % 128;
        int parity = step % 2;
        return single;
    }

    /**
     * Deferred update; each subscription runs the adapter's handle inside a transaction and
     * completes with no value, and the changed-row count returned by handle is not passed on.
     */
    @Override
    public final Completable update(final CombinedConsentEntity entity) {
        final Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callStep = 1;
            private static int callState;

            @Override
            public Void call() throws Exception {
                int step = callStep + 117;
                callState = step % 128;
                int parity = step % 2;
                int runStep = callStep + 87;
                callState = runStep % 128;
                int runParity = runStep % 2;
                __db.beginTransaction();
                try {
                    __updateAdapterOfCombinedConsentEntity.handle(entity);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                int doneStep = callStep + 1;
                callState = doneStep % 128;
                int doneParity = doneStep % 2;
                int endStep = callStep + 21;
                callState = endStep % 128;
                int endParity = endStep % 2;
                return null;
            }
        });
        int step = flowStep + 97;
        flowState = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Goes through dispatch, which always builds the query and the Maybe in queryById; the cast
     * relies on queryById returning a Maybe.
     */
    @Override
    public final Maybe<CombinedConsentEntity> getCombinedConsentById(final long id) {
        return (Maybe) dispatch(new Object[]{this, Long.valueOf(id)}, -206178707, 206178707, System.identityHashCode(this));
    }

    /**
     * Deferred delete of every row through the shared statement, run once per subscription.
     */
    @Override
    public final Completable deleteAll() {
        final Completable completable = Completable.fromCallable(new Callable<Void>() {
            private static int callStep = 1;
            private static int callState;

            @Override
            public Void call() throws Exception {
                int step = callStep + 37;
                callState = step % 128;
                int runStep = callState + 11;
                callStep = runStep % 128;
                int runParity = runStep % 2;
                // The statement is acquired before the transaction and released in finally after
                // endTransaction, so it goes back for reuse whether or not the delete succeeds.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAll.release(_stmt);
                }
                int doneStep = callStep + 19;
                callState = doneStep % 128;
                if (doneStep % 2 != 0) {
                    throw null;
                }
                if (step % 2 != 0) {
                    int crash = 75 / 0;
                }
                int endStep = callState + 125;
                callStep = endStep % 128;
                if (endStep % 2 == 0) {
                    throw null;
                }
                return null;
            }
        });
        int step = flowState + 115;
        flowStep = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Gives back the immutable empty list from Collections.emptyList().
     */
    public static List<Class<?>> emptyTypeList() {
        int step = flowState + 29;
        flowStep = step % 128;
        if (step % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        List<Class<?>> list = Collections.emptyList();
        int endStep = flowStep + 67;
        flowState = endStep % 128;
        int parity = endStep % 2;
        return list;
    }

    /**
     * Rethrows any Throwable without declaring it: the unchecked cast to T is erased, so checked
     * exceptions propagate without a throws clause. The return type only lets callers write throw
     * sneakyThrow(...); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
