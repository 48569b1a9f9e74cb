package com.telrofen.welcome_sdk.results

import androidx.annotation.Keep

/** What the dynamic forms module hands back: the answers it sent, and the first error if one failed. */
@Keep
class DynamicFormsResult @JvmOverloads constructor(
    resultCode: ResultCode,
    error: Throwable? = null,
    @JvmField val data: List<DynamicFormQuestionnaireModel> = emptyList(),
) : BaseResult(resultCode, error)
