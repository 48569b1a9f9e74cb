/*
 * Adds a match step that converts one MacServiceThrowable into another.
 */
package com.valrevan.service.api

import com.valrevan.service.api.exception.MacServiceThrowable

interface TamServiceErrorHandler : ServiceErrorHandler {
    fun match(throwable: MacServiceThrowable): MacServiceThrowable
}
