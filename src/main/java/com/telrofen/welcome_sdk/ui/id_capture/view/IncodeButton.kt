/*
 * Draws a themed primary button whose surface color switches between the theme's default and
 * pressed colors while it is held down. One remembered interaction source is given to the Material
 * button, which records presses in it, and the pressed state read back from it picks the container
 * color on each recomposition.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

@Composable
fun IncodeButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    cornerRadius: Dp = 12.dp,
    style: TextStyle = IncodeTheme.getTextStyles().bodyMedium.copy(color = IncodeTheme.getColorScheme().textBodyInvert)
) {
    // Remembered so the same source survives recomposition; a new one each time would lose the
    // pressed state the button records in it.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Only the enabled color follows pressing; when enabled is false, the disabled surface color
    // below is used instead.
    val containerColor = if (isPressed) {
        IncodeTheme.getColorScheme().buttonPrimarySurfacePressed
    } else {
        IncodeTheme.getColorScheme().buttonPrimarySurfaceDefault
    }

    Button(
        onClick = onClick,
        // Merges the button's children into a single accessibility node
        modifier = modifier.then(
            Modifier
                .fillMaxWidth(0.9F)
                .height(50.dp)
                .semantics(mergeDescendants = true) {}
        ),
        enabled = enabled,
        shape = RoundedCornerShape(cornerRadius),
        colors = ButtonDefaults.buttonColors(
            containerColor = containerColor,
            disabledContainerColor = IncodeTheme.getColorScheme().buttonPrimarySurfaceDisabled
        ),
        interactionSource = interactionSource
    ) {
        Text(
            text = text,
            style = style
        )
    }

}

@Preview
@Composable
private fun PreviewIncodeBlueRoundedButton() {
    // Empty text, so the preview shows only the shape and colors.
    IncodeButton(onClick = {}, text = "")
}
