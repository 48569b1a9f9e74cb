/*
 * Converts objects to strings and back, with the target type passed in as a Class.
 */
package app.provider

interface Serializer {

    fun <T> serialize(any: T): String

    fun <T> deserialize(clazz: Class<T>, json: String): T

}
