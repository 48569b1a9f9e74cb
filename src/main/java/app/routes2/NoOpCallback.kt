/*
 * Takes no arguments and returns Unit with no effect; the companion holds one reusable instance.
 */
package app.routes2

internal class NoOpCallback : Function0<Unit> {
    override fun invoke() = Unit

    companion object {
        internal val instance = NoOpCallback()
    }
}
