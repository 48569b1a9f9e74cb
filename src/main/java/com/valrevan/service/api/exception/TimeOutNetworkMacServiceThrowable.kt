/*
 * Timeout network error using one message for both parts, "Time out!" by default.
 */
package com.valrevan.service.api.exception

open class TimeOutNetworkMacServiceThrowable(message: String = "Time out!") :
    NetworkMacServiceThrowable(
        message,
        message
    )
