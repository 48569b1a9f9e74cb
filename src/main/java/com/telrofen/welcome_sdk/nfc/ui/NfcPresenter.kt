/*
 * Sends NFC scan results to the SDK singleton's nfcScanBus through the shared module presenter
 * logic.
 */
package com.telrofen.welcome_sdk.nfc.ui

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter

internal class NfcPresenter(view: NfcContract.View) : BaseModulePresenter(view), NfcContract.Presenter {

    /**
     * Holds nothing that needs releasing.
     */
    override fun onDestroy() {}

    override fun publishResult(result: NfcScanResult) {
        super.publishResult(IncodeWelcome.getInstance().nfcScanBus, result)
    }
}
