/*
 * Configures the chip reading step. Its builder shows the tutorials and both confirmation screens
 * by default, and leaves NFC data processing off until setProcessNfcData is called.
 */
package com.telrofen.welcome_sdk.modules

import androidx.annotation.Keep

/** The module that reads a document's chip, with the screens shown around the reading. */
@Keep
class NfcScan private constructor(
    val showTutorials: Boolean,
    val showNfcSymbolConfirmationScreen: Boolean,
    val showInitialDataConfirmationScreen: Boolean,
    val processNfcData: Boolean = false,
) : BaseModule(Modules.NFC_SCAN) {

    @Keep
    class Builder {
        private var showTutorials = true
        private var showNfcSymbolConfirmationScreen = true
        private var showInitialDataConfirmationScreen = true

        fun setShowTutorials(showTutorials: Boolean) = apply { this.showTutorials = showTutorials }

        fun setShowNfcSymbolConfirmationScreen(show: Boolean) = apply { this.showNfcSymbolConfirmationScreen = show }

        fun setShowInitialDataConfirmationScreen(show: Boolean) = apply { this.showInitialDataConfirmationScreen = show }

        private var processNfcData = false

        /**
         * Off by default, both here and in the constructor's default value.
         */
        fun setProcessNfcData(process: Boolean) = apply { this.processNfcData = process }

        /**
         * The Boolean arguments are positional, so their order must match the constructor's.
         */
        fun build() = NfcScan(showTutorials, showNfcSymbolConfirmationScreen, showInitialDataConfirmationScreen, processNfcData)
    }
}
