/*
 * Bundles a title and description with info items and an optional registration disclaimer.
 */
package au.com.valrevan.repository.npp.model

import au.com.valrevan.repository.disclaimer.model.NppRegistrationDisclaimer
import java.io.Serializable

/**
 * The disclaimer defaults to null, so an instance can be built without one.
 */
data class NppImportantInfo(val title: String,
                            val description: String,
                            val items: List<NppInfoItem>,
                            val disclaimer: NppRegistrationDisclaimer? = null) : Serializable
