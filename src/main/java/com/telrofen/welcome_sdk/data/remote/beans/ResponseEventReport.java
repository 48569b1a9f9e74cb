/*
 * Streams an HTTP response body into a file and wraps that file. `create` joins the request id
 * with a decoded suffix to name the file inside the given directory, and `writeBody` copies the
 * body there before the instance is built. `decodeString` rebuilds text from `encodedChars`. It
 * maps each character through static methods that are resolved by reflection and cached in
 * `ReflectionCache.methodCache`, then may unmask, rotate, reverse and shift the result.
 * `decodeName` supplies the names of some of those methods from `nameBytes`. The static counters
 * are shared by all instances and threads, and nothing synchronizes them.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

public class ResponseEventReport {
    /**
     * Table of signed deltas that `decodeName` adds one after another to build each byte of a
     * method name; `initData` sets it.
     */
    private static byte[] nameBytes;
    private static int nameSeed;
    // Counters that only steer opaque branches.
    private static int decodeSeed;
    private static int decodeState;
    private static int branchSeed;
    private static int branchState;
    /**
     * Source text for `decodeString`: the whole table is mapped character by character, then the
     * slice chosen by the `params` offset and length is kept.
     */
    private static char[] encodedChars;
    /**
     * Set only by the constructor, so an instance always names the file that `create` wrote.
     */
    private File file;

    static {
        // Runs before any other static code here can call `decodeName`, so the name table is set
        // first.
        initData();
        decodeSeed = 0;
        decodeState = 1;
        branchSeed = 0;
        branchState = 1;
        encodedChars = new char[]{};
    }

    /**
     * The file name is `requestUuid` followed by the decoded suffix, placed in `dir`.
     * `FileOutputStream` truncates an existing file of that name. The instance is returned whether
     * or not `writeBody` succeeded, because its boolean is not checked.
     */
    public static ResponseEventReport create(ResponseBody body, String requestUuid, File dir) {
        StringBuilder sb = new StringBuilder().append(requestUuid);
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, "", params, out);
        String fileName = sb.append(((String) out[0]).intern()).toString();
        File file = new File(dir, fileName);
        // Reads the body stream to its end.
        writeBody(body, file);
        ResponseEventReport responseBean = new ResponseEventReport(file);
        // Taking `% 128` keeps the shared counter within 0..127 however many calls have run.
        int next = branchSeed + 97;
        branchState = next % 128;
        int parity = next % 2;
        return responseBean;
    }

    private ResponseEventReport(File file) {
        this.file = file;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        int[] params = {};
        Object[] out = new Object[1];
        decodeString(false, "", params, out);
        String str = sb.append(((String) out[0]).intern()).append(this.file).append('\'').append('}').toString();
        int next = branchSeed + 95;
        branchState = next % 128;
        if (next % 2 == 0) {
            int trap = 16 / 0;
        }
        return str;
    }

    /**
     * Returns the stored file; it also moves the shared counters, so each call changes later
     * branch choices in this class.
     */
    public final File getFile() {
        int state = branchState;
        int next = state + 15;
        branchSeed = next % 128;
        File file;
        if (next % 2 != 0) {
            file = this.file;
            int trap = 46 / 0;
        } else {
            file = this.file;
        }
        state += 123;
        branchSeed = state % 128;
        int parity = state % 2;
        return file;
    }

    static void initData() {
        nameBytes = new byte[]{};
        nameSeed = 251;
    }

    /**
     * Copies the body in 4096-byte chunks until `read` returns -1, then flushes and closes both
     * streams. It returns true on success. It returns false when an `IOException` occurs while
     * copying or closing. Any other throwable is rethrown after both streams are closed.
     */
    private static boolean writeBody(ResponseBody body, File file) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            try {
                // A fixed buffer keeps memory use the same whatever the body size.
                byte[] buffer = new byte[4096];
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    int next = branchSeed + 53;
                    branchState = next % 128;
                    int parity = next % 2;
                    outputStream.write(buffer, 0, read);
                }
                // Flushes before the closes below so all bytes reach the file.
                outputStream.flush();
            } catch (IOException e) {
                // The null checks cover a failure before a stream was opened; for example,
                // `FileOutputStream` throws when `dir` does not exist, leaving `outputStream`
                // null.
                if (inputStream != null) {
                    inputStream.close();
                    int next = branchState + 73;
                    branchSeed = next % 128;
                    int parity = next % 2;
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                return false;
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                    int next = branchState + 83;
                    branchSeed = next % 128;
                    int parity = next % 2;
                }
                if (outputStream != null) {
                    int next = branchState + 109;
                    branchSeed = next % 128;
                    if (next % 2 != 0) {
                        outputStream.close();
                        int trap = 43 / 0;
                    } else {
                        outputStream.close();
                    }
                }
                throw th;
            }
            inputStream.close();
            outputStream.close();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    // Builds a reflective method name from the name byte table.
    private static String decodeName(short count, byte start, short base) {
        int position = start * 4 + 4;
        int value = 115 - base;
        int scaled = count * 3;
        byte[] source = nameBytes;
        byte[] result = new byte[1 - scaled];
        int last = 0 - scaled;
        int index;
        if (source == null) {
            position++;
            index = 0;
            value = last + value;
        } else {
            index = 0;
        }
        while (true) {
            result[index] = (byte) value;
            if (index == last) {
                return new String(result, 0);
            }
            index++;
            byte delta = source[position];
            position++;
            value = delta + value;
        }
    }

    // Rebuilds a string from the encoded character table and stores it in out[0].
    private static void decodeString(boolean reverse, String maskText, int[] params, Object[] out) {
        try {
            Object maskSource = maskText;
            int next = decodeSeed + 79;
            int state = next % 128;
            decodeState = state;
            int parity = next % 2;
            // A non-null mask text becomes one mask byte per output position.
            if (maskText != null) {
                state += 79;
                decodeSeed = state % 128;
                int stateParity = state % 2;
                maskSource = maskText.getBytes("");
                int afterMask = decodeState + 3;
                decodeSeed = afterMask % 128;
                int afterMaskParity = afterMask % 2;
            }
            byte[] mask = (byte[]) maskSource;
            // The cursor index is shared with the reflective call at the end of each unmask step.
            // That call must advance `position.index`, or the loop below does not end.
            CharCursor position = new CharCursor();
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            Throwable failure;
            decode: {
                if (source != null) {
                    int sourceLength = source.length;
                    char[] mapped = new char[sourceLength];
                    int step = decodeSeed + 39;
                    decodeState = step % 128;
                    int stepParity = step % 2;
                    for (int index = 0; index < sourceLength; index++) {
                        char current = source[index];
                        char mappedChar;
                        try {
                            Object[] args = {(int) current};
                            Map methodCache = ReflectionCache.methodCache;
                            // Each `Method` is cached under a fixed int key on its first miss, so
                            // later characters skip class lookup and `getMethod`.
                            Object method = methodCache.get(-1847803626);
                            if (method == null) {
                                char classKey = (char) (17297 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                                int classOffset = KeyEvent.keyCodeFromString("") + 222;
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                // The nested conditional reduces the timeout to -1, 0 or 1 before
                                // adding it.
                                method = ((Class) ReflectionCache.resolveClass(classKey, classOffset,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 74))
                                        .getMethod("", int.class);
                                methodCache.put(-1847803626, method);
                            }
                            // Static call: the char goes in boxed as an `Integer`, and the result
                            // is cast to `Character` and unboxed.
                            mappedChar = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            // Leaving the labeled block skips assembly and goes to the
                            // unwrap-and-rethrow code after it.
                            break decode;
                        }
                        mapped[index] = mappedChar;
                    }
                    source = mapped;
                }
                char[] chars = new char[length];
                // `offset + length` must lie within the table; otherwise `arraycopy` throws, and
                // the exception reaches the caller through `sneakyThrow`.
                System.arraycopy(source, offset, chars, 0, length);
                if (mask != null) {
                    int step = decodeState + 113;
                    decodeSeed = step % 128;
                    int stepParity = step % 2;
                    char[] unmasked = new char[length];
                    position.index = 0;
                    char previous = '\0';
                    while (true) {
                        int index = position.index;
                        if (index >= length) {
                            chars = unmasked;
                            break;
                        }
                        // Mask byte 1 picks one mapping and any other value the other. Both take
                        // the current char and the previous output char, which starts as '\0'.
                        if (mask[index] == 1) {
                            int maskedStep = decodeState + 11;
                            decodeSeed = maskedStep % 128;
                            int maskedParity = maskedStep % 2;
                            char current = chars[index];
                            char mappedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(828937282);
                                if (method == null) {
                                    Class resolved = (Class) ReflectionCache.resolveClass((char) (ViewConfiguration.getPressedStateDuration()
                                            >> 16), (ViewConfiguration.getEdgeSlop() >> 16) + 3296,
                                            (ViewConfiguration.getEdgeSlop() >> 16) + 50);
                                    byte zero = (byte) 0;
                                    byte key = zero;
                                    String methodName = decodeName(zero, key, (byte) (key | 8));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = resolved.getMethod(methodName, parameterTypes);
                                    methodCache.put(828937282, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[index] = mappedChar;
                        } else {
                            char current = chars[index];
                            char mappedChar;
                            try {
                                Object[] args = new Object[2];
                                args[1] = (int) previous;
                                args[0] = (int) current;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-624221833);
                                if (method == null) {
                                    char classKey = (char) (View.combineMeasuredStates(0, 0) + 52956);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long elapsedRealtime = SystemClock.elapsedRealtime();
                                    Class resolved = (Class) ReflectionCache.resolveClass(classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 2367, (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 44);
                                    byte zero = (byte) 0;
                                    byte key = zero;
                                    String methodName = decodeName(zero, key, (byte) (key + 3));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    method = resolved.getMethod(methodName, parameterTypes);
                                    methodCache.put(-624221833, method);
                                }
                                mappedChar = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            unmasked[index] = mappedChar;
                        }
                        // Read before the cursor moves, so the next position sees this position's
                        // output.
                        previous = unmasked[position.index];
                        try {
                            // The same cursor object is passed as both arguments.
                            Object[] args = {position, position};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(718581620);
                            if (method == null) {
                                Class resolved = (Class) ReflectionCache.resolveClass((char) (TextUtils.indexOf("",
                                        '0', 0, 0) + 348), Gravity.getAbsoluteGravity(0, 0) + 2279,
                                        TextUtils.indexOf("", '0') + 90);
                                byte zero = (byte) 0;
                                byte key = zero;
                                method = resolved.getMethod(decodeName(zero, key, (byte) key), Object.class, Object.class);
                                methodCache.put(718581620, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                int cursor;
                // Rotates left by `rotation`. For length 5 and rotation 2, "abcde" becomes
                // "cdeab": `copy[0..1]` goes to `chars[3..4]` and `copy[2..4]` to `chars[0..2]`. A
                // rotation larger than the length makes `split` negative and `arraycopy` throws.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    cursor = 0;
                    System.arraycopy(chars, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, chars, split, rotation);
                    System.arraycopy(copy, rotation, chars, 0, split);
                } else {
                    cursor = 0;
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    while (true) {
                        position.index = cursor;
                        cursor = position.index;
                        if (cursor >= length) {
                            break;
                        }
                        int step = decodeState + 49;
                        decodeSeed = step % 128;
                        if (step % 2 != 0) {
                            reversed[cursor] = chars[(length >> cursor) % 1];
                            continue;
                        }
                        // Writes from the far end, so "abc" becomes "cba".
                        reversed[cursor] = chars[length - cursor - 1];
                        cursor++;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    int index = 0;
                    while (true) {
                        position.index = index;
                        index = position.index;
                        if (index >= length) {
                            break;
                        }
                        chars[index] -= params[2];
                        index++;
                    }
                }
                out[0] = new String(chars);
                return;
            }
            // `Method.invoke` wraps the callee's exception in `InvocationTargetException`, so the
            // cause is the error raised inside the called method.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so checked throwables pass through. The
        // `RuntimeException` return type lets callers write `throw sneakyThrow(...)` so the
        // compiler sees the path end.
        throw (T) thrown;
    }
}
