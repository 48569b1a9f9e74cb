package com.telrofen.welcome_sdk.commons.utils;

import retrofit2.HttpException;

/** The codes of the SDK's failed calls. */
public final class ErrorUtils {
    /** The code of a failure that the server gave no status for. */
    public static final int NO_CODE = -1;

    private ErrorUtils() {
    }

    /** The HTTP status of a call the server refused; {@link #NO_CODE} for any other failure. */
    public static int getErrorCode(Throwable error) {
        return error instanceof HttpException ? ((HttpException) error).code() : NO_CODE;
    }

    /** Whether the failure carries a status the server answered with, rather than none (a network failure). */
    public static boolean isKnownErrorCode(int code) {
        return code != NO_CODE;
    }

    /** The compiled code's numbered calls: 0 is {@link #isKnownErrorCode} of the code in args[0]. */
    public static Object dispatchCall(Object[] args, int selectorHigh, int selectorLow, int caller) {
        if (selectorHigh + selectorLow == 0) {
            return isKnownErrorCode((Integer) args[0]);
        }
        throw new IllegalArgumentException();
    }
}
