/*
 * Callback invoked with an EKYCResult once the EKYC checks complete.
 */
package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.results.EKYCResult;

public interface EKYCListener extends BaseListener {
    void onEKYCChecksCompleted(EKYCResult result);
}
