/*
 * No-connection network error that uses the same text for both parts.
 */
package com.valrevan.service.api.exception

open class NoNetworkServiceThrowable : NetworkMacServiceThrowable(
    "No internet connection found",
    "No internet connection found"
)
