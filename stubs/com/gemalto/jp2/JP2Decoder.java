/*
 * Stand-in for jp2-android (the OpenJPEG-based JPEG 2000 decoder), which no registry serves. A
 * JPEG 2000 codec is not rebuilt here: decode() hands the bytes to Android's own decoder, which
 * reads the formats it knows and gives null for JPEG 2000 data.
 */
package com.gemalto.jp2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class JP2Decoder {
    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    public Bitmap decode() {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }
}
