/*
 * Carries a MacError alongside the base service error, taking the message from its genericError in
 * both constructors. The companion builds one from a plain error list, for use where no HTTP
 * response supplied the details.
 */
package com.valrevan.service.api.exception

import au.com.valrevan.helper.Error
import com.valrevan.service.api.ErrorResponse
import com.valrevan.service.api.model.error.MacError

/**
 * The message always comes from macError.genericError; macError can be read but not replaced.
 */
open class BusinessMacServiceThrowable : MacServiceThrowable {
    var macError: MacError
        private set

    constructor(macError: MacError) : super(macError.genericError) {
        this.macError = macError
    }

    constructor(
        macError: MacError,
        httpStatusCode: Int,
        errorType: String,
        url: String
    ) : super(
        httpStatusCode, errorType, url,
        macError.genericError
    ) {
        this.macError = macError
    }

    companion object {
        /**
         * Wraps a copy of the list in an ErrorResponse acting as the MacError, with status 500,
         * the server-error kind as errorType and an empty url, so later changes to the input list
         * do not reach it.
         */
        fun from(errorList: List<Error>): BusinessMacServiceThrowable {
            return BusinessMacServiceThrowable(
                ErrorResponse().apply { this.errorList = errorList.toMutableList() },
                500,
                MacServiceErrorConverter.KIND_SERVER_ERROR, ""
            )
        }
    }
}
