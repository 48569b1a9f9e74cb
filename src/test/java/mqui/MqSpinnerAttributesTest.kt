/*
 * Builds the spinner view under Robolectric with a themed context and hand-made attribute sets,
 * checking that xs and inverse map to their enum values and an empty set gives the defaults.
 */
package mqui

import android.view.ContextThemeWrapper
import app.ui.textfield.LabelColor
import app.ui.textfield.SpacingSize
import au.com.valrevan.authenticator.R
import mqui.customview.MqSpinner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The spinner view's XML attributes pick its size and colour by name; without them it is M and BRAND. */
@RunWith(RobolectricTestRunner::class)
class MqSpinnerAttributesTest {

    /**
     * The app theme gives the view the theme attributes it reads while it is built.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun theXmlNamesSelectTheSizeAndColour() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.spinnerSize, "xs")
            .addAttribute(R.attr.spinnerType, "inverse")
            .build()
        val spinner = MqSpinner(context, attrs)
        assertEquals(SpacingSize.XS, spinner.spinnerSize)
        assertEquals(LabelColor.INVERSE, spinner.spinnerType)

        val plain = MqSpinner(context, Robolectric.buildAttributeSet().build())
        assertEquals(SpacingSize.M, plain.spinnerSize)
        assertEquals(LabelColor.BRAND, plain.spinnerType)
    }
}
