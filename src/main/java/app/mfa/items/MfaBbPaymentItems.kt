/*
 * Builds the event timeline rows for a bill payment approval. It hands addEvents the request's
 * tasks, the current time and its zone abbreviation, the user account's mac value and the
 * response's processing date.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.utils.DateTimeUtils
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentBaseDto
import com.valrevan.service.api.payment.model.BbPaymentRequestResponseDto
import time.TimeSource
import java.util.Date

/**
 * Maps the [MfaBbPaymentBaseDto] to the list items for an MFA payment.
 */
class MfaBbPaymentItems<T : MfaBbPaymentBaseDto<*, *>>(
    private val resources: Resources,
    private val kronosRepository: TimeSource,
    private val showTasks: Boolean = false
) : PaymentTimelineItems<T> {

    override fun buildItems(
        data: DataState<T>,
        actions: MfaApprovalView?
    ): List<BaseItem<*, *>> {
        val items = mutableListOf<BaseItem<*, *>>()
        val requestPayload = data.details
        val responsePayload = data.result

        val mechanism = data.userAccount?.mac

        // A processing date exists only when the response data is a BbPaymentRequestResponseDto.
        // Any other type, or a missing response, yields null through the safe cast.
        val bbPaymentDto = (responsePayload?.response?.data as? BbPaymentRequestResponseDto)

        // The status is passed as null. Both the time zone abbreviation and nowMillis come from
        // the injected TimeSource rather than being read directly here.
        addEvents(
            items = items,
            tasks = requestPayload?.tasks,
            timeZone = DateTimeUtils.getTimeZoneAbbreviation(Date(kronosRepository.nowMillis())),
            status = null,
            mechanism = mechanism,
            nowMillis = kronosRepository.nowMillis(),
            resources = resources,
            processingDate = bbPaymentDto?.initiation?.supplementaryData?.processingDate
        )

        return items.toList()
    }
}
