/*
 * Holds one contact entry with a required title; every other text, phone and icon field may be
 * null.
 */
package au.com.valrevan.repository.contactus.model

import java.io.Serializable

/**
 * Implements java.io.Serializable, and every field is a String.
 */
data class ContactDetail(
    val title: String,
    val email: String?,
    val emailIconName: String?,
    val australiaPhoneNumber: String?,
    val australiaPhoneNumberSuffix: String?,
    val phoneNumberIconName: String?,
    val overseasPhoneNumber: String?,
    val overseasPhoneNumberSuffix: String?,
    val openingHours: String?,
    val openingHoursIconName: String?
) : Serializable
