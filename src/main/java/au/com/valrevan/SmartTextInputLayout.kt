/*
 * Extends the material text input layout to pick up a SmartDividerView child. Each time the
 * drawable state changes, it expands the divider while the field is enabled and focused, and
 * collapses it otherwise.
 */
package au.com.valrevan

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout

class SmartTextInputLayout(context: Context, attr: AttributeSet?) : TextInputLayout(context, attr) {

	var divider: SmartDividerView? = null

	private fun updateDividerState() {
		val enabled = isEnabled
		val viewState = drawableState
		val viewFocused: Boolean = viewState.contains(android.R.attr.state_focused)
		if(enabled && viewFocused) {
			divider?.expand()
		} else {
			divider?.collapse()
		}
	}

	override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
		super.addView(child, index, params)
		// If several dividers are added, the last one is kept.
		if(child is SmartDividerView) {
			divider = child
		}
	}

	override fun drawableStateChanged() {
		super.drawableStateChanged()
		updateDividerState()
	}
}
