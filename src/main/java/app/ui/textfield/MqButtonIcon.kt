package app.ui.textfield

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme

/**
 * An icon-only button (a text field's clear and trailing buttons): [size] sets its touch area and
 * [type] the icon's colour as MqButtons' variants do; a disabled one takes the disabled colour.
 */
@Composable
fun MqButtonIcon(
    modifier: Modifier = Modifier,
    size: SpacingSize,
    type: ButtonVariant,
    enabled: Boolean,
    icon: Int,
    contentDescription: String,
    onClick: () -> Unit,
) {
    val colors = AppTheme.colors
    val tint = when {
        !enabled -> colors.disabledButtonIcon
        type == ButtonVariant.PRIMARY || type == ButtonVariant.MONO -> colors.primaryButtonIcon
        type == ButtonVariant.SECONDARY -> colors.secondaryButtonIcon
        else -> colors.tertiaryButtonIcon
    }
    val side = when (size) {
        SpacingSize.XS -> 24.dp
        SpacingSize.S -> 32.dp
        SpacingSize.M -> 40.dp
        SpacingSize.L -> 48.dp
    }
    IconButton(onClick = onClick, modifier = modifier.size(side), enabled = enabled) {
        Icon(painter = painterResource(icon), contentDescription = contentDescription, tint = tint)
    }
}
