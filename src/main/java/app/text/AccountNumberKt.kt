/*
 * Text helpers: one accepts non-blank text of digits, dashes, bars or whitespace with at least one
 * digit; the other collapses whitespace.
 */
package app.text

fun CharSequence.isAccountNumber() :Boolean{

    return (!this.isBlank()) && (this.any(Char::isDigit) && this.all { it.isDigit() || it == '-' || it == '|' || it.isWhitespace() })
}
fun CharSequence.normalizeText():String{
    return DurationFormatter.collapseSpaces(this).toString()
}
