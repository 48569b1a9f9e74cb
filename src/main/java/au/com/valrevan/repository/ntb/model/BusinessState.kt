/*
 * Immutable record of a business application's chosen entity, people, shareholders, flags, entity
 * details and principal business address choice.
 */
package au.com.valrevan.repository.ntb.model

import au.com.valrevan.repository.bos.model.FlagsToInvestigate
import au.com.valrevan.repository.bos.model.MatchedItem
import au.com.valrevan.repository.bos.model.Person

data class BusinessState(
        val selectedBusinessEntity: MatchedItem?,
        val persons: List<Person>? = null,
        val shareholders: List<Person>? = null,
        val flagsToInvestigate: List<FlagsToInvestigate>? = null,
        val entityDetails: EntityDetails? = null,
        val primarySkycId: String? = null,
        val principalBusinessAddressSourceType: Int = NOT_SELECTED
) {

    companion object {
        /**
         * Default address source until one of the three choices below is set.
         */
        const val NOT_SELECTED = -1

        const val SAME_AS_RESIDENTIAL_ADDRESS = 0
        const val DIFFERENT_TO_RESIDENTIAL_ADDRESS = 1
        const val NO_BUSINESS_ADDRESS = 2
    }

    /**
     * True when any shareholder lacks a case-insensitive Director role, e.g. two directors among
     * three shareholders gives 2 != 3; a null or empty list gives false.
     */
    fun hasShareholderWhoIsNotAlsoDirector() = shareholders?.isNotEmpty() == true && shareholders.count { it.roles?.any { it.equals("Director", true) } == true } != shareholders.size

}
