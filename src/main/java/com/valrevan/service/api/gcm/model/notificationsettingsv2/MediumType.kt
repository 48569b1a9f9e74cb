package com.valrevan.service.api.gcm.model.notificationsettingsv2

/**
 * Describes the notification delivery Type.
 */
enum class MediumType {
    /**
     * Renaming a constant changes the names that valueOf() accepts and name() returns.
     */
    ALERT,
    EMAIL,
    PUSH,
    REMINDER,
    SMS
}
