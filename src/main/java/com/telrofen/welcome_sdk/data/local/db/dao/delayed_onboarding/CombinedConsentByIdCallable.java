/*
 * Loads one CombinedConsentEntity for a lookup query built by CombinedConsentDao_Impl. call runs
 * readEntity, which executes the bound RoomSQLiteQuery on the DAO's database. readEntity then
 * finds five column indices, using names rebuilt at run time by decodeString, and maps the first
 * row into an entity, or returns null when no row matches. decodeString reads a window of the
 * static charData table and passes each char through reflective helpers found via CodeLoader and
 * cached in CodeLoader.methodCache. Static counters are shared by all instances and advanced
 * modulo 128 along the way, and finalize releases the query once the callable is collected.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.CodeLoader;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent.CombinedConsentEntity;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class CombinedConsentByIdCallable implements Callable {
    /**
     * Byte table read by decodeName; initNameData replaces the null initial value with an empty
     * array before any method of the class runs.
     */
    private static byte[] nameData = null;
    private static int nameSeed;
    /**
     * Four static counters shared by every instance and thread; each update adds a constant to one
     * counter and keeps the remainder modulo 128, and only their parity ever selects a branch.
     */
    private static int decodeState;
    private static int decodeStep;
    private static int flowState;
    private static int flowStep;
    /**
     * Holds the encoded chars for all column names; decodeString reads a window of it starting at
     * its offset argument, one entry per output char.
     */
    private static char[] charData;
    /**
     * Passed as the third argument of the per-character mixing call, so every column name is mixed
     * with the same key.
     */
    private static long decodeKey;
    private CombinedConsentDao_Impl dao;
    /**
     * The bound query that readEntity runs; finalize releases it, which ties its lifetime to this
     * object.
     */
    private RoomSQLiteQuery statement;

    static {
        // initNameData runs before the other assignments, so nameData is non-null before any
        // decoding can reach it.
        initNameData();
        decodeState = 0;
        decodeStep = 1;
        flowState = 0;
        flowStep = 1;
        charData = new char[]{};
        decodeKey = 6179845308122239479L;
    }

    /**
     * Builds a string one byte per step: value starts from seed, each later byte subtracts the
     * next nameData entry, and new String(bytes, 0) turns each byte into a char with a zero high
     * byte. Callers here pass length 0, so count and last are 0 and result has one slot. The loop
     * then returns after writing the first byte, without reading nameData.
     */
    private static String decodeName(int length, byte start, int seed) {
        int value = 98 - seed * 4;
        int index = start + 4;
        int count = length * 4;
        byte[] data = nameData;
        byte[] result = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (data == null) {
            position = 0;
            value = last + -value;
        } else {
            position = 0;
        }
        while (true) {
            index++;
            result[position] = (byte) value;
            if (position == last) {
                return new String(result, 0);
            }
            position++;
            value += -data[index];
        }
    }

    /**
     * Keeps the DAO, for its database and type converter, and the already bound query; nothing
     * runs until call.
     */
    CombinedConsentByIdCallable(CombinedConsentDao_Impl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // Decodes an obfuscated column name into out[0].
    private static void decodeString(int length, char key, int offset, Object[] out) {
        // Works in two passes over length positions driven by state.position. The first pass
        // expands charData[offset + position] to a long through one reflective method, mixes it
        // with the position, decodeKey and key through a second, and stores the result. A third
        // call, taking the state twice, is the only thing that moves state.position, so the loop
        // ends only through it. The second pass narrows each long to a char, keeping its low 16
        // bits.
        try {
            LongCipherState state = new LongCipherState();
            long[] values = new long[length];
            state.position = 0;
            int step = decodeStep + 111;
            decodeState = step % 128;
            int parity = step % 2;
            Throwable failure;
            while (true) {
                int position = state.position;
                if (position >= length) {
                    char[] chars = new char[length];
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= length) {
                            // The method is void, so the string goes back through out[0];
                            // readEntity casts and interns it.
                            out[0] = new String(chars);
                            return;
                        }
                        chars[index] = (char) (int) values[index];
                        try {
                            Object[] arguments = {state, state};
                            Map methodCache = CodeLoader.methodCache;
                            // Methods are looked up in CodeLoader.methodCache by a fixed integer
                            // key and resolved with loadClass and getMethod only on a miss, then
                            // stored, so later chars and later calls skip the reflective lookup.
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                Class loadedClass = (Class) CodeLoader.loadClass((char) (52109
                                        - TextUtils.getCapsMode("", 0, 0)), TextUtils.lastIndexOf("", '0', 0, 0) + 3420,
                                        TextUtils.indexOf("", '0') + 53);
                                byte zero = (byte) 0;
                                byte nameStart = (byte) (zero - 1);
                                method = loadedClass.getMethod(decodeName(zero, nameStart, (byte) (nameStart + 1)),
                                        Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    // Reached only when the advancing call failed, which leaves failure set for
                    // the rethrow below.
                    break;
                }
                int charStep = decodeState + 123;
                decodeStep = charStep % 128;
                int charParity = charStep % 2;
                // offset picks where this name starts in the shared charData table, so each column
                // name reads its own window.
                char encodedChar = charData[offset + position];
                Map methodCache;
                long expanded;
                try {
                    Object[] arguments = {(int) encodedChar};
                    methodCache = CodeLoader.methodCache;
                    Object method = methodCache.get(-466585273);
                    if (method == null) {
                        method = ((Class) CodeLoader.loadClass((char) (ViewConfiguration.getEdgeSlop() >> 16),
                                369 - (ViewConfiguration.getTouchSlop() >> 8), ImageFormat.getBitsPerPixel(0) + 76))
                                .getMethod("", int.class);
                        methodCache.put(-466585273, method);
                    }
                    expanded = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                long positionValue = state.position;
                long keyValue = decodeKey;
                long mixed;
                try {
                    // The argument order (expanded, position, decodeKey, key) matches the
                    // parameter types long, long, long, int declared below; the char key is
                    // widened to int.
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) key;
                    arguments[2] = keyValue;
                    arguments[1] = positionValue;
                    arguments[0] = expanded;
                    Object method = methodCache.get(1534712855);
                    if (method == null) {
                        Class loadedClass = (Class) CodeLoader.loadClass((char) Color.blue(0),
                                595 - View.combineMeasuredStates(0, 0), 74 - (ViewConfiguration.getTouchSlop() >> 8));
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = loadedClass.getMethod("", parameterTypes);
                        methodCache.put(1534712855, method);
                    }
                    mixed = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                values[position] = mixed;
                try {
                    Object[] arguments = {state, state};
                    Object method = methodCache.get(-1192969669);
                    if (method == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class loadedClass = (Class) CodeLoader.loadClass((char) (52109
                                - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 3419,
                                52 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        byte zero = (byte) 0;
                        byte nameStart = (byte) (zero - 1);
                        method = loadedClass.getMethod(decodeName(zero, nameStart, (byte) (nameStart + 1)),
                                Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException,
            // so the cause is rethrown when present; a lookup failure has no cause and is thrown
            // as is.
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
     * Gives decodeName a non-null, empty table, so its null branch is not taken.
     */
    static void initNameData() {
        nameData = new byte[]{};
        nameSeed = 143;
    }

    @Override
    protected void finalize() {
        // Runs when the callable is garbage collected; both paths release the query back to Room's
        // RoomSQLiteQuery pool for reuse.
        int step = flowState + 97;
        flowStep = step % 128;
        if (step % 2 == 0) {
            statement.release();
            throw null;
        }
        statement.release();
    }

    private CombinedConsentEntity readEntity() throws Exception {
        CombinedConsentEntity entity = null;
        // Runs the bound query on the DAO's database without copying the cursor into memory and
        // without a cancellation signal. The finally block closes the cursor on every path,
        // including a failed column lookup.
        Cursor cursor = DBUtil.query(dao.__db, statement, false, null);
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            // Each column name is rebuilt from a length, a key and an offset into charData. Here
            // the length is one plus the sign of elapsedRealtime; time since boot is positive, so
            // the sign is 1 and idLength is 2.
            int idLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1;
            char idKey = (char) (58741 - TextUtils.indexOf("", "", 0));
            int idOffset = ViewConfiguration.getScrollBarFadeDuration() >> 16;
            Object[] idName = new Object[1];
            decodeString(idLength, idKey, idOffset, idName);
            // getColumnIndexOrThrow throws IllegalArgumentException when the name is not a column
            // of the result, so a wrong name stops the read before any row is touched.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
            // View.combineMeasuredStates(0, 0) ORs two zeros, so userIdLength is 19; uptimeMillis
            // is positive, so userIdOffset is 3 - 1 = 2.
            int userIdLength = 19 - View.combineMeasuredStates(0, 0);
            char userIdKey = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 13413);
            long uptimeMillis = SystemClock.uptimeMillis();
            int userIdOffset = 3 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
            Object[] userIdName = new Object[1];
            decodeString(userIdLength, userIdKey, userIdOffset, userIdName);
            final int _cursorIndexOfUserCombinedConsentId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) userIdName[0]).intern());
            int consentMapLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 8;
            char consentMapKey = (char) (TextUtils.lastIndexOf("", '0') + 32332);
            long consentUptimeMillis = SystemClock.uptimeMillis();
            int consentMapOffset = (consentUptimeMillis < 0L ? -1 : consentUptimeMillis == 0L ? 0 : 1) + 20;
            Object[] consentMapName = new Object[1];
            decodeString(consentMapLength, consentMapKey, consentMapOffset, consentMapName);
            final int _cursorIndexOfConsentMap = CursorUtil.getColumnIndexOrThrow(cursor, ((String) consentMapName[0]).intern());
            // View.resolveSize(0, 0) gives size 0 for an unspecified spec, so readyKey is 0;
            // PointF.length(0, 0) is 0, so readyOffset stays 29.
            int readyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 12;
            char readyKey = (char) View.resolveSize(0, 0);
            float pointLength = PointF.length(0.0F, 0.0F);
            int readyOffset = 29 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
            Object[] readyName = new Object[1];
            decodeString(readyLength, readyKey, readyOffset, readyName);
            final int _cursorIndexOfIsReadyForSend = CursorUtil.getColumnIndexOrThrow(cursor, ((String) readyName[0]).intern());
            int sendedLength = 8 - TextUtils.indexOf("", '0', 0);
            // Color.blue(0) is the low byte of zero, so sendedKey is 0.
            char sendedKey = (char) Color.blue(0);
            int sendedOffset = 41 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] sendedName = new Object[1];
            decodeString(sendedLength, sendedKey, sendedOffset, sendedName);
            final int _cursorIndexOfIsSended = CursorUtil.getColumnIndexOrThrow(cursor, ((String) sendedName[0]).intern());
            // Only the first row is mapped. With no row the method returns null, which
            // Maybe.fromCallable turns into an empty completion rather than an error.
            if (cursor.moveToFirst()) {
                final long _tmpId = cursor.getLong(_cursorIndexOfId);
                final String _tmpUserCombinedConsentId;
                // The user consent id column may be null and is then passed on as null.
                if (cursor.isNull(_cursorIndexOfUserCombinedConsentId)) {
                    int nullStep = flowState + 75;
                    flowStep = nullStep % 128;
                    int nullParity = nullStep % 2;
                    _tmpUserCombinedConsentId = null;
                } else {
                    _tmpUserCombinedConsentId = cursor.getString(_cursorIndexOfUserCombinedConsentId);
                }
                final java.util.Map<String, Boolean> _tmpConsentMap;
                final String _tmp;
                if (cursor.isNull(_cursorIndexOfConsentMap)) {
                    _tmp = null;
                } else {
                    _tmp = cursor.getString(_cursorIndexOfConsentMap);
                }
                // The stored text, or null, goes through the DAO's shared converter to rebuild the
                // consent map.
                _tmpConsentMap = dao.__mapStringBooleanTypeConverter.toMap(_tmp);
                final boolean _tmpIsReadyForSend;
                final int _tmp_1;
                _tmp_1 = cursor.getInt(_cursorIndexOfIsReadyForSend);
                // Flags are stored as integers; any nonzero value reads as true, matching the 1 or
                // 0 written by the adapters' bind methods.
                _tmpIsReadyForSend = _tmp_1 != 0;
                final boolean _tmpIsSended;
                final int _tmp_2;
                _tmp_2 = cursor.getInt(_cursorIndexOfIsSended);
                _tmpIsSended = _tmp_2 != 0;
                // These counter updates do not affect the entity.
                if (_tmpIsSended) {
                    int current = flowStep;
                    int sendStep = current + 121;
                    flowState = sendStep % 128;
                    int sendParity = sendStep % 2;
                    int nextStep = current + 51;
                    flowState = nextStep % 128;
                    int nextParity = nextStep % 2;
                }
                // Constructor order is id, user consent id, consent map, ready flag, sent flag.
                entity = new CombinedConsentEntity(_tmpId, _tmpUserCombinedConsentId, _tmpConsentMap, _tmpIsReadyForSend, _tmpIsSended);
            } else {
                int missingStep = flowStep + 5;
                flowState = missingStep % 128;
                int missingParity = missingStep % 2;
                entity = null;
            }
            return entity;
        } finally {
            cursor.close();
        }
    }

    /**
     * Invoked by Maybe.fromCallable on each subscription, on whatever thread subscribes; returns
     * the entity, or null when no row matched.
     */
    @Override
    public Object call() throws Exception {
        int step = flowStep + 43;
        flowState = step % 128;
        int parity = step % 2;
        CombinedConsentEntity entity = readEntity();
        int endStep = flowStep + 55;
        flowState = endStep % 128;
        int endParity = endStep % 2;
        return entity;
    }

    /**
     * Rethrows any Throwable without declaring it: the cast to T is unchecked and erased, so
     * checked exceptions propagate without a throws clause. The RuntimeException return type only
     * lets callers write throw sneakyThrow(...); it never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
