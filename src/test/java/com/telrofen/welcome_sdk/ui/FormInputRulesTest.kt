package com.telrofen.welcome_sdk.ui

import android.text.SpannableStringBuilder
import androidx.compose.ui.text.AnnotatedString
import com.telrofen.welcome_sdk.ui.dynamic_forms.PhoneNumberVisualTransformation
import com.telrofen.welcome_sdk.ui.ekyc.CapitalLetterOnlyInputFilter
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The input rules of the SDK's form fields: the dynamic forms' phone field and the eKYC letter fields. */
@RunWith(RobolectricTestRunner::class)
class FormInputRulesTest {

    @Test
    fun phoneFieldFormatsTheDigitsForItsRegionAndMapsTheCursor() {
        // The way the SDK's graph builds it: from the app's context, reading the metadata assets.
        val phoneUtils = PhoneNumberUtil.createInstance(RuntimeEnvironment.getApplication())
        val transformed = PhoneNumberVisualTransformation(regionCode = "US", phoneUtils = phoneUtils)
            .filter(AnnotatedString("6502530000"))

        assertEquals("(650) 253-0000", transformed.text.text)
        // A cursor after n digits goes before the next digit of the formatted text, after the last one at its end.
        assertEquals(6, transformed.offsetMapping.originalToTransformed(3))
        assertEquals(7, transformed.offsetMapping.originalToTransformed(4))
        assertEquals(10, transformed.offsetMapping.originalToTransformed(6))
        assertEquals(14, transformed.offsetMapping.originalToTransformed(10))
    }

    @Test
    fun capitalOnlyFilterKeepsCapitalsAndDropsAnythingElse() {
        val filter = CapitalLetterOnlyInputFilter()
        val dest = SpannableStringBuilder("AB")

        assertNull(filter.filter("CDE", 0, 3, dest, 2, 2))
        assertEquals("", filter.filter("Cd", 0, 2, dest, 2, 2))
        assertEquals("", filter.filter("C1", 0, 2, dest, 2, 2))
        assertEquals("", filter.filter("C ", 0, 2, dest, 2, 2))
    }
}
