package com.telrofen.camera.analysis

import android.graphics.Bitmap

/** Looks at one camera frame and reports what it found, or null when it has nothing to say. */
interface FrameAnalyzer<T> {
    fun processBitmap(bitmap: Bitmap): T?
}
