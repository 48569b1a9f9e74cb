/*
 * List extensions that test an index against 0 until size; on an empty list every index is out of
 * bounds.
 */
package app.lists

fun List<*>.isOutOfBounds(index: Int) = !isInBounds(index)

fun List<*>.isInBounds(index: Int) = index >= 0 && index < size
