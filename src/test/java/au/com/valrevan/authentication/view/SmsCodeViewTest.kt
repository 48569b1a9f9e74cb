/*
 * Exercises SmsCodeView's six single-character fields under Robolectric, recording every code the
 * listener reports. The tests paste a message into one field, type and delete to move focus, and
 * assign smsCode directly. They then compare the field texts, the smsCode getter and the last
 * reported code.
 */
package au.com.valrevan.authentication.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.KeyEvent
import au.com.valrevan.authenticator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The six-field SMS code entry: typing, pasting and deleting across its fields. */
@RunWith(RobolectricTestRunner::class)
class SmsCodeViewTest {

    /**
     * Wraps the application in the app theme for the view's inflation.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Every value passed to onSmsCodeChanged, in order; the tests read the last one.
     */
    private val codes = mutableListOf<String>()
    private val view = SmsCodeView(context, Robolectric.buildAttributeSet().build()).apply {
        listener = object : SmsCodeView.SmsCodeListener {
            override fun onSmsCodeChanged(code: String) {
                codes += code
            }
        }
    }

    private fun fields() = listOf(view.edt1, view.edt2, view.edt3, view.edt4, view.edt5, view.edt6)

    @Test
    fun aPastedMessageFillsTheFieldsWithItsCode() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("sms", "Your code is 482913. Don't share it."))

        // Pasting into the third field still fills all six fields from the first one, using the
        // six digits found in the clip's text.
        view.edt3.onTextContextMenuItem(android.R.id.paste)
        // Idling runs the work posted after the paste before the fields are read.
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("4", "8", "2", "9", "1", "3"), fields().map { it.text.toString() })
        assertEquals("482913", view.smsCode)
        assertEquals("482913", codes.last())
    }

    @Test
    fun typingADigitMovesOnAndDeletingInAnEmptyFieldMovesBack() {
        view.edt1.requestFocus()
        // Setting a digit moves focus to the next field and reports the code so far.
        view.edt1.setText("7")
        ShadowLooper.idleMainLooper()
        assertEquals(true, view.edt2.isFocused)
        assertEquals("7", codes.last())

        // A delete key in the empty second field moves focus back to the first.
        view.edt2.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        assertEquals(true, view.edt1.isFocused)
    }

    @Test
    fun onlySixCharactersSetTheCodeAndANonDigitKeepsItsField() {
        // A five-character value is rejected and leaves every field empty.
        view.smsCode = "12345"
        assertEquals("", view.smsCode)

        view.smsCode = "12a456"
        ShadowLooper.idleMainLooper()
        // The non-digit a leaves the third field empty, while the other five digits fill their own
        // fields.
        assertEquals(listOf("1", "2", "", "4", "5", "6"), fields().map { it.text.toString() })
        // Digits present are joined without the empty field.
        assertEquals("12456", view.smsCode)
    }
}
