/*
 * Runs drawing commands inside a separate offscreen layer on the native canvas.
 */
package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

internal inline fun DrawScope.drawWithLayer(drawScope: DrawScope.() -> Unit) {
    val nativeCanvas = drawContext.canvas.nativeCanvas
    val checkpoint = nativeCanvas.saveLayer(null, null)
    this.drawScope()
    // Restoring by count also discards any saves the block left open.
    nativeCanvas.restoreToCount(checkpoint)
}
