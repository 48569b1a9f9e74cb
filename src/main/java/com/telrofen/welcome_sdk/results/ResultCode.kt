package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** How a module ended, as each result reports it. */
@Keep
enum class ResultCode {
    SUCCESS,
    ERROR,
    USER_CANCELLED,
    EMULATOR_DETECTED,
    UNKNOWN_ERROR,
}
