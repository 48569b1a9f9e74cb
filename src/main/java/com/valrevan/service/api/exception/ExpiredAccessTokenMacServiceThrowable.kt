/*
 * Access-token-expired error with a default message or a caller-supplied one.
 */
package com.valrevan.service.api.exception

open class ExpiredAccessTokenMacServiceThrowable : MacServiceThrowable {
    constructor() : super("Access token expired")
    constructor(message: String) : super(message)
}
