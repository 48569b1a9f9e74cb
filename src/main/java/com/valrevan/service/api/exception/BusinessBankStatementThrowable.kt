/*
 * Business error for bank statements that passes its MacError and HTTP details straight to
 * BusinessMacServiceThrowable.
 */
package com.valrevan.service.api.exception

import com.valrevan.service.api.model.error.MacError

class BusinessBankStatementThrowable(
    macError: MacError,
    httpStatusCode: Int,
    errorType: String,
    url: String
) : BusinessMacServiceThrowable(
    macError,
    httpStatusCode,
    errorType, url
)
