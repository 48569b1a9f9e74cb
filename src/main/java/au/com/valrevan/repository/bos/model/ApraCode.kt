/*
 * Pairs an entity type with a code, which Gson reads from the entity_type and code keys; instances
 * are Java-serializable.
 */
package au.com.valrevan.repository.bos.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ApraCode(
    @SerializedName("entity_type") val entityType: String? = null,
    @SerializedName("code") val code: String? = null) : Serializable
