/*
 * The base property type: a Callable2 whose result is the property's value.
 */
package app.reflection

interface Property3<out V> : Callable2<V>
