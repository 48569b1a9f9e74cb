/*
 * Specialises the shared channel response wrapper to carry a FacilityHierarchyDto.
 */
package com.valrevan.service.api.account.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class FacilityHierarchyDtoWrapper : ChannelResponseWrapperDto<FacilityHierarchyDto>()
