/*
 * Mutable count, starting at zero, that add shifts by any signed amount.
 */
package app.counter

data class DeltaCounter(var count: Int = 0) {
    fun add(i: Int) { count += i }
}
