/*
 * Concrete response wrapper whose type argument is the transaction-details result.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import au.com.valrevan.mbo.service.api.MboResponseWrapperDto

class MboTransactionDetailsDtoWrapper : MboResponseWrapperDto<MboTransactionDetailsDto>()
