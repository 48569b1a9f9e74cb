/*
 * Builds the front and passport tutorial adapters with the age assurance flag on and off and
 * checks their page counts and which fragment sits at given positions. With the flag on, an age
 * assurance page is inserted at position 0, moving the tutorial's own pages up by one, so count
 * grows from 4 to 5.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialFrontAdapter
import com.telrofen.welcome_sdk.ui.tutorial.adapters.TutorialPassportAdapter
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialAgeAssuranceFragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront1Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialFront4Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport1Fragment
import com.telrofen.welcome_sdk.ui.tutorial.fragments.TutorialPassport4Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The ID tutorial's pages: the age assurance page comes first only when the flow asks for it. */
@RunWith(RobolectricTestRunner::class)
class TutorialPagesTest {

    /**
     * Each call builds a new activity, so every adapter gets its own fragment manager.
     */
    private fun fragmentManager(): FragmentManager =
        Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

    @Test
    fun frontTutorialStartsWithAgeAssuranceOnlyWhenIncluded() {
        // Five pages with the flag: age assurance at 0 and the last front page at 4.
        val withAge = TutorialFrontAdapter(fragmentManager(), true)
        assertEquals(5, withAge.count)
        assertTrue(withAge.getItem(0) is TutorialAgeAssuranceFragment)
        assertTrue(withAge.getItem(4) is TutorialFront4Fragment)

        // Four pages without it: the front pages occupy 0 to 3.
        val withoutAge = TutorialFrontAdapter(fragmentManager(), false)
        assertEquals(4, withoutAge.count)
        assertTrue(withoutAge.getItem(0) is TutorialFront1Fragment)
        assertTrue(withoutAge.getItem(3) is TutorialFront4Fragment)
        // A position past the last page returns null for the front adapter rather than throwing.
        assertNull(withoutAge.getItem(4))
    }

    @Test
    fun passportTutorialStartsWithAgeAssuranceOnlyWhenIncluded() {
        // The passport adapter follows the same rule: age assurance at 0, the first passport page
        // at 1.
        val withAge = TutorialPassportAdapter(fragmentManager(), true)
        assertEquals(5, withAge.count)
        assertTrue(withAge.getItem(0) is TutorialAgeAssuranceFragment)
        assertTrue(withAge.getItem(1) is TutorialPassport1Fragment)

        // Without the flag the passport pages occupy positions 0 to 3.
        val withoutAge = TutorialPassportAdapter(fragmentManager(), false)
        assertEquals(4, withoutAge.count)
        assertTrue(withoutAge.getItem(0) is TutorialPassport1Fragment)
        assertTrue(withoutAge.getItem(3) is TutorialPassport4Fragment)
    }
}
