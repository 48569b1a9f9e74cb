/*
 * Gson-mapped record for one application entry on a device. Each field is bound to its JSON key
 * through @SerializedName and stays null when that key is absent; for example, installId reads
 * install_id.
 */
package com.valrevan.service.api.devicemanagement.model

import com.google.gson.annotations.SerializedName

class ApplicationDto {
    @SerializedName("name")
    var name: String? = null

    @SerializedName("build_type")
    var buildType: String? = null

    @SerializedName("app_identifier")
    var appIdentifier: String? = null

    @SerializedName("last_access")
    var lastAccess: String? = null

    @SerializedName("verification_state")
    var verificationState: String? = null

    @SerializedName("authorisation_date")
    var authorisationDate: String? = null

    @SerializedName("device_token")
    var deviceToken: String? = null

    @SerializedName("last_access_location")
    var lastAccessLocation: String? = null

    /**
     * This is the only non-string field. Dates such as lastAccess and authorisationDate stay raw
     * strings.
     */
    @SerializedName("status")
    var status: Boolean? = null

    @SerializedName("install_id")
    var installId: String? = null
}
