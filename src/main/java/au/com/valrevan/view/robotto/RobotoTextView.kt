/*
 * Text view with an extra error drawable state: setting inErrorState refreshes the drawable state,
 * and onCreateDrawableState merges R.attr.error_state into the array, so state-list resources can
 * style errors.
 */
package au.com.valrevan.view.robotto

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import theme.R

open class RobotoTextView(
    context: Context, attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private val errorStateArray = intArrayOf(R.attr.error_state)

    var inErrorState: Boolean = false
        set(value) {
            field = value
            // Makes the view call onCreateDrawableState again with the new flag.
            refreshDrawableState()
        }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the error state
        return super.onCreateDrawableState(extraSpace + 1)
            .apply {
                if (inErrorState) {
                    View.mergeDrawableStates(this, errorStateArray)
                }
            }
    }
}
