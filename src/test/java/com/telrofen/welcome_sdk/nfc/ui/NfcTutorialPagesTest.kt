/*
 * Builds the tutorial pager adapter over two animation resources and instantiates both pages into
 * a FrameLayout. It then checks the page count, the container's children and the adapter's lotties
 * list. Destroying page 0 removes its view, and instantiating index 0 again keeps the list at two
 * entries, with slot 0 now holding the new page's animation view instead of the old one.
 */
package com.telrofen.welcome_sdk.nfc.ui

import android.view.View
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.telrofen.welcome_sdk.nfc.R
import com.telrofen.welcome_sdk.nfc.ui.tutorialviewpager.NfcTutorialViewPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The NFC tutorial's pager: a page made again at its index takes over that slot's animation view. */
@RunWith(RobolectricTestRunner::class)
class NfcTutorialPagesTest {

    @Test
    fun pagesAreAddedAndARecreatedPageReplacesItsSlot() {
        // The count follows this list, so two resources give two pages.
        val adapter = NfcTutorialViewPagerAdapter(
            arrayListOf(R.raw.onboard_sdk_lottie_tutorial_nfc_scan_1, R.raw.onboard_sdk_lottie_tutorial_nfc_scan_2)
        )
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        // instantiateItem adds the page view to the container and returns that view as the page
        // object.
        val first = adapter.instantiateItem(container, 0) as View
        adapter.instantiateItem(container, 1)
        assertEquals(2, adapter.count)
        assertEquals(2, container.childCount)
        assertEquals(2, adapter.lotties.size)

        // After destroyItem only the container shrinks; the next instantiate of index 0 leaves
        // lotties at size 2, so the slot is replaced and not appended.
        adapter.destroyItem(container, 0, first)
        assertEquals(1, container.childCount)
        val again = adapter.instantiateItem(container, 0) as View
        assertEquals(2, adapter.lotties.size)
        assertSame(again.findViewById<View>(R.id.tutorialLottieAnimationView), adapter.lotties[0])
        assertNotSame(first.findViewById<View>(R.id.tutorialLottieAnimationView), adapter.lotties[0])
        // The page view is its own page object, so isViewFromObject holds for a view paired with
        // itself.
        assertEquals(true, adapter.isViewFromObject(again, again))
    }
}
