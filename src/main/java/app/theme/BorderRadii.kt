/*
 * Holds the theme's corner shapes, from square corners through a 16.dp radius to pill and circle
 * forms.
 */
package app.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Compose clamps the 999.dp pill radius to half the shorter side, giving fully rounded ends.
 */
class BorderRadii(
    val mq_border_radius_xs: RoundedCornerShape = RoundedCornerShape(0.dp),
    val mq_border_radius_s: RoundedCornerShape = RoundedCornerShape(4.dp),
    val mq_border_radius_m: RoundedCornerShape = RoundedCornerShape(8.dp),
    val mq_border_radius_l: RoundedCornerShape = RoundedCornerShape(16.dp),
    private val mq_border_radius_pill: RoundedCornerShape = RoundedCornerShape(999.dp),
    // 50 percent of the size gives a circle
    val mq_border_radius_circle: RoundedCornerShape = RoundedCornerShape(50),
)
