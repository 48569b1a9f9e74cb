/*
 * Holds a video conference outcome with only the result code and optional error passed to the base
 * result.
 */
package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

@Keep
class VideoConferenceResult(
    resultCode: ResultCode,
    error: Throwable?,
) : BaseResult(resultCode, error) {

    constructor(resultCode: ResultCode) : this(resultCode, null)

    /**
     * Shows only the result code; the error never appears.
     */
    override fun toString(): String {
        return "VideoConferenceResult{" +
                "resultCode=" + resultCode +
                '}'
    }
}
