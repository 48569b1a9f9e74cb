/*
 * Holds a device registration for one identifier, with no SerializedName annotations, so its JSON
 * keys are the property names.
 */
package com.valrevan.service.api.gcm.model

data class RegisterAccountDto(
    var mac: String,
    var identifier: String,
    var updatedTs: String,
    var installationId: String,
    var enabled: Boolean,
    var userTimezone: String,
    var identifierType: String,
    var appId: String,
    var platform: String,
    var deviceToken: String
)
