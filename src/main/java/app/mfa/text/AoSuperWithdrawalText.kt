/*
 * Builds the MFA prompt text for a super withdrawal request from string resources. getTitle
 * formats and stores the request amount, and getApprovedMessage later reuses it, so getTitle must
 * run first on the same instance. getSubtitle and getDetail both branch on the pill status in the
 * destination account's metadata. Each gives a matching note for a new or a new nominated account.
 */
package app.mfa.text

import android.content.Context
import app.res2.R
import au.com.valrevan.utils.CurrencyFormatter
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPillStatus
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto

class AoSuperWithdrawalText(override val context: Context) : MfaMessages<MfaAoSuperWithdrawalDto> {

    private lateinit var totalAmountForDisplay: String

    override fun getTitle(details: MfaAoSuperWithdrawalDto?): CharSequence {
        // Cached here for getApprovedMessage; a null formatter result is stored as an empty
        // string.
        totalAmountForDisplay =
            CurrencyFormatter.formatWithCurrency(details?.request?.amount) ?: ""

        return formatMessage(
            resources.getString(R.string.mfa_title_ao_super_withdrawal),
            context,
            MfaTitleType.MFA_TITLE_LANDING,
            emptyList(),
            totalAmountForDisplay
        )
    }

    override fun getSubtitle(details: MfaAoSuperWithdrawalDto?): String {
        // Any other status, or a null anywhere along details, request, toAccount, meta or pill,
        // gives an empty subtitle.
        return when (details?.request?.toAccount?.meta?.pill) {
            MfaAoPillStatus.NEW -> resources.getString(R.string.mfa_subtitle_new_account_needs_approval)
            MfaAoPillStatus.NEW_NOMINATED -> resources.getString(R.string.mfa_subtitle_nominated_account_needs_approval)
            else -> ""
        }
    }

    /**
     * The outs argument is ignored; the amount comes from the value getTitle stored.
     */
    override fun getApprovedMessage(details: MfaAoSuperWithdrawalDto?, outs: MfaAoSuperWithdrawalDto?): CharSequence {
        return formatMessage(
            resources.getString(R.string.mfa_success_ao_super_withdrawal),
            context,
            MfaTitleType.MFA_TITLE_APPROVED,
            emptyList(),
            totalAmountForDisplay
        )
    }

    override fun getDetail(details: MfaAoSuperWithdrawalDto?): String {
        // Same branching as getSubtitle, but it returns the info text for each status instead of
        // the subtitle.
        return when (details?.request?.toAccount?.meta?.pill) {
            MfaAoPillStatus.NEW -> resources.getString(R.string.mfa_info_new_account_needs_approval)
            MfaAoPillStatus.NEW_NOMINATED -> resources.getString(R.string.mfa_info_nominated_account_needs_approval)
            else -> ""
        }
    }

    override fun getApproveLabel(details: MfaAoSuperWithdrawalDto?): String {
        return resources.getString(R.string.mfa_cta_approve_payment)
    }

    override fun getDenyLabel(details: MfaAoSuperWithdrawalDto?): String {
        return resources.getString(R.string.mfa_cta_deny_payment)
    }

    override fun getDeclineText(details: MfaAoSuperWithdrawalDto?): CharSequence {
        return resources.getString(R.string.mfa_decline_header_payment)
    }
}
