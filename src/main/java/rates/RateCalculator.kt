/*
 * Maps a term deposit product DTO into the repository model field by field. This covers its
 * constraints and its deposit rates, with each rate's tiers and their applicability conditions.
 */
package rates

import au.com.valrevan.repository.termdeposit.model.ApplicabilityConditions
import au.com.valrevan.repository.termdeposit.model.Constraint
import au.com.valrevan.repository.termdeposit.model.DepositRate
import au.com.valrevan.repository.termdeposit.model.DepositRateTier
import au.com.valrevan.repository.termdeposit.model.TermDepositProductResponse
import com.valrevan.service.api.termdeposit.model.TermDepositProductResponseDto

/**
 * Turns a term deposit product as the server sends it into the model that looks up its deposit
 * rates (TermDepositProductResponse.findDepositRate).
 */
class RateCalculator {

    /**
     * A missing constraints or rate list stays null rather than becoming empty, and the same holds
     * for each rate's tiers.
     */
    fun calculate(product: TermDepositProductResponseDto): TermDepositProductResponse = TermDepositProductResponse(
        constraints = product.data.constraints?.map { Constraint(it.constraintType, it.additionalValue) },
        depositRates = product.data.depositRates?.map { rate ->
            DepositRate(rate.depositRateType, rate.rate, rate.applicationFrequency, rate.additionalValue, rate.tiers?.map {
                // Only the conditions' additionalInfo is carried into the model.
                DepositRateTier(it.unitOfMeasure, it.rateApplicationMethod, ApplicabilityConditions(it.applicabilityConditions.additionalInfo))
            })
        }
    )
}
