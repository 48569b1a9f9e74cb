/*
 * Runs a prepared Room query and maps the first cursor row, if any, into a DocumentScanEntity,
 * returning null for an empty result. The six column names are not literals: call() builds each
 * through decode, which transforms its input two characters at a time over sixteen rounds and
 * hands each half-round to a static method found by reflection and cached in the shared
 * ThemeConfigDecoder.methodCache. The static key and mask fields are set once in the static
 * initializer and read by every decode call, and the query object is released in finalize.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.RoomSQLiteQuery;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ThemeConfigDecoder;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

class DocumentScanDao_Impl$5 implements Callable<DocumentScanEntity> {
    /**
     * Byte deltas that decodeName subtracts one by one to build a method name; assigned by
     * initNameTable from the static initializer.
     */
    private static byte[] nameTable;
    /**
     * Round constants for decode: each mask is XORed with a long constant, narrowed to char and
     * added into the mixed value, and each key is passed as the last argument of the reflective
     * half-round call.
     */
    private static char secondRoundMask;
    private static char secondRoundKey;
    private static char firstRoundMask;
    private static char firstRoundKey;
    private DocumentScanDao_Impl __db;
    private RoomSQLiteQuery _statement;

    static {
        // Runs before the key fields are assigned, so the table is in place before any decode call
        // can reach decodeName.
        initNameTable();
        secondRoundMask = '\ubb03';
        secondRoundKey = '\u2db2';
        firstRoundMask = '\u5e48';
        firstRoundKey = '\ua618';
    }

    // Builds a reflective method name from the name table
    private static String decodeName(short lengthSeed, int startSeed, byte offsetSeed) {
        byte[] table = nameTable;
        // Bytes come from a running value: the first is startSeed * 4 + 106, and each later one is
        // the previous value minus the next table byte, read from index 4 - offsetSeed * 4 onward.
        int tableIndex = 4 - offsetSeed * 4;
        int current = startSeed * 4 + 106;
        int count = lengthSeed * 3;
        // Output length is 1 - 3 * lengthSeed, so lengthSeed must be zero or negative; for example
        // lengthSeed -2 gives count -6, a 7-byte array, and last = 6, the index at which the loop
        // returns.
        byte[] out = new byte[1 - count];
        int last = 0 - count;
        int position;
        if (table == null) {
            tableIndex++;
            position = 0;
            current = -last + current;
        } else {
            position = 0;
        }
        while (true) {
            out[position] = (byte) current;
            if (position == last) {
                // The String(byte[], int) constructor uses 0 as the high byte, so each byte
                // becomes one char in the range 0 to 255.
                return new String(out, 0);
            }
            position++;
            byte delta = table[tableIndex];
            tableIndex++;
            current = -delta + current;
        }
    }

    DocumentScanDao_Impl$5(DocumentScanDao_Impl impl, RoomSQLiteQuery statement) {
        this.__db = impl;
        this._statement = statement;
    }

    @Override
    public DocumentScanEntity call() throws Exception {
        // Reads without copying the cursor and with no cancellation signal; the finally block
        // closes the cursor on every path.
        Cursor _cursor = DBUtil.query(this.__db.database, this._statement, false, null);
        try {
            Object[] idName = new Object[1];
            decode("", 2 - TextUtils.getOffsetBefore("", 0), idName);
            // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks the
            // named column, so a schema mismatch surfaces here before any row is read.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) idName[0]).intern());
            Object[] firstStringName = new Object[1];
            decode("", 12 - ExpandableListView.getPackedPositionChild(0L), firstStringName);
            int _cursorIndexOfFirstString = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) firstStringName[0]).intern());
            Object[] typeName = new Object[1];
            decode("", TextUtils.indexOf("", '0', 0, 0) + 14, typeName);
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) typeName[0]).intern());
            Object[] secondStringName = new Object[1];
            decode("", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9, secondStringName);
            int _cursorIndexOfSecondString = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) secondStringName[0]).intern());
            Object[] firstFlagName = new Object[1];
            decode("", TextUtils.indexOf("", '0') + 13, firstFlagName);
            int _cursorIndexOfFirstFlag = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) firstFlagName[0]).intern());
            Object[] secondFlagName = new Object[1];
            decode("", 9 - Color.alpha(0), secondFlagName);
            int _cursorIndexOfSecondFlag = CursorUtil.getColumnIndexOrThrow(_cursor, ((String) secondFlagName[0]).intern());
            DocumentScanEntity _result = null;
            // Only the first row is read; extra rows are ignored, and an empty cursor leaves
            // _result null.
            if (_cursor.moveToFirst()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                String _tmpFirstString;
                // Both text columns are nullable and are checked with isNull before reading.
                if (_cursor.isNull(_cursorIndexOfFirstString)) {
                    _tmpFirstString = null;
                } else {
                    _tmpFirstString = _cursor.getString(_cursorIndexOfFirstString);
                }
                // The type column goes to fromName without the null check the text columns get.
                DocumentType _tmpType = DocumentScanDao_Impl.fromName(_cursor.getString(_cursorIndexOfType));
                String _tmpSecondString = null;
                if (!_cursor.isNull(_cursorIndexOfSecondString)) {
                    _tmpSecondString = _cursor.getString(_cursorIndexOfSecondString);
                }
                // Booleans are stored as integers; any non-zero value reads as true.
                boolean _tmpFirstFlag = _cursor.getInt(_cursorIndexOfFirstFlag) != 0;
                boolean _tmpSecondFlag = _cursor.getInt(_cursorIndexOfSecondFlag) != 0;
                _result = new DocumentScanEntity(_tmpId, _tmpFirstString, _tmpType, _tmpSecondString, _tmpFirstFlag,
                        _tmpSecondFlag);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }

    // Decodes an encoded string in two-character blocks and stores the first `length` characters in result[0]
    private static void decode(String encoded, int length, Object[] result) {
        try {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            DecodeState state = new DecodeState();
            char[] output = new char[input.length];
            state.position = 0;
            char[] block = new char[2];
            // Each step consumes two characters, so the input must have even length, since
            // block[1] reads position + 1.
            while (state.position < input.length) {
                block[0] = input[state.position];
                block[1] = input[state.position + 1];
                // sum starts at 58224 and drops by 40503 after each round in int arithmetic, so it
                // goes negative: 17721 after the first round, -22782 after the second.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    char right = block[1];
                    char left = block[0];
                    // The right half is updated first from the left half, then the left from the
                    // new right; + binds tighter than ^, so this is (left + sum) XOR ((left << 4)
                    // + mask term).
                    int mixed = left + sum ^ (left << 4) + (char) (int) (firstRoundMask ^ 0x269811d54874b57L);
                    int shifted = left >>> 5;
                    Map methodCache;
                    char newRight;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) firstRoundKey;
                        args[2] = shifted;
                        args[1] = mixed;
                        args[0] = (int) right;
                        methodCache = ThemeConfigDecoder.methodCache;
                        // On a cache miss the class is resolved and the four-int method looked up,
                        // then stored under the same key, so the second half-round and later
                        // decode calls reuse it.
                        Object method = methodCache.get(69171044);
                        if (method == null) {
                            Class decoderClass = (Class) ThemeConfigDecoder.resolveClass((char) (10527
                                    - KeyEvent.getDeadChar(0, 0)), 3157 - View.resolveSizeAndState(0, 0, 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 38);
                            byte zero = (byte) 0;
                            String methodName = decodeName(zero, zero, zero);
                            method = decoderClass.getMethod(methodName, int.class, int.class, int.class, int.class);
                            methodCache.put(69171044, method);
                        }
                        // A null receiver means a static method; its Character result becomes the
                        // new right half.
                        newRight = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps a target's exception in InvocationTargetException;
                        // throwing the cause passes the original exception up instead of the
                        // wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[1] = newRight;
                    char currentLeft = block[0];
                    int mixedRight = newRight + sum
                            ^ (newRight << 4) + (char) (int) (secondRoundMask ^ 0x269811d54874b57L);
                    int shiftedRight = newRight >>> 5;
                    char newLeft;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) secondRoundKey;
                        args[2] = shiftedRight;
                        args[1] = mixedRight;
                        args[0] = (int) currentLeft;
                        Object method = methodCache.get(69171044);
                        if (method == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char classSeed = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 10526);
                            int classOffset = 3157 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class decoderClass = (Class) ThemeConfigDecoder.resolveClass(classSeed, classOffset,
                                    39 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                            byte zero = (byte) 0;
                            String methodName = decodeName(zero, zero, zero);
                            method = decoderClass.getMethod(methodName, int.class, int.class, int.class, int.class);
                            methodCache.put(69171044, method);
                        }
                        newLeft = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    block[0] = newLeft;
                    sum -= 40503;
                }
                // The transformed pair is written to output at the same position it was read from.
                int position = state.position;
                output[position] = block[0];
                output[position + 1] = block[1];
                try {
                    // Nothing else here changes state.position, so the loop depends on this call,
                    // which receives the state object twice, to advance it.
                    Object[] args = {state, state};
                    Map methodCache = ThemeConfigDecoder.methodCache;
                    Object method = methodCache.get(1422982868);
                    if (method == null) {
                        method = ((Class) ThemeConfigDecoder.resolveClass((char) View.MeasureSpec.makeMeasureSpec(0,
                                0), 119 - AndroidCharacter.getMirror('0'),
                                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 78))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1422982868, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Keeps only the first length characters of the transformed output.
            result[0] = new String(output, 0, length);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void initNameTable() {
        nameTable = new byte[]{};
    }

    @Override
    protected void finalize() {
        // Returns the query to Room's pool when this callable is garbage collected, since call()
        // never releases it.
        this._statement.release();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable passes
        // without a throws clause; the return type lets callers write throw rethrow(e), though the
        // method never returns.
        throw (T) thrown;
    }
}
