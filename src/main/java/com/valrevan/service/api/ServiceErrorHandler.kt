/*
 * Maps a throwable or a string to message text, with an optional fallback text.
 */
package com.valrevan.service.api

interface ServiceErrorHandler {
    fun getErrorMessage(e: Throwable, fallback: String? = null): String
    fun getErrorMessage(e: String, fallback: String? = null): String
}
