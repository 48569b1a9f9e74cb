/*
 * Drives the QR code login screens under Robolectric: the options screen's two tabs and its scan
 * button, then the scanner fed a URL straight through its private handler by reflection. The scan
 * helper builds and sets up the scanner activity before invoking the handler, so each scan test
 * starts from a fully created screen, then advances the main looper so delayed work can run. One
 * test first registers an account in the Mock environment so the scanned code matches a MAC
 * already on the device.
 */
package qrlogin

import android.view.View
import android.widget.TextView
import app.authenticator.R
import app.authenticator.getAppComponent
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity
import au.com.valrevan.authenticator.qrcode.activity.AuthenticatorScanQrCodeActivity
import com.google.android.material.tabs.TabLayout
import mqui.customview.MqStickyButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The QR code login's screens: the how-to with its two tabs, and the scanner handed a decoded code. */
@RunWith(RobolectricTestRunner::class)
class QrScanTest {

    /**
     * The cast throws ClassCastException unless Robolectric's application is an
     * AuthenticatorApplication, and the Mock environment setup below depends on that type.
     */
    private val app = RuntimeEnvironment.getApplication() as AuthenticatorApplication

    /**
     * An extension on View, so lookups run from the decor view and the caller picks the view type
     * through the type argument.
     */
    private fun <T : View> View.child(id: Int): T = findViewById(id)

    @Test
    fun theMobileTabShowsItsFourthStepAndScanOpensTheScanner() {
        val options = Robolectric.buildActivity(AuthenticatorQrCodeOptionsActivity::class.java).setup().get()
        val root = options.window.decorView
        val tabs = root.child<TabLayout>(R.id.qr_tab_layout)
        // Index 1 is the second tab. Selecting it must show the fourth description line and put
        // the mobile text in the first line.
        tabs.selectTab(tabs.getTabAt(1))
        assertEquals(View.VISIBLE, root.child<View>(R.id.qr_description_text_4).visibility)
        assertEquals(options.getString(R.string.qr_description_mobile_1), root.child<TextView>(R.id.qr_description_text_1).text.toString())
        // Going back to tab 0 hides the fourth line again, so the visibility follows the selected
        // tab both ways.
        tabs.selectTab(tabs.getTabAt(0))
        assertEquals(View.GONE, root.child<View>(R.id.qr_description_text_4).visibility)

        // The button's primary click listener is a private field. It is read by reflection and
        // invoked directly instead of calling performClick on the view.
        val scan = root.child<MqStickyButton>(R.id.primary_button)
        (MqStickyButton::class.java.getDeclaredField("onPrimaryButtonClickListener").apply { isAccessible = true }
            .get(scan) as View.OnClickListener).onClick(scan)
        // Robolectric records started activities instead of launching them. The next recorded one
        // must be the scanner, and the options screen must be finishing behind it.
        assertEquals(AuthenticatorScanQrCodeActivity::class.java.name, shadowOf(options).nextStartedActivity.component!!.className)
        assertTrue(options.isFinishing)
    }

    /** The scanner, handed [url] as its barcode analyser hands on a decoded QR code. */
    private fun scan(url: String): AuthenticatorScanQrCodeActivity {
        // setup() takes the activity through create, start and resume before the URL is handed in.
        val activity = Robolectric.buildActivity(AuthenticatorScanQrCodeActivity::class.java).setup().get()
        // handleScannedUrl is private, so it is looked up by name with a single String parameter
        // and made accessible. If the method is renamed or its signature changes,
        // getDeclaredMethod throws NoSuchMethodException.
        AuthenticatorScanQrCodeActivity::class.java.getDeclaredMethod("handleScannedUrl", String::class.java)
            .apply { isAccessible = true }.invoke(activity, url)
        return activity
    }

    @Test
    fun aCodeForAMacAlreadyOnTheDeviceEndsTheScan() {
        // The Mock bank's getQRCodeMac gives MAC 12345678, already a login here.
        val accounts = app.getAppComponent().userAccountRepository
        // The environment is switched before the account is created, so the default environment
        // passed to createAccount is the Mock one.
        accounts.setEnvironment("Mock")
        val account = accounts.createAccount(accounts.getDefaultEnvironment(), false)
        accounts.updateSeed(account.id, "3132333435363738393031323334353637383930")
        accounts.updateAccountDetails(account.id, "12345678", "Sam's login", "PB")
        val activity = scan("https://login.authenticator.example/qr?code=auth-code")
        // Progress is visible as soon as the URL is handled, before any delay has run.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.scan_progress).visibility)
        // The code goes to the bank 1.7 s after the scan; the Mock bank answers after its delay.
        ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS)
        // The bank's answer finishes off the main thread, so this loop sleeps in real time and
        // drains the looper up to 100 times, about two seconds, until the finish is posted.
        repeat(100) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aCodeFromAnotherDomainIsIgnored() {
        // This host ends in authenticator.example but is not a subdomain of it, and the test
        // expects the scanner to drop it.
        val activity = scan("https://xauthenticator.example/qr?code=auth-code")
        // Two seconds is past the 1.7 s send delay, so a scheduled request would already have
        // shown progress. Both the progress and the hint animation stay gone.
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.scan_progress).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.scan_hint_animation).visibility)
    }
}
