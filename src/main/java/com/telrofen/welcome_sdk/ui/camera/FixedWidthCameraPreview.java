/*
 * Lays out a camera preview so that it fills the full layout width. The preview size is swapped
 * for quarter-turn display orientations, and the height is scaled to keep the aspect ratio at that
 * width. The preview view is then centered vertically. Layout listeners and the presenter are told
 * the result, and crop-based offsets and a preview scale are derived and passed to the preview
 * callback. Log message text is built at run time by decodeChars, which turns keyChars entries
 * into characters through reflected helper methods looked up once and kept in
 * ClassRegistry.methodCache. decodeString supplies a method name from stringKeyBytes, and the
 * static counters are updated on each pass and steer some branches.
 */
package com.telrofen.welcome_sdk.ui.camera;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.ClassRegistry;
import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.commons.utils.CameraPreviewUtils;
import com.telrofen.welcome_sdk.commons.utils.CropUtils;

import io.reactivex.Scheduler;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Variant of CameraPreview whose preview width is pinned to the layout width, with the height
 * following the preview aspect ratio instead.
 */
public class FixedWidthCameraPreview extends CameraPreview {

    /**
     * Delta table read by decodeString; initKeys sets it from the static initializer before any
     * decoding can run.
     */
    private static byte[] stringKeyBytes;
    private static int keySeed = 0;
    /**
     * Both counters are rewritten modulo 128 inside decodeChars; the parity of callCounterAlt + 43
     * picks which keyChars indexing branch a pass takes.
     */
    private static int callCounter;
    private static int callCounterAlt;
    /**
     * Counterparts of the decodeChars counters used by layoutCameraPreview; stateBase is only
     * assigned in the static initializer in this class.
     */
    private static int stateIndex;
    private static int stateBase;
    private static char[] keyChars;
    /**
     * Passed unchanged as the third argument of the cached four-argument extraction method on
     * every character.
     */
    private static long seedValue;

    static {
        // Runs first so stringKeyBytes and keySeed are set before the remaining fields are
        // initialised below.
        initKeys();
        callCounter = 0;
        callCounterAlt = 1;
        stateIndex = 0;
        stateBase = 1;
        keyChars = new char[]{};
        seedValue = 733507924759090018L;
    }

    /**
     * Builds size * 2 + 1 bytes: the first is seed * 2 + 98, and each later byte is the previous
     * one minus the next table entry, read from position * 2 + 4 onward. With size 0 the length is
     * 1, so the loop returns after the first store and never reads the table.
     */
    private static String decodeString(byte seed, short position, byte size) {
        int value = seed * 2 + 98;
        byte[] source = stringKeyBytes;
        int length = size * 2 + 1;
        int index = position * 2 + 4;
        byte[] result = new byte[length];
        int count;
        // With a null table the read position moves one ahead and the start value becomes length
        // minus value.
        if (source == null) {
            index++;
            value = -value + length;
            count = 0;
        } else {
            count = 0;
        }
        // Stores first and then checks the count, so exactly length bytes are written and length -
        // 1 table entries are read.
        while (true) {
            int next = count + 1;
            result[count] = (byte) value;
            if (next == length) {
                // This String constructor takes each byte as a char's low eight bits, with the
                // high byte 0.
                return new String(result, 0);
            }
            byte delta = source[index];
            index++;
            value = -delta + value;
            count = next;
        }
    }

    /**
     * Forwards every argument to CameraPreview unchanged; this subclass keeps no instance state of
     * its own.
     */
    public FixedWidthCameraPreview(
            CameraContract.View view,
            CameraContract.Presenter presenter, Camera camera,
            Scheduler subscribeScheduler,
            int width,
            int height,
            int displayOrientation,
            int layoutWidth,
            int layoutHeight,
            boolean acceptNonStandartRatio,
            int prfrdWidth,
            int prfrdHeight,
            boolean needRotation
    ) {
        super(view, presenter, camera, subscribeScheduler, width, height, displayOrientation, layoutWidth, layoutHeight, acceptNonStandartRatio, prfrdWidth, prfrdHeight, needRotation);
    }

