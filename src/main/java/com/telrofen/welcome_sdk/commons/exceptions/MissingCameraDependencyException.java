/*
 * Builds the exception's message at run time by decoding a character table instead of storing the
 * text as a literal. The constructor calls decryptMessage, which runs decryptInto to remap each
 * table entry through a method looked up by reflection and kept in ClassResolver.methodCache, take
 * a slice, transform each character against a per-position selector byte and the previously
 * decoded character, and then optionally rotate, reverse and shift the result. Method names for
 * those lookups come from decodeString, which rebuilds a short byte string from encodedBytes. The
 * static initializer must fill both tables before any instance is created, and the counters shared
 * by all these static methods steer which branch each step takes.
 */
package com.telrofen.welcome_sdk.commons.exceptions;

import android.graphics.Color;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.ClassResolver;
import com.telrofen.welcome_sdk.IndexHolder;

import java.lang.reflect.Method;
import java.util.Map;

@Keep
public final class MissingCameraDependencyException extends RuntimeException {

    /**
     * Delta table read by decodeString: each output byte after the first adds the next entry here
     * to the running value, so entries are differences rather than characters.
     */
    private static byte[] encodedBytes = null;
    private static int keySeed = 0;
    public static final int $stable = 0;
    /**
     * Source table for decryptInto; every entry is first remapped through a reflectively resolved
     * method before a slice of it is taken.
     */
    private static char[] encodedChars;
    /**
     * callCounter and stateIndex are always stored reduced modulo 128, and the parity of sums
     * built from callCounter picks between the two reflective branches at several steps.
     */
    private static int callCounter;
    private static int stateIndex;
    private static int initialIndex;
    private static int stepIndex;

    static {
        // Both tables are set here before any constructor can run, so decodeString and decryptInto
        // never see them unset once the class has initialized.
        initEncodedBytes();
        callCounter = 0;
        stateIndex = 1;
        initialIndex = 0;
        stepIndex = 1;
        initEncodedChars();
        int next = initialIndex + 45;
        stepIndex = next % 128;
        if (next % 2 == 0) {
            int unused = 61 / 0;
        }
    }

    // Builds a string from the encoded byte table starting at the given offsets.
    private static String decodeString(byte apxProps, byte identifierRequired, short nativeLibraryDir) {
        // Result length is 2 * identifierRequired + 1 bytes; the first byte is apxProps + 107, and
        // each later byte is the previous byte plus the next table entry, read from
        // nativeLibraryDir + 5 onward.
        byte[] pathToTransformedDex = encodedBytes;
        int value = apxProps + 107;
        int index = nativeLibraryDir + 4;
        // Length is always odd and at least 1 for a non-negative count, e.g. identifierRequired =
        // 3 gives 7 bytes.
        int length = identifierRequired * 2 + 1;
        byte[] bytes = new byte[length];
        int position;
        if (pathToTransformedDex == null) {
            // With no table the start index is folded into the first byte, so a call that needs
            // only one byte still returns a value.
            value += index;
            position = 0;
        } else {
            position = 0;
        }
        while (true) {
            bytes[position] = (byte) value;
            if (++position == length) {
                // The high-byte constructor makes each char (0 << 8) | (b & 0xFF), so every byte
                // maps to one char in the range 0 to 255 with no charset decoding.
                return new String(bytes, 0);
            }
            index++;
            // The value is a running sum cast to byte at each store, so it wraps modulo 256 rather
            // than overflowing.
            value += pathToTransformedDex[index];
        }
    }

    public MissingCameraDependencyException() {
        // The message is rebuilt on every construction rather than cached in a field.
        super(decryptMessage());
    }

    private static String decryptMessage() {
        String message = "";
        int[] offset = {};
        Object[] resultHandelr = new Object[1];
        decryptInto(false, message, offset, resultHandelr);
        // Interning makes equal decoded messages share one String instance.
        return ((String) resultHandelr[0]).intern();
    }

