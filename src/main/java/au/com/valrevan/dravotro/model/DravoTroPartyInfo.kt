package au.com.valrevan.dravotro.model

import java.io.Serializable

/**
 * Party details handed to the 3FA flow. [applicationId] and [applicantId] are optional
 * and default to `null`.
 */
data class DravoTroPartyInfo(
    val email: String?,
    val mobile: String?,
    val password: String?,
    val productId: String?,
    val userName: String?,
    val applicationId: String? = null,
    val applicantId: String? = null
) : Serializable
