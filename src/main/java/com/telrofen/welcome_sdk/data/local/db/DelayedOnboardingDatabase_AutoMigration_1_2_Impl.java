/*
 * Room migration from schema version 1 to 2 that runs one SQL statement built at run time. migrate
 * derives a length, a character offset and a rotation from platform values, passes them with a
 * string to decode, and hands the String that decode leaves in out[0] to execSQL. decode changes
 * each character by adding the offset and calling a reflectively resolved method, and steps a
 * shared DecodeCursor through a second resolved method. It then optionally rotates and reverses
 * the buffer. Both methods are looked up once and kept in ClassResolver.methodCache, with their
 * names built by decodeName from the table that staticInit fills.
 */
package com.telrofen.welcome_sdk.data.local.db;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.DecodeCursor;

import java.lang.reflect.Method;
import java.util.Map;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;

class DelayedOnboardingDatabase_AutoMigration_1_2_Impl extends Migration {
    private static byte[] encodedBytes = null;
    private static int decodeKey = 0;
    private static int decodeCounter;
    private static int decodeRound;
    private static int migrateCounter;
    private static int migrateRound;
    private static int charKey;

    static {
        // Field initializers above run first and this block runs after them, so the values set by
        // staticInit replace the null and zero; this must happen before decodeName reads the
        // table.
        staticInit();
        decodeCounter = 0;
        decodeRound = 1;
        migrateCounter = 0;
        migrateRound = 1;
        charKey = 375702688;
    }

    // Builds a name string from the encoded byte table
    private static String decodeName(int lengthSeed, int valueSeed, int indexSeed) {
        // With lengthSeed 0 the result holds one byte and the loop returns on its first pass, so
        // the name is the single char valueSeed*2+109 and the table is never read. Each negative
        // lengthSeed of -n adds 2n more bytes, each equal to the previous value minus the next
        // table byte, starting at index indexSeed*3+4.
        int value = valueSeed * 2 + 109;
        int doubledLength = lengthSeed * 2;
        int index = indexSeed * 3 + 4;
        byte[] table = encodedBytes;
        byte[] result = new byte[1 - doubledLength];
        int last = 0 - doubledLength;
        int position;
        if (table == null) {
            int nextIndex = index;
            nextIndex++;
            value = last + -index;
            index = nextIndex;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            result[position] = (byte) value;
            int nextPosition = position + 1;
            if (position == last) {
                return new String(result, 0);
            }
            byte delta = table[index];
            index++;
            position = nextPosition;
            value += -delta;
        }
    }

    public DelayedOnboardingDatabase_AutoMigration_1_2_Impl() {
        super(1, 2);
    }

