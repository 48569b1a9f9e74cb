/*
 * Holds a postal address as mutable, nullable text fields plus an edit flag, and can be written
 * with Java serialization.
 */
package au.com.valrevan.repository.user.model

import java.io.Serializable

/**
 * Every parameter has a default, so Address() gives all-null lines and canEdit false.
 */
data class Address(var addressLine1: String? = null,
                   var addressLine2: String? = null,
                   var addressLine3: String? = null,
                   var addressLine4: String? = null,
                   var postcode: String? = null,
                   var state: String? = null,
                   var suburb: String? = null,
                   var country: String? = null,
                   var canEdit: Boolean = false) : Serializable
