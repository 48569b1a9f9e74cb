/*
 * Serializable address that records whether it was entered by hand; every part is optional, and
 * country defaults to Australia unless another value or null is passed.
 */
package au.com.valrevan.repository.ntb.model

import java.io.Serializable

data class NtbAddress(
        val isManuallyEntered: Boolean = false,
        val line1: String? = null,
        val line2: String? = null,
        val line3: String? = null,
        val line4: String? = null,
        val suburb: String? = null,
        val postcode: String? = null,
        val state: String? = null,
        val country: String? = "Australia"
) : Serializable
