/*
 * Provides the ID-capture recognition kit to a dependency-injection graph, both directly and as an
 * Observable that loads it lazily off the main thread. providesIdCaptureKit picks a storage
 * directory and asks isIdCaptureModelUpdateNeeded whether a stored preference calls for the
 * bundled model to be extracted again. It then extracts the model, builds the kit on it, and after
 * a re-extraction runs onIdCaptureModelUpdated, which deletes a file chosen by another stored
 * value and rewrites the preference. Log messages, file names, preference keys and values are kept
 * encoded and rebuilt at runtime by static decoders that resolve helper methods reflectively
 * through a shared cache. The static initializer must fill the decoder tables before any decode
 * runs.
 */
package com.telrofen.welcome_sdk.commons.modules;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.core_light.R;
import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInitException;
import com.telrofen.welcome_sdk.DynamicClasses;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.PairCipherState;
import com.telrofen.welcome_sdk.WordCipherState;
import com.telrofen.welcome_sdk.commons.scopes.ApplicationScope;
import com.telrofen.welcome_sdk.commons.utils.FileUtils;

import io.reactivex.Observable;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;

import dagger.Lazy;
import timber.log.Timber;

/**
 * Declares no instance fields, so the provider methods are instance methods only so the injector
 * can call them; every decoder, table and counter is static and shared by all instances.
 */
public class IdDetectorModule {
    // Source bytes for the reflected method names
    private static byte[] nameBytes = null;
    private static int nameSeed = 0;
    /**
     * Round-key table for decodeWords; each entry goes through a reflected int-to-int method
     * before use, and the decoder reads entries 16 and 17 after its rounds, so the table must hold
     * at least eighteen.
     */
    private static int[] wordKeys;
    /**
     * Row-major character grid for decodeText: the character at row r and column c sits at r *
     * width + c, where width comes from charTableKey; each entry is resolved through a reflected
     * method before lookup.
     */
    private static char[] charTable;
    /**
     * Resolved through the same reflected method as the grid entries to give the grid width, in
     * columns, used by decodeText.
     */
    private static char charTableKey;
    // Counters stepped along the control flow
    private static int decodeRound;
    /**
     * Each update sets one counter to another counter plus a constant, modulo 128, so the values
     * stay between 0 and 127; in some methods the parity of that sum picks between two branches.
     */
    private static int decodeStep;
    private static int callRound;
    private static int callStep;
    /**
     * Decoded once in the static initializer and interned, so it is the same reference as any
     * other interned copy of the same text.
     */
    private static final String ID_CAPTURE_MODEL_FILENAME;

    static {
        // Both table initializers must run before the decodeText call below, because decodeText
        // reads charTable and charTableKey and, through decodeBytes, nameBytes; moving them after
        // it would make the decoder run on unset tables.
        initNameBytes();
        decodeRound = 0;
        decodeStep = 1;
        callRound = 0;
        callStep = 1;
        initTables();
        byte textKey = (byte) (21 - KeyEvent.getDeadChar(0, 0));
        int textLength = TextUtils.getTrimmedLength("") + 39;
        Object[] text = new Object[1];
        // decodeText writes its result into text[0] rather than returning it; a one-element array
        // is the out parameter used by every decoder call in this class.
        decodeText(textKey, textLength, "",
                text);
        ID_CAPTURE_MODEL_FILENAME = ((String) text[0]).intern();
        int step = callStep + 5;
        callRound = step % 128;
        int parity = step % 2;
    }

    /**
     * Builds a method name for the reflective lookups: it starts from 121 minus k, writes that
     * byte, then repeatedly reads the next byte of nameBytes from index 4 - currentLine * 4 onward
     * and subtracts it. Bytes become chars through String(byte[], int) with the high byte set to
     * 0.
     */
    private static String decodeBytes(short currentLine, int length, byte k) {
        int index = 4 - currentLine * 4;
        int scaledLength = length * 4;
        int value = 121 - k;
        byte[] source = nameBytes;
        // The result has 1 - length * 4 bytes: length 0 gives one byte and returns before any
        // source byte is read, since position and last are both 0; length -1 gives five bytes,
        // with last at 4, and reads four source bytes.
        byte[] decoded = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int position = -1;
        // When nameBytes is null, the start value is lowered by the start index, and the index
        // then moves on by one.
        if (source == null) {
            value += -index++;
        }
        while (true) {
            position++;
            decoded[position] = (byte) value;
            if (position == last) {
                return new String(decoded, 0);
            }
            byte delta = source[index];
            index++;
            value += -delta;
        }
    }

    /**
     * Sets the grid, its width key and the round-key table read by decodeText and decodeWords; the
     * static initializer calls it before its first decode.
     */
    static void initTables() {
        charTable = new char[]{};
        charTableKey = '\u3d27';
        wordKeys = new int[]{};
    }

