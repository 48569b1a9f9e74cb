/*
 * Turns the loaded state of an account-closure approval into the ordered rows of an approval
 * timeline. buildItems starts with the user's account row. It then adds error cards when the
 * request payload is absent but errors exist. Otherwise, for the first account of the closure
 * request, it adds rows for task status, creator, facility, the account being closed, withholding
 * tax, the closing amount and finally the disbursements. Each private add helper builds one row,
 * appends it to the list it is given and returns it, so the order of calls sets the order of rows.
 */
package app.mfa.items

import app.text.DurationFormatter
import app.mfa.MfaApprovalView
import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.keyvalue.KeyDoubleValueItem
import au.com.valrevan.mfa.view.BbPaymentDetailsItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.mfa.view.item.MfaCloseAccountItem
import au.com.valrevan.utils.DateUtils
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsDto
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountDto
import com.valrevan.service.api.payment.model.BbCloseAccountAccount
import com.valrevan.service.api.payment.model.BbCloseAccountDisbursements
import com.valrevan.service.api.payment.model.BbCloseAccountInformation
import com.valrevan.service.api.payment.model.BbPaymentAmount
import au.com.valrevan.utils.format
import java.math.BigDecimal
import mfa.R
import app.payment2.StringHelper
import app.payment2.orEmpty

class BbCloseAccountActivityMapper(private val resources: Resources) : PaymentTimelineItems<MfaBbCloseAccountDto> {

      override fun buildItems(
            data: DataState<MfaBbCloseAccountDto>,
            listActions: MfaApprovalView?
      ) = mutableListOf<BaseItem<*, *>>().apply {

            val user = data.userAccount
            user?.let { addAccountItem(it, resources, this) }

            val accountDto = data.details

            val request = accountDto?.request?.data
            val rawError = data.errorList

            // A present request takes precedence over any errors; when both are absent, the result
            // holds only the user account row, if there is one.
            if (request == null && rawError != null) {
                  rawError.addMessageCards(this)
            } else if (request != null) {
                  // Get the first account
                  val account = request.initiation?.accounts?.firstOrNull()

                  // Only the first account is shown; extra accounts are ignored, and a missing or
                  // empty account list adds nothing after the user row.
                  if (account != null) {

                        // Status of the authorisation
                        val status =
                              (accountDto?.authorisation?.data as MfaAuthorisationsDto?)?.getStatusDisplayString()
                        account.addTaskStatus(status.orEmpty(), this)

                        // Show who created the request
                        val creator = accountDto?.getActivityCreator()
                        creator?.let { addCreatorItem(it, this) }

                        // Show the facility name
                        addKeyValueItem(
                              account.facility?.facilityName.orEmpty(),
                              resources,
                              R.string.bb_closure_screen_selected_account,
                              this
                        )

                        // Show the facility number
                        addKeyValueItem(
                              account.facility?.facilityNumber.orEmpty(),
                              resources,
                              R.string.bb_master_screen_selected_master_account_number_label,
                              this
                        )

                        addAccountInformation(account.accountInformation, this)

                        account.withholdingTax?.addWithholdingTax(this)

                        val closingBalance = account.indicativeClosingBalance
                        closingBalance.addClosingAmount(this)

                        // Disbursements are skipped only when the amount compares equal to zero,
                        // so 0.00 skips them because compareTo ignores scale. A missing balance or
                        // amount gives null != 0, which is true, so disbursements are still added.
                        if (closingBalance?.amount?.compareTo(BigDecimal.ZERO) != 0) {
                              addDisbursements(account.disbursements, this)
                        }
                  }
            }
      }.toList()

      /**
       * Returns false only when the first account's closing amount compares equal to zero, as 0 or
       * 0.00 do; a missing account, balance or amount makes it return true.
       */
      override fun isDataEmpty(data: DataState<MfaBbCloseAccountDto>): Boolean {
            val accountDto = data.details
            val account = accountDto?.request?.data?.initiation?.accounts?.firstOrNull()

            val emptyData = account?.indicativeClosingBalance?.amount?.compareTo(BigDecimal.ZERO) == 0
            return !emptyData
      }

