package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The outcome of processing the captured ID on the server. */
@Keep
class IdProcessResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
