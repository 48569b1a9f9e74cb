/*
 * Describes a callable by its signature, modifiers and visibility, invoked either with positional
 * arguments through call or with a keyed map through callBy.
 */
package app.reflection

interface Callable2<out R> : Annotated {
    val name: String
    val parameters: List<Any>
    val returnType: Type2
    val typeParameters: List<Any>
    val visibility: Visibility?
    val isAbstract: Boolean
    val isFinal: Boolean
    val isOpen: Boolean
    val isSuspend: Boolean
    fun call(vararg args: Any): R
    fun callBy(args: Map<Any, Any>): R
}
