/*
 * Holds a primary applicant's first name, last name and date of birth as nullable strings with no
 * defaults, so every argument must be passed.
 */
package au.com.valrevan.repository.bos.model

data class SKYCPrimaryApplicant (
    val firstName: String?,
    val lastName: String?,
    val dob: String?
)