    // Decodes text packed into 32-bit words with a 16-round Feistel cipher and stores it in result[0]
    private static void decodeWords(int[] words, int length, Object[] result) {
        // Works in three phases: resolve each round key through a reflected method cached in
        // DynamicClasses.methodCache under a fixed integer id, decrypt two words at a time into
        // four chars, then copy the first length chars into result[0]. Any reflective failure is
        // caught, unwrapped to its cause if it has one, and rethrown unchecked through rethrow.
        try {
            WordCipherState state = new WordCipherState();
            char[] block = new char[4];
            // Two chars per word: four words fill eight chars, of which only the first length are
            // kept at the end, so length must not exceed words.length * 2.
            char[] output = new char[words.length * 2];
            int[] keys = wordKeys;
            Throwable error;
            // Breaking out of this label with error set skips straight to the unwrap-and-rethrow
            // code after the block.
            decode: {
                if (keys != null) {
                    int step = decodeRound + 87;
                    decodeStep = step % 128;
                    int keyCount;
                    int[] resolvedKeys;
                    if (step % 2 == 0) {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    } else {
                        keyCount = keys.length;
                        resolvedKeys = new int[keyCount];
                    }
                    for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                        int key = keys[keyIndex];
                        int resolvedKey;
                        try {
                            Object[] arguments = {key};
                            Map methodCache = DynamicClasses.methodCache;
                            // The reflected Method is looked up once and then reused from the
                            // shared cache; both key loops use the same cache id, so both resolve
                            // keys with one method.
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                // The three arguments select the class DynamicClasses returns;
                                // each is built from a platform call on fixed inputs.
                                Class loadedClass = (Class) DynamicClasses.loadClass((char) (ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16), 1320 - KeyEvent.normalizeMetaState(0), Color.green(0) + 76);
                                byte nameStart = (byte) 0;
                                byte nameSize = (byte) nameStart;
                                // decodeBytes rebuilds the method name; getMethod then looks it up
                                // with a single int parameter.
                                method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 0x37)), int.class);
                                methodCache.put(474898287, method);
                            }
                            // invoke with a null receiver requires the resolved method to be
                            // static; the boxed Integer result is unboxed into the resolved key.
                            resolvedKey = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        resolvedKeys[keyIndex] = resolvedKey;
                    }
                    keys = resolvedKeys;
                }
                int keyCount = keys.length;
                // roundKeys has as many entries as the resolved key table, so the arraycopy below
                // copies exactly keyCount entries.
                int[] roundKeys = new int[keyCount];
                int[] sourceKeys = wordKeys;
                if (sourceKeys != null) {
                    int step = decodeRound + 79;
                    decodeStep = step % 128;
                    int parity = step % 2;
                    int sourceCount = sourceKeys.length;
                    int[] resolvedKeys = new int[sourceCount];
                    int keyIndex = 0;
                    while (keyIndex < sourceCount) {
                        int key = sourceKeys[keyIndex];
                        int resolvedKey;
                        try {
                            Object[] arguments = {key};
                            Map methodCache = DynamicClasses.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                char classKey = (char) Gravity.getAbsoluteGravity(0, 0);
                                float pointLength = PointF.length(0.0F, 0.0F);
                                Class loadedClass = (Class) DynamicClasses.loadClass(classKey,
                                        1320 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
                                        76 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                                byte nameStart = (byte) 0;
                                byte nameSize = (byte) nameStart;
                                method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 0x37)), int.class);
                                methodCache.put(474898287, method);
                            }
                            resolvedKey = (Integer) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        resolvedKeys[keyIndex] = resolvedKey;
                        keyIndex++;
                        int nextStep = decodeRound + 81;
                        decodeStep = nextStep % 128;
                        int nextParity = nextStep % 2;
                    }
                    sourceKeys = resolvedKeys;
                }
                // Copies the resolved keys into a working array, which WordCipherState.prepareKeys
                // receives before the rounds of each block and again after them.
                System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount);
                // state.index counts words, not chars; nothing in this method advances it, so
                // progress from one block to the next depends on the reflected call made with
                // state at the end of each block.
                state.index = 0;
                blocks: while (true) {
                    int index = state.index;
                    // Each block consumes words[index] and words[index + 1], so words needs an
                    // even length for the last block to find its second word.
                    if (index < words.length) {
                        int step = decodeStep + 29;
                        decodeRound = step % 128;
                        int parity = step % 2;
                        int word = words[index];
                        // Each word splits into its high and low 16 bits: for 0x00410042 the high
                        // char is 0x0041 and the low char 0x0042.
                        char high = block[0] = (char) (word >> 16);
                        char low = block[1] = (char) word;
                        char nextHigh = block[2] = (char) (words[index + 1] >> 16);
                        index++;
                        char nextLow = block[3] = (char) words[index];
                        // Reassembles the halves; since high and low are chars, (high << 16) + low
                        // restores the original word bit for bit.
                        state.left = (high << 16) + low;
                        state.right = (nextHigh << 16) + nextLow;
                        WordCipherState.prepareKeys(roundKeys);
                        int round = 0;
                        // Each round XORs a round key into left, passes the result through
                        // WordCipherState.substitute and a reflected mixing step that returns the
                        // next right half, then swaps halves.
                        while (round < 16) {
                            int roundStep = decodeStep + 105;
                            decodeRound = roundStep % 128;
                            if (roundStep % 2 != 0) {
                                int mixed = WordCipherState.substitute(state.left ^= roundKeys[round]);
                                int nextRight;
                                try {
                                    Object[] arguments = new Object[4];
                                    arguments[3] = state;
                                    arguments[2] = state;
                                    arguments[1] = mixed;
                                    arguments[0] = state;
                                    Map methodCache = DynamicClasses.methodCache;
                                    // Looked up once under its own cache id; the signature
                                    // (Object, int, Object, Object) must match the arguments array
                                    // exactly or getMethod fails.
                                    Object method = methodCache.get(-1013640750);
                                    if (method == null) {
                                        char classKey = (char) (35607 - TextUtils.getTrimmedLength(""));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        float scrollFriction = ViewConfiguration.getScrollFriction();
                                        Class loadedClass = (Class) DynamicClasses.loadClass(classKey,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3063,
                                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 44);
                                        byte nameStart = (byte) 0;
                                        byte nameSize = (byte) nameStart;
                                        method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 0x35)), Object.class,
                                                int.class, Object.class, Object.class);
                                        methodCache.put(-1013640750, method);
                                    }
                                    nextRight = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                // Half swap: the old right half becomes left and the mixing result
                                // becomes the new right half.
                                state.left = state.right;
                                state.right = nextRight;
                                round += 53;
                            } else {
                                int mixed = WordCipherState.substitute(state.left ^= roundKeys[round]);
                                int nextRight;
                                try {
                                    Object[] arguments = new Object[4];
                                    arguments[3] = state;
                                    arguments[2] = state;
                                    arguments[1] = mixed;
                                    arguments[0] = state;
                                    Map methodCache = DynamicClasses.methodCache;
                                    Object method = methodCache.get(-1013640750);
                                    if (method == null) {
                                        char classKey = (char) (35607 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        float otherMaxVolume = AudioTrack.getMaxVolume();
                                        Class loadedClass = (Class) DynamicClasses.loadClass(classKey,
                                                (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3063,
                                                46 - (otherMaxVolume > 0.0F ? 1 : otherMaxVolume == 0.0F ? 0 : -1));
                                        byte nameStart = (byte) 0;
                                        byte nameSize = (byte) nameStart;
                                        method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 0x35)), Object.class,
                                                int.class, Object.class, Object.class);
                                        methodCache.put(-1013640750, method);
                                    }
                                    nextRight = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break blocks;
                                }
                                state.left = state.right;
                                state.right = nextRight;
                                round++;
                            }
                            int afterStep = decodeRound + 49;
                            decodeStep = afterStep % 128;
                            int afterParity = afterStep % 2;
                        }
                        int left = state.left;
                        int right = state.right;
                        // After the rounds the halves are swapped back and XORed with keys 16 and
                        // 17, which is why the key table needs at least eighteen entries.
                        int newRight = left ^ roundKeys[16];
                        state.right = newRight;
                        int newLeft = right ^ roundKeys[17];
                        state.left = newLeft;
                        // Unsigned shift, so the high char carries only the top 16 bits whatever
                        // the sign of the half; the char casts keep the low 16 bits.
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        WordCipherState.prepareKeys(roundKeys);
                        // Output offset is state.index * 2: index 0 fills chars 0 to 3 and index 2
                        // fills chars 4 to 7, so blocks tile the output only when the index moves
                        // by two words per block.
                        int outputIndex = state.index;
                        output[outputIndex * 2] = block[0];
                        output[outputIndex * 2 + 1] = block[1];
                        output[outputIndex * 2 + 2] = block[2];
                        output[outputIndex * 2 + 3] = block[3];
                        try {
                            Object[] arguments = {state, state};
                            Map methodCache = DynamicClasses.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                Class loadedClass = (Class) DynamicClasses.loadClass((char) (6018
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                        1396 - TextUtils.indexOf("", "", 0),
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 98);
                                byte nameStart = (byte) 0;
                                byte nameSize = (byte) nameStart;
                                method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 0x30)), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            ((Method) method).invoke(null, arguments);
                            // continue returns to the top of the loop, which re-reads state.index
                            // to decide whether another block remains.
                            continue;
                        } catch (Throwable e) {
                            error = e;
                            break;
                        }
                    }
                    // Runs when the loop ends normally; String(char[], int, int) throws if length
                    // exceeds the decoded char count.
                    result[0] = new String(output, 0, length);
                    return;
                }
            }
            // Unwraps one level, so an InvocationTargetException surfaces as the exception the
            // reflected method threw.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // rethrow lets the checked Throwable leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    /**
     * Sets the byte source that decodeBytes reads when building reflected method names; the static
     * initializer runs it first, before any decode.
     */
    static void initNameBytes() {
        nameBytes = new byte[]{};
        nameSeed = 116;
    }

    /**
     * Decides whether the bundled model must be extracted again: it rebuilds an expected value, a
     * preference key and a default, then reports true when the stored value differs from the
     * expected one, ignoring case.
     */
    private boolean isIdCaptureModelUpdateNeeded(SharedPreferences sharedPreferences) {
        int step = callRound + 43;
        callStep = step % 128;
        int parity = step % 2;
        byte expectedKey = (byte) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 86);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        int expectedLength = 7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] expectedText = new Object[1];
        decodeText(expectedKey, expectedLength, "", expectedText);
        String expectedValue = ((String) expectedText[0]).intern();
        int[] keyWords = {};
        int keyLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 19;
        Object[] keyText = new Object[1];
        decodeWords(keyWords, keyLength, keyText);
        String preferenceKey = ((String) keyText[0]).intern();
        byte defaultKey = (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 24);
        int defaultLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 2;
        Object[] defaultText = new Object[1];
        decodeText(defaultKey, defaultLength, "", defaultText);
        // getString returns the decoded default when the key is absent, so a first run compares
        // that default with the expected value; a stored value equal to it in any letter case
        // gives false.
        if (!expectedValue.equalsIgnoreCase(sharedPreferences.getString(preferenceKey, ((String) defaultText[0]).intern()))) {
            int nextStep = callRound + 73;
            callStep = nextStep % 128;
            int nextParity = nextStep % 2;
            return true;
        }
        return false;
    }

    /**
     * Forces the Dagger Lazy, whose first get() builds the kit through its binding while later
     * calls return the same instance; it is declared to throw Exception so it fits the Callable
     * lambdas in providesIdCaptureKitObservable.
     */
    private static IdCaptureKitAndroid getLazyIdCaptureKit(Lazy idCaptureKitLazy) throws Exception {
        int step = callRound + 27;
        callStep = step % 128;
        int parity = step % 2;
        IdCaptureKitAndroid idCaptureKitAndroid = (IdCaptureKitAndroid) idCaptureKitLazy.get();
        if (parity == 0) {
            throw null;
        }
        int nextStep = callRound + 75;
        callStep = nextStep % 128;
        int nextParity = nextStep % 2;
        return idCaptureKitAndroid;
    }

    /**
     * Runs after a re-extraction: it reads a stored value, maps it to one of five indexes, deletes
     * the one file that index names inside the directory passed as file, and finally writes a new
     * value under a decoded key.
     */
    private void onIdCaptureModelUpdated(SharedPreferences sharedPreferences, File file) {
        int[] keyWords = {};
        float maxVolume = AudioTrack.getMaxVolume();
        int keyLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 18;
        Object[] keyText = new Object[1];
        decodeWords(keyWords, keyLength, keyText);
        String preferenceKey = ((String) keyText[0]).intern();
        byte defaultKey = (byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 24);
        int defaultLength = 2 - View.resolveSizeAndState(0, 0, 0);
        Object[] defaultText = new Object[1];
        decodeText(defaultKey, defaultLength, "", defaultText);
        // The default applies when the key is absent; that default is then classified like any
        // stored value.
        String storedValue = sharedPreferences.getString(preferenceKey, ((String) defaultText[0]).intern());
        // The hash only narrows the candidates; each branch still calls equals, because different
        // strings can share a hash. A value whose hash matches none of the five constants gets -1.
        int hashCode = storedValue.hashCode();
        int valueIndex;
        if (hashCode != -869133439) {
            if (hashCode != -868207997) {
                if (hashCode != -868207036) {
                    if (hashCode != 3707) {
                        if (hashCode == 3708) {
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            byte textKey = (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 100);
                            int textLength = TextUtils.getOffsetAfter("", 0) + 2;
                            Object[] text = new Object[1];
                            decodeText(textKey, textLength, "", text);
                            if (storedValue.equals(((String) text[0]).intern())) {
                                valueIndex = 1;
                            } else {
                                valueIndex = -1;
                            }
                        } else {
                            valueIndex = -1;
                        }
                    } else {
                        byte textKey = (byte) (ExpandableListView.getPackedPositionChild(0L) + 25);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int textLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 2;
                        Object[] text = new Object[1];
                        decodeText(textKey, textLength, "", text);
                        if (storedValue.equals(((String) text[0]).intern())) {
                            int step = callStep + 109;
                            callRound = step % 128;
                            int parity = step % 2;
                            valueIndex = 0;
                        } else {
                            valueIndex = -1;
                        }
                    }
                } else {
                    byte textKey = (byte) (ImageFormat.getBitsPerPixel(0) + 87);
                    int textLength = TextUtils.indexOf("", "") + 6;
                    Object[] text = new Object[1];
                    decodeText(textKey, textLength, "", text);
                    if (storedValue.equals(((String) text[0]).intern())) {
                        valueIndex = 4;
                    } else {
                        valueIndex = -1;
                    }
                }
            } else {
                // Four words decode to eight chars, of which the first textLength are compared
                // with the stored value.
                int[] words = {-1305513516, -1109774036, -1018460943, -610404302};
                int textLength = 6 - (KeyEvent.getMaxKeyCode() >> 16);
                Object[] text = new Object[1];
                decodeWords(words, textLength, text);
                if (storedValue.equals(((String) text[0]).intern())) {
                    int step = callRound + 119;
                    int round = callStep = step % 128;
                    int parity = step % 2;
                    int nextStep = round + 75;
                    callRound = nextStep % 128;
                    int nextParity = nextStep % 2;
                    valueIndex = 3;
                } else {
                    valueIndex = -1;
                }
            }
        } else {
            int[] words = {};
            int textLength = 6 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            Object[] text = new Object[1];
            decodeWords(words, textLength, text);
            if (storedValue.equals(((String) text[0]).intern())) {
                valueIndex = 2;
            } else {
                valueIndex = -1;
            }
        }
        // Indexes 0 to 4 each delete one file whose decoded name belongs to that index; -1 deletes
        // nothing but still falls through to the preference write below.
        int step;
        if (valueIndex != 0) {
            if (valueIndex != 1) {
                if (valueIndex != 2) {
                    if (valueIndex != 3) {
                        if (valueIndex == 4) {
                            byte textKey = (byte) (21 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                            int textLength = 38 - TextUtils.indexOf("", '0', 0, 0);
                            Object[] text = new Object[1];
                            decodeText(textKey, textLength,
                                    "",
                                    text);
                            // FileUtils.deleteFile receives the directory and a file name; its
                            // boolean result is ignored here.
                            FileUtils.deleteFile(file, ((String) text[0]).intern());
                        }
                    } else {
                        int[] words = {};
                        int textLength = 39 - KeyEvent.keyCodeFromString("");
                        Object[] text = new Object[1];
                        decodeWords(words, textLength, text);
                        FileUtils.deleteFile(file, ((String) text[0]).intern());
                    }
                } else {
                    byte textKey = (byte) (ImageFormat.getBitsPerPixel(0) + 33);
                    int textLength = (ViewConfiguration.getEdgeSlop() >> 16) + 39;
                    Object[] text = new Object[1];
                    decodeText(textKey, textLength,
                            "",
                            text);
                    FileUtils.deleteFile(file, ((String) text[0]).intern());
                }
            } else {
                int[] words = {};
                int textLength = TextUtils.lastIndexOf("", '0') + 49;
                Object[] text = new Object[1];
                decodeWords(words, textLength, text);
                FileUtils.deleteFile(file, ((String) text[0]).intern());
                step = callStep + 93;
                callRound = step % 128;
                int parity = step % 2;
            }
        } else {
            int[] words = {};
            int textLength = 26 - (ViewConfiguration.getTouchSlop() >> 8);
            Object[] text = new Object[1];
            decodeWords(words, textLength, text);
            FileUtils.deleteFile(file, ((String) text[0]).intern());
            step = callStep + 87;
            callRound = step % 128;
            int parity = step % 2;
        }
        // Written with apply, which updates the in-memory preferences at once and saves to disk in
        // the background, so a later read in this process sees the new value even before the write
        // finishes.
        SharedPreferences.Editor edit = sharedPreferences.edit();
        int[] updatedKeyWords = {};
        int updatedKeyLength = 19 - TextUtils.indexOf("", "", 0);
        Object[] updatedKeyText = new Object[1];
        decodeWords(updatedKeyWords, updatedKeyLength, updatedKeyText);
        String updatedKey = ((String) updatedKeyText[0]).intern();
        byte valueKey = (byte) (86 - (ViewConfiguration.getLongPressTimeout() >> 16));
        int valueLength = KeyEvent.keyCodeFromString("") + 6;
        Object[] valueText = new Object[1];
        decodeText(valueKey, valueLength, "", valueText);
        edit.putString(updatedKey, ((String) valueText[0]).intern()).apply();
    }

    /**
     * Annotated with ApplicationScope for the injector. Extracts the model, builds the kit on it,
     * runs the post-update cleanup when needed and may delete one more file when install-size
     * optimization is on; it returns null when the model file does not exist or the kit
     * constructor fails.
     */
    @ApplicationScope
    IdCaptureKitAndroid providesIdCaptureKit(Application application, SharedPreferences sharedPreferences) {
        Object[] logArguments = new Object[1];
        // Leaves four cores free but never uses fewer than two threads: 8 cores give 4, 6 cores
        // give 2, and 4 or fewer cores give 2.
        int threadCount = Math.max(Runtime.getRuntime().availableProcessors() - 4, 2);
        byte messageKey = (byte) (26 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
        int messageLength = Color.red(0) + 14;
        Object[] messageText = new Object[1];
        decodeText(messageKey, messageLength, "", messageText);
        String message = ((String) messageText[0]).intern();
        logArguments[0] = threadCount;
        // The thread count is the single format argument of the decoded debug message.
        Timber.d(message, logArguments);
        // Prefers app-specific external storage when it is mounted and falls back to internal
        // files; the same directory then receives the extracted model and is swept by the cleanup
        // steps.
        boolean useExternalStorage = FileUtils.isExternalStorageMounted();
        IdCaptureKitAndroid idCaptureKitAndroid = null;
        File externalFilesDir;
        if (useExternalStorage) {
            externalFilesDir = application.getExternalFilesDir(null);
            int step = callRound + 93;
            callStep = step % 128;
            int parity = step % 2;
        } else {
            externalFilesDir = application.getFilesDir();
        }
        // Read before extraction, because the flag is passed to extractRawResource and later
        // decides whether onIdCaptureModelUpdated runs.
        boolean isIdCaptureModelUpdateNeeded = isIdCaptureModelUpdateNeeded(sharedPreferences);
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        byte fileNameKey = (byte) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 22);
        int fileNameLength = (ViewConfiguration.getTouchSlop() >> 8) + 39;
        Object[] fileNameText = new Object[1];
        decodeText(fileNameKey, fileNameLength,
                "",
                fileNameText);
        // Writes the bundled raw model resource into the chosen directory under a decoded name;
        // the File it returns is checked with exists() before use.
        File file = FileUtils.extractRawResource(application, externalFilesDir, ((String) fileNameText[0]).intern(),
                R.raw.id_segmentation_v3_1_0_f16, isIdCaptureModelUpdateNeeded);
        // Without the file no kit is built, and the method returns null without logging.
        if (file.exists()) {
            RecogKitInitException initException;
            // Two labels route the outcomes: leaving modelReady goes on to the optional deletion
            // and returns the kit, while leaving initFailed logs the RecogKitInitException and
            // returns whatever kit was built.
            initFailed: {
                modelReady: {
                    try {
                        // The model path and the four float arguments are passed unchanged to the
                        // kit's constructor.
                        idCaptureKitAndroid = new IdCaptureKitAndroid(file.getPath(), 0.7F, 0.8F, 0.5F, 0.5F);
                        // If setNumThreads throws, the kit already exists, so the failure path
                        // returns it rather than null.
                        idCaptureKitAndroid.setNumThreads(threadCount, 0);
                        // With no update pending, the cleanup is skipped and control goes straight
                        // to the deletion check.
                        if (!isIdCaptureModelUpdateNeeded) {
                            break modelReady;
                        }
                    } catch (RecogKitInitException e) {
                        initException = e;
                        break initFailed;
                    }
                    int updateStep = callRound + 63;
                    callStep = updateStep % 128;
                    int updateParity = updateStep % 2;
                    try {
                        // Keeps the checked exception catchable for the compiler
                        if (false) {
                            throw (RecogKitInitException) null;
                        }
                        if (updateParity != 0) {
                            // Receives the storage directory, not the model file, because the
                            // cleanup deletes files by name inside that directory.
                            onIdCaptureModelUpdated(sharedPreferences, externalFilesDir);
                            break modelReady;
                        }
                        onIdCaptureModelUpdated(sharedPreferences, externalFilesDir);
                    } catch (RecogKitInitException e) {
                        initException = e;
                        break initFailed;
                    }
                    throw null;
                }
                try {
                    // Keeps the checked exception catchable for the compiler
                    if (false) {
                        throw (RecogKitInitException) null;
                    }
                    // Only when the SDK singleton reports install-size optimization as enabled is
                    // a further decoded file removed from the directory; the deletion result is
                    // logged, not acted on.
                    if (IncodeWelcome.getInstance().isEnabledInstallSizeOptimization()) {
                        byte deleteNameKey = (byte) (View.getDefaultSize(0, 0) + 21);
                        int deleteNameLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 39;
                        Object[] deleteNameText = new Object[1];
                        decodeText(deleteNameKey, deleteNameLength,
                                "",
                                deleteNameText);
                        boolean deleted = FileUtils.deleteFile(externalFilesDir, ((String) deleteNameText[0]).intern());
                        byte resultKey = (byte) (116 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int resultLength = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 57;
                        Object[] resultText = new Object[1];
                        decodeText(resultKey, resultLength,
                                "",
                                resultText);
                        // The boolean is autoboxed as the sole format argument.
                        Timber.d(((String) resultText[0]).intern(), deleted);
                    }
                    return idCaptureKitAndroid;
                } catch (RecogKitInitException e) {
                    initException = e;
                }
            }
            // Reached only from initFailed; the decoded message is logged with the exception
            // attached.
            int[] errorWords = {};
            int errorLength = View.getDefaultSize(0, 0) + 33;
            Object[] errorText = new Object[1];
            decodeWords(errorWords, errorLength, errorText);
            Timber.e(initException, ((String) errorText[0]).intern());
        }
        // Null unless a kit was constructed before the failure or the model file was missing.
        return idCaptureKitAndroid;
    }

    /**
     * Wraps the Lazy kit in a cold Observable: fromCallable defers Lazy.get until subscription,
     * subscribeOn runs that on the io scheduler so extraction and model loading stay off the main
     * thread, and observeOn delivers the kit on the Android main thread. In RxJava 2 a null from
     * the callable is signalled to the subscriber as an error.
     */
    @ApplicationScope
    Observable<IdCaptureKitAndroid> providesIdCaptureKitObservable(Lazy<IdCaptureKitAndroid> idCaptureKitLazy) {
        int step = callStep + 123;
        callRound = step % 128;
        if (step % 2 != 0) {
            Observable.fromCallable(() -> getLazyIdCaptureKit(idCaptureKitLazy)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            throw null;
        }
        Observable observable = Observable.fromCallable(() -> getLazyIdCaptureKit(idCaptureKitLazy)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        int nextStep = callStep + 81;
        callRound = nextStep % 128;
        if (nextStep % 2 != 0) {
            throw null;
        }
        return observable;
    }

    // Decodes text with a digraph table cipher and stores it in destLabel[0]
    private static void decodeText(byte k, int count, String s, Object[] destLabel) {
        // Rebuilds a string of count chars from s: it resolves the grid and its width
        // reflectively, decodes two chars at a time by their grid positions, decodes an odd last
        // char by subtracting k, XORs every result char with a fixed mask and stores the string in
        // destLabel[0]. Reflective failures are unwrapped and rethrown unchecked, as in
        // decodeWords.
        try {
            int step = decodeStep + 45;
            decodeRound = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            // s supplies the encoded chars; a null s leaves chars null.
            char[] chars = (char[]) (s != null ? s.toCharArray() : s);
            PairCipherState state = new PairCipherState();
            char[] table = charTable;
            Throwable error;
            decode: {
                if (table != null) {
                    int length = table.length;
                    char[] resolvedTable = new char[length];
                    for (int tableIndex = 0; tableIndex < length; tableIndex++) {
                        char tableChar = table[tableIndex];
                        char resolvedChar;
                        try {
                            Object[] arguments = {(int) tableChar};
                            Map methodCache = DynamicClasses.methodCache;
                            // Same cache id as the width lookup below, so the grid entries and the
                            // width share one reflected char mapping.
                            Object method = methodCache.get(-908312303);
                            if (method == null) {
                                char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class loadedClass = (Class) DynamicClasses.loadClass(classKey,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 868, 79 - Color.argb(0, 0, 0, 0));
                                byte nameStart = (byte) 0;
                                byte nameSize = (byte) nameStart;
                                method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 8)), int.class);
                                methodCache.put(-908312303, method);
                            }
                            resolvedChar = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable e) {
                            error = e;
                            break decode;
                        }
                        resolvedTable[tableIndex] = resolvedChar;
                    }
                    table = resolvedTable;
                }
                // Every row and column calculation below depends on this width.
                char tableKey = charTableKey;
                char width;
                try {
                    Object[] arguments = {(int) tableKey};
                    Map methodCache = DynamicClasses.methodCache;
                    Object method = methodCache.get(-908312303);
                    if (method == null) {
                        Class loadedClass = (Class) DynamicClasses.loadClass((char) (TextUtils.indexOf("",
                                '0', 0, 0) + 1), 869 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                79 - (ViewConfiguration.getPressedStateDuration() >> 16));
                        byte nameStart = (byte) 0;
                        byte nameSize = (byte) nameStart;
                        method = loadedClass.getMethod(decodeBytes(nameStart, nameSize, (byte) (nameSize | 8)), int.class);
                        methodCache.put(-908312303, method);
                    }
                    width = (Character) ((Method) method).invoke(null, arguments);
                } catch (Throwable e) {
                    error = e;
                    break decode;
                }
                // count sets the output size, so s must hold at least count chars.
                char[] output = new char[count];
                int pairLength;
                // An odd count leaves one char without a partner: with count 39 the pairs cover
                // chars 0 to 37, and char 38 is decoded alone by subtracting k.
                if (count % 2 != 0) {
                    int oddStep = decodeRound + 37;
                    decodeStep = oddStep % 128;
                    int oddParity = oddStep % 2;
                    pairLength = count - 1;
                    output[pairLength] = (char) (chars[pairLength] - k);
                } else {
                    pairLength = count;
                }
                // pairLength is always even here, so position steps by two and position + 1 never
                // passes pairLength - 1.
                if (pairLength > 1) {
                    state.position = 0;
                    while (true) {
                        int position = state.position;
                        if (position >= pairLength) {
                            break;
                        }
                        char first = chars[position];
                        state.first = first;
                        char second = chars[position + 1];
                        state.second = second;
                        // A doubled char has no distinct grid pair, so both are decoded by
                        // subtraction instead of through the grid.
                        if (first == second) {
                            output[position] = (char) (first - k);
                            position++;
                            output[position] = (char) (second - k);
                        } else {
                            Map methodCache;
                            int firstColumnResult;
                            try {
                                // The call receives the state, which holds both chars, and the
                                // width; after it, the code below reads firstRow, firstColumn,
                                // secondRow and secondColumn from state and compares the returned
                                // value with secondColumn.
                                Object[] arguments = new Object[13];
                                arguments[12] = state;
                                arguments[11] = (int) width;
                                arguments[10] = state;
                                arguments[9] = state;
                                arguments[8] = (int) width;
                                arguments[7] = state;
                                arguments[6] = state;
                                arguments[5] = (int) width;
                                arguments[4] = state;
                                arguments[3] = state;
                                arguments[2] = (int) width;
                                arguments[1] = state;
                                arguments[0] = state;
                                methodCache = DynamicClasses.methodCache;
                                Object method = methodCache.get(543386533);
                                if (method == null) {
                                    Class loadedClass = (Class) DynamicClasses.loadClass((char) (Color.argb(0,
                                            0, 0, 0) + 63047),
                                            3195 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            64 - (KeyEvent.getMaxKeyCode() >> 16));
                                    byte nameStart = (byte) 0;
                                    byte nameSize = (byte) nameStart;
                                    String methodName = decodeBytes(nameStart, nameSize, (byte) nameSize);
                                    Class[] parameterTypes = new Class[13];
                                    parameterTypes[0] = Object.class;
                                    parameterTypes[1] = Object.class;
                                    Class<Integer> intType = int.class;
                                    parameterTypes[2] = intType;
                                    parameterTypes[3] = Object.class;
                                    parameterTypes[4] = Object.class;
                                    parameterTypes[5] = intType;
                                    parameterTypes[6] = Object.class;
                                    parameterTypes[7] = Object.class;
                                    parameterTypes[8] = intType;
                                    parameterTypes[9] = Object.class;
                                    parameterTypes[10] = Object.class;
                                    parameterTypes[11] = intType;
                                    parameterTypes[12] = Object.class;
                                    method = loadedClass.getMethod(methodName, parameterTypes);
                                    methodCache.put(543386533, method);
                                }
                                firstColumnResult = (Integer) ((Method) method).invoke(null, arguments);
                            } catch (Throwable e) {
                                error = e;
                                break decode;
                            }
                            int secondColumn = state.secondColumn;
                            if (firstColumnResult == secondColumn) {
                                // Both characters share a column
                                int firstIndex;
                                try {
                                    Object[] arguments = new Object[11];
                                    arguments[10] = state;
                                    arguments[9] = (int) width;
                                    arguments[8] = state;
                                    arguments[7] = (int) width;
                                    arguments[6] = (int) width;
                                    arguments[5] = state;
                                    arguments[4] = state;
                                    arguments[3] = (int) width;
                                    arguments[2] = (int) width;
                                    arguments[1] = state;
                                    arguments[0] = state;
                                    // A second cached method returns the grid index for the first
                                    // char in the shared-column case.
                                    Object method = methodCache.get(-1493086979);
                                    if (method == null) {
                                        Class loadedClass = (Class) DynamicClasses.loadClass((char) (Color.red(0)
                                                + 23722), Color.argb(0, 0, 0, 0) + 3346,
                                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 36);
                                        byte nameStart = (byte) 0;
                                        byte nameSize = (byte) nameStart;
                                        String methodName = decodeBytes(nameStart, nameSize, (byte) (nameSize + 3));
                                        Class[] parameterTypes = new Class[11];
                                        parameterTypes[0] = Object.class;
                                        parameterTypes[1] = Object.class;
                                        Class<Integer> intType = int.class;
                                        parameterTypes[2] = intType;
                                        parameterTypes[3] = intType;
                                        parameterTypes[4] = Object.class;
                                        parameterTypes[5] = Object.class;
                                        parameterTypes[6] = intType;
                                        parameterTypes[7] = intType;
                                        parameterTypes[8] = Object.class;
                                        parameterTypes[9] = intType;
                                        parameterTypes[10] = Object.class;
                                        method = loadedClass.getMethod(methodName, parameterTypes);
                                        methodCache.put(-1493086979, method);
                                    }
                                    firstIndex = (Integer) ((Method) method).invoke(null, arguments);
                                } catch (Throwable e) {
                                    error = e;
                                    break decode;
                                }
                                // Row-major index: with width 5, row 2 and column 3 give 2 * 5 + 3
                                // = 13.
                                int secondIndex = state.secondRow * width + state.secondColumn;
                                int current = state.position;
                                output[current] = table[firstIndex];
                                output[current + 1] = table[secondIndex];
                            } else {
                                int firstRow = state.firstRow;
                                int secondRow = state.secondRow;
                                if (firstRow == secondRow) {
                                    // Both characters share a row: shift each column back by one
                                    int rowStep = decodeStep + 23;
                                    decodeRound = rowStep % 128;
                                    int rowParity = rowStep % 2;
                                    // Adding width before subtracting keeps the modulo
                                    // non-negative: with width 5, column 0 becomes (0 + 5 - 1) % 5
                                    // = 4, wrapping to the last column, and column 3 becomes 2.
                                    int firstColumn = state.firstColumn = (state.firstColumn
                                            + width - 1) % width;
                                    int shiftedSecondColumn = state.secondColumn = (secondColumn + width - 1) % width;
                                    int current = state.position;
                                    output[current] = table[firstRow * width + firstColumn];
                                    output[current + 1] = table[secondRow * width + shiftedSecondColumn];
                                } else {
                                    // Rectangle: swap the columns
                                    int secondIndex = secondRow * width + state.firstColumn;
                                    int current = state.position;
                                    // Each char keeps its row and takes the other char's column:
                                    // with width 5, first at (1, 0) and second at (3, 4) give
                                    // indexes 1 * 5 + 4 = 9 and 3 * 5 + 0 = 15.
                                    output[current] = table[firstRow * width + secondColumn];
                                    output[current + 1] = table[secondIndex];
                                }
                            }
                        }
                        // Advances past the pair whichever branch ran.
                        state.position += 2;
                    }
                }
                int endStep = decodeRound + 83;
                decodeStep = endStep % 128;
                int endParity = endStep % 2;
                // The mask is applied to all count chars, including an odd last char and doubled
                // pairs.
                for (int i = 0; i < count; i++) {
                    output[i] ^= 0x359a;
                }
                String text = new String(output);
                int finalStep = decodeStep + 105;
                decodeRound = finalStep % 128;
                if (finalStep % 2 != 0) {
                    throw null;
                }
                destLabel[0] = text;
                return;
            }
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is unchecked, so no check happens at run time and any
        // Throwable, checked or not, is thrown as is; the RuntimeException return type lets
        // callers write throw rethrow(e), so their method visibly ends there.
        throw (T) thrown;
    }
}
