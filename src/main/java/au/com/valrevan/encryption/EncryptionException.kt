/*
 * Exception carrying a message, with or without an underlying cause attached.
 */
package au.com.valrevan.encryption

class EncryptionException : Exception {
    constructor(message: String) : super(message)
    constructor(message: String, throwable: Throwable) : super(
        message,
        throwable,
    )
}
