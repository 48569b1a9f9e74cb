/*
 * Opens IDTypeChooserActivity with the extras the NFC flow passes and checks that leaving it
 * publishes a cancelled ID scan on ModuleResultsBus and finishes the activity. The test installs a
 * repository component and subscribes to the bus before building the activity, then presses back,
 * confirms the dialog and drains the main looper before reading the result.
 */
package com.telrofen.welcome_sdk.ui.tutorial

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The ID type chooser, opened as the NFC flow opens it: leaving it publishes a cancelled scan. */
@RunWith(RobolectricTestRunner::class)
class IDTypeChooserTest {

    @Test
    fun leavingPublishesACancelledScan() {
        val app = RuntimeEnvironment.getApplication()
        IncodeWelcome.Builder(app, "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
        // Subscribed before the activity is built, so the cancellation published later is
        // captured.
        val results = ModuleResultsBus.observeResults().test()
        // The extra keys are plain strings and must match the keys the activity reads.
        val intent = Intent(app, IDTypeChooserActivity::class.java)
            .putExtra("extraModule", Modules.NFC_SCAN)
            .putExtra("extraIdCategory", IdCategory.FIRST)
        val activity = Robolectric.buildActivity(IDTypeChooserActivity::class.java, intent).setup().get()

        // Back opens a dialog rather than leaving directly; the positive button confirms, and
        // idling the main looper runs the posted work that publishes the result.
        activity.onBackPressed()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        // The bus carries results of several types, so the single value is cast to IdScanResult
        // before its code is read.
        assertEquals(ResultCode.USER_CANCELLED, (results.values().single() as IdScanResult).resultCode)
        assertTrue(activity.isFinishing)
    }
}
