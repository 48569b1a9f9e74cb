package com.valrevan.service.api.wealth.model.beneficiary

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * Class wrapping the response for Wealth details beneficiary listing
 */
class WealthDetailsbeneficiariesDtoWrapper : ChannelResponseWrapperDto<WealthDetailsBeneficiaryListDto>()
