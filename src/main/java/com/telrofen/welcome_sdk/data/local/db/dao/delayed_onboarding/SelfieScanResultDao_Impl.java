/*
 * Implements SelfieScanResultDao on a Room database. insertSelfieScanResult wraps a transactional
 * insert of one SelfieScanResultEntity in an RxJava Single that yields the new row id. deleteAll
 * wraps a transactional run of a shared prepared statement in a Completable. Neither statement's
 * SQL is written as a literal: each anonymous Room helper builds it in createQuery by running its
 * own decryptBlock routine, which transforms character data through static helper methods found by
 * reflection and cached in MethodCache.methods under integer keys. Both public methods only build
 * deferred sources, so nothing touches the database until a subscriber arrives.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.MethodCache;
import com.telrofen.welcome_sdk.ShiftCursor;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance creates its two statement helpers once in the constructor and reuses them for
 * every insert and delete made through the same __db.
 */
public final class SelfieScanResultDao_Impl implements SelfieScanResultDao {
    // Counters driving the opaque branch predicates
    private static int branchState = 1;
    private static int branchCounter;
    /**
     * Every insert and every delete runs inside a transaction on this database, and both statement
     * helpers are built against it.
     */
    final RoomDatabase __db;

    /**
     * This delete-all statement is shared across calls, so each use must acquire it and later
     * release it; Room can then hand the same compiled statement to the next caller.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Compiles the insert SQL from its createQuery once and fills it through bind for each entity
     * inserted.
     */
    final EntityInsertionAdapter<SelfieScanResultEntity> __insertionAdapterOfSelfieScanResultEntity;

