/*
 * Immutable pair of a title and a message describing an error.
 */
package com.valrevan.service.api.exception

data class ErrorThrowableMessage(val title: String, val message: String)
