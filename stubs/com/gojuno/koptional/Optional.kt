// Stand-in for the koptional library (com.gojuno.koptional), which no registry here serves: a
// value that is either present (Some) or absent (None), with the members the app calls.
package com.gojuno.koptional

sealed class Optional<out T : Any> {

    /** The value, or null when absent. */
    abstract fun toNullable(): T?
}

data class Some<out T : Any>(val value: T) : Optional<T>() {
    override fun toNullable(): T = value
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
}

/** Some(this) for a value, None for null. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
