/*
 * Stores and reads FaceMatchEntity rows through Room and returns RxJava types whose callables run
 * only on subscription. insertFaceMatch emits the new row id, updateFaceMatch and deleteAll
 * complete, and getFaceMatchById completes empty when no row matches. The constructor builds three
 * statement objects on one RoomDatabase, and every write runs its statement inside a transaction.
 * SQL text, column names and stored match-type values are produced at run time by per-class
 * decoders that call methods cached in ReflectionRegistry.methodCache. matchTypeToString and
 * parseMatchType convert a MatchType to and from its stored text. Each anonymous class keeps its
 * own static counters and keys under the outer names.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.database.Cursor;
import android.graphics.Color;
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
import androidx.room.SharedSQLiteStatement;

import com.telrofen.welcome_sdk.BlockDecoderState;
import com.telrofen.welcome_sdk.CharDecoderState;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.StringDecoderState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements FaceMatchDao over the RoomDatabase passed to the constructor. All instance state is
 * final and is set in the constructor. The static fields below are shared by every instance and by
 * every thread that calls into it.
 */
public final class FaceMatchDao_Impl implements FaceMatchDao {
    // Tables and keys used by the obfuscated string decoders.
    private static byte[] decodeTable = null;
    /**
     * initDecodeTable in the static block overwrites this with 127. The outer decodeName reads
     * decodeTable but never this key.
     */
    private static int decodeKey = 0;
    private static short[] shortKeyTable;
    // Counters that drive opaque branch predicates.
    private static int branchCounter;
    /**
     * decodeString steps this together with branchCounter. Each step adds a constant to one of the
     * pair and stores the sum modulo 128 in the other, so both stay in 0..127.
     */
    private static int branchState;
    /**
     * getTypeConverterClasses, matchTypeToString, parseMatchType and the Rx-returning methods all
     * share this counter. It and guardState feed each other: each update reads one, adds a
     * constant and stores the result modulo 128 in the other. An unqualified guardState inside an
     * anonymous class refers to that class's own copy, not to this one.
     */
    private static int guardCounter;
    private static int guardState;
    /**
     * keyOffset, keySeed and keyMixer are read only by decodeString. keySeed goes into the first
     * cached call, keyOffset shifts the table start position, and keyMixer goes to the call that
     * yields the first character. Changing any of them changes every string the outer class
     * decodes.
     */
    private static int keyOffset;
    private static int keySeed;
    private static int keyMixer;
    /**
     * Holds per-character key bytes that decodeString reads downward from state.position. Before
     * use, each entry is XORed with the long constant and cut to a byte. When this table is
     * non-null it is used instead of shortKeyTable.
     */
    private static byte[] byteKeyTable;
    /**
     * Shared by every statement and Rx callable. Each write method ends the transaction it begins,
     * either in a finally block or in a catch block before rethrowing.
     */
    final RoomDatabase database;
    /**
     * Used only by insertFaceMatch, through insertAndReturnId. Its binder fills four parameters
     * for each entity.
     */
    final EntityInsertionAdapter<FaceMatchEntity> insertionAdapter;
    /**
     * Used only by updateFaceMatch, through handle. Its binder fills five parameters and binds the
     * entity id at both position 1 and position 5.
     */
    final EntityDeletionOrUpdateAdapter<FaceMatchEntity> deletionAdapter;
    /**
     * Used only by deleteAll. Each acquire must be paired with a release so that the cached
     * compiled statement can be handed out again.
     */
    final SharedSQLiteStatement deleteAllStatement;

    static {
        // Java runs static initializers in text order, so the decodeTable = null initializer above
        // runs before this block and initDecodeTable then replaces it. If this block were moved
        // above the field declarations, the null initializer would erase the table afterwards.
        initDecodeTable();
        branchCounter = 0;
        branchState = 1;
        guardCounter = 0;
        guardState = 1;
        // decodeString reads these fixed keys. The getFaceMatchById query and every stored or
        // parsed match-type string come from that method, so changing these values changes what is
        // written to the database and what is matched when reading it back.
        keyOffset = -794487200;
        keySeed = 1108797395;
        keyMixer = 1923727532;
        // Because this table is non-null, decodeString's null checks choose the byteKeyTable paths
        // rather than shortKeyTable.
        byteKeyTable = new byte[]{};
    }

    /**
     * Builds a string of 1 - 3*s bytes. The String(byte[], int) constructor widens each byte to a
     * char with a zero high byte. The first byte is 97 + 4*b1, and each later byte adds
     * decodeTable[i] to the running value, with i starting at 2*b + 4. Every caller passes s = 0:
     * the array then holds one byte, i3 is 0, and the i4 == i3 test returns before the table is
     * read.
     */
    private static String decodeName(byte b, byte b1, short s) {
        int i = b * 2 + 4;
        byte[] bs = decodeTable;
        int i1 = s * 3;
        int i2 = b1 * 4 + 97;
        byte[] bs1 = new byte[1 - i1];
        int i3 = 0 - i1;
        int i4;
        if (bs == null) {
            i2 += i3;
            i++;
            i4 = 0;
        } else {
            i4 = 0;
        }
        while (true) {
            bs1[i4] = (byte) i2;
            if (i4 == i3) {
                return new String(bs1, 0);
            }
            i4++;
            i2 += bs[i];
            i++;
        }
    }

    /**
     * Stores the database and builds the three statements. Creating the first instance of each
     * anonymous class runs its static block, which fills that class's tables and keys before any
     * bind or createQuery call can happen.
     */
    public FaceMatchDao_Impl(RoomDatabase database) {
        this.database = database;
        FaceMatchDao_Impl self = this;
        // Insertion adapter. bind fills positions 1 to 4 from an entity, and createQuery supplies
        // the statement text. Room calls createQuery whenever it compiles a new statement for this
        // adapter.
        insertionAdapter = new EntityInsertionAdapter(database) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int branchCounter;
            private static int branchState;
            private static int guardCounter;
            private static int guardState;
            private static char[] charTable;
            private static int charKey;
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                initDecodeTable();
                branchCounter = 0;
                branchState = 1;
                guardCounter = 0;
                guardState = 1;
                charTable = new char[]{};
                // decodeChars never uses charKey directly. It passes the key to a cached method
                // and subtracts that method's result from every output char.
                charKey = -1633322886;
                useCharInput = true;
                useByteInput = true;
            }

            // Uses the same scheme as the outer decodeName with different offsets. The result has
            // 1 - 2*s bytes, and the first byte is 104 - 2*b, plus 3 - 4*i when the table is null.
            // Later bytes add table entries starting at index 4 - 4*i. Both callers pass s = 0, so
            // the result is one byte and the table is never read.
            private static String decodeName(int i, byte b, short s) {
                int i1 = s * 2;
                int i2 = 3 - i * 4;
                byte[] bs = decodeTable;
                int i3 = 104 - b * 2;
                byte[] bs1 = new byte[1 - i1];
                int i4 = 0 - i1;
                int i5 = -1;
                if (bs == null) {
                    i5 = -1;
                    i3 = i2 + i3;
                }
                while (true) {
                    i5++;
                    i2++;
                    bs1[i5] = (byte) i3;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    i3 = bs[i2] + i3;
                }
            }

