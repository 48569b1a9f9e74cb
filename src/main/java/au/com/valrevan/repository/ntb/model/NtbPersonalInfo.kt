/*
 * Holds an applicant's personal details; date of birth stays a String, and every field has a
 * default.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbPersonalInfo(
    val ntbName: NtbName? = null,

    val noOtherName: Boolean = true,
    val ntbOtherName: NtbName? = null,

    val dateOfBirth: String? = null,
    val emailAddress: String? = null,
    val mobile: String? = null
): Serializable
