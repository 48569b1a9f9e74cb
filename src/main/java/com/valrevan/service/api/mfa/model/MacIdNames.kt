/*
 * Gson model pairing an id with a name, both of them optional.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName

data class MacIdNames(@SerializedName("id") var id: String? = null,
                      @SerializedName("name") var name: String? = null)
