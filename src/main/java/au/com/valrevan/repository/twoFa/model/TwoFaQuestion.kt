/*
 * Holds one numbered 2fa question and its answer, both nullable until set.
 */
package au.com.valrevan.repository.twoFa.model

import java.io.Serializable

data class TwoFaQuestion(
        var questionNumber: Int = 0,
        var question: String? = null,
        var answer: String? = null
): Serializable
