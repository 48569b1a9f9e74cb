/*
 * Account states an AccountDto can report, matched by constant name.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

enum class AccountStatus {
    CLOSED,
    OPEN,
    UNKNOWN
}
