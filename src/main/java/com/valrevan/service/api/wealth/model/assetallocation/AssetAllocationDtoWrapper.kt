/*
 * Fixes the channel response wrapper's payload type to AssetAllocationDto.
 */
package com.valrevan.service.api.wealth.model.assetallocation

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class AssetAllocationDtoWrapper : ChannelResponseWrapperDto<AssetAllocationDto>()
