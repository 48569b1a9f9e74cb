package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/**
 * What the approve screen hands back: whether the user was approved, with the approval's process id
 * and the id it hands on as the interview's (both null when it wasn't approved).
 */
@Keep
class ApproveResult(
    resultCode: ResultCode,
    @JvmField val success: Boolean,
    @JvmField val processId: String?,
    @JvmField val interviewId: String?,
) : BaseResult(resultCode)
