/*
 * Runs DashboardCodesPresenter against real account and code repositories that share one encrypted
 * shared-preferences store. Time comes from a hand-set clock, and a TestScheduler is installed as
 * RxJava's computation scheduler. A recording view keeps the countdowns, copied codes, messages
 * and rows the presenter pushes, and a row source titles each row with its account id so the order
 * can be checked. Tests add accounts, attach the view, then move the clock and the scheduler by
 * hand, so wall time and timed emissions change only when a test moves them.
 */
package app.dashboard

import analytics2.CompositeAnalyticsTracker
import app.accounts.sync.AccountSyncer
import app.crypto2.AesEncryptor
import app.dashboard.view.DashboardView
import app.devicehealth.ConnectivityNetworkRepository
import app.devicehealth.DeviceHealthMonitor
import app.devicehealth.NotificationManagerSettings
import app.itemdiff.ItemDiffer
import app.payment2.CachingSchedulerProvider
import app.payment2.SharedPrefsStore
import app.provider.GsonSerializer
import app.useraccount.UserAccountStore
import app.zaldelia.TotpRepositoryImpl
import au.com.valrevan.authenticator.dashboard.view.item.InfoItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.repository.useraccount.model.UserAccount
import au.com.valrevan.totp.TotpOtpSource
import encrypted.storage.EncryptedRepository
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.util.Calendar
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import time.TimeSource
import totp.TotpCounter

@RunWith(RobolectricTestRunner::class)
class DashboardCodesPresenterTest {

    private class Clock(var millis: Long) : TimeSource {
        /**
         * nowMillis returns the last value set, so the code step changes only when a test assigns
         * millis.
         */
        override fun nowMillis() = millis
        override fun toCalendar(millis: Long): Calendar = Calendar.getInstance().apply { timeInMillis = millis }
        override fun isTimeInSync() = true
        override fun formatNow(desiredFormat: String) = ""
    }

    /** Records what the presenter shows. */
    private class View : DashboardView {
        /**
         * Each entry pairs the seconds left with the presenter's immediate flag.
         */
        val countdowns = mutableListOf<Pair<Long, Boolean>>()
        val copied = mutableListOf<String?>()
        /**
         * Both showMessage and showErrorMessage add to this list, so it holds every message in
         * order.
         */
        val messages = mutableListOf<String>()
        var noAccounts: Boolean? = null
        var shownItems: List<BaseItem<*, *>> = emptyList()

        override fun updateCountdown(seconds: Long, immediate: Boolean) { countdowns += seconds to immediate }
        override fun copyToClipboard(code: String?) { copied += code }
        override fun showMessage(message: String) { messages += message }
        override fun showErrorMessage(message: String) { messages += message }
        override fun setNoAccounts(noAccounts: Boolean) { this.noAccounts = noAccounts }
        /**
         * Each callback takes a snapshot of the full list, so shownItems is always the latest
         * ordering, whatever change produced it.
         */
        override fun getItems() = object : ItemDiffer.ItemUpdateCallback<BaseItem<*, *>> {
            override fun updateItemInserted(items: List<BaseItem<*, *>>, i: Int) { shownItems = items.toList() }
            override fun updateItemMoved(items: List<BaseItem<*, *>>, fromPosition: Int, toPosition: Int) { shownItems = items.toList() }
            override fun updateItemChanged(items: List<BaseItem<*, *>>, toPosition: Int) { shownItems = items.toList() }
            override fun updateItemRemoved(items: List<BaseItem<*, *>>, toPosition: Int) { shownItems = items.toList() }
        }
        override fun showLoading() {}
        override fun showSubtitle(subTitle: String) {}
        override fun setOffline(offline: Boolean) {}
        override fun setTimeOutOfSync(outOfSync: Boolean) {}
        override fun setPushNotificationsDisabled(disabled: Boolean) {}
        override fun showDataError() {}
        override fun showTutorial() {}
        override fun hideTutorial() {}
        override fun removeAccount(mac: String?) {}
        override fun refreshAccount(userId: String) {}
        override fun getResourceString(resId: Int) = RuntimeEnvironment.getApplication().getString(resId)
        override fun getResourceString(resId: Int, vararg formatArgs: Any) = RuntimeEnvironment.getApplication().getString(resId, *formatArgs)
        override fun getQuantityString(resId: Int, quantity: Int) = ""
        override fun getQuantityString(resId: Int, quantity: Int, vararg formatArgs: Any) = ""
        override fun getStringArray(resId: Int) = arrayOf<String>()
    }

