/*
 * Serializable set of flags plus an optional tfn, passed around as a single value.
 */
package au.com.valrevan.repository.offers.model

import java.io.Serializable

data class TfnProperties(
    val isSingle: Boolean,
    val isEditEnabled: Boolean,
    val isNoTfnDetailsEnabled: Boolean,
    val isUseExistingDetailsEnabled: Boolean,
    val useProvidedSelected: Boolean,
    val tfn: String? = null
) : Serializable
