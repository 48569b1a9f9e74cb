/*
 * Attaches a ListenerHolder to a View as a tag, creating it on first use, so listeners live as
 * long as the view keeps the tag. isFlagged reads a Boolean tag and gives false when the tag is
 * absent or not a Boolean. hasFlaggedAncestor is true when any View among the parents is flagged.
 */
package ui.view.listeners

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors
import androidx.customview.poolingcontainer.PoolingContainerListener as ViewEventListener
import res.R

private val flagTagId = R.id.view_listeners_flag_tag

private val listenersTagId = R.id.view_listeners_listeners_tag

@SuppressLint("ExecutorRegistration")
internal fun View.addListener(listener: ViewEventListener) {
    getOrCreateHolder().addListener(listener)
}

private fun View.getOrCreateHolder(): ListenerHolder {
    // The cast throws ClassCastException if this tag id holds anything other than a
    // ListenerHolder.
    val listeners = this.getTag(listenersTagId) as ListenerHolder?
    if (listeners != null) return listeners

    return ListenerHolder().also {
        this.setTag(listenersTagId, it)
    }
}

internal val View.isFlagged: Boolean
    get() = (this.getTag(flagTagId) as? Boolean) ?: false

internal val View.hasFlaggedAncestor: Boolean
    get() = this.ancestors.any { (it as? View)?.isFlagged ?: false }

@SuppressLint("ExecutorRegistration")
internal fun View.removeListener(listener: ViewEventListener) {
    getOrCreateHolder().removeListener(listener)
}
