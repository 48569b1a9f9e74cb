package app.gson

/**
 * A value read as two alternative types: each side holds the value when the data reads as that
 * type, else null.
 */
class MultiOptional<A, B>(private val first: A?, private val second: B?) {

    fun first(): A? = first

    fun second(): B? = second

    // Whichever side holds the value, the first one when both do
    fun content(): Any? = first ?: second
}
