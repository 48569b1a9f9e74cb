/*
 * Rotates each bitmap that Glide passes in by a stored angle, and builds the disk cache key from a
 * decoded text prefix plus that angle. The key path calls decryptString, which walks the data one
 * character at a time. For each character it calls four helper methods found by reflection and
 * kept in ReflectionCache.methodCache under fixed integer ids, then XORs the character with a
 * running key character and three masked constants. Static counters are updated modulo 128 as
 * methods run and are shared by every instance. decodeString supplies helper method names from
 * keyBytes, which the static initializer sets first.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.Map;

/**
 * Glide calls transform to produce the rotated bitmap and updateDiskCacheKey to separate cached
 * results, so both must depend on angle.
 */
public class RotateTransformation extends BitmapTransformation {
    /**
     * Source bytes for decodeString; initKeyBytes sets them to an empty array at class load.
     */
    private static byte[] keyBytes = null;
    private static int keyOffset = 0;
    private static int sequence = 0;
    private static int sequenceNext = 1;
    private static int cameraFacing = 0;
    private static int spoofThreshold = 1;
    /**
     * Before use, each of longKey, intKey and charKey is XORed with 0xc5d785653d09c4eL to form one
     * of the three masks applied to every decrypted character.
     */
    private static long longKey = 891000613457927246L;
    private static int intKey = -494748868;
    private static char charKey = '\u9C4E';

    static {
        // Runs before any static method, so decodeString sees a non-null keyBytes.
        initKeyBytes();
    }

    /**
     * Builds 1 - 3*lengthSeed bytes. With lengthSeed 0, as in every call shown, scaledLength and
     * last are 0, so the loop writes one byte and returns before reading source.
     */
    private static String decodeString(byte lengthSeed, int indexSeed, byte valueSeed) {
        int index = 4 - indexSeed * 3;
        int value = 120 - valueSeed;
        byte[] source = keyBytes;
        int scaledLength = lengthSeed * 3;
        // A negative seed lengthens the result: lengthSeed -1 gives 4 bytes, and last is 3.
        byte[] decoded = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position;
        // With a null source the start value becomes index minus value and index advances;
        // otherwise value is used as computed.
        if (source == null) {
            position = 0;
            value = index + -value;
            index++;
        } else {
            position = 0;
        }
        while (true) {
            decoded[position] = (byte) value;
            if (position == last) {
                // The two-argument String constructor uses hibyte 0, so each byte b becomes the
                // char b & 0xff, in the range 0 to 255.
                return new String(decoded, 0);
            }
            position++;
            // Each later byte is the running value minus the next source byte.
            value += -source[index];
            index++;
        }
    }

    static void initKeyBytes() {
        keyBytes = new byte[]{};
        keyOffset = 91;
    }

