/*
 * Retryable failure carrying optional error codes and activity type, with default message
 * "ERROR_RETRYABLE" and an optional cause.
 */
package com.valrevan.service.api.exception

class ErrorRetryableThrowable(
    val errorCodes: List<String>?,
    val activityType: String? = null,
    message: String = "ERROR_RETRYABLE",
    e: Throwable? = null,
) : MacServiceThrowable(message, e)
