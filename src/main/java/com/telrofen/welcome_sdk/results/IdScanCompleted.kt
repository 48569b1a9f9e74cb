/*
 * Reports a finished ID scan as a result code with an optional cause, typed as IdScanResultType.
 */
package com.telrofen.welcome_sdk.results

class IdScanCompleted constructor(
    resultCode: ResultCode,
    cause: Throwable? = null
) : BaseResult(resultCode, cause), IdScanResultType
