/*
 * Gson-mapped error body whose "error" field is exposed as MacError's genericError. Equality and
 * hashing depend only on that field.
 */
package com.valrevan.service.api

import com.google.gson.annotations.SerializedName
import com.valrevan.service.api.model.error.MacError
import java.io.Serializable

class BankStatementErrorResponse : MacError, Serializable {

    @SerializedName("error")
    private var mError: String? = null

    /**
     * A missing or null error field is returned as an empty string, never as null.
     */
    override val genericError: String
        get() = mError ?: ""

    /**
     * Equality compares only mError, which matches hashCode below. Two instances with null errors
     * are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankStatementErrorResponse) return false

        if (mError != other.mError) return false

        return true
    }

    /**
     * A null error hashes to 0, in line with equals treating two nulls as equal.
     */
    override fun hashCode(): Int {
        return mError?.hashCode() ?: 0
    }
}
