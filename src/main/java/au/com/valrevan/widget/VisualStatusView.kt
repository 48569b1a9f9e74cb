/*
 * Shows one of three status looks by toggling a dotted line, a full line and a circle inflated
 * from a layout into this LinearLayout. The child views are found lazily. Because of this, they
 * are looked up only when setContent first runs, after init has inflated the layout.
 */
package au.com.valrevan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import res.R

class VisualStatusView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val viewLineDotted: View by lazy { findViewById<View>(R.id.viewLineDotted) }
    private val viewLineFull: View by lazy  { findViewById<View>(R.id.viewLineFull) }
    private val viewCircle: View by lazy  { findViewById<View>(R.id.viewCircle) }

    init {
        inflateLayout(context)
    }

    /**
     * setWillNotDraw(false) clears the flag that ViewGroups set by default, so this view's onDraw
     * is called.
     */
    private fun inflateLayout(context: Context) {
        inflate(context, R.layout.view_visual_status, this)
        setWillNotDraw(false)
    }

    /**
     * Status 0 shows the full line and 1 shows the dotted line, both with the completed circle.
     * Status 2 hides both lines and shows the idle circle. Any other value throws
     * RuntimeException.
     */
    fun setContent(status: Int) {
        when (status) {
            0 -> {
                viewLineDotted.visibility = GONE
                viewLineFull.visibility = VISIBLE
                viewCircle.visibility = VISIBLE
                viewCircle.background = ContextCompat.getDrawable(context, R.drawable.ic_status_completed_round)
            }
            1 -> {
                viewLineDotted.visibility = VISIBLE
                viewLineFull.visibility = GONE
                viewCircle.visibility = VISIBLE
                viewCircle.background = ContextCompat.getDrawable(context, R.drawable.ic_status_completed_round)
            }
            2 -> {
                viewLineDotted.visibility = GONE
                viewLineFull.visibility = GONE
                viewCircle.visibility = VISIBLE
                viewCircle.background = ContextCompat.getDrawable(context, R.drawable.ic_status_idle_round)
            }
            else -> throw RuntimeException("Invalid status")
        }
    }

    companion object
}
