/*
 * Three nullable email address flags; null covers an absent or null key, which is distinct from
 * false.
 */
package com.valrevan.service.api.user.model.profile

import com.google.gson.annotations.SerializedName

data class FlagsDto(@SerializedName("isReadOnly") val isReadOnly: Boolean? = null,
                    @SerializedName("isFromProfile") val isFromProfile: Boolean? = null,
                    @SerializedName("isUsedByAnotherAccountHolder") val isUsedByAnotherAccountHolder: Boolean? = null)
