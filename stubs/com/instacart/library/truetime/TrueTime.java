/*
 * Stand-in for TrueTime (com.instacart.library.truetime), the network-time library, which no
 * registry serves. It holds only the members the app calls: build() and initialize(), which asks
 * an NTP server for the time once (SNTP over UDP port 123) and keeps the offset from the system
 * clock; isInitialized(); and now(), the system clock corrected by that offset.
 */
package com.instacart.library.truetime;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

public class TrueTime {
    private static final TrueTime INSTANCE = new TrueTime();
    private static final String NTP_HOST = "pool.ntp.org";
    private static final int NTP_PORT = 123;
    private static final int TIMEOUT_MILLIS = 30_000;
    /** Seconds from 1900-01-01 (NTP's epoch) to 1970-01-01. */
    private static final long SECONDS_1900_TO_1970 = 2_208_988_800L;

    private static volatile Long offsetMillis;

    public static TrueTime build() {
        return INSTANCE;
    }

    public static boolean isInitialized() {
        return offsetMillis != null;
    }

    /** The network time; throws when {@link #initialize()} has not succeeded yet. */
    public static Date now() {
        Long offset = offsetMillis;
        if (offset == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        return new Date(System.currentTimeMillis() + offset);
    }

    /** One SNTP exchange; the offset is ((t1 - t0) + (t2 - t3)) / 2. */
    public void initialize() throws IOException {
        byte[] buffer = new byte[48];
        buffer[0] = 0x1B; // leap indicator 0, version 3, mode 3 (client)
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            InetAddress address = InetAddress.getByName(NTP_HOST);
            long t0 = System.currentTimeMillis();
            writeTimestamp(buffer, 40, t0);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long t3 = System.currentTimeMillis();
            long t1 = readTimestamp(buffer, 32);
            long t2 = readTimestamp(buffer, 40);
            offsetMillis = ((t1 - t0) + (t2 - t3)) / 2;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        return (seconds - SECONDS_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long millis) {
        long seconds = millis / 1000 + SECONDS_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            seconds >>= 8;
            buffer[offset + 4 + i] = (byte) (fraction & 0xFF);
            fraction >>= 8;
        }
    }
}
