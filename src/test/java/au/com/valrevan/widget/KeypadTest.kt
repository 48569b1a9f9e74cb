/*
 * Checks which keypad key a touch or a hardware key reaches. One keypad is laid out at 900 × 1000,
 * and a listener appends each reported key, backspace or retry to a list. Touches are sent as
 * single ACTION_DOWN events. Each test then compares the whole list, so the list shows both the
 * keys that were reached and the touches that reached nothing.
 */
package au.com.valrevan.widget

import android.app.Activity
import android.view.KeyEvent
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The PIN screen's keypad: which key a touch or a hardware key reaches, and when none does. */
@RunWith(RobolectricTestRunner::class)
class KeypadTest {

    /**
     * Each callback appends one entry, so the order of this list is the order in which the keys
     * were reported.
     */
    private val events = mutableListOf<String>()

    /**
     * The keypad is laid out but not measured, so touches are mapped against its own bounds alone.
     */
    private val keypad = Keypad(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build()).apply {
        setOnClickListener(object : Keypad.KeypadListener {
            override fun onKeyPressed(key: String) {
                events += key
            }

            override fun onBackspace() {
                events += "delete"
            }

            override fun onPinRetry() {
                events += "extra"
            }
        })
        layout(0, 0, 900, 1000)
    }

    /**
     * Only a down event is sent, so the keypad must act on the press itself.
     */
    private fun tap(x: Float, y: Float) {
        val event = MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, x, y, 0)
        keypad.onTouchEvent(event)
        event.recycle()
    }

    @Test
    fun touchesReachTheKeyOfTheirRowAndColumn() {
        // Rows end at 30%, 50%, 70% and 100% of the height; columns are thirds.
        tap(450f, 100f)
        // 299 is still in the first row (0 to 300), so this reaches 3.
        tap(850f, 299f)
        // 300 starts the second row, so this reaches 4.
        tap(100f, 300f)
        tap(450f, 600f)
        tap(850f, 699f)
        // In the bottom row the left key reports a backspace and the right key reports a retry.
        tap(100f, 900f)
        tap(450f, 900f)
        tap(850f, 900f)
        // y = 1000 equals the height and lies outside every row, so this ninth tap adds nothing to
        // the eight events.
        tap(450f, 1000f)

        assertEquals(listOf("2", "3", "4", "8", "9", "delete", "0", "extra"), events)
    }

    @Test
    fun aDisabledKeypadIgnoresTouchesUntilEnabledAgain() {
        // The touch at (450, 400), which would reach key 5, is dropped while the keypad is
        // disabled and reported once it is enabled again.
        keypad.disable()
        tap(450f, 400f)
        keypad.enable()
        tap(450f, 400f)

        assertEquals(listOf("5"), events)
    }

    @Test
    fun hardwareDigitsAndDeleteReachTheirKeys() {
        // Hardware keys reach the keypad while it holds the focus in a window.
        Robolectric.buildActivity(Activity::class.java).setup().get().setContentView(keypad)
        keypad.requestFocus()
        // A key down followed by a key up for 7 yields a single "7", so only one of the two events
        // reports the key.
        keypad.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_7))
        keypad.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_7))
        // The delete key code reports a backspace.
        keypad.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))

        assertEquals(listOf("7", "delete"), events)
    }
}
