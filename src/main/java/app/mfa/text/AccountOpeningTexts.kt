/*
 * Builds the MFA texts for an account-opening request and leaves the account's display name to
 * subclasses through accountNameResId, which the title, approved message and decline text all use.
 * Only the title reads the request: it finds whoever started it and names the other party.
 */
package app.mfa.text

import android.content.Context
import androidx.annotation.StringRes
import app.payment2.nullIfBlank
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto

/**
 * @param appRole The role of the user in the application. If null, no applicant name is shown in the title.
 */
internal abstract class AccountOpeningTexts(
    override val context: Context,
    private val appRole: String?
) : MfaMessages<MfaAccountOpeningActivityDetailsWrapperDto> {

    override fun getTitle(dto: MfaAccountOpeningActivityDetailsWrapperDto?): CharSequence {
        // A missing DTO or missing data gives an empty title, not the generic request title.
        val openingRequestDto = dto?.data ?: return ""

        // appRole is only checked for null and never compared, so a null role makes both flags
        // false and the title falls back to the generic request text. If the initiator's mac
        // matches both parties, the primary branch wins.
        val isMacPrimaryRole = appRole?.let { openingRequestDto.primaryApplicant()?.id == (dto?.data)?.initiator?.mac } == true
        val isMacRelatedRole = appRole?.let { openingRequestDto.relatedParties()?.firstOrNull()?.id == (dto?.data)?.initiator?.mac } == true

        // Names the other party. For example, firstName "Ana" and lastName "Lee" give "Ana Lee";
        // when nullIfBlank turns the joined name into null, the party's name field is used
        // instead.
        val name = if (isMacPrimaryRole) {
            openingRequestDto.relatedParties()
                ?.firstOrNull()
                ?.let { listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank() ?: it.name }
        } else if (isMacRelatedRole) {
            openingRequestDto.primaryApplicant()
                ?.let { listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank() ?: it.name }
        } else null

        // With a name, x_x combines the account name and the person; without one, x_request takes
        // only the account name.
        return name?.let {
            resources.getString(R.string.x_x, resources.getString(accountNameResId), it)
        } ?: resources.getString(R.string.x_request, resources.getString(accountNameResId))
    }

    /**
     * Subclasses supply this string resource for the account type shown in the title, approved
     * message and decline text.
     */
    @get:StringRes
    protected abstract val accountNameResId: Int

    override fun getApprovedMessage(
        dto: MfaAccountOpeningActivityDetailsWrapperDto?,
        status: MfaAccountOpeningActivityDetailsWrapperDto?
    ) = resources.getString(R.string.x_approved, resources.getString(accountNameResId))

    override fun getApproveLabel(dto: MfaAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_yes_open_account)

    override fun getDeclineText(dto: MfaAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.x_reject, resources.getString(accountNameResId))

    override fun getDenyLabel(dto: MfaAccountOpeningActivityDetailsWrapperDto?) =
        resources.getString(R.string.mfa_cta_decline_open_account)
}
