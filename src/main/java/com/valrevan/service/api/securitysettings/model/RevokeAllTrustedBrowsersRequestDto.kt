/*
 * Request body carrying a non-null list of fingerprints under the fingerprints key.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName

data class RevokeAllTrustedBrowsersRequestDto(@SerializedName("fingerprints") val fingerprints: List<String>)
