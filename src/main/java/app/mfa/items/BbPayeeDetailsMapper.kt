/*
 * Builds the ordered list of approval-screen rows for a payee. It starts with a "created by you"
 * subtitle and an account row from the user's account when one is present. Key/value rows follow
 * for a bank-account payee (name, BSB, number) and for a biller payee (nickname, biller code,
 * CRN). Each row is added only when its source value is non-null, so missing fields produce fewer
 * rows, and both sections appear if the details hold both.
 */
package app.mfa.items

import analytics2.AnalyticsTracker
import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res.StringIds
import app.res2.ResourceIds
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import com.valrevan.service.api.payee.model.BbPayeeDto

class BbPayeeDetailsMapper(
    private val resources: Resources,
    private val analytics: AnalyticsTracker,
) : PaymentTimelineItems<BbPayeeDto> {

    /**
     * The result is a fresh list filled inside apply, so the order of the add calls below is the
     * display order.
     */
    override fun buildItems(data: DataState<BbPayeeDto>, view: MfaApprovalView?): List<BaseItem<*, *>> = mutableListOf<BaseItem<*, *>>().apply {
        add(SubtitleLineItem(resources.getString(StringIds.created_by_you)))

        // addAccountItem is given this list (the apply receiver) and appends to it directly; it is
        // skipped when userAccount is null.
        data.userAccount?.let { addAccountItem(it, resources, this) }

        data.details?.bankAccount?.let { bankAccount ->
            bankAccount.accountName?.let { accountName ->
                add(
                    MfaKeyValueItem(
                        title = resources.getString(ResourceIds.mfa_bb_payee_account_name),
                        subtitle = accountName,
                    )
                )
            }

            // Only the BSB is passed through format, with the analytics tracker; the name and
            // number are shown as received.
            bankAccount.bsbCode?.let { bsb ->
                add(
                    MfaKeyValueItem(
                        title = resources.getString(ResourceIds.mfa_bb_payee_bsb),
                        subtitle = bsb.format(analytics),
                    )
                )
            }

            bankAccount.accountNumber?.let { accountNumber ->
                add(
                    MfaKeyValueItem(
                        title = resources.getString(ResourceIds.mfa_bb_payee_account_number),
                        subtitle = accountNumber,
                    )
                )
            }
        }

        // Biller rows reuse the bank-account titles: the nickname sits under the account-name
        // title, the biller code under the BSB title and a fixed CRN under the account-number
        // title. The nickname row is added even when nickname is null, since its subtitle is not
        // checked.
        data.details?.biller?.let { biller ->
            add(
                MfaKeyValueItem(
                    title = resources.getString(ResourceIds.mfa_bb_payee_account_name),
                    subtitle = data.details?.nickname,
                )
            )

            biller.billerCode?.let { billerCode ->
                add(
                    MfaKeyValueItem(
                        title = resources.getString(ResourceIds.mfa_bb_payee_bsb),
                        subtitle = billerCode,
                    )
                )
            }

            // variableCRN == true treats a null flag as false, so crn "123" with variableCRN null
            // is shown under the account-number title, not the variable-CRN one.
            biller.crn?.let { crn ->
                if (biller.variableCRN == true) {
                    add(
                        MfaKeyValueItem(
                            title = resources.getString(ResourceIds.mfa_bb_payee_variable_crn),
                            subtitle = crn,
                        )
                    )
                } else {
                    add(
                        MfaKeyValueItem(
                            title = resources.getString(ResourceIds.mfa_bb_payee_account_number),
                            subtitle = crn,
                        )
                    )
                }
            }
        }
    }
}
