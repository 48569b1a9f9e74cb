/*
 * Tells whether a character sequence matches a pattern that the static initializer compiles once
 * from a string decoded at class load. The initializer must first fill methodNameBytes and the
 * four key chars, because decodeInto reads them. decodeInto works through the input two chars at a
 * time, and each half-step of each round is done by a method looked up through RuntimeResolver and
 * cached in its methodCache; decodeString builds that method's name. isValid rejects empty text,
 * uppercases the rest and requires a whole-string match.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.IndexHolder;
import com.telrofen.welcome_sdk.RuntimeResolver;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.regex.Pattern;


public class CurpUtils {
    /**
     * Source bytes for decodeString; a null array makes it start one byte later and negate its
     * starting value.
     */
    private static byte[] methodNameBytes = null;
    private static int methodNameSeed = 0;
    /**
     * The four key chars are all set by initKeys; each round of decodeInto reads firstMixKey and
     * firstRoundKey for one half and the second pair for the other.
     */
    private static char secondRoundKey;
    private static char secondMixKey;
    private static char firstRoundKey;
    private static char firstMixKey;
    private static int decodeFlowState;
    private static int decodeFlowCounter;
    private static int flowCounter;
    private static int flowState;
    /**
     * Compiled once at class load and shared by every isValid call.
     */
    private static Pattern curpPattern;

    static {
        // Order matters: name bytes and keys are set before decodeInto runs.
        initMethodNameData();
        decodeFlowState = 0;
        decodeFlowCounter = 1;
        flowCounter = 0;
        flowState = 1;
        initKeys();
        ViewConfiguration.getScrollFriction();
        // For any pid below 2^22 the shift yields 0, so length is 192; it sets how many decoded
        // chars are kept at the end of decodeInto.
        int length = 192 - (android.os.Process.myPid() >> 22);
        Object[] result = new Object[1];
        decodeInto("",
                length, result);
        curpPattern = Pattern.compile(((String) result[0]).intern());
        int i = flowCounter + 7;
        flowState = i % 128;
        int i2 = i % 2;
    }

    // Rebuilds a reflective method name from methodNameBytes.
    private static String decodeString(int i, byte b, int i1) {
        // With all three arguments 0, as both callers pass, value starts at 106, position at 4 and
        // the output holds one byte.
        int value = 106 - i1 * 4;
        int position = 4 - b * 3;
        int scaled = i * 4;
        byte[] source = methodNameBytes;
        byte[] out = new byte[1 - scaled];
        // The loop stops when count reaches last = -4 * i, so the result has 1 - 4 * i bytes.
        int last = 0 - scaled;
        int count;
        if (source == null) {
            count = 0;
            position++;
            value = last + -value;
        } else {
            count = 0;
        }
        while (true) {
            // Each byte written is the running value, and each later source byte is subtracted
            // from it before the next write.
            out[count] = (byte) value;
            if (count == last) {
                // The 0 is the high byte of this String constructor, so each byte maps to one char
                // in the range 0 to 255.
                return new String(out, 0);
            }
            byte next = source[position];
            count++;
            position++;
            value += -next;
        }
    }

    public static boolean isValid(CharSequence sequence) {
        int i = flowCounter + 23;
        flowState = i % 128;
        // With flowCounter at 0, 0 + 23 = 23 is odd, so this branch is skipped.
        if (i % 2 == 0) {
            TextUtils.isEmpty(sequence.toString());
            throw null;
        }
        // Uppercasing before matching makes lowercase input match the same pattern. matches()
        // needs the whole string to fit, not just a prefix.
        if (!TextUtils.isEmpty(sequence.toString()) && curpPattern.matcher(sequence.toString().toUpperCase()).matches()) {
            int i1 = flowCounter + 83;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            return true;
        }
        int i1 = flowCounter + 87;
        flowState = i1 % 128;
        int i2 = i1 % 2;
        return false;
    }

    // Decodes the input in two-char blocks over 16 rounds; the round step is resolved reflectively.
    private static void decodeInto(String encoded, int length, Object[] result) {
        try {
            Object source;
            // A null input is passed on as is; input.length then throws a NullPointerException,
            // which is rethrown through sneakyThrow.
            if (encoded != null) {
                int i1 = decodeFlowCounter + 57;
                decodeFlowState = i1 % 128;
                if (i1 % 2 != 0) {
                    encoded.toCharArray();
                    throw null;
                }
                source = encoded.toCharArray();
            } else {
                source = encoded;
            }
            char[] input = (char[]) source;
            // holder.index is the shared read and write position; the outer loop ends only once
            // the reflective call with (holder, holder) moves it to or past input.length.
            IndexHolder holder = new IndexHolder();
            char[] output = new char[input.length];
            holder.index = 0;
            char[] block = new char[2];
            outer: while (true) {
                int index = holder.index;
                if (index >= input.length) {
                    break;
                }
                block[0] = input[index];
                index++;
                block[1] = input[index];
                // sum is an int, so it does not wrap at 16 bits. It drops by 40503 per round, so
                // after 16 rounds it is 58224 - 648048 = -589824.
                int sum = 58224;
                int round = 0;
                Throwable failure;
                while (true) {
                    if (round < 16) {
                        int i4 = decodeFlowState + 25;
                        decodeFlowCounter = i4 % 128;
                        int i5 = i4 % 2;
                        char right = block[1];
                        char left = block[0];
                        // Since + binds tighter than ^, this is (left + sum) ^ ((left << 4) +
                        // key). Here key is the low 16 bits of firstMixKey XORed with the long
                        // constant.
                        int mixed = left + sum ^ (left << 4) + (char) (int) (firstMixKey ^ 0x269811d54874b57L);
                        int shifted = left >>> 5;
                        char roundKey = firstRoundKey;
                        Map methodCache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            methodCache = RuntimeResolver.methodCache;
                            // Both half-steps use the same cache key, so whichever lookup runs
                            // first stores the Method and every later round reuses it.
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                Class resolved = (Class) RuntimeResolver.resolveClass((char) (10527
                                        - KeyEvent.keyCodeFromString("")),
                                        ExpandableListView.getPackedPositionType(0L) + 3157,
                                        KeyEvent.getDeadChar(0, 0) + 38);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String name = decodeString(b, b1, (byte) b1);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = resolved.getMethod(name, parameterTypes);
                                methodCache.put(69171044, method);
                            }
                            // The invoked method returns a Character, which replaces the right
                            // half of the block.
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        block[1] = charValue;
                        char blockLeft = block[0];
                        // The second half-step mixes the new right value, so the two halves of a
                        // round must run in this order.
                        int mixed2 = charValue + sum ^ (charValue << 4) + (char) (int) (secondMixKey ^ 0x269811d54874b57L);
                        int shifted2 = charValue >>> 5;
                        char roundKey2 = secondRoundKey;
                        char charValue1;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) roundKey2;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) blockLeft;
                            Object method = methodCache.get(69171044);
                            if (method == null) {
                                Class resolved = (Class) RuntimeResolver.resolveClass((char) (Color.blue(0)
                                        + 10527), (android.os.Process.myPid() >> 22) + 3157,
                                        TextUtils.indexOf("", "") + 38);
                                byte b = (byte) 0;
                                byte b1 = (byte) b;
                                String name = decodeString(b, b1, (byte) b1);
                                Class[] parameterTypes = new Class[4];
                                Class<Integer> intType = int.class;
                                parameterTypes[0] = intType;
                                parameterTypes[1] = intType;
                                parameterTypes[2] = intType;
                                parameterTypes[3] = intType;
                                method = resolved.getMethod(name, parameterTypes);
                                methodCache.put(69171044, method);
                            }
                            charValue1 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e1) {
                            failure = e1;
                            break;
                        }
                        block[0] = charValue1;
                        // Every round, in both halves, reads the sum as reduced by the rounds
                        // before it.
                        sum -= 40503;
                        round++;
                        int i10 = decodeFlowCounter + 47;
                        decodeFlowState = i10 % 128;
                        int i11 = i10 % 2;
                        continue;
                    }
                    // The decoded pair is written at the current position before the reflective
                    // call moves holder.index on.
                    int position = holder.index;
                    output[position] = block[0];
                    output[position + 1] = block[1];
                    try {
                        Object[] args = {holder, holder};
                        Map methodCache = RuntimeResolver.methodCache;
                        Object method = methodCache.get(1422982868);
                        if (method == null) {
                            method = ((Class) RuntimeResolver.resolveClass((char) View.MeasureSpec.getMode(0),
                                    ExpandableListView.getPackedPositionType(0L) + 71,
                                    TextUtils.lastIndexOf("", '0') + 79)).getMethod("", Object.class, Object.class);
                            methodCache.put(1422982868, method);
                        }
                        ((Method) method).invoke(null, args);
                        // The next block is read from whatever position the call left in
                        // holder.index.
                        continue outer;
                    } catch (Throwable e1) {
                        failure = e1;
                    }
                    break;
                }
                // Method.invoke wraps an exception from the invoked method in an
                // InvocationTargetException, so its cause is thrown when present; lookup failures
                // are thrown as they are.
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
            // Only the first length chars are kept, with the high byte 0 added to each char.
            result[0] = new String(output, 0, length);
        } catch (Throwable undeclared) {
            // sneakyThrow lets checked throwables leave a method that declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Called from the static block before decodeInto. Changing any of these chars changes every
     * decoded char.
     */
    static void initKeys() {
        secondMixKey = '\u45b1';
        secondRoundKey = '\u72c6';
        firstMixKey = '\u9e57';
        firstRoundKey = '\u9f5a';
    }

    /**
     * Runs first in the static block, so decodeString sees a non-null array.
     */
    static void initMethodNameData() {
        methodNameBytes = new byte[]{};
        methodNameSeed = 162;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the erased cast does no check.
        // The declared return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
