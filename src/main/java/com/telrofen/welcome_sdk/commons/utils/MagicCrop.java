/*
 * Works out a square face crop from two eye landmarks, can copy that region out of a source
 * bitmap, and rates the face as too close, too small or detected. The constructor computes all
 * geometry and the optional crop once; checkFaceState, getCroppedBitmap and getCropRect only read
 * the stored results, and recycle releases the copied bitmap, so it belongs after the last use of
 * getCroppedBitmap. The static counters stateIndex, stateNext, counterA and counterB are shared by
 * every instance and are updated by most methods. Log text comes from formatMessage, which builds
 * each character through reflectively found methods cached in ReflectionLoader.methodCache.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.ReflectionLoader;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

import timber.log.Timber;

public class MagicCrop {
    private float leftEyeX;
    private float leftEyeY;
    private float rightEyeX;
    private float rightEyeY;
    /**
     * Euclidean distance between the eyes; all crop geometry scales with it.
     */
    private float eyeDistance;
    private float eyeDx;
    private float eyeDy;
    /**
     * Crop origin and size in source-bitmap pixels, kept as floats; cropRect and cropBitmap use
     * truncated copies.
     */
    private float cropLeft;
    private float cropTop;
    private float cropWidth;
    private float cropHeight;
    /**
     * Stays null unless a bitmap was given, cropping was requested and cropBitmap succeeded.
     */
    private Bitmap croppedBitmap;
    private Rect cropRect;
    private boolean hasBitmap;
    private boolean shouldCrop;
    private int bitmapWidth;
    private int bitmapHeight;
    /**
     * Smallest accepted crop width; the constructor never lets it fall below 270.
     */
    private float minSize;

    /**
     * Static counters kept in the range 0 to 127 by the modulo 128 updates; they are shared across
     * all instances.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static int stateIndex = 0;
    private static int stateNext = 1;
    /**
     * Passed as the second int argument to the per-character method that formatMessage invokes.
     */
    private static int seedValue = -1 ^ -375702737;
    private static byte[] decodeKey = null;
    private static int decodeSeed = 0;

    static {
        initDecodeTables();
    }

    /**
     * Runs once from the static initializer, before any decodeString call reads decodeKey.
     */
    private static void initDecodeTables() {
        decodeKey = new byte[]{};
        decodeSeed = 220;
    }

    /**
     * Builds chunkCount * 4 + 1 bytes as a running sum: the first byte is startIndex * 2 + 109,
     * and each later byte adds the next decodeKey entry, starting just after offset 3 - 3 *
     * minLength. The offset is added to the seed only when the key is null. With chunkCount 0, as
     * at every call here, the loop stores just the seed byte and stops before reading the key. The
     * bytes become chars through the hibyte-0 String constructor.
     */
    private static String decodeString(int startIndex, int minLength, short chunkCount) {
        int localOffset = (3 - minLength * 3);
        byte[] localBuffer = decodeKey;
        int outputLength = chunkCount * 4;
        byte[] result = new byte[outputLength + 1];
        int resultIndex = -1;
        int seed = startIndex * 2 + 109;
        if (localBuffer == null) {
            seed += localOffset;
        }

        while (true) {
            result[++resultIndex] = (byte) seed;
            if (resultIndex == outputLength) {
                break;
            }
            seed += localBuffer[++localOffset];
        }

        return new String(result, 0);
    }

    public MagicCrop(FaceProcessingUtils.FaceLandmarksState landmarks, Bitmap original, boolean shouldCropBitmap, float minimumFaceSize) {
        this.rightEyeX = landmarks.rightEye.x;
        this.rightEyeY = landmarks.rightEye.y;
        this.leftEyeX = landmarks.leftEye.x;
        this.leftEyeY = landmarks.leftEye.y;
        this.eyeDx = this.rightEyeX - this.leftEyeX;
        this.eyeDy = this.rightEyeY - this.leftEyeY;
        this.eyeDistance = (float) Math.sqrt(this.eyeDx * this.eyeDx + this.eyeDy * this.eyeDy);
        // Worked example: an eye distance of 76.98 gives unit 200, so boxLeft is rightEyeX - 61.5
        // and boxTop is rightEyeY - 79.4. The crop is then 240 by 240, moved 20 further left and
        // up so that it stays centred on that 200-wide box.
        float eyeUnit = this.eyeDistance / 0.3849f;
        float unit = eyeUnit;
        float boxLeft = this.rightEyeX - (0.3075f * unit);
        float boxTop = this.rightEyeY - (0.397f * unit);
        this.cropWidth = unit * 1.2f;
        this.cropHeight = 1.2f * unit;
        this.cropLeft = boxLeft - (this.cropWidth - unit) / 2f;
        this.cropTop = boxTop - (this.cropHeight - unit) / 2f;
        // Casting to int truncates toward zero, so the Rect can be up to one pixel smaller than
        // the float crop.
        this.cropRect = new Rect((int) this.cropLeft, (int) this.cropTop, (int) (this.cropLeft + this.cropWidth), (int) (this.cropTop + this.cropHeight));
        this.shouldCrop = shouldCropBitmap;

        // Without a bitmap, bitmapWidth and bitmapHeight stay 0, and checkFaceState then measures
        // against zero dimensions.
        if (original != null) {
            this.hasBitmap = true;
            this.bitmapWidth = original.getWidth();
            this.bitmapHeight = original.getHeight();
            if (shouldCropBitmap) {
                this.croppedBitmap = cropBitmap(original, (int) this.cropLeft, (int) this.cropTop, (int) this.cropWidth, (int) this.cropHeight);
            }
        }

        // A requested minimum of 200 becomes 270; a requested 400 stays 400.
        this.minSize = Math.max(minimumFaceSize, 270.0f);
    }

    private static Bitmap cropBitmap(Bitmap source, int left, int top, int width, int height) {
        int counter = stateIndex;
        int listenMode = counter + 39;
        stateNext = listenMode % 128;
        if (listenMode % 2 == 0) {
            throw null;
        }

        // A negative left or top, or a bottom past the bitmap height, falls through to the
        // log-and-return-null path at the end.
        if (left >= 0) {
            counter += 19;
            int touchMode = counter % 128;
            stateNext = touchMode;
            if (top >= 0) {
                touchMode += 39;
                stateIndex = touchMode % 128;
                if (touchMode % 2 != 0 ? left / width <= source.getWidth() : left + width <= source.getWidth()) {
                    stateIndex = (stateNext + 11) % 128;
                    int bottom = top + height;
                    if (bottom <= source.getHeight()) {
                        // The copy has exactly the requested size and the source's pixel config,
                        // even when fewer source pixels can be read.
                        Bitmap cropped = Bitmap.createBitmap(width, height, source.getConfig());
                        // Both clamp terms shrink the readable region by how far the crop
                        // overshoots the left or right edge; a crop ending 10 px past the right
                        // edge reads width - 10 columns.
                        int srcX = Math.abs(Math.min(0, left));
                        int safeWidth = width - Math.abs(Math.min(0, source.getWidth() - (left + width)));
                        int safeHeight = height - Math.abs(Math.min(0, source.getHeight() - bottom));
                        if (safeWidth > 0) {
                            stateIndex = (stateNext + 73) % 128;
                            if (safeHeight > 0) {
                                int[] pixels = new int[cropped.getWidth() * cropped.getHeight()];
                                // Every pixel starts with this fill value, so any area not covered
                                // by getPixels keeps it.
                                Arrays.fill(pixels, -2147483647);
                                // Reads the safe region into the buffer with a stride equal to the
                                // crop width, so rows line up with the copy's rows before
                                // setPixels writes the whole buffer.
                                source.getPixels(pixels, srcX, cropped.getWidth(), left, top, safeWidth, safeHeight);
                                cropped.setPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(), cropped.getHeight());
                            }
                        }

                        return cropped;
                    }
                }
            }
        }

        // Logs a formatted message and returns null, so croppedBitmap stays null for crops that
        // fall outside the source.
        Object[] output = new Object[1];
        formatMessage(false, 15 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", 167 - (ViewConfiguration.getDoubleTapTimeout() >> 16), 10 - TextUtils.getOffsetAfter("", 0), output);
        Timber.d(((String) output[0]).intern());
        return null;
    }

    public final FaceProcessingUtils.FaceProcessingState checkFaceState() {
        stateNext = (stateIndex + 39) % 128;
        if (!this.hasBitmap) {
            Object[] output = new Object[1];
            formatMessage(false, 62 - ExpandableListView.getPackedPositionChild(0L), "", TextUtils.indexOf("", '0') + 165, 88 - AndroidCharacter.getMirror('0'), output);
            Timber.w(((String) output[0]).intern());
        }

        // Worked example: a 1080-wide bitmap with minSize 270 gives max(712.8, 405) = 712.8. A
        // 240-wide crop passes this check and the height check, then fails the minSize test and
        // yields INSUFFICIENT_FACE_SIZE.
        float safeMax = (float) Math.max(this.bitmapWidth * 0.66, this.minSize * 1.5);
        // The too-close checks come before the too-small check, so an oversized crop never reaches
        // the minSize test.
        if (!(this.cropWidth > safeMax)) {
            int branch = stateNext + 21;
            stateIndex = branch % 128;
            if (branch % 2 != 0 ? !(this.cropHeight > this.bitmapHeight - 0.66) : !(this.cropHeight > this.bitmapHeight * 0.66)) {
                // Reached only when the crop fits within the width and height limits; below
                // minSize the face counts as too small.
                if (this.cropWidth < this.minSize) {
                    stateNext = (stateIndex + 83) % 128;
                    Object[] output = new Object[1];
                    formatMessage(true, TextUtils.lastIndexOf("", '0', 0, 0) + 13, "", View.resolveSize(0, 0) + 163, TextUtils.indexOf("", '0', 0, 0) + 13, output);
                    Timber.d(((String) output[0]).intern());
                    return FaceProcessingUtils.FaceProcessingState.INSUFFICIENT_FACE_SIZE;
                }

                return FaceProcessingUtils.FaceProcessingState.FACE_DETECTED;
            }
        }

        // The sign of the global action key timeout picks the last formatMessage argument: -1, 0
        // or 1.
        long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        Object[] output = new Object[1];
        formatMessage(false, 13 - TextUtils.indexOf("", '0', 0, 0), "", 166 - (ViewConfiguration.getLongPressTimeout() >> 16), actionTimeout < 0L ? -1 : actionTimeout == 0L ? 0 : 1, output);
        Timber.d(((String) output[0]).intern());
        // Without a bitmap, bitmapHeight is 0, so any crop with positive height ends here after
        // the earlier warning.
        return FaceProcessingUtils.FaceProcessingState.FACE_TOO_CLOSE;
    }

    public final Bitmap getCroppedBitmap() {
        stateIndex = (stateNext + 85) % 128;
        // Both warnings only log; the method still returns croppedBitmap, which is null in either
        // of these cases.
        if (!this.shouldCrop) {
            Object[] output = new Object[1];
            formatMessage(true, Color.rgb(0, 0, 0) + 16777286, "", 165 - (ViewConfiguration.getPressedStateDuration() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 64, output);
            Timber.w(((String) output[0]).intern());
        } else if (!this.hasBitmap) {
            Object[] output = new Object[1];
            formatMessage(false, 55 - TextUtils.getCapsMode("", 0, 0), "", 164 - TextUtils.getCapsMode("", 0, 0), 11 - Color.red(0), output);
            Timber.w(((String) output[0]).intern());
        }

        Bitmap result = this.croppedBitmap;
        int branch = stateNext + 29;
        stateIndex = branch % 128;
        if (branch % 2 != 0) {
            int legacy = 28 / 0;
        }

        return result;
    }

    public final Rect getCropRect() {
        // Hands this to readCropRect inside an array; readCropRect ignores the three int
        // arguments.
        return (Rect) readCropRect(new Object[]{this}, -1210462463, 1210462463, System.identityHashCode(this));
    }

    /**
     * Reads the instance from input[0] and returns its stored Rect itself, not a copy, so changes
     * a caller makes to it change what later calls return.
     */
    public static Object readCropRect(Object[] input, int override, int encoded, int decoded) {
        MagicCrop instance = (MagicCrop) input[0];
        int step = stateIndex + 43;
        int next = stateNext = step % 128;
        Rect output = instance.cropRect;
        stateIndex = (next + 81) % 128;
        return output;
    }

    public final void recycle() {
        int step = stateNext + 91;
        int next = step % 128;
        stateIndex = next;
        if (step % 2 != 0) {
            throw null;
        }

        // The field keeps its reference after recycling, so a later getCroppedBitmap returns the
        // recycled bitmap; the isRecycled check keeps repeated calls from recycling twice.
        Bitmap bitmap = this.croppedBitmap;
        if (bitmap != null) {
            next += 29;
            stateNext = next % 128;
            if (!bitmap.isRecycled()) {
                stateIndex = (stateNext + 43) % 128;
                this.croppedBitmap.recycle();
            }
        }
    }

    // Decodes an encoded message and stores the result in output[0]
    private static void formatMessage(boolean requestFocus, int length, String baseValue, int padLength, int padChar, Object[] output) {
        // Each pass offsets the source char by padLength, maps the result with seedValue through a
        // cached reflective method that returns a Character, and stores it at the cursor position.
        try {
            char[] source = baseValue != null ? baseValue.toCharArray() : null;
            CharCursor params = new CharCursor();
            char[] array = new char[length];
            params.index = 0;

            // Nothing in this loop body changes params.index, so the loop relies on the second
            // reflective call to advance the cursor.
            while (params.index < length) {
                int position = params.index;
                char mapped = array[position] = (char) (padLength + (params.current = source[position]));
                Map callMap = ReflectionLoader.methodCache;
                char charValue;
                try {
                    Object[] argsMap = new Object[2];
                    argsMap[1] = seedValue;
                    argsMap[0] = (int) mapped;
                    // Methods are cached by integer key in the shared methodCache, so the class
                    // loading and getMethod lookup run only on the first use of each key.
                    Method method = (Method) callMap.get(534455569);
                    if (method == null) {
                        Class cls = (Class) ReflectionLoader.loadClass((char) (TextUtils.indexOf("", '0', 0) + 15949), 1921 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), TextUtils.lastIndexOf("", '0') + 79);
                        Class[] mtdClass = new Class[2];
                        mtdClass[1] = mtdClass[0] = int.class;
                        String str = decodeString(0, (byte) 0, (byte) 0);
                        method = cls.getMethod(str, mtdClass);
                        callMap.put(534455569, method);
                    }

                    charValue = (Character) method.invoke(null, argsMap);
                } catch (Throwable ex) {
                    // Rethrows the cause, such as the exception wrapped by an
                    // InvocationTargetException, so callers see the invoked method's own failure.
                    Throwable testEx = ex.getCause();
                    if (testEx != null) {
                        throw testEx;
                    }
                    throw ex;
                }

                array[position] = charValue;
                try {
                    Object[] callerArgs = new Object[]{params, params};
                    Method method = (Method) callMap.get(707133035);
                    if (method == null) {
                        char classKey = (char) (57791 - View.MeasureSpec.getSize(0));
                        int classIndex = (ViewConfiguration.getWindowTouchSlop() >> 8) + 2454;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class cls = (Class) ReflectionLoader.loadClass(classKey, classIndex, 92 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
                        Class[] paramTypes = new Class[2];
                        paramTypes[1] = paramTypes[0] = Object.class;
                        String str = decodeString(1, (byte) 0, (byte) 0);
                        method = cls.getMethod(str, paramTypes);
                        callMap.put(707133035, method);
                    }

                    method.invoke(null, callerArgs);
                } catch (Throwable ex) {
                    Throwable testEx = ex.getCause();
                    if (testEx != null) {
                        throw testEx;
                    }
                    throw ex;
                }
            }

            // Rotates the chars left by padChar: with length 5 and shift 2, abcde becomes cdeab. A
            // shift greater than length makes arraycopy throw.
            if (padChar > 0) {
                params.shift = padChar;
                char[] shiftBuf = new char[length];
                System.arraycopy(array, 0, shiftBuf, 0, length);
                int shift = params.shift;
                System.arraycopy(shiftBuf, 0, array, length - shift, shift);
                shift = params.shift;
                System.arraycopy(shiftBuf, shift, array, 0, length - shift);
                counterA = (counterB + 119) % 128;
            }

            // Reverses the result; on the even branch length 3 gives reversed[0] = array[2]. As in
            // the first loop, the cursor only moves through the reflective call.
            if (requestFocus) {
                int branch = counterB + 101;
                counterA = branch % 128;
                char[] reversed;
                if (branch % 2 != 0) {
                    reversed = new char[length];
                    params.index = 1;
                } else {
                    reversed = new char[length];
                    params.index = 0;
                }

                while (params.index < length) {
                    int position = params.index;
                    int step = counterB + 67;
                    counterA = step % 128;
                    if (step % 2 != 0) {
                        reversed[position] = array[length >> position];
                        try {
                            Object[] argsUnmap = new Object[]{params, params};
                            Map cache = ReflectionLoader.methodCache;
                            Method method = (Method) cache.get(707133035);
                            if (method == null) {
                                Class cls = (Class) ReflectionLoader.loadClass((char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 57791), 2454 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), View.MeasureSpec.getMode(0) + 91);
                                String str = decodeString(1, (byte) 0, (byte) 0);
                                method = cls.getMethod(str, Object.class, Object.class);
                                cache.put(707133035, method);
                            }

                            method.invoke(null, argsUnmap);
                        } catch (Throwable ex) {
                            Throwable testEx = ex.getCause();
                            if (testEx != null) {
                                throw testEx;
                            }
                            throw ex;
                        }
                    } else {
                        reversed[position] = array[length - position - 1];
                        try {
                            Object[] argsUnmap = new Object[]{params, params};
                            Map cache = ReflectionLoader.methodCache;
                            Method method = (Method) cache.get(707133035);
                            if (method == null) {
                                Class cls = (Class) ReflectionLoader.loadClass((char) (57790 - TextUtils.indexOf("", '0', 0)), 2453 - MotionEvent.axisFromString(""), KeyEvent.keyCodeFromString("") + 91);
                                String str2 = decodeString(1, (byte) 0, (byte) 0);
                                method = cls.getMethod(str2, Object.class, Object.class);
                                cache.put(707133035, method);
                            }

                            method.invoke(null, argsUnmap);
                        } catch (Throwable ex) {
                            Throwable testEx = ex.getCause();
                            if (testEx != null) {
                                throw testEx;
                            }
                            throw ex;
                        }
                    }
                }

                array = reversed;
            }

            // Stores the finished text in output[0], where callers read it and intern it before
            // logging.
            output[0] = new String(array);
        } catch (Throwable thrown) {
            // Any failure, including checked exceptions from reflection, leaves formatMessage
            // without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
