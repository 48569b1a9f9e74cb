package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** The outcome of the video selfie: whether its recording was made and uploaded. */
@Keep
class VideoSelfieResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
) : BaseResult(resultCode, error)
