/*
 * Builds the device registration approval texts for MfaVerifyDeviceV3ActivityDetailsDto. The title
 * and the approved message include the application name only when it is present and not blank, and
 * use generic wording otherwise. The decline text and the approve and deny labels never depend on
 * the DTO.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto

internal class VerifyDeviceV3ActivityTexts(context: Context) : MfaMessages<MfaVerifyDeviceV3ActivityDetailsDto> {

    override val context = context

    override fun getDeclineText(resourceProvider: MfaVerifyDeviceV3ActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_device_registration_header)
    }

    override fun getApprovedMessage(
        item: MfaVerifyDeviceV3ActivityDetailsDto?,
        resourceProvider: MfaVerifyDeviceV3ActivityDetailsDto?,
    ): CharSequence {
        // The name is read from item here but from resourceProvider in getTitle. takeUnless turns
        // an empty or whitespace-only name into null, so it gets the generic headline.
        val appName = item?.request?.applicationName?.takeUnless { it.isBlank() }
        return if (appName != null) {
            resources.getString(R.string.mfa_device_registration_headline_app, appName)
        } else {
            resources.getString(R.string.mfa_device_registration_headline_generic)
        }
    }

    /**
     * The labels use the register-specific call-to-action resources rather than the default ones.
     */
    override fun getApproveLabel(resourceProvider: MfaVerifyDeviceV3ActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_approve_register)
    }

    override fun getDenyLabel(resourceProvider: MfaVerifyDeviceV3ActivityDetailsDto?): String {
        return resources.getString(R.string.mfa_cta_decline_register)
    }

    override fun getTitle(resourceProvider: MfaVerifyDeviceV3ActivityDetailsDto?): CharSequence {
        // A null DTO, a null request or a blank name all select the generic title.
        val appName = resourceProvider?.request?.applicationName?.takeUnless { it.isBlank() }
        return if (appName != null) {
            resources.getString(R.string.device_registration_activity_title_app, appName)
        } else {
            resources.getString(R.string.device_registration_activity_title_generic)
        }
    }
}
