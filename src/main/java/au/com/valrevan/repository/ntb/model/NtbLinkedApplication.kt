/*
 * Serializable link to an application by id, with an optional applicantTempId.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbLinkedApplication(
        val applicationId: String,
        val applicantTempId: String?
) : Serializable
