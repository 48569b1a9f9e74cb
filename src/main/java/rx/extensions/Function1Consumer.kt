/*
 * Adapts a one-argument Kotlin lambda into an RxJava Consumer, discarding its result.
 */
package rx.extensions

import io.reactivex.functions.Consumer

private class Function1Consumer(
    private val function: ((Any?) -> Any?)
) : Consumer<Any?> {
    override fun accept(e: Any?) {
        function.invoke(e)
    }
}
