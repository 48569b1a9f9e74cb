/*
 * Reads at most one selfie scan row for a prepared Room query as a Callable, returning a
 * SelfieScanEntity or null when no row matches. call runs readEntity, which opens a cursor,
 * resolves six column indices by names that decode builds at runtime, converts the first row's
 * values (two through the DAO's converters) and closes the cursor. decode rebuilds text two chars
 * at a time over sixteen rounds, with each half-step computed by a static method found through
 * reflection and cached in ThemeConfig.methodCache. The query is released in finalize, and the
 * static counters are shared by all instances without locking.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.ThemeConfig;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity;
import com.telrofen.welcome_sdk.data.remote.beans.CaptureType;
import com.telrofen.welcome_sdk.DecodeState;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class SelfieScanDao_Impl$7 implements Callable {
    /**
     * The owning DAO supplies the database and both converters; the query belongs to this callable
     * and is released only in finalize.
     */
    private SelfieScanDao_Impl impl;
    private RoomSQLiteQuery query;

    SelfieScanDao_Impl$7(SelfieScanDao_Impl dao, RoomSQLiteQuery query) {
        this.impl = dao;
        this.query = query;
    }

    private SelfieScanEntity readEntity() throws Exception {
        // No transaction is opened for the read. maybeCopy false and a null cancellation signal
        // give a plain cursor, which the finally block closes on every path, including a failed
        // column lookup.
        Cursor cursor = DBUtil.query(this.impl.database, this.query, false, null);

        SelfieScanEntity entity;
        try {
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] longName = new Object[1];
            // The requested length depends on the sign of the scroll friction: a positive value
            // gives 3 - 1 = 2, zero gives 3 and a negative value gives 4.
            decode("", 3 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), longName);
            // getColumnIndexOrThrow throws IllegalArgumentException when the cursor lacks the
            // named column, so a schema mismatch fails here instead of reading the wrong column.
            int longColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) longName[0]).intern());
            Object[] textName = new Object[1];
            decode("", (ViewConfiguration.getFadingEdgeLength() >> 16) + 10, textName);
            int textColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) textName[0]).intern());
            Object[] mapTextName = new Object[1];
            // TextUtils.indexOf returns -1 when the char is absent, and the empty string contains
            // no chars, so the length is -1 + 17 = 16.
            decode("",
                    TextUtils.indexOf("", '0') + 17, mapTextName);
            int mapTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) mapTextName[0]).intern());
            Object[] captureTypeName = new Object[1];
            decode("", View.MeasureSpec.getSize(0) + 12, captureTypeName);
            int captureTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                    ((String) captureTypeName[0]).intern());
            Object[] firstFlagName = new Object[1];
            decode("", TextUtils.getCapsMode("", 0, 0) + 12, firstFlagName);
            int firstFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstFlagName[0]).intern());
            Object[] secondFlagName = new Object[1];
            // Gravity.getAbsoluteGravity(0, 0) yields 0, so the length here is 9.
            decode("", Gravity.getAbsoluteGravity(0, 0) + 9, secondFlagName);
            int secondFlagColumn = CursorUtil.getColumnIndexOrThrow(cursor,
                    ((String) secondFlagName[0]).intern());
            // Only the first row is converted, and any further rows are ignored. An empty result
            // leaves entity null.
            if (cursor.moveToFirst()) {
                long longValue = cursor.getLong(longColumn);
                String text;
                // The text column is nullable, so SQL NULL becomes a Java null without calling
                // getString.
                if (!cursor.isNull(textColumn)) {
                    text = cursor.getString(textColumn);
                } else {
                    int branch = readSeed + 91;
                    readState = branch % 128;
                    int parity = branch % 2;
                    text = null;
                }
                String mapText = null;
                if (!cursor.isNull(mapTextColumn)) {
                    mapText = cursor.getString(mapTextColumn);
                } else {
                    int branch = readSeed + 117;
                    readState = branch % 128;
                    if (branch % 2 != 0) {
                        throw null;
                    }
                }
                // mapText stays null when its column is NULL, and that null is passed to the
                // converter unchanged.
                Map<String, Float> map = this.impl.mapConverter
                        .fromString(mapText);
                // The capture type is stored as an int and mapped back to CaptureType by the DAO's
                // converter.
                CaptureType captureType = this.impl.captureConverter
                        .fromValue(cursor.getInt(captureTypeColumn));
                boolean firstFlag;
                // SQLite has no boolean type, so 0 maps to false and any other int maps to true.
                if (cursor.getInt(firstFlagColumn) == 0) {
                    firstFlag = false;
                } else {
                    int branch = readState + 105;
                    readSeed = branch % 128;
                    int parity = branch % 2;
                    firstFlag = true;
                }
                boolean secondFlag = false;
                if (cursor.getInt(secondFlagColumn) != 0) {
                    int branch = readSeed + 77;
                    readState = branch % 128;
                    if (branch % 2 == 0) {
                        secondFlag = true;
                    }
                }
                // The two boolean flags share a type, so swapping them here would still compile
                // but would assign each flag the other's value.
                entity = new SelfieScanEntity(longValue, text, map,
                        captureType, firstFlag, secondFlag);
            } else {
                entity = null;
            }
        } finally {
            cursor.close();
        }

        return entity;
    }

    @Override
    public Object call() throws Exception {
        // The counter updates around readEntity only advance the shared statics. The entity, or
        // null when no row matched, is returned unchanged.
        int branch = readSeed + 77;
        readState = branch % 128;
        int parity = branch % 2;
        SelfieScanEntity entity = this.readEntity();
        int exitBranch = readState + 5;
        readSeed = exitBranch % 128;
        int exitParity = exitBranch % 2;
        return entity;
    }

    @Override
    protected void finalize() {
        // The query is released when this callable is finalized, not after call, so call can run
        // more than once before the object is collected.
        int branch = readState + 83;
        readSeed = branch % 128;
        if (branch % 2 == 0) {
            query.release();
            throw null;
        }
        query.release();
    }

    // Branch counters and key material used for string decoding
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    private static int decodeState;
    private static int decodeSeed;
    /**
     * readState and readSeed are advanced by readEntity, call and finalize; decodeState and
     * decodeSeed only by decode.
     */
    private static int readState;
    private static int readSeed;
    private static char keyWord2;
    private static char keyWord3;
    /**
     * keyWord0 and keyWord2 are XORed with a long constant and narrowed to char inside each mixed
     * value, while keyWord1 and keyWord3 go in as the fourth reflective argument of the first and
     * the second half-step.
     */
    private static char keyWord0;
    private static char keyWord1;

    static {
        // The static field initializers above run before this block, so nameBytes is first null
        // and is then replaced here before any method can call buildName.
        initNameBytes();
        decodeState = 0;
        decodeSeed = 1;
        readState = 0;
        readSeed = 1;
        keyWord2 = '\uc980';
        keyWord3 = '\u8a45';
        keyWord0 = '\ub4b9';
        keyWord1 = '\u35e7';
    }

    // Builds a reflective method name from nameBytes
    private static String buildName(byte seed, short lengthSeed, int offset) {
        // Each output byte is the previous byte plus the next table byte. For the arguments zero,
        // zero and -1, the length is 1 - 0 * 4 = 1, so the loop stores the start value 106 and
        // returns before it reads nameBytes.
        int current = seed * 4 + 106;
        int position = offset + 4;
        byte[] source = nameBytes;
        int length = 1 - lengthSeed * 4;
        byte[] built = new byte[length];
        int index = 0;
        // When the table is null, the start value becomes length + position instead of the value
        // derived from the seed.
        if (source == null) {
            current = length + position;
        }
        while (true) {
            int next = index + 1;
            built[index] = (byte) current;
            if (next == length) {
                // String(byte[], int hibyte) puts 0 in the high byte of each char, so each byte
                // becomes one char from 0 to 255.
                return new String(built, 0);
            }
            position++;
            byte step = source[position];
            index = next;
            current = step + current;
        }
    }

    // Decodes an encoded string and stores the first length chars in out[0]
    private static void decode(String encoded, int length, Object[] out) {
        try {
            int entryBranch = decodeSeed + 57;
            decodeState = entryBranch % 128;
            int entryParity = entryBranch % 2;
            // A null encoded string leaves source null, so the allocation below throws
            // NullPointerException, which reaches the caller through rethrow.
            char[] source = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] decoded = new char[source.length];
            state.index = 0;
            char[] block = new char[2];
            // Chars are taken in pairs. The loop depends on the reflective call after each block
            // to move state.index forward, because nothing else in the loop body changes it.
            while (state.index < source.length) {
                int loopBranch = decodeState + 75;
                decodeSeed = loopBranch % 128;
                int loopParity = loopBranch % 2;
                int position = state.index;
                block[0] = source[position];
                block[1] = source[position + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, so it
                // becomes 17721 after the first round and -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // By operator precedence this is (left + sum) ^ ((left << 4) + key), and the
                    // char cast keeps only the low 16 bits of the key.
                    int mixed = left + sum ^ (left << 4) + (char) (int) (keyWord0 ^ 0x269811d54874b57L);
                    int shifted = left >>> 5;
                    char key = keyWord1;
                    Map cache;
                    char newRight;
                    try {
                        Object[] args = {(int) right, mixed, shifted, (int) key};
                        cache = ThemeConfig.methodCache;
                        // The method is looked up once per process and cached under a fixed
                        // integer key. Both half-steps use the same key, so the second lookup
                        // normally finds the entry stored here.
                        Object method = cache.get(69171044);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class owner = (Class) ThemeConfig.loadClass((char) (10528
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3157,
                                    TextUtils.indexOf("", '0', 0, 0) + 39);
                            byte zero = (byte) 0;
                            String name = buildName(zero, zero, (byte) (zero - 1));
                            Class<Integer> intType = int.class;
                            Class[] parameterTypes = {intType, intType, intType, intType};
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(69171044, method);
                        }
                        // The reflective result is cast to Character, so a target that returns any
                        // other type throws ClassCastException.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        // A failure inside the target arrives wrapped in
                        // InvocationTargetException, so its cause is rethrown when present to
                        // surface the real exception.
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    block[1] = newRight;
                    char currentLeft = block[0];
                    int mixedBack = newRight + sum ^ (newRight << 4) + (char) (int) (keyWord2 ^ 0x269811d54874b57L);
                    int shiftedBack = newRight >>> 5;
                    char otherKey = keyWord3;
                    char newLeft;
                    try {
                        Object[] args = {(int) currentLeft, mixedBack, shiftedBack, (int) otherKey};
                        Object method = cache.get(69171044);
                        if (method == null) {
                            Class owner = (Class) ThemeConfig.loadClass((char) (10527
                                    - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 3157,
                                    ExpandableListView.getPackedPositionType(0L) + 38);
                            byte zero = (byte) 0;
                            String name = buildName(zero, zero, (byte) (zero - 1));
                            Class<Integer> intType = int.class;
                            Class[] parameterTypes = {intType, intType, intType, intType};
                            method = owner.getMethod(name, parameterTypes);
                            cache.put(69171044, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                int offset = state.index;
                // The two mixed chars go back to the offset they were read from, so decoded ends
                // up the same length as the source.
                decoded[offset] = block[0];
                decoded[offset + 1] = block[1];
                try {
                    // The same DecodeState object is passed as both arguments.
                    Object[] args = {state, state};
                    Map cache = ThemeConfig.methodCache;
                    Object method = cache.get(1422982868);
                    if (method == null) {
                        method = ((Class) ThemeConfig.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                >> 16), 71 - View.getDefaultSize(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 78))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1422982868, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            // Only the first length chars are kept, so the caller sets the result's length
            // independently of the source's length.
            out[0] = new String(decoded, 0, length);
        } catch (Throwable undeclared) {
            // Any throwable, checked or unchecked, leaves through rethrow, so decode needs no
            // throws clause.
            throw rethrow(undeclared);
        }
    }

    static void initNameBytes() {
        // Called from the static initializer; buildName reads this table while decode resolves a
        // method name.
        nameBytes = new byte[]{};
        nameSeed = 228;
    }

    /**
     * Type erasure lets a checked throwable escape as if unchecked. The RuntimeException return
     * type lets callers write throw rethrow(...), so the compiler treats the call site as
     * terminating.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
