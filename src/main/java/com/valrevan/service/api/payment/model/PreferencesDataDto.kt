/*
 * Holds the boolean "status" field returned for a preferences update.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName

class PreferencesDataDto(@SerializedName("status") val status: Boolean)
