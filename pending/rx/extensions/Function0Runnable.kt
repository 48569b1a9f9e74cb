package rx.extensions

import yq.a_2

/**
 * Adapts a Kotlin lambda to a_2; the lambda's result is discarded.
 */
private class Function0Runnable(private val function: () -> Any?) : a_2 {
    override fun run() {
        function.invoke()
    }
}
