/*
 * Answers eligibility questions over ProductOfferEligibility lists, and the model-level wrappers
 * delegate to the list versions. Id lookups take the first matching entry, and give false when
 * none matches.
 */
@file:JvmName("ProductOfferEligibilityKt")

package au.com.valrevan.repository.offers.model

fun ProductOfferEligibilityListModel.hasEligibleOffers() = productOfferEligibilityList.hasEligibleOffers()
fun ProductOfferEligibilityListModel.isOffsetEligible() = productOfferEligibilityList.isOffsetEligible()
fun ProductOfferEligibilityListModel.isSavingsEligible() = productOfferEligibilityList.isSavingsEligible()

fun List<ProductOfferEligibility>.isTDEligible() = firstOrNull { it.productId == "TD001MBLTDA001" }?.eligible ?: false

/**
 * True if any entry is eligible; false for an empty list.
 */
fun List<ProductOfferEligibility>.hasEligibleOffers() = any { it.eligible }

fun List<ProductOfferEligibility>.isOffsetEligible() = firstOrNull { it.productId == "OF001MBLOFF001" }?.eligible ?: false

fun List<ProductOfferEligibility>.isSavingsEligible(): Boolean {
    val savingsId = "SV001MBLSAV001"
    val savingsEligible = find { it.productId == savingsId }?.eligible
    // An explicit false here is returned as is; the family fallback runs only when no entry has
    // this id.
    if (savingsEligible != null) return savingsEligible

    // No dedicated savings offer: fall back to the first offer of the transaction/savings family
    return find { it.productFamily == "Transaction/Savings" }?.eligible ?: false
}
