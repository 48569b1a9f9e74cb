/*
 * A NestedScrollView that leaves touch dispatch to its parent class and has a listener property,
 * typed by the nested marker interface, that holds nothing.
 */
package au.com.valrevan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView

class MacNestedScrollView(context: Context, attrs: AttributeSet) : NestedScrollView(context, attrs) {

    // The listener is not kept; reading it always gives null.
    var macOnTouchListener: MacTouchListener?
        get() = null
        set(value) {}

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    interface MacTouchListener
}
