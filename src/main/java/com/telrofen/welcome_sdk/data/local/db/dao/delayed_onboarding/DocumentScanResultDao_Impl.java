/*
 * Stores document scan results in a Room database and deletes all of them, offering both
 * operations as RxJava types whose database work runs inside a transaction only when subscribed.
 * Inserts go through an insertion adapter that binds seven columns of an entity: it turns the
 * document type into text with typeToString and maps into JSON with a shared converter. The delete
 * reuses one shared statement. The SQL of both statements and the stored document type names are
 * built at runtime by decoder routines, which call helper methods found through reflection and
 * cached in ReflectionCache.methods under integer keys. Each class steps its own static counters
 * modulo 128, and its static initialiser must run first so the key arrays are set before any
 * decoder reads them.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.CharShiftState;
import com.telrofen.welcome_sdk.GridCipherState;
import com.telrofen.welcome_sdk.KeyStreamState;
import com.telrofen.welcome_sdk.LongCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.MapStringStringTypeConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanResultEntity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements DocumentScanResultDao over one RoomDatabase. The constructor builds the two statement
 * helpers, and deleteAll and insertDocumentScanResult hand them to deferred RxJava callables.
 * Instance fields are final and assigned before any public method can run. All decoder keys and
 * counters are static, so every instance shares them.
 */
public final class DocumentScanResultDao_Impl implements DocumentScanResultDao {
    // Keys and counters used by the string decoders below.
    private static byte[] decryptKeyBytes;
    private static int decryptKeyOffset;
    /**
     * Counters stepped by the decoders. Each update stores a sum of non-negative values modulo
     * 128, so after the first update they hold values from 0 to 127.
     */
    private static int decodeIndexA;
    private static int decodeIndexB;
    private static int indexC;
    private static int indexD;
    /**
     * keyLong, keyInt and keyChar are each XORed with one fixed constant in decodeIntoArray and
     * folded into every output character. Only the low 16 bits of the combined value reach the
     * result, because it is cast to char.
     */
    private static long keyLong;
    private static int keyInt;
    private static char keyChar;
    /**
     * XORed with a fixed constant, then with each long produced in the first pass of
     * decodeLongIntoArray, before that long is narrowed to a char.
     */
    private static long keyMask;
    /**
     * Shared converter that turns the OCR map and the dispatched map into JSON text for columns 5
     * and 6. A null result from toJson is stored as SQL NULL.
     */
    final MapStringStringTypeConverter typeConverter = MapStringStringTypeConverter.INSTANCE;
    /**
     * Opens and closes the transactions around insert and delete. It is also handed to both
     * statement helpers, so they compile against the same database.
     */
    final RoomDatabase database;
    /**
     * Room helper that compiles the insert SQL returned by its createQuery and binds each entity
     * through bind. insertEntity uses it inside a transaction.
     */
    final EntityInsertionAdapter<DocumentScanResultEntity> insertionAdapter;
    /**
     * Single reusable delete statement. deleteAllRows must release every statement it acquires,
     * and its finally block does so even when the delete fails.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // The key array has to be assigned before any decryptString call reads it, so initKeyBytes
        // comes first. The other assignments set the counters and the keys used by typeToString
        // and the two text decoders.
        initKeyBytes();
        decodeIndexA = 0;
        decodeIndexB = 1;
        indexC = 0;
        indexD = 1;
        keyLong = 891000613457927246L;
        keyInt = -1433533064;
        keyChar = '\u9c4e';
        keyMask = 583977759046609048L;
    }

    // Builds a method name from the key bytes.
    private static String decryptString(int length, byte offset, byte base) {
        // The key is read from index 4 - 4*offset onward, so offset moves the start point in steps
        // of four. The output has 3*length+1 bytes.
        int keyIndex = 4 - offset * 4;
        byte[] keyBytes = decryptKeyBytes;
        int value = base + 117;
        int accumulator = length * 3;
        byte[] result = new byte[accumulator + 1];
        decode: {
            int delta;
            int index;
            int end;
            if (keyBytes == null) {
                delta = value;
                index = 0;
                end = accumulator;
            } else {
                int start = 0;
                // The first byte is base+117 itself. With length 0 the method stops right here
                // with a one-byte result and does not read the key.
                result[start] = (byte) value;
                index = start + 1;
                if (start == accumulator) {
                    break decode;
                }
                delta = keyBytes[keyIndex];
                end = accumulator;
                accumulator = value;
            }
            // Each later byte is the previous byte minus the next key byte, kept in the int
            // accumulator and cut to a byte on store. For example, base 0 with key bytes 5 and 2
            // gives first bytes 117, 112 and 110.
            while (true) {
                keyIndex++;
                int current = index;
                accumulator += -delta;
                result[current] = (byte) accumulator;
                index = current + 1;
                if (current == end) {
                    break;
                }
                delta = keyBytes[keyIndex];
            }
        }
        // The String(byte[], int) constructor builds each char from high byte 0 and the unsigned
        // low byte, so every char lies in 0 to 255 and no charset is involved.
        return new String(result, 0);
    }

    /**
     * Room calls createQuery on each helper only when it compiles that statement, so the decoding
     * runs later, not in this constructor.
     */
    public DocumentScanResultDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            // This adapter's own decoder keys and counters. Because they are static in the
            // anonymous class, every adapter instance shares them, and they stay separate from the
            // outer fields of the same name.
            private static byte[] decryptKeyBytesE;
            private static int decryptKeyOffsetE;
            private static int decodeIndexA;
            private static int decodeIndexB;
            private static int indexE;
            private static int indexF;
            // Key for decodeStatement. It is XORed with a constant to seed CharShiftState.prepare,
            // and it is also passed unchanged to the per-character helper.
            private static long keyLongE;

