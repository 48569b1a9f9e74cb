/*
 * Gson model of an intent whose untyped meta map is read back into payee and payment flags. Gson
 * stores JSON numbers in an untyped map as Double, so counts and sequence numbers are converted
 * from Double to Int here. A null meta or a missing key yields zero, false or an empty list rather
 * than an error. Each accessor logs its result through Timber.
 */
package com.valrevan.service.api.mfa.model

import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt
import timber.log.Timber

data class Intent(@SerializedName("event_type") var eventType: String? = null,
                  @SerializedName("payload") var payload: TaskPayload? = null,
                  @SerializedName("history") var history: List<Event>? = null,
                  @SerializedName("meta") var meta: HashMap<String, Any>? = null) {
    fun getPayeeStatus(): PayeeStatus {
        val newPayees = meta?.get("new_payees")?.toString()?.toDoubleOrNull()?.roundToInt() ?: 0
        val unsavedPayees = meta?.get("unsaved_payees")?.toString()?.toDoubleOrNull()?.roundToInt() ?: 0
        val modifiedPayees = meta?.get("modified_payees")?.toString()?.toDoubleOrNull()?.roundToInt() ?: 0
        // Unsaved payees are counted together with new ones, so new 0, unsaved 1 and modified 3
        // gives NEW_AND_MODIFIED, and all three at zero gives APPROVED.
        val result = if (newPayees + unsavedPayees > 0 && modifiedPayees > 0)
            PayeeStatus.NEW_AND_MODIFIED
        else if (newPayees + unsavedPayees > 0)
            PayeeStatus.NEW
        else if (modifiedPayees > 0)
            PayeeStatus.MODIFIED
        else
            PayeeStatus.APPROVED
        Timber.d("payeeStatus.get() returns $result")
        return result
    }

    fun isPaymentModified(): Boolean {
        // Only a String value counts; an absent key or a value of another type leaves the result
        // false. A non-empty string means modified, and the log line is written only when the
        // string exists.
        val metaModifiedPayments = meta?.get("meta_modified_payments") as? String
        var result = false
        if (metaModifiedPayments != null) {
            result = !metaModifiedPayments.isEmpty()
            Timber.d("isPaymentModified() returns $result")
        }
        return result
    }

    fun getModifiedPayeesUnapprovedSequenceNumbers(): List<Int> {
        val list = meta?.get("modified_payees_unapproved") as? List<*>
        // Entries that are not maps, or whose sequence_number is not a Double, are dropped; the
        // rest are truncated to Int, so 4.0 gives 4.
        val result = list?.mapNotNull { (it as? Map<*, *>)?.get("sequence_number") as? Double }?.map { it.toInt() } ?: emptyList()
        Timber.d("getModifiedPayeesUnapprovedSequenceNumbers() returns ${result.joinToString()}")
        return result
    }

    fun getUnsavedPayeesUnapprovedSequenceNumbers(): List<Int> {
        // Same extraction as for modified payees, read from the unsaved_payees_unapproved key.
        val list = meta?.get("unsaved_payees_unapproved") as? List<*>
        val result = list?.mapNotNull { (it as? Map<*, *>)?.get("sequence_number") as? Double }?.map { it.toInt() } ?: emptyList()
        Timber.d("getUnsavedPayeesUnapprovedSequenceNumbers() returns ${result.joinToString()}")
        return result
    }

    fun getNewPayeesUnapprovedSequenceNumbers(): List<Int> {
        // Same extraction again, read from the new_payees_unapproved key.
        val list = meta?.get("new_payees_unapproved") as? List<*>
        val result = list?.mapNotNull { (it as? Map<*, *>)?.get("sequence_number") as? Double }?.map { it.toInt() } ?: emptyList()
        Timber.d("getNewPayeesUnapprovedSequenceNumbers() returns ${result.joinToString()}")
        return result
    }
}
