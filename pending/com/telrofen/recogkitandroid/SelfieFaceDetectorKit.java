/*
 * Java front end to a native face detector whose static initializer decodes a library name and
 * loads the native code before any native method is called. loadNativeLibrary asks the class
 * loader for the library's path and reads the bytes from a plain file or from an entry inside a
 * zip archive. It passes them through decryptStream, writes the result into a chosen directory and
 * loads that copy through reflective Runtime calls; with no path it loads the library by name.
 * Reflective member names come from three string decoders that read the static key fields, so the
 * init methods must run before them. Method objects are cached in MethodCache.cache under integer
 * keys.
 */
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * All state is static and instances carry no Java fields. The native methods below depend on the
 * library the static initializer loads; if that load fails with UnsatisfiedLinkError, the class
 * still initializes and the native calls fail when invoked.
 */
public class SelfieFaceDetectorKit {
    public static final String TAG = "";
    /**
     * Seed and key byte handed, with a copy of the caller's key, to KeyScrambler.scramble in
     * decryptStream; initStreamKey assigns both again with the same values.
     */
    private static long streamSeed = 8292999043481129609L;
    private static byte streamKey = -46;
    /**
     * Second int argument of the per-character mapping call in transformString, read afresh for
     * every character; initDataKeys resets it.
     */
    private static int charKey = -2136054194;
    /**
     * Byte source for decodeChunk; its bytes at indices 5 and 15 also serve as the seed arguments
     * when the library name and the class loader method name are decoded.
     */
    private static byte[] stringData = new byte[]{};
    private static int stringSeed;
    /**
     * In decryptString this is the second argument of the table-index call and, XORed with a
     * 64-bit constant and cut to int, an offset added to the start index and to the first read
     * position.
     */
    private static int startKey = 933736628;
    /**
     * Table of 16-bit entries that decryptString reads instead of encryptedData when that field is
     * null, both for the length word and for the character deltas.
     */
    private static short[] encryptedShorts;
    /**
     * Paired with encodedLength in the first call of decryptString and, XORed and cut to int,
     * added to the length byte or short read from a table.
     */
    private static int lengthKey = -2121719848;
    /**
     * Passed with the caller's seed to the call that prepares the cursor before the first
     * character is appended in decryptString.
     */
    private static int seedKey = 973388184;
    /**
     * Byte table for decryptString; whether it is null decides between byte entries and the 16-bit
     * entries in encryptedShorts.
     */
    private static byte[] encryptedData = new byte[]{};
    /**
     * Updated once after the library loads: checkCounter becomes (checkBase + 79) % 128, which is
     * 80 when checkBase is 1.
     */
    private static int checkCounter;
    private static int checkBase;

