package com.telrofen.welcome_sdk.nfc.ui;

import androidx.annotation.NonNull;

import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.ui.BasePresenter;
import com.telrofen.welcome_sdk.ui.BaseView;

/**
 * Interface definition for an
 * implementation of the MVP pattern.
 */
public interface NfcContract {
    /**
     * Adds no methods beyond BaseView.
     */
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        /**
         * Callers must pass a non-null result.
         */
        void publishResult(@NonNull NfcScanResult result);
    }
}
