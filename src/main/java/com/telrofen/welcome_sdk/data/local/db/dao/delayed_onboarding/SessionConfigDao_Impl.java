/*
 * Implements the session-config data-access interface on top of a Room database: it inserts,
 * updates and clears session-config rows, and it loads one session config together with its
 * delayed onboarding row. SQL text and column names are rebuilt at runtime by private decoding
 * routines rather than held as literals. Those routines call static methods found through
 * ClassResolver.findClass and getMethod, which are kept in ClassResolver.methodCache under int
 * keys. Writes go through the adapters built in the constructor and run inside a transaction on
 * __db, and the four DAO operations return RxJava sources made with fromCallable, so their
 * database work runs only when subscribed. getSessionConfigById reads the keys from its cursor,
 * batch-loads the related DelayedOnboardingEntity rows through _copyEntities, and builds its
 * result from the first row.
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

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;

import com.telrofen.welcome_sdk.OnboardingValidationModule;
import com.telrofen.welcome_sdk.CounterHolder;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.DecryptState;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeConfig;
import com.telrofen.welcome_sdk.DecodeBuffer;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.OnboardingValidationModuleListConverter;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding;

import androidx.collection.LongSparseArray;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Instances are created with a RoomDatabase and keep the adapters and the delete-all statement for
 * their lifetime. The static fields below are shared by every instance and by every call.
 */
public final class SessionConfigDao_Impl implements SessionConfigDao {
    /**
     * Byte table of deltas read by decodeString. initEncodedData replaces the null default with an
     * array, and the static block calls it first.
     */
    private static byte[] encodedData = null;
    private static int encodedSeed = 0;
    /**
     * lastIndex and callIndex are a counter pair that decryptString advances by fixed steps. Each
     * step stores (other + constant) % 128, so both stay in 0..127, and their parity selects
     * branches.
     */
    private static int lastIndex;
    private static int callIndex;
    /**
     * stateA and stateB form a second counter pair, stepped by emptyList, _copyEntities and the
     * public DAO methods. They too are kept in 0..127 by % 128.
     */
    private static int stateA;
    private static int stateB;
    /**
     * These three seeds are each XORed with the same 64-bit constant inside decryptString and
     * folded into one mask that is applied to every output char. They are assigned only in the
     * static block, so the mask is identical on every call.
     */
    private static long seedKey;
    private static int seedMix;
    private static char seedChar;

    static {
        // initEncodedData runs before the counters are reset, so encodedData is non-null before
        // any method of the class can run.
        initEncodedData();
        lastIndex = 0;
        callIndex = 1;
        stateA = 0;
        stateB = 1;
        seedKey = 891000613457927246L;
        seedMix = 1406180430;
        seedChar = '\uacbc';
    }

    /**
     * Rebuilds a short string as a running sum. The first byte is 120 - b1, and each further byte
     * adds the next delta from encodedData, starting at index i * 2 + 4, for b * 4 + 1 bytes in
     * all. new String(bytes, 0) is the high-byte constructor, so each char takes the byte's
     * unsigned value. Every call in this class passes b = 0, so the loop stores one byte and
     * returns before touching the table, giving a one-char method name for getMethod.
     */
    private static String decodeString(byte b, byte b1, int i) {
        int pos = i * 2 + 4;
        byte[] data = encodedData;
        int len = b * 4;
        int acc = 120 - b1;
        byte[] out = new byte[len + 1];
        int k;
        if (data == null) {
            pos++;
            acc = len + acc;
            k = 0;
        } else {
            k = 0;
        }
        while (true) {
            // The byte is written before the length test, so len deltas yield len + 1 bytes. For
            // example, a len of 4 reads data[pos] through data[pos + 3].
            out[k] = (byte) acc;
            if (k == len) {
                return new String(out, 0);
            }
            byte step = data[pos];
            k++;
            pos++;
            acc += step;
        }
    }

    /**
     * Database that every statement, query and transaction in this DAO runs against. It is set
     * once in the constructor.
     */
    final RoomDatabase __db;

    /**
     * Insert adapter: createQuery supplies the statement text and bind fills ten parameters.
     * insert calls insertAndReturnId on it.
     */
    final EntityInsertionAdapter<SessionConfigEntity> __insertionAdapterOfSessionConfigEntity;

    /**
     * Shared converter instance between the stored string form and
     * List<OnboardingValidationModule>. The conversion calls below are static, so this field is
     * only read into a local.
     */
    final OnboardingValidationModuleListConverter __onboardingValidationModuleListConverter = OnboardingValidationModuleListConverter.INSTANCE;

    /**
     * Adapter that updateSessionConfig hands each entity to through handle. Its bindEntity fills
     * eleven parameters, with the id at 1 and again at 11.
     */
    final EntityDeletionOrUpdateAdapter<SessionConfigEntity> __deletionAdapterOfSessionConfigEntity;

