/*
 * Combines the one-receiver property with the base property type under parameters T and V.
 */
package app.reflection

interface TypedProperty<T, out V> : Property1<T, V>, Property3<V>
