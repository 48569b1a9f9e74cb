/*
 * Compares two barcode quads by the area of their polygons so that the larger one sorts first.
 * invoke hands both quads to areaDifference, which subtracts the first quad's area from the
 * second's.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import kotlin.jvm.internal.Lambda

internal class MostProminentBarcodeOrder : Lambda<Int>(2), Function2<IdCaptureKitAndroid.BarcodeQuad, IdCaptureKitAndroid.BarcodeQuad, Int> {
    companion object {
        /**
         * For example, areas 50 for a and 80 for b give 80 - 50 = 30. The positive result places a
         * after b, so the larger quad comes first.
         */
        private fun areaDifference(a: IdCaptureKitAndroid.BarcodeQuad, b: IdCaptureKitAndroid.BarcodeQuad): Int = QuadUtils.polygonArea(b.quad) - QuadUtils.polygonArea(a.quad)
    }

    override fun invoke(p1: IdCaptureKitAndroid.BarcodeQuad, p2: IdCaptureKitAndroid.BarcodeQuad): Int = areaDifference(p1, p2)
}
