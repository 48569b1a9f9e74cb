package rx.extensions

import yq.g_2

/**
 * Adapts a lambda to g_2; each value passed to c reaches it, and the result is ignored.
 */
private class Function1Consumer(
    private val function: ((Any?) -> Any?)
) : g_2<Any?> {
    override fun c(e: Any?) {
        function.invoke(e)
    }
}
