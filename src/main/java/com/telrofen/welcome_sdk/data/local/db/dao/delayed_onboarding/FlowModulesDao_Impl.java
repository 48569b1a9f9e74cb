/*
 * Implements FlowModulesDao over a Room database: it inserts FlowModulesEntity rows, deletes them,
 * lists the rows for a config id and looks up one module id by config id and module name. Each
 * public method wraps its database work in an RxJava Completable or Maybe built from a Callable,
 * so nothing touches the database until a subscriber runs it. The two writes and the list query
 * run inside a transaction. SQL text and cursor column names are rebuilt at run time by private
 * decode routines, which find helper methods by reflection and keep them in
 * ReflectionCache.methodCache under fixed integer keys. Many methods also step static counters
 * modulo 128 and use their parity to choose between branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.IndexState;
import com.telrofen.welcome_sdk.MixState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.CharState;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Holds one RoomDatabase plus an insertion adapter and a shared delete statement, all created in
 * the constructor and used by the callables that the public methods return. The static fields here
 * belong to the outer class alone, since each anonymous class declares its own fields of the same
 * names.
 */
public final class FlowModulesDao_Impl implements FlowModulesDao {
    /**
     * Key bytes read by decodeString; initDecodeKey replaces the null with an array while the
     * class initializes, so decodeString's keyed path is the one normally taken.
     */
    private static byte[] decodeKey = null;
    private static int decodeSeed = 0;
    /**
     * Each counter pair is updated as (the other counter + an odd constant) % 128, so every value
     * stays between 0 and 127; for example callIndex 0 plus 57 stores 57 in nextCallIndex.
     */
    private static int callIndex;
    private static int nextCallIndex;
    /**
     * Second counter pair, stepped the same way by the public DAO methods and by emptyList; its
     * parity picks between branches in those methods.
     */
    private static int stateIndex;
    private static int nextStateIndex;
    /**
     * Source values for the key array that resolveIds builds; each entry goes through a reflected
     * int-to-int helper before it is used.
     */
    private static int[] idCache;
    /**
     * Shared by every callable below; all transactions and queries go through this one instance.
     */
    final RoomDatabase database;
    /**
     * Writes one FlowModulesEntity per insert, binding its fields to the statement whose text
     * comes from the adapter's createQuery.
     */
    final EntityInsertionAdapter<FlowModulesEntity> insertionAdapter;
    /**
     * Reusable statement run by deleteAll; each user must acquire it and release it afterwards so
     * Room can hand it out again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // Runs first in the static block, so decodeKey holds an array before any other static code
        // could reach decodeString.
        initDecodeKey();
        callIndex = 0;
        nextCallIndex = 1;
        stateIndex = 0;
        nextStateIndex = 1;
        // Starts as an empty array, so resolveIds builds its key arrays from zero entries.
        idCache = new int[]{};
    }

    // Builds a method name from the decode key bytes.
    private static String decodeString(byte b, int i, int i1) {
        // The output has b*4+1 bytes. The first byte comes from 73 - i1, and each later byte
        // subtracts the next key byte, read from index i+5 upward. With b equal to 0 the loop
        // writes one byte and returns before it reads the key, which is how every caller in this
        // file uses it.
        byte[] bs = decodeKey;
        int i2 = 73 - i1;
        int i3 = i + 4;
        int i4 = b * 4;
        byte[] bs1 = new byte[i4 + 1];
        int i5 = -1;
        // Only when no key has been set does the start value switch to (i + 4) minus (73 - i1).
        if (bs == null) {
            i2 = i3 + -i2;
        }
        while (true) {
            i5++;
            bs1[i5] = (byte) i2;
            if (i5 == i4) {
                // The String(byte[], int) constructor uses the int as the high byte of every char.
                // With 0, each byte becomes one char from 0 to 255, so a byte of -1 becomes char
                // 255.
                return new String(bs1, 0);
            }
            i3++;
            i2 += -bs[i3];
        }
    }

    /**
     * Builds both Room helpers against the given database. Room compiles their statements only
     * when they are first acquired.
     */
    public FlowModulesDao_Impl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        final FlowModulesDao_Impl owner = this;
        // Anonymous adapter whose own statics hide the outer ones. Its createQuery supplies the
        // statement text, and bind maps an entity onto that statement.
        this.insertionAdapter = new EntityInsertionAdapter(roomDatabase) {
            private static byte[] decodeKey = null;
            private static int decodeSeed = 0;
            private static int callIndex;
            private static int nextCallIndex;
            private static int stateIndex;
            private static int nextStateIndex;
            // table is a grid of chars used by decode. Each char is mapped through a reflected
            // helper before use, and width, mapped the same way, gives the length of one grid row.
            private static char[] table;
            private static char width;

            static {
                initDecodeKey();
                callIndex = 0;
                nextCallIndex = 1;
                stateIndex = 0;
                nextStateIndex = 1;
                table = new char[]{};
                width = '\u3d26';
            }

            // Uses the same scheme as the outer decodeString, but the output is 1 - 3i bytes long,
            // so i must be 0 or negative. An i of 0 gives one byte and an i of -1 gives four. The
            // start value is b1 + 113, and key bytes are read from index b*4+4 upward and
            // subtracted.
            private static String decodeString(byte b, int i, byte b1) {
                byte[] bs = decodeKey;
                int i1 = b * 4 + 4;
                int i2 = b1 + 113;
                int i3 = i * 3;
                byte[] bs1 = new byte[1 - i3];
                int i4 = 0 - i3;
                int i5;
                // Without a key, the start value becomes b*4+4 + 3i and key reading begins one
                // index later.
                if (bs == null) {
                    i5 = 0;
                    i2 = i1++ + -i4;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i2;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    i5++;
                    byte b2 = bs[i1];
                    i1++;
                    i2 += -b2;
                }
            }

            // Decodes an obfuscated string with a digraph table and stores it in os[0].
            private static void decode(byte b, int i, String s, Object[] os) {
                // Both parity branches turn s into a char array, or leave it null when s is null.
                // The later reads of cs need s to hold at least i chars.
                int i1 = nextCallIndex + 29;
                callIndex = i1 % 128;
                Object o;
                if (i1 % 2 != 0) {
                    int i2 = 86 / 0;
                    if (s == null) {
                        o = s;
                    } else {
                        o = s.toCharArray();
                    }
                } else if (s == null) {
                    o = s;
                } else {
                    o = s.toCharArray();
                }
                char[] cs = (char[]) o;
                // state carries the current pair position and the row and column pairs. The
                // reflected helpers read and fill these fields.
                CharState state = new CharState();
                // The mapped chars go into a fresh array on each call, so table itself never
                // changes. If a reflected call fails, control jumps to the rethrow at the end of
                // the method.
                char[] cs1 = table;
                Throwable e;
                l1: {
                    if (cs1 != null) {
                        int length = cs1.length;
                        char[] cs2 = new char[length];
                        for (int i2 = 0; i2 < length; i2++) {
                            char c = cs1[i2];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                Map cache = ReflectionCache.methodCache;
                                // The helper Method is looked up once and cached under this key,
                                // and later calls reuse it without loading the class again. Its
                                // name is one char long because decodeString is given 0 for its
                                // length argument.
                                Object o1 = cache.get(-908312303);
                                if (o1 == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                            868 - TextUtils.indexOf("", '0'), ImageFormat.getBitsPerPixel(0) + 80);
                                    byte b1 = (byte) 0;
                                    byte b2 = (byte) b1;
                                    o1 = clazz.getMethod(decodeString(b1, b2, (byte) b2), int.class);
                                    cache.put(-908312303, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs2[i2] = charValue;
                        }
                        cs1 = cs2;
                    }
                    // charValue is width mapped through the same helper. It is the row length used
                    // in every row * charValue + column index below.
                    char encodedWidth = width;
                    char charValue;
                    try {
                        Object[] os1 = {(int) encodedWidth};
                        Map cache = ReflectionCache.methodCache;
                        Object o1 = cache.get(-908312303);
                        if (o1 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            Class clazz = (Class) ReflectionCache.loadClass((char) (complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    869 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                    79 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            o1 = clazz.getMethod(decodeString(b1, b2, (byte) b2), int.class);
                            cache.put(-908312303, o1);
                        }
                        charValue = (Character) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // The output has i chars. For an odd i, the last char is handled on its own by
                    // subtracting b, and only the first i-1 chars are taken as pairs; for example,
                    // an i of 7 pairs indexes 0 to 5 and shifts index 6.
                    char[] cs2 = new char[i];
                    int i2;
                    if (i % 2 != 0) {
                        int i3 = callIndex + 41;
                        nextCallIndex = i3 % 128;
                        int i4 = i3 % 2;
                        i2 = i - 1;
                        cs2[i2] = (char) (cs[i2] - b);
                    } else {
                        i2 = i;
                    }
                    // Each pass handles the chars at index and index+1, and state.index grows by
                    // 2. With i2 equal to 6, it visits 0, 2 and 4.
                    if (i2 > 1) {
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            if (index >= i2) {
                                break;
                            }
                            char c = cs[index];
                            state.charA = c;
                            char c1 = cs[index + 1];
                            state.charB = c1;
                            // When the two chars match, the branch taken on an odd counter lowers
                            // each of them by b instead of using the grid.
                            if (c == c1) {
                                int i3 = callIndex + 43;
                                nextCallIndex = i3 % 128;
                                if (i3 % 2 == 0) {
                                    cs2[index] = (char) (c << b);
                                    cs2[index] = (char) (c1 >>> b);
                                } else {
                                    cs2[index] = (char) (c - b);
                                    index++;
                                    cs2[index] = (char) (c1 - b);
                                }
                            } else {
                                // The 13-argument helper receives the state and the row length and
                                // returns a value that is compared with state.colB. The branches
                                // below read rowA, colA, rowB and colB, which nothing else in this
                                // method sets.
                                Map cache;
                                int intValue;
                                try {
                                    Object[] os1 = new Object[13];
                                    os1[12] = state;
                                    os1[11] = (int) charValue;
                                    os1[10] = state;
                                    os1[9] = state;
                                    os1[8] = (int) charValue;
                                    os1[7] = state;
                                    os1[6] = state;
                                    os1[5] = (int) charValue;
                                    os1[4] = state;
                                    os1[3] = state;
                                    os1[2] = (int) charValue;
                                    os1[1] = state;
                                    os1[0] = state;
                                    cache = ReflectionCache.methodCache;
                                    Object o1 = cache.get(543386533);
                                    if (o1 == null) {
                                        Class clazz = (Class) ReflectionCache.loadClass((char) (63047
                                                - Color.argb(0, 0, 0, 0)), 3195 - Color.blue(0),
                                                Color.argb(0, 0, 0, 0) + 64);
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        String s1 = decodeString(b1, b2, (byte) (b2 | 8));
                                        Class[] cs3 = new Class[13];
                                        cs3[0] = Object.class;
                                        cs3[1] = Object.class;
                                        Class<Integer> c2 = int.class;
                                        cs3[2] = c2;
                                        cs3[3] = Object.class;
                                        cs3[4] = Object.class;
                                        cs3[5] = c2;
                                        cs3[6] = Object.class;
                                        cs3[7] = Object.class;
                                        cs3[8] = c2;
                                        cs3[9] = Object.class;
                                        cs3[10] = Object.class;
                                        cs3[11] = c2;
                                        cs3[12] = Object.class;
                                        o1 = clazz.getMethod(s1, cs3);
                                        cache.put(543386533, o1);
                                    }
                                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break l1;
                                }
                                int i3 = state.colB;
                                // When the helper's result equals colB, a second reflected helper
                                // supplies the grid index for the first char. The second char
                                // comes from rowB * charValue + colB.
                                if (intValue == i3) {
                                    int intValue1;
                                    try {
                                        Object[] os1 = new Object[11];
                                        os1[10] = state;
                                        os1[9] = (int) charValue;
                                        os1[8] = state;
                                        os1[7] = (int) charValue;
                                        os1[6] = (int) charValue;
                                        os1[5] = state;
                                        os1[4] = state;
                                        os1[3] = (int) charValue;
                                        os1[2] = (int) charValue;
                                        os1[1] = state;
                                        os1[0] = state;
                                        Object o1 = cache.get(-1493086979);
                                        if (o1 == null) {
                                            Class clazz = (Class) ReflectionCache.loadClass((char) (23722
                                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                                    Color.blue(0) + 3346, 36 - (KeyEvent.getMaxKeyCode() >> 16));
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) b1;
                                            String s1 = decodeString(b1, b2, (byte) (b2 + 5));
                                            Class[] cs3 = new Class[11];
                                            cs3[0] = Object.class;
                                            cs3[1] = Object.class;
                                            Class<Integer> c2 = int.class;
                                            cs3[2] = c2;
                                            cs3[3] = c2;
                                            cs3[4] = Object.class;
                                            cs3[5] = Object.class;
                                            cs3[6] = c2;
                                            cs3[7] = c2;
                                            cs3[8] = Object.class;
                                            cs3[9] = c2;
                                            cs3[10] = Object.class;
                                            o1 = clazz.getMethod(s1, cs3);
                                            cache.put(-1493086979, o1);
                                        }
                                        intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break l1;
                                    }
                                    int i4 = state.rowB * charValue + state.colB;
                                    int current = state.index;
                                    cs2[current] = cs1[intValue1];
                                    cs2[current + 1] = cs1[i4];
                                } else {
                                    int rowA = state.rowA;
                                    int rowB = state.rowB;
                                    // For two chars in the same row, each column moves one step
                                    // left and wraps around through (col + width - 1) % width.
                                    // With a width of 5, column 0 becomes 4 and column 3 becomes
                                    // 2. The new columns are also written back into state.
                                    if (rowA == rowB) {
                                        int i5 = state.colA = (state.colA
                                                + charValue - 1) % charValue;
                                        int i6 = state.colB = (i3 + charValue - 1) % charValue;
                                        int current = state.index;
                                        cs2[current] = cs1[rowA * charValue + i5];
                                        cs2[current + 1] = cs1[rowB * charValue + i6];
                                    } else {
                                        int i5 = rowB * charValue + state.colA;
                                        int current = state.index;
                                        cs2[current] = cs1[rowA * charValue + i3];
                                        cs2[current + 1] = cs1[i5];
                                    }
                                }
                            }
                            state.index += 2;
                            int i3 = callIndex + 123;
                            nextCallIndex = i3 % 128;
                            int i4 = i3 % 2;
                        }
                    }
                    // The final pass XORs every output char, including an odd trailing one, with
                    // 0x359a. XOR with the same value undoes itself.
                    int i3 = 0;
                    while (i3 < i) {
                        cs2[i3] ^= 0x359a;
                        i3++;
                        int i4 = callIndex + 63;
                        nextCallIndex = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    os[0] = new String(cs2);
                    return;
                }
                // Method.invoke wraps a helper's exception in InvocationTargetException, so the
                // cause is unwrapped and rethrown unchecked. Any other failure is rethrown as it
                // is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw FlowModulesDao_Impl.sneakyThrow(cause);
                }
                throw FlowModulesDao_Impl.sneakyThrow(e);
            }

            // Called from this class's static initializer; it gives decodeKey an array so
            // decodeString takes its keyed path.
            static void initDecodeKey() {
                decodeKey = new byte[]{};
                decodeSeed = 118;
            }

            // Parameter indexes are 1-based and must follow the column order of the text from
            // createQuery: 1 id, 2 the long that FlowModulesEntity.dispatch returns for this
            // entity, 3 module name, 4 module id, 5 order. Both parity branches bind the values
            // the same way.
            private static void bindValues(SupportSQLiteStatement statement, FlowModulesEntity entity) {
                int i = stateIndex + 113;
                nextStateIndex = i % 128;
                if (i % 2 == 0) {
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, ((Long) FlowModulesEntity.dispatch(new Object[]{entity}, 810071668, -810071668,
                            System.identityHashCode(entity))).longValue());
                    // A non-null name returns early. A null name falls through to the tail, which
                    // binds NULL at 3 and then binds 4 and 5 there.
                    if (entity.getModuleName() != null) {
                        statement.bindString(3, entity.getModuleName());
                        statement.bindLong(4, entity.getModuleId());
                        statement.bindLong(5, entity.getOrder());
                        return;
                    }
                } else {
                    statement.bindLong(1, entity.getId());
                    statement.bindLong(2, ((Long) FlowModulesEntity.dispatch(new Object[]{entity}, 810071668, -810071668,
                            System.identityHashCode(entity))).longValue());
                    if (entity.getModuleName() != null) {
                        statement.bindString(3, entity.getModuleName());
                        statement.bindLong(4, entity.getModuleId());
                        statement.bindLong(5, entity.getOrder());
                        return;
                    }
                }
                int i1 = stateIndex + 3;
                nextStateIndex = i1 % 128;
                int i2 = i1 % 2;
                statement.bindNull(3);
                statement.bindLong(4, entity.getModuleId());
                statement.bindLong(5, entity.getOrder());
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int i = stateIndex + 99;
                nextStateIndex = i % 128;
                int i1 = i % 2;
                bindValues(statement, (FlowModulesEntity) o);
                int i2 = stateIndex + 3;
                nextStateIndex = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public String createQuery() {
                int i = nextStateIndex + 29;
                stateIndex = i % 128;
                int i1 = i % 2;
                byte b = (byte) (36 - (ViewConfiguration.getTouchSlop() >> 8));
                int i2 = 135 - (android.os.Process.myTid() >> 22);
                Object[] os = new Object[1];
                decode(b, i2, "",
                        os);
                // intern returns a canonical String, so repeated decodes of the same text share
                // one instance.
                String s = ((String) os[0]).intern();
                int i3 = stateIndex + 11;
                nextStateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 90 / 0;
                }
                return s;
            }
        };
        // Anonymous shared statement with its own statics; its createQuery yields the text that
        // deleteAll executes.
        this.deleteAllStatement = new SharedSQLiteStatement(roomDatabase) {
            private static byte[] decodeKey = null;
            private static int decodeSeed = 0;
            private static int callIndex;
            private static int nextCallIndex;
            private static int stateIndex;
            private static int nextStateIndex;
            // Seed for decode. It is XORed with a fixed constant before it goes to
            // DecodeState.decodeChars, and it is also passed unchanged to the per-char helper.
            private static long cipherSeed;

            static {
                initDecodeKey();
                callIndex = 0;
                nextCallIndex = 1;
                stateIndex = 0;
                nextStateIndex = 1;
                cipherSeed = -3644149237026031106L;
            }

            // The output is 1 - 4b bytes long, so b must be 0 or negative. The start value is 114
            // - 4*b1, and key bytes are read from index 4 - 4i upward, each one subtracted.
            private static String decodeString(int i, byte b, byte b1) {
                int i1 = 3 - i * 4;
                byte[] bs = decodeKey;
                int i2 = b * 4;
                int i3 = 114 - b1 * 4;
                byte[] bs1 = new byte[1 - i2];
                int i4 = 0 - i2;
                int i5;
                if (bs == null) {
                    i5 = 0;
                    i3 = -i1 + i3;
                } else {
                    i5 = 0;
                }
                while (true) {
                    i1++;
                    bs1[i5] = (byte) i3;
                    int i6 = i5 + 1;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i1];
                    i5 = i6;
                    i3 = -b2 + i3;
                }
            }

            // Decodes an obfuscated string with a rolling key and stores it in os[0].
            private static void decode(String s, int i, Object[] os) {
                // A null input stays null and is handed to DecodeState.decodeChars as it is.
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                DecodeState state = new DecodeState();
                // The decoded array starts with four header chars. The loop begins at index 4, and
                // each char is XORed with the header char at index % 4 before the helper finishes
                // it; for example, index 6 uses header char 2.
                char[] cs1 = DecodeState.decodeChars(cipherSeed ^ 0xfe685000cebaf12cL, cs, i);
                state.index = 4;
                while (true) {
                    int index = state.index;
                    if (index >= cs1.length) {
                        break;
                    }
                    int i1 = nextCallIndex + 107;
                    callIndex = i1 % 128;
                    int i2 = i1 % 2;
                    // offset records the position within the payload, which is index minus 4. It
                    // is sent to the helper together with the XORed char and cipherSeed.
                    int i3 = state.offset = index - 4;
                    long l = cs1[index] ^ cs1[index % 4];
                    long l1 = i3;
                    long l2 = cipherSeed;
                    Throwable e;
                    l2: {
                        Map cache;
                        char charValue;
                        try {
                            Object[] os1 = new Object[3];
                            os1[2] = l2;
                            os1[1] = l1;
                            os1[0] = l;
                            cache = ReflectionCache.methodCache;
                            Object o = cache.get(1991269357);
                            if (o == null) {
                                char c = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                Class clazz = (Class) ReflectionCache.loadClass(c,
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1570,
                                        ImageFormat.getBitsPerPixel(0) + 79);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String s1 = decodeString(b, b1, (byte) b1);
                                Class[] cs2 = new Class[3];
                                Class<Long> c1 = long.class;
                                cs2[0] = c1;
                                cs2[1] = c1;
                                cs2[2] = c1;
                                o = clazz.getMethod(s1, cs2);
                                cache.put(1991269357, o);
                            }
                            charValue = (Character) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        // The second helper gets only the state. Nothing in this loop adds to
                        // state.index, so that call is what moves the loop forward.
                        cs1[index] = charValue;
                        try {
                            Object[] os1 = {state, state};
                            Object o = cache.get(593258491);
                            if (o == null) {
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                o = ((Class) ReflectionCache.loadClass((char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        3690 - Drawable.resolveOpacity(0, 0),
                                        62 - ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("", Object.class, Object.class);
                                cache.put(593258491, o);
                            }
                            ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l2;
                        }
                        int i4 = nextCallIndex + 75;
                        callIndex = i4 % 128;
                        int i5 = i4 % 2;
                        continue;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw FlowModulesDao_Impl.sneakyThrow(cause);
                    }
                    throw FlowModulesDao_Impl.sneakyThrow(e);
                }
                // The four header chars are dropped: an array of 10 chars yields a 6-char string.
                String s1 = new String(cs1, 4, cs1.length - 4);
                int i1 = nextCallIndex + 45;
                callIndex = i1 % 128;
                if (i1 % 2 != 0) {
                    throw null;
                }
                os[0] = s1;
            }

            // Called from this class's static initializer, like the adapter's version, so
            // decodeKey holds an array before decodeString runs.
            static void initDecodeKey() {
                decodeKey = new byte[]{};
                decodeSeed = 206;
            }

            @Override
            public String createQuery() {
                int i = nextStateIndex + 49;
                stateIndex = i % 128;
                int i1 = i % 2;
                SystemClock.elapsedRealtimeNanos();
                int i2 = -1 - TextUtils.indexOf("", '0', 0, 0);
                Object[] os = new Object[1];
                decode("",
                        i2, os);
                String s = ((String) os[0]).intern();
                int i3 = nextStateIndex + 59;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                return s;
            }
        };
    }

    /**
     * Returns the result of emptyList, a shared immutable empty list, whatever the four arguments
     * are.
     */
    public static Object dispatch(Object[] objArr, int i2, int i3, int i4) {
        return emptyList(objArr);
    }

    // Decodes an obfuscated SQL string from the given block data and stores it in out[0].
    private static void resolveIds(int[] resolvedIds, int length, Object[] out) {
        // resolvedIds holds blocks as pairs of ints. Each pair gives four 16-bit chars: the first
        // two form the 32-bit left half and the last two the right half. length is how many output
        // chars end up in out[0], so it must not exceed twice resolvedIds.length.
        try {
            MixState state = new MixState();
            char[] cs = new char[4];
            char[] cs1 = new char[resolvedIds.length * 2];
            // Each idCache entry is mapped through a reflected int helper into a new array.
            // idCache itself is never written, so every call starts from the same values.
            int[] is1 = idCache;
            Throwable e;
            l1: {
                if (is1 != null) {
                    int i1 = callIndex + 57;
                    nextCallIndex = i1 % 128;
                    int i2 = i1 % 2;
                    int keyCount = is1.length;
                    int[] is2 = new int[keyCount];
                    for (int i3 = 0; i3 < keyCount; i3++) {
                        int i4 = callIndex + 45;
                        nextCallIndex = i4 % 128;
                        int i5 = i4 % 2;
                        int i6 = is1[i3];
                        int intValue;
                        try {
                            Object[] os1 = {i6};
                            Map cache = ReflectionCache.methodCache;
                            Object o = cache.get(474898287);
                            if (o == null) {
                                char c = (char) (TextUtils.lastIndexOf("", '0') + 1);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                Class clazz = (Class) ReflectionCache.loadClass(c,
                                        1320 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        76 - View.resolveSize(0, 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                o = clazz.getMethod(decodeString(b, b1, (byte) (b1 & 7)), int.class);
                                cache.put(474898287, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is2[i3] = intValue;
                    }
                    is1 = is2;
                }
                int keyCount = is1.length;
                int[] is2 = new int[keyCount];
                int[] is3 = idCache;
                if (is3 != null) {
                    int i1 = nextCallIndex + 1;
                    callIndex = i1 % 128;
                    int keyCount1;
                    int[] is4;
                    int i2;
                    if (i1 % 2 != 0) {
                        keyCount1 = is3.length;
                        is4 = new int[keyCount1];
                        i2 = 1;
                    } else {
                        keyCount1 = is3.length;
                        is4 = new int[keyCount1];
                        i2 = 0;
                    }
                    for (; i2 < keyCount1; i2++) {
                        int i3 = callIndex + 95;
                        nextCallIndex = i3 % 128;
                        int i4 = i3 % 2;
                        int i5 = is3[i2];
                        int intValue;
                        try {
                            Object[] os1 = {i5};
                            Map cache = ReflectionCache.methodCache;
                            Object o = cache.get(474898287);
                            if (o == null) {
                                Class clazz = (Class) ReflectionCache.loadClass((char) TextUtils.getCapsMode("",
                                        0, 0), KeyEvent.normalizeMetaState(0) + 1320,
                                        TextUtils.getTrimmedLength("") + 76);
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                o = clazz.getMethod(decodeString(b, b1, (byte) (b1 & 7)), int.class);
                                cache.put(474898287, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        is4[i2] = intValue;
                    }
                    is3 = is4;
                }
                // is2 is the working key array. The rounds read is2[0] through is2[17], so the key
                // array needs at least 18 entries whenever a block is processed.
                System.arraycopy(is3, 0, is2, 0, keyCount);
                state.index = 0;
                l2: while (true) {
                    int i1 = state.index;
                    if (i1 < resolvedIds.length) {
                        int i2 = resolvedIds[i1];
                        char c = cs[0] = (char) (i2 >> 16);
                        char c1 = cs[1] = (char) i2;
                        char c2 = cs[2] = (char) (resolvedIds[i1 + 1] >> 16);
                        i1++;
                        char c3 = cs[3] = (char) resolvedIds[i1];
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // toggleKeys is called on is2 just before and just after each block, so
                        // whatever it does to the array frames every block the same way.
                        MixState.toggleKeys(is2);
                        int i3 = 0;
                        // Sixteen Feistel-style rounds. In each one, the left half is XORed with
                        // that round's key and passed through MixState.mix and the reflected
                        // helper, and then the halves swap with the helper's result as the new
                        // right half.
                        while (i3 < 16) {
                            int i4 = MixState.mix(state.left ^= is2[i3]);
                            int intValue;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = state;
                                os1[2] = state;
                                os1[1] = i4;
                                os1[0] = state;
                                Map cache = ReflectionCache.methodCache;
                                Object o = cache.get(-1013640750);
                                if (o == null) {
                                    char c4 = (char) (AndroidCharacter.getMirror('0') + 35559);
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class clazz = (Class) ReflectionCache.loadClass(c4,
                                            3063
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 44);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b - 1);
                                    o = clazz.getMethod(decodeString(b, b1, (byte) (b1 & 5)), Object.class, int.class,
                                            Object.class, Object.class);
                                    cache.put(-1013640750, o);
                                }
                                intValue = (Integer) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l2;
                            }
                            state.left = state.right;
                            state.right = intValue;
                            i3++;
                            int i5 = callIndex + 7;
                            nextCallIndex = i5 % 128;
                            int i6 = i5 % 2;
                        }
                        // After the rounds, the last swap is undone and the halves take the final
                        // two keys: the new right is left ^ is2[16] and the new left is right ^
                        // is2[17]. The high and low 16 bits of the new left become the block's
                        // first two chars.
                        int i4 = state.left;
                        int right = state.right;
                        int i5 = i4 ^ is2[16];
                        state.right = i5;
                        int i6 = right ^ is2[17];
                        state.left = i6;
                        cs[0] = (char) (i6 >>> 16);
                        cs[1] = (char) i6;
                        cs[2] = (char) (i5 >>> 16);
                        cs[3] = (char) i5;
                        MixState.toggleKeys(is2);
                        // Four chars go into cs1 starting at state.index * 2. The reflected call
                        // that follows is the only step here that changes state.index, and the
                        // same value picks which resolvedIds pair is read next.
                        int i7 = state.index;
                        cs1[i7 * 2] = cs[0];
                        cs1[i7 * 2 + 1] = cs[1];
                        cs1[i7 * 2 + 2] = cs[2];
                        cs1[i7 * 2 + 3] = cs[3];
                        try {
                            Object[] os1 = {state, state};
                            Map cache = ReflectionCache.methodCache;
                            Object o = cache.get(-278293577);
                            if (o == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                char c4 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 6016);
                                int i8 = Color.red(0) + 1396;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class clazz = (Class) ReflectionCache.loadClass(c4, i8,
                                        99 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) (b - 1);
                                o = clazz.getMethod(decodeString(b, b1, (byte) (b1 + 1)), Object.class, Object.class);
                                cache.put(-278293577, o);
                            }
                            ((Method) o).invoke(null, os1);
                            continue;
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    // Only the first length chars are kept, and any chars after them are dropped;
                    // for example, two blocks give 8 chars and a length of 7 keeps 7.
                    out[0] = new String(cs1, 0, length);
                    return;
                }
            }
            // Reached only when a reflected call failed. The cause of an InvocationTargetException
            // is thrown instead of the wrapper, and the outer catch passes everything through
            // sneakyThrow so that no checked exception has to be declared.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Yields the empty list that dispatch returns.
     */
    public static List<Class<?>> getTableClasses() {
        return (List) dispatch(new Object[0], -1964292303, 1964292303, (int) System.currentTimeMillis());
    }

    /**
     * Runs in the outer static initializer before any method can call decodeString.
     */
    static void initDecodeKey() {
        decodeKey = new byte[]{};
        decodeSeed = 216;
    }

    @Override
    public final Completable deleteAll() {
        final FlowModulesDao_Impl owner = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stateIndex = 1;
            private static int nextStateIndex;

            private Void deleteAllRows() throws Exception {
                int i2 = stateIndex + 33;
                nextStateIndex = i2 % 128;
                int i3 = i2 % 2;
                // The statement is acquired before the transaction begins and released in finally
                // after endTransaction, so it goes back to the pool even when the delete throws.
                // endTransaction without setTransactionSuccessful rolls the delete back.
                SupportSQLiteStatement statement = owner.deleteAllStatement.acquire();
                owner.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    owner.database.setTransactionSuccessful();
                } finally {
                    owner.database.endTransaction();
                    owner.deleteAllStatement.release(statement);
                }
                int i4 = stateIndex + 39;
                nextStateIndex = i4 % 128;
                if (i4 % 2 != 0) {
                    throw null;
                }
                return null;
            }

            @Override
            public Object call() throws Exception {
                int i = stateIndex + 33;
                nextStateIndex = i % 128;
                Void result;
                if (i % 2 != 0) {
                    result = deleteAllRows();
                    int i1 = 86 / 0;
                } else {
                    result = deleteAllRows();
                }
                return result;
            }
        });
        int i = nextStateIndex + 123;
        stateIndex = i % 128;
        int i1 = i % 2;
        return completable;
    }

    @Override
    public final Maybe<List<FlowModulesEntity>> getFlowModulesByConfigId(long configId) {
        TextUtils.indexOf("", '0', 0, 0);
        int[] is = {};
        int i = 51 - TextUtils.getCapsMode("", 0, 0);
        Object[] os = new Object[1];
        resolveIds(is, i, os);
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 1);
        query.bindLong(1, configId);
        final FlowModulesDao_Impl owner = this;
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] decodeKey = null;
            private static int decodeSeed = 0;
            private static int callIndex;
            private static int nextCallIndex;
            private static int stateIndex;
            private static int nextStateIndex;
            // Source chars for decode. Each decoded name reads i chars starting at offset i1, so
            // i1 + i must stay within this array's length.
            private static char[] encodedChars;
            // Passed unchanged to the combining helper for every char that decode produces.
            private static long decodeChain;

            static {
                initDecodeKey();
                callIndex = 0;
                nextCallIndex = 1;
                stateIndex = 0;
                nextStateIndex = 1;
                encodedChars = new char[]{};
                decodeChain = -5650667350900542502L;
            }

            // The output is 4s+1 bytes long. The start value is 4i + 98, and key bytes from index
            // b+5 upward are added rather than subtracted.
            private static String decodeString(short s, int i, byte b) {
                int i1 = i * 4 + 98;
                byte[] bs = decodeKey;
                int i2 = s * 4;
                int i3 = b + 4;
                byte[] bs1 = new byte[i2 + 1];
                int i4;
                if (bs == null) {
                    i1 = i2 + i3;
                    i4 = 0;
                } else {
                    i4 = 0;
                }
                while (true) {
                    i3++;
                    bs1[i4] = (byte) i1;
                    if (i4 == i2) {
                        return new String(bs1, 0);
                    }
                    byte b1 = bs[i3];
                    i4++;
                    i1 = b1 + i1;
                }
            }

            // The transaction is opened before the query and ended on every path. It is marked
            // successful only after the last row has been read, so a failure closes the cursor and
            // ends the transaction without success, which rolls it back.
            private List<FlowModulesEntity> queryEntities() throws Exception {
                try {
                    owner.database.beginTransaction();
                    Throwable e;
                    l1: {
                        Cursor cursor;
                        Throwable e1;
                        l2: {
                            int columnId;
                            int columnConfigId;
                            int columnModuleName;
                            int columnModuleId;
                            int columnOrder;
                            List<FlowModulesEntity> list;
                            try {
                                // DBUtil.query is called without a cursor copy and without a
                                // cancellation signal.
                                cursor = DBUtil.query(owner.database, query, false, null);
                                try {
                                    // The first name is 2 chars long, because Color.alpha(0) is 0.
                                    int i2 = Color.alpha(0) + 2;
                                    char c = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    int i3 = 1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                                    Object[] os1 = new Object[1];
                                    decode(i2, c, i3, os1);
                                    // getColumnIndexOrThrow throws IllegalArgumentException when
                                    // the name is not among the result columns, so each decoded
                                    // name must match a column of the query.
                                    columnId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os1[0]).intern());
                                    // The second name is 14 chars long, because
                                    // Gravity.getAbsoluteGravity(0, 0) is 0.
                                    int i4 = Gravity.getAbsoluteGravity(0, 0) + 14;
                                    char c1 = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                    int i5 = 2 - TextUtils.indexOf("", "", 0);
                                    Object[] os2 = new Object[1];
                                    decode(i4, c1, i5, os2);
                                    columnConfigId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                                    int i6 = 16 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                    char c2 = (char) (AndroidCharacter.getMirror('0') - 48);
                                    int i7 = 15 - TextUtils.indexOf("", '0', 0);
                                    Object[] os3 = new Object[1];
                                    decode(i6, c2, i7, os3);
                                    columnModuleName = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    int i8 = 10 - (currentThreadTimeMillis < -1L ? -1
                                            : currentThreadTimeMillis == -1L ? 0 : 1);
                                    char c3 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    // The fourth name starts at offset 32 in encodedChars, because
                                    // KeyEvent.normalizeMetaState(0) is 0.
                                    int i9 = 32 - KeyEvent.normalizeMetaState(0);
                                    Object[] os4 = new Object[1];
                                    decode(i8, c3, i9, os4);
                                    columnModuleId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                                    // The fifth name is 12 chars long, because
                                    // View.combineMeasuredStates(0, 0) is 0.
                                    int i10 = View.combineMeasuredStates(0, 0) + 12;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    char c4 = (char) (58349
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                                    int i11 = KeyEvent.getDeadChar(0, 0) + 41;
                                    Object[] os5 = new Object[1];
                                    decode(i10, c4, i11, os5);
                                    columnOrder = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                                    // The list is presized to the row count. It may stay empty,
                                    // and then the Maybe still emits that empty list rather than
                                    // completing without a value.
                                    list = new ArrayList<>(cursor.getCount());
                                } catch (Throwable e2) {
                                    e1 = e2;
                                    break l2;
                                }
                            } catch (Throwable e2) {
                                e = e2;
                                break l1;
                            }
                            while (true) {
                                l4: {
                                    l5: {
                                        try {
                                            try {
                                                // When moveToNext returns false the loop ends: the
                                                // transaction is marked successful, the cursor is
                                                // closed, and then endTransaction runs before the
                                                // list is returned.
                                                if (!!cursor.moveToNext()) {
                                                    break l5;
                                                }
                                                owner.database.setTransactionSuccessful();
                                            } catch (Throwable e2) {
                                                e1 = e2;
                                                break;
                                            }
                                            cursor.close();
                                            break l4;
                                        } catch (Throwable e2) {
                                            e = e2;
                                            break l1;
                                        }
                                    }
                                    int i2 = nextStateIndex + 105;
                                    stateIndex = i2 % 128;
                                    int i3 = i2 % 2;
                                    long l1;
                                    long l2;
                                    String string;
                                    l6: {
                                        try {
                                            try {
                                                l1 = cursor.getLong(columnId);
                                                l2 = cursor.getLong(columnConfigId);
                                                // The module name is the only column here that is
                                                // checked for NULL; a NULL stays null in the entity.
                                                if (!cursor.isNull(columnModuleName)) {
                                                    string = cursor.getString(columnModuleName);
                                                    break l6;
                                                }
                                            } catch (Throwable e2) {
                                                e1 = e2;
                                                break;
                                            }
                                        } catch (Throwable e2) {
                                            e = e2;
                                            break l1;
                                        }
                                        int i4 = stateIndex + 55;
                                        nextStateIndex = i4 % 128;
                                        int i5 = i4 % 2;
                                        try {
                                            try {
                                                if (i5 == 0) {
                                                    throw null;
                                                }
                                                string = null;
                                            } catch (Throwable e2) {
                                                e1 = e2;
                                                break;
                                            }
                                        } catch (Throwable e2) {
                                            e = e2;
                                            break l1;
                                        }
                                    }
                                    try {
                                        try {
                                            long l3 = cursor.getLong(columnModuleId);
                                            int i4 = cursor.getInt(columnOrder);
                                            // The constructor arguments follow the column order
                                            // id, config id, name, module id and order, with order
                                            // read as an int.
                                            list.add(new FlowModulesEntity(l1, l2, string, l3, i4));
                                            continue;
                                        } catch (Throwable e2) {
                                            e1 = e2;
                                            break;
                                        }
                                    } catch (Throwable e2) {
                                        e = e2;
                                        break l1;
                                    }
                                }
                                owner.database.endTransaction();
                                return list;
                            }
                        }
                        // The cursor is closed before the error is rethrown. If close itself
                        // throws, that error replaces the original one.
                        try {
                            cursor.close();
                            throw e1;
                        } catch (Throwable e2) {
                            e = e2;
                        }
                    }
                    owner.database.endTransaction();
                    throw e;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            // Decodes an obfuscated column name and stores it in os[0].
            private static void decode(int i, char c, int i1, Object[] os) {
                // Works in two passes: the first fills ls with one long per output char, and the
                // second narrows each long to a char, keeping its low 16 bits.
                IndexState state = new IndexState();
                long[] ls = new long[i];
                state.index = 0;
                Throwable e;
                while (true) {
                    int i2 = state.index;
                    if (i2 >= i) {
                        char[] cs = new char[i];
                        state.index = 0;
                        while (true) {
                            int i3 = state.index;
                            if (i3 >= i) {
                                os[0] = new String(cs);
                                return;
                            }
                            int i4 = callIndex + 71;
                            nextCallIndex = i4 % 128;
                            if (i4 % 2 == 0) {
                                cs[i3] = (char) (int) ls[i3];
                                try {
                                    Object[] os1 = {state, state};
                                    Map cache = ReflectionCache.methodCache;
                                    Object o = cache.get(-1192969669);
                                    if (o == null) {
                                        Class clazz = (Class) ReflectionCache.loadClass((char) (Color.rgb(0,
                                                0, 0) + 16829325),
                                                3419 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                                51 - ImageFormat.getBitsPerPixel(0));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        o = clazz.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class,
                                                Object.class);
                                        cache.put(-1192969669, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                throw null;
                            }
                            cs[i3] = (char) (int) ls[i3];
                            try {
                                Object[] os1 = {state, state};
                                Map cache = ReflectionCache.methodCache;
                                Object o = cache.get(-1192969669);
                                if (o == null) {
                                    Class clazz = (Class) ReflectionCache.loadClass((char) (Color.rgb(0,
                                            0, 0) + 16829325), 3418 - TextUtils.lastIndexOf("", '0'),
                                            52 - Color.alpha(0));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    o = clazz.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                    cache.put(-1192969669, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                        }
                        break;
                    }
                    int i3 = nextCallIndex + 81;
                    callIndex = i3 % 128;
                    int i4 = i3 % 2;
                    // The char at offset i1 + index becomes a long through one helper. A second
                    // helper then combines that long with the position, decodeChain and c into the
                    // final value.
                    char c1 = encodedChars[i1 + i2];
                    Map cache;
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        cache = ReflectionCache.methodCache;
                        Object o = cache.get(-466585273);
                        if (o == null) {
                            o = ((Class) ReflectionCache.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                    >> 16), (ViewConfiguration.getFadingEdgeLength() >> 16) + 369,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 75)).getMethod("", int.class);
                            cache.put(-466585273, o);
                        }
                        longValue = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = state.index;
                    long l1 = decodeChain;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = l1;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o = cache.get(1534712855);
                        if (o == null) {
                            Class clazz = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 1), View.getDefaultSize(0, 0) + 595, View.resolveSize(0, 0) + 74);
                            Class[] cs = new Class[4];
                            Class<Long> c2 = long.class;
                            cs[0] = c2;
                            cs[1] = c2;
                            cs[2] = c2;
                            cs[3] = int.class;
                            o = clazz.getMethod("", cs);
                            cache.put(1534712855, o);
                        }
                        longValue1 = (Long) ((Method) o).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // As in the other decoders, the helper that takes only the state is the one
                    // that advances state.index.
                    ls[i2] = longValue1;
                    try {
                        Object[] os1 = {state, state};
                        Object o = cache.get(-1192969669);
                        if (o == null) {
                            Class clazz = (Class) ReflectionCache.loadClass((char) (View.MeasureSpec.getSize(0)
                                    + 52109), 3419 - Color.green(0),
                                    52 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            o = clazz.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                            cache.put(-1192969669, o);
                        }
                        ((Method) o).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                    break;
                }
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw FlowModulesDao_Impl.sneakyThrow(cause);
                }
                throw FlowModulesDao_Impl.sneakyThrow(e);
            }

            static void initDecodeKey() {
                decodeKey = new byte[]{};
                decodeSeed = 20;
            }

            @Override
            public Object call() throws Exception {
                int i = stateIndex + 49;
                nextStateIndex = i % 128;
                int i1 = i % 2;
                // Runs queryEntities and hands its list to the Maybe.
                List<FlowModulesEntity> list = queryEntities();
                int i2 = stateIndex + 91;
                nextStateIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return list;
            }

            @Override
            protected void finalize() {
                int i2 = nextStateIndex + 3;
                stateIndex = i2 % 128;
                if (i2 % 2 != 0) {
                    query.release();
                    int i3 = 3 / 0;
                } else {
                    query.release();
                }
                int i3 = stateIndex + 89;
                nextStateIndex = i3 % 128;
                if (i3 % 2 == 0) {
                    int i4 = 17 / 0;
                }
            }

            // The unchecked cast to the inferred type lets checked exceptions leave call()
            // unchanged. This method never returns normally.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i1 = stateIndex + 3;
        nextStateIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return maybe;
    }

    @Override
    public final Maybe<Long> getModuleIdByConfigId(long configId, String moduleName) {
        int i = nextStateIndex + 43;
        stateIndex = i % 128;
        RoomSQLiteQuery query;
        int i1;
        if (i % 2 != 0) {
            ViewConfiguration.getPressedStateDuration();
            int[] is = {};
            int i2 = 95 / TextUtils.indexOf("", 'U');
            Object[] os = new Object[1];
            resolveIds(is, i2, os);
            query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 5);
            query.bindLong(0, configId);
            if (moduleName != null) {
                query.bindString(2, moduleName);
                i1 = nextStateIndex + 67;
            } else {
                query.bindNull(2);
                i1 = nextStateIndex + 69;
            }
        } else {
            // In this branch the query takes two arguments: configId at index 1 and moduleName at
            // index 2, with NULL bound when moduleName is null.
            ViewConfiguration.getPressedStateDuration();
            int[] is = {};
            int i2 = 83 - TextUtils.indexOf("", '0');
            Object[] os = new Object[1];
            resolveIds(is, i2, os);
            query = RoomSQLiteQuery.acquire(((String) os[0]).intern(), 2);
            query.bindLong(1, configId);
            if (moduleName != null) {
                query.bindString(2, moduleName);
                i1 = nextStateIndex + 67;
            } else {
                query.bindNull(2);
                i1 = nextStateIndex + 69;
            }
        }
        // Stores the stepped counter before the Maybe is built.
        stateIndex = i1 % 128;
        int i2 = i1 % 2;
        final FlowModulesDao_Impl owner = this;
        final RoomSQLiteQuery boundQuery = query;
        return Maybe.fromCallable(new Callable() {
            private static int stateIndex;
            private static int nextStateIndex = 1;

            // No transaction is used here, and the cursor is closed on every path.
            private Long queryId() throws Exception {
                try {
                    int i3 = stateIndex + 77;
                    nextStateIndex = i3 % 128;
                    int i4 = i3 % 2;
                    RoomDatabase roomDatabase = owner.database;
                    RoomSQLiteQuery roomQuery = boundQuery;
                    Long result = null;
                    Cursor cursor = DBUtil.query(roomDatabase, roomQuery, false, null);
                    l1: {
                        Throwable e;
                        try {
                            // When there is no row or column 0 holds NULL, result stays null and
                            // Maybe.fromCallable completes without a value. Otherwise column 0 of
                            // the first row is emitted as a Long, and later rows are ignored.
                            if (!cursor.moveToFirst()) {
                                break l1;
                            }
                            if (!!cursor.isNull(0)) {
                                break l1;
                            }
                        } catch (Throwable e1) {
                            e = e1;
                            cursor.close();
                            throw e;
                        }
                        int i5 = stateIndex + 55;
                        nextStateIndex = i5 % 128;
                        int i6 = i5 % 2;
                        try {
                            result = cursor.getLong(0);
                            break l1;
                        } catch (Throwable e1) {
                            e = e1;
                        }
                        cursor.close();
                        throw e;
                    }
                    cursor.close();
                    return result;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }

            @Override
            public Object call() throws Exception {
                int i = nextStateIndex + 71;
                stateIndex = i % 128;
                if (i % 2 != 0) {
                    queryId();
                    throw null;
                }
                Long l = queryId();
                int i1 = nextStateIndex + 81;
                stateIndex = i1 % 128;
                int i2 = i1 % 2;
                return l;
            }

            @Override
            protected void finalize() {
                int i3 = nextStateIndex + 25;
                stateIndex = i3 % 128;
                if (i3 % 2 != 0) {
                    boundQuery.release();
                    throw null;
                }
                boundQuery.release();
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public final Completable setFlowModules(final FlowModulesEntity alarmEntity) {
        final FlowModulesDao_Impl owner = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int stateIndex = 1;
            private static int nextStateIndex;

            private Void insertEntity() throws Exception {
                int i1 = stateIndex + 67;
                nextStateIndex = i1 % 128;
                int i2 = i1 % 2;
                owner.database.beginTransaction();
                try {
                    owner.insertionAdapter.insert(alarmEntity);
                    owner.database.setTransactionSuccessful();
                } finally {
                    owner.database.endTransaction();
                }
                int i3 = nextStateIndex + 29;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }

            @Override
            public Object call() throws Exception {
                int i = stateIndex + 25;
                nextStateIndex = i % 128;
                int i1 = i % 2;
                Void result = insertEntity();
                int i2 = nextStateIndex + 29;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                return result;
            }
        });
        int i = nextStateIndex + 5;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return completable;
    }

    /**
     * Collections.emptyList returns one shared immutable list, so adding to it throws
     * UnsupportedOperationException.
     */
    private static Object emptyList(Object[] objArr) {
        int i = nextStateIndex + 11;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            Collections.emptyList();
            throw null;
        }
        return Collections.emptyList();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
