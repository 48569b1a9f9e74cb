/*
 * Builds the SDK's Compose theme and lets code read its colors and text styles. A theme config
 * comes from the initialized IncodeWelcome instance, or a default one; it yields a color scheme
 * and text styles, which are published through composition locals. The static getters read those
 * locals, so they only see these values when called inside IncodeComposeTheme's content. The
 * status bar color is also set from the scheme.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat
import com.telrofen.welcome_sdk.IncodeWelcome

object IncodeTheme {
    @JvmStatic
    @Composable
    fun getColorPalette(): IncodeColorPalette {
        return LocalIncodeColorPalette.current
    }

    @JvmStatic
    @Composable
    fun getColorScheme(): IncodeColorScheme {
        return LocalIncodeColorScheme.current
    }

    @JvmStatic
    @Composable
    fun getTextStyles(): IncodeTextStyles {
        return LocalIncodeTextStyles.current
    }

    @Composable
    fun IncodeComposeTheme(
        content: @Composable () -> Unit
    ) {
        // Before initialization, or when the instance holds no config, a default IncodeThemeConfig
        // is used, so a config is always present.
        val config = if (IncodeWelcome.isInitialized()) {
            IncodeWelcome.instance.incodeThemeConfig
        } else {
            null
        } ?: IncodeThemeConfig()

        val colorPalette = config.colorPalette
        val colorScheme = IncodeColorScheme(colorPalette = colorPalette)

        val view = LocalView.current // Get the current view
        if (!view.isInEditMode) { // Check if we are not in edit mode (preview)
            SideEffect { // Runs after every successful composition
                // The view's context must itself be an Activity, or this cast throws.
                val window = (view.context as Activity).window
                window.statusBarColor = colorScheme.surfacePrimary500.toArgb() // Set status bar color
                WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false // Adjust icons (light/dark)
            }
        }

        CompositionLocalProvider(
            LocalIncodeColorScheme provides colorScheme,
            LocalIncodeColorPalette provides colorPalette,
            LocalIncodeTextStyles provides IncodeTextStyles.create(config, colorScheme)
        ) {
            // The locals are read inside the provider block, so they return the values just
            // provided; Material components and the Incode getters therefore share one scheme and
            // typography.
            MaterialTheme(
                colorScheme = LocalIncodeColorScheme.current.toMaterial(),
                typography = LocalIncodeTextStyles.current.toTypography(),
                content = content
            )
        }
    }
}
