package twofa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import app.authenticator.getAppComponent
import app.view.ActivityInjector
import app.view.BaseMvpActivity
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.twofa.view.fragment.GetSeedFragment
import au.com.valrevan.authenticator.twofa.view.item.OnboardingActionItem
import au.com.valrevan.authenticator.twofa.view.item.TitleItem
import au.com.valrevan.recyclerview.adapter.ItemAdapter
import au.com.valrevan.twofa.view.fragment.listener.TwoFaSuccessListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * The seed step's summary (GetSeedFragment over DevicePushRegistrationPresenter, built by
 * TutorialFragmentComponent) against the Mock bank, hosted as the setup screen hosts it.
 */
@RunWith(RobolectricTestRunner::class)
class SeedSummaryTest {

    /**
     * RegisterMobileTest reuses this activity. Injection runs before super.onCreate, so injected
     * members are already set while the base class creates the activity.
     */
    class Host : BaseMvpActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            ActivityInjector.injectAll(this, getAppComponent())
            super.onCreate(savedInstanceState)
        }
    }

    /** Stands where the setup screen stands, and counts its hand-on home. */
    class Setup : Fragment(), TwoFaSuccessListener {
        /**
         * Counts navigateToHome calls.
         */
        var home = 0
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = R.id.fragment_container }
        override fun navigateToHome() { home++ }
    }

    private val app = (RuntimeEnvironment.getApplication() as AuthenticatorApplication).apply {
        getAppComponent().userAccountRepository.setEnvironment("Mock")
    }

    private fun settle() = repeat(50) {
        Thread.sleep(20)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theSummaryListsTheSeedAndAFailedPushAndSkipsOnHome() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val setup = Setup()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, setup).commitNow()
        val step = GetSeedFragment.newInstance(false)
        setup.childFragmentManager.beginTransaction().add(R.id.fragment_container, step).commitNow()
        settle()

        // The seed is registered; push registration fails here (no Firebase token under
        // Robolectric), so the summary marks push as to be enabled and offers to skip it.
        val items = (step.getItems() as ItemAdapter).items
        // Only the first two action rows are compared, by id and status.
        val rows = items.filterIsInstance<OnboardingActionItem>().map { it.item.id to it.item.status }.take(2)
        assertEquals(listOf("register_seed" to OnboardingActionItem.Status.SUCCESS,
            "register_push" to OnboardingActionItem.Status.ACTION), rows)
        assertEquals("Almost there", items.filterIsInstance<TitleItem>().single().item.title)

        val list = step.requireView().findViewById<RecyclerView>(R.id.item_list)
        // RecyclerView binds only the rows near the visible area, so the list is scrolled to the
        // last item and settled before that row's button can be found.
        list.scrollToPosition(items.size - 1)
        settle()
        // findViewById on the list returns the first view with that id among the rows currently
        // bound.
        list.findViewById<Button>(R.id.button).performClick()
        assertEquals(1, setup.home)
    }
}
