/*
 * Logs every HTTP request and response that passes through an OkHttp chain, using Timber. It
 * writes a start line with method, URL and protocol, the request body when printable, then the
 * status, time taken, size and body of the response. Every label in these lines is built at run
 * time by encryptLabel_100_100 or encryptValueLabel_102_106, which put their string into a
 * one-element Object array. Those decoders read static key fields that the static initializer sets
 * through initCipher1 and initKeys, so those two must run before any decode. The counters
 * flowTick/flowTock and cipherTick/cipherTock are static and advanced modulo 128 at many steps, so
 * every call and thread shares them.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.StringCipher;

import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import timber.log.Timber;

/**
 * Implementation of {@link ju.Interceptor}, used to track Http requests made with this Http Client.
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Byte table read by decryptLabel_101_101 while it builds method names; set only in
     * initCipher1.
     */
    private static byte[] cipherKey;
    private static int cipherOffset;
    /**
     * XORed with a constant to seed StringCipher.decode, and passed as the third long argument of
     * the per-character helper in encryptValueLabel_102_106.
     */
    private static long blockKey;
    /**
     * With xorKeyInt and xorKeyChar, each is XORed with the same constant and folded into every
     * character that encryptLabel_100_100 produces, so together they act as one fixed mask.
     */
    private static long xorKeyLong;
    private static char xorKeyChar;
    private static int xorKeyInt;
    // Opaque control-flow state of the string decoders.
    private static int cipherTick;
    private static int cipherTock;
    // Opaque control-flow state of the interceptor.
    private static int flowTick;
    private static int flowTock;
    /**
     * Fallback charset for bodies whose media type names none; resolved once, from a decoded name,
     * when the class loads.
     */
    private static final Charset CHARSET;

    static {
        // Must come before any decode, because decryptLabel_101_101 indexes cipherKey and would
        // fail on a null array.
        initCipher1();
        cipherTick = 0;
        cipherTock = 1;
        flowTick = 0;
        flowTock = 1;
        // Sets the XOR keys before the CHARSET decode below, which folds them into every output
        // character.
        initKeys();
        Color.green(0);
        // Operator precedence gives 61606 minus (slop >> 8); for any touch slop below 256 the key
        // is exactly 61606.
        char charsetKey = (char) (61606 - (ViewConfiguration.getWindowTouchSlop() >> 8));
        float minVolume = AudioTrack.getMinVolume();
        // Subtracts the signum of the minimum volume; with a minimum of 0.0 the shift is
        // -1245579915.
        int charsetShift = -1245579915 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
        Object[] charsetOut = new Object[1];
        encryptLabel_100_100("", charsetKey, "", "", charsetShift, charsetOut);
        // Charset.forName throws for an unknown or malformed name, so a bad decode here fails
        // class initialization.
        CHARSET = Charset.forName(((String) charsetOut[0]).intern());
        int step = flowTick + 107;
        flowTock = step % 128;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Advances the shared counter on each call; the result is written to flowTick, so
        // concurrent calls race on it.
        int entryStep = flowTock + 117;
        flowTick = entryStep % 128;
        if (entryStep % 2 != 0) {
            chain.request().body();
            throw null;
        }

        final Request request = chain.request();
        final RequestBody requestBody = request.body();
        final boolean hasRequestBody = requestBody != null;

        // OkHttp returns null here for an application interceptor, so the protocol below falls
        // back to HTTP/1.1.
        final Connection connection = chain.connection();

        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        Object[] startOut = new Object[1];
        encryptLabel_100_100("", (char) (44512 - (ViewConfiguration.getFadingEdgeLength() >> 16)), "", "",
                Color.green(0), startOut);
        // Start line: label, method, URL and protocol, separated by single spaces.
        String requestStartMessage = ((String) startOut[0]).intern() + request.method() + ' ' + request.url() + ' ' + protocol;

        // The size is appended only when a body exists; RequestBody.contentLength returns -1 when
        // the length is unknown, and that -1 is printed as is.
        if (hasRequestBody) {
            Object[] sizeOut = new Object[1];
            encryptValueLabel_102_106("", ExpandableListView.getPackedPositionType(0L), sizeOut);
            Object[] sizeSuffixOut = new Object[1];
            encryptLabel_100_100("", (char) (ViewConfiguration.getTapTimeout() >> 16), "", "",
                    TextUtils.getTrimmedLength("") - 1052473330, sizeSuffixOut);
            requestStartMessage += ((String) sizeOut[0]).intern() + requestBody.contentLength() + ((String) sizeSuffixOut[0]).intern();
        }

        Timber.d(requestStartMessage);

        if (hasRequestBody) {
            final Buffer buffer = new Buffer();
            Charset charset = CHARSET;
            MediaType contentType = requestBody.contentType();
            // When true, the body is never written to the buffer. isPrintable then sees an empty
            // buffer, returns true, and an empty string is logged as the body.
            boolean isEncodedContentType = false;
            if (contentType != null) {
                int typeStep = flowTick + 63;
                flowTock = typeStep % 128;
                // Returns the charset named by the media type, or the fallback passed in when none
                // is named.
                charset = contentType.charset(charset);
                if (contentType.type() != null) {
                    int nameStep = flowTick + 3;
                    flowTock = nameStep % 128;
                    String typeName = contentType.type();
                    // Converting zero quarter-seconds gives 0.0, so typeShift is 0 in this call.
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int typeShift = degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1;
                    Object[] typeOut = new Object[1];
                    encryptValueLabel_102_106("", typeShift, typeOut);
                    if (typeName.equals(((String) typeOut[0]).intern())) {
                        int matchStep = flowTock + 117;
                        flowTick = matchStep % 128;
                        isEncodedContentType = true;
                    }
                }
            }

            if (!isEncodedContentType) {
                requestBody.writeTo(buffer);
            }

            Timber.d("");
            // isPrintable works on a copy, so the buffer still holds the whole body for readString
            // below.
            if (isPrintable(buffer)) {
                Object[] bodyOut = new Object[1];
                encryptValueLabel_102_106("", View.MeasureSpec.getMode(0), bodyOut);
                // readString drains the local buffer; this is safe because the buffer is a private
                // copy written by writeTo.
                Timber.d(((String) bodyOut[0]).intern() + buffer.readString(charset));

                Object[] endOut = new Object[1];
                encryptLabel_100_100("", (char) Color.red(0), "", "", android.os.Process.myTid() >> 22, endOut);
                float maxVolume = AudioTrack.getMaxVolume();
                // The maximum volume is positive, so its signum is 1 and lengthShift is 0.
                int lengthShift = 1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                Object[] lengthOut = new Object[1];
                encryptValueLabel_102_106("", lengthShift, lengthOut);
                float complexToFloat = TypedValue.complexToFloat(0);
                char suffixKey = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] suffixOut = new Object[1];
                encryptLabel_100_100("", suffixKey, "", "",
                        -1052473330 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), suffixOut);
                // End line for a printable body: label, method, then the content length between
                // two decoded labels.
                Timber.d(((String) endOut[0]).intern() + request.method() + ((String) lengthOut[0]).intern()
                        + requestBody.contentLength() + ((String) suffixOut[0]).intern());
            } else {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Scroll friction is positive, so the signum is 1 and endKey becomes 0.
                char endKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                Object[] endOut = new Object[1];
                encryptLabel_100_100("", endKey, "", "", View.resolveSizeAndState(0, 0, 0), endOut);
                Object[] lengthOut = new Object[1];
                encryptLabel_100_100("", (char) (ViewConfiguration.getScrollBarSize() >> 8), "", "",
                        Drawable.resolveOpacity(0, 0) + 560853606, lengthOut);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // A positive timeout gives signum 1, so suffixShift is 0.
                int suffixShift = 1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                Object[] suffixOut = new Object[1];
                encryptValueLabel_102_106("", suffixShift, suffixOut);
                Timber.d(((String) endOut[0]).intern() + request.method() + ((String) lengthOut[0]).intern()
                        + requestBody.contentLength() + ((String) suffixOut[0]).intern());
            }

        } else {
            // Requests without a body log only the end label and the method.
            Object[] endOut = new Object[1];
            encryptLabel_100_100("", (char) TextUtils.getTrimmedLength(""), "", "", View.resolveSizeAndState(0, 0, 0), endOut);
            Timber.d(((String) endOut[0]).intern() + request.method());
        }

        // Timing starts after all request logging, so tookMs covers only the downstream chain.
        final long startNs = System.nanoTime();
        final Response response;

        try {
            // Passes the request unchanged to the next interceptor or to the network.
            response = chain.proceed(request);
        } catch (Exception e) {
            // Any exception is logged with its toString and rethrown unchanged, so callers see the
            // same failure they would without this interceptor.
            Object[] failedOut = new Object[1];
            encryptValueLabel_102_106("", View.getDefaultSize(0, 0), failedOut);
            Timber.d(((String) failedOut[0]).intern() + e);

            throw e;
        }

        final long contentLength;
        final String contentLengthString;

        // toMillis truncates, so a round trip under one millisecond logs as 0.
        final long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);
        final ResponseBody responseBody = response.body();
        contentLength = responseBody.contentLength();
        // -1 means the length is unknown. That case uses a separate decoded label in place of a
        // number.
        if (contentLength != -1L) {
            Object[] unitOut = new Object[1];
            encryptValueLabel_102_106("", TextUtils.indexOf("", ""), unitOut);
            contentLengthString = contentLength + ((String) unitOut[0]).intern();
        } else {
            Object[] unknownOut = new Object[1];
            encryptValueLabel_102_106("", ViewConfiguration.getKeyRepeatTimeout() >> 16, unknownOut);
            contentLengthString = ((String) unknownOut[0]).intern();
        }

        Object[] statusOut = new Object[1];
        encryptValueLabel_102_106("", -1 - android.os.Process.getGidForName(""), statusOut);
        Object[] timeOut = new Object[1];
        encryptValueLabel_102_106("", ViewConfiguration.getTapTimeout() >> 16, timeOut);
        Object[] unitOut = new Object[1];
        encryptValueLabel_102_106("", Color.red(0), unitOut);
        char separatorKey = (char) (65259 - View.MeasureSpec.getSize(0));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device has booted, so separatorShift is 0.
        int separatorShift = 1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] separatorOut = new Object[1];
        encryptLabel_100_100("", separatorKey, "", "", separatorShift, separatorOut);
        Object[] bodySuffixOut = new Object[1];
        encryptLabel_100_100("", (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 42043), "", "",
                -1749800731 - TextUtils.indexOf("", ""), bodySuffixOut);
        // Summary line: status code, message and final URL, then the time, a separator and the
        // size text, closed with ')'.
        Timber.d(((String) statusOut[0]).intern() + response.code() + ' ' + response.message() + ' ' + response.request().url()
                + ((String) timeOut[0]).intern() + tookMs + ((String) unitOut[0]).intern() + ((String) separatorOut[0]).intern()
                + contentLengthString + ((String) bodySuffixOut[0]).intern() + ')');

        // promisesBody is false for replies such as HEAD responses or 204 and 304 statuses, which
        // carry no body.
        if (!HttpHeaders.promisesBody(response)) {
            int noBodyStep = flowTock + 33;
            flowTick = noBodyStep % 128;
            Object[] noBodyOut = new Object[1];
            // The parity of the shared counter chooses which of the two decode calls builds the
            // no-body label.
            if (noBodyStep % 2 != 0) {
                encryptLabel_100_100("", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 21), "", "",
                        ViewConfiguration.getEdgeSlop() << 117, noBodyOut);
            } else {
                encryptLabel_100_100("", (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16), "", "",
                        ViewConfiguration.getEdgeSlop() >> 16, noBodyOut);
            }
            Timber.d(((String) noBodyOut[0]).intern());
        } else {
            final BufferedSource source = responseBody.source();

            // Asks the source to load the whole body into memory. For a body shorter than
            // Long.MAX_VALUE this returns once the stream ends.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            // This is the source's own buffer, so reading from it directly would take the bytes
            // away from the caller.
            final Buffer buffer = source.getBuffer();

            Charset charset = CHARSET;
            final MediaType mediaType = responseBody.contentType();
            if (mediaType != null) {
                // The charset named by the media type wins over CHARSET when present.
                charset = mediaType.charset(charset);
                int charsetStep = flowTock + 35;
                flowTick = charsetStep % 128;
            }

            // Binary bodies log only their byte count and return early, so the end line below is
            // skipped.
            if (!isPrintable(buffer)) {
                Timber.d("");
                Object[] binaryOut = new Object[1];
                encryptValueLabel_102_106("", android.os.Process.myPid() >> 22, binaryOut);
                Object[] binarySuffixOut = new Object[1];
                encryptValueLabel_102_106("", android.os.Process.myTid() >> 22, binarySuffixOut);
                Timber.d(((String) binaryOut[0]).intern() + buffer.size() + ((String) binarySuffixOut[0]).intern());
                return response;
            }

            // A declared length of 0 skips the body print; an unknown length (-1) still prints
            // whatever was buffered.
            if (contentLength != 0) {
                Timber.d("");
                Object[] bodyOut = new Object[1];
                encryptValueLabel_102_106("", Color.blue(0), bodyOut);
                // Reads from a clone so the original buffer, and the response body handed back,
                // stay intact.
                Timber.d(((String) bodyOut[0]).intern() + buffer.clone().readString(charset));
            }

            Object[] endOut = new Object[1];
            encryptValueLabel_102_106("", View.combineMeasuredStates(0, 0), endOut);
            // Addition binds tighter than the shift, so this is (priority + 20) >> 6. Thread
            // priorities lie in -20..19, giving 0..39, so the key is always 0.
            char endKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // A positive timeout gives signum 1, making endShift -1052473330.
            int endShift = -1052473329 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] endSuffixOut = new Object[1];
            encryptLabel_100_100("", endKey, "", "", endShift, endSuffixOut);
            Timber.d(((String) endOut[0]).intern() + buffer.size() + ((String) endSuffixOut[0]).intern());
        }

        return response;
    }

    /**
     * Treats the buffer as text when none of its first 16 code points, taken from at most its
     * first 64 bytes, is a control character other than whitespace. For example, "\tabc" passes,
     * because a tab is a control character but also whitespace.
     */
    private static boolean isPrintable(Buffer buffer) {
        try {
            final Buffer prefix = new Buffer();
            // Caps the sample at 64 bytes; a 10-byte buffer copies all 10.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            // copyTo leaves the source buffer untouched, so callers can still read every byte.
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                // An empty buffer, or one shorter than 16 code points, ends the scan early and
                // counts as printable.
                if (prefix.exhausted()) {
                    break;
                }
                int readStep = flowTock + 121;
                flowTick = readStep % 128;
                // Malformed bytes decode to a replacement character, which is not a control
                // character; a multi-byte sequence cut off at the 64-byte limit throws
                // EOFException instead.
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    int exitStep = flowTick + 123;
                    flowTock = exitStep % 128;
                    if (exitStep % 2 == 0) {
                        throw null;
                    }
                    return false;
                }
                int nextStep = flowTock + 93;
                flowTick = nextStep % 128;
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    static void initCipher1() {
        // Empty table, so any decryptLabel_101_101 call that reaches a key read fails with an
        // index error.
        cipherKey = new byte[]{};
        cipherOffset = 196;
    }

    static void initKeys() {
        // These constants are only ever used after an XOR with 0xc5d785653d09c4eL inside
        // encryptLabel_100_100.
        xorKeyLong = 891000613457927246L;
        xorKeyInt = 1406180430;
        xorKeyChar = '\u963c';
        blockKey = 6131538756915146656L;
    }

    // Builds a reflective method name from the cipher key bytes.
    private static String decryptLabel_101_101(short start, short base, short count) {
        // The output holds count * 4 + 1 bytes; with count 0 the loop writes one byte and returns
        // before reading any key byte.
        int last = count * 4;
        int value = base + 114;
        // Start position in cipherKey; each step then reads the next key byte in order.
        int position = 4 - start * 2;
        byte[] key = cipherKey;
        byte[] bytes = new byte[last + 1];
        int index = -1;
        // Only for a null table: one step is taken without reading the key.
        if (key == null) {
            value += position++;
        }
        while (true) {
            index++;
            // The cast keeps the low 8 bits, so the running sum wraps modulo 256 in the output.
            bytes[index] = (byte) value;
            if (index == last) {
                // The deprecated hibyte constructor builds each char as (0 << 8) | (b & 0xff), so
                // every char lies in 0..255.
                return new String(bytes, 0);
            }
            byte next = key[position];
            position++;
            // Each output byte is the previous one plus the next key byte, so a name depends on
            // every earlier byte.
            value += next;
        }
    }

    /**
     * Builds a string of data.length chars. Working copies of key and table are tweaked by keyMask
     * and tableShift, then each data char is XORed with a state value that reflective helpers
     * derive from the table, the key and the previous steps.
     */
    private static void encryptLabel_100_100(String table, char keyMask, String data, String key, int tableShift, Object[] out) {
        try {
            int entryStep = cipherTock + 21;
            cipherTick = entryStep % 128;
            if (entryStep % 2 != 0) {
                throw null;
            }
            // Null arguments become null arrays; the length reads below then throw
            // NullPointerException, which reaches the caller through sneakyThrow.
            char[] keyChars = key != null ? key.toCharArray() : null;
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] tableChars;
            if (table != null) {
                int tableStep = cipherTock + 17;
                cipherTick = tableStep % 128;
                if (tableStep % 2 != 0) {
                    table.toCharArray();
                    throw null;
                }
                tableChars = table.toCharArray();
            } else {
                tableChars = null;
            }
            // Holds the loop index and the latest mixed value, shared by reference with every
            // reflective helper on each step.
            DecodeState state = new DecodeState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int tableLength = tableChars.length;
            char[] tableCopy = new char[tableLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength);
            // Needs a key of at least one char and a table of at least three; shorter inputs throw
            // ArrayIndexOutOfBoundsException.
            keyCopy[0] ^= keyMask;
            tableCopy[2] += (char) tableShift;
            int dataLength = dataChars.length;
            char[] result = new char[dataLength];
            state.index = 0;
            while (state.index < dataLength) {
                Throwable failure;
                // Any reflective failure breaks out of this block to the rethrow code below, which
                // unwraps an InvocationTargetException to its cause.
                failed: {
                    Map methods;
                    int tableIndex;
                    int swapIndex;
                    try {
                        Object[] stateArgs = {state};
                        methods = ReflectionCache.methods;
                        // Looks each helper up by a fixed integer in the map shared with
                        // encryptValueLabel_102_106; on a miss it resolves the method once and
                        // stores it for later calls.
                        Object method = methods.get(-1905834742);
                        if (method == null) {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class cls = (Class) ReflectionCache.loadClass((char) (1
                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 869,
                                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 79);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 5);
                            method = cls.getMethod(decryptLabel_101_101(start, base, (byte) (base - 5)), Object.class);
                            methods.put(-1905834742, method);
                        }
                        // The helper's Integer result picks the table position used in this step.
                        tableIndex = (Integer) ((Method) method).invoke(null, stateArgs);
                        Object[] swapArgs = {state};
                        Object swapMethod = methods.get(1808040764);
                        if (swapMethod == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                    '0', 0, 0) + 1), AndroidCharacter.getMirror('0') + 1995,
                                    TextUtils.indexOf("", '0') + 33);
                            byte start = (byte) 0;
                            byte base = (byte) (start + 3);
                            swapMethod = cls.getMethod(decryptLabel_101_101(start, base, (byte) (base - 3)), Object.class);
                            methods.put(1808040764, swapMethod);
                        }
                        swapIndex = (Integer) ((Method) swapMethod).invoke(null, swapArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Indexing by index % 4 requires the key copy to hold at least four chars.
                    int keyProduct = keyCopy[state.index % 4] * 32718;
                    char tableChar = tableCopy[tableIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) tableChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        // The three-argument helper gets the state, the key product and the table
                        // char; its effect is read back afterwards through state.value.
                        Object method = methods.get(1278871097);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.lastIndexOf("", '0'));
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ReflectionCache.loadClass(classKey,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1812,
                                    33 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte start = (byte) 0;
                            String name = decryptLabel_101_101(start, (byte) (start | 6), start);
                            Class[] types = new Class[3];
                            types[0] = Object.class;
                            types[2] = types[1] = int.class;
                            method = cls.getMethod(name, types);
                            methods.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    int swapProduct = keyCopy[swapIndex] * 32718;
                    char swapChar = tableCopy[tableIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) swapChar;
                        args[0] = swapProduct;
                        Object method = methods.get(-1206062489);
                        if (method == null) {
                            Class cls = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getScrollDefaultDelay()
                                    >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 71,
                                    TextUtils.getOffsetBefore("", 0) + 78);
                            Class[] types = new Class[2];
                            types[1] = types[0] = int.class;
                            method = cls.getMethod("", types);
                            methods.put(-1206062489, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    // Writes the mixed char back into the table and state.value into the key, so
                    // each output char depends on all earlier steps.
                    tableCopy[swapIndex] = mixed;
                    char current = keyCopy[swapIndex] = state.value;
                    int position = state.index;
                    // The XOR widens to long and the cast keeps the low 16 bits; the three key
                    // terms are fixed, so they act as one constant mask on each char.
                    result[position] = (char) (int) (current ^ dataChars[position] ^ (xorKeyLong ^ 0xc5d785653d09c4eL)
                            ^ (int) (xorKeyInt ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (xorKeyChar ^ 0xc5d785653d09c4eL));
                    state.index = position + 1;
                    continue;
                }
                // Reflection wraps helper exceptions; rethrowing the cause shows the helper's own
                // exception to callers.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            String decoded = new String(result);
            int exitStep = cipherTick + 57;
            cipherTock = exitStep % 128;
            // The result goes into out[0]; callers intern it before use.
            out[0] = decoded;
        } catch (Throwable t) {
            // Rethrows any throwable, checked or not, with no wrapper.
            throw sneakyThrow(t);
        }
    }

    /**
     * Runs StringCipher.decode over data with a key derived from blockKey, then rewrites each char
     * from position 4 onward through a reflective helper. The first four decoded chars serve only
     * as mixing keys and are left out of the returned string.
     */
    private static void encryptValueLabel_102_106(String data, int shift, Object[] out) {
        try {
            int entryStep = cipherTock + 125;
            cipherTick = entryStep % 128;
            char[] dataChars = data != null ? data.toCharArray() : null;
            StringCipher cipher = new StringCipher();
            char[] decoded = StringCipher.decode(blockKey ^ 0xfe685000cebaf12cL, dataChars, shift);
            // The first four chars are skipped, so work starts at position 4.
            cipher.index = 4;
            int loopStep = cipherTick + 19;
            while (true) {
                cipherTock = loopStep % 128;
                int index = cipher.index;
                if (index >= decoded.length) {
                    break;
                }
                // Zero-based position in the output, which is four less than the position in the
                // decoded array.
                int position = cipher.offset = index - 4;
                // Mixes the current char with one of the four leading chars, chosen by index % 4.
                long mixedValue = decoded[index] ^ decoded[index % 4];
                long positionValue = position;
                long key = blockKey;
                Throwable failure;
                failed: {
                    Map methods;
                    char decodedChar;
                    try {
                        Object[] args = new Object[3];
                        args[2] = key;
                        args[1] = positionValue;
                        args[0] = mixedValue;
                        methods = ReflectionCache.methods;
                        Object method = methods.get(1991269357);
                        if (method == null) {
                            char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                            int classIndex = TextUtils.lastIndexOf("", '0', 0) + 1572;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class cls = (Class) ReflectionCache.loadClass(classKey, classIndex,
                                    79 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                            byte start = (byte) 0;
                            byte base = start;
                            String name = decryptLabel_101_101(start, base, base);
                            Class[] types = new Class[3];
                            Class<Long> longType = long.class;
                            types[0] = longType;
                            types[1] = longType;
                            types[2] = longType;
                            method = cls.getMethod(name, types);
                            methods.put(1991269357, method);
                        }
                        decodedChar = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    decoded[index] = decodedChar;
                    try {
                        // The loop never moves cipher.index itself, so it ends only if this helper
                        // advances it past decoded.length.
                        Object[] args = {cipher, cipher};
                        Object method = methods.get(593258491);
                        if (method == null) {
                            method = ((Class) ReflectionCache.loadClass((char) Color.green(0),
                                    View.MeasureSpec.getMode(0) + 3690,
                                    62 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                    .getMethod("", Object.class, Object.class);
                            methods.put(593258491, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        failure = e;
                        break failed;
                    }
                    loopStep = cipherTick + 25;
                    continue;
                }
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Needs at least four decoded chars; a shorter array gives a negative count and new
            // String throws.
            out[0] = new String(decoded, 4, decoded.length - 4);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast is never checked at run time and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
