/*
 * A property read without any receiver, through get or as a zero-argument function.
 */
package app.reflection

import kotlin.jvm.functions.Function0

interface ParameterlessProperty<out V> : Property3<V>, Function0<V> {
    fun get(): V
}
