/*
 * Decrypts a stream of 16-byte blocks with a table-driven block cipher whose key schedule, lookup
 * tables and per-row byte permutation come from CipherTables and the constructor. fillBuffer pulls
 * one block at a time from a 4096-byte buffered source. It decrypts the block into outputBlock, or
 * under the period/limit pattern copies it unchanged, and it always reads one byte ahead so it can
 * tell when the current block is the last. read, skip and available serve bytes from outputBlock
 * between bufferPos and bufferLimit; on the last block, bufferLimit is cut by the pad count held
 * in its final byte. All scratch arrays are per-instance fields shared by every call on the
 * stream.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class DecryptingInputStream extends FilterInputStream {

    private static final int[] te0 = CipherTables.table0;
    private static final int[] te1 = CipherTables.table1;
    private static final int[] te2 = CipherTables.table2;
    private static final int[] te3 = CipherTables.table3;
    private static final byte[] sbox = CipherTables.sbox;

    /**
     * Number of table rounds plus one; expandedKey must hold at least 4 * (rounds + 1) words, for
     * example 44 words for rounds = 10.
     */
    private final int rounds;
    private final int[] expandedKey;
    /**
     * Stored inverted: row i maps a target column back to the source state word, so each row must
     * hold values 0..3 for decryptBlock to index state.
     */
    private final byte[][] byteOrder;

    /**
     * Within every cycle of limit blocks, blocks 1..period are decrypted and the rest are passed
     * through raw; equal values, such as the default 100 and 100, mean every block is decrypted.
     */
    private final int period;
    private final int limit;

    private final int[] state = new int[4];
    private final byte[] inputBlock = new byte[16];
    private final byte[] outputBlock = new byte[16];

    /**
     * Position of the next block within the period/limit cycle, counting from 1 and wrapping back
     * to 1 after limit.
     */
    private int blockCounter = 1;

    /**
     * Integer.MAX_VALUE means nothing has been read ahead yet; otherwise this holds the first byte
     * of the next block, or -1 at end of input.
     */
    private int nextByte = Integer.MAX_VALUE;
    /**
     * Both start at 16, so the first read finds the buffer exhausted and calls fillBuffer.
     */
    private int bufferPos = 16;
    private int bufferLimit = 16;

    /**
     * Period and limit of 100 each make every block decrypted.
     */
    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] byteOrder) {
        this(in, rounds, key, byteOrder, 100, 100);
    }

    public DecryptingInputStream(InputStream in, int rounds, byte[] key, byte[][] byteOrder, int period, int limit) {
        super(new BufferedInputStream(in, 4096));
        this.rounds = rounds;
        this.expandedKey = CipherTables.expandKey(key, rounds);

        // Invert each permutation row: if byteOrder[i][j] == k then backward[i][k] == j, so row
        // {1,2,3,0} becomes {3,0,1,2}. A value outside the row length throws
        // ArrayIndexOutOfBoundsException.
        int[][] backward = new int[byteOrder.length][];
        for (int i = 0; i < byteOrder.length; i++) {
            backward[i] = new int[byteOrder[i].length];
            for (int j = 0; j < byteOrder[i].length; j++) {
                backward[i][byteOrder[i][j]] = j;
            }
        }
        // Narrowed back to bytes so decryptBlock can index state with them directly.
        this.byteOrder = new byte[backward.length][];
        for (int i = 0; i < backward.length; i++) {
            this.byteOrder[i] = new byte[backward[i].length];
            for (int j = 0; j < backward[i].length; j++) {
                this.byteOrder[i][j] = (byte) backward[i][j];
            }
        }
        this.period = period;
        this.limit = limit;
    }

    /**
     * The 16 input bytes are read as four big-endian words and XORed with key words 0..3. Then
     * rounds - 1 table rounds each combine one byte from each of four permuted state words through
     * te0..te3 and XOR in the next four key words. A last round substitutes through sbox and XORs
     * in the final four key words.
     */
    private void decryptBlock(byte[] input, byte[] output) {
        state[0] = (((0xff & input[0]) << 24) | ((0xff & input[1]) << 16) | ((0xff & input[2]) << 8) | (0xff & input[3])) ^ expandedKey[0];
        state[1] = (((0xff & input[4]) << 24) | ((0xff & input[5]) << 16) | ((0xff & input[6]) << 8) | (0xff & input[7])) ^ expandedKey[1];
        state[2] = (((0xff & input[8]) << 24) | ((0xff & input[9]) << 16) | ((0xff & input[10]) << 8) | (0xff & input[11])) ^ expandedKey[2];
        state[3] = (((0xff & input[12]) << 24) | ((0xff & input[13]) << 16) | ((0xff & input[14]) << 8) | (0xff & input[15])) ^ expandedKey[3];
        // Round key index; after the loop it equals 4 * rounds, which selects the final round's
        // four words.
        int key = 4;
        for (int i = 1; i < rounds; i++, key += 4) {
            // Each new word takes its top byte from the state word chosen by row 0, the next byte
            // from row 1, and so on, so byteOrder decides which words feed each column.
            int v0 = te0[state[byteOrder[0][0]] >>> 24] ^
                    te1[(state[byteOrder[1][0]] >>> 16) & 0xff] ^
                    te2[(state[byteOrder[2][0]] >>> 8) & 0xff] ^
                    te3[state[byteOrder[3][0]] & 0xff]
                    ^ expandedKey[key];

            int v1 = te0[state[byteOrder[0][1]] >>> 24] ^
                    te1[(state[byteOrder[1][1]] >>> 16) & 0xff] ^
                    te2[(state[byteOrder[2][1]] >>> 8) & 0xff] ^
                    te3[state[byteOrder[3][1]] & 0xff]
                    ^ expandedKey[key + 1];

            int v2 = te0[state[byteOrder[0][2]] >>> 24] ^
                    te1[(state[byteOrder[1][2]] >>> 16) & 0xff] ^
                    te2[(state[byteOrder[2][2]] >>> 8) & 0xff] ^
                    te3[state[byteOrder[3][2]] & 0xff]
                    ^ expandedKey[key + 2];

            int v3 = te0[state[byteOrder[0][3]] >>> 24] ^
                    te1[(state[byteOrder[1][3]] >>> 16) & 0xff] ^
                    te2[(state[byteOrder[2][3]] >>> 8) & 0xff] ^
                    te3[state[byteOrder[3][3]] & 0xff]
                    ^ expandedKey[key + 3];

            // All four words are computed before any is stored, because each one reads the
            // previous round's full state.
            state[0] = v0;
            state[1] = v1;
            state[2] = v2;
            state[3] = v3;
        }
        int v0 = expandedKey[key];
        int v1 = expandedKey[key + 1];
        int v2 = expandedKey[key + 2];
        int v3 = expandedKey[key + 3];

        // Casting to byte keeps only the low 8 bits of (v0 >>> 24), so each output byte is one
        // S-box byte XORed with the matching byte of the last key word.
        output[0] = (byte) ((sbox[(state[byteOrder[0][0]] >>> 24)] ^ (v0 >>> 24)));
        output[1] = (byte) ((sbox[(state[byteOrder[1][0]] >>> 16) & 0xff] ^ (v0 >>> 16)));
        output[2] = (byte) ((sbox[(state[byteOrder[2][0]] >>> 8) & 0xff] ^ (v0 >>> 8)));
        output[3] = (byte) ((sbox[state[byteOrder[3][0]] & 0xff]) ^ (v0));

        output[4] = (byte) ((sbox[(state[byteOrder[0][1]] >>> 24)] ^ (v1 >>> 24)));
        output[5] = (byte) ((sbox[(state[byteOrder[1][1]] >>> 16) & 0xff] ^ (v1 >>> 16)));
        output[6] = (byte) ((sbox[(state[byteOrder[2][1]] >>> 8) & 0xff] ^ (v1 >>> 8)));
        output[7] = (byte) ((v1) ^ (sbox[state[byteOrder[3][1]] & 0xff]));

        output[8] = (byte) ((sbox[(state[byteOrder[0][2]] >>> 24)] ^ (v2 >>> 24)));
        output[9] = (byte) ((sbox[(state[byteOrder[1][2]] >>> 16) & 0xff] ^ (v2 >>> 16)));
        output[10] = (byte) ((sbox[(state[byteOrder[2][2]] >>> 8) & 0xff] ^ (v2 >>> 8)));
        output[11] = (byte) ((v2) ^ (sbox[state[byteOrder[3][2]] & 0xff]));

        output[12] = (byte) ((sbox[(state[byteOrder[0][3]] >>> 24)] ^ (v3 >>> 24)));
        output[13] = (byte) ((sbox[(state[byteOrder[1][3]] >>> 16) & 0xff] ^ (v3 >>> 16)));
        output[14] = (byte) ((sbox[(state[byteOrder[2][3]] >>> 8) & 0xff] ^ (v3 >>> 8)));
        output[15] = (byte) ((v3) ^ (sbox[state[byteOrder[3][3]] & 0xff]));
    }

    /**
     * Fetches a new block only when bufferPos has reached 16, then returns bufferLimit. On the
     * padded last block bufferPos stops short of 16, so later calls return the same limit, and
     * read takes that as end of stream.
     */
    private int fillBuffer() throws IOException {
        // Only on the first call: prime the one-byte look-ahead.
        if (nextByte == Integer.MAX_VALUE) {
            nextByte = in.read();
        }
        if (bufferPos == 16) {
            inputBlock[0] = (byte) nextByte;
            // A negative look-ahead at a block boundary is rejected, so an empty source throws
            // IllegalStateException here instead of reporting end of stream.
            if (nextByte < 0)
                throw new IllegalStateException("unexpected block size");
            int read = 1;
            // Keep reading until the block is full; a short read or end of input breaks out, and
            // the partial block is rejected below.
            do {
                int r = in.read(inputBlock, read, inputBlock.length - read);
                if (r <= 0) break;
                read += r;
            } while (read < 16);
            if (read < 16)
                throw new IllegalStateException("unexpected block size");

            // Example with period 2 and limit 5: counters 1 and 2 decrypt, counters 3 to 5 copy
            // raw, then the counter wraps to 1 so block 6 decrypts again.
            if (period == limit)
                decryptBlock(inputBlock, outputBlock);
            else {
                if (this.blockCounter <= this.period)
                    decryptBlock(inputBlock, outputBlock);
                else
                    System.arraycopy(inputBlock, 0, outputBlock, 0, inputBlock.length);
                if (this.blockCounter < this.limit)
                    this.blockCounter++;
                else
                    this.blockCounter = 1;
            }

            // Read one byte ahead so the end of input is known before this block is served.
            nextByte = in.read();

            bufferPos = 0;
            // On the last block, its final decrypted byte is the pad count: a value of 4 leaves 12
            // bytes to read.
            bufferLimit = nextByte < 0 ? 16 - (0xff & outputBlock[15]) : 16;
        }
        return bufferLimit;
    }

    @Override
    public int available() throws IOException {
        // May read and decrypt a whole block to answer, and reports only what is left in the
        // current block, not in the whole stream.
        fillBuffer();
        return bufferLimit - bufferPos;
    }

    @Override
    public void close() throws IOException {
        super.close();
    }

    @Override
    public synchronized void mark(int i) {

    }

    @Override
    public boolean markSupported() {
        return false;
    }

    /**
     * Returns the next byte as 0..255, or -1 once fillBuffer leaves no unread bytes.
     */
    @Override
    public int read() throws IOException {
        if (bufferPos >= bufferLimit) {
            fillBuffer();
            if (bufferPos >= bufferLimit)
                return -1; // EOF
        }
        return 0xff & outputBlock[bufferPos++];
    }

    @Override
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    /**
     * Copies up to length bytes and refills across block boundaries; unlike read(), it stores the
     * bytes signed. A zero length returns 0 without reading.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int i;
        for (i = offset; i < offset + length; i++) {
            if (bufferPos >= bufferLimit) {
                fillBuffer();
                // length - (offset + length - i) reduces to i - offset: with offset 2, length 10
                // and end reached at i = 7, it returns 5. If nothing was copied, it returns -1.
                if (bufferPos >= bufferLimit)
                    return i == offset ? -1 : length - (offset + length - i);
            }
            buffer[i] = outputBlock[bufferPos++];
        }
        return length;
    }

    /**
     * Does nothing, so a caller cannot rewind the stream.
     */
    @Override
    public synchronized void reset() throws IOException {
    }

    /**
     * Skips by reading single bytes, so skipped bytes are still decrypted. Returns fewer than skip
     * at end of input, and 0 for a zero or negative count.
     */
    @Override
    public long skip(long skip) throws IOException {
        long skipped = 0;
        while (skipped < skip && read() != -1) {
            skipped++;
        }
        return skipped;
    }
}
