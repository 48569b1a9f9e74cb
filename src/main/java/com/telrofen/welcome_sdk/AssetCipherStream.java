/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

import java.io.InputStream;

public final class AssetCipherStream extends InputStream {
    public AssetCipherStream(InputStream source, int[] keys, byte[] key, int blockSize, boolean isShort, int offset) {
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException("hidden asset: not decoded");
    }
}
