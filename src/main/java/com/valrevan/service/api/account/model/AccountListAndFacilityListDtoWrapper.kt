/*
 * Binds the shared channel response wrapper to the account-and-facility list payload type.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class AccountListAndFacilityListDtoWrapper : ChannelResponseWrapperDto<AccountListAndFacilityListDto>()
