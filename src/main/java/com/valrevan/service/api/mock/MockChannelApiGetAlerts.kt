/*
 * Gives each alert in the wrapper a new random UUID id, changing the wrapper in place and
 * returning that same instance.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.gcm.model.AlertsWrapperDto
import java.util.UUID

internal object MockChannelApiGetAlerts : (AlertsWrapperDto) -> AlertsWrapperDto {
    override fun invoke(wrapper: AlertsWrapperDto): AlertsWrapperDto {
        // A null data list leaves the wrapper unchanged; an empty list gives a loop with no
        // passes.
        wrapper.data?.let {
            for (alert in it) {
                alert.id = UUID.randomUUID().toString()
            }
        }
        return wrapper
    }
}
