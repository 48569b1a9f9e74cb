package com.telrofen.recogkitandroid;

/** Thrown when a recognition kit fails while it processes an input. */
public class RecogKitProcessException extends Exception {
    public RecogKitProcessException(String message) {
        super(message);
    }
}
