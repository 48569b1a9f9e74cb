/*
 * Adapts a no-argument Kotlin lambda into an RxJava Action, discarding its result.
 */
package rx.extensions

import io.reactivex.functions.Action

private class Function0Runnable(private val function: () -> Any?) : Action {
    override fun run() {
        function.invoke()
    }
}