    /**
     * Room runs the helpers' createQuery methods only when it first needs a compiled statement, so
     * a failure while building the SQL text shows up on the first insert or delete rather than
     * here.
     */
    public SelfieScanResultDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfSelfieScanResultEntity = new EntityInsertionAdapter(__db) {
            // Byte table read by decodeName; the static block replaces this null through
            // initTables.
            private static byte[] nameBytes = null;
            private static int nameKey = 0;
            private static int decodeCounter;
            private static int decodeState;
            private static int bindCounter;
            private static int bindState;
            // decryptBlock maps each of these chars through a reflective helper into a separate
            // array and uses that array as its lookup table, so this stored array is never
            // changed.
            private static char[] charTable;
            private static int charTableKey;
            // Both flags start true and nothing shown changes them, so decryptBlock tries the
            // byte-source path first; it reaches the int-source path only when both flags are
            // false.
            private static boolean useCharSource;
            private static boolean useByteSource;

            static {
                // Static field initialisers run in textual order before this block, so the values
                // set by initTables replace the null and 0 given above.
                initTables();
                decodeCounter = 0;
                decodeState = 1;
                bindCounter = 0;
                bindState = 1;
                charTable = new char[]{};
                charTableKey = -1633322614;
                useCharSource = true;
                useByteSource = true;
            }

            // Builds a reflective method name from nameBytes
            private static String decodeName(byte b, int i, int i1) {
                // The output holds b*3+1 bytes. The first is the start value i*2+102, and each
                // later byte adds the next nameBytes entry, read from index i1*2+4 onward, to the
                // running value.
                int i2 = i1 * 2 + 4;
                int i3 = b * 3;
                int i4 = i * 2 + 102;
                byte[] table = nameBytes;
                byte[] out = new byte[i3 + 1];
                int i5 = -1;
                // With no table, the start value becomes i3 plus the read index, and the index
                // then moves on by one.
                if (table == null) {
                    i4 = i3 + i2++;
                }
                while (true) {
                    i5++;
                    out[i5] = (byte) i4;
                    // Example: decryptBlock calls this with b=0, i=1, i1=0, so i3 is 0; the loop
                    // writes the start value 104 into out[0] and returns at once without reading
                    // nameBytes.
                    if (i5 == i3) {
                        // The (byte[], int) String constructor uses each byte as the low eight
                        // bits of a char whose high byte is 0, so negative bytes become chars 128
                        // to 255.
                        return new String(out, 0);
                    }
                    byte b1 = table[i2];
                    i2++;
                    i4 += b1;
                }
            }

            // Positions 1 to 5 are SQLite's one-based parameter indexes and must match the column
            // order in the SQL from createQuery: id, selfie scan id, participation flag, status,
            // reason.
            private static void bindEntity(SupportSQLiteStatement statement, SelfieScanResultEntity entity) {
                int i = bindCounter + 79;
                bindState = i % 128;
                int i1 = i % 2;
                long id = entity.getId();
                // The flag is stored as an integer: 1 when the user took part, 0 otherwise.
                int i2 = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getSelfieScanId());
                if (entity.getHasUserParticipated()) {
                    int i3 = bindCounter + 121;
                    bindState = i3 % 128;
                    int i4 = i3 % 2;
                } else {
                    i2 = 0;
                }
                statement.bindLong(3, i2);
                // Null text fields go through bindNull rather than bindString, so a null status or
                // reason is stored as SQL NULL.
                if (entity.getStatus() == null) {
                    int i3 = bindState + 117;
                    bindCounter = i3 % 128;
                    int i4 = i3 % 2;
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getStatus());
                }
                // The reason follows the same null rule, and the early return skips the bindString
                // below.
                if (entity.getReason() == null) {
                    statement.bindNull(5);
                    return;
                }
                statement.bindString(5, entity.getReason());
            }

            // Decodes an obfuscated string into result[0]
            private static void decryptBlock(String byteSource, String charSource, int[] intSource, int offset, Object[] result) throws Throwable {
                // This starts as the string and becomes its ISO-8859-1 bytes below, one byte per
                // char.
                Object source = byteSource;
                int i1 = decodeState + 21;
                decodeCounter = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                // createQuery passes null for charSource, so chars is null for that call.
                char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
                if (byteSource != null) {
                    int i2 = decodeState + 83;
                    decodeCounter = i2 % 128;
                    if (i2 % 2 != 0) {
                        source = byteSource.getBytes("ISO-8859-1");
                        int i3 = 2 / 0;
                    } else {
                        source = byteSource.getBytes("ISO-8859-1");
                    }
                    int i3 = decodeCounter + 1;
                    decodeState = i3 % 128;
                    int i4 = i3 % 2;
                }
                // A null byteSource leaves bytes null, and the byte-source path reads
                // bytes.length, so that path needs a non-null byteSource.
                byte[] bytes = (byte[]) source;
                DecodeCursor cursor = new DecodeCursor();
                char[] table = charTable;
                Throwable error;
                decode: {
                    // Builds a mapped copy of charTable by passing each char through a static
                    // int-to-Character helper; the copy, not charTable, becomes the lookup table
                    // for the walks below.
                    if (table != null) {
                        int length = table.length;
                        char[] mapped = new char[length];
                        int i2 = 0;
                        while (i2 < length) {
                            int i3 = decodeState + 119;
                            decodeCounter = i3 % 128;
                            int i4 = i3 % 2;
                            char c = table[i2];
                            char charValue;
                            try {
                                Object[] args = {(int) c};
                                Map methods = MethodCache.methods;
                                // MethodCache.methods holds each resolved Method under a fixed
                                // integer key, so the class lookup and getMethod run only on the
                                // first use of that key and later calls reuse the cached Method.
                                Object method = methods.get(1031906840);
                                if (method == null) {
                                    char c1 = (char) TextUtils.indexOf("", "", 0);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    method = ((Class) MethodCache.loadClass(c1,
                                            71 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            79 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                            .getMethod("", int.class);
                                    methods.put(1031906840, method);
                                }
                                // Invoking with a null target calls a static method; any exception
                                // it throws arrives wrapped, and the catch turns it into a jump
                                // out of the decode block.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            mapped[i2] = charValue;
                            i2++;
                            int i5 = decodeCounter + 45;
                            decodeState = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        table = mapped;
                    }
                    // Another cached static helper turns charTableKey into intValue, which is
                    // subtracted from every char looked up in the table.
                    int key = charTableKey;
                    int intValue;
                    try {
                        Object[] args = {key};
                        Map methods = MethodCache.methods;
                        Object method = methods.get(-1746523774);
                        if (method == null) {
                            Class loadedClass = (Class) MethodCache.loadClass((char) Color.green(0),
                                    TextUtils.getOffsetBefore("", 0) + 3019,
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 45);
                            byte b = (byte) 0;
                            byte b1 = (byte) (b + 1);
                            // The helper's method name comes from decodeName rather than a
                            // literal.
                            method = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), int.class);
                            methods.put(-1746523774, method);
                        }
                        intValue = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    // Walks the bytes from last to first. For position p of n it reads
                    // bytes[n-1-p], adds offset to get a table index, and subtracts intValue from
                    // that table char. With n=3, p=0 reads bytes[2] and p=2 reads bytes[0], so the
                    // output is the input reversed before mapping.
                    if (useByteSource) {
                        // One assignment sets both cursor.length and the output size, which keeps
                        // the loop bound equal to the array length.
                        char[] decoded = new char[cursor.length = bytes.length];
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int i2 = cursor.length;
                            if (position >= i2) {
                                result[0] = new String(decoded);
                                return;
                            }
                            i2--;
                            decoded[position] = (char) (table[bytes[i2 - position] + offset] - intValue);
                            // The loop never advances cursor.position itself; it relies on this
                            // reflective call, which receives the cursor as both arguments, to
                            // move it on.
                            try {
                                Object[] args = {cursor, cursor};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(-1236962569);
                                if (method == null) {
                                    Class loadedClass = (Class) MethodCache.loadClass((char) Color.blue(0),
                                            1812 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                            View.combineMeasuredStates(0, 0) + 34);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = loadedClass.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                    methods.put(-1236962569, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // Same back-to-front walk over chars, except that offset is subtracted from
                    // the char value to form the table index.
                    if (useCharSource) {
                        char[] decoded = new char[cursor.length = chars.length];
                        cursor.position = 0;
                        while (true) {
                            int position = cursor.position;
                            int i2 = cursor.length;
                            if (position >= i2) {
                                result[0] = new String(decoded);
                                return;
                            }
                            i2--;
                            decoded[position] = (char) (table[chars[i2 - position] - offset] - intValue);
                            try {
                                Object[] args = {cursor, cursor};
                                Map methods = MethodCache.methods;
                                Object method = methods.get(-1236962569);
                                if (method == null) {
                                    Class loadedClass = (Class) MethodCache.loadClass((char) (TextUtils.indexOf("",
                                            '0', 0) + 1), 1811 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            33 - TextUtils.indexOf("", '0', 0, 0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = loadedClass.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                    methods.put(-1236962569, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    // Unlike the two walks above, this int-source loop advances cursor.position
                    // itself at the end of each step instead of calling a helper.
                    char[] decoded = new char[cursor.length = intSource.length];
                    cursor.position = 0;
                    while (true) {
                        int position = cursor.position;
                        int i2 = cursor.length;
                        if (position >= i2) {
                            break;
                        }
                        int i3 = decodeState + 67;
                        decodeCounter = i3 % 128;
                        int i4 = i3 % 2;
                        i2--;
                        // The index is the intSource value minus offset; it must fall inside the
                        // mapped table, or the lookup throws ArrayIndexOutOfBoundsException.
                        decoded[position] = (char) (table[intSource[i2 - position] - offset] - intValue);
                        position++;
                        cursor.position = position;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is thrown when present and callers see the helper's own exception; other
                // errors are rethrown unchanged.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Sets the table that decodeName reads, plus nameKey; the static block runs this
            // before anything else in the class.
            static void initTables() {
                nameBytes = new byte[]{};
                nameKey = 149;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room calls bind once per inserted entity with the compiled insert statement. The
                // raw adapter type passes the entity as Object, hence the cast below.
                int i = bindCounter + 19;
                bindState = i % 128;
                int i1 = i % 2;
                bindEntity(statement, (SelfieScanResultEntity) entity);
                if (i1 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = bindState + 25;
                bindCounter = i % 128;
                int i1 = i % 2;
                int i2 = 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                // One-slot out-parameter that decryptBlock fills with the finished text; any
                // Throwable it throws passes through rethrow, because createQuery declares no
                // checked exceptions.
                Object[] result = new Object[1];
                try {
                    decryptBlock("",
                            null, null, i2, result);
                } catch (Throwable e) {
                    throw rethrow(e);
                }
                // Interning makes equal query text share one String instance across calls.
                String query = ((String) result[0]).intern();
                int i3 = bindCounter + 121;
                bindState = i3 % 128;
                int i4 = i3 % 2;
                return query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            // Byte table read by this class's own decodeName; it is separate from the insertion
            // adapter's field of the same name.
            private static byte[] nameBytes = null;
            private static int nameKey;
            private static int decodeCounter;
            private static int decodeState;
            private static int queryCounter;
            private static int queryState;
            // Passed with every char to the static (int, int) helper in decryptBlock.
            private static int charKey;

            static {
                // nameKey is zeroed first and then set to 147 by initTables; the decodeName
                // callers mask it with 5.
                nameKey = 0;
                initTables();
                decodeCounter = 0;
                decodeState = 1;
                queryCounter = 0;
                queryState = 1;
                charKey = 375702674;
            }

            // Builds a reflective method name from nameBytes
            private static String decodeName(short s, short s1, int i) {
                byte[] table = nameBytes;
                // The output holds s1*4+1 bytes. The first is s*2+109, and each later byte
                // subtracts the next nameBytes entry, read from index i+5 onward because i2 is
                // increased before each read.
                int i1 = s1 * 4;
                int i2 = i + 4;
                int i3 = s * 2 + 109;
                byte[] out = new byte[i1 + 1];
                int i4 = -1;
                // With no table, the start value is lowered by i+4.
                if (table == null) {
                    i3 += -i2;
                    i4 = -1;
                }
                while (true) {
                    i2++;
                    i4++;
                    out[i4] = (byte) i3;
                    // Example: with nameKey 147, b is 147 & 5 = 1, b1 is 0 and the third argument
                    // is -1. That makes i1 0, so the single byte written is 1*2+109 = 111. The
                    // call with b=0 writes 109. Neither call reads nameBytes.
                    if (i4 == i1) {
                        return new String(out, 0);
                    }
                    i3 += -table[i2];
                }
            }

            // Decodes an obfuscated string into result[0]
            private static void decryptBlock(boolean reverse, int length, String source, int delta, int shift, Object[] result) throws Throwable {
                int i3 = decodeCounter + 39;
                decodeState = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                // chars must hold at least length entries, or the per-index read below throws.
                char[] chars = (char[]) (source != null ? source.toCharArray() : source);
                ShiftCursor cursor = new ShiftCursor();
                // Each index k of source first becomes delta plus its char value. A cached static
                // helper, called with that value and charKey, then replaces it.
                char[] decoded = new char[length];
                cursor.position = 0;
                Throwable error;
                decode: while (true) {
                    int index = cursor.position;
                    if (index >= length) {
                        // A positive shift rotates the result left by shift places: with length 5
                        // and shift 2, [c0,c1,c2,c3,c4] becomes [c2,c3,c4,c0,c1]. A shift larger
                        // than length makes arraycopy throw.
                        if (shift > 0) {
                            cursor.shift = shift;
                            // The copy keeps the pre-rotation order while both arraycopy calls
                            // overwrite decoded.
                            char[] copy = new char[length];
                            System.arraycopy(decoded, 0, copy, 0, length);
                            int i4 = cursor.shift;
                            System.arraycopy(copy, 0, decoded, length - i4, i4);
                            int i5 = cursor.shift;
                            System.arraycopy(copy, i5, decoded, 0, length - i5);
                        }
                        // When reverse is true, a new array is filled in reverse order;
                        // createQuery passes false, so this block is skipped there.
                        if (reverse) {
                            int i4 = decodeCounter + 73;
                            decodeState = i4 % 128;
                            int i5 = i4 % 2;
                            char[] reversed = new char[length];
                            cursor.position = 0;
                            while (true) {
                                int position = cursor.position;
                                if (position >= length) {
                                    decoded = reversed;
                                    break;
                                }
                                int i6 = decodeCounter + 31;
                                decodeState = i6 % 128;
                                if (i6 % 2 == 0) {
                                    reversed[position] = decoded[length * position + 1];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Map methods = MethodCache.methods;
                                        Object method = methods.get(707133035);
                                        if (method == null) {
                                            char c = (char) (Drawable.resolveOpacity(0, 0) + 57791);
                                            long firstPacked = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            long secondPacked = ExpandableListView.getPackedPositionForChild(0,
                                                    0);
                                            Class loadedClass = (Class) MethodCache.loadClass(c,
                                                    (firstPacked < 0L ? -1
                                                    : firstPacked == 0L ? 0 : 1) + 2455,
                                                    (secondPacked < 0L ? -1
                                                    : secondPacked == 0L ? 0 : 1) + 92);
                                            byte b = (byte) (nameKey & 5);
                                            byte b1 = (byte) (b - 1);
                                            method = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class,
                                                    Object.class);
                                            methods.put(707133035, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                } else {
                                    // reversed[p] takes decoded[length-p-1], so position 0 gets
                                    // the last char; the next call moves the cursor on, because
                                    // this loop does not advance it either.
                                    reversed[position] = decoded[length - position - 1];
                                    try {
                                        Object[] args = {cursor, cursor};
                                        Map methods = MethodCache.methods;
                                        Object method = methods.get(707133035);
                                        if (method == null) {
                                            Class loadedClass = (Class) MethodCache.loadClass((char) (57791
                                                    - (ViewConfiguration.getMaximumFlingVelocity() >> 16)),
                                                    Color.argb(0, 0, 0, 0) + 2454,
                                                    139 - AndroidCharacter.getMirror('0'));
                                            byte b = (byte) (nameKey & 5);
                                            byte b1 = (byte) (b - 1);
                                            method = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class,
                                                    Object.class);
                                            methods.put(707133035, method);
                                        }
                                        ((Method) method).invoke(null, args);
                                    } catch (Throwable thrown) {
                                        error = thrown;
                                        break decode;
                                    }
                                }
                            }
                        }
                        result[0] = new String(decoded);
                        return;
                    }
                    // The raw char is kept in cursor.current, and delta plus it is written to
                    // decoded[index], where the helper result below replaces it.
                    char c = decoded[index] = (char) (delta + (cursor.current = chars[index]));
                    int key = charKey;
                    Map methods;
                    char charValue;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        // The helper receives the shifted char and charKey as two int arguments
                        // and returns the final Character for this index.
                        args[0] = (int) c;
                        methods = MethodCache.methods;
                        Object method = methods.get(534455569);
                        if (method == null) {
                            Class loadedClass = (Class) MethodCache.loadClass((char) ((ViewConfiguration.getFadingEdgeLength()
                                    >> 16) + 15948), (android.os.Process.myTid() >> 22) + 1921,
                                    78 - TextUtils.indexOf("", "", 0));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            String name = decodeName(b, b1, (byte) (b1 - 1));
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = loadedClass.getMethod(name, parameterTypes);
                            methods.put(534455569, method);
                        }
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break;
                    }
                    decoded[index] = charValue;
                    try {
                        // As in the insert adapter, the index only moves through this helper call.
                        // continue starts the next index, and any failure falls through to the
                        // break and the error handling below.
                        Object[] args = {cursor, cursor};
                        Object method = methods.get(707133035);
                        if (method == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loadedClass = (Class) MethodCache.loadClass((char) ((convertQuartSecToDecDegrees
                                    > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 57791),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 2454,
                                    91 - TextUtils.getOffsetBefore("", 0));
                            byte b = (byte) (nameKey & 5);
                            byte b1 = (byte) (b - 1);
                            method = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                            methods.put(707133035, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable thrown) {
                        error = thrown;
                    }
                    break;
                }
                // Unwraps InvocationTargetException from Method.invoke, as the insert adapter's
                // decryptBlock does.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }

            // Sets this class's decodeName table and the nameKey that is masked with 5 at each
            // reflective lookup.
            static void initTables() {
                nameBytes = new byte[]{};
                nameKey = 147;
            }

            @Override
            public String createQuery() {
                // The parity of queryState + 123 picks between two argument sets for decryptBlock.
                // Starting from queryState 1, i is 124, so the first call takes the second branch.
                // Both branches compute length, delta and shift from platform calls and pass
                // reverse as false.
                int i = queryState + 123;
                queryCounter = i % 128;
                Object decoded;
                if (i % 2 != 0) {
                    TextUtils.getOffsetBefore("", 0);
                    android.os.Process.getThreadPriority(0);
                    AudioTrack.getMinVolume();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 107;
                    int delta = 115 >>> ExpandableListView.getPackedPositionChild(1L);
                    int shift = View.getDefaultSize(0, 0) * 32;
                    Object[] result;
                    Object[] holder = result = new Object[1];
                    try {
                        decryptBlock(false, length,
                                "",
                                delta, shift, result);
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                    decoded = holder[0];
                } else {
                    TextUtils.getOffsetBefore("", 0);
                    android.os.Process.getThreadPriority(0);
                    AudioTrack.getMinVolume();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int length = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29;
                    int delta = ExpandableListView.getPackedPositionChild(0L) + 102;
                    int shift = 27 - View.getDefaultSize(0, 0);
                    Object[] result;
                    Object[] holder = result = new Object[1];
                    try {
                        decryptBlock(false, length,
                                "",
                                delta, shift, result);
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                    decoded = holder[0];
                }
                // Interned so equal DELETE text is shared as one String instance across calls.
                String query = ((String) decoded).intern();
                int i1 = queryCounter + 115;
                queryState = i1 % 128;
                int i2 = i1 % 2;
                return query;
            }
        };
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, so the unchecked cast lets any
        // Throwable, checked or not, be thrown unchanged. The RuntimeException return type lets
        // callers write throw rethrow(e), so the compiler sees that path end.
        throw (T) throwable;
    }

    /**
     * Returns the shared immutable empty list from Collections. Its parity check reads and updates
     * the same branchState and branchCounter as the two DAO methods.
     */
    public static List<Class<?>> emptyClasses() {
        int i = branchState + 51;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        List<Class<?>> emptyList = Collections.emptyList();
        int i1 = branchCounter + 59;
        branchState = i1 % 128;
        int i2 = i1 % 2;
        return emptyList;
    }


    /**
     * The returned Single does nothing until subscribed. Each subscription runs the insert again
     * in its own transaction and emits the row id from insertAndReturnId, or an error if the
     * insert throws.
     */
    @Override
    public final Single<Long> insertSelfieScanResult(final SelfieScanResultEntity selfieScanResult) {
        // Raw Callable and Single types are used, so the result reaches the Single<Long> return
        // type through an unchecked conversion. The statics of this anonymous class are shared by
        // every Callable it creates.
        Single insertSource = Single.fromCallable(new Callable() {
            private static int callState = 1;
            private static int callCounter;

            private Long runInsert() throws Exception {
                int i2 = callCounter + 85;
                callState = i2 % 128;
                int i3 = i2 % 2;
                // The commit happens only if setTransactionSuccessful runs before endTransaction.
                // An exception from the insert skips that call, so endTransaction in the finally
                // block rolls the insert back.
                __db.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and returns
                    // the SQLite row id of the new row.
                    long insertedId = __insertionAdapterOfSelfieScanResultEntity.insertAndReturnId(selfieScanResult);
                    __db.setTransactionSuccessful();
                    id = insertedId;
                } finally {
                    // The finally block closes the transaction on every path, including
                    // exceptions, so the database is never left inside an open transaction.
                    __db.endTransaction();
                }
                int i4 = callState + 71;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                return id;
            }

            @Override
            public Object call() throws Exception {
                int i = callCounter + 71;
                callState = i % 128;
                if (i % 2 == 0) {
                    runInsert();
                    throw null;
                }
                return runInsert();
            }
        });
        int i = branchCounter + 43;
        branchState = i % 128;
        int i1 = i % 2;
        return insertSource;
    }

    @Override
    public final Completable deleteAll() {
        // Completable.fromCallable ignores the returned value, so runDelete returning null is
        // fine; the delete runs again on every subscription.
        Completable deleteAllCompletable = Completable.fromCallable(new Callable() {
            private static int callCounter;
            private static int callState = 1;

            private Void runDelete() throws Exception {
                int i2 = callCounter + 79;
                callState = i2 % 128;
                int i3 = i2 % 2;
                // The first acquire makes Room compile the statement from createQuery; every
                // acquire must be paired with the release below.
                SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
                __db.beginTransaction();
                try {
                    // executeUpdateDelete returns the number of rows removed, and that count is
                    // not used here.
                    statement.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                    // The statement is released after endTransaction inside the finally block, so
                    // it goes back even when the delete throws; without the release, later calls
                    // would compile a new statement instead of reusing this one.
                    __preparedStmtOfDeleteAll.release(statement);
                }
                int i4 = callState + 3;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                return null;
            }

            @Override
            public Object call() throws Exception {
                int i = callCounter + 3;
                callState = i % 128;
                Void result;
                if (i % 2 == 0) {
                    result = runDelete();
                    int i1 = 72 / 0;
                } else {
                    result = runDelete();
                }
                return result;
            }
        });
        int i = branchState + 45;
        branchCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 90 / 0;
        }
        // The Completable is cold, so deleteAll itself touches neither the database nor the shared
        // statement.
        return deleteAllCompletable;
    }

}
