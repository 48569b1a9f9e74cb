/*
 * Exception built from a message and, optionally, the underlying cause.
 */
package au.com.valrevan.repository.mfa

class OtpSourceException : Exception {

    constructor(message: String) : super(message)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
