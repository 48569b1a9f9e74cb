/*
 * Loads a native library when the class initializes and declares native face-detection methods
 * backed by it. The static initializer fills the key fields through initEncoded, initKeys and
 * initSeed, derives the library name with decodeString and passes it to loadNativeLibrary.
 * loadNativeLibrary builds each method and path name it uses through decryptText or decodeIndexed
 * and calls them reflectively. It asks the class loader for the library's path and then either
 * loads the library by name, or reads it through wrapStream into a file in a chosen directory,
 * loads that file and deletes it. The init methods must run before any decoding, because the
 * decoders read the fields they set.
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

public class IdFaceDetectorKit {

    public static final String TAG = "";

    /**
     * Character table that decodeIndexed passes through a reflective mapping and then indexes; set
     * in initKeys.
     */
    private static char[] encodedChars;
    /**
     * XORed with a fixed 64-bit constant inside decryptText and folded into every output char,
     * together with intKey and charKey.
     */
    private static long keyLong;
    /**
     * Passed with modelSeed to Scrambler.scramble on the key copy that wrapStream makes.
     */
    private static byte scrambleKey;
    /**
     * When true, decodeIndexed takes its first branch, which indexes by the bytes of its text
     * argument read from the end.
     */
    private static boolean reverseFirst;
    /**
     * Turned by a reflective call into the salt that decodeIndexed subtracts from every looked-up
     * character.
     */
    private static int saltInt;
    private static int baseValue;
    private static long modelSeed;
    private static char charKey;
    /**
     * Read by decodeIndexed only when reverseFirst is false; it selects the branch that indexes by
     * the chars argument.
     */
    private static boolean reverseSecond;
    private static int intKey;
    /**
     * Byte table that decodeString walks; entry 15 seeds the library name both here in the
     * initializer and again in loadNativeLibrary.
     */
    private static byte[] encoded;
    /**
     * Added to 37 after loading; the sum modulo 128 becomes attrIndex.
     */
    private static int readCounter;
    private static int attrIndex;

    static {
        // The order matters. decodeString reads encoded, and loadNativeLibrary reaches
        // decryptText, decodeIndexed and wrapStream, which read the keys set by initKeys and
        // initSeed, so all three init methods run before the first decode.
        initEncoded();
        readCounter = 0;
        attrIndex = 1;
        initKeys();
        initSeed();
        // Only UnsatisfiedLinkError is caught, so a failed native load is just logged and the
        // class still initializes. Any other failure from loadNativeLibrary escapes the
        // initializer.
        try {
            // One byte serves as all three seeds of decodeString, so the start position, the first
            // value and the output length all follow from it.
            byte seed = encoded[15];
            Object[] libraryName = new Object[1];
            decodeString(seed, seed, seed, libraryName);
            loadNativeLibrary((String) libraryName[0]);
            Log.d(TAG, "");
            // With readCounter at 0 this gives 37, so attrIndex becomes 37; 37 is odd, so the
            // throw below is not reached in that case.
            int next = readCounter + 37;
            attrIndex = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
        } catch (UnsatisfiedLinkError e) {
            Log.e(TAG, "");
        }
    }

    /**
     * Creates an instance without loading a model; loading is left to a later loadModel call.
     */
    public IdFaceDetectorKit() {}

    /**
     * Loads the model at construction, so a failure in the native loadModel surfaces here as
     * RecogKitInitException.
     */
    public IdFaceDetectorKit(String modelPath) throws RecogKitInitException {
        loadModel(modelPath);
    }

    /**
     * Sets the byte table that decodeString reads.
     */
    static void initEncoded() {
        encoded = new byte[]{};
        baseValue = 80;
    }

    /**
     * Sets the two values that wrapStream passes to Scrambler.scramble.
     */
    static void initSeed() {
        modelSeed = 8292999043481129609L;
        scrambleKey = -46;
    }

    /**
     * Sets the table, salt, branch flags and XOR keys that decryptText and decodeIndexed read.
     */
    static void initKeys() {
        encodedChars = new char[]{};
        saltInt = -2109793763;
        reverseSecond = true;
        reverseFirst = true;
        keyLong = -3341335706584656000L;
        intKey = -272335834;
        charKey = '\u7c26';
    }

    /**
     * Builds 15 - 4*lengthSeed bytes. The first byte is valueSeed*20+82 cut to a byte, and each
     * later byte is the previous value minus a table entry minus 3. Table reads start at index
     * offsetSeed*14+4 and move forward. For example, seeds of 0 give 15 bytes, a start value of
     * 82, and reads from index 4 onward. A lengthSeed of 4 or more makes the array size negative,
     * and the allocation throws.
     */
    private static void decodeString(byte offsetSeed, int valueSeed, byte lengthSeed, Object[] decoded) {
        int value = valueSeed * 20 + 82;
        int shortening = lengthSeed * 4;
        byte[] data = encoded;
        int position = offsetSeed * 14 + 4;
        byte[] out = new byte[15 - shortening];
        // last is the index of the final byte; both loops stop right after writing it.
        int last = 14 - shortening;
        int delta = position;
        int count = 0;
        decode: {
            if (data != null) {
                out[count] = (byte) value;
                if (count++ == last) {
                    break decode;
                }
                // The first difference is read at the start position itself; the loop then moves
                // position forward before each later read.
                delta = data[position];
            }
            // each byte is the previous one minus the next table entry and 3
            while (true) {
                position++;
                // value stays an int and only its low byte is stored, so repeated subtraction
                // wraps around in the output instead of failing.
                value = value - delta - 3;
                out[count] = (byte) value;
                if (count++ == last) {
                    break;
                }
                delta = data[position];
            }
        }
        // The hibyte String constructor with 0 makes each char the unsigned byte value, so a byte
        // of -1 becomes char 255.
        decoded[0] = new String(out, 0);
    }

    /**
     * Produces one output char per input char by driving a CipherState through four cached
     * reflective methods on each step. It works on copies of key and table, so the caller's
     * strings stay unchanged. Before the loop, the first key char is XORed with startChar and the
     * table char at index 2 is raised by shift. A null argument fails when its length is read, and
     * the key must have at least four chars, because it is indexed by index % 4.
     */
    private static void decryptText(String text, char startChar, String table, String key, int shift,
            Object[] decoded) {
        try {
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] tableChars = table != null ? table.toCharArray() : null;
            char[] textChars = text != null ? text.toCharArray() : null;
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            keyCopy[0] ^= startChar;
            tableCopy[2] += (char) shift;
            int textLength = textChars.length;
            char[] result = new char[textLength];
            state.index = 0;
            while (state.index < textLength) {
                Map methods;
                int first;
                int second;
                try {
                    // Each Method is looked up once and stored in ReflectionCache.methods under a
                    // fixed integer key, so later characters and later calls reuse it.
                    methods = ReflectionCache.methods;
                    Object method = methods.get(-592836650);
                    if (method == null) {
                        method = ((Class) ReflectionCache.resolveClass((char) (View.resolveSizeAndState(0, 0, 0) + 11871),
                                ViewConfiguration.getWindowTouchSlop() >> 8,
                                ExpandableListView.getPackedPositionType(0L) + 42)).getMethod("", Object.class);
                        methods.put(-592836650, method);
                    }
                    // first and second come from the state on each step and are used below to
                    // index tableCopy and keyCopy; the state's methods decide their range.
                    first = (Integer) ((Method) method).invoke(null, state);
                    Object secondMethod = methods.get(41216089);
                    if (secondMethod == null) {
                        secondMethod = ((Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("", '0') + 11872),
                                -1 - TextUtils.indexOf("", '0', 0), View.MeasureSpec.getMode(0) + 42))
                                .getMethod("", Object.class);
                        methods.put(41216089, secondMethod);
                    }
                    second = (Integer) ((Method) secondMethod).invoke(null, state);
                } catch (Throwable e) {
                    // causeOf unwraps the wrapper that Method.invoke puts around a thrown failure,
                    // so the invoked method's own failure propagates.
                    throw causeOf(e);
                }
                // The key char is multiplied by 32718 in int arithmetic. Even the largest char
                // fits: 65535 * 32718 = 2,144,174,130, which is below Integer.MAX_VALUE.
                int mixed = keyCopy[state.index % 4] * 32718;
                char tableChar = tableCopy[first];
                try {
                    Object method = methods.get(221401591);
                    if (method == null) {
                        Class stateClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                >> 24) + 11871), View.combineMeasuredStates(0, 0),
                                42 - (ViewConfiguration.getWindowTouchSlop() >> 8));
                        method = stateClass.getMethod("", Object.class, int.class, int.class);
                        methods.put(221401591, method);
                    }
                    ((Method) method).invoke(null, state, mixed, (int) tableChar);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                // This is the same product, but the key char is taken at index second instead of
                // index % 4.
                int mixedSecond = keyCopy[second] * 32718;
                char tableCharSecond = tableCopy[first];
                char swapped;
                try {
                    Object method = methods.get(-512781179);
                    if (method == null) {
                        Class mixClass = (Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getScrollBarFadeDuration()
                                >> 16) + 11871), ViewConfiguration.getFadingEdgeLength() >> 16,
                                View.MeasureSpec.getMode(0) + 42);
                        method = mixClass.getMethod("", int.class, int.class);
                        methods.put(-512781179, method);
                    }
                    swapped = (Character) ((Method) method).invoke(null, mixedSecond, (int) tableCharSecond);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                // The table char at second is replaced and the key char there takes the state's
                // key, so every later character sees both changes.
                tableCopy[second] = swapped;
                char stateKey = keyCopy[second] = state.key;
                int index = state.index;
                // The state's key, the input char and three keys, each XORed with the same 64-bit
                // constant, are combined in long arithmetic. The cast keeps only the low 16 bits
                // as the output char.
                result[index] = (char) (int) (stateKey ^ textChars[index] ^ (keyLong ^ 0xa7309f8aefc47c26L)
                        ^ (int) (intKey ^ 0xa7309f8aefc47c26L)
                        ^ (char) (int) (charKey ^ 0xa7309f8aefc47c26L));
                state.index = index + 1;
            }
            decoded[0] = new String(result);
        } catch (Throwable e) {
            // sneakyThrow passes any failure on unchanged, checked or not, although this method
            // declares no exceptions.
            throw sneakyThrow(e);
        }
    }

    /**
     * Builds a string by looking up table chars at indexes read from the end of one of three
     * inputs and subtracting a salt from each. When encodedChars is non-null, it is first mapped
     * char by char into a fresh array. reverseFirst selects the bytes of bytesText with offset
     * added. Otherwise reverseSecond selects the chars with offset subtracted, and if neither flag
     * is set, indices is used with offset subtracted. For example, with reverseFirst set, bytes
     * {2, 5} and offset 1 give table[6] - salt and then table[3] - salt.
     */
    private static void decodeIndexed(String chars, int[] indices, int offset, String bytesText, Object[] decoded) {
        try {
            byte[] bytes = bytesText != null ? bytesText.getBytes("") : null;
            char[] charIndices = chars != null ? chars.toCharArray() : null;
            Cursor cursor = new Cursor();
            // The mapping below fills a new array, so encodedChars itself is never modified.
            char[] table = encodedChars;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    char value;
                    try {
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-1019880251);
                        if (method == null) {
                            char classKey = (char) (11871 - KeyEvent.keyCodeFromString(""));
                            int red = Color.red(0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            method = ((Class) ReflectionCache.resolveClass(classKey, red,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 42))
                                    .getMethod("", int.class);
                            methods.put(-1019880251, method);
                        }
                        value = (Character) ((Method) method).invoke(null, (int) c);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    decodedTable[i] = value;
                }
                table = decodedTable;
            }
            int salt;
            try {
                Map methods = ReflectionCache.methods;
                Object method = methods.get(-1019761087);
                if (method == null) {
                    method = ((Class) ReflectionCache.resolveClass((char) (11871
                            - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                            -1 - TextUtils.indexOf("", '0', 0, 0), Gravity.getAbsoluteGravity(0, 0) + 42))
                            .getMethod("", int.class);
                    methods.put(-1019761087, method);
                }
                // The salt is computed once from saltInt, so every output char has the same amount
                // subtracted.
                salt = (Integer) ((Method) method).invoke(null, saltInt);
            } catch (Throwable e) {
                throw causeOf(e);
            }
            if (reverseFirst) {
                // cursor.length is set together with the array, so the loop bound and the mirrored
                // index cursor.length - 1 - index share one value.
                char[] out = new char[cursor.length = bytes.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int index = cursor.index;
                    // Bytes are signed, so a negative byte plus offset gives a smaller index, and
                    // a negative result throws ArrayIndexOutOfBoundsException.
                    out[index] = (char) (table[bytes[cursor.length - 1 - index] + offset] - salt);
                    try {
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-172401087);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) ((ViewConfiguration.getTouchSlop() >> 8)
                                    + 11871), MotionEvent.axisFromString("") + 1, Color.alpha(0) + 42))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-172401087, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                }
                decoded[0] = new String(out);
                // Returning here means reverseSecond is consulted only when reverseFirst is false.
                return;
            }
            if (reverseSecond) {
                char[] out = new char[cursor.length = charIndices.length];
                cursor.index = 0;
                while (cursor.index < cursor.length) {
                    int index = cursor.index;
                    out[index] = (char) (table[charIndices[cursor.length - 1 - index] - offset] - salt);
                    try {
                        Map methods = ReflectionCache.methods;
                        Object method = methods.get(-172401087);
                        if (method == null) {
                            method = ((Class) ReflectionCache.resolveClass((char) (11871 - Color.blue(0)),
                                    Drawable.resolveOpacity(0, 0), 41 - TextUtils.lastIndexOf("", '0', 0)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(-172401087, method);
                        }
                        ((Method) method).invoke(null, cursor, cursor);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                }
                decoded[0] = new String(out);
                return;
            }
            // With both flags false, indices is used, and the cursor is advanced inline instead of
            // reflectively.
            char[] out = new char[cursor.length = indices.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int index = cursor.index;
                out[index] = (char) (table[indices[cursor.length - 1 - index] - offset] - salt);
                cursor.index = index + 1;
            }
            decoded[0] = new String(out);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Wraps the stream in a new DecryptingInputStream keyed by a copy of key that
     * Scrambler.scramble works on, with tables from KeyTables.create(tableSeed). streamMode is
     * passed through unchanged. Copying first keeps the caller's key array out of the scramble.
     */
    private static InputStream wrapStream(InputStream inputStream, int streamMode, int tableSeed, byte[] key)
            throws IOException {
        byte[] keyCopy = new byte[key.length];
        System.arraycopy(key, 0, keyCopy, 0, keyCopy.length);
        Scrambler.scramble(keyCopy, scrambleKey, modelSeed);
        byte[][] tables = KeyTables.create(tableSeed);
        return new DecryptingInputStream(inputStream, streamMode, keyCopy, tables);
    }

    // Finds the library, unpacks it through the decrypting stream into a file when needed and loads it.
    private static void loadNativeLibrary(String libraryName) {
        try {
            // runtimeGetter names a static no-argument Runtime method; each later Runtime call in
            // this method first invokes it to obtain the Runtime instance.
            char getterKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            long threadTime = SystemClock.currentThreadTimeMillis();
            // The shift is 1 minus the sign of the thread time compared with -1, so any time above
            // -1 gives 0.
            int getterShift = 1 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            Object[] getterName = new Object[1];
            decryptText("", getterKey, "", "", getterShift, getterName);
            String runtimeGetter = (String) getterName[0];
            int directoryOffset = 127 - View.resolveSizeAndState(0, 0, 0);
            Object[] directoryName = new Object[1];
            decodeIndexed(null, null, directoryOffset, "", directoryName);
            String firstDirectory = (String) directoryName[0];

            // pick the first usable directory, falling back to external storage
            Object directory;
            // directory becomes the first of two candidate File objects for which a decrypted
            // no-argument boolean File method returns true. If neither passes, it becomes the
            // external storage directory.
            choose: {
                try {
                    directory = File.class.getDeclaredConstructor(String.class).newInstance(firstDirectory);
                    char checkKey = (char) View.combineMeasuredStates(0, 0);
                    int checkShift = View.resolveSize(0, 0);
                    Object[] checkName = new Object[1];
                    decryptText("", checkKey, "", "", checkShift, checkName);
                    if ((Boolean) File.class.getMethod((String) checkName[0], null).invoke(directory, null)) {
                        break choose;
                    }
                } catch (Throwable e) {
                    // A reflective failure leaves the method entirely rather than falling through
                    // to the next candidate.
                    throw causeOf(e);
                }
                long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char propertyKey = (char) (47678 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1));
                int propertyShift = ViewConfiguration.getTouchSlop() >> 8;
                Object[] propertyName = new Object[1];
                decryptText("", propertyKey, "", "", propertyShift, propertyName);
                String property = (String) propertyName[0];
                // The property name is also its own default, so an unset property yields the name
                // itself as the second path.
                String secondDirectory = System.getProperty(property, property);
                try {
                    directory = File.class.getDeclaredConstructor(String.class).newInstance(secondDirectory);
                    char checkKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                    int checkShift = TextUtils.indexOf("", '0', 0, 0) + 1;
                    Object[] checkName = new Object[1];
                    decryptText("", checkKey, "", "", checkShift, checkName);
                    if ((Boolean) File.class.getMethod((String) checkName[0], null).invoke(directory, null)) {
                        break choose;
                    }
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                directory = Environment.getExternalStorageDirectory();
            }

            ClassLoader classLoader = IdFaceDetectorKit.class.getClassLoader();
            byte[] data = encoded;
            // encoded[15] is used again with the same three-seed call as the static initializer,
            // so mappedName comes out equal to the library name decoded there.
            byte nameSeed = data[15];
            Object[] mappedNameResult = new Object[1];
            decodeString(nameSeed, nameSeed, nameSeed, mappedNameResult);
            String mappedName = (String) mappedNameResult[0];
            String libraryPath;
            try {
                // The lookup seed is entry 5 negated and cut back to a byte.
                byte lookupSeed = (byte) -data[5];
                Object[] lookupName = new Object[1];
                decodeString(lookupSeed, lookupSeed, lookupSeed, lookupName);
                // getDeclaredMethod plus setAccessible lets a non-public ClassLoader method be
                // called. It takes the name and returns a path string, and a null result selects
                // the load-by-name branch below.
                Method lookup = ClassLoader.class.getDeclaredMethod((String) lookupName[0], String.class);
                lookup.setAccessible(true);
                libraryPath = (String) lookup.invoke(classLoader, mappedName);
            } catch (Throwable e) {
                throw causeOf(e);
            }

            Object outputFile;
            InputStream stream;
            open: {
                try {
                    // With no path from the class loader, the library is loaded by name through a
                    // Runtime method taking a String, and nothing is written to disk.
                    if (libraryPath == null) {
                        Object runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        int loadOffset = View.MeasureSpec.getSize(0) + 127;
                        Object[] loadName = new Object[1];
                        decodeIndexed(null, null, loadOffset, "", loadName);
                        Runtime.class.getMethod((String) loadName[0], String.class).invoke(runtime, libraryName);
                        return;
                    }
                    char startKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                    int startShift = 1605451393 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    Object[] startName = new Object[1];
                    decryptText("", startKey, "", "", startShift, startName);
                    // A String method is called with char 47, '/', and one is added to its int
                    // result to give the start of the file name.
                    int nameStart = ((Integer) String.class.getMethod((String) startName[0], int.class)
                            .invoke(libraryPath, 47)).intValue() + 1;
                    char partKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                    int partShift = -2095992993 - (android.os.Process.myPid() >> 22);
                    Object[] partName = new Object[1];
                    decryptText("", partKey, "", "", partShift, partName);
                    Object fileName = String.class.getMethod((String) partName[0], int.class).invoke(libraryPath, nameStart);
                    // outputFile is a File in the chosen directory, named by the String that a
                    // one-int method returns for libraryPath from nameStart.
                    outputFile = File.class.getDeclaredConstructor(File.class, String.class).newInstance(directory, fileName);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int testOffset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126;
                    Object[] testName = new Object[1];
                    decodeIndexed(null, null, testOffset, "", testName);
                    // When the String test on libraryPath is false, the path is opened as an
                    // ordinary file and the archive handling below is skipped.
                    if (!(Boolean) String.class.getMethod((String) testName[0], CharSequence.class).invoke(libraryPath, "")) {
                        stream = (InputStream) FileInputStream.class.getDeclaredConstructor(String.class)
                                .newInstance(libraryPath);
                        break open;
                    }
                } catch (Throwable e) {
                    throw causeOf(e);
                }

                // the library sits inside an archive: open its entry there
                StringBuilder builder = new StringBuilder();
                int prefixOffset = android.os.Process.getGidForName("") + 128;
                Object[] prefix = new Object[1];
                decodeIndexed(null, null, prefixOffset, "", prefix);
                // The decoded prefix is joined to libraryPath and parsed as a URL, and only the
                // URL's path part is kept.
                String url = builder.append((String) prefix[0]).append(libraryPath).toString();
                String path = new URL(url).getPath();
                String archivePath;
                try {
                    char endKey = (char) View.MeasureSpec.getSize(0);
                    int endShift = 1605451393 - Drawable.resolveOpacity(0, 0);
                    Object[] endName = new Object[1];
                    decryptText("", endKey, "", "", endShift, endName);
                    int end = ((Integer) String.class.getMethod((String) endName[0], String.class)
                            .invoke(path, "")).intValue();
                    char cutKey = (char) (48 - AndroidCharacter.getMirror('0'));
                    int cutShift = -2095992994 - TextUtils.indexOf("", '0', 0);
                    Object[] cutName = new Object[1];
                    decryptText("", cutKey, "", "", cutShift, cutName);
                    // archivePath is what a two-int String method returns for path with 5 and end,
                    // where end comes from the String-taking call above.
                    archivePath = (String) String.class.getMethod((String) cutName[0], int.class, int.class)
                            .invoke(path, 5, end);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                ZipFile archive = new ZipFile(archivePath);
                String entryName;
                try {
                    long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                    char indexKey = (char) (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
                    int indexShift = View.resolveSize(0, 0) + 1605451393;
                    Object[] indexName = new Object[1];
                    decryptText("", indexKey, "", "", indexShift, indexName);
                    // The entry name is derived from libraryPath in three steps. First, a
                    // String-taking method gives a position. Next, a one-int call from that
                    // position gives a tail. Finally, a further one-int call with 2 is applied to
                    // that tail.
                    int entryStart = ((Integer) String.class.getMethod((String) indexName[0], String.class)
                            .invoke(libraryPath, "")).intValue();
                    char tailKey = (char) Color.green(0);
                    int tailShift = -2095992993 - View.getDefaultSize(0, 0);
                    Object[] tailName = new Object[1];
                    decryptText("", tailKey, "", "", tailShift, tailName);
                    Object tail = String.class.getMethod((String) tailName[0], int.class).invoke(libraryPath, entryStart);
                    char trimKey = (char) TextUtils.indexOf("", "", 0, 0);
                    int trimShift = -2095992993 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    Object[] trimName = new Object[1];
                    decryptText("", trimKey, "", "", trimShift, trimName);
                    entryName = (String) String.class.getMethod((String) trimName[0], int.class).invoke(tail, 2);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                stream = archive.getInputStream(archive.getEntry(entryName));
            }

            BufferedInputStream buffered = new BufferedInputStream(stream);
            int streamMode = TextUtils.indexOf("", "", 0, 0) + 3;
            float complexToFloat = TypedValue.complexToFloat(0);
            // The table seed is 766790610 plus the sign of a float computed from a zero complex
            // value.
            InputStream input = wrapStream(buffered, streamMode,
                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 766790610,
                    new byte[]{});
            // When the stream returned differs from buffered, it is passed to the constructor of a
            // class loaded by name, whose parameter type is another class loaded by name, and the
            // result is buffered again.
            if (buffered != input) {
                float minVolume = AudioTrack.getMinVolume();
                int streamOffset = 127 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                Object[] streamName = new Object[1];
                decodeIndexed(null, null, streamOffset, "", streamName);
                Class<?> streamClass = Class.forName((String) streamName[0]);
                int argumentOffset = 127 - TextUtils.indexOf("", "", 0);
                Object[] argumentName = new Object[1];
                decodeIndexed(null, null, argumentOffset, "", argumentName);
                Class<?> argumentClass = Class.forName((String) argumentName[0]);
                InputStream wrapped = (InputStream) streamClass.getConstructor(argumentClass).newInstance(input);
                input = new BufferedInputStream(wrapped);
            }

            if (buffered == input) {
                // nothing to unpack: load the library from where it was found
                input.close();
                // Three load attempts follow, each through a declared Runtime method taking a path
                // and a ClassLoader, made accessible first. The first attempt returns on success,
                // and any Exception from it falls through to the next attempt.
                try {
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                    try {
                        int loadOffset = 126 - TextUtils.lastIndexOf("", '0');
                        Object[] loadName = new Object[1];
                        decodeIndexed(null, null, loadOffset, "", loadName);
                        Method load = Runtime.class
                                .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                        load.setAccessible(true);
                        load.invoke(runtime, libraryPath, loader);
                        return;
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                } catch (Exception e) {
                    // try the next way of loading
                }
                try {
                    // The second attempt runs only on API level 27 or lower. A
                    // NoSuchMethodException there is caught, while any other failure leaves the
                    // method.
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                        ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                        try {
                            float length = PointF.length(0.0F, 0.0F);
                            int loadOffset = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 127;
                            Object[] loadName = new Object[1];
                            decodeIndexed(null, null, loadOffset, "", loadName);
                            Method load = Runtime.class
                                    .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                            load.setAccessible(true);
                            load.invoke(runtime, libraryPath, loader);
                            return;
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // not available here; use the synchronized form below
                }
                Object runtime;
                try {
                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                // The last attempt holds the Runtime object's lock while loading. A non-null
                // String result is taken as an error message and thrown as UnsatisfiedLinkError.
                synchronized (runtime) {
                    String error;
                    try {
                        int loadOffset = 127 - TextUtils.getOffsetAfter("", 0);
                        Object[] loadName = new Object[1];
                        decodeIndexed(null, null, loadOffset, "", loadName);
                        Method load = Runtime.class
                                .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                        load.setAccessible(true);
                        error = (String) load.invoke(runtime, libraryPath, loader);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
                return;
            }

            // write the unpacked library to the output file
            OutputStream fileOut;
            try {
                // The FileOutputStream is created on outputFile, which replaces any existing file
                // of that name.
                fileOut = (OutputStream) FileOutputStream.class.getDeclaredConstructor(File.class).newInstance(outputFile);
            } catch (Throwable e) {
                throw causeOf(e);
            }
            OutputStream out = new BufferedOutputStream(fileOut);
            // Copies in 1024-byte chunks until read returns -1; a zero-byte read writes nothing
            // and continues.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = input.read(buffer)) >= 0) {
                out.write(buffer, 0, read);
            }
            // flush moves the buffered bytes into fileOut before the descriptor call below acts on
            // that file's descriptor.
            out.flush();
            try {
                int descriptorOffset = 127 - View.resolveSizeAndState(0, 0, 0);
                Object[] descriptorName = new Object[1];
                decodeIndexed(null, null, descriptorOffset, "", descriptorName);
                // A no-argument FileOutputStream method gives the descriptor, and a no-argument
                // FileDescriptor method is then invoked on it before the streams are closed.
                Object descriptor = FileOutputStream.class.getMethod((String) descriptorName[0], null).invoke(fileOut, null);
                char flushKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 32531);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int flushShift = 1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
                Object[] flushName = new Object[1];
                decryptText("", flushKey, "", "", flushShift, flushName);
                FileDescriptor.class.getMethod((String) flushName[0], null).invoke(descriptor, null);
            } catch (Throwable e) {
                throw causeOf(e);
            }
            out.close();
            input.close();

            // These are the same three attempts as above, but the path comes from a no-argument
            // File method on outputFile. A success breaks out to the removal step instead of
            // returning.
            loaded: {
                try {
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    Object filePath;
                    try {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int pathOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 127;
                        Object[] pathName = new Object[1];
                        decodeIndexed(null, null, pathOffset, "", pathName);
                        filePath = File.class.getMethod((String) pathName[0], null).invoke(outputFile, null);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                    try {
                        int loadOffset = 127 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] loadName = new Object[1];
                        decodeIndexed(null, null, loadOffset, "", loadName);
                        Method load = Runtime.class
                                .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                        load.setAccessible(true);
                        load.invoke(runtime, filePath, loader);
                        break loaded;
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                } catch (Exception e) {
                    // try the next way of loading
                }
                try {
                    // As before, this attempt runs only on API level 27 or lower, and only a
                    // NoSuchMethodException is swallowed.
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                        Object filePath;
                        try {
                            int pathOffset = (ViewConfiguration.getTapTimeout() >> 16) + 127;
                            Object[] pathName = new Object[1];
                            decodeIndexed(null, null, pathOffset, "", pathName);
                            filePath = File.class.getMethod((String) pathName[0], null).invoke(outputFile, null);
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                        ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                        try {
                            int loadOffset = TextUtils.getOffsetBefore("", 0) + 127;
                            Object[] loadName = new Object[1];
                            decodeIndexed(null, null, loadOffset, "", loadName);
                            Method load = Runtime.class
                                    .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                            load.setAccessible(true);
                            load.invoke(runtime, filePath, loader);
                            break loaded;
                        } catch (Throwable e) {
                            throw causeOf(e);
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // not available here; use the synchronized form below
                }
                Object runtime;
                Object filePath;
                try {
                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    int pathOffset = 126 - ImageFormat.getBitsPerPixel(0);
                    Object[] pathName = new Object[1];
                    decodeIndexed(null, null, pathOffset, "", pathName);
                    filePath = File.class.getMethod((String) pathName[0], null).invoke(outputFile, null);
                } catch (Throwable e) {
                    throw causeOf(e);
                }
                ClassLoader loader = IdFaceDetectorKit.class.getClassLoader();
                // Again the Runtime lock is held, and a non-null String result is thrown as
                // UnsatisfiedLinkError, which skips the removal step.
                synchronized (runtime) {
                    String error;
                    try {
                        long threadTimeNow = SystemClock.currentThreadTimeMillis();
                        int loadOffset = 128 - (threadTimeNow < -1L ? -1 : threadTimeNow == -1L ? 0 : 1);
                        Object[] loadName = new Object[1];
                        decodeIndexed(null, null, loadOffset, "", loadName);
                        Method load = Runtime.class
                                .getDeclaredMethod((String) loadName[0], String.class, ClassLoader.class);
                        load.setAccessible(true);
                        error = (String) load.invoke(runtime, filePath, loader);
                    } catch (Throwable e) {
                        throw causeOf(e);
                    }
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
            }

            // remove the unpacked file; exceptions here are ignored
            try {
                char removeKey = (char) (25892 - View.combineMeasuredStates(0, 0));
                // Color.rgb(0, 0, 0) packs full alpha as 0xFF000000, which is -16777216, so adding
                // 16777216 gives a shift of 0.
                int removeShift = Color.rgb(0, 0, 0) + 16777216;
                Object[] removeName = new Object[1];
                decryptText("", removeKey, "", "", removeShift, removeName);
                File.class.getMethod((String) removeName[0], null).invoke(outputFile, null);
            } catch (Throwable e) {
                // Only throwables that are not Exceptions, such as Errors, escape. An Exception
                // here still lets the method return normally with the library loaded.
                Throwable cause = causeOf(e);
                if (!(cause instanceof Exception)) {
                    throw cause;
                }
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // The failure of a reflective call: its cause if it has one, else the failure itself.
    private static Throwable causeOf(Throwable e) {
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * Implemented in the loaded native library; as with every native method, calling it when that
     * library is not loaded throws UnsatisfiedLinkError.
     */
    public native ArrayList<Face> detect(Bitmap bmp, float threshold)
            throws RecogKitInvalidInputException, RecogKitProcessException;

    /**
     * Native. The constructor that takes a path calls it.
     */
    public native void loadModel(String shootDir)
            throws RecogKitInitException;

    public native void removeCPPObject();

    /**
     * Native, and passes both ints straight to the library.
     */
    public native void setNumThreads(int nThreads, int mode);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable leaves unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) so each catch block
        // ends in a throw statement.
        throw (T) thrown;
    }
}
