/*
 * Holds one inflated space row whose single view is tinted and resized on demand. mSpace is found
 * by id lazily on first use and then reused. setColor resolves a color resource against that
 * view's context.
 */
package au.com.valrevan.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.callbacks.BaseViewHolder
import res.R

class SpaceViewHolder(inflater: LayoutInflater, parent: ViewGroup) : BaseViewHolder<PaymentSpaceItem>(inflater, R.layout.item_space, parent) {

    val mSpace: View by lazy { itemView.findViewById<View>(R.id.space) }

    fun setColor(@ColorRes color: Int) {
        mSpace.setBackgroundColor(ContextCompat.getColor(mSpace.context, color))
    }

    fun setSize(size: String) {
        // Maps each supported size name to a pixel dimension. An unknown name, including a
        // different case such as "Large", throws IllegalArgumentException rather than falling
        // back.
        val height = when (size) {
            "large" -> itemView.resources.getDimensionPixelOffset(R.dimen.space_large)
            "xlarge" -> itemView.resources.getDimensionPixelOffset(R.dimen.space_xlarge)
            "xsmall" -> itemView.resources.getDimensionPixelOffset(R.dimen.space_xsmall)
            "small" -> itemView.resources.getDimensionPixelOffset(R.dimen.space_small)
            "medium" -> itemView.resources.getDimensionPixelOffset(R.dimen.space_medium)
            else -> throw IllegalArgumentException("size $size not supported yet")
        }

        // New FrameLayout params, full width by the chosen height, replace whatever params the
        // view had.
        mSpace.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height)
    }
}
