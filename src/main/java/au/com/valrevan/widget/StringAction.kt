/*
 * A single-method interface taking a string, so a lambda can be passed.
 */
package au.com.valrevan.widget

fun interface StringAction {
    fun run(text: String)
}
