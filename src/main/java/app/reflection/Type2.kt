/*
 * A type description that carries annotations and adds no other members.
 */
package app.reflection

interface Type2 : Annotated {
}
