/*
 * Invalid-access-token error with a default message or a caller-supplied one.
 */
package com.valrevan.service.api.exception

open class InvalidAccessTokenMacServiceThrowable : MacServiceThrowable {
    constructor() : super("Access token invalid")
    constructor(message: String) : super(message)
}
