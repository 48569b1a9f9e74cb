package app.mfa.text

import android.content.Context
import app.res2.R
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalDto

/** The texts of a business bulk approval: the business defaults, with this activity's own title and result. */
class BulkApprovalTexts(context: Context) : BaseMfaMessageProvider<MfaBbBulkApprovalDto>(context) {

    override fun getTitle(dto: MfaBbBulkApprovalDto?): CharSequence = resources.getString(R.string.mfa_title_bb_bulk_approval)

    override fun getApprovedMessage(dto: MfaBbBulkApprovalDto?, secondary: MfaBbBulkApprovalDto?): CharSequence =
        resources.getString(R.string.mfa_success_bb_bulk_approval)
}
