package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat

/** Sets the view's start margin, where its layout params hold margins. */
fun View.setDimension(marginStart: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        MarginLayoutParamsCompat.setMarginStart(it, marginStart)
        layoutParams = it
    }
}
