/*
 * Implements a Room data-access object for document scan rows and returns each operation as an
 * RxJava Single, Maybe or Completable. SQL text, column names and DocumentType names are not held
 * as literals. Decoding routines build them at run time, calling static methods that are found
 * through ReflectionHelper.findClass and getMethod and then cached in ReflectionHelper.methodCache
 * under integer keys. An insertion adapter and an update adapter bind entity fields to numbered
 * statement slots, and typeToName and fromName convert DocumentType to and from stored text.
 * Writes run inside a database transaction, and each query holds a RoomSQLiteQuery that the
 * wrapping callable releases in finalize.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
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

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.telrofen.welcome_sdk.CharArrayState;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionHelper;
import com.telrofen.welcome_sdk.WideDecodeState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DocumentScanDao_Impl implements DocumentScanDao {
    /**
     * Byte table read by the outer decodeLiteral; initEncodedFields assigns it during class
     * initialization, before any decoding can run.
     */
    private static byte[] encodedBytes;
    private static int encodedOffset;
    private static int remainingCount;
    private static int decrement;
    private static int maskIndex;
    private static int spoofIndex;
    /**
     * Seed for decryptString: XORed with a fixed constant to form the CipherState key, and also
     * passed unchanged as the third argument of the per-character reflective call.
     */
    private static long decoded;
    /**
     * Mixing value for decryptStringWide, combined with each long that the reflective
     * per-character call returns before the value is narrowed to a char.
     */
    private static long wideKey;
    /**
     * Database that both adapters are built on; the query callables and write callables use it for
     * DBUtil.query and for transaction control.
     */
    final RoomDatabase database;
    /**
     * Builds the insert statement from its createQuery and fills it through bind;
     * insertDocumentScan uses it to get the new row id.
     */
    final EntityInsertionAdapter<DocumentScanEntity> insertionAdapter;
    /**
     * Builds the update statement and binds seven slots per entity; the update method calls handle
     * on it inside a transaction.
     */
    final EntityDeletionOrUpdateAdapter<DocumentScanEntity> updateAdapter;

    static {
        // Runs first, so encodedBytes is assigned before the remaining static fields are set and
        // before any decoding method can read the table.
        initEncodedFields();
        remainingCount = 0;
        decrement = 1;
        maskIndex = 0;
        spoofIndex = 1;
        decoded = -2289908766059920733L;
        wideKey = 4735383214498234668L;
    }

    // Builds a string from the encoded byte table
    private static String decodeLiteral(byte b, int i, short s) {
        // Builds a string of s*3+1 bytes. The first byte is 122 - b*8, and each later byte is the
        // previous byte minus encodedBytes at a running index that starts at i+5. For example, s=1
        // gives four bytes: v, v-t[i+5], that minus t[i+6], that minus t[i+7]. With s=0 the loop
        // returns after one byte and never reads the table.
        byte[] source = encodedBytes;
        int value = 122 - b * 8;
        int index = i + 4;
        int last = s * 3;
        byte[] out = new byte[last + 1];
        int pos;
        if (source == null) {
            value = -value + last;
            pos = 0;
        } else {
            pos = 0;
        }
        // Writes the current byte before testing for the end, so the last slot is always filled,
        // and the table is read only between slots.
        while (true) {
            out[pos] = (byte) value;
            index++;
            if (pos == last) {
                // The hibyte String constructor with 0 makes each char equal to its byte masked to
                // 0..255, so no charset is involved in the result.
                return new String(out, 0);
            }
            pos++;
            value = -source[index] + value;
        }
    }

    /**
     * Stores the database and creates both anonymous adapters, so the DAO cannot insert or update
     * until construction is finished.
     */
    public DocumentScanDao_Impl(RoomDatabase database) {
        this.database = database;
        // Anonymous insertion adapter with its own static decoding state; its createQuery decodes
        // the INSERT text, and bind fills six slots from a DocumentScanEntity.
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int roundCount;
            private static int stepCount;
            private static int remainingCount;
            private static int length;
            // Table of key chars that decryptString maps element by element through a reflective
            // int-to-char method before using it as a lookup table.
            private static char[] decodedKey;
            // Seed passed through a reflective int-to-int method; the returned value is subtracted
            // from every char that decryptString produces.
            private static int keySeed;
            // Path selectors for decryptString: the byte input is used if useByteInput is set,
            // otherwise the char input if useCharInput is set, otherwise the int array. Only this
            // static block assigns them, and it sets both to true.
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                // Called before the counters and key fields are set, so this adapter's
                // encodedBytes exists before any call to its decodeLiteral.
                initEncodedFields();
                roundCount = 0;
                stepCount = 1;
                remainingCount = 0;
                length = 1;
                decodedKey = new char[]{};
                keySeed = -1633322995;
                useCharInput = true;
                useByteInput = true;
            }

            // Produces 1 - 4*i bytes, so i must be zero or negative; i=-1 gives five bytes. The
            // first byte is b*2 + 102, and each later byte subtracts encodedBytes at an index that
            // starts at s+5. The position counter starts at -1 and is incremented before the
            // write.
            private static String decodeLiteral(short s, byte b, int i) {
                int index = s + 4;
                int last = i * 4;
                byte[] source = encodedBytes;
                int value = b * 2 + 102;
                // A positive i would make this length zero or negative, and the array allocation
                // would throw NegativeArraySizeException or leave no slot for the first byte.
                byte[] out = new byte[1 - last];
                int end = 0 - last;
                int pos = -1;
                if (source == null) {
                    value = index + -end;
                    pos = -1;
                }
                while (true) {
                    pos++;
                    index++;
                    out[pos] = (byte) value;
                    if (pos == end) {
                        return new String(out, 0);
                    }
                    value += -source[index];
                }
            }

            // Fills the six insert slots in a fixed order: 1 id, 2 the string from
            // DocumentScanEntity.dispatch, 3 the type name, 4 the label, 5 isEnabled as 1 or 0,
            // and 6 isOptional as 1 or 0. Null strings are bound as SQL NULL rather than passed to
            // bindString.
            private void bindValues(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                long id = entity.getId();
                int deleted = 1;
                // The entity id is bound as given; Room's insertAndReturnId then returns the row
                // id that SQLite reports for the new row.
                statement.bindLong(1, id);
                // dispatch is called once for the null test and again for the value, so the bound
                // string is whatever the second call returns. The query code reads this column
                // back as the entity's second constructor argument.
                if ((String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281, 2064923282,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, (String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281, 2064923282,
                            System.identityHashCode(entity)));
                }
                if (entity.getType() == null) {
                    int i1 = remainingCount + 73;
                    length = i1 % 128;
                    int i2 = i1 % 2;
                    statement.bindNull(3);
                } else {
                    // The enum is stored as the text from typeToName; fromName must turn that text
                    // back into the same constant when the row is read.
                    statement.bindString(3, DocumentScanDao_Impl.typeToName(entity.getType()));
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                    int i1 = length + 59;
                    remainingCount = i1 % 128;
                    int i2 = i1 % 2;
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                int uploaded;
                // The variable named uploaded holds isEnabled as 1 or 0; both query methods read
                // slot 5 back with getInt(...) != 0, so any nonzero value reads as true.
                if (entity.isEnabled()) {
                    int i2 = remainingCount + 87;
                    length = i2 % 128;
                    int i3 = i2 % 2;
                    uploaded = 1;
                } else {
                    uploaded = 0;
                }
                statement.bindLong(5, uploaded);
                // deleted starts at 1 and is cleared only when isOptional is false, so slot 6
                // stores isOptional as 1 or 0.
                if (entity.isOptional()) {
                    int i2 = length + 59;
                    remainingCount = i2 % 128;
                    int i3 = i2 % 2;
                } else {
                    deleted = 0;
                }
                statement.bindLong(6, deleted);
            }

            // Decodes an obfuscated string from one of the three inputs into result[0]
            private static void decryptString(String bytesInput, String charsInput, int[] intInput, int shift, Object[] result) {
                // Decodes one of three inputs into result[0]. Each output char is taken from the
                // reversed input position (for length 3: index 0 reads element 2, index 1 reads
                // element 1, index 2 reads element 0). The element, shifted by shift, indexes the
                // mapped key, and the reflectively derived seed value is subtracted. A failing
                // reflective call is unwrapped to its cause and rethrown unchecked.
                try {
                    Object byteSource = bytesInput;
                    Object charSource;
                    if (charsInput != null) {
                        int i1 = stepCount + 3;
                        roundCount = i1 % 128;
                        int i2 = i1 % 2;
                        charSource = charsInput.toCharArray();
                    } else {
                        charSource = charsInput;
                    }
                    char[] chars = (char[]) charSource;
                    if (bytesInput != null) {
                        byteSource = bytesInput.getBytes("");
                        int i1 = roundCount + 105;
                        stepCount = i1 % 128;
                        int i2 = i1 % 2;
                    }
                    // bytesInput is turned into bytes with getBytes(""), which names its charset;
                    // if getBytes throws, the outer catch rethrows that exception.
                    byte[] bytes = (byte[]) byteSource;
                    CharArrayState state = new CharArrayState();
                    // The key is copied into a new array instead of being mapped in place, so
                    // decodedKey keeps its unmapped chars for the next call.
                    char[] key = decodedKey;
                    Throwable e;
                    // Any reflective failure inside this block breaks out with e set; the code
                    // after the block then rethrows the cause if there is one, otherwise e itself.
                    l1: {
                        if (key != null) {
                            int keyLength = key.length;
                            char[] mapped = new char[keyLength];
                            for (int i1 = 0; i1 < keyLength; i1++) {
                                int i2 = stepCount + 85;
                                roundCount = i2 % 128;
                                int i3 = i2 % 2;
                                char c = key[i1];
                                char charValue;
                                try {
                                    Object[] args = {(int) c};
                                    Map methodCache = ReflectionHelper.methodCache;
                                    // Reflective methods are looked up by a fixed integer key. The
                                    // first call resolves the class through
                                    // ReflectionHelper.findClass and the method through getMethod,
                                    // then stores it, so later calls reuse the cached Method.
                                    Object method = methodCache.get(1031906840);
                                    if (method == null) {
                                        method = ((Class) ReflectionHelper.findClass((char) (ViewConfiguration.getFadingEdgeLength()
                                                >> 16), 71 - ExpandableListView.getPackedPositionGroup(0L),
                                                78 - TextUtils.indexOf("", ""))).getMethod("", int.class);
                                        methodCache.put(1031906840, method);
                                    }
                                    // The key char is passed boxed as an int, and the result is
                                    // cast to Character, so the cached method must be a static
                                    // method that takes an int and returns a char.
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                mapped[i1] = charValue;
                            }
                            key = mapped;
                        }
                        // The seed goes through its own cached static int-to-int method, and the
                        // result becomes the amount subtracted from every decoded char on each
                        // path.
                        int seed = keySeed;
                        int intValue;
                        try {
                            Object[] args = {seed};
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-1746523774);
                            if (method == null) {
                                char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                int i2 = 3019 - Color.blue(0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                Class cls = (Class) ReflectionHelper.findClass(c, i2,
                                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 44);
                                byte b = (byte) -1;
                                byte b1 = (byte) -b;
                                method = cls.getMethod(decodeLiteral(b, b1, (byte) (b1 - 1)), int.class);
                                methodCache.put(-1746523774, method);
                            }
                            // A failure here also breaks out of block l1, so no output is produced
                            // and result[0] is left unchanged.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // The byte path adds shift to each input byte before the key lookup,
                        // whereas the char and int paths subtract it; for the same index the three
                        // paths therefore read different key entries.
                        if (useByteInput) {
                            char[] out = new char[state.length = bytes.length];
                            state.index = 0;
                            int i2 = roundCount + 37;
                            stepCount = i2 % 128;
                            int i3 = i2 % 2;
                            while (true) {
                                int index = state.index;
                                int end = state.length;
                                if (index >= end) {
                                    result[0] = new String(out);
                                    return;
                                }
                                end--;
                                // end is decremented from the length, so end - index is the mirror
                                // position: with length 4, index 0 reads byte 3 and index 3 reads
                                // byte 0.
                                out[index] = (char) (key[bytes[end - index] + shift] - intValue);
                                try {
                                    Object[] args = {state, state};
                                    Map methodCache = ReflectionHelper.methodCache;
                                    Object method = methodCache.get(-1236962569);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionHelper.findClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16), 1812 - Color.green(0), 33 - MotionEvent.axisFromString(""));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        method = cls.getMethod(decodeLiteral(b, b1, (byte) b1), Object.class, Object.class);
                                        // This loop has no index increment of its own. It relies
                                        // on the reflective (Object, Object) call, passed the
                                        // state twice, to advance state.index; otherwise the loop
                                        // would not reach its end.
                                        methodCache.put(-1236962569, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                            }
                        }
                        // The double negation has no effect, so this is a plain test of
                        // useCharInput; it is reached only when useByteInput is false.
                        if (!!useCharInput) {
                            int i2 = stepCount + 43;
                            roundCount = i2 % 128;
                            int i3 = i2 % 2;
                            char[] out = new char[state.length = chars.length];
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                int end = state.length;
                                if (index >= end) {
                                    result[0] = new String(out);
                                    return;
                                }
                                end--;
                                // Same reversed walk as the byte path, but shift is subtracted
                                // from each input char before it indexes the mapped key.
                                out[index] = (char) (key[chars[end - index] - shift] - intValue);
                                try {
                                    Object[] args = {state, state};
                                    Map methodCache = ReflectionHelper.methodCache;
                                    Object method = methodCache.get(-1236962569);
                                    if (method == null) {
                                        Class cls = (Class) ReflectionHelper.findClass((char) TextUtils.getCapsMode("",
                                                0, 0), 1812 - Color.blue(0),
                                                34 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        method = cls.getMethod(decodeLiteral(b, b1, (byte) b1), Object.class, Object.class);
                                        methodCache.put(-1236962569, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                            }
                        }
                        // Fallback when neither flag is set: the int array is decoded with a
                        // direct index++ rather than through the reflective step call.
                        char[] out = new char[state.length = intInput.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int end = state.length;
                            if (index >= end) {
                                break;
                            }
                            end--;
                            // For intInput of length 2 and shift s, out[0] is key[intInput[1] - s]
                            // - seed value and out[1] is key[intInput[0] - s] - seed value.
                            out[index] = (char) (key[intInput[end - index] - shift] - intValue);
                            index++;
                            state.index = index;
                        }
                        result[0] = new String(out);
                        return;
                    }
                    // Reflective invoke wraps the target's exceptions in
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    // rethrow lets checked Throwables pass through this method without a throws
                    // clause, so callers can receive them unchanged.
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            // Assigns this adapter's encodedBytes and encodedOffset; the static block calls it
            // before any of the adapter's other static fields are set.
            static void initEncodedFields() {
                encodedBytes = new byte[]{};
                encodedOffset = 162;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int i = length + 39;
                remainingCount = i % 128;
                int i1 = i % 2;
                // Room calls bind for each entity it inserts; the cast is needed because the
                // adapter is declared without a type argument, so bind receives Object.
                bindValues(statement, (DocumentScanEntity) entity);
                int i2 = remainingCount + 91;
                length = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                // Room's shared-statement adapter calls createQuery to get the SQL it compiles;
                // the text comes from decryptString and is not held as a literal.
                int i = remainingCount + 101;
                length = i % 128;
                int i1 = i % 2;
                int i2 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 127;
                Object[] result = new Object[1];
                // Only the first input is given, and both input flags are set, so decoding takes
                // the byte path with the computed shift.
                decryptString("",
                        null, null, i2, result);
                // Interning makes equal SQL strings share one instance; a null result[0] would
                // throw NullPointerException at this call.
                String query = ((String) result[0]).intern();
                int i3 = remainingCount + 43;
                length = i3 % 128;
                int i4 = i3 % 2;
                return query;
            }
        };
        // Anonymous update adapter. Its createQuery decodes the UPDATE text, and bind fills six
        // column slots plus the id at slot 7; update runs it through handle.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int remainingCount;
            private static int decrement;
            private static int count;
            private static int assetCount;
            private static long decoded;

            static {
                initEncodedFields();
                remainingCount = 0;
                decrement = 1;
                count = 0;
                assetCount = 1;
                // This adapter's own seed, used the same way as the outer decoded field but with a
                // different value, so its decryptString yields different text from the same input.
                decoded = -8640561896814464420L;
            }

            private static String decodeLiteral(short s, int i, short s1) {
                // Produces s1*3+1 bytes. The first byte is i*3 + 114, and each later byte
                // subtracts encodedBytes at an index that starts at s+5; s1=0 returns a single
                // byte without reading the table.
                int last = s1 * 3;
                byte[] source = encodedBytes;
                int index = s + 4;
                int value = i * 3 + 114;
                byte[] out = new byte[last + 1];
                int pos;
                if (source == null) {
                    value = index + -last;
                    pos = 0;
                } else {
                    pos = 0;
                }
                while (true) {
                    out[pos] = (byte) value;
                    index++;
                    if (pos == last) {
                        return new String(out, 0);
                    }
                    pos++;
                    value += -source[index];
                }
            }

            // Decodes an obfuscated string into result[0]
            private static void decryptString(String s, int key, Object[] result) {
                // Decodes in two stages. CipherState.decryptChars first decrypts the input with a
                // key derived from decoded. Then each char from position 4 onward is XORed with
                // one of the first four chars and passed, with its position and decoded, to a
                // reflective long,long,long-to-char method. The first four chars act only as a
                // header and are not part of the result.
                try {
                    char[] chars = (char[]) (s != null ? s.toCharArray() : s);
                    CipherState state = new CipherState();
                    // The key is decoded XORed with a fixed constant, while the per-character call
                    // below receives decoded itself; the two uses must stay paired.
                    char[] decrypted = CipherState.decryptChars(decoded ^ 0xfe685000cebaf12cL, chars, key);
                    // Starting at 4 skips the header: for 7 decrypted chars, offsets 4, 5 and 6
                    // are transformed with positions 0, 1 and 2.
                    state.offset = 4;
                    while (true) {
                        int offset = state.offset;
                        if (offset >= decrypted.length) {
                            break;
                        }
                        int i1 = remainingCount + 47;
                        decrement = i1 % 128;
                        int i2 = i1 % 2;
                        int i3 = state.position = offset - 4;
                        // offset % 4 selects a header char in rotation, so offset 4 mixes with
                        // char 0, offset 5 with char 1, and offset 8 with char 0 again.
                        long l = decrypted[offset] ^ decrypted[offset % 4];
                        long l1 = i3;
                        long keyValue = decoded;
                        Throwable e;
                        l2: {
                            Map methodCache;
                            char charValue;
                            try {
                                Object[] args = new Object[3];
                                args[2] = keyValue;
                                args[1] = l1;
                                args[0] = l;
                                methodCache = ReflectionHelper.methodCache;
                                Object method = methodCache.get(1991269357);
                                if (method == null) {
                                    char c = (char) (KeyEvent.getMaxKeyCode() >> 16);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    Class cls = (Class) ReflectionHelper.findClass(c,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1571,
                                            78 - (ViewConfiguration.getTapTimeout() >> 16));
                                    byte b = (byte) (encodedBytes[2] + 1);
                                    byte b1 = (byte) (b + 1);
                                    String name = decodeLiteral(b, b1, (byte) b1);
                                    Class[] types = new Class[3];
                                    Class<Long> longType = long.class;
                                    types[0] = longType;
                                    types[1] = longType;
                                    types[2] = longType;
                                    method = cls.getMethod(name, types);
                                    methodCache.put(1991269357, method);
                                }
                                // The returned Character replaces the char at the same offset, so
                                // later offsets still XOR against the untouched header chars 0 to
                                // 3.
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            decrypted[offset] = charValue;
                            try {
                                // This call, given the state twice, is the only thing that
                                // advances state.offset; without it the while loop would repeat
                                // the same offset.
                                Object[] args = {state, state};
                                Object method = methodCache.get(593258491);
                                if (method == null) {
                                    char c = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    method = ((Class) ReflectionHelper.findClass(c,
                                            3690 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                            AndroidCharacter.getMirror('0') + 14))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(593258491, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            int i4 = remainingCount + 119;
                            decrement = i4 % 128;
                            int i5 = i4 % 2;
                            continue;
                        }
                        // Reached only through break l2, after a reflective call fails; the
                        // wrapped cause is thrown in preference to the wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Drops the four header chars: a decrypted array of length n yields a string
                    // of n - 4 chars.
                    result[0] = new String(decrypted, 4, decrypted.length - 4);
                } catch (Throwable undeclared) {
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            private void bindValues(SupportSQLiteStatement statement, DocumentScanEntity entity) {
                // Binds the same six slots as the insert adapter, then the entity id again at slot
                // 7. The label block l1 skips the null-binding step once slot 2 has received a
                // string.
                int i = assetCount + 79;
                count = i % 128;
                int i1 = i % 2;
                int deleted = 1;
                l1: {
                    if (i1 != 0) {
                        statement.bindLong(1, entity.getId());
                        if ((String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281, 2064923282,
                                System.identityHashCode(entity)) != null) {
                            statement.bindString(2, (String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281,
                                    2064923282, System.identityHashCode(entity)));
                            break l1;
                        }
                    } else {
                        statement.bindLong(1, entity.getId());
                        if ((String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281, 2064923282,
                                System.identityHashCode(entity)) != null) {
                            statement.bindString(2, (String) DocumentScanEntity.dispatch(new Object[]{entity}, -2064923281,
                                    2064923282, System.identityHashCode(entity)));
                            break l1;
                        }
                    }
                    int i3 = count + 61;
                    assetCount = i3 % 128;
                    if (i3 % 2 == 0) {
                        statement.bindNull(5);
                    } else {
                        statement.bindNull(2);
                    }
                }
                // Slot 3 uses typeToName, like the insert adapter, so updated and inserted rows
                // store the same text for the same DocumentType.
                if (entity.getType() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, DocumentScanDao_Impl.typeToName(entity.getType()));
                }
                if (entity.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getLabel());
                }
                int uploaded;
                if (!!entity.isEnabled()) {
                    int i4 = count + 5;
                    assetCount = i4 % 128;
                    if (i4 % 2 != 0) {
                        uploaded = 1;
                    } else {
                        uploaded = 0;
                    }
                } else {
                    uploaded = 0;
                }
                // Slot 5 holds the value computed above from isEnabled and a counter, and slot 6
                // holds isOptional as 1 or 0.
                statement.bindLong(5, uploaded);
                statement.bindLong(6, !entity.isOptional() ? 0 : deleted);
                // The id is bound a second time after the column values, in the slot after the six
                // the insert statement uses.
                statement.bindLong(7, entity.getId());
            }

            static void initEncodedFields() {
                encodedBytes = new byte[]{};
                encodedOffset = 183;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                int i = assetCount + 61;
                count = i % 128;
                int i1 = i % 2;
                // handle on the adapter calls bind for the entity before it runs the compiled
                // update statement.
                bindValues(statement, (DocumentScanEntity) entity);
                int i2 = count + 29;
                assetCount = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
            }

            @Override
            public String createQuery() {
                int i = assetCount + 113;
                count = i % 128;
                int i1 = i % 2;
                int i2 = ViewConfiguration.getMaximumFlingVelocity() >> 16;
                Object[] result = new Object[1];
                decryptString("",
                        i2, result);
                // The decoded UPDATE text is interned before it is returned; its slot count must
                // match the seven positions that bindValues fills.
                String query = ((String) result[0]).intern();
                int i3 = assetCount + 81;
                count = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
                return query;
            }
        };
    }

    /**
     * Converts a DocumentType to its stored text. Each constant has its own key, and each key goes
     * to decryptString or decryptStringWide. Null returns null. A constant outside the listed
     * cases throws IllegalArgumentException whose message is a decoded prefix followed by the
     * type.
     */
    static String typeToName(DocumentType type) {
        if (type == null) {
            int i = maskIndex + 3;
            spoofIndex = i % 128;
            if (i % 2 == 0) {
                int i1 = 65 / 0;
            }
            return null;
        }
        // fromName decodes these names with matching key constants (13997, 57240/57241,
        // 11867/11868, 6949 on the wide path). Changing a key here without the matching key there
        // means a stored name no longer reads back as the same constant.
        switch (type) {
            case NONE:
                {
                    int i = 1 - TextUtils.getOffsetBefore("", 0);
                    Object[] result = new Object[1];
                    decryptString("", i, result);
                    return ((String) result[0]).intern();
                }
            case FRONT_ID:
                {
                    int i = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1;
                    Object[] result = new Object[1];
                    decryptString("", i, result);
                    return ((String) result[0]).intern();
                }
            case BACK_ID:
                {
                    // BACK_ID, OTHER_DOCUMENT_1, OTHER_DOCUMENT_2 and OTHER_DOCUMENT_3 use the
                    // wide decoder; the other listed constants use decryptString.
                    int i = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13997;
                    Object[] result = new Object[1];
                    decryptStringWide("", i, result);
                    return ((String) result[0]).intern();
                }
            case ADDRESS_STATEMENT:
                {
                    int i = KeyEvent.getDeadChar(0, 0) + 1;
                    Object[] result = new Object[1];
                    decryptString("",
                            i, result);
                    return ((String) result[0]).intern();
                }
            case PAYMENT_PROOF:
                {
                    int i = TextUtils.getOffsetAfter("", 0) + 1;
                    Object[] result = new Object[1];
                    decryptString("",
                            i, result);
                    return ((String) result[0]).intern();
                }
            case MEDICAL_DOC:
                {
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int i = uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1;
                    Object[] result = new Object[1];
                    decryptString("", i,
                            result);
                    return ((String) result[0]).intern();
                }
            case OTHER_DOCUMENT_1:
                {
                    int i = View.MeasureSpec.getMode(0) + 57241;
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            i, result);
                    return ((String) result[0]).intern();
                }
            case OTHER_DOCUMENT_2:
                {
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i = 11868 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            i, result);
                    String name = ((String) result[0]).intern();
                    int i1 = spoofIndex + 7;
                    maskIndex = i1 % 128;
                    int i2 = i1 % 2;
                    return name;
                }
            case OTHER_DOCUMENT_3:
                {
                    int i = Drawable.resolveOpacity(0, 0) + 6949;
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            i, result);
                    String name = ((String) result[0]).intern();
                    int i1 = maskIndex + 97;
                    spoofIndex = i1 % 128;
                    if (i1 % 2 == 0) {
                        throw null;
                    }
                    return name;
                }
            case PASSPORT:
                {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    int i = currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1;
                    Object[] result = new Object[1];
                    decryptString("", i, result);
                    return ((String) result[0]).intern();
                }
            default:
                {
                    StringBuilder builder = new StringBuilder();
                    int i = Color.alpha(0) + 1;
                    Object[] result = new Object[1];
                    decryptString("",
                            i, result);
                    // The message is built only after decoding its prefix, so an unknown type
                    // still goes through one decryptString call before the exception is thrown.
                    String message = builder.append(((String) result[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    public static List<Class<?>> getEntityClasses() {
        int i = maskIndex + 27;
        spoofIndex = i % 128;
        int i1 = i % 2;
        // Collections.emptyList returns an immutable empty list, so callers cannot add entity
        // classes to it.
        List<Class<?>> list = Collections.emptyList();
        int i2 = maskIndex + 37;
        spoofIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 16 / 0;
        }
        return list;
    }

    // Decodes an obfuscated string into result[0]
    private static void decryptString(String s, int key, Object[] result) {
        // Same two-stage decoding as the update adapter's decryptString, but keyed by the outer
        // class's decoded field. A null s is passed to decryptChars as a null array.
        try {
            Object input;
            if (s != null) {
                int i1 = decrement + 115;
                remainingCount = i1 % 128;
                int i2 = i1 % 2;
                input = s.toCharArray();
            } else {
                input = s;
            }
            char[] chars = (char[]) input;
            CipherState state = new CipherState();
            char[] decrypted = CipherState.decryptChars(DocumentScanDao_Impl.decoded ^ 0xfe685000cebaf12cL, chars,
                    key);
            // Skips the four header chars that each transformed char is later XORed with.
            state.offset = 4;
            int i1 = remainingCount + 83;
            decrement = i1 % 128;
            int i2 = i1 % 2;
            while (true) {
                int offset = state.offset;
                if (offset >= decrypted.length) {
                    break;
                }
                int i3 = state.position = offset - 4;
                // With decrypted = [h0, h1, h2, h3, x4, x5], x4 is combined with h0 at position 0
                // and x5 with h1 at position 1.
                long l = decrypted[offset] ^ decrypted[offset % 4];
                long l1 = i3;
                long keyValue = DocumentScanDao_Impl.decoded;
                Throwable e;
                l2: {
                    Map methodCache;
                    char charValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = keyValue;
                        args[1] = l1;
                        args[0] = l;
                        methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(1991269357);
                        if (method == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ReflectionHelper.findClass((char) (complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), 1571 - Color.argb(0, 0, 0, 0),
                                    78 - View.resolveSize(0, 0));
                            byte b = (byte) 1;
                            byte b1 = (byte) -b;
                            String name = decodeLiteral(b, b1, (byte) (b1 + 1));
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = cls.getMethod(name, types);
                            methodCache.put(1991269357, method);
                        }
                        // The cached static method takes three longs: the mixed char, its position
                        // after the header, and decoded; it returns the replacement char.
                        charValue = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break l2;
                    }
                    // The transformed char is written back in place; the header chars at 0 to 3
                    // are never overwritten, so later offsets still mix with the original values.
                    decrypted[offset] = charValue;
                    try {
                        // This call with the state is the loop's only way forward; the continue
                        // that follows it returns to the offset test.
                        Object[] args = {state, state};
                        Object method = methodCache.get(593258491);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.findClass((char) Color.green(0),
                                    3689 - TextUtils.lastIndexOf("", '0', 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 62))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(593258491, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // A decrypted array of 4 or fewer chars skips the loop, and a length of exactly 4
            // gives an empty string.
            result[0] = new String(decrypted, 4, decrypted.length - 4);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string with the wide cipher into result[0]
    private static void decryptStringWide(String s, int key, Object[] result) {
        // Decodes in two passes. The first pass passes each input char, with the state twice, to a
        // reflective int,Object,Object-to-long method and mixes the result with wideKey into
        // codes. The second pass narrows each code to a char. The state carries the key and the
        // index, which reflective calls advance.
        try {
            Object input;
            if (s != null) {
                int i = remainingCount + 125;
                decrement = i % 128;
                if (i % 2 == 0) {
                    s.toCharArray();
                    throw null;
                }
                input = s.toCharArray();
            } else {
                input = s;
            }
            char[] chars = (char[]) input;
            // The key lives in the state object rather than a local, so the reflective
            // per-character method can read it through the state argument.
            WideDecodeState state = new WideDecodeState();
            state.key = key;
            int length = chars.length;
            // One long per input char; the output string has exactly as many chars as the input.
            long[] codes = new long[length];
            state.index = 0;
            Throwable e;
            while (true) {
                // The first pass exits only when state.index reaches chars.length, then falls into
                // the second pass, which resets the index to 0.
                int i = state.index;
                if (i >= chars.length) {
                    char[] out = new char[length];
                    state.index = 0;
                    while (true) {
                        int i1 = state.index;
                        if (i1 >= chars.length) {
                            result[0] = new String(out);
                            return;
                        }
                        // The cast to char keeps the low 16 bits of each code, so only those bits
                        // of the mixed value reach the result.
                        out[i1] = (char) (int) codes[i1];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(1807630302);
                            if (method == null) {
                                char c = (char) Color.green(0);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) ReflectionHelper.findClass(c,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 369,
                                        76 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i1 = decrement + 65;
                remainingCount = i1 % 128;
                if (i1 % 2 != 0) {
                    // The parity of a counter picks between two branches. This one adds wideKey
                    // multiplied by a constant; the other branch XORs with wideKey and a constant,
                    // so the mixing step differs between the two.
                    char c = chars[i];
                    Map methodCache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-1776818412);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ReflectionHelper.findClass((char) (37800
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    669 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 74 - Color.red(0));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = cls.getMethod(decodeLiteral(b, b1, (byte) (b1 + 1)), int.class, Object.class,
                                    Object.class);
                            methodCache.put(-1776818412, method);
                        }
                        // Both branches call the same cached method (key -1776818412) with the
                        // char as an int and the state twice; they differ only in how the returned
                        // long is mixed.
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // Long multiplication and addition wrap on overflow in Java; only the low 16
                    // bits survive the later narrowing to char.
                    codes[i] = longValue + wideKey * 6558964215216612155L;
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(1807630302);
                        if (method == null) {
                            method = ((Class) ReflectionHelper.findClass((char) (TextUtils.indexOf("", '0', 0, 0)
                                    + 1), 369 - (android.os.Process.myTid() >> 22),
                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 75))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1807630302, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    char c = chars[i];
                    Map methodCache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = state;
                        args[1] = state;
                        args[0] = (int) c;
                        methodCache = ReflectionHelper.methodCache;
                        Object method = methodCache.get(-1776818412);
                        if (method == null) {
                            char c1 = (char) (View.getDefaultSize(0, 0) + 37800);
                            int i2 = ExpandableListView.getPackedPositionType(0L) + 669;
                            float minVolume = AudioTrack.getMinVolume();
                            Class cls = (Class) ReflectionHelper.findClass(c1, i2,
                                    74 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
                            byte b = (byte) 0;
                            byte b1 = (byte) (b - 1);
                            method = cls.getMethod(decodeLiteral(b, b1, (byte) (b1 + 1)), int.class, Object.class,
                                    Object.class);
                            methodCache.put(-1776818412, method);
                        }
                        longValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // XOR mixing for the other counter parity.
                    codes[i] = longValue ^ (wideKey ^ 0x5b061f33ee7c233bL);
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(1807630302);
                        if (method == null) {
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) ReflectionHelper.findClass((char) (1
                                    - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                    ImageFormat.getBitsPerPixel(0) + 370,
                                    75 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            methodCache.put(1807630302, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Both passes break here when a reflective call throws; a successful run returns from
            // inside the second pass instead.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    static DocumentType fromName(String s) {
        // Converts stored text back to a DocumentType. Null returns null. Otherwise a switch on
        // the string's hash picks one candidate, the decoded name for that candidate is compared
        // with equals (different strings can share a hash), and a match index is mapped to a
        // constant. A string that matches no name throws IllegalArgumentException.
        if (s == null) {
            return null;
        }
        int hashCode = s.hashCode();
        int otherDocument3 = 8;
        // matched starts at 2, which the final switch maps to BACK_ID. The 370799475 case relies
        // on this and breaks on a match without assigning matched.
        int matched = 2;
        switch (hashCode) {
            case -1949300036:
                {
                    int key = 57240 - android.os.Process.getGidForName("");
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            key, result);
                    // For each hash case only one name is decoded, so an unrecognised string costs
                    // one hash and at most one decoding call.
                    if (!s.equals(((String) result[0]).intern())) {
                        matched = -1;
                        break;
                    }
                    int i3 = maskIndex + 1;
                    spoofIndex = i3 % 128;
                    int i4 = i3 % 2;
                    matched = 6;
                    break;
                }
            case -1949300035:
                {
                    int key = 11867 - KeyEvent.normalizeMetaState(0);
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 7;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case -1949300034:
                {
                    int key = View.combineMeasuredStates(0, 0) + 6949;
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        int i3 = maskIndex + 47;
                        int i4 = i3 % 128;
                        spoofIndex = i4;
                        matched = i3 % 2 == 0 ? 82 : otherDocument3;
                        i4 += 77;
                        maskIndex = i4 % 128;
                        int i5 = i4 % 2;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case -460136687:
                {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int key = scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1;
                    Object[] result = new Object[1];
                    decryptString("", key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 1;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case -310362550:
                {
                    int key = -TextUtils.indexOf("", '0', 0, 0);
                    Object[] result = new Object[1];
                    decryptString("", key,
                            result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 5;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case 2402104:
                {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int key = 1 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                    Object[] result = new Object[1];
                    decryptString("", key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 0;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case 370799475:
                {
                    int key = 13997 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] result = new Object[1];
                    decryptStringWide("", key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        // No assignment is needed here: matched is still 2, so a match returns
                        // BACK_ID.
                        break;
                    }
                    matched = -1;
                    break;
                }
            case 1508470155:
                {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int key = elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1;
                    Object[] result = new Object[1];
                    decryptString("",
                            key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 4;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case 1999404050:
                {
                    int key = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1;
                    Object[] result = new Object[1];
                    decryptString("", key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 9;
                        break;
                    }
                    matched = -1;
                    break;
                }
            case 2085790372:
                {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int key = 1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decryptString("",
                            key, result);
                    if (s.equals(((String) result[0]).intern())) {
                        matched = 3;
                        break;
                    }
                    matched = -1;
                    break;
                }
            default:
                matched = -1;
                break;
        }
        // -1 is the no-match marker from the hash switch, and it falls to the default case, which
        // throws.
        switch (matched) {
            case 0:
                return DocumentType.NONE;
            case 1:
                return DocumentType.FRONT_ID;
            case 2:
                return DocumentType.BACK_ID;
            case 3:
                return DocumentType.ADDRESS_STATEMENT;
            case 4:
                return DocumentType.PAYMENT_PROOF;
            case 5:
                return DocumentType.MEDICAL_DOC;
            case 6:
                return DocumentType.OTHER_DOCUMENT_1;
            case 7:
                return DocumentType.OTHER_DOCUMENT_2;
            case 8:
                return DocumentType.OTHER_DOCUMENT_3;
            case 9:
                return DocumentType.PASSPORT;
            default:
                {
                    StringBuilder builder = new StringBuilder();
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int key = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 6132;
                    Object[] result = new Object[1];
                    decryptStringWide("",
                            key, result);
                    // The message is a decoded prefix followed by the rejected string. The read
                    // paths call fromName on every row they convert, so a row whose type text
                    // matches no name makes the read fail with this exception.
                    String message = builder.append(((String) result[0]).intern()).append(s).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    /**
     * Assigns the outer class's encodedBytes and encodedOffset; the static block calls it first,
     * so the byte table exists before the first decodeLiteral.
     */
    static void initEncodedFields() {
        encodedBytes = new byte[]{};
        encodedOffset = 50;
    }

    public static Object queryDocumentScanById(Object[] args, int i, int i1, int i2) {
        // args[0] is the DAO and args[1] the id as any Number, narrowed with longValue;
        // getDocumentScanById packs them in that order, and the last three parameters are not
        // read.
        final DocumentScanDao_Impl impl = (DocumentScanDao_Impl) args[0];
        long id = ((Number) args[1]).longValue();
        SystemClock.uptimeMillis();
        int key = 1 - Gravity.getAbsoluteGravity(0, 0);
        Object[] result = new Object[1];
        decryptString("",
                key, result);
        // The query is acquired with one argument slot, so the decoded SQL must contain exactly
        // the one placeholder that bindLong fills with the id.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 1);
        query.bindLong(1, id);
        // Maybe.fromCallable runs the query each time it is subscribed to; if the callable returns
        // null, the Maybe completes without a value.
        Maybe maybe = Maybe.fromCallable(new Callable<DocumentScanEntity>() {
            @Override
            public DocumentScanEntity call() throws Exception {
                // DBUtil.query is called with false, so no cancellation signal is passed, and the
                // cursor is not copied.
                Cursor cursor = DBUtil.query(impl.database, query, false, null);
                try {
                    DocumentScanEntity entity = null;
                    // Reads the columns by position
                    if (cursor.moveToFirst()) {
                        long entityId = cursor.getLong(0);
                        String uri = cursor.isNull(1) ? null : cursor.getString(1);
                        // The type column is read with no null check, so fromName sees null for a
                        // NULL column and the entity gets a null type.
                        DocumentType type = fromName(cursor.getString(2));
                        String thumbnail = cursor.isNull(3) ? null : cursor.getString(3);
                        boolean uploaded = cursor.getInt(4) != 0;
                        boolean deleted = cursor.getInt(5) != 0;
                        entity = new DocumentScanEntity(entityId, uri, type, thumbnail, uploaded, deleted);
                    }
                    // entity stays null when moveToFirst finds no row, which makes the Maybe
                    // complete empty rather than emit.
                    return entity;
                } finally {
                    // Closing in finally releases the cursor even if fromName or a column read
                    // throws.
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The query is released only when the callable object is finalized by the garbage
                // collector, not when a subscription ends.
                query.release();
            }
        });
        int i4 = spoofIndex + 33;
        maskIndex = i4 % 128;
        int i5 = i4 % 2;
        return maybe;
    }

    @Override
    public final Maybe<DocumentScanEntity> getDocumentScanById(long id) {
        // The last three arguments are ignored by queryDocumentScanById; this method only supplies
        // this and the id.
        return (Maybe) queryDocumentScanById(new Object[]{this, id}, -375906419, 375906419, System.identityHashCode(this));
    }

    @Override
    public final Single<List<DocumentScanEntity>> getFilesForDeletion() {
        Color.blue(0);
        int key = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        Object[] result = new Object[1];
        decryptString("",
                key, result);
        // No argument slots: the decoded SQL takes no parameters, and the rows it selects are read
        // in readEntities.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) result[0]).intern(), 0);
        final DocumentScanDao_Impl dao = this;
        // RxRoom.createSingle runs the callable on subscription; readEntities always returns a
        // list, empty when no row matches.
        Single single = RxRoom.createSingle(new Callable() {
            private static byte[] encodedBytes = null;
            private static int encodedOffset = 0;
            private static int remainingCount;
            private static int decrement;
            private static int callIndex;
            private static int maskIndex;
            private static char[] alphabet;
            private static long decoded;

            static {
                initEncodedFields();
                remainingCount = 0;
                decrement = 1;
                callIndex = 0;
                maskIndex = 1;
                alphabet = new char[]{};
                decoded = -6690927947502690790L;
            }

            // Produces i*3+1 bytes. The first byte is 98 - s*3, and each later byte subtracts
            // encodedBytes at an index that starts at s1*4+4; i=0 returns one byte without reading
            // the table.
            private static String decodeLiteral(int i, short s, short s1) {
                byte[] source = encodedBytes;
                int value = 98 - s * 3;
                int length = i * 3 + 1;
                int index = s1 * 4 + 4;
                byte[] out = new byte[length];
                int pos;
                if (source == null) {
                    pos = 0;
                    value = -length + index++;
                } else {
                    pos = 0;
                }
                while (true) {
                    int next = pos + 1;
                    out[pos] = (byte) value;
                    if (next == length) {
                        return new String(out, 0);
                    }
                    byte b = source[index];
                    index++;
                    pos = next;
                    value = -b + value;
                }
            }

            private List<DocumentScanEntity> readEntities() throws Exception {
                try {
                    // Resolves each column index from its decoded name, then reads every row into
                    // a new DocumentScanEntity. The cursor is closed on the success path, on a
                    // column lookup failure, and on a row read failure.
                    Cursor cursor = DBUtil.query(dao.database, query, false, null);
                    int idColumn;
                    int uriColumn;
                    int typeColumn;
                    int thumbnailColumn;
                    int uploadedColumn;
                    int deletedColumn;
                    List<DocumentScanEntity> list;
                    Throwable e;
                    try {
                        int i2 = 2 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        char c = (char) (25030 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        int defaultSize = View.getDefaultSize(0, 0);
                        Object[] idName = new Object[1];
                        decryptString(i2, c, defaultSize, idName);
                        // getColumnIndexOrThrow throws IllegalArgumentException if the decoded
                        // name is not in the result, so a name mismatch fails before any row is
                        // read.
                        idColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) idName[0]).intern());
                        int i3 = TextUtils.lastIndexOf("", '0', 0, 0) + 14;
                        float pointLength = PointF.length(0.0F, 0.0F);
                        char c1 = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                        int i4 = KeyEvent.keyCodeFromString("") + 2;
                        Object[] uriName = new Object[1];
                        decryptString(i3, c1, i4, uriName);
                        uriColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) uriName[0]).intern());
                        int i5 = 12 - TextUtils.lastIndexOf("", '0', 0);
                        char c2 = (char) TextUtils.getOffsetBefore("", 0);
                        int i6 = 14 - TextUtils.indexOf("", '0');
                        Object[] typeName = new Object[1];
                        decryptString(i5, c2, i6, typeName);
                        typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) typeName[0]).intern());
                        int i7 = 9 - (android.os.Process.myPid() >> 22);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        char c3 = (char) (43917 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        int i8 = 28 - KeyEvent.keyCodeFromString("");
                        Object[] thumbnailName = new Object[1];
                        decryptString(i7, c3, i8, thumbnailName);
                        thumbnailColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) thumbnailName[0]).intern());
                        int i9 = 12 - KeyEvent.getDeadChar(0, 0);
                        char c4 = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
                        int i10 = ExpandableListView.getPackedPositionChild(0L) + 38;
                        Object[] uploadedName = new Object[1];
                        decryptString(i9, c4, i10, uploadedName);
                        uploadedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) uploadedName[0]).intern());
                        int i11 = 8 - MotionEvent.axisFromString("");
                        long uptimeMillis = SystemClock.uptimeMillis();
                        char c5 = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 46202);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i12 = 49 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        Object[] deletedName = new Object[1];
                        decryptString(i11, c5, i12, deletedName);
                        deletedColumn = CursorUtil.getColumnIndexOrThrow(cursor, ((String) deletedName[0]).intern());
                        // Presizing to getCount() only avoids regrowth; the list size is still set
                        // by the rows added in the loop.
                        list = new ArrayList<>(cursor.getCount());
                    } catch (Throwable e1) {
                        e = e1;
                        // Closed here before the rethrow, since the row loop and its close calls
                        // below are never reached on this path.
                        cursor.close();
                        throw e;
                    }
                    while (true) {
                        l2: {
                            long id;
                            String uri;
                            l3: {
                                try {
                                    // moveToNext returning false is the normal end of rows and
                                    // leaves through break l2 to the close-and-return code.
                                    if (!cursor.moveToNext()) {
                                        break l2;
                                    }
                                    id = cursor.getLong(idColumn);
                                    // When the uri column is NULL the code falls past block l3 and
                                    // assigns null explicitly, so the entity gets a null second
                                    // argument.
                                    if (!cursor.isNull(uriColumn)) {
                                        uri = cursor.getString(uriColumn);
                                        break l3;
                                    }
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                int i2 = maskIndex + 109;
                                callIndex = i2 % 128;
                                int i3 = i2 % 2;
                                try {
                                    uri = null;
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            try {
                                // As with the by-id query, fromName throws for unknown type text,
                                // and the row read then fails at this point.
                                DocumentType type = DocumentScanDao_Impl.fromName(cursor.getString(typeColumn));
                                String thumbnail = cursor.isNull(thumbnailColumn) ? null : cursor.getString(thumbnailColumn);
                                boolean uploaded = cursor.getInt(uploadedColumn) != 0;
                                boolean deleted = cursor.getInt(deletedColumn) != 0;
                                list.add(new DocumentScanEntity(id, uri, type, thumbnail, uploaded, deleted));
                                continue;
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        // Normal completion: the cursor is closed after the last row before the
                        // list is returned.
                        cursor.close();
                        int i2 = maskIndex + 99;
                        callIndex = i2 % 128;
                        if (i2 % 2 != 0) {
                            throw null;
                        }
                        return list;
                    }
                    // Reached only when a row read throws, through the outer while's break; the
                    // cursor is closed before the exception is rethrown.
                    cursor.close();
                    throw e;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Decodes an obfuscated string of the given length into result[0]
            private static void decryptString(int length, char seed, int offset, Object[] result) {
                try {
                    DecodeCursor position = new DecodeCursor();
                    // Decodes length chars read from alphabet starting at offset, so offset +
                    // length must not exceed alphabet.length. For example, length 2 with offset 14
                    // reads alphabet[14] and alphabet[15].
                    long[] codes = new long[length];
                    position.index = 0;
                    int i2 = decrement + 39;
                    remainingCount = i2 % 128;
                    int i3 = i2 % 2;
                    Throwable e;
                    while (true) {
                        int i4 = position.index;
                        // When every code is computed, a second pass narrows each long to a char
                        // and advances the index through the cached step method.
                        if (i4 >= length) {
                            char[] out = new char[length];
                            position.index = 0;
                            while (true) {
                                int i5 = position.index;
                                if (i5 >= length) {
                                    result[0] = new String(out);
                                    return;
                                }
                                int i6 = decrement + 13;
                                remainingCount = i6 % 128;
                                int i7 = i6 % 2;
                                out[i5] = (char) (int) codes[i5];
                                try {
                                    Object[] args = {position, position};
                                    Map methodCache = ReflectionHelper.methodCache;
                                    Object method = methodCache.get(-1192969669);
                                    if (method == null) {
                                        char c1 = (char) (KeyEvent.normalizeMetaState(0) + 52109);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        Class cls = (Class) ReflectionHelper.findClass(c1,
                                                3419 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 52);
                                        byte b = (byte) encodedBytes[1];
                                        byte b1 = (byte) b;
                                        method = cls.getMethod(decodeLiteral(b, b1, (byte) b1), Object.class, Object.class);
                                        methodCache.put(-1192969669, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                            break;
                        }
                        // Each char passes through two cached methods: an int-to-long method on
                        // the alphabet char, then a method that takes that long, the index,
                        // decoded and seed (long, long, long, int) and returns the final code.
                        char c1 = alphabet[offset + i4];
                        Map methodCache;
                        long longValue;
                        try {
                            Object[] args = {(int) c1};
                            methodCache = ReflectionHelper.methodCache;
                            Object method = methodCache.get(-466585273);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                method = ((Class) ReflectionHelper.findClass((char) (minVolume > 0.0F ? 1
                                        : minVolume == 0.0F ? 0 : -1), Gravity.getAbsoluteGravity(0, 0) + 369,
                                        75 - (ViewConfiguration.getPressedStateDuration() >> 16))).getMethod("", int.class);
                                methodCache.put(-466585273, method);
                            }
                            longValue = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        long l = position.index;
                        long l1 = decoded;
                        long longValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) seed;
                            args[2] = l1;
                            args[1] = l;
                            args[0] = longValue;
                            Object method = methodCache.get(1534712855);
                            if (method == null) {
                                Class cls = (Class) ReflectionHelper.findClass((char) (ViewConfiguration.getDoubleTapTimeout()
                                        >> 16), 595 - View.getDefaultSize(0, 0), TextUtils.indexOf("", "", 0) + 74);
                                Class[] types = new Class[4];
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                types[3] = int.class;
                                method = cls.getMethod("", types);
                                methodCache.put(1534712855, method);
                            }
                            // The index is passed as a long, so two equal alphabet chars at
                            // different positions can give different codes.
                            longValue1 = (Long) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                        codes[i4] = longValue1;
                        try {
                            // As in the other decoders, only this reflective step call advances
                            // position.index; a failure here breaks to the rethrow.
                            Object[] args = {position, position};
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                char c2 = (char) (52109 - Color.red(0));
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class cls = (Class) ReflectionHelper.findClass(c2,
                                        (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 3419,
                                        TextUtils.indexOf("", "", 0, 0) + 52);
                                byte b = (byte) encodedBytes[1];
                                byte b1 = (byte) b;
                                method = cls.getMethod(decodeLiteral(b, b1, (byte) b1), Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                        break;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw DocumentScanDao_Impl.rethrow(undeclared);
                }
            }

            static void initEncodedFields() {
                encodedBytes = new byte[]{};
                encodedOffset = 107;
            }

            @Override
            public Object call() throws Exception {
                int i = maskIndex + 29;
                callIndex = i % 128;
                if (i % 2 != 0) {
                    readEntities();
                    throw null;
                }
                return readEntities();
            }

            @Override
            protected void finalize() {
                int i2 = callIndex + 113;
                maskIndex = i2 % 128;
                int i3 = i2 % 2;
                // Releases the query acquired in getFilesForDeletion once this callable is garbage
                // collected.
                query.release();
                int i4 = callIndex + 69;
                maskIndex = i4 % 128;
                int i5 = i4 % 2;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // Generic-cast rethrow: T is erased, so the cast has no runtime check, and a
                // checked Throwable leaves without being wrapped.
                throw (T) thrown;
            }
        });
        int i1 = maskIndex + 111;
        spoofIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return single;
    }

    @Override
    public final Single<Long> insertDocumentScan(final DocumentScanEntity entity) {
        final DocumentScanDao_Impl dao = this;
        // Single.fromCallable runs the insert on each subscription, so subscribing twice inserts
        // the entity twice.
        Single single = Single.fromCallable(new Callable() {
            private static int synChannel;
            private static int remainingParticipants = 1;

            private Long insertEntity() throws Exception {
                int i2 = synChannel + 33;
                remainingParticipants = i2 % 128;
                int i3 = i2 % 2;
                // The transaction begins before the insert, and endTransaction in finally closes
                // it whether the insert succeeds or throws.
                dao.database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId binds the entity through the adapter's bind and returns
                    // the new row id that SQLite reports.
                    long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(entity);
                    // Marked successful only after the insert returns, so an exception skips this
                    // and endTransaction rolls the insert back.
                    dao.database.setTransactionSuccessful();
                    id = insertAndReturnId;
                } finally {
                    dao.database.endTransaction();
                }
                int i4 = remainingParticipants + 91;
                synChannel = i4 % 128;
                int i5 = i4 % 2;
                return id;
            }

            @Override
            public Object call() throws Exception {
                int i = remainingParticipants + 29;
                synChannel = i % 128;
                int i1 = i % 2;
                Long id = insertEntity();
                int i2 = synChannel + 3;
                remainingParticipants = i2 % 128;
                int i3 = i2 % 2;
                return id;
            }
        });
        int i = spoofIndex + 97;
        maskIndex = i % 128;
        int i1 = i % 2;
        return single;
    }

    @Override
    public final Completable update(final DocumentScanEntity entity) {
        final DocumentScanDao_Impl dao = this;
        // Completable.fromCallable completes once the callable returns and signals an error if it
        // throws; the update runs again on each subscription.
        Completable completable = Completable.fromCallable(new Callable() {
            private static int updateCount = 1;
            private static int callCount;

            private Void updateEntity() throws Exception {
                try {
                    int i2 = callCount + 7;
                    updateCount = i2 % 128;
                    Throwable e;
                    if (i2 % 2 != 0) {
                        // handle binds the entity through the update adapter and executes the
                        // statement; the affected-row count it returns is ignored.
                        dao.database.beginTransaction();
                        try {
                            dao.updateAdapter.handle(entity);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable e1) {
                            e = e1;
                            // endTransaction without setTransactionSuccessful rolls the update
                            // back before the exception is rethrown.
                            dao.database.endTransaction();
                            throw e;
                        }
                        dao.database.endTransaction();
                        return null;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.updateAdapter.handle(entity);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable e1) {
                        e = e1;
                        dao.database.endTransaction();
                        throw e;
                    }
                    dao.database.endTransaction();
                    throw null;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int i = updateCount + 77;
                callCount = i % 128;
                int i1 = i % 2;
                Void result = updateEntity();
                int i2 = updateCount + 83;
                callCount = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return result;
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i = spoofIndex + 29;
        maskIndex = i % 128;
        int i1 = i % 2;
        return completable;
    }

    // Clears the scan's file path (its file is deleted), through the update statement.
    @Override
    public final Completable removeFilePath(final DocumentScanEntity documentScan) {
        // Copies every field except the second constructor argument, which becomes null, so update
        // binds SQL NULL at slot 2 and keeps the other columns.
        return update(new DocumentScanEntity(documentScan.getId(), null, documentScan.getType(),
                documentScan.getLabel(), documentScan.isEnabled(), documentScan.isOptional()));
    }

    // Sets the scan's last flag once its result is saved, through the update statement.
    @Override
    public final Completable markResultSaved(long scanId) {
        // If no row has the id, the Maybe is empty and flatMapCompletable completes without
        // calling update; otherwise the row is rewritten with true as the last argument, which
        // bindValues stores at slot 6.
        return getDocumentScanById(scanId).flatMapCompletable(scan -> update(new DocumentScanEntity(scan.getId(),
                scan.getName(), scan.getType(), scan.getLabel(), scan.isEnabled(), true)));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Lets checked exceptions escape methods without a throws clause. Callers write throw
        // rethrow(x) so the compiler sees a throw, and the method never actually returns.
        throw (T) thrown;
    }
}
