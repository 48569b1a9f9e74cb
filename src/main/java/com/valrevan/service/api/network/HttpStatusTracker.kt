/*
 * Contract for reacting when an HTTP session has timed out.
 */
package com.valrevan.service.api.network

interface HttpStatusTracker {
    fun httpSessionTimedOut()
}
