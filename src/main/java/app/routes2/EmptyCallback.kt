/*
 * A no-argument callback that does nothing; callers can share its companion instance.
 */
package app.routes2

internal class EmptyCallback : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        internal val instance = EmptyCallback()
    }
}
