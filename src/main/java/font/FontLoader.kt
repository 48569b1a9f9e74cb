/*
 * Exposes a font's load state, its line height for a Density, and an identifier.
 */
package font

import androidx.compose.ui.unit.Density

internal interface FontLoader {

    val isLoaded: Boolean

    fun getLineHeight(density: Density): Float

    fun identifier(): String
}
