/*
 * Four entity kinds, each carrying the display label held in entityType.
 */
package au.com.valrevan.repository.bos.model

enum class EntityType (val entityType: String){
    INDIVIDUAL_OR_SOLE_TRADER("Individual/Sole Trader"),
    AUSTRALIAN_PRIVATE_COMPANY("Australian Private Company"),
    FAMILY_TRUST("Family Trust"),
    TRADING_TRUST("Trading Trust")
}
