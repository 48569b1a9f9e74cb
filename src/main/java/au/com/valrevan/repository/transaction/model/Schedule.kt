/*
 * Carries a payment schedule's dates, frequency and multiplier as nullable strings, marked
 * Serializable for Java serialization.
 */
package au.com.valrevan.repository.transaction.model

import java.io.Serializable

/**
 * Unlike the other six fields, scheduleType defaults to "not_set" instead of null.
 */
data class Schedule(
    var scheduleType: String? = "not_set",
    var lastPaymentDate: String? = null,
    var nextPaymentDate: String? = null,
    var firstPaymentDate: String? = null,
    var frequency: String? = null,
    var requestedDate: String? = null,
    var frequencyMultiplier: String? = null
) : Serializable
