/*
 * Holds the parsed outcome of an onboarding results response: an optional status pair, four
 * optional per-check result objects, and a map built from the whole JSON body. parse reads a
 * ResponseBody once, looks each section up under a key text produced by decodeText, and passes the
 * sections that are present to their own parse methods, leaving absent ones null. describe goes
 * through dispatch to resolveStatus, which turns the status pair into a message. The static
 * counter pairs flowSeed/flowState and decodeFlowSeed/decodeFlowState are shared by all instances
 * and are rewritten as the accessors and decoders run.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.util.Pair;

import com.telrofen.welcome_sdk.DecoderState;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ReflectionLoader;
import com.telrofen.welcome_sdk.commons.utils.JSONUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Simple object to organize and encapsulate results in an onboarding status
 */

public class ResponseResults {
    /**
     * Byte deltas read by decodeString. initEncoded sets this to an empty array, so decodeString
     * can only read it when it needs more than one byte.
     */
    private static byte[] encodedTable = null;
    private static int encodedTableBase = 0;
    // Counters driving the opaque control-flow checks of the string decoder.
    private static int decodeFlowState;
    private static int decodeFlowSeed;
    // Counters driving the opaque control-flow checks of the accessors.
    private static int flowSeed;
    private static int flowState;
    /**
     * Mixed with a fixed constant and XORed into each value that decodeText gets back from its
     * per-character reflective call.
     */
    private static long decodeKey;
    /**
     * The status code text and its ResultsStatus. status() reads the second element and
     * resolveStatus formats the first. It is null when the response had no matching object.
     */
    private Pair<String, ResultsStatus> statuses;
    private IdVerificationResults idVerification;
    private LivenessCheckResults liveness;
    private FacialRecognitionResults facialRecognition;
    private GovernmentValidationResults governmentValidation;
    /**
     * Map built by JSONUtils.toMap from the entire response object, not just from one section.
     */
    private Map<String, Object> extras;

    static {
        // The table must be in place before any decodeString call, so it is set up first in the
        // static initializer.
        initEncoded();
        decodeFlowState = 0;
        decodeFlowSeed = 1;
        flowSeed = 0;
        flowState = 1;
        decodeKey = 1904004395347258956L;
    }

    /**
     * Builds bytes by running addition. The first byte is 122 - 2*b, each later byte adds
     * table[i2] to the previous one, and i2 starts at 4 - 3*b2. s*3 + 1 bytes are produced. With s
     * = 0, last is 0, so the loop writes one byte and returns before it reads the table. The
     * two-argument String constructor takes each byte as the low half of a char, with a high half
     * of 0.
     */
    private static String decodeString(byte b, byte b2, short s) {
        int i = 122 - b * 2;
        byte[] table = encodedTable;
        int last = s * 3;
        int i2 = 4 - b2 * 3;
        byte[] bArr = new byte[last + 1];
        int i3 = -1;
        if (table == null) {
            i += i2;
            i2++;
            i3 = -1;
        }
        while (true) {
            i3++;
            bArr[i3] = (byte) i;
            if (i3 == last) {
                return new String(bArr, 0);
            }
            i = table[i2] + i;
            i2++;
        }
    }

    static void initEncoded() {
        encodedTable = new byte[]{};
        encodedTableBase = 130;
    }

    /**
     * Public no-argument constructor. Every field stays null, so each accessor returns null and
     * describe returns null.
     */
    public ResponseResults() {}

    /** Entry point used by obfuscated call sites; only {@code objArr} is used. */
    public static Object dispatch(Object[] objArr, int i, int i2, int i3) {
        return resolveStatus(objArr);
    }

