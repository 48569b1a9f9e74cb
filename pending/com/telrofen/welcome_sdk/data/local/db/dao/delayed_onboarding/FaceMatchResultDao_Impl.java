/*
 * Stores and clears face match result rows through Room. Rows are written by an insertion adapter
 * and cleared by a shared delete statement, both built in the constructor against one database.
 * insertFaceMatchResult and deleteAll wrap those statements in RxJava sources, so the work, and
 * its transaction, happens only when the returned Single or Completable is subscribed. Each
 * adapter produces its SQL text at runtime through its own decrypt routine. That routine calls
 * static methods looked up by reflection and caches them in the shared ClassResolver.methodCache.
 * Static counters are stepped on many calls and reduced modulo 128, and their parity picks between
 * code branches.
 */
package com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding;

import android.graphics.Color;
import android.media.AudioTrack;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.ShiftCipherState;
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchResultEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class FaceMatchResultDao_Impl implements FaceMatchResultDao {
    /**
     * index and flagIndex are stepped by emptyClasses, deleteAll and insertFaceMatchResult, each
     * from the other's value. Every write takes a result modulo 128, so from their start values of
     * 0 and 1 they stay within 0..127.
     */
    private static int index = 0;
    private static int flagIndex = 1;
    /**
     * Gives the callables in deleteAll and insertFaceMatchResult the transaction calls that wrap
     * each statement.
     */
    final RoomDatabase database;
    /**
     * Writes one entity per insert: Room asks it for its SQL through createQuery and fills the
     * compiled statement through bind. insertFaceMatchResult uses it to get the new row id.
     */
    final EntityInsertionAdapter<FaceMatchResultEntity> insertionAdapter;
    /**
     * A reusable statement for the delete in deleteAll. Each use must pair acquire with release so
     * Room can hand the compiled statement out again.
     */
    final SharedSQLiteStatement deleteStatement;

    /**
     * Only builds the two statement holders. No SQL is compiled here, because Room calls each
     * createQuery when it first needs the statement.
     */
    public FaceMatchResultDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<FaceMatchResultEntity>(database) {
            // Byte table walked by decodeName when a reflected method name is rebuilt. It is
            // assigned in initNameKey from the static initializer.
            private static byte[] nameKey = null;
            private static int nameSeed = 0;
            private static int decryptIndex;
            private static int decryptFlag;
            private static int queryIndex;
            private static int queryFlag;
            // Key material for decrypt: XORed with a constant for CipherState.prepare, and passed
            // unchanged as the third long argument of the reflected per-character call.
            private static long cipherKey;

            static {
                // Must run before anything reads nameKey, since decodeName reads the table from
                // this field.
                initNameKey();
                decryptIndex = 0;
                decryptFlag = 1;
                queryIndex = 0;
                queryFlag = 1;
                cipherKey = 4062531941422903004L;
            }

            // Rebuilds a reflective method name from the name key.
            private static String decodeName(short first, short lengthSeed, int offsetSeed) {
                // Output length is 1 - 2 * lengthSeed, and the loop stops once outIndex reaches
                // last = -2 * lengthSeed. With lengthSeed 0, as the decrypt caller passes, one
                // byte is written and the loop returns before reading the key table.
                int current = first * 2 + 114;
                int position = offsetSeed * 4 + 4;
                byte[] key = nameKey;
                int doubled = lengthSeed * 2;
                byte[] out = new byte[1 - doubled];
                int last = 0 - doubled;
                int outIndex = -1;
                // With no key table, the start value is shifted down by position and position is
                // advanced once before the first byte is written.
                if (key == null) {
                    current += -position;
                    position++;
                    outIndex = -1;
                }
                while (true) {
                    outIndex++;
                    out[outIndex] = (byte) current;
                    if (outIndex == last) {
                        return new String(out, 0);
                    }
                    current += -key[position];
                    position++;
                }
            }

            // Binds the entity's nine columns to the insert statement.
            private static void bindEntity(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
                // Binds positional parameters in the order id, timestamp, score, matched, existing
                // user, interview id, uploaded, the value returned by
                // FaceMatchResultEntity.dispatch, then error. Booleans are stored as 1 or 0 longs,
                // and absent strings as SQL NULL.
                long id = entity.getId();
                // Starts at 1 and is cleared only when the entity is not uploaded, so column 7
                // holds 1 exactly for uploaded entities.
                int uploadedValue = 1;
                statement.bindLong(1, id);
                statement.bindLong(2, entity.getTimestamp());
                statement.bindDouble(3, entity.getScore());
                int matchedValue;
                if (entity.isMatched()) {
                    int next = queryFlag + 123;
                    queryIndex = next % 128;
                    if (next % 2 == 0) {
                        matchedValue = 1;
                    } else {
                        matchedValue = 0;
                    }
                } else {
                    matchedValue = 0;
                }
                statement.bindLong(4, matchedValue);
                statement.bindLong(5, (long) (entity.isExistingUser() ? 1 : 0));
                // A null interview id is bound with bindNull, because bindString does not take
                // null.
                if (entity.getInterviewId() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getInterviewId());
                }
                if (entity.isUploaded()) {
                    int next = queryIndex + 77;
                    queryFlag = next % 128;
                    int parity = next % 2;
                } else {
                    uploadedValue = 0;
                }
                statement.bindLong(7, uploadedValue);
                // Column 8 comes from dispatch, called with the entity and fixed selector values.
                // It is called once for the null test and again for the bind, so both calls must
                // return the same String for the null check to match what is bound.
                if ((String) FaceMatchResultEntity.dispatch(new Object[]{entity}, 1934201148, -1934201148,
                        System.identityHashCode(entity)) == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, (String) FaceMatchResultEntity.dispatch(new Object[]{entity}, 1934201148, -1934201148,
                            System.identityHashCode(entity)));
                }
                if (entity.getError() == null) {
                    int next = queryIndex + 31;
                    queryFlag = next % 128;
                    if (next % 2 == 0) {
                        statement.bindNull(12);
                        return;
                    }
                    statement.bindNull(9);
                    return;
                }
                // A present error message goes to column 9.
                statement.bindString(9, entity.getError());
            }

            // Turns encoded text into a String in result[0]. CipherState.prepare builds a working
            // buffer whose first four slots act as a header. Each later slot is replaced by the
            // Character returned from one reflected method. A second reflected call, taking the
            // state twice, must advance state.position, because nothing else in the loop changes
            // it.
            private static void decrypt(String encoded, int seed, Object[] result) {
                Object chars;
                if (encoded != null) {
                    int next = decryptIndex + 45;
                    decryptFlag = next % 128;
                    int parity = next % 2;
                    chars = encoded.toCharArray();
                    int nextAgain = decryptIndex + 79;
                    decryptFlag = nextAgain % 128;
                    int parityAgain = nextAgain % 2;
                } else {
                    chars = encoded;
                }
                char[] input = (char[]) chars;
                CipherState state = new CipherState();
                char[] buffer = CipherState.prepare(cipherKey ^ 0xfe685000cebaf12cL, input, seed);
                // Starting at 4 skips the header slots, which later feed the XOR and are cut off
                // the result.
                state.position = 4;
                int next = decryptFlag + 31;
                decryptIndex = next % 128;
                int parity = next % 2;
                while (true) {
                    int position = state.position;
                    if (position >= buffer.length) {
                        break;
                    }
                    int step = decryptFlag + 67;
                    decryptIndex = step % 128;
                    int stepParity = step % 2;
                    int offset = state.offset = position - 4;
                    // Each slot is XORed with a header slot chosen by position modulo 4. For
                    // example, slot 6 uses buffer[2] and slot 9 uses buffer[1], with the offset
                    // from the header's end and cipherKey passed alongside.
                    long mixed = buffer[position] ^ buffer[position % 4];
                    long offsetValue = offset;
                    long key = cipherKey;
                    Throwable error;
                    failure: {
                        Map methodCache;
                        char decoded;
                        try {
                            Object[] args = new Object[3];
                            args[2] = key;
                            args[1] = offsetValue;
                            args[0] = mixed;
                            methodCache = ClassResolver.methodCache;
                            // The lookup is cached under a fixed integer key in a map shared by
                            // every user of ClassResolver. The class resolve and name rebuild
                            // therefore happen only on the first character, and later characters
                            // and calls reuse the Method.
                            Object method = methodCache.get(1991269357);
                            if (method == null) {
                                Class resolved = (Class) ClassResolver.resolve((char) (MotionEvent.axisFromString("")
                                        + 1), 1571 - (android.os.Process.myTid() >> 22),
                                        TextUtils.getOffsetBefore("", 0) + 78);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String name = decodeName(b, b1, (byte) b1);
                                Class[] types = new Class[3];
                                // The looked-up method takes three long parameters, in the same
                                // order as args: mixed value, offset, key.
                                Class<Long> longType = long.class;
                                types[0] = longType;
                                types[1] = longType;
                                types[2] = longType;
                                method = resolved.getMethod(name, types);
                                methodCache.put(1991269357, method);
                            }
                            // Invoked with a null receiver, so the target must be static. The
                            // boxed Character is unboxed into the replacement char.
                            decoded = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            error = e;
                            break failure;
                        }
                        buffer[position] = decoded;
                        try {
                            Object[] args = {state, state};
                            Object method = methodCache.get(593258491);
                            if (method == null) {
                                method = ((Class) ClassResolver.resolve((char) KeyEvent.getDeadChar(0, 0),
                                        3690 - ExpandableListView.getPackedPositionGroup(0L),
                                        View.resolveSize(0, 0) + 62)).getMethod("", Object.class, Object.class);
                                methodCache.put(593258491, method);
                            }
                            ((Method) method).invoke(null, args);
                            // A successful step jumps back to the loop head, so the error handling
                            // below runs only after a break out of the block.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                        }
                    }
                    // Method.invoke wraps exceptions from the target in InvocationTargetException,
                    // so the cause is rethrown when present. Callers then see the original
                    // exception rather than the reflective wrapper.
                    Throwable cause = error.getCause();
                    if (cause != null) {
                        throw sneakyThrow(cause);
                    }
                    throw sneakyThrow(error);
                }
                // Drops the four header slots, so the result is buffer.length - 4 characters long.
                String decrypted = new String(buffer, 4, buffer.length - 4);
                int last = decryptIndex + 95;
                decryptFlag = last % 128;
                if (last % 2 == 0) {
                    throw null;
                }
                result[0] = decrypted;
            }

            // Sets the name table and seed that decodeName relies on, and is called once from the
            // static initializer.
            static void initNameKey() {
                nameKey = new byte[]{};
                nameSeed = 108;
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FaceMatchResultEntity entity) {
                int next = queryFlag + 117;
                queryIndex = next % 128;
                int parity = next % 2;
                bindEntity(statement, entity);
                int after = queryIndex + 83;
                queryFlag = after % 128;
                int afterParity = after % 2;
            }

            // The query text is decrypted at runtime.
            @Override
            public String createQuery() {
                // The parity of queryIndex + 83 picks the branch. Both branches decrypt the same
                // literal and differ only in how seed is derived from AudioTrack.getMaxVolume.
                int next = queryIndex + 83;
                queryFlag = next % 128;
                Object decrypted;
                if (next % 2 == 0) {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int seed = 1 % (maxVolume > 1.0F ? 1 : maxVolume == 1.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decrypt("",
                            seed, result);
                    decrypted = result[0];
                } else {
                    float maxVolume = AudioTrack.getMaxVolume();
                    int seed = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    Object[] result = new Object[1];
                    decrypt("",
                            seed, result);
                    decrypted = result[0];
                }
                // Interning returns the canonical instance of the decrypted SQL, so repeated calls
                // give the same String object to Room.
                String query = ((String) decrypted).intern();
                int after = queryFlag + 113;
                queryIndex = after % 128;
                int afterParity = after % 2;
                return query;
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            private static byte[] nameKey = null;
            private static int nameSeed = 0;
            private static int decryptIndex;
            private static int decryptFlag;
            private static int queryIndex;
            private static int queryFlag;
            // Passed as the second int argument of the reflected per-character call in decrypt.
            private static int cipherKey;

            static {
                initNameKey();
                decryptIndex = 0;
                decryptFlag = 1;
                queryIndex = 0;
                queryFlag = 1;
                cipherKey = 375702564;
            }

            // Rebuilds a reflective method name from the name key.
            private static String decodeName(byte first, byte lengthSeed, short offsetSeed) {
                // length is 1 - 3 * lengthSeed. Each byte after the first adds the next key byte
                // to the running value, which starts at first * 2 + 109. With lengthSeed 0, one
                // byte is written and nextIndex 1 equals length, so it returns before the table is
                // read.
                int length = 1 - lengthSeed * 3;
                byte[] key = nameKey;
                int current = first * 2 + 109;
                int position = 4 - offsetSeed * 2;
                byte[] out = new byte[length];
                int outIndex;
                if (key == null) {
                    current += length;
                    outIndex = 0;
                    position++;
                } else {
                    outIndex = 0;
                }
                while (true) {
                    int nextIndex = outIndex + 1;
                    out[outIndex] = (byte) current;
                    if (nextIndex == length) {
                        return new String(out, 0);
                    }
                    current += key[position];
                    outIndex = nextIndex;
                    position++;
                }
            }

            // Builds result[0] from the first length chars of encoded. Each char plus shift goes
            // with cipherKey to a reflected (int, int) method, whose Character result is stored. A
            // reflected call on the state advances state.index. Afterwards the output may be
            // rotated left by rotation and then reversed.
            private static void decrypt(boolean reverse, int length, String encoded, int shift, int rotation, Object[] result) {
                int step = decryptFlag + 63;
                decryptIndex = step % 128;
                if (step % 2 != 0) {
                    throw null;
                }
                // encoded must hold at least length chars, because input[position] is read for
                // every position below length.
                char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
                ShiftCipherState state = new ShiftCipherState();
                char[] output = new char[length];
                state.index = 0;
                Throwable error;
                failure: while (true) {
                    int position = state.index;
                    if (position >= length) {
                        // Left rotation: the chars from index rotation onward move to the front
                        // and the first rotation chars move to the end. For example, "abcde" with
                        // rotation 2 becomes "cdeab". A rotation larger than length makes
                        // System.arraycopy throw IndexOutOfBoundsException.
                        if (rotation > 0) {
                            int next = decryptIndex + 83;
                            decryptFlag = next % 128;
                            int parity = next % 2;
                            state.rotation = rotation;
                            char[] copy = new char[length];
                            System.arraycopy(output, 0, copy, 0, length);
                            int amount = state.rotation;
                            System.arraycopy(copy, 0, output, length - amount, amount);
                            int amountAgain = state.rotation;
                            System.arraycopy(copy, amountAgain, output, 0, length - amountAgain);
                            int after = decryptIndex + 43;
                            decryptFlag = after % 128;
                            int afterParity = after % 2;
                        }
                        // Reverses the rotated text into a fresh array, so "cdeab" becomes
                        // "baedc". The loop reuses state.index, reset to 0 here, and depends on
                        // the reflected call to advance it.
                        if (reverse) {
                            int next = decryptFlag + 111;
                            decryptIndex = next % 128;
                            int parity = next % 2;
                            char[] reversed = new char[length];
                            state.index = 0;
                            while (true) {
                                int reverseIndex = state.index;
                                if (reverseIndex >= length) {
                                    output = reversed;
                                    break;
                                }
                                reversed[reverseIndex] = output[length - reverseIndex - 1];
                                try {
                                    Object[] args = {state, state};
                                    Map methodCache = ClassResolver.methodCache;
                                    Object method = methodCache.get(707133035);
                                    if (method == null) {
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        Class resolved = (Class) ClassResolver.resolve((char) ((maxVolume
                                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 57790),
                                                2502 - AndroidCharacter.getMirror('0'),
                                                91 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
                                        byte b = (byte) nameKey[1];
                                        byte b1 = (byte) (b - 1);
                                        method = resolved.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                                        methodCache.put(707133035, method);
                                    }
                                    ((Method) method).invoke(null, args);
                                } catch (Throwable e) {
                                    error = e;
                                    break failure;
                                }
                            }
                        }
                        result[0] = new String(output);
                        return;
                    }
                    // state.current keeps the raw input char, while output first holds that char
                    // plus shift, the value sent to the reflected method.
                    char mixed = output[position] = (char) (shift + (state.current = input[position]));
                    int key = cipherKey;
                    Map methodCache;
                    char decoded;
                    try {
                        Object[] args = new Object[2];
                        args[1] = key;
                        args[0] = (int) mixed;
                        methodCache = ClassResolver.methodCache;
                        Object method = methodCache.get(534455569);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class resolved = (Class) ClassResolver.resolve((char) ((degrees
                                    > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 15948),
                                    1921 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 78);
                            byte b = (byte) (nameKey[1] - 1);
                            byte b1 = (byte) b;
                            String name = decodeName(b, b1, (byte) b1);
                            Class[] types = new Class[2];
                            // Both parameters are int, matching args: the shifted char as an int,
                            // then cipherKey.
                            types[1] = types[0] = int.class;
                            method = resolved.getMethod(name, types);
                            methodCache.put(534455569, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        error = e;
                        break;
                    }
                    // The decoded char overwrites the shifted one at the same position.
                    output[position] = decoded;
                    try {
                        Object[] args = {state, state};
                        Object method = methodCache.get(707133035);
                        if (method == null) {
                            Class resolved = (Class) ClassResolver.resolve((char) (View.MeasureSpec.getSize(0)
                                    + 57791), 2454 - View.resolveSize(0, 0),
                                    91 - (ViewConfiguration.getTouchSlop() >> 8));
                            byte b = (byte) nameKey[1];
                            byte b1 = (byte) (b - 1);
                            method = resolved.getMethod(decodeName(b, b1, (byte) b1), Object.class, Object.class);
                            methodCache.put(707133035, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        error = e;
                    }
                    break;
                }
                // As in the other decrypt, the cause of a wrapped invocation exception is rethrown
                // so the original failure surfaces.
                Throwable cause = error.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(error);
            }

            // Sets the table and seed for this adapter's decodeName. It is kept apart from the
            // insertion adapter's fields because each anonymous class has its own statics.
            static void initNameKey() {
                nameKey = new byte[]{};
                nameSeed = 180;
            }

            // The query text is decrypted at runtime.
            @Override
            public String createQuery() {
                // The decrypt parameters come from platform values. Thread priority plus 20 lies
                // in 0..39, so the shift by 6 is 0 and length is 29. Color.rgb(0, 0, 0) is opaque
                // black, -16777216, so shift is 278. rotation is 8 when the process has used CPU
                // time and 9 when that time is zero. The text is reversed after rotating.
                int next = queryIndex + 55;
                queryFlag = next % 128;
                int parity = next % 2;
                KeyEvent.getMaxKeyCode();
                ViewConfiguration.getLongPressTimeout();
                ViewConfiguration.getTouchSlop();
                int length = 29 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int shift = -16776938 - Color.rgb(0, 0, 0);
                long cpuTime = android.os.Process.getElapsedCpuTime();
                int rotation = 9 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                Object[] result = new Object[1];
                decrypt(true, length,
                        "",
                        shift, rotation, result);
                String query = ((String) result[0]).intern();
                int after = queryFlag + 77;
                queryIndex = after % 128;
                if (after % 2 != 0) {
                    int unused = 46 / 0;
                }
                return query;
            }
        };
    }

    // Rethrows any throwable unchanged, without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates. At call sites T is inferred as RuntimeException, which lets
        // callers write throw sneakyThrow(e) and end the method for the compiler.
        throw (T) throwable;
    }

    public static List<Class<?>> emptyClasses() {
        int next = index + 43;
        flagIndex = next % 128;
        if (next % 2 == 0) {
            Collections.emptyList();
            throw null;
        }
        // Collections.emptyList gives a shared immutable list, so adding to it throws
        // UnsupportedOperationException.
        List<Class<?>> list = Collections.emptyList();
        int after = index + 27;
        flagIndex = after % 128;
        int parity = after % 2;
        return list;
    }

    @Override
    public final Completable deleteAll() {
        Completable completable = Completable.fromCallable(new Callable<Void>() {
            // Static inside the anonymous class, so the counters are shared by every callable that
            // deleteAll creates.
            private static int callIndex;
            private static int callFlag = 1;

            // The statement is acquired before the transaction begins. The finally block ends the
            // transaction and then releases the statement even when the update throws.
            // setTransactionSuccessful is reached only after executeUpdateDelete returns, so a
            // failed delete is rolled back.
            private Void deleteAllRows() throws Exception {
                int next = callIndex + 11;
                callFlag = next % 128;
                int parity = next % 2;
                SupportSQLiteStatement statement = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                    deleteStatement.release(statement);
                }
                int after = callIndex + 3;
                callFlag = after % 128;
                int afterParity = after % 2;
                return null;
            }

            @Override
            public Void call() throws Exception {
                int next = callIndex + 51;
                callFlag = next % 128;
                int parity = next % 2;
                Void result = deleteAllRows();
                int after = callIndex + 73;
                callFlag = after % 128;
                int afterParity = after % 2;
                return result;
            }
        });
        int next = flagIndex + 33;
        index = next % 128;
        int parity = next % 2;
        return completable;
    }

    @Override
    public final Single<Long> insertFaceMatchResult(FaceMatchResultEntity face_match_result_entity) {
        Single<Long> single = Single.fromCallable(new Callable<Long>() {
            private static int callIndex;
            private static int callFlag = 1;

            // The insert runs inside its own transaction. If insertAndReturnId throws,
            // setTransactionSuccessful is skipped and endTransaction rolls the row back, with the
            // exception passed on to the Single's subscriber.
            private Long insertRow() throws Exception {
                int next = callIndex + 83;
                callFlag = next % 128;
                int parity = next % 2;
                database.beginTransaction();
                Long rowId;
                try {
                    // Binds the entity through the adapter's bind and returns the row id that
                    // SQLite assigned to the inserted row.
                    long insertedId = insertionAdapter.insertAndReturnId(face_match_result_entity);
                    database.setTransactionSuccessful();
                    rowId = insertedId;
                } finally {
                    database.endTransaction();
                }
                int after = callFlag + 91;
                callIndex = after % 128;
                int afterParity = after % 2;
                return rowId;
            }

            @Override
            public Long call() throws Exception {
                int next = callFlag + 63;
                callIndex = next % 128;
                Long rowId;
                if (next % 2 != 0) {
                    rowId = insertRow();
                    int unused = 71 / 0;
                } else {
                    rowId = insertRow();
                }
                int after = callIndex + 23;
                callFlag = after % 128;
                if (after % 2 == 0) {
                    throw null;
                }
                return rowId;
            }
        });
        int next = flagIndex + 93;
        index = next % 128;
        if (next % 2 != 0) {
            int unused = 80 / 0;
        }
        return single;
    }
}
