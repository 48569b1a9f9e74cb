/*
 * Stand-in for a hidden-string helper of the onboarding SDK: it holds the members the code calls
 * and decodes nothing. Whatever needs a hidden value stops here (see README).
 */
package com.telrofen.welcome_sdk;

import java.io.InputStream;

public final class DecryptedInputStream extends InputStream {
    public DecryptedInputStream(InputStream source) {
    }

    @Override
    public int read() {
        throw new UnsupportedOperationException("hidden asset: not decoded");
    }
}
