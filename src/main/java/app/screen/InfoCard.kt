/*
 * Emits a title Text and then a body Text with no wrapping container, so how they stack depends on
 * the caller's layout. The colour, style and spacing of each text can be overridden and default to
 * AppTheme values; titleSize and bodySize are the colours of the two texts.
 */
package app.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import androidx.compose.material3.Text

@Composable

 fun InfoCard(title: String
 , body: String
 , titleStyle: TextStyle = AppTheme.typography.title
 , titleSize: Color = AppTheme.colors.primaryText
 , bodyStyle: TextStyle = AppTheme.typography.body
 , bodySize: Color = AppTheme.colors.secondaryText
 , topPadding: Dp = AppTheme.spacing.titleBottomPadding
 , bottomPadding: Dp = AppTheme.spacing.contentPadding
){
     // The space above the title is always sectionTopPadding, and the topPadding parameter sets
     // the gap below the title, between it and the body.
     val titleModifier = Modifier.padding(
         top = AppTheme.spacing.sectionTopPadding
         ,bottom = topPadding)
    Text(text=title
        , modifier = titleModifier
        , color = titleSize
        , style = titleStyle
    )
     // The body gets bottom padding only, which gives the space after the card.
     val bodyModifier = Modifier.padding(
         bottom = bottomPadding)
     Text(text=body
        , modifier = bodyModifier
        , color = bodySize
        , style = bodyStyle
    )
}
