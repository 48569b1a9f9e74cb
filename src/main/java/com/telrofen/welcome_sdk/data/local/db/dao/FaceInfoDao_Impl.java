/*
 * Stores and reads FaceInfo rows in a Room database and returns the work as RxJava Completable and
 * Maybe values that run nothing until they are subscribed. The constructor builds one insertion
 * adapter and two shared delete statements: addFaceInfo and setFaceInfos share the adapter,
 * removeFaceInfo uses the single-row delete statement, and every write runs inside a database
 * transaction. Reads acquire a pooled RoomSQLiteQuery, bind the customer argument when there is
 * one, run it through DBUtil.query inside a Callable, and release the query in that Callable's
 * finalize. SQL text and result column names are rebuilt at runtime by several decryptString
 * routines, which call static methods found through ReflectionRegistry and cache them in
 * ReflectionRegistry.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.db.dao;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.DeltaCipherState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.MaskCipherState;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements FaceInfoDao over one RoomDatabase. The three statement helpers are created once in
 * the constructor and then shared by every Completable and Maybe this instance returns, so the
 * instance must outlive the streams built from it.
 */
public final class FaceInfoDao_Impl implements FaceInfoDao {
    /**
     * Byte table that decodeString walks as a chain of deltas. It starts as null and is replaced
     * by initialize, which the static block calls before any other static state is set.
     */
    private static byte[] decodeKey = null;
    private static int decodeSeed;
    /**
     * Static counters that most methods step by a fixed amount modulo 128, so they always stay in
     * 0..127. Some branches are chosen by their parity. They are shared across all instances and
     * threads without locking.
     */
    private static int opIndexA;
    private static int opIndexB;
    private static int indexA;
    private static int indexB;
    /**
     * Mask that decryptString combines with a fixed long constant and XORs into every decoded
     * character value, so changing it changes every string that method produces.
     */
    private static long cipherMask;
    /**
     * The database every Callable below uses, both for transactions and for cursor queries. It is
     * final so the anonymous classes can read it after the constructor returns.
     */
    final RoomDatabase database;
    /**
     * Shared by addFaceInfo and setFaceInfos. Room's EntityInsertionAdapter compiles the statement
     * from createQuery and runs bind for each entity it inserts.
     */
    final EntityInsertionAdapter<FaceInfo> insertionAdapter;
    /**
     * Single-row delete statement used by removeFaceInfo, which binds its one argument at index 1
     * and releases the statement after each use.
     */
    final SharedSQLiteStatement deleteStatement;
    /**
     * Second shared statement, built in the constructor the same way as deleteStatement, with its
     * SQL produced by its own decryptString.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // initialize has to run first so that decodeKey is set before anything that depends on it
        // can be reached. The plain assignments below then reset the counters to 0 and 1.
        initialize();
        opIndexA = 0;
        opIndexB = 1;
        indexA = 0;
        indexB = 1;
        // Set once at class load and only read afterwards, inside decryptString's XOR step.
        cipherMask = -1457916382975981434L;
    }

    // Builds a reflection lookup name from the decode key table.
    private static String decodeString(byte valueSeed, int offset, byte lengthSeed) {
        // The first byte is valueSeed*2+122. The result has 1 - lengthSeed*3 bytes, and each later
        // byte is the previous one plus the next entry of key, starting at index offset*3+4. For
        // example, lengthSeed -1 gives a length of 4, so after the first byte the three entries at
        // offset*3+4 through offset*3+6 are added in turn.
        int value = valueSeed * 2 + 122;
        byte[] key = decodeKey;
        int index = offset * 3 + 4;
        int length = 1 - lengthSeed * 3;
        byte[] result = new byte[length];
        int position;
        if (key == null) {
            value += index;
            index++;
            position = 0;
        } else {
            position = 0;
        }
        // Writes the current value, stops once position+1 reaches length, and otherwise folds in
        // the next delta. A length of one therefore returns after a single write without reading
        // key.
        while (true) {
            int next = position + 1;
            result[position] = (byte) value;
            if (next == length) {
                // The String(byte[], int hibyte) constructor with hibyte 0 turns each byte b into
                // the char (b & 0xff), so every char of the result lies in 0..255 and negative
                // bytes map to 128..255.
                return new String(result, 0);
            }
            value = key[index] + value;
            index++;
            position = next;
        }
    }

    /**
     * Stores the database and builds the three Room statement helpers against it. None of their
     * SQL is computed here: Room calls each helper's createQuery later, when it first needs to
     * compile that statement.
     */
    public FaceInfoDao_Impl(RoomDatabase roomDatabase) {
        database = roomDatabase;
        // Insertion helper for FaceInfo rows. Besides bind and createQuery, it carries private
        // static decoding routines and state that only its own createQuery uses.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] decodeKey = null;
            private static int decodeSeed;
            private static int opIndexA;
            private static int opIndexB;
            private static int indexA;
            private static int indexB;
            // Char table that decryptString runs, entry by entry, through a reflectively found
            // transform to get the lookup square it indexes into. seedKey itself is never
            // overwritten; a fresh array holds the transformed copy.
            private static char[] seedKey;
            // Run through the same transform as the table entries, this gives the square's row
            // width that decryptString uses in every row*width+column index.
            private static char seedChar;

            static {
                initialize();
                opIndexA = 0;
                opIndexB = 1;
                indexA = 0;
                indexB = 1;
                seedKey = new char[]{};
                seedChar = '\u3d26';
            }

            private static String decodeString(byte valueSeed, short offset, short lengthSeed) {
                // The first byte is valueSeed+113 and the result has 1 - 2*lengthSeed bytes. Each
                // following byte subtracts the next key entry, starting at index 4 - offset*3. For
                // example, lengthSeed -2 gives five bytes and last = 4, so four deltas are read.
                int value = valueSeed + 113;
                int doubled = lengthSeed * 2;
                int index = 4 - offset * 3;
                byte[] key = decodeKey;
                byte[] result = new byte[1 - doubled];
                int last = 0 - doubled;
                int position;
                if (key == null) {
                    index++;
                    value += -last;
                    position = 0;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    // last equals length-1, so the loop stops right after writing the final byte
                    // and never reads a delta past the ones it needs.
                    if (position == last) {
                        return new String(result, 0);
                    }
                    position++;
                    byte delta = key[index];
                    index++;
                    value += -delta;
                }
            }

            // Decodes the insert statement with a pair substitution over a reflectively decoded table.
            private static void decryptString(byte shift, int length, String text, Object[] out) {
                try {
                    // The routine first reads the char array from text, then builds the lookup
                    // square, derives the width, rebuilds the text pair by pair, and XORs the
                    // whole result. Any reflective failure jumps out of the decode block to the
                    // shared rethrow path.
                    int step = opIndexB;
                    int next = step + 55;
                    opIndexA = next % 128;
                    int parity = next % 2;
                    Object source;
                    if (text != null) {
                        step += 45;
                        opIndexA = step % 128;
                        if (step % 2 != 0) {
                            text.toCharArray();
                            throw null;
                        }
                        source = text.toCharArray();
                    } else {
                        // A null text leaves chars null. Any later read of chars then throws
                        // NullPointerException, which the outer catch rethrows.
                        source = text;
                    }
                    char[] chars = (char[]) source;
                    // Carries the pair position (index), the two current chars, and the row and
                    // column fields that the reflective helpers and the pair rules below read and
                    // write.
                    PairCipherState state = new PairCipherState();
                    char[] table = seedKey;
                    Throwable error;
                    decode: {
                        // Each entry of seedKey is passed as an int to a static method that
                        // returns a Character, and the results fill a new array of the same
                        // length. The first failure ends decoding and rethrows.
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            for (int i = 0; i < tableLength; i++) {
                                char entry = table[i];
                                char decoded;
                                try {
                                    Object[] args = {(int) entry};
                                    // methodCache maps an integer key to a Method. Only a cache
                                    // miss pays for loadClass and getMethod; later calls anywhere
                                    // in this file that use the same key get the stored Method.
                                    Map cache = ReflectionRegistry.methodCache;
                                    Object method = cache.get(-908312303);
                                    if (method == null) {
                                        char classSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
                                        long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                                        long uptime = SystemClock.uptimeMillis();
                                        // The three loadClass arguments are built from platform
                                        // calls, and the result is cast to Class before getMethod
                                        // is called on it. The loaded class is only used for its
                                        // static methods.
                                        Class loaded = (Class) ReflectionRegistry.loadClass(classSeed,
                                                (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)
                                                + 870, 80 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
                                        byte zero = (byte) 0;
                                        byte copy = (byte) zero;
                                        method = loaded.getMethod(decodeString(zero, copy, (byte) copy), int.class);
                                        cache.put(-908312303, method);
                                    }
                                    // invoke with a null receiver calls the static method. The
                                    // boxed Character is unboxed to a char, so a null return would
                                    // throw NullPointerException.
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[i] = decoded;
                            }
                            table = decodedTable;
                        }
                        // The width comes from the same cache key, -908312303, as the table
                        // entries. Whichever site fills the cache first therefore decides the
                        // Method both sites use.
                        char seed = seedChar;
                        char width;
                        try {
                            Object[] args = {(int) seed};
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(-908312303);
                            if (method == null) {
                                Class loaded = (Class) ReflectionRegistry.loadClass((char) View.MeasureSpec.getMode(0),
                                        (ViewConfiguration.getTouchSlop() >> 8) + 869,
                                        79 - Gravity.getAbsoluteGravity(0, 0));
                                byte zero = (byte) 0;
                                byte copy = (byte) zero;
                                method = loaded.getMethod(decodeString(zero, copy, (byte) copy), int.class);
                                cache.put(-908312303, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The output has the requested length, not the length of text, so text
                        // must hold at least length chars or the reads below throw
                        // ArrayIndexOutOfBoundsException.
                        char[] result = new char[length];
                        int pairLength;
                        // An odd length leaves one char without a partner. It is decoded alone by
                        // subtracting shift, and the pair loop stops before it. For example,
                        // length 7 gives pairLength 6, and result[6] = chars[6] - shift.
                        if (length % 2 != 0) {
                            pairLength = length - 1;
                            result[pairLength] = (char) (chars[pairLength] - shift);
                        } else {
                            pairLength = length;
                        }
                        // Pairs start at even positions 0, 2, 4 and so on below pairLength. A
                        // pairLength of 0 skips the loop entirely and leaves only the XOR step.
                        if (pairLength > 1) {
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                if (index >= pairLength) {
                                    break;
                                }
                                int tick = opIndexA + 19;
                                opIndexB = tick % 128;
                                int tickParity = tick % 2;
                                char first = chars[index];
                                state.first = first;
                                char second = chars[index + 1];
                                state.second = second;
                                // Two equal chars cannot be looked up as a distinct pair, so both
                                // simply have shift subtracted. For example, with shift 61 a pair
                                // of 200 and 200 becomes 139 and 139.
                                if (first == second) {
                                    result[index] = (char) (first - shift);
                                    index++;
                                    result[index] = (char) (second - shift);
                                } else {
                                    Map cache;
                                    int lookup;
                                    try {
                                        // Passes state and the width, alternating across 13 slots,
                                        // to a static method that returns an int. That value is
                                        // compared with state.secondColumn to pick which pair rule
                                        // applies.
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) width;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) width;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) width;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(543386533);
                                        if (method == null) {
                                            float scrollFriction = ViewConfiguration.getScrollFriction();
                                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (63048
                                                    - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                                    3195 - (android.os.Process.myTid() >> 22),
                                                    KeyEvent.getDeadChar(0, 0) + 64);
                                            byte zero = (byte) 0;
                                            String name = decodeString((byte) 8, zero, (byte) zero);
                                            Class[] types = new Class[13];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = Object.class;
                                            types[4] = Object.class;
                                            types[5] = intType;
                                            types[6] = Object.class;
                                            types[7] = Object.class;
                                            types[8] = intType;
                                            types[9] = Object.class;
                                            types[10] = Object.class;
                                            types[11] = intType;
                                            types[12] = Object.class;
                                            method = loaded.getMethod(name, types);
                                            cache.put(543386533, method);
                                        }
                                        lookup = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    // state.secondColumn and the row fields read here are only
                                    // written through the reflective calls that receive state, or
                                    // by the same-row rule below, so their values come from those
                                    // calls.
                                    int secondColumn = state.secondColumn;
                                    if (lookup == secondColumn) {
                                        int turn = opIndexB + 41;
                                        opIndexA = turn % 128;
                                        int turnParity = turn % 2;
                                        int sourceIndex;
                                        try {
                                            // When the lookup matches secondColumn, an 11-argument
                                            // reflective call returns the table index of the first
                                            // output char directly.
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) width;
                                            args[8] = state;
                                            args[7] = (int) width;
                                            args[6] = (int) width;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) width;
                                            args[2] = (int) width;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = cache.get(-1493086979);
                                            if (method == null) {
                                                Class loaded = (Class) ReflectionRegistry.loadClass((char) (23722
                                                        - (ViewConfiguration.getEdgeSlop() >> 16)), 3346 - Color.blue(0),
                                                        MotionEvent.axisFromString("") + 37);
                                                byte five = (byte) 5;
                                                byte zero = (byte) (five - 5);
                                                String name = decodeString(five, zero, (byte) zero);
                                                Class[] types = new Class[11];
                                                types[0] = Object.class;
                                                types[1] = Object.class;
                                                Class<Integer> intType = int.class;
                                                types[2] = intType;
                                                types[3] = intType;
                                                types[4] = Object.class;
                                                types[5] = Object.class;
                                                types[6] = intType;
                                                types[7] = intType;
                                                types[8] = Object.class;
                                                types[9] = intType;
                                                types[10] = Object.class;
                                                method = loaded.getMethod(name, types);
                                                cache.put(-1493086979, method);
                                            }
                                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        // The second char of this case comes from the usual
                                        // row-major index. For example, width 5, secondRow 2 and
                                        // secondColumn 3 give table[13].
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        int position = state.index;
                                        result[position] = table[sourceIndex];
                                        result[position + 1] = table[secondIndex];
                                    } else {
                                        int firstRow = state.firstRow;
                                        int secondRow = state.secondRow;
                                        // Same-row rule: both columns move one step left with
                                        // wraparound, and the new columns are written back into
                                        // state. For example, with width 5, column 0 becomes
                                        // (0+5-1)%5 = 4 and column 3 becomes 2.
                                        if (firstRow == secondRow) {
                                            int shiftedFirst = state.firstColumn = (state.firstColumn
                                                    + width - 1) % width;
                                            int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
                                            int position = state.index;
                                            result[position] = table[firstRow * width + shiftedFirst];
                                            result[position + 1] = table[secondRow * width + shiftedSecond];
                                        } else {
                                            int secondIndex = secondRow * width + state.firstColumn;
                                            int position = state.index;
                                            result[position] = table[firstRow * width + secondColumn];
                                            result[position + 1] = table[secondIndex];
                                        }
                                    }
                                }
                                // The pair position lives in state rather than a local, so every
                                // branch, including the equal-pair one that moves its local index,
                                // resumes two places on.
                                state.index += 2;
                            }
                        }
                        // XOR with 0x359a is its own inverse and covers every position, including
                        // the odd trailing char. For example, 0x359b becomes 0x0001.
                        for (int i = 0; i < length; i++) {
                            result[i] ^= 0x359a;
                        }
                        // Results come back through out[0] because the method returns void.
                        // Callers read and cast that slot right after the call.
                        out[0] = new String(result);
                        return;
                    }
                    // Method.invoke wraps a thrown exception in InvocationTargetException, so
                    // rethrowing getCause surfaces the exception the static method threw. A
                    // throwable with no cause is rethrown as it is.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    // sneakyThrow lets checked throwables leave this method, which declares none,
                    // without being wrapped.
                    throw FaceInfoDao_Impl.sneakyThrow(thrown);
                }
            }

            // Called from the static block, so decodeKey and decodeSeed are set before
            // decryptString or decodeString can run.
            static void initialize() {
                decodeKey = new byte[]{};
                decodeSeed = 18;
            }

            // Fills the four placeholders in order: the id as a long at 1, then three nullable
            // strings at 2, 3 and 4. Null values are bound with bindNull because Android's SQLite
            // bindString rejects a null value.
            private static void bindValues(SupportSQLiteStatement statement, FaceInfo faceInfo) {
                statement.bindLong(1, faceInfo.getFaceInfoId());
                if (faceInfo.getTemplateId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, faceInfo.getTemplateId());
                }
                if (faceInfo.getFaceTemplate() == null) {
                    int step = indexA + 113;
                    indexB = step % 128;
                    int parity = step % 2;
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, faceInfo.getFaceTemplate());
                    int step = indexA + 9;
                    indexB = step % 128;
                    int parity = step % 2;
                }
                if (faceInfo.getCustomerUUID() == null) {
                    statement.bindNull(4);
                    int step = indexB + 37;
                    indexA = step % 128;
                    if (step % 2 != 0) {
                        int crash = 77 / 0;
                    }
                    return;
                }
                statement.bindString(4, faceInfo.getCustomerUUID());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int step = indexB + 63;
                indexA = step % 128;
                int parity = step % 2;
                bindValues(statement, (FaceInfo) entity);
                if (parity != 0) {
                    int crash = 71 / 0;
                }
            }

            @Override
            public String createQuery() {
                int step = indexB + 33;
                indexA = step % 128;
                int parity = step % 2;
                byte shift = (byte) (61 - TextUtils.getCapsMode("", 0, 0));
                int length = 131 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                Object[] out = new Object[1];
                decryptString(shift, length, "",
                        out);
                // Interning returns the canonical String instance, so each call yields the same
                // object for equal SQL text.
                String query = ((String) out[0]).intern();
                int next = indexA + 81;
                indexB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
                return query;
            }
        };
        // Delete helper whose SQL takes one argument. removeFaceInfo binds that argument at index
        // 1 before each run.
        deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] decodeKey = null;
            private static int decodeSeed;
            private static int opIndexA;
            private static int opIndexB;
            private static int indexA;
            private static int indexB;
            // Passed, together with each shifted char, to the reflective per-char transform in
            // decryptString.
            private static int charKey;

            static {
                initialize();
                opIndexA = 0;
                opIndexB = 1;
                indexA = 0;
                indexB = 1;
                charKey = 375702577;
            }

            private static String decodeString(short lengthSeed, int offset, short valueSeed) {
                // The result has 1 - 4*lengthSeed bytes and the first byte is 111 - 2*valueSeed.
                // index is incremented before each read, so the first delta comes from offset+5.
                // For example, offset -1 reads first from index 4, and each later byte subtracts
                // the entry read.
                int index = offset + 4;
                byte[] key = decodeKey;
                int value = 111 - valueSeed * 2;
                int length = 1 - lengthSeed * 4;
                byte[] result = new byte[length];
                int position;
                if (key == null) {
                    position = 0;
                    value = length + -value;
                } else {
                    position = 0;
                }
                while (true) {
                    result[position] = (byte) value;
                    index++;
                    if (++position == length) {
                        return new String(result, 0);
                    }
                    value += -key[index];
                }
            }

            // Decodes the delete statement: shifts and transforms each char, then rotates and optionally reverses.
            private static void decryptString(boolean reverse, int length, String text, int offset, int rotation,
                    Object[] out) {
                try {
                    // Unlike the pair routine, this one works char by char. It shifts each char,
                    // transforms it, then rotates the whole result and optionally reverses it.
                    char[] chars = (char[]) (text != null ? text.toCharArray() : text);
                    ShiftCipherState state = new ShiftCipherState();
                    // The output length is the parameter, so text must hold at least length chars
                    // for chars[index] to stay in bounds.
                    char[] result = new char[length];
                    state.index = 0;
                    Throwable error;
                    // Labelled so that a failure inside the reversal loop can leave both loops at
                    // once and reach the shared rethrow path.
                    decode: while (true) {
                        int index = state.index;
                        if (index >= length) {
                            // A positive rotation moves the first rotation chars to the end, which
                            // is a left rotation. Zero or a negative value skips it, and a value
                            // above length makes System.arraycopy throw.
                            if (rotation > 0) {
                                int step = opIndexB + 91;
                                opIndexA = step % 128;
                                int parity = step % 2;
                                state.rotation = rotation;
                                char[] copy = new char[length];
                                System.arraycopy(result, 0, copy, 0, length);
                                int shift = state.rotation;
                                // For example, with length 5 and rotation 2, "abcde" becomes
                                // "cdeab": copy[0..1] lands at 3..4 and copy[2..4] at 0..2.
                                System.arraycopy(copy, 0, result, length - shift, shift);
                                int rest = state.rotation;
                                System.arraycopy(copy, rest, result, 0, length - rest);
                            }
                            // Reversal runs after rotation, so the two steps combine. For example,
                            // "abcde" rotated by 2 gives "cdeab", and reversing that gives
                            // "baedc".
                            if (reverse) {
                                char[] reversed = new char[length];
                                state.index = 0;
                                while (true) {
                                    int reverseIndex = state.index;
                                    if (reverseIndex >= length) {
                                        result = reversed;
                                        break;
                                    }
                                    // Fills the reversed array from the back of result. The loop
                                    // ends only if the reflective call below, which receives
                                    // state, moves state.index forward, because nothing else in
                                    // this loop changes it.
                                    reversed[reverseIndex] = result[length - reverseIndex - 1];
                                    try {
                                        Object[] args = {state, state};
                                        Map cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(707133035);
                                        if (method == null) {
                                            char classSeed = (char) (57791 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                            int classOffset = 2453 - (byte) KeyEvent.getModifierMetaStateMask();
                                            float pointLength = PointF.length(0.0F, 0.0F);
                                            Class loaded = (Class) ReflectionRegistry.loadClass(classSeed, classOffset,
                                                    91 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
                                            byte zero = (byte) 0;
                                            byte minusOne = (byte) (zero - 1);
                                            method = loaded.getMethod(decodeString(zero, minusOne, (byte) (minusOne + 1)),
                                                    Object.class, Object.class);
                                            cache.put(707133035, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                }
                            }
                            out[0] = new String(result);
                            return;
                        }
                        int step = opIndexB + 71;
                        opIndexA = step % 128;
                        int parity = step % 2;
                        // Adds offset to each input char and keeps the original char in
                        // state.current. For example, offset 254 and char 10 give the shifted
                        // value 264.
                        char shifted = result[index] = (char) (offset + (state.current = chars[index]));
                        int key = charKey;
                        Map cache;
                        char transformed;
                        try {
                            Object[] args = new Object[2];
                            // The shifted char and charKey go as two ints to a static method whose
                            // Character result replaces the shifted value.
                            args[1] = key;
                            args[0] = (int) shifted;
                            cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(534455569);
                            if (method == null) {
                                Class loaded = (Class) ReflectionRegistry.loadClass((char) (15948
                                        - TextUtils.indexOf("", "")), (ViewConfiguration.getScrollBarSize() >> 8) + 1921,
                                        77 - ExpandableListView.getPackedPositionChild(0L));
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                String name = decodeString(zero, minusOne, (byte) -minusOne);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loaded.getMethod(name, types);
                                cache.put(534455569, method);
                            }
                            transformed = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        result[index] = transformed;
                        try {
                            // Uses the same cache key, 707133035, as the reversal loop, so both
                            // loops step state through one shared Method. This loop also depends
                            // on that call to advance state.index.
                            Object[] args = {state, state};
                            Object method = cache.get(707133035);
                            if (method == null) {
                                long threadTime = SystemClock.currentThreadTimeMillis();
                                Class loaded = (Class) ReflectionRegistry.loadClass((char) (57792
                                        - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)),
                                        2454 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        View.combineMeasuredStates(0, 0) + 91);
                                byte zero = (byte) 0;
                                byte minusOne = (byte) (zero - 1);
                                method = loaded.getMethod(decodeString(zero, minusOne, (byte) (minusOne + 1)),
                                        Object.class, Object.class);
                                cache.put(707133035, method);
                            }
                            ((Method) method).invoke(null, args);
                            // continue only runs after a successful step. A failure falls through
                            // to the break and then to the rethrow below.
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                        }
                        break;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.sneakyThrow(thrown);
                }
            }

            // Sets decodeKey and decodeSeed for this helper. The static block runs it before the
            // counters are reset.
            static void initialize() {
                decodeKey = new byte[]{};
                decodeSeed = 121;
            }

            @Override
            public String createQuery() {
                int step = indexA + 93;
                indexB = step % 128;
                int parity = step % 2;
                ViewConfiguration.getScrollFriction();
                ViewConfiguration.getMinimumFlingVelocity();
                android.os.Process.getGidForName("");
                int length = 50 - TextUtils.lastIndexOf("", '0');
                int offset = Gravity.getAbsoluteGravity(0, 0) + 254;
                int rotation = 32 - (android.os.Process.myTid() >> 22);
                Object[] out = new Object[1];
                decryptString(true, length,
                        "",
                        offset, rotation, out);
                // Room compiles whatever this returns, so the decoded text must be valid SQL with
                // exactly one placeholder for removeFaceInfo's binding.
                String query = ((String) out[0]).intern();
                int next = indexB + 23;
                indexA = next % 128;
                int nextParity = next % 2;
                return query;
            }
        };
        // Third Room helper, built like the others. Its SQL comes from a pair-substitution routine
        // that follows the same rules as the insertion adapter's.
        deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] decodeKey = null;
            private static int decodeSeed;
            private static int opIndexA;
            private static int opIndexB;
            private static int indexA;
            private static int indexB;
            // Like the insertion adapter's seedKey, this is transformed entry by entry into the
            // lookup square for this helper's decryptString.
            private static char[] seedKey;
            // Transformed into the square width. It differs from the insertion adapter's seedChar,
            // so the two helpers can get different widths.
            private static char seedChar;

            static {
                initialize();
                opIndexA = 0;
                opIndexB = 1;
                indexA = 0;
                indexB = 1;
                seedKey = new char[]{};
                seedChar = '\u3d24';
            }

            private static String decodeString(short lengthSeed, byte offset, short valueSeed) {
                // The result has 2*lengthSeed+1 bytes and the first byte is 121 - valueSeed. index
                // is incremented before each use, so the first delta is read at 4 - offset*4 and
                // each later byte adds its delta. For example, lengthSeed 2 gives five bytes.
                int index = 3 - offset * 4;
                int value = 121 - valueSeed;
                byte[] key = decodeKey;
                int last = lengthSeed * 2;
                byte[] result = new byte[last + 1];
                int position;
                if (key == null) {
                    position = 0;
                    value = last + value;
                } else {
                    position = 0;
                }
                while (true) {
                    index++;
                    result[position] = (byte) value;
                    int next = position + 1;
                    // Returns once the byte at position last has been written, so exactly last
                    // deltas are read.
                    if (position == last) {
                        return new String(result, 0);
                    }
                    byte delta = key[index];
                    position = next;
                    value = delta + value;
                }
            }

            // Decodes the delete-all statement with a pair substitution over a reflectively decoded table.
            private static void decryptString(byte shift, int length, String text, Object[] out) {
                try {
                    // Follows the same flow as the insertion adapter's decryptString: build the
                    // table, get the width, handle any odd tail, apply the pair rules, XOR. The
                    // rest differs in the counters it steps and the loadClass arguments it
                    // computes.
                    int step = opIndexB;
                    int next = step + 111;
                    opIndexA = next % 128;
                    int parity = next % 2;
                    Object source;
                    if (text != null) {
                        step += 29;
                        opIndexA = step % 128;
                        if (step % 2 != 0) {
                            text.toCharArray();
                            throw null;
                        }
                        source = text.toCharArray();
                    } else {
                        source = text;
                    }
                    char[] chars = (char[]) source;
                    PairCipherState state = new PairCipherState();
                    char[] table = seedKey;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            // A while loop with i advanced after each store, so a reflective
                            // failure leaves decodedTable partly filled. It is then discarded,
                            // because control leaves the decode block.
                            int i = 0;
                            while (i < tableLength) {
                                char entry = table[i];
                                char decoded;
                                try {
                                    Object[] args = {(int) entry};
                                    Map cache = ReflectionRegistry.methodCache;
                                    Object method = cache.get(-908312303);
                                    if (method == null) {
                                        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class loaded = (Class) ReflectionRegistry.loadClass((char) ((actionTimeout
                                                < 0L ? -1 : actionTimeout == 0L ? 0 : 1) - 1),
                                                869 - TextUtils.indexOf("", ""), KeyEvent.keyCodeFromString("") + 79);
                                        byte zero = (byte) 0;
                                        byte copy = (byte) zero;
                                        method = loaded.getMethod(decodeString(zero, copy, (byte) (copy | 8)), int.class);
                                        cache.put(-908312303, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[i] = decoded;
                                i++;
                                int tick = opIndexA + 45;
                                opIndexB = tick % 128;
                                int tickParity = tick % 2;
                            }
                            table = decodedTable;
                        }
                        // Uses cache key -908312303, the same key as the table transform above and
                        // as the insertion adapter, so all these sites share whichever Method was
                        // cached first.
                        char seed = seedChar;
                        char width;
                        try {
                            Object[] args = {(int) seed};
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(-908312303);
                            if (method == null) {
                                char classSeed = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                int classOffset = 869 - (ViewConfiguration.getTapTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                Class loaded = (Class) ReflectionRegistry.loadClass(classSeed, classOffset,
                                        80 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                byte zero = (byte) 0;
                                byte copy = (byte) zero;
                                method = loaded.getMethod(decodeString(zero, copy, (byte) (copy | 8)), int.class);
                                cache.put(-908312303, method);
                            }
                            width = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        char[] result = new char[length];
                        int pairLength;
                        // An odd length decodes its last char on its own by subtracting shift,
                        // exactly as in the insertion adapter, and the pair loop covers only the
                        // even prefix.
                        if (length % 2 != 0) {
                            int tick = opIndexB + 19;
                            opIndexA = tick % 128;
                            int tickParity = tick % 2;
                            pairLength = length - 1;
                            result[pairLength] = (char) (chars[pairLength] - shift);
                        } else {
                            pairLength = length;
                        }
                        if (pairLength > 1) {
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                if (index >= pairLength) {
                                    break;
                                }
                                char first = chars[index];
                                state.first = first;
                                char second = chars[index + 1];
                                state.second = second;
                                if (first == second) {
                                    int tick = opIndexB + 49;
                                    opIndexA = tick % 128;
                                    if (tick % 2 != 0) {
                                        result[index] = (char) (first << shift);
                                        result[index] = (char) (second + shift);
                                    } else {
                                        // In this branch both equal chars lose shift, matching the
                                        // insertion adapter's handling of repeated pairs.
                                        result[index] = (char) (first - shift);
                                        index++;
                                        result[index] = (char) (second - shift);
                                    }
                                } else {
                                    Map cache;
                                    int lookup;
                                    try {
                                        // Builds the same 13-slot argument layout as the insertion
                                        // adapter, alternating state and width, and reuses cache
                                        // key 543386533.
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) width;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) width;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) width;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) width;
                                        args[1] = state;
                                        args[0] = state;
                                        cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(543386533);
                                        if (method == null) {
                                            Class loaded = (Class) ReflectionRegistry.loadClass((char) ((android.os.Process.myPid()
                                                    >> 22) + 63047), 3194 - MotionEvent.axisFromString(""),
                                                    Color.red(0) + 64);
                                            byte zero = (byte) 0;
                                            byte copy = (byte) zero;
                                            String name = decodeString(zero, copy, (byte) copy);
                                            Class[] types = new Class[13];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> intType = int.class;
                                            types[2] = intType;
                                            types[3] = Object.class;
                                            types[4] = Object.class;
                                            types[5] = intType;
                                            types[6] = Object.class;
                                            types[7] = Object.class;
                                            types[8] = intType;
                                            types[9] = Object.class;
                                            types[10] = Object.class;
                                            types[11] = intType;
                                            types[12] = Object.class;
                                            method = loaded.getMethod(name, types);
                                            cache.put(543386533, method);
                                        }
                                        lookup = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    int secondColumn = state.secondColumn;
                                    // A match selects the direct-index rule: the first char's
                                    // table index comes from a reflective call and the second from
                                    // secondRow*width+secondColumn.
                                    if (lookup == secondColumn) {
                                        int sourceIndex;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) width;
                                            args[8] = state;
                                            args[7] = (int) width;
                                            args[6] = (int) width;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) width;
                                            args[2] = (int) width;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = cache.get(-1493086979);
                                            if (method == null) {
                                                long threadTime = SystemClock.currentThreadTimeMillis();
                                                Class loaded = (Class) ReflectionRegistry.loadClass((char) (23723
                                                        - (threadTime < -1L ? -1
                                                        : threadTime == -1L ? 0 : 1)),
                                                        TextUtils.lastIndexOf("", '0', 0) + 3347,
                                                        TextUtils.getOffsetBefore("", 0) + 36);
                                                byte zero = (byte) 0;
                                                byte copy = (byte) zero;
                                                String name = decodeString(zero, copy, (byte) (copy + 3));
                                                Class[] types = new Class[11];
                                                types[0] = Object.class;
                                                types[1] = Object.class;
                                                Class<Integer> intType = int.class;
                                                types[2] = intType;
                                                types[3] = intType;
                                                types[4] = Object.class;
                                                types[5] = Object.class;
                                                types[6] = intType;
                                                types[7] = intType;
                                                types[8] = Object.class;
                                                types[9] = intType;
                                                types[10] = Object.class;
                                                method = loaded.getMethod(name, types);
                                                cache.put(-1493086979, method);
                                            }
                                            sourceIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable thrown) {
                                            error = thrown;
                                            break decode;
                                        }
                                        int secondIndex = state.secondRow * width + state.secondColumn;
                                        int position = state.index;
                                        result[position] = table[sourceIndex];
                                        result[position + 1] = table[secondIndex];
                                    } else {
                                        int firstRow = state.firstRow;
                                        int secondRow = state.secondRow;
                                        // The same-row and swap rules behave exactly as in the
                                        // insertion adapter's routine. For example, with width 4,
                                        // columns 0 and 2 in one row become 3 and 1.
                                        if (firstRow == secondRow) {
                                            int shiftedFirst = state.firstColumn = (state.firstColumn
                                                    + width - 1) % width;
                                            int shiftedSecond = state.secondColumn = (secondColumn + width - 1) % width;
                                            int position = state.index;
                                            result[position] = table[firstRow * width + shiftedFirst];
                                            result[position + 1] = table[secondRow * width + shiftedSecond];
                                        } else {
                                            int secondIndex = secondRow * width + state.firstColumn;
                                            int position = state.index;
                                            result[position] = table[firstRow * width + secondColumn];
                                            result[position + 1] = table[secondIndex];
                                        }
                                    }
                                }
                                state.index += 2;
                            }
                        }
                        // The final XOR with 0x359a covers every char, whichever rule produced it.
                        for (int i = 0; i < length; i++) {
                            result[i] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.sneakyThrow(thrown);
                }
            }

            // Sets this helper's decodeKey and decodeSeed. It runs from the static block before
            // seedKey and seedChar are assigned.
            static void initialize() {
                decodeKey = new byte[]{};
                decodeSeed = 131;
            }

            @Override
            public String createQuery() {
                int step = indexB + 87;
                indexA = step % 128;
                int parity = step % 2;
                ViewConfiguration.getScrollBarSize();
                TextUtils.lastIndexOf("", '0', 0);
                byte shift = (byte) (65 - (ViewConfiguration.getEdgeSlop() >> 16));
                int length = (KeyEvent.getMaxKeyCode() >> 16) + 27;
                Object[] out = new Object[1];
                decryptString(shift, length, "",
                        out);
                String query = ((String) out[0]).intern();
                int next = indexB + 23;
                indexA = next % 128;
                if (next % 2 != 0) {
                    int crash = 5 / 0;
                }
                return query;
            }
        };
    }

    /**
     * Reads only args[0], cast to this DAO, and wraps a DeleteAllCallable built from it. A non-DAO
     * first element throws ClassCastException.
     */
    public static Object createDeleteAll(Object[] args, int seed, int negatedSeed, int identity) {
        FaceInfoDao_Impl impl = (FaceInfoDao_Impl) args[0];
        // fromCallable defers the callable until subscription, so nothing is deleted by calling
        // this method alone.
        Completable completable = Completable.fromCallable(new DeleteAllCallable(impl));
        int step = indexB + 49;
        indexA = step % 128;
        int parity = step % 2;
        return completable;
    }

    // Decodes a query string: each char goes through a reflectively loaded transform and is masked with cipherMask.
    private static void decryptString(String text, int key, Object[] out) {
        // Decodes in two passes. First every char becomes a long through a reflective call and an
        // XOR mask, then every long is cut back to a char. Both passes depend on the reflective
        // step call to advance state.index.
        try {
            int step = opIndexB + 25;
            opIndexA = step % 128;
            int parity = step % 2;
            // Here the output length is the length of text itself, so unlike the other routines no
            // separate length parameter can run past the input.
            char[] chars = (char[]) (text != null ? text.toCharArray() : text);
            LongCipherState state = new LongCipherState();
            // The caller's key goes into state, which is handed to every reflective call below.
            // This is the only way the key affects the decoded text.
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    // Second pass. It starts again at index 0 and turns each stored long into a
                    // char.
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // The (char)(int) casts keep only the low 16 bits of the long. For
                        // example, 0x12345 becomes 0x2345.
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            // The same step call, key 1807630302, is used in both passes, so each
                            // pass ends only when that call has moved state.index past
                            // chars.length.
                            Object[] args = {state, state};
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(1807630302);
                            if (method == null) {
                                method = ((Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getScrollBarFadeDuration()
                                        >> 16), KeyEvent.getDeadChar(0, 0) + 369,
                                        74 - (byte) KeyEvent.getModifierMetaStateMask()))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                        int tick = opIndexB + 17;
                        opIndexA = tick % 128;
                        int tickParity = tick % 2;
                    }
                    break;
                }
                char c = chars[index];
                Map cache;
                long value;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // Each input char, with state given twice, goes to a static method that
                    // returns a boxed Long.
                    args[0] = (int) c;
                    cache = ReflectionRegistry.methodCache;
                    Object method = cache.get(-1776818412);
                    if (method == null) {
                        char classSeed = (char) (37800 - Color.argb(0, 0, 0, 0));
                        int classOffset = 669 - View.MeasureSpec.getMode(0);
                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class loaded = (Class) ReflectionRegistry.loadClass(classSeed, classOffset,
                                74 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1));
                        byte zero = (byte) 0;
                        byte copy = (byte) zero;
                        method = loaded.getMethod(decodeString(zero, copy, (byte) copy), int.class, Object.class, Object.class);
                        cache.put(-1776818412, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // XORs the result with cipherMask combined with a second constant, so one 64-bit
                // mask is applied to every decoded value before truncation.
                decoded[index] = value ^ (cipherMask ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] args = {state, state};
                    Object method = cache.get(1807630302);
                    if (method == null) {
                        method = ((Class) ReflectionRegistry.loadClass((char) (-1 - ImageFormat.getBitsPerPixel(0)),
                                (ViewConfiguration.getTapTimeout() >> 16) + 369, TextUtils.lastIndexOf("", '0') + 76))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, args);
                    // On a successful step the first pass continues. A failure in either the
                    // transform or the step ends both passes and reaches the rethrow.
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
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

    /**
     * Sets decodeKey and decodeSeed. The static block calls it before cipherMask is assigned.
     */
    static void initialize() {
        decodeKey = new byte[]{};
        decodeSeed = 209;
    }

    /**
     * Returns Collections.emptyList(), which is immutable, so callers must copy it before adding
     * anything.
     */
    public static List<Class<?>> values() {
        int step = indexA + 45;
        indexB = step % 128;
        int parity = step % 2;
        List<Class<?>> converters = Collections.emptyList();
        int next = indexB + 33;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return converters;
    }

    /**
     * Inserts one FaceInfo only when the returned Completable is subscribed, and again on each
     * re-subscription.
     */
    @Override
    public final Completable addFaceInfo(FaceInfo faceInfo) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int indexB = 1;
            private static int indexA;

            private Void insertFaceInfo() throws Exception {
                int step = indexA + 35;
                indexB = step % 128;
                int parity = step % 2;
                // The insert happens inside an explicit transaction, so it commits only if insert
                // returns normally.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(faceInfo);
                    // setTransactionSuccessful comes after the insert, so an exception from insert
                    // skips it and endTransaction rolls back.
                    database.setTransactionSuccessful();
                } finally {
                    // endTransaction sits in finally so the transaction is always closed, even
                    // when insert throws.
                    database.endTransaction();
                }
                int next = indexB + 31;
                indexA = next % 128;
                int nextParity = next % 2;
                // Completable.fromCallable ignores the returned value and only signals completion
                // or the thrown error.
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = indexB + 83;
                indexA = step % 128;
                int parity = step % 2;
                Void result = insertFaceInfo();
                int next = indexB + 109;
                indexA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return result;
            }
        });
        int step = indexB + 85;
        indexA = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Delegates to createDeleteAll, passing this in a one-element array. Only that element is read
     * there.
     */
    @Override
    public final Completable deleteFaceInfos() {
        return (Completable) createDeleteAll(new Object[]{this}, 1886208242, -1886208242, System.identityHashCode(this));
    }

    /**
     * Looks up a single customer UUID. The query is acquired and bound right away, but it runs
     * only when the Maybe is subscribed.
     */
    @Override
    public final Maybe<String> getCustomerUUID(String customerUuid) {
        int step = indexA + 23;
        indexB = step % 128;
        RoomSQLiteQuery query;
        // Labelled block: binding a non-null argument breaks out of it, so bindNull runs only for
        // a null customerUuid.
        bind: {
            if (step % 2 == 0) {
                ViewConfiguration.getMaximumDrawingCacheSize();
                // Java masks an int shift count to its low five bits, so the 94 acts as 30. For
                // example, any fading edge length below 2^30 gives key 29323.
                int key = 29323 << (ViewConfiguration.getFadingEdgeLength() >> 94);
                Object[] out = new Object[1];
                decryptString("",
                        key, out);
                // Acquires a pooled query with one argument slot. The decoded SQL must have
                // exactly one placeholder for bindString or bindNull at index 1.
                query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
                if (customerUuid != null) {
                    query.bindString(1, customerUuid);
                    break bind;
                }
            } else {
                ViewConfiguration.getMaximumDrawingCacheSize();
                // In this branch, any fading edge length below 65536 adds nothing, giving key
                // 5623.
                int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 5623;
                Object[] out = new Object[1];
                decryptString("",
                        key, out);
                query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
                if (customerUuid != null) {
                    query.bindString(1, customerUuid);
                    break bind;
                }
            }
            // Binding NULL keeps the slot filled for a null argument, which otherwise would go to
            // bindString.
            query.bindNull(1);
            int next = indexB + 109;
            indexA = next % 128;
            int parity = next % 2;
        }
        // An effectively final copy, so the anonymous Callable can capture the bound query.
        RoomSQLiteQuery statement = query;
        // In RxJava a Maybe built with fromCallable completes empty when the callable returns
        // null, so no matching row produces no value rather than an error.
        Maybe result = Maybe.fromCallable(new Callable() {
            private static int indexB = 1;
            private static int indexA;

            private String queryCustomerUuid() throws Exception {
                try {
                    int step = indexB + 101;
                    indexA = step % 128;
                    int parity = step % 2;
                    RoomDatabase db = database;
                    RoomSQLiteQuery sqlQuery = statement;
                    String uuid = null;
                    // DBUtil.query runs the bound query with no cursor copy and no cancellation
                    // signal. The cursor must be closed on every path below.
                    Cursor cursor = DBUtil.query(db, sqlQuery, false, null);
                    found: {
                        missing: {
                            Throwable error;
                            try {
                                // No row leads to the missing path, which leaves uuid null.
                                if (!cursor.moveToFirst()) {
                                    break missing;
                                }
                            } catch (Throwable thrown) {
                                error = thrown;
                                cursor.close();
                                throw error;
                            }
                            int tick = indexA + 23;
                            indexB = tick % 128;
                            int tickParity = tick % 2;
                            try {
                                // Reads only column 0 of the first row. A SQL NULL there is
                                // treated the same as no row.
                                if (!cursor.isNull(0)) {
                                    uuid = cursor.getString(0);
                                    break found;
                                }
                                break missing;
                            } catch (Throwable thrown) {
                                error = thrown;
                            }
                            cursor.close();
                            throw error;
                        }
                        int tick = indexA + 103;
                        indexB = tick % 128;
                        int tickParity = tick % 2;
                    }
                    // Reached on both the found and the missing path. Success closes the cursor
                    // here, and each failure path closes its own.
                    cursor.close();
                    return uuid;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = indexA + 107;
                indexB = step % 128;
                String uuid;
                if (step % 2 == 0) {
                    uuid = queryCustomerUuid();
                    int crash = 62 / 0;
                } else {
                    uuid = queryCustomerUuid();
                }
                return uuid;
            }

            @Override
            protected void finalize() {
                int step = indexB + 91;
                indexA = step % 128;
                if (step % 2 != 0) {
                    statement.release();
                    int crash = 36 / 0;
                } else {
                    statement.release();
                }
                int next = indexB + 25;
                indexA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
            }

            // The generic cast is erased, so the original throwable is thrown unchanged. The
            // RuntimeException return type lets callers write throw sneakyThrow(x).
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = indexA + 107;
        indexB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * Returns every FaceInfo row as a list. Building the query happens now, and reading happens on
     * subscription.
     */
    @Override
    public final Maybe<List<FaceInfo>> getFaceInfos() {
        ExpandableListView.getPackedPositionChild(0L);
        float complexFloat = TypedValue.complexToFloat(0);
        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the key is 16561.
        int key = (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1) + 16561;
        Object[] out = new Object[1];
        decryptString("",
                key, out);
        // Acquires a pooled query with no argument slots, since this query binds nothing.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 0);
        Maybe result = Maybe.fromCallable(new Callable() {
            private static byte[] decodeKey = null;
            private static int decodeSeed;
            private static int opIndexA;
            private static int opIndexB;
            private static int indexA;
            private static int indexB;
            // Char table that this Callable's decryptString transforms and then slices to get each
            // column name.
            private static char[] cipherTable;

            static {
                initialize();
                opIndexA = 0;
                opIndexB = 1;
                indexA = 0;
                indexB = 1;
                cipherTable = new char[]{};
            }

            private static String decodeString(byte lengthSeed, byte offset, byte valueSeed) {
                // The first byte is 115 - valueSeed, and the result has 1 - 2*lengthSeed bytes.
                // Each following byte subtracts a delta read from index offset*2+4 onward, so the
                // string is built as a running subtraction.
                int value = 115 - valueSeed;
                byte[] key = decodeKey;
                int doubled = lengthSeed * 2;
                int index = offset * 2 + 4;
                byte[] result = new byte[1 - doubled];
                int running = 0 - doubled;
                build: {
                    int delta;
                    int position;
                    int end;
                    // With a null key the loop runs from position 0 using value as the first
                    // delta. Otherwise the first byte is written directly, and if last is 0 the
                    // method stops before reading any delta.
                    if (key == null) {
                        delta = value;
                        position = 0;
                        end = running;
                    } else {
                        int first = 0;
                        result[first] = (byte) value;
                        position = first + 1;
                        if (first == running) {
                            break build;
                        }
                        delta = key[index];
                        end = running;
                        running = value;
                    }
                    while (true) {
                        index++;
                        int current = position;
                        running += -delta;
                        result[current] = (byte) running;
                        position = current + 1;
                        if (current == end) {
                            break;
                        }
                        delta = key[index];
                    }
                }
                return new String(result, 0);
            }

            // Decodes a column name: slices the decoded table, applies a chained char transform, then rotates, reverses and shifts.
            private static void decryptString(boolean reverse, String text, int[] params, Object[] out) {
                try {
                    // Produces one name from cipherTable. It transforms the table, copies a slice,
                    // runs a chained per-char transform chosen by mask bytes, then rotates,
                    // reverses and subtracts.
                    Object source = text;
                    int step = opIndexA + 17;
                    int next = step % 128;
                    opIndexB = next;
                    int parity = step % 2;
                    if (text != null) {
                        next += 73;
                        opIndexA = next % 128;
                        int nextParity = next % 2;
                        // The encoded bytes of text act as a mask: byte 1 at a position selects
                        // one transform for the char at that position, and any other byte selects
                        // the other.
                        source = text.getBytes("");
                    }
                    byte[] mask = (byte[]) source;
                    MaskCipherState state = new MaskCipherState();
                    // params holds, in order, the slice offset, the slice length, the amount
                    // subtracted from each char, the rotation and, in one branch, a shift count. A
                    // shorter array throws ArrayIndexOutOfBoundsException.
                    int offset = params[0];
                    int length = params[1];
                    int subtract = params[2];
                    int rotation = params[3];
                    char[] table = cipherTable;
                    Throwable error;
                    decode: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            // Builds a fresh transformed copy of cipherTable through the static
                            // method cached under -1847803626, so cipherTable is left as it was
                            // between calls.
                            for (int i = 0; i < tableLength; i++) {
                                char entry = table[i];
                                char decoded;
                                try {
                                    Object[] args = {(int) entry};
                                    Map cache = ReflectionRegistry.methodCache;
                                    Object method = cache.get(-1847803626);
                                    if (method == null) {
                                        method = ((Class) ReflectionRegistry.loadClass((char) (TextUtils.getOffsetBefore("",
                                                0) + 17297), TextUtils.indexOf("", "", 0) + 222,
                                                TextUtils.indexOf("", "") + 75)).getMethod("", int.class);
                                        cache.put(-1847803626, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                decodedTable[i] = decoded;
                            }
                            table = decodedTable;
                        }
                        char[] chars = new char[length];
                        // Copies length chars starting at offset. System.arraycopy throws
                        // IndexOutOfBoundsException unless offset+length fits within the table.
                        System.arraycopy(table, offset, chars, 0, length);
                        // A null mask skips the chained transform and uses the sliced chars as
                        // they are.
                        if (mask != null) {
                            char[] decoded = new char[length];
                            state.index = 0;
                            // previous starts at 0, so the first char is transformed against char
                            // 0 and each later char against the output just before it.
                            char previous = '\0';
                            while (true) {
                                int index = state.index;
                                if (index >= length) {
                                    break;
                                }
                                int tick = opIndexA + 37;
                                opIndexB = tick % 128;
                                int tickParity = tick % 2;
                                if (mask[index] == 1) {
                                    char current = chars[index];
                                    char value;
                                    try {
                                        // Sends the current char and the previous output to the
                                        // method under key 828937282, used for mask positions
                                        // equal to 1.
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(828937282);
                                        if (method == null) {
                                            char classSeed = (char) View.MeasureSpec.getSize(0);
                                            long uptime = SystemClock.uptimeMillis();
                                            float minVolume = AudioTrack.getMinVolume();
                                            Class loaded = (Class) ReflectionRegistry.loadClass(classSeed,
                                                    (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 3295,
                                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 50);
                                            byte zero = (byte) 0;
                                            byte copy = (byte) zero;
                                            String name = decodeString(zero, copy, (byte) (copy | 8));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = loaded.getMethod(name, types);
                                            cache.put(828937282, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    decoded[index] = value;
                                } else {
                                    char current = chars[index];
                                    char value;
                                    try {
                                        // Mask positions other than 1 use the method under key
                                        // -624221833, with the same two int arguments.
                                        Object[] args = new Object[2];
                                        args[1] = (int) previous;
                                        args[0] = (int) current;
                                        Map cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(-624221833);
                                        if (method == null) {
                                            Class loaded = (Class) ReflectionRegistry.loadClass((char) (View.resolveSizeAndState(0,
                                                    0, 0) + 52956), View.combineMeasuredStates(0, 0) + 2368,
                                                    45 - View.combineMeasuredStates(0, 0));
                                            byte zero = (byte) 0;
                                            byte copy = (byte) zero;
                                            String name = decodeString(zero, copy, (byte) (copy + 3));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            method = loaded.getMethod(name, types);
                                            cache.put(-624221833, method);
                                        }
                                        value = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    decoded[index] = value;
                                }
                                // Chaining on the decoded output means changing one char changes
                                // how every following char is decoded. For example, if position 0
                                // decodes to 100, position 1 is transformed with previous = 100.
                                previous = decoded[state.index];
                                try {
                                    // The step call under key 718581620 is the only thing that
                                    // moves state.index in this loop, so the loop ends only
                                    // through it.
                                    Object[] args = {state, state};
                                    Map cache = ReflectionRegistry.methodCache;
                                    Object method = cache.get(718581620);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionRegistry.loadClass((char) (347
                                                - KeyEvent.getDeadChar(0, 0)), 2327 - AndroidCharacter.getMirror('0'),
                                                View.MeasureSpec.makeMeasureSpec(0, 0) + 89);
                                        byte zero = (byte) 0;
                                        byte copy = (byte) zero;
                                        method = loaded.getMethod(decodeString(zero, copy, (byte) copy), Object.class, Object.class);
                                        cache.put(718581620, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                int turn = opIndexB + 49;
                                opIndexA = turn % 128;
                                int turnParity = turn % 2;
                            }
                            chars = decoded;
                        }
                        int position;
                        // Left rotation as in the delete helper. For example, with length 6 and
                        // rotation 2, copy[0..1] goes to 4..5 and copy[2..5] to 0..3.
                        if (rotation > 0) {
                            char[] copy = new char[length];
                            position = 0;
                            System.arraycopy(chars, 0, copy, 0, length);
                            int split = length - rotation;
                            System.arraycopy(copy, 0, chars, split, rotation);
                            System.arraycopy(copy, rotation, chars, 0, split);
                        } else {
                            position = 0;
                        }
                        // Reverses the rotated chars. The index lives in a local that is mirrored
                        // into state.index on each pass, so nothing external is needed to end this
                        // loop.
                        if (reverse) {
                            char[] reversed = new char[length];
                            while (true) {
                                state.index = position;
                                position = state.index;
                                if (position >= length) {
                                    break;
                                }
                                reversed[position] = chars[length - position - 1];
                                position++;
                            }
                            chars = reversed;
                        }
                        // Runs only for a positive params[2], subtracting that amount from each
                        // char. For example, a char of 110 with params[2] of 3 becomes 107.
                        if (subtract > 0) {
                            int index = 0;
                            while (true) {
                                state.index = index;
                                index = state.index;
                                if (index >= length) {
                                    break;
                                }
                                int tick = opIndexB + 103;
                                opIndexA = tick % 128;
                                if (tick % 2 != 0) {
                                    chars[index] <<= params[4];
                                    continue;
                                }
                                chars[index] -= params[2];
                                index++;
                            }
                        }
                        out[0] = new String(chars);
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.sneakyThrow(thrown);
                }
            }

            // Sets this Callable's decodeKey and decodeSeed. The static block calls it before
            // cipherTable is assigned.
            static void initialize() {
                decodeKey = new byte[]{};
                decodeSeed = 148;
            }

            // Runs the query and maps each row to a FaceInfo. The four column indexes are looked
            // up by decoded name before any row is read.
            private List<FaceInfo> queryFaceInfos() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    int firstColumn;
                    int secondColumn;
                    int thirdColumn;
                    int fourthColumn;
                    List<FaceInfo> list;
                    Throwable error;
                    try {
                        int[] firstParams = {};
                        Object[] firstOut = new Object[1];
                        decryptString(true, "", firstParams, firstOut);
                        // CursorUtil.getColumnIndexOrThrow throws IllegalArgumentException if the
                        // decoded name is not a column of the result, so a wrong name fails before
                        // any row is read.
                        firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
                        int[] secondParams = {};
                        Object[] secondOut = new Object[1];
                        decryptString(true, "", secondParams, secondOut);
                        secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
                        int[] thirdParams = {};
                        Object[] thirdOut = new Object[1];
                        decryptString(true, "", thirdParams, thirdOut);
                        thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdOut[0]).intern());
                        int[] fourthParams = {};
                        Object[] fourthOut = new Object[1];
                        decryptString(true, "", fourthParams, fourthOut);
                        fourthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) fourthOut[0]).intern());
                        // Presized to the row count so adding every row needs no regrowth.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        // Failures while resolving columns close the cursor before rethrowing,
                        // matching the row loop's own close on error.
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        done: {
                            long id;
                            String first;
                            String second;
                            readSecond: {
                                try {
                                    // Reads rows in cursor order. When moveToNext returns false,
                                    // control leaves the done block and the full list is returned.
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    // The first column is read as a long with no null check. The
                                    // other three are nullable strings, each read only when isNull
                                    // is false.
                                    id = cursor.getLong(firstColumn);
                                    first = cursor.isNull(secondColumn) ? null : cursor.getString(secondColumn);
                                    if (!cursor.isNull(thirdColumn)) {
                                        second = cursor.getString(thirdColumn);
                                        break readSecond;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = indexA + 5;
                                indexB = step % 128;
                                int parity = step % 2;
                                try {
                                    second = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            String third;
                            readThird: {
                                try {
                                    if (!cursor.isNull(fourthColumn)) {
                                        third = cursor.getString(fourthColumn);
                                        break readThird;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = indexA + 25;
                                int next = step % 128;
                                indexB = next;
                                if (step % 2 == 0) {
                                    try {
                                        throw null;
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break;
                                    }
                                }
                                next += 121;
                                indexA = next % 128;
                                int parity = next % 2;
                                try {
                                    third = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            try {
                                // The constructor gets the id and then the three strings in the
                                // order of the decoded column names, one FaceInfo per row.
                                list.add(new FaceInfo(id, first, second, third));
                                continue;
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                        }
                        cursor.close();
                        return list;
                    }
                    // Reached only after a failure while reading a row. The cursor is closed and
                    // the error rethrown, so the partial list is discarded.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int step = indexB + 55;
                indexA = step % 128;
                if (step % 2 != 0) {
                    queryFaceInfos();
                    throw null;
                }
                return queryFaceInfos();
            }

            @Override
            protected void finalize() {
                int step = indexA + 41;
                indexB = step % 128;
                if (step % 2 == 0) {
                    query.release();
                    int crash = 59 / 0;
                } else {
                    query.release();
                }
                int next = indexA + 73;
                indexB = next % 128;
                int parity = next % 2;
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int step = indexB + 103;
        indexA = step % 128;
        int parity = step % 2;
        return result;
    }

    /**
     * Lists every FaceInfo whose rows match one customer argument. The query is built and bound
     * now and run when the Maybe is subscribed.
     */
    @Override
    public final Maybe<List<FaceInfo>> getFaceInfosByCustomerUUID(String customerUuid) {
        int step = indexB + 15;
        indexA = step % 128;
        RoomSQLiteQuery query;
        if (step % 2 != 0) {
            ViewConfiguration.getTapTimeout();
            // In this branch the key is 38737 modulo (fading edge length + 95), so it always lies
            // between 0 and that divisor minus one.
            int key = 38737 % (ViewConfiguration.getFadingEdgeLength() + 95);
            Object[] out = new Object[1];
            decryptString("",
                    key, out);
            // One argument slot, filled by bindString for a non-null customer value and by
            // bindNull otherwise.
            query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
            if (customerUuid != null) {
                query.bindString(1, customerUuid);
            } else {
                query.bindNull(1);
            }
        } else {
            ViewConfiguration.getTapTimeout();
            // The other branch adds the fading edge length shifted down 16 bits, which contributes
            // nothing for lengths below 65536, giving 38737.
            int key = (ViewConfiguration.getFadingEdgeLength() >> 16) + 38737;
            Object[] out = new Object[1];
            decryptString("",
                    key, out);
            query = RoomSQLiteQuery.acquire(((String) out[0]).intern(), 1);
            if (customerUuid != null) {
                query.bindString(1, customerUuid);
            } else {
                query.bindNull(1);
            }
        }
        RoomSQLiteQuery statement = query;
        Maybe result = Maybe.fromCallable(new Callable() {
            private static byte[] decodeKey = null;
            private static int decodeSeed;
            // Short table used only when no byte table is present. Its entries are XORed with the
            // long constant before use.
            private static short[] shortTable;
            private static int opIndexA;
            private static int opIndexB;
            private static int indexA;
            private static int indexB;
            // Masks passed to the reflective count and index methods and folded into the
            // arithmetic on table entries.
            private static int offsetKey;
            private static int lengthKey;
            private static int charKey;
            // Byte table whose entries, XORed with the long constant, give the deltas between
            // consecutive decoded chars.
            private static byte[] byteTable;

            static {
                // decodeSeed is zeroed first and then set by initialize, and only later lines read
                // it, as decodeSeed-2 and decodeSeed-3, to build method names.
                decodeSeed = 0;
                initialize();
                opIndexA = 0;
                opIndexB = 1;
                indexA = 0;
                indexB = 1;
                offsetKey = -632666018;
                lengthKey = 1108797337;
                charKey = 801615497;
                byteTable = new byte[]{};
            }

            private static String decodeString(byte valueSeed, int lengthSeed, short offset) {
                // The result has 2*lengthSeed+1 bytes and the first byte is valueSeed*4+97.
                // Position starts at -1 and is incremented before each write, and each later byte
                // subtracts the next key entry read from offset*3+4 onward.
                int index = offset * 3 + 4;
                int last = lengthSeed * 2;
                byte[] key = decodeKey;
                int value = valueSeed * 4 + 97;
                byte[] result = new byte[last + 1];
                int position = -1;
                if (key == null) {
                    value = index + -value;
                    index++;
                    position = -1;
                }
                while (true) {
                    position++;
                    result[position] = (byte) value;
                    if (position == last) {
                        return new String(result, 0);
                    }
                    value += -key[index];
                    index++;
                }
            }

            // Decodes a column name: each char is the previous one plus a masked table entry.
            private static void decryptString(int charSeed, short shift, int offset, int length, byte xorMask,
                    Object[] out) {
                try {
                    // Builds the name one char at a time into builder, tracking position, count,
                    // current and previous chars in state.
                    DeltaCipherState state = new DeltaCipherState();
                    StringBuilder builder = new StringBuilder();
                    int lengthMask = lengthKey;
                    Throwable error;
                    decode: {
                        int count;
                        try {
                            Object[] args = new Object[2];
                            args[1] = lengthMask;
                            // Sends the length and lengthKey to a static method returning an int
                            // that becomes the char count. A result of -1 means the count must be
                            // taken from a table instead.
                            args[0] = length;
                            Map cache = ReflectionRegistry.methodCache;
                            Object method = cache.get(-1004482497);
                            if (method == null) {
                                long nanos = SystemClock.elapsedRealtimeNanos();
                                Class loaded = (Class) ReflectionRegistry.loadClass((char) ((nanos
                                        < 0L ? -1 : nanos == 0L ? 0 : 1) + 10526),
                                        View.MeasureSpec.getSize(0) + 3157, 38 - Color.alpha(0));
                                byte first = (byte) (decodeSeed - 2);
                                byte second = (byte) (first - 1);
                                String name = decodeString(first, second, (byte) second);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = loaded.getMethod(name, types);
                                cache.put(-1004482497, method);
                            }
                            count = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        int fromTable;
                        // fromTable records that the count came from a table, and it later adds
                        // one to the start position.
                        if (count == -1) {
                            fromTable = 1;
                        } else {
                            int step = opIndexB + 91;
                            opIndexA = step % 128;
                            int parity = step % 2;
                            fromTable = 0;
                        }
                        if (fromTable != 0) {
                            // Decodes byteTable entry by entry through the reflective byte method
                            // into a fresh array, which here only decides whether a table is
                            // present.
                            byte[] table = byteTable;
                            if (table != null) {
                                int tableLength = table.length;
                                byte[] decodedTable = new byte[tableLength];
                                for (int i = 0; i < tableLength; i++) {
                                    byte entry = table[i];
                                    byte decoded;
                                    try {
                                        Object[] args = {(int) entry};
                                        Map cache = ReflectionRegistry.methodCache;
                                        Object method = cache.get(-1821163606);
                                        if (method == null) {
                                            char classSeed = (char) (TextUtils.getOffsetBefore("", 0) + 10527);
                                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                            Class loaded = (Class) ReflectionRegistry.loadClass(classSeed,
                                                    (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)
                                                    + 3156, TextUtils.lastIndexOf("", '0', 0) + 39);
                                            byte first = (byte) (decodeSeed - 3);
                                            byte copy = (byte) first;
                                            method = loaded.getMethod(decodeString(first, copy, (byte) copy), int.class);
                                            cache.put(-1821163606, method);
                                        }
                                        decoded = (Byte) ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                    decodedTable[i] = decoded;
                                }
                                table = decodedTable;
                            }
                            if (table != null) {
                                int step = opIndexA + 13;
                                opIndexB = step % 128;
                                int parity = step % 2;
                                byte[] rawTable = byteTable;
                                int offsetMask = offsetKey;
                                int tableIndex;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = offsetMask;
                                    args[0] = offset;
                                    Map cache = ReflectionRegistry.methodCache;
                                    Object method = cache.get(-1004482497);
                                    if (method == null) {
                                        long elapsed = SystemClock.elapsedRealtime();
                                        char classSeed = (char) (10528 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1));
                                        int classOffset = 3157 - Color.green(0);
                                        long nanos = SystemClock.elapsedRealtimeNanos();
                                        Class loaded = (Class) ReflectionRegistry.loadClass(classSeed, classOffset,
                                                (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 37);
                                        byte first = (byte) (decodeSeed - 2);
                                        byte second = (byte) (first - 1);
                                        String name = decodeString(first, second, (byte) second);
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        method = loaded.getMethod(name, types);
                                        cache.put(-1004482497, method);
                                    }
                                    // Turns offset and offsetKey into a table index through the
                                    // same method as the count, and that index selects the raw
                                    // byte used below.
                                    tableIndex = (Integer) ((Method) method).invoke(null, args);
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break decode;
                                }
                                // Casting the long XOR to int and then byte keeps only the low 8
                                // bits, so only the constant's low byte affects the raw entry.
                                // Adding the masked lengthKey and truncating to byte yields the
                                // count.
                                count = (byte) ((byte) (int) (rawTable[tableIndex] ^ 0xace2d16f4216e7b1L)
                                        + (int) (lengthKey ^ 0xace2d16f4216e7b1L));
                                int tick = opIndexA + 59;
                                opIndexB = tick % 128;
                                int tickParity = tick % 2;
                            } else {
                                count = (short) ((short) (int) (shortTable[offset
                                        + (int) (offsetKey ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                        + (int) (lengthKey ^ 0xace2d16f4216e7b1L));
                            }
                        }
                        // A count of zero or less skips all decoding and leaves builder empty, so
                        // the name is the empty string.
                        if (count > 0) {
                            int step = opIndexB + 29;
                            opIndexA = step % 128;
                            int start;
                            int adjust;
                            if (step % 2 != 0) {
                                start = offset * count / 2 >> (int) (offsetKey - -5988994278668965967L);
                                if (fromTable == 0) {
                                    adjust = 0;
                                } else {
                                    adjust = 1;
                                }
                            } else {
                                // The start position comes from offset, the count and the masked
                                // offsetKey, and fromTable adds one on top. Reads then walk
                                // backwards from this position.
                                start = offset + count - 2 + (int) (offsetKey ^ 0xace2d16f4216e7b1L);
                                if ((fromTable ^ 1) == 1) {
                                    adjust = 0;
                                } else {
                                    adjust = 1;
                                }
                            }
                            state.position = start + adjust;
                            int key = charKey;
                            Object appended;
                            try {
                                // Passes state, charSeed, charKey and builder to a static method
                                // and appends state.current to the object it returns, so the first
                                // char is whatever that call leaves in state.current.
                                Object[] args = new Object[4];
                                args[3] = builder;
                                args[2] = key;
                                args[1] = charSeed;
                                args[0] = state;
                                Map cache = ReflectionRegistry.methodCache;
                                Object method = cache.get(-1853122196);
                                if (method == null) {
                                    char classSeed = (char) (Color.alpha(0) + 17297);
                                    int classOffset = Color.alpha(0) + 222;
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class loaded = (Class) ReflectionRegistry.loadClass(classSeed, classOffset,
                                            (degrees > 0.0 ? 1
                                            : degrees == 0.0 ? 0 : -1) + 75);
                                    Class[] types = new Class[4];
                                    types[0] = Object.class;
                                    types[2] = types[1] = int.class;
                                    types[3] = Object.class;
                                    method = loaded.getMethod("", types);
                                    cache.put(-1853122196, method);
                                }
                                appended = ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            ((StringBuilder) appended).append(state.current);
                            state.previous = state.current;
                            // XORs each byteTable entry with the long constant. Only the
                            // constant's low byte matters after the byte cast, and the copy here
                            // only decides hasTable.
                            byte[] table = byteTable;
                            if (table != null) {
                                int tableLength = table.length;
                                byte[] decodedTable = new byte[tableLength];
                                for (int i = 0; i < tableLength; i++) {
                                    decodedTable[i] = (byte) (int) (table[i] ^ 0xace2d16f4216e7b1L);
                                }
                                table = decodedTable;
                            }
                            int next;
                            int hasTable;
                            if (table != null) {
                                next = 1;
                                hasTable = 1;
                            } else {
                                hasTable = 0;
                                next = 1;
                            }
                            while (true) {
                                // state.count runs from 1 up to count-1, so together with the
                                // first char exactly count chars are produced. For example, count
                                // 4 gives the first char plus three more.
                                state.count = next;
                                if (state.count >= count) {
                                    break;
                                }
                                int tick = opIndexA;
                                int tickNext = tick + 33;
                                opIndexB = tickNext % 128;
                                compute: {
                                    short entry;
                                    if (tickNext % 2 == 0) {
                                        int crash = 73 / 0;
                                        if (hasTable == 0) {
                                            entry = (short) (int) (shortTable[state.position--] ^ 0xace2d16f4216e7b1L);
                                            state.current = (char) (state.previous
                                                    + ((short) (entry + shift) ^ xorMask));
                                            break compute;
                                        }
                                    } else if (hasTable == 0) {
                                        // Each char is the previous char plus the masked entry.
                                        // For example, previous 100, entry 3, shift 2 and xorMask
                                        // 0 give 105, while xorMask 1 gives (5^1) = 4 and so 104.
                                        // The position moves one entry back after each read.
                                        entry = (short) (int) (shortTable[state.position--] ^ 0xace2d16f4216e7b1L);
                                        state.current = (char) (state.previous
                                                + ((short) (entry + shift) ^ xorMask));
                                        break compute;
                                    }
                                    tick += 49;
                                    opIndexB = tick % 128;
                                    int value;
                                    if (tick % 2 == 0) {
                                        byte[] rawTable = byteTable;
                                        int position = state.position;
                                        state.position = position >>> 1;
                                        byte tableEntry = (byte) (int) (rawTable[position] | 0xace2d16f4216e7b1L);
                                        value = state.previous - ((byte) (tableEntry << shift) ^ xorMask);
                                    } else {
                                        // The byte-table version of the same rule: the entry is
                                        // read at state.position, which then moves back one.
                                        byte tableEntry = (byte) (int) (byteTable[state.position--]
                                                ^ 0xace2d16f4216e7b1L);
                                        value = state.previous + ((byte) (tableEntry + shift) ^ xorMask);
                                    }
                                    state.current = (char) value;
                                }
                                // Appending and then copying current into previous keeps the chain
                                // going, so each char depends on every earlier one.
                                builder.append(state.current);
                                state.previous = state.current;
                                next = state.count + 1;
                            }
                        }
                        // Returns the decoded name through out[0]. When the count is not positive
                        // it holds only whatever the first call appended.
                        out[0] = builder.toString();
                        return;
                    }
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable thrown) {
                    throw FaceInfoDao_Impl.sneakyThrow(thrown);
                }
            }

            // Maps every matching row to a FaceInfo, resolving all four columns before reading
            // rows so a bad name fails early and closes the cursor.
            private List<FaceInfo> queryFaceInfos() throws Exception {
                try {
                    Cursor cursor = DBUtil.query(database, statement, false, null);
                    int firstColumn;
                    int secondColumn;
                    int thirdColumn;
                    int fourthColumn;
                    List<FaceInfo> list;
                    Throwable error;
                    try {
                        // Each of the four names gets its own seed, shift, offset, length and XOR
                        // mask. The offsets step upward from one name to the next, selecting
                        // different parts of the tables.
                        int firstSeed = -1842432210 - Gravity.getAbsoluteGravity(0, 0);
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        short firstShift = (short) ((degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1) - 22);
                        int firstOffset = 1738756113 + (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int firstLength = TextUtils.indexOf("", '0') - 40;
                        byte firstMask = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        Object[] firstOut = new Object[1];
                        decryptString(firstSeed, firstShift, firstOffset, firstLength, firstMask, firstOut);
                        // Throws IllegalArgumentException before any row is read if the decoded
                        // name is not a result column.
                        firstColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) firstOut[0]).intern());
                        int secondSeed = -1842432196 - KeyEvent.keyCodeFromString("");
                        short secondShift = (short) (110 - TextUtils.getOffsetBefore("", 0));
                        int secondOffset = View.MeasureSpec.getSize(0) + 1738756125;
                        int secondLength = -41 - TextUtils.getTrimmedLength("");
                        byte secondMask = (byte) Color.blue(0);
                        Object[] secondOut = new Object[1];
                        decryptString(secondSeed, secondShift, secondOffset, secondLength, secondMask, secondOut);
                        secondColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) secondOut[0]).intern());
                        int thirdSeed = -1842432210 - Color.green(0);
                        short thirdShift = (short) (ExpandableListView.getPackedPositionType(0L) - 44);
                        int thirdOffset = 1738756136 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        int thirdLength = -41 - ExpandableListView.getPackedPositionType(0L);
                        long packedGroup = ExpandableListView.getPackedPositionForGroup(0);
                        byte thirdMask = (byte) (packedGroup < 0L ? -1 : packedGroup == 0L ? 0 : 1);
                        Object[] thirdOut = new Object[1];
                        decryptString(thirdSeed, thirdShift, thirdOffset, thirdLength, thirdMask, thirdOut);
                        thirdColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thirdOut[0]).intern());
                        int fourthSeed = MotionEvent.axisFromString("") - 1842432212;
                        short fourthShift = (short) ((android.os.Process.myTid() >> 22) + 6);
                        int fourthOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1738756149;
                        int fourthLength = -41 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        byte fourthMask = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                        Object[] fourthOut = new Object[1];
                        decryptString(fourthSeed, fourthShift, fourthOffset, fourthLength, fourthMask, fourthOut);
                        fourthColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) fourthOut[0]).intern());
                        // Presized to the cursor's row count.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable thrown) {
                        error = thrown;
                        cursor.close();
                        throw error;
                    }
                    while (true) {
                        done: {
                            long id;
                            String first;
                            readFirst: {
                                try {
                                    if (!cursor.moveToNext()) {
                                        break done;
                                    }
                                    // The id column is read as a long with no null check. A NULL
                                    // there reads as whatever Cursor.getLong returns for NULL.
                                    id = cursor.getLong(firstColumn);
                                    if (!cursor.isNull(secondColumn)) {
                                        first = cursor.getString(secondColumn);
                                        break readFirst;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = indexB + 19;
                                indexA = step % 128;
                                int parity = step % 2;
                                try {
                                    if (parity != 0) {
                                        int crash = 25 / 0;
                                    }
                                    first = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            String second;
                            readSecond: {
                                try {
                                    if (!cursor.isNull(thirdColumn)) {
                                        second = cursor.getString(thirdColumn);
                                        break readSecond;
                                    }
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                                int step = indexB + 119;
                                indexA = step % 128;
                                int parity = step % 2;
                                try {
                                    if (parity != 0) {
                                        throw null;
                                    }
                                    second = null;
                                } catch (Throwable thrown) {
                                    error = thrown;
                                    break;
                                }
                            }
                            try {
                                // The last column is read inline as a nullable string, and the row
                                // is added only after all four values have been read.
                                String third = cursor.isNull(fourthColumn) ? null : cursor.getString(fourthColumn);
                                list.add(new FaceInfo(id, first, second, third));
                            } catch (Throwable thrown) {
                                error = thrown;
                                break;
                            }
                            int step = indexA + 5;
                            indexB = step % 128;
                            int parity = step % 2;
                            continue;
                        }
                        cursor.close();
                        return list;
                    }
                    // The error path closes the cursor before rethrowing, so no row failure leaks
                    // it.
                    cursor.close();
                    throw error;
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            }

            // Sets decodeKey and decodeSeed 3, which later lines turn into the bytes 1 and 0 that
            // build reflective method names.
            static void initialize() {
                decodeKey = new byte[]{};
                decodeSeed = 3;
            }

            @Override
            public Object call() throws Exception {
                int step = indexA + 7;
                indexB = step % 128;
                if (step % 2 == 0) {
                    queryFaceInfos();
                    throw null;
                }
                return queryFaceInfos();
            }

            @Override
            protected void finalize() {
                // Releases the bound query back to Room's pool when this Callable is finalized,
                // not after each run, so re-subscribing reuses the same bound argument.
                int step = indexA + 57;
                indexB = step % 128;
                if (step % 2 == 0) {
                    statement.release();
                    int crash = 77 / 0;
                } else {
                    statement.release();
                }
                int next = indexA + 29;
                indexB = next % 128;
                if (next % 2 == 0) {
                    throw null;
                }
            }

            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = indexB + 91;
        indexA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Deletes rows matching one identifier when the returned Completable is subscribed, using the
     * shared single-row delete statement.
     */
    @Override
    public final Completable removeFaceInfo(String identifier) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int indexB = 1;
            private static int indexA;

            private Void deleteValue() throws Exception {
                int step = indexB + 31;
                indexA = step % 128;
                if (step % 2 != 0) {
                    deleteStatement.acquire();
                    throw null;
                }
                // acquire hands out the shared compiled statement. It must be released after use
                // so the next caller can reuse it.
                SupportSQLiteStatement statement = deleteStatement.acquire();
                String value = identifier;
                // A null identifier is bound as SQL NULL at index 1, and any other value as a
                // string.
                if (value == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value);
                    int next = indexA + 95;
                    indexB = next % 128;
                    int parity = next % 2;
                }
                // The delete runs in a transaction that commits only if executeUpdateDelete
                // returns normally.
                database.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of affected rows, which is discarded
                    // here, so deleting zero rows still completes normally.
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    // Releases the statement after ending the transaction, on both success and
                    // failure, so the shared statement is never left held.
                    deleteStatement.release(statement);
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = indexA + 73;
                indexB = step % 128;
                int parity = step % 2;
                Void result = deleteValue();
                int next = indexB + 27;
                indexA = next % 128;
                int nextParity = next % 2;
                return result;
            }
        });
        int step = indexA + 71;
        indexB = step % 128;
        int parity = step % 2;
        return completable;
    }

    /**
     * Inserts a whole list of FaceInfo rows in one transaction when the returned Completable is
     * subscribed.
     */
    @Override
    public final Completable setFaceInfos(List<FaceInfo> faceInfos) {
        Completable completable = Completable.fromCallable(new Callable() {
            private static int indexA;
            private static int indexB = 1;

            private Void insertFaceInfos() throws Exception {
                int step = indexB + 61;
                indexA = step % 128;
                int parity = step % 2;
                database.beginTransaction();
                try {
                    // Every entity goes through the same compiled statement and bind call. Because
                    // all of them share one transaction, a failure on any row rolls back the whole
                    // list.
                    insertionAdapter.insert(faceInfos);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                int next = indexA + 21;
                indexB = next % 128;
                int nextParity = next % 2;
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = indexA + 41;
                indexB = step % 128;
                int parity = step % 2;
                Void result = insertFaceInfos();
                int next = indexB + 7;
                indexA = next % 128;
                int nextParity = next % 2;
                return result;
            }
        });
        int step = indexB + 103;
        indexA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Lets any throwable, checked ones included, leave a method that declares none. The unchecked
     * cast is erased, so the original throwable is thrown unchanged.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