    // Decodes a slice of the encoded character table and stores the resulting string in result[0].
    private static void decryptInto(boolean start, String original, int[] sizes, Object[] result) {
        try {
            Object originalBytes = original;
            int counter = callCounter;
            int nextCounter = counter + 31;
            stateIndex = nextCounter % 128;
            int counterParity = nextCounter % 2;
            // When present, the text is turned into one byte per char through ISO-8859-1, giving a
            // selector byte for each position of the slice; the checked encoding exception this
            // may throw falls to the outer catch.
            if (original != null) {
                counter += 55;
                stateIndex = counter % 128;
                int bytesParity = counter % 2;
                originalBytes = original.getBytes("ISO-8859-1");
            }
            byte[] bytes = (byte[]) originalBytes;
            IndexHolder order = new IndexHolder();
            // sizes must hold at least four entries: start offset, slice length, per-char
            // subtraction amount and rotation count.
            int offset = sizes[0];
            int length = sizes[1];
            int innerSteps = sizes[2];
            int group = sizes[3];
            char[] first = encodedChars;
            Throwable failure;
            decode: {
                // The whole table is remapped before slicing, so the reflective call runs once per
                // table entry, not once per output character.
                if (first != null) {
                    int count = first.length;
                    char[] fst = new char[count];
                    int i = 0;
                    while (i < count) {
                        int nextIndex = callCounter + 27;
                        stateIndex = nextIndex % 128;
                        if (nextIndex % 2 == 0) {
                            char methodDesiredTypeParameterA = first[i];
                            char char1;
                            try {
                                Object[] arguments = {(int) methodDesiredTypeParameterA};
                                // Resolved methods are stored under fixed integer keys, so each
                                // lookup by reflection happens only the first time that key is
                                // missing from the shared map.
                                Map methodCache = ClassResolver.methodCache;
                                Object result2 = methodCache.get(-1847803626);
                                if (result2 == null) {
                                    char classKey = (char) (Color.green(0) + 17297);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // The sign of the timeout (-1, 0 or 1) is folded into the
                                    // second argument, so a positive timeout gives 222 and a zero
                                    // one gives 221.
                                    result2 = ((Class) ClassResolver.getCameraFacing(classKey,
                                            (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                            + 221,
                                            76 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                                            .getMethod("", int.class);
                                    methodCache.put(-1847803626, result2);
                                }
                                char1 = (Character) ((Method) result2).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            fst[i] = char1;
                            i >>>= 1;
                        } else {
                            char methodDesiredTypeParameterB = first[i];
                            char char2;
                            try {
                                Object[] arguments = {(int) methodDesiredTypeParameterB};
                                Map methodCache = ClassResolver.methodCache;
                                Object objectOfState = methodCache.get(-1847803626);
                                if (objectOfState == null) {
                                    char classKey = (char) (ExpandableListView.getPackedPositionType(0L) + 17297);
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    objectOfState = ((Class) ClassResolver.getCameraFacing(classKey,
                                            223
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 75))
                                            .getMethod("", int.class);
                                    methodCache.put(-1847803626, objectOfState);
                                }
                                char2 = (Character) ((Method) objectOfState).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            fst[i] = char2;
                            i++;
                        }
                    }
                    first = fst;
                }
                // offset + length must lie within the table, otherwise arraycopy throws
                // IndexOutOfBoundsException and the decode ends in the outer catch.
                char[] ret = new char[length];
                System.arraycopy(first, offset, ret, 0, length);
                // The selector pass runs only when a byte array was supplied; without it the slice
                // goes on to rotation unchanged.
                if (bytes != null) {
                    char[] decodedChars = new char[length];
                    order.CameraFacing = 0;
                    char previous = '\0';
                    while (true) {
                        int orderCameraFacing = order.CameraFacing;
                        if (orderCameraFacing >= length) {
                            int doneIndex = callCounter + 85;
                            stateIndex = doneIndex % 128;
                            int doneParity = doneIndex % 2;
                            ret = decodedChars;
                            break;
                        }
                        int branchIndex = callCounter + 41;
                        stateIndex = branchIndex % 128;
                        // The selector value that picks the first method flips with the parity of
                        // callCounter + 41: on an even sum a 0 byte chooses it, on an odd sum a 1
                        // byte does.
                        if (branchIndex % 2 == 0 ? bytes[orderCameraFacing] == 0 : bytes[orderCameraFacing] == 1) {
                            char methodDesiredTypeParameterC = ret[orderCameraFacing];
                            char char3;
                            try {
                                Object[] arguments = new Object[2];
                                // Each call gets the current character first and the previously
                                // decoded one second, so every output character depends on the one
                                // decoded before it.
                                arguments[1] = (int) previous;
                                arguments[0] = (int) methodDesiredTypeParameterC;
                                Map methodCache = ClassResolver.methodCache;
                                Object boolean2Object = methodCache.get(828937282);
                                if (boolean2Object == null) {
                                    char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                    int classOffset = 3295 - TextUtils.lastIndexOf("", '0', 0, 0);
                                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    Class targetClass = (Class) ClassResolver.getCameraFacing(classKey, classOffset,
                                            (convertQuartSecToDecDegrees > 0.0 ? 1
                                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 50);
                                    byte nameStart = (byte) 0;
                                    byte nameLength = (byte) nameStart;
                                    // The target method's name is not stored as text but rebuilt
                                    // from the byte table by decodeString.
                                    String booleanDecodedString = decodeString(nameStart, nameLength, (byte) (nameLength - 1));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    boolean2Object = targetClass.getMethod(booleanDecodedString, parameterTypes);
                                    methodCache.put(828937282, boolean2Object);
                                }
                                char3 = (Character) ((Method) boolean2Object).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedChars[orderCameraFacing] = char3;
                        } else {
                            char methodDesiredTypeParameterD = ret[orderCameraFacing];
                            char char4;
                            try {
                                Object[] arguments = new Object[2];
                                arguments[1] = (int) previous;
                                arguments[0] = (int) methodDesiredTypeParameterD;
                                Map methodCache = ClassResolver.methodCache;
                                Object boolean2Object3 = methodCache.get(-624221833);
                                if (boolean2Object3 == null) {
                                    char classKey = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52956);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    Class boolean2Obj3Class = (Class) ClassResolver.getCameraFacing(classKey,
                                            (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 2367,
                                            View.combineMeasuredStates(0, 0) + 45);
                                    byte nameStart = (byte) 5;
                                    byte nameLength = (byte) (nameStart - 5);
                                    String methodName = decodeString(nameStart, nameLength, (byte) (nameLength - 1));
                                    Class[] parameterTypes = new Class[2];
                                    parameterTypes[1] = parameterTypes[0] = int.class;
                                    boolean2Object3 = boolean2Obj3Class.getMethod(methodName, parameterTypes);
                                    methodCache.put(-624221833, boolean2Object3);
                                }
                                char4 = (Character) ((Method) boolean2Object3).invoke(null, arguments);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                            decodedChars[orderCameraFacing] = char4;
                        }
                        // The just-decoded character becomes the chaining input for the next
                        // position; it starts as '\0' for position 0.
                        previous = decodedChars[order.CameraFacing];
                        try {
                            // This method never increments order.CameraFacing itself in this loop,
                            // so leaving it depends on the reflective call that receives order
                            // twice.
                            Object[] arguments = {order, order};
                            Map methodCache = ClassResolver.methodCache;
                            Object boolean2Voi3 = methodCache.get(718581620);
                            if (boolean2Voi3 == null) {
                                char classKey = (char) (Color.alpha(0) + 347);
                                int classOffset = (ViewConfiguration.getScrollBarSize() >> 8) + 2279;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                Class advanceClass = (Class) ClassResolver.getCameraFacing(classKey, classOffset,
                                        89 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1));
                                byte nameLength = (byte) 0;
                                boolean2Voi3 = advanceClass.getMethod(decodeString((byte) 8, nameLength, (byte) (nameLength - 1)),
                                        Object.class, Object.class);
                                methodCache.put(718581620, boolean2Voi3);
                            }
                            ((Method) boolean2Voi3).invoke(null, arguments);
                        } catch (Throwable e) {
                            failure = e;
                            break decode;
                        }
                    }
                }
                // The slice is rotated left by group places: length 5, group 2 turns "abcde" into
                // "cdeab"; group must not exceed length or the negative split makes arraycopy
                // throw.
                if (group > 0) {
                    char[] rotated = new char[length];
                    System.arraycopy(ret, 0, rotated, 0, length);
                    int split = length - group;
                    System.arraycopy(rotated, 0, ret, split, group);
                    System.arraycopy(rotated, group, ret, 0, split);
                }
                if (start) {
                    // Copies back to front, so "abc" becomes "cba", using order.CameraFacing as
                    // the loop counter.
                    char[] reversed = new char[length];
                    order.CameraFacing = 0;
                    int reverseIndex = callCounter + 35;
                    stateIndex = reverseIndex % 128;
                    int reverseParity = reverseIndex % 2;
                    while (true) {
                        int j = order.CameraFacing;
                        if (j >= length) {
                            break;
                        }
                        reversed[j] = ret[length - j - 1];
                        j++;
                        order.CameraFacing = j;
                    }
                    ret = reversed;
                }
                // Each character is lowered by sizes[2] with char arithmetic wrapping modulo
                // 65536, e.g. 'd' (100) minus 3 gives 'a' (97).
                if (innerSteps > 0) {
                    int shiftIndex = callCounter + 125;
                    stateIndex = shiftIndex % 128;
                    int shiftParity = shiftIndex % 2;
                    order.CameraFacing = 0;
                    while (true) {
                        int cameraFacing = order.CameraFacing;
                        if (cameraFacing >= length) {
                            break;
                        }
                        ret[cameraFacing] -= sizes[2];
                        cameraFacing++;
                        order.CameraFacing = cameraFacing;
                        int step = stateIndex + 35;
                        // callCounter is written only here, from stateIndex, so later decodes can
                        // choose different branches from earlier ones.
                        callCounter = step % 128;
                        int stepParity = step % 2;
                    }
                }
                result[0] = new String(ret);
                return;
            }
            // Unwrap reflective invocation failures before propagating them.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable throwable) {
            // Every throwable, including checked ones from reflection or encoding, leaves as-is
            // without being declared.
            throw sneakyThrow(throwable);
        }
    }

    static void initEncodedBytes() {
        // keySeed is set together with the byte table here.
        encodedBytes = new byte[]{};
        keySeed = 196;
    }

    static void initEncodedChars() {
        // Runs after the counters are reset in the static block.
        encodedChars = new char[]{};
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
