/*
 * Sets the dialog window's system bar icons to dark when the status bar background colour is
 * light.
 */
package bottomsheet

import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.DialogFragment
import app.res.ColorIds

// Switches the dialog's system bars to dark icons when the background colour is light
fun DialogFragment.applyLightStatusBar() {
    val sdk = Build.VERSION.SDK_INT
    // Without a dialog window there is nothing to style, so it returns early.
    val window = dialog?.window ?: return
    // A colour counts as light at 0.5 luminance or more. A dark colour leaves the flags untouched.
    val light = ColorUtils.calculateLuminance(
        ContextCompat.getColor(window.context, ColorIds.statusBarBackground)
    ) >= 0.5

    // Above API 26 the navigation bar icons are darkened too. Assigning the value replaces any
    // other visibility flags on the decor view.
    if (sdk > Build.VERSION_CODES.O) {
        if (light) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        }
    } else {
        if (light) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
