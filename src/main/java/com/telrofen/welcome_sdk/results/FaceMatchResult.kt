package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep
import com.telrofen.welcome_sdk.IdCategory

/** How well the selfie matched the ID (and the second ID or an existing user), as scored. */
@Keep
class FaceMatchResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val confidence: Double = -1.0,
    @JvmField val idConfidence: Double = -1.0,
    @JvmField val secondIdConfidence: Double = -1.0,
    @JvmField val existingUserConfidence: Double = -1.0,
    @JvmField val isFaceMatched: Boolean = false,
    @JvmField val idCategories: List<IdCategory>? = null,
    @JvmField val nameMatchEnabled: Boolean? = null,
    @JvmField val nameMatchLabel: String? = null,
    @JvmField val nameMatchVerified: Boolean? = null,
) : BaseResult(resultCode, error)
