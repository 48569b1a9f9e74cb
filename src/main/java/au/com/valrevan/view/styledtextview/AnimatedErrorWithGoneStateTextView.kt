/*
 * Error text view that starts hidden: construction calls hide, which this class overrides to run
 * animateOut(true).
 */
package au.com.valrevan.view.styledtextview

import android.content.Context
import android.util.AttributeSet

class AnimatedErrorWithGoneStateTextView(context: Context?, attrs: AttributeSet?) : AnimatedErrorTextView(context, attrs) {

    init {
        resetState()
    }

    private fun resetState() {
        hide()
    }

    override fun hide() {
        animateOut(true)
    }
}
