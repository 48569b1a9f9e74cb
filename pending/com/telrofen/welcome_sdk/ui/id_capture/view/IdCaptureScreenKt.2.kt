package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

// Shows the number of shooters executed in a rounded badge, centered in a full-width
// strip below the top offset whose height follows the given size.
@Composable
private fun ShooterCounter(
    shootersExecuted: Int,
    size: Size
) {
    // Padding comes before height, so the top offset sits outside the strip, and the badge is
    // centered within the size.height part only. Both values are pixels converted to dp.
    Box(
        modifier = Modifier
            .padding(top = pxToDp(counterTopPaddingPx()))
            .height(pxToDp(size.height))
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The badge size is fixed, not derived from size. Because size() honors parent
        // constraints, a strip shorter than 88 dp clamps the badge height.
        Box(
            modifier = Modifier
                .size(92.dp, 88.dp)
                .background(IncodeTheme.colors.surfaceSecondary900, RoundedCornerShape(14.dp)),
            contentAlignment = Alignment.Center
        ) {
            // Only the font size is overridden; the other attributes of the theme's counter style
            // are kept.
            Text(
                text = shootersExecuted.toString(),
                textAlign = TextAlign.Center,
                style = IncodeTheme.textStyles.counter.copy(fontSize = 50.sp)
            )
        }
    }
}
