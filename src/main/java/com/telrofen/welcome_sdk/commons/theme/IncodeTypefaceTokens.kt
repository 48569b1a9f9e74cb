package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.unit.sp

/** The font sizes of the SDK's text styles. */
object IncodeTypefaceTokens {
    val size12 = 12.sp
    val size14 = 14.sp
    val size16 = 16.sp
    val size18 = 18.sp
    val size20 = 20.sp
    val size24 = 24.sp
    val size26 = 26.sp
    val size32 = 32.sp
    val size48 = 48.sp
    val size80 = 80.sp
}
