/*
 * Turns a payee DTO's state into an ordered list of display rows for an approval screen. A
 * subtitle row always comes first, then key-value rows for the bank account fields, then rows for
 * the biller fields. Each optional field adds a row only when it is non-null. The analytics
 * tracker is used only by the BSB formatter.
 */
package app.mfa.items

import android.content.res.Resources
import analytics2.AnalyticsTracker as Analytics
import app.mfa.MfaApprovalView
import app.res.StringIds
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import com.valrevan.service.api.payee.model.BbPayeeDto

internal class BbPayeeItemMapper(
    private val resources: Resources,
    private val analytics: Analytics
) : PaymentTimelineItems<BbPayeeDto> {

    override fun buildItems(data: DataState<BbPayeeDto>, listActions: MfaApprovalView?): List<BaseItem<*, *>> {

        val items = mutableListOf<BaseItem<*, *>>()

        //--------- Account details section
        items += SubtitleLineItem(resources.getString(ResourceIds.created_approved_by_you))

        // The bank account and biller blocks are independent: if details carries both, both sets
        // of rows appear, bank first; if details is null, only the subtitle row is returned.
        data.details?.bankAccount?.run {

            accountName?.let {
                items += MfaKeyValueItem(title = resources.getString(StringIds.mfa_bb_payee_account_name),
                    subtitle = it)
            }
            bsbCode?.let {
                items += MfaKeyValueItem(title = resources.getString(StringIds.mfa_bb_payee_bsb),
                    subtitle = PaymentTimelineItems.BsbFormatter.format(it, analytics))
            }
            accountNumber?.let {
                items += MfaKeyValueItem(title = resources.getString(StringIds.mfa_bb_payee_account_number),
                    subtitle = it)
            }
        }

        //--------- Biller item
        data.details?.biller?.run {

            // The name comes from the payee's nickname, not from the biller. The row is added
            // whenever a biller exists, even when the nickname is null.
            val billerName = data.details?.nickname
            items += MfaKeyValueItem(title = resources.getString(StringIds.mfa_bb_payee_account_name),
                subtitle = billerName)

            billerCode?.let {
                items += MfaKeyValueItem(title = resources.getString(StringIds.mfa_bb_payee_bsb),
                    subtitle = it)
            }

            crn?.let {
                // variableCRN is a nullable Boolean, so only an explicit true picks the
                // variable-CRN title; null and false both use the account number title.
                val key = if (variableCRN == true) {
                    resources.getString(StringIds.mfa_bb_payee_variable_crn)
                } else {
                    resources.getString(StringIds.mfa_bb_payee_account_number)
                }
                items += MfaKeyValueItem(title = key,
                    subtitle = it)
            }
        }

        // The mutable list is returned directly as a List, with no copy made.
        return items
    }
}
