package com.valrevan.service.api.exception

/**
 * Exception thrown when an unknown service error occurs for a bank statement
 */
class UnknownBankStatementThrowable(httpStatusCode: Int, errorType: String?, url: String?, e: Throwable? = null)
    : UnknownMacServiceThrowable(httpStatusCode, errorType, url, e)
