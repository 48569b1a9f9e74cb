package au.com.valrevan.widget

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import au.com.valrevan.utils.getThemeColor
import app.res.AttrIds
import app.res.ColorIds
import app.res.DrawableIds

/**
 * Extension functions to simplify Toolbar/ActionBar configuration.
 */

/**
 * Load and tint the navigation icon for this ActionBar.
 */
fun ActionBar.setBarNavigationIcon(
    context: Context,
    @DrawableRes icon: Int = DrawableIds.icNavigation
) {
    // Uses the same theme tint as Toolbar.applyStyle, so both kinds of navigation icon match.
    setHomeAsUpIndicator(loadTintedDrawable(context, icon))
}

/**
 * Set the toolbar's background color, navigation icon and optional navigation content description.
 */
fun Toolbar.applyStyle(
    @ColorRes backgroundColor: Int = ColorIds.toolbarBackground,
    @DrawableRes navIcon: Int = DrawableIds.icNavigation,
    navContentDescription: String? = null
) {
    setBackgroundColor(ContextCompat.getColor(context, backgroundColor))
    navigationIcon = loadTintedDrawable(context, navIcon)

    // A null description leaves the current one in place rather than clearing it.
    navContentDescription?.let {
        setNavigationContentDescription(it)
    }
}

/**
 * Helper to load a drawable and tint it with a color from the theme.
 */
private fun loadTintedDrawable(
    context: Context,
    @DrawableRes icon: Int
): Drawable? {
    val drawable = ContextCompat.getDrawable(context, icon)
    // If the drawable cannot be loaded, null is returned without any tint.
    drawable?.let {
        val tintColor = context.getThemeColor(AttrIds.iconTint)
        // SRC_IN keeps the icon's shape from its alpha and replaces all its colors with the theme
        // tint.
        it.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            tintColor,
            BlendModeCompat.SRC_IN
        )
    }
    return drawable
}
