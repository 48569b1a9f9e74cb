/*
 * Concrete subclass so that Gson can resolve the catalogue type argument.
 */
package com.valrevan.service.api.marketplace.model

import com.valrevan.service.api.model.ChannelResponseWrapperDto

class MarketplaceCatalogueDtoWrapper : ChannelResponseWrapperDto<MarketplaceCatalogueDto>()
