/*
 * Immutable value pairing a name with an image URL string.
 */
package au.com.valrevan.oneui.compose

data class PreviewItem(
    val name: String,
    val imageUrl: String,
)