            // Binds in parameter order. Position 1 gets the id. Position 2 gets the match type as
            // stored text, or SQL NULL when the type is null, so matchTypeToString is never given
            // null from here. Position 3 gets 0 or 1 from FaceMatchEntity.dispatch, and position 4
            // gets 0 or 1 from getProcessed. Room's insertAndReturnId calls this once per insert,
            // before executing the statement.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                long l = entity.getId();
                int i = 1;
                statement.bindLong(1, l);
                if (entity.getMatchType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, FaceMatchDao_Impl.matchTypeToString(entity.getMatchType()));
                }
                int i1;
                // The Boolean that FaceMatchEntity.dispatch returns for this entity decides
                // position 3. The cast throws ClassCastException if dispatch returns anything
                // other than a Boolean, and unboxing a null throws NullPointerException.
                if ((Boolean) FaceMatchEntity.dispatch(new Object[]{entity}, -1782720283, 1782720284,
                        System.identityHashCode(entity))) {
                    int i2 = guardState + 45;
                    guardCounter = i2 % 128;
                    int i3 = i2 % 2;
                    i1 = 1;
                } else {
                    i1 = 0;
                }
                statement.bindLong(3, i1);
                // The double negation is a plain read of getProcessed(). i starts at 1 and the
                // false branch sets it to 0, so an unprocessed entity binds 0 at position 4.
                if (!!entity.getProcessed()) {
                    int i2 = guardCounter + 79;
                    guardState = i2 % 128;
                    if (i2 % 2 == 0) {
                        i = 0;
                    }
                } else {
                    i = 0;
                }
                statement.bindLong(4, i);
            }

            // Produces one string and writes it to os[0], because the method returns void. The
            // source is the bytes of s, the chars of s1 or the int array. Each output char is
            // charTable[source[last - index] ± i] - k, where i shifts the table index (added for
            // bytes, subtracted for chars and ints) and k is a value that a cached method derives
            // from charKey. The source is read from back to front. A non-null charTable is first
            // copied through another cached per-char method.
            private static void decodeChars(String s, String s1, int[] is, int i, Object[] os) {
                try {
                    Object o = s;
                    Object o1;
                    if (s1 != null) {
                        o1 = s1.toCharArray();
                        int i1 = branchCounter + 43;
                        branchState = i1 % 128;
                        int i2 = i1 % 2;
                    } else {
                        o1 = s1;
                    }
                    char[] cs = (char[]) o1;
                    byte[] bs = (byte[]) (s != null ? s.getBytes("") : o);
                    CharDecoderState state = new CharDecoderState();
                    char[] cs1 = charTable;
                    Throwable e;
                    // Every failure inside this labeled block stores the throwable in e and breaks
                    // out. Normal completion returns from inside the block, so the code that
                    // follows it runs only after a failure.
                    failed: {
                        if (cs1 != null) {
                            int i1 = branchCounter + 1;
                            branchState = i1 % 128;
                            int length;
                            char[] cs2;
                            int i2;
                            if (i1 % 2 == 0) {
                                length = cs1.length;
                                cs2 = new char[length];
                                i2 = 1;
                            } else {
                                length = cs1.length;
                                cs2 = new char[length];
                                i2 = 0;
                            }
                            for (; i2 < length; i2++) {
                                char c = cs1[i2];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    // Looks up the method, resolves it if missing, then caches it.
                                    // The update adapter's decodeChars uses the same key
                                    // 1031906840, so whichever class runs first stores the Method
                                    // that both then reuse. The key must name the same method in
                                    // both places.
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o2 = methodCache.get(1031906840);
                                    if (o2 == null) {
                                        // The class-loading arguments are built from platform
                                        // calls on zero or empty inputs, so they add fixed
                                        // amounts. For example, Drawable.resolveOpacity(0, 0)
                                        // returns its first argument when both are equal, so it
                                        // returns 0 and the second argument is 71.
                                        o2 = ((Class) ReflectionRegistry.loadClass((char) Gravity.getAbsoluteGravity(0,
                                                0), 71 - Drawable.resolveOpacity(0, 0),
                                                78 - (ViewConfiguration.getTapTimeout() >> 16))).getMethod("", int.class);
                                        methodCache.put(1031906840, o2);
                                    }
                                    // Method.invoke with a null receiver requires the resolved
                                    // method to be static. Its boxed result is cast to Character
                                    // and unboxed, so a null or non-Character result throws.
                                    charValue = (Character) ((Method) o2).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                cs2[i2] = charValue;
                            }
                            cs1 = cs2;
                        }
                        int key = charKey;
                        int intValue;
                        try {
                            Object[] os1 = {key};
                            Map methodCache = ReflectionRegistry.methodCache;
                            // This key is shared with the update adapter's decodeChars. The
                            // resolved method maps charKey to the amount subtracted from each
                            // output char.
                            Object o2 = methodCache.get(-1746523774);
                            if (o2 == null) {
                                // Both platform terms here are fixed. getPackedPositionChild(0L)
                                // returns -1 for a packed group position, so c is 0.
                                // PointF.length(0, 0) is 0, so its sign term is 0 and the second
                                // argument is 3019.
                                char c = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                                float length = PointF.length(0.0F, 0.0F);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class loadedClass = (Class) ReflectionRegistry.loadClass(c,
                                        3019 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        46 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o2 = loadedClass.getMethod(decodeName(b, b1, (byte) b1), int.class);
                                methodCache.put(-1746523774, o2);
                            }
                            intValue = (Integer) ((Method) o2).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        // useByteInput is assigned only in this class's static block, where it is
                        // set to true. This block is therefore skipped, and control goes to the
                        // byte-array loop below.
                        if (!useByteInput) {
                            if (useCharInput) {
                                // Reads the chars of s1 from back to front. This loop never
                                // advances state.index itself, so it moves on only through the
                                // cached method that receives the state object.
                                char[] cs2 = new char[state.length = cs.length];
                                state.index = 0;
                                while (true) {
                                    int index = state.index;
                                    int i1 = state.length;
                                    if (index >= i1) {
                                        os[0] = new String(cs2);
                                        return;
                                    }
                                    i1--;
                                    cs2[index] = (char) (cs1[cs[i1 - index] - i] - intValue);
                                    try {
                                        Object[] os1 = {state, state};
                                        Map methodCache = ReflectionRegistry.methodCache;
                                        Object o2 = methodCache.get(-1236962569);
                                        if (o2 == null) {
                                            Class loadedClass = (Class) ReflectionRegistry.loadClass((char) TextUtils.indexOf("",
                                                    "", 0, 0), 1812 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                                    34 - TextUtils.indexOf("", "", 0));
                                            byte b = (byte) 0;
                                            byte b1 = (byte) (b + 1);
                                            o2 = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class,
                                                    Object.class);
                                            methodCache.put(-1236962569, o2);
                                        }
                                        ((Method) o2).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break failed;
                                    }
                                }
                            }
                            // Unlike the other two loops, this one advances state.index itself.
                            // For an int array of length 3, index 0 reads is[2], index 1 reads
                            // is[1] and index 2 reads is[0], each minus i, to index the table.
                            char[] cs2 = new char[state.length = is.length];
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                int i1 = state.length;
                                if (index >= i1) {
                                    break;
                                }
                                int i2 = branchCounter + 11;
                                branchState = i2 % 128;
                                int i3 = i2 % 2;
                                i1--;
                                cs2[index] = (char) (cs1[is[i1 - index] - i] - intValue);
                                index++;
                                state.index = index;
                            }
                            os[0] = new String(cs2);
                            return;
                        }
                        int i1 = branchState + 21;
                        branchCounter = i1 % 128;
                        int i2 = i1 % 2;
                        // Makes one output char per byte of s. Length and index are kept on a
                        // CharDecoderState so that the cached method invoked after each char can
                        // see them.
                        char[] cs2 = new char[state.length = bs.length];
                        state.index = 0;
                        while (true) {
                            int index = state.index;
                            int i3 = state.length;
                            if (index >= i3) {
                                os[0] = new String(cs2);
                                return;
                            }
                            int i4 = branchCounter + 49;
                            branchState = i4 % 128;
                            if (i4 % 2 == 0) {
                                cs2[index] = (char) (cs1[bs[i3 % 0 + index] * i] << intValue);
                                try {
                                    Object[] os1 = {state, state};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o2 = methodCache.get(-1236962569);
                                    if (o2 == null) {
                                        char c = (char) View.combineMeasuredStates(0, 0);
                                        int i5 = 1811 - ExpandableListView.getPackedPositionChild(0L);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass(c, i5,
                                                35 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        o2 = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                        methodCache.put(-1236962569, o2);
                                    }
                                    ((Method) o2).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            } else {
                                // Decrementing the local copy of the length gives the last index,
                                // so bs[i3 - index] walks the bytes from the end. With four bytes,
                                // index 1 reads bs[2], and that byte plus i indexes the converted
                                // charTable.
                                i3--;
                                cs2[index] = (char) (cs1[bs[i3 - index] + i] - intValue);
                                try {
                                    Object[] os1 = {state, state};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o2 = methodCache.get(-1236962569);
                                    if (o2 == null) {
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) View.getDefaultSize(0,
                                                0), (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1812,
                                                34 - (android.os.Process.myTid() >> 22));
                                        byte b = (byte) 0;
                                        byte b1 = (byte) (b + 1);
                                        o2 = loadedClass.getMethod(decodeName(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                        methodCache.put(-1236962569, o2);
                                    }
                                    ((Method) o2).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                            }
                        }
                    }
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so the cause is rethrown when there is one.
                    // Failures that carry no cause, such as NoSuchMethodException from getMethod,
                    // are rethrown as caught.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    // rethrowUnchecked lets the checked throwables above escape from a method that
                    // declares none. The throw keyword here only tells the compiler that this path
                    // ends.
                    throw rethrowUnchecked(undeclared);
                }
            }

            // decodeName reads decodeTable only when asked for more than one byte, and no caller
            // in this class asks for more.
            static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeKey = 169;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int i = guardState + 73;
                guardCounter = i % 128;
                int i1 = i % 2;
                bindEntity(statement, (FaceMatchEntity) o);
                int i2 = guardCounter + 17;
                guardState = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public String createQuery() {
                int i = guardState + 29;
                guardCounter = i % 128;
                Object o;
                if (i % 2 != 0) {
                    int i1 = 85 - KeyEvent.keyCodeFromString("");
                    Object[] os = new Object[1];
                    decodeChars("",
                            null, null, i1, os);
                    o = os[0];
                } else {
                    int i1 = KeyEvent.keyCodeFromString("") + 127;
                    Object[] os = new Object[1];
                    decodeChars("",
                            null, null, i1, os);
                    o = os[0];
                }
                return ((String) o).intern();
            }
        };
        final FaceMatchDao_Impl selfForUpdate = self;
        // Adapter used by updateFaceMatch. handle binds the entity through bind and executes the
        // statement built from createQuery. Its decoders follow the insertion adapter's, with
        // their own keys.
        deletionAdapter = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] decodeTable = null;
            private static int decodeKey;
            private static int branchCounter;
            private static int branchState;
            private static int guardCounter;
            private static int guardState;
            private static char[] charTable;
            private static int charKey;
            private static boolean useCharInput;
            private static boolean useByteInput;

            static {
                // decodeKey is set to 0 here and then to 15 by initDecodeTable. The second value
                // is the one that decodeChars later reads as decodeKey & 1.
                decodeKey = 0;
                initDecodeTable();
                branchCounter = 0;
                branchState = 1;
                guardCounter = 0;
                guardState = 1;
                charTable = new char[]{};
                charKey = -1633322894;
                useCharInput = true;
                useByteInput = true;
            }

            // A variant of the other decodeName methods. It builds 1 - 4*b1 bytes; the first byte
            // is 104 - 2*b, and each later byte subtracts a table entry read from index 4 - 4*i.
            // Every caller passes b1 = 0, so the result is a single byte that depends only on b,
            // and the table is not read.
            private static String decodeName(byte b, int i, byte b1) {
                int i1 = b1 * 4;
                int i2 = 4 - i * 4;
                int i3 = 104 - b * 2;
                byte[] bs = decodeTable;
                byte[] bs1 = new byte[1 - i1];
                int i4 = 0 - i1;
                int i5;
                if (bs == null) {
                    int i6 = i2;
                    i2++;
                    i3 = i6 + -i4;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i3;
                    int i6 = i5 + 1;
                    if (i5 == i4) {
                        return new String(bs1, 0);
                    }
                    byte b2 = bs[i2];
                    i2++;
                    i3 += -b2;
                    i5 = i6;
                }
            }

            // Whichever branch the counter parity picks, positions 1 to 4 get the same values as
            // the insertion binder, and position 5 gets the id again. For example, an entity with
            // id 7 binds 7 at both position 1 and position 5.
            private void bindEntity(SupportSQLiteStatement statement, FaceMatchEntity entity) {
                int i = guardState + 25;
                guardCounter = i % 128;
                int i1 = i % 2;
                int i2 = 1;
                if (i1 != 0) {
                    statement.bindLong(1, entity.getId());
                    if (entity.getMatchType() != null) {
                        statement.bindString(2, FaceMatchDao_Impl.matchTypeToString(entity.getMatchType()));
                    } else {
                        statement.bindNull(2);
                    }
                } else {
                    statement.bindLong(1, entity.getId());
                    if (entity.getMatchType() != null) {
                        statement.bindString(2, FaceMatchDao_Impl.matchTypeToString(entity.getMatchType()));
                    } else {
                        statement.bindNull(2);
                    }
                }
                int i3;
                if ((Boolean) FaceMatchEntity.dispatch(new Object[]{entity}, -1782720283, 1782720284,
                        System.identityHashCode(entity))) {
                    int current = guardState;
                    int i4 = current + 1;
                    guardCounter = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = current + 43;
                    guardCounter = i6 % 128;
                    int i7 = i6 % 2;
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                statement.bindLong(3, i3);
                // Position 4 is 1 unless getProcessed() is false, in which case i2 drops to 0.
                if (!entity.getProcessed()) {
                    int i4 = guardState + 79;
                    guardCounter = i4 % 128;
                    int i5 = i4 % 2;
                    i2 = 0;
                }
                statement.bindLong(4, i2);
                statement.bindLong(5, entity.getId());
            }

            // Uses the same output rule as the insertion adapter's decodeChars but tests
            // useByteInput first. That flag is set to true in this class's static block and is
            // never changed, so the byte loop returns before the char and int-array loops are
            // reached.
            private static void decodeChars(String s, String s1, int[] is, int i, Object[] os) {
                try {
                    // A null s1 passes through as a null char array, which only the char loop
                    // would dereference.
                    char[] cs = (char[]) (s1 != null ? s1.toCharArray() : s1);
                    byte[] bs = (byte[]) (s != null ? s.getBytes("") : s);
                    CharDecoderState state = new CharDecoderState();
                    char[] cs1 = charTable;
                    Throwable e;
                    failed: {
                        if (cs1 != null) {
                            int length = cs1.length;
                            char[] cs2 = new char[length];
                            for (int i1 = 0; i1 < length; i1++) {
                                int i2 = branchState + 25;
                                branchCounter = i2 % 128;
                                int i3 = i2 % 2;
                                char c = cs1[i1];
                                char charValue;
                                try {
                                    Object[] os1 = {(int) c};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o = methodCache.get(1031906840);
                                    if (o == null) {
                                        o = ((Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16), (ViewConfiguration.getScrollBarSize() >> 8) + 71,
                                                78 - (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                                .getMethod("", int.class);
                                        methodCache.put(1031906840, o);
                                    }
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                cs2[i1] = charValue;
                            }
                            cs1 = cs2;
                        }
                        int key = charKey;
                        int intValue;
                        try {
                            Object[] os1 = {key};
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object o = methodCache.get(-1746523774);
                            if (o == null) {
                                Class loadedClass = (Class) ReflectionRegistry.loadClass((char) View.resolveSize(0,
                                        0), 3067 - AndroidCharacter.getMirror('0'),
                                        45 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                o = loadedClass.getMethod(decodeName(b, b1, (byte) b1), int.class);
                                methodCache.put(-1746523774, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        if (useByteInput) {
                            char[] cs2 = new char[state.length = bs.length];
                            state.index = 0;
                            int i1 = branchState + 27;
                            branchCounter = i1 % 128;
                            int i2 = i1 % 2;
                            while (true) {
                                int index = state.index;
                                int i3 = state.length;
                                if (index >= i3) {
                                    os[0] = new String(cs2);
                                    return;
                                }
                                i3--;
                                cs2[index] = (char) (cs1[bs[i3 - index] + i] - intValue);
                                try {
                                    Object[] os1 = {state, state};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o = methodCache.get(-1236962569);
                                    if (o == null) {
                                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) ((globalActionKeyTimeout
                                                < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                                1812 - View.combineMeasuredStates(0, 0),
                                                34 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                        // With decodeKey 15 the low bit is 1, so b is 1 and b1 is
                                        // 0. The method is resolved only while key -1236962569 is
                                        // missing from methodCache, and the insertion adapter's
                                        // decodeChars uses the same key.
                                        byte b = (byte) (decodeKey & 1);
                                        byte b1 = (byte) (b - 1);
                                        o = loadedClass.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                        methodCache.put(-1236962569, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                        }
                        if (useCharInput) {
                            char[] cs2 = new char[state.length = cs.length];
                            state.index = 0;
                            while (true) {
                                int index = state.index;
                                int i1 = state.length;
                                if (index >= i1) {
                                    os[0] = new String(cs2);
                                    return;
                                }
                                i1--;
                                cs2[index] = (char) (cs1[cs[i1 - index] - i] - intValue);
                                try {
                                    Object[] os1 = {state, state};
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o = methodCache.get(-1236962569);
                                    if (o == null) {
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                                >> 16), TextUtils.indexOf("", "", 0, 0) + 1812,
                                                (ViewConfiguration.getKeyRepeatDelay() >> 16) + 34);
                                        byte b = (byte) (decodeKey & 1);
                                        byte b1 = (byte) (b - 1);
                                        o = loadedClass.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                        methodCache.put(-1236962569, o);
                                    }
                                    ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                        }
                        // This loop advances state.index itself. It is reached only if neither the
                        // byte flag nor the char flag above is true.
                        char[] cs2 = new char[state.length = is.length];
                        state.index = 0;
                        int i1 = branchCounter + 27;
                        branchState = i1 % 128;
                        int i2 = i1 % 2;
                        while (true) {
                            int index = state.index;
                            int i3 = state.length;
                            if (index >= i3) {
                                break;
                            }
                            int i4 = branchState + 27;
                            int i5 = branchCounter = i4 % 128;
                            int i6 = i4 % 2;
                            i3--;
                            cs2[index] = (char) (cs1[is[i3 - index] - i] - intValue);
                            index++;
                            state.index = index;
                            int i7 = i5 + 115;
                            branchState = i7 % 128;
                            int i8 = i7 % 2;
                        }
                        os[0] = new String(cs2);
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeKey = 15;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                int i = guardCounter + 33;
                guardState = i % 128;
                int i1 = i % 2;
                bindEntity(statement, (FaceMatchEntity) o);
                if (i1 == 0) {
                    int i2 = 45 / 0;
                }
                int i2 = guardState + 115;
                guardCounter = i2 % 128;
                int i3 = i2 % 2;
            }

            @Override
            public String createQuery() {
                int i = guardCounter + 113;
                guardState = i % 128;
                int i1 = i % 2;
                int i2 = 126 - TextUtils.indexOf("", '0', 0, 0);
                Object[] os = new Object[1];
                decodeChars("",
                        null, null, i2, os);
                String s = ((String) os[0]).intern();
                int i3 = guardCounter + 85;
                guardState = i3 % 128;
                if (i3 % 2 == 0) {
                    throw null;
                }
                return s;
            }
        };
        final FaceMatchDao_Impl selfForDeleteAll = self;
        // Shared delete-all statement. createQuery supplies its text, and deleteAll acquires it,
        // executes it and releases it.
        deleteAllStatement = new SharedSQLiteStatement(database) {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static short[] shortKeyTable;
            private static int branchCounter;
            private static int branchState;
            private static int guardCounter;
            private static int guardState;
            private static int keyOffset;
            private static int keySeed;
            private static int keyMixer;
            private static byte[] byteKeyTable;

            static {
                initDecodeTable();
                branchCounter = 0;
                branchState = 1;
                guardCounter = 0;
                guardState = 1;
                // Key values for this class's own copy of decodeString. They differ from the outer
                // class's values, so the two copies produce different strings from the same
                // arguments.
                keyOffset = -1858496986;
                keySeed = 1108797424;
                keyMixer = -1881215847;
                byteKeyTable = new byte[]{};
            }

            // Builds 2*i + 1 bytes. The first byte is 101 - 4*s, and each later byte subtracts
            // decodeTable entries starting at index i1 + 5. Both callers pass i = 0, so the result
            // is one byte and the table is not read.
            private static String decodeName(int i, short s, int i1) {
                int i2 = 101 - s * 4;
                byte[] bs = decodeTable;
                int i3 = i * 2 + 1;
                int i4 = i1 + 4;
                byte[] bs1 = new byte[i3];
                int i5;
                if (bs == null) {
                    i2 = -i2 + i4;
                    i5 = 0;
                } else {
                    i5 = 0;
                }
                while (true) {
                    bs1[i5] = (byte) i2;
                    i4++;
                    if (++i5 == i3) {
                        return new String(bs1, 0);
                    }
                    i2 = -bs[i4] + i2;
                }
            }

            // Follows the outer decodeString step for step but uses this class's keyOffset,
            // keySeed, keyMixer and tables. It uses the same methodCache keys as the outer copy,
            // so both reuse the same resolved methods.
            private static void decodeString(int i, short s, int i1, int i2, byte b, Object[] os) {
                try {
                    StringDecoderState state = new StringDecoderState();
                    StringBuilder builder = new StringBuilder();
                    int i3 = keySeed;
                    Throwable e;
                    failed: {
                        int intValue;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i3;
                            os1[0] = i2;
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object o = methodCache.get(-1004482497);
                            if (o == null) {
                                Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (10575
                                        - AndroidCharacter.getMirror('0')), TextUtils.lastIndexOf("", '0') + 3158,
                                        37 - TextUtils.lastIndexOf("", '0', 0));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) b1;
                                String s1 = decodeName(b1, b2, (byte) (b2 - 1));
                                Class[] cs = new Class[2];
                                cs[1] = cs[0] = int.class;
                                o = loadedClass.getMethod(s1, cs);
                                methodCache.put(-1004482497, o);
                            }
                            intValue = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        int i4;
                        if (intValue == -1) {
                            i4 = 1;
                        } else {
                            i4 = 0;
                        }
                        if (i4 != 0) {
                            int i5 = branchCounter + 121;
                            int i6 = i5 % 128;
                            branchState = i6;
                            int i7 = i5 % 2;
                            byte[] table = byteKeyTable;
                            if (table != null) {
                                i6 += 49;
                                branchCounter = i6 % 128;
                                int length;
                                byte[] bs;
                                if (i6 % 2 != 0) {
                                    length = table.length;
                                    bs = new byte[length];
                                } else {
                                    length = table.length;
                                    bs = new byte[length];
                                }
                                for (int i8 = 0; i8 < length; i8++) {
                                    byte b1 = table[i8];
                                    byte byteValue;
                                    try {
                                        Object[] os1 = {(int) b1};
                                        Map methodCache = ReflectionRegistry.methodCache;
                                        Object o = methodCache.get(-1821163606);
                                        if (o == null) {
                                            Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (10527
                                                    - (ViewConfiguration.getTouchSlop() >> 8)),
                                                    3156 - TextUtils.lastIndexOf("", '0', 0, 0), Color.red(0) + 38);
                                            byte b2 = (byte) 0;
                                            byte b3 = (byte) (b2 + 1);
                                            o = loadedClass.getMethod(decodeName(b2, b3, (byte) -b3), int.class);
                                            methodCache.put(-1821163606, o);
                                        }
                                        byteValue = (Byte) ((Method) o).invoke(null, os1);
                                    } catch (Throwable e1) {
                                        e = e1;
                                        break failed;
                                    }
                                    bs[i8] = byteValue;
                                }
                                table = bs;
                            }
                            if (table != null) {
                                int i8 = branchState + 27;
                                branchCounter = i8 % 128;
                                int i9 = i8 % 2;
                                byte[] rawTable = byteKeyTable;
                                int offset = keyOffset;
                                int intValue1;
                                try {
                                    Object[] os1 = new Object[2];
                                    os1[1] = offset;
                                    os1[0] = i1;
                                    Map methodCache = ReflectionRegistry.methodCache;
                                    Object o = methodCache.get(-1004482497);
                                    if (o == null) {
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (10527
                                                - View.MeasureSpec.getMode(0)),
                                                3157 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                                38 - TextUtils.indexOf("", ""));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        String s1 = decodeName(b1, b2, (byte) (b2 - 1));
                                        Class[] cs = new Class[2];
                                        cs[1] = cs[0] = int.class;
                                        o = loadedClass.getMethod(s1, cs);
                                        methodCache.put(-1004482497, o);
                                    }
                                    intValue1 = (Integer) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break failed;
                                }
                                intValue = (byte) ((byte) (int) (rawTable[intValue1] ^ 0xace2d16f4216e7b1L)
                                        + (int) (keySeed ^ 0xace2d16f4216e7b1L));
                            } else {
                                intValue = (short) ((short) (int) (shortKeyTable[i1
                                        + (int) (keyOffset ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                        + (int) (keySeed ^ 0xace2d16f4216e7b1L));
                            }
                        }
                        if (intValue > 0) {
                            int i5 = i1 + intValue - 2 + (int) (keyOffset ^ 0xace2d16f4216e7b1L);
                            int i6;
                            if (i4 != 0) {
                                int i7 = branchCounter + 17;
                                branchState = i7 % 128;
                                int i8 = i7 % 2;
                                i6 = 1;
                            } else {
                                i6 = 0;
                            }
                            // The start position is i1 + count - 2 plus the offset term, plus one
                            // more when the count came back as -1 and was replaced from a key
                            // table.
                            state.position = i5 + i6;
                            int i7 = keyMixer;
                            Object o;
                            try {
                                Object[] os1 = new Object[4];
                                os1[3] = builder;
                                os1[2] = i7;
                                os1[1] = i;
                                os1[0] = state;
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object o1 = methodCache.get(-1853122196);
                                if (o1 == null) {
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class loadedClass = (Class) ReflectionRegistry.loadClass((char) ((complexToFloat
                                            > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 17297),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 222, 75 - Color.alpha(0));
                                    Class[] cs = new Class[4];
                                    cs[0] = Object.class;
                                    cs[2] = cs[1] = int.class;
                                    cs[3] = Object.class;
                                    o1 = loadedClass.getMethod("", cs);
                                    methodCache.put(-1853122196, o1);
                                }
                                o = ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            ((StringBuilder) o).append(state.current);
                            state.previous = state.current;
                            byte[] table = byteKeyTable;
                            if (table != null) {
                                int length = table.length;
                                byte[] bs = new byte[length];
                                int i8 = 0;
                                while (i8 < length) {
                                    int i9 = branchState + 97;
                                    branchCounter = i9 % 128;
                                    if (i9 % 2 != 0) {
                                        bs[i8] = (byte) (int) (table[i8] ^ 0xace2d16f4216e7b1L);
                                        i8--;
                                        continue;
                                    }
                                    bs[i8] = (byte) (int) (table[i8] ^ 0xace2d16f4216e7b1L);
                                    i8++;
                                }
                                table = bs;
                            }
                            int i8 = table != null ? 1 : 0;
                            state.counter = 1;
                            // Produces the remaining count - 1 chars. Each one is the previous
                            // char plus a key entry taken at state.position, and the position then
                            // moves down by one.
                            while (state.counter < intValue) {
                                int i9 = branchState;
                                int i10 = i9 + 59;
                                branchCounter = i10 % 128;
                                int i11 = i10 % 2;
                                if (i8 != 0) {
                                    i9 += 59;
                                    branchCounter = i9 % 128;
                                    int i12 = i9 % 2;
                                    byte b1 = (byte) (int) (byteKeyTable[state.position--] ^ 0xace2d16f4216e7b1L);
                                    state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                                } else {
                                    short s1 = (short) (int) (shortKeyTable[state.position--]
                                            ^ 0xace2d16f4216e7b1L);
                                    state.current = (char) (state.previous
                                            + ((short) (s1 + s) ^ b));
                                }
                                builder.append(state.current);
                                state.previous = state.current;
                                state.counter++;
                            }
                        }
                        os[0] = builder.toString();
                        return;
                    }
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeKey = 212;
            }

            // Room asks for this text when acquire needs to compile a new statement. The
            // decodeString arguments are fixed numbers built from platform calls. For example,
            // View.resolveSizeAndState(0, 0, 0) returns the size 0 for an unspecified spec, so i2
            // is 842528028.
            @Override
            public String createQuery() {
                int i = guardState + 53;
                guardCounter = i % 128;
                int i1 = i % 2;
                Color.blue(0);
                android.os.Process.getThreadPriority(0);
                ExpandableListView.getPackedPositionType(0L);
                Color.argb(0, 0, 0, 0);
                ViewConfiguration.getDoubleTapTimeout();
                int i2 = 842528028 - View.resolveSizeAndState(0, 0, 0);
                short s = (short) (43 - KeyEvent.getDeadChar(0, 0));
                int i3 = 751865449 - KeyEvent.keyCodeFromString("");
                int i4 = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 43;
                byte b = (byte) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 12);
                Object[] os;
                Object[] os1 = os = new Object[1];
                decodeString(i2, s, i3, i4, b, os);
                String s1 = ((String) os1[0]).intern();
                int i5 = guardCounter + 91;
                guardState = i5 % 128;
                int i6 = i5 % 2;
                return s1;
            }
        };
    }

    /**
     * Called by stringToMatchType and by queryEntity. The three int arguments are ignored, and
     * os[0] must hold the stored String or null.
     */
    public static Object dispatchMatchType(Object[] os, int i, int i1, int i2) {
        return parseMatchType(os);
    }

    /**
     * Returns the immutable list from Collections.emptyList(), so this DAO declares no type
     * converter classes.
     */
    public static List<Class<?>> getTypeConverterClasses() {
        int i = guardState + 23;
        guardCounter = i % 128;
        int i1 = i % 2;
        List list = Collections.emptyList();
        int i2 = guardCounter + 113;
        guardState = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return list;
    }

    /**
     * Writes a decoded string to os[0] in three steps. A cached two-int method turns (i2, keySeed)
     * into a character count; a count of -1 is replaced with a value read from the key tables. A
     * cached four-argument method, given the state, i, keyMixer and the builder, yields the first
     * character in state.current. A loop then adds count - 1 more chars, each the previous char
     * plus a key-table entry. s and b shape every later char, and i1 places the table position.
     */
    private static void decodeString(int i, short s, int i1, int i2, byte b, Object[] os) {
        try {
            StringDecoderState state = new StringDecoderState();
            StringBuilder builder = new StringBuilder();
            int keySeed = FaceMatchDao_Impl.keySeed;
            Throwable e;
            failed: {
                int intValue;
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = keySeed;
                    os1[0] = i2;
                    Map methodCache = ReflectionRegistry.methodCache;
                    Object o = methodCache.get(-1004482497);
                    if (o == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (10528
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                TextUtils.getOffsetAfter("", 0) + 3157, 37 - MotionEvent.axisFromString(""));
                        byte b1 = (byte) 0;
                        byte b2 = (byte) (b1 + 1);
                        String s1 = decodeName(b1, b2, (byte) (b2 - 1));
                        Class[] cs = new Class[2];
                        cs[1] = cs[0] = int.class;
                        o = loadedClass.getMethod(s1, cs);
                        methodCache.put(-1004482497, o);
                    }
                    // The count sets the output length. For example, a count of 4 gives one char
                    // from the cached call plus three from the loop.
                    intValue = (Integer) ((Method) o).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break failed;
                }
                int i3;
                // -1 acts as a sentinel. The count is then recomputed from byteKeyTable at an
                // index returned by another cached call, or from shortKeyTable when there is no
                // byte table. i3 = 1 also shifts the later start position by one.
                if (intValue == -1) {
                    i3 = 1;
                } else {
                    i3 = 0;
                }
                if (i3 != 0) {
                    byte[] bs = byteKeyTable;
                    if (bs != null) {
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        // Each table byte goes through a cached one-int method, and its Byte
                        // result is unboxed into the copy. The copy is used only to test whether a
                        // byte table exists; the read that follows uses byteKeyTable itself.
                        for (int i4 = 0; i4 < length; i4++) {
                            byte b1 = bs[i4];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object o = methodCache.get(-1821163606);
                                if (o == null) {
                                    Class loadedClass = (Class) ReflectionRegistry.loadClass((char) (10527
                                            - Drawable.resolveOpacity(0, 0)), 3157 - View.resolveSizeAndState(0, 0, 0),
                                            38 - Color.alpha(0));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    o = loadedClass.getMethod(decodeName(b2, b3, (byte) b3), int.class);
                                    methodCache.put(-1821163606, o);
                                }
                                byteValue = (Byte) ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break failed;
                            }
                            bs1[i4] = byteValue;
                        }
                        bs = bs1;
                    }
                    if (bs != null) {
                        byte[] bs1 = byteKeyTable;
                        int i4 = keyOffset;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i4;
                            os1[0] = i1;
                            Map methodCache = ReflectionRegistry.methodCache;
                            Object o = methodCache.get(-1004482497);
                            if (o == null) {
                                char c = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 10527);
                                int i5 = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 3157;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class loadedClass = (Class) ReflectionRegistry.loadClass(c, i5,
                                        38 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                                byte b1 = (byte) 0;
                                byte b2 = (byte) (b1 + 1);
                                String s1 = decodeName(b1, b2, (byte) (b2 - 1));
                                Class[] cs = new Class[2];
                                cs[1] = cs[0] = int.class;
                                o = loadedClass.getMethod(s1, cs);
                                methodCache.put(-1004482497, o);
                            }
                            intValue1 = (Integer) ((Method) o).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break failed;
                        }
                        // The int cast of the long XOR keeps its low 32 bits, and the byte casts
                        // keep the low 8, so only the lowest bytes of the constant and of keySeed
                        // affect the sum. The outer byte cast puts this count in -128..127.
                        intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0xace2d16f4216e7b1L)
                                + (int) (FaceMatchDao_Impl.keySeed ^ 0xace2d16f4216e7b1L));
                    } else {
                        // The short variant works the same way with 16 bits, so the count falls in
                        // -32768..32767.
                        intValue = (short) ((short) (int) (shortKeyTable[i1
                                + (int) (keyOffset ^ 0xace2d16f4216e7b1L)] ^ 0xace2d16f4216e7b1L)
                                + (int) (FaceMatchDao_Impl.keySeed ^ 0xace2d16f4216e7b1L));
                        int i4 = branchState + 75;
                        branchCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                }
                // A count of zero or less skips this whole block, so os[0] receives an empty
                // string, never null.
                if (intValue > 0) {
                    // For example, i1 = 10, a count of 4, an offset term of 0 and no -1
                    // replacement (i3 = 0) give a start position of 12.
                    state.position = i1 + intValue - 2 + (int) (keyOffset ^ 0xace2d16f4216e7b1L) + i3;
                    int keyMixer = FaceMatchDao_Impl.keyMixer;
                    Object o;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = keyMixer;
                        os1[1] = i;
                        os1[0] = state;
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object o1 = methodCache.get(-1853122196);
                        if (o1 == null) {
                            char c = (char) (17297 - KeyEvent.keyCodeFromString(""));
                            float length = PointF.length(0.0F, 0.0F);
                            Class loadedClass = (Class) ReflectionRegistry.loadClass(c,
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 222, 75 - Color.green(0));
                            Class[] cs = new Class[4];
                            cs[0] = Object.class;
                            cs[2] = cs[1] = int.class;
                            cs[3] = Object.class;
                            o1 = loadedClass.getMethod("", cs);
                            methodCache.put(-1853122196, o1);
                        }
                        // The call must return a StringBuilder, or the cast throws. The first
                        // appended char is whatever state.current holds after the call returns.
                        o = ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break failed;
                    }
                    ((StringBuilder) o).append(state.current);
                    state.previous = state.current;
                    byte[] bs = byteKeyTable;
                    if (bs != null) {
                        int i4 = branchState + 95;
                        branchCounter = i4 % 128;
                        int i5 = i4 % 2;
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        for (int i6 = 0; i6 < length; i6++) {
                            bs1[i6] = (byte) (int) (bs[i6] ^ 0xace2d16f4216e7b1L);
                        }
                        bs = bs1;
                    }
                    int i4;
                    if (bs != null) {
                        int i5 = branchCounter + 21;
                        branchState = i5 % 128;
                        int i6 = i5 % 2;
                        i4 = 1;
                    } else {
                        i4 = 0;
                    }
                    state.counter = 1;
                    // Runs count - 1 times. With a byte table, each step computes previous +
                    // (((byte) (entry + s)) ^ b). For example, previous 100, entry 3, s 2 and b 0
                    // give 105.
                    while (state.counter < intValue) {
                        if (i4 != 1) {
                            short s1 = (short) (int) (shortKeyTable[state.position--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        } else {
                            int i5 = branchState + 39;
                            branchCounter = i5 % 128;
                            int i6 = i5 % 2;
                            byte b1 = (byte) (int) (byteKeyTable[state.position--] ^ 0xace2d16f4216e7b1L);
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.counter++;
                    }
                }
                os[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable undeclared) {
            throw rethrowUnchecked(undeclared);
        }
    }

    // Converts a match type to the value stored in the database.
    static String matchTypeToString(FaceMatch.MatchType type) {
        // Both binders test for null and bind SQL NULL themselves, so they never call this method
        // with null.
        if (type == null) {
            int i = guardState + 17;
            guardCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return null;
        }
        switch (type) {
            // Each case decodes the stored text from fixed arguments, and parseMatchType decodes
            // the same text from equal argument values. The two must change together, or existing
            // rows stop parsing. For ID_SELFIE, TextUtils.indexOf on an empty string returns -1,
            // so s is -106, the same value parseMatchType reaches.
            case ID_SELFIE:
                {
                    int i = -817833684 - KeyEvent.normalizeMetaState(0);
                    short s = (short) (TextUtils.indexOf("", '0', 0, 0) - 105);
                    int i1 = KeyEvent.normalizeMetaState(0) + 1833700947;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int i2 = -89 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    byte b = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeString(i, s, i1, i2, b, os);
                    return ((String) os1[0]).intern();
                }
            case NFC_SELFIE:
                {
                    int i = -817833679 - Color.red(0);
                    short s = (short) (46 - TextUtils.lastIndexOf("", '0', 0, 0));
                    int i1 = 1833700955 - View.resolveSizeAndState(0, 0, 0);
                    // indexOf on an empty string returns -1, so i2 is -88. This matches
                    // parseMatchType's -88 - (myTid() >> 22) for the same text whenever that shift
                    // is 0.
                    int i2 = -89 - TextUtils.indexOf("", '0', 0, 0);
                    byte b = (byte) (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeString(i, s, i1, i2, b, os);
                    return ((String) os1[0]).intern();
                }
            case NFC_3_WAY:
                {
                    // The arguments equal those used in parseMatchType's hash 298133775 branch.
                    // For example, i2 here is -41 minus the mirror of '0', which is '0' itself
                    // (48), giving -89.
                    int i = -817833680 - MotionEvent.axisFromString("");
                    short s = (short) ((ViewConfiguration.getDoubleTapTimeout() >> 16) - 6);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int i1 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1833700963;
                    int i2 = -41 - AndroidCharacter.getMirror('0');
                    byte b = (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeString(i, s, i1, i2, b, os);
                    String s1 = ((String) os1[0]).intern();
                    int i3 = guardState + 77;
                    guardCounter = i3 % 128;
                    if (i3 % 2 != 0) {
                        int i4 = 63 / 0;
                    }
                    return s1;
                }
            default:
                {
                    // Any constant without a case throws IllegalArgumentException, with a message
                    // made of a decoded prefix followed by the enum name.
                    StringBuilder builder = new StringBuilder();
                    int i = (ViewConfiguration.getMaximumFlingVelocity() >> 16) - 817833690;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    short s = (short) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 65);
                    int i1 = 1833700972 - View.resolveSizeAndState(0, 0, 0);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int i2 = -47 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                    byte b = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    Object[] os;
                    Object[] os1 = os = new Object[1];
                    decodeString(i, s, i1, i2, b, os);
                    String s1 = builder.append(((String) os1[0]).intern()).append(type).toString();
                    throw new IllegalArgumentException(s1);
                }
        }
    }

    static void initDecodeTable() {
        decodeTable = new byte[]{};
        decodeKey = 127;
    }

    @Override
    public final Completable deleteAll() {
        FaceMatchDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int guardCounter;
            private static int guardState = 1;

            private Void execute() throws Exception {
                int i1 = guardState + 99;
                guardCounter = i1 % 128;
                int i2 = i1 % 2;
                // acquire comes before beginTransaction, and release follows endTransaction in the
                // finally block, so the statement is returned to the shared slot even when the
                // delete throws.
                SupportSQLiteStatement statement = dao.deleteAllStatement.acquire();
                dao.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Marks the transaction successful only after executeUpdateDelete returns. If
                    // the delete throws, this call is skipped and endTransaction rolls back.
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deleteAllStatement.release(statement);
                }
                int i3 = guardCounter + 25;
                guardState = i3 % 128;
                int i4 = i3 % 2;
                return null;
            }

            @Override
            public Object call() throws Exception {
                int i = guardState + 41;
                guardCounter = i % 128;
                Void v;
                if (i % 2 != 0) {
                    v = execute();
                    int i1 = 91 / 0;
                } else {
                    v = execute();
                }
                return v;
            }
        });
        int i = guardCounter + 75;
        guardState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return completable;
    }

    @Override
    public final Maybe<FaceMatchEntity> getFaceMatchById(long id) {
        android.os.Process.getThreadPriority(0);
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getPressedStateDuration();
        TextUtils.indexOf("", '0', 0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        // TextUtils.lastIndexOf on an empty string returns -1, so i is -817833674. These fixed
        // values select the query text that decodeString produces.
        int i = -817833675 - TextUtils.lastIndexOf("", '0', 0);
        short s = (short) (-112 - ExpandableListView.getPackedPositionChild(0L));
        int i1 = 1833700911 - (ViewConfiguration.getPressedStateDuration() >> 16);
        int i2 = TextUtils.getOffsetBefore("", 0) - 61;
        long uptimeMillis = SystemClock.uptimeMillis();
        byte b = (byte) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1);
        Object[] os;
        Object[] os1 = os = new Object[1];
        decodeString(i, s, i1, i2, b, os);
        // acquire takes a pooled RoomSQLiteQuery sized for one argument. The callable returns it
        // to the pool in finalize, not after the query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(((String) os1[0]).intern(), 1);
        query.bindLong(1, id);
        FaceMatchDao_Impl dao = this;
        // Maybe.fromCallable completes empty when the callable returns null, and that is how a
        // missing row reaches subscribers.
        Maybe maybe = Maybe.fromCallable(new Callable() {
            private static byte[] decodeTable = null;
            private static int decodeKey = 0;
            private static int branchCounter;
            private static int branchState;
            private static int guardCounter;
            private static int guardState;
            private static char thirdKey;
            private static char fourthKey;
            private static char firstKey;
            private static char secondKey;

            static {
                initDecodeTable();
                branchCounter = 0;
                branchState = 1;
                guardCounter = 0;
                guardState = 1;
                // Four 16-bit keys for decodeBlocks. Each is XORed with a long constant and cut
                // back to a char, so only the low 16 bits of that constant matter.
                thirdKey = '\u18a7';
                fourthKey = '\u544c';
                firstKey = '\ud303';
                secondKey = '\u1bb7';
            }

            // Builds 3*s2 + 1 bytes. The caller passes s2 = 0, so the result is a single byte and
            // the table is not read.
            private static String decodeName(short s, short s1, short s2) {
                byte[] bs = decodeTable;
                int i = s1 * 4 + 106;
                int i1 = s2 * 3;
                int i2 = s + 4;
                byte[] bs1 = new byte[i1 + 1];
                int i3;
                if (bs == null) {
                    i = i2 + -i1;
                    i3 = 0;
                } else {
                    i3 = 0;
                }
                while (true) {
                    bs1[i3] = (byte) i;
                    i2++;
                    if (i3 == i1) {
                        return new String(bs1, 0);
                    }
                    byte b = bs[i2];
                    i3++;
                    i += -b;
                }
            }

            // Decodes the input two characters at a time with a keyed block cipher.
            private static void decodeBlocks(String s, int i, Object[] os) {
                // The input length must be even, because every pass reads both cs[index] and
                // cs[index + 1]. i is the number of decoded chars kept, so it must not exceed the
                // input length or new String(cs1, 0, i) throws.
                try {
                    int i1 = branchCounter + 5;
                    branchState = i1 % 128;
                    int i2 = i1 % 2;
                    char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                    BlockDecoderState state = new BlockDecoderState();
                    char[] cs1 = new char[cs.length];
                    state.index = 0;
                    char[] cs2 = new char[2];
                    blocks: while (true) {
                        int i3 = state.index;
                        if (i3 >= cs.length) {
                            break;
                        }
                        cs2[0] = cs[i3];
                        i3++;
                        cs2[1] = cs[i3];
                        // i4 is the running round sum. It starts at 58224 and drops by 40503 after
                        // each of the 16 rounds, reaching 17721 after the first round and -22782
                        // after the second. It ends at -589824, well inside the int range.
                        int i4 = 58224;
                        int i5 = 0;
                        Throwable e;
                        while (true) {
                            if (i5 < 16) {
                                char c = cs2[1];
                                char c1 = cs2[0];
                                // + binds tighter than ^, so this is (c1 + i4) ^ ((c1 << 4) +
                                // key). That value, c1 >>> 5, the current second char and the
                                // second key go to a cached method, which returns the new second
                                // char.
                                int i6 = c1 + i4 ^ (c1 << 4) + (char) (int) (firstKey ^ 0x269811d54874b57L);
                                int i7 = c1 >>> 5;
                                char c2 = secondKey;
                                Map methodCache;
                                char charValue;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) c2;
                                    os1[2] = i7;
                                    os1[1] = i6;
                                    os1[0] = (int) c;
                                    methodCache = ReflectionRegistry.methodCache;
                                    Object o = methodCache.get(69171044);
                                    if (o == null) {
                                        float minVolume = AudioTrack.getMinVolume();
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) ((minVolume
                                                > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 10527),
                                                3157 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                                38 - (ViewConfiguration.getTouchSlop() >> 8));
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        String s1 = decodeName(b, b1, (byte) b1);
                                        Class[] cs3 = new Class[4];
                                        Class<Integer> c3 = int.class;
                                        cs3[0] = c3;
                                        cs3[1] = c3;
                                        cs3[2] = c3;
                                        cs3[3] = c3;
                                        o = loadedClass.getMethod(s1, cs3);
                                        methodCache.put(69171044, o);
                                    }
                                    // Both half-steps look up key 69171044 and so use the same
                                    // resolved four-int method.
                                    charValue = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                cs2[1] = charValue;
                                char c3 = cs2[0];
                                // The second half-step uses the second char just updated, together
                                // with the third and fourth keys, and its result replaces the
                                // first char. The two half-steps must stay in this order.
                                int i8 = charValue + i4 ^ (charValue << 4) + (char) (int) (thirdKey ^ 0x269811d54874b57L);
                                int i9 = charValue >>> 5;
                                char c4 = fourthKey;
                                char charValue1;
                                try {
                                    Object[] os1 = new Object[4];
                                    os1[3] = (int) c4;
                                    os1[2] = i9;
                                    os1[1] = i8;
                                    os1[0] = (int) c3;
                                    Object o = methodCache.get(69171044);
                                    if (o == null) {
                                        Class loadedClass = (Class) ReflectionRegistry.loadClass((char) ((ViewConfiguration.getMaximumFlingVelocity()
                                                >> 16) + 10527), View.MeasureSpec.makeMeasureSpec(0, 0) + 3157,
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 38);
                                        byte b = (byte) -1;
                                        byte b1 = (byte) (b + 1);
                                        String s1 = decodeName(b, b1, (byte) b1);
                                        Class[] cs3 = new Class[4];
                                        Class<Integer> c5 = int.class;
                                        cs3[0] = c5;
                                        cs3[1] = c5;
                                        cs3[2] = c5;
                                        cs3[3] = c5;
                                        o = loadedClass.getMethod(s1, cs3);
                                        methodCache.put(69171044, o);
                                    }
                                    charValue1 = (Character) ((Method) o).invoke(null, os1);
                                } catch (Throwable e1) {
                                    e = e1;
                                    break;
                                }
                                cs2[0] = charValue1;
                                i4 -= 40503;
                                i5++;
                                continue;
                            }
                            // After 16 rounds both chars are written to the output at state.index.
                            // This loop never advances the index itself; it relies on the cached
                            // call that receives the state object.
                            int i6 = state.index;
                            cs1[i6] = cs2[0];
                            cs1[i6 + 1] = cs2[1];
                            try {
                                Object[] os1 = {state, state};
                                Map methodCache = ReflectionRegistry.methodCache;
                                Object o = methodCache.get(1422982868);
                                if (o == null) {
                                    char c = (char) (AndroidCharacter.getMirror('0') - 48);
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    o = ((Class) ReflectionRegistry.loadClass(c,
                                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 70,
                                            (android.os.Process.myPid() >> 22) + 78))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(1422982868, o);
                                }
                                ((Method) o).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            int i7 = branchState + 15;
                            branchCounter = i7 % 128;
                            int i8 = i7 % 2;
                            // continue blocks re-reads state.index, so the next pair starts
                            // wherever the cached call left the index.
                            continue blocks;
                        }
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Keeps only the first i decoded chars and drops the rest.
                    String s1 = new String(cs1, 0, i);
                    int i3 = branchCounter + 47;
                    branchState = i3 % 128;
                    if (i3 % 2 == 0) {
                        throw null;
                    }
                    os[0] = s1;
                } catch (Throwable undeclared) {
                    throw FaceMatchDao_Impl.rethrowUnchecked(undeclared);
                }
            }

            // Runs the bound query, resolves four column indexes by decoded names and builds at
            // most one entity from the first row. The cursor is closed on every path, including
            // exceptions from getColumnIndexOrThrow and from the entity constructor.
            private FaceMatchEntity queryEntity() throws Exception {
                try {
                    RoomDatabase db = dao.database;
                    RoomSQLiteQuery statement = query;
                    FaceMatchEntity entity = null;
                    // DBUtil.query with maybeCopy false reads from the live cursor, and the null
                    // argument passes no CancellationSignal.
                    Cursor cursor = DBUtil.query(db, statement, false, null);
                    done: {
                        noRow: {
                            int columnFlagged;
                            long rowId;
                            FaceMatch.MatchType type;
                            int i4;
                            Throwable e;
                            try {
                                int i5 = 2 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                                Object[] os2 = new Object[1];
                                decodeBlocks("", i5, os2);
                                int columnId = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                                // Each decodeBlocks length is a fixed number. Here
                                // TextUtils.indexOf on an empty string returns -1, so the second
                                // column name keeps 10 chars.
                                int i6 = TextUtils.indexOf("", '0', 0) + 11;
                                Object[] os3 = new Object[1];
                                decodeBlocks("", i6, os3);
                                int columnType = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                                int i7 = 12 - View.MeasureSpec.getSize(0);
                                Object[] os4 = new Object[1];
                                decodeBlocks("", i7, os4);
                                int columnFlag = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                // SystemClock.currentThreadTimeMillis() cannot be below 0, so the
                                // comparison with -1 gives 1 and the name length is 9.
                                int i8 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 8;
                                Object[] os5 = new Object[1];
                                decodeBlocks("", i8, os5);
                                columnFlagged = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                                // An empty result breaks to noRow and leaves entity null, so the
                                // Maybe completes without a value.
                                if (!cursor.moveToFirst()) {
                                    break noRow;
                                }
                                rowId = cursor.getLong(columnId);
                                // A NULL column gives a null String, which parseMatchType maps to
                                // a null type. An unknown string throws IllegalArgumentException,
                                // and the catch below closes the cursor before rethrowing.
                                type = (FaceMatch.MatchType) FaceMatchDao_Impl.dispatchMatchType(new Object[]{cursor.getString(columnType)},
                                        -178180946, 178180946, (int) System.currentTimeMillis());
                                i4 = cursor.getInt(columnFlag);
                            } catch (Throwable e1) {
                                e = e1;
                                cursor.close();
                                throw e;
                            }
                            boolean z;
                            if (i4 != 0) {
                                int i5 = guardState + 41;
                                guardCounter = i5 % 128;
                                if (i5 % 2 == 0) {
                                    z = true;
                                } else {
                                    z = false;
                                }
                            } else {
                                z = false;
                            }
                            try {
                                // Any non-zero value in the fourth column reads as true.
                                boolean z1 = cursor.getInt(columnFlagged) != 0;
                                entity = new FaceMatchEntity(rowId, type, z, z1);
                                break done;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                            cursor.close();
                            throw e;
                        }
                        int i4 = guardState + 97;
                        guardCounter = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    cursor.close();
                    return entity;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            static void initDecodeTable() {
                decodeTable = new byte[]{};
                decodeKey = 148;
            }

            @Override
            public Object call() throws Exception {
                int i = guardCounter + 71;
                guardState = i % 128;
                FaceMatchEntity entity;
                if (i % 2 == 0) {
                    entity = queryEntity();
                    int i1 = 58 / 0;
                } else {
                    entity = queryEntity();
                }
                return entity;
            }

            @Override
            protected void finalize() {
                int i4 = guardCounter + 77;
                guardState = i4 % 128;
                int i5 = i4 % 2;
                query.release();
                int i6 = guardCounter + 23;
                guardState = i6 % 128;
                int i7 = i6 % 2;
            }

            // Lets queryEntity rethrow any Throwable from call without wrapping it.
            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i3 = guardState + 35;
        guardCounter = i3 % 128;
        if (i3 % 2 != 0) {
            throw null;
        }
        return maybe;
    }

    @Override
    public final Single<Long> insertFaceMatch(FaceMatchEntity entity) {
        FaceMatchDao_Impl dao = this;
        Single single = Single.fromCallable(new Callable() {
            private static int guardCounter;
            private static int guardState = 1;

            private Long execute() throws Exception {
                int i2 = guardState + 115;
                guardCounter = i2 % 128;
                int i3 = i2 % 2;
                dao.database.beginTransaction();
                Long l;
                try {
                    // insertAndReturnId acquires the adapter's statement, calls bind with this
                    // entity, executes the insert and releases the statement. The id is stored in
                    // l inside the try, so it survives the finally block.
                    long insertAndReturnId = dao.insertionAdapter.insertAndReturnId(entity);
                    dao.database.setTransactionSuccessful();
                    l = insertAndReturnId;
                } finally {
                    dao.database.endTransaction();
                }
                int i4 = guardState + 81;
                guardCounter = i4 % 128;
                int i5 = i4 % 2;
                return l;
            }

            @Override
            public Object call() throws Exception {
                int i = guardCounter + 89;
                guardState = i % 128;
                int i1 = i % 2;
                Long l = execute();
                int i2 = guardState + 21;
                guardCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    throw null;
                }
                return l;
            }
        });
        int i = guardCounter + 33;
        guardState = i % 128;
        if (i % 2 == 0) {
            int i1 = 29 / 0;
        }
        return single;
    }

    @Override
    public final Completable updateFaceMatch(FaceMatchEntity entity) {
        FaceMatchDao_Impl dao = this;
        Completable completable = Completable.fromCallable(new Callable() {
            private static int guardCounter;
            private static int guardState = 1;

            private Void execute() throws Exception {
                try {
                    int i2 = guardCounter + 23;
                    guardState = i2 % 128;
                    Throwable e;
                    if (i2 % 2 != 0) {
                        dao.database.beginTransaction();
                        try {
                            // On failure, endTransaction runs before the rethrow, so no
                            // transaction is left open. setTransactionSuccessful is reached only
                            // when handle returns normally.
                            dao.deletionAdapter.handle(entity);
                            dao.database.setTransactionSuccessful();
                        } catch (Throwable e1) {
                            e = e1;
                            dao.database.endTransaction();
                            throw e;
                        }
                        dao.database.endTransaction();
                        return null;
                    }
                    dao.database.beginTransaction();
                    try {
                        dao.deletionAdapter.handle(entity);
                        dao.database.setTransactionSuccessful();
                    } catch (Throwable e1) {
                        e = e1;
                        dao.database.endTransaction();
                        throw e;
                    }
                    dao.database.endTransaction();
                    throw null;
                } catch (Throwable undeclared) {
                    throw rethrowUnchecked(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int i = guardCounter + 63;
                guardState = i % 128;
                if (i % 2 == 0) {
                    execute();
                    throw null;
                }
                Void v = execute();
                int i1 = guardState + 53;
                guardCounter = i1 % 128;
                int i2 = i1 % 2;
                return v;
            }

            private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int i = guardState + 75;
        guardCounter = i % 128;
        if (i % 2 != 0) {
            int i1 = 86 / 0;
        }
        return completable;
    }

    // Converts a database value back to a match type.
    private static Object parseMatchType(Object[] os) {
        // os[0] must be a String or null; any other type throws ClassCastException.
        String s = (String) os[0];
        int guardCounter = FaceMatchDao_Impl.guardCounter;
        int i = guardCounter + 21;
        guardState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // A NULL column value maps to a null type rather than to an error.
        if (s == null) {
            guardCounter += 101;
            guardState = guardCounter % 128;
            int i1 = guardCounter % 2;
            return null;
        }
        // The hash picks at most one candidate, and equals confirms it, because different strings
        // can share a hash code. A string with a matching hash but different text falls to -1 and
        // throws below.
        int hashCode = s.hashCode();
        int i1;
        if (hashCode != 298133775) {
            if (hashCode != 307608844) {
                if (hashCode != 1544010396) {
                    i1 = -1;
                } else {
                    // Uses the same decodeString arguments as matchTypeToString's NFC_SELFIE case.
                    // indexOf on an empty string returns -1, so s1 is 47, and Color.alpha(0) is 0,
                    // so i3 is 1833700955.
                    int i2 = -817833679 - View.resolveSizeAndState(0, 0, 0);
                    short s1 = (short) (TextUtils.indexOf("", '0', 0, 0) + 48);
                    int i3 = 1833700955 - Color.alpha(0);
                    int i4 = -88 - (android.os.Process.myTid() >> 22);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    byte b = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                    Object[] os1;
                    Object[] os2 = os1 = new Object[1];
                    decodeString(i2, s1, i3, i4, b, os1);
                    if (!s.equals(((String) os2[0]).intern())) {
                        i1 = -1;
                    } else {
                        int i5 = guardState + 29;
                        FaceMatchDao_Impl.guardCounter = i5 % 128;
                        int i6 = i5 % 2;
                        i1 = 1;
                    }
                }
            } else {
                // Mirrors matchTypeToString's ID_SELFIE case. MeasureSpec.getSize(0) is 0, so i2
                // is -817833684, as it is there.
                int i2 = View.MeasureSpec.getSize(0) - 817833684;
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short s1 = (short) (-106
                        - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                int i3 = View.getDefaultSize(0, 0) + 1833700947;
                int i4 = TextUtils.indexOf("", '0') - 88;
                byte b = (byte) TextUtils.getCapsMode("", 0, 0);
                Object[] os1;
                Object[] os2 = os1 = new Object[1];
                decodeString(i2, s1, i3, i4, b, os1);
                if (!s.equals(((String) os2[0]).intern())) {
                    i1 = -1;
                } else {
                    int i5 = FaceMatchDao_Impl.guardCounter + 101;
                    guardState = i5 % 128;
                    if (i5 % 2 != 0) {
                        i1 = 0;
                    } else {
                        i1 = 1;
                    }
                }
            }
        } else {
            // Mirrors matchTypeToString's NFC_3_WAY case, and a match sets index 2.
            int i2 = -817833680 - TextUtils.lastIndexOf("", '0', 0, 0);
            short s1 = (short) (TextUtils.indexOf("", '0') - 5);
            int i3 = 1833700963 - TextUtils.lastIndexOf("", '0', 0);
            int i4 = KeyEvent.keyCodeFromString("") - 89;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            byte b = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            Object[] os1;
            Object[] os2 = os1 = new Object[1];
            decodeString(i2, s1, i3, i4, b, os1);
            if (s.equals(((String) os2[0]).intern())) {
                i1 = 2;
            } else {
                i1 = -1;
            }
        }
        // Index 0 maps to ID_SELFIE, 1 to NFC_SELFIE and 2 to NFC_3_WAY. Index -1 throws
        // IllegalArgumentException, whose message is a decoded prefix followed by the stored
        // string.
        if (i1 != 0) {
            if (i1 != 1) {
                if (i1 == 2) {
                    FaceMatch.MatchType type = FaceMatch.MatchType.NFC_3_WAY;
                    int i2 = FaceMatchDao_Impl.guardCounter + 77;
                    guardState = i2 % 128;
                    int i3 = i2 % 2;
                    return type;
                }
                StringBuilder builder = new StringBuilder();
                int i2 = -817833690 - (android.os.Process.myTid() >> 22);
                short s1 = (short) (-20 - ExpandableListView.getPackedPositionGroup(0L));
                int i3 = TextUtils.getOffsetBefore("", 0) + 1833701021;
                int i4 = -54 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                byte b = (byte) Color.red(0);
                Object[] os1;
                Object[] os2 = os1 = new Object[1];
                decodeString(i2, s1, i3, i4, b, os1);
                String s2 = builder.append(((String) os2[0]).intern()).append(s).toString();
                throw new IllegalArgumentException(s2);
            }
            FaceMatch.MatchType type = FaceMatch.MatchType.NFC_SELFIE;
            int i2 = guardState + 73;
            FaceMatchDao_Impl.guardCounter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
            return type;
        }
        return FaceMatch.MatchType.ID_SELFIE;
    }

    /**
     * Converts stored text to a MatchType through dispatchMatchType, which ignores the time
     * argument.
     */
    static FaceMatch.MatchType stringToMatchType(String s) {
        return (FaceMatch.MatchType) dispatchMatchType(new Object[]{s}, -178180946, 178180946,
                (int) System.currentTimeMillis());
    }

    /**
     * Throws its argument as an unchecked T, so checked exceptions escape without a throws clause.
     * Callers write throw rethrowUnchecked(e) so the compiler sees that the path ends.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
