/*
 * Outside the theme, the palette and the scheme fall back to default instances, while the text
 * styles have none.
 */
package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** What [IncodeTheme.IncodeComposeTheme] provides to the screens inside it. */
val LocalIncodeColorPalette = staticCompositionLocalOf { IncodeColorPalette() }

val LocalIncodeColorScheme = staticCompositionLocalOf { IncodeColorScheme() }

val LocalIncodeTextStyles = staticCompositionLocalOf<IncodeTextStyles> {
    // Reading it there throws at composition.
    error("No IncodeTextStyles provided: wrap the content in IncodeTheme.IncodeComposeTheme")
}
