package com.telrofen.welcome_sdk.data;

import android.graphics.PointF;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.CharCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.data.remote.RemoteDataSource;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddNOM151Archive;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseCompareId;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.ui.ekyb.EKYBForm;
import io.reactivex.r_2;
import io.reactivex.w_2;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Application-scoped repository that adds the current token to RemoteDataSource calls. Comparison
 * calls first resume onboarding when shouldResumeOnboarding() reports it is needed.
 */
@ApplicationScope
public class IncodeWelcomeRepository {
    private static final int stringKey;
    private static int rotationIndex;
    private static int rotationCounter;
    private static int rotationA;
    private static int rotationB;
    private static int[] keyBlocks;
    private static int offsetKey;
    private boolean stateFlag;
    private boolean modeFlag;
    private boolean statusFlag;
    private int stateValue;
    private final boolean configFlag;
    private int stateCode;
    private final RemoteDataSource remoteDataSource;

    public r_2<ResponseSuccess> verifyInterviewCode(String str) {
        // The counter stays in 0..127, and its parity picks which branch runs below.
        int nextInt = rotationB + 63;
        rotationA = nextInt % 128;
        int i = nextInt % 2;
        // The interview code is sent together with the token from getToken().
        r_2<ResponseSuccess> verification = remoteDataSource.verifyInterviewCode(getToken(), str);
        int nextInt2 = rotationA + 71;
        rotationB = nextInt2 % 128;
        if (nextInt2 % 2 == 0) {
            throw null;
        }
        return verification;
    }

    public r_2<ResponseCompareId> videoSelfieCompareBackId(String str) {
        int nextInt = rotationB + 71;
        rotationA = nextInt % 128;
        int i = nextInt % 2;
        // When onboarding must resume, the comparison is chained after resumeOnboarding() and
        // receives the start response. Otherwise the data source is called directly with the
        // stored token.
        if (shouldResumeOnboarding()) {
            int nextInt2 = rotationA + 27;
            rotationB = nextInt2 % 128;
            if (nextInt2 % 2 == 0) {
                // The lambda captures a final copy of str.
                final String str2 = str;
                resumeOnboarding().flatMap(start -> compareBackId(str2, start));
                throw null;
            }
            final String str2 = str;
            return resumeOnboarding().flatMap(start -> compareBackId(str2, start));
        }
        r_2<ResponseCompareId> comparison = remoteDataSource.videoSelfieCompareBackId(getToken(), str);
        int nextInt2 = rotationB + 25;
        rotationA = nextInt2 % 128;
        if (nextInt2 % 2 != 0) {
            int unused = 75 / 0;
        }
        return comparison;
    }

    public r_2<ResponseSuccess> videoSelfieCompareBackIdOcr(String str) {
        if (shouldResumeOnboarding()) {
            int i = rotationA + 1;
            rotationB = i % 128;
            int i2 = i % 2;
            // Resume path: the OCR comparison runs only after the onboarding start response
            // arrives.
            r_2<ResponseOnboardingStart> resumeOnboarding = resumeOnboarding();
            final String str2 = str;
            return resumeOnboarding.flatMap(start -> {
                return compareBackIdOcr(str2, start);
            });
        }
        r_2<ResponseSuccess> comparison = remoteDataSource.videoSelfieCompareBackIdOcr(getToken(), str);
        int nextInt = rotationA + 91;
        rotationB = nextInt % 128;
        if (nextInt % 2 == 0) {
            throw null;
        }
        return comparison;
    }

    public r_2<ResponseCompareId> videoSelfieCompareFrontId(String str) {
        // The resume path chains isUpdateRequired onto the start response, not a direct front-ID
        // comparison call.
        if (shouldResumeOnboarding()) {
            int nextInt = rotationA + 89;
            rotationB = nextInt % 128;
            if (nextInt % 2 == 0) {
                final String str2 = str;
                resumeOnboarding().flatMap(start -> isUpdateRequired(str2, start));
                throw null;
            }
            final String str2 = str;
            return resumeOnboarding().flatMap(start -> isUpdateRequired(str2, start));
        }
        // The remote call goes through the data source's reflective dispatcher.
        Object[] args = new Object[3];
        // The dispatcher reads the data source, the token and str in this order. The argument
        // order must stay as is.
        RemoteDataSource source = (RemoteDataSource) (args[0] = remoteDataSource);
        args[1] = getToken();
        args[2] = str;
        // The identity hash of the data source is passed along with the two fixed constants.
        r_2 comparison = (r_2) RemoteDataSource.dispatch(args, -19528279, 19528280,
                System.identityHashCode(source));
        int nextInt = rotationB + 93;
        rotationA = nextInt % 128;
        if (nextInt % 2 != 0) {
            throw null;
        }
        return comparison;
    }

