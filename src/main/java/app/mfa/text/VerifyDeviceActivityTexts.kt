/*
 * Builds the texts for a device registration approval. The title and the approved message name the
 * requesting application when its applicationName is non-blank, and use generic wording otherwise.
 * The decline text and both button labels are fixed resources.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto

internal class VerifyDeviceActivityTexts(context: Context) : MfaMessages<MfaVerifyDeviceActivityDetailsDto> {

    override val context = context

    override fun getDeclineText(resourceProvider: MfaVerifyDeviceActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_device_registration_header)
    }

    override fun getApprovedMessage(
        item: MfaVerifyDeviceActivityDetailsDto?,
        resourceProvider: MfaVerifyDeviceActivityDetailsDto?,
    ): CharSequence {
        // The approved message takes the name from item, whereas getTitle takes it from
        // resourceProvider. A blank name is treated the same as a missing one.
        val appName = item?.request?.applicationName?.takeUnless { it.isBlank() }
        return if (appName != null) {
            resources.getString(R.string.mfa_device_registration_headline_app, appName)
        } else {
            resources.getString(R.string.mfa_device_registration_headline_generic)
        }
    }

    /**
     * The labels use the register-specific call-to-action resources rather than the default
     * approve and decline texts.
     */
    override fun getApproveLabel(resourceProvider: MfaVerifyDeviceActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_approve_register)
    }

    override fun getDenyLabel(resourceProvider: MfaVerifyDeviceActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_decline_register)
    }

    override fun getTitle(resourceProvider: MfaVerifyDeviceActivityDetailsDto?): CharSequence {
        // A null DTO, a null request or a blank name all select the generic title.
        val appName = resourceProvider?.request?.applicationName?.takeUnless { it.isBlank() }
        return if (appName != null) {
            resources.getString(R.string.device_registration_activity_title_app, appName)
        } else {
            resources.getString(R.string.device_registration_activity_title_generic)
        }
    }
}
