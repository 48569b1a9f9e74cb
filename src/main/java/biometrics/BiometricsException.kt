/*
 * Biometrics error type that is built from either a message or a cause.
 */
package biometrics

import app.payment2.AppException

internal class BiometricsException : AppException {

    constructor(message: String?) : super(message)

    /**
     * The message is the cause's toString, so a null cause also leaves the message null.
     */
    constructor(cause: Throwable?) : super(message = cause?.toString(), cause = cause)
}
