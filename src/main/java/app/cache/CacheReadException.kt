/*
 * Wraps a failure during a cache read and keeps the original message and cause.
 */
package app.cache

class CacheReadException(message: String?, cause: Throwable) : Exception(message, cause)
