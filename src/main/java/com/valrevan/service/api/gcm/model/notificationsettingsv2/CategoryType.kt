/*
 * Enumerates the two category kinds, GENERAL and ACCOUNT.
 */
package com.valrevan.service.api.gcm.model.notificationsettingsv2

enum class CategoryType { GENERAL, ACCOUNT }
