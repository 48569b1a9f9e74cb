/*
 * Builds the display rows for an account-opening approval from its loaded data state. When no
 * details arrived but an error message did, it returns an error card followed by a try-again card.
 * When details are present, it returns key-value rows for the account, product, request date,
 * account type, joint holder and time left. If neither details nor an error is present, the list
 * is empty. Subclasses supply the product name string and may turn off the joint-account rows.
 */
package app.mfa.items

import android.content.res.Resources
import androidx.annotation.StringRes
import app.mfa.MfaApprovalView
import app.payment2.nullIfBlank
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateUtils2
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import time.TimeSource

abstract class AccountOpeningItemBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaAccountOpeningActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaAccountOpeningActivityDetailsWrapperDto>,
        listActions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()

        val mfaDetailsDto: MfaAccountOpeningActivityDetailsDto? = data.details?.data
        // Details take precedence over an error message, so an error is only shown when no details
        // were loaded.
        when {
            (mfaDetailsDto == null) && (data.errorMessage != null) -> {
                items.add(MessageCardItem(
                    message = data.errorMessage,
                    styleSet = StatusStyleSet.Error()
                ))
                items.add(TryAgainMessageCardItem())
            }
            mfaDetailsDto != null -> {
                data.userAccount?.let {
                    addAccountItem(it, resources, items)
                }

                // The product name comes from the string resource chosen by the subclass.
                items.add(MfaKeyValueItem("Product name", resources.getString(getProductNameResId())))

                // The request date row appears only when a created date exists and the
                // ISO-to-display conversion returns a value.
                mfaDetailsDto.createdDate()?.let {
                    val formattedDate = DateUtils2.isoToDisplayDate(it)
                    if (formattedDate != null) {
                        items.add(MfaKeyValueItem("Date of request", formattedDate))
                    }
                }

                // When joint support is off, both the account type row and the joint holder row
                // are skipped.
                if (isJointAccountSupported()) {
                    // A null related-parties list counts as a single account, the same as an empty
                    // one.
                    val isJoint = mfaDetailsDto.relatedParties()?.isNotEmpty() ?: false

                    val accountType = if (isJoint) "Joint" else "Single"
                    items.add(MfaKeyValueItem("Account type", accountType))

                    if (isJoint) {
                        // If the initiator's mac matches the primary applicant id, the viewer is
                        // the primary applicant, so the first related party is shown. Otherwise
                        // the primary applicant is shown. In both cases the joined first and last
                        // name is used, or the plain name when that join is blank.
                        val jointAccountHolderName =
                            if (mfaDetailsDto.initiator?.mac == mfaDetailsDto.primaryApplicant()?.id) {
                                mfaDetailsDto.relatedParties()?.firstOrNull()?.let { relatedParty ->
                                    listOf(relatedParty.firstName, relatedParty.lastName).joinToString(" ").nullIfBlank() ?: relatedParty.name
                                }
                            } else {
                                mfaDetailsDto.primaryApplicant()?.let { primaryApplicant ->
                                    listOf(primaryApplicant.firstName, primaryApplicant.lastName).joinToString(" ").nullIfBlank() ?: primaryApplicant.name
                                }
                            }

                        jointAccountHolderName?.let { name ->
                            items.add(MfaKeyValueItem("Joint account holder", name))
                        }
                    }
                }

                // Time left needs both the created date and the time-to-live. The expiry is the
                // created date plus that many days, and it is described relative to the current
                // time from the TimeSource.
                val createdDate = mfaDetailsDto.createdDate()
                val timeToLive = mfaDetailsDto.timeToLive()
                if (createdDate != null && timeToLive != null) {
                    DateUtils2.getMillisAfterDays(createdDate, timeToLive)?.let { expiryMillis ->
                        val timeRemaining = ExpiryUtils.describeExpiry(expiryMillis.toLong(), kronosRepository.nowMillis())

                        items.add(MfaKeyValueItem("Time left", timeRemaining))
                    }
                }
            }
        }

        return items
    }

    @StringRes
    protected abstract fun getProductNameResId(): Int

    /**
     * Defaults to true. Subclasses override it to hide the account type and joint holder rows.
     */
    protected open fun isJointAccountSupported() = true
}
