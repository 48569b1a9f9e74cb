package com.telrofen.welcome_sdk.ui.camera.video_selfie

import android.graphics.Rect

/**
 * What a video selfie's scan step made of one frame: the data it found, where it cropped the frame,
 * and the state it reached. [empty] carries the state alone.
 */
class Something<D, E>(
    @JvmField val data: D?,
    @JvmField val cropRect: Rect?,
    @JvmField val error: E?,
) {
    companion object {
        @JvmStatic
        fun <D, E> empty(error: E): Something<D, E> = Something(null, null, error)

        @JvmStatic
        fun <D, E> from(data: D, cropRect: Rect?, error: E): Something<D, E> = Something(data, cropRect, error)
    }
}