    /**
     * Shared statement that deleteAll acquires and releases. Room reuses one compiled instance of
     * it while it is not held.
     */
    final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    /**
     * Builds the three Room statement helpers up front. Each is an anonymous subclass with its own
     * static decode table, counters and createQuery, so its SQL text is rebuilt only when Room
     * asks for a statement.
     */
    public SessionConfigDao_Impl(RoomDatabase database) {
        this.__db = database;
        // bind receives the SessionConfigEntity for each insert, and createQuery returns the
        // statement text rebuilt by decodeIntArray. Room's insertAndReturnId acquires that
        // statement, binds it, executes it and releases it.
        this.__insertionAdapterOfSessionConfigEntity = new EntityInsertionAdapter(database) {
            private static byte[] encodedData = null;
            private static int encodedSeed = 0;
            private static int lastIndex;
            private static int callIndex;
            private static int flagA;
            private static int flagB;
            // Key table converted by decodeIntArray before its block rounds. The rounds read
            // entries 0 to 17 of the converted copy, so a table used there needs at least eighteen
            // ints.
            private static int[] slots;

            static {
                initEncodedData();
                lastIndex = 0;
                callIndex = 1;
                flagA = 0;
                flagB = 1;
                slots = new int[]{};
            }

            // Same running-sum idea as the outer decodeString, but it starts at 73 - s, reads each
            // delta after advancing the position, and yields i * 2 + 1 bytes. Each call in this
            // adapter passes i = 0, so it returns one char derived from s alone and never reads
            // encodedData.
            private static String decodeString(short s, short s1, int i) {
                int pos = 3 - s1 * 2;
                int acc = 73 - s;
                int len = i * 2;
                byte[] data = encodedData;
                byte[] out = new byte[len + 1];
                int k;
                if (data == null) {
                    acc += len;
                    k = 0;
                } else {
                    k = 0;
                }
                while (true) {
                    out[k] = (byte) acc;
                    if (k == len) {
                        return new String(out, 0);
                    }
                    pos++;
                    k++;
                    acc = data[pos] + acc;
                }
            }

            // Fills the ten insert parameters in column order: 1 is the id as a long and 2 to 10
            // are strings. A null string is bound as SQL NULL rather than passed to bindString,
            // which rejects null. These indexes must line up with the placeholders in the text
            // from createQuery. For example, an entity with a null name and a non-null tag binds
            // NULL at 2 and the tag at 6.
            private void bindEntity(SupportSQLiteStatement stmt, SessionConfigEntity value) {
                stmt.bindLong(1, value.getId());
                if (value.getName() == null) {
                    // The counter steps inside the null branches change only flagA and flagB; the
                    // value bound at 2 does not depend on them.
                    int next = flagB + 121;
                    flagA = next % 128;
                    int parity = next % 2;
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getName());
                }
                if (value.getCode2() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getCode2());
                }
                // The module list is read through SessionConfigEntity.dispatch, passing the
                // entity, two int constants and its identity hash. The result is cast to List and
                // turned into its string form by the converter, and a null string from the
                // converter becomes NULL at 4.
                OnboardingValidationModuleListConverter conv = __onboardingValidationModuleListConverter;
                String json = OnboardingValidationModuleListConverter.fromOnboardingValidationModuleList((List) SessionConfigEntity.dispatch(new Object[]{value},
                        -1638000548, 1638000549, System.identityHashCode(value)));
                if (json == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, json);
                }
                if (value.getLabel2() == null) {
                    stmt.bindNull(5);
                    int next = flagA + 47;
                    flagB = next % 128;
                    int parity = next % 2;
                } else {
                    stmt.bindString(5, value.getLabel2());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(6);
                    int next = flagB + 73;
                    flagA = next % 128;
                    int parity = next % 2;
                } else {
                    stmt.bindString(6, value.getTag());
                }
                if (value.getSummary2() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSummary2());
                }
                // Column 8 is also read through dispatch. The call runs once for the null test and
                // again for the bind, so the value is fetched twice.
                if ((String) SessionConfigEntity.dispatch(new Object[]{value}, 1216579084, -1216579084,
                        System.identityHashCode(value)) == null) {
                    stmt.bindNull(8);
                    int next = flagA + 21;
                    flagB = next % 128;
                    int parity = next % 2;
                } else {
                    stmt.bindString(8, (String) SessionConfigEntity.dispatch(new Object[]{value}, 1216579084, -1216579084,
                            System.identityHashCode(value)));
                }
                if (value.getRecognitionThreshold() == null) {
                    int next = flagA + 23;
                    flagB = next % 128;
                    if (next % 2 == 0) {
                        stmt.bindNull(42);
                    } else {
                        stmt.bindNull(9);
                    }
                } else {
                    stmt.bindString(9, value.getRecognitionThreshold());
                }
                // The spoof threshold is the last column; this adapter binds no parameter beyond
                // 10.
                if (value.getSpoofThreshold() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSpoofThreshold());
                }
            }

            // Decodes the packed int blocks into a string of the given length, written to os[0].
            private static void decodeIntArray(int[] is, int count, Object[] os) {
                // Works in three stages. First, the static key table is mapped entry by entry
                // through a reflected static int-to-int method, cached under 474898287, into tmp.
                // Next, the input is taken two ints at a time: each pair is split into four 16-bit
                // chars forming a left and a right 32-bit half, and run through a 16-round Feistel
                // structure keyed by tmp. Finally, each block's four chars go to outChars. os[0]
                // receives the first count chars, so count must not exceed is.length * 2.
                CipherState cipher = new CipherState();
                char[] keyChars = new char[4];
                char[] outChars = new char[is.length * 2];
                // keys is converted first but afterwards only its length is used, to size tmp;
                // keys2 supplies the values copied in. Both come from slots, so their lengths
                // match.
                int[] keys = slots;
                Throwable err;
                l1: {
                    if (keys != null) {
                        int next = lastIndex + 101;
                        callIndex = next % 128;
                        int parity = next % 2;
                        int len = keys.length;
                        int[] conv = new int[len];
                        for (int idx = 0; idx < len; idx++) {
                            int next2 = lastIndex + 5;
                            callIndex = next2 % 128;
                            int parity2 = next2 % 2;
                            int raw = keys[idx];
                            int result;
                            try {
                                Object[] args = {raw};
                                Map cache = ClassResolver.methodCache;
                                // The Method is looked up once and stored in the shared
                                // ClassResolver.methodCache under this key. Later calls, including
                                // the second conversion loop below that uses the same key, reuse
                                // it.
                                Object m = cache.get(474898287);
                                if (m == null) {
                                    // The three findClass arguments are built from platform calls
                                    // and sign tests, and the single-char method name comes from
                                    // decodeString. None of this runs once the cache holds the
                                    // Method.
                                    char c = (char) View.resolveSize(0, 0);
                                    int code = 1320 - TextUtils.indexOf("", "", 0, 0);
                                    float len1 = PointF.length(0.0F, 0.0F);
                                    Class cls = (Class) ClassResolver.findClass(c, code,
                                            76 - (len1 > 0.0F ? 1 : len1 == 0.0F ? 0 : -1));
                                    byte b = (byte) 0;
                                    m = cls.getMethod(decodeString((byte) 7, b, (byte) b), int.class);
                                    cache.put(474898287, m);
                                }
                                // invoke with a null receiver means the resolved method is static.
                                // Its Integer result is unboxed into the converted table.
                                result = (Integer) ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                // Any failure in lookup or invocation leaves the labelled block
                                // with err set and jumps to the rethrow at the end of the method.
                                break l1;
                            }
                            conv[idx] = result;
                        }
                        keys = conv;
                    }
                    int len = keys.length;
                    int[] tmp = new int[len];
                    int[] keys2 = slots;
                    if (keys2 != null) {
                        int len1 = keys2.length;
                        int[] conv2 = new int[len1];
                        for (int idx = 0; idx < len1; idx++) {
                            int next = lastIndex + 71;
                            callIndex = next % 128;
                            int parity = next % 2;
                            int raw = keys2[idx];
                            int result;
                            try {
                                Object[] args = {raw};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(474898287);
                                if (m == null) {
                                    char c = (char) Color.green(0);
                                    long tmo = ViewConfiguration.getZoomControlsTimeout();
                                    long nanos = SystemClock.elapsedRealtimeNanos();
                                    Class cls = (Class) ClassResolver.findClass(c,
                                            (tmo < 0L ? -1 : tmo == 0L ? 0 : 1) + 1319,
                                            (nanos < 0L ? -1 : nanos == 0L ? 0 : 1) + 75);
                                    byte b = (byte) 0;
                                    m = cls.getMethod(decodeString((byte) 7, b, (byte) b), int.class);
                                    cache.put(474898287, m);
                                }
                                result = (Integer) ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                            conv2[idx] = result;
                        }
                        keys2 = conv2;
                    }
                    System.arraycopy(keys2, 0, tmp, 0, len);
                    // Nothing in this method changes cipher.index after this reset. Each block
                    // reads is[pos] and is[pos + 1] and writes its chars from index * 2, so the
                    // reflected call after each block is what moves index on to the next pair.
                    cipher.index = 0;
                    l2: while (true) {
                        int pos = cipher.index;
                        if (pos < is.length) {
                            int block = is[pos];
                            // The high and low 16 bits of each int become two chars, and (c << 16)
                            // + c1 rebuilds the same 32-bit value. For example, 0x00410042 gives
                            // chars 0x0041 and 0x0042, and left becomes 0x00410042 again.
                            char c = keyChars[0] = (char) (block >> 16);
                            char c1 = keyChars[1] = (char) block;
                            char c2 = keyChars[2] = (char) (is[pos + 1] >> 16);
                            pos++;
                            char c3 = keyChars[3] = (char) is[pos];
                            cipher.left = (c << 16) + c1;
                            cipher.right = (c2 << 16) + c3;
                            CipherState.expandKey(tmp);
                            // Each round XORs the left half with round key tmp[round] and mixes it
                            // with CipherState.mixWord. The reflected four-argument method then
                            // produces the new right half, and the old right half moves to the
                            // left. The sixteen rounds read tmp[0] to tmp[15].
                            for (int round = 0; round < 16; round++) {
                                int f = CipherState.mixWord(cipher.left ^= tmp[round]);
                                int result;
                                try {
                                    Object[] args = new Object[4];
                                    args[3] = cipher;
                                    args[2] = cipher;
                                    args[1] = f;
                                    args[0] = cipher;
                                    Map cache = ClassResolver.methodCache;
                                    Object m = cache.get(-1013640750);
                                    if (m == null) {
                                        Class cls = (Class) ClassResolver.findClass((char) (35607
                                                - View.combineMeasuredStates(0, 0)), KeyEvent.getDeadChar(0, 0) + 3064,
                                                TextUtils.indexOf("", '0') + 46);
                                        byte b = (byte) 5;
                                        byte b1 = (byte) (b - 5);
                                        m = cls.getMethod(decodeString(b, b1, (byte) b1), Object.class, int.class,
                                                Object.class, Object.class);
                                        cache.put(-1013640750, m);
                                    }
                                    result = (Integer) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l2;
                                }
                                cipher.left = cipher.right;
                                cipher.right = result;
                            }
                            // After the rounds the halves are exchanged once more and whitened:
                            // the new right is the old left XOR tmp[16], and the new left is the
                            // old right XOR tmp[17].
                            int l = cipher.left;
                            int r = cipher.right;
                            int newRight = l ^ tmp[16];
                            cipher.right = newRight;
                            int newLeft = r ^ tmp[17];
                            cipher.left = newLeft;
                            keyChars[0] = (char) (newLeft >>> 16);
                            keyChars[1] = (char) newLeft;
                            keyChars[2] = (char) (newRight >>> 16);
                            keyChars[3] = (char) newRight;
                            CipherState.expandKey(tmp);
                            int blockPos = cipher.index;
                            // The block's four chars land at index * 2 through index * 2 + 3.
                            // outChars is sized is.length * 2, which holds every block as index
                            // steps through the pairs of is.
                            outChars[blockPos * 2] = keyChars[0];
                            outChars[blockPos * 2 + 1] = keyChars[1];
                            outChars[blockPos * 2 + 2] = keyChars[2];
                            outChars[blockPos * 2 + 3] = keyChars[3];
                            try {
                                // This reflected two-argument call must advance cipher.index for
                                // the block loop to end. On return the loop continues with the
                                // next block; on failure it breaks out to the rethrow.
                                Object[] args = {cipher, cipher};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(-278293577);
                                if (m == null) {
                                    float f1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    float friction = ViewConfiguration.getScrollFriction();
                                    float f2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    Class cls = (Class) ClassResolver.findClass((char) ((f1
                                            > 0.0F ? 1 : f1 == 0.0F ? 0 : -1) + 6017),
                                            1397 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1),
                                            (f2 > 0.0F ? 1 : f2 == 0.0F ? 0 : -1) + 98);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    m = cls.getMethod(decodeString(b, b1, (byte) b1), Object.class, Object.class);
                                    cache.put(-278293577, m);
                                }
                                ((Method) m).invoke(null, args);
                                continue;
                            } catch (Throwable e1) {
                                err = e1;
                                break;
                            }
                        }
                        // Only the first count chars are kept; the rest of outChars is discarded.
                        os[0] = new String(outChars, 0, count);
                        return;
                    }
                }
                // A failing reflected call arrives wrapped as InvocationTargetException, so its
                // cause is preferred and rethrown unchanged through rethrow. Other failures are
                // rethrown as they are.
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(err);
            }

            // Sets this adapter's table and seed. Its static block calls it before resetting the
            // counters.
            static void initEncodedData() {
                encodedData = new byte[]{};
                encodedSeed = 35;
            }

            // Room calls bind once per entity with the statement built from createQuery. The cast
            // expects the SessionConfigEntity passed to insertAndReturnId, and the counter updates
            // around the call do not affect the bound values.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                int next = flagA + 105;
                flagB = next % 128;
                int parity = next % 2;
                bindEntity(stmt, (SessionConfigEntity) entity);
                int next2 = flagB + 19;
                flagA = next2 % 128;
                int parity2 = next2 % 2;
            }

            // Room calls createQuery when it needs a fresh statement for this adapter.
            // decodeIntArray rebuilds the text with an output length of 246 minus the
            // pressed-state duration shifted right by 16, which is 246 for any duration below
            // 65536 ms. The text is interned so that equal texts share one String.
            @Override
            public String createQuery() {
                int next = flagA + 15;
                flagB = next % 128;
                int parity = next % 2;
                int[] is = {};
                int count = 246 - (ViewConfiguration.getPressedStateDuration() >> 16);
                Object[] os = new Object[1];
                decodeIntArray(is, count, os);
                String s = ((String) os[0]).intern();
                int next2 = flagB + 91;
                flagA = next2 % 128;
                int parity2 = next2 % 2;
                return s;
            }
        };
        // Adapter used by updateSessionConfig. handle binds one entity through bind and executes
        // the statement from createQuery, whose text decodeChars rebuilds.
        this.__deletionAdapterOfSessionConfigEntity = new EntityDeletionOrUpdateAdapter(database) {
            private static byte[] encodedData = null;
            private static int encodedSeed = 0;
            private static int lastIndex;
            private static int callIndex;
            private static int stateC;
            private static int stateD;
            // keyBits is XORed with a fixed constant in decodeChars to form the 64-bit mask
            // applied to each decoded value. It is assigned only here, so the mask is the same on
            // every call.
            private static long keyBits;

            static {
                initEncodedData();
                lastIndex = 0;
                callIndex = 1;
                stateC = 0;
                stateD = 1;
                keyBits = -4952673214368695474L;
            }

            // Running difference: the first byte is s1 * 2 + 122, each further byte subtracts the
            // next delta from encodedData, and i * 4 + 1 bytes are produced. Every call in this
            // adapter passes i = 0, so one char results and encodedData is not read.
            private static String decodeString(short s, short s1, int i) {
                int pos = 3 - s * 3;
                int acc = s1 * 2 + 122;
                int len = i * 4;
                byte[] data = encodedData;
                byte[] out = new byte[len + 1];
                int k;
                if (data == null) {
                    acc = pos + -len;
                    k = 0;
                } else {
                    k = 0;
                }
                while (true) {
                    out[k] = (byte) acc;
                    if (k == len) {
                        return new String(out, 0);
                    }
                    pos++;
                    k++;
                    acc += -data[pos];
                }
            }

            // Fills the same ten parameters as the insert adapter and then binds the id again at
            // 11, so its statement expects eleven placeholders with the id used twice. Both arms
            // of the first parity test bind the same id and name.
            private void bindEntity(SupportSQLiteStatement stmt, SessionConfigEntity value) {
                int next = stateC + 113;
                stateD = next % 128;
                if (next % 2 == 0) {
                    stmt.bindLong(1, value.getId());
                    if (value.getName() != null) {
                        stmt.bindString(2, value.getName());
                    } else {
                        stmt.bindNull(2);
                    }
                } else {
                    stmt.bindLong(1, value.getId());
                    if (value.getName() != null) {
                        stmt.bindString(2, value.getName());
                    } else {
                        stmt.bindNull(2);
                    }
                }
                if (value.getCode2() == null) {
                    int next2 = stateD + 117;
                    stateC = next2 % 128;
                    if (next2 % 2 != 0) {
                        stmt.bindNull(2);
                    } else {
                        stmt.bindNull(3);
                    }
                } else {
                    stmt.bindString(3, value.getCode2());
                }
                // As in the insert adapter, the module list comes from dispatch and the converter,
                // and a null string becomes NULL at 4.
                OnboardingValidationModuleListConverter conv = __onboardingValidationModuleListConverter;
                String json = OnboardingValidationModuleListConverter.fromOnboardingValidationModuleList((List) SessionConfigEntity.dispatch(new Object[]{value},
                        -1638000548, 1638000549, System.identityHashCode(value)));
                if (json == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, json);
                }
                if (value.getLabel2() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLabel2());
                }
                if (value.getTag() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getTag());
                }
                if (value.getSummary2() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getSummary2());
                }
                if ((String) SessionConfigEntity.dispatch(new Object[]{value}, 1216579084, -1216579084,
                        System.identityHashCode(value)) == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, (String) SessionConfigEntity.dispatch(new Object[]{value}, 1216579084, -1216579084,
                            System.identityHashCode(value)));
                }
                if (value.getRecognitionThreshold() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getRecognitionThreshold());
                }
                if (value.getSpoofThreshold() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getSpoofThreshold());
                }
                // The id is bound a second time as the last parameter, after all ten column
                // values.
                stmt.bindLong(11, value.getId());
            }

            // Decodes the given characters with the shift key, written to os[0].
            private static void decodeChars(String s, int shift, Object[] os) {
                // Makes two passes over the input. The first pass sends each char, with the
                // holder, to a reflected (int, Object, Object) method that returns a long, XORs
                // that long with the mask derived from keyBits, and stores it. The second pass
                // keeps the low 16 bits of each stored long as the output char. holder.key is set
                // to shift before the passes, and holder goes to every reflected call. The output
                // has as many chars as the input.
                int next = callIndex + 125;
                lastIndex = next % 128;
                int parity = next % 2;
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                CounterHolder holder = new CounterHolder();
                holder.key = shift;
                int length = cs.length;
                long[] ls = new long[length];
                // holder.index is reset to 0 before each pass. The loops reread it every time
                // because the reflected call after each char, not the loop itself, advances it.
                holder.index = 0;
                Throwable err;
                while (true) {
                    int idx = holder.index;
                    if (idx >= cs.length) {
                        char[] cs1 = new char[length];
                        holder.index = 0;
                        while (true) {
                            int pos = holder.index;
                            if (pos >= cs.length) {
                                os[0] = new String(cs1);
                                return;
                            }
                            // (char) (int) keeps the low 16 bits, so the high bits of the mask and
                            // of the returned long never reach the output. For example,
                            // 0x12340041L gives the char 0x0041.
                            cs1[pos] = (char) (int) ls[pos];
                            try {
                                Object[] args = {holder, holder};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(1807630302);
                                if (m == null) {
                                    float friction = ViewConfiguration.getScrollFriction();
                                    m = ((Class) ClassResolver.findClass((char) ((friction > 0.0F
                                            ? 1 : friction == 0.0F ? 0 : -1) - 1),
                                            (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 369,
                                            75 - (ViewConfiguration.getTouchSlop() >> 8)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1807630302, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break;
                            }
                            int next2 = lastIndex + 15;
                            callIndex = next2 % 128;
                            int parity2 = next2 % 2;
                        }
                        break;
                    }
                    char c = cs[idx];
                    Map cache;
                    long longValue;
                    try {
                        Object[] args = new Object[3];
                        args[2] = holder;
                        args[1] = holder;
                        args[0] = (int) c;
                        cache = ClassResolver.methodCache;
                        Object m = cache.get(-1776818412);
                        if (m == null) {
                            char c1 = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37801);
                            int code = 669 - Color.alpha(0);
                            long cpu = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ClassResolver.findClass(c1, code,
                                    75 - (cpu < 0L ? -1 : cpu == 0L ? 0 : 1));
                            byte b = (byte) 0;
                            byte b1 = (byte) b;
                            m = cls.getMethod(decodeString(b, b1, (byte) b1), int.class, Object.class, Object.class);
                            cache.put(-1776818412, m);
                        }
                        longValue = (Long) ((Method) m).invoke(null, args);
                    } catch (Throwable e1) {
                        err = e1;
                        break;
                    }
                    // The mask keyBits ^ constant is the same for every char, so XORing again with
                    // that same value undoes it.
                    ls[idx] = longValue ^ (keyBits ^ 0x5b061f33ee7c233bL);
                    try {
                        Object[] args = {holder, holder};
                        Object m = cache.get(1807630302);
                        if (m == null) {
                            long nanos = SystemClock.elapsedRealtimeNanos();
                            m = ((Class) ClassResolver.findClass((char) ((nanos < 0L ? -1
                                    : nanos == 0L ? 0 : 1) - 1), KeyEvent.keyCodeFromString("") + 369,
                                    75 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            cache.put(1807630302, m);
                        }
                        ((Method) m).invoke(null, args);
                        continue;
                    } catch (Throwable e1) {
                        err = e1;
                    }
                    break;
                }
                // As in the other decoders, the cause of a reflective failure is rethrown in place
                // of its wrapper.
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(err);
            }

            // Sets this adapter's table and seed before its counters are reset.
            static void initEncodedData() {
                encodedData = new byte[]{};
                encodedSeed = 76;
            }

            // Casts and delegates to bindEntity. handle calls this once for the entity before
            // executing the statement.
            @Override
            public void bind(SupportSQLiteStatement stmt, Object entity) {
                int next = stateC + 63;
                stateD = next % 128;
                int parity = next % 2;
                bindEntity(stmt, (SessionConfigEntity) entity);
                int next2 = stateD + 65;
                stateC = next2 % 128;
                int parity2 = next2 % 2;
            }

            // The shift passed to decodeChars depends on the counter parity: 60703 divided by the
            // touch slop on even steps, or 60703 plus the touch slop shifted right by 8 on odd
            // ones. For a touch slop of 8 these give 7587 and 60703. The decoded text is interned
            // before Room compiles it.
            @Override
            public String createQuery() {
                int next = stateC + 21;
                stateD = next % 128;
                Object o;
                if (next % 2 == 0) {
                    int code = 60703 / ViewConfiguration.getTouchSlop();
                    Object[] os = new Object[1];
                    decodeChars("", code, os);
                    o = os[0];
                } else {
                    int code = (ViewConfiguration.getTouchSlop() >> 8) + 60703;
                    Object[] os = new Object[1];
                    decodeChars("", code, os);
                    o = os[0];
                }
                String s = ((String) o).intern();
                int next2 = stateC + 45;
                stateD = next2 % 128;
                if (next2 % 2 == 0) {
                    int zero = 51 / 0;
                }
                return s;
            }
        };
        // Statement run by deleteAll. Room keeps a compiled instance, and createQuery supplies its
        // text through decodeWithKey.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            private static byte[] encodedData = null;
            private static int encodedSeed;
            private static int lastIndex;
            private static int callIndex;
            private static int stateE;
            private static int stateF;
            // Source table for decodeWithKey. It is first mapped through a reflected char method
            // and then sliced by the offset and length in the int argument.
            private static char[] keyChars;

            static {
                encodedSeed = 0;
                initEncodedData();
                lastIndex = 0;
                callIndex = 1;
                stateE = 0;
                stateF = 1;
                keyChars = new char[]{};
            }

            // Builds 1 - len * 3 bytes by subtracting deltas from an accumulator that starts at i
            // + 107, stopping when k reaches -len * 3. With len = 0, as at each call here, the
            // first byte is returned alone and encodedData is not read.
            private static String decodeString(int i, int len, int i2) {
                int pos = i2 + 4;
                int mul = len * 3;
                byte[] data = encodedData;
                int acc = i + 107;
                byte[] out = new byte[1 - mul];
                int stop = 0 - mul;
                int k = -1;
                if (data == null) {
                    acc = -acc + pos;
                    k = -1;
                }
                while (true) {
                    pos++;
                    k++;
                    out[k] = (byte) acc;
                    if (k == stop) {
                        return new String(out, 0);
                    }
                    acc = -data[pos] + acc;
                }
            }

            // Decodes a slice of the key table selected by is (offset, length, shift, rotation), written to os[0].
            private static void decodeWithKey(boolean z, String s, int[] is, Object[] os) {
                // Stages, in order: map keyChars through a reflected int-to-char method and copy
                // the slice of is[1] chars starting at is[0]. Then transform each char with a
                // reflected (int, int) method chosen by the flag byte at the same position in s,
                // chaining on the previous output char. Finally rotate left by is[3], reverse when
                // z is set, and subtract is[2] from each char when it is positive. The four ints
                // must describe a slice inside keyChars, and s, when given, needs at least is[1]
                // bytes.
                int next = callIndex + 117;
                lastIndex = next % 128;
                int parity = next % 2;
                byte[] bs;
                try {
                    bs = (byte[]) (s != null ? s.getBytes("") : s);
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
                DecodeState holder = new DecodeState();
                int k0 = is[0];
                int k1 = is[1];
                int k2 = is[2];
                int k3 = is[3];
                char[] src = keyChars;
                Throwable err;
                l1: {
                    if (src != null) {
                        int length = src.length;
                        char[] cs = new char[length];
                        int pos = 0;
                        while (pos < length) {
                            int next2 = lastIndex + 83;
                            callIndex = next2 % 128;
                            if (next2 % 2 == 0) {
                                char c = src[pos];
                                char result;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = ClassResolver.methodCache;
                                    Object m = cache.get(-1847803626);
                                    if (m == null) {
                                        m = ((Class) ClassResolver.findClass((char) (17297
                                                - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 222,
                                                (ViewConfiguration.getDoubleTapTimeout() >> 16) + 75))
                                                .getMethod("", int.class);
                                        cache.put(-1847803626, m);
                                    }
                                    result = (Character) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l1;
                                }
                                cs[pos] = result;
                            } else {
                                char c = src[pos];
                                char result;
                                try {
                                    Object[] args = {(int) c};
                                    Map cache = ClassResolver.methodCache;
                                    Object m = cache.get(-1847803626);
                                    if (m == null) {
                                        m = ((Class) ClassResolver.findClass((char) (17297
                                                - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                Gravity.getAbsoluteGravity(0, 0) + 222,
                                                TextUtils.lastIndexOf("", '0') + 76)).getMethod("", int.class);
                                        cache.put(-1847803626, m);
                                    }
                                    result = (Character) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l1;
                                }
                                cs[pos] = result;
                                pos++;
                            }
                            int next3 = callIndex + 11;
                            lastIndex = next3 % 128;
                            int parity3 = next3 % 2;
                        }
                        src = cs;
                    }
                    char[] cs = new char[k1];
                    // arraycopy throws if is[0] + is[1] runs past the end of the mapped table, so
                    // the offset and length must stay inside it.
                    System.arraycopy(src, k0, cs, 0, k1);
                    if (bs != null) {
                        int next4 = callIndex + 79;
                        lastIndex = next4 % 128;
                        int parity4 = next4 % 2;
                        char[] cs1 = new char[k1];
                        holder.position = 0;
                        // c holds the previous output char and starts at '\0'. It is passed along
                        // with the current char, so each result depends on the one before.
                        char c = '\0';
                        while (true) {
                            int idx = holder.position;
                            if (idx >= k1) {
                                cs = cs1;
                                break;
                            }
                            int base = lastIndex;
                            int next5 = base + 73;
                            callIndex = next5 % 128;
                            int parity5 = next5 % 2;
                            // A flag byte of 1 selects the method cached under 828937282, and any
                            // other value selects the one under -624221833. Both take the current
                            // and previous chars and return the new char.
                            if (bs[idx] == 1) {
                                base += 31;
                                callIndex = base % 128;
                                if (base % 2 == 0) {
                                    char c1 = cs[idx];
                                    char result;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = (int) c;
                                        args[0] = (int) c1;
                                        Map cache = ClassResolver.methodCache;
                                        Object m = cache.get(828937282);
                                        if (m == null) {
                                            char c2 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                                            double dd = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            Class cls = (Class) ClassResolver.findClass(c2,
                                                    3296 - (dd > 0.0 ? 1
                                                    : dd == 0.0 ? 0 : -1),
                                                    MotionEvent.axisFromString("") + 51);
                                            byte b = (byte) 0;
                                            byte b1 = (byte) b;
                                            String s1 = decodeString(b, b1, (byte) (b1 - 1));
                                            Class[] types = new Class[2];
                                            types[1] = types[0] = int.class;
                                            m = cls.getMethod(s1, types);
                                            cache.put(828937282, m);
                                        }
                                        result = (Character) ((Method) m).invoke(null, args);
                                    } catch (Throwable e1) {
                                        err = e1;
                                        break l1;
                                    }
                                    cs1[idx] = result;
                                    throw null;
                                }
                                char c1 = cs[idx];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map cache = ClassResolver.methodCache;
                                    Object m = cache.get(828937282);
                                    if (m == null) {
                                        Class cls = (Class) ClassResolver.findClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                                >> 16), 3296 - (ViewConfiguration.getTapTimeout() >> 16),
                                                Color.alpha(0) + 50);
                                        byte b = (byte) 0;
                                        byte b1 = (byte) b;
                                        String s1 = decodeString(b, b1, (byte) (b1 - 1));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        m = cls.getMethod(s1, types);
                                        cache.put(828937282, m);
                                    }
                                    result = (Character) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l1;
                                }
                                cs1[idx] = result;
                            } else {
                                char c1 = cs[idx];
                                char result;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) c1;
                                    Map cache = ClassResolver.methodCache;
                                    Object m = cache.get(-624221833);
                                    if (m == null) {
                                        long packed = ExpandableListView.getPackedPositionForGroup(0);
                                        Class cls = (Class) ClassResolver.findClass((char) (52956
                                                - (packed < 0L ? -1
                                                : packed == 0L ? 0 : 1)),
                                                2368 - (android.os.Process.myTid() >> 22),
                                                44 - android.os.Process.getGidForName(""));
                                        byte b = (byte) 5;
                                        byte b1 = (byte) (b - 5);
                                        String s1 = decodeString(b, b1, (byte) (b1 - 1));
                                        Class[] types = new Class[2];
                                        types[1] = types[0] = int.class;
                                        m = cls.getMethod(s1, types);
                                        cache.put(-624221833, m);
                                    }
                                    result = (Character) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l1;
                                }
                                cs1[idx] = result;
                            }
                            // The char just written becomes the chain value for the next position.
                            // It is read back at holder.position before the reflected call moves
                            // it.
                            c = cs1[holder.position];
                            try {
                                Object[] args = {holder, holder};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(718581620);
                                if (m == null) {
                                    Class cls = (Class) ClassResolver.findClass((char) (346
                                            - TextUtils.lastIndexOf("", '0', 0, 0)), View.getDefaultSize(0, 0) + 2279,
                                            (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 89);
                                    // The name argument uses encodedSeed & 0xc as its first value.
                                    // With a zero length the decoder returns one char derived from
                                    // it.
                                    byte b = (byte) (encodedSeed & 0xc);
                                    byte b1 = (byte) 0;
                                    m = cls.getMethod(decodeString(b, b1, (byte) (b1 - 1)), Object.class, Object.class);
                                    cache.put(718581620, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                        }
                    }
                    // Left rotation by is[3]: the first is[3] chars move to the end. For is[1] = 5
                    // and is[3] = 2, abcde becomes cdeab. is[3] must not exceed is[1], because mid
                    // = is[1] - is[3] is used as a copy length.
                    if (k3 > 0) {
                        char[] cs1 = new char[k1];
                        System.arraycopy(cs, 0, cs1, 0, k1);
                        int mid = k1 - k3;
                        System.arraycopy(cs1, 0, cs, mid, k3);
                        System.arraycopy(cs1, k3, cs, 0, mid);
                    }
                    if (z) {
                        int next6 = lastIndex + 83;
                        callIndex = next6 % 128;
                        char[] cs1;
                        int idx;
                        if (next6 % 2 == 0) {
                            cs1 = new char[k1];
                            idx = 0;
                        } else {
                            idx = 0;
                            cs1 = new char[k1];
                        }
                        while (true) {
                            holder.position = idx;
                            idx = holder.position;
                            if (idx >= k1) {
                                break;
                            }
                            int next7 = lastIndex + 53;
                            callIndex = next7 % 128;
                            if (next7 % 2 == 0) {
                                cs1[idx] = cs[(k1 >>> idx) % 1];
                            } else {
                                // Reading from k1 - idx - 1 reverses the slice. For k1 = 3, output
                                // positions 0, 1 and 2 take chars 2, 1 and 0.
                                cs1[idx] = cs[k1 - idx - 1];
                            }
                            idx++;
                        }
                        cs = cs1;
                    }
                    if (k2 > 0) {
                        int next8 = lastIndex + 13;
                        callIndex = next8 % 128;
                        int parity8 = next8 % 2;
                        int idx = 0;
                        while (true) {
                            holder.position = idx;
                            idx = holder.position;
                            if (idx >= k1) {
                                break;
                            }
                            int next9 = callIndex + 83;
                            lastIndex = next9 % 128;
                            if (next9 % 2 != 0) {
                                cs[idx] /= is[2];
                                idx %= 1;
                                continue;
                            }
                            // Each char is lowered by is[2]; with is[2] = 3, a char of value 70
                            // becomes 67.
                            cs[idx] -= is[2];
                            idx++;
                        }
                    }
                    os[0] = new String(cs);
                    return;
                }
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(err);
            }

            // Sets this statement's table and seed. The static block calls it after zeroing
            // encodedSeed and before the counters.
            static void initEncodedData() {
                encodedData = new byte[]{};
                encodedSeed = 186;
            }

            // Both parity arms make the same call, asking decodeWithKey for a reversed result. The
            // interned text becomes the delete-all statement that Room compiles and reuses.
            @Override
            public String createQuery() {
                int next = stateE + 11;
                stateF = next % 128;
                Object o;
                if (next % 2 == 0) {
                    int[] is = {};
                    Object[] os = new Object[1];
                    decodeWithKey(true, "", is, os);
                    o = os[0];
                } else {
                    int[] is = {};
                    Object[] os = new Object[1];
                    decodeWithKey(true, "", is, os);
                    o = os[0];
                }
                String s = ((String) o).intern();
                int next2 = stateE + 15;
                stateF = next2 % 128;
                if (next2 % 2 == 0) {
                    int zero = 62 / 0;
                }
                return s;
            }
        };
    }

    /**
     * Ignores os. When it returns, the value is Collections.emptyList(), the shared immutable
     * empty list. The counter steps around it do not change that value.
     */
    private static Object emptyList(Object[] os) {
        int next = stateA + 105;
        stateB = next % 128;
        int parity = next % 2;
        List list = Collections.emptyList();
        int next2 = stateA + 45;
        stateB = next2 % 128;
        if (next2 % 2 == 0) {
            throw null;
        }
        return list;
    }

    // Decodes an obfuscated string; the result is written to os[0].
    private static void decryptString(String s, char c, String s1, String s2, int i, Object[] os) {
        // Produces one output char per char of s1. s2 is copied as a working key whose first char
        // is XORed with c, and s is copied as a table whose third char is raised by i. For each
        // position, reflected methods fed the DecryptState pick two table indexes, update the
        // state, and compute a replacement table entry. The output char is state.key XOR the input
        // char XOR the seed mask. s needs at least three chars, and s2 needs four once s1 has
        // four.
        try {
            int next = callIndex;
            int next2 = next + 37;
            lastIndex = next2 % 128;
            if (next2 % 2 != 0) {
                throw null;
            }
            Object o;
            if (s2 != null) {
                next += 117;
                lastIndex = next % 128;
                int parity = next % 2;
                o = s2.toCharArray();
            } else {
                o = s2;
            }
            char[] cs = (char[]) o;
            char[] cs1 = (char[]) (s1 != null ? s1.toCharArray() : s1);
            Object o1;
            if (s != null) {
                o1 = s.toCharArray();
                int next3 = callIndex + 21;
                lastIndex = next3 % 128;
                int parity3 = next3 % 2;
            } else {
                o1 = s;
            }
            char[] cs2 = (char[]) o1;
            // DecryptState carries the index and key between the reflected calls. A fresh one is
            // made per call, so separate decodes do not share state.
            DecryptState state = new DecryptState();
            int length = cs.length;
            char[] cs3 = new char[length];
            int length1 = cs2.length;
            char[] cs4 = new char[length1];
            System.arraycopy(cs, 0, cs3, 0, length);
            System.arraycopy(cs2, 0, cs4, 0, length1);
            // c and i enter the computation only here, by changing the first key char and the
            // third table char. The same strings therefore decode differently under different c
            // and i.
            cs3[0] ^= c;
            cs4[2] += (char) i;
            int length2 = cs1.length;
            char[] cs5 = new char[length2];
            // state.index is the position in s1. The loop body ends by storing pos + 1, so each
            // pass handles one input char.
            state.index = 0;
            while (state.index < length2) {
                int next4 = lastIndex + 47;
                callIndex = next4 % 128;
                int parity4 = next4 % 2;
                Throwable err;
                l2: {
                    Map cache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        cache = ClassResolver.methodCache;
                        Object m = cache.get(-1905834742);
                        if (m == null) {
                            char c1 = (char) (android.os.Process.myPid() >> 22);
                            long millis = SystemClock.currentThreadTimeMillis();
                            Class cls = (Class) ClassResolver.findClass(c1,
                                    (millis < -1L ? -1 : millis == -1L ? 0 : 1) + 868,
                                    79 - TextUtils.getCapsMode("", 0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 1);
                            m = cls.getMethod(decodeString(b1, b2, (byte) (b2 - 1)), Object.class);
                            cache.put(-1905834742, m);
                        }
                        firstIndex = (Integer) ((Method) m).invoke(null, args);
                        Object[] args2 = {state};
                        Object m2 = cache.get(1808040764);
                        if (m2 == null) {
                            Class cls = (Class) ClassResolver.findClass((char) TextUtils.getOffsetBefore("",
                                    0), Color.red(0) + 2043, 32 - View.resolveSize(0, 0));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) (b1 + 3);
                            m2 = cls.getMethod(decodeString(b1, b2, (byte) (b2 - 3)), Object.class);
                            cache.put(1808040764, m2);
                        }
                        secondIndex = (Integer) ((Method) m2).invoke(null, args2);
                    } catch (Throwable e1) {
                        err = e1;
                        break l2;
                    }
                    // The key char at index % 4 is scaled by 32718 and passed, with the table char
                    // at firstIndex, to the reflected three-argument method that works on state.
                    // For index 5, the key char at 1 is used.
                    int i5 = cs3[state.index % 4] * 32718;
                    char c1 = cs4[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) c1;
                        args[1] = i5;
                        args[0] = state;
                        Object m = cache.get(1278871097);
                        if (m == null) {
                            char c2 = (char) (AndroidCharacter.getMirror('0') - 48);
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ClassResolver.findClass(c2,
                                    1813 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                    (android.os.Process.getThreadPriority(0) + 20 >> 6) + 34);
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            String s3 = decodeString(b1, b2, (byte) b2);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            m = cls.getMethod(s3, types);
                            cache.put(1278871097, m);
                        }
                        ((Method) m).invoke(null, args);
                    } catch (Throwable e1) {
                        err = e1;
                        break l2;
                    }
                    int i6 = cs3[secondIndex] * 32718;
                    char c2 = cs4[firstIndex];
                    char result;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) c2;
                        args[0] = i6;
                        Object m = cache.get(-1206062489);
                        if (m == null) {
                            char c3 = (char) TextUtils.indexOf("", "", 0, 0);
                            int code = TextUtils.indexOf("", '0') + 72;
                            long cpu = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ClassResolver.findClass(c3, code,
                                    79 - (cpu < 0L ? -1 : cpu == 0L ? 0 : 1));
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            m = cls.getMethod("", types);
                            cache.put(-1206062489, m);
                        }
                        result = (Character) ((Method) m).invoke(null, args);
                    } catch (Throwable e1) {
                        err = e1;
                        break l2;
                    }
                    // The reflected result replaces the table entry at secondIndex. state.key both
                    // overwrites the key char there and feeds the output XOR, so later positions
                    // depend on earlier ones.
                    cs4[secondIndex] = result;
                    char c3 = cs3[secondIndex] = state.key;
                    int pos = state.index;
                    // The three seeds are folded into a long and then narrowed to char, so only
                    // their low 16 bits take part.
                    cs5[pos] = (char) (int) (c3 ^ cs1[pos]
                            ^ (seedKey ^ 0xc5d785653d09c4eL) ^ (int) (seedMix ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (seedChar ^ 0xc5d785653d09c4eL));
                    state.index = pos + 1;
                    continue;
                }
                // This decoder throws the cause directly; the outer catch then passes it through
                // rethrow, so checked exceptions escape undeclared.
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw err;
            }
            String s3 = new String(cs5);
            int next5 = lastIndex + 23;
            callIndex = next5 % 128;
            if (next5 % 2 == 0) {
                int zero = 27 / 0;
                os[0] = s3;
                return;
            }
            os[0] = s3;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the outer table and seed. It is called from the static block before the counters are
     * reset.
     */
    static void initEncodedData() {
        encodedData = new byte[]{};
        encodedSeed = 153;
    }

    /**
     * Ignores its three int arguments and returns emptyList's result. getRequiredClasses reaches
     * the empty list through it.
     */
    public static Object resolveField(Object[] os, int i, int i1, int i2) {
        return emptyList(os);
    }

    // Loads the delayed onboarding rows for the keys of the map, in chunks of at most 999 keys.
    final void _copyEntities(LongSparseArray<DelayedOnboardingEntity> logsMap) {
        // Fills the values of logsMap in place. Keys stay as given, and each key receives the
        // DelayedOnboardingEntity whose key column matches, or stays null when no row matches.
        // Maps of more than 999 keys are split so that one statement never binds more than 999
        // parameters, a common SQLite limit. The SQL is a decoded prefix, one placeholder per key,
        // and a decoded suffix.
        try {
            // An empty map needs no query. Returning here also keeps the statement below from
            // having an empty placeholder list.
            if (logsMap.isEmpty()) {
                return;
            }
            // Chunked path: keys are copied into chunks of 999 with null values. Each full chunk
            // is loaded by a recursive call and merged back with putAll, and the remainder is
            // handled after the loop. For 2500 keys this makes calls of 999, 999 and 502 keys,
            // each of which takes the small-map path.
            if (logsMap.size() > 999) {
                LongSparseArray<DelayedOnboardingEntity> chunk = new LongSparseArray<DelayedOnboardingEntity>(999);
                int total = logsMap.size();
                int i = 0;
                int count = 0;
                while (i < total) {
                    int next = stateB + 15;
                    stateA = next % 128;
                    int parity = next % 2;
                    chunk.put(logsMap.keyAt(i), null);
                    i++;
                    if (++count == 999) {
                        _copyEntities(chunk);
                        // putAll copies the loaded entities over the null placeholders in logsMap.
                        // Keys that had no row bring back null, so their entries stay null.
                        logsMap.putAll(chunk);
                        // A fresh chunk is allocated after each merge, because the recursive call
                        // has filled the old one's values.
                        chunk = new LongSparseArray<DelayedOnboardingEntity>(999);
                        count = 0;
                    }
                }
                // Handles the final partial chunk. When the size is an exact multiple of 999,
                // count is 0 and nothing more is queried.
                if (count > 0) {
                    int next2 = stateA + 15;
                    stateB = next2 % 128;
                    if (next2 % 2 == 0) {
                        _copyEntities(chunk);
                        logsMap.putAll(chunk);
                        int zero = 37 / 0;
                    } else {
                        _copyEntities(chunk);
                        logsMap.putAll(chunk);
                    }
                }
                return;
            }
            // The builder receives the prefix, the placeholders and the suffix, in that order.
            StringBuilder builder = StringUtil.newStringBuilder();
            // The arguments for the prefix decode come from platform values that are shifted or
            // sign-tested. Only the char and the int differ between the three decodes in this
            // method.
            char c = (char) (55371 - (ViewConfiguration.getTapTimeout() >> 16));
            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
            int i = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) - 1;
            Object[] os;
            Object[] os1 = os = new Object[1];
            decryptString("", c,
                    "",
                    "", i, os);
            builder.append(((String) os1[0]).intern());
            int total = logsMap.size();
            // appendPlaceholders writes total comma-separated question marks, one parameter per
            // key, matching the argument count passed to acquire. For 3 keys it writes ?,?,?.
            StringUtil.appendPlaceholders(builder, total);
            char c1 = (char) (View.resolveSizeAndState(0, 0, 0) + 32054);
            float len = PointF.length(0.0F, 0.0F);
            int i1 = (len > 0.0F ? 1 : len == 0.0F ? 0 : -1) + 32190095;
            Object[] os2;
            Object[] os3 = os2 = new Object[1];
            decryptString("", c1, "", "", i1, os2);
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(((String) os3[0]).intern()).toString(), total);
            int bindIndex = 1;
            // Binding starts at 1 because SQLite parameters are 1-based. Keys are bound in the
            // map's ascending key order.
            for (int idx = 0; idx < logsMap.size(); idx++) {
                query.bindLong(bindIndex, logsMap.keyAt(idx));
                bindIndex++;
            }
            // DBUtil.query is called with maybeCopy false and no cancellation signal. Every path
            // below closes the cursor, whether the rows run out, the key column is absent, or a
            // read fails.
            Cursor cursor = DBUtil.query(__db, query, false, null);
            int keyColumn;
            Throwable err;
            l1: {
                try {
                    char c3 = (char) (Gravity.getAbsoluteGravity(0, 0) + 36221);
                    int i3 = -1629512549 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] os4;
                    Object[] os5 = os4 = new Object[1];
                    decryptString("", c3,
                            "",
                            "", i3, os4);
                    // The key column is found by its decoded name. If the cursor has no such
                    // column, nothing can be matched, so the method closes the cursor and returns
                    // with every value in logsMap untouched.
                    keyColumn = CursorUtil.getColumnIndex(cursor, ((String) os5[0]).intern());
                    if (keyColumn != -1) {
                        break l1;
                    }
                } catch (Throwable e1) {
                    err = e1;
                    cursor.close();
                    throw err;
                }
                cursor.close();
                return;
            }
            while (true) {
                boolean moveToNext;
                try {
                    moveToNext = cursor.moveToNext();
                } catch (Throwable e1) {
                    err = e1;
                    break;
                }
                if (!moveToNext) {
                    cursor.close();
                    return;
                }
                int next3 = stateB + 73;
                stateA = next3 % 128;
                int parity3 = next3 % 2;
                long key;
                try {
                    key = cursor.getLong(keyColumn);
                    // Rows whose key is not in the requested set are skipped without building an
                    // entity.
                    if (!logsMap.containsKey(key)) {
                        continue;
                    }
                } catch (Throwable e1) {
                    err = e1;
                    break;
                }
                int next4 = stateB + 97;
                stateA = next4 % 128;
                int parity4 = next4 % 2;
                long id;
                long createdAt;
                long updatedAt;
                boolean flagX;
                boolean flagY;
                String string;
                l3: {
                    l4: {
                        try {
                            // Columns 0 to 5 are read by position, so the selected columns must
                            // come in the constructor's argument order: id, two longs, two flags,
                            // and a nullable string.
                            id = cursor.getLong(0);
                            createdAt = cursor.getLong(1);
                            updatedAt = cursor.getLong(2);
                            // Flags are stored as integers, and any non-zero value reads as true,
                            // so 2 and 1 both give true.
                            flagX = cursor.getInt(3) != 0;
                            flagY = cursor.getInt(4) != 0;
                            if (cursor.isNull(5)) {
                                break l4;
                            }
                            string = cursor.getString(5);
                        } catch (Throwable e1) {
                            err = e1;
                            break;
                        }
                        int next5 = stateA + 33;
                        stateB = next5 % 128;
                        int parity5 = next5 % 2;
                        try {
                            break l3;
                        } catch (Throwable e1) {
                            err = e1;
                            break;
                        }
                    }
                    int next6 = stateB + 73;
                    stateA = next6 % 128;
                    int parity6 = next6 % 2;
                    try {
                        if (parity6 != 0) {
                            int zero = 60 / 0;
                        }
                        string = null;
                    } catch (Throwable e1) {
                        err = e1;
                        break;
                    }
                }
                try {
                    // put replaces the null placeholder for this key. If several rows share a key,
                    // the last one read wins.
                    logsMap.put(key, new DelayedOnboardingEntity(id, createdAt, updatedAt, flagX, flagY, string));
                } catch (Throwable e1) {
                    err = e1;
                    break;
                }
            }
            // Reached only through a break after a failed read; the cursor is closed before the
            // error is rethrown.
            cursor.close();
            throw err;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The Completable does nothing until subscribed. Each subscription acquires the shared
     * statement, runs it inside a transaction, and completes. The finally block ends the
     * transaction and releases the statement even when executeUpdateDelete throws.
     * setTransactionSuccessful is reached only after a successful delete, so a failure rolls the
     * delete back.
     */
    @Override
    public final Completable deleteAll() {
        // The outer instance is captured as dao, so the anonymous callable can reach __db and the
        // shared statement.
        SessionConfigDao_Impl dao = this;
        Completable result = Completable.fromCallable(new Callable() {
            // flagA and flagB are this callable's own counter pair, stepped modulo 128 in
            // clearTable and call.
            private static int flagA;
            private static int flagB = 1;

            // The statement is acquired before the transaction begins and released in finally only
            // after the transaction ends, so it is returned for reuse on both success and failure.
            private Void clearTable() throws Exception {
                int next = flagA + 85;
                flagB = next % 128;
                int parity = next % 2;
                SupportSQLiteStatement stmt = dao.__preparedStmtOfDeleteAll.acquire();
                dao.__db.beginTransaction();
                try {
                    stmt.executeUpdateDelete();
                    dao.__db.setTransactionSuccessful();
                } finally {
                    dao.__db.endTransaction();
                    dao.__preparedStmtOfDeleteAll.release(stmt);
                }
                int next2 = flagA + 117;
                flagB = next2 % 128;
                if (next2 % 2 == 0) {
                    throw null;
                }
                return null;
            }

            // Completable.fromCallable calls this on each subscription and ignores the null Void
            // it returns.
            @Override
            public Object call() throws Exception {
                int next = flagA + 27;
                flagB = next % 128;
                int parity = next % 2;
                Void v = clearTable();
                int next2 = flagA + 105;
                flagB = next2 % 128;
                if (next2 % 2 == 0) {
                    int zero = 84 / 0;
                }
                return v;
            }
        });
        int next = stateA + 49;
        stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The query text is decoded and the id bound at 1 before the Maybe is built, so the same
     * RoomSQLiteQuery serves every subscription; it goes back to Room's pool only in the
     * callable's finalize. On subscription the callable returns the combined row, or null when no
     * row matches, which Maybe.fromCallable turns into an empty completion.
     */
    @Override
    public final Maybe<SessionConfigAndDelayedOnboarding> getSessionConfigById(long id) {
        SystemClock.elapsedRealtimeNanos();
        KeyEvent.getDeadChar(0, 0);
        char c = (char) (8257 - TextUtils.lastIndexOf("", '0', 0));
        int i = ExpandableListView.getPackedPositionType(0L) - 1753224772;
        Object[] os;
        Object[] os1 = os = new Object[1];
        decryptString("", c,
                "",
                "", i, os);
        // acquire reserves room for one argument, matching the single id bound below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(((String) os1[0]).intern(), 1);
        _statement.bindLong(1, id);
        // The anonymous callable carries its own decode tables and counters for the column names
        // it needs, and keeps _statement referenced until it is finalized.
        Maybe<SessionConfigAndDelayedOnboarding> result = Maybe.fromCallable(new Callable<SessionConfigAndDelayedOnboarding>() {
            private static byte[] encodedData = null;
            private static int encodedSeed = 0;
            private static int lastIndex;
            private static int callIndex;
            private static int stateG;
            private static int stateH;
            // keyChars feeds the grid in decryptString2, and keyChar is mapped to give that grid's
            // side length. keyChars2 is the lookup table for encodeChars, and seedInt is mapped to
            // the value subtracted from each encodeChars output char.
            private static char[] keyChars;
            private static char keyChar;
            private static char[] keyChars2;
            private static int seedInt;
            // flagP and flagQ are assigned only here. encodeChars checks flagQ first, so with both
            // true it always decodes from the byte form of its third argument.
            private static boolean flagP;
            private static boolean flagQ;

            static {
                initEncodedData();
                lastIndex = 0;
                callIndex = 1;
                stateG = 0;
                stateH = 1;
                keyChars = new char[]{};
                keyChar = '\u3d24';
                keyChars2 = new char[]{};
                seedInt = -1633322781;
                flagP = true;
                flagQ = true;
            }

            // Running difference that starts at 121 - s and yields i * 4 + 1 bytes. Every call
            // here passes i = 0, so it returns one char and never reads encodedData.
            private static String decodeString(int i, short s, int i1) {
                int pos = 121 - s;
                int acc = i1 + 4;
                byte[] data = encodedData;
                int len = i * 4;
                byte[] out = new byte[len + 1];
                int k;
                if (data == null) {
                    pos = -len + acc;
                    k = 0;
                } else {
                    k = 0;
                }
                while (true) {
                    acc++;
                    out[k] = (byte) pos;
                    int next = k + 1;
                    if (k == len) {
                        return new String(out, 0);
                    }
                    byte b = data[acc];
                    k = next;
                    pos = -b + pos;
                }
            }

            // Runs inside one transaction. It opens the cursor, resolves ten column indexes by
            // decoded names, collects the key column of every row into a map, loads the related
            // delayed onboarding rows with _copyEntities, and builds the result from the first row
            // only. On success it marks the transaction successful, closes the cursor and ends the
            // transaction. On a failure the cursor is closed if it was opened, and the transaction
            // is ended before the error is rethrown.
            private SessionConfigAndDelayedOnboarding queryAndBuild() throws Exception {
                try {
                    __db.beginTransaction();
                    Throwable err;
                    l1: {
                        Cursor cursor;
                        Throwable err1;
                        l2: {
                            SessionConfigAndDelayedOnboarding onboarding;
                            l3: {
                                int colA;
                                int colB;
                                int colC;
                                int colD;
                                int colE;
                                int colF;
                                int colG;
                                int colH;
                                int colI;
                                LongSparseArray<DelayedOnboardingEntity> map;
                                long key;
                                String string;
                                l4: {
                                    try {
                                        // maybeCopy true lets Room copy a windowed cursor into
                                        // memory when its rows do not fit in one window. That
                                        // matters here because the cursor is walked twice.
                                        cursor = DBUtil.query(__db, _statement, true, null);
                                        try {
                                            byte b = (byte) (119 - ExpandableListView.getPackedPositionType(0L));
                                            int i3 = 2 - Color.argb(0, 0, 0, 0);
                                            Object[] os2 = new Object[1];
                                            decryptString2(b, i3, "", os2);
                                            // getColumnIndexOrThrow throws
                                            // IllegalArgumentException when a name is absent, so a
                                            // schema mismatch fails here rather than producing
                                            // wrong data.
                                            colA = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os2[0]).intern());
                                            int i4 = 126 - (byte) KeyEvent.getModifierMetaStateMask();
                                            Object[] os3 = new Object[1];
                                            // Two decoders are mixed: decryptString2 yields some
                                            // column names and encodeChars the others. Each result
                                            // is interned before the lookup.
                                            encodeChars(null, null,
                                                    "",
                                                    i4, os3);
                                            int colJ = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os3[0]).intern());
                                            byte b1 = (byte) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 65);
                                            int i5 = Color.argb(0, 0, 0, 0) + 16;
                                            Object[] os4 = new Object[1];
                                            decryptString2(b1, i5,
                                                    "",
                                                    os4);
                                            colB = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os4[0]).intern());
                                            int i6 = 126 - ExpandableListView.getPackedPositionChild(0L);
                                            Object[] os5 = new Object[1];
                                            encodeChars(null, null,
                                                    "",
                                                    i6, os5);
                                            colC = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os5[0]).intern());
                                            byte b2 = (byte) (117 - Color.blue(0));
                                            int i7 = 15 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                            Object[] os6 = new Object[1];
                                            decryptString2(b2, i7,
                                                    "",
                                                    os6);
                                            colD = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os6[0]).intern());
                                            byte b3 = (byte) (61 - Color.green(0));
                                            int i8 = 10 - KeyEvent.normalizeMetaState(0);
                                            Object[] os7 = new Object[1];
                                            decryptString2(b3, i8, "", os7);
                                            colE = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os7[0]).intern());
                                            byte b4 = (byte) (Color.red(0) + 19);
                                            int i9 = 11 - (ViewConfiguration.getScrollBarSize() >> 8);
                                            Object[] os8 = new Object[1];
                                            decryptString2(b4, i9, "",
                                                    os8);
                                            colF = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os8[0]).intern());
                                            int i10 = 127 - View.resolveSizeAndState(0, 0, 0);
                                            Object[] os9 = new Object[1];
                                            encodeChars(null, null,
                                                    "",
                                                    i10, os9);
                                            colG = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os9[0]).intern());
                                            byte b5 = (byte) (58 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                            int i11 = (ViewConfiguration.getTouchSlop() >> 8) + 14;
                                            Object[] os10 = new Object[1];
                                            decryptString2(b5, i11,
                                                    "",
                                                    os10);
                                            colH = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os10[0]).intern());
                                            long elapsed = SystemClock.elapsedRealtime();
                                            int i12 = (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 126;
                                            Object[] os11 = new Object[1];
                                            encodeChars(null, null,
                                                    "",
                                                    i12, os11);
                                            colI = CursorUtil.getColumnIndexOrThrow(cursor, ((String) os11[0]).intern());
                                            map = new LongSparseArray<DelayedOnboardingEntity>();
                                            // First pass: each row's key goes into the map with a
                                            // null value, so _copyEntities knows which related
                                            // rows to load. Duplicate keys collapse into one
                                            // entry.
                                            while (cursor.moveToNext()) {
                                                map.put(cursor.getLong(colA), null);
                                            }
                                            // Rewinds to before the first row once the first pass
                                            // is done; moveToFirst below starts the second read.
                                            cursor.moveToPosition(-1);
                                            _copyEntities(map);
                                            // No rows means no session config, so null is returned
                                            // and the Maybe completes empty.
                                            if (!cursor.moveToFirst()) {
                                                onboarding = null;
                                                break l3;
                                            }
                                            // Only the first row becomes the result, although
                                            // every row's key was used to prefetch related rows.
                                            key = cursor.getLong(colA);
                                            if (!cursor.isNull(colJ)) {
                                                string = cursor.getString(colJ);
                                                break l4;
                                            }
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                    int i3 = stateH + 1;
                                    stateG = i3 % 128;
                                    if (i3 % 2 != 0) {
                                        try {
                                            throw null;
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    }
                                    try {
                                        try {
                                            string = null;
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                }
                                String s;
                                List<OnboardingValidationModule> list;
                                String string1;
                                l5: {
                                    try {
                                        try {
                                            // Each nullable column is checked with isNull first,
                                            // so a SQL NULL maps to a Java null rather than to
                                            // whatever getString would return for it.
                                            s = cursor.isNull(colB) ? null : cursor.getString(colB);
                                            String s1 = cursor.isNull(colC) ? null : cursor.getString(colC);
                                            OnboardingValidationModuleListConverter conv = __onboardingValidationModuleListConverter;
                                            // The converter turns the stored module-list string
                                            // back into a list; what it does with a null input is
                                            // up to the converter.
                                            list = OnboardingValidationModuleListConverter.toOnboardingValidationModuleList(s1);
                                            if (!cursor.isNull(colD)) {
                                                string1 = cursor.getString(colD);
                                                break l5;
                                            }
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                    int i3 = stateH + 39;
                                    stateG = i3 % 128;
                                    int parity = i3 % 2;
                                    try {
                                        try {
                                            string1 = null;
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                }
                                String s1;
                                String s2;
                                String s3;
                                String string2;
                                l6: {
                                    try {
                                        try {
                                            s1 = cursor.isNull(colE) ? null : cursor.getString(colE);
                                            s2 = cursor.isNull(colF) ? null : cursor.getString(colF);
                                            s3 = cursor.isNull(colG) ? null : cursor.getString(colG);
                                            if (!cursor.isNull(colH)) {
                                                string2 = cursor.getString(colH);
                                                break l6;
                                            }
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                    int i3 = stateH + 93;
                                    stateG = i3 % 128;
                                    int parity = i3 % 2;
                                    try {
                                        try {
                                            if (parity != 0) {
                                                int zero = 59 / 0;
                                            }
                                            string2 = null;
                                        } catch (Throwable e2) {
                                            err1 = e2;
                                            break l2;
                                        }
                                    } catch (Throwable e2) {
                                        err = e2;
                                        break l1;
                                    }
                                }
                                try {
                                    try {
                                        String s4 = !cursor.isNull(colI) ? cursor.getString(colI) : null;
                                        // The constructor takes the key and then nine values. The
                                        // list, in fourth place, is the only one not read directly
                                        // as text.
                                        SessionConfigEntity entity = new SessionConfigEntity(key, string, s, list,
                                                string1, s1, s2, s3, string2, s4);
                                        // The related entity is looked up by this row's key
                                        // column; a key with no delayed onboarding row yields null
                                        // in the pair.
                                        DelayedOnboardingEntity entity1 = map.get(cursor.getLong(colA));
                                        onboarding = new SessionConfigAndDelayedOnboarding(entity, entity1);
                                    } catch (Throwable e2) {
                                        err1 = e2;
                                        break l2;
                                    }
                                } catch (Throwable e2) {
                                    err = e2;
                                    break l1;
                                }
                            }
                            try {
                                try {
                                    // The transaction is marked successful only after the result
                                    // is built, so a failure while reading rolls it back.
                                    __db.setTransactionSuccessful();
                                } catch (Throwable e2) {
                                    err1 = e2;
                                    break l2;
                                }
                                cursor.close();
                            } catch (Throwable e2) {
                                err = e2;
                                break l1;
                            }
                            __db.endTransaction();
                            return onboarding;
                        }
                        try {
                            cursor.close();
                            throw err1;
                        } catch (Throwable e2) {
                            err = e2;
                        }
                    }
                    __db.endTransaction();
                    throw err;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            // Decodes a column name from the key table using digraph substitution, written to os[0].
            private static void decryptString2(byte b, int i, String s, Object[] os) {
                // Output length is i. keyChars is mapped through a reflected char method to form a
                // square grid whose side is keyChar mapped the same way, and cells are addressed
                // as row * side + column. Input chars are handled in pairs: equal chars are each
                // lowered by b, and other pairs are located through reflected methods that fill
                // fields of config. Three cases, chosen by comparing those fields, decide which
                // grid cells replace the pair. Every output char is finally XORed with 0x359a.
                Object o;
                if (s != null) {
                    int next = callIndex + 111;
                    lastIndex = next % 128;
                    if (next % 2 != 0) {
                        s.toCharArray();
                        throw null;
                    }
                    o = s.toCharArray();
                } else {
                    o = s;
                }
                char[] cs = (char[]) o;
                DecodeConfig config = new DecodeConfig();
                char[] src = keyChars;
                Throwable err;
                l1: {
                    if (src != null) {
                        int length = src.length;
                        char[] cs1 = new char[length];
                        for (int idx = 0; idx < length; idx++) {
                            char c = src[idx];
                            char result;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(-908312303);
                                if (m == null) {
                                    Class cls = (Class) ClassResolver.findClass((char) View.getDefaultSize(0,
                                            0), 869 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                            View.combineMeasuredStates(0, 0) + 79);
                                    byte b1 = (byte) 0;
                                    m = cls.getMethod(decodeString(b1, (byte) (b1 | 8), (byte) -1), int.class);
                                    cache.put(-908312303, m);
                                }
                                result = (Character) ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                            cs1[idx] = result;
                        }
                        src = cs1;
                    }
                    char c = keyChar;
                    char result;
                    try {
                        Object[] args = {(int) c};
                        Map cache = ClassResolver.methodCache;
                        Object m = cache.get(-908312303);
                        if (m == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            char c1 = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1);
                            int code = 869 - View.resolveSize(0, 0);
                            long millis = SystemClock.uptimeMillis();
                            Class cls = (Class) ClassResolver.findClass(c1, code,
                                    (millis < 0L ? -1 : millis == 0L ? 0 : 1) + 78);
                            byte b1 = (byte) 0;
                            m = cls.getMethod(decodeString(b1, (byte) (b1 | 8), (byte) -1), int.class);
                            cache.put(-908312303, m);
                        }
                        result = (Character) ((Method) m).invoke(null, args);
                    } catch (Throwable e1) {
                        err = e1;
                        break l1;
                    }
                    char[] cs1 = new char[i];
                    int pos;
                    // For odd i the last char has no partner and is handled alone. pos = i - 1
                    // then limits the pair loop to full pairs, so i = 7 pairs positions 0-1, 2-3
                    // and 4-5 and treats 6 alone.
                    if (i % 2 != 0) {
                        int next2 = lastIndex + 7;
                        callIndex = next2 % 128;
                        if (next2 % 2 == 0) {
                            pos = i + 84;
                            cs1[pos] = (char) (cs[pos] * b);
                        } else {
                            pos = i - 1;
                            cs1[pos] = (char) (cs[pos] - b);
                        }
                    } else {
                        pos = i;
                    }
                    if (pos > 1) {
                        int next3 = callIndex + 23;
                        lastIndex = next3 % 128;
                        if (next3 % 2 != 0) {
                            config.index = 1;
                        } else {
                            config.index = 0;
                        }
                        while (true) {
                            int cur = config.index;
                            if (cur >= pos) {
                                break;
                            }
                            int next4 = lastIndex + 109;
                            callIndex = next4 % 128;
                            if (next4 % 2 == 0
                                    ? (config.charA = cs[cur])
                                    == (config.charB = cs[cur])
                                    : (config.charA = cs[cur])
                                    == (config.charB = cs[cur + 1])) {
                                // A pair of equal chars is not looked up in the grid; each char is
                                // simply lowered by b.
                                cs1[cur] = (char) (config.charA - b);
                                cur++;
                                cs1[cur] = (char) (config.charB - b);
                            } else {
                                Map cache;
                                int intValue;
                                try {
                                    Object[] args = new Object[13];
                                    args[12] = config;
                                    args[11] = (int) result;
                                    args[10] = config;
                                    args[9] = config;
                                    args[8] = (int) result;
                                    args[7] = config;
                                    args[6] = config;
                                    args[5] = (int) result;
                                    args[4] = config;
                                    args[3] = config;
                                    args[2] = (int) result;
                                    args[1] = config;
                                    args[0] = config;
                                    cache = ClassResolver.methodCache;
                                    Object m = cache.get(543386533);
                                    if (m == null) {
                                        Class cls = (Class) ClassResolver.findClass((char) (ImageFormat.getBitsPerPixel(0)
                                                + 63048), View.MeasureSpec.getMode(0) + 3195,
                                                64 - (android.os.Process.myPid() >> 22));
                                        byte b1 = (byte) 0;
                                        byte b2 = (byte) b1;
                                        String s1 = decodeString(b1, b2, (byte) (b2 - 1));
                                        Class[] types = new Class[13];
                                        types[0] = Object.class;
                                        types[1] = Object.class;
                                        Class<Integer> ic = int.class;
                                        types[2] = ic;
                                        types[3] = Object.class;
                                        types[4] = Object.class;
                                        types[5] = ic;
                                        types[6] = Object.class;
                                        types[7] = Object.class;
                                        types[8] = ic;
                                        types[9] = Object.class;
                                        types[10] = Object.class;
                                        types[11] = ic;
                                        types[12] = Object.class;
                                        m = cls.getMethod(s1, types);
                                        cache.put(543386533, m);
                                    }
                                    intValue = (Integer) ((Method) m).invoke(null, args);
                                } catch (Throwable e1) {
                                    err = e1;
                                    break l1;
                                }
                                int i4 = config.charC;
                                // When the reflected result equals charC, one output cell comes
                                // from a second reflected lookup and the other from row cols and
                                // column charC.
                                if (intValue == i4) {
                                    int intValue1;
                                    try {
                                        Object[] args = new Object[11];
                                        args[10] = config;
                                        args[9] = (int) result;
                                        args[8] = config;
                                        args[7] = (int) result;
                                        args[6] = (int) result;
                                        args[5] = config;
                                        args[4] = config;
                                        args[3] = (int) result;
                                        args[2] = (int) result;
                                        args[1] = config;
                                        args[0] = config;
                                        Object m = cache.get(-1493086979);
                                        if (m == null) {
                                            Class cls = (Class) ClassResolver.findClass((char) (TextUtils.indexOf("",
                                                    "", 0, 0) + 23722),
                                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 3346,
                                                    36 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                            byte b1 = (byte) 0;
                                            byte b2 = (byte) (b1 + 3);
                                            String s1 = decodeString(b1, b2, (byte) (b2 - 4));
                                            Class[] types = new Class[11];
                                            types[0] = Object.class;
                                            types[1] = Object.class;
                                            Class<Integer> ic = int.class;
                                            types[2] = ic;
                                            types[3] = ic;
                                            types[4] = Object.class;
                                            types[5] = Object.class;
                                            types[6] = ic;
                                            types[7] = ic;
                                            types[8] = Object.class;
                                            types[9] = ic;
                                            types[10] = Object.class;
                                            m = cls.getMethod(s1, types);
                                            cache.put(-1493086979, m);
                                        }
                                        intValue1 = (Integer) ((Method) m).invoke(null, args);
                                    } catch (Throwable e1) {
                                        err = e1;
                                        break l1;
                                    }
                                    int i5 = config.cols * result + config.charC;
                                    int outPos = config.index;
                                    cs1[outPos] = src[intValue1];
                                    cs1[outPos + 1] = src[i5];
                                } else {
                                    int colX = config.rowA;
                                    int i5 = config.cols;
                                    if (colX == i5) {
                                        // Adding result - 1 before % result steps back one cell
                                        // with wrap-around. With a side of 5, coordinate 0 becomes
                                        // 4 and 3 becomes 2.
                                        int i6 = config.rowB = (config.rowB
                                                + result - 1) % result;
                                        int i7 = config.charC = (i4 + result - 1) % result;
                                        int outPos = config.index;
                                        cs1[outPos] = src[colX * result + i6];
                                        cs1[outPos + 1] = src[i5 * result + i7];
                                    } else {
                                        // In the remaining case each output char takes a
                                        // cross-over cell: (rowA, charC) for the first and (cols,
                                        // rowB) for the second.
                                        int i6 = i5 * result + config.rowB;
                                        int outPos = config.index;
                                        cs1[outPos] = src[colX * result + i4];
                                        cs1[outPos + 1] = src[i6];
                                    }
                                }
                            }
                            // The index advances by two because each step writes one pair.
                            config.index += 2;
                        }
                    }
                    for (int idx = 0; idx < i; idx++) {
                        // The XOR with 0x359a applies to every char of the output, including an
                        // unpaired last one.
                        cs1[idx] ^= 0x359a;
                    }
                    os[0] = new String(cs1);
                    return;
                }
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw SessionConfigDao_Impl.rethrow(cause);
                }
                throw SessionConfigDao_Impl.rethrow(err);
            }

            // Decodes a column name by indexing the key table in reverse order, written to os[0].
            private static void encodeChars(int[] is, String s, String s1, int i, Object[] os) {
                // Builds the output by table lookup in reverse order. keyChars2 is mapped through
                // a reflected char method, and seedInt is mapped to a value subtracted from every
                // result. The output char at pos comes from the table entry indexed by the input
                // element at len - 1 - pos, offset by i. flagQ selects the byte form of s1 with +
                // i, flagP the chars of s with - i, and otherwise is with - i. The output is as
                // long as the chosen input.
                Object o = s1;
                if (s1 != null) {
                    int next = lastIndex + 7;
                    callIndex = next % 128;
                    int parity = next % 2;
                    try {
                        o = s1.getBytes("");
                    } catch (Throwable undeclared) {
                        throw SessionConfigDao_Impl.rethrow(undeclared);
                    }
                }
                byte[] bs = (byte[]) o;
                char[] cs = (char[]) (s != null ? s.toCharArray() : s);
                DecodeBuffer buffer = new DecodeBuffer();
                char[] src = keyChars2;
                Throwable err;
                l1: {
                    if (src != null) {
                        int next2 = lastIndex + 65;
                        callIndex = next2 % 128;
                        int length;
                        char[] cs2;
                        if (next2 % 2 == 0) {
                            length = src.length;
                            cs2 = new char[length];
                        } else {
                            length = src.length;
                            cs2 = new char[length];
                        }
                        for (int idx = 0; idx < length; idx++) {
                            int next3 = lastIndex + 117;
                            callIndex = next3 % 128;
                            int parity3 = next3 % 2;
                            char c = src[idx];
                            char result;
                            try {
                                Object[] args = {(int) c};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(1031906840);
                                if (m == null) {
                                    long cpu = android.os.Process.getElapsedCpuTime();
                                    m = ((Class) ClassResolver.findClass((char) (1
                                            - (cpu < 0L ? -1 : cpu == 0L ? 0 : 1)),
                                            70 - TextUtils.lastIndexOf("", '0', 0, 0),
                                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 78))
                                            .getMethod("", int.class);
                                    cache.put(1031906840, m);
                                }
                                result = (Character) ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                            cs2[idx] = result;
                        }
                        src = cs2;
                    }
                    int key = seedInt;
                    int keyVal;
                    try {
                        Object[] args = {key};
                        Map cache = ClassResolver.methodCache;
                        Object m = cache.get(-1746523774);
                        if (m == null) {
                            Class cls = (Class) ClassResolver.findClass((char) (TextUtils.indexOf("",
                                    '0') + 1), Drawable.resolveOpacity(0, 0) + 3019,
                                    TextUtils.lastIndexOf("", '0', 0) + 46);
                            byte b = (byte) 0;
                            m = cls.getMethod(decodeString(b, (byte) (b | 0x11), (byte) -1), int.class);
                            cache.put(-1746523774, m);
                        }
                        keyVal = (Integer) ((Method) m).invoke(null, args);
                    } catch (Throwable e1) {
                        err = e1;
                        break l1;
                    }
                    if (flagQ) {
                        char[] cs2 = new char[buffer.length = bs.length];
                        buffer.position = 0;
                        while (true) {
                            int pos = buffer.position;
                            int len = buffer.length;
                            if (pos >= len) {
                                os[0] = new String(cs2);
                                return;
                            }
                            len--;
                            // Reads the input from its end: for three input bytes, positions 0, 1
                            // and 2 take bytes 2, 1 and 0. Each byte plus i must be a valid index
                            // into the mapped table.
                            cs2[pos] = (char) (src[bs[len - pos] + i] - keyVal);
                            // Nothing else in this loop moves buffer.position, so the reflected
                            // call after each char must advance it for the loop to reach
                            // buffer.length.
                            try {
                                Object[] args = {buffer, buffer};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(-1236962569);
                                if (m == null) {
                                    Class cls = (Class) ClassResolver.findClass((char) View.combineMeasuredStates(0,
                                            0), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1812,
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 34);
                                    byte b = (byte) 0;
                                    m = cls.getMethod(decodeString(b, (byte) (b | 0x13), (byte) -1), Object.class,
                                            Object.class);
                                    cache.put(-1236962569, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                        }
                    }
                    if (flagP) {
                        int next4 = callIndex + 61;
                        lastIndex = next4 % 128;
                        char[] cs2;
                        if (next4 % 2 != 0) {
                            cs2 = new char[buffer.length = cs.length];
                            buffer.position = 1;
                        } else {
                            cs2 = new char[buffer.length = cs.length];
                            buffer.position = 0;
                        }
                        while (true) {
                            int pos = buffer.position;
                            int len = buffer.length;
                            if (pos >= len) {
                                os[0] = new String(cs2);
                                return;
                            }
                            len--;
                            cs2[pos] = (char) (src[cs[len - pos] - i] - keyVal);
                            try {
                                Object[] args = {buffer, buffer};
                                Map cache = ClassResolver.methodCache;
                                Object m = cache.get(-1236962569);
                                if (m == null) {
                                    char c = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                                    float f1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    double dd = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class cls = (Class) ClassResolver.findClass(c,
                                            1812 - (f1 > 0.0F ? 1 : f1 == 0.0F ? 0 : -1),
                                            34 - (dd > 0.0 ? 1
                                            : dd == 0.0 ? 0 : -1));
                                    byte b = (byte) 0;
                                    m = cls.getMethod(decodeString(b, (byte) (b | 0x13), (byte) -1), Object.class,
                                            Object.class);
                                    cache.put(-1236962569, m);
                                }
                                ((Method) m).invoke(null, args);
                            } catch (Throwable e1) {
                                err = e1;
                                break l1;
                            }
                        }
                    }
                    // The last form does its own stepping: position is incremented directly rather
                    // than through a reflected call.
                    char[] cs2 = new char[buffer.length = is.length];
                    buffer.position = 0;
                    while (true) {
                        int pos = buffer.position;
                        int len = buffer.length;
                        if (pos >= len) {
                            break;
                        }
                        len--;
                        cs2[pos] = (char) (src[is[len - pos] - i] - keyVal);
                        pos++;
                        buffer.position = pos;
                    }
                    os[0] = new String(cs2);
                    return;
                }
                Throwable cause = err.getCause();
                if (cause != null) {
                    throw SessionConfigDao_Impl.rethrow(cause);
                }
                throw SessionConfigDao_Impl.rethrow(err);
            }

            static void initEncodedData() {
                encodedData = new byte[]{};
                encodedSeed = 132;
            }

            // Maybe.fromCallable calls this on each subscription. It delegates to queryAndBuild
            // and returns the result; a null result ends the Maybe empty.
            @Override
            public SessionConfigAndDelayedOnboarding call() throws Exception {
                int next = stateG + 93;
                stateH = next % 128;
                if (next % 2 == 0) {
                    queryAndBuild();
                    throw null;
                }
                SessionConfigAndDelayedOnboarding onboarding = queryAndBuild();
                int next2 = stateH + 123;
                stateG = next2 % 128;
                if (next2 % 2 != 0) {
                    throw null;
                }
                return onboarding;
            }

            // Returns the shared query object to Room's pool when the callable is collected. Until
            // then, every subscription reuses the same bound query.
            @Override
            protected void finalize() {
                int next = stateG + 113;
                stateH = next % 128;
                int parity = next % 2;
                _statement.release();
                int next2 = stateH + 61;
                stateG = next2 % 128;
                int parity2 = next2 % 2;
            }

            // The unchecked cast to T is erased, so any Throwable, checked or not, is thrown
            // unchanged without a throws clause. Callers write throw rethrow(...) so that the
            // compiler treats the statement as ending the path.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = stateA + 43;
        stateB = next % 128;
        int parity = next % 2;
        return result;
    }

    /**
     * The Single runs the insert when subscribed and emits the row id from insertAndReturnId. The
     * insert runs inside a transaction that is ended in finally and marked successful only after
     * the insert returns, so a failing insert rolls back and its error reaches the subscriber.
     */
    @Override
    public final Single<Long> insert(SessionConfigEntity session) {
        Single<Long> result = Single.fromCallable(new Callable() {
            private static int flagC = 1;
            private static int flagD;

            // session is the argument captured from insert, so a second subscription to the same
            // Single inserts it again.
            private Long insertEntity() throws Exception {
                int next = flagD + 1;
                flagC = next % 128;
                int parity = next % 2;
                __db.beginTransaction();
                Long l;
                try {
                    long rowId = __insertionAdapterOfSessionConfigEntity.insertAndReturnId(session);
                    __db.setTransactionSuccessful();
                    l = rowId;
                } finally {
                    __db.endTransaction();
                }
                int next2 = flagD + 67;
                flagC = next2 % 128;
                int parity2 = next2 % 2;
                return l;
            }

            @Override
            public Object call() throws Exception {
                int next = flagC + 29;
                flagD = next % 128;
                if (next % 2 != 0) {
                    insertEntity();
                    throw null;
                }
                return insertEntity();
            }
        });
        int next = stateA + 51;
        stateB = next % 128;
        if (next % 2 == 0) {
            int zero = 7 / 0;
        }
        return result;
    }

    /**
     * Runs the adapter's handle on the captured entity inside a transaction when subscribed. The
     * affected-row count returned by handle is dropped, so the Completable completes whether or
     * not a row matched.
     */
    @Override
    public final Completable updateSessionConfig(SessionConfigEntity session) {
        Completable result = Completable.fromCallable(new Callable() {
            private static int flagE = 1;
            private static int flagF;

            private Void updateEntity() throws Exception {
                try {
                    int next = flagE + 101;
                    flagF = next % 128;
                    Throwable err;
                    if (next % 2 == 0) {
                        __db.beginTransaction();
                        try {
                            __deletionAdapterOfSessionConfigEntity.handle(session);
                            __db.setTransactionSuccessful();
                        } catch (Throwable e1) {
                            err = e1;
                            __db.endTransaction();
                            throw err;
                        }
                        __db.endTransaction();
                        int next2 = flagF + 1;
                        flagE = next2 % 128;
                        int parity = next2 % 2;
                        return null;
                    }
                    __db.beginTransaction();
                    try {
                        __deletionAdapterOfSessionConfigEntity.handle(session);
                        __db.setTransactionSuccessful();
                    } catch (Throwable e1) {
                        err = e1;
                        __db.endTransaction();
                        throw err;
                    }
                    __db.endTransaction();
                    throw null;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

            @Override
            public Object call() throws Exception {
                int next = flagF + 9;
                flagE = next % 128;
                if (next % 2 == 0) {
                    updateEntity();
                    throw null;
                }
                return updateEntity();
            }

            // Same erased-cast rethrow as in the other callables, letting checked exceptions from
            // the transaction escape call.
            private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
        int next = stateB + 13;
        stateA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return result;
    }

    /**
     * Returns the list from resolveField, which is Collections.emptyList() when emptyList returns.
     * The int arguments, including the one taken from the current time, are ignored.
     */
    public static List<Class<?>> getRequiredClasses() {
        return (List<Class<?>>) resolveField(new Object[0], 2031745943, -2031745943, (int) System.currentTimeMillis());
    }

    /**
     * Erased-cast rethrow for the outer class: checked exceptions from reflection or SQL pass out
     * of methods that declare none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
