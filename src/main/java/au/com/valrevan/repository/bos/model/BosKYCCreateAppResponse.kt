/*
 * Holds a KYC application payload: its ID, business overview, people and flags to investigate, all
 * optional.
 */
package au.com.valrevan.repository.bos.model

data class BosKYCCreateAppResponse constructor(
    val applicationId: String ?= null,
    val businessOverview: BusinessOverView ?= null,
    val persons: List<Person> ?= null,
    val flagsToInvestigate: List<FlagsToInvestigate> ?= null
)
