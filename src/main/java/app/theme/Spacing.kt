/*
 * Holds the theme's spacing steps, rising by 0.5.dp from 0.dp to 2.dp, then 4.dp.
 */
package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class Spacing(
    private val spaceXxs: Dp = 0.dp,
    private val spaceXs: Dp = 0.5.dp,
    val spaceS: Dp = 1.dp,
    private val spaceM: Dp = 1.5.dp,
    val spaceL: Dp = 2.dp,
    private val spaceXl: Dp = 4.dp,
)
