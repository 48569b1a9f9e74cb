/*
 * Converts density-independent pixels to pixels with the context's display metrics and truncates
 * toward zero. Both functions return Int and differ only in whether the dp input is whole or
 * fractional.
 */
package com.telrofen.welcome_sdk.commons.ui.otp

import android.content.Context
import android.util.TypedValue

internal object Utils {

    @JvmStatic
    fun dpToPxInt(context: Context, dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).toInt()
    }

    /**
     * The fractional input still ends in a truncated Int, e.g. 1.5 dp at density 2.0 gives 3.
     */
    @JvmStatic
    fun dpToPxFloat(context: Context, dp: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            context.resources.displayMetrics
        ).toInt()
    }
}
