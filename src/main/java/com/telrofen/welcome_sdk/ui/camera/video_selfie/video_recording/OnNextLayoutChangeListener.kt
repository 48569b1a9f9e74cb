/*
 * Lets a caller wait for a view's next layout pass and then receive its global visible rect
 * through a callback.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_recording

import android.graphics.Rect
import android.view.View

// Reports the view's global visible rect once, after the next layout pass
internal class OnNextLayoutChangeListener(
    private val view: View,
    private val rect: Rect,
    private val callback: (Rect) -> Unit,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself before anything else makes the callback run for only one layout change.
        v.removeOnLayoutChangeListener(this)
        // The rect given at construction is filled in place and handed to the callback, so the
        // same object is reused.
        view.getGlobalVisibleRect(rect)
        callback(rect)
    }
}