    private static Object resolveStatus(Object[] objArr) {
        ResponseResults responseResults = (ResponseResults) objArr[0];
        Context context = (Context) objArr[1];
        // Counter step: flowState = (flowSeed + 7) % 128. With the initial flowSeed of 0 this
        // gives 7, which is odd, so execution goes on to the status check.
        int i = flowSeed + 7;
        flowState = i % 128;
        if (i % 2 == 0) {
            Pair<String, ResultsStatus> pair = responseResults.statuses;
            throw null;
        }
        Pair<String, ResultsStatus> pair = responseResults.statuses;
        // Without a status pair there is nothing to describe, so null is returned.
        if (pair != null) {
            // A MANUAL status gets the fixed localized needs-review resource. Any other status is
            // formatted with its code text.
            if (pair.second == ResultsStatus.MANUAL) {
                int i1 = flowSeed + 37;
                flowState = i1 % 128;
                if (i1 % 2 == 0) {
                    context.getString(R.string.onboard_sdk_results_needs_review);
                    throw null;
                }
                return context.getString(R.string.onboard_sdk_results_needs_review);
            }
            // The format pattern is not stored as a literal. It is produced by decodeText from a
            // key computed from a platform call plus 46993. intern() then returns the canonical
            // instance of the pattern.
            int formatKey = KeyEvent.keyCodeFromString("") + 46993;
            Object[] formatOut = new Object[1];
            decodeText("", formatKey, formatOut);
            // The pattern gets one argument, the first element of the status pair.
            String str = String.format(((String) formatOut[0]).intern(), responseResults.statuses.first);
            int i2 = flowSeed + 65;
            flowState = i2 % 128;
            if (i2 % 2 == 0) {
                throw null;
            }
            return str;
        }
        return null;
    }