      /**
       * A term deposit still in its grace period gets a two-value row holding the status and the
       * grace end date, rewritten from the yyyy-MM-dd pattern to dd MMM yyyy; with no end date,
       * the second value is null. Every other account gets a plain key-value status row.
       */
      private fun BbCloseAccountAccount.addTaskStatus(
            status: String,
            list: MutableList<BaseItem<*, *>>
      ): BaseItem<*, *> = if (isTermDeposit() && termDepositDetails?.inGracePeriod == true) {
            KeyDoubleValueItem(
                  resources.getString(R.string.mfa_bb_task_status),
                  status, termDepositDetails?.graceEndDate?.let {
                  resources.getString(
                        R.string.mfa_bb_term_deposit_grace_end_date,
                        DateUtils.convertStringToAnotherFormat(
                              it, "yyyy-MM-dd",
                              "dd MMM yyyy"
                        )
                  )
            }
            ).also {
                  list.add(it)
            }
      } else {
            addKeyValueItem(
                  status,
                  resources,
                  R.string.mfa_bb_task_status,
                  list
            )
      }

      /**
       * Builds the account row from the party name and from the issuer and identification joined
       * by StringHelper.joinNonBlank, with formatBsbAccount applied to that same joined value.
       * When list is null, the row is only returned and not added anywhere.
       */
      private fun addAccountInformation(
            information: BbCloseAccountInformation?,
            list: MutableList<BaseItem<*, *>>? = null
      ): KeyDoubleValueItem {
            val value = StringHelper.joinNonBlank(information?.accountIdentificationIssuer, information?.accountIdentification).orEmpty()
            return KeyDoubleValueItem(
                  resources.getString(R.string.mfa_account),
                  information?.partyName.orEmpty(),
                  value,
                  DurationFormatter.formatBsbAccount(value)
            ).also {
                  list?.add(it)
            }
      }

      private fun addDisbursements(
            disbursements: List<BbCloseAccountDisbursements>?,
            list: MutableList<BaseItem<*, *>>?
      ): BbPaymentDetailsItem? {
            // A null disbursement list adds no row and returns null, while an empty list still
            // adds a row with no details. Setting isLast on the final disbursement changes the DTO
            // itself before each entry is wrapped in an MfaCloseAccountItem.
            return disbursements?.let { disbursements ->
                  disbursements.lastOrNull()?.isLast = true
                  BbPaymentDetailsItem(
                        BbPaymentDetailsItem.PaymentDetails(
                              title = resources.getString(R.string.mfa_bb_distribution_details),
                              value = resources.getString(R.string.mfa_bb_view_distribution_details),
                              isClickable = true,
                              closeAccountDetails = disbursements.map {
                                    MfaCloseAccountItem(it)
                              })
                  ).also { list?.add(it) }
            }
      }

      private fun BbPaymentAmount?.addWithholdingTax(
            list: MutableList<BaseItem<*, *>>? = null
      ): MfaKeyValueItem? {
            val amount = this?.amount
            // Only a strictly positive amount adds the row; a zero, negative or missing amount
            // adds nothing and returns null. The row shows two fixed strings, not the amount
            // itself.
            return if (amount != null && amount > BigDecimal.ZERO) {
                  MfaKeyValueItem(
                        resources.getString(R.string.mfa_bb_account_tax_status),
                        resources.getString(R.string.mfa_bb_close_last_interest_paid_date)
                  ).also {
                        list?.add(it)
                  }
            } else null
      }

      /**
       * Always adds the row, even when the balance or its amount is missing; in that case the
       * value is an empty string rather than the row being skipped.
       */
      private fun BbPaymentAmount?.addClosingAmount(
            list: MutableList<BaseItem<*, *>>? = null
      ) = MfaKeyValueItem(
            resources.getString(R.string.mfa_bb_estimated_total_closure_amount),
            this?.amount?.let {
                  it.format()
            }.orEmpty()
      ).also {
            list?.add(it)
      }
}
