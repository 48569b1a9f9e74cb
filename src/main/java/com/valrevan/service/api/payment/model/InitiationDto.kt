/*
 * Gson model mapped from snake_case keys, holding a list of CdtTrfTxInfItemDto entries,
 * supplementary data, payment information and a creation date-time kept as a raw string.
 */
package com.valrevan.service.api.payment.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class InitiationDto(
    @SerializedName("cdt_trf_tx_inf") var cdtTrfTxInf: ArrayList<CdtTrfTxInfItemDto>? = null,
    @SerializedName("supplementary_data") var supplementaryData: SupplementaryDataDto? = null,
    @SerializedName("payment_information") var paymentInformation: PaymentInformationDto? = null,
    @SerializedName("creation_date_time") var creationDateTime: String? = null
) : Serializable
