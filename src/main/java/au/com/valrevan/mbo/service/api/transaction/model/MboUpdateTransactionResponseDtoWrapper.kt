/*
 * Fixes the generic response wrapper's payload type to MboUpdateTransactionResponseDto and adds
 * nothing more.
 */
package au.com.valrevan.mbo.service.api.transaction.model

import au.com.valrevan.mbo.service.api.MboResponseWrapperDto

class MboUpdateTransactionResponseDtoWrapper(
) : MboResponseWrapperDto<MboUpdateTransactionResponseDto>()
