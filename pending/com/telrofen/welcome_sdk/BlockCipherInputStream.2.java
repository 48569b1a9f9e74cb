package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream extends FilterInputStream {
    private static final byte[] sBox = CipherTables.sBox;

    private static final int[] table0 = CipherTables.table0;
    private static final int[] table1 = CipherTables.table1;
    private static final int[] table2 = CipherTables.table2;
    private static final int[] table3 = CipherTables.table3;

    private final int rounds;
    private final int[] roundKeys;
    private final int[] state = new int[4];
    private final byte[] inputBlock = new byte[16];
    private final byte[] outputBlock = new byte[16];

    private int cycleCounter = 1;
    private final byte[][] lookup;
    private final int cycleLength;
    private final int maxCycle;

    private int nextByte = Integer.MAX_VALUE;
    private int outputPos = 16;
    private int blockLength = 16;

    public BlockCipherInputStream(InputStream stream, int rounds, byte[] key, byte[][] lookup) {
        this(stream, rounds, key, lookup, (byte) 0);
    }

    // Reads and transforms the next 16-byte block once the current one is used up.
    // The last block's length is reduced by the padding count stored in its final byte.
    private int fillBuffer() throws IOException {
        if (nextByte == Integer.MAX_VALUE) nextByte = in.read();
        if (outputPos == 16) {
            inputBlock[0] = (byte) nextByte;
            if (nextByte < 0) throw new IllegalStateException("unexpected block size");
            int count = 1;
            int remaining;
            do {
                remaining = in.read(inputBlock, count, 16 - count);
                if (remaining <= 0) break;
                count += remaining;
            } while (count < 16);
            if (count < 16) throw new IllegalStateException("unexpected block size");

            // Within each cycle of maxCycle blocks, blocks past cycleLength are passed through unchanged.
            if (cycleLength == maxCycle) transformBlock(inputBlock, outputBlock);
            else {
                if (cycleCounter <= cycleLength) transformBlock(inputBlock, outputBlock);
                else System.arraycopy(inputBlock, 0, outputBlock, 0, inputBlock.length);
                if (cycleCounter < maxCycle) cycleCounter++;
                else cycleCounter = 1;
            }

            int next = in.read();
            nextByte = next;
            outputPos = 0;
            blockLength = next < 0 ? 16 - (outputBlock[15] & 0xFF) : 16;
        }
        return blockLength;
    }

    private void transformBlock(byte[] input, byte[] output) {
        int[] s = state;
        int[] rk = roundKeys;

        s[0] = (input[0] << 24 | (input[1] & 0xFF) << 16 | (input[2] & 0xFF) << 8 | (input[3] & 0xFF)) ^ rk[0];
        s[1] = (input[4] << 24 | (input[5] & 0xFF) << 16 | (input[6] & 0xFF) << 8 | (input[7] & 0xFF)) ^ rk[1];
        s[2] = (input[8] << 24 | (input[9] & 0xFF) << 16 | (input[10] & 0xFF) << 8 | (input[11] & 0xFF)) ^ rk[2];
        s[3] = (input[12] << 24 | (input[13] & 0xFF) << 16 | (input[14] & 0xFF) << 8 | (input[15] & 0xFF)) ^ rk[3];

        int k = 4;

        for (int round = 1; round < rounds; round++) {
            int i0 = table0[s[lookup[0][0]] >>> 24] ^ table1[(s[lookup[1][0]] >>> 16) & 0xFF] ^ table2[(s[lookup[2][0]] >>> 8) & 0xFF] ^ table3[s[lookup[3][0]] & 0xFF] ^ rk[k];
            int i1 = table0[s[lookup[0][1]] >>> 24] ^ table1[(s[lookup[1][1]] >>> 16) & 0xFF] ^ table2[(s[lookup[2][1]] >>> 8) & 0xFF] ^ table3[s[lookup[3][1]] & 0xFF] ^ rk[k + 1];
            int i2 = table0[s[lookup[0][2]] >>> 24] ^ table1[(s[lookup[1][2]] >>> 16) & 0xFF] ^ table2[(s[lookup[2][2]] >>> 8) & 0xFF] ^ table3[s[lookup[3][2]] & 0xFF] ^ rk[k + 2];
            int i3 = table0[s[lookup[0][3]] >>> 24] ^ table1[(s[lookup[1][3]] >>> 16) & 0xFF] ^ table2[(s[lookup[2][3]] >>> 8) & 0xFF] ^ table3[s[lookup[3][3]] & 0xFF] ^ rk[k + 3];

            s[0] = i0;
            s[1] = i1;
            s[2] = i2;
            s[3] = i3;
            k += 4;
        }

        int t0 = rk[k];

        output[0] = (byte) (sBox[s[lookup[0][0]] >>> 24] ^ (t0 >>> 24));
        output[1] = (byte) (sBox[(s[lookup[1][0]] >>> 16) & 0xFF] ^ (t0 >>> 16));
        output[2] = (byte) (sBox[(s[lookup[2][0]] >>> 8) & 0xFF] ^ (t0 >>> 8));
        output[3] = (byte) (sBox[s[lookup[3][0]] & 0xFF] ^ t0);

        int t1 = rk[k + 1];
        output[4] = (byte) (sBox[s[lookup[0][1]] >>> 24] ^ (t1 >>> 24));
        output[5] = (byte) (sBox[(s[lookup[1][1]] >>> 16) & 0xFF] ^ (t1 >>> 16));
        output[6] = (byte) (sBox[(s[lookup[2][1]] >>> 8) & 0xFF] ^ (t1 >>> 8));
        output[7] = (byte) (sBox[s[lookup[3][1]] & 0xFF] ^ t1);

        int t2 = rk[k + 2];
        output[8] = (byte) (sBox[s[lookup[0][2]] >>> 24] ^ (t2 >>> 24));
        output[9] = (byte) (sBox[(s[lookup[1][2]] >>> 16) & 0xFF] ^ (t2 >>> 16));
        output[10] = (byte) (sBox[(s[lookup[2][2]] >>> 8) & 0xFF] ^ (t2 >>> 8));
        output[11] = (byte) (sBox[s[lookup[3][2]] & 0xFF] ^ t2);

        int t3 = rk[k + 3];
        output[12] = (byte) (sBox[s[lookup[0][3]] >>> 24] ^ (t3 >>> 24));
        output[13] = (byte) (sBox[(s[lookup[1][3]] >>> 16) & 0xFF] ^ (t3 >>> 16));
        output[14] = (byte) (sBox[(s[lookup[2][3]] >>> 8) & 0xFF] ^ (t3 >>> 8));
        output[15] = (byte) (sBox[s[lookup[3][3]] & 0xFF] ^ t3);
    }

    public int available() throws IOException {
        fillBuffer();
        return blockLength - outputPos;
    }

    public void close() throws IOException {
        super.close();
    }

    public synchronized void mark(int readlimit) {
    }

    public boolean markSupported() {
        return false;
    }

    public int read() throws IOException {
        fillBuffer();
        int pos = outputPos;
        if (pos >= blockLength) return -1;
        outputPos = pos + 1;
        return outputBlock[pos] & 0xFF;
    }

    public int read(byte[] b) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int count = off;
        for (int i = off; i < off + len; i++, count++) {
            fillBuffer();
            int pos = outputPos;
            if (pos >= blockLength) return count == off ? -1 : len - (off + len - count);
            outputPos = pos + 1;
            b[i] = outputBlock[pos];
        }
        return len;
    }

    public synchronized void reset() throws IOException {
    }

    public long skip(long n) throws IOException {
        long count = 0;
        while (count < n && read() != -1) count++;
        return count;
    }

    private BlockCipherInputStream(InputStream stream, int rounds, byte[] key, byte[][] lookup, byte flag) {
        super(new BufferedInputStream(stream, 4096));
        this.rounds = rounds;
        this.roundKeys = CipherTables.expandKey(key, rounds);

        // Store the inverse of each lookup permutation.
        byte[][] inv = new byte[lookup.length][];
        for (int i = 0; i < lookup.length; i++) {
            inv[i] = new byte[lookup[i].length];
            for (int j = 0; j < lookup[i].length; j++) inv[i][lookup[i][j]] = (byte) j;
        }
        this.lookup = inv;
        this.cycleLength = 100;
        this.maxCycle = 100;
    }
}
