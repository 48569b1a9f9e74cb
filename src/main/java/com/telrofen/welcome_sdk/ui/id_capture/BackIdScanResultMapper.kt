/*
 * Wraps an IdScanResult in a BackIdScanResult, returned as a BaseResult, as a function object for
 * back-side capture results.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BackIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanResult

internal object BackIdScanResultMapper : Function1<IdScanResult, BaseResult> {

    override fun invoke(result: IdScanResult): BaseResult = BackIdScanResult(result)

}
