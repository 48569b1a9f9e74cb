package com.telrofen.welcome_sdk.data.remote.beans;

/** How the server rated one check of an onboarding's results. */
public enum ResultsStatus {
    OK,
    FAIL,
    MANUAL;

    public boolean isPositive() {
        return this == OK;
    }
}
