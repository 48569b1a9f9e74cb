/*
 * Holds one user account as a data class that Gson can map through the SerializedName keys and
 * that is Serializable. Only id is required; every other constructor argument has a default, and
 * timeCreatedMs takes the clock time at each construction that omits it. businessChannel is the
 * one var, so changing it alters equals and hashCode. The two helper methods answer display checks
 * on the nullable name and picture fields.
 */
package au.com.valrevan.repository.useraccount.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Represents an authenticated user readable for the app.
 */

data class UserAccount(
    @SerializedName("id") val id: String,
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("firstName") val firstName: String? = null,
    @SerializedName("middleName") val middleName: String? = null,
    @SerializedName("lastName") val lastName: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("alias") val alias: String? = null,
    @SerializedName("preferredName") val preferredName: String? = null,
    @SerializedName("profilePicture") val profilePicture: String? = null,
    @SerializedName("additionalProfilePicture") val additionalProfilePicture: String? = null,
    @SerializedName("isDefaultAccount") val isDefaultAccount: Boolean = false,
    @SerializedName("environment") val environment: String = "prod",
    @SerializedName("seed") val seed: String? = null,
    @SerializedName("tokensValid") val tokensValid: Boolean = true,
    @SerializedName("pushRegistrationEnabled") val pushRegistrationEnabled: Boolean? = null,
    @SerializedName("timeCreatedMs") val timeCreatedMs: Long = System.currentTimeMillis(),
    @SerializedName("type") val type: String = USER_ACCOUNT_TYPE_ADMIN,
    @SerializedName("businessChannel") var businessChannel: String? = "PB",
    @SerializedName("isHardLocked") val isHardLocked: Boolean = false,
    @SerializedName("enabled") val enabled: Boolean = true) : Serializable {

    companion object {
        /**
         * This is also the default for the type field when none is passed.
         */
        const val USER_ACCOUNT_TYPE_ADMIN = "admin"
        const val USER_ACCOUNT_TYPE_ACCOUNT = "account"

        /**
         * SOURCE retention drops this annotation at compile time, so it cannot be seen through
         * reflection at runtime.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class UserAccountType
    }

    /**
     * Null gives false, and so does a name made only of characters at or below space. For example,
     * "  " trims to "" and gives false, while " Sam " trims to "Sam" and gives true.
     */
    fun hasPreferredName(): Boolean {
        return preferredName?.trim { it <= ' ' }?.isNotEmpty() ?: false
    }

    /**
     * Unlike hasPreferredName, this check does not trim, so a blank but non-empty value such as "
     * " counts as having an image.
     */
    fun hasProfileImage(): Boolean {
        return profilePicture?.isNotEmpty() ?: false
    }
}
