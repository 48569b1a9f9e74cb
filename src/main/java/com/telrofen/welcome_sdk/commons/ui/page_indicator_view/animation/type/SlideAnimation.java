/*
 * Runs a page indicator's slide animation. An Android ValueAnimator moves an integer coordinate
 * from fromValue to toValue over 350 ms. On each frame the animated value is copied into one
 * SlideAnimationValue and handed to the ValueController listener. setFromTo sets the endpoints and
 * rebuilds the animator's PropertyValuesHolder only when this.animator already exists. The
 * property name used by the holder and read on update comes from decryptArray, whose helper
 * methods are looked up by reflection and cached in ReflectionCache.methodCache. Static counters
 * shared by all instances are stepped modulo 128 on most calls, and their parity chooses between
 * paired branches.
 */
package com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.type;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.BlockCipherState;
import com.telrofen.welcome_sdk.ReflectionCache;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.controller.ValueController;
import com.telrofen.welcome_sdk.commons.ui.page_indicator_view.animation.data.type.SlideAnimationValue;

import java.lang.reflect.Method;
import java.util.Map;

public class SlideAnimation extends BaseAnimation {
    /**
     * Byte table that decodeString reads as a run of increments, starting at index 4 - 3*seed;
     * initDecodeTables assigns it during class initialisation.
     */
    private static byte[] decodeKey = null;
    private static int decodeSeed = 0;

    /**
     * Words that decryptArray passes one at a time through a reflected int-to-int method to derive
     * its round keys; the round loop reads keys[0] to keys[17], so the derived array needs at
     * least 18 entries.
     */
    private static int[] maskValues;
    /**
     * These four counters are shared across all instances and threads. Each step adds a constant
     * and stores the sum modulo 128 in the partner field, so the stored values stay in 0..127.
     */
    private static int stateIndexA;
    private static int stateIndexB;
    private static int sequence;
    private static int sequenceB;

    /**
     * Both endpoints start at -1, so valuesChanged reports no change for a first setFromTo(-1, -1)
     * and the holder is not built for it.
     */
    private int fromValue = -1;
    private int toValue = -1;
    /**
     * One instance is reused for every frame: only its coordinate is overwritten, so a listener
     * that keeps the reference sees later frames' values.
     */
    private SlideAnimationValue animationValue = new SlideAnimationValue();

    static {
        // Runs before initMaskValues, so both tables are assigned before any code in this class
        // can call decryptArray.
        initDecodeTables();
        stateIndexA = 0;
        stateIndexB = 1;
        sequence = 0;
        sequenceB = 1;
        initMaskValues();
        SystemClock.currentThreadTimeMillis();
        // sequence is 0 at this point, so sequenceB becomes 71 % 128 = 71 before any instance
        // method runs.
        int i = sequence + 71;
        sequenceB = i % 128;
        int i2 = i % 2;
    }

    /**
     * Builds an array of 1 - 3*length bytes, so only zero or negative lengths give a valid size.
     * The first byte is mask + 66, each later byte adds the next key byte to the previous value,
     * and it returns once count reaches -3*length. The String(byte[], int) constructor uses a high
     * byte of 0, so each byte becomes one char in 0..255.
     */
    private static String decodeString(int seed, short mask, short length) {
        int scaledLength = length * 3;
        int keyIndex = 4 - seed * 3;
        int current = mask + 66;
        byte[] key = decodeKey;
        byte[] bytes = new byte[1 - scaledLength];
        int last = 0 - scaledLength;
        int count = 0;
        // With no key table the start value is replaced by keyIndex + last instead of mask + 66.
        if (key == null) {
            current = keyIndex + last;
            keyIndex++;
        }
        while (true) {
            bytes[count] = (byte) current;
            if (count == last) {
                return new String(bytes, 0);
            }
            count++;
            current = key[keyIndex] + current;
            keyIndex++;
        }
    }

    /**
     * BaseAnimation keeps the listener; updateAnimatorValue reads it later as obj.listener and
     * skips notification when it is null.
     */
    public SlideAnimation(ValueController.UpdateListener listener) {
        super(listener);
    }

    @Override
    public final Animator buildAnimator() {
        // Returns a new animator on every call and does not assign it itself; setFromTo and
        // applyProgress act only on this.animator.
        int i = sequenceB + 117;
        sequence = i % 128;
        ValueAnimator animator;
        if (i % 2 != 0) {
            animator = createAnimator();
            int i2 = 71 / 0;
        } else {
            animator = createAnimator();
        }
        return animator;
    }