    // Decodes the given characters into out[0], optionally rotated and reversed
    private static void decode(boolean reverse, int length, String encoded, int offset, int rotation, Object[] out) {
        try {
            // A null encoded with a positive length fails with NullPointerException at the first
            // read, and the outer catch rethrows it.
            char[] input = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            DecodeCursor cursor = new DecodeCursor();
            char[] output = new char[length];
            cursor.index = 0;
            Throwable failure;
            decoding: while (true) {
                // The loop leaves only once cursor.index reaches length, and only the resolved
                // stepping method receives the cursor, so that method is what advances through the
                // characters.
                int index = cursor.index;
                if (index >= length) {
                    if (rotation > 0) {
                        int step = decodeRound + 83;
                        decodeCounter = step % 128;
                        int parity = step % 2;
                        cursor.shift = rotation;
                        char[] rotated = new char[length];
                        System.arraycopy(output, 0, rotated, 0, length);
                        int shift = cursor.shift;
                        // Rotates left by the shift: for length 5 and shift 2, abcde becomes
                        // cdeab, with the first two chars moved to the end.
                        System.arraycopy(rotated, 0, output, length - shift, shift);
                        int shiftBack = cursor.shift;
                        System.arraycopy(rotated, shiftBack, output, 0, length - shiftBack);
                        int nextStep = decodeRound + 49;
                        decodeCounter = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    if (reverse) {
                        int step = decodeCounter + 45;
                        decodeRound = step % 128;
                        int parity = step % 2;
                        char[] reversed = new char[length];
                        cursor.index = 0;
                        while (true) {
                            int reverseIndex = cursor.index;
                            if (reverseIndex >= length) {
                                int nextStep = decodeCounter + 107;
                                decodeRound = nextStep % 128;
                                int nextParity = nextStep % 2;
                                output = reversed;
                                break;
                            }
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                Object[] args = {cursor, cursor};
                                Map cache = ClassResolver.methodCache;
                                Object method = cache.get(707133035);
                                if (method == null) {
                                    // With a fade duration and double-tap timeout below 65536 the
                                    // shifts are 0, and Color.rgb(0, 0, 0) is -16777216, so the
                                    // resolver receives 57791, 2454 and 91. These are the same
                                    // values as the later lookup that shares cache key 707133035.
                                    Class resolved = (Class) ClassResolver.resolve((char) (57791
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            2454 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                            -16777125 - Color.rgb(0, 0, 0));
                                    byte zero = (byte) 0;
                                    byte one = (byte) (zero + 1);
                                    method = resolved.getMethod(decodeName(zero, one, (byte) (one - 1)), Object.class, Object.class);
                                    cache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                failure = thrown;
                                break decoding;
                            }
                        }
                    }
                    out[0] = new String(output);
                    return;
                }
                // Each output char starts as the input char plus offset, and cursor.current keeps
                // the raw input char.
                char mixed = output[index] = (char) (offset + (cursor.current = input[index]));
                int key = charKey;
                Map cache;
                char transformed;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) mixed;
                    cache = ClassResolver.methodCache;
                    Object method = cache.get(534455569);
                    if (method == null) {
                        // Color.argb(0, 0, 0, 0) is 0, a positive uptime gives a sign of 1, and
                        // resolveOpacity(0, 0) returns 0, so the resolver receives 15948, 1921 and
                        // 78.
                        char classKey = (char) (Color.argb(0, 0, 0, 0) + 15948);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class resolved = (Class) ClassResolver.resolve(classKey,
                                1922 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                Drawable.resolveOpacity(0, 0) + 78);
                        byte zero = (byte) 0;
                        byte sameZero = (byte) zero;
                        // Passing valueSeed 0 here and 1 for the stepping method gives two
                        // different one-char method names from decodeName.
                        String methodName = decodeName(zero, sameZero, (byte) sameZero);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = resolved.getMethod(methodName, parameterTypes);
                        cache.put(534455569, method);
                    }
                    // The transform takes the mixed char and charKey as ints and must return a
                    // Character; otherwise the cast fails and the loop stops with that error.
                    transformed = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    failure = thrown;
                    break;
                }
                output[index] = transformed;
                try {
                    Object[] args = {cursor, cursor};
                    Object method = cache.get(707133035);
                    if (method == null) {
                        // getMaxVolume returns 1.0, so the first argument is 57791, as in the
                        // reverse-loop lookup.
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class resolved = (Class) ClassResolver.resolve((char) (57792
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)), 2454 - Color.argb(0, 0, 0, 0),
                                91 - (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                        byte zero = (byte) 0;
                        byte one = (byte) (zero + 1);
                        method = resolved.getMethod(decodeName(zero, one, (byte) (one - 1)), Object.class, Object.class);
                        cache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    failure = thrown;
                }
                break;
            }
            // Reflective calls wrap errors in InvocationTargetException, so its cause is thrown
            // when present, and the wrapper itself otherwise.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static void staticInit() {
        encodedBytes = new byte[]{};
        decodeKey = 46;
    }

    @Override
    public void migrate(SupportSQLiteDatabase database) {
        int step = migrateRound + 123;
        migrateCounter = step % 128;
        int parity = step % 2;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // A positive CPU time gives a sign of 1, so length is 80; a zero value would make it 81.
        int length = 81 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 142;
        // A pressed-state duration and maximum fling velocity below 65536 shift to 0, so offset is
        // 142 and rotation is 4.
        int rotation = 4 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] result;
        Object[] output = result = new Object[1];
        decode(true, length,
                "",
                offset, rotation, result);
        // output and result name the same array, so output[0] holds the decoded statement. intern
        // returns the canonical copy, which execSQL runs against the version-1 database.
        database.execSQL(((String) output[0]).intern());
        int nextStep = migrateCounter + 109;
        migrateRound = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure removes this cast at run time, so the original throwable propagates
        // unchanged, including checked ones, and the declared RuntimeException is never actually
        // returned.
        throw (T) thrown;
    }
}
