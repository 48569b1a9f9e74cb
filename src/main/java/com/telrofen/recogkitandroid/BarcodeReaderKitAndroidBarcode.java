/*
 * Decodes a stream made of fixed-size blocks. Each block is read whole from a 4096-byte buffered
 * source, XORed in place with bytes from two KeyStream state arrays, then handed out byte by byte.
 * One byte of lookahead tells refill whether the current block is the last, and the last block's
 * final decoded byte gives the number of padding bytes to drop. Every read, skip and available
 * call goes through refill, which fetches a new block only once blockPos reaches blockSize. period
 * and cycleLength choose which blocks within a repeating cycle are decoded.
 */
package com.telrofen.recogkitandroid;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Input stream that reads the underlying data in blocks and decodes them with a generated key stream.
 */
public class BarcodeReaderKitAndroidBarcode extends FilterInputStream {
    
    /**
     * The constructor clamps this to 4 through 8, so each block byte maps to one byte of a 64-bit
     * key word.
     */
    private final int blockSize;
    private byte[] block;
    private long[] keyA;
    private long[] keyB;
    /**
     * blockPos is the next byte to hand out; blockLimit ends the valid data and is below blockSize
     * only for a padded final block.
     */
    private int blockPos;
    private int blockLimit;
    private short stepIndex;
    /**
     * Integer.MAX_VALUE means no lookahead has been read yet; a negative value means the source is
     * exhausted.
     */
    private int pendingByte;
    private final int period;
    private final int cycleLength;
    private int blockCounter;

    public BarcodeReaderKitAndroidBarcode(InputStream stream, int seedA, int seedB, short size, int seedC, int xorMask) throws IOException {
        // Sets period and cycleLength to 100 each, so every block is decoded.
        this(stream, seedA, seedB, size, seedC, xorMask, 100, 100);
        
    }
    
    /**
     * After mix updates the state, byte i of the block is XORed with byte i of keyA[stepIndex],
     * lowest byte first, and stepIndex then cycles through 0 to 3.
     */
    private void advanceKeyStream() {
        KeyStream.mix(this.keyA, this.keyB, this.stepIndex);
        
        for(int i = 0; i < this.blockSize; ++i) {
            this.block[i] = (byte)((int)((long)this.block[i] ^ this.keyA[this.stepIndex] >> (i << 3) & 255L));
        }
        
        this.stepIndex = (short)((this.stepIndex+1)%4);
    }
    
    private int refill() throws IOException {
        if(this.pendingByte == Integer.MAX_VALUE) {
            this.pendingByte = this.in.read();
        }
        
        // While bytes of the current block remain, the cached limit is returned without reading.
        if(this.blockPos == this.blockSize) {
            int n = 1;
            this.block[0] = (byte)this.pendingByte;
            
            // An empty source reaches this throw on the first read, and so does a refill after a
            // final block whose padding count is zero.
            if(this.pendingByte < 0) {
                throw new IllegalStateException("unexpected block size");
            } else {
                do {
                    int bytesRead = this.in.read(this.block, n, this.blockSize - n);
                    if(bytesRead <= 0) {
                        break;
                    }
                    
                    n += bytesRead;
                } while(n < this.blockSize);
                
                if(n < this.blockSize) {
                    throw new IllegalStateException("unexpected block size");
                } else {
                    // With period 2 and cycleLength 5, blockCounter runs 1,2,3,4,5,1 and so on.
                    // Blocks at counts 1 and 2 are decoded, and the key stream advances only for
                    // those. Blocks 3 to 5 pass through unchanged.
                    if (this.period == this.cycleLength) {
                        advanceKeyStream();
                    } else  {
                        // only the first blocks of each cycle are decoded
                        if(this.blockCounter <= this.period) {
                            advanceKeyStream();
                        }
                        if (this.blockCounter < this.cycleLength) {
                            this.blockCounter++;
                        } else  {
                            this.blockCounter = 1;
                        }
                    }
                    
                    // Reading one byte ahead shows whether this block is the last before any of it
                    // is served.
                    this.pendingByte = this.in.read();
                    this.blockPos = 0;
                    // The padding count comes from the decoded byte: with blockSize 8 and a last
                    // byte of 3, five bytes are served.
                    if(this.pendingByte < 0) {
                        // the last byte of the final block holds the padding length
                        this.blockLimit = this.blockSize-(this.block[this.blockSize-1]&255);
                    } else {
                        this.blockLimit = this.blockSize;
                    }
                    
                    return this.blockLimit;
                }
            }
        } else {
            return this.blockLimit;
        }
    }
    
    @Override
    public int available() throws IOException {
        // Because this triggers a refill, it can block on the source and throw just as read does.
        this.refill();
        return this.blockLimit - this.blockPos;
    }
    
    @Override
    public boolean markSupported() {
        return false;
    }
    
    @Override
    public int read() throws IOException {
        this.refill();
        if(this.blockPos >= this.blockLimit) {
            return -1;
        } else {
            return this.block[this.blockPos++]&255;
        }
    }
    
    @Override
    public long skip(long length) throws IOException {
        // Skips by decoding byte by byte, so skipped blocks still advance the key stream; it
        // returns less than length at the end of data.
        long l = 0L;
        
        while(l < length && this.read() != -1) {
            ++l;
        }
        
        return l;
    }
    
    public BarcodeReaderKitAndroidBarcode(InputStream stream, int seedA, int seedB, short size, int seedC, int xorMask, int period, int cycleLength) throws IOException {
        // Starting blockPos at blockSize makes the first read fetch a block. All three seeds and
        // the clamped size are XORed with xorMask before they seed the two key arrays.
        super(new BufferedInputStream(stream, 4096));
        this.blockCounter = 1;
        this.pendingByte = Integer.MAX_VALUE;
        this.blockSize = Math.min(Math.max(size, 4), 8);
        this.block = new byte[this.blockSize];
        this.keyA = new long[4];
        this.keyB = new long[4];
        this.blockPos = this.blockSize;
        this.blockLimit = this.blockSize;
        seedA ^= xorMask;
        seedB ^= xorMask;
        seedC ^= xorMask;
        int sizeExpanded = this.blockSize ^ xorMask;
        this.keyA = KeyStream.seed(seedA, sizeExpanded);
        this.keyB = KeyStream.seed(seedB, seedC);
        this.period = period;
        this.cycleLength = cycleLength;
    }
    
    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Refills before each byte. If the data ends, it returns the count copied (i - off), or -1
        // if nothing was copied; len 0 returns 0.
        int end = off + len;
        
        for(int i = off; i < end; ++i) {
            this.refill();
            if(this.blockPos >= this.blockLimit) {
                return i == off ? -1:len-(end-i);
            }
            
            b[i] = this.block[this.blockPos++];
        }
        
        return len;
    }
}
