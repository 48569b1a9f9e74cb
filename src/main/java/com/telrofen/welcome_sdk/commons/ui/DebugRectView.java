/*
 * Draws two rectangles outlined in half-transparent paint, one red and one green, and writes a
 * label at the top-left and bottom-right corner of each, to show boxes on screen. setSize records,
 * once per instance, the ratio between the view's laid-out pixel size and a reference size it is
 * given. It also logs that reference size through Timber, using a format string built at runtime
 * by decodeChars. decodeChars builds that string from a static char table: it copies a slice, then
 * applies a key-driven character mapping, a rotation, a reversal and a constant shift. Several of
 * these steps call static methods that are looked up by reflection and cached in
 * ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public class DebugRectView extends View {

    static void initDecodeTable() {
        decodeTable = new byte[]{};

        decodeSeed = 93;
    }

    private static int decodeSeed;

    /**
     * Produces 1 - lengthKey * 4 bytes; for example, a lengthKey of -1 gives 5. The first byte is
     * 115 - valueSeed, and each later byte is the previous one minus the next table entry,
     * starting with the entry five places after startIndex. new String(bytes, 0) turns each byte
     * into a char whose code is the byte's low 8 bits, with a zero high byte.
     */
    private static String decodeString(int valueSeed, int startIndex, byte lengthKey) {
        int tableIndex = startIndex + 4;
        int value = 115 - valueSeed;
        byte[] table = decodeTable;
        int length = 1 - lengthKey * 4;
        byte[] bytes = new byte[length];
        int position;
        if (table == null) {
            value += -length;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            tableIndex++;
            int next = position + 1;
            bytes[position] = (byte) value;
            if (next == length) {
                return new String(bytes, 0);
            }
            value += -table[tableIndex];
            position = next;
        }
    }

    private static byte[] decodeTable = null;


    private static char[] encodedChars = new char[]{};

    static {
        // Field initializers and this block run in textual order. The null assigned at the table's
        // declaration therefore comes first, and initDecodeTable then replaces it and leaves the
        // seed at 93. The counters declared below have no initializers, so the values set here are
        // the ones that stay.
        decodeSeed = 0;
        initDecodeTable();
        opSlot = 0;
        opSlotAlt = 1;
        stateA = 0;
        stateB = 1;
    }

    private static int opSlot;

    private static int opSlotAlt;

    private static int stateA;

    private static int stateB;

    /**
     * params holds offset, length, a shift amount and a rotation position, in that order, and the
     * finished string is written to out[0]. The steps always run in the same order: map the table,
     * slice, apply the key, rotate, reverse, then shift.
     */
    private static void decodeChars(boolean reverse, String key, int[] params, Object[] out) {

        try {
            // ISO-8859-1 gives one byte per char, so key byte i lines up with output char i. A
            // null key skips the whole key step.
            byte[] keyBytes = key == null ? null : key.getBytes("ISO-8859-1");
            DecodeCursor cursor = new DecodeCursor();
            int offset = params[0];
            int length = params[1];
            int rotation = params[2];
            int swapPos = params[3];
            char[] chars = encodedChars;

            if (chars != null) {
                int _unused = opSlotAlt + 29;
                opSlot = _unused % 128;
                int size = chars.length;
                char[] decodedChars = new char[size];


                // The start index is 0 or 1, depending on the parity of the counter. When it is 1,
                // slot 0 of the mapped copy stays char 0.
                for (int i = _unused % 2 == 0 ? 0 : 1; i < size; i++) {
                    Object[] args = new Object[]{Integer.valueOf(chars[i])};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(-1847803626);
                    // The method is resolved and stored under a fixed int key only on a cache
                    // miss, so later calls reuse the cached Method without doing reflection again.
                    if (method == null) {
                        long elapsed = SystemClock.elapsedRealtime();
                        long threadTime = SystemClock.currentThreadTimeMillis();
                        Class clazz = (Class) ReflectionCache.resolveClass(
                                (char) ((elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 17296),
                                (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 221,
                                75 - Color.alpha(0));
                        method = clazz.getMethod("", int.class);
                        cache.put(-1847803626, method);
                    }
                    decodedChars[i] = ((Character) ((Method) method).invoke(null, args)).charValue();
                }
                chars = decodedChars;
            }
            char[] result = new char[length];
            char prev = 0;
            // offset + length must lie within the table, or arraycopy throws
            // IndexOutOfBoundsException, which the catch below rethrows.
            System.arraycopy(chars, offset, result, 0, length);

            if (keyBytes != null) {
                int _unused = opSlot + 97;
                opSlotAlt = _unused % 128;
                char[] temp;
                if (_unused % 2 != 0) {
                    temp = new char[length];
                    cursor.index = 0;
                } else {
                    temp = new char[length];
                    cursor.index = 0;
                }
                while (cursor.index < length) {
                    int _check = opSlotAlt + 81;
                    opSlot = _check % 128;
                    int val = _check % 2 != 0 ? 0 : 1;
                    // The key byte at each position is compared with 0 or 1 (chosen by the
                    // counter's parity) to pick one of two cached mapping methods. Each method
                    // receives the current char and the previous output char.
                    if (keyBytes[cursor.index] == val) {
                        Object[] args = new Object[]{Integer.valueOf(result[cursor.index]), Integer.valueOf(prev)};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(Integer.valueOf((int) 828937282));
                        if (method == null) {
                            Class clazz = (Class) ReflectionCache.resolveClass((char) Gravity.getAbsoluteGravity(0, 0),
                                    3296 - View.combineMeasuredStates(0, 0),
                                    50 + (ViewConfiguration.getScrollBarFadeDuration() >> 16));
                            byte b1 = (byte) (decodeSeed & 42);
                            byte b2 = (byte) (-decodeTable[0]);
                            method = clazz.getMethod(decodeString(b1, b2, (byte) (b2 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                            cache.put(Integer.valueOf((int) 828937282), method);
                        }
                        temp[cursor.index] = ((Character) ((Method) method).invoke(null, args)).charValue();
                    } else {
                        Object[] args = new Object[]{Integer.valueOf(result[cursor.index]), Integer.valueOf(prev)};
                        Map cache = ReflectionCache.methodCache;
                        Object method = cache.get(Integer.valueOf((int) -624221833));
                        if (method == null) {
                            char c = (char) (AndroidCharacter.getMirror('0') + 52908);
                            float minVolume = AudioTrack.getMinVolume();
                            Class clazz = (Class) ReflectionCache.resolveClass(c,
                                    2368 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    45 + (ViewConfiguration.getEdgeSlop() >> 16));
                            byte b2 = (byte) (-decodeTable[0]);
                            method = clazz.getMethod(decodeString((byte) 3, b2, (byte) (b2 + 1)), new Class[]{Integer.TYPE, Integer.TYPE});
                            cache.put(Integer.valueOf((int) -624221833), method);
                        }
                        temp[cursor.index] = ((Character) ((Method) method).invoke(null, args)).charValue();
                    }
                    // Chaining prev means each output char depends on all the chars before it, so
                    // the key step must run left to right.
                    prev = temp[cursor.index];
                    // the invoked method advances the cursor
                    Object[] bArgs = new Object[]{cursor, cursor};
                    Map cache = ReflectionCache.methodCache;
                    Object method = cache.get(Integer.valueOf((int) 718581620));
                    if (method == null) {
                        int _pos = TextUtils.getCapsMode("", 0, 0);
                        Class clazz = (Class) ReflectionCache.resolveClass((char) (_pos + 347),
                                2279 - (KeyEvent.getMaxKeyCode() >> 16),
                                89 - View.resolveSize(0, 0));
                        byte b2 = (byte) (-decodeTable[0]);
                        method = clazz.getMethod(decodeString((byte) (decodeTable[0] - 1), b2, (byte) (b2 + 1)), new Class[]{Object.class, Object.class});
                        cache.put(Integer.valueOf((int) 718581620), method);
                    }
                    ((Method) method).invoke(null, bArgs);
                }
                result = temp;
            }

            // Rotates left by swapPos. For example, with length 5 and swapPos 2, "abcde" becomes
            // "cdeab": the first 2 chars are copied to offset 3 and the remaining 3 to the front.
            if (swapPos > 0) {
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                int _off = length - swapPos;
                System.arraycopy(temp, 0, result, _off, swapPos);
                System.arraycopy(temp, swapPos, result, 0, _off);
            }

            // Both branches reverse the array in the same way, so "cdeab" becomes "baedc".
            if (reverse) {
                int _unused = opSlotAlt + 95;
                opSlot = _unused % 128;
                char[] temp;
                if (_unused % 2 != 0) {
                    temp = new char[length];
                    int idx = 0;
                    cursor.index = idx;
                    while (cursor.index < length) {
                        temp[cursor.index] = result[(length - cursor.index) - 1];
                        cursor.index++;
                    }
                } else {
                    int idx = 0;
                    temp = new char[length];
                    cursor.index = idx;

                    while (cursor.index < length) {
                        temp[cursor.index] = result[(length - cursor.index) - 1];
                        cursor.index++;
                    }
                }
                result = temp;
            }

            // Subtracts params[2] from every char. The char cast wraps modulo 65536, so 'a' (97)
            // minus 100 becomes 65533.
            if (rotation > 0) {
                int _unused = opSlotAlt + 43;
                opSlot = _unused % 128;
                int i = 0;
                cursor.index = i;
                while (cursor.index < length) {
                    int _modTest = opSlotAlt + 5;
                    opSlot = _modTest % 128;
                    boolean isEven = _modTest % 2 == 0;
                    result[cursor.index] = (char) (result[cursor.index] - params[2]);
                    cursor.index++;
                }
            }

            out[0] = new String(result);
        } catch (Throwable cause) {
            // Method.invoke wraps failures in InvocationTargetException, so the cause is unwrapped
            // and rethrown unchecked. A throwable with no cause is rethrown as it is.
            Throwable re = cause.getCause();
            if (re == null) throw sneakyThrow(cause);
            throw sneakyThrow(re);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked under erasure, so the original throwable propagates
        // unchanged. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    // <editor-fold desc="Class body">
    private String bottomRightLabel1;

    private String bottomRightLabel2;

    /**
     * Coordinates ending in 1 belong to the red rectangle and those ending in 2 to the green one.
     * They are canvas pixels, passed straight to drawLine and drawText.
     */
    private float bottom1;

    private float bottom2;

    private Paint greenPaint;

    private float left1;

    private float left2;

    private Paint redPaint;

    /**
     * Set to true by the first setSize call, after which setSize changes nothing.
     */
    private boolean sizeSet;

    private String topLeftLabel1;

    private String topLeftLabel2;

    private float top1;

    private float top2;

    private float right1;

    private float right2;

    /**
     * The view width divided by the reference width; for example, a 1080-pixel-wide view with a
     * width of 360 gives 3.0.
     */
    private float scaleX;

    private float scaleY;

    /**
     * Each constructor calls initPaints, so onDraw never meets null paints or labels.
     */
    public DebugRectView(Context context) {
        super(context);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public DebugRectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The labels start empty so drawText always gets a non-null string. An alpha of 128 out of 255
     * makes both colours about half transparent, and the stroke width 8 and text size 48 are in
     * pixels.
     */
    private void initPaints() {
        topLeftLabel1 = "";
        bottomRightLabel1 = "";
        topLeftLabel2 = "";
        bottomRightLabel2 = "";

        redPaint = new Paint();
        redPaint.setColor(Color.RED);
        redPaint.setAlpha(128);
        redPaint.setStrokeWidth(8.0f);
        redPaint.setTextSize(48.0f);

        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);
        greenPaint.setAlpha(128);
        greenPaint.setStrokeWidth(8.0f);
        greenPaint.setTextSize(48.0f);

        int local = stateB;
        int newState = local + 93;
        stateA = newState % 128;
        if (newState % 2 != 0) {
            throw null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each rectangle is drawn as four separate lines along its edges. Each label's baseline
        // starts at the corner point given, so the top-left text sits just above the top edge, and
        // the bottom-right text extends to the right of the right edge.
        int local = stateA;
        int newState = local + 87;
        stateB = newState % 128;
        int newMod = newState % 2;

        // Red rectangle
        canvas.drawText(topLeftLabel1, left1, top1, redPaint);
        canvas.drawText(bottomRightLabel1, right1, bottom1, redPaint);
        canvas.drawLine(left1, top1, right1, top1, redPaint);
        canvas.drawLine(left1, bottom1, right1, bottom1, redPaint);
        canvas.drawLine(left1, top1, left1, bottom1, redPaint);
        canvas.drawLine(right1, top1, right1, bottom1, redPaint);

        // Green rectangle
        canvas.drawText(topLeftLabel2, left2, top2, greenPaint);
        canvas.drawText(bottomRightLabel2, right2, bottom2, greenPaint);
        canvas.drawLine(left2, top2, right2, top2, greenPaint);
        canvas.drawLine(left2, bottom2, right2, bottom2, greenPaint);
        canvas.drawLine(left2, top2, left2, bottom2, greenPaint);
        canvas.drawLine(right2, top2, right2, bottom2, greenPaint);

        int endState = stateA + 85;
        stateB = endState % 128;
        int endMod = endState % 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int local = stateB;
        int newState = local + 13;
        stateA = newState % 128;
        if (newState % 2 != 0) {
            super.onSizeChanged(w, h, oldw, oldh);
            int zero = 0 / 0;
        } else {
            super.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public void setSize(float width, float height) {
        int local = stateB;
        int newState = local + 49;
        stateA = newState % 128;
        int newMod = newState % 2;

        // Call only after layout. getWidth and getHeight return 0 before then, which would store
        // scales of 0, or NaN when the reference size is also 0, and the latch would keep those
        // values.
        if (!sizeSet) {
            int newState2 = stateA + 97;
            stateB = newState2 % 128;
            int newMod2 = newState2 % 2;

            Object[] decodeOut = new Object[1];
            // Builds the log format with reverse set. intern returns the pooled instance of the
            // built string.
            decodeChars(true, "", new int[]{}, decodeOut);
            java.lang.String path = ((String) decodeOut[0]).intern();
            // Timber formats the decoded pattern with width and height as its arguments.
            Timber.d(path, new Object[]{Float.valueOf(width), Float.valueOf(height)});

            sizeSet = true;

            scaleX = getWidth() / width;
            scaleY = getHeight() / height;
        }
    }

    // </editor-fold>
}
