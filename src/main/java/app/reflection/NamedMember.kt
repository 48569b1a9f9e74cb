/*
 * Adds simple and qualified names and a matches check to annotated declarations.
 */
package app.reflection

interface NamedMember<out T> : Declaration2, Annotated {
    val simpleName: String
    val qualifiedName: String
    fun matches(value: Any?): Boolean
    override fun hashCode(): Int
}
