package com.telrofen.welcome_sdk.results;

import androidx.annotation.Keep;

/**
 * This class lists all possible values for a result to have.
 */
@Keep
public enum Status {
    /**
     * Each value string equals its constant's name, so getValue() matches name().
     */
    UNCLEAR("UNCLEAR"),
    PASS("PASS"),
    FAIL("FAIL");

    private final String value;

    Status(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
