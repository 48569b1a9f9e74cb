/*
 * Shows the mandatory audio permission dialog in a FragmentActivity and clicks its open-settings
 * button. It then checks that the listener heard the click once and that the dialog has left the
 * fragment manager.
 */
package com.telrofen.welcome_sdk.ui.permissions

import androidx.fragment.app.FragmentActivity
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The mandatory audio permission prompt hands the settings choice to its screen and closes. */
@RunWith(RobolectricTestRunner::class)
class AudioPermissionMandatoryDialogTest {

    @Test
    fun openSettingsTellsTheScreenAndCloses() {
        // The SDK's views read its configuration when they are created.
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build().incodeWelcomeRepositoryComponent =
            repositoryComponent(IncodeWelcomeRepository(null, null))
        // A FragmentActivity supplies the supportFragmentManager the dialog is shown with.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var opened = 0
        val dialog = AudioPermissionMandatoryDialog.newInstance()
        // Set before show, so the click below reaches this counter.
        dialog.listener = object : PermissionsMandatoryContract.View {
            override fun onBtnOpenSettingsClicked() {
                opened++
            }
        }
        dialog.show(host.supportFragmentManager, "audio")
        // Runs the show transaction now, so the dialog's view exists before requireView.
        host.supportFragmentManager.executePendingTransactions()

        dialog.requireView().findViewById<android.view.View>(R.id.btnOpenSettings).performClick()
        // Lets queued main-looper work, such as the dismissal, finish before the checks.
        ShadowLooper.idleMainLooper()

        assertEquals(1, opened)
        // No fragment under the tag means the dialog has dismissed itself.
        assertNull(host.supportFragmentManager.findFragmentByTag("audio"))
    }
}
