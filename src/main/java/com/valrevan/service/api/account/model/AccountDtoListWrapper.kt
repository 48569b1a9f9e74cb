/*
 * Binds the channel response wrapper to a list of AccountDto entries.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class AccountDtoListWrapper : ChannelResponseWrapperDto<List<AccountDto>>()
