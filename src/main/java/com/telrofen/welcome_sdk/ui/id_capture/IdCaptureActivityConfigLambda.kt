/*
 * Supplies a no-argument function whose invoke delegates to cancelledResult, building a new
 * ID-scan-completed result carrying the user-cancelled code.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode

internal object IdCaptureActivityConfigLambda : (() -> BaseResult) {
    override fun invoke(): BaseResult {
        return cancelledResult()
    }

    fun cancelledResult(): BaseResult = IdScanCompleted(ResultCode.USER_CANCELLED)
}