    // Decodes count characters of keyChars starting at start and stores the resulting string in output[0].
    private static void decodeChars(int start, char key, int count, Object[] output) {
        // Everything runs inside one try so any failure, checked or not, leaves through rethrow at
        // the end.
        try {
            // The loops never advance holder.index themselves; progress depends on the cached
            // two-argument method, which is invoked with this holder as both arguments after each
            // step.
            IndexHolder holder = new IndexHolder();
            long[] longBuffer = new long[count];
            holder.index = 0;
            Throwable error;
            // First phase: fills longBuffer with one extracted long per index until holder.index
            // reaches count.
            while (true) {
                int idx = holder.index;
                if (idx >= count) {
                    // Second phase: narrows each long to a char, keeping its low 16 bits, and
                    // joins them into the result string.
                    char[] charBuffer = new char[count];
                    holder.index = 0;
                    while (true) {
                        int charIdx = holder.index;
                        if (charIdx >= count) {
                            String result = new String(charBuffer);
                            int counter = callCounter + 49;
                            callCounterAlt = counter % 128;
                            if (counter % 2 == 0) {
                                throw null;
                            }
                            output[0] = result;
                            return;
                        }
                        int counter = callCounter + 117;
                        callCounterAlt = counter % 128;
                        int parity = counter % 2;
                        charBuffer[charIdx] = (char) (int) longBuffer[charIdx];
                        try {
                            Object[] decodeArgs = {holder, holder};
                            Map cache = ClassRegistry.methodCache;
                            // Each reflected method is looked up once under a fixed integer key
                            // and then shared through the static map by every later call.
                            Object decoder = cache.get(-1192969669);
                            if (decoder == null) {
                                char classKey = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 52110);
                                int classOffset = KeyEvent.normalizeMetaState(0) + 3419;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // The class is chosen by getCameraFacing from a char and two ints
                                // derived from platform calls. elapsedRealtime is positive after
                                // boot, so the sign term adds 1 and the third argument is 52.
                                Class cls = (Class) ClassRegistry.getCameraFacing(classKey, classOffset,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 51);
                                byte zero = (byte) 0;
                                byte zeroCopy = (byte) zero;
                                decoder = cls.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                                cache.put(-1192969669, decoder);
                            }
                            ((Method) decoder).invoke(null, decodeArgs);
                        } catch (Throwable e1) {
                            error = e1;
                            break;
                        }
                    }
                    break;
                }
                // An odd sum reads keyChars[start / idx]; an even sum reads keyChars[start + idx].
                int counter = callCounterAlt + 43;
                callCounter = counter % 128;
                if (counter % 2 != 0) {
                    char moved = keyChars[start / idx];
                    Map cache;
                    long secondary;
                    try {
                        // The character code is boxed as an int and passed to a reflected
                        // single-int method whose boxed Long result feeds the extraction.
                        Object[] primaryArgs = {(int) moved};
                        cache = ClassRegistry.methodCache;
                        Object reflected = cache.get(-466585273);
                        if (reflected == null) {
                            reflected = ((Class) ClassRegistry.getCameraFacing((char) (ViewConfiguration.getMaximumFlingVelocity()
                                    >> 16), 369 - KeyEvent.getDeadChar(0, 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 75)).getMethod("", int.class);
                            cache.put(-466585273, reflected);
                        }
                        secondary = (Long) ((Method) reflected).invoke(null, primaryArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long offset = holder.index;
                    long seed = FixedWidthCameraPreview.seedValue;
                    long extractedValue;
                    try {
                        // Argument order matches the (long, long, long, int) signature built
                        // below: the first method's result, the current index, seedValue, then the
                        // key.
                        Object[] extractArgs = new Object[4];
                        extractArgs[3] = (int) key;
                        extractArgs[2] = seed;
                        extractArgs[1] = offset;
                        extractArgs[0] = secondary;
                        Object extracted = cache.get(1534712855);
                        if (extracted == null) {
                            char classKey = (char) Drawable.resolveOpacity(0, 0);
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            float complexFloat = TypedValue.complexToFloat(0);
                            Class cls = (Class) ClassRegistry.getCameraFacing(classKey,
                                    (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1)
                                    + 595, 74 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1));
                            Class[] paramTypes = new Class[4];
                            Class<Long> longCls = long.class;
                            paramTypes[0] = longCls;
                            paramTypes[1] = longCls;
                            paramTypes[2] = longCls;
                            paramTypes[3] = int.class;
                            extracted = cls.getMethod("", paramTypes);
                            cache.put(1534712855, extracted);
                        }
                        extractedValue = (Long) ((Method) extracted).invoke(null, extractArgs);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    // The value is stored before the advance call, so it is written at the index
                    // in effect during this pass.
                    longBuffer[idx] = extractedValue;
                    try {
                        Object[] decodeArgs = {holder, holder};
                        Object decoder = cache.get(-1192969669);
                        if (decoder == null) {
                            double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class cls = (Class) ClassRegistry.getCameraFacing((char) (52109
                                    - (decDegrees > 0.0 ? 1
                                    : decDegrees == 0.0 ? 0 : -1)), -16773797 - Color.rgb(0, 0, 0),
                                    TextUtils.getTrimmedLength("") + 52);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            decoder = cls.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                            cache.put(-1192969669, decoder);
                        }
                        ((Method) decoder).invoke(null, decodeArgs);
                        // Returns to the top of the outer loop for the next index; the break below
                        // is reached only after a reflected call failed and set error.
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                } else {
                    char moved2 = keyChars[start + idx];
                    Map cache2;
                    long secondary2;
                    try {
                        Object[] primaryArgs2 = {(int) moved2};
                        cache2 = ClassRegistry.methodCache;
                        Object reflected = cache2.get(-466585273);
                        if (reflected == null) {
                            reflected = ((Class) ClassRegistry.getCameraFacing((char) (Color.rgb(0, 0, 0) + 16777216),
                                    View.MeasureSpec.getSize(0) + 369, TextUtils.lastIndexOf("", '0', 0, 0) + 76))
                                    .getMethod("", int.class);
                            cache2.put(-466585273, reflected);
                        }
                        secondary2 = (Long) ((Method) reflected).invoke(null, primaryArgs2);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    long offset2 = holder.index;
                    long seed2 = FixedWidthCameraPreview.seedValue;
                    long extractedValue2;
                    try {
                        Object[] extractArgs2 = new Object[4];
                        extractArgs2[3] = (int) key;
                        extractArgs2[2] = seed2;
                        extractArgs2[1] = offset2;
                        extractArgs2[0] = secondary2;
                        Object created = cache2.get(1534712855);
                        if (created == null) {
                            char classKey = (char) TextUtils.getCapsMode("", 0, 0);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            Class cls = (Class) ClassRegistry.getCameraFacing(classKey,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 594,
                                    TextUtils.getOffsetAfter("", 0) + 74);
                            Class[] paramTypes = new Class[4];
                            Class<Long> longCls = long.class;
                            paramTypes[0] = longCls;
                            paramTypes[1] = longCls;
                            paramTypes[2] = longCls;
                            paramTypes[3] = int.class;
                            created = cls.getMethod("", paramTypes);
                            cache2.put(1534712855, created);
                        }
                        extractedValue2 = (Long) ((Method) created).invoke(null, extractArgs2);
                    } catch (Throwable e1) {
                        error = e1;
                        break;
                    }
                    longBuffer[idx] = extractedValue2;
                    try {
                        Object[] decodeArgs2 = {holder, holder};
                        Object decoder2 = cache2.get(-1192969669);
                        if (decoder2 == null) {
                            char classKey = (char) (View.combineMeasuredStates(0, 0) + 52109);
                            int classOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 3419;
                            float maxVolume = AudioTrack.getMaxVolume();
                            Class cls = (Class) ClassRegistry.getCameraFacing(classKey, classOffset,
                                    53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            decoder2 = cls.getMethod(decodeString(zero, zeroCopy, (byte) zeroCopy), Object.class, Object.class);
                            cache2.put(-1192969669, decoder2);
                        }
                        ((Method) decoder2).invoke(null, decodeArgs2);
                        continue;
                    } catch (Throwable e1) {
                        error = e1;
                    }
                }
                break;
            }
            // Reflection wraps a failure in an InvocationTargetException whose cause is the real
            // exception, so the cause is thrown when present.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Lets checked exceptions escape although decodeChars declares none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Resets the delta table to an empty array and keySeed to 164; the static initializer calls it
     * before setting the other fields.
     */
    static void initKeys() {
        stringKeyBytes = new byte[]{};
        keySeed = 164;
    }

    @Override
    protected void layoutCameraPreview(int layoutWidth, int layoutHeight) {
        // stateBase is 1, so the sum is 20; 20 % 128 stores 20, and since 20 is even the branch
        // below is skipped.
        int counter = stateBase + 19;
        stateIndex = counter % 128;
        if (counter % 2 != 0) {
            getChildCount();
            throw null;
        }
        // Nothing is laid out or reported until the view has at least one child.
        if (getChildCount() > 0) {
            int start = TextUtils.indexOf("", "", 0, 0);
            char key = (char) (38447 - View.combineMeasuredStates(0, 0));
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int, so the length is 38
            // characters read from keyChars index 0.
            int length = Color.rgb(0, 0, 0) + 16777254;
            Object[] decoded = new Object[1];
            decodeChars(start, key, length, decoded);
            Timber.d(((String) decoded[0]).intern(), layoutWidth, layoutHeight);
            int width = previewSize.width;
            int height = previewSize.height;
            // When the orientation is a quarter turn, width and height are swapped, so a 1280 x
            // 720 preview size becomes width 720, height 1280.
            if (CameraPreviewUtils.isQuarterTurn(displayOrientation)) {
                int swapCounter = stateBase + 15;
                stateIndex = swapCounter % 128;
                int swapParity = swapCounter % 2;
                width = previewSize.height;
                height = previewSize.width;
                int afterCounter = stateBase + 77;
                stateIndex = afterCounter % 128;
                int afterParity = afterCounter % 2;
            }
            previewWidth = width;
            previewHeight = height;
            Object[] boundsArgs = new Object[4];
            Object[] scaleArgs = new Object[3];
            // Integer division keeps the preview aspect ratio at the full layout width. For
            // example, 1280 * 1080 / 720 gives 1920 for a 1080-wide layout.
            int scaledHeight = height * layoutWidth / width;
            // indexOf of an empty string in an empty string is 0, so this message starts at 38,
            // right after the first one. complexToFraction(0, ...) is 0, so its length is 64, and
            // the next message starts at 38 + 64 = 102.
            int scaleStart = 38 - TextUtils.indexOf("", "");
            // Thread priorities lie in -20..19, so priority + 20 is 0..39 and shifting right by 6
            // yields a key of 0.
            char scaleKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
            float complexFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int scaleLength = (complexFraction > 0.0F ? 1 : complexFraction == 0.0F ? 0 : -1) + 64;
            Object[] scaleDecoded = new Object[1];
            decodeChars(scaleStart, scaleKey, scaleLength, scaleDecoded);
            String scaleMessage = ((String) scaleDecoded[0]).intern();
            scaleArgs[0] = layoutWidth;
            scaleArgs[1] = scaledHeight;
            scaleArgs[2] = (float) layoutWidth / scaledHeight;
            Timber.d(scaleMessage, scaleArgs);
            // Centers the scaled preview vertically. With layoutHeight 2000 and scaledHeight 1920,
            // top is 40 and bottom is 1960. A scaled height taller than the layout gives a
            // negative top, so the view overhangs both edges equally.
            int top = (layoutHeight - scaledHeight) / 2;
            int bottom = (scaledHeight + layoutHeight) / 2;
            int boundsStart = KeyEvent.normalizeMetaState(0) + 102;
            float complexFloat = TypedValue.complexToFloat(0);
            char boundsKey = (char) (35892 - (complexFloat > 0.0F ? 1 : complexFloat == 0.0F ? 0 : -1));
            int boundsLength = 62 - (ViewConfiguration.getPressedStateDuration() >> 16);
            Object[] boundsDecoded = new Object[1];
            decodeChars(boundsStart, boundsKey, boundsLength, boundsDecoded);
            String boundsMessage = ((String) boundsDecoded[0]).intern();
            boundsArgs[0] = 0;
            boundsArgs[1] = top;
            boundsArgs[2] = layoutWidth;
            boundsArgs[3] = bottom;
            Timber.d(boundsMessage, boundsArgs);
            previewView.layout(0, top, layoutWidth, bottom);
            // Listeners receive the layout size together with the orientation-adjusted preview
            // size, not the raw camera size.
            List<CameraPreview.OnLayoutCameraPreviewListener> listeners = this.layoutListeners;
            if (listeners != null) {
                for (CameraPreview.OnLayoutCameraPreviewListener listener : listeners) {
                    listener.layoutCameraPreview(layoutWidth, layoutHeight, width, height);
                }
            }
            CameraContract.Presenter presenter = this.presenter;
            int sizeWidth = previewSize.width;
            int sizeHeight = previewSize.height;
            CropUtils.CropDimension dimension = CropUtils.CropDimension.WIDTH;
            // The presenter gets both the raw previewSize and the swapped size, with WIDTH as the
            // crop dimension and the inherited cropSettings.
            presenter.onCameraSizeParamsChanged(sizeWidth, sizeHeight, width, height, dimension,
                    cropSettings);
            // scaleX and scaleY are half the excess of the crop size over the layout, the offset
            // that centers it. previewScale is crop height over preview height; for example, a
            // crop height of 1920 over a height of 1280 gives 1.5.
            Point point = CropUtils.calculateCropSize(width, height, layoutWidth, layoutHeight, dimension);
            int x = point.x;
            scaleX = (x - layoutWidth) / 2.0F;
            int y = point.y;
            scaleY = (y - layoutHeight) / 2.0F;
            previewScale = (float) y / height;
            // The callback receives the crop size and the orientation-adjusted preview size, after
            // the scale fields above are set.
            previewCallback.onPreviewLayoutChanged(x, y, width, height);
        }
    }

    /**
     * The cast to T is erased at run time, so the original Throwable is thrown unchanged. The
     * RuntimeException return type lets callers write throw rethrow(e) where a statement must end
     * in a throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
