/*
 * Defines six elevation levels of layered shadows for the theme, each level a two-entry list of
 * ShadowStyle values. Higher levels only push the vertical offset and the blur further, while
 * colors, horizontal offset and spread stay the same at every level.
 */
package app.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import mqui.util.ShadowStyle

/**
 * In every level the first layer is offset downward with a blur twice its dy; for example, L3 uses
 * dy 8.dp and blur 16.dp. The second layer sits at zero offset with a smaller blur and a fainter
 * black, growing from 2.dp at L1 to 12.dp at L6. The dy steps run 2, 4, 8, 10, 12 and 16 dp, so
 * the gaps between levels are not even.
 */
class ShadowStyles(
    val MqShadowL1: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 2.dp,
            blur = 4.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 2.dp,
            spread = 0.dp,
        ),
    ),
    val MqShadowL2: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 4.dp,
            blur = 8.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 4.dp,
            spread = 0.dp,
        ),
    ),
    val MqShadowL3: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 8.dp,
            blur = 16.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 6.dp,
            spread = 0.dp,
        ),
    ),
    private val MqShadowL4: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 10.dp,
            blur = 20.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 8.dp,
            spread = 0.dp,
        ),
    ),
    private val MqShadowL5: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 12.dp,
            blur = 24.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 10.dp,
            spread = 0.dp,
        ),
    ),
    private val MqShadowL6: List<ShadowStyle> = listOf(
        ShadowStyle(
            color = Color(0x1A000000),
            dx = 0.dp,
            dy = 16.dp,
            blur = 32.dp,
            spread = 0.dp,
        ),
        ShadowStyle(
            color = Color(0x14000000),
            dx = 0.dp,
            dy = 0.dp,
            blur = 12.dp,
            spread = 0.dp,
        ),
    ),
)
