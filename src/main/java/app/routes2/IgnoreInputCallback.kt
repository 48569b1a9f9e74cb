/*
 * A String callback that discards its argument, with one shared companion instance.
 */
package app.routes2

internal class IgnoreInputCallback : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit

    companion object {
        internal val instance = IgnoreInputCallback()
    }
}
