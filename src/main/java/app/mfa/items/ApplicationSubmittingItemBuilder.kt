/*
 * Builds the rows shown for an MFA approval of a submitted application from a DataState. An
 * application response is needed for any detail rows: without one the result is either an error
 * card plus a try-again card, or an empty list. With one, the rows run in a fixed order: the
 * user's account (when present), the product, the request date, the account type and joint holder,
 * and the time left. Subclasses supply the product name resource and can switch off the
 * account-type rows. The expiry text is measured against the injected TimeSource rather than the
 * device clock.
 */
package app.mfa.items

import android.content.res.Resources

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaKeyValueItem
import au.com.valrevan.recyclerview.item.MessageCardItem
import au.com.valrevan.recyclerview.item.StatusStyleSet
import au.com.valrevan.recyclerview.item.TryAgainMessageCardItem
import au.com.valrevan.utils.DateUtils2
import app.mfa.MfaApprovalView
import app.payment2.nullIfBlank
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import time.TimeSource

/**
 * A base class for item builders of submitted NTB applications; subclasses supply the product name.
 */
abstract class ApplicationSubmittingItemBuilder(
    private val resources: Resources,
    private val kronosRepository: TimeSource
) : PaymentTimelineItems<MfaApplicationSubmittingActivityDetailsWrapperDto> {

    override fun buildItems(
        data: DataState<MfaApplicationSubmittingActivityDetailsWrapperDto>,
        signatureView: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val activityDetails = data.details?.data
        val applicationResponse = activityDetails?.application
        val errorMessage = data.errorMessage

        // The error path applies only when the application is missing and an error message exists,
        // and it returns before the account row is added.
        if (applicationResponse == null && errorMessage != null) {
            items += MessageCardItem(message = errorMessage, styleSet = StatusStyleSet.Error())
            items += TryAgainMessageCardItem()
            return items
        }

        // A missing application with no error message produces an empty list.
        if (applicationResponse == null) return items

        data.userAccount?.let { addAccountItem(it, resources, items) }

        // Product information
        items += MfaKeyValueItem("Product", resources.getString(getProductNameResId()))

        // Date of request
        applicationResponse.createdDate
            ?.let { DateUtils2.isoToDisplayDate(it) }
            ?.let { items += MfaKeyValueItem(title = "Date of request", subtitle = it) }

        // Account Type
        if (isJointAccountSupported()) {
            // The account counts as joint when relatedParties has at least one entry; a null
            // payload or null list counts as single.
            val isJointAccount = !applicationResponse.payload?.relatedParties.isNullOrEmpty()
            val accountTypeStr = if (isJointAccount) "Joint" else "Single"
            items += MfaKeyValueItem(title = "Account type", subtitle = accountTypeStr)

            // Joint account holder
            if (isJointAccount) {
                // If the user's mac equals the primary applicant's id, the user is the primary
                // applicant, so the other holder is the first related party; otherwise the primary
                // applicant is the other holder.
                val jointAccountHolder = if (data.userAccount?.mac == applicationResponse.payload?.primaryApplicant?.id) {
                    applicationResponse.payload
                        ?.relatedParties
                        ?.firstOrNull()
                        ?.let { listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank() }
                } else {
                    applicationResponse.payload
                        ?.primaryApplicant
                        ?.let { listOf(it.firstName, it.lastName).joinToString(" ").nullIfBlank() }
                }

                // A null name from either branch adds no joint-holder row.
                jointAccountHolder?.let { items += MfaKeyValueItem(title = "Joint account holder",
                    subtitle = it)
                }
            }
        }

        // Time left
        val createdDate = applicationResponse.createdDate
        val timeToLive = applicationResponse.timeToLive
        if (createdDate != null && timeToLive != null) {
            // Both the created date and timeToLive must be present; the expiry instant comes from
            // DateUtils2.getMillisAfterDays, and a null result there drops the row.
            DateUtils2.getMillisAfterDays(createdDate, timeToLive)?.let { millis ->
                val approveBefore = ExpiryUtils.describeExpiry(millis,
                    kronosRepository.nowMillis())
                items += MfaKeyValueItem("Time left", approveBefore)
            }
        }

        return items
    }

    /**
     * Subclasses return false to leave out both the account-type row and the joint-holder row.
     */
    protected open fun isJointAccountSupported(): Boolean = true

    /**
     * String resource id that is resolved through resources for the Product row.
     */
    protected abstract fun getProductNameResId(): Int
}