            static {
                // Must run before decryptString so that decryptKeyBytesE is set.
                initKeyBytes();
                decodeIndexA = 0;
                decodeIndexB = 1;
                indexE = 0;
                indexF = 1;
                keyLongE = -8920510373140769747L;
            }

            private static String decryptString(byte length, short base, int offset) {
                // Builds a name of 4*length+1 bytes. The first byte is 2*base+114, and each later
                // byte adds the next key byte, read from index 4 - 2*offset onward. For example,
                // base 0 with key bytes 3 and 4 gives 114, 117, 121.
                int value = base * 2 + 114;
                int lastIndex = length * 4;
                int keyIndex = 3 - offset * 2;
                byte[] keyBytes = decryptKeyBytesE;
                byte[] result = new byte[lastIndex + 1];
                int index;
                if (keyBytes == null) {
                    index = 0;
                    value = lastIndex + value;
                } else {
                    index = 0;
                }
                while (true) {
                    keyIndex++;
                    result[index] = (byte) value;
                    if (index == lastIndex) {
                        return new String(result, 0);
                    }
                    index++;
                    value += keyBytes[keyIndex];
                }
            }

            // Binds the seven insert parameters in column order 1 to 7, and this order must match
            // the placeholders in the SQL from createQuery. Each nullable value gets bindNull
            // instead of a string, so a missing value is stored as NULL.
            private void bindEntity(SupportSQLiteStatement statement, DocumentScanResultEntity entity) {
                long id = entity.getId();
                // success is stored as an integer: flag starts at 1 and drops to 0 only when
                // isSuccess() is false. The counter steps in these branches do not change what is
                // bound.
                int flag = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getDocumentScanId());
                if (!entity.isSuccess()) {
                    int step = indexE + 45;
                    indexF = step % 128;
                    int parity = step % 2;
                    flag = 0;
                }
                statement.bindLong(3, flag);
                if (entity.getDocumentType() == null) {
                    statement.bindNull(4);
                } else {
                    // typeToString is reached only for a non-null type. It throws
                    // IllegalArgumentException for a type outside its listed cases, which aborts
                    // the insert.
                    statement.bindString(4, DocumentScanResultDao_Impl.typeToString(entity.getDocumentType()));
                    int step = indexE + 25;
                    indexF = step % 128;
                    int parity = step % 2;
                }
                // toJson may return null, and that case is stored as NULL rather than as text.
                String metadata = DocumentScanResultDao_Impl.this.typeConverter.toJson(entity.getOcrData());
                if (metadata == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, metadata);
                    int step = indexF + 55;
                    indexE = step % 128;
                    int parity = step % 2;
                }
                // Column 6 takes the map returned by the static DocumentScanResultEntity.dispatch
                // call for this entity, chosen by the fixed integer arguments. The result is cast
                // to Map, so any other return type fails with ClassCastException.
                String extraMap = DocumentScanResultDao_Impl.this.typeConverter.toJson((Map) DocumentScanResultEntity.dispatch(new Object[]{entity},
                        849568691, -849568690, System.identityHashCode(entity)));
                if (extraMap == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, extraMap);
                }
                // error is bound as text or as NULL and ends the binding. The early return keeps
                // bindString from being called with null.
                if (entity.getError() == null) {
                    int step = indexE + 63;
                    indexF = step % 128;
                    int parity = step % 2;
                    statement.bindNull(7);
                    return;
                }
                statement.bindString(7, entity.getError());
            }

            // Decodes the insert statement into out[0].
            private static void decodeStatement(String encoded, int offset, Object[] out) {
                try {
                    int step = decodeIndexB + 73;
                    decodeIndexA = step % 128;
                    int parity = step % 2;
                    // A null input stays null and is passed to CharShiftState.prepare unchanged.
                    // The key given to prepare is keyLongE XOR a fixed constant.
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    CharShiftState state = new CharShiftState();
                    char[] chars = CharShiftState.prepare(keyLongE ^ 0xfe685000cebaf12cL, input, offset);
                    // The first four characters of the prepared array are never rewritten and
                    // never copied to the output. They serve only as XOR partners, so decoding
                    // starts at position 4.
                    state.position = 4;
                    while (true) {
                        int position = state.position;
                        if (position >= chars.length) {
                            break;
                        }
                        int loopStep = decodeIndexB + 109;
                        decodeIndexA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        // index counts output characters from 0 and is saved in state. Each
                        // character is first XORed with one of the four leading characters, chosen
                        // by position % 4; for example, position 9 pairs with character 1.
                        int index = state.index = position - 4;
                        long mixed = chars[position] ^ chars[position % 4];
                        long indexValue = index;
                        long key = keyLongE;
                        Throwable error;
                        failure: {
                            Map methods;
                            char decoded;
                            try {
                                Object[] args = new Object[3];
                                args[2] = key;
                                args[1] = indexValue;
                                args[0] = mixed;
                                // The per-character helper is a static method with three long
                                // parameters. It is looked up on the first cache miss and stored
                                // in ReflectionCache.methods under a fixed key, and later calls
                                // reuse the cached Method.
                                methods = ReflectionCache.methods;
                                Object method = methods.get(1991269357);
                                if (method == null) {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class loaded = (Class) ReflectionCache.loadClass((char) (fraction
                                            > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                                            1571 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                            TextUtils.getCapsMode("", 0, 0) + 78);
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    String name = decryptString(zero, zeroCopy, (byte) zeroCopy);
                                    Class[] types = new Class[3];
                                    Class<Long> longType = long.class;
                                    types[0] = longType;
                                    types[1] = longType;
                                    types[2] = longType;
                                    method = loaded.getMethod(name, types);
                                    methods.put(1991269357, method);
                                }
                                // The helper returns the decoded character as a boxed Character,
                                // which is unboxed and written back in place.
                                decoded = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                error = e;
                                break failure;
                            }
                            chars[position] = decoded;
                            try {
                                // This second helper receives the state object twice. It is the
                                // only code in the loop that can change state.position, so it
                                // decides how the loop steps and when it ends.
                                Object[] args = {state, state};
                                Object method = methods.get(593258491);
                                if (method == null) {
                                    method = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getWindowTouchSlop()
                                            >> 8), android.os.Process.getGidForName("") + 3691,
                                            62 - TextUtils.getOffsetAfter("", 0)))
                                            .getMethod("", Object.class, Object.class);
                                    methods.put(593258491, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue;
                            } catch (Throwable e) {
                                error = e;
                            }
                        }
                        // Reflection wraps a helper's own exception in InvocationTargetException,
                        // so the cause is unwrapped and rethrown when there is one. Otherwise the
                        // reflective error itself, such as NoSuchMethodException, propagates.
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    // The output skips the four leading characters, so an array of n characters
                    // yields a string of n-4.
                    out[0] = new String(chars, 4, chars.length - 4);
                } catch (Throwable undeclared) {
                    // rethrow lets checked exceptions from the helpers leave this method without a
                    // throws clause.
                    throw rethrow(undeclared);
                }
            }

            // Sets this adapter's key array and offset. The static initialiser above calls it.
            static void initKeyBytes() {
                decryptKeyBytesE = new byte[]{};
                decryptKeyOffsetE = 155;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object item) {
                int step = indexE + 79;
                indexF = step % 128;
                int parity = step % 2;
                bindEntity(statement, (DocumentScanResultEntity) item);
                if (parity == 0) {
                    int crash = 78 / 0;
                }
                int nextStep = indexE + 35;
                indexF = nextStep % 128;
                int nextParity = nextStep % 2;
            }

            @Override
            public String createQuery() {
                int step = indexE + 11;
                indexF = step % 128;
                int parity = step % 2;
                // The offset is ExpandableListView.getPackedPositionGroup plus one and is handed
                // on to CharShiftState.prepare.
                int offset = ExpandableListView.getPackedPositionGroup(0L) + 1;
                Object[] out = new Object[1];
                decodeStatement("",
                        offset, out);
                String query = ((String) out[0]).intern();
                int nextStep = indexF + 5;
                indexE = nextStep % 128;
                if (nextStep % 2 != 0) {
                    int crash = 98 / 0;
                }
                return query;
            }
        };
        // Shared delete statement with its own static keys, counters and character table, separate
        // from the adapter above.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] decryptKeyBytesG;
            private static int decryptKeyOffsetG;
            private static int decodeIndexA;
            private static int decodeIndexB;
            private static int indexG;
            private static int indexH;
            // Grid characters. decodeChars runs each entry through the int-to-char helper and uses
            // the converted copy, leaving this array unchanged.
            private static char[] charTable;
            // Passed through the same helper to produce gridSize, the row width used for every
            // table index.
            private static char keyCharG;

            static {
                initKeyBytes();
                decodeIndexA = 0;
                decodeIndexB = 1;
                indexG = 0;
                indexH = 1;
                charTable = new char[]{};
                keyCharG = '\u3d24';
            }

            // Builds a name of 2*length+1 bytes. The first byte is 121-base, and each later byte
            // subtracts the next key byte, read from index 4 - 3*offset onward. For example, base
            // 1 with key bytes 1 and 2 gives 120, 119, 117.
            private static String decryptString(short offset, short base, short length) {
                byte[] keyBytes = decryptKeyBytesG;
                int lastIndex = length * 2;
                int value = 121 - base;
                int keyIndex = 4 - offset * 3;
                byte[] result = new byte[lastIndex + 1];
                int index;
                if (keyBytes == null) {
                    keyIndex++;
                    value += -lastIndex;
                    index = 0;
                } else {
                    index = 0;
                }
                while (true) {
                    result[index] = (byte) value;
                    int next = index + 1;
                    if (index == lastIndex) {
                        return new String(result, 0);
                    }
                    byte delta = keyBytes[keyIndex];
                    keyIndex++;
                    value += -delta;
                    index = next;
                }
            }

            // Decodes the delete statement into out[0] using a character grid.
            private static void decodeChars(byte shift, int length, String encoded, Object[] out) {
                try {
                    // A null encoded string stays null. The table is first converted entry by
                    // entry through a reflected static method that takes an int and returns a
                    // Character, and the converted copy replaces table for the rest of the call.
                    char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                    GridCipherState state = new GridCipherState();
                    char[] table = charTable;
                    Throwable error;
                    failure: {
                        if (table != null) {
                            int tableLength = table.length;
                            char[] decodedTable = new char[tableLength];
                            int index = 0;
                            while (index < tableLength) {
                                int step = decodeIndexB + 83;
                                decodeIndexA = step % 128;
                                if (step % 2 != 0) {
                                    char original = table[index];
                                    char decoded;
                                    try {
                                        Object[] args = {(int) original};
                                        Map methods = ReflectionCache.methods;
                                        Object method = methods.get(-908312303);
                                        if (method == null) {
                                            char kind = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            Class loaded = (Class) ReflectionCache.loadClass(kind,
                                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 868,
                                                    127 - AndroidCharacter.getMirror('0'));
                                            byte zero = (byte) 0;
                                            method = loaded.getMethod(decryptString(zero, (byte) (zero | 8), zero), int.class);
                                            methods.put(-908312303, method);
                                        }
                                        decoded = (Character) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failure;
                                    }
                                    decodedTable[index] = decoded;
                                    index--;
                                    continue;
                                }
                                // Each table entry goes through the cached int-to-char helper and
                                // is stored at the same index of decodedTable.
                                char original = table[index];
                                char decoded;
                                try {
                                    Object[] args = {(int) original};
                                    Map methods = ReflectionCache.methods;
                                    Object method = methods.get(-908312303);
                                    if (method == null) {
                                        Class loaded = (Class) ReflectionCache.loadClass((char) Gravity.getAbsoluteGravity(0,
                                                0), (ViewConfiguration.getLongPressTimeout() >> 16) + 869,
                                                Gravity.getAbsoluteGravity(0, 0) + 79);
                                        byte zero = (byte) 0;
                                        method = loaded.getMethod(decryptString(zero, (byte) (zero | 8), zero), int.class);
                                        methods.put(-908312303, method);
                                    }
                                    decoded = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                                decodedTable[index] = decoded;
                                index++;
                            }
                            table = decodedTable;
                        }
                        // gridSize comes from keyCharG through the same helper. It is the row
                        // length in every row*gridSize+column index below.
                        char gridKey = keyCharG;
                        char gridSize;
                        try {
                            Object[] args = {(int) gridKey};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(-908312303);
                            if (method == null) {
                                Class loaded = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                        Color.green(0) + 869, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 79);
                                byte zero = (byte) 0;
                                method = loaded.getMethod(decryptString(zero, (byte) (zero | 8), zero), int.class);
                                methods.put(-908312303, method);
                            }
                            gridSize = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        // The output has exactly length characters, and input must hold at least
                        // that many. An odd length leaves the last character unpaired, so it is
                        // decoded alone by subtracting shift and the pair loop covers only the
                        // even prefix. For length 7, index 6 is handled here and pairs 0-1, 2-3
                        // and 4-5 below.
                        char[] result = new char[length];
                        int evenLength;
                        if (length % 2 != 0) {
                            int step = decodeIndexB + 89;
                            decodeIndexA = step % 128;
                            int parity = step % 2;
                            evenLength = length - 1;
                            result[evenLength] = (char) (input[evenLength] - shift);
                        } else {
                            evenLength = length;
                        }
                        if (evenLength > 1) {
                            int step = decodeIndexA + 117;
                            decodeIndexB = step % 128;
                            int parity = step % 2;
                            state.position = 0;
                            while (true) {
                                int position = state.position;
                                if (position >= evenLength) {
                                    break;
                                }
                                int loopStep = decodeIndexA + 41;
                                int counter = loopStep % 128;
                                decodeIndexB = counter;
                                // Depending on counter parity, the first character is compared
                                // with input[position+1] or with input[position>>1], and both
                                // compared characters are kept in state. If they match, both are
                                // emitted minus shift and the grid is not consulted.
                                if (loopStep % 2 == 0
                                        ? (state.firstChar = input[position])
                                        == (state.secondChar = input[position >> 1])
                                        : (state.firstChar = input[position])
                                        == (state.secondChar = input[position + 1])) {
                                    result[position] = (char) (state.firstChar - shift);
                                    position++;
                                    result[position] = (char) (state.secondChar - shift);
                                    counter += 87;
                                    decodeIndexA = counter % 128;
                                    int counterParity = counter % 2;
                                } else {
                                    Map methods;
                                    int lookup;
                                    try {
                                        // The 13-argument helper receives the state and gridSize
                                        // repeatedly and returns an int compared with
                                        // state.secondColumn. Nothing else in this loop sets
                                        // firstRow, secondRow or secondColumn before they are
                                        // read, so their values come from this call or an earlier
                                        // one.
                                        Object[] args = new Object[13];
                                        args[12] = state;
                                        args[11] = (int) gridSize;
                                        args[10] = state;
                                        args[9] = state;
                                        args[8] = (int) gridSize;
                                        args[7] = state;
                                        args[6] = state;
                                        args[5] = (int) gridSize;
                                        args[4] = state;
                                        args[3] = state;
                                        args[2] = (int) gridSize;
                                        args[1] = state;
                                        args[0] = state;
                                        methods = ReflectionCache.methods;
                                        Object method = methods.get(543386533);
                                        if (method == null) {
                                            Class loaded = (Class) ReflectionCache.loadClass((char) (ExpandableListView.getPackedPositionType(0L)
                                                    + 63047), 3195 - (ViewConfiguration.getScrollBarSize() >> 8),
                                                    (ViewConfiguration.getPressedStateDuration() >> 16) + 64);
                                            byte zero = (byte) 0;
                                            byte zeroCopy = (byte) zero;
                                            String name = decryptString(zero, zeroCopy, (byte) zeroCopy);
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
                                            methods.put(543386533, method);
                                        }
                                        lookup = (Integer) ((Method) method).invoke(null, args);
                                    } catch (Throwable e) {
                                        error = e;
                                        break failure;
                                    }
                                    int secondColumn = state.secondColumn;
                                    // When the helper's result equals secondColumn, a second
                                    // helper returns the first output's table index directly. The
                                    // second output is read at secondRow*gridSize+secondColumn.
                                    if (lookup == secondColumn) {
                                        int sameStep = decodeIndexB + 103;
                                        decodeIndexA = sameStep % 128;
                                        int sameParity = sameStep % 2;
                                        int firstIndex;
                                        try {
                                            Object[] args = new Object[11];
                                            args[10] = state;
                                            args[9] = (int) gridSize;
                                            args[8] = state;
                                            args[7] = (int) gridSize;
                                            args[6] = (int) gridSize;
                                            args[5] = state;
                                            args[4] = state;
                                            args[3] = (int) gridSize;
                                            args[2] = (int) gridSize;
                                            args[1] = state;
                                            args[0] = state;
                                            Object method = methods.get(-1493086979);
                                            if (method == null) {
                                                Class loaded = (Class) ReflectionCache.loadClass((char) (23722
                                                        - (android.os.Process.myTid() >> 22)),
                                                        3346 - Drawable.resolveOpacity(0, 0),
                                                        36 - (ViewConfiguration.getScrollBarSize() >> 8));
                                                byte zero = (byte) 0;
                                                byte three = (byte) (zero + 3);
                                                String name = decryptString(zero, three, (byte) (three - 3));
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
                                                methods.put(-1493086979, method);
                                            }
                                            firstIndex = (Integer) ((Method) method).invoke(null, args);
                                        } catch (Throwable e) {
                                            error = e;
                                            break failure;
                                        }
                                        int secondIndex = state.secondRow * gridSize + state.secondColumn;
                                        int target = state.position;
                                        result[target] = table[firstIndex];
                                        result[target + 1] = table[secondIndex];
                                    } else {
                                        int firstRow = state.firstRow;
                                        int secondRow = state.secondRow;
                                        // Same row: each column moves one place left with
                                        // wrap-around, (column+gridSize-1)%gridSize. With gridSize
                                        // 5, column 0 becomes 4 and column 3 becomes 2, and the
                                        // shifted columns are written back to state.
                                        if (firstRow == secondRow) {
                                            int firstColumn = state.firstColumn = (state.firstColumn
                                                    + gridSize - 1) % gridSize;
                                            int shiftedSecondColumn = state.secondColumn = (secondColumn + gridSize - 1) % gridSize;
                                            int target = state.position;
                                            result[target] = table[firstRow * gridSize + firstColumn];
                                            result[target + 1] = table[secondRow * gridSize + shiftedSecondColumn];
                                        } else {
                                            // Different rows: the two characters swap columns and
                                            // keep their rows. With gridSize 5, a pair at row 1
                                            // column 3 and row 2 column 0 yields table[5] and
                                            // table[13].
                                            int secondIndex = secondRow * gridSize + state.firstColumn;
                                            int target = state.position;
                                            result[target] = table[firstRow * gridSize + secondColumn];
                                            result[target + 1] = table[secondIndex];
                                        }
                                    }
                                }
                                // Each branch fills two output characters, so state.position
                                // always advances by two.
                                state.position += 2;
                            }
                        }
                        int endStep = decodeIndexA + 13;
                        decodeIndexB = endStep % 128;
                        int endParity = endStep % 2;
                        // A final XOR with 0x359a is applied to all length characters after the
                        // grid step, including the unpaired last one.
                        for (int i = 0; i < length; i++) {
                            result[i] ^= 0x359a;
                        }
                        out[0] = new String(result);
                        return;
                    }
                    // Reached only through break failure, when a reflective call failed. The
                    // helper's own exception is unwrapped from InvocationTargetException when
                    // there is one.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw error;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Assigns this statement's key array and offset. It runs from the static initialiser
            // before any decryptString call.
            static void initKeyBytes() {
                decryptKeyBytesG = new byte[]{};
                decryptKeyOffsetG = 23;
            }

            @Override
            public String createQuery() {
                int step = indexH + 109;
                indexG = step % 128;
                Object decoded;
                if (step % 2 != 0) {
                    ViewConfiguration.getScrollFriction();
                    ImageFormat.getBitsPerPixel(1);
                    byte shift = (byte) (100 % ExpandableListView.getPackedPositionGroup(0L));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 39 % (elapsedCpuTime < 1L ? -1 : elapsedCpuTime == 1L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeChars(shift, length, "",
                            out);
                    decoded = out[0];
                } else {
                    ViewConfiguration.getScrollFriction();
                    ImageFormat.getBitsPerPixel(0);
                    byte shift = (byte) (92 - ExpandableListView.getPackedPositionGroup(0L));
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    int length = 33 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                    Object[] out = new Object[1];
                    decodeChars(shift, length, "",
                            out);
                    decoded = out[0];
                }
                return ((String) decoded).intern();
            }
        };
    }

    /**
     * Turns a DocumentType into the text stored in column 4. null is checked before the switch,
     * because switching on a null enum throws NullPointerException. Each listed case decodes its
     * own constant, either with decodeIntoArray from a mask and an adjust value or with
     * decodeLongIntoArray from a seed, and interns the result. Any other value reaches default and
     * throws IllegalArgumentException.
     */
    static String typeToString(DocumentType type) {
        int step = indexD + 25;
        int counter = step % 128;
        indexC = counter;
        int parity = step % 2;
        if (type == null) {
            counter += 115;
            indexD = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return null;
        }
        switch (type) {
            case NONE:
                {
                    // The mask is XORed into the first key character and adjust is added to the
                    // third table character before decoding, so both feed the rolling key and
                    // table used at each step.
                    char mask = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 55935);
                    int adjust = android.os.Process.getGidForName("") + 1;
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask, "", "", adjust, out);
                    return ((String) out[0]).intern();
                }
            case FRONT_ID:
                {
                    char mask = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int adjust = KeyEvent.normalizeMetaState(0);
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask, "", "",
                            adjust, out);
                    String name = ((String) out[0]).intern();
                    int nextStep = indexC + 109;
                    indexD = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        throw null;
                    }
                    return name;
                }
            case BACK_ID:
                {
                    char mask = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    int adjust = (ViewConfiguration.getTapTimeout() >> 16) + 2037655492;
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask, "", "", adjust, out);
                    String name = ((String) out[0]).intern();
                    int nextStep = indexD + 79;
                    indexC = nextStep % 128;
                    int nextParity = nextStep % 2;
                    return name;
                }
            case ADDRESS_STATEMENT:
                {
                    char mask = (char) (View.resolveSize(0, 0) + 48695);
                    int adjust = -108926843 - Drawable.resolveOpacity(0, 0);
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask,
                            "",
                            "", adjust, out);
                    return ((String) out[0]).intern();
                }
            case PAYMENT_PROOF:
                {
                    // The seed is the only number this case passes. decodeLongIntoArray stores it
                    // in LongCipherState.seed before reading the first character.
                    int seed = 46198 - TextUtils.indexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeLongIntoArray("", seed, out);
                    return ((String) out[0]).intern();
                }
            case MEDICAL_DOC:
                {
                    char mask = (char) Drawable.resolveOpacity(0, 0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    int adjust = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1471145955;
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask, "",
                            "", adjust, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_1:
                {
                    int seed = 25301 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    Object[] out = new Object[1];
                    decodeLongIntoArray("",
                            seed, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_2:
                {
                    int seed = (ViewConfiguration.getPressedStateDuration() >> 16) + 34939;
                    Object[] out = new Object[1];
                    decodeLongIntoArray("",
                            seed, out);
                    return ((String) out[0]).intern();
                }
            case OTHER_DOCUMENT_3:
                {
                    char mask = (char) (TextUtils.indexOf("", "", 0, 0) + 5111);
                    int adjust = ViewConfiguration.getFadingEdgeLength() >> 16;
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask,
                            "",
                            "", adjust, out);
                    String name = ((String) out[0]).intern();
                    int nextStep = indexC + 39;
                    indexD = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        int crash = 54 / 0;
                    }
                    return name;
                }
            case PASSPORT:
                {
                    int seed = 906 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] out = new Object[1];
                    decodeLongIntoArray("", seed, out);
                    return ((String) out[0]).intern();
                }
            default:
                {
                    // The exception message is the decoded prefix followed by the enum's
                    // toString(), so the unhandled value is named.
                    StringBuilder builder = new StringBuilder();
                    char mask = (char) (android.os.Process.myTid() >> 22);
                    int adjust = ViewConfiguration.getKeyRepeatTimeout() >> 16;
                    Object[] out = new Object[1];
                    decodeIntoArray("", mask,
                            "",
                            "", adjust, out);
                    String message = builder.append(((String) out[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(message);
                }
        }
    }

    // Decodes an obfuscated string with a rolling key into out[0].
    private static void decodeIntoArray(String tableText, char mask, String encoded, String keyText, int adjust, Object[] out) {
        try {
            int step = decodeIndexB + 39;
            decodeIndexA = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // key and table must be non-null, because their lengths are read below. A null throws
            // NullPointerException, which the outer catch rethrows.
            char[] key = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            Object encodedChars;
            if (encoded != null) {
                int encodedStep = decodeIndexA + 43;
                decodeIndexB = encodedStep % 128;
                int encodedParity = encodedStep % 2;
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = encoded;
            }
            char[] data = (char[]) encodedChars;
            Object tableChars;
            if (tableText != null) {
                int tableStep = decodeIndexB + 7;
                decodeIndexA = tableStep % 128;
                int tableParity = tableStep % 2;
                tableChars = tableText.toCharArray();
            } else {
                tableChars = tableText;
            }
            char[] table = (char[]) tableChars;
            KeyStreamState state = new KeyStreamState();
            int keyLength = key.length;
            // Key and table are copied, so the rolling updates below never touch the caller's
            // arrays. The mask and adjust steps need at least one key character and three table
            // characters, and reads of keyCopy[position % 4] use up to four key characters.
            char[] keyCopy = new char[keyLength];
            int tableLength = table.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(key, 0, keyCopy, 0, keyLength);
            System.arraycopy(table, 0, tableCopy, 0, tableLength);
            // The mask flips bits of the first key character. adjust, cut to 16 bits by the char
            // cast, is added to the third table character; for example, adjust 65537 adds 1.
            keyCopy[0] ^= mask;
            tableCopy[2] += (char) adjust;
            int dataLength = data.length;
            char[] result = new char[dataLength];
            state.position = 0;
            // Each step uses the key and table state left by the previous step, so characters must
            // be decoded strictly in order from position 0.
            while (state.position < dataLength) {
                Throwable error;
                failure: {
                    Map methods;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        methods = ReflectionCache.methods;
                        // Two single-argument helpers read the state and return the table index
                        // and the key index for this step. Both are cached in
                        // ReflectionCache.methods after the first lookup.
                        Object method = methods.get(-1905834742);
                        if (method == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            Class loaded = (Class) ReflectionCache.loadClass((char) ((maxVolume > 0.0F
                                    ? 1 : maxVolume == 0.0F ? 0 : -1) - 1),
                                    870 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                    79 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = loaded.getMethod(decryptString(zero, zeroCopy, (byte) (zeroCopy + 2)), Object.class);
                            methods.put(-1905834742, method);
                        }
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methods.get(1808040764);
                        if (secondMethod == null) {
                            char kind = (char) View.resolveSize(0, 0);
                            int classId = Color.red(0) + 2043;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class loaded = (Class) ReflectionCache.loadClass(kind, classId,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 31);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            secondMethod = loaded.getMethod(decryptString(zero, zeroCopy, (byte) zeroCopy), Object.class);
                            methods.put(1808040764, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // The third helper gets the state, the key character at position % 4
                    // multiplied by 32718, and the table character at firstIndex. The product fits
                    // in an int even for the largest char, since 65535*32718 is 2144174130.
                    int product = keyCopy[state.position % 4] * 32718;
                    char tableChar = tableCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = product;
                        args[0] = state;
                        Object method = methods.get(1278871097);
                        if (method == null) {
                            Class loaded = (Class) ReflectionCache.loadClass((char) TextUtils.indexOf("",
                                    ""), 1812 - ExpandableListView.getPackedPositionType(0L),
                                    34 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String name = decryptString(zero, zeroCopy, (byte) (zeroCopy + 3));
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = loaded.getMethod(name, types);
                            methods.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    // A fourth helper combines the key character at secondIndex times 32718 with
                    // the table character at firstIndex. It returns the char stored back at
                    // tableCopy[secondIndex], so the table changes as decoding proceeds.
                    int secondProduct = keyCopy[secondIndex] * 32718;
                    char secondTableChar = tableCopy[firstIndex];
                    char updated;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondTableChar;
                        args[0] = secondProduct;
                        Object method = methods.get(-1206062489);
                        if (method == null) {
                            char kind = (char) TextUtils.indexOf("", "", 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class loaded = (Class) ReflectionCache.loadClass(kind,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 70,
                                    (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 78);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = loaded.getMethod("", types);
                            methods.put(-1206062489, method);
                        }
                        updated = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break failure;
                    }
                    tableCopy[secondIndex] = updated;
                    // state.current, as left by the helpers, replaces the key character at
                    // secondIndex and also keys this output character.
                    char current = keyCopy[secondIndex] = state.current;
                    int position = state.position;
                    // The output is the XOR of state.current, the encoded character and the three
                    // static keys, each first XORed with one shared constant and narrowed to long,
                    // int and char. The final char cast keeps only the low 16 bits.
                    result[position] = (char) (int) (current ^ data[position] ^ (keyLong ^ 0xc5d785653d09c4eL)
                            ^ (int) (keyInt ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (keyChar ^ 0xc5d785653d09c4eL));
                    state.position = position + 1;
                    continue;
                }
                // Reached only after break failure. The helper's own exception is unwrapped from
                // InvocationTargetException when there is one.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw error;
            }
            // The result has exactly as many characters as the encoded data.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string through long values into out[0].
    private static void decodeLongIntoArray(String encoded, int seed, Object[] out) {
        try {
            Object encodedChars;
            if (encoded != null) {
                int step = decodeIndexB + 39;
                decodeIndexA = step % 128;
                int parity = step % 2;
                encodedChars = encoded.toCharArray();
            } else {
                encodedChars = encoded;
            }
            char[] input = (char[]) encodedChars;
            // Makes two passes over the input. The first turns each character into a long through
            // a reflected helper, and the second narrows each long to a char. The seed is stored
            // in state before either pass.
            LongCipherState state = new LongCipherState();
            state.seed = seed;
            int length = input.length;
            long[] decoded = new long[length];
            state.position = 0;
            Throwable error;
            while (true) {
                int position = state.position;
                // The first pass ends when state.position reaches the input length, and position
                // is reset to 0 for the second pass.
                if (position >= input.length) {
                    char[] result = new char[length];
                    state.position = 0;
                    while (true) {
                        int index = state.position;
                        if (index >= input.length) {
                            String text = new String(result);
                            int endStep = decodeIndexB + 125;
                            decodeIndexA = endStep % 128;
                            int endParity = endStep % 2;
                            out[0] = text;
                            return;
                        }
                        // The long is narrowed to int and then to char, so only its low 16 bits
                        // survive; for example, 0x12345 becomes 0x2345.
                        result[index] = (char) (int) decoded[index];
                        try {
                            // The same two-argument helper that advances the first pass is called
                            // after each character here. Nothing else in this loop changes
                            // state.position, so this call controls how it moves.
                            Object[] args = {state, state};
                            Map methods = ReflectionCache.methods;
                            Object method = methods.get(1807630302);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                method = ((Class) ReflectionCache.loadClass((char) (packedPositionForGroup < 0L
                                        ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        368 - ImageFormat.getBitsPerPixel(0),
                                        75 - (ViewConfiguration.getTouchSlop() >> 8)))
                                        .getMethod("", Object.class, Object.class);
                                methods.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            // A failing helper breaks out of the second pass, and the following
                            // break leaves the first loop so that the error is rethrown below.
                            error = e;
                            break;
                        }
                    }
                    break;
                }
                char current = input[position];
                Map methods;
                long value;
                try {
                    // The helper takes the character as an int plus the state twice, and returns a
                    // boxed Long.
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    args[0] = (int) current;
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-1776818412);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                0, 0) + 37800), (ViewConfiguration.getWindowTouchSlop() >> 8) + 669,
                                73 - TextUtils.lastIndexOf("", '0', 0, 0));
                        byte zero = (byte) 0;
                        byte zeroCopy = (byte) zero;
                        method = loaded.getMethod(decryptString(zero, zeroCopy, (byte) (zeroCopy + 5)), int.class, Object.class, Object.class);
                        methods.put(-1776818412, method);
                    }
                    value = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Each long is masked with keyMask XOR a fixed constant before it is stored.
                decoded[position] = value ^ (keyMask ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] args = {state, state};
                    Object method = methods.get(1807630302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) KeyEvent.getDeadChar(0, 0),
                                368 - TextUtils.lastIndexOf("", '0', 0, 0),
                                75 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("", Object.class, Object.class);
                        methods.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                // Reached only when the advance helper failed; error then holds its exception.
                break;
            }
            // Only the error paths reach here, because the normal end returns from inside the
            // second pass.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns Collections.emptyList(), a shared immutable list, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        int step = indexD + 77;
        indexC = step % 128;
        int parity = step % 2;
        List<Class<?>> list = Collections.emptyList();
        int nextStep = indexC + 27;
        indexD = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Assigns the outer key array and offset read by the outer decryptString. The static
     * initialiser calls it so the array is set before any decoder runs.
     */
    static void initKeyBytes() {
        decryptKeyBytes = new byte[]{};
        decryptKeyOffset = 165;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable() {
            // Counters for this callable. Because they are static, every callable created by
            // deleteAll shares them.
            private static int callStateB;
            private static int callStateA = 1;

            // Acquires the shared statement before the transaction and releases it after
            // endTransaction, so the statement is returned even when the delete throws. If
            // executeUpdateDelete fails, setTransactionSuccessful is skipped and endTransaction
            // rolls the delete back.
            private Void deleteAllRows() throws Exception {
                int step = callStateA + 73;
                callStateB = step % 128;
                int parity = step % 2;
                SupportSQLiteStatement statement = DocumentScanResultDao_Impl.this.deleteAllStatement.acquire();
                DocumentScanResultDao_Impl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    DocumentScanResultDao_Impl.this.database.setTransactionSuccessful();
                } finally {
                    DocumentScanResultDao_Impl.this.database.endTransaction();
                    DocumentScanResultDao_Impl.this.deleteAllStatement.release(statement);
                }
                int nextStep = callStateB + 61;
                callStateA = nextStep % 128;
                if (nextStep % 2 == 0) {
                    int crash = 89 / 0;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                int step = callStateB + 105;
                callStateA = step % 128;
                if (step % 2 == 0) {
                    deleteAllRows();
                    throw null;
                }
                return deleteAllRows();
            }
        });
        int step = indexD + 87;
        indexC = step % 128;
        int parity = step % 2;
        return completable;
    }

    @Override
    public final Single<Long> insertDocumentScanResult(DocumentScanResultEntity entity) {
        Single single = Single.fromCallable(new Callable() {
            private static int callStateB = 1;
            private static int decodeIndexA;

            // Wraps insertAndReturnId in a transaction. If binding or the insert throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back, and the exception
            // reaches the Single as an error.
            private Long insertEntity() throws Exception {
                int step = decodeIndexA + 103;
                callStateB = step % 128;
                int parity = step % 2;
                DocumentScanResultDao_Impl.this.database.beginTransaction();
                Long id;
                try {
                    // insertAndReturnId acquires the compiled insert, calls bind for this entity
                    // and returns the new row id.
                    long rowId = DocumentScanResultDao_Impl.this.insertionAdapter.insertAndReturnId(entity);
                    DocumentScanResultDao_Impl.this.database.setTransactionSuccessful();
                    id = rowId;
                } finally {
                    DocumentScanResultDao_Impl.this.database.endTransaction();
                }
                int nextStep = decodeIndexA + 115;
                callStateB = nextStep % 128;
                int nextParity = nextStep % 2;
                return id;
            }

            @Override
            public Object call() throws Exception {
                int step = decodeIndexA + 19;
                callStateB = step % 128;
                int parity = step % 2;
                Long id = insertEntity();
                int nextStep = callStateB + 111;
                decodeIndexA = nextStep % 128;
                int nextParity = nextStep % 2;
                return id;
            }
        });
        int step = indexC + 35;
        indexD = step % 128;
        int parity = step % 2;
        return single;
    }

    // Throws a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
