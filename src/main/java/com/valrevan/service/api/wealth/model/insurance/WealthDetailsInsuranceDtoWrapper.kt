package com.valrevan.service.api.wealth.model.insurance

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Class wrapping the response for Wealth details Insurance listing
 */
class WealthDetailsInsuranceDtoWrapper : ChannelResponseWrapperDto<List<WealthDetailsInsuranceListDto>>()
