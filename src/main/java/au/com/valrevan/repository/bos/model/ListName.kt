/*
 * Names the lookup lists; each constant's value is the snake_case identifier string used for that
 * list.
 */
package au.com.valrevan.repository.bos.model

enum class ListName( val value: String){
    COUNTRY("country"),
    BUSINESS_ACTIVITY("business_activity"),
    INDUSTRY_TYPES("industry_types"),
    EMPLOYMENT_STATUS("employment_status"),
    OCCUPATION("occupation"),
    SOURCE_OF_FUNDS("source_of_funds"),
    SOURCE_OF_WEALTH("source_of_wealth"),
    /**
     * Source of wealth has a general list plus separate individual and entity variants.
     */
    SOURCE_OF_WEALTH_BSA_INDIVIDUAL("source_of_wealth_bsa_individual"),
    SOURCE_OF_WEALTH_BSA_ENTITY("source_of_wealth_bsa_entity"),
    PURPOSE_OF_ACCOUNT("purpose_of_account"),
    TAX_STATUS("tax_status")
}
