/*
 * Checks RxLifecycleObserver against a real activity lifecycle, and checks the hexToBytes string
 * extension. The lifecycle test counts the registry's observers before subscribing, while
 * subscribed and after disposing. This shows that the observer registers on subscribe and
 * unregisters on dispose.
 */
package com.telrofen.welcome_sdk.commons

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import com.telrofen.welcome_sdk.commons.extensions.hexToBytes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The SDK's lifecycle stream and hex decoding, which its screens and secure storage rest on. */
@RunWith(RobolectricTestRunner::class)
class CommonsHelpersTest {

    @Test
    fun lifecycleStreamReplaysTheLatestEventAndLetsGoWhenTheLastSubscriberLeaves() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val lifecycle = controller.get().lifecycle as LifecycleRegistry
        // Baseline count, since the activity's own components may already observe the lifecycle.
        val before = lifecycle.observerCount
        val observer = RxLifecycleObserver(lifecycle)
        val events = mutableListOf<Lifecycle.Event>()

        // The first event is ON_RESUME, the state the activity is already in, replayed to the new
        // subscriber.
        val subscription = observer.observe().subscribe { events.add(it) }
        controller.pause()
        // The main looper is idled so any delivery it has queued has run before the check.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(Lifecycle.Event.ON_RESUME, Lifecycle.Event.ON_PAUSE), events)
        assertEquals(before + 1, lifecycle.observerCount)

        subscription.dispose()
        assertEquals(before, lifecycle.observerCount)
    }

    @Test
    fun hexToBytesReadsEachPairAsOneByte() {
        // Each pair of hex digits makes one byte; 80 and ff exceed Byte.MAX_VALUE and come out as
        // -128 and -1.
        assertArrayEquals(byteArrayOf(0x00, 0x7f, 0x80.toByte(), 0xff.toByte()), "007f80ff".hexToBytes())
    }
}
