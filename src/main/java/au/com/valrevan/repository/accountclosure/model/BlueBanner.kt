/*
 * Banner content made of a heading followed by a list of text lines.
 */
package au.com.valrevan.repository.accountclosure.model

data class BlueBanner(
    val header: String,
    val texts: List<String>
)
