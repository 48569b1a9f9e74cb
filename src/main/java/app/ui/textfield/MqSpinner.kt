/*
 * Draws a circular progress indicator. Its diameter and stroke width both come from a SpacingSize,
 * and its color comes from a LabelColor, each mapped by the extension functions below.
 */
package app.ui.textfield

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

@Composable
fun MqSpinner(
    modifier: Modifier = Modifier,
    size: SpacingSize = SpacingSize.M,
    labelColor: LabelColor = LabelColor.BRAND
) {
    CircularProgressIndicator(
        modifier = modifier.size(size.getSpinnerSize()),
        color = labelColor.getSpinnerColor(),
        strokeWidth = size.getSpinnerStrokeWidth()
    )
}

@Composable
fun LabelColor.getSpinnerColor(): Color = when (this) {
    LabelColor.BRAND -> AppTheme.colors.brand
    LabelColor.MONO -> AppTheme.colors.mono
    LabelColor.INVERSE -> AppTheme.colors.inverse
    LabelColor.DISABLED -> AppTheme.colors.disabled
}

/**
 * For example, the default M gives a 48.dp diameter.
 */
@Composable
fun SpacingSize.getSpinnerSize(): Dp = when (this) {
    SpacingSize.XS -> 16.dp
    SpacingSize.S -> 24.dp
    SpacingSize.M -> 48.dp
    SpacingSize.L -> 96.dp
}

/**
 * For S, M and L the stroke is one twelfth of the diameter (24/2, 48/4, 96/8); XS is 16/1.5, so
 * its ring is relatively thicker.
 */
@Composable
fun SpacingSize.getSpinnerStrokeWidth(): Dp = when (this) {
    SpacingSize.XS -> 1.5.dp
    SpacingSize.S -> 2.dp
    SpacingSize.M -> 4.dp
    SpacingSize.L -> 8.dp
}
