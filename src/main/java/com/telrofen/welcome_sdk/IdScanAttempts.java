package com.telrofen.welcome_sdk;

/**
 * The ID captures the user has left for each side of the ID. No file sets the number or counts a
 * failed capture, so each side keeps the default number of attempts.
 */
public final class IdScanAttempts {

    /** The captures a side allows when the ID scan sets no number. */
    private static final int DEFAULT_ATTEMPTS = 3;

    private IdScanAttempts() {
    }

    public static int getFrontIdScanAttemptsRemaining() {
        return DEFAULT_ATTEMPTS;
    }

    public static int getBackIdScanAttemptsRemaining() {
        return DEFAULT_ATTEMPTS;
    }
}
