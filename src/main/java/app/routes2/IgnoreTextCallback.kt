/*
 * Accepts a String and does nothing with it; the companion holds a shared instance.
 */
package app.routes2

internal class IgnoreTextCallback : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit

    companion object {
        internal val instance = IgnoreTextCallback()
    }
}
