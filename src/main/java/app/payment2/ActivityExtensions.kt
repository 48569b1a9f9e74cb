/*
 * Colours an activity window's status and navigation bars and picks light or dark bar icons from
 * each colour's luminance. applyColorResources turns colour resource ids into colour ints and
 * passes them to applyWindowColors. applyWindowColors edits the decor view's system UI flags and
 * then sets both bar colours. Its two Boolean parameters only add layout flags for drawing under
 * the bars.
 */
package app.payment2

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

@Suppress("DEPRECATION")
fun Activity.applyColorResources(
    statusColorRes: Int,
    navColorRes: Int = statusColorRes,
    lightStatusIcons: Boolean = false,
    lightNavIcons: Boolean = false
) {
    val statusColor = ContextCompat.getColor(this, statusColorRes)
    val navColor = ContextCompat.getColor(this, navColorRes)
    applyWindowColors(statusColor, navColor, lightStatusIcons, lightNavIcons)
}

@Suppress("DEPRECATION")
fun Activity.applyWindowColors(
    statusColor: Int,
    navColor: Int = statusColor,
    lightStatusIcons: Boolean = false,
    lightNavIcons: Boolean = false
) {
    val w = window

    // 1) Optional layout flags for drawing under the status and navigation bars
    if (lightStatusIcons) {
        // Replaces the whole visibility value, so it must run before every later step that ORs
        // flags in; when the parameter is false, earlier flags are kept.
        w.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
    if (lightNavIcons) {
        w.decorView.systemUiVisibility =
            w.decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }

    // 2) Let the window draw the system bar backgrounds
    w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

    // 3) Status bar: dark icons on light colours, translucent colours follow the resource flag
    val statusLuminanceLight = ColorUtils.calculateLuminance(statusColor) >= 0.5
    // Colours with alpha below 128 take icon brightness from the theme resource instead. For
    // example, opaque white has luminance 1.0, so the light-status-bar flag (dark icons) is set,
    // while black at 0.0 leaves it unset.
    val useLight = when {
        Color.alpha(statusColor) < 128 -> !resources.getBoolean(ActivityData.darkTheme)
        else -> statusLuminanceLight
    }
    if (useLight) {
        w.decorView.systemUiVisibility =
            w.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    w.statusBarColor = statusColor


    // 4) Navigation bar
    val navLuminanceLight =
        ColorUtils.calculateLuminance(navColor) >= 0.5
    val useLightNav = when {
        Color.alpha(navColor) < 128 -> !resources.getBoolean(ActivityData.darkTheme)
        else                        -> navLuminanceLight
    }
    // Light flags are only added, never cleared, so one left set by an earlier call stays on.
    if (useLightNav) {
        w.decorView.systemUiVisibility =
            w.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }
    w.navigationBarColor = navColor
}
