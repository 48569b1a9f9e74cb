/*
 * Response envelope whose "data" field holds the PreferencesDataDto status result.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

class PreferencesUpdateResponseWrapperDto(@SerializedName("data") val data: PreferencesDataDto)
