/*
 * Reads text from the nested delay template by walking data, then delay, then d1 or h1, then a
 * section, using safe calls. A missing link anywhere gives an empty string, or null for the
 * content list. Each introduction getter replaces every {{hours}} placeholder with the given
 * hours, or with a default when hours is null.
 */
package au.com.valrevan.repository.aemtemplate.model

import java.io.Serializable

data class PaymentDelayedTemplate(
        val data : Data?
): Serializable {
    fun getD1PaymentConfirmationIntroduction(hours: String?): String {
        return this.data?.delay?.d1?.confirmation?.introduction
                ?.replace("{{hours}}", hours ?: "24 hours") ?: ""
    }

    fun getD1PaymentConfirmationContentList(): List<String>? {
        return this.data?.delay?.d1?.confirmation?.contentList
    }

    fun getD1PaymentSubmittedIntroduction(hours: String?): String {
        return this.data?.delay?.d1?.submitted?.introduction
                ?.replace("{{hours}}", hours ?: "24 hours") ?: ""
    }

    /**
     * The transaction getters default to "in 24 hours" instead of "24 hours". For example, with
     * null hours, "Paid {{hours}}" becomes "Paid in 24 hours".
     */
    fun getD1TransactionIntroduction(hours: String?): String {
        return this.data?.delay?.d1?.transaction?.introduction
                ?.replace("{{hours}}", hours ?: "in 24 hours") ?: ""
    }

    fun getH1PaymentConfirmationIntroduction(hours: String?): String {
        return this.data?.delay?.h1?.confirmation?.introduction
                ?.replace("{{hours}}", hours ?: "24 hours") ?: ""
    }

    fun getH1PaymentSubmittedIntroduction(hours: String?): String {
        return this.data?.delay?.h1?.submitted?.introduction
                ?.replace("{{hours}}", hours ?: "24 hours") ?: ""
    }

    fun getH1TransactionIntroduction(hours: String?): String {
        return this.data?.delay?.h1?.transaction?.introduction
                ?.replace("{{hours}}", hours ?: "in 24 hours") ?: ""
    }
}
