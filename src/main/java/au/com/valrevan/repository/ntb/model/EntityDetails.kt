/*
 * Nullable registration details of a business entity: name, type, ABN, ACN and registered and
 * principal addresses as plain strings.
 */
package au.com.valrevan.repository.ntb.model

data class EntityDetails(
        val entityName: String? = null,
        val entityType: String? = null,
        val entityABN: String? = null,
        val entityACN: String? = null,
        val registeredAddress: String? = null,
        val principalAddress: String? = null
) {

    companion object {
        /**
         * Known entityType strings; the field accepts any other String too.
         */
        const val ENTITY_TYPE_SOLE_TRADER = "Individual/Sole Trader"
        const val ENTITY_TYPE_AUSTRALIAN_PRIVATE_COMPANY = "Australian Private Company"
        const val ENTITY_TYPE_AUSTRALIAN_PROPRIETARY_COMPANY = "Australian Proprietary Company"
    }

}
