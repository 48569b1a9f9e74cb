package app.mfa.text

import android.content.Context
import app.res2.R
import kotlin.Pair
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto

/**
 * Security preference change MFA message formatting.
 *
 * Special handling: Success message includes the security level name
 * when the update carries a value.
 *
 * @property context Android context for getting resources
 */
class SecurityPreferenceMessages(override val context: Context) : MfaMessages<SecurityPreferenceUpdateDto> {

    /**
     * The title is fixed. Only the success message reads the dto.
     */
    override fun getTitle(dto: SecurityPreferenceUpdateDto?): String =
        resources.getString(R.string.mfa_title_update_security_preference)

    /**
     * Members that only call super keep the MfaMessages defaults.
     */

    /**
     * Approve and deny use the reduce labels, whatever the dto holds.
     */
    override fun getApproveLabel(dto: SecurityPreferenceUpdateDto?): String =
        resources.getString(R.string.mfa_cta_approve_reduce)

    /**
     * Success message with the security level name, or the plain message without a value.
     */
    override fun getApprovedMessage(dto: SecurityPreferenceUpdateDto?, approvedDto: SecurityPreferenceUpdateDto?): CharSequence =
        dto?.value?.let { value ->
            val securityLevelName = SecurityPreferenceDto.mapSecurityLevelToSecurityLevelName(value)
            // Only dto.value is used here; approvedDto is ignored. The value is first mapped to a
            // level name, and that name fills the with-value template under the approved title
            // kind. A null dto or a null value skips this block and returns the plain success
            // string.
            formatMessage(
                resources.getString(R.string.mfa_success_update_security_preference_with_value),
                context,
                MfaTitleType.MFA_TITLE_APPROVED,
                emptyList(),
                securityLevelName
            )
        } ?: resources.getString(R.string.mfa_success_update_security_preference)

    override fun getDenyLabel(dto: SecurityPreferenceUpdateDto?): String =
        resources.getString(R.string.mfa_cta_decline_reduce)

    override fun getDeclineText(dto: SecurityPreferenceUpdateDto?): String =
        resources.getString(R.string.mfa_decline_update_security_preference)
}
