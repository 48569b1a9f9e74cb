/*
 * Wraps a FeatureTourNotificationSeenDto, assigned in init, and keeps the base non-null validity
 * check.
 */
package com.valrevan.service.api.preference.model

class WhatsNewNotificationSeenDto(
        notificationSeen: FeatureTourNotificationSeenDto
            = FeatureTourNotificationSeenDto()
) :
        MicroDto<FeatureTourNotificationSeenDto>() {

    init {
        value = notificationSeen
    }
}
