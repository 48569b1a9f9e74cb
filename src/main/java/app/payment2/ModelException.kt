/*
 * Throwable with no message; wrapModel treats it as meaning there is no error.
 */
package app.payment2

class ModelException : Throwable() {
}
