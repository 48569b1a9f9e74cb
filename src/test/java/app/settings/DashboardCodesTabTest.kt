package app.settings

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.R
import au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The codes tab: each login with a seed shows its rolling code, and the copy icon copies it. */
@RunWith(RobolectricTestRunner::class)
class DashboardCodesTabTest {

    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    @Test
    fun showsAndCopiesTheCodeOfEachLogin() {
        val graph = app.getAppComponent()
        val accounts = graph.userAccountRepository
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), true)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")

        val host = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val fragment = DashboardFragment.create()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // The logins are read on the io thread: idle the main looper until they are shown.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
            if (list.adapter!!.itemCount > 0) break
            Thread.sleep(20)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        // Eight digits: only six-digit codes are split in two.
        val expected = graph.totpService.generateOtp(accounts.findAccountById(account.id)!!.seed!!)!!
        assertEquals(expected, row.findViewById<TextView>(R.id.txtZaldeLia).text.toString())
        assertEquals("Sam's login", row.findViewById<TextView>(R.id.txtMac).text.toString())

        row.findViewById<View>(R.id.imgCopyZaldeLia).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(expected, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
