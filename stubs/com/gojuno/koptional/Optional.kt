// Stand-in for the koptional library (com.gojuno.koptional), which no registry here serves: a
// value that is either present (Some) or absent (None), with the members the app calls.
package com.gojuno.koptional

sealed class Optional<out T : Any> {

    /** The value, or null when absent. */
    abstract fun toNullable(): T?

    /** The value, or null when absent, read as a property. */
    open val value: T? get() = toNullable()

    /** The value, or null when absent, Java style. */
    fun get(): T? = toNullable()
}

data class Some<out T : Any>(override val value: T) : Optional<T>() {
    override fun toNullable(): T = value
}

object None : Optional<Nothing>() {
    override fun toNullable(): Nothing? = null
}

/** Some(this) for a value, None for null. */
fun <T : Any> T?.toOptional(): Optional<T> = if (this == null) None else Some(this)
