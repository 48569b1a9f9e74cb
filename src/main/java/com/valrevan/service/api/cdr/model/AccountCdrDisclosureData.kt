/*
 * Gson-mapped payload tying a resource id to a change request and disclosure option, all nullable
 * and Java-serializable.
 */
package com.valrevan.service.api.cdr.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AccountCdrDisclosureData(
    @SerializedName("change_request")
    var changeRequest: ChangeRequest?,
    @SerializedName("disclosure_option")
    var disclosureOption: DisclosureOption?,
    @SerializedName("resource_id")
    var resourceId: String?
) : Serializable
