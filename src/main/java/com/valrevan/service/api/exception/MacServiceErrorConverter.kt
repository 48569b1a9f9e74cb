/*
 * Contract for turning any throwable into a MacServiceThrowable and naming its kind as a string.
 * The companion holds those kind strings; BusinessMacServiceThrowable.from stores
 * KIND_SERVER_ERROR as its errorType.
 */
package com.valrevan.service.api.exception

interface MacServiceErrorConverter {

    fun convert(throwable: Throwable): MacServiceThrowable

    fun getKind(throwable: Throwable): String

    companion object {
        const val KIND_SUCCESS = "success"
        const val KIND_SERVER_ERROR = "server error"
        const val KIND_CLIENT_ERROR = "client error"
        const val KIND_UNKNOWN_ERROR = "unknown error"
        const val KIND_UNAUTHENTICATED = "unauthenticated"
        const val KIND_FORBIDDEN = "forbidden"
        const val KIND_TOO_MANY_REQUEST = "too many request"
    }
}
