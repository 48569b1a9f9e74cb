/*
 * Provides start and stop hooks that do nothing and return Unit.
 */
package app.lifecycle

object NoOpHooks {
    fun onStart() = Unit
    fun onStop() = Unit
}
