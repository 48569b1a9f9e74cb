/*
 * Draws one avatar. It is a box of the size's dimension, with the surface's shadow and its
 * background in the theme's avatar shape. The content is centred and chosen by the AvatarContent
 * subclass. A border overlay goes on top when the surface's border width is above zero. Every
 * dimension, colour and shadow comes from the size and surface enums, read during composition.
 */
package app.ui.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import mqui.compose.DimensionValue
import mqui.compose.shadow

@Composable
fun avatar(
    modifier: Modifier = Modifier,
    type: AvatarContent,
    size: MqAvatarSize = MqAvatarSize.L,
    surface: MqAvatarSurface = MqAvatarSurface.L0,
) {
    val shape = AppTheme.shapes.avatar

    Box(
        modifier = modifier
            .size(size.size)
            .shadow(surface.shadow, radius = { DimensionValue.Percent(50) })
            .background(
                color = surface.backgroundColor, shape = shape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        when (type) {
            is AvatarContent.Text -> {
                Text(
                    text = type.value,
                    color = AppTheme.colors.avatarText,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = size.textStyle,
                )
            }

            is AvatarContent.Icon -> {
                // The icon gets its own background in the same shape and colour as the box, so the
                // area behind the tinted icon matches the surrounding surface.
                Icon(
                    painter = painterResource(id = type.iconId),
                    contentDescription = type.iconContentDescription,
                    modifier = Modifier.background(shape = shape, color = surface.backgroundColor),
                    tint = AppTheme.colors.avatarIcon,
                )
            }

            is AvatarContent.Image2 -> {
                // The bitmap is shrunk by the border width, cropped to fill that square and
                // clipped to the shape. For L0 it is 1.dp smaller than the box and centred inside
                // the border ring. For L2 the width is 0.dp, so it fills the box exactly.
                Image(
                    bitmap = type.bitmap,
                    contentDescription = type.contentDescription,
                    modifier = Modifier
                        .size(size.size - surface.borderWidth)
                        .clip(shape),
                    contentScale = ContentScale.Crop,
                )
            }
        }
        // The overlay is drawn after the content so the border sits above it, and fillMaxSize
        // makes it match the outer box. L2 skips it because its width is 0.dp.
        if (surface.borderWidth > 0.dp) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .border(surface.borderWidth, surface.borderColor, shape)
            )

        }
    }
}

private val defaultPadding = 8.dp
