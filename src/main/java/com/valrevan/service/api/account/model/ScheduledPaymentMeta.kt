/*
 * Carries the category, notes, tags and loosely typed flags attached to a scheduled payment.
 * Because flags is declared Any, Gson fills it with generic maps or lists.
 * getFlagAsTransactionFlagsDto turns that value into a typed TransactionFlagsDto when asked.
 */
package com.valrevan.service.api.account.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.transaction.model.TransactionFlagsDto
import java.io.Serializable
import timber.log.Timber

data class ScheduledPaymentMeta(
    @SerializedName("category") val category: String? = null,
    @SerializedName("notes") val notes: String? = null,
    @SerializedName("tags") val tags: List<String>? = null,
    @SerializedName("flags") var flags: Any? = null
): Serializable {

    fun getFlagAsTransactionFlagsDto(): TransactionFlagsDto? {
        try {
            val gson = Gson()
            val gsonFlags = this.flags?.let {
                // Serializing the value and parsing it again converts whatever generic shape Gson
                // produced into TransactionFlagsDto. If parsing fails, the exception is logged and
                // the method returns null.
                val json = gson.toJson(it)
                Timber.d("#flags (${it::class.simpleName}) json from: $json")
                json?.let {
                    gson.fromJson(it, TransactionFlagsDto::class.java)
                }
            }
            Timber.d("Parsed #flags object from $gsonFlags")
            if (gsonFlags != null) {
                return gsonFlags
            }
        } catch (e: Exception) {
            Timber.e(e, "Parsing #flags from Tasks failed: ")
        }
        return null
    }
}