    // Decodes a string from the encrypted data table.
    private static void decryptString(int start, short shift, int seed, int encodedLength, byte mask, Object[] out) {
        // The string is a run of characters. A reflective call sets up the first one, and each
        // later one is the previous character plus a delta read backwards from a table. The run
        // length is either returned by the first reflective call or, when that call returns -1,
        // read from the table at an index derived from start. Every reflective failure leaves
        // through the labeled block and is rethrown unwrapped; on success the result lands in
        // out[0].
        try {
            // Mutable state shared with the reflective helpers. position is the next table index
            // to read, currentChar and previousChar hold the running character, and count tracks
            // how many characters are done.
            DecodeCursor cursor = new DecodeCursor();
            StringBuilder builder = new StringBuilder();
            int key = lengthKey;
            Throwable error;
            decode: {
                int length;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = encodedLength;
                    Map cache = MethodCache.cache;
                    // Each class and method lookup runs only when its integer key is absent from
                    // the cache. This key is also used for the table-index call below, so
                    // whichever lookup runs first supplies the Method both calls use.
                    Object method = cache.get(-2145237432);
                    if (method == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float minVolume = AudioTrack.getMinVolume();
                        // The owning class comes from MethodCache.findClass with a char and two
                        // ints built from framework values; the method found on it takes two ints
                        // and returns an Integer.
                        Class type = (Class) MethodCache.findClass((char) (11872
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1, 42 - Color.alpha(0));
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        cache.put(-2145237432, method);
                    }
                    // Any result other than -1 is the character count itself; -1 sends decoding to
                    // read the count from a table.
                    length = (Integer) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break decode;
                }
                // fromTable is 1 or 0 and is also added to the first read position below, so reads
                // start one entry further along when the count came from a table.
                int fromTable = length == -1 ? 1 : 0;
                if (fromTable != 0) {
                    byte[] data = encryptedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            byte value = data[j];
                            byte byteValue;
                            try {
                                Object[] args = {(int) value};
                                Map cache = MethodCache.cache;
                                Object method = cache.get(-1019492968);
                                if (method == null) {
                                    method = ((Class) MethodCache.findClass((char) (11871
                                            - TextUtils.getOffsetBefore("", 0)), View.MeasureSpec.getSize(0),
                                            View.MeasureSpec.getMode(0) + 42)).getMethod("", int.class);
                                    cache.put(-1019492968, method);
                                }
                                byteValue = (Byte) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decoded[j] = byteValue;
                        }
                        data = decoded;
                    }
                    // The byte table is used whenever encryptedData is non-null; otherwise the
                    // count comes from encryptedShorts at start plus the startKey-derived offset.
                    if (data != null) {
                        byte[] table = encryptedData;
                        int startValue = startKey;
                        int tableIndex;
                        try {
                            Object[] args = new Object[2];
                            args[1] = startValue;
                            args[0] = start;
                            Map cache = MethodCache.cache;
                            Object method = cache.get(-2145237432);
                            if (method == null) {
                                Class type = (Class) MethodCache.findClass((char) (11871 - View.resolveSize(0, 0)),
                                        ImageFormat.getBitsPerPixel(0) + 1,
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 42);
                                Class[] types = new Class[2];
                                types[1] = types[0] = int.class;
                                method = type.getMethod("", types);
                                cache.put(-2145237432, method);
                            }
                            // tableIndex comes from start and startKey through the same two-int
                            // call that produced the first length.
                            tableIndex = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break decode;
                        }
                        // The XORed table byte plus the lengthKey term is cut to a byte, so a
                        // count from the byte table lies in -128..127. The short branch below
                        // allows counts up to 32767.
                        length = (byte) ((byte) (int) (table[tableIndex] ^ 0x72a5f5e681891fbaL)
                                + (int) (lengthKey ^ 0x72a5f5e681891fbaL));
                    } else {
                        length = (short) ((short) (int) (encryptedShorts[start
                                + (int) (startKey ^ 0x72a5f5e681891fbaL)] ^ 0x72a5f5e681891fbaL)
                                + (int) (lengthKey ^ 0x72a5f5e681891fbaL));
                    }
                }
                // A count of zero or less skips all reads, and out[0] receives the builder's
                // contents with no character added.
                if (length > 0) {
                    // Reads run backwards from the run's last entry. With start 10, count 4, an
                    // offset term of 0 and fromTable 1, position starts at 13 and the loop reads
                    // 13, 12 and 11 for characters two to four. With fromTable 0 it reads 12, 11
                    // and 10.
                    cursor.position = start + length - 2 + (int) (startKey ^ 0x72a5f5e681891fbaL) + fromTable;
                    int seedValue = seedKey;
                    Object appended;
                    try {
                        Object[] args = new Object[4];
                        args[3] = builder;
                        args[2] = seedValue;
                        args[1] = seed;
                        args[0] = cursor;
                        Map cache = MethodCache.cache;
                        // This four-argument call receives the cursor, seed, seedKey and builder
                        // and returns a StringBuilder. The character appended right after it is
                        // whatever cursor.currentChar holds once the call returns.
                        Object method = cache.get(-2004904022);
                        if (method == null) {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class type = (Class) MethodCache.findClass((char) (11870
                                    - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                    android.os.Process.getThreadPriority(0) + 20 >> 6,
                                    42 - View.combineMeasuredStates(0, 0));
                            method = type.getMethod("", Object.class, int.class, int.class, Object.class);
                            cache.put(-2004904022, method);
                        }
                        appended = ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break decode;
                    }
                    ((StringBuilder) appended).append(cursor.currentChar);
                    cursor.previousChar = cursor.currentChar;
                    byte[] data = encryptedData;
                    if (data != null) {
                        int dataLength = data.length;
                        byte[] decoded = new byte[dataLength];
                        for (int j = 0; j < dataLength; j++) {
                            decoded[j] = (byte) (int) (data[j] ^ 0x72a5f5e681891fbaL);
                        }
                        data = decoded;
                    }
                    // useBytes is 1 exactly when encryptedData is non-null, which repeats the
                    // byte-or-short choice for the character loop.
                    int useBytes = data != null ? 1 : 0;
                    // count starts at 1 because the first character is already appended; the loop
                    // adds count minus one more.
                    cursor.count = 1;
                    while (cursor.count < length) {
                        if (useBytes != 0) {
                            byte value = (byte) (int) (encryptedData[cursor.position--] ^ 0x72a5f5e681891fbaL);
                            // Each character is the previous one plus the shifted and masked
                            // delta, wrapped to 16 bits by the char cast. The byte sum is
                            // sign-extended before the XOR, so deltas can be negative. For
                            // example, previous 65 with value + shift equal to 3 and mask 0 gives
                            // 68.
                            cursor.currentChar = (char) (cursor.previousChar + ((byte) (value + shift) ^ mask));
                        } else {
                            short value = (short) (int) (encryptedShorts[cursor.position--] ^ 0x72a5f5e681891fbaL);
                            cursor.currentChar = (char) (cursor.previousChar + ((short) (value + shift) ^ mask));
                        }
                        builder.append(cursor.currentChar);
                        cursor.previousChar = cursor.currentChar;
                        cursor.count++;
                    }
                }
                out[0] = builder.toString();
                return;
            }
            // Reflective calls wrap the real failure in an InvocationTargetException, so the cause
            // is thrown when present and the failure itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // rethrow lets checked throwables leave a method that declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes a string from the bytes in stringData.
    private static void decodeChunk(byte sizeSeed, short positionSeed, byte valueSeed, Object[] out) {
        // Builds 15 - 4 * sizeSeed bytes. The first byte is 20 * valueSeed + 82, and each next
        // byte is the previous one plus a stringData byte minus 3. For sizeSeed 2, positionSeed 0
        // and valueSeed 0, seven bytes are made and the first is 82; if stringData[18] is 5, the
        // second is 84.
        int value = valueSeed * 20 + 82;
        byte[] data = stringData;
        // position is raised before each use, so the first table byte read sits at 18 - 14 *
        // positionSeed.
        int position = 17 - positionSeed * 14;
        int trimmed = sizeSeed * 4;
        // sizeSeed 4 gives a length of -1 and a NegativeArraySizeException; negative seeds
        // lengthen the result, with -1 giving 19 bytes.
        byte[] result = new byte[15 - trimmed];
        int last = 14 - trimmed;
        int index = 0;
        if (data == null) {
            value = last + value - 3;
        }
        while (true) {
            position++;
            // The byte cast keeps the low eight bits of the running int, so the sum wraps within a
            // byte.
            result[index] = (byte) value;
            // The loop ends right after storing byte number last, so no table byte is read beyond
            // the one that fed that final byte.
            if (index == last) {
                // String(byte[], int) with high byte 0 maps each byte to the char with the same
                // unsigned value, 0 to 255, without any charset.
                out[0] = new String(result, 0);
                return;
            }
            byte delta = data[position];
            index++;
            value = value + delta - 3;
        }
    }

    // Decodes a string by shifting, rotating and optionally reversing its characters.
    private static void transformString(String input, boolean reverse, int offset, int length, int rotation, Object[] out) {
        // Each character of input is offset and then mapped through a reflective call with
        // charKey. The array is then optionally rotated left and reversed, and the result goes to
        // out[0]. Only the first length characters are used, so input needs at least that many,
        // and a null input fails with NullPointerException as soon as length is positive.
        try {
            char[] chars = input != null ? input.toCharArray() : null;
            // This method sets cursor.index only to 0. Progress through both loops therefore
            // depends on the two-argument reflective call, which receives the cursor as both
            // arguments.
            CharCursor cursor = new CharCursor();
            char[] output = new char[length];
            cursor.index = 0;
            Throwable error;
            outer: while (true) {
                int index = cursor.index;
                if (index >= length) {
                    // Rotation moves the first rotation characters to the end: with length 5 and
                    // rotation 2, abcde becomes cdeab. A rotation above length makes the copies
                    // throw IndexOutOfBoundsException, and 0 or less skips the step.
                    if (rotation > 0) {
                        cursor.rotation = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(output, 0, copy, 0, length);
                        int tail = cursor.rotation;
                        System.arraycopy(copy, 0, output, length - tail, tail);
                        int head = cursor.rotation;
                        System.arraycopy(copy, head, output, 0, length - head);
                    }
                    // Reversal runs after rotation, so with both steps abcde becomes cdeab and
                    // then baedc.
                    if (reverse) {
                        char[] reversed = new char[length];
                        // The index is reset because the character loop left it at length.
                        cursor.index = 0;
                        while (true) {
                            int reverseIndex = cursor.index;
                            if (reverseIndex >= length) {
                                output = reversed;
                                break;
                            }
                            reversed[reverseIndex] = output[length - reverseIndex - 1];
                            try {
                                // This is the same cached advance call as in the character loop,
                                // stored under the same key.
                                Object[] args = {cursor, cursor};
                                Map cache = MethodCache.cache;
                                Object method = cache.get(1945832523);
                                if (method == null) {
                                    method = ((Class) MethodCache.findClass((char) (11871 - TextUtils.indexOf("", "")),
                                            ViewConfiguration.getTouchSlop() >> 8,
                                            42 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                            .getMethod("", Object.class, Object.class);
                                    cache.put(1945832523, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break outer;
                            }
                        }
                    }
                    out[0] = new String(output);
                    return;
                }
                // The offset is added to the raw character, which is also kept in cursor.current,
                // and the sum wraps to 16 bits. Offset 199 and character 10 give 209, which is
                // then passed to the mapping call.
                char shifted = output[index] = (char) (offset + (cursor.current = chars[index]));
                int key = charKey;
                Map cache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) shifted;
                    cache = MethodCache.cache;
                    Object method = cache.get(-1115182642);
                    if (method == null) {
                        Class type = (Class) MethodCache.findClass((char) (TextUtils.indexOf("", '0', 0) + 11872),
                                android.os.Process.myPid() >> 22, TextUtils.getTrimmedLength("") + 42);
                        Class[] types = new Class[2];
                        types[1] = types[0] = int.class;
                        method = type.getMethod("", types);
                        cache.put(-1115182642, method);
                    }
                    // The mapping call takes the shifted code and charKey as ints and returns a
                    // Character, which replaces the shifted value at this index.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                output[index] = charValue;
                try {
                    Object[] args = {cursor, cursor};
                    // cache still refers to MethodCache.cache from the mapping step, so the
                    // advance call is looked up in the same map.
                    Object method = cache.get(1945832523);
                    if (method == null) {
                        method = ((Class) MethodCache.findClass((char) (TextUtils.indexOf("", "", 0, 0) + 11871),
                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                (ViewConfiguration.getScrollBarSize() >> 8) + 42))
                                .getMethod("", Object.class, Object.class);
                        cache.put(1945832523, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                // Control reaches this point only when the advance call failed, and the loop then
                // exits to the unwrapping below.
                break;
            }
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
     * Native method: its body comes from the library the static initializer loads, and calling it
     * when no library is linked throws UnsatisfiedLinkError.
     */
    public native ArrayList<Face> detect(Bitmap bitmap, float threshold) throws RecogKitInvalidInputException, RecogKitProcessException;

    /**
     * Native model loader; the path-taking constructor calls it with the path unchanged.
     */
    public native void loadModel(String modelPath) throws RecogKitInitException;

    /**
     * Loads no model and leaves that to an explicit loadModel call.
     */
    public SelfieFaceDetectorKit() {
    }

    /**
     * Native; both ints go to the library as given.
     */
    public native void setNumThreads(int numThreads, int threadMode);

    /**
     * Native; this class holds no Java-side handle, so whatever it acts on lives inside the
     * library.
     */
    public native void removeCPPObject();

    public SelfieFaceDetectorKit(String modelPath) throws RecogKitInitException {
        // A RecogKitInitException from loadModel reaches the caller, so an instance built here has
        // passed loadModel without that exception.
        this.loadModel(modelPath);
    }

    // Resolves the native library, writes a decrypted copy when the stream is wrapped, and loads it through the runtime.
    private static void loadNativeLibrary(String libraryName) {
        // Loading runs in stages: choose a directory, ask the class loader for the library's path,
        // and open the bytes from that path or from an archive entry. The bytes are then filtered
        // through decryptStream, copied into the chosen directory, and the copy is loaded.
        // Reflective failures end at the fail block or are rethrown directly, in both cases
        // unwrapped.
        try {
            Object[] out = new Object[1];
            // Name of a static, argument-free Runtime method whose result is the receiver of every
            // later Runtime call; it is decoded once here and reused each time.
            transformString("", true, 199 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                    TextUtils.getOffsetAfter("", 0) + 10, 10 - Gravity.getAbsoluteGravity(0, 0), out);
            String runtimeAccessor = (String) out[0];
            out = new Object[1];
            transformString("", false, Color.blue(0) + 188, 32 - (ViewConfiguration.getPressedStateDuration() >> 16),
                    11 - (ViewConfiguration.getTapTimeout() >> 16), out);
            // Path of the first candidate directory.
            String primaryPath = (String) out[0];
            Throwable error;
            fail: {
                Object directory;
                found: {
                    try {
                        // Each candidate is tested with an argument-free File method named by
                        // decryptString, and a true result selects it.
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(primaryPath);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        out = new Object[1];
                        decryptString(1238454514 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                (short) (ExpandableListView.getPackedPositionType(0L) - 86),
                                1148344897 - View.resolveSizeAndState(0, 0, 0),
                                -99 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (byte) (ViewConfiguration.getTapTimeout() >> 16), out);
                        if ((Boolean) File.class.getMethod((String) out[0]).invoke(directory)) {
                            break found;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    float maxVolume = AudioTrack.getMaxVolume();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    out = new Object[1];
                    decryptString(1238454522 - TextUtils.getOffsetAfter("", 0),
                            (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 113),
                            1148344905 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 99,
                            (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)), out);
                    String propertyName = (String) out[0];
                    // The second candidate comes from a system property. The property name doubles
                    // as the default, so an absent property yields a directory named after the
                    // property name itself.
                    String property = System.getProperty(propertyName, propertyName);
                    try {
                        directory = File.class.getDeclaredConstructor(String.class).newInstance(property);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        out = new Object[1];
                        decryptString(1238454513 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (short) ((ViewConfiguration.getScrollBarSize() >> 8) - 86),
                                1148344898 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                -99 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (byte) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), out);
                        if ((Boolean) File.class.getMethod((String) out[0]).invoke(directory)) {
                            break found;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    // External storage is the last resort and is taken without the test the other
                    // two candidates get.
                    directory = Environment.getExternalStorageDirectory();
                }
                ClassLoader classLoader = SelfieFaceDetectorKit.class.getClassLoader();
                byte[] data = stringData;
                out = new Object[1];
                // These are the three arguments the static initializer uses, so lookupName equals
                // the libraryName it passes in as long as stringData is unchanged.
                decodeChunk(data[15], data[5], data[15], out);
                String lookupName = (String) out[0];
                String libraryPath;
                try {
                    out = new Object[1];
                    // A declared ClassLoader method taking a String is named by decodeChunk with
                    // the seeds swapped. It is made accessible and asked for the library's path,
                    // and its failures are unwrapped and rethrown here rather than through fail.
                    decodeChunk(data[5], data[15], data[5], out);
                    Method finder = ClassLoader.class.getDeclaredMethod((String) out[0], String.class);
                    finder.setAccessible(true);
                    libraryPath = (String) finder.invoke(classLoader, lookupName);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                Object targetFile;
                InputStream stream;
                opened: {
                    Class intType;
                    try {
                        // With no path from the class loader, a Runtime method taking a String
                        // loads the library by its plain name, and nothing is copied.
                        if (libraryPath == null) {
                            Object runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            out = new Object[1];
                            decryptString(1238454536 - (ViewConfiguration.getTouchSlop() >> 8),
                                    (short) ((ViewConfiguration.getPressedStateDuration() >> 16) - 68),
                                    1148344907 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    Color.alpha(0) - 99,
                                    (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out);
                            Runtime.class.getMethod((String) out[0], String.class).invoke(runtime, libraryName);
                            return;
                        }
                        out = new Object[1];
                        // The copy's file name comes from libraryPath. An int-argument String
                        // method is called with 47 and one is added to its result. Another
                        // int-argument String method applied at that index gives the name, which
                        // is joined to the chosen directory.
                        decryptString(1238454547 - View.MeasureSpec.getSize(0), (short) (Drawable.resolveOpacity(0, 0) - 86),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1148344906, KeyEvent.keyCodeFromString("") - 99,
                                (byte) Color.green(0), out);
                        intType = int.class;
                        int nameIndex = ((Integer) String.class.getMethod((String) out[0], intType)
                                .invoke(libraryPath, 47)).intValue() + 1;
                        out = new Object[1];
                        decryptString(1238454558 - TextUtils.getOffsetBefore("", 0),
                                (short) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 109),
                                1148344913 - Color.green(0), TextUtils.lastIndexOf("", '0') - 98,
                                (byte) (TextUtils.lastIndexOf("", '0', 0) + 1), out);
                        Object fileName = String.class.getMethod((String) out[0], intType).invoke(libraryPath, nameIndex);
                        targetFile = File.class.getDeclaredConstructor(File.class, String.class)
                                .newInstance(directory, fileName);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        out = new Object[1];
                        // A Boolean String method taking a CharSequence picks the source: false
                        // opens libraryPath directly as a file, and true treats it as a location
                        // inside an archive.
                        decryptString(1238454567 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (short) (TextUtils.indexOf("", '0', 0, 0) + 78),
                                TextUtils.indexOf("", '0', 0, 0) + 1148344898,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 100,
                                (byte) KeyEvent.keyCodeFromString(""), out);
                        if (!(Boolean) String.class.getMethod((String) out[0], CharSequence.class)
                                .invoke(libraryPath, "")) {
                            stream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class)
                                    .newInstance(libraryPath);
                            break opened;
                        }
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    StringBuilder builder = new StringBuilder();
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    out = new Object[1];
                    transformString("", true, 187 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 8,
                            ExpandableListView.getPackedPositionChild(0L) + 9, out);
                    // In the archive case a decoded prefix is placed before libraryPath and parsed
                    // as a URL. The archive's file path is taken from that URL's path between
                    // index 5 and separatorIndex.
                    String location = builder.append((String) out[0]).append(libraryPath).toString();
                    String path = new URL(location).getPath();
                    String archivePath;
                    try {
                        out = new Object[1];
                        decryptString(1238454546 - TextUtils.lastIndexOf("", '0', 0),
                                (short) (-86 - KeyEvent.normalizeMetaState(0)),
                                KeyEvent.getDeadChar(0, 0) + 1148344906, -99 - (KeyEvent.getMaxKeyCode() >> 16),
                                (byte) View.resolveSizeAndState(0, 0, 0), out);
                        int separatorIndex = ((Integer) String.class.getMethod((String) out[0], String.class)
                                .invoke(path, "")).intValue();
                        float complexToFloat = TypedValue.complexToFloat(0);
                        out = new Object[1];
                        decryptString(TextUtils.indexOf("", "", 0) + 1238454558,
                                (short) (109 - (ViewConfiguration.getWindowTouchSlop() >> 8)),
                                1148344913 - View.MeasureSpec.getMode(0), TextUtils.lastIndexOf("", '0') - 98,
                                (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), out);
                        archivePath = (String) String.class.getMethod((String) out[0], intType, intType)
                                .invoke(path, 5, separatorIndex);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    // The ZipFile is opened outside the reflective error handling, so an
                    // IOException here propagates through the outer rethrow.
                    ZipFile archive = new ZipFile(archivePath);
                    String entryName;
                    try {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        out = new Object[1];
                        decryptString(1238454547 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (short) (-86 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                                KeyEvent.getDeadChar(0, 0) + 1148344906,
                                -98 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (byte) (ViewConfiguration.getTouchSlop() >> 8), out);
                        // The entry name comes from libraryPath in steps. A String-argument lookup
                        // gives splitIndex, an int-argument call at splitIndex gives a suffix, and
                        // the same kind of call at 2 on that suffix gives entryName.
                        int splitIndex = ((Integer) String.class.getMethod((String) out[0], String.class)
                                .invoke(libraryPath, "")).intValue();
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        out = new Object[1];
                        decryptString((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1238454558,
                                (short) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 109),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1148344914,
                                -100 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (byte) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), out);
                        Object suffix = String.class.getMethod((String) out[0], intType).invoke(libraryPath, splitIndex);
                        zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        out = new Object[1];
                        decryptString(1238454606 - AndroidCharacter.getMirror('0'),
                                (short) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 108),
                                (android.os.Process.myPid() >> 22) + 1148344913,
                                -100 - TextUtils.indexOf("", '0', 0, 0),
                                (byte) (-1 - TextUtils.indexOf("", '0', 0)), out);
                        entryName = (String) String.class.getMethod((String) out[0], intType).invoke(suffix, 2);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    // Both branches leave stream set, so everything below treats a plain file and
                    // an archive entry alike.
                    stream = archive.getInputStream(archive.getEntry(entryName));
                }
                BufferedInputStream buffered = new BufferedInputStream(stream);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The buffered stream goes to decryptStream with a mode of 2 plus the sign of
                // elapsedRealtimeNanos, and a table seed of 766790610 plus
                // combineMeasuredStates(0, 0), which is 0.
                InputStream source = decryptStream(buffered,
                        (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 2,
                        View.combineMeasuredStates(0, 0) + 766790610,
                        new byte[]{});
                // When decryptStream returns a different stream, a class loaded by name is built
                // around it and the result is buffered again. Its one-parameter constructor takes
                // a type that is also loaded by name. ClassNotFoundException and constructor
                // failures leave through the outer rethrow.
                if (buffered != source) {
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    out = new Object[1];
                    transformString("", false, 194 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            android.os.Process.getGidForName("") + 34,
                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 29, out);
                    Class<?> streamClass = Class.forName((String) out[0]);
                    Class[] parameterTypes = new Class[1];
                    out = new Object[1];
                    transformString("", true, 191 - (android.os.Process.myPid() >> 22), 19 - View.getDefaultSize(0, 0),
                            16 - (android.os.Process.getThreadPriority(0) + 20 >> 6), out);
                    parameterTypes[0] = Class.forName((String) out[0]);
                    InputStream wrapped = (InputStream) streamClass.getConstructor(parameterTypes).newInstance(source);
                    source = new BufferedInputStream(wrapped);
                }
                if (buffered == source) {
                    source.close();
                    firstAttempt: {
                        Object runtime;
                        Exception failure;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception exception) {
                                failure = exception;
                                break firstAttempt;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                float minVolume = AudioTrack.getMinVolume();
                                out = new Object[1];
                                decryptString(1238454574 - TextUtils.indexOf("", '0', 0, 0),
                                        (short) (-83 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                        1148344906 - TextUtils.getOffsetBefore("", 0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) - 99,
                                        (byte) (ExpandableListView.getPackedPositionChild(0L) + 1), out);
                                Method loadMethod = Runtime.class
                                        .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                loadMethod.setAccessible(true);
                                loadMethod.invoke(runtime, libraryPath, loader);
                                return;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } catch (Exception exception) {
                            failure = exception;
                        }
                    }
                    try {
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                out = new Object[1];
                                transformString("", true, 192 - Color.blue(0), 6 - KeyEvent.getDeadChar(0, 0),
                                        AndroidCharacter.getMirror('0') - 46, out);
                                Method loadMethod = Runtime.class
                                        .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                loadMethod.setAccessible(true);
                                loadMethod.invoke(runtime, libraryPath, loader);
                                return;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                    } catch (NoSuchMethodException exception) {
                        // Falls through to the synchronized load below.
                    }
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    synchronized (runtime) {
                        String loadError;
                        try {
                            out = new Object[1];
                            transformString("", true, 196 - (android.os.Process.myPid() >> 22),
                                    9 - ImageFormat.getBitsPerPixel(0),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9, out);
                            Method loadMethod = Runtime.class
                                    .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                            loadMethod.setAccessible(true);
                            loadError = (String) loadMethod.invoke(runtime, libraryPath, loader);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                    return;
                }
                // targetFile is the chosen directory joined with the file name derived from
                // libraryPath, and the copy is written there.
                OutputStream fileOutput;
                try {
                    fileOutput = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class)
                            .newInstance(targetFile);
                } catch (Throwable thrown) {
                    error = thrown;
                    break fail;
                }
                OutputStream output = new BufferedOutputStream(fileOutput);
                // Each read moves at most 1024 bytes, and the copy stops when read returns -1; a
                // zero-length read writes nothing. A 2500-byte stream could arrive as 1024, 1024
                // and 452 bytes.
                byte[] buffer = new byte[1024];
                int count;
                while ((count = source.read(buffer)) >= 0) {
                    output.write(buffer, 0, count);
                }
                // Flushing first moves the buffered bytes into fileOutput before its descriptor is
                // fetched and acted on.
                output.flush();
                try {
                    out = new Object[1];
                    decryptString((ViewConfiguration.getWindowTouchSlop() >> 8) + 1238454579,
                            (short) (96 - (ViewConfiguration.getScrollBarSize() >> 8)),
                            1148344900 - MotionEvent.axisFromString(""), Drawable.resolveOpacity(0, 0) - 99,
                            (byte) Gravity.getAbsoluteGravity(0, 0), out);
                    // An argument-free FileOutputStream method yields an object. An argument-free
                    // FileDescriptor method is then invoked on it, and both names come from
                    // decryptString.
                    Object descriptor = FileOutputStream.class.getMethod((String) out[0]).invoke(fileOutput);
                    float minVolume = AudioTrack.getMinVolume();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    out = new Object[1];
                    decryptString(1238454584 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 94),
                            1148344913 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (android.os.Process.myPid() >> 22) - 99,
                            (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1), out);
                    FileDescriptor.class.getMethod((String) out[0]).invoke(descriptor);
                } catch (Throwable thrown) {
                    error = thrown;
                    break fail;
                }
                // Closing the buffered output also closes fileOutput, and source is closed only
                // after the copy is complete.
                output.close();
                source.close();
                loaded: {
                    // Three ways to load the copy are tried in order. The first is a declared
                    // Runtime method taking a path and a ClassLoader, the second a similar method
                    // on SDK 27 or lower, and the third a synchronized call to another method. An
                    // Exception in the first moves on to the next way, while an Error is not
                    // caught and ends the load.
                    secondAttempt: {
                        Object runtime;
                        Exception failure;
                        try {
                            runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception exception) {
                                failure = exception;
                                break secondAttempt;
                            }
                        }
                        Object targetPath;
                        try {
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            out = new Object[1];
                            transformString("", false,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 197,
                                    16 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 12, out);
                            // The path handed to the loader comes from an argument-free File
                            // method on targetFile.
                            targetPath = File.class.getMethod((String) out[0]).invoke(targetFile);
                        } catch (Throwable thrown) {
                            try {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            } catch (Exception exception) {
                                failure = exception;
                                break secondAttempt;
                            }
                        }
                        try {
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                out = new Object[1];
                                decryptString(Color.green(0) + 1238454575,
                                        (short) (-83 - (ViewConfiguration.getLongPressTimeout() >> 16)),
                                        (android.os.Process.myPid() >> 22) + 1148344906,
                                        TextUtils.getTrimmedLength("") - 99, (byte) Color.blue(0), out);
                                Method loadMethod = Runtime.class
                                        .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                loadMethod.setAccessible(true);
                                // A successful call leaves the loaded block and skips the
                                // remaining ways.
                                loadMethod.invoke(runtime, targetPath, loader);
                                break loaded;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        } catch (Exception exception) {
                            failure = exception;
                        }
                    }
                    try {
                        // The second way runs only up to SDK 27. Above that level, or when its
                        // method is absent, control moves to the synchronized call; any other
                        // failure propagates.
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            Object targetPath;
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                out = new Object[1];
                                transformString("", false, TextUtils.indexOf("", "", 0) + 196,
                                        14 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 12, out);
                                targetPath = File.class.getMethod((String) out[0]).invoke(targetFile);
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                            ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                            try {
                                float length = PointF.length(0.0F, 0.0F);
                                out = new Object[1];
                                transformString("", true, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 192,
                                        6 - Color.alpha(0), (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 2, out);
                                Method loadMethod = Runtime.class
                                        .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                                loadMethod.setAccessible(true);
                                loadMethod.invoke(runtime, targetPath, loader);
                                break loaded;
                            } catch (Throwable thrown) {
                                Throwable cause = thrown.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw thrown;
                            }
                        }
                    } catch (NoSuchMethodException exception) {
                        // Falls through to the synchronized load below.
                    }
                    Object runtime;
                    Object targetPath;
                    try {
                        runtime = Runtime.class.getMethod(runtimeAccessor).invoke(null);
                        out = new Object[1];
                        transformString("", false, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 196,
                                TextUtils.getTrimmedLength("") + 15, 11 - TextUtils.indexOf("", '0', 0, 0), out);
                        targetPath = File.class.getMethod((String) out[0]).invoke(targetFile);
                    } catch (Throwable thrown) {
                        error = thrown;
                        break fail;
                    }
                    ClassLoader loader = SelfieFaceDetectorKit.class.getClassLoader();
                    // The load runs while holding the lock of the Runtime object, so it cannot
                    // overlap other code synchronized on that same object.
                    synchronized (runtime) {
                        String loadError;
                        try {
                            out = new Object[1];
                            transformString("", true, 196 - (ViewConfiguration.getTapTimeout() >> 16),
                                    9 - ImageFormat.getBitsPerPixel(0), 8 - MotionEvent.axisFromString(""), out);
                            Method loadMethod = Runtime.class
                                    .getDeclaredMethod((String) out[0], String.class, ClassLoader.class);
                            loadMethod.setAccessible(true);
                            // This method reports failure as a String result rather than by
                            // throwing: null means loaded, and anything else becomes an
                            // UnsatisfiedLinkError carrying that message.
                            loadError = (String) loadMethod.invoke(runtime, targetPath, loader);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        if (loadError != null) {
                            throw new UnsatisfiedLinkError(loadError);
                        }
                    }
                }
                // After loading, an argument-free File method is called on targetFile. An
                // Exception from it is ignored and the method returns either way, while an Error
                // still propagates.
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    out = new Object[1];
                    decryptString(1238454587 - ImageFormat.getBitsPerPixel(0),
                            (short) (-105 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
                            (ViewConfiguration.getTapTimeout() >> 16) + 1148344898,
                            (ViewConfiguration.getWindowTouchSlop() >> 8) - 99,
                            (byte) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            out);
                    File.class.getMethod((String) out[0]).invoke(targetFile);
                    return;
                } catch (Throwable thrown) {
                    try {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    } catch (Exception exception) {
                        return;
                    }
                }
            }
            // Failures collected by the labeled blocks are unwrapped once here and rethrown
            // through rethrow.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static InputStream decryptStream(InputStream source, int mode, int tableSeed, byte[] key) throws IOException {
        // Only the copy is scrambled, so the caller's array stays as passed.
        byte[] keyCopy = new byte[key.length];
        System.arraycopy(key, 0, keyCopy, 0, key.length);
        KeyScrambler.scramble(keyCopy, streamKey, streamSeed);
        // The returned stream is a new object that reads from source, using the scrambled key and
        // tables made from tableSeed.
        return new DecryptingInputStream(source, mode, keyCopy, KeyTables.create(tableSeed));
    }

    static {
        // initStringData must come before decodeChunk, and initDataKeys before any decryptString
        // call, because both decoders read the fields these methods assign.
        initStringData();
        checkCounter = 0;
        checkBase = 1;
        SelfieFaceDetectorKit.initDataKeys();
        SelfieFaceDetectorKit.initStreamKey();

        try {
            byte[] data = stringData;
            Object[] out = new Object[1];
            decodeChunk(data[15], data[5], data[15], out);
            // Loading happens during class initialization, before any instance or native method is
            // used.
            loadNativeLibrary((String) out[0]);
            Log.d("", "");
            int next = checkBase + 79;
            checkCounter = next % 128;
            int parity = next % 2;
        } catch (UnsatisfiedLinkError error) {
            Log.e("", "");
        }

    }

    static void initStringData() {
        // stringSeed is assigned only here.
        stringData = new byte[]{};
        stringSeed = 146;
    }

    static void initDataKeys() {
        // Reassigns the decryptString keys and byte table to their declared values;
        // encryptedShorts is not touched.
        charKey = -2136054194;
        startKey = 933736628;
        lengthKey = -2121719848;
        seedKey = 973388184;
        encryptedData = new byte[]{};
    }

    static void initStreamKey() {
        // Reassigns the two values decryptStream passes to KeyScrambler.scramble.
        streamSeed = 8292999043481129609L;
        streamKey = -46;
    }

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at these call sites and the cast is unchecked, so the
        // throwable is thrown unchanged. The RuntimeException return type only lets callers write
        // throw rethrow(x).
        throw (T) thrown;
    }
}
