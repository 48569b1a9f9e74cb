/*
 * Copies chars from sourceStartIndex up to, but not including, sourceEndIndex into destination at
 * destinationOffset. It delegates to java.lang.String.getChars with the arguments reordered, and
 * out-of-range indexes throw IndexOutOfBoundsException.
 */
package ui.text.input

internal fun String.getChars(
    destination: CharArray,
    destinationOffset: Int,
    sourceStartIndex: Int,
    sourceEndIndex: Int
) {
    (this as java.lang.String).getChars(sourceStartIndex, sourceEndIndex, destination, destinationOffset)
}
