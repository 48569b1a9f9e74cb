/*
 * Fixed set of three business areas, identified by constant name.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

enum class BusinessArea {
    PERSONAL_BANKING,
    BUSINESS_BANKING,
    WEALTH_MANAGEMENT
}
