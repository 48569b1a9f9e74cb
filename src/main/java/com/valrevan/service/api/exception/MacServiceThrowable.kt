/*
 * Base service error carrying HTTP status, error type and url, plus kind, body, elapsedTime and
 * urlLabel. Status, type and url are set only through constructors, while the other four can be
 * changed by any caller. A status of 0 means no HTTP status, which hasHttpStatusCode tests.
 */
package com.valrevan.service.api.exception

import app.payment2.AppException

open class MacServiceThrowable : AppException {

    var httpStatusCode = 0
        private set
    var errorType: String? = null
        private set
    var url: String? = null
        private set
    var kind: String? = null
    var body: String? = null
    var elapsedTime: Long? = null
    var urlLabel: String? = null

    fun hasHttpStatusCode(): Boolean {
        return httpStatusCode != 0
    }

    fun hasUrlLabel(): Boolean {
        return urlLabel != null
    }

    constructor(message: String, cause: Throwable? = null) : super(message, cause)
    /**
     * Wrapping another MacServiceThrowable copies its status, type, url and urlLabel, but not
     * kind, body or elapsedTime.
     */
    constructor(throwable: Throwable) : super(throwable) {
        if (throwable is MacServiceThrowable) {
            httpStatusCode = throwable.httpStatusCode
            errorType = throwable.errorType
            url = throwable.url
            urlLabel = throwable.urlLabel
        }
    }

    constructor(
        httpStatusCode: Int,
        errorType: String?,
        url: String?,
        message: String?,
        cause: Throwable? = null,
    ) : super(message, cause) {
        this.httpStatusCode = httpStatusCode
        this.errorType = errorType
        this.url = url
    }


}
