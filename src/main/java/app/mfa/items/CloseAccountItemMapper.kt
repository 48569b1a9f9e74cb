/*
 * Builds the detail rows shown when approving an account closure. The user account row comes first
 * whenever one is present. If close-account details exist, an error message produces an error card
 * and a retry card. Otherwise the details produce rows for the account being closed, its remaining
 * balance and the nominated transfer account. Those rows appear only for savings, transaction,
 * offset or business-savings accounts.
 */
package app.mfa.items

import app.accounts.AccountFormatter
import app.accounts.AccountNumberFormatter
import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.repository.accounts.model.AccountType
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.utils.CurrencyFormatter
import app.mfa.MfaApprovalView
import res.R
import app.text.DurationFormatter

class CloseAccountItemMapper(
	private val resources: Resources,
) : PaymentTimelineItems<CloseAccountDetails> {

	override fun buildItems(
		data: DataState<CloseAccountDetails>,
		approval: MfaApprovalView?,
	): List<BaseItem<*, *>> {
		val items = mutableListOf<BaseItem<*, *>>()

		// addAccountItem is given the list itself, so anything it adds sits ahead of the rows
		// below.
		data.userAccount?.let { userAccount ->
			addAccountItem(
				userAccount,
				resources,
				items
			)
		}

		data.details?.let { details ->
			if (data.errorMessage != null) {
				items.add(
					MessageCardItem(
						message = data.errorMessage,
						styleSet = StatusStyleSet.Error(),
					)
				)
				items.add(TryAgainMessageCardItem())
			} else {
				details.account?.let { account ->
					if ((account.accountTypeEnum == AccountType.SAVINGS) || account.isNonOffsetTransactionAccount() || AccountFormatter.isOffsetTransactionAccount(account) || account.product.productType == "bsa") {
						// The checks run in order, so an account matching several tests gets the
						// first label: transaction, then offset, then business savings, then
						// savings.
						val accountTypeText =
							if (account.isNonOffsetTransactionAccount()) {
								"Northbank Transaction Account"
							} else if (AccountFormatter.isOffsetTransactionAccount(account)) {
								"Northbank Offset Account"
							} else if (account.product.productType == "bsa") {
								"Northbank Business Savings Account"
							} else if (account.accountTypeEnum == AccountType.SAVINGS) {
								"Northbank Savings Account"
							} else {
								""
							}

						val accountBsbAccount = account.formatBsbAccountNumber()
						// Both values use the same type, truncated name and BSB/account text; the
						// second passes that text through DurationFormatter.formatBsbAccount.
						items.add(
							MfaKeyValueItem(
								"Account details",
								resources.getString(R.string.account_details_value,
									accountTypeText,
									AccountNumberFormatter.truncate(
										account.accountName,
										account.product.productName
									),
									accountBsbAccount
								),
								resources.getString(R.string.account_details_value,
									accountTypeText,
									AccountNumberFormatter.truncate(
										account.accountName,
										account.product.productName
									),
									DurationFormatter.formatBsbAccount(
										accountBsbAccount
									)
								)
							)
						)
						// Balance and transfer rows are added only when the closing-account DTO
						// supplies them; a nominated account without an account number is skipped.
						details.accountToCloseDto?.availableBalance?.let { availableBalance ->
							items.add(
								MfaKeyValueItem(
									"Remaining balance",
									CurrencyFormatter.formatAmount(
										availableBalance
									)
								)
							)
						}
						details.accountToCloseDto?.nominatedAccount?.let { nominatedAccount ->
							nominatedAccount.accountNumber?.let { accountNumber ->
								val bsbAccount = AccountFormatter.formatLabel(
									nominatedAccount.accountBSB,
									accountNumber, AccountType.SAVINGS
								)
								items.add(
									MfaKeyValueItem(
										"Transfer to",
										resources.getString(R.string.transfer_to_value,
											nominatedAccount.accountName,
											bsbAccount
										),
										resources.getString(R.string.transfer_to_value,
											nominatedAccount.accountName,
											DurationFormatter.formatBsbAccount(
												bsbAccount
											)
										)
									)
								)
							}
						}
					}
				}
			}
		}

		return items
	}

}
