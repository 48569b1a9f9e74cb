/*
 * Stand-in for jp2-android's JP2Decoder (a JPEG 2000 decoder over native OpenJPEG), which no
 * registry serves. It holds only the members the SDK calls. No served package decodes JPEG 2000
 * on Android here, so decode() yields no image (null), as the library does for data it can't read.
 */
package com.gemalto.jp2;

import android.graphics.Bitmap;

public class JP2Decoder {
    private final byte[] data;

    public JP2Decoder(byte[] data) {
        this.data = data;
    }

    public Bitmap decode() {
        return null;
    }
}
