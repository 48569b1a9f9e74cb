/*
 * Composes IncodeTheme.IncodeComposeTheme in a real activity and captures, from inside its
 * content, the text styles, the colour scheme and the Material primary colour that the theme
 * provides. The main looper is idled first so the composition runs. The captured values are then
 * compared with a fresh IncodeColorPalette, with each other and with the window's status bar
 * colour.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.style.TextDecoration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's Compose theme as a screen wraps its content in it: the styles, the colours and the status bar. */
@RunWith(RobolectricTestRunner::class)
class IncodeThemeTest {

    @Test
    fun theThemeProvidesItsStylesColoursAndStatusBar() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // These nullable vars are filled by the composable lambda; they stay null if the
        // composition never runs, and the !! below would then fail.
        var styles: IncodeTextStyles? = null
        var scheme: IncodeColorScheme? = null
        var materialPrimary = Color.Unspecified

        activity.setContent {
            IncodeTheme.IncodeComposeTheme {
                styles = IncodeTheme.getTextStyles()
                scheme = IncodeTheme.getColorScheme()
                materialPrimary = MaterialTheme.colorScheme.primary
            }
        }
        // setContent composes on the main looper, so idling it runs the lambda before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        // A default palette; the Material primary is expected to equal its primary500.
        val palette = IncodeColorPalette()
        assertEquals(palette.primary500, materialPrimary)
        // Body text styles take their colours from the scheme: bodyMedium uses textBodySecondary
        // and its invert variant uses textBodyInvert.
        assertEquals(scheme!!.textBodySecondary, styles!!.bodyMedium.color)
        assertEquals(scheme!!.textBodyInvert, styles!!.bodyMediumInvert.color)
        assertEquals(TextDecoration.Underline, styles!!.labelLargeLink.textDecoration)
        assertEquals(IncodeTypefaceTokens.size14, styles!!.labelLarge.fontSize)
        // The theme also sets the window's status bar to surfacePrimary500, which is compared as
        // an ARGB int.
        assertEquals(scheme!!.surfacePrimary500.toArgb(), activity.window.statusBarColor)
    }
}
