package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * A loan facility's summary.
 */
class FacilitySummaryDtoWrapper : ChannelResponseWrapperDto<FacilitySummaryDataDto>()
