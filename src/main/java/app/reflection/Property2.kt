/*
 * A property read from two receivers, through get or its getter, and callable as a two-argument
 * function.
 */
package app.reflection

import kotlin.jvm.functions.Function2

/**
 * @suppress
 */
interface Property2<D, E, out R> : Property3<R>, Function2<D, E, R> {
    val getter: Getter2<D, E, R>

    operator fun get(receiver1: D, receiver2: E): R

    interface Getter2<D, E, out R> : Function<R>, Function2<D, E, R>
}
