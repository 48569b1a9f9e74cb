package com.telrofen.recogkitandroid;

/** Thrown when a recognition kit can't load its model. */
public class RecogKitInitException extends Exception {
    public RecogKitInitException(String message) {
        super(message);
    }
}