    public r_2<ResponseSuccess> videoSelfieCompareFrontIdOcr(String str) {
        int nextInt = rotationB + 97;
        rotationA = nextInt % 128;
        if (nextInt % 2 != 0) {
            // Both branches decide the same thing: call the data source directly unless onboarding
            // must resume.
            boolean resume = shouldResumeOnboarding();
            int unused = 97 / 0;
            if (!resume) {
                return remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), str);
            }
        } else if (!shouldResumeOnboarding()) {
            return remoteDataSource.videoSelfieCompareFrontIdOcr(getToken(), str);
        }
        // Reaching this point means onboarding must resume, so the OCR comparison is chained onto
        // resumeOnboarding().
        int nextInt2 = rotationA + 9;
        rotationB = nextInt2 % 128;
        if (nextInt2 % 2 == 0) {
            final String str2 = str;
            resumeOnboarding().flatMap(start -> compareFrontIdOcr(str2, start));
            throw null;
        }
        final String str2 = str;
        return resumeOnboarding().flatMap(start -> compareFrontIdOcr(str2, start));
    }

    // Decodes int-packed cipher blocks with the key table and stores the string in out[0].
    private static void decryptBlocks(int[] data, int cipherSeed, Object[] out) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] characters = new char[4];
            char[] chars = new char[data.length * 2];
            int[] keys = keyBlocks;
            Throwable error;
            decode: {
                if (keys != null) {
                    int keyCount = keys.length;
                    int[] decodedKeys = new int[keyCount];
                    for (int i = 0; i < keyCount; i++) {
                        int key = keys[i];
                        int decodedKey;
                        try {
                            Object[] args = {key};
                            Map methodCache = ReflectionCache.methodCache;
                            // Resolved methods are cached in ReflectionCache.methodCache under
                            // fixed integer keys. The lookup runs only the first time, and later
                            // calls reuse the cached Method.
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                float origin = PointF.length(0.0F, 0.0F);
                                Class type = (Class) ReflectionCache.loadClass((char) (origin
                                        > 0.0F ? 1 : origin == 0.0F ? 0 : -1), 1320 - View.MeasureSpec.getSize(0),
                                        76 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                byte b = (byte) (stringKey - 5);
                                byte b1 = (byte) 0;
                                // The method name is built from stringKey, so changing stringKey
                                // changes which method is looked up.
                                method = type.getMethod(decodeMethodName(b, b1, (byte) b1), int.class);
                                methodCache.put(474898287, method);
                            }
                            decodedKey = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable thrown) {
                            error = thrown;
                            // Any failure in lookup or invocation breaks out of decoding. The code
                            // after the labelled block rethrows the wrapped cause if there is one,
                            // otherwise the error itself.
                            break decode;
                        }
                        decodedKeys[i] = decodedKey;
                    }
                    keys = decodedKeys;
                }
                int length = keys.length;
                int[] roundKeys = new int[length];
                int[] tableKeys = keyBlocks;
                if (tableKeys != null) {
                    int tableLength = tableKeys.length;
                    int[] decodedTable = new int[tableLength];
                    int i = 0;
                    while (i < tableLength) {
                        int nextInt = rotationIndex + 23;
                        rotationCounter = nextInt % 128;
                        if (nextInt % 2 == 0) {
                            int key = tableKeys[i];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(474898287);
                                if (method == null) {
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class type = (Class) ReflectionCache.loadClass((char) (1
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                            1320 - TextUtils.indexOf("", "", 0), 76 - KeyEvent.keyCodeFromString(""));
                                    byte b = (byte) (stringKey - 5);
                                    byte b1 = (byte) 0;
                                    method = type.getMethod(decodeMethodName(b, b1, (byte) b1), int.class);
                                    methodCache.put(474898287, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[i] = decodedKey;
                        } else {
                            int key = tableKeys[i];
                            int decodedKey;
                            try {
                                Object[] args = {key};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(474898287);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (ViewConfiguration.getKeyRepeatTimeout()
                                            >> 16), TextUtils.indexOf("", "", 0, 0) + 1320,
                                            76 - ExpandableListView.getPackedPositionType(0L));
                                    byte b = (byte) (stringKey - 5);
                                    byte b1 = (byte) 0;
                                    method = type.getMethod(decodeMethodName(b, b1, (byte) b1), int.class);
                                    methodCache.put(474898287, method);
                                }
                                decodedKey = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                            decodedTable[i] = decodedKey;
                            i++;
                        }
                    }
                    int nextInt2 = rotationCounter + 113;
                    rotationIndex = nextInt2 % 128;
                    int i3 = nextInt2 % 2;
                    tableKeys = decodedTable;
                }
                System.arraycopy(tableKeys, 0, roundKeys, 0, length);
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    // The loop ends only when state.index reaches data.length. It advances only
                    // through the reflective call after each block is written, so that call must
                    // move it forward.
                    if (index < data.length) {
                        int word = data[index];
                        char c = characters[0] = (char) (word >> 16);
                        char c1 = characters[1] = (char) word;
                        // Each block reads two ints, data[index] and data[index + 1], and splits
                        // each into a high and a low char. An odd-length data array would read
                        // past the end.
                        char c2 = characters[2] = (char) (data[index + 1] >> 16);
                        index++;
                        char c3 = characters[3] = (char) data[index];
                        // This rebuilds the int from its two chars. Because a char is unsigned, (c
                        // << 16) + c1 equals the original word.
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        BlockCipherState.processKeys(roundKeys);
                        for (int round = 0; round < 16; round++) {
                            int nextInt3 = rotationIndex + 9;
                            rotationCounter = nextInt3 % 128;
                            int i5 = nextInt3 % 2;
                            int mixed = BlockCipherState.mix(state.left ^= roundKeys[round]);
                            int value;
                            try {
                                Object[] args = new Object[4];
                                args[3] = state;
                                args[2] = state;
                                args[1] = mixed;
                                args[0] = state;
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(-1013640750);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (35607
                                            - (ViewConfiguration.getJumpTapTimeout() >> 16)),
                                            TextUtils.getOffsetBefore("", 0) + 3064,
                                            45 - KeyEvent.keyCodeFromString(""));
                                    byte b = (byte) 0;
                                    method = type.getMethod(decodeMethodName((byte) 43, b, (byte) b), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                value = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = value;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After the last round the halves are swapped back and each is XORed with
                        // one of the two final keys. The new right half comes from the old left
                        // half and the new left half from the old right half.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        characters[0] = (char) (newLeft >>> 16);
                        characters[1] = (char) newLeft;
                        characters[2] = (char) (newRight >>> 16);
                        characters[3] = (char) newRight;
                        BlockCipherState.processKeys(roundKeys);
                        int position = state.index;
                        // Each block writes four chars starting at position * 2, into an output
                        // buffer sized data.length * 2.
                        chars[position * 2] = characters[0];
                        chars[position * 2 + 1] = characters[1];
                        chars[position * 2 + 2] = characters[2];
                        chars[position * 2 + 3] = characters[3];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.lastIndexOf("",
                                        '0', 0) + 6018), 1396 - ExpandableListView.getPackedPositionType(0L),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 98);
                                byte b = (byte) 0;
                                method = type.getMethod(decodeMethodName((byte) 38, b, (byte) b), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    // Only the first cipherSeed chars are kept. For example, 4 ints give 8 chars,
                    // and cipherSeed 7 returns 7 of them. A cipherSeed larger than 2 * data.length
                    // throws.
                    out[0] = new String(chars, 0, cipherSeed);
                    return;
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // the cause is unwrapped first to surface the real exception.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // Checked exceptions are rethrown through sneakyThrow, so the method declares no
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a shifted, optionally rotated and reversed string and stores it in out[0].
    private static void decryptString(boolean reverse, int offsetKey, String source, int nextInt, int byteOffset, Object[] out) {
        try {
            int nextInt2 = rotationIndex + 15;
            rotationCounter = nextInt2 % 128;
            if (nextInt2 % 2 == 0) {
                throw null;
            }
            char[] chars = source != null ? source.toCharArray() : null;
            CharCipherState state = new CharCipherState();
            // The result length is byteOffset, not the source length. The source must have at
            // least byteOffset chars, and a byteOffset of 0 yields an empty string.
            char[] decoded = new char[byteOffset];
            state.index = 0;
            int nextInt3 = rotationCounter + 19;
            rotationIndex = nextInt3 % 128;
            int i = nextInt3 % 2;
            Throwable error;
            decode: while (true) {
                int index = state.index;
                if (index >= byteOffset) {
                    // This rotates left by nextInt positions. For example, with byteOffset 5 and
                    // rotation 2, "abcde" becomes "cdeab". nextInt must not exceed byteOffset, or
                    // arraycopy throws.
                    if (nextInt > 0) {
                        state.rotation = nextInt;
                        char[] copy = new char[byteOffset];
                        System.arraycopy(decoded, 0, copy, 0, byteOffset);
                        int rotation = state.rotation;
                        System.arraycopy(copy, 0, decoded, byteOffset - rotation, rotation);
                        int rotation1 = state.rotation;
                        System.arraycopy(copy, rotation1, decoded, 0, byteOffset - rotation1);
                        int nextInt4 = rotationCounter + 51;
                        rotationIndex = nextInt4 % 128;
                        int i2 = nextInt4 % 2;
                    }
                    // Reversal is applied after rotation, so the two steps must stay in this
                    // order.
                    if (reverse) {
                        char[] reversed = new char[byteOffset];
                        state.index = 0;
                        while (true) {
                            int position = state.index;
                            if (position >= byteOffset) {
                                decoded = reversed;
                                break;
                            }
                            // Writing reversed[position] from the mirrored index fills the array
                            // from the end of decoded. The position advances only through the
                            // reflective call below.
                            reversed[position] = decoded[byteOffset - position - 1];
                            try {
                                Object[] args = {state, state};
                                Map methodCache = ReflectionCache.methodCache;
                                Object method = methodCache.get(707133035);
                                if (method == null) {
                                    Class type = (Class) ReflectionCache.loadClass((char) (TextUtils.getCapsMode("",
                                            0, 0) + 57791), 2454 - KeyEvent.normalizeMetaState(0),
                                            TextUtils.lastIndexOf("", '0', 0, 0) + 92);
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    method = type.getMethod(decodeMethodName(b, b1, (byte) b1), Object.class, Object.class);
                                    methodCache.put(707133035, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable thrown) {
                                error = thrown;
                                break decode;
                            }
                        }
                    }
                    out[0] = new String(decoded);
                    return;
                }
                int nextInt5 = rotationCounter + 69;
                rotationIndex = nextInt5 % 128;
                int i3 = nextInt5 % 2;
                // The parameter offsetKey shifts each source char first. The static
                // IncodeWelcomeRepository.offsetKey, read on the next line, is passed to the
                // reflective char transform. The two values are separate.
                char c = decoded[index] = (char) (offsetKey + (state.current = chars[index]));
                int key = IncodeWelcomeRepository.offsetKey;
                Map methodCache;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(534455569);
                    if (method == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class type = (Class) ReflectionCache.loadClass((char) (15949
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                (KeyEvent.getMaxKeyCode() >> 16) + 1921,
                                78 - ExpandableListView.getPackedPositionType(0L));
                        byte b = (byte) (stringKey & 0xf);
                        byte b1 = (byte) (b - 2);
                        String name = decodeMethodName(b, b1, (byte) b1);
                        Class[] parameterTypes = new Class[2];
                        parameterTypes[1] = parameterTypes[0] = int.class;
                        method = type.getMethod(name, parameterTypes);
                        methodCache.put(534455569, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable thrown) {
                    error = thrown;
                    // A failure here skips the state-advance call and goes straight to the rethrow
                    // after the loop.
                    break;
                }
                decoded[index] = charValue;
                try {
                    Object[] args = {state, state};
                    Object method = methodCache.get(707133035);
                    if (method == null) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class type = (Class) ReflectionCache.loadClass((char) (57790
                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2453,
                                (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 91);
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        method = type.getMethod(decodeMethodName(b, b1, (byte) b1), Object.class, Object.class);
                        methodCache.put(707133035, method);
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Reflective entry point: args hold the repository, the EKYB form and the token.
    private static Object submitEkybForm(Object[] args) {
        // The casts throw ClassCastException if the argument order differs from repository, form,
        // token.
        IncodeWelcomeRepository repository = (IncodeWelcomeRepository) args[0];
        EKYBForm form = (EKYBForm) args[1];
        String token = (String) args[2];
        int nextInt = rotationA + 55;
        rotationB = nextInt % 128;
        int i = nextInt % 2;
        RemoteDataSource source = repository.remoteDataSource;
        if (i == 0) {
            source.submitEkybForm(token, form);
            throw null;
        }
        // The data source's result is returned unchanged.
        return source.submitEkybForm(token, form);
    }

    /**
     * This returns the NOM151 archive request as the next step of a chain that follows onboarding
     * start.
     */
    private w_2 addNOM151ArchiveAfterStart(ResponseOnboardingStart r_onboardingStart) throws Exception {
        int nextInt = rotationB + 37;
        rotationA = nextInt % 128;
        r_2<ResponseAddNOM151Archive> nom151Archive;
        if (nextInt % 2 != 0) {
            nom151Archive = addNOM151Archive();
            int unused = 1 / 0;
        } else {
            nom151Archive = addNOM151Archive();
        }
        int nextInt2 = rotationB + 67;
        rotationA = nextInt2 % 128;
        int i = nextInt2 % 2;
        return nom151Archive;
    }

}
