/*
 * Thrown by the MFA notification parser when a required payload key is absent.
 */
package app.res2

class MissingFieldException(message: String): Throwable(message) {
}
