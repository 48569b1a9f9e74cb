package com.telrofen.welcome_sdk.ui.aes

import com.telrofen.welcome_sdk.results.AESResult
import com.telrofen.welcome_sdk.results.ResultCode

// Hands an error result to onResult through the view model's delayed callback.
internal suspend fun AESViewModel.reportSignDocumentsError() {
    invokeWithDelay(onResult, AESResult(ResultCode.ERROR, false))
}
