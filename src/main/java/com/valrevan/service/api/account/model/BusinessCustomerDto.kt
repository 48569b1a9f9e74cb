/*
 * Read-only holder for a pending_status string.
 */
package com.valrevan.service.api.account.model

import com.google.gson.annotations.SerializedName

class BusinessCustomerDto(@field:SerializedName("pending_status") private val pendingStatus: String?) {
    fun getPendingStatus(): String? {
        return pendingStatus
    }
}
