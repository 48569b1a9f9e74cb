package extensions

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/** Shows [message] to the user as a long toast. */
fun Activity.displayMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Fills the view's background with the colour resource [colorRes]. */
fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    setBackgroundColor(ContextCompat.getColor(context, colorRes))
}
