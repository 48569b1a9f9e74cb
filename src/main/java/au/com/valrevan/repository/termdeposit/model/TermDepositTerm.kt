/*
 * Serializable pair of a term deposit length and its unit, such as 12 MONTH.
 */
package au.com.valrevan.repository.termdeposit.model

import java.io.Serializable

data class TermDepositTerm(
    val value: Int,
    val unit: TermDepositTimeUnit
) : Serializable
