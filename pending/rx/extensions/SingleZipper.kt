package rx.extensions

import io.reactivex.Single
import io.reactivex.SingleSource
import ms.l_2
import yq.c_2

object SingleZipper {

    /**
     * One shared instance builds l_2 from both results in argument order.
     */
    internal object ZipFunction : c_2<Any, Any, l_2<Any, Any>> {
        override fun apply(t: Any, u: Any): l_2<Any, Any> {
            return l_2(t, u)
        }
    }

    /**
     * The cast holds because s1's value goes first and s2's second.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any, U : Any> zip(s1: SingleSource<T>, s2: SingleSource<U>): Single<l_2<T, U>> {
        return Single.zip(s1, s2, ZipFunction) as Single<l_2<T, U>>
    }
}
