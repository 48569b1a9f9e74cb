/*
 * Gson-mapped preference change with key, new value and old value, inheriting challengeRequired
 * from MfaChallengeRequiredDto.
 */
package com.valrevan.service.api.securitysettings.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredDto

class SecurityPreferenceUpdateDto(
        @SerializedName("key")  var key: String? = null,
        @SerializedName("value")  var value: String? = null,
        @SerializedName("old_value")  var oldValue: String? = null) : MfaChallengeRequiredDto()
