/*
 * Sets the static IncodeWelcome.recordingPermissionData to null, to a cancelled result and to an
 * OK result in turn, and checks that hasRecordingPermission is true only for RESULT_OK.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Activity
import android.content.Intent
import com.telrofen.welcome_sdk.IncodeWelcome
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Screen recording may start only once the user granted the capture prompt. */
@RunWith(RobolectricTestRunner::class)
class ScreenRecordingUtilsTest {

    @After
    fun forgetThePermission() {
        // The field is static, so it is cleared after each test to keep later tests from
        // inheriting a granted permission.
        IncodeWelcome.recordingPermissionData = null
    }

    @Test
    fun onlyAGrantedCapturePromptGivesThePermission() {
        IncodeWelcome.recordingPermissionData = null
        assertFalse(ScreenRecordingUtils.hasRecordingPermission())

        // Data is present but carries RESULT_CANCELED, so there is still no permission; an empty
        // Intent is enough.
        IncodeWelcome.recordingPermissionData = IncodeWelcome.RecordingPermissionData(Intent(), Activity.RESULT_CANCELED)
        assertFalse(ScreenRecordingUtils.hasRecordingPermission())

        IncodeWelcome.recordingPermissionData = IncodeWelcome.RecordingPermissionData(Intent(), Activity.RESULT_OK)
        assertTrue(ScreenRecordingUtils.hasRecordingPermission())
    }
}
