/*
 * Models a term deposit application returned as a ResponseModel. Only id is non-null; productId
 * must be passed but may be null, the other fields default to null, and timeReceived defaults to
 * ResponseModel.now() at construction.
 */
package au.com.valrevan.repository.termdeposit.model

import app.payment2.ResponseModel
import java.io.Serializable

data class TDApplication(
    val id: String,
    val productId: String?,
    val primaryApplicant: Applicant? = null,
    val jointApplicant: Applicant? = null,
    val overseasTaxDetails: List<OverseasTaxDetails>? = null,
    val debitAccountResourceId: String? = null,
    val initialDeposit: String? = null,
    val term: String? = null,
    val interestFrequency: String? = null,
    val interestReinvestmentOption: String? = null,
    override var timeReceived: Long = ResponseModel.now()
) : ResponseModel() {

    companion object {
        /**
         * Fixed code strings kept as constants; nothing in this class reads them.
         */
        const val EXEMPTION_CODE_SOCIAL_SECURITY = "444444441"
        const val EXEMPTION_CODE_OTHER = "444444442"
    }

    /**
     * Every field is nullable with a null default, so an applicant can be built with no values.
     */
    data class Applicant(
        val id: String? = null,
        val idType: String? = null,
        val applicationType: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val dob: String? = null,
        val tfn: String? = null,
        val tfnExemptionReason: String? = null,
        val reuseExistingTfn: Boolean? = null,
        val skipTaxDetails: Boolean? = null
    ) : Serializable

    /**
     * Pairs a residency flag with its detail list; the application holds only the list, not this
     * wrapper.
     */
    data class OverseasTaxInfo(
        val isOverseasTaxResident: Boolean? = null,
        val overseasTaxDetails: List<OverseasTaxDetails>? = null
    ) : Serializable

    /**
     * No defaults here, so all four values must be passed, even if null.
     */
    data class OverseasTaxDetails(
        val countryCode: String?,
        val tin: String?,
        val exemption: String?,
        val tinProvided: Boolean?
    ) : Serializable
}
