/*
 * Picks preview and picture sizes for the android.hardware.Camera API and derives on-screen scale
 * values for preview and face-frame views. findPreviewSize reads the camera's mounting
 * orientation. It then has computeSizeCandidates, reached through dispatch, pair each large enough
 * preview size with a fitting picture size, and hands that list to selectBestSize, which filters
 * and scores it with computeFitScore. Log format strings come from resolveString, which reads a
 * static character table and calls methods found reflectively through ReflectionRegistry and
 * cached in its methodCache. Most calls step the static counters stateA and stateB, and their
 * parity picks branches in several methods, so outcomes can depend on what ran before.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.DecodeCursor;
import com.telrofen.welcome_sdk.ReflectionRegistry;
import com.telrofen.welcome_sdk.ui.camera.CameraPreview;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CameraPreviewUtils {
    /**
     * Key bytes read by decodeString. initDecodeKey assigns it from the static initializer, and
     * resolveString reads element 1 as the seed for a method name whenever the advance method is
     * not yet cached.
     */
    private static byte[] decodeKey = null;
    private static int keyOffset = 0;
        /**
         * Counters used only by resolveString: each pass sets one from the other plus a constant,
         * modulo 128, so both stay in 0..127.
         */
        private static int decodeIndexA;
        private static int decodeIndexB;
        /**
         * Branch counters shared by most static methods here. Each call sets one as (other +
         * constant) % 128 and often branches on that sum's parity, so which branch runs depends on
         * every earlier call in the process.
         */
        private static int stateA;
        private static int stateB;
        /**
         * Filled once by the static initializer. resolveString reads length chars from it starting
         * at offset, so offset + length must not pass its 1187 entries.
         */
        private static char[] charTable;
        /**
         * Fixed long passed, along with each char position and the caller's key, into the
         * per-character decode call in resolveString.
         */
        private static long keyLong;

        // Builds a string from the bytes of the decode key.
        private static String decodeString(short valueSeed, short lengthSeed, int indexSeed) {
            // Output length is 1 - 4 * lengthSeed bytes, so lengthSeed must be zero or negative;
            // lengthSeed -2 gives 9 bytes with lastIndex 8. The first byte is valueSeed * 2 + 98
            // truncated to a byte, and each following byte subtracts the next key byte, starting
            // at index 4 - 2 * indexSeed, from the running value.
            int keyIndex = 4 - indexSeed * 2;
            int value = valueSeed * 2 + 98;
            byte[] key = decodeKey;
            int lengthFactor = lengthSeed * 4;
            byte[] bytes = new byte[1 - lengthFactor];
            int lastIndex = 0 - lengthFactor;
            int position = -1;
            // With no key, the start index moves by one and the running value becomes lastIndex
            // minus itself before the loop starts.
            if (key == null) {
                keyIndex++;
                value = -value + lastIndex;
                position = -1;
            }
            while (true) {
                position++;
                bytes[position] = (byte) value;
                if (position == lastIndex) {
                    // The String(byte[], int) constructor puts the given high byte, here 0, above
                    // each byte, so every byte maps to a char in 0..255.
                    return new String(bytes, 0);
                }
                byte delta = key[keyIndex];
                keyIndex++;
                value = -delta + value;
            }
        }

        // Loads the character table and key used to decode this class's strings.
        static {
            // initDecodeKey has to run first, because decodeString reads the key it sets.
            try {
                initDecodeKey();

                decodeIndexA = 0;
                decodeIndexB = 1;
                stateA = 0;
                stateB = 1;

                // The literal's ISO-8859-1 bytes are read as big-endian chars, two bytes per char,
                // into the 1187-entry table.
                char[] table = new char[1187];
                ByteBuffer.wrap(""
                        .getBytes("ISO-8859-1"))
                        .asCharBuffer().get(table, 0, 1187);
                charTable = table;
                keyLong = 1128487232829550394L;

            } catch (Throwable undeclared) {
                // Any failure, checked or not, leaves the initializer through rethrow; a non-Error
                // failure surfaces to the first user of the class as an
                // ExceptionInInitializerError.
                throw rethrow(undeclared);
            }

        }

        // Decodes a string of the given length from the character table into out[0].
        private static void resolveString(
            int length,
            char key,
            int offset,
            Object[] out) {

        try {
            // Decoding takes two passes over a shared cursor. The first turns each table char into
            // a long through two reflectively found static methods, and the second narrows those
            // longs to chars. Methods are found once through ReflectionRegistry.loadClass and kept
            // in methodCache under fixed int keys, so later calls skip reflection. Neither loop
            // increments cursor.index itself; each relies on the invoked advance method, called
            // with the cursor twice, to move it forward.
            DecodeCursor cursor = new DecodeCursor();
            long[] decResult = new long[length];
            cursor.index = 0;
            Throwable failure;
            while (true) {
                int index = cursor.index;
                if (index < length) {
                    char encodedChar = charTable[offset + index];
                    Map methodCache;
                    long mapped;
                    try {
                        Object[] mapArgs = {(int) encodedChar};
                        methodCache = ReflectionRegistry.methodCache;
                        // On a cache miss, load the class, find the method taking one int, and
                        // store it so every later char and call reuses it.
                        Object method = methodCache.get(-466585273);
                        if (method == null) {
                            method = ((Class) ReflectionRegistry.loadClass((char) TextUtils.indexOf("", "", 0),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 369,
                                    74 - ExpandableListView.getPackedPositionChild(0L))).getMethod("", int.class);
                            methodCache.put(-466585273, method);
                        }
                        // Method.invoke returns the boxed result, and the cast expects the invoked
                        // method to return a long.
                        mapped = (Long) ((Method) method).invoke(null, mapArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    long keyCounter = cursor.index;
                    long baseKey = keyLong;
                    long decodedValue;
                    try {
                        // Arguments in order are the mapped value, the char position, keyLong and
                        // the key char widened to int. Because the position is included, the same
                        // table char can decode differently at each index.
                        Object[] decodeArgs = new Object[4];
                        decodeArgs[3] = (int) key;
                        decodeArgs[2] = baseKey;
                        decodeArgs[1] = keyCounter;
                        decodeArgs[0] = mapped;
                        Object method = methodCache.get(1534712855);
                        if (method == null) {
                            Class registryClass = (Class) ReflectionRegistry.loadClass((char) (-1
                                    - ExpandableListView.getPackedPositionChild(0L)),
                                    595 - TextUtils.getOffsetAfter("", 0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 74);
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            method = registryClass.getMethod("", parameterTypes);
                            methodCache.put(1534712855, method);
                        }
                        decodedValue = (Long) ((Method) method).invoke(null, decodeArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    decResult[index] = decodedValue;
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            Class registryClass = (Class) ReflectionRegistry.loadClass((char) (View.resolveSizeAndState(0,
                                    0, 0) + 52109), Color.rgb(0, 0, 0) + 16780635, View.MeasureSpec.getSize(0) + 52);
                            // The advance method's name is built by decodeString, seeded three
                            // times with decodeKey[1]. This happens only when the method is not
                            // yet in the cache.
                            byte nameSeed = (byte) decodeKey[1];
                            byte nameSeedCopy = (byte) nameSeed;
                            method = registryClass.getMethod(decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                                    Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                    int step = decodeIndexA + 7;
                    decodeIndexB = step % 128;
                    int parity = step % 2;
                    continue;
                }
                // Second pass: restart the cursor and copy each long into a char, keeping only its
                // low 16 bits.
                char[] result = new char[length];
                cursor.index = 0;
                while (true) {
                    int charIndex = cursor.index;
                    if (charIndex >= length) {
                        String fres = new String(result);
                        int step = decodeIndexB + 109;
                        decodeIndexA = step % 128;
                        if (step % 2 != 0) {
                            throw null;
                        }
                        // The result goes back through the one-element array rather than a return
                        // value. Callers intern it and use it as a Timber format string.
                        out[0] = fres;
                        return;
                    }
                    result[charIndex] = (char) (int) decResult[charIndex];
                    try {
                        Object[] advanceArgs = {cursor, cursor};
                        Map methodCache = ReflectionRegistry.methodCache;
                        Object method = methodCache.get(-1192969669);
                        if (method == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class registryClass = (Class) ReflectionRegistry.loadClass((char) (52110
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                                    Color.rgb(0, 0, 0) + 16780635, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 52);
                            byte nameSeed = (byte) decodeKey[1];
                            byte nameSeedCopy = (byte) nameSeed;
                            method = registryClass.getMethod(decodeString(nameSeed, nameSeedCopy, (byte) nameSeedCopy),
                                    Object.class, Object.class);
                            methodCache.put(-1192969669, method);
                        }
                        ((Method) method).invoke(null, advanceArgs);
                    } catch (Throwable e) {
                        failure = e;
                        break;
                    }
                }
                break;
            }
            // Reached only after a reflective call failed. An InvocationTargetException carries
            // the target's own exception as its cause, so that cause is thrown when present;
            // otherwise the failure itself is thrown.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }


    }

        public static boolean isQuarterTurn(int cameraRotation) {
        // 90 always counts as a quarter turn, and for any other value the answer depends on
        // stateA. With the initial stateA of 0 the step is 91, which is odd, so the value is
        // compared with 270: 270 returns true, while any other value moves stateA to 96 and
        // returns false.
        if (cameraRotation != 90) {
            int step = stateA + 91;
            int next = step % 128;
            stateB = next;
            if (step % 2 == 0 ? cameraRotation != 30036 : cameraRotation != 270) {
                next += 5;
                stateA = next % 128;
                if (next % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        return true;
    }

    private static float computeFitScore(int cw, int ch, int pw, int ph, float squaredWeight, float ratioWeight) {
        // cw/ch are the candidate size and pw/ph the target. Both the area ratio sr and the aspect
        // ratio ratioDiff are taken as larger over smaller, so each is at least 1 and each
        // weighted term is at most its weight; a perfect match scores squaredWeight + ratioWeight.
        float previewRatio = pw / (float) ph;
        float cr = cw / (float) ch;

        float sr;
        // Areas are int products, so each width * height must fit in an int.
        if (cw * ch > pw * ph) {
            int step = stateB + 79;
            stateA = step % 128;
            int parity = step % 2;
            sr = (cw * ch) / (float) (pw * ph);

        } else {
            sr = (pw * ph) / (float) (cw * ch);
            int step = stateB + 99;
            stateA = step % 128;
            int parity = step % 2;

        }
        float ratioDiff = (cr > previewRatio) ? cr / previewRatio : previewRatio / cr;

        // A 640x480 candidate against a 1280x960 target has sr 4 and ratioDiff 1, so weights 0.5
        // and 0.5 give 0.125 + 0.5 = 0.625.
        return 1 / sr * squaredWeight + 1 / ratioDiff * ratioWeight;
    }

    public static void observePreviewScale(final View view, final CameraPreview preview,
            final androidx.core.util.Consumer<Float> callback) {
        // The listener runs on the next global layout, when measured sizes exist, and removes
        // itself first so the callback fires once per registration.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Calculate the current scale
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                float mediaMaxWidthPortion = 0.55f;
                // Usable width is the measured width minus horizontal padding, limited to 55
                // percent of it.
                float vwidth = (view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight()) * mediaMaxWidthPortion;
                // With a quarter turn the preview height is used, otherwise its width. This call
                // also steps the shared counters at layout time.
                float originalPreviewSize = isQuarterTurn(preview.getCameraRotation()) ? preview.getPreviewSize().height : preview.getPreviewSize().width;
                // originalPreviewSize cancels out, so the scale is vwidth / (cameraPreviewScale *
                // cameraScale) as long as that size is nonzero. A 1000 px view with no padding
                // gives vwidth 550, and with both scales at 1 the result is 550.
                float scale = (vwidth * originalPreviewSize) / (originalPreviewSize * preview.getCameraPreviewScale() * preview.getCameraScale());

                float maxScaleWithoutMargins = originalPreviewSize * 0.9f;
                // Capped at 90 percent of the preview side: a 640 px side gives a cap of 576, so
                // the 550 above passes unchanged.
                scale = Math.min(scale, maxScaleWithoutMargins);
                callback.accept(scale);
            }
        });
        int step = stateB + 117;
        stateA = step % 128;
        int parity = step % 2;
    }

    private static SizePair selectBestSize(List<SizePair> sizePairs, int targetWidth, int targetHeight,
            float aspectTolerance, boolean exactMatch) {
        // Tries stages in order and returns at the first that yields a pair. With exactMatch the
        // stages are an exact size match, then the first pair within the target in both
        // dimensions, then the first within it in at least one. Otherwise it takes the best
        // 0.5/0.5 score among pairs that fit in one dimension with an aspect ratio close to the
        // target's. As a last resort it takes the best 0.3/0.7 score over all pairs.
        float bestFallbackScore = 0.0F;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int logLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 32;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        char logKey = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 58867);
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int logOffset = 749 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
        Object[] logText = new Object[1];
        // Each log format here comes from resolveString with its own length, key and table offset.
        // The values passed after it are the format arguments.
        resolveString(logLength, logKey, logOffset, logText);
        Timber.d(((String) logText[0]).intern(), targetWidth, targetHeight);
        if (exactMatch) {
            List<SizePair> exactMatches = new ArrayList<>(sizePairs);
            // Removing at index and stepping back keeps the loop on the element that slid into
            // that slot. Working on a copy leaves the caller's list untouched.
            for (int index = 0; index < exactMatches.size(); index++) {
                SizePair pair = exactMatches.get(index);
                if (pair.getPreviewSize().width != targetWidth || pair.getPreviewSize().height != targetHeight) {
                    exactMatches.remove(index);
                    index--;
                }
            }
            if (!exactMatches.isEmpty()) {
                long uptimeMillis = SystemClock.uptimeMillis();
                int textLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 34;
                char textKey = (char) TextUtils.indexOf("", "", 0, 0);
                int textOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 780;
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.d(((String) text[0]).intern(), exactMatches.get(0).previewSize.width,
                        exactMatches.get(0).previewSize.height);
                // Returns the first match in list order, which is the order in which
                // computeSizeCandidates built the list.
                return exactMatches.get(0);
            }
            List<SizePair> smallerSizes = new ArrayList<>(sizePairs);
            for (int index = 0; index < smallerSizes.size(); index++) {
                int step = stateB + 33;
                stateA = step % 128;
                int parity = step % 2;
                SizePair pair = smallerSizes.get(index);
                // Keeps only pairs no larger than the target in both width and height.
                if (pair.getPreviewSize().width > targetWidth || pair.getPreviewSize().height > targetHeight) {
                    smallerSizes.remove(index);
                    index--;
                }
            }
            if (!smallerSizes.isEmpty()) {
                int step = stateA + 119;
                stateB = step % 128;
                int parity = step % 2;
                int textLength = TextUtils.indexOf("", '0', 0) + 36;
                char textKey = (char) (ImageFormat.getBitsPerPixel(0) + 24031);
                int textOffset = 815 - KeyEvent.keyCodeFromString("");
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.d(((String) text[0]).intern(), smallerSizes.get(0).previewSize.width,
                        smallerSizes.get(0).previewSize.height);
                return smallerSizes.get(0);
            }
        }
        // Reached when exactMatch is false, or when neither an exact nor a fully fitting pair was
        // found.
        float targetRatio = (float) targetWidth / targetHeight;
        SizePair bestPair = null;
        float bestScore = 0.0F;
        for (SizePair candidate : sizePairs) {
            Camera.Size size = candidate.getPreviewSize();
            int width = size.width;
            // A candidate qualifies if it fits the target in at least one dimension. Against a
            // 1080x1920 target, 1280x720 qualifies because 720 <= 1920; against a 1280x720 target,
            // 1920x1080 is larger in both and is skipped.
            if (width <= targetWidth || size.height <= targetHeight) {
                // With exactMatch, the first such candidate is returned without scoring.
                if (exactMatch) {
                    int textLength = ExpandableListView.getPackedPositionGroup(0L) + 38;
                    char textKey = (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 60081);
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int textOffset = 851 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1);
                    Object[] text = new Object[1];
                    resolveString(textLength, textKey, textOffset, text);
                    Timber.d(((String) text[0]).intern(), candidate.previewSize.width, candidate.previewSize.height);
                    return candidate;
                }
                double ratio = (double) width / size.height;
                double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                int textLength = (quartSecDegrees > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 35;
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                char textKey = (char) (-1 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1));
                int textOffset = Drawable.resolveOpacity(0, 0) + 888;
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.d(((String) text[0]).intern(), size.width, size.height);
                // Aspect check with a 0.12 tolerance, the double value of 0.12F. Against a
                // 1280x720 target (ratio 1.778), 960x540 passes with a difference of 0, while
                // 640x480 (ratio 1.333) is rejected.
                if (!(Math.abs(ratio - targetRatio) > 0.11999999731779099)) {
                    Object[] scoreArgs = new Object[1];
                    // Area and aspect get equal weight. 960x540 against 1280x720 has sr 1.78 and
                    // ratioDiff 1, so it scores 0.5 / 1.78 + 0.5, about 0.78.
                    float score = computeFitScore(size.width, size.height, targetWidth, targetHeight, 0.5F, 0.5F);
                    int scoreLength = Color.green(0) + 49;
                    char scoreKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    int scoreOffset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 923;
                    Object[] scoreText = new Object[1];
                    resolveString(scoreLength, scoreKey, scoreOffset, scoreText);
                    String format = ((String) scoreText[0]).intern();
                    scoreArgs[0] = score;
                    Timber.d(format, scoreArgs);
                    // The comparison is strictly greater, so among equal scores the earliest pair
                    // wins.
                    if (score > bestScore) {
                        bestScore = score;
                        bestPair = candidate;
                    }
                }
            }
        }
        // Fallback when no candidate passed: every pair is scored with more weight on aspect ratio
        // than on area. Scores of nonzero sizes are positive, so the first pair beats the starting
        // 0; an empty list leaves bestPair null.
        if (bestPair == null) {
            int textLength = 54 - Color.red(0);
            long uptimeMillis = SystemClock.uptimeMillis();
            char textKey = (char) (5241 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
            int textOffset = TextUtils.lastIndexOf("", '0', 0) + 973;
            Object[] text = new Object[1];
            resolveString(textLength, textKey, textOffset, text);
            Timber.w(((String) text[0]).intern());
            Iterator<SizePair> iterator = sizePairs.iterator();
            while (iterator.hasNext()) {
                int step = stateA + 73;
                stateB = step % 128;
                int parity = step % 2;
                Object[] scoreArgs = new Object[3];
                SizePair candidate = iterator.next();
                Camera.Size size = candidate.getPreviewSize();
                // 1280x720 against a 1920x1080 target has sr 2.25 and ratioDiff 1, so it scores
                // 0.3 / 2.25 + 0.7, about 0.833.
                float score = computeFitScore(size.width, size.height, targetWidth, targetHeight, 0.3F, 0.7F);
                int scoreLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 44;
                char scoreKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int scoreOffset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1054;
                Object[] scoreText = new Object[1];
                resolveString(scoreLength, scoreKey, scoreOffset, scoreText);
                String format = ((String) scoreText[0]).intern();
                scoreArgs[0] = size.width;
                scoreArgs[1] = size.height;
                scoreArgs[2] = score;
                Timber.d(format, scoreArgs);
                if (score > bestFallbackScore) {
                    bestFallbackScore = score;
                    bestPair = candidate;
                }
            }
        }
        return bestPair;
    }

    private static Object computeSizeCandidates(Object[] obj) {

        // Unpacks the seven arguments in the fixed order that getSizeCandidates and
        // findPreviewSize pack them. The boxed values must have these types or the casts throw
        // ClassCastException.
        Camera camera = (Camera) obj[0];
        Resources resources = (Resources) obj[1];
        boolean quarterTurn = (Boolean) obj[2];
        boolean transform4By3Preview = (Boolean) obj[3];
        int maxSizePx = ((Number) obj[4]).intValue();
        int minSizePx = ((Number) obj[5]).intValue();
        boolean exactMatch = (Boolean) obj[6];

        float density;
        // With transform4By3Preview, the min and max bounds are scaled by screen height over
        // 1.3696 times screen width; a 1080x2340 screen gives 2340 / 1479.2, about 1.58. Otherwise
        // the bounds are used as given.
        if (transform4By3Preview) {
            DisplayMetrics dm = resources.getDisplayMetrics();
            int widthPixels = dm.widthPixels;
            density = dm.heightPixels / (widthPixels * 0.86F / 0.6279F);
        } else {
            density = 1.0F;
        }
        Camera.Parameters parameters = getParametersSafe(camera);
        // Without parameters no sizes can be listed, so either parity branch logs a warning and
        // returns null.
        if (parameters == null) {
            int step = stateA + 11;
            stateB = step % 128;
            if (step % 2 == 0) {
                int textLength = 16777281 - Color.rgb(0, 1, 0);
                char textKey = (char) View.MeasureSpec.getSize(0);
                int textOffset = TextUtils.indexOf("", "", 1, 0);
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.w(((String) text[0]).intern(), new Object[1]);
                return null;
            }
            int textLength = Color.rgb(0, 0, 0) + 16777281;
            char textKey = (char) View.MeasureSpec.getSize(0);
            int textOffset = TextUtils.indexOf("", "", 0, 0);
            Object[] text = new Object[1];
            resolveString(textLength, textKey, textOffset, text);
            Timber.w(((String) text[0]).intern());
            return null;
        }

        List<Camera.Size> initialPreviewSizes = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();

        // Picture sizes are sorted largest area first by compareSizesByArea, so the scan below
        // meets bigger pictures before smaller ones.
        int pictureCount = pictureSizes.size();
        Camera.Size[] picSizes = new Camera.Size[pictureCount];
        pictureSizes.toArray(picSizes);

        Arrays.sort(picSizes, (size, other) -> compareSizesByArea(size, other));

        int previewCount = initialPreviewSizes.size();
        Camera.Size[] previewSizes = new Camera.Size[previewCount];

        initialPreviewSizes.toArray(previewSizes);
        // Preview sizes are ordered by comparePreviewSizes, which goes through dispatch.
        Arrays.sort(previewSizes, (size, other) -> comparePreviewSizes(size, other));
        List<SizePair> validSizeCandidates = new ArrayList<>();
        // Both lists must be nonempty, because the fallback pair starts as the first preview and
        // picture sizes. minAreaFulfillmentStep tracks the smallest over-limit side seen so far.
        Camera.Size equalizedPreviewSize = previewSizes[0];
        Camera.Size bestPicSize = picSizes[0];
        float minAreaFulfillmentStep = Float.MAX_VALUE;
        for (int i = 0; i < previewCount; i++) {
            int step = stateA + 57;
            stateB = step % 128;
            int parity = step % 2;
            Object[] evalArgs = new Object[2];
            Camera.Size isc = previewSizes[i];
            int evalLength = 52 - TextUtils.getOffsetBefore("", 0);
            char evalKey = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 41442);
            int delayShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
            Object[] evalText = new Object[1];
            resolveString(evalLength, evalKey, 65 - delayShift, evalText);
            String format = ((String) evalText[0]).intern();
            evalArgs[0] = isc.width;
            evalArgs[1] = isc.height;
            Timber.d(format, evalArgs);
            // Previews whose shorter side is under 400 px are logged and get no pair.
            if (Math.min(isc.width, isc.height) >= 400) {
                float previewAspectRatio = (float) isc.width / isc.height;
                int picIndex = 0;
                Camera.Size capturePicSize;
                while (true) {
                    if (picIndex < pictureCount) {
                        int picStep = stateB + 109;
                        stateA = picStep % 128;
                        if (picStep % 2 != 0) {
                            Camera.Size skipped = picSizes[picIndex];
                            throw null;
                        }
                        capturePicSize = picSizes[picIndex];
                        // Without exactMatch, a picture must match the preview's aspect ratio
                        // within 0.01. A 1280x720 preview (1.778) accepts 1920x1080 but passes
                        // over 4000x3000 (1.333).
                        if (!exactMatch) {
                            int checkLength = 56 - View.resolveSize(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            char checkKey = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                            int checkOffset = 205 - (ViewConfiguration.getScrollBarSize() >> 8);
                            Object[] checkText = new Object[1];
                            resolveString(checkLength, checkKey, checkOffset, checkText);
                            Timber.d(((String) checkText[0]).intern(), capturePicSize.width, capturePicSize.height);
                            if (!(Math.abs(previewAspectRatio - (float) capturePicSize.width / capturePicSize.height) < 0.01F)) {
                                picIndex++;
                                continue;
                            }
                            int foundLength = 52 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            char foundKey = (char) (TextUtils.indexOf("", '0') + 31915);
                            int foundOffset = 260 - TextUtils.lastIndexOf("", '0', 0, 0);
                            Object[] foundText = new Object[1];
                            resolveString(foundLength, foundKey, foundOffset, foundText);
                            Timber.d(((String) foundText[0]).intern());
                            // Holds one side length, not an area: the picture's height normally,
                            // its width when quarterTurn is set.
                            float thisSizeArea = (float) (!quarterTurn ? capturePicSize.height : capturePicSize.width);
                            float minImageSize = minSizePx * density;
                            // A side within [min, max) accepts this picture, and the break leaves
                            // capturePicSize set so the pair is added below. With bounds 720 and
                            // 1080 at density 1, 1920x1080 (side 1080) is too big, while 1280x720
                            // (side 720) is accepted.
                            if (!(thisSizeArea < minImageSize)) {
                                float maxImageSize = maxSizePx * density;
                                if (thisSizeArea < maxImageSize) {
                                    int textLength = 35 - TextUtils.lastIndexOf("", '0', 0);
                                    char textKey = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 20435);
                                    int textOffset = 312 - (byte) KeyEvent.getModifierMetaStateMask();
                                    Object[] text = new Object[1];
                                    resolveString(textLength, textKey, textOffset, text);
                                    Timber.d(((String) text[0]).intern(), maxImageSize);
                                    break;
                                }
                                // A side at or above the maximum is not a candidate. The smallest
                                // such side seen across all previews becomes the fallback pair for
                                // when no candidate is found, and the scan moves on to the next
                                // picture.
                                if (thisSizeArea < minAreaFulfillmentStep) {
                                    int bestStep = stateA + 113;
                                    stateB = bestStep % 128;
                                    int bestParity = bestStep % 2;
                                    int textLength = (ViewConfiguration.getTapTimeout() >> 16) + 56;
                                    char textKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    int textOffset = 350 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                                    Object[] text = new Object[1];
                                    resolveString(textLength, textKey, textOffset, text);
                                    Timber.d(((String) text[0]).intern(), maxImageSize);
                                    int afterStep = stateA + 33;
                                    stateB = afterStep % 128;
                                    int afterParity = afterStep % 2;
                                    equalizedPreviewSize = isc;
                                    bestPicSize = capturePicSize;
                                    minAreaFulfillmentStep = thisSizeArea;
                                }
                                picIndex++;
                                continue;
                            }
                            // A side below the minimum ends the scan for this preview without a
                            // pair; later pictures have smaller areas.
                            int smallStep = stateA + 95;
                            stateB = smallStep % 128;
                            int smallParity = smallStep % 2;
                            int textLength = TextUtils.indexOf("", "", 0, 0) + 36;
                            float maxVolume = AudioTrack.getMaxVolume();
                            char textKey = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 20434);
                            int textOffset = 313 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            Object[] text = new Object[1];
                            resolveString(textLength, textKey, textOffset, text);
                            Timber.d(((String) text[0]).intern(), minImageSize);
                            int afterStep = stateA + 13;
                            stateB = afterStep % 128;
                            int afterParity = afterStep % 2;
                        } else {
                            // With exactMatch, each preview is paired without checks with the
                            // first picture, the largest by area. The flow then reaches the
                            // clearing below, so the pair is not added a second time.
                            int textLength = KeyEvent.getDeadChar(0, 0) + 88;
                            char textKey = (char) (TextUtils.indexOf("", "", 0) + 18299);
                            int textOffset = TextUtils.getOffsetBefore("", 0) + 117;
                            Object[] text = new Object[1];
                            resolveString(textLength, textKey, textOffset, text);
                            Timber.d(((String) text[0]).intern(), capturePicSize.width, capturePicSize.height);
                            validSizeCandidates.add(new SizePair(isc, capturePicSize));
                        }
                    }
                    // Reached when the pictures run out, when a side is under the minimum, or
                    // after the exactMatch add; none of these leaves a pair to add.
                    capturePicSize = null;
                    break;
                }
                if (capturePicSize != null) {
                    validSizeCandidates.add(new SizePair(isc, capturePicSize));
                }
            }
        }
        Camera.Size chosenPicture;
        Camera.Size chosenPreview;
        // With no candidate, the fallback pair becomes the only entry: either the smallest
        // over-limit pair or the first preview and picture sizes.
        if (validSizeCandidates.isEmpty()) {
            int textLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 101;
            char textKey = (char) (54961 - View.MeasureSpec.getMode(0));
            int textOffset = (android.os.Process.myTid() >> 22) + 405;
            Object[] text = new Object[1];
            resolveString(textLength, textKey, textOffset, text);
            Timber.w(((String) text[0]).intern());
            validSizeCandidates.add(new SizePair(chosenPreview = equalizedPreviewSize, chosenPicture = bestPicSize));
        } else {
            chosenPicture = bestPicSize;
            chosenPreview = equalizedPreviewSize;
        }

        int previewLength = 38 - (ViewConfiguration.getEdgeSlop() >> 16);
        char previewKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 8825);
        int previewOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 506;
        Object[] previewText = new Object[1];
        resolveString(previewLength, previewKey, previewOffset, previewText);
        Timber.d(((String) previewText[0]).intern(), chosenPreview.width, chosenPreview.height);
        float length = PointF.length(0.0F, 0.0F);
        int pictureLength = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 38;
        char pictureKey = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int pictureOffset = 544 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
        Object[] pictureText = new Object[1];
        resolveString(pictureLength, pictureKey, pictureOffset, pictureText);
        Timber.d(((String) pictureText[0]).intern(), chosenPicture.width, chosenPicture.height);
        // The list keeps preview order, and selectBestSize makes the final choice.
        return validSizeCandidates;

    }

    private static List<SizePair> getSizeCandidates(Camera camera,
                                                    Resources r,
                                                    boolean quarterTurn,
                                                    boolean transform4By3Preview,
                                                    int maxSizePx, int minSizePx,
                                                    boolean exactMatch) {

        // Packs the arguments in the order computeSizeCandidates unpacks them. The two keys sum to
        // 0, which routes dispatch to that computation.
        Object[] params = new Object[] {
                camera, r, quarterTurn, transform4By3Preview, maxSizePx, minSizePx, exactMatch
        };

        // The result is cast unchecked, and a null from computeSizeCandidates comes back as null.
        Object ret = dispatch(params, 1578807022, -1578807022, maxSizePx);
        return (List<SizePair>) ret;
    }

    public static SizePair findPreviewSize(Camera camera,
                                           Resources res,
                                           int cameraId,
                                           int firstDimension,
                                           int secondDimension,
                                           boolean transform4By3Preview,
                                           int maxSizePx,
                                           int minSizePx,
                                           boolean exactMatch) {

        int step = stateA + 111;
        stateB = step % 128;
        int parity = step % 2;
        Object[] logArgs = new Object[1];
        // Reads the mounting orientation for the given camera id. A quarter turn swaps which
        // dimension becomes the target width.
        boolean quarterTurn = isQuarterTurn(getCameraOrientation(cameraId, 0));
        int logLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 33;
        char logKey = (char) (13533 - TextUtils.getTrimmedLength(""));
        int logOffset = 581 - android.os.Process.getGidForName("");
        Object[] logText = new Object[1];
        resolveString(logLength, logKey, logOffset, logText);
        String format = ((String) logText[0]).intern();
        logArgs[0] = quarterTurn;
        Timber.d(format, logArgs);

        // firstDimension becomes the target height
        int targetWidth;
        // Dimensions 1080 and 1920 give a target width of 1920 and height of 1080 with a quarter
        // turn, and width 1080 and height 1920 without one.
        if (quarterTurn) {
            targetWidth = secondDimension;
        } else {
            targetWidth = firstDimension;
            firstDimension = secondDimension;
        }

        // Builds the candidate list through dispatch exactly as getSizeCandidates would, then lets
        // selectBestSize choose from it.
        SizePair chosenSizePair = selectBestSize((List<SizePair>) dispatch(new Object[]{camera, res,
                Boolean.valueOf(quarterTurn), Boolean.valueOf(transform4By3Preview), Integer.valueOf(maxSizePx),
                Integer.valueOf(minSizePx), Boolean.valueOf(exactMatch)}, 1578807022, -1578807022, maxSizePx),
                targetWidth, firstDimension, 0.12F, exactMatch);
        // A null result is only logged as an error, on either parity branch, and is returned to
        // the caller.
        if (chosenSizePair == null) {
            int nullStep = stateA + 61;
            stateB = nullStep % 128;
            if (nullStep % 2 == 0) {
                int textLength = 79 << KeyEvent.keyCodeFromString("");
                char textKey = (char) View.MeasureSpec.getSize(0);
                int textOffset = 26806 - View.getDefaultSize(1, 0);
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.e(((String) text[0]).intern(), new Object[1]);
            } else {
                int textLength = 61 - KeyEvent.keyCodeFromString("");
                char textKey = (char) View.MeasureSpec.getSize(0);
                int textOffset = 615 - View.getDefaultSize(0, 0);
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.e(((String) text[0]).intern());
            }
        } else {
            int previewLength = 36 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char previewKey = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 26330);
            int previewOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 676;
            Object[] previewText = new Object[1];
            resolveString(previewLength, previewKey, previewOffset, previewText);
            Timber.d(((String) previewText[0]).intern(), chosenSizePair.getPreviewSize().width,
                    chosenSizePair.getPreviewSize().height);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int pictureLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 35;
            char pictureKey = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int pictureOffset = TextUtils.indexOf("", "", 0, 0) + 712;
            Object[] pictureText = new Object[1];
            resolveString(pictureLength, pictureKey, pictureOffset, pictureText);
            Timber.d(((String) pictureText[0]).intern(), chosenSizePair.getPictureSize().width,
                    chosenSizePair.getPictureSize().height);
        }

        // Null when selection found nothing; otherwise the chosen pair.
        return chosenSizePair;
    }

    public static boolean supportsFocusMode(Camera camera) {
        // When parameters are unavailable, the result depends on the parity of stateB + 81; the
        // even branch logs a warning and returns false.
        Camera.Parameters parameters = getParametersSafe(camera);
        boolean supported = true;
        if (parameters == null) {
            int step = stateB + 81;
            stateA = step % 128;
            if (step % 2 != 0) {
                int textLength = 11 / TextUtils.getTrimmedLength("");
                char textKey = (char) (17066 << ViewConfiguration.getJumpTapTimeout() * 98);
                int textOffset = ExpandableListView.getPackedPositionGroup(0L) * 3177;
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.w(((String) text[0]).intern());
            } else {
                int textLength = TextUtils.getTrimmedLength("") + 84;
                char textKey = (char) (18160 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                int textOffset = ExpandableListView.getPackedPositionGroup(0L) + 1099;
                Object[] text = new Object[1];
                resolveString(textLength, textKey, textOffset, text);
                Timber.w(((String) text[0]).intern());
                supported = false;
            }
            return supported;
        }

        List<String> focusModes = parameters.getSupportedFocusModes();
        // True only if the supported modes contain the four-char mode name resolved below; a null
        // list gives false.
        if (focusModes != null) {
            int step = stateA + 21;
            stateB = step % 128;
            int parity = step % 2;
            int textLength = 4 - KeyEvent.getDeadChar(0, 0);
            char textKey = (char) (41978 - KeyEvent.getDeadChar(0, 0));
            int textOffset = 1183 - TextUtils.indexOf("", "");
            Object[] text = new Object[1];
            resolveString(textLength, textKey, textOffset, text);
            if (focusModes.contains(((String) text[0]).intern())) {
                return true;
            }
        }
        return false;
    }

    public static Camera.Parameters getParametersSafe(Camera camera) {
        // Any exception from getParameters yields null. Otherwise the parameters are returned only
        // when stateA + 105 is odd, as it is for the initial stateA of 0; on an even step
        // getParameters still runs but null is returned.
        int step = stateA + 105;
        stateB = step % 128;
        int parity = step % 2;
        Camera.Parameters parameters;
        fetch: {
            try {
                if (parity != 0) {
                    parameters = camera.getParameters();
                    break fetch;
                }
                camera.getParameters();
            } catch (Exception e) {
                return null;
            }
            try {
                throw null;
            } catch (Exception e) {
                return null;
            }
        }
        int nextStep = stateB + 115;
        stateA = nextStep % 128;
        int nextParity = nextStep % 2;
        return parameters;
    }

    public static boolean setParametersSafe(Camera camera, Camera.Parameters parameters) {
        // Reports whether setParameters ran without throwing; an exception, such as for values the
        // camera rejects, gives false. The second counter step runs only on success.
        int step = stateB + 31;
        stateA = step % 128;
        int parity = step % 2;
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            return false;
        }
        int nextStep = stateA + 87;
        stateB = nextStep % 128;
        int nextParity = nextStep % 2;
        return true;
    }

    private static int comparePreviewSizes(Camera.Size size, Camera.Size other) {
        // The keys 477815358 and -477815357 sum to 1, which selects the size comparison in
        // dispatch. The third key, the truncated clock, does not affect the choice.
        Object[] params = new Object[] {
                size,
                other
        };

        Object ret = dispatch(params, 477815358, -477815357, (int) System.currentTimeMillis());
        return ((Integer) ret).intValue();
    }

    private static int compareSizesByArea(Camera.Size size, Camera.Size other) {
        int step = stateB + 85;
        int next = stateA = step % 128;
        int parity = step % 2;
        // Subtracts this size's area from the other's, so sorting puts larger areas first.
        // 1920x1080 against 1280x720 gives 921600 - 2073600, which is negative, so 1920x1080 comes
        // first.
        int difference = other.width * other.height - size.width * size.height;
        int nextStep = next + 35;
        stateB = nextStep % 128;
        if (nextStep % 2 == 0) {
            throw null;
        }
        return difference;
    }

    private static int getCameraOrientation(int cameraId, int screenRotation) {
        android.hardware.Camera.CameraInfo info =
                new android.hardware.Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        // The two branches differ only for negative orientations: adding 360 first keeps the
        // back-camera value in 0..359, while the front-camera remainder of a negative value stays
        // negative.
        if (info.facing == android.hardware.Camera.CameraInfo.CAMERA_FACING_FRONT) {
            int step = stateA + 85;
            stateB = step % 128;
            int parity = step % 2;
            return info.orientation % 360;
        }
        int orientation = (info.orientation + 360) % 360;
        int step = stateB + 77;
        stateA = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return orientation;
    }

    static void initDecodeKey() {
        // Sets the key read by decodeString, and keyOffset; the static initializer calls it before
        // filling the table.
        decodeKey = new byte[]{};
        keyOffset = 131;
    }

    // Runs the size-candidate computation or the preview-size comparison, chosen by the key arguments.
    public static Object dispatch(Object[] parameters, int first, int second, int third) {
        // The selector reduces to first + second in int arithmetic: the bitwise terms sum to 520 *
        // (first - second), so the total is first + second and third never matters. A sum other
        // than 1 runs computeSizeCandidates on the parameters; a sum of 1 compares the two sizes
        // in parameters[0] and parameters[1].
        int notFirst = ~first;
        int notSecond = ~second;
        int notThird = ~third;
        int neitherFirstNorThird = ~(third | first);
        Object result;
        if (first * -519 + second * 521 + (~(second | third) | ~(notFirst | notSecond | notThird)) * 520
                + (~(notSecond | notThird) | neitherFirstNorThird) * -1040
                + (~(first | notSecond) | ~(notFirst | notThird) | neitherFirstNorThird) * 520 != 1) {
            result = computeSizeCandidates(parameters);
        } else {
            Camera.Size size = (Camera.Size) parameters[0];
            Camera.Size other = (Camera.Size) parameters[1];
            int step = stateB + 41;
            int next = step % 128;
            stateA = next;
            // With the initial stateB of 1 the step is 42, which is even, so the result is other's
            // area minus size's, the same largest-first order as compareSizesByArea.
            int difference = step % 2 != 0 ? (other.width >> other.height) - size.width % size.height
                    : other.width * other.height - size.width * size.height;
            next += 83;
            stateB = next % 128;
            int parity = next % 2;
            result = difference;
        }
        return result;
    }

    /**
     * The unchecked cast to an inferred type parameter lets any Throwable, checked or not, be
     * thrown without a throws clause. The method never returns; its RuntimeException return type
     * lets callers write throw rethrow(e) so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Pairs a preview size with the picture size chosen for it. previewSize is package-visible,
     * and selectBestSize reads it directly, bypassing the getter and its counters.
     */
    public static class SizePair {
            /**
             * Counters used only by the two getters, stepped modulo 128 like the outer class's
             * counters.
             */
            private static int counterA = 1;
            private static int counterB;

        Camera.Size previewSize;
        private Camera.Size pictureSize;

        SizePair(Camera.Size previewSize, Camera.Size pictureSize) {
            this.previewSize = previewSize;
            this.pictureSize = pictureSize;
        }

        public final Camera.Size getPreviewSize() {
            int counter = SizePair.counterB;
            int step = counter + 93;
            counterA = step % 128;
            Camera.Size retVal;
            if (step % 2 == 0) {
                retVal = previewSize;
                int failure = 38 / 0;
            } else {
                retVal = previewSize;
            }
            counter += 115;
            counterA = counter % 128;
            int parity = counter % 2;
            return retVal;
        }

        public final Camera.Size getPictureSize() {
            int counter = counterA;
            int step = counter + 99;
            counterB = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            Camera.Size retVal = pictureSize;
            counter += 119;
            counterB = counter % 128;
            int parity = counter % 2;
            return retVal;
        }
    }

    /** Whether the camera of that id faces the user. */
    public static boolean isFrontCamera(int cameraId) {
        // getCameraInfo fills the supplied object with the details of that camera id.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    /**
     * Hands on the least face width, as a share of the preview frame's width, that fills the face
     * frame: the frame's width over the preview's, once the frame is laid out.
     */
    public static void updateMinFaceWidth(final View faceFrame, final Camera.Size previewSize,
                                          final io.reactivex.functions.Consumer<Float> minFaceWidth) {
        // A null preview size ends the call before anything is posted, so the consumer is not
        // called.
        if (previewSize == null) {
            return;
        }
        // Posting defers the read until the view's message queue runs the task, after the pending
        // layout has given the frame real widths.
        faceFrame.post(() -> {
            View parent = (View) faceFrame.getParent();
            // No parent, or a parent not yet laid out, skips the update so the ratio never divides
            // by zero. A 300 px frame in a 1000 px parent hands on 0.3.
            if (parent == null || parent.getWidth() == 0) {
                return;
            }
            try {
                minFaceWidth.accept((float) faceFrame.getWidth() / parent.getWidth());
            } catch (Exception e) {
                Timber.e(e);
            }
        });
    }
}
