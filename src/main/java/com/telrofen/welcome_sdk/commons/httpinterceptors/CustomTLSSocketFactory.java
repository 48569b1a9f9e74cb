/*
 * Wraps another SSLSocketFactory. Each createSocket overload gets a socket from the delegate and
 * passes it to configureSocket, which, for an SSLSocket, sets its enabled protocols to the single
 * name held in enabledProtocols. That name is built once, in the static block: decodeSecret copies
 * a slice of charTable, maps each char through transformChar, may chain the chars through
 * combineFlagged or combinePlain, then rotates, reverses and subtracts. The helpers find a Method
 * in ReflectionCache.methodCache by an int key, look it up and store it on first use, and invoke
 * it statically. The counters are static, so every instance and thread updates the same values.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CharCursor;
import com.telrofen.welcome_sdk.ReflectionCache;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public class CustomTLSSocketFactory extends SSLSocketFactory {

    /**
     * Package-visible and never assigned here, so it must be set before any factory method runs;
     * each one dereferences it.
     */
    SSLSocketFactory delegate;
    private static int seed;
    private static char[] charTable;
    /**
     * A one-element array filled once by the static block and handed to setEnabledProtocols for
     * every SSL socket.
     */
    private static final String[] enabledProtocols;
    private static byte[] keyBytes;
    /**
     * nextSlot and nextSlotAlt are only rewritten by decodeSecret, each derived from the other
     * modulo 128, so both stay in 0..127; the parity of nextSlot + 3 picks where chaining starts.
     */
    private static int nextSlot;
    private static int nextSlotAlt;
    /**
     * counterA and counterB are rewritten modulo 128 in each factory method and in
     * configureSocket, each derived from the other, so both stay in 0..127.
     */
    private static int counterA;
    private static int counterB;

    // Builds a string of keyOffset * 3 + 1 bytes by accumulating values from keyBytes.
    private static String decodeString(short keyOffset, byte dataOffset, int rounds) {
        // Reads keyBytes once into a local, so a later reassignment of the field does not affect a
        // decode already running.
        byte[] localCopy = keyBytes;
        byte accumulator = (byte) (dataOffset + 107);
        int indexer = 2 - rounds * 3;
        // With keyOffset 0, as every caller here passes, the array has 1 byte, so the loop writes
        // the starting accumulator and returns before any read of keyBytes.
        byte[] result = new byte[keyOffset * 3 + 1];
        int writePos = 0;

        // When there is no key array, the first byte comes from the result length plus the
        // starting index instead of dataOffset.
        if (localCopy == null) {
            accumulator = (byte) (result.length + indexer);
        }

        while (true) {
            result[writePos] = accumulator;
            writePos++;

            if (writePos == result.length) {
                // The hibyte form of the String constructor makes each char from a zero high byte
                // and the low 8 bits of one byte, so each byte gives a char in 0..255.
                return new String(result, 0);
            }

            indexer++;
            // The index is moved forward before the read, so the first byte read is keyBytes[3 -
            // rounds * 3]; the byte sum wraps on overflow.
            accumulator = (byte) (localCopy[indexer] + accumulator);
        }
    }

    /**
     * Leaves keyBytes as a non-null empty array, so decodeString takes its normal branch rather
     * than the null branch.
     */
    static void initKeys() {
        byte[] indexArr = new byte[]{};
        keyBytes = indexArr;
        seed = 0xA9;
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose)
            throws IOException {
        counterB = (counterA + 103) % 128;
        // Layers TLS over the given connected socket; host, port and autoClose go to the delegate
        // unchanged.
        Socket customSocket = delegate.createSocket(s, host, port, autoClose);
        customSocket = configureSocket(customSocket);
        counterB = (counterA + 23) % 128;
        return customSocket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        counterB = (counterA + 11) % 128;
        if ((counterA + 11) % 2 != 0) {
            // Default cipher suites are returned as the delegate reports them; only protocols are
            // changed by this factory.
            String[] ciphers = delegate.getDefaultCipherSuites();
            counterB = (counterA + 11) % 128;
            return ciphers;
        } else {
            delegate.getDefaultCipherSuites();
            throw null;
        }
    }

    @Override
    public String[] getSupportedCipherSuites() {
        counterA = (counterB + 33) % 128;
        // Supported suites pass through unchanged.
        String[] ciphers = delegate.getSupportedCipherSuites();
        counterA = (counterB + 99) % 128;
        return ciphers;
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
        counterB = (counterA + 125) % 128;
        // Connects through the delegate; the result is then limited to enabledProtocols before it
        // is returned.
        Socket customSocket = delegate.createSocket(host, port);
        customSocket = configureSocket(customSocket);
        counterA = (counterB + 19) % 128;
        if ((counterB + 19) % 2 != 0) {
            int check = 71 / 0;
        }
        return customSocket;
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort)
            throws IOException, UnknownHostException {
        counterB = (counterA + 53) % 128;
        if ((counterA + 53) % 2 == 0) {
            // Both branches bind the local address and port through the delegate before
            // configuring.
            Socket customSocket = delegate.createSocket(host, port, localHost, localPort);
            customSocket = configureSocket(customSocket);
            throw null;
        } else {
            Socket customSocket = delegate.createSocket(host, port, localHost, localPort);
            customSocket = configureSocket(customSocket);
            counterA = (counterB + 103) % 128;
            return customSocket;
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        counterB = (counterA + 75) % 128;
        if ((counterA + 75) % 2 == 0) {
            Socket customSocket = delegate.createSocket(host, port);
            customSocket = configureSocket(customSocket);
            throw null;
        } else {
            Socket customSocket = delegate.createSocket(host, port);
            customSocket = configureSocket(customSocket);
            counterB = (counterA + 31) % 128;
            if ((counterA + 31) % 2 == 0) {
                int check = 35 / 0;
            }
            return customSocket;
        }
    }

    @Override
    public Socket createSocket(InetAddress host, int port, InetAddress localHost, int localPort)
            throws IOException {
        counterB = (counterA + 83) % 128;
        // Same path as the other overloads: create through the delegate, then restrict protocols.
        Socket customSocket = delegate.createSocket(host, port, localHost, localPort);
        customSocket = configureSocket(customSocket);
        counterB = (counterA + 77) % 128;
        return customSocket;
    }

    // Restricts an SSL socket to the decoded protocol list.
    private static Socket configureSocket(Socket socket) {
        counterA = (counterB + 3) % 128;
        if ((counterB + 3) % 2 != 0) {
            boolean isSsl = socket instanceof SSLSocket;
            int junk = 71 / 0;
            if (isSsl) {
                ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
            }
        } else {
            // A plain Socket gets no protocol change and is returned as it came in.
            if (socket instanceof SSLSocket) {
                ((SSLSocket) socket).setEnabledProtocols(enabledProtocols);
            }
        }
        counterB = (counterA + 55) % 128;
        if ((counterA + 55) % 2 == 0) {
            int extra = 97 / 0;
        }
        // The socket is changed in place and the same object is returned, so callers may ignore
        // the return value.
        return socket;
    }

    /**
     * Sets charTable to an empty array; decodeSecret copies from this field.
     */
    static void initCharTable() {
        char[] chars = new char[]{};
        charTable = chars;
    }

    static {
        // initKeys and initCharTable must run before decodeSecret, because it reads charTable and,
        // through the reflective helpers, decodeString reads keyBytes.
        initKeys();
        nextSlot = 0;
        nextSlotAlt = 1;
        counterA = 0;
        counterB = 1;
        initCharTable();
        int[] offsets = new int[0];
        Object[] ref = new Object[1];
        // The first argument is true, so the decoded slice is reversed; the result comes back
        // through ref[0].
        decodeSecret(true, "", offsets, ref);
        // The decoded text is interned and becomes the only protocol name any socket from this
        // factory will allow.
        enabledProtocols = new String[]{((String) ref[0]).intern()};
        counterB = (counterA + 35) % 128;
        if ((counterA + 35) % 2 == 0) {
            int check = 13 / 0;
        }
    }

    // Decodes a slice of the character table; offsets holds start, length, subtrahend and rotation.
    private static void decodeSecret(boolean leftShift, String data, int[] offsets,
                                     Object[] outputArr) {
        try {
            byte[] rawBytes = null;
            // A null data string skips the chaining step entirely; only the copy, rotation,
            // reversal and subtraction then apply.
            if (data != null) {
                nextSlotAlt = (nextSlot + 121) % 128;
                // ISO-8859-1 maps each char of data to one byte, so data indexes line up with
                // slice positions.
                rawBytes = data.getBytes("ISO-8859-1");
            }
            CharCursor access = new CharCursor();
            // offsets must hold at least four ints: slice start, slice length, a value to
            // subtract, and a left rotation count.
            int start = offsets[0];
            int length = offsets[1];
            int flag = offsets[2];
            int shift = offsets[3];
            char[] tempTable = CustomTLSSocketFactory.charTable;

            // The mapped copy replaces the local reference only, so the static charTable itself is
            // never changed.
            if (tempTable != null) {
                char[] copyTable = new char[tempTable.length];
                for (int k = 0; k < tempTable.length; k++) {
                    copyTable[k] = transformChar((int) tempTable[k]);
                }
                tempTable = copyTable;
            }

            char[] slice = new char[length];
            // Throws if start + length runs past the table; the catch below rethrows it unchecked.
            System.arraycopy(tempTable, start, slice, 0, length);

            if (rawBytes != null) {
                nextSlotAlt = (nextSlot + 3) % 128;
                char[] mappingBuffer;
                char indicator;
                // With an even nextSlot + 3, chaining starts at position 1 with previous value 1,
                // so position 0 of the buffer stays the zero char.
                if ((nextSlot + 3) % 2 == 0) {
                    mappingBuffer = new char[length];
                    access.position = 1;
                    indicator = 1;
                } else {
                    mappingBuffer = new char[length];
                    access.position = 0;
                    indicator = 0;
                }

                while (access.position < length) {
                    // A data byte equal to 1 picks combineFlagged; any other value picks
                    // combinePlain. Each output is fed back as the previous value, so each char
                    // depends on all earlier ones.
                    if (rawBytes[access.position] == 1) {
                        mappingBuffer[access.position] = combineFlagged((int) slice[access.position], (int) indicator);
                    } else {
                        mappingBuffer[access.position] = combinePlain((int) slice[access.position], (int) indicator);
                    }
                    indicator = mappingBuffer[access.position];
                    // The loop does not advance the cursor itself; it ends only if the reflected
                    // call moves access.position forward.
                    advanceCursor(access, access);
                }
                nextSlotAlt = (nextSlot + 107) % 128;

                slice = mappingBuffer;
            }

            // Rotates left by shift places; for example, with length 5 and shift 2, "abcde"
            // becomes "cdeab". shift must not exceed length.
            if (shift > 0) {
                nextSlot = (nextSlotAlt + 89) % 128;
                char[] shiftStorage = new char[length];
                System.arraycopy(slice, 0, shiftStorage, 0, length);
                System.arraycopy(shiftStorage, 0, slice, length - shift, shift);
                System.arraycopy(shiftStorage, shift, slice, 0, length - shift);
            }

            // Reverses the slice into a new array; for example, "cdeab" becomes "baedc".
            if (leftShift) {
                nextSlotAlt = (nextSlot + 53) % 128;
                char[] reversedStorage = new char[length];
                access.position = 0;

                while (access.position < length) {
                    reversedStorage[access.position] = slice[(length - access.position) - 1];
                    access.position++;
                    nextSlot = (nextSlotAlt + 109) % 128;
                }

                slice = reversedStorage;
            }

            // Subtracts offsets[2] from every char, the same value as flag; char arithmetic wraps
            // modulo 65536.
            if (flag > 0) {
                access.position = 0;

                while (access.position < length) {
                    nextSlot = (nextSlotAlt + 85) % 128;
                    slice[access.position] = (char) (slice[access.position] - offsets[2]);
                    access.position++;
                }
            }

            outputArr[0] = new String(slice);
        } catch (Throwable err) {
            // Checked failures such as UnsupportedEncodingException leave this method unchecked,
            // so the static block fails with that exception.
            throw sneakyThrow(err);
        }
    }

    private static void advanceCursor(CharCursor ref, CharCursor alias) {
        try {
            Object[] params = new Object[]{ref, alias};

            // The Method is cached under a fixed int key; later calls skip class resolution and
            // lookup.
            Method targetMethod = (Method) ReflectionCache.methodCache
                    .get(718581620);

            if (targetMethod == null) {
                char firstChar = (char) (347 - (ViewConfiguration.getPressedStateDuration() >> 16));
                float scrollFr = ViewConfiguration.getScrollFriction();

                Class<?> refClass = (Class<?>) ReflectionCache.resolveClass(
                        firstChar,
                        2280 - (scrollFr > 0 ? 1 : (scrollFr == 0 ? 0 : -1)),
                        89 + (ViewConfiguration.getEdgeSlop() >> 16)
                );

                byte methodNameLength = (byte) 0;
                String methodName = CustomTLSSocketFactory.decodeString(
                        methodNameLength,
                        (byte) (methodNameLength | 0x8),
                        (byte) methodNameLength
                );

                // getMethod finds only public methods, here with two Object parameters, matching
                // the two cursor arguments.
                targetMethod = refClass.getMethod(methodName, Object.class, Object.class);
                ReflectionCache.methodCache.put(718581620, targetMethod);
            }

            // A null receiver means the target must be static; the cursor is passed as both
            // arguments.
            targetMethod.invoke(null, params);
        } catch (Throwable t) {
            // invoke wraps the target's exception in an InvocationTargetException; the cause is
            // unwrapped so callers see the original exception.
            Throwable cause = t.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(t);
        }
    }

    private static char combineFlagged(int value, int previous) {
        try {
            Object[] params = new Object[]{value, previous};

            Method mappingMethod = (Method) ReflectionCache.methodCache
                    .get(828937282);

            if (mappingMethod == null) {
                long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);

                Class<?> classRef = (Class<?>) ReflectionCache.resolveClass(
                        (char) ((packedPosition < 0 ? -1 : (packedPosition == 0 ? 0 : 1)) + 1),
                        3296 - View.combineMeasuredStates(0, 0),
                        50 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)
                );

                byte methodNameLength = (byte) 0;
                String encodedMethod = CustomTLSSocketFactory.decodeString(
                        methodNameLength, (byte) methodNameLength, (byte) methodNameLength
                );

                mappingMethod = classRef.getMethod(encodedMethod, int.class, int.class);
                ReflectionCache.methodCache.put(828937282, mappingMethod);
            }

            // The reflected method must return a Character, which is unboxed to char on return.
            Object resultObj = mappingMethod.invoke(null, params);
            return (Character) resultObj;
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    private static char combinePlain(int value, int previous) {
        try {
            Object[] params = new Object[]{value, previous};

            Method mappingMethod = (Method) ReflectionCache.methodCache
                    .get(-624221833);

            if (mappingMethod == null) {
                Class<?> classRef = (Class<?>) ReflectionCache.resolveClass(
                        (char) (52955 - TextUtils.lastIndexOf("", '0')),
                        TextUtils.getTrimmedLength("") + 2368,
                        Color.green(0) + 45
                );

                byte methodNameLength = (byte) 0;
                byte dataOffset = (byte) (methodNameLength + 5);
                String encodedMethod = CustomTLSSocketFactory.decodeString(
                        methodNameLength, dataOffset, (byte) (dataOffset - 5)
                );

                mappingMethod = classRef.getMethod(encodedMethod, int.class, int.class);
                ReflectionCache.methodCache.put(-624221833, mappingMethod);
            }

            // Same calling path as combineFlagged, but under its own cache key and resolved class.
            Object resultObj = mappingMethod.invoke(null, params);
            return (Character) resultObj;
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
    }

    private static char transformChar(int x) {
        try {
            Object[] parameters = new Object[]{x};

            Method transformMethod = (Method) ReflectionCache.methodCache
                    .get(-1847803626);

            if (transformMethod == null) {
                char offset = (char) (17297 - (ViewConfiguration.getJumpTapTimeout() >> 16));

                Class<?> targetClass = (Class<?>) ReflectionCache.resolveClass(
                        offset,
                        222 - (ViewConfiguration.getTapTimeout() >> 16),
                        76 + (byte) KeyEvent.getModifierMetaStateMask()
                );

                transformMethod = targetClass.getMethod("", int.class);
                ReflectionCache.methodCache.put(-1847803626, transformMethod);
            }

            // Takes a single int and must return a Character; decodeSecret calls this once for
            // every char in the table.
            return (Character) transformMethod.invoke(null, parameters);
        } catch (Throwable t) {
            Throwable cause = t.getCause();
            if (cause != null) throw sneakyThrow(cause);
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure removes the cast at runtime, so any Throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
