package com.telrofen.welcome_sdk.ui.dynamic_forms.view.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** Shows an emoji (a country's flag) in [style]; shows nothing when there is none. */
@Composable
fun EmojiView(emoji: String?, style: TextStyle) {
    if (emoji != null) Text(text = emoji, style = style)
}
