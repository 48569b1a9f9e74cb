/*
 * Checks, under Robolectric, that the CURP activity's presenter can report results more than once
 * and that only publishing ends the screen. The test installs a repository component on a new SDK
 * instance and subscribes to the shared result bus. It then launches the activity, calls the
 * presenter directly, and reads both the bus and the activity's finishing flag.
 */
package com.telrofen.welcome_sdk.ui.curp_validation

import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ModuleResultsBus
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.repositoryComponent
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The CURP screen's injected presenter: an attempt that isn't the last reaches the flow and the screen stays; the last one closes it. */
@RunWith(RobolectricTestRunner::class)
class CurpValidationScreenTest {

    @Test
    fun onlyThePublishedResultClosesTheScreen() {
        IncodeWelcome.Builder(RuntimeEnvironment.getApplication(), "http://localhost:8080/").build()
            .incodeWelcomeRepositoryComponent = repositoryComponent(IncodeWelcomeRepository(null, null))
        // Subscribing before the activity starts means every result the presenter emits below is
        // recorded, in order.
        val results = ModuleResultsBus.observeResults().test()
        val activity = Robolectric.buildActivity(CurpValidationActivity::class.java).setup().get()

        activity.presenter.notifyResult(CurpValidationResult(ResultCode.ERROR, false))
        // notifyResult has already put ERROR on the bus at this point, yet the activity keeps
        // running.
        assertFalse(activity.isFinishing)
        activity.presenter.publishResult(CurpValidationResult(ResultCode.SUCCESS, true))

        assertEquals(listOf(ResultCode.ERROR, ResultCode.SUCCESS), results.values().map { it.resultCode })
        assertTrue(activity.isFinishing)
    }
}
