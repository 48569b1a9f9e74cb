/*
 * Describes one applicant on an application, with helpers for building names and checking pending
 * status.
 */
package au.com.valrevan.repository.accounts.model

import java.io.Serializable

data class ApplicationApplicant(
    val id: String? = null,
    val jointType: String? = null,
    val pendingStatus: String? = null,
    val applicantStatus: String? = null,
    val firstName: String? = null,
    val middleName: String? = null,
    val lastName: String? = null,
    val fullName: String? = null,
    val emailAddress: String? = null
) : Serializable {
    /**
     * Joins the first, middle and last names with single spaces, and trim removes only leading and
     * trailing whitespace.
     */
    fun getApplicantFullName() = listOf(firstName, middleName, lastName)
        .joinToString(" ")
        .trim()

    val firstNameAndLastName: String
        get() = listOf(firstName, lastName)
            .joinToString(" ")
            .trim()

    /**
     * Uses an exact, case-sensitive match on pendingStatus, so any other value, including null,
     * gives false.
     */
    val isPendingECDD: Boolean
        get() = pendingStatus == "pending_ecdd"

    val isPendingEV: Boolean
        get() = pendingStatus == "pending_ev"
}
