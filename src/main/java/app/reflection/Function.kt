/*
 * Extends Callable2 with function modifiers and makes it a Kotlin function type.
 */
package app.reflection

interface Function<out R> : Callable2<R>, kotlin.Function<R> {
    override val isSuspend: Boolean
    val isInfix: Boolean
    val isExternal: Boolean
    val isInline: Boolean
    val isOperator: Boolean
}