    /** Decodes {@code encoded} with the given key and stores the result in {@code out[0]}. */
    private static void decodeText(String encoded, int key, Object[] out) {
        try {
            Object source;
            // Null input is let through here. It then fails at chars.length, and the outer catch
            // rethrows that failure unchanged.
            if (encoded != null) {
                int i = decodeFlowSeed + 97;
                decodeFlowState = i % 128;
                int i1 = i % 2;
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] chars = (char[]) source;
            // DecoderState carries the key and the current index, and it is handed to every
            // reflective call. Nothing in this method increments state.index, so both loops depend
            // on those calls to move it forward.
            DecoderState state = new DecoderState();
            state.key = key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable failure;
            while (true) {
                int index = state.index;
                // Once every char has a decoded long, the second pass starts again from index 0 to
                // build the result chars.
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    while (true) {
                        int position = state.index;
                        if (position >= chars.length) {
                            // The output goes through the caller's one-slot array rather than a
                            // return value.
                            out[0] = new String(result);
                            return;
                        }
                        int i2 = decodeFlowSeed + 69;
                        decodeFlowState = i2 % 128;
                        if (i2 % 2 != 0) {
                            result[position] = (char) (int) decoded[position];
                            try {
                                Object[] args = {state, state};
                                // Reflective Method objects are cached in
                                // ReflectionLoader.methodCache under fixed int keys. The class
                                // lookup and getMethod therefore run only on the first use of each
                                // key.
                                Map methodCache = ReflectionLoader.methodCache;
                                Object method = methodCache.get(1807630302);
                                if (method == null) {
                                    char classKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    // The second argument to loadClass is 370 minus the sign of
                                    // the elapsed CPU time, so it is 369, 370 or 371.
                                    method = ((Class) ReflectionLoader.loadClass(classKey,
                                            370 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                            (android.os.Process.myTid() >> 22) + 75))
                                            .getMethod("", Object.class, Object.class);
                                    methodCache.put(1807630302, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break;
                            }
                            throw null;
                        }
                        result[position] = (char) (int) decoded[position];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionLoader.methodCache;
                            Object method = methodCache.get(1807630302);
                            if (method == null) {
                                char classKey = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                method = ((Class) ReflectionLoader.loadClass(classKey,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 369,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 75))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            failure = e;
                            break;
                        }
                    }
                    break;
                }
                char current = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = state;
                    args[1] = state;
                    // The char goes in as an int, followed by the shared state twice. The invoked
                    // method must return a Long, because the result is unboxed right after the
                    // call.
                    args[0] = (int) current;
                    methodCache = ReflectionLoader.methodCache;
                    Object method = methodCache.get(-1776818412);
                    if (method == null) {
                        Class loadedClass = (Class) ReflectionLoader.loadClass((char) (android.os.Process.getGidForName("")
                                + 37801), AndroidCharacter.getMirror('0') + 621, Color.argb(0, 0, 0, 0) + 74);
                        byte b = (byte) 0;
                        byte b2 = (byte) b;
                        // All three arguments are zero, so decodeString returns after writing a
                        // single byte and never reads the empty table.
                        method = loadedClass.getMethod(decodeString(b, b2, (byte) b2), int.class, Object.class, Object.class);
                        methodCache.put(-1776818412, method);
                    }
                    longValue = (Long) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                // Each code is unmasked with decodeKey XOR a fixed constant. Because XOR is
                // reversible, the same mix must have been applied when the codes were produced.
                decoded[index] = longValue ^ (decodeKey ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(1807630302);
                    if (method == null) {
                        method = ((Class) ReflectionLoader.loadClass((char) (ViewConfiguration.getLongPressTimeout()
                                >> 16), (byte) KeyEvent.getModifierMetaStateMask() + 370,
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 75))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Method.invoke wraps exceptions from the target in InvocationTargetException.
            // Throwing the cause surfaces the original error, and the wrapper itself is thrown
            // only when it has no cause.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable thrown) {
            // rethrow lets checked exceptions leave a method that declares none. Writing throw in
            // front of the call tells the compiler this path ends here.
            throw rethrow(thrown);
        }
    }

    /**
     * Stores each reference as given, with no copying or null checks. parse is the only caller
     * shown here.
     */
    private ResponseResults(
            Pair<String, ResultsStatus> statusMap,
            IdVerificationResults idVerificationResults,
            LivenessCheckResults livenessCheckResults,
            FacialRecognitionResults facialRecognitionResults,
            GovernmentValidationResults governmentValidationResults,
            Map<String, Object> map) {
        this.statuses = statusMap;
        this.idVerification = idVerificationResults;
        this.liveness = livenessCheckResults;
        this.facialRecognition = facialRecognitionResults;
        this.governmentValidation = governmentValidationResults;
        this.extras = map;
    }

    public static ResponseResults parse(ResponseBody responseBody) throws IOException, JSONException {
        // ResponseBody.string() reads the whole body. After this call the body cannot be read
        // again.
        String readText = responseBody.string();
        JSONObject jSONObject = new JSONObject(readText);
        int statusKey = android.os.Process.getGidForName("") + 52224;
        Object[] objArr = new Object[1];
        decodeText("", statusKey, objArr);
        // optJSONObject returns null when the key is missing or its value is not an object. The
        // status pair then stays null instead of throwing.
        JSONObject optJSONObject = jSONObject.optJSONObject(((String) objArr[0]).intern());
        GovernmentValidationResults governmentValidationResults = null;
        // JSONUtils.parseResultsStatus turns the status object into the code text and
        // ResultsStatus pair stored in statuses.
        Pair statusMap = optJSONObject != null ? JSONUtils.parseResultsStatus(optJSONObject) : null;
        // Each section key comes from decodeText with its own key number. Here that number is 3659
        // minus the maximum fling velocity shifted right by 16 bits.
        int idVerificationKey = 3659 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        Object[] objArr1 = new Object[1];
        decodeText("", idVerificationKey, objArr1);
        JSONObject optJSONObject2 = jSONObject.optJSONObject(((String) objArr1[0]).intern());
        IdVerificationResults values;
        if (optJSONObject2 != null) {
            int i2 = flowSeed + 13;
            flowState = i2 % 128;
            int i3 = i2 % 2;
            values = IdVerificationResults.parse(optJSONObject2);
        } else {
            values = null;
        }
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // The key is 31908 plus the sign of the packed child position, so it is 31907, 31908 or
        // 31909.
        int livenessKey = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 31908;
        Object[] objArr2 = new Object[1];
        decodeText("", livenessKey, objArr2);
        JSONObject optJSONObject3 = jSONObject.optJSONObject(((String) objArr2[0]).intern());
        LivenessCheckResults livenessCheckResults2 = optJSONObject3 != null ? LivenessCheckResults.parse(optJSONObject3) : null;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The key is 60590 minus the sign of the uptime, so it is 60589, 60590 or 60591.
        int facialRecognitionKey = 60590 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        Object[] objArr3 = new Object[1];
        decodeText("", facialRecognitionKey, objArr3);
        JSONObject optJSONObject4 = jSONObject.optJSONObject(((String) objArr3[0]).intern());
        FacialRecognitionResults facialRecognitionResults2;
        if (optJSONObject4 != null) {
            int i4 = flowSeed + 95;
            flowState = i4 % 128;
            if (i4 % 2 == 0) {
                facialRecognitionResults2 = FacialRecognitionResults.parse(optJSONObject4);
                int i5 = 11 / 0;
            } else {
                facialRecognitionResults2 = FacialRecognitionResults.parse(optJSONObject4);
            }
        } else {
            facialRecognitionResults2 = null;
        }
        // Unlike the other keys, this one shifts the touch slop right by 8 bits, not 16.
        int governmentValidationKey = 17851 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr4 = new Object[1];
        decodeText("", governmentValidationKey, objArr4);
        JSONObject optJSONObject5 = jSONObject.optJSONObject(((String) objArr4[0]).intern());
        // This block updates the counters the other way round, reading flowState and writing
        // flowSeed.
        if (optJSONObject5 != null) {
            int i5 = flowState + 75;
            flowSeed = i5 % 128;
            if (i5 % 2 != 0) {
                GovernmentValidationResults.parse(optJSONObject5);
                throw null;
            }
            governmentValidationResults = GovernmentValidationResults.parse(optJSONObject5);
        }
        // Sections that were not found are passed as null. The extras map is always built from the
        // full top-level object.
        return new ResponseResults(statusMap, values, livenessCheckResults2, facialRecognitionResults2, governmentValidationResults,
                (Map) JSONUtils.toMap(new Object[]{jSONObject}, 302911377, -302911377, (int) System.currentTimeMillis()));
    }

    /**
     * Returns the ResultsStatus half of the pair, or null when no status was parsed. The counters
     * change only on the non-null path.
     */
    public final ResultsStatus status() {
        Pair<String, ResultsStatus> pair = statuses;
        if (pair != null) {
            // With flowState at 1, flowSeed becomes 26 and then flowState becomes (26 + 3) % 128 =
            // 29.
            int i = flowState + 25;
            int i1 = flowSeed = i % 128;
            int i2 = i % 2;
            ResultsStatus status = pair.second;
            int i3 = i1 + 3;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return status;
        }
        return null;
    }

    public final GovernmentValidationResults governmentValidation() {
        // Both steps start from the same flowSeed, so the second assignment to flowState replaces
        // the first. From flowSeed 0, flowState is set to 119 and then to 15.
        int i = flowSeed;
        int i1 = i + 119;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        GovernmentValidationResults results = this.governmentValidation;
        int i3 = i + 15;
        flowState = i3 % 128;
        int i4 = i3 % 2;
        return results;
    }

    public final LivenessCheckResults liveness() {
        // Both counter steps are based on the flowSeed read here. From flowSeed 0 they set
        // flowState to 115 and then to 73.
        int i = flowSeed;
        int i1 = i + 115;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        LivenessCheckResults results = this.liveness;
        int i3 = i + 73;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return results;
    }

    public final FacialRecognitionResults facialRecognition() {
        // The first step feeds the second. From flowState 1, flowSeed becomes 8 and flowState
        // becomes 67.
        int i = flowState + 7;
        int i1 = flowSeed = i % 128;
        int i2 = i % 2;
        FacialRecognitionResults facialRecognitionResults = this.facialRecognition;
        int i3 = i1 + 59;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 13 / 0;
        }
        return facialRecognitionResults;
    }

    public final IdVerificationResults idVerification() {
        // flowSeed = (flowState + 41) % 128, and flowState itself is left unchanged here.
        int i = flowState + 41;
        flowSeed = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.idVerification;
    }

    public final Map<String, Object> extras() {
        // From flowSeed 0, flowState is set to 71 and then to 87. The second value replaces the
        // first.
        int i = flowSeed;
        int i1 = i + 71;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        Map<String, Object> map = this.extras;
        int i3 = i + 87;
        flowState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return map;
    }

    /**
     * Uses the same path as dispatch. The result is null when no status was parsed, the
     * needs-review text for MANUAL, and otherwise the formatted code text. The context is needed
     * only to look up the resource.
     */
    public final String describe(Context context) {
        return (String) dispatch(new Object[]{this, context}, 1317077232, -1317077232,
                System.identityHashCode(this));
    }

    /**
     * Because of the unchecked cast to the inferred type parameter T, the checked-exception rule
     * does not apply here. The declared return type is never produced, since the method always
     * throws.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
