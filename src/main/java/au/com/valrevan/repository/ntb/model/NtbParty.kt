/*
 * Gathers one applicant's details into a serializable value whose every field has a default, so a
 * party can be built with only some fields set.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbParty(
    val isJoint: Boolean? = null,
    val ntbPersonalInfo: NtbPersonalInfo? = null,

    val isPostalAddressSameAsResidential: Boolean = true,
    val ntbResidential: NtbMailing? = null,
    val ntbMailing: NtbMailing? = null,

    val ntbIdDocs: NtbIdDocs? = null,

    val password: String? = null,
    val username: String? = null,
    val useEmailAsMacId: Boolean = true,

    val productId: String? = null,

    val linkedApplication: NtbLinkedApplication? = null,
    val hasApplicantAustralianId: Boolean = true
): Serializable
