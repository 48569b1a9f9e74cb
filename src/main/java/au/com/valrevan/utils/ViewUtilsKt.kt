/*
 * View helpers for scroll limits, RecyclerView setup and visibility. maxScrollOffset uses
 * findVisibleView to pick a visible TextView, or failing that a ComposeView. It then takes the
 * offset that computeOffsetInGroup sums up the parent chain, adds the view's height and subtracts
 * the bottom padding. The remaining functions set text and visibility together or fade views in
 * and out.
 */
package au.com.valrevan.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.math.MathUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * For example, a TextView at y 400 inside a child at y 100, with height 50 and bottom padding 16,
 * gives 500 + 50 - 16 = 534. The result is 0 when no visible match exists.
 */
fun ViewGroup.maxScrollOffset(): Int = (
        findVisibleView(TextView::class.java)
                ?: findVisibleView(ComposeView::class.java)
        )?.let { contentTextView ->
        computeOffsetInGroup(contentTextView) + contentTextView.height - paddingBottom
} ?: 0


fun ViewGroup.findVisibleView(viewClass: Class<out View>): View? {
    if (childCount > 0) {
        // Children are walked from last to first, and each child is tested before its own subtree,
        // so later children win. Groups that are not VISIBLE are skipped along with everything
        // inside them.
        for (i in childCount - 1 downTo 0) {
            val childView = getChildAt(i)

            if (viewClass.isAssignableFrom(childView.javaClass)
                && childView.visibility == View.VISIBLE
            ) {
                return childView
            }
            if (childView is ViewGroup && childView.visibility == View.VISIBLE) {
                childView.findVisibleView(viewClass)?.let {
                    return it
                }
            }
        }
    }
    return null
}

fun setupRecyclerView(
    recyclerView: RecyclerView,
    context: Context,
    adapter: RecyclerView.Adapter<*>,
    onScroll: ((shouldScrollToEnd: Boolean) -> Unit)?
) {
        // Every completed layout pass reports true to onScroll, as does every finished add
        // animation below.
        val linearLayoutManager = object : LinearLayoutManager(context) {
            override fun onLayoutCompleted(state: RecyclerView.State?) {
                super.onLayoutCompleted(state)
                onScroll?.invoke(true)
            }
        }

    linearLayoutManager.orientation = RecyclerView.VERTICAL
    recyclerView.layoutManager = linearLayoutManager
    recyclerView.adapter = adapter

    recyclerView.itemAnimator = object : DefaultItemAnimator() {
        override fun onAddFinished(viewHolder: RecyclerView.ViewHolder) {
            super.onAddFinished(viewHolder)
            onScroll?.invoke(true)
        }
    }.apply {
        addDuration = 250L
        removeDuration = 250L
        changeDuration = 150L
    }
}

fun ViewGroup.computeOffsetInGroup(view: View): Int {
    // Throws if the chain of parents ends before it reaches this group.
    val group = view.parent as? ViewGroup
        ?: throw RuntimeException("The view($view) is not found in ViewGroup($this)")
    // Each step's y is clamped to between 0 and the parent's height, so a view translated outside
    // its parent adds at most that height.
    val forwardOffset = MathUtils.clamp(view.y.toInt(), 0, group.height)
    return if (this == group) forwardOffset else forwardOffset + computeOffsetInGroup(group)
}

fun TextView.setTextOrVisibility(text: String?, visibility: Int = View.GONE) {
    if (text != null) {
        this.visibility = View.VISIBLE
        this.text = text
    } else {
        // A null text leaves the previous text in place.
        this.visibility = visibility
    }
}

fun View.setVisibleOrGone(visible: Boolean, hiddenVisibility: Int = View.GONE) {
    visibility = if (visible) View.VISIBLE else hiddenVisibility
}

/** Shows the view, or removes it from the layout. */
fun View.setVisible(visible: Boolean) = setVisibleOrGone(visible)

fun TextView.setTextHideIfEmpty(text: String?) {
    if (text?.isNotEmpty() == true) {
        this.text = text
    }
    // Visibility is set apart from the text, so null or empty text hides the view and keeps its
    // old text.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** Shows [text], or, when it is null or empty, sets the view to [missingTextMode] (GONE or INVISIBLE). */
fun TextView.setTextOrHide(text: CharSequence?, missingTextMode: Int = View.GONE) {
    if (text.isNullOrEmpty()) {
        visibility = missingTextMode
    } else {
        this.text = text
        visibility = View.VISIBLE
    }
}

/** Runs [block] on this receiver only when [condition] holds; returns the receiver either way. */
inline fun <T> T.doIf(condition: Boolean, block: T.() -> Any?): T = apply { if (condition) block() }

/** Shows [text] as the pill's label, or hides the pill when it is empty. */
fun TextView.setPillText(text: String) = setTextOrHide(text)

/** Fades the view in (visible) or out to GONE. */
fun View.setVisibilityAnimated(visible: Boolean) {
    // Cancelling first stops the end action of a pending fade-out, which would otherwise set GONE
    // on a view that is being shown.
    animate().cancel()
    if (visible) {
        // Only a hidden view restarts from alpha 0; a view that is already visible fades from its
        // current alpha.
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(300).start()
    } else {
        animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }.start()
    }
}

/** Removes [view] from the layout when [hide] is true, else shows it. */
fun hide(view: View, hide: Boolean) = view.setVisibleOrGone(!hide)
