/*
 * Groups insurance covers under an optional name as a response model; the list defaults to empty.
 */
package au.com.valrevan.repository.wealth.model.beneficiary

import app.payment2.ResponseModel

data class WealthDetailsInsuranceList(
    val name: String? = null,
    val beneficiaryList: List<InsuredBeneficiary> = emptyList(),
    override var timeReceived: Long = ResponseModel.defaultTimeReceived()
) : ResponseModel()
