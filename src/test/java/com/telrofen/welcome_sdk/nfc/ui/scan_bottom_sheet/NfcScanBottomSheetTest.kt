/*
 * Shows NfcScanBottomSheet from a FragmentActivity host that records each listener call. It drives
 * the sheet by setting its state or calling its scan callbacks, then advances the paused main
 * looper by set amounts to see the delayed work. Views are read through requireView after each
 * step. The tests cover scanning to scanned with a delayed success, a failed scan that tells the
 * host and closes after two seconds, and cancelling by button or back.
 */
package com.telrofen.welcome_sdk.nfc.ui.scan_bottom_sheet

import android.os.Looper
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.LocalDataSource
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.nfc.R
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The NFC scan sheet: what it shows for each scan state, and when it tells its host and closes. */
@RunWith(RobolectricTestRunner::class)
class NfcScanBottomSheetTest {

    /**
     * The sheet reports to the activity it is shown in, as the calls list proves, and calls keeps
     * the order of those reports.
     */
    class HostActivity : FragmentActivity(), NfcScanListener {
        val calls = mutableListOf<String>()
        override fun onScanSuccess() { calls += "success" }
        override fun onScanFailed() { calls += "failed" }
        override fun onScanCancelled() { calls += "cancelled" }
    }

    private lateinit var host: HostActivity
    private lateinit var sheet: NfcScanBottomSheet

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val local = LocalDataSource(app, app.getSharedPreferences("nfc-sheet-test", 0), null)
        // The NFC ID type is stored as ID before the repository wrapping this source is installed
        // and the sheet is shown.
        local.persistNfcIdType(IdScan.IdType.ID)
        val welcome = IncodeWelcome.Builder(app, "http://localhost:8080/").build()
        welcome.incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(local, null))
        host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        sheet = NfcScanBottomSheet()
        // show commits the fragment transaction asynchronously, and the idle that follows runs it
        // so requireView has a view.
        sheet.show(host.supportFragmentManager, "nfc")
        idle()
    }

    /**
     * idleFor moves the paused looper's clock forward by ms and runs every task due by then; 0
     * runs only what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * requireView throws once the sheet has no view, so it is only used while the sheet is added.
     */
    private fun <T : View> view(id: Int): T = sheet.requireView().findViewById(id)

    private fun text(id: Int) = view<TextView>(id).text.toString()

    private fun string(id: Int) = host.getString(id)

    @Test
    fun aScanMovesFromScanningToScannedAndTellsTheHostWhileTheSheetStaysForTheUpload() {
        // Each state change is followed by idle, so any work it posts runs before the views are
        // read.
        sheet.state = NfcScanBottomSheet.State.SCANNING
        idle()
        assertEquals(View.GONE, view<View>(R.id.nfcScanLottieAnimationView).visibility)
        assertEquals(View.VISIBLE, view<View>(R.id.scanningProgress).visibility)
        assertEquals(string(R.string.onboard_sdk_scan_bottom_sheet_title_scanning), text(R.id.tvNfcScanTitle))
        assertEquals(string(R.string.onboard_sdk_scan_bottom_sheet_instruction_scanning), text(R.id.tvNfcScanInstruction))

        sheet.onScanSuccess()
        idle()
        // INVISIBLE, not GONE, so the title and the cancel button keep their space in the layout.
        assertEquals(View.INVISIBLE, view<View>(R.id.tvNfcScanTitle).visibility)
        assertEquals(View.INVISIBLE, view<View>(R.id.btnCancelScan).visibility)
        assertEquals(string(R.string.onboard_sdk_scan_bottom_sheet_instruction_scanned), text(R.id.tvNfcScanInstruction))
        assertTrue(host.calls.isEmpty())

        // The success call lands after 400 ms but by 500 ms; the test checks both sides of that
        // window.
        idle(400)
        assertTrue(host.calls.isEmpty())
        idle(100)
        assertEquals(listOf("success"), host.calls)
        // The sheet stays added after success, so it is still there to show the upload state.
        assertTrue(sheet.isAdded)

        sheet.state = NfcScanBottomSheet.State.UPLOADING
        idle()
        assertEquals(string(R.string.onboard_sdk_scan_bottom_sheet_instruction_uploading), text(R.id.tvNfcScanInstruction))
    }

    @Test
    fun aFailedScanFillsTheBarThenTellsTheHostAndClosesAfterTwoSeconds() {
        sheet.state = NfcScanBottomSheet.State.SCANNING
        idle()
        sheet.onScanFailed()
        idle()
        val bar = view<ProgressBar>(R.id.scanningProgress)
        // A full bar, with progress equal to max, is what marks the failure.
        assertEquals(bar.max, bar.progress)
        assertEquals(string(R.string.onboard_sdk_scan_bottom_sheet_instruction_failed), text(R.id.tvNfcScanInstruction))

        // The failure callback comes after 1900 ms but by 2000 ms, and the sheet is removed by
        // then.
        idle(1900)
        assertTrue(host.calls.isEmpty())
        idle(100)
        assertEquals(listOf("failed"), host.calls)
        assertFalse(sheet.isAdded)
    }

    @Test
    fun cancellingOrGoingBackTellsTheHostAndClosesTheSheet() {
        // Cancel is pressed without setting a state, so it works from the sheet's first state.
        view<View>(R.id.btnCancelScan).performClick()
        idle()
        assertEquals(listOf("cancelled"), host.calls)
        assertFalse(sheet.isAdded)

        // The first sheet has been dismissed, so a new one is shown under its own tag.
        val second = NfcScanBottomSheet()
        second.show(host.supportFragmentManager, "nfc2")
        idle()
        @Suppress("DEPRECATION")
        second.requireDialog().onBackPressed()
        idle()
        // The host keeps its list, so both cancellations appear in order.
        assertEquals(listOf("cancelled", "cancelled"), host.calls)
        assertFalse(second.isAdded)
    }
}
