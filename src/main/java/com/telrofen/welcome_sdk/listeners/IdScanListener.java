/*
 * Callback with separate hooks for the front and back ID captures, each delivering an
 * IdScanResult.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.IdScanResult;

@Keep
public interface IdScanListener extends BaseListener {

    void onIdFrontCompleted(IdScanResult idScanResult);

    void onIdBackCompleted(IdScanResult idScanResult);
}
