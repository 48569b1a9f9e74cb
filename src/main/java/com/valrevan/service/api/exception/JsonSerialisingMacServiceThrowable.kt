/*
 * Network error for unreadable responses; one message fills both parts, giving "X : X".
 */
package com.valrevan.service.api.exception

open class JsonSerialisingMacServiceThrowable(message: String = "Failed reading response") :
    NetworkMacServiceThrowable(
        message,
        message
    )
