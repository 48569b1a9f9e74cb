/*
 * Sets createdTime on every pending action to the current moment as a timestamp string, changing
 * the wrapper in place and returning it.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal object MockChannelApiGetPendingActions : (MfaPendingActionsWrapperDto) -> MfaPendingActionsWrapperDto {
    override fun invoke(pendingActions: MfaPendingActionsWrapperDto): MfaPendingActionsWrapperDto {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // Writes date, a literal T, time with milliseconds, then the zone offset; in
        // SimpleDateFormat any count of Z prints an RFC 822 offset such as +1000.
        val currentDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.ENGLISH).format(calendar.time)
        // If data or its list is null, no action is changed and the wrapper goes back as it came.
        pendingActions.data?.list?.let { pendingActionList ->
            for (action in pendingActionList) {
                action.createdTime = currentDate
            }
        }
        return pendingActions
    }
}
