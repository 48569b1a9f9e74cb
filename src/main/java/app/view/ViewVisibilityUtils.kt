package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.DimenRes
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Each side is applied only when its flag is true. The AsMargin flag moves that side from padding
 * to margin.
 */
fun View.applySystemInsets(
    left: Boolean = false, top: Boolean = false,
    right: Boolean = false, bottom: Boolean = false,
    leftAsMargin: Boolean = false, topAsMargin: Boolean = false,
    rightAsMargin: Boolean = false, bottomAsMargin: Boolean = false) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, inset ->
        applyInsets(left, leftAsMargin, top, topAsMargin, right, rightAsMargin, bottom, bottomAsMargin, v, inset)
    }
}

private fun View.applyInsets(
    left: Boolean,
    leftAsMargin: Boolean,
    top: Boolean,
    topAsMargin: Boolean,
    right: Boolean,
    rightAsMargin: Boolean,
    bottom: Boolean,
    bottomAsMargin: Boolean,
    v: View, inset: WindowInsetsCompat
): WindowInsetsCompat {
    // Sides that are not requested keep their current padding, so repeated inset passes do not add
    // up.
    setPadding(
        if (left && !leftAsMargin) inset.systemWindowInsetLeft else paddingLeft,
        if (top && !topAsMargin) inset.systemWindowInsetTop else paddingTop,
        if (right && !rightAsMargin) inset.systemWindowInsetRight else paddingRight,
        if (bottom && !bottomAsMargin) inset.systemWindowInsetBottom else paddingBottom
    )
    // Margins change only when the params are MarginLayoutParams; otherwise only padding is
    // touched.
    val params = layoutParams as ViewGroup.LayoutParams
    (params as? ViewGroup.MarginLayoutParams)?.let { mlp ->
        mlp.leftMargin = if (left && leftAsMargin) inset.systemWindowInsetLeft else mlp.leftMargin
        mlp.topMargin = if (top && topAsMargin) inset.systemWindowInsetTop else mlp.topMargin
        mlp.rightMargin = if (right && rightAsMargin) inset.systemWindowInsetRight else mlp.rightMargin
        mlp.bottomMargin = if (bottom && bottomAsMargin) inset.systemWindowInsetBottom else mlp.bottomMargin
    }
    // Reassigning the params makes the margin edits take effect.
    layoutParams = params
    return inset
}

fun View.hide() {
    visibility = View.GONE
}

fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

fun View.setRoundedOutline(@DimenRes dimenRes: Int) {
    val radius = resources.getDimensionPixelOffset(dimenRes).toFloat()
    // The rectangle ends radius pixels below the view, so only the top corners appear rounded when
    // clipped.
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            if (outline != null) {
                val width = view!!.width
                val height = view.height
                outline.setRoundRect(0, 0, width, (height + radius).toInt(), radius)
            }
        }
    }
    clipToOutline = true
}

/**
 * Null sides keep their current values, read from params if given, otherwise from the view.
 * Nothing changes unless both params are MarginLayoutParams.
 */
fun View.setMargins2(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null, params: ViewGroup.LayoutParams? = null) {
    val params1 = params ?: layoutParams
    if (params1 is ViewGroup.MarginLayoutParams && layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            left ?: params1.marginStart,
            top ?: params1.topMargin,
            right ?: params1.marginEnd,
            bottom ?: params1.bottomMargin
        )
        requestLayout()
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * The same helpers called on a view passed in, the form the screens use.
 */
object ViewVisibilityUtils {

    @JvmStatic
    fun show(view: View) = view.show()

    @JvmStatic
    fun hide(view: View) = view.hide()

    @JvmStatic
    fun setMargins(
        view: View, marginStart: Int? = null, marginTop: Int? = null, marginEnd: Int? = null, marginBottom: Int? = null
    ) = view.setMargins2(marginStart, marginTop, marginEnd, marginBottom)

    /** Pads the view by the status bar at the top and the navigation bar at the bottom. */
    @JvmStatic
    fun applyInsets(view: View, statusBarPadding: Boolean = false, navigationBarPadding: Boolean = false) =
        view.applySystemInsets(top = statusBarPadding, bottom = navigationBarPadding)

    /** Shows [badge] with the name of the environment the app talks to, unless it is production. */
    @JvmStatic
    fun showEnvironmentBadge(badge: android.widget.TextView) {
        val name = app.authenticator.getUserComponent(badge.context).getEnvironment().name
        badge.text = name
        if (name.equals("prod", ignoreCase = true)) badge.hide() else badge.show()
    }
}

/** Hides the view at once, cancelling any fade that is running on it. */
fun hideImmediately(view: View) {
    view.animate().cancel()
    view.hide()
}

/** Sets the given paddings and keeps the others as they are. */
fun View.setPaddingValues(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) =
    setPadding(left, top, right, bottom)

/** Gives the view the same width and height, in pixels. */
fun View.setSize(size: Int) {
    layoutParams = layoutParams.apply {
        width = size
        height = size
    }
}

/** Shows or hides the view; with [useAlpha] by its opacity, so that it keeps its place in the layout. */
fun View.setVisibility(visible: Boolean = true, useAlpha: Boolean = false) {
    if (useAlpha) alpha = if (visible) 1f else 0f else visibility = if (visible) View.VISIBLE else View.GONE
}
