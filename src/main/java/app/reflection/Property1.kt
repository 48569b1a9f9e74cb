/*
 * A property read from one receiver, through get or its getter, and callable as a one-argument
 * function.
 */
package app.reflection

import kotlin.jvm.functions.Function1

/**
 * @suppress
 */
interface Property1<D, out R> : Property3<R>, Function1<D, R> {
    val getter: Getter1<D, R>
    operator fun get(receiver: D): R
    interface Getter1<D, out R> : Function<R>, Function1<D, R>
}
