/*
 * An exception type that carries no message or cause of its own.
 */
package au.com.valrevan.utils

class SplitUpdateException : Exception()
