/*
 * Turns a close-account payment response into timeline items for the approval screen, based on the
 * payment's status string. The status is parsed into BbPaymentKnownStatus, and each group of
 * statuses takes its own branch. In-flight and accepted statuses get a full event timeline from
 * addEvents. The daily-limit status gets a single retry hint. Partial authorisation gets events
 * followed by a summary entry.
 */
package app.mfa.items

import android.content.res.Resources
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mfa.view.MfaTimelineItem
import au.com.valrevan.mfa.view.item.SubtitleLineItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountDto
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus
import com.valrevan.service.api.payment.model.BbPaymentKnownStatus.*
import app.mfa.MfaApprovalView
import res.R
import time.TimeSource
import java.util.Date

class BankPaymentCloseItemMapper(
	private val resources: Resources,
	private val kronosRepository: TimeSource,
): PaymentTimelineItems<MfaBbCloseAccountDto> {

	override fun buildItems(
		data: DataState<MfaBbCloseAccountDto>,
		approval: MfaApprovalView?,
	): List<BaseItem<*, *>> {

		val items = mutableListOf<BaseItem<*, *>>()

		// Each early return hands back the empty list, so a missing result, a missing status or an
		// unparseable status yields no items rather than an error.
		val model = data.result ?: return items
		val status = model.response?.data?.status ?: return items
		val mac = data.userAccount?.mac
		val knownStatus = BbPaymentKnownStatus.fromString(status) ?: return items

		when (knownStatus) {

			// These statuses share one timeline that shows status on each event and includes the
			// processing date and reference id from the initiation's supplementary data.
			RESPONSE_STATUS_AUTHORISED_FUTURE_DATED,
			RESPONSE_STATUS_AUTHORISED,
			RESPONSE_STATUS_PENDING_MBL_AUTHORISATION,
			RESPONSE_STATUS_APPROVED,
			RESPONSE_STATUS_SUBMITTED,
			RESPONSE_STATUS_PENDING_BALANCE_CHECK,
			RESPONSE_STATUS_PENDING_PROCESSING,
			RESPONSE_STATUS_PENDING_EXECUTION,
			RESPONSE_STATUS_ACCEPTED,
			->
			addEvents(
				items = items,
				tasks = model.tasks,
				timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
				status = knownStatus.toTaskStatus(),
				mechanism = mac,
				nowMillis = kronosRepository.nowMillis(),
				resources = resources,
				processingDate = model.response?.data?.initiation?.supplementaryData?.processingDate,
				referenceId = model.response?.data?.initiation?.supplementaryData?.referenceId,
				showStatus = true,
			)

			RESPONSE_STATUS_EXCEEDS_DAILY_AUTH_LIMIT ->
				items.add(SubtitleLineItem(resources.getString(R.string.mfa_bb_try_again_tomorrow)))

			// Events here omit status, processing date and reference id; the partial state is
			// carried by the summary item added after them.
			RESPONSE_STATUS_PARTIALLY_AUTHORISED -> {

				addEvents(
					items = items,
					tasks = model.tasks,
					timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
					status = knownStatus.toTaskStatus(),
					mechanism = mac,
					nowMillis = kronosRepository.nowMillis(),
					resources = resources,
					showStatus = false,
				)

				val title = resources.getString(R.string.mfa_bb_partially_approved)
				val info = resources.getString(R.string.payment_partial_auth_pending_info)
				// isFirst is true only if addEvents added nothing; the summary always closes the
				// timeline.
				items.add(MfaTimelineItem(title, info, isFirst = items.isEmpty(), isLast = true))
			}
			else -> return items
		}

		return items
	}
}
