/*
 * Transforms an underlying stream in 8-byte blocks as it is read, holding one transformed block at
 * a time. Every read path calls refillBuffer, which loads a fresh block only after the current one
 * is used up. It has applyCipher run the block through BlockCrypt with the KeySchedule's tables,
 * then peeks one byte ahead to tell whether this is the final block. In mode 2 each block is
 * chained with the previous input block, so blocks must be consumed strictly in order. The final
 * block's last byte says how many trailing bytes to drop.
 */
package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BlockCipherInputStream extends FilterInputStream {
    private byte[] block;
    private KeySchedule cipher;
    /**
     * Position within the resetAt-long cycle, starting at 1; it only moves when maxCount differs
     * from resetAt.
     */
    private int counter;
    private byte[] iv;
    /**
     * Both limits are fixed at 100 by the constructor.
     */
    private final int maxCount;
    private int mode;
    private final int resetAt;
    private final int rounds;
    private byte[] savedIv;
    private int[] halves;
    /**
     * bufLen and bufPos both start at 8, so the first read triggers a refill.
     */
    private int bufLen;
    private int bufPos;
    /**
     * One byte read ahead of the current block; Integer.MAX_VALUE means nothing has been read yet,
     * and a negative value means the source ended after this block.
     */
    private int pendingByte;

    public BlockCipherInputStream(InputStream stream, int[] key, byte[] iv, int keySize, boolean decrypt, int mode) throws IOException {
        this(stream, key, iv, keySize, decrypt, mode, (byte) 0);
    }

    // Reads and transforms the next 8-byte block once the current one is used up; returns its usable length.
    private int refillBuffer() throws IOException {
        int readVal;
        if (pendingByte == Integer.MAX_VALUE) {
            pendingByte = in.read();
        }
        int pos = bufPos;
        if (pos == 8) {
            block[0] = (byte) pendingByte;
            if (pendingByte < 0) {
                // An empty source ends here, as does a call needing a new block after a final
                // block that kept all eight bytes.
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            do {
                // Loops because read may return fewer bytes than asked; a short final block is
                // rejected below.
                readVal = this.in.read(this.block, filled, 8 - filled);
                if (readVal <= 0) {
                    break;
                }
                filled += readVal;
            } while (filled < 8);
            if (filled < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            // With both limits at 100 this branch is always taken, so every block is transformed;
            // otherwise blocks past maxCount in each cycle would pass through unchanged.
            if (maxCount == resetAt) {
                applyCipher();
            } else if (counter <= maxCount) {
                applyCipher();
                if (counter < resetAt) {
                    counter++;
                } else {
                    counter = 1;
                }
            } else {
                if (counter < resetAt) {
                    counter++;
                } else {
                    counter = 1;
                }
            }
            // The peek lets the final block be recognised before any of its bytes are handed out.
            int value = in.read();
            pendingByte = value;
            bufPos = 0;
            // On the final block, a last byte of 3 leaves 5 usable bytes.
            this.bufLen = value < 0 ? 8 - (block[7] & 0xFF) : 8;
        }
        return this.bufLen;
    }

    // Transforms the current block; in mode 2 it is chained with the previous input block.
    private void applyCipher() {
        if (mode == 2) {
            byte[] blk = block;
            // Keeps the untransformed input block, which becomes the chaining value for the next
            // block.
            System.arraycopy(blk, 0, savedIv, 0, blk.length);
        }
        // Packs the bytes big-endian into two ints, with masks removing the sign extension of
        // negative bytes: bytes 0x80 0 0 1 give 0x80000001.
        int i = ((block[0] << 24) & (-16777216)) + ((block[1] << 16) & 0xFF0000) + ((block[2] << 8) & 65280) + (block[3] & 255);
        int i2 = ((block[4] << 24) & (-16777216)) + ((block[5] << 16) & 0xFF0000) + ((block[6] << 8) & 65280) + (block[7] & 255);
        // The two result halves come back through the halves array.
        BlockCrypt.process(i, i2, false, rounds, cipher.roundKeys, cipher.keyTable, halves);
        int i3 = halves[0];
        int i4 = halves[1];
        block[0] = (byte) (i3 >> 24);
        block[1] = (byte) (i3 >> 16);
        block[2] = (byte) (i3 >> 8);
        block[3] = (byte) i3;
        block[4] = (byte) (i4 >> 24);
        block[5] = (byte) (i4 >> 16);
        block[6] = (byte) (i4 >> 8);
        block[7] = (byte) i4;
        if (mode == 2) {
            for (int i5 = 0; i5 < 8; i5++) {
                byte[] blk = block;
                // XORs with the previous input block, or with the constructor's iv for the first
                // block.
                blk[i5] = (byte) (blk[i5] ^ iv[i5]);
            }
            byte[] saved = savedIv;
            System.arraycopy(saved, 0, iv, 0, saved.length);
        }
    }

    @Override
    public int available() throws IOException {
        // Forces a refill, so this may block on the source and can throw in the end-of-data cases
        // that refillBuffer rejects.
        refillBuffer();
        return bufLen - bufPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        refillBuffer();
        int pos = bufPos;
        if (pos >= bufLen) {
            return -1;
        }
        byte[] blk = this.block;
        bufPos = pos + 1;
        return blk[pos] & 255;
    }

    @Override
    public long skip(long n) throws IOException {
        long count = 0;
        // Skips by reading single bytes, so skipped data still advances the mode 2 chain.
        while (count < n && read() != -1) {
            count++;
        }
        return count;
    }

    private BlockCipherInputStream(InputStream in, int[] key, byte[] iv, int rounds, boolean decrypt, int mode, byte b) throws IOException {
        // Buffering matters because blocks are read with a one-byte lookahead.
        super(new BufferedInputStream(in, 4096));
        this.counter = 1;
        this.pendingByte = Integer.MAX_VALUE;
        // Clamps the round count to 3..16: 20 becomes 16 and 1 becomes 3.
        this.rounds = Math.min(Math.max(rounds, 3), 16);
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        this.halves = new int[2];
        this.bufPos = 8;
        this.bufLen = 8;
        this.mode = mode;
        // Only mode 2 copies iv, and it needs at least eight bytes; other modes leave iv zero and
        // never read it.
        if (mode == 2) {
            int i = 0;
            while (i < 8) {
                this.iv[i] = iv[i];
                i++;
            }
        }
        this.cipher = new KeySchedule(key, this.rounds, true, decrypt);
        this.maxCount = 100;
        this.resetAt = 100;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        for (int i = offset; i < end; i++) {
            refillBuffer();
            int pos = this.bufPos;
            if (pos >= this.bufLen) {
                // Returns -1 only when nothing was copied, otherwise i - offset: offset 2,
                // stopping at i 7, gives 5.
                return i == offset ? -1 : length - (end - i);
            }
            byte[] blk = this.block;
            this.bufPos = pos + 1;
            buffer[i] = blk[pos];
        }
        return length;
    }
}
