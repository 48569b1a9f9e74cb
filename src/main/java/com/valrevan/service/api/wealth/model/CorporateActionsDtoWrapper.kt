/*
 * Binds the channel response wrapper to a corporate actions payload type.
 */
package com.valrevan.service.api.wealth.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class CorporateActionsDtoWrapper : ChannelResponseWrapperDto<CorporateActionsDto>()
