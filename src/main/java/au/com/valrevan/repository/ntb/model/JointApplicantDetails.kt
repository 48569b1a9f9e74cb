/*
 * Joint applicant's name, birth date, email and mobile, all nullable Strings defaulting to null.
 */
package au.com.valrevan.repository.ntb.model

data class JointApplicantDetails(
        val firstName: String? = null,
        val lastName: String? = null,
        val dob: String? = null,
        val email: String? = null,
        val mobile: String? = null
)
