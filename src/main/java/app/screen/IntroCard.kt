/*
 * Builds a full-width card column with a themed background that shows up to three optional
 * sections in order: a tinted image, a title and a body. Each section is composed only when its
 * argument is non-null, so a call with no arguments draws just the empty background. Spacing
 * between sections comes from AppTheme.spacing.itemSpacing placed below the image and the title.
 */
package app.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme.AppTheme
import androidx.compose.material3.Text

@Composable
fun IntroCard(
    modifier: Modifier = Modifier
,@DrawableRes imageRes: Int? = null
,title: String? = null
,body: String? = null
){
    // Because the caller's modifier comes first, any padding it carries sits outside the
    // background, and the background still spans the full width that fillMaxWidth sets further in.
    val cardModifier = modifier.background(color = AppTheme.colors.cardBackground) then (Modifier.fillMaxWidth())
    Column(modifier = cardModifier
        , verticalArrangement = Arrangement.Top
        , horizontalAlignment = Alignment.Start){

        // The tint recolours the drawable with the theme's icon colour, and the null
        // contentDescription marks the image as decorative for accessibility services.
        imageRes?.let{
            Image(
                painter = painterResource(id = it),
                contentDescription = null,
                modifier = Modifier.padding(bottom = AppTheme.spacing.itemSpacing),
                alignment = Alignment.TopStart,
                colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
            )
        }

        // Bottom padding separates the title from the body, or from whatever the caller places
        // below the card when body is null.
        title?.let {
            Text(text=it
                , modifier = Modifier.padding(bottom = AppTheme.spacing.itemSpacing)
                , color = AppTheme.colors.primaryText
                , style = AppTheme.typography.introTitle
            )
        }

        // The body has no padding of its own, so any space after the card is left to the caller.
        body?.let {
            Text(text=it
                , color = AppTheme.colors.secondaryText
                , style = AppTheme.typography.introBody
            )
        }

    }


}
