/*
 * Shows a typed toast and checks what Robolectric recorded. The returned toast must be the latest
 * one shown. Its custom view must hold the message in both the visible and the accessible text
 * view. Its background must use the error type's colour. The toast must sit at the bottom with the
 * given vertical offset.
 */
package au.com.valrevan.widget

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastHelperTest {

    @Test
    fun aTypedToastShowsTheMessageOnItsTypesColourAtTheBottom() {
        val context = RuntimeEnvironment.getApplication()
        // The error type chooses the background colour, and yOffset moves the toast up from the
        // bottom edge by 40.
        val toast = ToastHelper.showTyped(context, "Code copied", ToastHelper.ToastType.ERROR, yOffset = 40)

        // The helper returns the same toast it showed.
        assertEquals(toast, ShadowToast.getLatestToast())
        val view = toast.view!!
        assertEquals("Code copied", view.findViewById<TextView>(ViewIds.toastMessage).text.toString())
        // The same message goes into a second text view meant for accessibility.
        assertEquals("Code copied", view.findViewById<TextView>(ViewIds.toastAccessibleMessage).text.toString())
        // The background is expected to be a plain colour drawable, so the cast fails the test if
        // it is anything else.
        val background = view.findViewById<android.view.View>(ViewIds.toastBackground).background as ColorDrawable
        assertEquals(ContextCompat.getColor(context, ColorIds.toastError), background.color)
        assertEquals(Gravity.BOTTOM, toast.gravity)
        assertEquals(40, toast.yOffset)
    }
}
