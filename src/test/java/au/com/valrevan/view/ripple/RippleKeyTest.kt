/*
 * Draws a keypad key into a bitmap before a touch, during its ripple and after the ripple ends.
 * The keypad is measured and laid out at 900 × 1000 so its keys have real sizes. One pixel left of
 * key 5's centre is sampled each time. Robolectric's system clock is advanced to move the ripple's
 * animation on, and native graphics mode lets the drawing produce real pixels.
 */
package au.com.valrevan.view.ripple

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import au.com.valrevan.widget.Keypad
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** A key pressed on the keypad plays its ripple: a circle that grows from the key's centre, then fades. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RippleKeyTest {

    @Test
    fun aPressedKeyDrawsItsRippleUntilItHasFaded() {
        // An empty attribute set makes the keypad use its default attributes.
        val keypad = Keypad(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build())
        // Exact measure specs give every child key a size; without them the key would have zero
        // width and the probe would have no pixel to read.
        keypad.measure(
            View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY)
        )
        keypad.layout(0, 0, 900, 1000)
        val key5 = keypad.findViewById<View>(ui.R.id.txt_key_5)
        // Left of the digit, inside the ripple once it has grown a third of the way.
        val probe = { drawn(key5).getPixel(key5.width / 2 - 40, key5.height / 2) }

        // Before any touch the sampled pixel is fully transparent.
        assertEquals(Color.TRANSPARENT, probe())

        // At 900 × 1000, y 400 lies in the second row (300 to 500) and x 450 in the middle column,
        // so the touch reaches key 5.
        val down = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 450f, 400f, 0)
        keypad.onTouchEvent(down)
        down.recycle()
        // The ripple reads elapsed time from the system clock, so advancing it by 100 ms is what
        // lets the circle grow far enough to cover the probe.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        assertNotEquals(Color.TRANSPARENT, probe())

        // 400 ms after the touch the ripple has faded and the pixel is transparent again.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        assertEquals(Color.TRANSPARENT, probe())
    }

    /**
     * Renders the view into a fresh ARGB bitmap, so each call shows the current frame of the
     * ripple.
     */
    private fun drawn(view: View): Bitmap =
        Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}
