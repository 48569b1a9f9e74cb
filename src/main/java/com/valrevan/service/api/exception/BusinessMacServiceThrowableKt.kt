/*
 * Reads error codes and rate-limit status from any throwable. Codes come only from a
 * BusinessMacServiceThrowable whose macError is an ErrorResponse, and an empty code list becomes
 * null, so singleErrorResponseCode can call first() without failing. isTooManyRequestError answers
 * true only for business errors with status 429.
 */
@file:JvmName("BusinessMacServiceThrowableKt")

package com.valrevan.service.api.exception

import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.getErrorCodes

fun Throwable.asErrorResponseCodes(): List<String>? {
   val errorResponse =  this.let { throwable->
        when (throwable) {
            is BusinessMacServiceThrowable -> throwable.macError as? ErrorResponse
            else -> null
        }
    }
    return errorResponse?.getErrorCodes()?.takeIf { codes -> codes.isNotEmpty() }
}

fun Throwable.singleErrorResponseCode(): String? {
    return asErrorResponseCodes()?.first()
}

fun Throwable.isTooManyRequestError(): Boolean {
    return this is BusinessMacServiceThrowable && this.httpStatusCode == 429
}
