/*
 * Holds one chat message (text, timestamp, author) and converts it to and from a JSON string.
 * fromMessage and toMessage read and write two JSON fields whose key names are produced at run
 * time by decryptString, and toString assembles a labelled text from three more such strings.
 * decryptString looks up helper methods by reflection, caches them in ReflectionCache.methodCache,
 * and uses them to build a character table and a grid width. It then maps input character pairs
 * through row and column positions in that grid and finishes with an XOR pass. The static counters
 * are shared by all instances and changed by most methods.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Date;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model of a chat message and its author.
 */

public class VideoConferenceChatMessage {

    /**
     * Read by buildString as the source of its running sums; its first element also feeds every
     * method-name lookup in decryptString.
     */
    private static byte[] seedBytes;
    /**
     * Set to 85 by initSeeds; decryptString uses its low four bits as the offset passed to
     * buildString.
     */
    private static int seedMask;
    /**
     * The counters here are advanced modulo 128, so each stays in 0..127.
     */
    private static int rotationA;
    private static int rotationB;
    private static int spoofCounter;
    private static int maskCounter;
    /**
     * Character table that decryptString indexes into; it starts empty, so the per-character
     * expansion loop runs zero times until something fills it.
     */
    private static char[] cipherChars;
    /**
     * Passed through the same cached helper as the table characters; the result becomes the grid
     * width that splits the table into rows.
     */
    private static char finalKey;
    public String message;
    public long timestamp;
    public VideoConferenceChatMessageAuthor author;

    public VideoConferenceChatMessage(String message, long timestamp, VideoConferenceChatMessageAuthor author) {
        this.message = message;
        this.timestamp = timestamp;
        this.author = author;
    }

    static {
        seedMask = 0;
        // Runs before the assignments below, so seedMask ends as 85 (from initSeeds) rather than
        // the 0 set just above.
        initSeeds();
        rotationA = 0;
        rotationB = 1;
        spoofCounter = 0;
        maskCounter = 1;
        cipherChars = new char[]{};
        finalKey = '\u3d24';
    }

    /**
     * Builds a string of 2*length+1 characters, for example 5 for length 2: the first is
     * offset+113 truncated to a byte, and each later one adds the next seedBytes entry, starting
     * after index step+4. The single-byte String constructor with high byte 0 gives each character
     * the byte's value in its low eight bits.
     */
    private static String buildString(byte offset, byte step, byte length) {
        byte[] seed = seedBytes;
        int acc = offset + 113;
        int idx = step + 4;
        int end = length * 2;
        byte[] out = new byte[end + 1];
        byte seedByte;
        int outIdx;

        if (seed == null) {
            seedByte = 0;
            // Without a seed array the starting sum is raised by end instead.
            acc += end;
            outIdx = 0;
        } else {
            seedByte = 0;
            outIdx = 0;
        }

        while (true) {
            out[outIdx] = (byte) acc;
            idx++;
            if (outIdx == end) {
                break;
            }
            seedByte = seed[idx];
            outIdx++;
            acc += seedByte;
        }

        return new String(out, 0);
    }

    /**
     * Decodes an obfuscated string and stores the result in {@code outHolder[0]}.
     */
    private static void decryptString(byte offset, int length, String input, Object[] outHolder) {
        // A null input leaves chars null, so any later read from it would fail.
        char[] chars = input != null ? input.toCharArray() : null;
        CipherState ctx = new CipherState();
        char[] key = cipherChars;
        char keyChar;
        char data;
        char gridWidth;
        int rot;

        // Replaces every table character with the helper's result for it, keeping the original
        // array untouched.
        if (key != null) {
            int keyLength = key.length;
            char[] expanded = new char[keyLength];

            for (int k = 0; k < keyLength; k++) {
                rot = rotationB + 121;
                rotationA = rot % 128;
                int parity = rot % 2;
                try {
                    Object[] args = new Object[]{(int) key[k]};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-908312303);

                    // First use only: the class is loaded from three computed values and the
                    // method name from buildString, then cached under the same integer so later
                    // calls skip the lookup.
                    if (method == null) {
                        char part0 = (char) ExpandableListView.getPackedPositionGroup(0L);
                        int part1 = 869 + View.MeasureSpec.makeMeasureSpec(0, 0);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        int part2 = 78 + (cpuTime < 0 ? -1 : (cpuTime == 0 ? 0 : 1));
                        Class<?> decryptor = (Class<?>) ReflectionCache.loadClass(part0, part1, part2);
                        byte m = seedBytes[0];
                        byte neg = (byte) (-m);
                        String signature = buildString((byte) (m - 1), neg, (byte) (neg + 1));

                        method = decryptor.getMethod(signature, int.class);
                        cache.put(-908312303, method);
                    }
                    expanded[k] = (char) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    // Unwraps the cause, so an exception raised inside an invoked method surfaces
                    // as itself rather than as InvocationTargetException.
                    throw rethrow(cause != null ? cause : e);
                }
            }
            key = expanded;
        }

