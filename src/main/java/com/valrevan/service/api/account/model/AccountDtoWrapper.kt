/*
 * Uses the same List<AccountDto> type argument as AccountDtoListWrapper, so both classes wrap
 * account lists.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class AccountDtoWrapper : ChannelResponseWrapperDto<List<AccountDto>>()
