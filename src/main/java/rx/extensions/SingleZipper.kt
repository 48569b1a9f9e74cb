package rx.extensions

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

object SingleZipper {

    /**
     * One shared instance builds a Pair from both results in argument order.
     */
    internal object ZipFunction : BiFunction<Any, Any, Pair<Any, Any>> {
        override fun apply(t: Any, u: Any): Pair<Any, Any> {
            return Pair(t, u)
        }
    }

    /**
     * The cast holds because s1's value goes first and s2's second.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, U : Any> zip(s1: SingleSource<T>, s2: SingleSource<U>): Single<Pair<T, U>> {
        return Single.zip(s1, s2, ZipFunction) as Single<Pair<T, U>>
    }
}
