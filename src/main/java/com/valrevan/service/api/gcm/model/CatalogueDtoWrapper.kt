package com.valrevan.service.api.gcm.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

/**
 * [CatalogueDtoWrapper] model (a GCM response wrapper object for the catalogue).
 */
class CatalogueDtoWrapper : ChannelResponseWrapperDto<CatalogueDto>()
