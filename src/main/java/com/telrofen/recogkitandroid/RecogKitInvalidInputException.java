package com.telrofen.recogkitandroid;

/** Thrown when a recognition kit is handed an input it can't process (an empty or unreadable image). */
public class RecogKitInvalidInputException extends Exception {
    public RecogKitInvalidInputException(String message) {
        super(message);
    }
}
