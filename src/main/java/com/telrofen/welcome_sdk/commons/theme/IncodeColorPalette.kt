package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The SDK's raw colours, which [IncodeColorScheme] names by role. The defaults are the colours
 * that the SDK's legacy theme ([IncodeLegacyTheme.Color]) holds.
 */
@Immutable
data class IncodeColorPalette(
    val white: Color = Color(0xFFFFFFFF),
    val black: Color = Color(0xFF000000),
    val primary500: Color = Color(0xFF00B2FD),
    val secondary900: Color = Color(0xFF20263D),
    val neutral300: Color = Color(0xFFE9E9EB),
    val neutral500: Color = Color(0xFFBCBCBC),
    val neutral700: Color = Color(0xFF636670),
    val positive600: Color = Color(0xFF0CD5A2),
    val negative500: Color = Color(0xFFFF5C6F),
    val warning500: Color = Color(0xFFF3AB3C)
)
