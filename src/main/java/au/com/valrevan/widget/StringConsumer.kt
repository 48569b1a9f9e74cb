/*
 * A single-method interface accepting a string, so a lambda can be passed.
 */
package au.com.valrevan.widget

fun interface StringConsumer {
    fun accept(value: String)
}
