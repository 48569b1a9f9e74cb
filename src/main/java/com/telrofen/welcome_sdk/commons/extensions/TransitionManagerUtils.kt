/*
 * Wraps the androidx delayed transition so a callback can run once the transition on a view group
 * ends. The two shorter overloads fill in defaults and pass down to the full one: the first uses
 * an accessibility subtree-change notice as the callback, and the second uses an AutoTransition.
 * The full overload adds a listener and then starts the transition on the group.
 */
package com.telrofen.welcome_sdk.commons.extensions

import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent

import androidx.annotation.Keep

import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager

@Keep
object TransitionManagerUtils {
    @JvmStatic
    fun beginDelayedTransition(
            group: ViewGroup,
            animate: Boolean
    ) {
        // Once the transition ends, let accessibility services know the subtree changed
        beginDelayedTransition(
                group,
                animate,
                onEnd = {
                    group.notifySubtreeAccessibilityStateChanged(group, group, AccessibilityEvent.CONTENT_CHANGE_TYPE_SUBTREE)
                }
        )
    }

    @JvmStatic
    fun beginDelayedTransition(
            group: ViewGroup,
            animate: Boolean,
            onEnd: () -> Unit
    ) {
        // A fresh AutoTransition is built per call, so each listener attached downstream belongs
        // to one call only.
        beginDelayedTransition(
                group,
                AutoTransition(),
                animate,
                onEnd
        )
    }

    @JvmStatic
    fun beginDelayedTransition(
            group: ViewGroup,
            transition: Transition,
            animate: Boolean,
            onEnd: () -> Unit
    ) {
        // onEnd only runs when the flag is set
        transition.addListener(object : Transition.TransitionListener {
            override fun onTransitionEnd(transition: Transition) {
                // With animate false the transition still runs; only the callback is skipped.
                if (animate) onEnd()
            }

            override fun onTransitionResume(transition: Transition) {
            }

            override fun onTransitionPause(transition: Transition) {
            }

            override fun onTransitionCancel(transition: Transition) {
            }

            override fun onTransitionStart(transition: Transition) {
            }
        })
        // The listener is added first, so it is already attached when the transition starts.
        TransitionManager.beginDelayedTransition(group, transition)
    }
}
