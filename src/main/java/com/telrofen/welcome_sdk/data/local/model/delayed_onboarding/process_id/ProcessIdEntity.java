/*
 * Models the stored process-ID step of delayed onboarding as an entity id plus enabled and active
 * flags, with value-style equals, hashCode and toString. The id and the active flag are fixed once
 * the object is built. Only enable() changes an existing entity, and activate() returns a new
 * entity whose active flag is true. equals passes through dispatch to equalsImpl. toString builds
 * its text pieces with decode, which looks up cipher methods by reflection and relies on
 * decodeTable and xorKey from the static initializer.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id;

import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;

import com.telrofen.welcome_sdk.CipherState;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.lang.reflect.Method;
import java.util.Map;

public final class ProcessIdEntity {

    private final long entityId;

    /**
     * Only enable() changes this after construction, and both equals and hashCode read it, so
     * enabling an entity held in a hash-based collection changes its hash.
     */
    private boolean enabled;

    private final boolean active;

    /**
     * decodeTable feeds decodeName and xorKey feeds decode, and the static initializer fills both
     * before decode can run.
     */
    private static byte[] decodeTable;
    private static int decodeSeed;
    private static long xorKey;
    private static int decodeSlot;
    private static int decodeStep;

    // Counters that only steer control flow.
    private static int slot;
    private static int opStep;

    static {
        // The table and key are set here, when the class loads, so they exist before toString can
        // reach decode.
        initDecodeTable();
        decodeSlot = 0;
        decodeStep = 1;
        slot = 0;
        opStep = 1;
        initXorKey();
        int i = opStep + 67;
        slot = i % 128;
        int i1 = i % 2;
    }

    // Builds a method name from the decode table.
    private static String decodeName(int length, short offset, short seed) {
        // The first output byte is seed * 3 + 122, and each later byte is the previous one minus
        // the next table byte, reading from index 4 - offset * 2. size is length * 2 + 1, so
        // length 3 gives 7 bytes.
        int start = 4 - offset * 2;
        byte[] table = decodeTable;
        int size = length * 2 + 1;
        int value = seed * 3 + 122;
        byte[] result = new byte[size];
        int pos;
        int next;
        if (table == null) {
            next = start + 1;
            pos = 0;
            value = -size + start;
        } else {
            pos = 0;
            next = start;
        }
        while (true) {
            int written = pos + 1;
            result[pos] = (byte) value;
            if (written == size) {
                // new String(bytes, 0) is the hibyte constructor, so each char takes the byte as
                // its low eight bits and zero as its high eight bits.
                return new String(result, 0);
            }
            byte b = table[next];
            next++;
            pos = written;
            value = -b + value;
        }
    }

    public ProcessIdEntity(long entityId, boolean enabled, boolean active) {
        this.entityId = entityId;
        this.enabled = enabled;
        this.active = active;
    }

    /**
     * Ignores its three int arguments and passes the array to equalsImpl, which expects the
     * receiver at index 0 and the object to compare at index 1.
     */
    public static Object dispatch(Object[] args, int i, int i1, int i2) {
        return equalsImpl(args);
    }

    // Decodes an encoded string into out[0] through reflectively resolved cipher steps.
    private static void decode(String encoded, int key, Object[] out) {
        // Works in two passes over the input. The first turns each char into a long through the
        // cached cipher method, and the second copies those longs into chars and builds the result
        // String in out[0].
        try {
            int i = decodeStep + 69;
            decodeSlot = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            // With a null input, chars.length throws NullPointerException, and the outer catch
            // rethrows it through sneakyThrow.
            char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
            CipherState state = new CipherState();
            // The key is narrowed to char, so only its low 16 bits reach the cipher; for example,
            // 65088 fits unchanged, while 70000 would become 70000 - 65536 = 4464.
            state.key = (char) key;
            int length = chars.length;
            long[] decoded = new long[length];
            state.index = 0;
            Throwable error;
            // Nothing in this method increments state.index, so each loop ends only when the
            // reflective step call moves it past the last char.
            while (true) {
                int index = state.index;
                if (index >= chars.length) {
                    char[] result = new char[length];
                    state.index = 0;
                    int i2 = decodeStep + 97;
                    decodeSlot = i2 % 128;
                    int i3 = i2 % 2;
                    while (true) {
                        int resultIndex = state.index;
                        if (resultIndex >= chars.length) {
                            out[0] = new String(result);
                            return;
                        }
                        // Each long is narrowed to char here, keeping only its low 16 bits.
                        result[resultIndex] = (char) (int) decoded[resultIndex];
                        try {
                            Object[] stepArgs = {state, state};
                            Map methodCache = ReflectionCache.methodCache;
                            // Methods are cached in ReflectionCache.methodCache under fixed
                            // integer keys, so the class load and getMethod lookup run only when
                            // the key is absent.
                            Object method = methodCache.get(1807630302);
                            if (method == null) {
                                char c = (char) (-1 - android.os.Process.getGidForName(""));
                                int i5 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 369;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = ((Class) ReflectionCache.loadClass(c, i5,
                                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 75))
                                        .getMethod("", Object.class, Object.class);
                                methodCache.put(1807630302, method);
                            }
                            ((Method) method).invoke(null, stepArgs);
                        } catch (Throwable thrown) {
                            error = thrown;
                            break;
                        }
                    }
                    break;
                }
                char c = chars[index];
                Map methodCache;
                long longValue;
                try {
                    Object[] cipherArgs = new Object[3];
                    cipherArgs[2] = state;
                    cipherArgs[1] = state;
                    cipherArgs[0] = (int) c;
                    methodCache = ReflectionCache.methodCache;
                    Object method = methodCache.get(-1776818412);
                    if (method == null) {
                        Class cipherClass = (Class) ReflectionCache.loadClass((char) (37800
                                - TextUtils.indexOf("", "", 0)), 669 - (ViewConfiguration.getTouchSlop() >> 8),
                                73 - TextUtils.lastIndexOf("", '0', 0));
                        byte b = (byte) 0;
                        byte b1 = (byte) b;
                        // decodeName is called with length 0, so it returns a one-byte name
                        // without reading the empty table.
                        method = cipherClass.getMethod(decodeName(b, b1, (byte) b1), int.class, Object.class, Object.class);
                        methodCache.put(-1776818412, method);
                    }
                    // The cipher receives the char code and the shared state twice, and its Long
                    // result is unboxed here.
                    longValue = (Long) ((Method) method).invoke(null, cipherArgs);
                } catch (Throwable thrown) {
                    error = thrown;
                    break;
                }
                // Each raw value is XORed with xorKey combined with a second constant, so changing
                // either constant changes every decoded char.
                decoded[index] = longValue ^ (xorKey ^ 0x5b061f33ee7c233bL);
                try {
                    Object[] stepArgs = {state, state};
                    Object method = methodCache.get(1807630302);
                    if (method == null) {
                        method = ((Class) ReflectionCache.loadClass((char) TextUtils.indexOf("", "", 0),
                                368 - android.os.Process.getGidForName(""), 75 - TextUtils.indexOf("", "")))
                                .getMethod("", Object.class, Object.class);
                        methodCache.put(1807630302, method);
                    }
                    ((Method) method).invoke(null, stepArgs);
                    continue;
                } catch (Throwable thrown) {
                    error = thrown;
                }
                break;
            }
            // Method.invoke wraps failures in InvocationTargetException, so the underlying cause
            // is rethrown when there is one, and the caught throwable itself otherwise.
            Throwable cause = error.getCause();
            if (cause != null) {
                throw cause;
            }
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked throwables leave decode without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    static void initXorKey() {
        xorKey = -3737267897633742661L;
    }

    static void initDecodeTable() {
        // With an empty table, decodeName finishes without an index error only when size is 1,
        // that is, when length is 0.
        decodeTable = new byte[]{};
        decodeSeed = 13;
    }

    public final boolean isActive() {
        int i = opStep + 119;
        slot = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return active;
    }

    public final boolean isEnabled() {
        int slot = ProcessIdEntity.slot;
        int i = slot + 39;
        opStep = i % 128;
        int i1 = i % 2;
        boolean z = enabled;
        int i2 = slot + 125;
        opStep = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 73 / 0;
        }
        return z;
    }

    @Override
    public final boolean equals(Object o) {
        // The two constants and identityHashCode only fill dispatch's unused int parameters; the
        // comparison itself happens in equalsImpl.
        return (Boolean) dispatch(new Object[]{this, o}, 1096794830, -1096794830, System.identityHashCode(this));
    }

    @Override
    public final int hashCode() {
        // Combines entityId, enabled and active with the usual multiplier of 31. For example, id
        // 5, enabled and not active gives Long.hashCode(5) = 5, then (5 * 31 + 1) * 31 + 0 = 4836.
        int i = Long.hashCode(entityId) * 31;
        int i1 = enabled ? 1 : 0;
        int i2 = 1;
        if (i1 != 0) {
            int i3 = opStep + 67;
            slot = i3 % 128;
            int i4 = i3 % 2;
            i1 = 1;
        }
        int i3 = (i + i1) * 31;
        int i4 = active ? 1 : 0;
        if (i4 != 0) {
            int i5 = slot + 75;
            opStep = i5 % 128;
            if (i5 % 2 == 0) {
                i2 = 0;
            }
        } else {
            // When active is false, i4 is 0, so the last term added is 0.
            i2 = i4;
        }
        return i3 + i2;
    }

    @Override
    public final String toString() {
        // The result alternates decoded text pieces with entityId, enabled and active, and ends
        // with a fourth decoded piece. Each piece comes from decode, using a key made from a
        // constant and a platform call, and is interned.
        long l = entityId;
        boolean z = enabled;
        boolean z1 = active;
        // 76 is only the initial capacity, and the builder grows if the appended text is longer.
        StringBuilder builder = new StringBuilder(76);
        int i = 65088 - TextUtils.lastIndexOf("", '0');
        Object[] os = new Object[1];
        decode("",
                i, os);
        StringBuilder builder1 = builder.append(((String) os[0]).intern()).append(l);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int i1 = 61909 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        Object[] os1 = new Object[1];
        decode("", i1, os1);
        StringBuilder builder2 = builder1.append(((String) os1[0]).intern()).append(z);
        float maxVolume = AudioTrack.getMaxVolume();
        int i2 = 2244 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
        Object[] os2 = new Object[1];
        decode("", i2, os2);
        StringBuilder builder3 = builder2.append(((String) os2[0]).intern()).append(z1);
        int i3 = 39418 - TextUtils.indexOf("", '0', 0, 0);
        Object[] os3 = new Object[1];
        decode("", i3, os3);
        String s = builder3.append(((String) os3[0]).intern()).toString();
        int i4 = opStep + 81;
        slot = i4 % 128;
        int i5 = i4 % 2;
        return s;
    }

    public final void enable() {
        int slot = ProcessIdEntity.slot;
        int i = slot + 43;
        opStep = i % 128;
        int i1 = i % 2;
        // Sets the flag to true only, and no member of this class sets it back to false.
        enabled = true;
        int i2 = slot + 13;
        opStep = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Checks run in this order: the same reference gives true; a non-ProcessIdEntity, a different
     * entityId or a different active flag gives false; and matching on all three fields gives
     * true.
     */
    private static Object equalsImpl(Object[] args) {
        boolean z = false;
        ProcessIdEntity entity = (ProcessIdEntity) args[0];
        Object o = args[1];
        int i = slot + 37;
        int i1 = i % 128;
        opStep = i1;
        if (i % 2 == 0) {
            int i2 = 29 / 0;
            if (entity == o) {
                i1 += 123;
                slot = i1 % 128;
                int i3 = i1 % 2;
                return Boolean.TRUE;
            }
        } else if (entity == o) {
            i1 += 123;
            slot = i1 % 128;
            int i2 = i1 % 2;
            return Boolean.TRUE;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof ProcessIdEntity)) {
            return Boolean.FALSE;
        }
        ProcessIdEntity other = (ProcessIdEntity) o;
        if (entity.entityId != other.entityId) {
            return Boolean.FALSE;
        }
        if (entity.enabled != other.enabled) {
            i1 += 99;
            slot = i1 % 128;
            return i1 % 2 != 0 ? true : z;
        }
        if (entity.active != other.active) {
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    /**
     * Copies entityId and enabled from the given entity into a new entity, which createActive
     * builds with active set to true. The given entity is left unchanged, and a null argument
     * throws on the first field read.
     */
    public static ProcessIdEntity activate(ProcessIdEntity entity) {
        int i = slot + 5;
        opStep = i % 128;
        long l;
        boolean z;
        boolean z1;
        if (i % 2 == 0) {
            l = entity.entityId;
            z = entity.enabled;
            z1 = false;
        } else {
            l = entity.entityId;
            z = entity.enabled;
            z1 = true;
        }
        return createActive(l, z, z1);
    }

    public final long getEntityId() {
        int slot = ProcessIdEntity.slot;
        int i = slot + 61;
        opStep = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        long l = entityId;
        slot += 111;
        opStep = slot % 128;
        if (slot % 2 == 0) {
            throw null;
        }
        return l;
    }

    private static ProcessIdEntity createActive(long l, boolean z, boolean z1) {
        ProcessIdEntity entity = new ProcessIdEntity(l, z, true);
        int i = opStep + 71;
        slot = i % 128;
        int i1 = i % 2;
        return entity;
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so this throws the original object unchanged, and
        // the declared RuntimeException return is never produced.
        throw (T) thrown;
    }
}
