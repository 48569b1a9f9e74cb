package com.valrevan.service.api.user.model

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.user.model.profile.AddressDtoWrapper
import com.valrevan.service.api.user.model.profile.MailingAccountAddressDto

import java.io.Serializable

class UcdDto(
    @SerializedName("id") var id: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("workPhone") var workPhone: String? = null,
    @SerializedName("homePhone") var homePhone: String? = null,
    @SerializedName("accounts") var mailingAccountList: List<MailingAccountAddressDto>? = null,
    @SerializedName("mailing") var mailingAddress: AddressDtoWrapper? = null,
    @SerializedName("residential") var residentialAddress: AddressDtoWrapper? = null
) : Serializable {

    /**
     * Get the first [MailingAccountAddressDto] that's consent-enabled,
     * i.e. whose eConsentInd is set and not blank.
     *
     * @return The [MailingAccountAddressDto] that's consent-enabled, if one exist. null otherwise.
     */
    fun getConsentRequest(): MailingAccountAddressDto? {
        // A null eConsentInd becomes empty and is skipped like a blank one; a null or empty list
        // gives null.
        return mailingAccountList?.firstOrNull { !it.eConsentInd.orEmpty().isNullOrBlank() }
    }

    /**
     * Get the new email address. If this dto contains a non-blank email, use that.
     * If not, use the first non-blank email found in [MailingAccountAddressDto].
     *
     * @return email [String] or null if none exist.
     */
    fun getNewEmail(): String? {
        // The top-level email wins even when an account carries a different one.
        if (!email.isNullOrBlank()) {
            return email
        }
        // Accounts are checked in list order, so the first non-blank email is returned.
        mailingAccountList?.forEach {
            if (!it.email.isNullOrBlank()) {
                return it.email
            }
        }
        return null
    }

    fun getNewPhoneNumber(): String? {
        // This falls back only on null, so an empty homePhone is still returned over workPhone.
        return homePhone ?: workPhone
    }
}