    // Decodes a string from the encoded words with a 16-round Feistel network whose helpers are resolved reflectively.
    private static void decryptArray(int[] bytes, int length, Object[] result) {
        try {
            BlockCipherState state = new BlockCipherState();
            char[] block = new char[4];
            // Each block consumes two input ints and yields four chars, so the output is sized at
            // two chars per input int.
            char[] chars = new char[bytes.length * 2];
            int[] masks = maskValues;
            Throwable error;
            decode: {
                // When mask words exist, each one is transformed by the reflected method cached
                // under 474898287 before use. The lookup and getMethod run only on a cache miss;
                // later calls reuse the stored Method.
                if (masks != null) {
                    int i1 = stateIndexB + 95;
                    stateIndexA = i1 % 128;
                    int count;
                    int[] decoded;
                    int index;
                    // The odd-parity branch starts at index 1, leaving decoded[0] at its default
                    // of 0.
                    if (i1 % 2 != 0) {
                        count = masks.length;
                        decoded = new int[count];
                        index = 1;
                    } else {
                        count = masks.length;
                        decoded = new int[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        int mask = masks[index];
                        int value;
                        try {
                            Object[] args = {mask};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                Class type = (Class) ReflectionCache.loadClass((char) ExpandableListView.getPackedPositionGroup(0L),
                                        Color.blue(0) + 1320, 76 - (ViewConfiguration.getFadingEdgeLength() >> 16));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeString(b, b1, (byte) b1), int.class);
                                methodCache.put(474898287, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decoded[index] = value;
                    }
                    int i3 = stateIndexB + 61;
                    stateIndexA = i3 % 128;
                    int i4 = i3 % 2;
                    masks = decoded;
                }
                // The key count comes from the transformed masks, while the key values come from a
                // second transformed pass over maskValues. The arraycopy below needs that source
                // to be at least keyCount long.
                int keyCount = masks.length;
                int[] keys = new int[keyCount];
                int[] source = maskValues;
                if (source != null) {
                    int sourceCount = source.length;
                    int[] decodedSource = new int[sourceCount];
                    for (int index = 0; index < sourceCount; index++) {
                        int mask = source[index];
                        int value;
                        try {
                            Object[] args = {mask};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(474898287);
                            if (method == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                Class type = (Class) ReflectionCache.loadClass((char) ((elapsedCpuTime
                                        < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1),
                                        View.MeasureSpec.makeMeasureSpec(0, 0) + 1320,
                                        76 - TextUtils.indexOf("", "", 0));
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                method = type.getMethod(decodeString(b, b1, (byte) b1), int.class);
                                methodCache.put(474898287, method);
                            }
                            value = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable t) {
                            error = t;
                            break decode;
                        }
                        decodedSource[index] = value;
                    }
                    source = decodedSource;
                }
                System.arraycopy(source, 0, keys, 0, keyCount);
                // state.index is the block cursor; the reflected method invoked after each block
                // moves it forward.
                state.index = 0;
                blocks: while (true) {
                    int blockIndex = state.index;
                    if (blockIndex < bytes.length) {
                        int word = bytes[blockIndex];
                        // Each pair of words is split into four 16-bit chars and rejoined into two
                        // 32-bit halves. For example, word 0x00410042 gives c = 0x0041 and c1 =
                        // 0x0042, and left becomes 0x00410042 again.
                        char c = block[0] = (char) (word >> 16);
                        char c1 = block[1] = (char) word;
                        char c2 = block[2] = (char) (bytes[blockIndex + 1] >> 16);
                        blockIndex++;
                        char c3 = block[3] = (char) bytes[blockIndex];
                        state.left = (c << 16) + c1;
                        state.right = (c2 << 16) + c3;
                        // Reversing before the rounds and again afterwards runs the rounds with
                        // the keys in reverse order. It also leaves the shared keys array in its
                        // original order for the next block.
                        BlockCipherState.reverseKeys(keys);
                        for (int round = 0; round < 16; round++) {
                            int i4 = stateIndexA + 109;
                            stateIndexB = i4 % 128;
                            int i5 = i4 % 2;
                            // Each round XORs the left half with the round key and mixes it. The
                            // reflected method then computes the new right half from the mixed
                            // value and state, and the halves swap.
                            int mixed = BlockCipherState.mix(state.left ^= keys[round]);
                            int next;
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
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16)),
                                            3064 - TextUtils.getCapsMode("", 0, 0),
                                            45 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) (b + 2);
                                    method = type.getMethod(decodeString(b, b1, (byte) (b1 - 2)), Object.class, int.class,
                                            Object.class, Object.class);
                                    methodCache.put(-1013640750, method);
                                }
                                next = (Integer) ((Method) method).invoke(null, args);
                            } catch (Throwable t) {
                                error = t;
                                break blocks;
                            }
                            state.left = state.right;
                            state.right = next;
                        }
                        // After 16 rounds the halves are whitened with keys[16] and keys[17] and
                        // exchanged, undoing the swap made by the last round.
                        int left = state.left;
                        int right = state.right;
                        int newRight = left ^ keys[16];
                        state.right = newRight;
                        int newLeft = right ^ keys[17];
                        state.left = newLeft;
                        block[0] = (char) (newLeft >>> 16);
                        block[1] = (char) newLeft;
                        block[2] = (char) (newRight >>> 16);
                        block[3] = (char) newRight;
                        BlockCipherState.reverseKeys(keys);
                        // The block at cursor p fills chars[2p] to chars[2p + 3].
                        int position = state.index;
                        chars[position * 2] = block[0];
                        chars[position * 2 + 1] = block[1];
                        chars[position * 2 + 2] = block[2];
                        chars[position * 2 + 3] = block[3];
                        try {
                            Object[] args = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            Object method = methodCache.get(-278293577);
                            if (method == null) {
                                char typeKey = (char) (Drawable.resolveOpacity(0, 0) + 6017);
                                int typeOffset = 1396 - Color.blue(0);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                Class type = (Class) ReflectionCache.loadClass(typeKey, typeOffset,
                                        99 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                byte b = (byte) 0;
                                method = type.getMethod(decodeString(b, (byte) (b | 7), b), Object.class, Object.class);
                                methodCache.put(-278293577, method);
                            }
                            // advances state.index to the next block
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable t) {
                            error = t;
                            break;
                        }
                    }
                    // Only the first length chars are kept, so trailing block padding is dropped.
                    result[0] = new String(chars, 0, length);
                    return;
                }
            }
            // A reflective call wraps the thrown exception, so its cause is rethrown when present;
            // otherwise the Throwable caught directly is rethrown.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable undeclared) {
            // Passes every caught Throwable, checked or not, out unchanged without declaring it.
            throw rethrow(undeclared);
        }
    }

    /**
     * Does nothing when no animator exists, and in that case the endpoints are not stored either;
     * call it again after the animator is built.
     */
    public final SlideAnimation setFromTo(int from, int to) {
        if (this.animator != null) {
            int i = sequence + 83;
            sequenceB = i % 128;
            int i2 = i % 2;
            if (valuesChanged(from, to)) {
                int i3 = sequence + 9;
                sequenceB = i3 % 128;
                if (i3 % 2 == 0) {
                    this.fromValue = from;
                    this.toValue = to;
                    PropertyValuesHolder createValuesHolder = createValuesHolder();
                    ValueAnimator valueAnimator = (ValueAnimator) this.animator;
                    PropertyValuesHolder[] holders = new PropertyValuesHolder[1];
                    holders[1] = createValuesHolder;
                    valueAnimator.setValues(holders);
                } else {
                    // The fields must be set before createValuesHolder, which reads fromValue and
                    // toValue to build the holder.
                    this.fromValue = from;
                    this.toValue = to;
                    PropertyValuesHolder createValuesHolder2 = createValuesHolder();
                    ((ValueAnimator) this.animator).setValues(createValuesHolder2);
                }
            }
        }
        int i = sequenceB + 47;
        sequence = i % 128;
        int i2 = i % 2;
        return this;
    }

    /**
     * When the start value matches, it returns true only if the end differs. When the start
     * differs, counter parity decides: with sequenceB at 71, i3 becomes 154, which is even, so it
     * returns true.
     */
    private boolean valuesChanged(int i, int i2) {
        int i3 = sequenceB;
        int i4 = i3 + 53;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        int fromValue = this.fromValue;
        boolean changed = true;
        if (fromValue != i) {
            i3 += 83;
            sequence = i3 % 128;
            return i3 % 2 != 0 ? false : changed;
        }
        if (toValue != i2) {
            i3 += 37;
            sequence = i3 % 128;
            int i6 = i3 % 2;
            return true;
        }
        return false;
    }

    static void initMaskValues() {
        maskValues = new int[]{};
    }

    /**
     * startParams[0] must be the SlideAnimation and startParams[1] its ValueAnimator. The
     * coordinate is read under the decoded property name and stored, and the listener is notified
     * if one is set. Every path returns null.
     */
    public static Object updateAnimatorValue(Object[] startParams, int startFlags, int endId, int endFlags) {
        SlideAnimation obj = (SlideAnimation) startParams[0];
        ValueAnimator parentObj = (ValueAnimator) startParams[1];
        int i = sequenceB + 29;
        sequence = i % 128;
        if (i % 2 != 0) {
            int[] encoded = {};
            int length = 54 - (ViewConfiguration.getScrollBarSize() >> 7);
            Object[] result = new Object[1];
            decryptArray(encoded, length, result);
            // The value is cast to Integer because createValuesHolder builds an int holder with an
            // IntEvaluator.
            int coordinate = ((Integer) parentObj.getAnimatedValue(((String) result[0]).intern())).intValue();
            obj.animationValue.setCoordinate(coordinate);
            if (obj.listener == null) {
                return null;
            }
        } else {
            int[] encoded = {};
            int length = 20 - (ViewConfiguration.getScrollBarSize() >> 8);
            Object[] result = new Object[1];
            decryptArray(encoded, length, result);
            int coordinate = ((Integer) parentObj.getAnimatedValue(((String) result[0]).intern())).intValue();
            obj.animationValue.setCoordinate(coordinate);
            if (obj.listener == null) {
                return null;
            }
        }
        obj.listener.onValueUpdated(obj.animationValue);
        int i8 = sequenceB + 51;
        sequence = i8 % 128;
        int i9 = i8 % 2;
        return null;
    }

    /**
     * The animator gets no values here; setFromTo attaches them through createValuesHolder. Each
     * frame is routed through onAnimatorUpdate.
     */
    private ValueAnimator createAnimator() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(updatedAnimator -> onAnimatorUpdate(updatedAnimator));
        int i = sequence + 93;
        sequenceB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return animator;
    }

    /**
     * Builds an int holder from the current endpoints, so the animated values are Integers,
     * matching the cast in updateAnimatorValue.
     */
    private PropertyValuesHolder createValuesHolder() {
        int[] encoded = {};
        int length = 20 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] objArr = new Object[1];
        decryptArray(encoded, length, objArr);
        PropertyValuesHolder ofInt = PropertyValuesHolder.ofInt(((String) objArr[0]).intern(), fromValue, toValue);
        ofInt.setEvaluator(new IntEvaluator());
        int i = sequenceB + 35;
        sequence = i % 128;
        int i2 = i % 2;
        return ofInt;
    }

    /**
     * Packs this instance and the animator into the array layout that updateAnimatorValue expects.
     */
    private void onAnimatorUpdate(ValueAnimator valueAnimator) {
        updateAnimatorValue(new Object[]{this, valueAnimator}, 1991985769, -1991985769, System.identityHashCode(this));
    }

    /**
     * Converts a fraction into a play time, truncated by the long cast. For example, with duration
     * 350, f = 0.333 gives 116.55, which seeks to 116 ms.
     */
    private SlideAnimation applyProgress(float f) {
        Animator animator = this.animator;
        if (animator != null) {
            long j = (long) (f * duration);
            // Seeks only when the animator has at least one holder, that is, after setFromTo has
            // set values.
            if (((ValueAnimator) animator).getValues() != null) {
                int i = sequence + 111;
                sequenceB = i % 128;
                int i2 = i % 2;
                if (((ValueAnimator) this.animator).getValues().length > 0) {
                    int i3 = sequence + 7;
                    sequenceB = i3 % 128;
                    if (i3 % 2 == 0) {
                        ((ValueAnimator) this.animator).setCurrentPlayTime(j);
                        throw null;
                    }
                    ((ValueAnimator) this.animator).setCurrentPlayTime(j);
                }
            }
        }
        return this;
    }

    /**
     * Assigns the table decodeString reads; the static block calls this first.
     */
    static void initDecodeTables() {
        decodeKey = new byte[]{};
        decodeSeed = 70;
    }

    @Override
    public final BaseAnimation progress(float f) {
        int i = sequenceB + 91;
        sequence = i % 128;
        int i2 = i % 2;
        SlideAnimation applyProgress = applyProgress(f);
        if (i2 != 0) {
            int i3 = 67 / 0;
        }
        return applyProgress;
    }

    /**
     * The cast to T is erased at run time, so the Throwable is thrown unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