    // Decodes an obfuscated string and stores the result in obj[0].
    // The helper methods are resolved reflectively and cached by id.
    private static void decryptString(String currentPackage, char idx, String data, String key, int offset, Object[] obj) {
        try {
            char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
            Object dataValue;
            if (data != null) {
                int next = sequence + 79;
                // sequenceNext is kept in 0..127 by the modulo.
                sequenceNext = next % 128;
                int parity = next % 2;
                dataValue = data.toCharArray();
            } else {
                dataValue = data;
            }
            char[] dataChars = (char[]) dataValue;
            char[] seedChars = (char[]) (currentPackage != null ? currentPackage.toCharArray() : currentPackage);
            CipherState state = new CipherState();
            int keyLength = keyChars.length;
            char[] keyCopy = new char[keyLength];
            int seedLength = seedChars.length;
            char[] seedCopy = new char[seedLength];
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength);
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength);
            // The caller's idx and offset perturb the first key char and third seed char, so the
            // same data gives a different output for different idx or offset.
            keyCopy[0] ^= idx;
            seedCopy[2] += (char) offset;
            int dataLength = dataChars.length;
            char[] output = new char[dataLength];
            state.position = 0;
            int counter = sequence + 43;
            sequenceNext = counter % 128;
            int counterParity = counter % 2;
            // state.position is the only loop index; it advances only at the end of a successful
            // step, so an empty data string yields an empty result.
            while (state.position < dataLength) {
                Throwable failure;
                // A normal step ends in continue. Any reflective failure breaks out of the block
                // with failure set and reaches the rethrow below.
                step: {
                    Map methodCache;
                    int firstIndex;
                    int secondIndex;
                    try {
                        Object[] args = {state};
                        methodCache = ReflectionCache.methodCache;
                        // Each helper is looked up once and then reused from the shared cache. The
                        // loadClass arguments come from platform calls with fixed results on empty
                        // input, for example TextUtils.lastIndexOf("", '0') is -1.
                        Object method = methodCache.get(-1905834742);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) Color.green(0),
                                    TextUtils.lastIndexOf("", '0') + 870, 78 - TextUtils.lastIndexOf("", '0', 0, 0));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            method = owner.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 1)), Object.class);
                            methodCache.put(-1905834742, method);
                        }
                        // firstIndex selects from seedCopy and secondIndex selects from keyCopy;
                        // both come from state through the helpers.
                        firstIndex = (Integer) ((Method) method).invoke(null, args);
                        Object[] secondArgs = {state};
                        Object secondMethod = methodCache.get(1808040764);
                        if (secondMethod == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), TextUtils.getOffsetAfter("", 0) + 2043,
                                    32 - (ViewConfiguration.getScrollBarSize() >> 8));
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            secondMethod = owner.getMethod(decodeString(zero, zeroCopy, (byte) (zeroCopy + 3)), Object.class);
                            methodCache.put(1808040764, secondMethod);
                        }
                        secondIndex = (Integer) ((Method) secondMethod).invoke(null, secondArgs);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // The key cycles every four positions: position 5 reads keyCopy[1].
                    int keyProduct = keyCopy[state.position % 4] * 32718;
                    char seedChar = seedCopy[firstIndex];
                    try {
                        Object[] args = new Object[3];
                        args[2] = (int) seedChar;
                        args[1] = keyProduct;
                        args[0] = state;
                        Object method = methodCache.get(1278871097);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.loadClass((char) TextUtils.getOffsetAfter("",
                                    0), 1812 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                    View.resolveSizeAndState(0, 0, 0) + 34);
                            byte zero = (byte) 0;
                            byte zeroCopy = (byte) zero;
                            String methodName = decodeString(zero, zeroCopy, (byte) zeroCopy);
                            Class[] parameterTypes = new Class[3];
                            parameterTypes[0] = Object.class;
                            parameterTypes[2] = parameterTypes[1] = int.class;
                            method = owner.getMethod(methodName, parameterTypes);
                            methodCache.put(1278871097, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    int secondKeyProduct = keyCopy[secondIndex] * 32718;
                    char secondSeedChar = seedCopy[firstIndex];
                    char mixed;
                    try {
                        Object[] args = new Object[2];
                        args[1] = (int) secondSeedChar;
                        args[0] = secondKeyProduct;
                        Object method = methodCache.get(-1206062489);
                        if (method == null) {
                            char loaderChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            int loaderId = TextUtils.getOffsetAfter("", 0) + 71;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Class owner = (Class) ReflectionCache.loadClass(loaderChar, loaderId,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 77);
                            Class[] parameterTypes = new Class[2];
                            parameterTypes[1] = parameterTypes[0] = int.class;
                            method = owner.getMethod("", parameterTypes);
                            methodCache.put(-1206062489, method);
                        }
                        mixed = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable thrown) {
                        failure = thrown;
                        break step;
                    }
                    // Storing the mixed char changes the seed for later positions, so each output
                    // char depends on every earlier step.
                    seedCopy[secondIndex] = mixed;
                    // state.currentChar, set by the helpers, both updates the key and feeds this
                    // position's XOR.
                    char keyChar = keyCopy[secondIndex] = state.currentChar;
                    int position = state.position;
                    // The sum of XORs is truncated to a char. Changing any of the three stored
                    // keys changes every output char.
                    output[position] = (char) (int) (keyChar ^ dataChars[position] ^ (longKey ^ 0xc5d785653d09c4eL)
                            ^ (int) (intKey ^ 0xc5d785653d09c4eL)
                            ^ (char) (int) (charKey ^ 0xc5d785653d09c4eL));
                    state.position = position + 1;
                    continue;
                }
                // Invoke wraps helper exceptions in InvocationTargetException, so the cause is
                // thrown when present, else the throwable itself.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            obj[0] = new String(output);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables escape without a throws clause; its throw never
            // returns.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Rotation in degrees, used by transform and appended to the cache key; it starts at 0.
     */
    private float angle;

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform,
                               int outWidth, int outHeight) {
        // createBitmap maps the source through the matrix and sizes the result to the rotated
        // bounds: a 100x50 bitmap at 90 degrees becomes 50x100. Filtering is on for non-right
        // angles.
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap bitmap = Bitmap.createBitmap(toTransform, 0, 0,
                toTransform.getWidth(), toTransform.getHeight(), matrix, true);
        // Advances the shared counters, keeping spoofThreshold in 0..127.
        int next = cameraFacing + 5;
        spoofThreshold = next % 128;
        int parity = next % 2;
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The digest gets the decoded prefix followed by the angle text, so angle 90 appends
        // "90.0" and each angle caches separately.
        StringBuilder builder = new StringBuilder();
        // The shift drops the low eight bits, so any touch slop below 256 adds 0.
        char mask = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 28197);
        // getMirror returns '0' unchanged because digits have no mirror, so offset is 0.
        int offset = 48 - AndroidCharacter.getMirror('0');
        Object[] result = new Object[1];
        decryptString("\0\0\0\0", mask, "", "", offset, result);
        // getBytes uses the platform default charset.
        messageDigest.update(builder.append(((String) result[0]).intern()).append(this.angle).toString().getBytes());
        int next = spoofThreshold + 87;
        cameraFacing = next % 128;
        if (next % 2 != 0) {
            int unused = 0 / 0;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
