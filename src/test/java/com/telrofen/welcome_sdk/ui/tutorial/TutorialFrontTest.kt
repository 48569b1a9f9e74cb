/*
 * Runs the ID front tutorial activity and pages through it with its Continue button. setUp
 * installs a repository component before the activity is built; the test then checks the page
 * count, that Continue moves one page per click, and that a click on the last page finishes the
 * activity.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The ID front tutorial pages through to its end, then leaves. */
@RunWith(RobolectricTestRunner::class)
class TutorialFrontTest {

    @Before
    fun setUp() {
        // Set before buildActivity, so the activity is created with the repository component in
        // place.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
    }

    @Test
    fun frontTutorialTurnsItsPagesAndLeavesAfterTheLast() {
        val activity = Robolectric.buildActivity(TutorialFrontActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)
        val next = activity.findViewById<View>(R.id.btnContinue)

        // Four pages, so three clicks move from item 0 to item 3 and the activity stays open; only
        // the click on the last page finishes it.
        assertEquals(4, pager.adapter!!.count)
        repeat(3) { next.performClick() }
        assertEquals(3, pager.currentItem)
        assertFalse(activity.isFinishing)
        next.performClick()
        assertTrue(activity.isFinishing)
    }
}
