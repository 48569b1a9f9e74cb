/*
 * Callback invoked with an NfcScanResult when the NFC scan completes.
 */
package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.NfcScanResult;

@Keep
public interface NfcScanListener extends BaseListener {
    void onNfcScanCompleted(NfcScanResult result);
}
