/*
 * Groups beneficiaries under an optional nomination type as a response model; the list defaults to
 * empty.
 */
package au.com.valrevan.repository.wealth.model.beneficiary

import app.payment2.ResponseModel

data class WealthDetailsBeneficiaryList(
    val nominationType: String? = null,
    val beneficiaryList: List<Beneficiary> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
