/*
 * Picks a readable text color for a bitmap. It averages every pixel's channels, takes the weighted
 * luminance of that average, and chooses grey for light backgrounds or white for dark ones.
 * textColorMapper wraps this as an RxJava Function so streams of bitmaps can be mapped to colors.
 * A null bitmap gives grey, and so does one that fails to read.
 */
package app.payment2

import android.graphics.Bitmap
import android.graphics.Color
import io.reactivex.functions.Function as ProfileUpdater
import timber.log.Timber

object PaletteUtils {

    private fun textColorFor(bitmap: Bitmap?): Int {
        if (bitmap == null) {
            return Color.rgb(124, 124, 124)
        }
        val textColor = average(bitmap)
        return contrastingTextColor(textColor)
    }

    @JvmStatic
    fun textColorMapper() = ProfileUpdater<Bitmap, Int> { textColorFor(it) }

    /**
     * Calculates the luminance from the supplied [rgbi] value.
     */
    @JvmStatic
    fun luminance(rgbi: Int) : Int {
        // The weights 0.299, 0.587 and 0.114 give a value in 0..255; pure red (255,0,0) gives 76.
        return (Color.red(rgbi) * 0.299f + Color.green(rgbi) * 0.587f + Color.blue(rgbi) * 0.114f).toInt()
    }

    /**
     * For a given [rgbi], return a grey or white color with sufficient contrast.
     */
    @JvmStatic
    fun contrastingTextColor(rgbi: Int): Int {
        // Light colors get grey text: white has luminance 255, which is at least 153, so it gets
        // grey, while pure red at 76 gets white.
        return if (luminance(rgbi) >= 153) Color.rgb(124, 124, 124) else Color.WHITE
    }

    private fun average(bitmap: Bitmap): Int {
        return try {
            averageColor(bitmap)
        } catch (e: Exception) {
            Timber.tag("PaletteUtils").e("Failed to load bitmap")
            // Any failure, including division by zero for a zero-size bitmap, yields white, which
            // then maps to grey text.
            Color.WHITE
        }
    }

    private fun averageColor(source: Bitmap): Int {

        val hasAlpha = source.hasAlpha()
        val length = source.width * source.height
        val pixels = IntArray(length)

        source.getPixels(pixels, 0, source.width, 0, 0, source.width, source.height)

        var redBucket = 0
        var greenBucket = 0
        var blueBucket = 0
        var alphaBucket = 0

        for (y in 0 until source.height) {
            for (x in 0 until source.width) {

                val color = pixels[x + y * source.width]
                redBucket += color shr 16 and 0xFF
                greenBucket += color shr 8 and 0xFF
                blueBucket += color and 0xFF

                if (hasAlpha) {
                    alphaBucket += color ushr 24
                }
            }
        }

        // Integer division truncates each channel's mean; a bitmap without alpha gives a fully
        // opaque result.
        return Color.argb(
                if (hasAlpha) alphaBucket / length else 255,
                redBucket / length,
                greenBucket / length,
                blueBucket / length)
    }
}
