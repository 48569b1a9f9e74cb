/*
 * Builds the SDK's shared static values once, when the class is first used: a short and a long
 * code string, a list of three mask strings and a fixed autocapture mode. Each string comes from
 * loadTable, which reads a slice of the char table filled by initTable. It passes every char
 * through methods found by reflection through ReflectionCache and kept in its methodCache, then
 * interns the result. Order matters: initEncoded and initTable run first in the static block
 * because loadTable reads table, seed and, through retrieveValue, encodedBytes. The nested classes
 * keep their own seeds, keys or table, each set once in its own static block.
 */
package com.telrofen.welcome_sdk.commons;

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

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.modules.IdScan;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * All members are static. The first read of any field runs the static block below, with all its
 * reflective lookups. If one of them fails, the JVM wraps a non-Error exception in
 * ExceptionInInitializerError, and later uses of the class get NoClassDefFoundError.
 */
public class Constants {
    /**
     * Byte source for retrieveValue. initEncoded sets it to a non-null array before any loadTable
     * call, so retrieveValue takes its non-null branch.
     */
    private static byte[] encodedBytes = null;
    private static int encodedSeed;
    public static String extraText;
    /**
     * Char pool of 1558 entries filled by initTable. loadTable reads length chars from it starting
     * at offset, so offset plus length must not pass 1558.
     */
    private static char[] table;
    public static String spareText;
    /**
     * Passed unchanged as the third argument of the second reflected call in loadTable, for every
     * char of every string.
     */
    private static long seed;
    public static String valuesText;
    /**
     * Stepped by loadTable. For each char, (counterA + 93) % 128 is stored in counterB. After each
     * string, (counterB + 95) % 128 is stored in counterA. It starts at 0, and the parity of
     * counterA + 93 picks the branch loadTable takes.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Stepped once at the end of the static block: stateB becomes (0 + 59) % 128 = 59.
     */
    private static int stateA;
    private static int stateB;
    /**
     * Three chars decoded from the table in the static block, then interned.
     */
    public static String shortCode;
    public static String emptyText;
    /**
     * Decoded from the table right after shortCode. Its offset starts where the short code's slice
     * ends when the pressed-state duration is below 65536.
     */
    public static String longCode;
    /**
     * Fixed-size list view over the three decoded masks, built by Arrays.asList. set works, but
     * add or remove throws UnsupportedOperationException. The field itself is not final and can be
     * replaced.
     */
    public static List<String> maskList;
    /**
     * Final, so the HoldStill instance built in the static block is the only value it ever holds.
     */
    public static final IdScan.AutocaptureUXMode uxMode;
    /**
     * The SDK's server, which its clients are built at: the URL the app builds IncodeWelcome with. Nothing
     * sets it yet: the graph that would (with LocalModule) is pending, and this class's static block decodes.
     */
    public static String BASE_URL;
    /** The SDK's staging servers, which its error reports are told apart by; no file sets them. */
    public static List<String> STAGING_URLS;
    /** Read by the interceptors; no file sets them (the app hands the SDK no API key). */
    public static String apiKey;
    /**
     * Not assigned anywhere in this class, so these three stay null until set from outside it.
     */
    public static String defaultHeaderValue;
    public static String defaultBaseUrl;
    public static String alternateBaseUrl;

