/*
 * Empty-response network error; both parts are null, so its message reads "null : null".
 */
package com.valrevan.service.api.exception

open class NoContentThrowable : NetworkMacServiceThrowable(null, null) {
}
