/*
 * Search criteria that carry only a non-null list of sort instructions.
 */
package au.com.valrevan.mbo.service.api.transaction.model

data class MboDeftSearchCriteria(
    val orderBys: List<MboDeftSearchOrderByDto>
)