        data = finalKey;
        try {
            Object[] args = new Object[]{(int) data};
            Map cache = ReflectionCache.methodCache;
            Object method = cache.get(-908312303);

            if (method == null) {
                char part0 = (char) ('0' - AndroidCharacter.getMirror('0'));
                int part1 = 868 - TextUtils.indexOf("", '0', 0, 0);
                int part2 = 80 + TextUtils.lastIndexOf("", '0');
                Class<?> decryptor = (Class<?>) ReflectionCache.loadClass(part0, part1, part2);
                byte m = seedBytes[0];
                byte neg = (byte) (-m);
                String signature = buildString((byte) (m - 1), neg, (byte) (neg + 1));
                method = decryptor.getMethod(signature, int.class);
                cache.put(-908312303, method);
            }
            // The grid width is the row length of the table: a table index is row * gridWidth +
            // column.
            gridWidth = (char) ((Method) method).invoke(null, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        char[] decoded = new char[length];
        int pairLength;

        // With an odd length the last character has no partner, so it is only shifted by the
        // offset; for example, length 7 leaves index 6 alone and pairs 0..5.
        if (length % 2 != 0) {
            pairLength = length - 1;
            decoded[pairLength] = (char) (chars[pairLength] - offset);
        } else {
            pairLength = length;
        }

        if (pairLength > 1) {
            ctx.index = 0;
            while (true) {
                rot = ctx.index;
                if (rot >= pairLength) {
                    break;
                }
                keyChar = chars[rot];
                ctx.firstChar = keyChar;
                data = chars[rot + 1];
                ctx.secondChar = data;
                // A pair of identical characters is not looked up in the grid; both are just
                // shifted back by the offset.
                if (keyChar == data) {
                    decoded[rot] = (char) (keyChar - offset);
                    decoded[rot + 1] = (char) (data - offset);
                    int tmp = rotationA + 115;
                    rotationB = tmp % 128;
                    int parity = tmp % 2;
                } else {
                    Map metaCache;
                    int addr;
                    try {
                        // The row and column fields of ctx that the branches below read come from
                        // this call; the returned value decides which branch runs.
                        Object[] metaArgs = new Object[]{ctx, ctx, (int) gridWidth, ctx, ctx, (int) gridWidth,
                                ctx, ctx, (int) gridWidth, ctx, ctx, (int) gridWidth, ctx};
                        metaCache = ReflectionCache.methodCache;
                        Object metaMethod = metaCache.get(543386533);

                        if (metaMethod == null) {
                            char part0 = (char) (63048 + TextUtils.indexOf("", '0', 0));
                            int part1 = 3195 + (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            int part2 = 64 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            Class<?> decryptor = (Class<?>) ReflectionCache.loadClass(part0, part1, part2);
                            byte neg = (byte) (-seedBytes[0]);
                            String signature = buildString((byte) 8, neg, (byte) (neg + 1));
                            metaMethod = decryptor.getMethod(signature, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class, Object.class, int.class,
                                    Object.class, Object.class, int.class, Object.class);
                            metaCache.put(543386533, metaMethod);
                        }

                        addr = (Integer) ((Method) metaMethod).invoke(null, metaArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }

                    // When the returned value matches the second column, a second helper chooses
                    // the table index for the first output character, and the second comes
                    // straight from the second position.
                    if (addr == ctx.secondColumn) {
                        int alt;
                        try {
                            Object[] altArgs = new Object[]{ctx, ctx, (int) gridWidth, (int) gridWidth, ctx, ctx,
                                    (int) gridWidth, (int) gridWidth, ctx, (int) gridWidth, ctx};
                            Object altMethod = metaCache.get(-1493086979);
                            if (altMethod == null) {
                                char part0 = (char) (23722 + ExpandableListView.getPackedPositionGroup(0L));
                                long childPos = ExpandableListView.getPackedPositionForChild(0, 0);
                                int part1 = 3345 - (childPos < 0 ? -1 : (childPos == 0 ? 0 : 1));
                                int part2 = 36 - View.resolveSize(0, 0);
                                Class<?> decryptor = (Class<?>) ReflectionCache.loadClass(part0, part1, part2);
                                byte m = (byte) (seedMask & 15);
                                byte neg = (byte) (-seedBytes[0]);
                                String signature = buildString(m, neg, (byte) (neg + 1));
                                altMethod = decryptor.getMethod(signature, Object.class, Object.class, int.class,
                                        int.class, Object.class, Object.class, int.class, int.class,
                                        Object.class, int.class, Object.class);
                                metaCache.put(-1493086979, altMethod);
                            }

                            alt = (Integer) ((Method) altMethod).invoke(null, altArgs);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw rethrow(cause != null ? cause : e);
                        }
                        decoded[ctx.index] = key[alt];
                        decoded[ctx.index + 1] = key[ctx.secondRow * (int) gridWidth + ctx.secondColumn];
                    } else if (ctx.firstRow == ctx.secondRow) {
                        ctx.firstColumn = (ctx.firstColumn + (int) gridWidth - 1) % (int) gridWidth;
                        ctx.secondColumn = (ctx.secondColumn + (int) gridWidth - 1) % (int) gridWidth;
                        decoded[ctx.index] = key[ctx.firstRow * (int) gridWidth + ctx.firstColumn];
                        decoded[ctx.index + 1] = key[ctx.secondRow * (int) gridWidth + ctx.secondColumn];
                    } else {
                        int swapped = ctx.secondRow * (int) gridWidth + ctx.firstColumn;
                        decoded[ctx.index] = key[ctx.firstRow * (int) gridWidth + ctx.secondColumn];
                        decoded[ctx.index + 1] = key[swapped];
                    }
                }
                // Advancing by two keeps the cursor on pair boundaries, matching the even
                // pairLength.
                ctx.index += 2;
                int tmp = rotationA + 61;
                rotationB = tmp % 128;
                int parity = tmp % 2;
            }
        }

        // rotationB does not change inside this loop, so every pass takes the same branch: if
        // rotationB+97 is even, every character is XORed with 0x359A; if it is odd, only indices
        // 0, 41, 82 and so on are XORed with 0x6BC.
        int i = 0;
        while (i < length) {
            rot = rotationB + 97;
            rotationA = rot % 128;
            if (rot % 2 != 0) {
                decoded[i] = (char) (decoded[i] ^ 0x6BC);
                i += 41;
            } else {
                decoded[i] = (char) (decoded[i] ^ 0x359A);
                i++;
            }
        }

        // The caller receives the result through the first slot of a one-element array.
        outHolder[0] = new String(decoded);
    }

    /**
     * @param message - JSON chat message
     * @return {@link VideoConferenceChatMessage} object, or null if the JSON can't be read
     */
    public static VideoConferenceChatMessage fromMessage(String message) {

        // These defaults are never used on failure, because a JSONException returns null before
        // construction.
        String decodedMessage = "";
        String decodedAuthor = "";

        try {
            JSONObject messageJSON = new JSONObject(message);

            float fraction = TypedValue.complexToFraction(0, 0f, 0f);
            // complexToFraction of 0 is 0, so the offset is 76, and Color.green(0) is 0, so the
            // length is 7: the same values toMessage uses for the message key.
            byte messageOffset = (byte) (76 - (fraction > 0 ? 1 : (fraction == 0 ? 0 : -1)));
            int messageLength = 7 - Color.green(0);

            Object[] decMessage = new Object[1];
            decryptString(messageOffset, messageLength, "", decMessage);
            // getString throws JSONException when the key is missing, which this method turns into
            // a null return.
            decodedMessage = messageJSON.getString(((String) decMessage[0]).intern());

            long control = ViewConfiguration.getZoomControlsTimeout();
            // When the zoom timeout and elapsed time are both positive, these give offset 75 and
            // length 6, the values toMessage uses for the author key.
            byte key = (byte) (76 - (control < 0 ? -1 : (control == 0 ? 0 : 1)));

            long nanos = SystemClock.elapsedRealtimeNanos();
            int keyLength = 5 + (nanos < 0 ? -1 : (nanos == 0 ? 0 : 1));

            Object[] decAuthor = new Object[1];
            decryptString(key, keyLength, "", decAuthor);
            decodedAuthor = messageJSON.getString(((String) decAuthor[0]).intern());

        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        maskCounter = (spoofCounter + 1) % 128;
        VideoConferenceChatMessage result = new VideoConferenceChatMessage(
                decodedMessage,
                new Date().getTime(),
                VideoConferenceChatMessageAuthor.valueOf(decodedAuthor)
        );

        maskCounter = (spoofCounter + 49) % 128;
        return result;
    }

    /**
     * Initialize byte array. Used as an obfuscation pattern.
     */
    static void initSeeds() {
        seedBytes = new byte[0];
        seedMask = 85;
    }

    /**
     * @return message encoded content
     */
    public String toMessage() {
        JSONObject json = new JSONObject();
        try {
            // lastIndexOf on an empty string is -1, giving 76. A packed child position has its top
            // bit set, so it is negative and the length is 7.
            byte value = (byte) (77 + TextUtils.lastIndexOf("", '0', 0));

            long childPos = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 6 - (childPos < 0 ? -1 : (childPos == 0 ? 0 : 1));

            Object[] output = new Object[1];
            decryptString(value, length, "", output);
            json.put(((String) output[0]).intern(), message);

            long groupPos = ExpandableListView.getPackedPositionForGroup(0);
            // indexOf on an empty string is -1 and a packed group position for group 0 is 0, so
            // this key uses offset 75 and length 6.
            byte fillByte = (byte) (76 + TextUtils.indexOf("", '0', 0, 0));
            byte maskByte = (byte) (groupPos < 0 ? -1 : (groupPos == 0 ? 0 : 1));
            int secondLength = 6 + maskByte;

            Object[] secondOutput = new Object[1];
            decryptString(fillByte, secondLength, "", secondOutput);
            json.put(((String) secondOutput[0]).intern(), author);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String resultString = json.toString();
        int check = spoofCounter + 115;
        maskCounter = check % 128;

        if (check % 2 == 0) {
            throw null;
        }
        return resultString;
    }

    @Override
    public String toString() {
        long offsetA = android.os.Process.getElapsedCpuTime();
        byte ivA = (byte) (98 - (offsetA < 0 ? -1 : (offsetA == 0 ? 0 : 1)));
        // indexOf("", "") is 0, so the first label is 36 characters long.
        int lengthA = 36 - TextUtils.indexOf("", "");
        Object[] decA = new Object[1];
        decryptString(ivA, lengthA, "", decA);

        StringBuilder builder = new StringBuilder();
        builder.append(((String) decA[0]).intern());

        builder.append(message);
        builder.append('\'');

        long offsetB = ExpandableListView.getPackedPositionForGroup(0);
        // getOffsetBefore with offset 0 returns 0, giving length 12; the group position is 0, so
        // the offset is 81.
        int lengthB = 12 - TextUtils.getOffsetBefore("", 0);
        byte ivB = (byte) (81 - (offsetB < 0 ? -1 : (offsetB == 0 ? 0 : 1)));
        Object[] decB = new Object[1];
        decryptString(ivB, lengthB, "", decB);

        builder.append(((String) decB[0]).intern());
        builder.append(timestamp);

        byte ivC = (byte) (TextUtils.getOffsetBefore("", 0) + 123);
        int lengthC = 9 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
        Object[] decC = new Object[1];
        decryptString(ivC, lengthC, "", decC);

        builder.append(((String) decC[0]).intern());
        builder.append(author);
        // The output is label, message, quote, label, timestamp, label, author, then a closing
        // brace.
        builder.append('}');

        int check = maskCounter + 25;
        spoofCounter = check % 128;

        return builder.toString();
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked, so any throwable, checked or not, propagates
        // unchanged; the RuntimeException return type lets callers write throw rethrow(...) so the
        // compiler treats the branch as ending.
        throw (T) thrown;
    }
}
