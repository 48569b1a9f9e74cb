/*
 * Base activity for the NFC screens: it passes the screen name and module to BaseActivity and
 * sends NFC scan results through a presenter that wraps this view.
 */
package com.telrofen.welcome_sdk.nfc.ui

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

internal open class NfcActivity(override val screenName: ScreenName, override val module: Modules) :
    BaseActivity(), NfcContract.View {

    /**
     * Created on first use, so no presenter exists until a result is published.
     */
    private val presenter: NfcPresenter by lazy { NfcPresenter(this) }

    protected fun publishResultAndFinish(nfcScanResult: NfcScanResult) {
        presenter.publishResult(nfcScanResult)
    }

    /**
     * Runs the base cancel handling first, then publishes a USER_CANCELLED scan result.
     */
    override fun publishUserCancelled() {
        super.publishUserCancelled()
        presenter.publishResult(NfcScanResult(ResultCode.USER_CANCELLED))
    }
}
