/*
 * Response wrapper typed as ChannelResponseWrapperDto of a RegisteredBrowserDto list.
 */
package com.valrevan.service.api.securitysettings.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class RegisteredBrowserListDtoWrapper : ChannelResponseWrapperDto<List<RegisteredBrowserDto>>()
