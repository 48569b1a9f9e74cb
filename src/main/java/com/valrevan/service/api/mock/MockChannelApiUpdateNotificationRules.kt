/*
 * A pass-through transform that returns the notification rules wrapper it is given, with nothing
 * changed.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper

internal object MockChannelApiUpdateNotificationRules : (NotificationRulesDtoWrapper) -> NotificationRulesDtoWrapper {
    override fun invoke(wrapper: NotificationRulesDtoWrapper): NotificationRulesDtoWrapper {
        return wrapper
    }
}
