package com.telrofen.welcome_sdk;

import java.io.BufferedInputStream;
import java.io.InputStream;

public class BufferedInput extends BufferedInputStream {
    public BufferedInput(InputStream stream) {
        super(stream);
    }

    public boolean markSupported() {
        return false;
    }
}
