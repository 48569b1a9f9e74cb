/*
 * A Throwable with no message, listed among the parser's declared throws.
 */
package app.res2

class MfaSignalException : Throwable()
