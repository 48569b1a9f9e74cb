package com.telrofen.welcome_sdk.nfc.ui.scan_bottom_sheet;

/**
 * Success, failure and cancellation each have their own callback.
 */
public interface NfcScanListener {
    /**
     * Called when the tag has been scanned successfully
     */
    void onScanSuccess();

    /**
     * Called when the tag was not scanned
     */
    void onScanFailed();

    /**
     * Called when the process of scanning was cancelled
     */
    void onScanCancelled();

}
