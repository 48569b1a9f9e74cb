/*
 * Wraps an IdScanResult in a FrontIdScanResult, returned as a BaseResult, as a function object for
 * front-side capture results.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanResult

internal object FrontIdScanResultMapper : Function1<IdScanResult, BaseResult> {

    override fun invoke(result: IdScanResult): BaseResult = FrontIdScanResult(result)

}
