/*
 * Concrete OffsetResponseDtoWrapper subclass fixing its type argument to the offers package's
 * EligibleJointAccountHoldersDto.
 */
package com.valrevan.service.api.offset.model

import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto

class EligibleJointAccountHoldersDtoWrapperV2 : OffsetResponseDtoWrapper<EligibleJointAccountHoldersDto>()
