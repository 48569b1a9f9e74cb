/*
 * Extension form of the shared recoverability check for any throwable.
 */
package util.either

val Throwable.isRecoverable: Boolean
    get() = isRecoverable(this)