    static {
        // Must come first. If encodedBytes were still null when retrieveValue runs, its first byte
        // would be lastIndex + index = 0 + 3 = 3 instead of 98, and the reflected method name
        // would change.
        initEncoded();
        // These counters are set explicitly here. counterA starts even, so every counterA + 93 in
        // loadTable is odd (see the step traced there).
        counterA = 0;
        counterB = 1;
        stateA = 0;
        stateB = 1;
        // Fills table and seed. Every loadTable call below reads both, so this must run before the
        // first one.
        initTable();
        KeyEvent.getDeadChar(0, 0);
        SystemClock.currentThreadTimeMillis();
        AndroidCharacter.getMirror('0');
        ViewConfiguration.getScrollBarSize();
        PointF.length(0.0F, 0.0F);
        Color.alpha(0);
        android.os.Process.myPid();
        TextUtils.getTrimmedLength("");
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.getOffsetAfter("", 0);
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.normalizeMetaState(0);
        ExpandableListView.getPackedPositionGroup(0L);
        ViewConfiguration.getScrollBarSize();
        ViewConfiguration.getMinimumFlingVelocity();
        android.os.Process.myTid();
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getDoubleTapTimeout();
        ExpandableListView.getPackedPositionForGroup(0);
        Color.blue(0);
        Color.blue(0);
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getScrollBarSize();
        AndroidCharacter.getMirror('0');
        android.os.Process.myTid();
        ViewConfiguration.getMaximumFlingVelocity();
        KeyEvent.getMaxKeyCode();
        TextUtils.getCapsMode("", 0, 0);
        ExpandableListView.getPackedPositionForGroup(0);
        TextUtils.lastIndexOf("", '0');
        ViewConfiguration.getKeyRepeatTimeout();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        TextUtils.lastIndexOf("", '0', 0, 0);
        TextUtils.indexOf("", "", 0, 0);
        KeyEvent.getMaxKeyCode();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.lastIndexOf("", '0');
        MotionEvent.axisFromString("");
        ImageFormat.getBitsPerPixel(0);
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getMinimumFlingVelocity();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getEdgeSlop();
        TextUtils.lastIndexOf("", '0');
        SystemClock.currentThreadTimeMillis();
        ExpandableListView.getPackedPositionForGroup(0);
        ViewConfiguration.getJumpTapTimeout();
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", "");
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionForGroup(0);
        View.resolveSize(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.indexOf("", "", 0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getScrollDefaultDelay();
        TextUtils.getOffsetBefore("", 0);
        ViewConfiguration.getWindowTouchSlop();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        View.combineMeasuredStates(0, 0);
        KeyEvent.keyCodeFromString("");
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        Color.red(0);
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getTouchSlop();
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getMinimumFlingVelocity();
        android.os.Process.myPid();
        TextUtils.indexOf("", '0');
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getCapsMode("", 0, 0);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getLongPressTimeout();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getTapTimeout();
        KeyEvent.normalizeMetaState(0);
        Drawable.resolveOpacity(0, 0);
        Color.rgb(0, 0, 0);
        ViewConfiguration.getMinimumFlingVelocity();
        Gravity.getAbsoluteGravity(0, 0);
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getWindowTouchSlop();
        ViewConfiguration.getFadingEdgeLength();
        Color.red(0);
        View.getDefaultSize(0, 0);
        TextUtils.indexOf("", '0', 0, 0);
        ViewConfiguration.getScrollBarSize();
        View.resolveSize(0, 0);
        ViewConfiguration.getScrollBarSize();
        android.os.Process.getElapsedCpuTime();
        ExpandableListView.getPackedPositionForChild(0, 0);
        Drawable.resolveOpacity(0, 0);
        Color.blue(0);
        AudioTrack.getMaxVolume();
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getDoubleTapTimeout();
        TypedValue.complexToFloat(0);
        ExpandableListView.getPackedPositionForChild(0, 0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        View.combineMeasuredStates(0, 0);
        ViewConfiguration.getPressedStateDuration();
        ViewConfiguration.getKeyRepeatDelay();
        Color.red(0);
        SystemClock.uptimeMillis();
        AndroidCharacter.getMirror('0');
        MotionEvent.axisFromString("");
        ViewConfiguration.getZoomControlsTimeout();
        ViewConfiguration.getWindowTouchSlop();
        TextUtils.indexOf("", '0');
        android.os.Process.myPid();
        View.MeasureSpec.getSize(0);
        ViewConfiguration.getGlobalActionKeyTimeout();
        TextUtils.indexOf("", '0');
        PointF.length(0.0F, 0.0F);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.getOffsetAfter("", 0);
        KeyEvent.getModifierMetaStateMask();
        KeyEvent.normalizeMetaState(0);
        TextUtils.indexOf("", "", 0);
        ViewConfiguration.getLongPressTimeout();
        ViewConfiguration.getTapTimeout();
        ViewConfiguration.getWindowTouchSlop();
        SystemClock.currentThreadTimeMillis();
        Color.red(0);
        ViewConfiguration.getDoubleTapTimeout();
        Color.blue(0);
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getScrollBarFadeDuration();
        ViewConfiguration.getFadingEdgeLength();
        AudioTrack.getMaxVolume();
        ViewConfiguration.getMaximumFlingVelocity();
        View.MeasureSpec.getMode(0);
        MotionEvent.axisFromString("");
        TextUtils.indexOf("", "", 0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getMaximumDrawingCacheSize();
        ViewConfiguration.getDoubleTapTimeout();
        SystemClock.uptimeMillis();
        Drawable.resolveOpacity(0, 0);
        KeyEvent.normalizeMetaState(0);
        ViewConfiguration.getKeyRepeatTimeout();
        TypedValue.complexToFloat(0);
        AudioTrack.getMinVolume();
        ViewConfiguration.getFadingEdgeLength();
        ViewConfiguration.getScrollBarFadeDuration();
        TextUtils.getOffsetBefore("", 0);
        Color.argb(0, 0, 0, 0);
        ViewConfiguration.getZoomControlsTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        ExpandableListView.getPackedPositionType(0L);
        KeyEvent.getModifierMetaStateMask();
        TypedValue.complexToFloat(0);
        ViewConfiguration.getDoubleTapTimeout();
        TypedValue.complexToFloat(0);
        TextUtils.getCapsMode("", 0, 0);
        ViewConfiguration.getFadingEdgeLength();
        TextUtils.indexOf("", '0', 0, 0);
        AudioTrack.getMinVolume();
        View.MeasureSpec.makeMeasureSpec(0, 0);
        ViewConfiguration.getScrollFriction();
        android.os.Process.myTid();
        ViewConfiguration.getMinimumFlingVelocity();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getKeyRepeatTimeout();
        ViewConfiguration.getScrollBarSize();
        TextUtils.getTrimmedLength("");
        android.os.Process.myTid();
        TextUtils.lastIndexOf("", '0', 0, 0);
        android.os.Process.myPid();
        KeyEvent.keyCodeFromString("");
        ViewConfiguration.getKeyRepeatTimeout();
        TextUtils.indexOf("", '0', 0, 0);
        CdmaCellLocation.convertQuartSecToDecDegrees(0);
        ViewConfiguration.getScrollFriction();
        KeyEvent.normalizeMetaState(0);
        ImageFormat.getBitsPerPixel(0);
        TypedValue.complexToFraction(0, 0.0F, 0.0F);
        Drawable.resolveOpacity(0, 0);
        ViewConfiguration.getMaximumDrawingCacheSize();
        TextUtils.getOffsetAfter("", 0);
        Color.alpha(0);
        ViewConfiguration.getScrollBarSize();
        // View.resolveSize(0, 0) with a zero, unspecified spec returns 0, so the short code is 3
        // chars long.
        int shortLength = View.resolveSize(0, 0) + 3;
        char shortKey = (char) (6464 - TextUtils.getTrimmedLength(""));
        // The maximum drawing cache size is shifted right by 24, so any size under 2^24 leaves the
        // offset at 1403. The chars then come from table[1403] to table[1405].
        int shortOffset = 1403 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
        // loadTable hands back its string through this one-element array. Each call below gets its
        // own array, so no earlier result is read back by mistake.
        Object[] shortResult = new Object[1];
        loadTable(shortLength, shortKey, shortOffset, shortResult);
        // Interned so that equal strings share one instance.
        shortCode = ((String) shortResult[0]).intern();
        // Set to the empty string directly; nothing is decoded for it.
        emptyText = "";
        int codeLength = 18 - TextUtils.getOffsetAfter("", 0);
        // The sign of the elapsed CPU time picks the key: 2298 when it is positive, 2299 when zero
        // and 2300 when negative.
        long cpuTime = android.os.Process.getElapsedCpuTime();
        char codeKey = (char) (2299 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1));
        // Any pressed-state duration under 65536 ms shifts to 0, which gives offset 1406, right
        // after the three chars of shortCode.
        int codeOffset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1406;
        Object[] codeResult = new Object[1];
        loadTable(codeLength, codeKey, codeOffset, codeResult);
        longCode = ((String) codeResult[0]).intern();
        // MeasureSpec.getSize(0) is 0, so the first mask is 42 chars long.
        int maskLength = 42 - View.MeasureSpec.getSize(0);
        // Any edge slop under 65536 shifts to 0, so the first mask is decoded with key 0.
        char maskKey = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        int maskOffset = 1423 - TextUtils.lastIndexOf("", '0', 0);
        // Exactly three masks are decoded. maskList wraps this array without copying it into a new
        // list type.
        String[] masks = new String[3];
        Object[] maskResult = new Object[1];
        loadTable(maskLength, maskKey, maskOffset, maskResult);
        masks[0] = ((String) maskResult[0]).intern();
        // Any key-repeat delay under 65536 shifts to 0, which makes the second mask 47 chars long.
        maskLength = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 47;
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0.0, so the comparison gives 0 and the key is 23865.
        maskKey = (char) (23865 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1));
        // Color.argb(0, 0, 0, 0) is 0, so the second mask starts at 1466. With 47 chars it covers
        // table[1466] to table[1512].
        maskOffset = 1466 - Color.argb(0, 0, 0, 0);
        // A fresh result array for each mask, so a failed call cannot leave the previous mask in
        // place.
        maskResult = new Object[1];
        loadTable(maskLength, maskKey, maskOffset, maskResult);
        masks[1] = ((String) maskResult[0]).intern();
        // Color.alpha(0) is 0 and makeMeasureSpec(0, 0) is 0, so the third mask has length 45 and
        // key 0.
        maskLength = 45 - Color.alpha(0);
        maskKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
        // getMirror('0') returns '0' (48), since digits have no mirrored form. The offset is
        // therefore 1561 - 48 = 1513, and 1513 + 45 = 1558 ends exactly at the table's last entry.
        maskOffset = 1561 - AndroidCharacter.getMirror('0');
        maskResult = new Object[1];
        loadTable(maskLength, maskKey, maskOffset, maskResult);
        masks[2] = ((String) maskResult[0]).intern();
        maskList = Arrays.asList(masks);
        uxMode = new IdScan.AutocaptureUXMode.HoldStill();
        // Only stateB is written here; stateA stays 0, so this gives 59.
        int next = stateA + 59;
        stateB = next % 128;
        int parity = next % 2;
    }

    // Builds a reflective method name from encodedBytes.
    private static String retrieveValue(int length, short base, byte offset) {
        // Every call in this class passes length 0, base 0 and offset -1. That gives index 3,
        // lastIndex 0 and a starting value of 98 - 0 * 3 = 98.
        int index = offset + 4;
        byte[] source = encodedBytes;
        // The output holds lastIndex + 1 bytes, so a length of n yields 2n + 1 chars.
        int lastIndex = length * 2;
        int value = 98 - base * 3;
        byte[] output = new byte[lastIndex + 1];
        int position;
        // A null source changes the first byte to lastIndex + index, which is 3 for the calls
        // here.
        if (source == null) {
            value = lastIndex + index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            // index is bumped before each read, so the first source byte used is source[offset +
            // 5].
            index++;
            output[position] = (byte) value;
            int nextPosition = position + 1;
            // With lastIndex 0 this returns on the first pass, after storing the byte 98, so
            // source is never indexed for the calls in this class.
            if (position == lastIndex) {
                // String(byte[], int hibyte) builds each char from high byte 0 and the output
                // byte's low 8 bits, one char per byte.
                return new String(output, 0);
            }
            byte step = source[index];
            position = nextPosition;
            // Each later output byte is the previous value plus the next source byte, cut to 8
            // bits when stored.
            value = step + value;
        }
    }

    static void initTable() {
        try {
            char[] chars = new char[1558];
            // ISO-8859-1 maps each char of the literal to one byte. asCharBuffer then reads every
            // two bytes as one big-endian char, ByteBuffer's default order, and get needs at least
            // 1558 such chars.
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1558);
            table = chars;
            seed = -8694582999247085676L;
        } catch (Throwable e) {
            // getBytes declares UnsupportedEncodingException. sneakyThrow lets it leave a method
            // that has no throws clause.
            throw sneakyThrow(e);
        }
    }

    // Decodes length characters of the table, starting at offset, into result[0].
    private static void loadTable(int length, char key, int offset, Object[] result) {
        try {
            // holder.index is the position both loops read. Neither loop advances it itself; it is
            // only reset to 0 between phases. Each loop ends only once the reflected call cached
            // under -1192969669, which receives holder twice, brings the index to length.
            IndexHolder holder = new IndexHolder();
            // The first phase fills keys with one long per table char. The second phase casts each
            // long to a char and builds the string.
            long[] keys = new long[length];
            holder.index = 0;
            Throwable error;
            while (true) {
                int position = holder.index;
                // Once the position reaches length, every key is ready and the second phase starts
                // from index 0.
                if (position >= length) {
                    char[] chars = new char[length];
                    holder.index = 0;
                    while (true) {
                        int current = holder.index;
                        if (current >= length) {
                            String decoded = new String(chars);
                            // After the whole string, counterB + 95 is stored in counterA modulo
                            // 128. For example, counterB 93 gives 188 % 128 = 60.
                            int next = counterB + 95;
                            counterA = next % 128;
                            int parity = next % 2;
                            result[0] = decoded;
                            return;
                        }
                        // While counterA is even, which holds from its start at 0 because 93 and
                        // 95 are odd and 128 is even, next is odd. The code after this if then
                        // runs. Example: counterA 60 gives 153 and counterB 25.
                        int next = counterA + 93;
                        counterB = next % 128;
                        if (next % 2 == 0) {
                            chars[current] = (char) (int) keys[current];
                            try {
                                Object[] arguments = {holder, holder};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1192969669);
                                if (method == null) {
                                    Class loaded = (Class) ReflectionCache.loadClass((char) (ImageFormat.getBitsPerPixel(0)
                                            + 52110), 3419 - Color.green(0),
                                            (ViewConfiguration.getScrollBarSize() >> 8) + 52);
                                    byte nameSeed = (byte) 0;
                                    method = loaded.getMethod(retrieveValue(nameSeed, nameSeed, (byte) (nameSeed - 1)), Object.class, Object.class);
                                    methodCache.put(-1192969669, method);
                                }
                                ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break;
                            }
                            int trap = 95 / 0;
                            continue;
                        }
                        // Casting through int keeps the low 16 bits of the long key as the char.
                        chars[current] = (char) (int) keys[current];
                        try {
                            Object[] arguments = {holder, holder};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-1192969669);
                            if (method == null) {
                                // The class is loaded only when the cache lacks this key. Later
                                // chars and strings reuse the cached Method.
                                Class loaded = (Class) ReflectionCache.loadClass((char) ((android.os.Process.myTid()
                                        >> 22) + 52109), 3419 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                        52 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                                byte nameSeed = (byte) 0;
                                method = loaded.getMethod(retrieveValue(nameSeed, nameSeed, (byte) (nameSeed - 1)), Object.class, Object.class);
                                methodCache.put(-1192969669, method);
                            }
                            ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Reached only by a break from the second phase after a reflective call
                    // failed, so error is set.
                    break;
                }
                // Reads past the table throw ArrayIndexOutOfBoundsException, which the outer catch
                // rethrows.
                char tableChar = table[offset + position];
                Map methodCache;
                long mapped;
                try {
                    // Boxed as Integer to fit the single int parameter of the method looked up
                    // below.
                    Object[] arguments = {(int) tableChar};
                    methodCache = ReflectionCache.methodCache;
                    // Methods are cached in ReflectionCache.methodCache under fixed int keys. Once
                    // a key is present, the class load and getMethod are skipped.
                    Object method = methodCache.get(-466585273);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) (-1 - TextUtils.lastIndexOf("", '0')),
                                369 - (ViewConfiguration.getTouchSlop() >> 8), Color.argb(0, 0, 0, 0) + 75))
                                .getMethod("", int.class);
                        methodCache.put(-466585273, method);
                    }
                    // The result is unboxed as Long. Any other return type throws
                    // ClassCastException, which the catch below records.
                    mapped = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                long index = holder.index;
                long seedValue = Constants.seed;
                long decodedKey;
                try {
                    // The slots are filled back to front, but the order matches the signature
                    // built below: mapped, position, seed, then key as int.
                    Object[] arguments = new Object[4];
                    arguments[3] = (int) key;
                    arguments[2] = seedValue;
                    arguments[1] = index;
                    arguments[0] = mapped;
                    Object method = methodCache.get(1534712855);
                    if (method == null) {
                        long uptime = SystemClock.uptimeMillis();
                        Class loaded = (Class) ReflectionCache.loadClass((char) (1
                                - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1)),
                                594 - MotionEvent.axisFromString(""), (KeyEvent.getMaxKeyCode() >> 16) + 74);
                        Class[] parameterTypes = new Class[4];
                        Class<Long> longType = long.class;
                        parameterTypes[0] = longType;
                        parameterTypes[1] = longType;
                        parameterTypes[2] = longType;
                        parameterTypes[3] = int.class;
                        method = loaded.getMethod("", parameterTypes);
                        methodCache.put(1534712855, method);
                    }
                    decodedKey = (Long) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    error = e;
                    break;
                }
                // Stored by position, read before the advance call, rather than by holder.index,
                // because that call can change holder.index.
                keys[position] = decodedKey;
                try {
                    Object[] arguments = {holder, holder};
                    Object method = methodCache.get(-1192969669);
                    if (method == null) {
                        Class loaded = (Class) ReflectionCache.loadClass((char) ((ViewConfiguration.getEdgeSlop()
                                >> 16) + 52109), 3418 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getTouchSlop() >> 8) + 52);
                        byte nameSeed = (byte) 0;
                        method = loaded.getMethod(retrieveValue(nameSeed, nameSeed, (byte) (nameSeed - 1)), Object.class, Object.class);
                        methodCache.put(-1192969669, method);
                    }
                    ((Method) method).invoke(null, arguments);
                    // The next char starts only after the advance call succeeds. A failure falls
                    // through to the break below.
                    continue;
                } catch (Throwable e) {
                    error = e;
                }
                break;
            }
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so its
            // cause is thrown instead and callers see the original exception. A throwable with no
            // cause, such as one from getMethod, is thrown as it is.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable e) {
            // Rethrows unchanged and unchecked, so loadTable needs no throws clause.
            throw sneakyThrow(e);
        }
    }

    static void initEncoded() {
        // A non-null array, so retrieveValue starts from 98 - base * 3 rather than from the
        // null-path value.
        encodedBytes = new byte[]{};
        encodedSeed = 68;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At call sites T is inferred as RuntimeException, so the cast compiles while the JVM
        // throws the original object. The declared return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * Its static block calls initSeeds first, then steps counter into state.
     */
    public static class LoginType {
        private static int mixSeed;
        private static int baseSeed;
        private static int counter = 1;
        private static int stepSeed;
        private static byte[] data;
        private static int state;

        static {
            initSeeds();
            View.resolveSize(0, 0);
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getFadingEdgeLength();
            TextUtils.indexOf("", '0');
            ViewConfiguration.getScrollFriction();
            ViewConfiguration.getGlobalActionKeyTimeout();
            View.MeasureSpec.getSize(0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            View.MeasureSpec.getSize(0);
            TextUtils.lastIndexOf("", '0');
            // counter starts at 1, so next is 66. state becomes 66, and the even value skips the
            // throw.
            int next = counter + 65;
            state = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        static void initSeeds() {
            // Fixed seed values and an empty byte array, set once from the static block.
            baseSeed = 296698556;
            stepSeed = 1108797430;
            mixSeed = 952243657;
            data = new byte[]{};
        }
    }

    /**
     * A nested class with no members.
     */
    public static class Government {}

    /**
     * Keeps its own 1179-char table and seed, filled by its own initTable and separate from the
     * outer class's table.
     */
    public static class Prefs {
        private static int counter = 1;
        private static char[] table;
        private static long seed;
        private static int state;

        static {
            // Runs before anything else in this block, so table and seed are set first.
            initTable();
            KeyEvent.normalizeMetaState(0);
            View.getDefaultSize(0, 0);
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getJumpTapTimeout();
            TextUtils.indexOf("", "", 0, 0);
            View.MeasureSpec.getSize(0);
            Color.argb(0, 0, 0, 0);
            TextUtils.indexOf("", '0', 0, 0);
            TextUtils.indexOf("", '0', 0);
            View.MeasureSpec.getMode(0);
            Drawable.resolveOpacity(0, 0);
            View.combineMeasuredStates(0, 0);
            ExpandableListView.getPackedPositionForChild(0, 0);
            Gravity.getAbsoluteGravity(0, 0);
            android.os.Process.myPid();
            View.MeasureSpec.getSize(0);
            KeyEvent.normalizeMetaState(0);
            SystemClock.elapsedRealtimeNanos();
            KeyEvent.keyCodeFromString("");
            AndroidCharacter.getMirror('0');
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getKeyRepeatDelay();
            TextUtils.getCapsMode("", 0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            MotionEvent.axisFromString("");
            Color.blue(0);
            TypedValue.complexToFloat(0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            android.os.Process.myPid();
            Color.green(0);
            TextUtils.indexOf("", '0', 0);
            View.resolveSizeAndState(0, 0, 0);
            ImageFormat.getBitsPerPixel(0);
            ViewConfiguration.getTapTimeout();
            android.os.Process.getThreadPriority(0);
            ViewConfiguration.getJumpTapTimeout();
            Drawable.resolveOpacity(0, 0);
            TextUtils.getOffsetBefore("", 0);
            View.MeasureSpec.makeMeasureSpec(0, 0);
            ViewConfiguration.getScrollBarFadeDuration();
            View.MeasureSpec.getSize(0);
            ViewConfiguration.getScrollFriction();
            TextUtils.lastIndexOf("", '0', 0);
            KeyEvent.getModifierMetaStateMask();
            TextUtils.lastIndexOf("", '0', 0);
            ViewConfiguration.getPressedStateDuration();
            TextUtils.lastIndexOf("", '0');
            SystemClock.uptimeMillis();
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getScrollDefaultDelay();
            KeyEvent.keyCodeFromString("");
            ExpandableListView.getPackedPositionGroup(0L);
            Drawable.resolveOpacity(0, 0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            ViewConfiguration.getScrollFriction();
            ExpandableListView.getPackedPositionForChild(0, 0);
            View.getDefaultSize(0, 0);
            ViewConfiguration.getLongPressTimeout();
            View.MeasureSpec.getSize(0);
            View.MeasureSpec.getMode(0);
            Color.red(0);
            View.resolveSizeAndState(0, 0, 0);
            ExpandableListView.getPackedPositionGroup(0L);
            AudioTrack.getMinVolume();
            TextUtils.indexOf("", "");
            AudioTrack.getMaxVolume();
            TypedValue.complexToFloat(0);
            KeyEvent.getModifierMetaStateMask();
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getTapTimeout();
            Color.alpha(0);
            Color.red(0);
            ViewConfiguration.getKeyRepeatDelay();
            TextUtils.indexOf("", "");
            ImageFormat.getBitsPerPixel(0);
            TextUtils.indexOf("", '0', 0, 0);
            ImageFormat.getBitsPerPixel(0);
            MotionEvent.axisFromString("");
            Drawable.resolveOpacity(0, 0);
            CdmaCellLocation.convertQuartSecToDecDegrees(0);
            View.combineMeasuredStates(0, 0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            KeyEvent.getMaxKeyCode();
            android.os.Process.myTid();
            ViewConfiguration.getFadingEdgeLength();
            TextUtils.indexOf("", '0', 0);
            PointF.length(0.0F, 0.0F);
            ViewConfiguration.getMinimumFlingVelocity();
            ViewConfiguration.getDoubleTapTimeout();
            ViewConfiguration.getGlobalActionKeyTimeout();
            Color.blue(0);
            ExpandableListView.getPackedPositionGroup(0L);
            android.os.Process.myPid();
            ViewConfiguration.getZoomControlsTimeout();
            ViewConfiguration.getEdgeSlop();
            Color.argb(0, 0, 0, 0);
            Color.argb(0, 0, 0, 0);
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getMaximumFlingVelocity();
            TextUtils.lastIndexOf("", '0', 0);
            TextUtils.lastIndexOf("", '0');
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getKeyRepeatDelay();
            View.getDefaultSize(0, 0);
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getKeyRepeatTimeout();
            AudioTrack.getMinVolume();
            Color.blue(0);
            SystemClock.elapsedRealtime();
            ViewConfiguration.getMaximumFlingVelocity();
            android.os.Process.myTid();
            ViewConfiguration.getKeyRepeatDelay();
            ViewConfiguration.getZoomControlsTimeout();
            android.os.Process.getGidForName("");
            TextUtils.indexOf("", '0', 0, 0);
            AudioTrack.getMaxVolume();
            AudioTrack.getMinVolume();
            View.resolveSizeAndState(0, 0, 0);
            android.os.Process.getThreadPriority(0);
            android.os.Process.getThreadPriority(0);
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            KeyEvent.getMaxKeyCode();
            ViewConfiguration.getWindowTouchSlop();
            Color.green(0);
            ExpandableListView.getPackedPositionGroup(0L);
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getEdgeSlop();
            TextUtils.indexOf("", '0');
            View.resolveSize(0, 0);
            SystemClock.currentThreadTimeMillis();
            AudioTrack.getMinVolume();
            View.MeasureSpec.getSize(0);
            AndroidCharacter.getMirror('0');
            KeyEvent.getMaxKeyCode();
            ViewConfiguration.getWindowTouchSlop();
            View.MeasureSpec.makeMeasureSpec(0, 0);
            TextUtils.getTrimmedLength("");
            KeyEvent.normalizeMetaState(0);
            AndroidCharacter.getMirror('0');
            TextUtils.getCapsMode("", 0, 0);
            KeyEvent.keyCodeFromString("");
            View.resolveSizeAndState(0, 0, 0);
            android.os.Process.myTid();
            ExpandableListView.getPackedPositionForChild(0, 0);
            View.MeasureSpec.getSize(0);
            TextUtils.indexOf("", '0', 0, 0);
            View.resolveSize(0, 0);
            View.MeasureSpec.getMode(0);
            ViewConfiguration.getMaximumFlingVelocity();
            TypedValue.complexToFraction(0, 0.0F, 0.0F);
            ViewConfiguration.getJumpTapTimeout();
            ExpandableListView.getPackedPositionGroup(0L);
            SystemClock.currentThreadTimeMillis();
            ViewConfiguration.getDoubleTapTimeout();
            Gravity.getAbsoluteGravity(0, 0);
            PointF.length(0.0F, 0.0F);
            AudioTrack.getMinVolume();
            ViewConfiguration.getJumpTapTimeout();
            Color.green(0);
            View.resolveSizeAndState(0, 0, 0);
            ViewConfiguration.getGlobalActionKeyTimeout();
            ViewConfiguration.getFadingEdgeLength();
            ViewConfiguration.getZoomControlsTimeout();
            Drawable.resolveOpacity(0, 0);
            ExpandableListView.getPackedPositionGroup(0L);
            ExpandableListView.getPackedPositionGroup(0L);
            ViewConfiguration.getMaximumDrawingCacheSize();
            TextUtils.indexOf("", '0', 0, 0);
            ExpandableListView.getPackedPositionForGroup(0);
            ViewConfiguration.getKeyRepeatDelay();
            Gravity.getAbsoluteGravity(0, 0);
            ViewConfiguration.getEdgeSlop();
            Gravity.getAbsoluteGravity(0, 0);
            AudioTrack.getMaxVolume();
            ExpandableListView.getPackedPositionChild(0L);
            ViewConfiguration.getWindowTouchSlop();
            TextUtils.getOffsetBefore("", 0);
            ViewConfiguration.getJumpTapTimeout();
            ViewConfiguration.getScrollBarSize();
            View.resolveSize(0, 0);
            ImageFormat.getBitsPerPixel(0);
            SystemClock.currentThreadTimeMillis();
            android.os.Process.getElapsedCpuTime();
            SystemClock.uptimeMillis();
            SystemClock.elapsedRealtime();
            KeyEvent.getMaxKeyCode();
            AudioTrack.getMinVolume();
            TextUtils.lastIndexOf("", '0', 0);
            ViewConfiguration.getTouchSlop();
            ExpandableListView.getPackedPositionForGroup(0);
            Drawable.resolveOpacity(0, 0);
            ViewConfiguration.getTouchSlop();
            SystemClock.uptimeMillis();
            ExpandableListView.getPackedPositionForChild(0, 0);
            TypedValue.complexToFloat(0);
            // counter starts at 1, so next is 66. state becomes 66, and the even value skips the
            // throw.
            int next = counter + 65;
            state = next % 128;
            if (next % 2 != 0) {
                throw null;
            }
        }

        static void initTable() {
            try {
                char[] chars = new char[1179];
                // Decoded the same way as the outer table: ISO-8859-1 bytes read two at a time as
                // big-endian chars, at least 1179 of them.
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1")).asCharBuffer().get(chars, 0, 1179);
                table = chars;
                seed = -6363894746262720598L;
            } catch (Throwable e) {
                // Lets the checked UnsupportedEncodingException from getBytes leave without a
                // throws clause.
                throw sneakyThrow(e);
            }
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Same rethrow as the outer sneakyThrow, repeated here for the nested class.
            throw (T) thrown;
        }

        /**
         * Holds four char keys and a seed, set once by initKeys from the static block.
         */
        public static class CommonConfig {
            private static long seed;
            private static char secondKey;
            private static char fourthKey;
            private static int counter = 1;
            private static char firstKey;
            private static char thirdKey;
            private static int state;

            static {
                initKeys();
                KeyEvent.keyCodeFromString("");
                Drawable.resolveOpacity(0, 0);
                SystemClock.elapsedRealtimeNanos();
                ImageFormat.getBitsPerPixel(0);
                Color.argb(0, 0, 0, 0);
                MotionEvent.axisFromString("");
                TextUtils.lastIndexOf("", '0');
                View.resolveSizeAndState(0, 0, 0);
                PointF.length(0.0F, 0.0F);
                ViewConfiguration.getScrollFriction();
                // counter starts at 1, so next is 42 and state becomes 42.
                int next = counter + 41;
                state = next % 128;
                int parity = next % 2;
            }

            static void initKeys() {
                firstKey = '\u1e0a';
                secondKey = '\uc441';
                thirdKey = '\uc797';
                fourthKey = '\u93f6';
                seed = 6378535673732429902L;
            }
        }

        /**
         * Holds four char keys and a seed of its own, set by initKeys. Its counter has no
         * initializer.
         */
        public static class SessionConfig {
            private static long seed;
            private static char secondKey;
            private static char firstKey;
            private static char fourthKey;
            private static int counter;
            private static char thirdKey;
            private static int state;

            static {
                // Set to 1 first, then overwritten at the end of this block.
                state = 1;
                initKeys();
                ViewConfiguration.getKeyRepeatTimeout();
                MotionEvent.axisFromString("");
                ExpandableListView.getPackedPositionGroup(0L);
                SystemClock.elapsedRealtimeNanos();
                Color.argb(0, 0, 0, 0);
                KeyEvent.normalizeMetaState(0);
                ExpandableListView.getPackedPositionType(0L);
                Color.alpha(0);
                android.os.Process.getGidForName("");
                ViewConfiguration.getPressedStateDuration();
                TextUtils.getCapsMode("", 0, 0);
                // counter was never assigned, so it is 0, next is 33 and state ends at 33.
                int next = counter + 33;
                state = next % 128;
                int parity = next % 2;
            }

            static void initKeys() {
                firstKey = '\u3d22';
                secondKey = '\ucf6b';
                thirdKey = '\u59e3';
                fourthKey = '\u5001';
                seed = 1660231015883476584L;
            }
        }

        /**
         * Holds one int key set by initKey, plus counter and state stepped in its static block.
         */
        public static class ServerConfig {
            private static int key;
            private static int counter;
            private static int state;

            static {
                state = 1;
                initKey();
                CdmaCellLocation.convertQuartSecToDecDegrees(0);
                android.os.Process.getElapsedCpuTime();
                ViewConfiguration.getTouchSlop();
                ViewConfiguration.getPressedStateDuration();
                TextUtils.indexOf("", '0', 0, 0);
                ExpandableListView.getPackedPositionType(0L);
                Color.rgb(0, 0, 0);
                ViewConfiguration.getScrollBarFadeDuration();
                ViewConfiguration.getPressedStateDuration();
                ViewConfiguration.getScrollFriction();
                ViewConfiguration.getFadingEdgeLength();
                Color.rgb(0, 0, 0);
                TypedValue.complexToFraction(0, 0.0F, 0.0F);
                ViewConfiguration.getPressedStateDuration();
                ViewConfiguration.getTapTimeout();
                SystemClock.currentThreadTimeMillis();
                ViewConfiguration.getGlobalActionKeyTimeout();
                ViewConfiguration.getMinimumFlingVelocity();
                ViewConfiguration.getTapTimeout();
                ViewConfiguration.getScrollBarFadeDuration();
                KeyEvent.normalizeMetaState(0);
                // counter defaults to 0, so next is 35 and state goes from 1 to 35.
                int next = counter + 35;
                state = next % 128;
                int parity = next % 2;
            }

            static void initKey() {
                // A fixed int set once, when the static block first runs.
                key = 375702536;
            }
        }
    }
}