    private val ticks = TestScheduler()
    /**
     * This value is an exact multiple of 30 000 ms (33 333 334 periods), so it starts a 30 s step.
     * The clock begins 10 s into that step, which leaves 20 s.
     */
    private val stepStart = 1_000_000_020_000L
    private val clock = Clock(stepStart + 10_000)
    private val store = EncryptedRepository(
        SharedPrefsStore(RuntimeEnvironment.getApplication(), BehaviorSubject.create(), "dashboard-test"),
        AesEncryptor("device-salt"),
        GsonSerializer()
    )
    /**
     * The account store and the code repository are given the same encrypted store.
     */
    private val accounts = UserAccountStore(store, Schedulers.trampoline())
    private val codes = TotpRepositoryImpl(
        clock, TotpCounter(30), TotpOtpSource(clock), CachingSchedulerProvider(Schedulers.trampoline()), store
    )

    /** One info row per account, titled with its id, so the order the presenter gives can be read. */
    private val rows = object : DashboardItemSource {
        // A null account list yields no rows.
        override fun buildItems(data: DashboardItemSource.DashboardData): List<BaseItem<*, *>> =
            data.accounts.orEmpty().mapIndexed { i, account -> InfoItem(InfoItem.ItemData(account.id, "", i)) }
    }

    /**
     * Every scheduler except ticks is trampoline, so untimed work runs synchronously on the test
     * thread. The syncer does nothing.
     */
    private val presenter = DashboardCodesPresenter(
        CompositeAnalyticsTracker(), accounts, codes,
        DeviceHealthMonitor(
            ConnectivityNetworkRepository(RuntimeEnvironment.getApplication()),
            NotificationManagerSettings(RuntimeEnvironment.getApplication()), clock, ticks, Schedulers.trampoline()
        ), rows,
        Schedulers.trampoline(), Schedulers.trampoline(),
        object : AccountSyncer { override fun sync() {} }
    )

    @Before
    fun sampleOnATestClock() {
        // Every computation-scheduler timer that the presenter or its monitor starts now waits for
        // ticks to be advanced.
        RxJavaPlugins.setComputationSchedulerHandler { ticks }
    }

    @After
    fun reset() {
        // The view is detached before the plugins are reset, and the reset keeps the test
        // scheduler from reaching later tests.
        presenter.onDetach()
        RxJavaPlugins.reset()
    }

    private fun addAccount(seed: String?, tokensValid: Boolean): UserAccount {
        // A null seed leaves the account without one; token validity is set either way.
        val account = accounts.createAccount("prod", false)
        seed?.let { accounts.updateSeed(account.id, it) }
        accounts.setTokensValid(account.id, tokensValid)
        return account
    }

    @Test
    fun codesAdvanceWithTheClockAndOnlySeededAccountsAreListed() {
        val valid = addAccount("3132333435363738393031323334353637383930", tokensValid = true)
        val invalid = addAccount("4142434445464748494a4b4c4d4e4f5051525354", tokensValid = false)
        addAccount(null, tokensValid = true)
        val view = View()
        presenter.onAttach(view)

        // Advancing by 100 ms lets the first timed samples run under ticks.
        ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        // 20 s are left in the step; the accounts without a seed are dropped, invalid tokens first.
        assertEquals(20L to true, view.countdowns.first())
        assertEquals(listOf(invalid.id, valid.id), view.shownItems.map { (it.item as InfoItem.ItemData).title })
        assertEquals(false, view.noAccounts)

        // The countdown runs between clock ticks.
        ticks.advanceTimeBy(1, TimeUnit.SECONDS)
        assertTrue(view.countdowns.contains(19L to false))

        presenter.showError(valid.id)
        // showError copies the account's current code to the view, and single() also checks that
        // exactly one copy was made.
        val first = view.copied.single()

        // The next step restarts the countdown from the whole period and gives a new code.
        clock.millis = stepStart + 30_000
        ticks.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        assertEquals(30L to true, view.countdowns.last())
        presenter.showError(valid.id)
        assertNotEquals(first, view.copied.last())
        assertEquals(8, view.copied.last()!!.length)
        assertEquals("Code copied", view.messages.last())
    }

    @Test
    fun copyingTheCodeOfAnAccountWithoutSeedShowsAnError() {
        // The account has valid tokens, so the missing seed is the only thing keeping it from
        // having a code.
        val seedless = addAccount(null, tokensValid = true)
        val view = View()
        presenter.onAttach(view)

        presenter.showError(seedless.id)

        assertTrue(view.copied.isEmpty())
        assertEquals("Sorry, something went wrong", view.messages.single())
    }
}
