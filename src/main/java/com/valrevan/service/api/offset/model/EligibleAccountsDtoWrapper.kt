/*
 * Concrete OffsetResponseDtoWrapper subclass whose declared superclass records EligibleAccountsDto
 * as its type argument.
 */
package com.valrevan.service.api.offset.model

class EligibleAccountsDtoWrapper : OffsetResponseDtoWrapper<EligibleAccountsDto>()
